/*
 * Stand-in for CDT's IToolChain: the toolchain of a configuration, holding options.
 */
package org.eclipse.cdt.managedbuilder.core;

public interface IToolChain extends IBuildObject {
	/** @return the option of this toolchain or its super-classes that is, or derives from, the given option */
	IOption getOptionBySuperClassId(String optionId);

	IConfiguration getParent();
}
