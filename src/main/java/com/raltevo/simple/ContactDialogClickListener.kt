/*
 * On click, opens a phone info dialog with the fragment's phone number and online service time,
 * falling back to string resources when either is null.
 */
package com.raltevo.simple

import android.view.View

class ContactDialogClickListener(
    private val fragment: AboutFragment,
) : Function1<View, Unit> {
  override fun invoke(view: View) {
    val context = fragment.getContext()
    // Nothing happens when the fragment has no context, as when it is detached.
    if (context != null) {
      var phoneNumber: String? = fragment.phoneNumber
      if (phoneNumber == null) {
        phoneNumber = fragment.getString(R.string.ts_phone_number)
      }
      var onlineServiceTime: String? = fragment.onlineServiceTime
      if (onlineServiceTime == null) {
        onlineServiceTime = fragment.getString(R.string.ts_online_custom_time)
      }
      PhoneInfoDialog(context, phoneNumber, onlineServiceTime).show()
    }
  }
}
