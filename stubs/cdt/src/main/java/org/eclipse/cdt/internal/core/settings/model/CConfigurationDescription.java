/*
 * Stand-in for CDT's configuration description: links a build configuration to its language
 * settings providers.
 */
package org.eclipse.cdt.internal.core.settings.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.cdt.core.language.settings.providers.ILanguageSettingsProvider;
import org.eclipse.cdt.core.language.settings.providers.ILanguageSettingsProvidersKeeper;
import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;

public class CConfigurationDescription implements ICConfigurationDescription, ILanguageSettingsProvidersKeeper {
	private final IConfiguration configuration;
	private List<ILanguageSettingsProvider> providers;

	public CConfigurationDescription(IConfiguration configuration, List<ILanguageSettingsProvider> providers) {
		this.configuration = configuration;
		this.providers = new ArrayList<>(providers);
	}

	public IConfiguration getConfiguration() {
		return configuration;
	}

	@Override
	public List<ILanguageSettingsProvider> getLanguageSettingProviders() {
		return Collections.unmodifiableList(providers);
	}

	/**
	 * Sets the providers even on a description read without write access, where CDT throws
	 * WriteAccessException.
	 */
	@Override
	public void setLanguageSettingProviders(List<ILanguageSettingsProvider> providers) {
		this.providers = new ArrayList<>(providers);
	}
}
