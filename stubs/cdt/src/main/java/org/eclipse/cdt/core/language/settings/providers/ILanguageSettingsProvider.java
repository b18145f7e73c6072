/*
 * Stand-in for CDT's ILanguageSettingsProvider: a provider of include paths and macros, known by its ID.
 */
package org.eclipse.cdt.core.language.settings.providers;

public interface ILanguageSettingsProvider {
	String getId();
}
