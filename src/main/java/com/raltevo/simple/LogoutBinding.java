/*
 * Abstract data binding that keeps an icon, title, subtitle and divider view as non-null fields
 * set once in the constructor.
 */
package com.raltevo.simple;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LogoutBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatTextView titleView;


  @NonNull
  public final AppCompatTextView subtitleView;


  @NonNull
  public final View divider;


  public LogoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconView, AppCompatImageView appIcon, ConstraintLayout contentAlertDialog,
      AppCompatTextView titleView, AppCompatTextView subtitleView, View dividerView) {
    // Subclasses must pass the view arguments in this parameter order; the divider field is taken
    // from the dividerView argument.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.divider = dividerView;
  }


}
