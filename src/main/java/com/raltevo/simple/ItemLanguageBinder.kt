package com.raltevo.simple

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.raltevo.simple.bean.Language

/**
 * Binds one Language row: picks a background from the row's position and colours the name by its
 * selection state.
 */
class ItemLanguageBinder : BaseItemBinder(R.layout.item_language) {
  override fun convert(holder: ItemViewHolder, item: Any, position: Int) {
    val e = item as Language

    val rootLayout = holder.getView<ConstraintLayout>(R.id.root_layout)
    if (rootLayout.isValid()) {
      when (position) {
        0 -> {
          val topItem = e.name
          // Row 0 gets the fully rounded background only when itemCount is 0; otherwise it gets
          // the top-right variant.
          if (holder.itemCount == 0) {
            rootLayout.setBackgroundResource(R.drawable.bg_select_language_item)
          } else {
            rootLayout.setBackgroundResource(R.drawable.bg_select_language_item_topright)
          }
        }
        // Matches only when position equals itemCount, so the bottom background depends on what
        // itemCount holds at bind time.
        holder.itemCount -> {
          val bottomItem = e.name
          rootLayout.setBackgroundResource(R.drawable.bg_select_language_item_bottomright)
        }
        else -> {
          // Every row that is neither first nor at itemCount gets a flat separator colour instead
          // of a drawable.
          rootLayout.setBackgroundColor(holder.resources.getColor(R.color.item_separator))
        }
      }
    }

    val languageName = holder.getView<AppCompatTextView>(R.id.device_text)
    if (languageName.isValid()) {
      languageName.text = e.name
      // Selected languages use the main colour and all others the normal item text colour.
      if (e.isSelected) {
        languageName.setTextColor(holder.resources.getColor(R.color.main_color))
      } else {
        languageName.setTextColor(holder.resources.getColor(R.color.item_text))
      }
    }
  }
}
