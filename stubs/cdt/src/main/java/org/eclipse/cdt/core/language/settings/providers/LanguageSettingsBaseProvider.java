/*
 * Stand-in for CDT's LanguageSettingsBaseProvider: a provider the host creates by ID.
 */
package org.eclipse.cdt.core.language.settings.providers;

public class LanguageSettingsBaseProvider implements ILanguageSettingsProvider {
	private final String id;

	public LanguageSettingsBaseProvider(String id) {
		this.id = id;
	}

	@Override
	public String getId() {
		return id;
	}
}
