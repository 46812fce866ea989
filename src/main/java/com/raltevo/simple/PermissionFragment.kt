/*
 * Hosts the Activity Result launchers for a permission request chain, records results in the
 * shared PermissionBuilder and finishes the current PermissionChainTask. The launchers are
 * registered as property initializers, so they exist before the fragment is created, as
 * registerForActivityResult requires. The handle methods check each special permission through the
 * platform API. They call task.finish when the permission is granted or when the SDK level
 * predates that permission. pb and task must be assigned before any handler runs, or the lateinit
 * access throws.
 */
package com.raltevo.simple

import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import java.util.Objects

class PermissionFragment : Fragment() {

    /**
     * 延迟初始化权限构建对象
     *
     */
    internal lateinit var pb: PermissionBuilder
    /**
     * 延迟初始化任务对象
     *
     */
    internal lateinit var task: PermissionChainTask

    override fun onDestroy() {
        super.onDestroy()
        if (this.isInitialized()) {
            Objects.requireNonNull(pb)
        }
    }

    internal val permissionsLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(), PermissionsResultHandler(this, 0))
    internal val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(), PermissionResultHandler(this, 0))
    internal val installPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 0))
    internal val storagePermissionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), PermissionsResultHandler(this, 1))
    internal val overlayPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), PermissionResultHandler(this, 1))
    internal val writeSettingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 1))
    internal val bluetoothPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), PermissionsResultHandler(this, 2))

    /**
     * 是否延迟初始化属性
     *
     * @return  true 已经初始化， false 未初始化
     */
    private fun isInitialized(): Boolean {
        // Both lateinit fields must be set, because checking only one could still leave an access
        // to the other that throws.
        return this::pb.isInitialized && this::task.isInitialized
    }

    fun handleInstallPermission() {
        // Below API 26 this method does not check installing unknown apps, so the step finishes at
        // once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (requireActivity().packageManager.canRequestPackageInstalls()) {
                task.finish()
            } else {
                Objects.requireNonNull(pb)
                Objects.requireNonNull(pb)
            }
        } else {
            task.finish()
        }
    }

    fun handleStoragePermission() {
        // Below API 30 all-files access is not checked, so the step finishes directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                task.finish()
            } else {
                Objects.requireNonNull(pb)
                Objects.requireNonNull(pb)
            }
        } else {
            task.finish()
        }
    }

    fun handleOverlayPermission() {
        if (Settings.canDrawOverlays(context)) {
            task.finish()
        } else {
            Objects.requireNonNull(pb)
            Objects.requireNonNull(pb)
        }
    }

    fun handleWriteSettings() {
        if (Settings.System.canWrite(context)) {
            task.finish()
        } else {
            Objects.requireNonNull(pb)
            Objects.requireNonNull(pb)
        }
    }

    /**
     * 普通权限的申请结果：记入构建器的授权/拒绝集合后继续下一步
     */
    fun onNormalPermissionsResult(result: Map<String, Boolean>) {
        // A granted permission is also removed from the denied set, so a permission denied earlier
        // and granted now ends up only in the granted set; a denial does not remove it from the
        // granted set.
        for ((permission, granted) in result) {
            if (granted) {
                pb.grantedPermissions.add(permission)
                pb.deniedPermissions.remove(permission)
            } else {
                pb.deniedPermissions.add(permission)
            }
        }
        // finish is called once, after all entries are recorded, and also when the result map is
        // empty.
        task.finish()
    }

    /**
     * 后台定位权限的申请结果
     */
    fun onBackgroundLocationResult(granted: Boolean) {
        if (granted) {
            pb.grantedPermissions.add(android.Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        } else {
            pb.deniedPermissions.add(android.Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        }
        task.finish()
    }

    companion object {
        private const val REQUEST_CODE = 0
    }

}
