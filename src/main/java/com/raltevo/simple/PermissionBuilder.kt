/*
 * Holds the state of one permission request: the requested normal and special permissions, sets
 * for granted, denied, permanently denied, pending and rationale permissions, and the result
 * callback. beginRequest saves and pins the screen orientation, then links a handler to the
 * background location, overlay, write settings, manage storage and final tasks in that order, and
 * starts the handler. requestPermissions launches a system prompt through a headless fragment that
 * receives this builder and the calling task. endRequest restores the saved orientation.
 */
package com.raltevo.simple

import android.content.pm.ActivityInfo
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * 请求权限的核心构造器，所有权限的请求都从此开始
 *
 * @property activity 请求权限的Activity
 * @property fragment 请求权限的Fragment
 * @property normalPermissions 普通权限集合
 * @property specialPermissions 特殊权限集合
 * @property grantedPermissions 获取授权的权限集合
 * @property deniedPermissions 被拒绝的权限集合
 * @property permanentlyDeniedPermissions 永久拒绝的权限集合
 * @property pendingPermissions 在请求授权中的权限集合
 * @property rationalePermissions 需要用户进一步授权的权限集合
 * @property chainCallback 结果回调接口
 *
 */
class PermissionBuilder(activity: FragmentActivity?, fragment: Fragment?, @JvmField var normalPermissions: MutableSet<String>, @JvmField var specialPermissions: MutableSet<String>) {

    /**
     * Set in init from the activity argument or from the fragment's host. If both arguments are
     * null it stays unset, and any getActivity call throws.
     */
    private lateinit var activity: FragmentActivity

    private var fragment: Fragment? = null

    @JvmField
    var grantedPermissions: MutableSet<String> = linkedSetOf()

    @JvmField
    var deniedPermissions: MutableSet<String> = linkedSetOf()

    @JvmField
    var permanentlyDeniedPermissions: MutableSet<String> = linkedSetOf()

    @JvmField
    var pendingPermissions: MutableSet<String> = linkedSetOf()

    @JvmField
    var rationalePermissions: MutableSet<String> = linkedSetOf()

    /**
     * 回调
     */
    @JvmField
    var chainCallback: PermissionRequestCallback? = null

    /**
     * 请求权限前的屏幕方向
     */
    private var originalOrientation = -1

    init {
        if (activity!=null)
            this.activity = activity
        this.fragment = fragment

        // Falls back to the fragment's host only when no activity was given; requireActivity
        // throws if the fragment is not attached.
        if (activity == null && fragment != null)
            this.activity = fragment.requireActivity()
    }


    //**********************  获取Activity FragmentManager  InvisibleFragment **********************\\

    /**
     * 获取请求权限的Activity，优先获取[activity]，其次获取[fragment]关联的
     */
    fun getActivity() = activity

    /**
     * 获取请求权限的activity的FragmentManager
     */
    fun getFragmentManager() = fragment?.childFragmentManager ?: getActivity().supportFragmentManager

    /**
     * 获取请求权限的RequestFragment
     */
    fun getInvisibleFragment(): PermissionFragment {
        // Reuses a fragment already registered under this tag, so repeated requests share one
        // headless fragment. The cast throws if a different fragment type holds the tag.
        val fragment = getFragmentManager().findFragmentByTag("InvisibleFragment")
        return if (fragment != null) {
            fragment as PermissionFragment
        } else {
            val invisibleFragment = PermissionFragment()
            // commitNowAllowingStateLoss attaches the fragment synchronously, so its launcher can
            // be used at once, and it does not throw after state has been saved.
            getFragmentManager().beginTransaction().add(invisibleFragment, "InvisibleFragment").commitNowAllowingStateLoss()
            invisibleFragment
        }
    }

    /**
     * 得到请求权限当前应用的目标SDK目标
     */
    fun getTargetSdkVersion(): Int {
        return getActivity().applicationInfo.targetSdkVersion
    }

    /**
     * 申请权限
     */
    fun beginRequest(callback: PermissionRequestCallback) {
        this.chainCallback = callback

        // Saved before it is changed, so endRequest can put it back.
        this.originalOrientation = this.getActivity().requestedOrientation
        // Configuration orientation 1 is portrait and 2 is landscape. Each is pinned to its sensor
        // variant while the request runs, and any other value leaves the activity unchanged.
        when (this.getActivity().resources.configuration.orientation) {
            1 -> {
                this.getActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            }

            2 -> {
                this.getActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            }
        }

        // 申请权限的罪父类
        val handler = PermissionRequestHandler(this)

        // 1../ 申请后台定位授权任务
        val backgroundLocationTask = BackgroundLocationTask(this)
        // The whole chain is linked before handler.request() starts it.
        handler.next = backgroundLocationTask
        // 2../ 浮窗权限请求任务
        val overlayPermissionTask = OverlayPermissionTask(this)
        backgroundLocationTask.next = overlayPermissionTask
        // 3../ 系统修改权限请求任务
        val settingsTask = WriteSettingsTask(this)
        overlayPermissionTask.next = settingsTask
        // 4../ 额外的存储权限请求任务
        val manageStorageTask = ManageStorageTask(this)
        settingsTask.next = manageStorageTask
        // 5../ 最后的任务
        val finalPermissionTask = FinalPermissionTask(this)
        manageStorageTask.next = finalPermissionTask

        // 申请权限
        handler.request()
    }

    /**
     * 请求权限
     */
    fun requestPermissions(permissions: Set<String>, chainTask: PermissionChainTask) {
        // The builder and task are set before launch, so they are in place when the result
        // arrives.
        this.getInvisibleFragment().let { fragment ->
            fragment.pb = this
            fragment.task = chainTask
            // launch takes an array, so the set is copied in its iteration order.
            fragment.permissionsLauncher.launch(permissions.toTypedArray())
        }
    }

    /**
     * 请求结束：恢复请求前的屏幕方向
     */
    fun endRequest() {
        // If called before beginRequest, this sets -1, which is SCREEN_ORIENTATION_UNSPECIFIED.
        getActivity().requestedOrientation = originalOrientation
    }
}
