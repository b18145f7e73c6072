/*
 * Stand-in for CDT's IConfiguration: a build configuration, derived from its parent configuration.
 */
package org.eclipse.cdt.managedbuilder.core;

public interface IConfiguration extends IBuildObject {
	IToolChain getToolChain();

	IConfiguration getParent();

	boolean isManagedBuildOn();

	/** @return true for a configuration defined by a plug-in rather than one of a project */
	boolean isExtensionElement();
}
