/*
 * Stand-in for CDT's project description: the descriptions of a project's configurations.
 */
package org.eclipse.cdt.internal.core.settings.model;

import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.core.settings.model.ICProjectDescription;

public class CProjectDescription implements ICProjectDescription {
	private final List<CConfigurationDescription> configurations;

	public CProjectDescription(List<CConfigurationDescription> configurations) {
		this.configurations = configurations;
	}

	@Override
	public ICConfigurationDescription getConfigurationById(String id) {
		return configurations.stream().filter(c -> c.getConfiguration().getId().equals(id)).findFirst().orElse(null);
	}

	/** @return a copy whose changes stay out of this description until it is applied */
	CProjectDescription copy() {
		return new CProjectDescription(configurations.stream()
				.map(c -> new CConfigurationDescription(c.getConfiguration(), c.getLanguageSettingProviders()))
				.collect(Collectors.toList()));
	}
}
