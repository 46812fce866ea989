/*
 * Handles long presses on three kinds of list rows, chosen by which constructor built the
 * listener. For collect rows and text-history rows, it replaces the host's popup with a fresh
 * VoiceTranslatePopup, centres it horizontally on the screen at the row's height, wires an
 * item-menu listener and shows it. For document-history rows, it forwards the press to the
 * adapter's item listener. Every branch consumes the long press.
 */
package com.raltevo.simple

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.raltevo.simple.database.bean.DocumentTransHistoryBean
import com.raltevo.simple.database.bean.TextTransCollectBean
import com.raltevo.simple.database.bean.TextTransHistoryBean
import com.raltevo.simple.module.collect.CollectItemMenuListener
import com.raltevo.simple.module.collect.HomeCollectFragment
import com.raltevo.simple.module.history.HistoryItemActions
import com.raltevo.simple.module.history.TextTranslationHistoryActivity

class HistoryItemLongClickListener : View.OnLongClickListener {
	/**
	 * Set only by the constructors: 0 for the collect fragment, 1 for the document adapter and 2
	 * for the text-history activity. The three Any? fields hold different types per kind, and
	 * onLongClick casts them back by the same mapping.
	 */
	private val kind: Int
	private val view: Any?
	private val holder: Any?
	private val source: Any?

	constructor(
		view: HomeCollectFragment,
		konstraintLayout: ConstraintLayout,
		wrapper: ItemViewHolder
	) {
		this.kind = 0
		this.source = view
		this.view = konstraintLayout
		this.holder = wrapper
	}

	constructor(
		view: DocumentHistoryAdapter,
		holder: DocumentHistoryAdapter.HistoryViewHolder,
		item: DocumentTransHistoryBean
	) {
		this.kind = 1
		this.source = view
		this.view = holder
		this.holder = item
	}

	constructor(
		view: TextTranslationHistoryActivity,
		konstraintLayout: ConstraintLayout,
		wrapper: ItemViewHolder
	) {
		this.kind = 2
		this.source = view
		this.view = konstraintLayout
		this.holder = wrapper
	}

	override fun onLongClick(v: View): Boolean {
		when (this.kind) {
			0 -> {
				val collect = this.source as HomeCollectFragment
				val rootView: View = this.view as ConstraintLayout
				val wrapper = this.holder as ItemViewHolder
				val collectBean = wrapper.getItemData() as TextTransCollectBean
				val position = wrapper.getItemPosition()
				// Closes any menu already on screen before the host's field is overwritten, so at
				// most one menu per host stays open.
				val oldPopup = collect.popupWindow
				oldPopup?.dismiss()
				collect.popupWindow = VoiceTranslatePopup(collect.requireContext())
				val pos = IntArray(2)
				// Fills pos with the row's screen x and y. The x is then replaced so that the
				// popup is centred, e.g. screen 1080 and popup 600 wide give x = 240, while y
				// stays at the row's top.
				rootView.getLocationOnScreen(pos)
				collect.requireContext()
				val screenWidth = ScreenUtils.getScreenWidth()
				val measurePopup = collect.popupWindow
				pos[0] = (screenWidth - measurePopup!!.contentView.measuredWidth) / 2
				val menuPopup = collect.popupWindow
				// The menu listener gets the bean and the position read at press time, so its
				// actions apply to the row that was pressed.
				menuPopup?.setListener(CollectItemMenuListener(collectBean, collect, position))
				val showPopup = collect.popupWindow
				if (showPopup != null) {
					val offsetY = ScreenUtils.dpToPx(6.0f)
					collect.requireContext()
					showPopup.showAtAnchor(
						rootView,
						false,
						0,
						pos,
						0,
						offsetY,
						ScreenUtils.getScreenHeight()
					)
				}
				return true
			}

			1 -> {
				val viewHolder: DocumentHistoryAdapter = this.source as DocumentHistoryAdapter
				val historyViewHolder: DocumentHistoryAdapter.HistoryViewHolder =
					this.view as DocumentHistoryAdapter.HistoryViewHolder
				val documentTransHistoryBean: DocumentTransHistoryBean =
					this.holder as DocumentTransHistoryBean
				// The position comes from getAdapterPosition at press time rather than at binding.
				// If no listener is set, the press is still consumed.
				viewHolder.onItemClickListener?.invoke(
					historyViewHolder.container,
					documentTransHistoryBean,
					historyViewHolder.getAdapterPosition()
				)
				return true
			}

			else -> {
				val history = this.source as TextTranslationHistoryActivity
				val historyHolder: View = this.view as ConstraintLayout
				val historyHolder2 = this.holder as ItemViewHolder
				val textTransHistoryBean = historyHolder2.getItemData() as TextTransHistoryBean
				val messageClick = historyHolder2.getItemPosition()
				// Same sequence as the collect branch: dismiss, replace, centre, attach
				// HistoryItemActions, then show 6 dp below the anchor within the screen height.
				val voiceTranslatePopup = history.popupWindow
				voiceTranslatePopup?.dismiss()
				history.popupWindow = VoiceTranslatePopup(history)
				val pos = IntArray(2)
				historyHolder.getLocationOnScreen(pos)
				val screenWidth = ScreenUtils.getScreenWidth()
				val voiceTranslatePopup2 = history.popupWindow
				pos[0] = (screenWidth - voiceTranslatePopup2!!.contentView.measuredWidth) / 2
				val voiceTranslatePopup3 = history.popupWindow
				voiceTranslatePopup3?.setListener(
					HistoryItemActions(
						textTransHistoryBean,
						history,
						messageClick
					)
				)
				val voiceTranslatePopup4 = history.popupWindow
				voiceTranslatePopup4?.showAtAnchor(
					historyHolder,
					false,
					0,
					pos,
					0,
					ScreenUtils.dpToPx(6.0f),
					ScreenUtils.getScreenHeight()
				)
				return true
			}
		}
	}
}
