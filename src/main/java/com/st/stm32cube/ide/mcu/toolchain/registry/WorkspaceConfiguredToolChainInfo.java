/*
 * Stands in for a "use the workspace setting" toolchain choice by wrapping another IToolChainInfo
 * and answering almost every query with the wrapped object's answer. The single shared instance
 * comes from getInstance, and its target is set or replaced through wrap. Because of that, wrap
 * must run before any forwarding method, getBaseId or getName, or those calls throw
 * NullPointerException on the still-null field. The instance keeps its own identity: a fixed id,
 * an empty version, and false for isLocal and isDefault. Its display name is built from the
 * wrapped toolchain's name, and compareTo orders it against other definitions.
 */
package com.st.stm32cube.ide.mcu.toolchain.registry;

import com.st.stm32cube.common.ecosystemintegration.core.CompilerEnum;
import com.st.stm32cube.ide.mcu.toolchain.IToolChainConstants;
import com.st.stm32cube.ide.mcu.toolchain.IToolChainInfo;

import java.util.Map;
import java.util.function.Supplier;

import org.eclipse.osgi.util.NLS;

/**
 * Only identity, flags, display name, ordering, the two setters and the singleton plumbing are
 * answered here. Every remaining interface method is a one-line forward to fWrappedInfo, so the
 * toolchain data it reports is whatever the wrapped object reports at the moment of the call.
 */
public class WorkspaceConfiguredToolChainInfo implements IToolChainInfo {

  /**
   * Current forwarding target. It is null from construction until the first wrap call. Since the
   * class has exactly one instance, this one field is shared by every caller that holds the
   * instance.
   */
  private IToolChainInfo fWrappedInfo;

  /**
   * Gives back the current target as is, which is null if wrap has not run yet. getName reads the
   * target through this accessor rather than the field, so both paths see the same value.
   */
  public IToolChainInfo getWrappedInfo() {
    return fWrappedInfo;
  }

  /**
   * Replaces the target with no check and no copy. Every holder of the singleton sees the new
   * toolchain on its next call. Passing null is accepted here, and later forwarding calls then
   * throw NullPointerException.
   */
  public void wrap(IToolChainInfo tcInfo) {
    fWrappedInfo = tcInfo;
  }

  /**
   * Returns the same object on every call. Callers therefore share one wrapper whose behaviour
   * changes whenever anyone calls wrap.
   */
  public static WorkspaceConfiguredToolChainInfo getInstance() {
    return fInstance;
  }

  /**
   * Created during class initialization, so it exists before getInstance can first run, even
   * though it is declared after that method.
   */
  private static final WorkspaceConfiguredToolChainInfo fInstance = new WorkspaceConfiguredToolChainInfo();

  /**
   * Private, so getInstance's object is the only instance. It leaves fWrappedInfo null, which is
   * why wrap has to come first.
   */
  private WorkspaceConfiguredToolChainInfo() {

  }

  /**
   * Hard-coded false no matter what is wrapped. compareTo relies on this flag when it decides
   * whether to defer ordering to the other definition.
   */
  @Override
  public boolean isLocal() {
    return false;
  }

  /**
   * Returns a constant that does not depend on the wrapped toolchain. The id therefore stays the
   * same when wrap swaps the target, and this entry never reports the wrapped toolchain's id.
   */
  @Override
  public String getId() {
    return IToolChainConstants.BUILD_OPTION_WORKSPACE_ID_VAL;
  }

  /**
   * Unlike getId, the base id is forwarded. The fixed id names this entry, while the base id
   * follows whichever toolchain is wrapped right now.
   */
  @Override
  public String getBaseId() {
    return fWrappedInfo.getBaseId();
  }

  /**
   * Always an empty string. This entry carries no version of its own and does not expose the
   * wrapped toolchain's version.
   */
  @Override
  public String getVersion() {
    return ""; //$NON-NLS-1$
  }

  /**
   * Delegates to getId, so the qualified id has no version part added. It equals the constant id
   * for any wrapped toolchain.
   */
  @Override
  public String getFullQualifiedId() {
    return getId();
  }

  /**
   * Read live from the wrapped info, so a change to the wrapped toolchain's prefix shows up here
   * on the next call.
   */
  @Override
  public String getPrefix() {
    return fWrappedInfo.getPrefix();
  }

  /**
   * Always throws, so the prefix cannot be changed through this entry. Any edit has to be made on
   * the wrapped toolchain, and code that sets prefixes on every definition must handle this
   * exception.
   */
  @Override
  public void setPrefix(String prefixPath) throws UnsupportedOperationException {
    throw new UnsupportedOperationException();
  }

  /**
   * Forwarded like the prefix. The location reported is the wrapped toolchain's at call time.
   */
  @Override
  public String getLocation() {
    return fWrappedInfo.getLocation();
  }

  /**
   * Always throws, matching setPrefix. Callers that update install locations have to skip this
   * entry or catch UnsupportedOperationException.
   */
  @Override
  public void setLocation(String location) throws UnsupportedOperationException {
    throw new UnsupportedOperationException();
  }

  /**
   * False even when the wrapped toolchain reports itself as the default. The "workspace setting"
   * entry is never marked default itself.
   */
  @Override
  public boolean isDefault() {
    return false;
  }

  /**
   * Support for a language standard id is decided entirely by the wrapped toolchain. The argument
   * is passed through unchanged, including null.
   */
  @Override
  public boolean isLanguageStdSupported(String languageStdId) {
    return fWrappedInfo.isLanguageStdSupported(languageStdId);
  }

  /**
   * The recommended C standard comes from the wrapped toolchain, so switching the target with wrap
   * can change this value between calls.
   */
  @Override
  public String getRecommendedCLanguageStd() {
    return fWrappedInfo.getRecommendedCLanguageStd();
  }

  /**
   * Same rule as the C standard: forwarded, and it follows the current target.
   */
  @Override
  public String getRecommendedCppLanguageStd() {
    return fWrappedInfo.getRecommendedCppLanguageStd();
  }

  /**
   * NLS.bind fills {0} with the wrapped toolchain's name. For example, a wrapped name of "Tools A"
   * gives "Use workspace setting (Tools A)". This throws NullPointerException if wrap has not been
   * called.
   */
  @Override
  public String getName() {
    return NLS.bind("Use workspace setting ({0})", getWrappedInfo().getName()); //$NON-NLS-1$
  }

  /**
   * The type name is forwarded without the "Use workspace setting" text that getName adds.
   */
  @Override
  public String getTypeName() {
    return fWrappedInfo.getTypeName();
  }

  /**
   * Two paths decide the order. If the other definition is neither this class nor local, it
   * chooses the order and the result is negated, so both directions agree. Otherwise the two
   * display names are compared ignoring case. For example, against a local definition named "Abc",
   * "use workspace setting (...)" versus "abc" compares 'u' with 'a' and returns a positive value,
   * placing this entry after it. Comparing the instance with itself compares equal names and
   * returns 0.
   */
  @Override
  public int compareTo(IToolChainInfo otherDefinition) {
    if (!(otherDefinition instanceof WorkspaceConfiguredToolChainInfo) && !otherDefinition.isLocal()) {
      return -otherDefinition.compareTo(this);
    } else {
      return getName().compareToIgnoreCase(otherDefinition.getName());
    }
  }

  /**
   * The compiler enum comes from the wrapped toolchain. A caller that branches on it is
   * effectively branching on whatever toolchain is wrapped.
   */
  @Override
  public CompilerEnum getCompiler() {
    return fWrappedInfo.getCompiler();
  }

  /**
   * The output file extensions below are forwarded. Build artefacts named through this entry get
   * the wrapped toolchain's extensions.
   */
  @Override
  public String getBuildExecutableExtension() {
    return fWrappedInfo.getBuildExecutableExtension();
  }

  @Override
  public String getBuildStaticLibExtension() {
    return fWrappedInfo.getBuildStaticLibExtension();
  }

  /**
   * The executable and static-library build ids come from the same target as the extensions above.
   * They stay consistent with each other as long as wrap is not called between the reads.
   */
  @Override
  public String getBuildExecutableId() {
    return fWrappedInfo.getBuildExecutableId();
  }

  @Override
  public String getBuildStaticLibId() {
    return fWrappedInfo.getBuildStaticLibId();
  }

  /**
   * The MCU toolchain and configuration ids for executable and library projects, in debug and
   * release, are all forwarded. A caller assembling a project from several of these gets ids of
   * one toolchain only if the target does not change in between.
   */
  @Override
  public String getMcuToolchainBaseId() {
    return fWrappedInfo.getMcuToolchainBaseId();
  }

  @Override
  public String getMcuToolchainExeId() {
    return fWrappedInfo.getMcuToolchainExeId();
  }

  @Override
  public String getMcuConfigExeDebugId() {
    return fWrappedInfo.getMcuConfigExeDebugId();
  }

  @Override
  public String getMcuConfigExeReleaseId() {
    return fWrappedInfo.getMcuConfigExeReleaseId();
  }

  @Override
  public String getMcuConfigLibDebugId() {
    return fWrappedInfo.getMcuConfigLibDebugId();
  }

  @Override
  public String getMcuConfigLibReleaseId() {
    return fWrappedInfo.getMcuConfigLibReleaseId();
  }

  @Override
  public String getMcuToolchainExeProjectId() {
    return fWrappedInfo.getMcuToolchainExeProjectId();
  }

  @Override
  public String getMcuToolchainLibProjectId() {
    return fWrappedInfo.getMcuToolchainLibProjectId();
  }

  /**
   * The instruction-set option id and its value getters are answered by one wrapped object. An
   * option id read here matches the value strings read next, provided no wrap happens between
   * them.
   */
  @Override
  public String getBuildOptionInstructionSetId() {
    return fWrappedInfo.getBuildOptionInstructionSetId();
  }

  @Override
  public String getBuildOptionInstructionSetValueArm() {
    return fWrappedInfo.getBuildOptionInstructionSetValueArm();
  }

  @Override
  public String getBuildOptionInstructionSetValueThumb2() {
    return fWrappedInfo.getBuildOptionInstructionSetValueThumb2();
  }

  /**
   * The float ABI option id and its three value getters follow the same pairing rule as the
   * instruction set: id and values come from the current target.
   */
  @Override
  public String getBuildOptionFloatabiId() {
    return fWrappedInfo.getBuildOptionFloatabiId();
  }

  @Override
  public String getBuildOptionFloatabiValueSoft() {
    return fWrappedInfo.getBuildOptionFloatabiValueSoft();
  }

  @Override
  public String getBuildOptionFloatabiValueSoftfp() {
    return fWrappedInfo.getBuildOptionFloatabiValueSoftfp();
  }

  @Override
  public String getBuildOptionFloatabiValueHard() {
    return fWrappedInfo.getBuildOptionFloatabiValueHard();
  }

  /**
   * The defaults, MCU, board, CPU and core option ids are plain forwards. Nothing here substitutes
   * a fallback if the wrapped toolchain returns null.
   */
  @Override
  public String getBuildOptionDefaultsId() {
    return fWrappedInfo.getBuildOptionDefaultsId();
  }

  @Override
  public String getBuildOptionMcuId() {
    return fWrappedInfo.getBuildOptionMcuId();
  }

  @Override
  public String getBuildOptionBoardId() {
    return fWrappedInfo.getBuildOptionBoardId();
  }

  @Override
  public String getBuildOptionCpuId() {
    return fWrappedInfo.getBuildOptionCpuId();
  }

  @Override
  public String getBuildOptionCoreId() {
    return fWrappedInfo.getBuildOptionCoreId();
  }

  /**
   * The runtime library option ids for C and C++, and the value getters for each C/C++ library
   * pairing below, are all forwarded unchanged.
   */
  @Override
  public String getBuildOptionRuntimeLibraryCId() {
    return fWrappedInfo.getBuildOptionRuntimeLibraryCId();
  }

  @Override
  public String getBuildOptionRuntimeLibraryCppId() {
    return fWrappedInfo.getBuildOptionRuntimeLibraryCppId();
  }

  @Override
  public String getBuildOptionRuntimeLibraryValueStandardC() {
    return fWrappedInfo.getBuildOptionRuntimeLibraryValueStandardC();
  }

  @Override
  public String getBuildOptionRuntimeLibraryValueNanoC() {
    return fWrappedInfo.getBuildOptionRuntimeLibraryValueNanoC();
  }

  @Override
  public String getBuildOptionRuntimeLibraryValueStandardCStandardCpp() {
    return fWrappedInfo.getBuildOptionRuntimeLibraryValueStandardCStandardCpp();
  }

  @Override
  public String getBuildOptionRuntimeLibraryValueStandardCNanoCpp() {
    return fWrappedInfo.getBuildOptionRuntimeLibraryValueStandardCNanoCpp();
  }

  @Override
  public String getBuildOptionRuntimeLibraryValueNanoCStandardCpp() {
    return fWrappedInfo.getBuildOptionRuntimeLibraryValueNanoCStandardCpp();
  }

  @Override
  public String getBuildOptionRuntimeLibraryValueNanoCNanoCpp() {
    return fWrappedInfo.getBuildOptionRuntimeLibraryValueNanoCNanoCpp();
  }

  /**
   * The printf and scanf float option ids are forwarded. Any null or empty answer from the wrapped
   * toolchain passes straight to the caller.
   */
  @Override
  public String getBuildOptionPrintfFloatNanoId() {
    return fWrappedInfo.getBuildOptionPrintfFloatNanoId();
  }

  @Override
  public String getBuildOptionScanfFloatNanoId() {
    return fWrappedInfo.getBuildOptionScanfFloatNanoId();
  }

  /**
   * The FPU option id and each of the FPU value getters below come from the wrapped toolchain.
   * This entry adds no values of its own to that set.
   */
  @Override
  public String getBuildOptionFpuId() {
    return fWrappedInfo.getBuildOptionFpuId();
  }

  @Override
  public String getBuildOptionFpuValueNone() {
    return fWrappedInfo.getBuildOptionFpuValueNone();
  }

  @Override
  public String getBuildOptionFpuValueFpv4SpD16() {
    return fWrappedInfo.getBuildOptionFpuValueFpv4SpD16();
  }

  @Override
  public String getBuildOptionFpuValueFpv5D16() {
    return fWrappedInfo.getBuildOptionFpuValueFpv5D16();
  }

  @Override
  public String getBuildOptionFpuValueFpv5SpD16() {
    return fWrappedInfo.getBuildOptionFpuValueFpv5SpD16();
  }

  @Override
  public String getBuildOptionFpuValueNeonVfpv3() {
    return fWrappedInfo.getBuildOptionFpuValueNeonVfpv3();
  }

  @Override
  public String getBuildOptionFpuValueNeonVfpv4() {
    return fWrappedInfo.getBuildOptionFpuValueNeonVfpv4();
  }

  @Override
  public String getBuildOptionFpuValueVfpv3D16() {
    return fWrappedInfo.getBuildOptionFpuValueVfpv3D16();
  }

  @Override
  public String getBuildOptionFpuValueVfpv3D32() {
    return fWrappedInfo.getBuildOptionFpuValueVfpv3D32();
  }

  @Override
  public String getBuildOptionFpuValueVfpv4D16() {
    return fWrappedInfo.getBuildOptionFpuValueVfpv4D16();
  }

  @Override
  public String getBuildOptionFpuValueVfpv4D32() {
    return fWrappedInfo.getBuildOptionFpuValueVfpv4D32();
  }

  /**
   * The output options for size display, listing file and each image conversion format are
   * forwarded as option ids.
   */
  @Override
  public String getBuildOptionShowsizeId() {
    return fWrappedInfo.getBuildOptionShowsizeId();
  }

  @Override
  public String getBuildOptionListfileId() {
    return fWrappedInfo.getBuildOptionListfileId();
  }

  @Override
  public String getBuildOptionConverthexId() {
    return fWrappedInfo.getBuildOptionConverthexId();
  }

  @Override
  public String getBuildOptionConvertbinaryId() {
    return fWrappedInfo.getBuildOptionConvertbinaryId();
  }

  @Override
  public String getBuildOptionConvertsrecId() {
    return fWrappedInfo.getBuildOptionConvertsrecId();
  }

  @Override
  public String getBuildOptionConvertsymbolsrecId() {
    return fWrappedInfo.getBuildOptionConvertsymbolsrecId();
  }

  @Override
  public String getBuildOptionConvertverilogId() {
    return fWrappedInfo.getBuildOptionConvertverilogId();
  }

  /**
   * The C compiler debug-level option id and its values are forwarded together. Use them with the
   * same target to keep id and value in step.
   */
  @Override
  public String getToolCCompilerDebuglevelId() {
    return fWrappedInfo.getToolCCompilerDebuglevelId();
  }

  @Override
  public String getToolCCompilerDebuglevelValueG0() {
    return fWrappedInfo.getToolCCompilerDebuglevelValueG0();
  }

  @Override
  public String getToolCCompilerDebuglevelValueG1() {
    return fWrappedInfo.getToolCCompilerDebuglevelValueG1();
  }

  @Override
  public String getToolCCompilerDebuglevelValueG() {
    return fWrappedInfo.getToolCCompilerDebuglevelValueG();
  }

  @Override
  public String getToolCCompilerDebuglevelValueG3() {
    return fWrappedInfo.getToolCCompilerDebuglevelValueG3();
  }

  /**
   * The remaining C compiler preprocessor and include option ids, from other flags through include
   * files, are forwarded one to one.
   */
  @Override
  public String getToolCCompilerOtherflagsId() {
    return fWrappedInfo.getToolCCompilerOtherflagsId();
  }

  @Override
  public String getToolCCompilerUndefsymbolsId() {
    return fWrappedInfo.getToolCCompilerUndefsymbolsId();
  }

  @Override
  public String getToolCCompilerNostdincId() {
    return fWrappedInfo.getToolCCompilerNostdincId();
  }

  @Override
  public String getToolCCompilerPreprocessonlyId() {
    return fWrappedInfo.getToolCCompilerPreprocessonlyId();
  }

  @Override
  public String getToolCCompilerSymbolsId() {
    return fWrappedInfo.getToolCCompilerSymbolsId();
  }

  @Override
  public String getToolCCompilerIncludepathId() {
    return fWrappedInfo.getToolCCompilerIncludepathId();
  }

  @Override
  public String getToolCCompilerIncludefilesId() {
    return fWrappedInfo.getToolCCompilerIncludefilesId();
  }

  /**
   * The assembler tool id and its option ids, including debug level with its values, are
   * forwarded. The sibling C and C++ compiler ids further down are answered by the same wrapped
   * object.
   */
  @Override
  public String getToolAssemblerId() {
    return fWrappedInfo.getToolAssemblerId();
  }

  @Override
  public String getToolAssemblerOtherflagsId() {
    return fWrappedInfo.getToolAssemblerOtherflagsId();
  }

  @Override
  public String getToolAssemblerIncludepathId() {
    return fWrappedInfo.getToolAssemblerIncludepathId();
  }

  @Override
  public String getToolAssemblerDebuglevelId() {
    return fWrappedInfo.getToolAssemblerDebuglevelId();
  }

  @Override
  public String getToolAssemblerDebuglevelValueG0() {
    return fWrappedInfo.getToolAssemblerDebuglevelValueG0();
  }

  @Override
  public String getToolAssemblerDebuglevelValueG1() {
    return fWrappedInfo.getToolAssemblerDebuglevelValueG1();
  }

  @Override
  public String getToolAssemblerDebuglevelValueG() {
    return fWrappedInfo.getToolAssemblerDebuglevelValueG();
  }

  @Override
  public String getToolAssemblerDebuglevelValueG3() {
    return fWrappedInfo.getToolAssemblerDebuglevelValueG3();
  }

  @Override
  public String getToolAssemblerUndefsymbolsId() {
    return fWrappedInfo.getToolAssemblerUndefsymbolsId();
  }

  @Override
  public String getToolAssemblerSymbolsId() {
    return fWrappedInfo.getToolAssemblerSymbolsId();
  }

  @Override
  public String getToolAssemblerSuppressWarningsId() {
    return fWrappedInfo.getToolAssemblerSuppressWarningsId();
  }

  @Override
  public String getToolAssemblerAlwaysPreprocessId() {
    return fWrappedInfo.getToolAssemblerAlwaysPreprocessId();
  }

  /**
   * The C compiler tool id and its section, PIC, stack-usage and warning option ids are forwarded
   * in the same way.
   */
  @Override
  public String getToolCCompilerId() {
    return fWrappedInfo.getToolCCompilerId();
  }

  @Override
  public String getToolCCompilerFfunctionSectionsId() {
    return fWrappedInfo.getToolCCompilerFfunctionSectionsId();
  }

  @Override
  public String getToolCCompilerFdataSectionsId() {
    return fWrappedInfo.getToolCCompilerFdataSectionsId();
  }

  @Override
  public String getToolCCompilerSlowdataId() {
    return fWrappedInfo.getToolCCompilerSlowdataId();
  }

  @Override
  public String getToolCCompilerFpicId() {
    return fWrappedInfo.getToolCCompilerFpicId();
  }

  @Override
  public String getToolCCompilerStackUsageId() {
    return fWrappedInfo.getToolCCompilerStackUsageId();
  }

  @Override
  public String getToolCCompilerWarningAllId() {
    return fWrappedInfo.getToolCCompilerWarningAllId();
  }

  @Override
  public String getToolCCompilerWarningExtraId() {
    return fWrappedInfo.getToolCCompilerWarningExtraId();
  }

  @Override
  public String getToolCCompilerWarningTreataserrorId() {
    return fWrappedInfo.getToolCCompilerWarningTreataserrorId();
  }

  @Override
  public String getToolCCompilerWarningFatalId() {
    return fWrappedInfo.getToolCCompilerWarningFatalId();
  }

  @Override
  public String getToolCCompilerWarningPedanticId() {
    return fWrappedInfo.getToolCCompilerWarningPedanticId();
  }

  @Override
  public String getToolCCompilerWarningPedanticerrorsId() {
    return fWrappedInfo.getToolCCompilerWarningPedanticerrorsId();
  }

  @Override
  public String getToolCCompilerWarningMissingincludedirsId() {
    return fWrappedInfo.getToolCCompilerWarningMissingincludedirsId();
  }

  @Override
  public String getToolCCompilerWarningSwitchdefaultId() {
    return fWrappedInfo.getToolCCompilerWarningSwitchdefaultId();
  }

  @Override
  public String getToolCCompilerWarningSwitchenumId() {
    return fWrappedInfo.getToolCCompilerWarningSwitchenumId();
  }

  @Override
  public String getToolCCompilerWarningConversionId() {
    return fWrappedInfo.getToolCCompilerWarningConversionId();
  }

  /**
   * The C language standard option id and every standard value below are forwarded.
   * isLanguageStdSupported and getRecommendedCLanguageStd above also answer from this same target.
   */
  @Override
  public String getToolCCompilerLanguagestandardId() {
    return fWrappedInfo.getToolCCompilerLanguagestandardId();
  }

  @Override
  public String getToolCCompilerLanguagestandardValueDefault() {
    return fWrappedInfo.getToolCCompilerLanguagestandardValueDefault();
  }

  @Override
  public String getToolCCompilerLanguagestandardValueIsoc90() {
    return fWrappedInfo.getToolCCompilerLanguagestandardValueIsoc90();
  }

  @Override
  public String getToolCCompilerLanguagestandardValueIso9899199409() {
    return fWrappedInfo.getToolCCompilerLanguagestandardValueIso9899199409();
  }

  @Override
  public String getToolCCompilerLanguagestandardValueIsoc99() {
    return fWrappedInfo.getToolCCompilerLanguagestandardValueIsoc99();
  }

  @Override
  public String getToolCCompilerLanguagestandardValueIsoc11() {
    return fWrappedInfo.getToolCCompilerLanguagestandardValueIsoc11();
  }

  @Override
  public String getToolCCompilerLanguagestandardValueIsoc17() {
    return fWrappedInfo.getToolCCompilerLanguagestandardValueIsoc17();
  }

  @Override
  public String getToolCCompilerLanguagestandardValueGnu90() {
    return fWrappedInfo.getToolCCompilerLanguagestandardValueGnu90();
  }

  @Override
  public String getToolCCompilerLanguagestandardValueGnu99() {
    return fWrappedInfo.getToolCCompilerLanguagestandardValueGnu99();
  }

  @Override
  public String getToolCCompilerLanguagestandardValueGnu11() {
    return fWrappedInfo.getToolCCompilerLanguagestandardValueGnu11();
  }

  @Override
  public String getToolCCompilerLanguagestandardValueGnu17() {
    return fWrappedInfo.getToolCCompilerLanguagestandardValueGnu17();
  }

  /**
   * The C optimization-level option id and the O0 through Ofast values are forwarded. The Oz value
   * is answered by a separate forward near the end of the class.
   */
  @Override
  public String getToolCCompilerOptimizationlevelId() {
    return fWrappedInfo.getToolCCompilerOptimizationlevelId();
  }

  @Override
  public String getToolCCompilerOptimizationlevelValueO0() {
    return fWrappedInfo.getToolCCompilerOptimizationlevelValueO0();
  }

  @Override
  public String getToolCCompilerOptimizationlevelValueO1() {
    return fWrappedInfo.getToolCCompilerOptimizationlevelValueO1();
  }

  @Override
  public String getToolCCompilerOptimizationlevelValueO2() {
    return fWrappedInfo.getToolCCompilerOptimizationlevelValueO2();
  }

  @Override
  public String getToolCCompilerOptimizationlevelValueO3() {
    return fWrappedInfo.getToolCCompilerOptimizationlevelValueO3();
  }

  @Override
  public String getToolCCompilerOptimizationlevelValueOg() {
    return fWrappedInfo.getToolCCompilerOptimizationlevelValueOg();
  }

  @Override
  public String getToolCCompilerOptimizationlevelValueOs() {
    return fWrappedInfo.getToolCCompilerOptimizationlevelValueOs();
  }

  @Override
  public String getToolCCompilerOptimizationlevelValueOfast() {
    return fWrappedInfo.getToolCCompilerOptimizationlevelValueOfast();
  }

  /**
   * The C compiler secure option ids are forwarded. The linker's secure-library generator id
   * further down comes from the same target.
   */
  @Override
  public String getToolCCompilerSecureId() {
    return fWrappedInfo.getToolCCompilerSecureId();
  }

  @Override
  public String getToolCCompilerSecureLibraryId() {
    return fWrappedInfo.getToolCCompilerSecureLibraryId();
  }

  /**
   * The C++ compiler tool id and debug-level option with its values are forwarded, mirroring the C
   * compiler group.
   */
  @Override
  public String getToolCppCompilerId() {
    return fWrappedInfo.getToolCppCompilerId();
  }

  @Override
  public String getToolCppCompilerDebuglevelId() {
    return fWrappedInfo.getToolCppCompilerDebuglevelId();
  }

  @Override
  public String getToolCppCompilerDebuglevelValueG0() {
    return fWrappedInfo.getToolCppCompilerDebuglevelValueG0();
  }

  @Override
  public String getToolCppCompilerDebuglevelValueG1() {
    return fWrappedInfo.getToolCppCompilerDebuglevelValueG1();
  }

  @Override
  public String getToolCppCompilerDebuglevelValueG() {
    return fWrappedInfo.getToolCppCompilerDebuglevelValueG();
  }

  @Override
  public String getToolCppCompilerDebuglevelValueG3() {
    return fWrappedInfo.getToolCppCompilerDebuglevelValueG3();
  }

  /**
   * The C++ preprocessor, include and section option ids are forwarded one to one.
   */
  @Override
  public String getToolCppCompilerOtherflagsId() {
    return fWrappedInfo.getToolCppCompilerOtherflagsId();
  }

  @Override
  public String getToolCppCompilerUndefsymbolsId() {
    return fWrappedInfo.getToolCppCompilerUndefsymbolsId();
  }

  @Override
  public String getToolCppCompilerNostdincId() {
    return fWrappedInfo.getToolCppCompilerNostdincId();
  }

  @Override
  public String getToolCppCompilerPreprocessonlyId() {
    return fWrappedInfo.getToolCppCompilerPreprocessonlyId();
  }

  @Override
  public String getToolCppCompilerSymbolsId() {
    return fWrappedInfo.getToolCppCompilerSymbolsId();
  }

  @Override
  public String getToolCppCompilerIncludepathId() {
    return fWrappedInfo.getToolCppCompilerIncludepathId();
  }

  @Override
  public String getToolCppCompilerIncludefilesId() {
    return fWrappedInfo.getToolCppCompilerIncludefilesId();
  }

  @Override
  public String getToolCppCompilerFfunctionSectionsId() {
    return fWrappedInfo.getToolCppCompilerFfunctionSectionsId();
  }

  /**
   * The mtune, mstrict and fshort option ids for the C compiler, both linkers, the assembler and
   * the C++ compiler are each forwarded separately. A tool with no such option answers with
   * whatever the wrapped toolchain returns for it.
   */
  @Override
  public String getToolCCompilerMtuneId() {
    return fWrappedInfo.getToolCCompilerMtuneId();
  }

  @Override
  public String getToolCCompilerMstrictId() {
    return fWrappedInfo.getToolCCompilerMstrictId();
  }

  @Override
  public String getToolCCompilerFshortId() {
    return fWrappedInfo.getToolCCompilerFshortId();
  }

  @Override
  public String getToolCppLinkerMtuneId() {
    return fWrappedInfo.getToolCppLinkerMtuneId();
  }

  @Override
  public String getToolCppLinkerMstrictId() {
    return fWrappedInfo.getToolCppLinkerMstrictId();
  }

  @Override
  public String getToolCppLinkerFshortId() {
    return fWrappedInfo.getToolCppLinkerFshortId();
  }

  @Override
  public String getToolCLinkerMtuneId() {
    return fWrappedInfo.getToolCLinkerMtuneId();
  }

  @Override
  public String getToolCLinkerMstrictId() {
    return fWrappedInfo.getToolCLinkerMstrictId();
  }

  @Override
  public String getToolCLinkerFshortId() {
    return fWrappedInfo.getToolCLinkerFshortId();
  }

  @Override
  public String getToolAssemblerMtuneId() {
    return fWrappedInfo.getToolAssemblerMtuneId();
  }

  @Override
  public String getToolAssemblerMstrictId() {
    return fWrappedInfo.getToolAssemblerMstrictId();
  }

  @Override
  public String getToolAssemblerFshortId() {
    return fWrappedInfo.getToolAssemblerFshortId();
  }

  @Override
  public String getToolCppCompilerMtuneId() {
    return fWrappedInfo.getToolCppCompilerMtuneId();
  }

  @Override
  public String getToolCppCompilerMstrictId() {
    return fWrappedInfo.getToolCppCompilerMstrictId();
  }

  @Override
  public String getToolCppCompilerFshortId() {
    return fWrappedInfo.getToolCppCompilerFshortId();
  }

  /**
   * The remaining C++ compiler code-generation, RTTI, exception, threading and warning option ids
   * are forwarded unchanged.
   */
  @Override
  public String getToolCppCompilerFdataSectionsId() {
    return fWrappedInfo.getToolCppCompilerFdataSectionsId();
  }

  @Override
  public String getToolCppCompilerSlowdataId() {
    return fWrappedInfo.getToolCppCompilerSlowdataId();
  }

  @Override
  public String getToolCppCompilerFpicId() {
    return fWrappedInfo.getToolCppCompilerFpicId();
  }

  @Override
  public String getToolCppCompilerNolinkId() {
    return fWrappedInfo.getToolCppCompilerNolinkId();
  }

  @Override
  public String getToolCppCompilerNoexceptionsId() {
    return fWrappedInfo.getToolCppCompilerNoexceptionsId();
  }

  @Override
  public String getToolCppCompilerNorttiId() {
    return fWrappedInfo.getToolCppCompilerNorttiId();
  }

  @Override
  public String getToolCppCompilerStackUsageId() {
    return fWrappedInfo.getToolCppCompilerStackUsageId();
  }

  @Override
  public String getToolCppCompilerNoThreadsafeStaticsId() {
    return fWrappedInfo.getToolCppCompilerNoThreadsafeStaticsId();
  }

  @Override
  public String getToolCppCompilerWarningAllId() {
    return fWrappedInfo.getToolCppCompilerWarningAllId();
  }

  @Override
  public String getToolCppCompilerWarningExtraId() {
    return fWrappedInfo.getToolCppCompilerWarningExtraId();
  }

  @Override
  public String getToolCppCompilerWarningTreataserrorId() {
    return fWrappedInfo.getToolCppCompilerWarningTreataserrorId();
  }

  @Override
  public String getToolCppCompilerWarningFatalId() {
    return fWrappedInfo.getToolCppCompilerWarningFatalId();
  }

  @Override
  public String getToolCppCompilerWarningPedanticId() {
    return fWrappedInfo.getToolCppCompilerWarningPedanticId();
  }

  @Override
  public String getToolCppCompilerWarningPedanticerrorsId() {
    return fWrappedInfo.getToolCppCompilerWarningPedanticerrorsId();
  }

  @Override
  public String getToolCppCompilerWarningMissingincludedirsId() {
    return fWrappedInfo.getToolCppCompilerWarningMissingincludedirsId();
  }

  @Override
  public String getToolCppCompilerWarningSwitchdefaultId() {
    return fWrappedInfo.getToolCppCompilerWarningSwitchdefaultId();
  }

  @Override
  public String getToolCppCompilerWarningSwitchenumId() {
    return fWrappedInfo.getToolCppCompilerWarningSwitchenumId();
  }

  @Override
  public String getToolCppCompilerWarningConversionId() {
    return fWrappedInfo.getToolCppCompilerWarningConversionId();
  }

  /**
   * The C++ language standard option id and values are forwarded. They pair with
   * getRecommendedCppLanguageStd from the same wrapped toolchain.
   */
  @Override
  public String getToolCppCompilerLanguagestandardId() {
    return fWrappedInfo.getToolCppCompilerLanguagestandardId();
  }

  @Override
  public String getToolCppCompilerLanguagestandardValueDefault() {
    return fWrappedInfo.getToolCppCompilerLanguagestandardValueDefault();
  }

  @Override
  public String getToolCppCompilerLanguagestandardValueIsocpp98() {
    return fWrappedInfo.getToolCppCompilerLanguagestandardValueIsocpp98();
  }

  @Override
  public String getToolCppCompilerLanguagestandardValueIsocpp11() {
    return fWrappedInfo.getToolCppCompilerLanguagestandardValueIsocpp11();
  }

  @Override
  public String getToolCppCompilerLanguagestandardValueIsocpp14() {
    return fWrappedInfo.getToolCppCompilerLanguagestandardValueIsocpp14();
  }

  @Override
  public String getToolCppCompilerLanguagestandardValueIsocpp17() {
    return fWrappedInfo.getToolCppCompilerLanguagestandardValueIsocpp17();
  }

  @Override
  public String getToolCppCompilerLanguagestandardValueGnupp98() {
    return fWrappedInfo.getToolCppCompilerLanguagestandardValueGnupp98();
  }

  @Override
  public String getToolCppCompilerLanguagestandardValueGnupp11() {
    return fWrappedInfo.getToolCppCompilerLanguagestandardValueGnupp11();
  }

  @Override
  public String getToolCppCompilerLanguagestandardValueGnupp14() {
    return fWrappedInfo.getToolCppCompilerLanguagestandardValueGnupp14();
  }

  @Override
  public String getToolCppCompilerLanguagestandardValueGnupp17() {
    return fWrappedInfo.getToolCppCompilerLanguagestandardValueGnupp17();
  }

  /**
   * The C++ optimization-level id and values are forwarded. As on the C side, the Oz value has its
   * own forward at the end of the class.
   */
  @Override
  public String getToolCppCompilerOptimizationlevelId() {
    return fWrappedInfo.getToolCppCompilerOptimizationlevelId();
  }

  @Override
  public String getToolCppCompilerOptimizationlevelValueO0() {
    return fWrappedInfo.getToolCppCompilerOptimizationlevelValueO0();
  }

  @Override
  public String getToolCppCompilerOptimizationlevelValueO1() {
    return fWrappedInfo.getToolCppCompilerOptimizationlevelValueO1();
  }

  @Override
  public String getToolCppCompilerOptimizationlevelValueO2() {
    return fWrappedInfo.getToolCppCompilerOptimizationlevelValueO2();
  }

  @Override
  public String getToolCppCompilerOptimizationlevelValueO3() {
    return fWrappedInfo.getToolCppCompilerOptimizationlevelValueO3();
  }

  @Override
  public String getToolCppCompilerOptimizationlevelValueOg() {
    return fWrappedInfo.getToolCppCompilerOptimizationlevelValueOg();
  }

  @Override
  public String getToolCppCompilerOptimizationlevelValueOs() {
    return fWrappedInfo.getToolCppCompilerOptimizationlevelValueOs();
  }

  @Override
  public String getToolCppCompilerOptimizationlevelValueOfast() {
    return fWrappedInfo.getToolCppCompilerOptimizationlevelValueOfast();
  }

  /**
   * The C++ compiler secure option ids are forwarded, matching the C compiler pair.
   */
  @Override
  public String getToolCppCompilerSecureId() {
    return fWrappedInfo.getToolCppCompilerSecureId();
  }

  @Override
  public String getToolCppCompilerSecureLibraryId() {
    return fWrappedInfo.getToolCppCompilerSecureLibraryId();
  }

  /**
   * The C linker tool id and its script, system-call, map, section, library and extra-object
   * option ids are forwarded. The system-call value getters return the wrapped toolchain's value
   * strings.
   */
  @Override
  public String getToolCLinkerScriptId() {
    return fWrappedInfo.getToolCLinkerScriptId();
  }

  @Override
  public String getToolCLinkerSystemcallsId() {
    return fWrappedInfo.getToolCLinkerSystemcallsId();
  }

  @Override
  public String getToolCLinkerSystemcallsValueNone() {
    return fWrappedInfo.getToolCLinkerSystemcallsValueNone();
  }

  @Override
  public String getToolCLinkerSystemcallsValueMinimal() {
    return fWrappedInfo.getToolCLinkerSystemcallsValueMinimal();
  }

  @Override
  public String getToolCLinkerMapId() {
    return fWrappedInfo.getToolCLinkerMapId();
  }

  @Override
  public String getToolCLinkerCrefId() {
    return fWrappedInfo.getToolCLinkerCrefId();
  }

  @Override
  public String getToolCLinkerGcsectionsId() {
    return fWrappedInfo.getToolCLinkerGcsectionsId();
  }

  @Override
  public String getToolCLinkerVerboseId() {
    return fWrappedInfo.getToolCLinkerVerboseId();
  }

  @Override
  public String getToolCLinkerNostartId() {
    return fWrappedInfo.getToolCLinkerNostartId();
  }

  @Override
  public String getToolCLinkerNodefaultlibsId() {
    return fWrappedInfo.getToolCLinkerNodefaultlibsId();
  }

  @Override
  public String getToolCLinkerNostdlibId() {
    return fWrappedInfo.getToolCLinkerNostdlibId();
  }

  @Override
  public String getToolCLinkerLibrariesId() {
    return fWrappedInfo.getToolCLinkerLibrariesId();
  }

  @Override
  public String getToolCLinkerLibrarysearchId() {
    return fWrappedInfo.getToolCLinkerLibrarysearchId();
  }

  @Override
  public String getToolCLinkerOtherflagsId() {
    return fWrappedInfo.getToolCLinkerOtherflagsId();
  }

  @Override
  public String getToolCLinkerAdditionalobjectsId() {
    return fWrappedInfo.getToolCLinkerAdditionalobjectsId();
  }

  @Override
  public String getToolCLinkerSecureLibraryGeneratorId() {
    return fWrappedInfo.getToolCLinkerSecureLibraryGeneratorId();
  }

  @Override
  public String getToolCLinkerId() {
    return fWrappedInfo.getToolCLinkerId();
  }

  @Override
  public String getToolCLinkerUseLinkerGroupId() {
    return fWrappedInfo.getToolCLinkerUseLinkerGroupId();
  }

  @Override
  public String getToolCLinkerLibmathId() {
    return fWrappedInfo.getToolCLinkerLibmathId();
  }

  /**
   * The C++ linker option ids mirror the C linker group above and are forwarded the same way.
   */
  @Override
  public String getToolCppLinkerScriptId() {
    return fWrappedInfo.getToolCppLinkerScriptId();
  }

  @Override
  public String getToolCppLinkerSystemcallsId() {
    return fWrappedInfo.getToolCppLinkerSystemcallsId();
  }

  @Override
  public String getToolCppLinkerSystemcallsValueNone() {
    return fWrappedInfo.getToolCppLinkerSystemcallsValueNone();
  }

  @Override
  public String getToolCppLinkerSystemcallsValueMinimal() {
    return fWrappedInfo.getToolCppLinkerSystemcallsValueMinimal();
  }

  @Override
  public String getToolCppLinkerMapId() {
    return fWrappedInfo.getToolCppLinkerMapId();
  }

  @Override
  public String getToolCppLinkerCrefId() {
    return fWrappedInfo.getToolCppLinkerCrefId();
  }

  @Override
  public String getToolCppLinkerGcsectionsId() {
    return fWrappedInfo.getToolCppLinkerGcsectionsId();
  }

  @Override
  public String getToolCppLinkerVerboseId() {
    return fWrappedInfo.getToolCppLinkerVerboseId();
  }

  @Override
  public String getToolCppLinkerNostartId() {
    return fWrappedInfo.getToolCppLinkerNostartId();
  }

  @Override
  public String getToolCppLinkerNodefaultlibsId() {
    return fWrappedInfo.getToolCppLinkerNodefaultlibsId();
  }

  @Override
  public String getToolCppLinkerNostdlibId() {
    return fWrappedInfo.getToolCppLinkerNostdlibId();
  }

  @Override
  public String getToolCppLinkerLibrariesId() {
    return fWrappedInfo.getToolCppLinkerLibrariesId();
  }

  @Override
  public String getToolCppLinkerLibrarysearchId() {
    return fWrappedInfo.getToolCppLinkerLibrarysearchId();
  }

  @Override
  public String getToolCppLinkerOtherflagsId() {
    return fWrappedInfo.getToolCppLinkerOtherflagsId();
  }

  @Override
  public String getToolCppLinkerAdditionalobjectsId() {
    return fWrappedInfo.getToolCppLinkerAdditionalobjectsId();
  }

  @Override
  public String getToolCppLinkerSecureLibraryGeneratorId() {
    return fWrappedInfo.getToolCppLinkerSecureLibraryGeneratorId();
  }

  @Override
  public String getToolCppLinkerId() {
    return fWrappedInfo.getToolCppLinkerId();
  }

  @Override
  public String getToolCppLinkerUseLinkerGroupId() {
    return fWrappedInfo.getToolCppLinkerUseLinkerGroupId();
  }

  @Override
  public String getToolCppLinkerLibmathId() {
    return fWrappedInfo.getToolCppLinkerLibmathId();
  }

  /**
   * The archiver tool id and its option ids are forwarded. Library projects built through this
   * entry use the wrapped toolchain's archiver ids.
   */
  @Override
  public String getToolArchiverId() {
    return fWrappedInfo.getToolArchiverId();
  }

  @Override
  public String getToolArchiverReplaceId() {
    return fWrappedInfo.getToolArchiverReplaceId();
  }

  @Override
  public String getToolArchiverOtherflagsId() {
    return fWrappedInfo.getToolArchiverOtherflagsId();
  }

  /**
   * The objcopy format ids and the objdump listing id are forwarded. They pair with the conversion
   * and listfile option ids earlier in the class.
   */
  @Override
  public String getToolObjcopyBinaryId() {
    return fWrappedInfo.getToolObjcopyBinaryId();
  }

  @Override
  public String getToolObjcopyHexId() {
    return fWrappedInfo.getToolObjcopyHexId();
  }

  @Override
  public String getToolObjcopyVerilogId() {
    return fWrappedInfo.getToolObjcopyVerilogId();
  }

  @Override
  public String getToolObjcopySrecId() {
    return fWrappedInfo.getToolObjcopySrecId();
  }

  @Override
  public String getToolObjcopySymbolsrecId() {
    return fWrappedInfo.getToolObjcopySymbolsrecId();
  }

  @Override
  public String getToolObjdumpListfileId() {
    return fWrappedInfo.getToolObjdumpListfileId();
  }

  /**
   * The supplier and the C/C++ flag are passed through unchanged. Which sibling id comes back is
   * decided by the wrapped toolchain's own mapping.
   */
  @Override
  public String getCCppSibling(Supplier<String> sibling, boolean returnCPP) {
    return fWrappedInfo.getCCppSibling(sibling, returnCPP);
  }

  /**
   * The map is returned exactly as the wrapped info returns it. This class neither copies it nor
   * builds one of its own.
   */
  @Override
  public Map<Supplier<String>, Supplier<String>> getCCppSiblings() {
    return fWrappedInfo.getCCppSiblings();
  }

  /**
   * The TrustZone option id and its disabled, secure and non-secure value getters are forwarded as
   * a group, so id and values stay in step while the target is unchanged.
   */
  @Override
  public String getBuildOptionTrustzone() {
    return fWrappedInfo.getBuildOptionTrustzone();
  }

  @Override
  public String getBuildOptionTrustzoneDisabled() {
    return fWrappedInfo.getBuildOptionTrustzoneDisabled();
  }

  @Override
  public String getBuildOptionTrustzoneSecure() {
    return fWrappedInfo.getBuildOptionTrustzoneSecure();
  }

  @Override
  public String getBuildOptionTrustzoneNonSecure() {
    return fWrappedInfo.getBuildOptionTrustzoneNonSecure();
  }

  /**
   * The CPU clock option id is forwarded like the other option ids.
   */
  @Override
  public String getCpuClockId() {
    return fWrappedInfo.getCpuClockId();
  }

  /**
   * This Oz value completes the C optimization values listed earlier. It is forwarded from the
   * current target like the rest.
   */
  @Override
  public String getToolCCompilerOptimizationlevelValueOz() {
    return fWrappedInfo.getToolCCompilerOptimizationlevelValueOz();
  }

  /**
   * This Oz value completes the C++ optimization values and comes from the same wrapped toolchain
   * as its C counterpart.
   */
  @Override
  public String getToolCppCompilerOptimizationlevelValueOz() {
    return fWrappedInfo.getToolCppCompilerOptimizationlevelValueOz();
  }
}
