package com.raltevo.simple;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding that keeps twelve of the constructor's views as fields and returns rootView from
 * getRoot. Several fields take arguments with different names: iconView takes resultSearch,
 * titleText takes actionSwitch, summaryText takes resultTitle, and actionText, secondaryText and
 * tertiaryText take actionTranslate, actionVoice and actionCopy. The remaining arguments,
 * including the titleText parameter, are not kept.
 */
public final class TranslationItemBinding implements ViewBinding {
  @NonNull
  public final RadioButton optionRadioOne;

  @NonNull
  public final View dividerView;

  @NonNull
  public final RadioButton optionRadioTwo;

  /**
   * Set from the resultSearch argument, not from the iconView parameter.
   */
  @NonNull
  public final AppCompatImageView iconView;

  /**
   * Holds the actionSwitch argument; the titleText parameter is not kept.
   */
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final AppCompatTextView secondaryText;

  @NonNull
  public final AppCompatTextView tertiaryText;

  @NonNull
  public final LinearLayoutCompat headerLayout;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Returned by getRoot; it is set from rootView, not from itemRoot.
   */
  @NonNull
  public final ConstraintLayout root;

  public TranslationItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout itemRoot,
      @NonNull ConstraintLayout cardTranslation, @NonNull LinearLayoutCompat headerLayout,
      @NonNull AppCompatImageView iconView, @NonNull LinearLayout headerTitle,
      @NonNull LinearLayout headerActions, @NonNull LinearLayout contentLayout,
      @NonNull View divider, @NonNull View shadowBottom, @NonNull LinearLayoutCompat optionsLayout,
      @NonNull RadioButton optionRadioOne, @NonNull View dividerView,
      @NonNull RadioButton optionRadioTwo, @NonNull RadioGroup optionsGroup,
      @NonNull NestedScrollView resultContainer, @NonNull AppCompatImageView resultSearch,
      @NonNull AppCompatTextView resultText, @NonNull AppCompatTextView resultCopy,
      @NonNull RecyclerView resultRecycler, @NonNull AppCompatCheckBox resultStar,
      @NonNull AppCompatTextView actionSwitch, @NonNull TextView resultTitle,
      @NonNull AppCompatTextView actionTranslate, @NonNull AppCompatTextView actionVoice,
      @NonNull AppCompatTextView actionCopy, @NonNull AppCompatTextView resultFavorite,
      @NonNull View headerTitleText, @NonNull View titleText) {
    this.root = rootView;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.optionRadioOne = optionRadioOne;
    this.dividerView = dividerView;
    this.optionRadioTwo = optionRadioTwo;
    // Parameters are matched by position, so changing their order changes which view each field
    // holds.
    this.iconView = resultSearch;
    this.titleText = actionSwitch;
    this.summaryText = resultTitle;
    this.actionText = actionTranslate;
    this.secondaryText = actionVoice;
    this.tertiaryText = actionCopy;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the rootView passed to the constructor.
    return root;
  }
}
