package com.st.stm32cube.ide.mcu.toolchain.tests;

import com.st.stm32cube.ide.mcu.toolchain.example.Example;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Map;

import org.eclipse.core.runtime.adaptor.EclipseStarter;
import org.junit.jupiter.api.extension.ExtensionContext;
import org.junit.jupiter.api.extension.InvocationInterceptor;
import org.junit.jupiter.api.extension.ReflectiveInvocationContext;
import org.osgi.framework.BundleContext;

/**
 * Runs each test method in a fresh Eclipse runtime on a new workspace, with the plug-in, the
 * stand-ins, this test bundle and its contributions installed: the test class is loaded again from
 * the test bundle and the method called on a new instance. A method of the same name followed by
 * AfterRestart, where the class has one, then runs in a new runtime on the same workspace.
 */
public class InEclipse implements InvocationInterceptor {
	@Override
	public void interceptTestMethod(Invocation<Void> invocation, ReflectiveInvocationContext<Method> context,
			ExtensionContext extensionContext) throws Throwable {
		invocation.skip();
		Path workspace = Files.createTempDirectory(Files.createDirectories(Paths.get("target")), "workspace");
		String name = context.getExecutable().getName();
		run(context.getTargetClass().getName(), name, workspace);
		if (Arrays.stream(context.getTargetClass().getDeclaredMethods())
				.anyMatch(method -> method.getName().equals(name + "AfterRestart"))) {
			run(context.getTargetClass().getName(), name + "AfterRestart", workspace);
		}
	}

	private static void run(String className, String methodName, Path workspace) throws Throwable {
		BundleContext context = Example.start(workspace,
				name -> !name.matches("junit-.*|org\\.opentest4j|org\\.apiguardian\\.api"),
				Map.of("org.osgi.framework.system.packages.extra",
						"org.junit.jupiter.api,org.junit.jupiter.api.function,org.opentest4j"));
		try {
			Class<?> inside = Example.bundle(context, "com.st.stm32cube.ide.mcu.toolchain.tests").loadClass(className);
			Constructor<?> constructor = inside.getDeclaredConstructor();
			constructor.setAccessible(true);
			Method method = inside.getDeclaredMethod(methodName);
			method.setAccessible(true);
			method.invoke(constructor.newInstance());
		} catch (InvocationTargetException e) {
			throw e.getCause();
		} finally {
			EclipseStarter.shutdown();
		}
	}
}
