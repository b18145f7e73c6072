/*
 * Stand-in for CDT's project description manager: keeps the applied description of each project
 * and hands out writable copies of it.
 */
package org.eclipse.cdt.internal.core.settings.model;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.cdt.core.settings.model.ICProjectDescriptionManager;
import org.eclipse.core.resources.IProject;

public class CProjectDescriptionManager implements ICProjectDescriptionManager {
	private final Map<IProject, CProjectDescription> descriptions = new HashMap<>();

	@Override
	public synchronized ICProjectDescription getProjectDescription(IProject project, boolean write) {
		CProjectDescription description = descriptions.get(project);
		return write && description != null ? description.copy() : description;
	}

	@Override
	public synchronized void setProjectDescription(IProject project, ICProjectDescription description) {
		descriptions.put(project, (CProjectDescription) description);
	}
}
