/*
 * Bundles window-inset, permission, sign-in and device-id callbacks into one object whose
 * behaviour is set by a mode fixed at construction. Each public constructor pairs an owner with an
 * argument under a mode, and whichever callback the framework later invokes casts both back to the
 * types that mode implies. Inset handling either delegates to fragment helpers or turns the top
 * inset into padding, margin or height, and for three screens a field on the owner makes that
 * happen only once. The permission and device-id callbacks start follow-up work: a download or a
 * settings prompt, or a result report followed by unbinding the service.
 */
package com.raltevo.simple

import android.app.Activity
import android.os.RemoteException
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import com.huawei.hms.support.account.result.AuthAccount
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag
import com.tools.pay.LoginListener
import com.tools.pay.platform.HuaweiIapHelper
import com.raltevo.simple.module.camera.result.CameraResultActivity
import com.raltevo.simple.module.collect.result.CollectAndHistoryResultActivity
import com.raltevo.simple.module.complaint.ComplaintFragment
import com.raltevo.simple.module.document.DocTransResultActivity
import com.raltevo.simple.module.notice.detail.MsgDetailActivity
import com.raltevo.simple.module.simultaneous.SimultaneousTranslationFragment

/**
 * One class serves several callback roles. Each public constructor sets a mode that decides how
 * owner and argument are cast, so a method called under the wrong mode throws ClassCastException.
 */
class InsetsListener : OnApplyWindowInsetsListener, InsetsCallback, PermissionRequestCallback, OpenDeviceId.OaidListener {

    /**
     * Mode 4 is read only by onSuccess.
     */
    constructor(activity: Activity, listener: LoginListener) : this(4, activity, listener)

    /**
     * Mode 10 is handled by the else branch of onApplyWindowInsets.
     */
    constructor(view: View, fragment: SimultaneousTranslationFragment) : this(10, view, fragment)

    /**
     * Mode 8 is read only by onPermissionResult.
     */
    constructor(fragment: Fragment, activity: DocTransResultActivity) : this(8, fragment, activity)

    constructor(fragment: PlPhoneInputFrag, binding: PhoneInputBinding) : this(2, fragment, binding)

    constructor(fragment: PlVerifyInputFrag, binding: PlVerifyInputBinding) : this(3, fragment, binding)

    /**
     * Modes 5, 6 and 9 pad the given view by the status-bar inset once, each guarded by a field on
     * its activity.
     */
    constructor(activity: CameraResultActivity, topArea: ConstraintLayout) : this(5, activity, topArea)

    constructor(activity: CollectAndHistoryResultActivity, layout: ConstraintLayout) : this(6, activity, layout)

    /**
     * Mode 7 moves the content box's bottom margin with the keyboard.
     */
    constructor(fragment: ComplaintFragment, binding: ComplaintBinding) : this(7, fragment, binding)

    constructor(activity: MsgDetailActivity, root: View) : this(9, activity, root)

    /**
     * Mode 11 is read only by onOaidResult.
     */
    constructor(connection: OaidConnection, callback: OaidFetcher.DataSetChangedCallback) : this(11, connection, callback)

    /**
     * Keeps the view's height equal to the top system inset. Every value of kind takes the same
     * branch, so kind has no effect on the result.
     */
    constructor(view: View, kind: Int) : this(12, view, kind)

    /**
     * Set once and never changed, so a given instance always takes the same casts and branches.
     */
    val mode: Int

    val owner: Any

    /**
     * For mode 12 this holds the boxed kind, which no method reads.
     */
    val argument: Any

    /**
     * Every public constructor funnels here, so code outside the class cannot pick a mode
     * directly.
     */
    private constructor(mode: Int, owner: Any, argument: Any) : super() {
        this.mode = mode
        this.owner = owner
        this.argument = argument
    }

    /**
     * Mode 8 callback: with every permission granted, a PermissionDescDialog owner is dismissed
     * and the document download starts; otherwise a settings prompt appears only if write-storage
     * is among the denied permissions.
     */
    override fun onPermissionResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
        val fragment = this.owner as Fragment
        val activity = this.argument as DocTransResultActivity
        if (allGranted) {
            if (fragment is PermissionDescDialog) {
                fragment.dismiss()
            }
            activity.downloadDocument()
        } else {
            // Each matching entry in the denied list shows its own dialog; other denied
            // permissions show nothing.
            val iterator = deniedList.iterator()
            while (iterator.hasNext()) {
                val permission = iterator.next()
                if (TextUtils.equals("android.permission.WRITE_EXTERNAL_STORAGE", permission)) {
                    val dialog = ActionDialog(activity)
                    dialog.setActionListener(OpenSettingsListener(fragment, activity))
                    dialog.show()
                    // Title and message are set after show(), both from string resources looked up
                    // by id.
                    val s1 = ResourceUtils.getString(2131821364)
                    dialog.setTitleText(s1)
                    val s2 = ResourceUtils.getString(2131821384)
                    dialog.setMessageText(s2)
                }
            }
        }
    }

    /**
     * Mode 11 callback: a missing service or a RemoteException from isSupported counts as
     * unsupported and is reported as false with a null value.
     */
    override fun onOaidResult(result: Any?, openDeviceId: OpenDeviceId) {
        val connection = this.owner as OaidConnection
        // The callback must also implement OaidResultReceiver, since both results are delivered
        // through that cast.
        val callback = this.argument as OaidFetcher.DataSetChangedCallback
        var supported: Boolean
        try {
            val service = openDeviceId.service
            if (service != null) {
                supported = service.isSupported()
            } else {
                supported = false
            }
        } catch (e: RemoteException) {
            supported = false
        }
        if (supported) {
            // With support confirmed, a null context throws before anything is reported, and the
            // unbind and reset below are then skipped.
            if (openDeviceId.context != null) {
                var oaid: String? = null
                // If fetching the value fails, the trace is printed and true is still reported,
                // with a null value.
                try {
                    val service = openDeviceId.service
                    if (service != null) {
                        oaid = service.getOaid()
                    }
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }
                (callback as OaidResultReceiver).onResult(true, oaid)
            } else {
                throw IllegalArgumentException("Context is null, must be new OpenDeviceId first")
            }
        } else {
            (callback as OaidResultReceiver).onResult(false, null)
        }
        // Runs after reporting on both paths; the IllegalArgumentException that unbindService
        // throws for an unregistered connection is ignored.
        try {
            openDeviceId.context!!.unbindService(openDeviceId.connection)
        } catch (e: IllegalArgumentException) {
        }
        // Both resets follow the unbind, so the service reference and the bound flag agree with
        // it.
        openDeviceId.service = null
        connection.bound = false
    }

    /**
     * Modes 2 and 3 return whatever their helper returns; every other branch passes the given
     * insets on unchanged.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        var result: WindowInsetsCompat
        // Only modes 2, 3, 5, 6, 7, 9, 10 and 12 reach here; any other mode falls into the else branch
        // and fails its cast.
        when (this.mode) {
            2 -> {
                result = PlPhoneInputFrag.onInsetsChanged(this.owner as PlPhoneInputFrag, this.argument as PhoneInputBinding, view, insets)
            }
            3 -> {
                result = PlVerifyInputFrag.onApplyInsets(this.owner as PlVerifyInputFrag, this.argument as PlVerifyInputBinding, view, insets)
            }
            5 -> {
                val resultActivity = this.owner as CameraResultActivity
                val constraintLayout = this.argument as ConstraintLayout
                val noValue = CameraResultActivity.NO_VALUE
                // The flag stops the padding after the first inset pass; with a 72 px status bar
                // the top area gets 72 px of top padding once.
                if (!resultActivity.flag) {
                    constraintLayout.setPadding(0, insets.getInsets(WindowInsetsCompat.Type.statusBars()).top, 0, 0)
                    resultActivity.flag = true
                }
                result = insets
            }
            6 -> {
                val resultActivity = this.owner as CollectAndHistoryResultActivity
                val constraintLayout = this.argument as ConstraintLayout
                val flag = CollectAndHistoryResultActivity.DEFAULT_FLAG
                // Same once-only padding, guarded by the activity's loading field.
                if (!resultActivity.loading) {
                    constraintLayout.setPadding(0, insets.getInsets(WindowInsetsCompat.Type.statusBars()).top, 0, 0)
                    resultActivity.loading = true
                }
                result = insets
            }
            7 -> {
                val fragmentComplaint = this.owner as ComplaintFragment
                val complaintBinding = this.argument as ComplaintBinding
                val defVal = ComplaintFragment.DEFAULT_INDEX
                // A visible keyboard of, say, 800 px sets an 800 px bottom margin; once hidden,
                // the margin falls back to a dimension resource truncated by toInt.
                val bottom = if (insets.isVisible(WindowInsetsCompat.Type.ime())) {
                    insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                } else {
                    fragmentComplaint.requireContext().resources.getDimension(2131100503).toInt()
                }
                val contentBox = complaintBinding.contentBox
                val params = contentBox.layoutParams as ConstraintLayout.LayoutParams
                params.bottomMargin = bottom
                // Assigning layoutParams back makes the view lay out again with the new margin.
                contentBox.layoutParams = params
                result = insets
            }
            12 -> {
                // Reads systemWindowInsetTop, not the statusBars type used by modes 5, 6 and 9.
                updateStatusBarHeight(this.owner as View, insets.systemWindowInsetTop)
                result = insets
            }
            9 -> {
                val msgDetailActivity = this.owner as MsgDetailActivity
                val root = this.argument as View
                val defVal = MsgDetailActivity.INITIAL_STATE
                if (!msgDetailActivity.isDetailReady) {
                    root.setPadding(0, insets.getInsets(WindowInsetsCompat.Type.statusBars()).top, 0, 0)
                    msgDetailActivity.isDetailReady = true
                }
                result = insets
            }
            else -> {
                val statusBarView = this.owner as View
                val simultaneousTranslationFragment = this.argument as SimultaneousTranslationFragment
                val noValue = SimultaneousTranslationFragment.ZERO_VALUE
                val params = statusBarView.layoutParams as ViewGroup.MarginLayoutParams
                params.height = insets.systemWindowInsetTop
                // A detached fragment or a missing binding skips the list padding, but the
                // placeholder height is still applied below.
                if (simultaneousTranslationFragment.context != null) {
                    // 56% of the screen height plus 28 dp; on a 2000 px screen at 3 px per dp that
                    // is 1120 + 84 = 1204 px before toInt.
                    val bottomPadding = ScreenUtils.getScreenHeight() * 0.56f + ScreenUtils.dp2px(28.0f)
                    // 44 dp plus the new placeholder height, e.g. 132 + 72 = 204 px.
                    val topPadding = ScreenUtils.dp2px(44.0f) + params.height
                    val binding = simultaneousTranslationFragment.binding
                    if (binding != null) {
                        val container = binding.recyclerView
                        if (container != null) {
                            container.setPadding(0, topPadding, 0, bottomPadding.toInt())
                        }
                    }
                }
                statusBarView.layoutParams = params
                result = insets
            }
        }
        return result
    }

    // Sizes the placeholder view to the height of the top system inset.
    private fun updateStatusBarHeight(target: View, height: Int) {
        val params = target.layoutParams as ViewGroup.MarginLayoutParams
        params.height = height
        target.layoutParams = params
    }

    /**
     * Mode 4 callback: a null or non-AuthAccount result makes the cast throw before
     * HuaweiIapHelper is called.
     */
    override fun onSuccess(result: Any?) {
        HuaweiIapHelper.onSilentSignInSuccess(this.owner as Activity, this.argument as LoginListener, result as AuthAccount)
    }
}
