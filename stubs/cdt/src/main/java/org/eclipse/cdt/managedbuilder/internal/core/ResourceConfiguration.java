/*
 * Stand-in for CDT's ResourceConfiguration: the settings of a file within a configuration.
 */
package org.eclipse.cdt.managedbuilder.internal.core;

import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IResourceConfiguration;

public class ResourceConfiguration extends ResourceInfo implements IResourceConfiguration {
	public ResourceConfiguration(IConfiguration parent, String path) {
		super(parent, path);
	}
}
