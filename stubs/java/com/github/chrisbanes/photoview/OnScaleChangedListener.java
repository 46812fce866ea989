// Stand-in for PhotoView (com.github.chrisbanes.photoview, served only by JitPack, not Maven
// Central): told of each change of the picture's zoom.
package com.github.chrisbanes.photoview;

public interface OnScaleChangedListener {
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
