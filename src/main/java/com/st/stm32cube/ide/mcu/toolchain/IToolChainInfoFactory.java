package com.st.stm32cube.ide.mcu.toolchain;

import java.util.Optional;

/**
 * Interface for toolchain factory implementation.
 * Locally installed toolchains are created through the
 * {@link #createLocalInfo(String, String, String)} method.
 */
public interface IToolChainInfoFactory
{
	/**
	 * Creates static toolchain information (not dynamically installed locally)
	 *
	 * @return toolchain entry in archive
	 */
	Optional<IToolChainInfo> createStaticInfo();

	/**
	 * Creates local toolchain information (dynamically installed locally)
	 *
	 * @param id       toolchain ID
	 * @param version  toolchain version
	 * @param location installed base path
	 * @return toolchain entry in archive
	 */
	Optional<IToolChainInfo> createLocalInfo(String id, String version, String location);
}
