package com.raltevo.simple

import android.content.Context
import android.os.Bundle
import android.widget.TextView

/**
 * Prompt shown after a permission was refused: a title, a message, and two buttons. Confirm goes to
 * the listener (which opens the app settings), cancel to the listener's onCancel; either then closes
 * the prompt. Texts set before the views exist are applied once the dialog is created.
 */
class ActionDialog(context: Context) : SafeActivityDialog(context, R.style.CustomDialog) {

    interface ConfirmDialogListener {
        fun onConfirm()
        fun onCancel()
    }

    private var confirmListener: ConfirmDialogListener? = null

    val listener: ConfirmDialogListener? get() = confirmListener

    private var titleText: CharSequence? = null
    private var messageText: CharSequence? = null
    private var titleView: TextView? = null
    private var messageView: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_action)
        // Only the two buttons close the prompt; a tap outside it is ignored.
        setCanceledOnTouchOutside(false)
        titleView = findViewById(R.id.action_dialog_title)
        messageView = findViewById(R.id.action_dialog_message)
        // Texts set before onCreate were only stored, so they are applied here now that the views
        // exist.
        titleView?.text = titleText
        messageView?.text = messageText
        findViewById<TextView>(R.id.action_dialog_confirm)?.setOnClickListener {
            // The listener is read at tap time, so one set after showing still gets the click.
            // With none set, the button only closes the prompt.
            listener?.onConfirm()
            dismiss()
        }
        findViewById<TextView>(R.id.action_dialog_cancel)?.setOnClickListener {
            listener?.onCancel()
            dismiss()
        }
    }

    fun setListener(listener: ConfirmDialogListener?) {
        confirmListener = listener
    }

    fun setActionListener(listener: ConfirmDialogListener?) = setListener(listener)

    fun setOnActionListener(listener: ConfirmDialogListener?) = setListener(listener)

    /**
     * Stores the title for onCreate and shows it at once if the view already exists.
     */
    override fun setTitle(title: CharSequence?) {
        titleText = title
        titleView?.text = title
    }

    fun setTitleText(title: CharSequence?) = setTitle(title)

    fun setMessage(message: CharSequence?) {
        messageText = message
        messageView?.text = message
    }

    fun setMessageText(message: CharSequence?) = setMessage(message)

    fun setContentText(message: CharSequence?) = setMessage(message)

    fun setContent(message: CharSequence?) = setMessage(message)
}
