/*
 * Checks the toolchain registry and its workspace-default wrapper, each test in a fresh runtime on
 * a new workspace, so preferences and local toolchains start empty. The start-up tests write the
 * plug-in's instance preferences before their first call to ToolChainRegistry.getInstance(), so
 * what they check is what the registry reads when it is created. A method named like a test plus
 * AfterRestart runs afterwards in a second runtime on the same workspace and checks what the first
 * run saved.
 */
package com.st.stm32cube.ide.mcu.toolchain.tests;

import static com.st.stm32cube.ide.mcu.gnuarm.GnuArmToolChainFactory.PREFIX;
import static com.st.stm32cube.ide.mcu.gnuarm.GnuArmToolChainFactory.TYPE;
import static com.st.stm32cube.ide.mcu.toolchain.tests.Fixtures.BUNDLED;
import static com.st.stm32cube.ide.mcu.toolchain.tests.Fixtures.MISSING;
import static com.st.stm32cube.ide.mcu.toolchain.tests.Fixtures.OLDER;
import static com.st.stm32cube.ide.mcu.toolchain.tests.Fixtures.WORKSPACE;
import static com.st.stm32cube.ide.mcu.toolchain.tests.Fixtures.installed;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.st.stm32cube.ide.mcu.toolchain.IToolChainInfo;
import com.st.stm32cube.ide.mcu.toolchain.UiProvider;
import com.st.stm32cube.ide.mcu.toolchain.registry.ToolChainRegistry;
import com.st.stm32cube.ide.mcu.toolchain.registry.WorkspaceConfiguredToolChainInfo;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.osgi.service.prefs.Preferences;

/**
 * InEclipse skips the JUnit-side call and runs the method again from the test bundle, so registry
 * singletons belong to that runtime alone.
 */
@ExtendWith(InEclipse.class)
class RegistryTest {
	/**
	 * These are the preferences in which the registry keeps local toolchains, the format number
	 * and the workspace default.
	 */
	private static Preferences preferences() {
		return InstanceScope.INSTANCE.getNode("com.st.stm32cube.ide.mcu.toolchain");
	}

	/**
	 * Writes an entry in the layout the registry loads at start-up: a child of "local" named by
	 * the index, holding name, prefix and location.
	 */
	private static void saveLocal(String index, String name, String prefix, String location) {
		Preferences entry = preferences().node("local").node(index);
		entry.put("name", name);
		entry.put("prefix", prefix);
		entry.put("location", location);
	}

	/**
	 * Only local toolchains are collected, by name into a set, so the assertions ignore order and
	 * the static ones.
	 */
	private static Set<String> localNames() {
		return ToolChainRegistry.getInstance().getToolChains().stream().filter(IToolChainInfo::isLocal)
				.map(IToolChainInfo::getName).collect(Collectors.toSet());
	}

	private static WorkspaceConfiguredToolChainInfo workspace() {
		return WorkspaceConfiguredToolChainInfo.getInstance();
	}

	@Test
	void startUpHoldsTheContributedToolChainsAndWrapsTheBundledDefault() {
		ToolChainRegistry registry = ToolChainRegistry.getInstance();
		IToolChainInfo bundled = registry.getToolChainInfo(BUNDLED).orElseThrow();
		assertTrue(bundled.isDefault() && !bundled.isLocal() && bundled.getLocation() != null);
		assertEquals(Set.of(BUNDLED, OLDER, WORKSPACE), registry.getToolChains().stream()
				.map(IToolChainInfo::getFullQualifiedId).collect(Collectors.toSet()));
		assertSame(bundled, workspace().getWrappedInfo());
		assertSame(RecordingUiProvider.class, registry.getUiProvider().getClass());
	}

	@Test
	void withoutContributionsThePlainUiProviderAnswersFalse() throws Exception {
		// Uninstalling the contributions bundle drops RecordingUiProvider, so the registry hands
		// out the base UiProvider, which the test expects to answer false.
		Platform.getBundle("com.st.stm32cube.ide.mcu.toolchain.tests.contrib").uninstall();
		UiProvider provider = ToolChainRegistry.getInstance().getUiProvider();
		assertSame(UiProvider.class, provider.getClass());
		assertFalse(provider.reportInvalidConfigurations(Map.of(), List.of(), true));
	}

	@Test
	void startUpLoadsTheCompleteLocalEntriesThatAFactoryAccepts() throws Exception {
		// Only "Complete" is expected to load: the second entry reuses the same folder but has an
		// empty prefix, and the third points where no prefixed gcc was written.
		saveLocal("0", "Complete", PREFIX, installed("complete", PREFIX));
		saveLocal("1", "No prefix", "", installed("complete", PREFIX));
		saveLocal("2", "Not installed", PREFIX, "/nowhere");
		assertEquals(Set.of("Complete"), localNames());
	}

	@Test
	void startUpLoadsNoLocalEntryOfAnotherFormat() throws Exception {
		// A format number other than the one the registry reads makes it skip every entry, even
		// one that would otherwise load.
		preferences().putInt("local.format", 2);
		saveLocal("0", "Complete", PREFIX, installed("complete", PREFIX));
		assertEquals(Set.of(), localNames());
	}

	@Test
	void lookUpsByQualifiedIdAndTheDefaultBundledToolChain() {
		// A local toolchain that claims to be the newest default is never the bundled default.
		saveLocal("0", "Newest", "test-", "/opt/test");
		ToolChainRegistry registry = ToolChainRegistry.getInstance();
		// TestFactory accepts any "test-" prefix without checking the folder, so /opt/test loads
		// even though nothing is installed there.
		assertEquals(Set.of("Newest"), localNames());
		assertEquals(BUNDLED, registry.getToolChainInfo(BUNDLED).orElseThrow().getFullQualifiedId());
		assertSame(workspace(), registry.getToolChainInfo(WORKSPACE).orElseThrow());
		// An unknown ID and a null ID both give an empty Optional instead of an exception.
		assertEquals(Optional.empty(), registry.getToolChainInfo(MISSING));
		assertEquals(Optional.empty(), registry.getToolChainInfo(null));
		assertEquals(BUNDLED, registry.getDefaultBundledToolChain().getFullQualifiedId());
	}

	@Test
	void localToolChainsAreSavedAndReadBack() throws Exception {
		ToolChainRegistry registry = ToolChainRegistry.getInstance();
		IToolChainInfo kept = registry.addLocalToolChain("Kept", PREFIX, installed("kept", PREFIX));
		IToolChainInfo removed = registry.addLocalToolChain("Removed", PREFIX, installed("removed", PREFIX));
		assertEquals(Set.of("Kept", "Removed"), localNames());
		assertSame(kept, registry.updateLocalToolChain(kept, "arm-none-elf-", installed("moved", "arm-none-elf-")));
		registry.removeLocalToolChain(removed);
		registry.setWorkspaceConfiguredToolChainId(kept);
	}

	void localToolChainsAreSavedAndReadBackAfterRestart() throws Exception {
		assertEquals(Set.of("Kept"), localNames());
		IToolChainInfo kept = workspace().getWrappedInfo();
		assertEquals("Kept", kept.getName());
		assertEquals("arm-none-elf-", kept.getPrefix());
		// Calling installed again only recreates the same folder, so the returned path equals the
		// stored location.
		assertEquals(installed("moved", "arm-none-elf-"), kept.getLocation());
	}

	@Test
	void removingTheWorkspaceDefaultFallsBackAndAnUnacceptedToolChainIsNotAdded() throws Exception {
		ToolChainRegistry registry = ToolChainRegistry.getInstance();
		IToolChainInfo local = registry.addLocalToolChain("Local", PREFIX, installed("local", PREFIX));
		registry.setWorkspaceConfiguredToolChainId(local);
		registry.removeLocalToolChain(local);
		assertEquals(BUNDLED, workspace().getWrappedInfo().getFullQualifiedId());
		assertNull(registry.addLocalToolChain("Not installed", PREFIX, "/nowhere"));
		assertEquals(Set.of(), localNames());
	}

	@Test
	void workspaceDefaultIsSavedAndResetByNull() {
		ToolChainRegistry registry = ToolChainRegistry.getInstance();
		IToolChainInfo older = registry.getToolChainInfo(OLDER).orElseThrow();
		assertTrue(registry.setWorkspaceConfiguredToolChainId(older));
		assertEquals(OLDER, preferences().get("default", null));
		assertSame(older, workspace().getWrappedInfo());
		assertEquals(Optional.of(older), registry.getWorkspaceConfiguredToolChain());

		assertTrue(registry.setWorkspaceConfiguredToolChainId(null));
		assertEquals("", preferences().get("default", null));
		assertEquals(BUNDLED, workspace().getWrappedInfo().getFullQualifiedId());
		assertEquals(Optional.empty(), registry.getWorkspaceConfiguredToolChain());
	}

	@Test
	void workspaceDefaultFallsBackToTheCommonTypeAndVersion() {
		Preferences common = InstanceScope.INSTANCE.getNode("com.st.stm32cube.common.preferences");
		common.put("user_defined_default_toolchain_type", TYPE);
		common.put("user_defined_default_toolchain_version", TestFactory.VERSION);
		// An own choice, even of a toolchain that is gone, comes before the common pair.
		preferences().put("default", MISSING);
		ToolChainRegistry registry = ToolChainRegistry.getInstance();
		assertEquals(BUNDLED, workspace().getWrappedInfo().getFullQualifiedId());
		assertEquals(Optional.empty(), registry.getWorkspaceConfiguredToolChain());

		preferences().remove("default");
		assertEquals(OLDER, registry.getWorkspaceConfiguredToolChain().orElseThrow().getFullQualifiedId());
		common.put("user_defined_default_toolchain_version", "0.0.1");
		assertEquals(Optional.empty(), registry.getWorkspaceConfiguredToolChain());
	}

	@Test
	void workspaceConfiguredToolChainAnswersForTheChosenOne() {
		ToolChainRegistry registry = ToolChainRegistry.getInstance();
		IToolChainInfo older = registry.getToolChainInfo(OLDER).orElseThrow();
		registry.setWorkspaceConfiguredToolChainId(older);
		WorkspaceConfiguredToolChainInfo workspace = workspace();
		assertEquals(List.of(WORKSPACE, WORKSPACE, "Use workspace setting (GNU Arm toolchain 12.3.1)"),
				List.of(workspace.getId(), workspace.getFullQualifiedId(), workspace.getName()));
		assertEquals(List.of(older.getBaseId(), older.getPrefix(), older.getLocation(), older.getToolCCompilerId()),
				List.of(workspace.getBaseId(), workspace.getPrefix(), workspace.getLocation(),
						workspace.getToolCCompilerId()));
		assertFalse(workspace.isDefault() || workspace.isLocal());
		assertThrows(UnsupportedOperationException.class, () -> workspace.setPrefix("arm-none-elf-"));
		assertThrows(UnsupportedOperationException.class, () -> workspace.setLocation("/opt"));

		// Against a static toolchain it orders as that toolchain says, against a local one by name.
		assertTrue(workspace.compareTo(older) < 0 && older.compareTo(workspace) > 0);
		IToolChainInfo local = registry.addLocalToolChain("Alpha", "test-", "/opt/test");
		// By name, "Use workspace setting ..." orders after "Alpha", so the wrapper compares
		// greater, and the local toolchain is also expected to compare greater against the
		// wrapper.
		assertTrue(workspace.compareTo(local) > 0 && local.compareTo(workspace) > 0);
	}
}
