/*
 * Stand-in for CDT's IOption: a build option; without a value of its own it takes its super-class's.
 */
package org.eclipse.cdt.managedbuilder.core;

public interface IOption extends IBuildObject {
	/** @return the holder the option is defined in */
	IBuildObject getParent();

	String getStringValue() throws BuildException;

	boolean getBooleanValue() throws BuildException;
}
