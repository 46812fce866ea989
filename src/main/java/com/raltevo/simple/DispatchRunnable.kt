package com.raltevo.simple

import com.base.subscribe.base.adapter.SubBaseProductAdapter
import com.raltevo.simple.module.camera.result.CameraResultEvent
import com.raltevo.simple.module.camera.result.CameraResultViewModel
import com.raltevo.simple.module.simultaneous.SimultaneousTranslationFragment
import com.raltevo.simple.utils.NetChangeObserver
import com.raltevo.simple.utils.NetworkChangeCallback

/**
 * Runs one of several deferred main-thread actions; the constructor chosen sets kind and target.
 */
class DispatchRunnable private constructor(private val kind: Int, private val target: Any) : Runnable {

    /** The network went away: record it and tell the listener, if any. */
    constructor(callback: NetworkChangeCallback) : this(0, callback)

    /** The simultaneous page's recognition ran out of time: stop it and show the idle state. */
    constructor(fragment: SimultaneousTranslationFragment) : this(1, fragment)

    /** The camera result's OCR request failed: the page shows its empty-result state. */
    constructor(viewModel: CameraResultViewModel) : this(2, viewModel)

    /** A product row was bound: once attached and measured, it is laid out again with its spans. */
    constructor(holder: SubBaseProductAdapter.BaseViewHolder) : this(3, holder)

    /**
     * kind matches the constructor used; target is cast back to that constructor's parameter type.
     */
    override fun run() {
        when (kind) {
            1 -> {
                val fragment = target as SimultaneousTranslationFragment
                // Recognition stops before the view state is refreshed, so the refresh shows the
                // idle state.
                fragment.stopRecognition()
                fragment.updateViewState()
            }
            2 -> (target as CameraResultViewModel).uiState.post(CameraResultEvent.ShowEmptyResultEvent())
            // Runs on this later pass, after the bind has finished.
            3 -> (target as SubBaseProductAdapter.BaseViewHolder).itemView.requestLayout()
            else -> {
                val observer = (target as NetworkChangeCallback).observer
                observer.status = NetChangeObserver.ConnectionStatus.STATUS_NO
                observer.networkType = NetChangeObserver.NetworkType.NETWORK_NO
                observer.listener?.onNetworkLost()
            }
        }
    }
}
