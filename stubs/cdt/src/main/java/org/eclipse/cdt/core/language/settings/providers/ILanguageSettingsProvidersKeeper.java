/*
 * Stand-in for CDT's ILanguageSettingsProvidersKeeper: a configuration description holding its
 * language settings providers.
 */
package org.eclipse.cdt.core.language.settings.providers;

import java.util.List;

public interface ILanguageSettingsProvidersKeeper {
	List<ILanguageSettingsProvider> getLanguageSettingProviders();

	void setLanguageSettingProviders(List<ILanguageSettingsProvider> providers);
}
