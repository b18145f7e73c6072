/*
 * Stand-in for the maker's GNU Arm toolchain factory. Its static toolchain is the bundled one,
 * located in this bundle; a local toolchain is accepted where its location holds the prefixed gcc.
 */
package com.st.stm32cube.ide.mcu.gnuarm;

import com.st.stm32cube.ide.mcu.toolchain.IToolChainInfo;
import com.st.stm32cube.ide.mcu.toolchain.IToolChainInfoFactory;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Optional;

import org.eclipse.core.runtime.FileLocator;
import org.osgi.framework.FrameworkUtil;

public class GnuArmToolChainFactory implements IToolChainInfoFactory {
	public static final String TYPE = "com.st.stm32cube.ide.mcu.gnu.managedbuild.option.toolchain.value.gnu-arm"; //$NON-NLS-1$
	public static final String BASE_ID = "com.st.stm32cube.ide.mcu.gnu.managedbuild"; //$NON-NLS-1$
	public static final String VERSION = "13.3.1"; //$NON-NLS-1$
	public static final String PREFIX = "arm-none-eabi-"; //$NON-NLS-1$

	@Override
	public Optional<IToolChainInfo> createStaticInfo() {
		File bundle = FileLocator.getBundleFileLocation(FrameworkUtil.getBundle(getClass())).orElseThrow();
		String location = new File(bundle, "tools/bin").getPath(); //$NON-NLS-1$
		return Optional.of(ToolChainInfo.create(TYPE, BASE_ID, VERSION, "GNU Arm toolchain " + VERSION, //$NON-NLS-1$
				PREFIX, location, false, true));
	}

	/** The registry passes a local toolchain's name, prefix and location. */
	@Override
	public Optional<IToolChainInfo> createLocalInfo(String name, String prefix, String location) {
		if (!Files.isRegularFile(Paths.get(location, prefix + "gcc"))) { //$NON-NLS-1$
			return Optional.empty();
		}
		return Optional.of(ToolChainInfo.create(TYPE, BASE_ID, "", name, prefix, location, true, false)); //$NON-NLS-1$
	}
}
