/*
 * Stand-in for CDT's IFolderInfo: the settings of a folder within a configuration.
 */
package org.eclipse.cdt.managedbuilder.core;

public interface IFolderInfo extends IResourceInfo {
}
