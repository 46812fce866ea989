/*
 * Keeps the clear icon and the login button in step with the typed phone number after each edit.
 * Blank or null input hides the icon and disables the button; any other text shows the icon and
 * enables the button only when PhoneValidator accepts the number.
 */
package com.raltevo.simple

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import com.callaren.phonelogin.R
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag

class PhoneInputWatcher (private val binding: PhoneInputBinding, private val fragment: PlPhoneInputFrag) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val strNumber = s?.toString()
        when {
            null == strNumber || strNumber.isBlank() -> {
                binding.ivClearInput.visibility = View.GONE
                binding.loginButton.isEnabled = false
            }
            else -> {
                binding.ivClearInput.visibility = View.VISIBLE
                binding.loginButton.isEnabled = PhoneValidator.isValidPhone(strNumber)

                // The error toast appears only when exactly 11 characters are typed and the
                // validator rejects them. A 10-character entry gets no toast whatever the
                // validator says.
                if (strNumber.length == 11 && !PhoneValidator.isValidPhone(strNumber)) {
                    Toast.makeText(fragment.requireContext(), R.string.str_pl_phone_err,
                        Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
