package com.raltevo.simple;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView titleView;


  @NonNull
  public final AppCompatTextView subtitleView;

  /** The back button (BindAccountActivity's close). */
  @NonNull
  public final AppCompatImageView closeView;

  /** The bind-account button; the same view as subtitleView. */
  @NonNull
  public final AppCompatTextView bindView;


  public TextPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconView, AppCompatTextView titleView, AppCompatTextView titleView2,
      AppCompatTextView subtitleView, AppCompatTextView contentView, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Three of the six view arguments are kept: titleView from titleView2, subtitleView and bindView
    // from contentView, closeView from iconView.
    this.titleView = titleView2;
    this.subtitleView = contentView;
    this.closeView = iconView;
    this.bindView = contentView;
  }
}
