package com.raltevo.simple

import androidx.appcompat.widget.AppCompatTextView
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.module.product.dialog.VipExitDetainmentDialog
import com.callaren.phonelogin.R
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag

/**
 * One callable that holds three unrelated actions; the private constructor ties each public
 * constructor to its action code, so the casts in invoke always match the receiver and payload
 * types.
 */
class ActionLambda private constructor(
    private val receiver: Any,
    private val payload: Any,
    private val action: Int
) : Function0<Unit> {
    constructor(dialog: VipExitDetainmentDialog, entity: ProductEntity) : this(dialog, entity, 0)

    constructor(ub: MultProductFragment, list: List<*>) : this(ub, list, 1)

    constructor(tv: AppCompatTextView, frag: PlVerifyInputFrag) : this(tv, frag, 2)

    override fun invoke() {
        when (action) {
            0 -> {
                val dialog = receiver as VipExitDetainmentDialog
                // The box is ticked before paying, so the payment handler sees the terms as
                // already accepted.
                dialog.viewBinding.checkBox.isChecked = true
                dialog.handlePayClick(dialog.exitProduct, (payload as ProductEntity).sku.payChannel)
            }

            1 -> {
                val ub = receiver as MultProductFragment
                ub.viewBinding.recyclerView.layoutManager = ub.createLayoutManager(payload as List<*>)
                // Clearing the adapter first makes the RecyclerView rebind every row under the new
                // layout manager instead of keeping old views.
                ub.viewBinding.recyclerView.adapter = null
                ub.viewBinding.recyclerView.adapter = ub.productAdapter
            }

            else -> {
                val textView = receiver as AppCompatTextView
                textView.isEnabled = true
                val frag = payload as PlVerifyInputFrag
                // Falls back to the default retry text when the fragment gives no resource id.
                textView.text = frag.getString(frag.retryEndTextResId ?: R.string.str_pl_et_phone_code_text)
            }
        }
    }
}
