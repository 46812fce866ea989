package com.raltevo.simple

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.graphics.ColorUtils
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.raltevo.simple.module.EditResultActivity
import com.raltevo.simple.module.camera.preview.CameraTranslationActivity
import com.raltevo.simple.module.camera.preview.CameraTranslationFragment
import com.raltevo.simple.module.camera.result.CameraResultActivity
import com.raltevo.simple.module.landscapescreenshow.LandscapeScreenShowActivity
import com.raltevo.simple.module.multiple.sub.SubMultiProductsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.TranslationStandIn
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO

/**
 * The camera page, which nothing in the app opens, started by its Intent once the app is past
 * the launcher's consent. Pictures come from the album: CameraX cannot bind under Robolectric.
 */
@RunWith(AndroidJUnit4::class)
class CameraTranslationTest {

    private lateinit var app: Launcher
    private val context get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun install() {
        // A fresh Launcher for each test, stopped in @After.
        app = Launcher()
    }

    @After
    fun stop() = app.stop()

    /** The camera page's fragment, the storage the album asks for granted earlier by the user. */
    private fun openCamera(): CameraTranslationFragment {
        val main = app.openMain().get()
        // Granted before the page is built, so the album never asks for storage.
        shadowOf(context).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val page = Robolectric.buildActivity(CameraTranslationActivity::class.java, Intent(main, CameraTranslationActivity::class.java)).setup().get()
        return page.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as CameraTranslationFragment
    }

    /** Clicks go through the app's debounce (up to 2 s), which compares with the last click's time. */
    private fun click(view: View) {
        // Moves the clock 2 s so the debounce sees the last click as old enough; without it a
        // second click within 2 s is ignored.
        app.idleFor(2000)
        view.performClick()
        app.idle()
    }

    /** The next screen of class [screen] that was started, passing over others (the start may open the paywall). */
    private fun <T : Activity> next(screen: Class<T>): T {
        // Drains started intents until one for [screen]; the ones passed over are consumed and
        // cannot be found again.
        val intent = app.awaitUntil { generateSequence { shadowOf(context).nextStartedActivity }.firstOrNull { it.component?.className == screen.name } }
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    /** Picks [file] in the gallery that the album button opens; returns the result page it starts. */
    private fun pick(fragment: CameraTranslationFragment, file: File): CameraResultActivity {
        val camera = fragment.requireActivity()
        click(fragment.binding!!.cameraLayout!!.switchButton!!)
        // Only a started-for-result ACTION_PICK counts as the gallery.
        val gallery = app.awaitUntil { shadowOf(camera).nextStartedActivityForResult?.takeIf { it.intent.action == Intent.ACTION_PICK } }.intent
        // Answers the gallery with the file's Uri, as if the user had picked it.
        shadowOf(camera).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        return next(CameraResultActivity::class.java)
    }

    /** A picture made here: black and white stripes, or all black (as with the lens covered: nothing to read). */
    private fun picture(striped: Boolean): File {
        val picture = BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB)
        // Stripes 8 px wide: x 0..7 white, 8..15 black, so 4 white stripes across 64 px.
        for (x in 0 until 64) for (y in 0 until 48) picture.setRGB(x, y, if (striped && x / 8 % 2 == 0) 0xFFFFFF else 0)
        // Same file name each call, so each picture overwrites the last.
        return File(context.cacheDir, "picture.png").also { ImageIO.write(picture, "png", it) }
    }

    /** Waits for the result page's [times]th picture read to reach the server and its answer to show. */
    private fun readAgain(result: CameraResultActivity, times: Int) {
        // Waits for exactly [times] requests; a count that has already gone past it never matches.
        app.awaitUntil { app.server.requests.count { it == "/ocrtransapi" }.takeIf { it == times } }
        app.awaitUntil { result.binding!!.content!!.loadingView!!.takeIf { it.visibility == View.GONE } }
    }

    /**
     * 0 when the app has never written the counter.
     */
    private fun freeUsesSpent() = TextTranslatorLanguagePreferences.getInstance().getSp().getInt("free_used_count", 0)

    /** Opens the result page's "more" dialog and chooses [option] (0 copy, 1 save, 2 share). */
    private fun more(result: CameraResultActivity, option: Int) {
        click(result.binding!!.moreButton!!)
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, option, option.toLong())
        app.idle()
    }

    @Test
    fun aPickedPictureIsTranslatedEditedShownFullScreenSavedAndShared() {
        val camera = openCamera()
        // the hint and the capture button under the preview fit in the window
        assertTrue(app.seen(camera.binding!!.cameraLayout!!.rotatingView!!) && app.seen(camera.binding!!.cameraLayout!!.captureButton!!))
        val result = pick(camera, picture(striped = true))
        // the server's rendered picture (a GIF) replaces the photo, and one free use is spent
        val rendered = app.awaitUntil { result.placeholderDrawable as? GifDrawable }
        assertSame(rendered, result.binding!!.content!!.photoView!!.drawable)
        assertEquals(1, freeUsesSpent())

        // the language line opens the recognised text with its translation: copy, full screen
        click(result.binding!!.content!!.languageText!!)
        val edit = next(EditResultActivity::class.java)
        assertTrue(app.seen(edit.binding!!.sourceText!!) && app.seen(edit.binding!!.targetText!!))
        val source = edit.binding!!.sourceText!!.text.toString().trim()
        val translation = edit.binding!!.targetText!!.text.toString()
        assertTrue(source, source.matches(Regex("Photo \\d+x\\d+")))
        assertEquals(TranslationStandIn.translationOf(source, CameraLanguageStore.getInstance().targetLanguageCode), translation.trim())
        click(edit.binding!!.resultActionButton!!)
        assertEquals(translation, context.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString())
        click(edit.binding!!.actionButton!!)
        val fullScreen = next(LandscapeScreenShowActivity::class.java)
        assertEquals(translation, fullScreen.binding!!.contentText!!.text.toString())

        // save: the rendered picture goes to MediaStore as a JPEG
        val saved = ByteArrayOutputStream()
        // The first insert into the shadow resolver is expected at row 1, so the app's JPEG bytes
        // land in saved.
        val images = MediaStore.Images.Media.getContentUri("external_primary")
        shadowOf(context.contentResolver).registerOutputStream(Uri.withAppendedPath(images, "1"), saved)
        more(result, 1)
        // single() also asserts that exactly one row is inserted.
        val row = shadowOf(context.contentResolver).insertStatements.single()
        assertEquals(images, row.uri)
        assertEquals("image/jpeg", row.contentValues.getAsString(MediaStore.Images.Media.MIME_TYPE))
        val picture = ImageIO.read(saved.toByteArray().inputStream())
        // The saved JPEG keeps the rendered GIF's size, not the photo's.
        assertEquals(rendered.intrinsicWidth to rendered.intrinsicHeight, picture.width to picture.height)
        assertEquals(context.getString(R.string.save_ok), ShadowToast.getTextOfLatestToast())

        // share: the translation goes to the share sheet
        more(result, 2)
        // Sharing goes through a chooser whose wrapped intent carries the translation as text.
        val chooser = app.awaitUntil { shadowOf(context).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER } }
        assertEquals(translation, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun languagesPickedOnTheCameraAndResultPagesAreKeptAndTheOcrTranslatesIntoThem() {
        val camera = openCamera()
        val labels = camera.binding!!
        // the source label opens the source picker, the album icon the target picker
        app.pick(camera, labels.captureLabel!!, "Japanese")
        app.pick(camera, labels.albumLabel!!, "French")
        assertEquals("Japanese" to "French", labels.captureLabel!!.text.toString() to labels.targetLanguageText!!.text.toString())
        // both show over the preview, readable on its black
        val preview = (labels.cameraLayout!!.previewView!!.background as ColorDrawable).color
        for (label in listOf(labels.captureLabel!!, labels.targetLanguageText!!)) {
            // 4.5:1 is the WCAG AA minimum contrast for normal text.
            assertTrue(app.seen(label) && ColorUtils.calculateContrast(label.currentTextColor, preview) >= 4.5)
        }
        val store = CameraLanguageStore.getInstance()
        // The pickers store language codes, not the labels shown.
        assertEquals("ja" to "fr", store.sourceLanguageCode to store.targetLanguageCode)

        // the result page shows the pair and translates into the target
        val result = pick(camera, picture(striped = true))
        val title = { result.binding!!.titleText!!.text.toString() to result.binding!!.subtitleText!!.text.toString() }
        assertEquals("Japanese" to "French", title())
        // Reads the translation by copying it (option 0) and taking it from the clipboard.
        val translation = { more(result, 0); context.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString() }
        app.awaitUntil { result.placeholderDrawable }
        assertEquals("[fr] ", translation().take(5))

        // a target picked there is kept and the picture is read again into it
        app.pick(result.supportFragmentManager, result.binding!!.subtitleText!!, "German")
        assertEquals("Japanese" to "German", title())
        assertEquals("de", store.targetLanguageCode)
        // The second OCR request is the one made for German.
        readAgain(result, 2)
        assertEquals("[de] ", translation().take(5))
        // a source picked there that equals the target leaves Chinese as the target, as on the camera page
        app.pick(result.supportFragmentManager, result.binding!!.titleText!!, "German")
        // The subtitle shows the Chinese label, not "German".
        assertEquals("German" to context.getString(R.string.ts_yd_zh_chs), title())
        // and the picture is read again into it (its answer spends a free use: it lands here, not in the next test)
        readAgain(result, 3)
    }

    @Test
    fun aBlackPictureEndsInTheInvalidResultToastAndSpendsNoFreeUse() {
        val result = pick(openCamera(), picture(striped = false))
        // Waits for this exact toast; any other toast keeps the wait going.
        app.awaitUntil { ShadowToast.getTextOfLatestToast()?.takeIf { it == context.getString(R.string.invalid_result) } }
        assertTrue("/ocrtransapi" in app.server.requests)
        assertEquals(View.GONE, result.binding!!.content!!.loadingView!!.visibility)
        // With nothing read, no rendered picture replaces the photo.
        assertNull(result.placeholderDrawable)
        assertEquals(0, freeUsesSpent())
    }

    @Test
    fun afterTheFreeUsesTheAlbumOpensThePaywall() {
        // two of the three free uses were spent before
        TextTranslatorLanguagePreferences.getInstance().getSp().edit().putInt("free_used_count", 2).commit()
        val fragment = openCamera()
        val result = pick(fragment, picture(striped = true))
        app.awaitUntil { result.placeholderDrawable }
        // This pick spends the third and last free use.
        assertEquals(3, freeUsesSpent())
        click(fragment.binding!!.cameraLayout!!.switchButton!!)
        // Drains started intents for the one marked as coming from the camera translator.
        val paywall = app.awaitUntil { generateSequence { shadowOf(context).nextStartedActivity }.firstOrNull { it.getStringExtra("fromSource") == "camera_translator" } }
        assertEquals(SubMultiProductsActivity::class.java.name, paywall.component?.className)
        // With no free use left, no gallery pick is started.
        assertTrue(generateSequence { shadowOf(fragment.requireActivity()).nextStartedActivityForResult }.none { it.intent.action == Intent.ACTION_PICK })
    }
}
