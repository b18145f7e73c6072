/*
 * Stand-in for CDT's ManagedBuildManager: the build info of each project, and the link between a
 * configuration and the description applied to its project.
 */
package org.eclipse.cdt.managedbuilder.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.eclipse.cdt.core.model.CoreModel;
import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.cdt.internal.core.settings.model.CConfigurationDescription;
import org.eclipse.cdt.managedbuilder.internal.core.Configuration;
import org.eclipse.cdt.managedbuilder.internal.core.ManagedBuildInfo;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;

public class ManagedBuildManager {
	private static final Map<IResource, ManagedBuildInfo> BUILD_INFOS = new ConcurrentHashMap<>();

	public static ManagedBuildInfo createBuildInfo(IResource resource) {
		ManagedBuildInfo info = new ManagedBuildInfo(resource);
		BUILD_INFOS.put(resource, info);
		return info;
	}

	/**
	 * Returns null for any resource not passed to createBuildInfo, whereas CDT's getBuildInfo
	 * loads the project's stored build settings.
	 */
	public static IManagedBuildInfo getBuildInfo(IResource resource) {
		return BUILD_INFOS.get(resource);
	}

	public static IConfiguration getConfigurationForDescription(ICConfigurationDescription description) {
		return description instanceof CConfigurationDescription
				? ((CConfigurationDescription) description).getConfiguration()
				: null;
	}

	public static ICConfigurationDescription getDescriptionForConfiguration(IConfiguration configuration) {
		IResource owner = ((Configuration) configuration).getOwner();
		ICProjectDescription description = owner instanceof IProject
				? CoreModel.getDefault().getProjectDescriptionManager().getProjectDescription((IProject) owner, false)
				: null;
		return description != null ? description.getConfigurationById(configuration.getId()) : null;
	}
}
