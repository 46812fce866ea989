/*
 * Flips a clicked view's selected state and saves it in preferences under settingRecommendTag.
 */
package com.raltevo.simple

import android.view.View

private val recommendToggleLambda: (View) -> Unit = { button ->
    button.setSelected(!button.isSelected())
    val prefs = PreferenceStore.getInstance()
    val key = "settingRecommendTag"
    prefs.putBoolean(key, button.isSelected())
}
