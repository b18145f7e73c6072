/*
 * Stand-in for CDT's IBuildObject: any element of the managed build model.
 */
package org.eclipse.cdt.managedbuilder.core;

public interface IBuildObject {
	String getId();

	String getName();
}
