package com.st.stm32cube.ide.mcu.toolchain;

import java.util.List;
import java.util.Map;

import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.core.resources.IProject;

/**
 * This is Layer to add UI for toolchain management. It allows to do nothing out of a UI context,
 * ie headless or test context. This class does not answer any dialog.
 *
 */
public class UiProvider {
	public boolean reportInvalidConfigurations(Map<IProject, List<IConfiguration>> invalidConfs, List<IConfiguration> requiredConfigs, boolean waitResolution) {
		return false;
	}
}
