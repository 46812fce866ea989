/*
 * Camera translation screen: it sizes the preview, wires its buttons, and starts the camera only
 * after a coroutine request finds the CAMERA permission granted. Otherwise it shows an explanation
 * dialog that then asks for that permission. Binding happens asynchronously through a
 * ProcessCameraProvider future, and each capture writes a PNG into a temp file that is handed to
 * ImageSaveCallback. Torch, camera and orientation state live in fields shared with the listener
 * classes built from this fragment, and the lifecycle methods enable, disable and unbind them.
 */
package com.raltevo.simple.module.camera.preview

import android.Manifest
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.animation.RotateAnimation
import androidx.activity.result.ActivityResultLauncher
import androidx.camera.core.Camera
import androidx.camera.core.ImageCapture
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.raltevo.simple.CoroutineConfig
import com.raltevo.simple.BaseBindingFragment
import com.raltevo.simple.CoroutineLauncher
import com.raltevo.simple.EnvReadyListener
import com.raltevo.simple.FileStorage
import com.raltevo.simple.FragmentCameraClickLambda
import com.raltevo.simple.CameraCloseLambda
import com.raltevo.simple.MainDispatcher
import com.raltevo.simple.OrientationChangeListener
import com.raltevo.simple.PreviewLayoutAction
import com.raltevo.simple.CameraPermissionCallback2
import com.raltevo.simple.PermissionChecker
import com.raltevo.simple.PermissionContract
import com.raltevo.simple.PermissionDescDialog
import com.raltevo.simple.PermissionRequest
import com.raltevo.simple.R
import com.raltevo.simple.RequestExceptionHandler
import com.raltevo.simple.RequestWrapper
import com.raltevo.simple.ResultDispatchCoroutine
import com.raltevo.simple.ResultViewBinding
import com.raltevo.simple.ScreenUtils
import com.raltevo.simple.SingleThreadExecutorHolder
import com.raltevo.simple.TaskRunnable
import com.raltevo.simple.ToastUtils2
import com.raltevo.simple.ViewClickUtils
import com.raltevo.simple.VipGate
import com.raltevo.simple.WindowInsetsListener

class CameraTranslationFragment : BaseBindingFragment<ResultViewBinding>() {
    //手电筒状态 0：关闭（默认） 1：开启
    var cameraFacing: Int = 0

    //旋转动画
    var rotateAnimation: RotateAnimation? = null

    //摄像头声明
    var camera: Camera? = null
    //图像捕获接口声明
    var imageCapture: ImageCapture? = null
    var cameraProvider: ProcessCameraProvider? = null

    var viewModel: CameraTranslatorViewModel? = null

    var orientationListener: OrientationChangeListener? = null

    /**
     * Preview size in pixels, overwritten in initView from the screen's height-to-width ratio;
     * previewWidth always ends at 1080.
     */
    var previewWidth = 1080

    var previewHeight = 1920

    var aspectRatio = "W,16:9"

    var orientation = 0

    override fun getLayoutId(): Int {
        return R.layout.fragment_camera_translation_layout
    }

    /**
     * Registered as a field initializer so it exists before the fragment starts, which
     * registerForActivityResult requires.
     */
    val permissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        PermissionContract(), WindowInsetsListener(this) as androidx.activity.result.ActivityResultCallback<android.net.Uri?>
    )

    override fun initView(view: View, savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this).get(CameraTranslatorViewModel::class.java)

        // Runs in the fragment's lifecycleScope, so it is cancelled when the fragment is
        // destroyed.
        CoroutineLauncher.launch(lifecycleScope) { PreviewStateLauncher(this@CameraTranslationFragment).launch() }

        binding?.cameraLayout?.previewContainer?.let { container ->
            val width = ScreenUtils.getScreenWidth(container.context)
            val height = ScreenUtils.getScreenHeight(container.context)
            // Example: a 1080 by 2400 screen gives 2.22, which is not below 0.5, so the preview
            // becomes 1440 high with W,4:3. Only a screen more than twice as wide as it is high
            // picks 16:9.
            val ratio = height.toFloat() / width
            previewWidth = 1080
            if (ratio < 0.5f) {
                previewHeight = 1920
                aspectRatio = "W,16:9"
            } else {
                previewHeight = 1440
                aspectRatio = "W,4:3"
            }
            val constraintSet = ConstraintSet()
            constraintSet.clone(container)
            constraintSet.setDimensionRatio(R.id.previewContainer, aspectRatio)
            constraintSet.applyTo(container)
        }

        ViewCompat.setOnApplyWindowInsetsListener(view, EnvReadyListener(this))

        binding?.historyButton?.let { button->
            ViewClickUtils.setClickListener(button, action = CameraCloseLambda(this))
        }

        binding?.cameraLayout?.switchButton?.let { button ->
            ViewClickUtils.setClickListener(button, action = FragmentCameraClickLambda(this))
        }

        binding?.backButton?.let { button ->
            ViewClickUtils.setClickListener(button, action=BackClickHandler(this))
        }

        binding?.captureLabel?.let { label ->
            ViewClickUtils.setClickListener(label, action=CaptureClickHandler(this))
        }

        binding?.albumLabel?.let { label ->
            ViewClickUtils.setClickListener(label, action=AlbumClickHandler(this))
        }

        // Created only when the fragment has a context; it is enabled in the permission-granted
        // path and in each onResume.
        context?.let { ctx ->
            orientationListener = OrientationChangeListener(ctx, PreviewLayoutAction(this))
        }

        // 有相机权限时直接初始化相机，否则先弹出权限说明
        val request = RequestWrapper<Any?>()
        // ResultDispatchCoroutine hands on only a non-null result, so the request gives one.
        request.onRequest = { Unit }
        request.onSuccess = {
            if (PermissionChecker.hasPermission(context, Manifest.permission.CAMERA)) {
                bindCamera()
                // The capture button can be tapped before the asynchronous bind finishes; until
                // imageCapture is assigned, the ?. call skips the capture.
                setupCaptureButton()
                setupTorchToggle()
                orientationListener?.enable()
            } else {
                val permissionDialog = PermissionDescDialog.newInstance(R.string.camera,
                    R.string.camera_permission_desc
                )
                permissionDialog.showDialog(childFragmentManager, object: PermissionDescDialog.PermissionDialogCallback {
                    override fun onShown(dialog: PermissionDescDialog) {
                        // Runs on the main dispatcher because it touches statusBgView before
                        // starting the CAMERA request. The dialog and the value 0 are passed on to
                        // CameraPermissionCallback2.
                        CoroutineLauncher.launch(CoroutineConfig.scope, CoroutineConfig.context + MainDispatcher.dispatcher) {
                            binding?.statusBgView?.visibility = View.VISIBLE
                            PermissionRequest(dialog).permissions(Manifest.permission.CAMERA).request(CameraPermissionCallback2(this@CameraTranslationFragment, dialog, 0))
                        }
                    }

                })
            }
        }
        // Reached when the request fails; the same request is also given to
        // RequestExceptionHandler.
        request.onError = {
            ToastUtils2.showResourceToast(R.string.permission_failed)
        }
        CoroutineLauncher.launch(
            lifecycleScope,
            RequestExceptionHandler(CoroutineConfig.Key, request),
            block = ResultDispatchCoroutine(MainDispatcher.dispatcher, request)
        )
    }

    internal fun setupTorchToggle() {
        binding?.cameraLayout?.torchButton?.let { button ->
            ViewClickUtils.setClickListener(button, action = {
                cameraFacing = 1 - cameraFacing
                val iconId = if (cameraFacing == 0) R.drawable.ic_torch_off else R.drawable.ic_torch_on
                binding?.cameraLayout?.torchButton?.setImageResource(iconId)
                camera?.cameraControl?.enableTorch(cameraFacing == 1)
            })
        }
    }

    internal fun bindCamera() {
        binding?.cameraLayout?.previewView?.let { view ->
            val capturedView = view
            // getInstance returns a future. TaskRunnable receives it together with the preview
            // view and runs on the main executor once the provider is ready.
            val future = ProcessCameraProvider.getInstance(capturedView.context)
            future.addListener(TaskRunnable(this, future, capturedView), ContextCompat.getMainExecutor(capturedView.context))
        }
    }

    internal fun setupCaptureButton() {
        binding?.cameraLayout?.captureButton?.let { button ->
            ViewClickUtils.setDebouncedClickListener(button, 2000L) {
                if (!VipGate.hasFreeQuota()) {
                    VipGate.openSubscribePage(it.context,"camera_translator")
                    return@setDebouncedClickListener
                }

                // The current time in milliseconds names the file, inside camera_translator_temp,
                // and the lowercased PNG format name, png, is its extension. Without a context no
                // file is made and nothing is captured.
                val time = System.currentTimeMillis().toString()
                val file = it.context?.let { ctx -> FileStorage.get().ensureDir(ctx, "camera_translator_temp", time, Bitmap.CompressFormat.PNG.toString().lowercase()) }
                file?.let { f ->
                    val outputOptions = ImageCapture.OutputFileOptions.Builder(f).build()
                    // Saving runs on a single-thread executor, and ImageSaveCallback gets the
                    // fragment, the target file and the tapped view.
                    imageCapture?.takePicture(outputOptions, SingleThreadExecutorHolder.lazyInstance.executor, ImageSaveCallback(this,f,it))
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        orientationListener?.disable()
        // The Elvis operator returns early when imageCapture is null, so the provider is unbound
        // only from an existing capture use case. The orientation listener has already been
        // disabled either way.
        cameraProvider?.unbind(imageCapture ?: return)
    }

    override fun onPause() {
        super.onPause()
        // Stops the rotating view's animation while paused; nothing in onResume restarts it.
        rotateAnimation?.cancel()
        binding?.cameraLayout?.rotatingView?.clearAnimation()
    }

    override fun onResume() {
        super.onResume()
        orientationListener?.enable()
        // InitializeAction is dispatched on every resume, not just the first.
        viewModel?.dispatch(CameraViewAction.InitializeAction)
    }
}
