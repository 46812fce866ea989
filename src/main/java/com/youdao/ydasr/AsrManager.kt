package com.youdao.ydasr

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Environment
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.raltevo.simple.AsrEngine
import com.raltevo.simple.AsrEngineCallback
import com.raltevo.simple.BluetoothScoController
import com.raltevo.simple.BluetoothStateCallback
import com.raltevo.simple.MainHandler as MainThreadHandler
import com.raltevo.simple.WebSocketAsrClient
import com.youdao.audio.recorder.AudioRecordConfig
import com.youdao.audio.wav.WavFileWriter
import com.youdao.ydasr.asrengine.model.AsrResult
import com.youdao.ydasr.asrengine.model.AsrResultCode
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference

/**
 * Built only through getInstance, so one instance exists until destroy clears INSTANCE.
 */
class AsrManager private constructor(
    context: Context,
    private val mAppKey: String,
    val asrParams: ASRParams,
    internal val mAsrListener: AsrListener
) : DefaultLifecycleObserver {
    /**
     * Held weakly so the singleton does not keep an activity alive; a cleared reference makes
     * startConnect report INTERNAL_CONTEXT_LOST.
     */
    private val mContextReference: WeakReference<Context> = WeakReference(context)

    /**
     * sdk不管理权限只进行校验
     */
    private fun checkPermission(context: Context, asrListener: AsrListener): Boolean {
        // Both storage write and audio recording must be granted; if either is missing the
        // listener gets one error and nothing starts.
        if ((PackageManager.PERMISSION_GRANTED
                    != ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ))
            || (PackageManager.PERMISSION_GRANTED
                    != ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.RECORD_AUDIO
            ))
        ) {
            asrListener.onAsrError(AsrResultCode.INTERNAL_PERMISSION_ERROR)
            return false
        }
        return true
    }


    @JvmField
    var addWavHead: Boolean = false


    /**
     * Reset to true on every startConnect, so each connection prefixes only its own first frame.
     */
    var mIsFirstFrame: Boolean = true

    private var wavByteArray: ByteArray? = null

    /**
     * Writes the first frame into a fresh first.wav under external storage with a header from
     * mAudioRecordConfig, reads the whole file back and sends header plus audio as one packet.
     */
    private fun sendHeaderWithData(bytes: ByteArray) {
        var file: File? = null
        try {
            val sdcardPath = Environment.getExternalStorageDirectory()
            val outPutPath = File.separator
            val mDir = File(sdcardPath, outPutPath + "ydasr" + File.separator) //文件夹相对路径
            if (!mDir.exists() || !mDir.isDirectory) {
                mDir.mkdirs()
            }

            file = File(mDir, "first.wav")
            // Removed first so the read-back holds only this frame, not bytes from an earlier
            // session.
            if (file.exists()) {
                file.delete()
            }
            //创建一个wav的文件
            val ydWaveutil = WavFileWriter()
            ydWaveutil.openFile(
                file.absolutePath, mAudioRecordConfig.sampleRateInHz(),
                mAudioRecordConfig.channelCount(),
                mAudioRecordConfig.bitsPerSample()
            )

            val size = bytes.size
            val outputStream = ydWaveutil.stream
            if (outputStream != null) {
                var tag = false
                try {
                    outputStream.write(bytes, 0, size)
                    ydWaveutil.dataBytes += size
                    tag = true
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (tag) {
                    val b1 = bytes[0]
                    val b2 = bytes[bytes.size - 1]
                    val b3 = bytes[bytes.size / 2]
                }
            }
            ydWaveutil.closeFile()
        } catch (e: IOException) {
            e.printStackTrace()
            return
        }
        var wavFileBytes: ByteArray? = null
        try {
            val `is`: InputStream = BufferedInputStream(FileInputStream(file))
            wavFileBytes = ByteArray(`is`.available())
            `is`.read(wavFileBytes)
            `is`.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // A failed read-back sends nothing for this frame; later frames are still sent raw.
        if (wavFileBytes != null) mAsrEngine?.sendAudio(wavFileBytes)
    }

    private val mAsrEngineListener: AsrEngineCallback = object : AsrEngineCallback {
        override val manager: AsrManager get() = this@AsrManager

        override fun onError(errorCode: AsrResultCode) {
            errorCode.des
            mAsrListener.onAsrError(errorCode)
            // Any engine error also tears the session down through stop().
            this@AsrManager.stop()
        }

        override fun onStop() {
            mAsrListener.onAsrStop()
            isHasConnected = false
            // Pending silence callbacks are cancelled so none fire after onAsrStop.
            MainThreadHandler.handler.removeCallbacks(silentStartRunnable)
            MainThreadHandler.handler.removeCallbacks(silentEndRunnable)
        }
    }

    private val mRecorderListener: RecorderListener = RecorderListener()
    private var mAudioRecordConfig: AudioRecordConfig = AudioRecordConfig.SAMPLE_16K_16BIT


    /**
     * Clears INSTANCE, so the next getInstance builds a new manager with new arguments.
     */
    fun destroy() {
        stop()
        INSTANCE = null
        mHasStart = false
        mHasReconnect = false
        mLastResult = null
        MainThreadHandler.handler.removeCallbacks(silentStartRunnable)
        MainThreadHandler.handler.removeCallbacks(silentEndRunnable)
        MainThreadHandler.handler.removeCallbacks(sentenceRunnable)
    }

    /**
     * Audio is dropped unless isHasConnected is true; stop() and onStop reset it to false.
     */
    fun insertAudioBytes(byteArray: ByteArray) {
        if (isHasConnected) {
            if (addWavHead && mIsFirstFrame) {
                //首包添加wav头音频
                mIsFirstFrame = false
                this.sendHeaderWithData(byteArray)
            } else {
                //不添加wav头音频或非首帧
                mAsrEngine?.sendAudio(byteArray)
            }
        }
    }


    /**
     * flow:destroy
     */
    override fun onDestroy(owner: LifecycleOwner) {
        this.destroy()
    }

    fun setASRLanguage(from: String?, to: String?) {
        // Rebuilt from asrParams each call, so only the latest from/to pair and the app key go to
        // the next connection.
        mAsrParams = AsrParams(asrParams.params())
        mAsrParams.addParam("from", from)
        mAsrParams.addParam("to", to)
        mAsrParams.addParam("APP_KEY", mAppKey)
    }

    fun startConnect() {
        // The first connection without a language set defaults to "zh-CHS" to "en".
        if (!::mAsrParams.isInitialized) {
            setASRLanguage("zh-CHS", "en")
        }
        mIsFirstFrame = true
        mLastResult = null
        val context = mContextReference.get()
        if (context == null) {
            mAsrEngineListener.onError(AsrResultCode.INTERNAL_CONTEXT_LOST)
            return
        }
        val hasPermission = this.checkPermission(context, mAsrListener)
        if (!hasPermission) {
            return
        }

        // Any running session is stopped before a new engine is made, so two engines never record
        // at once.
        this.stop()

        //蓝牙初始化
        if (!mBluetoothController.isRunning) {
            mBluetoothController.start()
        }
        mHasStart = true
        mAsrEngine = WebSocketAsrClient(
            context,
            mAsrEngineListener,
            mAsrParams
        )
        // mHasStart is set before connect, so a later stop() will tear this engine down even if it
        // never connects.
        mAsrEngine!!.connect()
    }

    private var mAsrEngine: AsrEngine? = null

    internal lateinit var mAsrParams: AsrParams

    private var mLastSegId: Int = -1
    internal val sentenceRunnable = NoOpRunnable
    @Volatile
    internal var mHasStart = false
    @Volatile
    internal var mHasReconnect = false

    internal var isHasConnected = false


    private fun stop(isSilent: Boolean) {
        // Does nothing unless a session was started, so repeated calls are harmless.
        if (mHasStart) {
            if (mBluetoothController.isRunning) {
                mBluetoothController.stop()
            }
            if (mAsrEngine != null) {
                mAsrEngine!!.stop(false)
            }
            mHasStart = false
            mHasReconnect = false
            isHasConnected = false
            // A silent stop keeps mLastResult; a manual stop or destroy clears it so the next word
            // starts fresh.
            if (!isSilent) {
                //手动&dispose,则要第一个词立即重新开始
                mLastResult = null
            }
            MainThreadHandler.handler.removeCallbacks(silentStartRunnable)
            MainThreadHandler.handler.removeCallbacks(silentEndRunnable)
        }
    }

    internal val silentStartRunnable = Runnable { mAsrListener.onAsrSilentStart() }

    internal val silentEndRunnable: Runnable = object : Runnable {
        public override fun run() {
            mAsrListener.onAsrSilentEnd()
        }
    }

    private var mLastResult: AsrResult? = null

    private var mBluetoothController: BluetoothScoController = BluetoothScoController(
        context,
        object : BluetoothStateCallback {
            override fun onBluetoothAudioConnected() {
                mAsrListener.onBluetoothAudioConnected()
                // The engine must exist here; a Bluetooth change before startConnect has created
                // one throws.
                mAsrEngine!!.changeAudioModel()
            }

            override fun onBluetoothAudioDisconnected() {
                mAsrListener.onBluetoothAudioDisconnected()
                mAsrEngine!!.changeAudioModel()
            }
        })

    fun stop() {
        stop(false)
    }

    private class RecorderListener

    @Keep
    companion object {
        @Volatile
        var INSTANCE: AsrManager? = null

        @JvmStatic
        fun getInstance(context: Context, appKey: String, asrParams: ASRParams, asrListener: AsrListener): AsrManager {
            // Double-checked locking on the volatile INSTANCE; later calls return the first
            // instance and ignore their arguments.
            if (INSTANCE == null) {
                synchronized(AsrManager::class.java) {
                    if (INSTANCE == null) {
                        INSTANCE = AsrManager(context, appKey, asrParams, asrListener)
                    }
                }
            }
            return INSTANCE!!
        }
    }
}
