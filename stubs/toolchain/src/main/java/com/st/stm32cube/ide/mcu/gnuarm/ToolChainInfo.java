/*
 * Stand-in for the maker's GNU Arm toolchain info: a proxy that answers the general getters from
 * its fields, and each option-ID getter from the toolchain's base ID and the getter's name.
 * Toolchains order by version, then by name.
 */
package com.st.stm32cube.ide.mcu.gnuarm;

import com.st.stm32cube.common.ecosystemintegration.core.CompilerEnum;
import com.st.stm32cube.ide.mcu.toolchain.IToolChainInfo;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.osgi.framework.Version;

public class ToolChainInfo implements InvocationHandler {
	private final String id;
	private final String baseId;
	private final String version;
	private final String name;
	private final String fullQualifiedId;
	private final boolean local;
	private final boolean isDefault;
	private String prefix;
	private String location;

	private ToolChainInfo(String id, String baseId, String version, String name, String prefix, String location,
			boolean local, boolean isDefault) {
		this.id = id;
		this.baseId = baseId;
		this.version = version;
		this.name = name;
		this.prefix = prefix;
		this.location = location;
		this.local = local;
		this.isDefault = isDefault;
		// A local toolchain has no version of its own: its name tells it apart.
		fullQualifiedId = id + (local ? ".local." + name : "." + version); //$NON-NLS-1$ //$NON-NLS-2$
	}

	public static IToolChainInfo create(String id, String baseId, String version, String name, String prefix,
			String location, boolean local, boolean isDefault) {
		return (IToolChainInfo) Proxy.newProxyInstance(ToolChainInfo.class.getClassLoader(),
				new Class<?>[] { IToolChainInfo.class },
				new ToolChainInfo(id, baseId, version, name, prefix, location, local, isDefault));
	}

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) {
		switch (method.getName()) {
		case "getId": //$NON-NLS-1$
			return id;
		case "getBaseId": //$NON-NLS-1$
			return baseId;
		case "getVersion": //$NON-NLS-1$
			return version;
		case "getFullQualifiedId": //$NON-NLS-1$
			return fullQualifiedId;
		case "getName": //$NON-NLS-1$
		case "toString": //$NON-NLS-1$
			return name;
		case "getTypeName": //$NON-NLS-1$
			return "GNU Arm"; //$NON-NLS-1$
		case "getCompiler": //$NON-NLS-1$
			return CompilerEnum.GCC;
		case "getPrefix": //$NON-NLS-1$
			return prefix;
		case "setPrefix": //$NON-NLS-1$
			prefix = (String) args[0];
			return null;
		case "getLocation": //$NON-NLS-1$
			return location;
		case "setLocation": //$NON-NLS-1$
			location = (String) args[0];
			return null;
		case "isLocal": //$NON-NLS-1$
			return local;
		case "isDefault": //$NON-NLS-1$
			return isDefault;
		case "compareTo": //$NON-NLS-1$
			IToolChainInfo other = (IToolChainInfo) args[0];
			int order = Version.parseVersion(version).compareTo(Version.parseVersion(other.getVersion()));
			return order != 0 ? order : name.compareToIgnoreCase(other.getName());
		case "equals": //$NON-NLS-1$
			return args[0] instanceof IToolChainInfo
					&& fullQualifiedId.equals(((IToolChainInfo) args[0]).getFullQualifiedId());
		case "hashCode": //$NON-NLS-1$
			return fullQualifiedId.hashCode();
		default:
			if (method.getReturnType() == String.class) {
				return baseId + "." + method.getName(); //$NON-NLS-1$
			}
			return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
		}
	}
}
