/*
 * Hosts a subscription page: it inflates its view binding, reports a show event once the view
 * exists, wires the back, instructions and management buttons, and asks UserManager for fresh user
 * info on every resume. viewBinding is only set in onCreateView, so onViewCreated and any handler
 * that touches it must run after that.
 */
package com.base.subscribe.module.product

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.base.subscribe.UserManager
import com.raltevo.simple.ActionClickListener
import com.raltevo.simple.ClickHandler2
import com.raltevo.simple.PermissionChecker2
import com.raltevo.simple.ReportManager
import com.base.subscribe.databinding.FragmentSubFeatureBinding
import com.raltevo.simple.UserInfoUpdater
import com.raltevo.simple.VipManagerClickHandler
import com.raltevo.simple.Logger2
import com.raltevo.simple.WindowInsetsHeightListener2
import kotlin.jvm.JvmStatic

class SubFeatureFragment : Fragment(){
    /**
     * 视图绑定
     */
    lateinit var viewBinding: FragmentSubFeatureBinding
    /**
     * Keeps the companion, and the static newInstance factory inside it, from being stripped so
     * callers can reach it by name.
     */
    @Keep
    companion object {
        // 使用 @JvmStatic 注解实现静态方法
        @JvmStatic
        fun newInstance(
            source: String = ""
        ): SubFeatureFragment {
            val fragment = SubFeatureFragment()
            val args = Bundle()
            args.putString("source", source)
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            args.getString("source")?.let {
                //上个页面传过来的值
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself; attaching here as well would add it twice.
        viewBinding = FragmentSubFeatureBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Running in onResume rather than onCreate makes the user info refresh each time the page
        // comes back to the foreground, not only on first show.
        UserManager.fetchUserInfo(UserInfoUpdater(this) )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //页面Show的时候上报
        Logger2.d("XhReport", "event = pay_show")
        // The log line above always runs, but the event is sent only when PermissionChecker2
        // accepts the report context and the config nickname; a null config passes null to the
        // check.
        if (PermissionChecker2.check(ReportManager.context, ReportManager.config?.nickname)) {
            ReportManager.report("pay_show", null, false)
        }
        //处理WindowInsets
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.insetsTarget, WindowInsetsHeightListener2(viewBinding.insetsTarget, 1))

        // The back button closes the page.
        viewBinding.back.setOnClickListener { activity?.finish() }
        //订阅说明
        viewBinding.vipInstructions.setOnClickListener(ClickHandler2(this))

        // The back button finishes the whole host activity, not just this fragment.
        viewBinding.vipManager.setOnClickListener(VipManagerClickHandler(this))
    }

}
