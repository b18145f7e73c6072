/*
 * Stand-in for CDT's Option: a value set in one holder, or taken from the option it derives from.
 */
package org.eclipse.cdt.managedbuilder.internal.core;

import org.eclipse.cdt.managedbuilder.core.IBuildObject;
import org.eclipse.cdt.managedbuilder.core.IOption;

public class Option extends BuildObject implements IOption {
	private final IBuildObject parent;
	private final Option superClass;
	private final Object value;

	Option(IBuildObject parent, Option superClass, String id, Object value) {
		super(id, id);
		this.parent = parent;
		this.superClass = superClass;
		this.value = value;
	}

	boolean derivesFrom(String optionId) {
		return getId().equals(optionId) || superClass != null && superClass.derivesFrom(optionId);
	}

	@Override
	public IBuildObject getParent() {
		return parent;
	}

	/**
	 * A Boolean value raises ClassCastException here, while CDT throws BuildException for a
	 * non-string option.
	 */
	@Override
	public String getStringValue() {
		return value != null ? (String) value : superClass != null ? superClass.getStringValue() : null;
	}

	@Override
	public boolean getBooleanValue() {
		return value != null ? (Boolean) value : superClass != null && superClass.getBooleanValue();
	}
}
