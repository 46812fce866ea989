/*
 * Singleton CameraX filter that takes its identifier from CameraFilterDefaults and hands all
 * filtering to CameraFilters.b, adding no selection logic of its own.
 */
package com.raltevo.simple;

import androidx.camera.core.CameraFilter;
import androidx.camera.core.impl.CameraFilters;
import androidx.camera.core.impl.Identifier;

import java.util.List;

public final class DefaultCameraFilter implements CameraFilter {
    /**
     * Shared instance; the class holds no state.
     */
    public static final DefaultCameraFilter INSTANCE = new DefaultCameraFilter();

    @Override // androidx.camera.core.CameraFilter
    public Identifier getIdentifier() {
        return CameraFilterDefaults.getIdentifier(this);
    }

    @Override // androidx.camera.core.CameraFilter
    public final List filter(List cameraInfos) {
        return CameraFilters.b(cameraInfos);
    }
}
