/*
 * Stand-in for the maker's logger plug-in: hands each message on to the Eclipse log.
 */
package com.st.stm32cube.common.logger;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class MCULoggerPlugin {
	public static void logException(String pluginId, Throwable e) {
		log(IStatus.ERROR, pluginId, e.toString(), e);
	}

	public static void logException(String pluginId, Throwable e, String message) {
		log(IStatus.ERROR, pluginId, message, e);
	}

	public static void logErrorMessage(String pluginId, String message) {
		log(IStatus.ERROR, pluginId, message, null);
	}

	public static void logWarningMessage(String pluginId, String message) {
		log(IStatus.WARNING, pluginId, message, null);
	}

	public static void logInfoMessage(String pluginId, String message) {
		log(IStatus.INFO, pluginId, message, null);
	}

	private static void log(int severity, String pluginId, String message, Throwable e) {
		ILog.of(MCULoggerPlugin.class).log(new Status(severity, pluginId, message, e));
	}
}
