package com.raltevo.simple;

import android.content.res.Resources;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

public final class ToastUtils2 {
  /**
   * Shows a toast at the bottom with a vertical offset taken from a dimension resource. If the id
   * cannot be resolved, the toast shows the number itself instead, for example the text "42" for
   * id 42.
   */
  public static void showResourceToast(@StringRes int i) {
    ToastManager.setGravity(Gravity.BOTTOM, 0, AppContextHolder.getContext().getResources().getDimensionPixelSize(2131100589));
    ToastManager.checkInitialized();
    CharSequence charSequence;
    try {
      charSequence = ToastManager.application.getResources().getText(i);
    } catch (Resources.NotFoundException e) {
      charSequence = String.valueOf(i);
    }
    ToastManager.show(charSequence);
  }

  /**
   * Uses the same position as showResourceToast and shows the text unchanged.
   */
  public static void showToast(@NonNull String str) {
    ToastManager.setGravity(Gravity.BOTTOM, 0, AppContextHolder.getContext().getResources().getDimensionPixelSize(2131100589));
    ToastManager.show(str);
  }
}
