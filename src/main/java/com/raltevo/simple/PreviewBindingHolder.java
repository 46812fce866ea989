package com.raltevo.simple;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.raltevo.simple.widget.RadiusCardView;

/**
 * Binding base for layout_camera_translator_preview: the camera preview in a rounded card with its
 * frame corners, the capture, switch and torch buttons, and the hint that turns with the phone.
 */
public abstract class PreviewBindingHolder extends ViewDataBinding {

    /**
     * Any of these views may be null, so callers check each one before use.
     */
    @Nullable
    public final AppCompatImageView captureButton;

    @Nullable
    public final ConstraintLayout previewContainer;

    @Nullable
    public final RadiusCardView cardView;

    /**
     * The CameraX view that shows the camera stream inside the card.
     */
    @Nullable
    public final PreviewView previewView;

    @Nullable
    public final View previewMask;

    @Nullable
    public final ConstraintLayout previewFrame;

    @Nullable
    public final View cornerTopLeft;

    @Nullable
    public final View cornerTopRight;

    @Nullable
    public final View cornerBottomLeft;

    @Nullable
    public final View cornerBottomRight;

    @Nullable
    public final AppCompatImageView switchButton;

    @Nullable
    public final AppCompatImageView torchButton;

    @Nullable
    public final AppCompatTextView rotatingView;

    /**
     * Subclasses pass the views already found in the root; this class only stores them in the
     * order given and checks none of them.
     */
    protected PreviewBindingHolder(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView captureButton, ConstraintLayout previewContainer,
            RadiusCardView cardView, PreviewView previewView, View previewMask,
            ConstraintLayout previewFrame, View cornerTopLeft, View cornerTopRight,
            View cornerBottomLeft, View cornerBottomRight, AppCompatImageView switchButton,
            AppCompatImageView torchButton, AppCompatTextView rotatingView) {
        // Hands the root and local field count to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.captureButton = captureButton;
        this.previewContainer = previewContainer;
        this.cardView = cardView;
        this.previewView = previewView;
        this.previewMask = previewMask;
        this.previewFrame = previewFrame;
        this.cornerTopLeft = cornerTopLeft;
        this.cornerTopRight = cornerTopRight;
        this.cornerBottomLeft = cornerBottomLeft;
        this.cornerBottomRight = cornerBottomRight;
        this.switchButton = switchButton;
        this.torchButton = torchButton;
        this.rotatingView = rotatingView;
    }
}
