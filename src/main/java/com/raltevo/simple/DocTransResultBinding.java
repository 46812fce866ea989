/*
 * Data-binding base class that holds typed, non-null references to the views of one layout. The
 * fields are filled once by the constructor and never reassigned.
 */
package com.raltevo.simple;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DocTransResultBinding extends ViewDataBinding {
  
  @NonNull
  public final FrameLayout container;
  
  @NonNull
  public final AppCompatImageView imageView;
  
  @NonNull
  public final View divider;
  
  @NonNull
  public final AppCompatTextView subtitleView;
  
  @NonNull
  public final AppCompatTextView contentView;
  
  @NonNull
  public final AppCompatTextView titleView;
  
  @NonNull
  public final ProgressBar progressBar;
  
  public DocTransResultBinding(Object object, View view, int n, AppCompatImageView appCompatImageView, Barrier barrier, ProgressBar progressBar, FrameLayout frameLayout, AppCompatTextView appCompatTextView, AppCompatImageView imageView, ConstraintLayout constraintLayout, AppCompatTextView subtitleView, AppCompatTextView contentView, View divider) {
    // Hands the binding component, root view and local field count to ViewDataBinding.
    super(object, view, n);
    // The imageView field takes the first image view argument, not the parameter called imageView.
    // That parameter, the Barrier and the ConstraintLayout are not stored.
    this.imageView = appCompatImageView;
    this.progressBar = progressBar;
    this.container = frameLayout;
    // titleView comes from the first text view argument, appCompatTextView.
    this.titleView = appCompatTextView;
    this.subtitleView = subtitleView;
    this.contentView = contentView;
    this.divider = divider;
  }
}
