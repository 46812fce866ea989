/*
 * A permission-chain step for WRITE_SETTINGS. request ends the step or records a denial.
 * requestAgain sends the user through the invisible fragment to the system write-settings page.
 */
package com.raltevo.simple

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

class WriteSettingsTask(curPermissionBuilder: PermissionBuilder) : PermissionChainTask(curPermissionBuilder) {
    override fun requestAgain(requestList: List<String>) {
        val fragment = permissionBuilder.getInvisibleFragment()
        // The fragment needs the builder and this task to report back once the settings page
        // returns.
        fragment.pb = permissionBuilder
        fragment.task = this

        // The result comes back through writeSettingsLauncher to the invisible fragment, which
        // then resumes this task.
        if (!Settings.System.canWrite(fragment.context)) {
            val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
            // The package URI opens this app's own entry, not the general list.
            intent.data = Uri.parse("package:" + fragment.requireActivity().packageName)
            fragment.writeSettingsLauncher.launch(intent)
        } else {
            fragment.handleWriteSettings() // Writing settings is already allowed, handle the result directly
        }
    }

    override fun request() {
        // WRITE_SETTINGS was not requested, so the step ends at once.
        if (!permissionBuilder.specialPermissions.contains(Manifest.permission.WRITE_SETTINGS)) {
            finish()
            return
        }
        if (permissionBuilder.getTargetSdkVersion() >= Build.VERSION_CODES.M) {
            if (Settings.System.canWrite(permissionBuilder.getActivity())) {
                finish()
            } else {
                // Not allowed yet, the chain still continues
                finish()
            }
        } else {
            // When the target SDK is below M, the permission is recorded as denied and dropped
            // from the special list before the chain moves on.
            permissionBuilder.deniedPermissions.add(Manifest.permission.WRITE_SETTINGS)
            permissionBuilder.specialPermissions.remove(Manifest.permission.WRITE_SETTINGS)
            finish()
        }
    }
}
