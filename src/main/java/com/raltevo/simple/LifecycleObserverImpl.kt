/*
 * Adapts two unrelated lifecycle callbacks to one LifecycleEventObserver. Each public constructor
 * records a kind tag plus three arguments. Every state change is forwarded, together with the
 * owner and event, to the static handler for that tag, and the arguments stored as Any are cast
 * back each time.
 */
package com.raltevo.simple

import android.app.Activity
import androidx.core.view.MenuHostHelper
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.tools.pay.common.ResultLauncherCreator
import kotlin.jvm.internal.Ref

// kind 0 转发给 MenuHostHelper，kind 1 转发给 ResultLauncherCreator
internal class LifecycleObserverImpl private constructor(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
    private val third: Any,
) : LifecycleEventObserver {

    constructor(helper: MenuHostHelper, state: Lifecycle.State, provider: MenuProvider) :
        this(0, helper, state, provider)

    constructor(firstRef: Ref.ObjectRef<*>, secondRef: Ref.ObjectRef<*>, activity: Activity) :
        this(1, firstRef, secondRef, activity)

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        // The casts hold because the primary constructor is private, so kind and argument types
        // always come from a matching public constructor.
        when (this.kind) {
            0 -> MenuHostHelper.a(
                first as MenuHostHelper,
                second as Lifecycle.State,
                third as MenuProvider,
                owner,
                event
            )
            else -> ResultLauncherCreator.handleLifecycleEvent(
                first as Ref.ObjectRef<*>,
                second as Ref.ObjectRef<*>,
                third as Activity,
                owner,
                event
            )
        }
    }
}
