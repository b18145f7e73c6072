/*
 * Stand-in for CDT's ToolChain: holds options and inherits those of its super-class.
 */
package org.eclipse.cdt.managedbuilder.internal.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.IToolChain;

public class ToolChain extends BuildObject implements IToolChain {
	private final ToolChain superClass;
	private final IConfiguration parent;
	private final List<Option> options = new CopyOnWriteArrayList<>();

	public ToolChain(String id, ToolChain superClass, IConfiguration parent) {
		super(id, id);
		this.superClass = superClass;
		this.parent = parent;
	}

	/**
	 * @param superClass the option this one derives from, or null
	 * @param value      a String or Boolean, or null to take the super-class's value
	 */
	public Option createOption(Option superClass, String id, Object value) {
		Option option = new Option(this, superClass, id, value);
		options.add(option);
		return option;
	}

	@Override
	public IOption getOptionBySuperClassId(String optionId) {
		for (Option option : options) {
			if (option.derivesFrom(optionId)) {
				return option;
			}
		}
		return superClass != null ? superClass.getOptionBySuperClassId(optionId) : null;
	}

	@Override
	public IConfiguration getParent() {
		return parent;
	}
}
