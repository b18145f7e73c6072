/*
 * Stand-in for CDT's IManagedProject: a project's build configurations.
 */
package org.eclipse.cdt.managedbuilder.core;

public interface IManagedProject {
	IConfiguration[] getConfigurations();
}
