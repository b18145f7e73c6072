/*
 * Stand-in for CDT's ProblemMarkerInfo: the description of a problem marker that the host turns
 * into a marker of the given type, with the given attributes, on the given resource.
 */
package org.eclipse.cdt.core;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IResource;

public class ProblemMarkerInfo {
	public final IResource file;
	public final String description;
	private String type = "org.eclipse.cdt.core.problem"; //$NON-NLS-1$
	private final Map<String, String> attributes = new HashMap<>();

	public ProblemMarkerInfo(IResource file, int lineNumber, String description, int severity, String variableName) {
		this.file = file;
		this.description = description;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Map<String, String> getAttributes() {
		return attributes;
	}

	public void setAttribute(String name, String value) {
		attributes.put(name, value);
	}
}
