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

    // The last row's position: the list's size less one.
    val itemCount = (holder.bindingAdapter?.itemCount ?: 0) - 1
    val rootLayout = holder.getView(R.id.root_layout) as? ConstraintLayout
    if (rootLayout != null) {
      when (position) {
        0 -> {
          val topItem = e.name
          // Row 0 gets the fully rounded background only when it is the only row; otherwise it
          // gets the top-right variant.
          if (itemCount == 0) {
            rootLayout.setBackgroundResource(R.drawable.bg_select_language_item)
          } else {
            rootLayout.setBackgroundResource(R.drawable.bg_select_language_item_topright)
          }
        }
        // The last row gets the bottom background.
        itemCount -> {
          val bottomItem = e.name
          rootLayout.setBackgroundResource(R.drawable.bg_select_language_item_bottomright)
        }
        else -> {
          // Every row that is neither first nor at itemCount gets a flat separator colour instead
          // of a drawable.
          rootLayout.setBackgroundColor(holder.itemView.resources.getColor(R.color.item_separator))
        }
      }
    }

    val languageName = holder.getView(R.id.device_text) as? AppCompatTextView
    if (languageName != null) {
      languageName.text = e.name
      // Selected languages use the main colour and all others the normal item text colour.
      if (e.isSelected()) {
        languageName.setTextColor(holder.itemView.resources.getColor(R.color.main_color))
      } else {
        languageName.setTextColor(holder.itemView.resources.getColor(R.color.item_text))
      }
    }
  }
}
