package com.raltevo.simple

import android.provider.OpenableColumns
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.raltevo.simple.bean.Language
import com.raltevo.simple.bean.SAFFileInfo
import com.raltevo.simple.database.bean.DocumentTransHistoryBean

/**
 * 文档翻译页的状态：源 / 目标语言、所选文件、上传状态与翻译历史。
 */
class DocumentTransViewModel : ViewModel() {

    companion object {
        /**
         * 查询所选文档时读取的列：文件名、大小
         */
        @JvmField
        val queryColumns = arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)

        /**
         * 支持翻译的文档类型
         */
        @JvmField
        val allowedExtensions = listOf("pdf", "doc", "docx")
    }

    val sourceLanguage = MutableLiveData<Language>()
    val targetLanguage = MutableLiveData<Language>()
    /**
     * Null means no file is chosen.
     */
    val selectedFile = MutableLiveData<SAFFileInfo?>()
    val uploadState = MutableLiveData<Int>()
    val historyList = MutableLiveData<List<DocumentTransHistoryBean>>()

    /**
     * 更新源语言（isSource 为 true）或目标语言，并保存到偏好设置，下次进入时恢复。
     */
    fun updateLanguage(language: Language?, isSource: Boolean) {
        // A null language changes neither the LiveData nor the saved preference.
        if (language == null) return
        val key = if (isSource) "doc_source_language" else "doc_target_language"
        if (isSource) sourceLanguage.value = language else targetLanguage.value = language
        // Each side is stored as Gson JSON under its own key. apply() writes in the background.
        PreferenceHelper.instance.sharedPreferences.edit().putString(key, Gson().toJson(language)).apply()
    }
}
