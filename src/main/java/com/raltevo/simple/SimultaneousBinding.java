package com.raltevo.simple;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.simple.widget.WaveLineView;

/**
 * Binding base for fragment_simultaneous_translation_layout: the simultaneous interpretation page
 * (title bar with the two languages, the list of finished segments, the live source and target
 * text, the wave, and the play / pause / stop panel).
 */
public abstract class SimultaneousBinding extends ViewDataBinding {

    /**
     * Every view is non-null, so the layout must keep each of these ids.
     */
    @NonNull
    public final View viewInsets;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatTextView tvSrcLang;

    @NonNull
    public final AppCompatImageView ivSwitch;

    @NonNull
    public final AppCompatTextView tvDstLang;

    @NonNull
    public final AppCompatImageView ivAction;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView tvHint;

    @NonNull
    public final AppCompatTextView tvPlaceholder;

    @NonNull
    public final AppCompatTextView tvSrcText;

    @NonNull
    public final AppCompatTextView tvDstText;

    @NonNull
    public final WaveLineView waveView;

    @NonNull
    public final AppCompatTextView tvStartHint;

    @NonNull
    public final LinearLayout layoutEmpty;

    /**
     * This is the included control panel's own binding; the play, pause and stop views live there.
     */
    @NonNull
    public final ControlPanelBinding controlPanel;

    /**
     * A Group sets the visibility of its member views, overriding visibility set on those views
     * directly.
     */
    @NonNull
    public final Group groupIdle;

    @NonNull
    public final Group groupRecording;

    protected SimultaneousBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View viewInsets, AppCompatImageView ivBack, AppCompatTextView tvSrcLang,
            AppCompatImageView ivSwitch, AppCompatTextView tvDstLang, AppCompatImageView ivAction,
            RecyclerView recyclerView, AppCompatTextView tvHint, AppCompatTextView tvPlaceholder,
            AppCompatTextView tvSrcText, AppCompatTextView tvDstText, WaveLineView waveView,
            AppCompatTextView tvStartHint, LinearLayout layoutEmpty, ControlPanelBinding controlPanel,
            Group groupIdle, Group groupRecording) {
        // The superclass must be set up before the fields. _localFieldCount passes through
        // unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.viewInsets = viewInsets;
        this.ivBack = ivBack;
        this.tvSrcLang = tvSrcLang;
        this.ivSwitch = ivSwitch;
        this.tvDstLang = tvDstLang;
        this.ivAction = ivAction;
        this.recyclerView = recyclerView;
        this.tvHint = tvHint;
        this.tvPlaceholder = tvPlaceholder;
        this.tvSrcText = tvSrcText;
        this.tvDstText = tvDstText;
        this.waveView = waveView;
        this.tvStartHint = tvStartHint;
        this.layoutEmpty = layoutEmpty;
        this.controlPanel = controlPanel;
        this.groupIdle = groupIdle;
        this.groupRecording = groupRecording;
    }
}
