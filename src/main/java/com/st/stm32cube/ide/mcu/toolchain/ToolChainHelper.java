/*
 * Works out which registered toolchain a CDT managed-build configuration uses, then derives its
 * command prefix, install location and validity from it. getToolChainId reads toolchain options
 * held by the configuration's IToolChain and turns them into a registry id, and getToolChainInfo
 * looks that id up in ToolChainRegistry, falling back to the workspace-configured default. The
 * command helpers build on those two and fall back to the bare command when a lookup fails. The
 * validation methods scan project configurations, group invalid ones per project and pass them to
 * the registry's UiProvider. validateConfiguration also removes the GCC build command parser
 * provider and writes the project description back through setLanguageSettingProviders.
 */
package com.st.stm32cube.ide.mcu.toolchain;

import com.st.stm32cube.common.logger.MCULoggerPlugin;
import com.st.stm32cube.ide.mcu.toolchain.registry.ToolChainRegistry;
import com.st.stm32cube.ide.mcu.toolchain.registry.WorkspaceConfiguredToolChainInfo;

import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.eclipse.cdt.core.language.settings.providers.ILanguageSettingsProvider;
import org.eclipse.cdt.core.language.settings.providers.ILanguageSettingsProvidersKeeper;
import org.eclipse.cdt.core.model.CoreModel;
import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.cdt.core.settings.model.ICProjectDescriptionManager;
import org.eclipse.cdt.managedbuilder.core.BuildException;
import org.eclipse.cdt.managedbuilder.core.IBuildObject;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IFolderInfo;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.IResourceConfiguration;
import org.eclipse.cdt.managedbuilder.core.IResourceInfo;
import org.eclipse.cdt.managedbuilder.core.IToolChain;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;

/**
 * Only static members and constants, so no state is shared between calls; the legacy option ids at
 * the end feed getToolChainId and isLegacyToolChainOptionSet.
 */
public abstract class ToolChainHelper {
	

	/**
	 * A null configuration still yields a location, that of the workspace default, because
	 * getToolChainInfo(IConfiguration) falls back to it.
	 */
	public static String getToolChainLocation(IConfiguration configuration) throws BuildException,
			IllegalArgumentException, InterruptedException, URISyntaxException, IOException {
		IToolChainInfo tcInfo = getToolChainInfo(configuration);
		return tcInfo.getLocation();
	}
	
	/**
	 * Unlike getToolChainLocation, a null configuration returns this fixed prefix instead of
	 * asking the default toolchain.
	 */
	public static String getToolChainPrefix(IConfiguration configuration) throws BuildException {
		if (configuration!= null) {
			IToolChainInfo tcInfo = getToolChainInfo(configuration);
			return tcInfo.getPrefix();
		} else {
			return "arm-none-eabi-";
		}
	}

	/**
	 * A configuration whose toolchain options cannot be resolved makes getToolChainId throw; that
	 * is logged and the command comes back unprefixed, e.g. "gcc" instead of "arm-none-eabi-gcc".
	 */
	public static String getPrefixedCommand(IConfiguration config, String command) {
		try {
			return getToolChainPrefix(config) + command;
		} catch (BuildException e) {
			MCULoggerPlugin.logException("com.st.stm32cube.ide.mcu.toolchain", e, "Failed to get tool chain prefix");
			return command;
		}
	}

	/**
	 * Joins location and prefixed command, and normalize removes "." and ".." segments; e.g.
	 * "/opt/tc/bin" with "gcc" gives "/opt/tc/bin/arm-none-eabi-gcc". Any listed failure returns a
	 * relative path holding only the command.
	 */
	public static Path getPrefixedCommandWithPath(IConfiguration config, String command) {
		try {
			String path = getToolChainLocation(config);
			String prefixedCommand = getPrefixedCommand(config, command);
			return Paths.get(path, prefixedCommand).normalize();
		} catch (BuildException | IllegalArgumentException | InterruptedException | URISyntaxException
				| IOException e) {
			return Paths.get(command);
		}
	}

	/**
	 * Returns null when the description is null or maps to no managed configuration, unlike the
	 * IConfiguration overload, which falls back to the default toolchain.
	 */
	public static IToolChainInfo getToolChainInfo(ICConfigurationDescription configurationDescription) throws BuildException {
		if (configurationDescription != null) { 
			IConfiguration config = ManagedBuildManager.getConfigurationForDescription(configurationDescription);
			if (config!=null) {
				return getToolChainInfo(config); 
			}
		}
		return null;
	}

	/**
	 * A null configuration goes straight to the default; an id unknown to the registry is logged
	 * and also gets the default. A BuildException from getToolChainId is not caught and reaches
	 * the caller.
	 */
	public static IToolChainInfo getToolChainInfo(IConfiguration configuration) throws BuildException {
		if (configuration != null) {
			String id = getToolChainId(configuration);
			IToolChainInfo info = ToolChainRegistry.getInstance().getToolChainInfo(id).orElse(null);
			if (info != null) {
				return info;
			}
			MCULoggerPlugin.logInfoMessage("com.st.stm32cube.ide.mcu.toolchain", "No matching toolchain installed: " + id);
		}

		return getDefaultToolChain();
	}

	/**
	 * Checks run in this order: a non-empty toolchain id option held by this toolchain; then the
	 * legacy default flag, which maps to the workspace id; then legacy type and version, joined as
	 * type + "." + version, so "GNU" and "7" give "GNU.7". With no toolchain id option at all it
	 * throws, which isArmBareToolchainIntegration relies on.
	 */
	public static String getToolChainId(IConfiguration config) throws BuildException {

		if (config == null) {
			throw new BuildException("Config is null");
		}
		IToolChain toolChain = config.getToolChain();
		// Use the toolchain option to find out if this is an ARM integration or not
		// Just making sure it has the correct parent
		IOption tcId = toolChain.getOptionBySuperClassId(IToolChainConstants.BUILD_OPTION_TOOLCHAIN_ID);
		if (tcId != null) {
			String id = tcId.getStringValue();
			// The value counts only when the option's parent is this toolchain itself; an empty
			// value or one held elsewhere falls through to the legacy options below.
			if (tcId.getParent() == toolChain && id != null && !id.isEmpty()) {
				return id;
			}
			// Maybe this is in ST context
			IOption tcDefault = toolChain.getOptionBySuperClassId(ToolChainHelper.IOPTION_STM_INTERNAL_TOOLCHAIN_DEFAULT_ID);
			if (tcDefault != null && tcDefault.getBooleanValue()) {
				return IToolChainConstants.BUILD_OPTION_WORKSPACE_ID_VAL;
			}
			// Else we will need more information
			IOption tcType = toolChain.getOptionBySuperClassId(ToolChainHelper.IOPTION_STM_INTERNAL_TOOLCHAIN_TYPE_ID);
			IOption tcVersion = toolChain.getOptionBySuperClassId(ToolChainHelper.IOPTION_STM_INTERNAL_TOOLCHAIN_VERSION_ID);
			// Both legacy options are needed to build an id, so either being absent is reported as
			// a build error.
			if (tcType == null || tcVersion == null) {
				throw new BuildException(String.format("No type or version options in toolchain configuration %s: %s; %s",
						toolChain.getId(), tcType, tcVersion));
			}
			String type = tcType.getStringValue();
			String version = tcVersion.getStringValue();
			if (type == null || type.isEmpty() || version == null || version.isEmpty()) {
				throw new BuildException(String.format("Type or version is empty: %s; %s", type, version));
			}
			return type + "." + version;
		} else {
			throw new BuildException(String.format("No toolchain option in toolchain configuration %s: ", toolChain.getId()));
		}
	}

	/**
	 * True whenever an id can be derived, including the workspace default id; the registry is not
	 * consulted, so a true result can still be an uninstalled toolchain.
	 */
	public static boolean isArmBareToolchainIntegration(IConfiguration config) {
		// Use getToolChainId exception information to find out if this is an ARM integration or not
		try {
			getToolChainId(config);
			return true;
		} catch (BuildException e) {
			return false;
		}
	}

	/**
	 * True if any of the three legacy options is held directly by this configuration's toolchain;
	 * options that are absent are filtered out first. The configuration must be non-null.
	 */
	public static boolean isLegacyToolChainOptionSet(IConfiguration config) {
		IToolChain toolChain = config.getToolChain();
		IOption tcDefault = toolChain.getOptionBySuperClassId(ToolChainHelper.IOPTION_STM_INTERNAL_TOOLCHAIN_DEFAULT_ID);
		IOption tcType = toolChain.getOptionBySuperClassId(ToolChainHelper.IOPTION_STM_INTERNAL_TOOLCHAIN_TYPE_ID);
		IOption tcVersion = toolChain.getOptionBySuperClassId(ToolChainHelper.IOPTION_STM_INTERNAL_TOOLCHAIN_VERSION_ID);
		return Arrays.asList(tcDefault, tcType, tcVersion).stream()
			.filter(Objects::nonNull)
			.map(IOption::getParent)
			.anyMatch(holder -> holder == toolChain);
	}

	/**
	 * False both when no id can be derived and when the registry has no toolchain for the id.
	 */
	public static boolean isValidToolchain(IConfiguration configuration) throws BuildException {
		try {
			String id = getToolChainId(configuration);
			return ToolChainRegistry.getInstance().getToolChainInfo(id).isPresent();
		} catch (BuildException e) {
			return false;
		}
	}

	/**
	 * Only exact getId matches are kept; sorting in reverse natural order puts the greatest first,
	 * and an empty match list gives null.
	 */
	public static IToolChainInfo getLatestToolChainInfoFromType(final String type) {
		List<IToolChainInfo> list = new ArrayList<IToolChainInfo>();
		for (IToolChainInfo tcInfo : ToolChainRegistry.getInstance().getToolChains()) {
			if (tcInfo.getId().equals(type)) {
				list.add(tcInfo);
			}
		}
		Collections.sort(list, Collections.reverseOrder());
		return list.size() > 0 ? list.get(0) : null;
	}
	
	/**
	 * Find the default tool chain, ie the one configured for the workspace.
	 *
	 * @return the workspace configured IToolChainInfo
	 */
	public static IToolChainInfo getDefaultToolChain() {
		return WorkspaceConfiguredToolChainInfo.getInstance();
	}

	/**
	 * Find the tool chain info corresponding to an STM32Cube ID (internal format).
	 * If several tool chains are possible matches, select the most recent one.
	 * 
	 * Some tool chains correspond to an id not in the registry, typically the default.
	 * Return the default tool chain in that case.
	 * 
	 * @param internalToolchainId: internal tool chain id
	 * @return the IToolChainInfo or null
	 */
	public static IToolChainInfo getToolChainInfoFromIntId(String internalToolchainId) {
		return getToolChainInfoFromId(internalToolchainId, true);
	}

	/**
	 * Find the tool chain info corresponding to a CDT ID.
	 * If several tool chains are possible matches, select the most recent one.
	 * 
	 * Some tool chains correspond to an id not in the registry, typically the default.
	 * Return the default tool chain in that case.
	 *
	 * @param cdtToolchainId: CDT tool chain id
	 * @return the IToolChainInfo or null
	 */
	public static IToolChainInfo getToolChainInfoFromCDTId(String cdtToolchainId) {
		return getToolChainInfoFromId(cdtToolchainId, false);
	}

	/**
	 * The workspace default is tried first. It is matched on its full id only for internal lookups
	 * and on its base id in both cases. Otherwise the registry is scanned with the same test,
	 * keeping the match whose compareTo is greatest, and on ties the first one found is kept. With
	 * no match the result is null.
	 */
	private static IToolChainInfo getToolChainInfoFromId(String toolchainId, boolean internal) {
		IToolChainInfo toolchain = getDefaultToolChain();
		if ((internal && toolchain.getId().equals(toolchainId)) || toolchain.getBaseId().equals(toolchainId)) {
			return toolchain;
		}
		toolchain = null;
		for (IToolChainInfo tcInfo : ToolChainRegistry.getInstance().getToolChains()) {
			if ((internal && tcInfo.getId().equals(toolchainId)) || tcInfo.getBaseId().equals(toolchainId)) {
				// If this is not the first toolchain info found
				// Current toolchain info should be a toolchain more recent
				if (toolchain == null || tcInfo.compareTo(toolchain) > 0) {
					toolchain = tcInfo;
				}
			}
		}
		return toolchain;
	}

	/**
	 * The first element of the descending array is the greatest by natural order; null when no
	 * registered toolchain is an instance of cls.
	 */
	public static IToolChainInfo getLatestToolChainInfo(Class<?> cls) {
		IToolChainInfo[] array = getToolChainInfo(cls);
		return array.length > 0 ? array[0] : null;
	}
	
	/**
	 * Filters on the runtime type of each registered toolchain and sorts in descending natural
	 * order, so index 0 is the greatest.
	 */
	public static IToolChainInfo[] getToolChainInfo(Class<?> cls) {
		return ToolChainRegistry.getInstance()
			.getToolChains()
			.stream()
			.filter(cls::isInstance)
			.sorted(Collections.reverseOrder())
			.toArray(IToolChainInfo[]::new);
	}

	
	/**
	 * Closed projects are skipped; passing null required configurations lets any invalid
	 * configuration bring up the resolution UI.
	 */
	public static boolean validateAllProjects(boolean showResolutionDialog, boolean waitResolution) {
		IProject[] projects = Arrays.stream(ResourcesPlugin.getWorkspace().getRoot().getProjects())
				.filter(IProject::isOpen)
				.toArray(IProject[]::new);
		return validateProjects(projects, null, showResolutionDialog, waitResolution);
	}


	/**
	 * A null requiredConf becomes an empty list, so any invalid configuration of the project can
	 * bring up the UI.
	 */
	public static boolean validateProject(IProject project, IConfiguration requiredConf, boolean showResolutionDialog, boolean waitResolution) {
		return validateProjects(new IProject[] { project },
				requiredConf != null ? Arrays.asList(requiredConf) : Collections.emptyList(),
				showResolutionDialog, waitResolution);
	}

	/**
	 * First collects, per project, the ARM-integration configurations whose toolchain is not
	 * installed, then decides. The UiProvider is asked, and its answer returned, only when
	 * something is invalid, the dialog is allowed, and either no configuration is required or a
	 * required one is invalid. Otherwise the result is false only if a required configuration is
	 * invalid; e.g. an invalid non-required configuration with a non-empty required list returns
	 * true without any UI.
	 */
	public static boolean validateProjects(IProject[] projects, List<IConfiguration> requiredConfs, boolean showResolutionDialog, boolean waitResolution) {
		Map<IProject, List<IConfiguration>> invalidConfs = new HashMap<>();

		for (IProject p : projects) {
			// The set drops duplicate configurations, so each is checked once per project.
			Set<IConfiguration> configs = new HashSet<>();
			IManagedBuildInfo buildInfo = ManagedBuildManager.getBuildInfo(p);
			if (buildInfo != null) {
				configs.addAll(Arrays.asList(buildInfo.getManagedProject().getConfigurations()));
			}

			for (IConfiguration conf : configs) {
				if (ToolChainHelper.isArmBareToolchainIntegration(conf)) {
					try {
						if (!ToolChainHelper.isValidToolchain(conf)) {
							// getOrDefault followed by put creates the project's list on its first
							// invalid configuration and keeps appending to it afterwards.
							List<IConfiguration> list = invalidConfs.getOrDefault(p, new ArrayList<>());
							list.add(conf);
							invalidConfs.put(p, list);
						}
					} catch (BuildException e) { // Should not happen, catching check error
						MCULoggerPlugin.logException("com.st.stm32cube.ide.mcu.toolchain", e);
					}
				}
			}
		}

		// Null required configurations are treated as an empty list, so the contains checks and
		// the isEmpty test below never see null.
		List<IConfiguration> req = requiredConfs != null ? requiredConfs : Collections.emptyList();
		boolean invalidReq = invalidConfs.entrySet()
				.stream()
				.map(Map.Entry::getValue)
				.flatMap(List::stream)
				.anyMatch(c -> req.contains(c));
		if (invalidConfs.size() > 0 && showResolutionDialog && (req.isEmpty() || invalidReq) ) {
			return ToolChainRegistry.getInstance().getUiProvider().reportInvalidConfigurations(invalidConfs, req, waitResolution);
		}

		return !invalidReq;
	}

	/**
	 * Always returns true. If getToolChainId throws, or anything else fails, the provider change
	 * is skipped silently. For managed builds it removes the GCC build command parser provider.
	 */
	public static boolean validateConfiguration(IProject project, IConfiguration configuration) {
		boolean ret = true;
		try {
			// We only need to know whether there is an exception or not
			ToolChainHelper.getToolChainId(configuration);

			if (configuration.isManagedBuildOn()) {
				ICConfigurationDescription cfgd = ManagedBuildManager.getDescriptionForConfiguration(configuration);
				if (cfgd instanceof ILanguageSettingsProvidersKeeper) {
					List<ILanguageSettingsProvider> providers = ((ILanguageSettingsProvidersKeeper)cfgd).getLanguageSettingProviders();
					List<ILanguageSettingsProvider> providersFiltered = new ArrayList<ILanguageSettingsProvider>();

					for (ILanguageSettingsProvider provider : providers) {

						// Remove the GCC build command parser provider
						// if the ST toolchain is used
						if (!provider.getId().equals("org.eclipse.cdt.managedbuilder.core.GCCBuildCommandParser")) {
							providersFiltered.add(provider);
						}
					}

					// The description is written back only when a provider was actually removed,
					// so an unchanged configuration is never saved.
					if (providersFiltered.size() != providers.size()) {
						ToolChainHelper.setLanguageSettingProviders(project, configuration, providersFiltered);
					}
				}
			}
		} catch (Exception e) {
			// No compliance issue, do nothing
		}
		return ret;
	}

	/**
	 * Returns true only after the project description is saved. It returns false for a null
	 * argument, a missing description, a configuration that keeps no providers, or a CoreException
	 * on save, which is logged.
	 */
	public static boolean setLanguageSettingProviders(IProject project, IConfiguration configuration, List<ILanguageSettingsProvider> providers) {
		boolean ret = false;
		if (project == null || configuration == null || providers == null) {
			return ret;
		}

		ICProjectDescriptionManager projDescMan = CoreModel.getDefault().getProjectDescriptionManager();
		// The true flag asks CDT for a writable description; the configuration is then looked up
		// in it by id, so that changes made to it are saved by setProjectDescription.
		ICProjectDescription projDesc = projDescMan.getProjectDescription(project, true);
		if (projDesc != null) {
			ICConfigurationDescription cfgDescWriteable = projDesc.getConfigurationById(configuration.getId());
			if (cfgDescWriteable instanceof ILanguageSettingsProvidersKeeper) {
				((ILanguageSettingsProvidersKeeper) cfgDescWriteable).setLanguageSettingProviders(providers);
				try {
					projDescMan.setProjectDescription(project, projDesc);
					ret = true;
				} catch (CoreException e) {
					MCULoggerPlugin.logException("com.st.stm32cube.ide.mcu.toolchain", e, "Failed to set language settings providers. " + project.getName() + ":" + configuration.getName());
				}
			}
		}

		return ret;
	}

	/** 
	 * Extract the build configuration from any {@link IBuildObject}
	 * @param obj
	 */
	public static IConfiguration getBuildConfig(IBuildObject obj) {
		// Types not listed give null. A configuration that is an extension element is replaced,
		// recursively, by its parent until one that is not an extension element, or null, is
		// reached.
		IConfiguration config = null;
		if (obj instanceof IConfiguration) {
			config = (IConfiguration) obj;
		} else if (obj instanceof IResourceConfiguration) {
			config = ((IResourceConfiguration) obj).getParent();
		} else if (obj instanceof IToolChain) {
			config = ((IToolChain) obj).getParent();
		} else if (obj instanceof IResourceInfo) {
			config = ((IResourceInfo) obj).getParent();
		} else if (obj instanceof IFolderInfo) {
			config = ((IFolderInfo) obj).getParent();
		}

		if (config != null && config.isExtensionElement()) {
			return getBuildConfig(config.getParent());
		}

		return config;
	}
	
	
	
	/*
	 * Legacy IOptions
	 */
	private static final String IOPTION_STM_INTERNAL_TOOLCHAIN_CLASS_ID = "com.st.stm32cube.ide.mcu.option.internal";
	
	/** this is the ID for settings to store the ID / version for the selected toolchain */
	private static final String IOPTION_STM_INTERNAL_TOOLCHAIN_BASE_ID = IOPTION_STM_INTERNAL_TOOLCHAIN_CLASS_ID + ".toolchain";

	/** True if selected toolchain was created from the default project settings */
	private static final String IOPTION_STM_INTERNAL_TOOLCHAIN_DEFAULT_ID = IOPTION_STM_INTERNAL_TOOLCHAIN_BASE_ID + ".default";
	/** The type of the selected toolchain (e.g. GNU) */
	private static final String IOPTION_STM_INTERNAL_TOOLCHAIN_TYPE_ID = IOPTION_STM_INTERNAL_TOOLCHAIN_BASE_ID + ".type";
	/** The version of the selected toolchain */
	private static final String IOPTION_STM_INTERNAL_TOOLCHAIN_VERSION_ID = IOPTION_STM_INTERNAL_TOOLCHAIN_BASE_ID + ".version";

}
