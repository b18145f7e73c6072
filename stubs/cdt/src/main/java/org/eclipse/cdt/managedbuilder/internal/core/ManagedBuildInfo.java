/*
 * Stand-in for CDT's managed build info and managed project: the configurations of one project.
 */
package org.eclipse.cdt.managedbuilder.internal.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.IManagedProject;
import org.eclipse.core.resources.IResource;

public class ManagedBuildInfo implements IManagedBuildInfo, IManagedProject {
	private final IResource owner;
	private final List<IConfiguration> configurations = new CopyOnWriteArrayList<>();

	public ManagedBuildInfo(IResource owner) {
		this.owner = owner;
	}

	IResource getOwner() {
		return owner;
	}

	void add(IConfiguration configuration) {
		configurations.add(configuration);
	}

	/**
	 * Returns this same object, while in CDT the managed project is a separate object.
	 */
	@Override
	public IManagedProject getManagedProject() {
		return this;
	}

	@Override
	public IConfiguration[] getConfigurations() {
		return configurations.toArray(new IConfiguration[0]);
	}
}
