package com.st.stm32cube.ide.mcu.toolchain;

/**
 * Interface holding constants related to toolchain used in the project
 *
 */
public interface IToolChainConstants
{
	/**
	 * Legacy option for storing toolchain type
	 *
	 * @deprecated the option exists for back compatibility
	 */
	@Deprecated
	String BUILD_OPTION_TOOLCHAIN_TYPE = "com.st.stm32cube.ide.mcu.option.internal.toolchain.type";

	/**
	 * Legacy option for storing toolchain version
	 *
	 * @deprecated the option exists for back compatibility
	 */
	@Deprecated
	String BUILD_OPTION_TOOLCHAIN_VERSION = "com.st.stm32cube.ide.mcu.option.internal.toolchain.version";

	/**
	 * Legacy option for storing default status
	 *
	 * @deprecated the option exists for back compatibility
	 */
	@Deprecated
	String BUILD_OPTION_TOOLCHAIN_DEFAULT = "com.st.stm32cube.ide.mcu.option.internal.toolchain.default";

	/**
	 * Toolchain type and version ID string.
	 */
	String BUILD_OPTION_TOOLCHAIN_ID = "com.st.stm32cube.ide.mcu.gnu.managedbuild.option.toolchain";

	/**
	 * Workspace toolchain type (1st part of type and version ID string for enumerator value)
	 */
	String BUILD_OPTION_WORKSPACE_ID_VAL = "com.st.stm32cube.ide.mcu.gnu.managedbuild.option.toolchain.value.workspace";

	/**
	 * Toolchain P2 property
	 */
	String P2_PROP_STM32CUBEIDE_TOOLCHAIN_KEY = "stm32cubeide_toolchain_v2";
	String P2_PROP_STM32CUBEIDE_TOOLCHAIN_VAL = "true";

	/**
	 * Toolchain type
	 */
	String P2_PROP_STM32CUBEIDE_TOOLCHAIN_TYPE_KEY = "stm32cubeide_toolchain_type_v2";

	/**
	 * Toolchain version
	 */
	String P2_PROP_STM32CUBEIDE_TOOLCHAIN_VERSION_KEY = "stm32cubeide_toolchain_version_v2";

	/**
	 * Toolchain ID
	 */
	String P2_PROP_STM32CUBEIDE_TOOLCHAIN_ID_KEY = "stm32cubeide_toolchain_id_v2";

	/**
	 * Toolchain name
	 */
	String P2_PROP_STM32CUBEIDE_TOOLCHAIN_NAME_KEY = "stm32cubeide_toolchain_name_v2";
}
