package com.st.stm32cube.ide.mcu.toolchain;

import com.st.stm32cube.common.ecosystemintegration.core.CompilerEnum;

import java.util.Map;
import java.util.function.Supplier;

/**
 * Interface for toolchain entry information archive.
 * It is used for storing and retrieving toolchain-specific data.
 *
 */
public interface IToolChainInfo extends Comparable<IToolChainInfo>
{
	/******************************************************************************************
	 * General methods
	 ******************************************************************************************/

	/**
	 * Get toolchain ID (generic)
	 *
	 * @return toolchain ID
	 */
	String getId();

	/**
	 * Get toolchain ID prefixed by prefix (generic)
	 *
	 * @return toolchain ID
	 */
	String getBaseId();

	/**
	 * Get toolchain version
	 *
	 * @return toolchain version
	 */
	String getVersion();

	/**
	 * Get fully specified toolchain ID
	 *
	 * @return full toolchain ID
	 * @note this method is used for extracting full toolchain ID for static toolchains only. It is never used for locally installed toolchain.
	 */
	String getFullQualifiedId();

	/**
	 * Get string prefix used for building toolchain ID
	 *
	 * @return prefix used for building toolchain ID
	 * @note this method is used for static toolchains only. It is never used for locally installed toolchain.
	 */
	String getPrefix();

	/**
	 * Set string prefix used for building toolchain ID
	 *
	 * @param prefix prefix used for building toolchain ID
	 * @note this method is used for static toolchains only. It is never used for locally installed toolchain.
	 */
	void setPrefix(String prefix) throws UnsupportedOperationException;

	/**
	 * Get base path for local(installed) toolchain
	 *
	 * @return base path for local(installed) toolchain
	 * @note this method is used for installed (local) toolchain only. It is never used for static toolchains.
	 */
	String getLocation();

	/**
	 * Set base path for local(installed) toolchain
	 *
	 * @param location base path for local(installed) toolchain
	 * @note this method is used for installed (local) toolchain only. It is never used for static toolchains.
	 */
	void setLocation(String location) throws UnsupportedOperationException;

	/**
	 * Check if the toolchain was locally installed
	 *
	 * @return true if toolchain was locally installed
	 */
	boolean isLocal();

	/**
	 * Get CPP Compiler tune ID
	 *
	 * @return CPP Compiler tune ID
	 */
	String getToolCppCompilerMtuneId();

	/**
	 * Get CPP Compiler mstrict ID
	 *
	 * @return CPP Compiler mstrict ID
	 */
	String getToolCppCompilerMstrictId();

	/**
	 * Get CPP Compiler fshort ID
	 *
	 * @return CPP Compiler fshort ID
	 */
	String getToolCppCompilerFshortId();

	/**
	 * Get C Compiler tune ID
	 *
	 * @return C Compiler tune ID
	 */
	String getToolCCompilerMtuneId();

	/**
	 * Get C Compiler mstrict ID
	 *
	 * @return C Compiler mstrict ID
	 */
	String getToolCCompilerMstrictId();

	/**
	 * Get C Compiler fshort ID
	 *
	 * @return C Compiler fshort ID
	 */
	String getToolCCompilerFshortId();

	/**
	 * Get CPP Linker tune ID
	 * 
	 * @return CPP Linker tune ID
	 */
	String getToolCppLinkerMtuneId();

	/**
	 * Get Cpp Linker mstrict ID
	 *
	 * @return Cpp Linker mstrict ID
	 */
	String getToolCppLinkerMstrictId();

	/**
	 * Get Cpp Linker fshort ID
	 *
	 * @return Cpp Linker fshort ID
	 */
	String getToolCppLinkerFshortId();

	/**
	 * Get C Linker tune ID
	 * 
	 * @return C Linker tune ID
	 */
	String getToolCLinkerMtuneId();

	/**
	 * Get C Linker mstrict ID
	 *
	 * @return C Linker mstrict ID
	 */
	String getToolCLinkerMstrictId();

	/**
	 * Get C Linker fshort ID
	 *
	 * @return C Linker fshort ID
	 */
	String getToolCLinkerFshortId();

	/**
	 * Get Assembler tune ID
	 * 
	 * @return Assembler tune ID
	 */
	String getToolAssemblerMtuneId();

	/**
	 * Get Assembler mstrict ID
	 *
	 * @return Assembler mstrict ID
	 */
	String getToolAssemblerMstrictId();

	/**
	 * Get Assembler fshort ID
	 *
	 * @return Assembler fshort ID
	 */
	String getToolAssemblerFshortId();

	/**
	 * Check if the toolchain is set as a default value
	 *
	 * @return true if toolchain is default
	 */
	boolean isDefault();

	/**
	 * Check if language Std is supported
	 *
	 * @param str language Std to be validated
	 * @return true if language is supported
	 */
	boolean isLanguageStdSupported(String str);

	/**
	 * Get recommended C Language Std used in this toolchain
	 *
	 * @return C Language Std used in this toolchain
	 */
	String getRecommendedCLanguageStd();

	/**
	 * Get recommended Cpp Std used in this toolchain
	 *
	 * @return Cpp Std used in this toolchain
	 */
	String getRecommendedCppLanguageStd();

	/******************************************************************************************
	 * Attributes - toolchain
	 ******************************************************************************************/

	/**
	 * Get toolchain name
	 *
	 * @return toolchain name
	 */
	String getName();

	/**
	 * Get toolchain type
	 *
	 * @return toolchain type
	 */
	String getTypeName();

	/**
	 * Get compiler associated with this toolchain
	 * 
	 * @return compiler associated with this toolchain
	 */
	CompilerEnum getCompiler();

	/**
	 * Get executable artifact extension (dot included)
	 *
	 * @return executable artifact extension
	 */
	String getBuildExecutableExtension();

	/**
	 * Get static library artifact extension (dot included)
	 *
	 * @return static library artifact extension
	 */
	String getBuildStaticLibExtension();

	/**
	 * Generic toolchain build executable suffix
	 *
	 * @return generic toolchain build executable suffix
	 */
	String getBuildExecutableId();

	/**
	 * Generic toolchain build library suffix
	 *
	 * @return generic toolchain build library suffix
	 */
	String getBuildStaticLibId();

	String getMcuToolchainBaseId();

	/**
	 * Get MCU specific executable toolchain extension id.
	 *
	 * @return MCU specific executable toolchain extension id.
	 */
	String getMcuToolchainExeId();

	/**
	 * Get MCU specific executable debug configuration extension id.
	 *
	 * @return MCU specific executable debug configuration extension id.
	 */
	String getMcuConfigExeDebugId();

	/**
	 * Get MCU specific executable release configuration extension id.
	 *
	 * @return MCU specific executable release configuration extension id.
	 */
	String getMcuConfigExeReleaseId();

	/**
	 * Get MCU specific library debug configuration extension id.
	 *
	 * @return MCU specific library debug configuration extension id.
	 */
	String getMcuConfigLibDebugId();

	/**
	 * Get MCU specific library release configuration extension id.
	 *
	 * @return MCU specific library release configuration extension id.
	 */
	String getMcuConfigLibReleaseId();

	/**
	 * Get MCU specific executable project extension id.
	 *
	 * @return MCU specific executable project extension id.
	 */
	String getMcuToolchainExeProjectId();

	/**
	 * Get MCU specific library project extension id.
	 *
	 * @return MCU specific library project extension id.
	 */
	String getMcuToolchainLibProjectId();

	/******************************************************************************************
	 * Build options - generic
	 ******************************************************************************************/
	String getBuildOptionInstructionSetId();

	String getBuildOptionInstructionSetValueArm();

	String getBuildOptionInstructionSetValueThumb2();

	String getBuildOptionFloatabiId();

	String getBuildOptionFloatabiValueSoft();

	String getBuildOptionFloatabiValueSoftfp();

	String getBuildOptionFloatabiValueHard();

	String getBuildOptionDefaultsId();

	/**
	 * Get Build Option ID for MCU
	 *
	 * @return Build Option ID for MCU
	 */
	String getBuildOptionMcuId();

	/**
	 * Get Build Option ID for Board
	 *
	 * @return Build Option ID for Board
	 */
	String getBuildOptionBoardId();

	/**
	 * Get Build Option ID for CPU
	 *
	 * @return Build Option ID for CPU
	 */
	String getBuildOptionCpuId();

	/**
	 * Get Build Option ID for Core
	 *
	 * @return Build Option ID for Core
	 */
	String getBuildOptionCoreId();

	/**
	 * Get Build Option ID for Runtime Library in C
	 *
	 * @return Build Option ID for Runtime Library in C
	 */
	String getBuildOptionRuntimeLibraryCId();

	/**
	 * Get Build Option ID for Runtime Library in C++
	 *
	 * @return Build Option ID for Runtime Library in C++
	 */
	String getBuildOptionRuntimeLibraryCppId();

	/**
	 * Get Build Option Value for Standard C Library
	 *
	 * @return Build Option Value for Standard C library
	 */
	String getBuildOptionRuntimeLibraryValueStandardC();

	/**
	 * Get Build Option Value for Nano C Library
	 *
	 * @return Build Option Value for Nano C library
	 */
	String getBuildOptionRuntimeLibraryValueNanoC();

	/**
	 * Get Build Option Value for Standard C Library and Standard C++ Library
	 *
	 * @return Build Option Value for Standard C Library and Standard C++ Library
	 */
	String getBuildOptionRuntimeLibraryValueStandardCStandardCpp();

	/**
	 * Get Build Option Value for Standard C Library and Nano C++ Library
	 *
	 * @return Build Option Value for Standard C Library and Nano C++ Library
	 */
	String getBuildOptionRuntimeLibraryValueStandardCNanoCpp();

	/**
	 * Get Build Option Value for Nano C Library and Standard C++ Library
	 *
	 * @return Build Option Value for Nano C Library and Standard C++ Library
	 */
	String getBuildOptionRuntimeLibraryValueNanoCStandardCpp();

	/**
	 * Get Build Option Value for Nano C Library and Nano C++ Library
	 *
	 * @return Build Option Value for Nano C Library and Nano C++ Library
	 */
	String getBuildOptionRuntimeLibraryValueNanoCNanoCpp();

	/**
	 * Get Build Option ID for TrustZone Enabling
	 *
	 * @return Build Option ID for TrustZone Enabling
	 */
	String getBuildOptionTrustzone();

	/**
	 * Get Build Option Value for TrustZone Enabling disabled
	 *
	 * @return Build Option Value disabled
	 */
	String getBuildOptionTrustzoneDisabled();

	/**
	 * Get Build Option Value for TrustZone Enabling secure
	 *
	 * @return Build Option Value secure
	 */
	String getBuildOptionTrustzoneSecure();

	/**
	 * Get Build Option Value for TrustZone Enabling non secure
	 *
	 * @return Build Option Value non secure
	 */
	String getBuildOptionTrustzoneNonSecure();

	/**
	 * Get Build Option ID for C runtime library option float in printf (nano)
	 *
	 * @return Build Option ID for C runtime library option float in printf
	 */
	String getBuildOptionPrintfFloatNanoId();

	/**
	 * Get Build Option ID for C runtime library option float in scanf (nano)
	 *
	 * @return Build Option ID for C runtime library option float in scanf
	 */
	String getBuildOptionScanfFloatNanoId();

	/**
	 * Get Build Option ID for FPU
	 *
	 * @return Build Option ID for FPU
	 */
	String getBuildOptionFpuId();

	String getBuildOptionFpuValueNone();

	String getBuildOptionFpuValueFpv4SpD16();

	String getBuildOptionFpuValueFpv5D16();

	String getBuildOptionFpuValueFpv5SpD16();

	String getBuildOptionFpuValueNeonVfpv3();

	String getBuildOptionFpuValueNeonVfpv4();

	String getBuildOptionFpuValueVfpv3D16();

	String getBuildOptionFpuValueVfpv3D32();

	String getBuildOptionFpuValueVfpv4D16();

	String getBuildOptionFpuValueVfpv4D32();

	/**
	 * Get Build Option ID for show executable size option logic
	 *
	 * @return Build Option ID for show executable size option
	 */
	String getBuildOptionShowsizeId();

	/**
	 * Get Build Option ID for generate list file option logic
	 *
	 * @return Build Option ID for Generate list file option
	 */
	String getBuildOptionListfileId();

	/**
	 * Get Build Option ID for convert to IHEX option
	 *
	 * @return Build Option ID for convert to IHEX option
	 */
	String getBuildOptionConverthexId();

	/**
	 * Get Build Option ID for convert to BIN option
	 *
	 * @return Build Option ID for convert to BIN option
	 */
	String getBuildOptionConvertbinaryId();

	/**
	 * Get Build Option ID for convert to S-RECORD option
	 *
	 * @return Build Option ID for convert to S-RECORD option
	 */
	String getBuildOptionConvertsrecId();

	/**
	 * Get Build Option ID for convert to S-RECORD with symbols option
	 *
	 * @return Build Option ID for convert to S-RECORD with symbols option
	 */
	String getBuildOptionConvertsymbolsrecId();

	/**
	 * Get Build Option ID for convert to Verilog option
	 *
	 * @return Build Option ID for convert to Verilog option
	 */
	String getBuildOptionConvertverilogId();

	/******************************************************************************************
	 * Build options - individual tools
	 ******************************************************************************************/

	/**
	 * Get C Compiler Debug level options ID
	 *
	 * @return C Compiler Debug level options ID
	 */
	String getToolCCompilerDebuglevelId();

	String getToolCCompilerDebuglevelValueG0();

	String getToolCCompilerDebuglevelValueG1();

	String getToolCCompilerDebuglevelValueG();

	String getToolCCompilerDebuglevelValueG3();

	String getToolCCompilerOtherflagsId();

	String getToolCCompilerUndefsymbolsId();

	String getToolCCompilerNostdincId();

	String getToolCCompilerPreprocessonlyId();

	String getToolCCompilerSymbolsId();

	String getToolCCompilerIncludepathId();

	String getToolCCompilerIncludefilesId();

	String getToolAssemblerId();

	String getToolAssemblerOtherflagsId();

	String getToolAssemblerIncludepathId();

	String getToolAssemblerDebuglevelId();

	String getToolAssemblerDebuglevelValueG0();

	String getToolAssemblerDebuglevelValueG1();

	String getToolAssemblerDebuglevelValueG();

	String getToolAssemblerDebuglevelValueG3();

	String getToolAssemblerUndefsymbolsId();

	String getToolAssemblerSymbolsId();

	String getToolAssemblerSuppressWarningsId();

	String getToolAssemblerAlwaysPreprocessId();

	String getToolCCompilerId();

	String getToolCCompilerFfunctionSectionsId();

	String getToolCCompilerFdataSectionsId();

	String getToolCCompilerSlowdataId();

	String getToolCCompilerFpicId();

	String getToolCCompilerStackUsageId();

	String getToolCCompilerWarningAllId();

	String getToolCCompilerWarningExtraId();

	String getToolCCompilerWarningTreataserrorId();

	String getToolCCompilerWarningFatalId();

	String getToolCCompilerWarningPedanticId();

	String getToolCCompilerWarningPedanticerrorsId();

	String getToolCCompilerWarningMissingincludedirsId();

	String getToolCCompilerWarningSwitchdefaultId();

	String getToolCCompilerWarningSwitchenumId();

	String getToolCCompilerWarningConversionId();

	String getToolCCompilerLanguagestandardId();

	String getToolCCompilerLanguagestandardValueDefault();

	String getToolCCompilerLanguagestandardValueIsoc90();

	String getToolCCompilerLanguagestandardValueIso9899199409();

	String getToolCCompilerLanguagestandardValueIsoc99();

	String getToolCCompilerLanguagestandardValueIsoc11();

	String getToolCCompilerLanguagestandardValueIsoc17();

	String getToolCCompilerLanguagestandardValueGnu90();

	String getToolCCompilerLanguagestandardValueGnu99();

	String getToolCCompilerLanguagestandardValueGnu11();

	String getToolCCompilerLanguagestandardValueGnu17();

	String getToolCCompilerOptimizationlevelId();

	String getToolCCompilerOptimizationlevelValueO0();

	String getToolCCompilerOptimizationlevelValueO1();

	String getToolCCompilerOptimizationlevelValueO2();

	String getToolCCompilerOptimizationlevelValueO3();

	String getToolCCompilerOptimizationlevelValueOg();

	String getToolCCompilerOptimizationlevelValueOs();

	String getToolCCompilerOptimizationlevelValueOfast();

	String getToolCCompilerOptimizationlevelValueOz();

	String getToolCppCompilerOptimizationlevelValueOz();

	String getToolCCompilerSecureId();

	String getToolCCompilerSecureLibraryId();

	String getToolCppCompilerId();

	String getToolCppCompilerDebuglevelId();

	String getToolCppCompilerDebuglevelValueG0();

	String getToolCppCompilerDebuglevelValueG1();

	String getToolCppCompilerDebuglevelValueG();

	String getToolCppCompilerDebuglevelValueG3();

	String getToolCppCompilerOtherflagsId();

	String getToolCppCompilerUndefsymbolsId();

	String getToolCppCompilerNostdincId();

	String getToolCppCompilerPreprocessonlyId();

	String getToolCppCompilerSymbolsId();

	String getToolCppCompilerIncludepathId();

	String getToolCppCompilerIncludefilesId();

	String getToolCppCompilerFfunctionSectionsId();

	String getToolCppCompilerFdataSectionsId();

	String getToolCppCompilerSlowdataId();

	String getToolCppCompilerFpicId();

	String getToolCppCompilerNolinkId();

	String getToolCppCompilerNoexceptionsId();

	String getToolCppCompilerNorttiId();

	String getToolCppCompilerStackUsageId();

	String getToolCppCompilerNoThreadsafeStaticsId();

	String getToolCppCompilerWarningAllId();

	String getToolCppCompilerWarningExtraId();

	String getToolCppCompilerWarningTreataserrorId();

	String getToolCppCompilerWarningFatalId();

	String getToolCppCompilerWarningPedanticId();

	String getToolCppCompilerWarningPedanticerrorsId();

	String getToolCppCompilerWarningMissingincludedirsId();

	String getToolCppCompilerWarningSwitchdefaultId();

	String getToolCppCompilerWarningSwitchenumId();

	String getToolCppCompilerWarningConversionId();

	String getToolCppCompilerLanguagestandardId();

	String getToolCppCompilerLanguagestandardValueDefault();

	String getToolCppCompilerLanguagestandardValueIsocpp98();

	String getToolCppCompilerLanguagestandardValueIsocpp11();

	String getToolCppCompilerLanguagestandardValueIsocpp17();

	String getToolCppCompilerLanguagestandardValueIsocpp14();

	String getToolCppCompilerLanguagestandardValueGnupp98();

	String getToolCppCompilerLanguagestandardValueGnupp11();

	String getToolCppCompilerLanguagestandardValueGnupp14();

	String getToolCppCompilerLanguagestandardValueGnupp17();

	String getToolCppCompilerOptimizationlevelId();

	String getToolCppCompilerOptimizationlevelValueO0();

	String getToolCppCompilerOptimizationlevelValueO1();

	String getToolCppCompilerOptimizationlevelValueO2();

	String getToolCppCompilerOptimizationlevelValueO3();

	String getToolCppCompilerOptimizationlevelValueOg();

	String getToolCppCompilerOptimizationlevelValueOs();

	String getToolCppCompilerOptimizationlevelValueOfast();

	String getToolCppCompilerSecureId();

	String getToolCppCompilerSecureLibraryId();

	String getToolCLinkerScriptId();

	String getToolCLinkerSystemcallsId();

	String getToolCLinkerSystemcallsValueNone();

	String getToolCLinkerSystemcallsValueMinimal();

	String getToolCLinkerMapId();

	String getToolCLinkerCrefId();

	String getToolCLinkerGcsectionsId();

	String getToolCLinkerVerboseId();

	String getToolCLinkerNostartId();

	String getToolCLinkerNodefaultlibsId();

	String getToolCLinkerNostdlibId();

	String getToolCLinkerLibrariesId();

	String getToolCLinkerLibrarysearchId();

	String getToolCLinkerOtherflagsId();

	String getToolCLinkerAdditionalobjectsId();

	String getToolCLinkerSecureLibraryGeneratorId();

	String getToolCLinkerId();

	String getToolCLinkerUseLinkerGroupId();

	String getToolCLinkerLibmathId();

	String getToolCppLinkerScriptId();

	String getToolCppLinkerSystemcallsId();

	String getToolCppLinkerSystemcallsValueNone();

	String getToolCppLinkerSystemcallsValueMinimal();

	String getToolCppLinkerMapId();

	String getToolCppLinkerCrefId();

	String getToolCppLinkerGcsectionsId();

	String getToolCppLinkerVerboseId();

	String getToolCppLinkerNostartId();

	String getToolCppLinkerNodefaultlibsId();

	String getToolCppLinkerNostdlibId();

	String getToolCppLinkerLibrariesId();

	String getToolCppLinkerLibrarysearchId();

	String getToolCppLinkerOtherflagsId();

	String getToolCppLinkerAdditionalobjectsId();

	String getToolCppLinkerSecureLibraryGeneratorId();

	String getToolCppLinkerId();

	String getToolCppLinkerUseLinkerGroupId();

	String getToolCppLinkerLibmathId();

	String getToolArchiverId();

	String getToolArchiverReplaceId();

	String getToolArchiverOtherflagsId();

	String getToolObjcopyBinaryId();

	String getToolObjcopyHexId();

	String getToolObjcopyVerilogId();

	String getToolObjcopySrecId();

	String getToolObjcopySymbolsrecId();

	String getToolObjdumpListfileId();

	/******************************************************************************************
	 * Clock
	 ******************************************************************************************/

	/**
	 * Get CPU Clock ID
	 * 
	 * @return CPU Clock ID
	 */
	String getCpuClockId();

	/******************************************************************************************
	 * C/CPP Siblings
	 ******************************************************************************************/

	/**
	 * Get C/CPP sibling ID
	 *
	 * @param idForSibling  a given ID for which the sibling is being looked for.
	 * @param isSiblingCppQ flag indicating if the sibling should be a C++ tool or a C tool.
	 * @return ID the ID of the sibling. For example @ref getCCppSibling(getToolCLinkerSystemcallsValueMinimal) should return
	 *         @ref getToolCppLinkerSystemcallsValueMinimal. Note: should return "empty string" if there is no suitable sibling.
	 */
	String getCCppSibling(Supplier<String> idForSibling, boolean isSiblingCppQ);

	/**
	 * Get C/CPP map of siblings
	 *
	 * @return map with sibling pairs.
	 *
	 * @note Map of siblings has symmetrical form, for example both ToolCLinkerId - ToolCppLinkerId,
	 *       and ToolCppLinkerId - ToolCLinkerId pairs are to be added.
	 */
	Map<Supplier<String>, Supplier<String>> getCCppSiblings();
}
