package com.raltevo.simple;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding base for fragment_document_translation_layout: the title bar with back and history, the
 * two languages, the open and translate buttons, the upload progress, and the document list with
 * its empty view.
 */
public abstract class DocTransLayoutBinding extends ViewDataBinding {

    /**
     * Every view field in this base may be null, so check each one before use.
     */
    @Nullable
    public final AppCompatImageView backButton;

    @Nullable
    public final AppCompatImageView clearButton;

    @Nullable
    public final ConstraintLayout emptyView;

    @Nullable
    public final AppCompatImageView historyButton;

    @Nullable
    public final AppCompatTextView historyTitle;

    @Nullable
    public final View insetsView;

    @Nullable
    public final LottieAnimationView lottieView;

    @Nullable
    public final AppCompatTextView openDocButton;

    @Nullable
    public final ProgressBar progressBar;

    @Nullable
    public final ConstraintLayout progressContainer;

    @Nullable
    public final RecyclerView recyclerView;

    @Nullable
    public final AppCompatTextView sourceLanguageText;

    @Nullable
    public final AppCompatTextView targetLanguageText;

    @Nullable
    public final AppCompatTextView translateButton;

    /**
     * The subclass fills these two from the doc_file_icon and doc_file_name ids.
     */
    @Nullable
    public final AppCompatImageView fileIconView;

    @Nullable
    public final AppCompatTextView fileNameView;

    /**
     * Views are assigned by position, so a subclass must pass them in exactly this argument order.
     * Swapping two views of the same type compiles but binds the wrong view.
     */
    protected DocTransLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView backButton, AppCompatImageView clearButton,
            ConstraintLayout emptyView, AppCompatImageView historyButton,
            AppCompatTextView historyTitle, View insetsView, LottieAnimationView lottieView,
            AppCompatTextView openDocButton, ProgressBar progressBar,
            ConstraintLayout progressContainer, RecyclerView recyclerView,
            AppCompatTextView sourceLanguageText, AppCompatTextView targetLanguageText,
            AppCompatTextView translateButton, AppCompatImageView fileIconView,
            AppCompatTextView fileNameView) {
        // The base binding is set up before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.clearButton = clearButton;
        this.emptyView = emptyView;
        this.historyButton = historyButton;
        this.historyTitle = historyTitle;
        this.insetsView = insetsView;
        this.lottieView = lottieView;
        this.openDocButton = openDocButton;
        this.progressBar = progressBar;
        this.progressContainer = progressContainer;
        this.recyclerView = recyclerView;
        this.sourceLanguageText = sourceLanguageText;
        this.targetLanguageText = targetLanguageText;
        this.translateButton = translateButton;
        this.fileIconView = fileIconView;
        this.fileNameView = fileNameView;
    }
}
