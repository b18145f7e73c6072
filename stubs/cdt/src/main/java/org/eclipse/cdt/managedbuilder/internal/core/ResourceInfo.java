/*
 * Stand-in for CDT's ResourceInfo: the settings of a resource within a configuration.
 */
package org.eclipse.cdt.managedbuilder.internal.core;

import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IResourceInfo;

public abstract class ResourceInfo extends BuildObject implements IResourceInfo {
	private final IConfiguration parent;

	protected ResourceInfo(IConfiguration parent, String path) {
		super(parent.getId() + "/" + path, path); //$NON-NLS-1$
		this.parent = parent;
	}

	@Override
	public IConfiguration getParent() {
		return parent;
	}
}
