/*
 * Stand-in for CDT's ICConfigurationDescription: the settings of one build configuration.
 */
package org.eclipse.cdt.core.settings.model;

public interface ICConfigurationDescription {
}
