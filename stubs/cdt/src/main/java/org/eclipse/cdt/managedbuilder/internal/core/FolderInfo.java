/*
 * Stand-in for CDT's FolderInfo: the settings of a folder within a configuration.
 */
package org.eclipse.cdt.managedbuilder.internal.core;

import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IFolderInfo;

public class FolderInfo extends ResourceInfo implements IFolderInfo {
	public FolderInfo(IConfiguration parent, String path) {
		super(parent, path);
	}
}
