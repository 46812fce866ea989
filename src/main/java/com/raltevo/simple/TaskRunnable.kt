/*
 * Packs one of five deferred jobs into a single Runnable: the public constructor that is called
 * sets an action code and fills three untyped slots, and run() casts the slots back by that code.
 * Code 0 takes a picture, 1 builds the CameraX preview and capture use cases for a fragment, 2
 * caches and shows an OCR result, and 3 and 4 deliver a Retrofit failure or response to its
 * callback. Posting it to an executor or handler runs the chosen work on that thread. A slot of
 * the wrong type throws ClassCastException only when run() executes.
 */
package com.raltevo.simple

import android.util.Size
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import com.google.common.util.concurrent.ListenableFuture
import com.raltevo.simple.module.camera.preview.CameraTranslationFragment
import com.raltevo.simple.module.camera.result.CameraResultViewModel
import com.youdao.sdk.ydonlinetranslate.OCRTranslateResult
import java.io.IOException
import java.util.concurrent.Executor
import kotlin.jvm.internal.Ref

class TaskRunnable : Runnable {
    /**
     * Selects the branch in run(); any value outside 0 to 4 makes run() do nothing.
     */
    val action : Int

    val p1 : Any?
    val p2 : Any?
    val p3 : Any?
    private constructor(action: Int, p1 :Any?,p2:Any?,p3:Any?) {
        // Only the public constructors call this, and each one fixes the action code that matches
        // the types of its arguments.
        this.action = action
        this.p1 = p1
        this.p2 = p2
        this.p3 = p3
    }

    constructor(taskProvider: ImageCapture, executor: Executor, callback: ImageCapture.OnImageCapturedCallback):this(0,taskProvider,executor,callback)

    override fun run() {
        when(action){
            0 ->{
                (p1 as ImageCapture).takePicture(p2 as Executor, p3 as ImageCapture.OnImageCapturedCallback)
            }
            1->{
                val context = p1 as CameraTranslationFragment
                // The cast uses a star type because the element type is erased; get() below blocks
                // until the provider is ready.
                val cameraProviderFuture = p2 as ListenableFuture<*>
                val outputView = p3 as PreviewView
                // The preview and the capture share the fragment's previewWidth by previewHeight
                // target size.
                val preview : Preview = Preview.Builder()
                    .setTargetResolution(Size(context.previewWidth, context.previewHeight))
                    .build()
                preview.setSurfaceProvider(outputView.surfaceProvider)
                val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
                // Now that we have the CameraProvider, we can bind the use cases

                context.cameraProvider = cameraProviderFuture.get() as ProcessCameraProvider?
                context.imageCapture = ImageCapture.Builder().setTargetRotation(0)
                    .setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
                    .setFlashMode(ImageCapture.FLASH_MODE_AUTO)
                    .setIoExecutor(SingleThreadExecutorHolder.lazyInstance.executor)
                    .setTargetResolution(Size(context.previewWidth, context.previewHeight))
                    .build()

                // Clears any use cases bound earlier, so the preview and capture built here
                // replace them.
                context.cameraProvider?.unbindAll()

                // If there is no provider, camera becomes null; otherwise the preview and capture
                // are bound to the fragment's lifecycle on the back camera.
                context.camera = context.cameraProvider?.bindToLifecycle(context, cameraSelector,preview,context.imageCapture
                )

                // These two mutable float holders start at 0 and are shared by every touch the
                // listener gets on this preview.
                val eventCoordinatesTemp : Ref.FloatRef = Ref.FloatRef()
                val positionTemp : Ref.FloatRef = Ref.FloatRef()
                outputView.setOnTouchListener(PreviewTouchListener(eventCoordinatesTemp, positionTemp, context, outputView))
            }
            2->{
                val imgKey: String = p1 as String
                val ocrTranslateResult: OCRTranslateResult = p2 as OCRTranslateResult
                val cameraResultViewModel: CameraResultViewModel = p3 as CameraResultViewModel

                // The result is stored under imgKey before it is shown, so a later lookup with the
                // same key finds it.
                CameraLanguageStore.getInstance().ocrResultCache.put(imgKey, ocrTranslateResult)
                cameraResultViewModel.showOcrResult(ocrTranslateResult)

            }
            3->{
                // The casts are unchecked because generics are erased; only the raw Call, Callback
                // and Throwable types are checked.
                val p1_ = p1 as retrofit2.Call<Any?>
                val p2_ = p2 as retrofit2.Callback<Any?>
                val p3_ = p3 as Throwable
                p2_.onFailure(

                    p1_,
                    p3_
                )
            }
            4->{
                val p1_ = p1 as retrofit2.Call<Any?>
                val p2_ = p2 as retrofit2.Callback<Any?>
                val p3_ = p3 as retrofit2.Response<Any?>
                // A call that was canceled before delivery goes to onFailure with
                // IOException("Canceled") instead of its response.
                if (p1_.isCanceled()) {
                    p2_.onFailure(p1_, IOException("Canceled"))
                } else {
                    p2_.onResponse(p1_, p3_)
                }
            }
        }
    }

    constructor (imgKey:String,ocrTranslateResult:OCRTranslateResult,cameraResultViewModel : CameraResultViewModel):this(2,imgKey,ocrTranslateResult,cameraResultViewModel)
    /**
     * The overloads for actions 3 and 4 differ only in the third argument, a Throwable or a
     * Response.
     */
    constructor (taskProvider1:retrofit2.Call<Any?>,executor:retrofit2.Callback<Any?>,t:Throwable):this(3,taskProvider1,executor,t)

    constructor (taskProvider1:retrofit2.Call<Any?>,executor:retrofit2.Callback<Any?>,t:retrofit2.Response<Any?>):this(4,taskProvider1,executor,t)

    /**
     * Action 1: the future supplies the ProcessCameraProvider that run() reads.
     */
    constructor(fragment:CameraTranslationFragment, callback: ListenableFuture<ProcessCameraProvider>, outputView : PreviewView):this(1,fragment,callback,outputView)
}
