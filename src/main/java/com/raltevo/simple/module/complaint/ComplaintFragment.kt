package com.raltevo.simple.module.complaint

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import com.raltevo.simple.BaseBindingFragment
import com.raltevo.simple.ClickActionListener
import com.raltevo.simple.ComplaintBinding
import com.raltevo.simple.ComplaintSubmitCoroutine
import com.raltevo.simple.InsetsListener
import com.raltevo.simple.R
import com.tools.pay.LoadingDialog
import kotlinx.coroutines.launch

/**
 * 投诉 / 反馈页：填写内容，可附一张图片，提交后稍等片刻提示成功并关闭页面。
 */
class ComplaintFragment : BaseBindingFragment<ComplaintBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * 选择图片的请求码
     */
    val imageRequestCode = 1001

    var loadingDialog: LoadingDialog? = null

    override fun getLayoutId(): Int = R.layout.fragment_complaint

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // 键盘弹出时内容框随之上移
        binding?.let { ViewCompat.setOnApplyWindowInsetsListener(view, InsetsListener(this, it)) }
        view.findViewById<View>(R.id.complaint_back)?.setOnClickListener { activity?.finish() }
        view.findViewById<View>(R.id.complaint_image)?.setOnClickListener(ClickActionListener(this))
        view.findViewById<View>(R.id.complaint_submit)?.setOnClickListener { submit() }
    }

    private fun submit() {
        val content = view?.findViewById<EditText>(R.id.complaint_content)?.text?.toString()?.trim()
        if (content.isNullOrEmpty()) {
            Toast.makeText(context, getString(R.string.complaint_content_empty), Toast.LENGTH_SHORT).show()
            return
        }
        val ctx = context ?: return
        loadingDialog = LoadingDialog(ctx).also { it.show() }
        lifecycleScope.launch { ComplaintSubmitCoroutine(1500L, this@ComplaintFragment).invoke(this) }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == imageRequestCode && resultCode == Activity.RESULT_OK) {
            data?.data?.let { view?.findViewById<ImageView>(R.id.complaint_image)?.setImageURI(it) }
        }
    }

    override fun onDestroyView() {
        loadingDialog?.dismiss()
        loadingDialog = null
        super.onDestroyView()
    }
}
