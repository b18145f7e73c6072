/*
 * Checks the static ToolChainHelper lookups against configurations built in each test's own
 * runtime: new-style ones from Example.configuration, whose own toolchain option holds a full
 * qualified ID, and old-style ones from legacy, which give a default flag or a type and version
 * instead. The tests cover resolving IDs, falling back to the workspace wrapper, building prefixed
 * commands and paths, choosing the newest of several toolchains, and finding the configuration
 * that owns a build object.
 */
package com.st.stm32cube.ide.mcu.toolchain.tests;

import static com.st.stm32cube.ide.mcu.gnuarm.GnuArmToolChainFactory.BASE_ID;
import static com.st.stm32cube.ide.mcu.gnuarm.GnuArmToolChainFactory.PREFIX;
import static com.st.stm32cube.ide.mcu.gnuarm.GnuArmToolChainFactory.TYPE;
import static com.st.stm32cube.ide.mcu.toolchain.ToolChainHelper.*;
import static com.st.stm32cube.ide.mcu.toolchain.example.Example.configuration;
import static com.st.stm32cube.ide.mcu.toolchain.tests.Fixtures.BUNDLED;
import static com.st.stm32cube.ide.mcu.toolchain.tests.Fixtures.MISSING;
import static com.st.stm32cube.ide.mcu.toolchain.tests.Fixtures.OLDER;
import static com.st.stm32cube.ide.mcu.toolchain.tests.Fixtures.WORKSPACE;
import static com.st.stm32cube.ide.mcu.toolchain.tests.Fixtures.installed;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.st.stm32cube.ide.mcu.toolchain.IToolChainConstants;
import com.st.stm32cube.ide.mcu.toolchain.IToolChainInfo;
import com.st.stm32cube.ide.mcu.toolchain.example.Example;
import com.st.stm32cube.ide.mcu.toolchain.registry.ToolChainRegistry;
import com.st.stm32cube.ide.mcu.toolchain.registry.WorkspaceConfiguredToolChainInfo;

import java.nio.file.Paths;
import java.util.List;

import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.internal.core.settings.model.CConfigurationDescription;
import org.eclipse.cdt.managedbuilder.core.BuildException;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.cdt.managedbuilder.internal.core.Configuration;
import org.eclipse.cdt.managedbuilder.internal.core.FolderInfo;
import org.eclipse.cdt.managedbuilder.internal.core.ManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.internal.core.Option;
import org.eclipse.cdt.managedbuilder.internal.core.ResourceConfiguration;
import org.eclipse.cdt.managedbuilder.internal.core.ToolChain;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

@ExtendWith(InEclipse.class)
@SuppressWarnings("deprecation")
class ToolChainHelperTest {
	/**
	 * Opens the project "project", creating it on first use, and gives it new build info;
	 * configurations made against that info belong to the project.
	 */
	private static ManagedBuildInfo buildInfo() throws Exception {
		return ManagedBuildManager.createBuildInfo(Example.openProject("project"));
	}

	/**
	 * @return a configuration of an older integration, which inherits the toolchain option and sets
	 *         on its own toolchain those of the legacy default flag, type and version that are given
	 */
	private static Configuration legacy(ManagedBuildInfo info, String name, Boolean isDefault, String type,
			String version) {
		// The extension defines all four options with empty or false values. The derived
		// configuration gets its own option only where an argument is non-null, so null leaves the
		// extension's value inherited.
		Configuration extension = new Configuration(null, "legacy.exe", "Legacy", null);
		ToolChain base = extension.getToolChain();
		base.createOption(null, IToolChainConstants.BUILD_OPTION_TOOLCHAIN_ID, "");
		Option flag = base.createOption(null, IToolChainConstants.BUILD_OPTION_TOOLCHAIN_DEFAULT, false);
		Option typeOption = base.createOption(null, IToolChainConstants.BUILD_OPTION_TOOLCHAIN_TYPE, "");
		Option versionOption = base.createOption(null, IToolChainConstants.BUILD_OPTION_TOOLCHAIN_VERSION, "");
		Configuration configuration = new Configuration(info, "legacy." + name, name, extension);
		ToolChain own = configuration.getToolChain();
		if (isDefault != null) {
			own.createOption(flag, name + ".default", isDefault);
		}
		if (type != null) {
			own.createOption(typeOption, name + ".type", type);
		}
		if (version != null) {
			own.createOption(versionOption, name + ".version", version);
		}
		return configuration;
	}

	@Test
	void toolChainIdOfAConfiguration() throws Exception {
		ManagedBuildInfo info = buildInfo();
		// A new-style option yields its ID as stored, a legacy default flag of true yields the
		// workspace ID, and a type and version are joined with a dot: "gnu" and "7" give "gnu.7".
		Configuration own = configuration(info, "Own", BUNDLED);
		Configuration flagged = legacy(info, "Flagged", true, null, null);
		assertEquals(BUNDLED, getToolChainId(own));
		assertEquals(WORKSPACE, getToolChainId(flagged));
		assertEquals("gnu.7", getToolChainId(legacy(info, "Typed", false, "gnu", "7")));
		// These are null, a configuration without the integration's option, an empty ID, a legacy
		// configuration that only inherits empty values, and one with an empty type but version 7.
		// Each must throw on getToolChainId and count as neither this integration nor valid.
		for (IConfiguration broken : new IConfiguration[] { null, new Configuration(info, "Other", "Other", null),
				configuration(info, "Empty", ""), legacy(info, "Unset", null, null, null),
				legacy(info, "Untyped", null, "", "7") }) {
			assertThrows(BuildException.class, () -> getToolChainId(broken));
			assertFalse(isArmBareToolchainIntegration(broken));
			assertFalse(isValidToolchain(broken));
		}
		assertTrue(isArmBareToolchainIntegration(own));
		// The flag counts as set only when the configuration's own toolchain holds it, not when it
		// is inherited or absent.
		assertTrue(isLegacyToolChainOptionSet(flagged));
		assertFalse(isLegacyToolChainOptionSet(legacy(info, "Inherited", null, null, null)));
		assertFalse(isLegacyToolChainOptionSet(new Configuration(info, "Plain", "Plain", null)));
		assertTrue(isValidToolchain(own));
		// MISSING is a well-formed ID of this integration, but with no toolchain registered under
		// it the configuration is invalid.
		assertFalse(isValidToolchain(configuration(info, "Missing", MISSING)));
	}

	@Test
	void toolChainInfoOfAConfigurationOrItsDescription() throws Exception {
		ManagedBuildInfo info = buildInfo();
		Configuration older = configuration(info, "Older", OLDER);
		IToolChainInfo workspace = WorkspaceConfiguredToolChainInfo.getInstance();
		// An unresolvable ID and a null configuration both fall back to the workspace wrapper. The
		// description overload resolves through the configuration the description wraps, but gives
		// null for a null description.
		assertEquals(OLDER, getToolChainInfo(older).getFullQualifiedId());
		assertSame(workspace, getToolChainInfo(configuration(info, "Missing", MISSING)));
		assertSame(workspace, getToolChainInfo((IConfiguration) null));
		assertEquals(OLDER, getToolChainInfo(new CConfigurationDescription(older, List.of())).getFullQualifiedId());
		assertNull(getToolChainInfo((ICConfigurationDescription) null));
	}

	@Test
	void toolCommandsOfBundledAndLocalToolChains() throws Exception {
		ManagedBuildInfo info = buildInfo();
		String location = ToolChainRegistry.getInstance().getToolChainInfo(BUNDLED).orElseThrow().getLocation();
		Configuration bundled = configuration(info, "Bundled", BUNDLED);
		// Even a null configuration yields the factory's PREFIX. A command is the prefix plus its
		// name, and its path adds the location, so "gcc" becomes arm-none-eabi-gcc inside the
		// bundled location.
		assertEquals(PREFIX, getToolChainPrefix(null));
		assertEquals(location, getToolChainLocation(bundled));
		assertEquals("arm-none-eabi-gcc", getPrefixedCommand(bundled, "gcc"));
		assertEquals(Paths.get(location, "arm-none-eabi-gcc"), getPrefixedCommandWithPath(bundled, "gcc"));

		String folder = installed("local", "arm-none-elf-");
		IToolChainInfo local = ToolChainRegistry.getInstance().addLocalToolChain("Local", "arm-none-elf-", folder);
		// A local toolchain is resolved through its full qualified ID like any other, giving
		// folder/arm-none-elf-gcc.
		Configuration onLocal = configuration(info, "Local", local.getFullQualifiedId());
		assertEquals(Paths.get(folder, "arm-none-elf-gcc"), getPrefixedCommandWithPath(onLocal, "gcc"));

		// Without a toolchain to resolve, the command stays as it is.
		Configuration other = new Configuration(info, "Other", "Other", null);
		assertEquals("gcc", getPrefixedCommand(other, "gcc"));
		assertEquals(Paths.get("gcc"), getPrefixedCommandWithPath(other, "gcc"));
	}

	@Test
	void findingToolChainsPrefersTheNewest() {
		ToolChainRegistry registry = ToolChainRegistry.getInstance();
		IToolChainInfo bundled = registry.getToolChainInfo(BUNDLED).orElseThrow();
		IToolChainInfo older = registry.getToolChainInfo(OLDER).orElseThrow();
		IToolChainInfo workspace = WorkspaceConfiguredToolChainInfo.getInstance();
		// Of the two toolchains of TYPE, the bundled one is newer and wins. BASE_ID is no type, so
		// it finds nothing, though as a CDT ID it leads to the wrapper, and the reverse holds for
		// TYPE.
		assertSame(bundled, getLatestToolChainInfoFromType(TYPE));
		assertNull(getLatestToolChainInfoFromType(BASE_ID));
		assertSame(workspace, getDefaultToolChain());
		assertSame(workspace, getToolChainInfoFromIntId(WORKSPACE));
		assertSame(bundled, getToolChainInfoFromIntId(TYPE));
		assertSame(workspace, getToolChainInfoFromCDTId(BASE_ID));
		assertNull(getToolChainInfoFromCDTId(TYPE));
		// Both static toolchains share one class, so the class lookup returns both, bundled first;
		// a class with no toolchains gives null.
		assertArrayEquals(new IToolChainInfo[] { bundled, older }, getToolChainInfo(bundled.getClass()));
		assertSame(bundled, getLatestToolChainInfo(bundled.getClass()));
		assertSame(workspace, getLatestToolChainInfo(WorkspaceConfiguredToolChainInfo.class));
		assertNull(getLatestToolChainInfo(String.class));
	}

	@Test
	void buildConfigOfABuildObject() throws Exception {
		Configuration own = configuration(buildInfo(), "Own", BUNDLED);
		// getBuildConfig climbs from a resource configuration, a toolchain or a folder info to the
		// configuration that owns it.
		assertSame(own, getBuildConfig(own));
		assertSame(own, getBuildConfig(new ResourceConfiguration(own, "src/main.c")));
		assertSame(own, getBuildConfig(own.getToolChain()));
		assertSame(own, getBuildConfig(new FolderInfo(own, "src")));
		// An extension element is no project's configuration, nor are those it derives from.
		assertNull(getBuildConfig(Example.EXTENSION.getToolChain()));
		assertNull(getBuildConfig(new Configuration(null, "derived.exe", "Derived", Example.EXTENSION)));
	}
}
