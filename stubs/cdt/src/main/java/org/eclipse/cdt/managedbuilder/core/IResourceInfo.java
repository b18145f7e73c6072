/*
 * Stand-in for CDT's IResourceInfo: the settings of a resource within a configuration.
 */
package org.eclipse.cdt.managedbuilder.core;

public interface IResourceInfo extends IBuildObject {
	IConfiguration getParent();
}
