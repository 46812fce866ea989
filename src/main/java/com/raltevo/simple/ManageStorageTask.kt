/*
 * Permission-chain step for all-files storage access: a retry either opens the system settings
 * page or lets the invisible fragment handle the result directly.
 */
package com.raltevo.simple

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Environment
import android.provider.Settings

class ManageStorageTask(permissionBuilder: PermissionBuilder) :
    PermissionChainTask(permissionBuilder) {
    override fun requestAgain(permissions: List<String>) {
        // The fragment needs the builder and this task so its launcher callback can continue the
        // chain.
        val fragment = permissionBuilder.getInvisibleFragment()
        fragment.pb = permissionBuilder
        fragment.task = this
        if (Build.VERSION.SDK_INT >= 30 && !Environment.isExternalStorageManager()) {
            val intent = Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
            fragment.storagePermissionLauncher.launch(intent)
        } else {
            fragment.handleStoragePermission()
        }

    }

    /**
     * Every branch finishes the task at once, so the first request never prompts the user.
     */
    override fun request() {
        //MANAGE_EXTERNAL_STORAGE
        if (permissionBuilder.specialPermissions.contains(Manifest.permission.MANAGE_EXTERNAL_STORAGE) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                finish()
            } else {
                finish()
            }
        } else {
            finish()
        }
    }
}
