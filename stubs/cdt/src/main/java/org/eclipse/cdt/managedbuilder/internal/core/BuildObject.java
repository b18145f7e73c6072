/*
 * Stand-in for CDT's BuildObject: the ID and name of an element of the managed build model.
 */
package org.eclipse.cdt.managedbuilder.internal.core;

import org.eclipse.cdt.managedbuilder.core.IBuildObject;

public abstract class BuildObject implements IBuildObject {
	private final String id;
	private final String name;

	protected BuildObject(String id, String name) {
		this.id = id;
		this.name = name;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public String getName() {
		return name;
	}
}
