package com.raltevo.simple

import com.base.subscribe.R
import com.tools.pay.entity.SubscribeInfo

/**
 * SubscribeInfoBinder – the `(nInfo, i) -> Unit` lambda that fills the current subscription
 * card inside `dialogSubscribeListBinding`:
 *   • pay-channel mode (-1 when unknown)
 *   • amount
 *   • next-renewal timestamp (date)
 *   • auto-renewal toggle label
 */
class SubscribeInfoBinder(
    private val holder: BaseActivity,
) : Function2<SubscribeInfo?, Int, Unit> {

    override fun invoke(nInfo: SubscribeInfo?, i: Int) {
        val d = holder.binding
        // A null nInfo leaves every field on the card unchanged.
        nInfo?.let {
            d?.root?.alpha = 1.0f
            d?.root?.alpha = 1.0f

            // -1 stands for an unknown pay channel.
            holder.selectedPosition = it.payChannel ?: -1

            it.amount?.let { unitPrice ->
                val priceLd =
                    unitPrice.toLong()
                // The amount is converted to Long before formatting, so any fractional part is not
                // passed on.
                d?.amountText?.text = CommonUtils2.formatCents(priceLd.toString())
            }

            it.nextTime?.let { nextTimeLong ->
                d?.nextTimeText?.text =
                    DateFormatUtils.format("yyyy.MM.dd HH:mm", nextTimeLong.toLong())
            }

            // renewalStatus 1 shows the cancel-auto-renewal label; any other value shows the close
            // label.
            d?.renewalText?.setText(
                if (nInfo.renewalStatus == 1) R.string.str_cancel_auto_renewal
                else R.string.str_close
            )
        }
    }
}
