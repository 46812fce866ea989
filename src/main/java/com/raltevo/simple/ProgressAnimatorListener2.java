/*
 * When the animation ends, clears any view animation on the owner's progress bar, resets it to 0,
 * removes it from layout with GONE and sets the owner's animating flag to false.
 */
package com.raltevo.simple;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class ProgressAnimatorListener2 extends AnimatorListenerAdapter {
    public final PreviewController owner;

    public ProgressAnimatorListener2(PreviewController fs) {
        owner = fs;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        owner.progressBar.clearAnimation();
        owner.progressBar.setProgress(0);
        owner.progressBar.setVisibility(View.GONE);
        owner.animating = false;
    }
}
