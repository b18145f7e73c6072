/*
 * Plays the IDE's part, as the IDE that loads the plug-in would: starts the Eclipse runtime on a
 * workspace with the plug-in, the stand-ins and the toolchain contribution installed, and inside it
 * lists the toolchains, adds a local one when asked, resolves the toolchains of two build
 * configurations of the project "example" and marks the invalid one, printing each result.
 */
package com.st.stm32cube.ide.mcu.toolchain.example;

import com.st.stm32cube.ide.mcu.toolchain.IToolChainConstants;
import com.st.stm32cube.ide.mcu.toolchain.IToolChainInfo;
import com.st.stm32cube.ide.mcu.toolchain.ToolChainHelper;
import com.st.stm32cube.ide.mcu.toolchain.markers.InvalidToolchainMarker;
import com.st.stm32cube.ide.mcu.toolchain.registry.ToolChainRegistry;
import com.st.stm32cube.ide.mcu.toolchain.registry.WorkspaceConfiguredToolChainInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

import org.eclipse.cdt.core.ProblemMarkerInfo;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.cdt.managedbuilder.internal.core.Configuration;
import org.eclipse.cdt.managedbuilder.internal.core.ManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.internal.core.Option;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.adaptor.EclipseStarter;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

public class Example {
	public static final String BUNDLE = "com.st.stm32cube.ide.mcu.toolchain.example"; //$NON-NLS-1$
	private static final String MISSING_TOOLCHAIN =
			"com.st.stm32cube.ide.mcu.gnu.managedbuild.option.toolchain.value.missing.1.0.0"; //$NON-NLS-1$

	/** The toolchain integration's configuration, which defines the toolchain option. */
	public static final Configuration EXTENSION =
			new Configuration(null, "com.st.stm32cube.ide.mcu.gnu.managedbuild.config.exe", "Exe", null); //$NON-NLS-1$ //$NON-NLS-2$
	public static final Option TOOLCHAIN_OPTION = EXTENSION.getToolChain()
			.createOption(null, IToolChainConstants.BUILD_OPTION_TOOLCHAIN_ID, ""); //$NON-NLS-1$

	public static void main(String[] args) throws Throwable {
		if (args.length != 1 && args.length != 4) {
			System.err.println("usage: Example WORKSPACE [NAME PREFIX LOCATION]"); //$NON-NLS-1$
			System.exit(2);
		}
		BundleContext context = start(Paths.get(args[0]), name -> true, Map.of());
		try {
			bundle(context, BUNDLE).loadClass(Example.class.getName()).getMethod("run", String[].class) //$NON-NLS-1$
					.invoke(null, (Object) args);
		} catch (InvocationTargetException e) {
			throw e.getCause();
		} finally {
			EclipseStarter.shutdown();
		}
	}

	/**
	 * Starts the Eclipse runtime on the workspace, with the bundles of the class path installed
	 * whose symbolic names pass the filter.
	 */
	public static BundleContext start(Path workspace, Predicate<String> filter, Map<String, String> properties)
			throws Exception {
		List<String> bundles = new ArrayList<>();
		for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) { //$NON-NLS-1$
			String name = symbolicName(new File(entry));
			if (name != null && !name.equals("org.eclipse.osgi") && filter.test(name)) { //$NON-NLS-1$
				String start = name.equals("org.apache.felix.scr") ? "@1:start" //$NON-NLS-1$ //$NON-NLS-2$
						: name.equals("org.eclipse.equinox.common") ? "@2:start" //$NON-NLS-1$ //$NON-NLS-2$
						: name.equals("org.eclipse.core.runtime") ? "@start" : ""; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				bundles.add("reference:" + new File(entry).getAbsoluteFile().toURI() + start); //$NON-NLS-1$
			}
		}
		Path area = workspace.resolve(".metadata/.runtime"); //$NON-NLS-1$
		Map<String, String> config = new HashMap<>(properties);
		config.put("osgi.bundles", String.join(",", bundles)); //$NON-NLS-1$ //$NON-NLS-2$
		config.put("osgi.install.area", area.toUri().toString()); //$NON-NLS-1$
		config.put("osgi.configuration.area", area.toUri().toString()); //$NON-NLS-1$
		config.put("osgi.instance.area", workspace.toUri().toString()); //$NON-NLS-1$
		config.put("osgi.clean", "true"); //$NON-NLS-1$ //$NON-NLS-2$
		config.put("eclipse.ignoreApp", "true"); //$NON-NLS-1$ //$NON-NLS-2$
		config.put("osgi.noShutdown", "true"); //$NON-NLS-1$ //$NON-NLS-2$
		config.put("osgi.bundles.defaultStartLevel", "4"); //$NON-NLS-1$ //$NON-NLS-2$
		// Each start takes only these properties, so that a later start may use another workspace.
		System.setProperty("osgi.framework.useSystemProperties", "false"); //$NON-NLS-1$ //$NON-NLS-2$
		EclipseStarter.setInitialProperties(config);
		return EclipseStarter.startup(new String[0], null);
	}

	private static String symbolicName(File entry) throws IOException {
		Manifest manifest = null;
		File folderManifest = new File(entry, "META-INF/MANIFEST.MF"); //$NON-NLS-1$
		if (entry.isFile()) {
			try (JarFile jar = new JarFile(entry)) {
				manifest = jar.getManifest();
			}
		} else if (folderManifest.isFile()) {
			try (InputStream in = new FileInputStream(folderManifest)) {
				manifest = new Manifest(in);
			}
		}
		String name = manifest != null ? manifest.getMainAttributes().getValue("Bundle-SymbolicName") : null; //$NON-NLS-1$
		return name != null ? name.split(";")[0].trim() : null; //$NON-NLS-1$
	}

	public static Bundle bundle(BundleContext context, String symbolicName) {
		for (Bundle bundle : context.getBundles()) {
			if (bundle.getSymbolicName().equals(symbolicName)) {
				return bundle;
			}
		}
		throw new IllegalStateException(symbolicName + " is not installed"); //$NON-NLS-1$
	}

	/** Runs inside the Eclipse runtime. */
	public static void run(String[] args) throws Exception {
		ToolChainRegistry registry = ToolChainRegistry.getInstance();
		if (args.length == 4) {
			IToolChainInfo local = registry.addLocalToolChain(args[1], args[2], args[3]);
			if (local == null) {
				System.out.println("No toolchain factory accepts " + String.join(" ", args[1], args[2], args[3])); //$NON-NLS-1$ //$NON-NLS-2$
			} else {
				registry.setWorkspaceConfiguredToolChainId(local);
				System.out.println("Added local toolchain " + local.getName() + " as workspace default"); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		System.out.println("Toolchains (name | full qualified ID | prefix | location):"); //$NON-NLS-1$
		registry.getToolChains().stream().sorted(Comparator.comparing(IToolChainInfo::getFullQualifiedId))
				.forEach(info -> System.out.println(String.join(" | ", info.getName(), info.getFullQualifiedId(), //$NON-NLS-1$
						info.getPrefix(), info.getLocation())));
		System.out.println("Workspace default stands for " //$NON-NLS-1$
				+ WorkspaceConfiguredToolChainInfo.getInstance().getWrappedInfo().getFullQualifiedId());

		IProject project = openProject("example"); //$NON-NLS-1$
		ManagedBuildInfo info = ManagedBuildManager.createBuildInfo(project);
		configuration(info, "Workspace", IToolChainConstants.BUILD_OPTION_WORKSPACE_ID_VAL); //$NON-NLS-1$
		configuration(info, "Missing", MISSING_TOOLCHAIN); //$NON-NLS-1$
		for (IConfiguration configuration : info.getConfigurations()) {
			System.out.println("Configuration " + configuration.getName() + ": toolchain " //$NON-NLS-1$ //$NON-NLS-2$
					+ ToolChainHelper.getToolChainInfo(configuration).getName() + ", gcc " //$NON-NLS-1$
					+ ToolChainHelper.getPrefixedCommandWithPath(configuration, "gcc")); //$NON-NLS-1$
		}

		System.out.println("validateAllProjects: " + ToolChainHelper.validateAllProjects(true, false)); //$NON-NLS-1$
		project.deleteMarkers(InvalidToolchainMarker.MARKER_ID, false, IResource.DEPTH_ZERO);
		for (IConfiguration configuration : info.getConfigurations()) {
			if (!ToolChainHelper.isValidToolchain(configuration)) {
				createMarker(new InvalidToolchainMarker(project, configuration));
			}
		}
		for (IMarker marker : project.findMarkers(InvalidToolchainMarker.MARKER_ID, false, IResource.DEPTH_ZERO)) {
			System.out.println("Marker: " + marker.getAttribute(IMarker.MESSAGE, "")); //$NON-NLS-1$ //$NON-NLS-2$
		}
		ResourcesPlugin.getWorkspace().save(true, null);
	}

	public static IProject openProject(String name) throws CoreException {
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(name);
		if (!project.exists()) {
			project.create(null);
		}
		project.open(null);
		return project;
	}

	/** @return a configuration of the project whose toolchain option holds the given toolchain ID */
	public static Configuration configuration(ManagedBuildInfo info, String name, String toolChainId) {
		Configuration configuration = new Configuration(info, EXTENSION.getId() + "." + name, name, EXTENSION); //$NON-NLS-1$
		configuration.getToolChain().createOption(TOOLCHAIN_OPTION, configuration.getId() + ".option", toolChainId); //$NON-NLS-1$
		return configuration;
	}

	/** Turns the marker info into a marker of its type, with its attributes, on its resource. */
	public static IMarker createMarker(ProblemMarkerInfo info) throws CoreException {
		Map<String, Object> attributes = new HashMap<>(info.getAttributes());
		attributes.put(IMarker.MESSAGE, info.description);
		return info.file.createMarker(info.getType(), attributes);
	}
}
