/*
 * Stand-in for CDT's CoreModel: hands out the one project description manager.
 */
package org.eclipse.cdt.core.model;

import org.eclipse.cdt.core.settings.model.ICProjectDescriptionManager;
import org.eclipse.cdt.internal.core.settings.model.CProjectDescriptionManager;

public class CoreModel {
	private static final CoreModel DEFAULT = new CoreModel();

	/**
	 * Descriptions stay only in memory; CDT stores them in the .cproject file.
	 */
	private final ICProjectDescriptionManager descriptionManager = new CProjectDescriptionManager();

	public static CoreModel getDefault() {
		return DEFAULT;
	}

	public ICProjectDescriptionManager getProjectDescriptionManager() {
		return descriptionManager;
	}
}
