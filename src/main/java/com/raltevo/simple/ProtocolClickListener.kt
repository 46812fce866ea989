/*
 * Makes text clickable so a tap opens the host's protocolUrl through ProtocolOpener, titled with
 * the VIP-service protocol string.
 */
package com.raltevo.simple

import android.view.View
import com.base.subscribe.R

/**
 * ProtocolClickListener – clickable text that opens the VIP-service protocol page via
 * ProtocolOpener when tapped.
 */
class ProtocolClickListener(
    private val host: SubNoticeHelper,
    index: Int,
    private val type: Int,
) : TextClickSpan(index, 0) {

    override fun onClick(view: View) {
        // Type 0 and every other value read the same URL and title from host, so type does not
        // change what opens.
        when (type) {
            0 -> {
                val protocolUrl = host.protocolUrl
                val title = host.getStringRes(R.string.string_protocol_vip_service)
                ProtocolOpener.open(host.getContext(), protocolUrl, title)
            }
            else -> {
                val protocolUrl = host.protocolUrl
                val title = host.getStringRes(R.string.string_protocol_vip_service)
                ProtocolOpener.open(host.getContext(), protocolUrl, title)
            }
        }
    }
}
