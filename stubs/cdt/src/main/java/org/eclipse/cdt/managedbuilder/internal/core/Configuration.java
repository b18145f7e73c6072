/*
 * Stand-in for CDT's Configuration: a configuration of a project, or, without build info, an
 * extension element. Its toolchain derives from the parent configuration's toolchain.
 */
package org.eclipse.cdt.managedbuilder.internal.core;

import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.core.resources.IResource;

public class Configuration extends BuildObject implements IConfiguration {
	private final ManagedBuildInfo info;
	private final Configuration parent;
	private final ToolChain toolChain;

	public Configuration(ManagedBuildInfo info, String id, String name, Configuration parent) {
		super(id, name);
		this.info = info;
		this.parent = parent;
		toolChain = new ToolChain(id + ".toolchain", parent != null ? parent.toolChain : null, this); //$NON-NLS-1$
		if (info != null) {
			info.add(this);
		}
	}

	public IResource getOwner() {
		return info != null ? info.getOwner() : null;
	}

	@Override
	public ToolChain getToolChain() {
		return toolChain;
	}

	@Override
	public IConfiguration getParent() {
		return parent;
	}

	@Override
	public boolean isManagedBuildOn() {
		return true;
	}

	@Override
	public boolean isExtensionElement() {
		return info == null;
	}
}
