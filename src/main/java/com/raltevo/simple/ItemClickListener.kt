/*
 * Handles a tap on a translation row in one of two modes, read from the fragment's
 * translationState. In mode 1 the tap switches the list to mode 3 and redraws it. In mode 3 it
 * toggles this row's selection, copying the icon's selected flag to bean.isSelect and adding the
 * bean to or removing it from fragment.entityList. Other modes ignore the tap.
 */
package com.raltevo.simple

import android.view.View
import com.raltevo.simple.module.simultaneous.SimulVoiceEntity
import com.raltevo.simple.module.simultaneous.SimultaneousTranslationFragment

class ItemClickListener(val fragment: SimultaneousTranslationFragment, val holder: SimultaneousTranslationFragment.TranslationViewHolder, val bean: SimulVoiceEntity) : View.OnClickListener {

    override fun onClick(view: View) {
        // 状态为1时，切换到状态3并刷新界面
        val currentMode = fragment.translationState
        if (currentMode == 1) {
            fragment.translationState = 3
            fragment.updateViewState()
        }
        // 状态为3时，切换该行的选中状态
        else if (currentMode == 3) {
            // 针对其中一行
            holder.selectionIcon.isSelected = !holder.selectionIcon.isSelected

            bean.isSelect = holder.selectionIcon.isSelected
            if (holder.selectionIcon.isSelected) {
                fragment.entityList.add(bean)
            } else {
                fragment.entityList.remove(bean)
            }
        }
    }
}
