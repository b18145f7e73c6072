/*
 * Builds and recognises CDT problem markers that flag a build configuration whose toolchain cannot
 * be resolved. The constructor gives the marker a fixed type and stores the configuration ID as an
 * attribute. isInvalidToolchainMarkerForConfig reads both back, so callers can pick out the
 * markers that belong to one configuration among all markers on a project.
 */
package com.st.stm32cube.ide.mcu.toolchain.markers;

import org.eclipse.cdt.core.ProblemMarkerInfo;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;

/**
 * The InvalidToolchainMarker is a Problem Marker shown in the Problems panel for each build
 * configuration which is set to use a not-or-no-longer available toolchain.
 *
 */
public class InvalidToolchainMarker extends ProblemMarkerInfo {

    /**
     * Marker ID.
     */
    public static final String MARKER_ID =
            "com.st.stm32cube.ide.mcu.toolchain.invalidToolchainMarker"; //$NON-NLS-1$

    /**
     * Key for build configuration attribute.
     */
    private static final String KEY_BUILD_CONFIG = "id"; //$NON-NLS-1$

    /**
     * Create a new marker for the given configuration.
     *
     * @param project
     *            project owning the configuration
     * @param config
     *            the configuration
     */
    public InvalidToolchainMarker(IResource project, IConfiguration config) {
        super(project, 0, "Invalid toolchain settings for " + config.getName(), //$NON-NLS-1$
                4, null);
        // Replacing the inherited marker type is what lets the type test in
        // isInvalidToolchainMarkerForConfig tell these markers apart from every other problem
        // marker.
        setType(MARKER_ID);
        // The ID is stored rather than the name because matching compares IDs, so two
        // configurations with the same display name are still told apart.
        setAttribute(KEY_BUILD_CONFIG, config.getId());
    }

    /**
     * Check if the given marker is an InvalidToolchainMarker applicable to the given configuration.
     *
     * @param marker
     *            Eclipse marker
     * @param config
     *            project configuration
     * @return true if the given marker is a InvalidToolchainMarker  applicable to the given configuration
     */
    public static boolean isInvalidToolchainMarkerForConfig(
            IMarker marker, IConfiguration config) {
        try {
            if (!MARKER_ID.equals(marker.getType())) {
                return false;
            }
            // A marker without this attribute yields null, and config.getId().equals(null) is
            // false, so such a marker never matches.
            String id = marker.getAttribute(
                    KEY_BUILD_CONFIG, null);
            return config.getId().equals(id);
        } catch (CoreException e) {
            // fall through
        }
        // Reached only when reading the marker throws CoreException, for example when the marker
        // no longer exists; that case counts as no match.
        return false;
    }
}
