// Stand-in for PhotoView (com.github.chrisbanes.photoview, served only by JitPack, not Maven
// Central): told of each drag of the picture.
package com.github.chrisbanes.photoview;

public interface OnViewDragListener {
    void onDrag(float dx, float dy);
}
