/*
 * Stand-in for CDT's IManagedBuildInfo: the managed build settings of a project.
 */
package org.eclipse.cdt.managedbuilder.core;

public interface IManagedBuildInfo {
	IManagedProject getManagedProject();
}
