/*
 * Stand-in for CDT's ICProjectDescription: the settings of a project's build configurations.
 */
package org.eclipse.cdt.core.settings.model;

public interface ICProjectDescription {
	ICConfigurationDescription getConfigurationById(String id);
}
