/*
 * Full qualified IDs the tests compare against, each the GNU Arm factory TYPE, a dot and a
 * version, and a way to fake an installed local toolchain; OLDER takes TestFactory's version, and
 * the tests expect no toolchain for MISSING.
 */
package com.st.stm32cube.ide.mcu.toolchain.tests;

import com.st.stm32cube.ide.mcu.gnuarm.GnuArmToolChainFactory;
import com.st.stm32cube.ide.mcu.toolchain.IToolChainConstants;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.eclipse.core.runtime.Platform;

final class Fixtures {
	static final String BUNDLED = GnuArmToolChainFactory.TYPE + "." + GnuArmToolChainFactory.VERSION;
	static final String OLDER = GnuArmToolChainFactory.TYPE + "." + TestFactory.VERSION;
	static final String WORKSPACE = IToolChainConstants.BUILD_OPTION_WORKSPACE_ID_VAL;
	static final String MISSING = GnuArmToolChainFactory.TYPE + ".0.0.1";

	/** @return a folder of the workspace holding the prefixed gcc, where a local toolchain is installed */
	static String installed(String folder, String prefix) throws IOException {
		// The folder sits in the runtime's workspace, so each test writes into its own temporary
		// folder; for example, installed("moved", "arm-none-elf-") writes an empty
		// moved/arm-none-elf-gcc there and returns the folder, and a repeated call returns the
		// same path.
		Path location = Files.createDirectories(Paths.get(Platform.getInstanceLocation().getURL().getPath(), folder));
		Files.write(location.resolve(prefix + "gcc"), new byte[0]);
		return location.toString();
	}
}
