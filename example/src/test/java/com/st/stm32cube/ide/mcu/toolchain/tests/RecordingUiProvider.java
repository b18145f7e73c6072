/*
 * A test UI provider that keeps each invalid-configuration report for the tests to read back and
 * answers true to every report.
 */
package com.st.stm32cube.ide.mcu.toolchain.tests;

import com.st.stm32cube.ide.mcu.toolchain.UiProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.core.resources.IProject;

/** The last contributed UI provider: records each report and answers true. */
public class RecordingUiProvider extends UiProvider {
	/**
	 * These are static so records outlive any one instance: REPORTS gains one map per call, in
	 * call order, while required holds only the list of the last call.
	 */
	static final List<Map<IProject, List<IConfiguration>>> REPORTS = new ArrayList<>();
	static List<IConfiguration> required;

	@Override
	public boolean reportInvalidConfigurations(Map<IProject, List<IConfiguration>> invalidConfs,
			List<IConfiguration> requiredConfigs, boolean waitResolution) {
		REPORTS.add(invalidConfs);
		required = requiredConfigs;
		return true;
	}
}
