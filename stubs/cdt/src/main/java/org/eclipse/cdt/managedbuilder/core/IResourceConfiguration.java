/*
 * Stand-in for CDT's IResourceConfiguration: the settings of a file within a configuration.
 */
package org.eclipse.cdt.managedbuilder.core;

public interface IResourceConfiguration extends IResourceInfo {
}
