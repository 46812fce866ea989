package com.raltevo.simple

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A notice with a message and one button, which closes it (the text page shows it when the input
 * is cut at its length limit). [binding] exists once the dialog is shown.
 */
class TranslateConfig(context: Context) : Dialog(context, R.style.CustomDialog) {

    class Binding(val messageText: TextView, val confirmText: TextView)

    /**
     * Null until onCreate, which runs on the first show(); set the texts after showing.
     */
    var binding: Binding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val padding = ScreenUtils.dpToPx(20f)
        val message = TextView(context).apply { setPadding(padding, padding, padding, padding) }
        val confirm = TextView(context).apply {
            gravity = Gravity.CENTER
            setPadding(padding, padding / 2, padding, padding)
            setOnClickListener { dismiss() }
        }
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(message)
            addView(confirm)
        })
        // Set last, so a non-null binding always holds views that are already in the content.
        binding = Binding(message, confirm)
    }
}
