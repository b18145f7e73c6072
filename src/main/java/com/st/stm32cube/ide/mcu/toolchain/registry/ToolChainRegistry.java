/*
 * Holds one process-wide set of toolchain infos: static entries produced by factories contributed
 * through an extension point, local entries rebuilt from instance-scope preferences, and a
 * WorkspaceConfiguredToolChainInfo wrapper that stands for the user's chosen default. The
 * constructor fixes the order: factories load first because local entries can only be created
 * through them, and the workspace default is resolved only after both kinds are in the set.
 * Adding, updating or removing a local toolchain rewrites the whole "local" preference subtree
 * from the in-memory set. The default choice is read from this plugin's preferences, with a
 * type/version pair in a common preference node as a fallback.
 */
package com.st.stm32cube.ide.mcu.toolchain.registry;

import com.st.stm32cube.common.logger.MCULoggerPlugin;
import com.st.stm32cube.ide.mcu.toolchain.IToolChainConstants;
import com.st.stm32cube.ide.mcu.toolchain.IToolChainInfo;
import com.st.stm32cube.ide.mcu.toolchain.IToolChainInfoFactory;
import com.st.stm32cube.ide.mcu.toolchain.UiProvider;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Optional;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.osgi.service.prefs.BackingStoreException;
import org.osgi.service.prefs.Preferences;

/**
 * The ToolChainRegistry maintains information about all available toolchains specific to
 * STM32 projects. These are static, bundled toolchains as well as local toolchains. Static
 * toolchains are retrieved from managed build extensions. The UI provider for the toolchain
 * preferences page is retrieved from the related extension points.
 *
 */
public class ToolChainRegistry {
    /**
     * Constants for empty String instances.
     */
    private static final String EMPTY_STRING = ""; //$NON-NLS-1$

    /**
     * Toolchain Factory extension point and related element/attribute names.
     */
    private static final String TOOLCHAIN_FACTORY_EXT_POINT_ID =
            "com.st.stm32cube.ide.mcu.toolchain.factory"; //$NON-NLS-1$
    /**
     * Only configuration elements with exactly this name are instantiated; any other element under
     * the extension is ignored.
     */
    private static final String TOOLCHAIN_FACTORY_ELEMENT =
            "ToolChainInfoFactory"; //$NON-NLS-1$
    private static final String TOOLCHAIN_FACTORY_CLASS_ATTR =
            "class"; //$NON-NLS-1$

    /**
     * UI Provider extension point and related element/attribute names.
     */
    private static final String UI_PROVIDER_EXT_POINT_ID =
            "com.st.stm32cube.ide.mcu.toolchain.uiProvider"; //$NON-NLS-1$
    private static final String UI_PROVIDER_ELEMENT = "UiProvider"; //$NON-NLS-1$
    private static final String UI_PROVIDER_CLASS_ATTR = "class"; //$NON-NLS-1$

    /**
     * Names for preferences.
     */
    private static final String PREF_DEFAULT = "default"; //$NON-NLS-1$

    /**
     * Preference format version for the local toolchain entries.
     */
    private static final String PREF_LOCALFORMAT = "local.format"; //$NON-NLS-1$

    /**
     * Names for persisted local toolchains.
     */
    private static final String PREF_LOCAL = "local"; //$NON-NLS-1$
    /**
     * Each local toolchain is saved as one child node of "local", named by its index and holding
     * these three keys; all three must be non-empty when read back or the entry is skipped.
     */
    private static final String PREF_LOCAL_NAME = "name"; //$NON-NLS-1$
    private static final String PREF_LOCAL_PREFIX = "prefix"; //$NON-NLS-1$
    private static final String PREF_LOCAL_LOCATION =
            "location"; //$NON-NLS-1$


    /**
     * Singleton instance.
     */
    private static ToolChainRegistry fInstance;

    /**
     * List of all currently available static, bundled and local toolchains.
     */
    private Set<IToolChainInfo> fToolChainInfos;

    /**
     * The default bundled toolchain.
     */
    private IToolChainInfo fDefaultBundledToolChain;

    /**
     * List of all currently available toolchain factories. Static toolchain entries use this
     * list to create info instances. Local toolchain entries shall use this list to create
     * info instances.
     */
    private Set<IToolChainInfoFactory> fToolChainInfoFactorySet;

    /**
     * The current UI provider which determines the look-and-feel of the toolchain preference
     * page.
     */
    private UiProvider fUiProvider = new UiProvider();

    /**
     * Get singleton instance of ToolChainRegistry.
     *
     * If this method is called the first time, the registry is initialized.
     *
     * @return singleton instance of ToolChainRegistry
     */
    public static ToolChainRegistry getInstance() {
        // The first call runs the constructor, which reads extensions and preferences; every later
        // call returns that same instance.
        if (fInstance == null) {
            fInstance = new ToolChainRegistry();
        }
        return fInstance;
    }

    /**
     * Get the UI provider which determines the look-and-feel of the toolchain preference
     * page.
     *
     * @return the active UI provider
     */
    public UiProvider getUiProvider() {
        return fUiProvider;
    }

    /**
     * Get the list of all currently available toolchains.
     *
     * @return list of all toolchains
     */
    public Set<IToolChainInfo> getToolChains() {
        // The view is backed by the live set, so entries added or removed later show through it,
        // while callers cannot change the set through it.
        return Collections.unmodifiableSet(fToolChainInfos);
    }

    /**
     * Get the toolchain info with the given unique qualified ID. The qualified ID is made
     * up of id and version.
     *
     * @param fqId
     *            the toolchain ID
     * @return optional toolchain info with given ID
     */
    public Optional<IToolChainInfo> getToolChainInfo(String fqId) {
        // This is a linear scan that also visits the workspace wrapper entry; if nothing has an
        // equal qualified ID, including when fqId is null, the result is empty.
        for (IToolChainInfo info : getToolChains()) {
            if (info.getFullQualifiedId().equals(fqId)) {
                return Optional.of(info);
            }
        }
        return Optional.empty();
    }

    /**
     * Get the default bundled toolchain. This does take neither local toolchains nor
     * workspace configured toolchains into account.
     *
     * @return default bundled toolchain
     */
    public IToolChainInfo getDefaultBundledToolChain() {
        // The result is computed once and cached; removing that entry from the set later does not
        // clear the cache.
        synchronized (this) {
            if (fDefaultBundledToolChain == null) {
                // Only entries marked default, not local, and not carrying the workspace wrapper's
                // ID are considered, so the wrapper can never resolve to itself. Sorting with
                // info2.compareTo(info1) is descending, so findFirst returns the greatest entry
                // under IToolChainInfo's own ordering.
                fDefaultBundledToolChain = fToolChainInfos.stream()
                        .filter(IToolChainInfo::isDefault)
                        .filter(info -> !info.isLocal()
                                && !IToolChainConstants.BUILD_OPTION_WORKSPACE_ID_VAL
                                        .equals(info.getFullQualifiedId()))
                        .sorted((info1, info2) -> {
                            return info2.compareTo(info1);
                        }).findFirst().orElse(null);

                // A null result is not cached as a value: the null check runs again and the search
                // repeats on the next call.
                if (fDefaultBundledToolChain == null) {
                    // This should not happen, since static factories shall
                    // always return info entries.
                    MCULoggerPlugin.logErrorMessage(
                            "com.st.stm32cube.ide.mcu.toolchain", //$NON-NLS-1$
                            "Unable to figure out the default toolchain"); //$NON-NLS-1$
                }
            }
        }
        return fDefaultBundledToolChain;
    }

    /**
     * Private constructor for singleton instance.
     */
    private ToolChainRegistry() {
        // Both sets must exist before loadExtensions and loadLocalToolChains start adding to them.
        fToolChainInfoFactorySet = new HashSet<>();

        fToolChainInfos = new HashSet<>();

        // Initial loading of the extensions
        loadExtensions();

        // Load persistent local toolchains
        loadLocalToolChains();

        // Setup the user defined default toolchain.
        WorkspaceConfiguredToolChainInfo.getInstance().wrap(getWorkspaceConfiguredToolChain()
                .orElse(getDefaultBundledToolChain()));

        // The wrapper joins the set only after the default has been resolved, so neither lookup
        // made during construction can return the wrapper itself. Because orElse evaluates its
        // argument eagerly, getDefaultBundledToolChain has always run by this point, so
        // fDefaultBundledToolChain is already filled in when removeLocalToolChain reads the field
        // directly.
        fToolChainInfos.add(WorkspaceConfiguredToolChainInfo.getInstance());
    }

    /**
     * Load all extensions, this includes the toolchain factories as well as the UI
     * provider.
     */
    private void loadExtensions() {
        // Factories must be registered before loadLocalToolChains runs, since local entries are
        // built only through fToolChainInfoFactorySet.
        loadToolChainFactories();
        loadUiProviders();
    }

    /**
     * Load all registered toolchain factories as well as all static toolchains associated
     * with the registered factories.
     */
    private void loadToolChainFactories() {
        IExtensionRegistry reg = Platform.getExtensionRegistry();
        IExtensionPoint ep =
                reg.getExtensionPoint(TOOLCHAIN_FACTORY_EXT_POINT_ID);
        // Without the extension point no factories are registered, so there are no static entries
        // and no local entry can be created either.
        if (ep == null) {
            return;
        }

        IExtension[] exts = ep.getExtensions();
        for (int extIndex = 0; extIndex < exts.length; extIndex++) {
            IConfigurationElement[] elems = exts[extIndex]
                    .getConfigurationElements();
            for (IConfigurationElement elem : elems) {
                if (elem.getName()
                        .equals(TOOLCHAIN_FACTORY_ELEMENT)) {
                    try {
                        // A factory is kept even when createStaticInfo returns empty, because it
                        // may still accept local toolchains later.
                        IToolChainInfoFactory factory =
                                (IToolChainInfoFactory) elem.createExecutableExtension(
                                        TOOLCHAIN_FACTORY_CLASS_ATTR);
                        // Each factory adds at most one static entry; an entry equal to one
                        // already in the set is kept only once.
                        factory.createStaticInfo().ifPresent(fToolChainInfos::add);

                        fToolChainInfoFactorySet.add(factory);
                    } catch (CoreException e) {
                        MCULoggerPlugin.logException(
                                "com.st.stm32cube.ide.mcu.toolchain", e); //$NON-NLS-1$
                    }
                }
            }
        }
    }

    /**
     * Load registered UI provider, implying look-and-feel of the toolchain preference page.
     * Only one is expected, however, take the last found one.
     */
    private void loadUiProviders() {
        IExtensionRegistry reg = Platform.getExtensionRegistry();
        IExtensionPoint ep =
                reg.getExtensionPoint(UI_PROVIDER_EXT_POINT_ID);
        if (ep == null) {
            return;
        }

        IExtension[] exts = ep.getExtensions();
        for (int extIndex = 0; extIndex < exts.length; extIndex++) {
            IConfigurationElement[] elems = exts[extIndex]
                    .getConfigurationElements();
            for (IConfigurationElement elem : elems) {
                if (elem.getName().equals(UI_PROVIDER_ELEMENT)) {
                    try {
                        // Every matching element overwrites the provider, so the last one that
                        // loads wins; one that fails to load keeps the previous provider, and if
                        // none exist the plain UiProvider created at field initialisation stays.
                        fUiProvider = (UiProvider)elem.createExecutableExtension(
                                UI_PROVIDER_CLASS_ATTR);
                    } catch (CoreException e) {
                        MCULoggerPlugin.logException(
                                "com.st.stm32cube.ide.mcu.toolchain", e); //$NON-NLS-1$
                    }
                }
            }
        }
    }

    /**
     * Set the configured default toolchain. This toolchain is kept workspace wide.
     * Called to update preference store.
     *
     * @param tcInfo
     *            toolchain info, or null to reset to the default bundled toolchain
     * @return true when operation succeeded
     */
    public boolean setWorkspaceConfiguredToolChainId(IToolChainInfo tcInfo) {
        Preferences root = InstanceScope.INSTANCE.getNode(
                "com.st.stm32cube.ide.mcu.toolchain"); //$NON-NLS-1$
        // Without the preference node nothing is stored and the wrapper is left unchanged.
        if (root == null) {
            return false;
        }

        String id;
        // Null stores an empty string, which getWorkspaceConfiguredToolChain reads as an explicit
        // reset: it returns empty without consulting the fallback preference node. The wrapper
        // then falls back to the bundled default.
        if (tcInfo == null) {
            tcInfo = getDefaultBundledToolChain();
            id = EMPTY_STRING;
        } else {
            id = tcInfo.getFullQualifiedId();
        }
        root.put(PREF_DEFAULT, id);
        // The wrapper is switched before the flush, so the new default is in effect in memory even
        // when writing to disk fails.
        WorkspaceConfiguredToolChainInfo.getInstance().wrap(tcInfo);

        try {
            root.flush();
        } catch (BackingStoreException e) {
            MCULoggerPlugin.logException("com.st.stm32cube.ide.mcu.toolchain", e, //$NON-NLS-1$
                    "Unable to flush new default to disk."); //$NON-NLS-1$
        }
        // The return value reports only that the preference node existed; a failed flush is logged
        // but still returns true.
        return true;
    }

    /**
     * Get the user related choice of default toolchain.
     *
     * @return the user related choice of default toolchain, or an empty optional if no
     *         value is set or the configured toolchain does not exist.
     */
    public Optional<IToolChainInfo> getWorkspaceConfiguredToolChain() {
        Preferences root = InstanceScope.INSTANCE.getNode(
                "com.st.stm32cube.ide.mcu.toolchain"); //$NON-NLS-1$

        if (root == null) {
            return Optional.empty();
        }
        IToolChainInfo tcInfo = null;

        // The key has three states: absent (null) means check the fallback node, empty means reset
        // to no choice, and anything else is a qualified ID to look up.
        String id = root.get(PREF_DEFAULT, null);
        if (id != null) {
            if (id.isEmpty()) {
                return Optional.empty();
            }
            // For example, a stored ID whose local toolchain was removed finds no match, gets a
            // warning logged and returns empty, so the caller falls back to the bundled default.
            tcInfo = getToolChains().stream().filter(
                    info -> id.equals(info.getFullQualifiedId())).findAny().orElse(null);
            if (tcInfo != null) {
                return Optional.of(tcInfo);
            }
            MCULoggerPlugin.logWarningMessage("com.st.stm32cube.ide.mcu.toolchain", //$NON-NLS-1$
                    String.format(
                            "Defined toolchain does not exist: %s", //$NON-NLS-1$
                            id));
            return Optional.empty();
        }

        // If not toolchain configured, take a look at the toolchain preference page...
        root = InstanceScope.INSTANCE.getNode("com.st.stm32cube.common.preferences"); //$NON-NLS-1$
        if (root == null) {
            return Optional.empty();
        }

        //@formatter:off
        String type =
                root.get("user_defined_default_toolchain_type", EMPTY_STRING); //$NON-NLS-1$
        String version =
                root.get("user_defined_default_toolchain_version", EMPTY_STRING); //$NON-NLS-1$
        //@formatter:on

        if (!type.isEmpty() || !version.isEmpty()) {
            tcInfo = getToolChains().stream().filter(
                    info -> type.equals(info.getId()) && version.equals(info.getVersion()))
                    .findAny().orElse(null);
            if (tcInfo != null) {
                return Optional.of(tcInfo);
            }
            MCULoggerPlugin.logWarningMessage("com.st.stm32cube.ide.mcu.toolchain", //$NON-NLS-1$
                    String.format(
                            "Defined toolchain does not exist: %s.%s", //$NON-NLS-1$
                            type, version));
            return Optional.empty();
        }

        return Optional.empty();
    }

    /**
     * Load local toolchains from properties.
     */
    private void loadLocalToolChains() {
        Preferences root = InstanceScope.INSTANCE.getNode(
                "com.st.stm32cube.ide.mcu.toolchain"); //$NON-NLS-1$
        if (root == null) {
            return;
        }

        // A missing format key counts as version 1; any other stored value loads no local entries
        // at all and logs nothing.
        int format = root.getInt(PREF_LOCALFORMAT, 1);
        try {
            switch (format) {
            //@formatter:off
            case 1: {
                Preferences local = root.node(PREF_LOCAL);
                if (local != null) {
                    for (String number : local.childrenNames()) {
                        Preferences instance = local.node(number);
                        if (instance == null) {
                            continue;
                        }

                        String name = instance.get(PREF_LOCAL_NAME, EMPTY_STRING);
                        String prefix = instance.get(PREF_LOCAL_PREFIX, EMPTY_STRING);
                        String location = instance.get(PREF_LOCAL_LOCATION, EMPTY_STRING);

                        // An incomplete entry, for example one with an empty prefix, is logged and
                        // skipped. It stays in the preferences only until the next persist, which
                        // rewrites the subtree from the loaded set and so drops it.
                        if (name.isEmpty() || prefix.isEmpty() || location.isEmpty()) {
                            MCULoggerPlugin.logErrorMessage("com.st.stm32cube.ide.mcu.toolchain", //$NON-NLS-1$
                                    String.format("Invalid local toolchain entry for %s: %s", //$NON-NLS-1$
                                            number, Arrays.asList(name, prefix, location)));
                        } else {
                            // Null means no registered factory accepted this name, prefix and
                            // location.
                            IToolChainInfo tcInfo = createLocalToolChain(
                                    name, prefix, location);
                            if (tcInfo != null) {
                                fToolChainInfos.add(tcInfo);
                            } else {
                                MCULoggerPlugin.logErrorMessage("com.st.stm32cube.ide.mcu.toolchain", //$NON-NLS-1$
                                        "Unable to create local toolchain entry for " //$NON-NLS-1$
                                        + number);
                            }
                        }
                    }
                }
                break;
            }
            //@formatter:on
            default:
                break;
            }
        } catch (BackingStoreException e) {
            MCULoggerPlugin.logException("com.st.stm32cube.ide.mcu.toolchain", e, //$NON-NLS-1$
                    "Unable to read local toolchains format " + format);  //$NON-NLS-1$
        }
    }

    /**
     * Write the current set of local toolchains to disk. This should be called when a
     * local toolchain has been added, updated or removed.
     */
    private void persistLocalToolChains() {
        Preferences root = InstanceScope.INSTANCE.getNode(
                "com.st.stm32cube.ide.mcu.toolchain"); //$NON-NLS-1$
        if (root == null) {
            return;
        }

        // Writing format 1 keeps loadLocalToolChains reading these entries through its case 1
        // branch.
        root.putInt(PREF_LOCALFORMAT, 1);

        // Remove existing node set first.
        try {
            // Removing the old subtree first stops stale indices from surviving. With three saved
            // entries and one removed, node "2" would otherwise remain and be loaded again on the
            // next start.
            if (root.nodeExists(PREF_LOCAL)) {
                root.node(PREF_LOCAL).removeNode();
            }
        } catch (BackingStoreException e) {
            MCULoggerPlugin.logException("com.st.stm32cube.ide.mcu.toolchain", //$NON-NLS-1$
                    e, "Unable to remove existing nodes."); //$NON-NLS-1$
        }

        // Create new node set and add all local toolchain info entries.
        Preferences localRootNode = root.node(PREF_LOCAL);

        // Indices follow HashSet iteration order, so an entry's index can change between writes;
        // only which entries are present matters.
        IToolChainInfo[] localToolChainInfos = fToolChainInfos.stream()
                .filter(IToolChainInfo::isLocal)
                .toArray(IToolChainInfo[]::new);

        for (int i = 0; i < localToolChainInfos.length; i++) {
            Preferences localNode = localRootNode.node(
                    Integer.toString(i));

            IToolChainInfo tcInfo = localToolChainInfos[i];
            if (localNode != null) {
                localNode.put(PREF_LOCAL_NAME, tcInfo.getName());
                localNode.put(PREF_LOCAL_PREFIX, tcInfo.getPrefix());
                localNode.put(PREF_LOCAL_LOCATION, tcInfo.getLocation());
            }
        }

        try {
            root.flush();
        } catch (BackingStoreException e) {
            MCULoggerPlugin.logException("com.st.stm32cube.ide.mcu.toolchain", //$NON-NLS-1$
                    e, "Unable to flush new local toolchains to disk."); //$NON-NLS-1$
        }
    }

    /**
     * Create a new local toolchain with given name, prefix and location. The factories are
     * asked if they are able to create/manage this combination. If this fails, this method
     * returns null.
     *
     * @param name
     *            toolchain name
     * @param prefix
     *            toolchain prefix
     * @param location
     *            toolchain location (directory)
     * @return new toolchain info instance or null
     */
    private IToolChainInfo createLocalToolChain(String name, String prefix, String location) {
        // The factory set is a HashSet, so if several factories would accept the same input, which
        // one creates the entry is not fixed; the first non-empty result is returned.
        for (IToolChainInfoFactory factory : fToolChainInfoFactorySet) {
            IToolChainInfo tcInfo = factory
                    .createLocalInfo(name, prefix, location).orElse(null);
            if (tcInfo != null) {
                return tcInfo;
            }
        }
        return null;
    }

    /**
     * Add new local toolchain info from given parameters. Adds a new info entry to the
     * collection of toolchains.
     *
     * @param name
     *            name of the new local toolchain
     * @param prefix
     *            prefix of the new local toolchain
     * @param location
     *            location (base directory) of the new local toolchain
     * @return tool info entry
     */
    public IToolChainInfo addLocalToolChain(String name, String prefix, String location) {
        IToolChainInfo tcInfo = createLocalToolChain(name, prefix, location);
        if (tcInfo == null) {
            MCULoggerPlugin.logErrorMessage(
                    "com.st.stm32cube.ide.mcu.toolchain", //$NON-NLS-1$
                    "Unable to create toolchain " + name); //$NON-NLS-1$
            return null;
        }

        // If an equal info is already in the set it is not replaced, but the list is still written
        // back.
        fToolChainInfos.add(tcInfo);
        persistLocalToolChains();

        return tcInfo;
    }

    /**
     * Update the given local toolchain with the given prefix and location.
     *
     * @param tcInfo
     *            toolchain info to be updated
     * @param prefix
     *            prefix of local toolchain
     * @param location
     *            location of local toolchain
     * @return updated info object or null if not updatable
     */
    public IToolChainInfo updateLocalToolChain(IToolChainInfo tcInfo, String prefix,
            String location) {
        // Only null is rejected; the info is not checked to be local or to be a member of the set
        // before it is changed and persisted.
        if (tcInfo == null) {
            MCULoggerPlugin.logErrorMessage(
                    "com.st.stm32cube.ide.mcu.toolchain", //$NON-NLS-1$
                    "Unable to update toolchain"); //$NON-NLS-1$
            return null;
        }

        // The info is changed in place, so the set entry and a wrapper holding this same instance
        // both see the new prefix and location.
        tcInfo.setPrefix(prefix);
        tcInfo.setLocation(location);

        persistLocalToolChains();

        return tcInfo;
    }

    /**
     * Remove the given local toolchain info from the collection of available toolchains.
     * If it was the workspace configured toolchain, the default bundled toolchain is used
     * instead.
     *
     * @param tcInfo
     *            tool info entry
     */
    public void removeLocalToolChain(IToolChainInfo tcInfo) {
        // The list is written back even when tcInfo was not in the set, which rewrites the same
        // content.
        fToolChainInfos.remove(tcInfo);
        persistLocalToolChains();

        // The identity check switches the wrapper back to the cached bundled default. The stored
        // preference ID is left as it was, so on the next start the lookup of the removed ID logs
        // a warning and returns empty.
        if (WorkspaceConfiguredToolChainInfo.getInstance().getWrappedInfo() == tcInfo) {
            WorkspaceConfiguredToolChainInfo.getInstance().wrap(
                    fDefaultBundledToolChain);
        }
    }
}
