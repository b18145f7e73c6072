/*
 * Stand-in for CDT's ICProjectDescriptionManager: hands out a project's description, as a writable
 * copy when asked, and applies a description to the project.
 */
package org.eclipse.cdt.core.settings.model;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;

public interface ICProjectDescriptionManager {
	ICProjectDescription getProjectDescription(IProject project, boolean write);

	void setProjectDescription(IProject project, ICProjectDescription description) throws CoreException;
}
