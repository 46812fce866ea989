/*
 * Routes a click to one of seven actions, chosen by which constructor built the listener. Each
 * constructor stores a tag in i and fills only its own pair of lateinit fields, and onClick
 * switches on that tag, so a branch reads only the pair its constructor set. The branches cover
 * discount payment, phone login, TTS playback of collected or history text, voice message
 * playback, opening a document result page and installing an APK file. The playback branches share
 * a guard on the bean's downloading and playing flags. The history and voice branches play at once
 * only for a logged-in user and otherwise start one-key login.
 */
package com.raltevo.simple

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.airbnb.lottie.LottieAnimationView
import com.base.subscribe.PaySdkManager
import com.base.subscribe.UserManager
import com.base.subscribe.helper.SubDiscountHelper
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag
import com.raltevo.simple.database.bean.DocumentTransHistoryBean
import com.raltevo.simple.database.bean.TextTransCollectBean
import com.raltevo.simple.database.bean.TextTransHistoryBean
import com.raltevo.simple.database.bean.VoiceTransBean
import com.raltevo.simple.module.collect.HomeCollectFragment
import com.raltevo.simple.module.document.DocTransResultActivity
import com.raltevo.simple.module.history.HistoryPlayAction
import com.raltevo.simple.module.history.TextTranslationHistoryActivity
import com.report.sdk.AppUpgradeActivity
import java.io.File

/**
 * 按构造时的类型分发不同页面的点击事件
 */
class ItemClickListener3 : View.OnClickListener {

    /**
     * Tag 6 has no case of its own in onClick, so it falls to the else branch, which installs the
     * APK at path.
     */
    constructor(activity: AppUpgradeActivity, path: String) {
        this.i = 6
        this.activity = activity
        this.path = path
    }

    private lateinit var activity: AppUpgradeActivity

    private lateinit var path: String

    constructor(voiceTransBean: VoiceTransBean, messageViewHolder: TranslationAdapter.MessageViewHolder) {
        this.i = 5
        this.voiceTransBean = voiceTransBean
        this.messageViewHolder = messageViewHolder
    }

    private lateinit var voiceTransBean: VoiceTransBean
    private lateinit var messageViewHolder: TranslationAdapter.MessageViewHolder

    /**
     * Selects the onClick branch; the constructors set it to 0 through 6. Reading a field pair set
     * by a different constructor would throw UninitializedPropertyAccessException.
     */
    private var i: Int = 0

    constructor(itemViewHolder: ItemViewHolder, homeCollectFragment: HomeCollectFragment) {
        this.i = 2
        this.itemViewHolder = itemViewHolder
        this.homeCollectFragment = homeCollectFragment
    }

    private lateinit var itemViewHolder: ItemViewHolder
    private lateinit var homeCollectFragment: HomeCollectFragment

    constructor(payActiveView: View, subDiscountHelper: SubDiscountHelper) {
        this.i = 0
        this.payActiveView = payActiveView
        this.subDiscountHelper = subDiscountHelper
    }

    private lateinit var payActiveView: View
    private lateinit var subDiscountHelper: SubDiscountHelper

    constructor(itemViewHolder2: ItemViewHolder, textTranslationHistoryActivity: TextTranslationHistoryActivity) {
        this.i = 4
        this.itemViewHolder2 = itemViewHolder2
        this.textTranslationHistoryActivity = textTranslationHistoryActivity
    }

    private lateinit var itemViewHolder2: ItemViewHolder
    private lateinit var textTranslationHistoryActivity: TextTranslationHistoryActivity

    constructor(historyViewHolder: DocumentHistoryAdapter.HistoryViewHolder, documentTransHistoryBean: DocumentTransHistoryBean) {
        this.i = 3
        this.historyViewHolder = historyViewHolder
        this.documentTransHistoryBean = documentTransHistoryBean
    }

    private lateinit var historyViewHolder: DocumentHistoryAdapter.HistoryViewHolder
    private lateinit var documentTransHistoryBean: DocumentTransHistoryBean

    constructor(phoneInputBinding: PhoneInputBinding, pLPhoneInputFrag: PlPhoneInputFrag) {
        this.i = 1
        this.phoneInputBinding = phoneInputBinding
        this.pLPhoneInputFrag = pLPhoneInputFrag
    }

    private lateinit var phoneInputBinding: PhoneInputBinding
    private lateinit var pLPhoneInputFrag: PlPhoneInputFrag

    override fun onClick(it: View) {
        when(i)
        {
            // Tags 0 and 1 pass the stored pair plus the clicked view to static handlers.
            0 -> SubDiscountHelper.handlePayClick(payActiveView, subDiscountHelper, it)
            1 -> PlPhoneInputFrag.onLoginButtonClick(phoneInputBinding, pLPhoneInputFrag, it)
            2->
            {
                val itemViewHolder: ItemViewHolder = this.itemViewHolder
                val plsThis: HomeCollectFragment = this.homeCollectFragment
                val bean = itemViewHolder.getItem() as TextTransCollectBean
                val ivPlay = itemViewHolder.getView(R.id.img_playing) as LottieAnimationView
                val ivStop = itemViewHolder.getView(R.id.lottie_playing) as LottieAnimationView
                val ivDownloading = itemViewHolder.getView(R.id.img_downloading) as LottieAnimationView

                // A tap while this item is already downloading or playing is ignored, and the
                // return leaves onClick entirely.
                if (bean.isDowning || bean.isPlaying) {
                    return
                }
                // The flags are set before any other work, so a second tap hits the guard above.
                // Of the three animations, only the downloading one is left visible.
                bean.isDowning = true

            bean.isPendPlay = true

            ivPlay.alpha = 0f
            ivStop.alpha = 0f
            ivDownloading.alpha = 1f

            // 停止当前正在播放的音频，异常时忽略
            try {
                // Whatever is playing is stopped first, and any exception from the player is
                // swallowed so the new request still goes ahead.
                AudioPlayer.getInstance().stop()
            } catch (e: Exception) {
            }

            // A pos of -1 means no row is recorded. Example: row 3 was playing and row 5 is
            // tapped, so row 3's bean flags are cleared and row 3 is redrawn. Tapping the same row
            // skips this reset.
            if (plsThis.currentPlay.pos != -1) {
                val currentPos: Int = plsThis.currentPlay.pos
                if (currentPos != itemViewHolder.getItemPosition()) {
                    plsThis.currentPlay.data?.let {
                        it.isPendPlay = false
                        it.isDowning = false
                        it.isPlaying = false
                    }
                    plsThis.adapter?.notifyItemChanged(currentPos)
                }
            }

            //重置播放位置
            plsThis.currentPlay =
                HomeCollectFragment.CurrentPlayBean(itemViewHolder.getItemPosition(), bean)
            // currentPlay now records this row so a later tap can reset it. dstCode is forced
            // non-null, so a bean without a target code throws before anything is spoken.
            TtsUploadManager.speak(
                plsThis.requireContext(),
                bean.dstCode!!,
                bean.dstContent,
                plsThis.ttsCallback
            )

            }
            3 ->
            {
                val itemViewHolder = historyViewHolder
                val model = documentTransHistoryBean
                // Every value passed here is forced non-null, so a history record missing any of
                // them throws instead of opening the page.
                DocTransResultActivity.start(
                    itemViewHolder.itemView.context,
                    model.srcContent!!,
                    model.dstContent!!,
                    model.dstDownloadUrl!!,
                    model.dst_filename!!
                )
            }
            4 ->
            {
                val itemViewHolder2 = this.itemViewHolder2
                val textTranslationHistoryActivity = this.textTranslationHistoryActivity
                // The three animation views are passed to HistoryPlayAction in the order they are
                // looked up here.
                val bean = itemViewHolder2.getItem() as TextTransHistoryBean
                val ivPlay =
                    itemViewHolder2.getView(R.id.playLav) as LottieAnimationView
                val ivStop =
                    itemViewHolder2.getView(R.id.loadingLav) as LottieAnimationView
                val ivDownloading =
                    itemViewHolder2.getView(R.id.pauseLav) as LottieAnimationView

                // This is the same guard as tag 2: taps on a row that is already downloading or
                // playing are dropped.
                if (bean.isDowning || bean.isPlaying) {
                    return
                }
                val action =
                    HistoryPlayAction(bean, ivPlay, ivStop, ivDownloading, textTranslationHistoryActivity, itemViewHolder2)
                // A logged-in user plays at once. Otherwise the action is not run here; a
                // LoginActionHandler for this activity is registered before one-key login starts.
                if (UserManager.isLogin()) {
                    action()
                } else {
                    // The Huawei pay support flag fills both halves of the first pair passed to
                    // the login page's bottom button setup.
                    val supportHuaweiPay = PaySdkManager.isSupportHuaweiPay()
                    PhoneLoginHelper.setBottomBtnShow(
                        supportHuaweiPay to supportHuaweiPay,
                        true to true, null, false to false
                    )
                    PhoneLoginHelper.setLoginCallBack(LoginActionHandler(textTranslationHistoryActivity))
                    PhoneLoginHelper.startOneKeyLogin(textTranslationHistoryActivity)
                }
            }
            5 ->
            {
                val bean = voiceTransBean
                val messageViewHolder = this.messageViewHolder

                if (bean.isDowning || bean.isPlaying) {
                    return
                }
                // Unlike tag 4, this whole branch runs inside runCatching. Any failure, such as
                // the item view's context not being a FragmentActivity, is dropped silently.
                runCatching {
                    val action = VoicePlayAction(bean, messageViewHolder)
                    val activity = messageViewHolder.itemView.context as FragmentActivity
                    if (UserManager.isLogin()) {
                        action()
                    } else {
                        val supportHuaweiPay = PaySdkManager.isSupportHuaweiPay()
                        PhoneLoginHelper.setBottomBtnShow(
                            supportHuaweiPay to supportHuaweiPay,
                            true to true, null, false to false
                        )
                        PhoneLoginHelper.setLoginCallBack(LoginActionHandler(activity))
                        PhoneLoginHelper.startOneKeyLogin(activity)
                    }
                }
            }
            else ->
            {
                // Tag 6 opens the file at path as a package install in a new task.
                val activity = this.activity
                val path: String = this.path

                val intent = Intent(Intent.ACTION_VIEW)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                val uri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    val authority: String = activity.packageName + ".XuanhuFileProvider"
                    val extraUri: Uri =
                        FileProvider.getUriForFile(activity, authority, File(path))
                    //赋予读取权限
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    extraUri
                } else {
                    Uri.fromFile(File(path))
                }

                // The package-archive MIME type makes the intent resolve to the system installer.
                // The report event is sent only if startActivity returns without throwing.
                intent.setDataAndType(uri, "application/vnd.android.package-archive")
                activity.startActivity(intent)
                ReportManager.onEvent("xh_ubc", null, false)
            }
        }
    }
}
