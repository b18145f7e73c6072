/*
 * Tests the ToolChainHelper validation calls and InvalidToolchainMarker under the InEclipse
 * extension. Each test first builds projects, their build info and configurations with the Example
 * and Fixtures helpers. It then checks the return value together with what the calls left in the
 * static lists of RecordingUiProvider: REPORTS holds one map per report, from project to its
 * invalid configurations, and required holds configurations. The provider test reads the applied
 * project description back through providers.
 */
package com.st.stm32cube.ide.mcu.toolchain.tests;

import static com.st.stm32cube.ide.mcu.toolchain.ToolChainHelper.validateAllProjects;
import static com.st.stm32cube.ide.mcu.toolchain.ToolChainHelper.validateConfiguration;
import static com.st.stm32cube.ide.mcu.toolchain.ToolChainHelper.validateProject;
import static com.st.stm32cube.ide.mcu.toolchain.example.Example.configuration;
import static com.st.stm32cube.ide.mcu.toolchain.example.Example.openProject;
import static com.st.stm32cube.ide.mcu.toolchain.markers.InvalidToolchainMarker.isInvalidToolchainMarkerForConfig;
import static com.st.stm32cube.ide.mcu.toolchain.tests.Fixtures.BUNDLED;
import static com.st.stm32cube.ide.mcu.toolchain.tests.Fixtures.MISSING;
import static com.st.stm32cube.ide.mcu.toolchain.tests.Fixtures.WORKSPACE;
import static org.eclipse.cdt.managedbuilder.core.ManagedBuildManager.createBuildInfo;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.st.stm32cube.ide.mcu.toolchain.example.Example;
import com.st.stm32cube.ide.mcu.toolchain.markers.InvalidToolchainMarker;

import java.util.List;
import java.util.Map;

import org.eclipse.cdt.core.language.settings.providers.ILanguageSettingsProvider;
import org.eclipse.cdt.core.language.settings.providers.ILanguageSettingsProvidersKeeper;
import org.eclipse.cdt.core.language.settings.providers.LanguageSettingsBaseProvider;
import org.eclipse.cdt.core.model.CoreModel;
import org.eclipse.cdt.internal.core.settings.model.CConfigurationDescription;
import org.eclipse.cdt.internal.core.settings.model.CProjectDescription;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.cdt.managedbuilder.internal.core.Configuration;
import org.eclipse.cdt.managedbuilder.internal.core.ManagedBuildInfo;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

@ExtendWith(InEclipse.class)
class ValidationTest {
	@Test
	void validateAllProjectsReportsTheInvalidConfigurationsOfOpenProjects() throws Exception {
		IProject open = openProject("open");
		ManagedBuildInfo info = createBuildInfo(open);
		configuration(info, "Valid", WORKSPACE);
		Configuration invalid = configuration(info, "Invalid", MISSING);
		// Other is made without a fixture; the report below leaves it out, as it leaves out Valid.
		new Configuration(info, "Other", "Other", null);
		IProject closed = openProject("closed");
		configuration(createBuildInfo(closed), "Invalid", MISSING);
		// Closed after getting an invalid configuration, so the expected report shows closed
		// projects are skipped.
		closed.close(null);
		// A project with no build info must not appear in the report either.
		openProject("plain");

		// With the first flag false nothing is reported even though invalid configurations exist,
		// and the call still returns true.
		assertTrue(validateAllProjects(false, false));
		assertEquals(List.of(), RecordingUiProvider.REPORTS);
		// With the first flag true one report is recorded, mapping each open project that has an
		// invalid configuration to those configurations: here only open with Invalid.
		assertTrue(validateAllProjects(true, false));
		assertEquals(List.of(Map.of(open, List.of(invalid))), RecordingUiProvider.REPORTS);
		// validateAllProjects records no configuration as required.
		assertEquals(List.of(), RecordingUiProvider.required);
	}

	@Test
	void validateProjectAsksOnlyWhenTheRequiredConfigurationIsInvalid() throws Exception {
		IProject project = openProject("project");
		ManagedBuildInfo info = createBuildInfo(project);
		Configuration valid = configuration(info, "Valid", BUNDLED);
		Configuration invalid = configuration(info, "Invalid", MISSING);

		// A valid configuration returns true without any report, even with the third argument
		// true.
		assertTrue(validateProject(project, valid, true, false));
		// An invalid configuration with the third argument false returns false and reports
		// nothing.
		assertFalse(validateProject(project, invalid, false, false));
		assertEquals(List.of(), RecordingUiProvider.REPORTS);
		// With both flags true, the invalid configuration is reported and also recorded as
		// required, and the call returns true.
		assertTrue(validateProject(project, invalid, true, true));
		assertEquals(List.of(Map.of(project, List.of(invalid))), RecordingUiProvider.REPORTS);
		assertEquals(List.of(invalid), RecordingUiProvider.required);
	}

	/**
	 * Reads the providers of the description currently applied to the configuration's project, so
	 * the asserts see what validateConfiguration stored rather than a writable copy.
	 */
	private static List<ILanguageSettingsProvider> providers(IConfiguration configuration) {
		return ((ILanguageSettingsProvidersKeeper) ManagedBuildManager.getDescriptionForConfiguration(configuration))
				.getLanguageSettingProviders();
	}

	@Test
	void validateConfigurationDropsTheGccBuildCommandParser() throws Exception {
		IProject project = openProject("project");
		ManagedBuildInfo info = createBuildInfo(project);
		Configuration configuration = configuration(info, "Debug", BUNDLED);
		Configuration other = new Configuration(info, "Other", "Other", null);
		// Both configurations get the same two providers; each CConfigurationDescription copies
		// the list, so a change to one leaves the other alone.
		List<ILanguageSettingsProvider> providers = List.of(
				new LanguageSettingsBaseProvider("org.eclipse.cdt.managedbuilder.core.GCCBuildCommandParser"),
				new LanguageSettingsBaseProvider("org.eclipse.cdt.managedbuilder.core.GCCBuiltinSpecsDetector"));
		CoreModel.getDefault().getProjectDescriptionManager().setProjectDescription(project,
				new CProjectDescription(List.of(new CConfigurationDescription(configuration, providers),
						new CConfigurationDescription(other, providers))));

		// Both calls return true, but only the BUNDLED configuration loses the
		// GCCBuildCommandParser: subList(1, 2) leaves just the GCCBuiltinSpecsDetector, while
		// Other keeps both providers.
		assertTrue(validateConfiguration(project, configuration));
		assertTrue(validateConfiguration(project, other));
		assertEquals(providers.subList(1, 2), providers(configuration));
		assertEquals(providers, providers(other));
	}

	@Test
	void invalidToolchainMarkerIsRecognisedForItsConfigurationOnly() throws Exception {
		IProject project = openProject("project");
		ManagedBuildInfo info = createBuildInfo(project);
		Configuration invalid = configuration(info, "Invalid", MISSING);
		IMarker marker = Example.createMarker(new InvalidToolchainMarker(project, invalid));

		assertTrue(marker.isSubtypeOf(IMarker.PROBLEM));
		// The message ends with the configuration's name, Invalid.
		assertEquals("Invalid toolchain settings for Invalid", marker.getAttribute(IMarker.MESSAGE));
		assertTrue(isInvalidToolchainMarkerForConfig(marker, invalid));
		// A second configuration of the same project does not match the marker.
		assertFalse(isInvalidToolchainMarkerForConfig(marker, configuration(info, "Valid", BUNDLED)));
		// A plain problem marker that carries the same id attribute does not match, so the check
		// rests on more than that attribute.
		IMarker problem = project.createMarker(IMarker.PROBLEM, Map.of("id", invalid.getId()));
		assertFalse(isInvalidToolchainMarkerForConfig(problem, invalid));
		// Once deleted, the marker matches nothing, not even its own configuration.
		marker.delete();
		assertFalse(isInvalidToolchainMarkerForConfig(marker, invalid));
	}
}
