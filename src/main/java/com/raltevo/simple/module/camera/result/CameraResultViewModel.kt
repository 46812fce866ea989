/*
 * Turns screen actions into events for the camera result screen and keeps the image path and texts
 * of the current OCR translation. handleAction is the single entry point. Photo and OCR actions
 * set imagePath and fill the texts from the result cache or a launched coroutine. Language actions
 * rewrite the shared CameraLanguageStore and then show the original photo again. Copy, share and
 * edit read what showOcrResult last wrote. ShowOriginalPhotoAction should come before DoOcrAction,
 * because imagePath is part of the cache key.
 */
package com.raltevo.simple.module.camera.result

import android.app.Application
import android.graphics.Bitmap
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.raltevo.simple.CameraLanguageStore
import com.raltevo.simple.CoroutineLauncher
import com.raltevo.simple.LanguageHelper
import com.raltevo.simple.MutableUiStateFlow
import com.raltevo.simple.R
import com.raltevo.simple.ResourceUtils
import com.raltevo.simple.post
import kotlinx.coroutines.flow.MutableStateFlow
import com.raltevo.simple.TaskJob
import com.raltevo.simple.bean.Language
import com.youdao.sdk.ydonlinetranslate.OCRTranslateResult
import com.youdao.sdk.ydonlinetranslate.Region

class CameraResultViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * The flow starts with a toast event whose message is empty, so its first value carries no
     * result.
     */
    val uiState: MutableUiStateFlow<CameraResultEvent> =
        MutableStateFlow<CameraResultEvent>(CameraResultEvent.ShowToastEvent(""))

    /**
     * This is the launched OCR job, if any. A new DoOcrAction that misses the cache cancels it
     * before launching another, and onCleared cancels it too.
     */
    var translationJob: TaskJob? = null

    /**
     * Holds the translations of all regions from the last showOcrResult, one per line. It stays
     * empty until then, and Copy, Share and StartEdited do nothing useful while it is empty.
     */
    var translatedText = ""

    /**
     * Holds the recognised source text, which pairs line by line with translatedText. StartEdited
     * needs both to be non-empty.
     */
    var contextText = ""

    /**
     * Set only from a non-empty ShowOriginalPhotoAction path. It begins the OCR cache key and
     * decides whether showCurrentImage posts a photo or an empty result.
     */
    var imagePath = ""

    fun handleAction(viewAction: CameraResultAction) {
        when (viewAction) {
            is CameraResultAction.ShowOriginalPhotoAction -> {
                val path: String = viewAction.path
                // An empty path is ignored: the previous imagePath stays and no event is posted.
                if (TextUtils.isEmpty(path).not()) {
                    imagePath = path
                    uiState.post(CameraResultEvent.ShowOriginalPhotoEvent(imagePath))
                }
            }
            is CameraResultAction.DoOcrAction -> {
                val bitmap: Bitmap? = viewAction.bitmap
                // A missing bitmap ends the action with an empty result, before any cache lookup
                // or job.
                if (null == bitmap) {
                    uiState.post(CameraResultEvent.ShowEmptyResultEvent())
                    return
                }
                // Ties a result to both the image and the language pair. For example, path
                // /sdcard/a.jpg with source en and target zh-CHS gives "/sdcard/a.jpg-en-zh-CHS".
                // Changing either language therefore misses the cache.
                val cacheKey = imagePath + "-" + CameraLanguageStore.getInstance().sourceLanguageCode + "-" +
                        CameraLanguageStore.getInstance().targetLanguageCode
                val cache: OCRTranslateResult? = CameraLanguageStore.getInstance().ocrResultCache[cacheKey]
                // A hit is shown at once without launching a job, and any job already running is
                // left as it is.
                if (null != cache) {
                    showOcrResult(cache)
                } else {
                    try {
                        // The previous job is cancelled before the new one is stored, so
                        // translationJob refers only to the latest launch.
                        translationJob?.cancel(null)
                        translationJob = CoroutineLauncher.launch(viewModelScope) {
                            this@CameraResultViewModel.ocrTranslateCoroutine(bitmap, cacheKey)
                        }
                    } catch (e: Exception) {
                        e.message
                        // Any exception from cancelling or launching is posted as an empty result
                        // instead of being thrown to the caller.
                        uiState.post(CameraResultEvent.ShowEmptyResultEvent())
                    }
                }
            }
            is CameraResultAction.CopyAction -> {
                // An empty translation gives the failure toast instead of a copy. This happens
                // before any OCR result arrives or when no regions came back.
                if (TextUtils.isEmpty(translatedText)) {
                    val errorMessage = ResourceUtils.getString(R.string.ts_translator_failed)
                    uiState.post(CameraResultEvent.ShowToastEvent(errorMessage))
                } else {
                    uiState.post(CameraResultEvent.CopyResultEvent(translatedText))
                }
            }
            is CameraResultAction.ShareAction -> {
                if (TextUtils.isEmpty(translatedText)) {
                    val errorMessage = ResourceUtils.getString(R.string.ts_translator_failed)
                    uiState.post(CameraResultEvent.ShowToastEvent(errorMessage))
                } else {
                    uiState.post(CameraResultEvent.ShareResultEvent(translatedText))
                }
            }
            is CameraResultAction.StartEditedAction -> {
                // Without both texts there is nothing to edit, so the action is dropped with no
                // toast.
                if (TextUtils.isEmpty(contextText) || TextUtils.isEmpty(translatedText)) {
                    return
                }

                // Keeps only the part before the first hyphen as the ttsCode. For example,
                // "zh-CHS" becomes "zh", while "en" stays "en".
                val processedLang = CameraLanguageStore.getInstance().targetLanguageCode.let { valueCode ->
                    if (valueCode.contains("-")) valueCode.split("-")[0] else valueCode
                }

                uiState.post(
                    CameraResultEvent.StartEditedEvent(
                        contextText,
                        translatedText,
                        processedLang
                    )
                )
            }
            is CameraResultAction.SwapLanguageAction -> {
                // Codes and names are swapped through temporaries in separate pairs, so each side
                // keeps its code and its name together once both swaps finish.
                val swap = CameraLanguageStore.getInstance().targetLanguageCode
                CameraLanguageStore.getInstance().targetLanguageCode = CameraLanguageStore.getInstance().sourceLanguageCode
                CameraLanguageStore.getInstance().sourceLanguageCode = swap

                val swap2: String = CameraLanguageStore.getInstance().targetLanguageName
                CameraLanguageStore.getInstance().targetLanguageName = CameraLanguageStore.getInstance().sourceLanguageName
                CameraLanguageStore.getInstance().sourceLanguageName = swap2

                // Reads the store after the swap, so the screen shows the new pair with the target
                // name first.
                uiState.post(
                    CameraResultEvent.ShowLanguageEvent(
                        CameraLanguageStore.getInstance().targetLanguageName, CameraLanguageStore.getInstance().sourceLanguageName
                    )
                )
                CameraLanguageStore.getInstance()
                    .recordLanguagePair(
                        CameraLanguageStore.getInstance().sourceLanguageCode,
                        CameraLanguageStore.getInstance().sourceLanguageName,
                        CameraLanguageStore.getInstance().targetLanguageCode,
                        CameraLanguageStore.getInstance().targetLanguageName
                    )
                // The photo is shown again instead of running OCR here. With no path set, the
                // screen gets an empty result.
                showCurrentImage()
            }
            is CameraResultAction.ShowSourceLanguageDialogAction -> {
                val fromCode: String = CameraLanguageStore.getInstance().sourceLanguageCode
                uiState.post(CameraResultEvent.ShowSourceLanguageSelectDialogEvent(fromCode))
            }
            is CameraResultAction.ShowTargetLanguageDialogAction -> {
                val toCode = CameraLanguageStore.getInstance().targetLanguageCode
                uiState.post(CameraResultEvent.ShowTargetLanguageSelectDialogEvent(toCode))
            }
            is CameraResultAction.SourceLanguageAfterSelectAction -> {
                val sourceLanguage = viewAction.isRecentList
                val selectedSourceLanguage = viewAction.language
                // Choosing the current source again does nothing: there is no event, no update to
                // recents and no photo reset.
                if (TextUtils.equals(selectedSourceLanguage.language, CameraLanguageStore.getInstance().sourceLanguageCode)) {
                    return
                }
                CameraLanguageStore.getInstance().sourceLanguageCode = selectedSourceLanguage.language
                CameraLanguageStore.getInstance().sourceLanguageName = selectedSourceLanguage.name
                // When the target no longer fits the new source, it falls back to "zh-CHS" and is
                // recorded in the target recents (the same check as on the camera page).
                if (!CameraLanguageStore.getInstance().isTargetLanguageSupported()) {
                    CameraLanguageStore.getInstance().targetLanguageCode = "zh-CHS"
                    CameraLanguageStore.getInstance().targetLanguageName = ResourceUtils.getString(R.string.ts_yd_zh_chs)
                    CameraLanguageStore.getInstance()
                        .recordTargetLanguage(
                            CameraLanguageStore.getInstance().targetLanguageCode,
                            CameraLanguageStore.getInstance().targetLanguageName
                        )
                }
                // Posted after the fallback, so the screen shows the target that is actually in
                // effect.
                uiState.post(
                    CameraResultEvent.ShowLanguageEvent(
                        CameraLanguageStore.getInstance().targetLanguageName, CameraLanguageStore.getInstance().sourceLanguageName
                    )
                )
                // The selection is saved whichever list it came from; only the handling of recents
                // below depends on isRecentList.
                CameraLanguageStore.getInstance()
                    .saveSourceLanguageByCode(CameraLanguageStore.getInstance().sourceLanguageCode, CameraLanguageStore.getInstance().sourceLanguageName)
                // A choice from the full list is added to recents unless it is auto-detect, which
                // is not recorded here. A choice from the recents list is moved to its top
                // instead, auto-detect included.
                if (sourceLanguage.not()) {
                    if (!LanguageHelper.getInstance().isAutoDetect(selectedSourceLanguage.language)) {
                        CameraLanguageStore.getInstance()
                            .recordSourceLanguage(
                                CameraLanguageStore.getInstance().sourceLanguageCode,
                                CameraLanguageStore.getInstance().sourceLanguageName
                            )
                    }
                } else {
                    CameraLanguageStore.getInstance()
                        .moveSourceLanguageToTopByCode(
                            CameraLanguageStore.getInstance().sourceLanguageCode,
                            CameraLanguageStore.getInstance().sourceLanguageName
                        )
                }

                showCurrentImage()
            }
            is CameraResultAction.TargetLanguageAfterSelectAction -> {
                val targetLanguage: Boolean = viewAction.isRecentList
                val selectedTargetLanguage: Language = viewAction.language
                // Same early return as for the source. No support check is made here, and the
                // source stays unchanged.
                if (TextUtils.equals(selectedTargetLanguage.language, CameraLanguageStore.getInstance().targetLanguageCode)) {
                    return
                }
                CameraLanguageStore.getInstance().targetLanguageCode = selectedTargetLanguage.language
                CameraLanguageStore.getInstance().targetLanguageName = selectedTargetLanguage.name
                uiState.post(
                    CameraResultEvent.ShowLanguageEvent(
                        CameraLanguageStore.getInstance().targetLanguageName, CameraLanguageStore.getInstance().sourceLanguageName
                    )
                )

                CameraLanguageStore.getInstance()
                    .saveTargetLanguageByCode(CameraLanguageStore.getInstance().targetLanguageCode, CameraLanguageStore.getInstance().targetLanguageName)
                // Unlike the source branch, every choice from the full list is recorded, with no
                // exception for auto-detect.
                if (targetLanguage.not()) {
                    CameraLanguageStore.getInstance()
                        .recordTargetLanguage(
                            CameraLanguageStore.getInstance().targetLanguageCode,
                            CameraLanguageStore.getInstance().targetLanguageName
                        )
                } else {
                    CameraLanguageStore.getInstance()
                        .moveTargetLanguageToTopByCode(
                            CameraLanguageStore.getInstance().targetLanguageCode,
                            CameraLanguageStore.getInstance().targetLanguageName
                        )
                }
                showCurrentImage()
            }
        }
    }

    /**
     * Both texts are reset first, so a result with no regions leaves them empty, which makes Copy
     * and Share show the failure toast.
     */
    fun showOcrResult(result: OCRTranslateResult) {
        contextText = ""
        translatedText = ""

        val regions: Iterable<Region>? = result.regions
        if (regions != null) {
            for (region in regions) {
                // Every region adds one line to each text, ended by the platform separator. For
                // example, regions "Hi" and "Ok" give Hi, newline, Ok, newline.
                contextText += region.context + System.lineSeparator()
                translatedText += region.tranContent + System.lineSeparator()
            }
        }

        // renderImage is used as base64 JPEG data and wrapped in a data URI, so the screen can
        // load it without a file.
        val tempUri: String = "data:image/jpg;base64," + result.renderImage

        uiState.post(CameraResultEvent.ShowYouDaoOcrResultEvent(tempUri))
    }

    fun showCurrentImage() {
        if (TextUtils.isEmpty(imagePath)) {
            uiState.post(CameraResultEvent.ShowEmptyResultEvent())
        } else {
            val path = this.imagePath
            if (!TextUtils.isEmpty(path)) {
                imagePath = path
                uiState.post(CameraResultEvent.ShowOriginalPhotoEvent(imagePath))
            }
        }
    }

    /**
     * Cancels the OCR job when the view model is cleared, after the cleanup in the superclass.
     */
    public override fun onCleared() {
        super.onCleared()
        translationJob?.cancel()
    }
}
