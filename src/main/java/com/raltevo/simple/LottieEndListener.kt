package com.raltevo.simple

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.lifecycle.lifecycleScope
import com.raltevo.simple.database.AppDatabase
import com.raltevo.simple.database.bean.DocumentTransHistoryBean
import com.raltevo.simple.module.document.DocTransResultActivity
import com.raltevo.simple.module.document.DocumentTransFragment
import kotlinx.coroutines.launch

/**
 * When the finishing animation ends on a ready translation, the document joins the translation
 * history (the page's list reloads) and its result page opens; leaving that page resets this one.
 */
class LottieEndListener(private val fragment: DocumentTransFragment) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        val result = fragment.queryResult
        // The animation may end before the result arrives; then nothing is recorded and nothing
        // opens.
        if (!fragment.isTranslationReady || result == null) return
        fragment.binding?.progressBar?.progress = 100
        val viewModel = fragment.viewModel
        val record = DocumentTransHistoryBean(
            viewModel.sourceLanguage.value?.language, viewModel.targetLanguage.value?.language,
            result.originalPreUrl, result.translatedPreUrl, result.translatedFile,
            fragment.uploadInfo?.filename, result.filename
        )
        // The insert runs on the IO dispatcher. The history reload waits for it, so the reloaded
        // list includes the new row.
        fragment.lifecycleScope.launch {
            CoroutineLauncher.withContext(DispatcherHolder.io) {
                AppDatabase.getDatabase(ResourceUtils.getContext()).documentTransHistoryDao().insert(record)
            }
            DocumentHistoryLoader(viewModel).load()
        }
        // Opens at once without waiting for the insert. Null result fields are passed as empty
        // strings.
        DocTransResultActivity.start(
            fragment.context, result.originalPreUrl.orEmpty(), result.translatedPreUrl.orEmpty(),
            result.translatedFile.orEmpty(), result.filename.orEmpty(), true
        )
    }
}
