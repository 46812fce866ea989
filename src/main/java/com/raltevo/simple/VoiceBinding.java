package com.raltevo.simple;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.raltevo.simple.widget.AudioRecorderView;
import com.raltevo.simple.widget.WaveLineView;

/**
 * Binding base for fragment_voice_translation_layout: the title bar with the two languages and the
 * swap button, the history list with its empty view, the hold-to-talk hint and wave line, and the
 * source and target microphones with their recorders.
 */
public abstract class VoiceBinding extends ViewDataBinding {

    @Nullable
    public final AppCompatImageView backButton;

    /**
     * A Barrier draws nothing. It places itself at the furthest edge of the views it references.
     */
    @Nullable
    public final Barrier barrier;

    @Nullable
    public final AppCompatTextView closeText;

    @Nullable
    public final ConstraintLayout contentLayout;

    @Nullable
    public final ConstraintLayout container;

    /**
     * Visibility set on a constraint Group applies to every view it references, so hide the hint
     * views through it.
     */
    @Nullable
    public final Group hintGroup;

    @Nullable
    public final AppCompatImageView swapButton;

    /**
     * sourceMic is a Lottie animation while targetMic is a plain View. Code for one side does not
     * carry over to the other.
     */
    @Nullable
    public final LottieAnimationView sourceMic;

    @Nullable
    public final AudioRecorderView sourceRecorder;

    @Nullable
    public final AudioRecorderView targetRecorder;

    @Nullable
    public final WaveLineView waveLine;

    @Nullable
    public final AppCompatImageView placeHolder;

    @Nullable
    public final RecyclerView historyList;

    @Nullable
    public final ConstraintLayout rootLayout;

    @Nullable
    public final AppCompatTextView targetLabel;

    @Nullable
    public final AppCompatTextView resultText;

    @Nullable
    public final AppCompatTextView hintText;

    @Nullable
    public final AppCompatTextView sourceLangText;

    @Nullable
    public final AppCompatTextView sourceLabel;

    @Nullable
    public final AppCompatTextView targetLangText;

    /**
     * viewLine, viewStatus and targetMic are typed as plain View, so only View methods are
     * available without a cast.
     */
    @Nullable
    public final View viewLine;

    @Nullable
    public final View viewStatus;

    @Nullable
    public final View targetMic;

    /**
     * The binding of the included empty layout. Its two hints are reached through it, not through
     * this class.
     */
    @Nullable
    public final TextPairBinding2 emptyLayout;

    /**
     * The arguments are positional. Same-typed views in the wrong order compile without error and
     * assign the wrong fields.
     */
    protected VoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView backButton, Barrier barrier, AppCompatTextView closeText,
            ConstraintLayout contentLayout, ConstraintLayout container, Group hintGroup,
            AppCompatImageView swapButton, LottieAnimationView sourceMic,
            AudioRecorderView sourceRecorder, AudioRecorderView targetRecorder,
            WaveLineView waveLine, AppCompatImageView placeHolder, RecyclerView historyList,
            ConstraintLayout rootLayout, AppCompatTextView targetLabel, AppCompatTextView resultText,
            AppCompatTextView hintText, AppCompatTextView sourceLangText,
            AppCompatTextView sourceLabel, AppCompatTextView targetLangText, View viewLine,
            View viewStatus, View targetMic, TextPairBinding2 emptyLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.barrier = barrier;
        this.closeText = closeText;
        this.contentLayout = contentLayout;
        this.container = container;
        this.hintGroup = hintGroup;
        this.swapButton = swapButton;
        this.sourceMic = sourceMic;
        this.sourceRecorder = sourceRecorder;
        this.targetRecorder = targetRecorder;
        this.waveLine = waveLine;
        this.placeHolder = placeHolder;
        this.historyList = historyList;
        this.rootLayout = rootLayout;
        this.targetLabel = targetLabel;
        this.resultText = resultText;
        this.hintText = hintText;
        this.sourceLangText = sourceLangText;
        this.sourceLabel = sourceLabel;
        this.targetLangText = targetLangText;
        this.viewLine = viewLine;
        this.viewStatus = viewStatus;
        this.targetMic = targetMic;
        this.emptyLayout = emptyLayout;
    }
}
