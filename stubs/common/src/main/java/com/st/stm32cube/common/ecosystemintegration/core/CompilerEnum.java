/*
 * Stand-in for the maker's compiler type: the compiler a toolchain builds with.
 */
package com.st.stm32cube.common.ecosystemintegration.core;

public enum CompilerEnum {
	GCC
}
