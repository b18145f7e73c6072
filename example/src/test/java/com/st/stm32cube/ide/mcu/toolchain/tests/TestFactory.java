package com.st.stm32cube.ide.mcu.toolchain.tests;

import static com.st.stm32cube.ide.mcu.gnuarm.GnuArmToolChainFactory.BASE_ID;
import static com.st.stm32cube.ide.mcu.gnuarm.GnuArmToolChainFactory.PREFIX;
import static com.st.stm32cube.ide.mcu.gnuarm.GnuArmToolChainFactory.TYPE;

import com.st.stm32cube.ide.mcu.gnuarm.ToolChainInfo;
import com.st.stm32cube.ide.mcu.toolchain.IToolChainInfo;
import com.st.stm32cube.ide.mcu.toolchain.IToolChainInfoFactory;

import java.util.Optional;

/**
 * A second contributed factory: its static toolchain is an older default GNU Arm toolchain, and it
 * accepts local toolchains of the prefix "test-", which claim to be the newest defaults.
 */
public class TestFactory implements IToolChainInfoFactory {
	static final String VERSION = "12.3.1";

	@Override
	public Optional<IToolChainInfo> createStaticInfo() {
		return Optional.of(ToolChainInfo.create(TYPE, BASE_ID, VERSION, "GNU Arm toolchain " + VERSION, PREFIX,
				"/opt/gnu-arm-12/bin", false, true));
	}

	@Override
	public Optional<IToolChainInfo> createLocalInfo(String name, String prefix, String location) {
		return prefix.equals("test-")
				? Optional.of(ToolChainInfo.create(TYPE, BASE_ID, "99.0.0", name, prefix, location, true, true))
				: Optional.empty();
	}
}
