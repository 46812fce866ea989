package com.raltevo.simple

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.provider.OpenableColumns
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.raltevo.simple.database.AppDatabase
import com.raltevo.simple.module.document.DocTransResultActivity
import com.raltevo.simple.module.document.DocumentTransActivity
import com.raltevo.simple.module.document.DocumentTransFragment
import com.raltevo.simple.module.document.DocumentTranslationHistoryActivity
import com.raltevo.simple.module.multiple.sub.SubMultiProductsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.TranslationStandIn
import java.io.File
import java.io.FilterInputStream
import java.io.InputStream
import java.io.RandomAccessFile
import java.security.MessageDigest

/** From the launcher's document tab, documents are picked, translated, downloaded and kept in the history. */
@RunWith(AndroidJUnit4::class)
class DocumentTranslationTest {

    /** The documents the picker offers: files of the test's folder, by name (their bytes are registered on picking). */
    class Documents : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?) =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply {
                val file = File(folder, uri.lastPathSegment!!)
                addRow(arrayOf(file.name, file.length().toString()))
            }
        override fun getType(uri: Uri) = null
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    private lateinit var app: Launcher
    private lateinit var page: DocumentTransActivity
    private lateinit var fragment: DocumentTransFragment
    private val binding get() = fragment.binding!!

    @Before
    fun install() {
        app = Launcher()
        folder = createTempFolder()
        Robolectric.setupContentProvider(Documents::class.java, AUTHORITY)
    }

    @After
    fun stop() {
        app.stop()
        folder.deleteRecursively()
    }

    private fun openPage() {
        val main = app.openMain().get()
        app.idleFor(1000)
        main.binding!!.thirdTabContainer!!.performClick()
        app.idleFor(250)
        page = Robolectric.buildActivity(DocumentTransActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // Robolectric leaves the window hidden from the app; the system would show it (its animations wait for that)
        page.window.decorView.viewRootImpl.dispatchAppVisibility(true)
        fragment = page.supportFragmentManager.fragments.filterIsInstance<DocumentTransFragment>().single()
    }

    private fun file(name: String, content: String) = File(folder, name).apply { writeText(content) }

    /** Taps the main button with nothing uploaded and answers the document picker with [file] (its bytes read through [open]). */
    private fun pick(file: File, open: () -> InputStream = { file.inputStream() }) {
        ShadowToast.reset()
        app.click(binding.translateButton!!)
        val picker = shadowOf(page).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        val uri = Uri.parse("content://$AUTHORITY/${file.name}")
        shadowOf(page.contentResolver).registerInputStreamSupplier(uri) { open() }
        shadowOf(page).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    /** Opens the picker behind [label] and picks the language named [name]. */
    private fun pickLanguage(label: View, name: String) {
        app.click(label)
        val dialog = app.awaitUntil { fragment.childFragmentManager.fragments.filterIsInstance<LanguageChoiceDialog>().lastOrNull()?.binding }
        app.awaitUntil { dialog.recyclerView.rows().firstOrNull { name in it.texts() } }.performClick()
        app.idle()
    }

    private fun ViewGroup.rows() = (0 until childCount).map { getChildAt(it) }

    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> rows().flatMap { it.texts() }
        else -> emptyList()
    }

    /** Waits for [probe] with the clock running, as the page's polls and the download's dialog wait on it. */
    private fun <T : Any> await(probe: () -> T?): T = app.awaitUntil {
        app.idleFor(100)
        probe()
    }

    /** Translates [document] from the page and downloads the result; returns the saved file's text. */
    private fun translateAndDownload(document: File): String {
        pick(document)
        app.awaitUntil { binding.fileNameView!!.text.toString().takeIf { it == document.name } }
        app.click(binding.translateButton!!)
        val opened = await { generateSequence { shadowOf(page).nextStartedActivity }.firstOrNull { it.component?.className == DocTransResultActivity::class.java.name } }
        val result = Robolectric.buildActivity(DocTransResultActivity::class.java, opened).setup()
        // the preview lies inside the window, under a status-bar spacer as tall as the inset (none here)
        assertTrue(app.seen(result.get().binding!!.container!!))
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        app.click(result.get().binding!!.titleView!!)
        val saved = File(result.get().getSavePath())
        await { ShadowToast.getTextOfLatestToast()?.toString()?.takeIf { "TranslatorSimple" in it && saved.exists() } }
        app.click(result.get().binding!!.imageView!!)
        result.destroy()
        return saved.readText()
    }

    @Test
    fun documentsAreTranslatedDownloadedAndKeptInHistory() {
        openPage()
        // the page's controls lie inside the window, under a status-bar spacer as tall as the inset (none here)
        assertTrue(listOf(binding.sourceLanguageText!!, binding.targetLanguageText!!, binding.translateButton!!).all(app::seen))
        val english = AppContextHolder.getString(R.string.ts_yd_doc_en)
        val chinese = AppContextHolder.getString(R.string.ts_yd_doc_zh)
        // the page starts from Chinese to English; each label opens its own side's picker
        pickLanguage(binding.sourceLanguageText!!, english)
        pickLanguage(binding.targetLanguageText!!, chinese)
        assertEquals(english, binding.sourceLanguageText!!.text.toString())
        assertEquals(chinese, binding.targetLanguageText!!.text.toString())

        val documents = listOf(file("report.docx", "Quarterly report"), file("manual.pdf", "%PDF manual\u000cpage two"))
        for (document in documents) {
            val digest = MessageDigest.getInstance("SHA-1").digest(document.readBytes()).joinToString("") { "%02x".format(it) }
            // the stand-in's translation of that upload, asked from English into Chinese
            val flow = "flow_" + digest.take(12) + "_en_zh-CHS"
            assertEquals(TranslationStandIn.translationOf("Document " + digest.take(12), "zh-CHS"), translateAndDownload(document))
            assertTrue(app.server.requests.any { it.endsWith("flowNumber=$flow") })
            // leaving the result page makes the page ready for the next document
            assertEquals(AppContextHolder.getString(R.string.string_document_trans_start_translate), binding.translateButton!!.text.toString())
        }

        val names = documents.map { it.name }.reversed()
        val pageRows = { binding.recyclerView!!.rows().map { it.findViewById<TextView>(R.id.tv_record_file_name)!!.text.toString() } }
        assertEquals(names, app.awaitUntil { pageRows().takeIf { it.size == 2 } })

        app.click(binding.historyTitle!!)
        val history = app.follow(page, DocumentTranslationHistoryActivity::class.java)
        val historyRows = { history.binding!!.recyclerView!!.rows().map { it.findViewById<TextView>(R.id.tvTitle)!!.text.toString() } }
        assertEquals(names, app.awaitUntil { historyRows().takeIf { it.isNotEmpty() } })
        assertTrue(listOf(history.binding!!.backButton!!, history.binding!!.clearButton!!).all { app.seen(it) && it.drawable != null })
        // clearing, once confirmed, empties both lists
        app.click(history.binding!!.clearButton!!)
        val confirm = history.supportFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().single()
        app.click(confirm.requireView().findViewById<View>(R.id.positiveButton)!!)
        app.awaitUntil { historyRows().isEmpty().takeIf { it } }
        // and the emptied history says so
        app.assertShows(page.getString(R.string.document_history_empty), history.binding!!.emptyView!!.getChildAt(0) as TextView)
        assertEquals(0, AppDatabase.getDatabase(page).documentTransHistoryDao().count())
        assertEquals(emptyList<String>(), pageRows())
    }

    @Test
    fun documentsOutsideTheLimitsAreRefused() {
        openPage()
        pick(file("notes.txt", "plain text"))
        assertEquals(AppContextHolder.getString(R.string.string_document_translation_invalid_type),
            app.awaitUntil { ShadowToast.getTextOfLatestToast()?.toString() })
        val large = File(folder, "large.pdf").apply { RandomAccessFile(this, "rw").use { it.setLength(10L * 1024 * 1024 + 1) } }
        pick(large)
        assertEquals(AppContextHolder.getString(R.string.string_document_translation_max_file_size),
            app.awaitUntil { ShadowToast.getTextOfLatestToast()?.toString() })
        app.idleFor(1000)
        assertTrue(app.server.requests.none { it.startsWith("/document/") })
        // a document of more than 30 pages (one per form feed) uploads but is not taken
        pick(file("long.pdf", "page\u000c".repeat(30)))
        assertEquals(AppContextHolder.getString(R.string.string_7f1102c1), await { ShadowToast.getTextOfLatestToast()?.toString() })
        assertEquals(null, fragment.uploadInfo)
        // with the three free uses spent, a picked document leads to the paywall instead
        AppSettings.instance.freeUsedCount = 3
        pick(file("late.docx", "late"))
        app.follow(page, SubMultiProductsActivity::class.java)
        assertEquals(1, app.server.requests.count { it == "/document/upload" })
    }

    @Test
    fun aDocumentItsProviderStreamsUploadsWhole() {
        openPage()
        val document = file("streamed.docx", "Streamed through a pipe")
        // a provider that streams the document through a pipe has none of it ready to read at first
        pick(document) { object : FilterInputStream(document.inputStream()) { override fun available() = 0 } }
        assertEquals(document.name, app.awaitUntil { fragment.uploadInfo?.filename })
    }

    @Test
    fun cancellingATranslationShowsNoFailure() {
        openPage()
        val document = file("memo.docx", "Memo")
        pick(document)
        app.awaitUntil { binding.fileNameView!!.text.toString().takeIf { it == document.name } }
        app.click(binding.translateButton!!)
        // the first status answer is "in progress": the page waits before it asks again
        await { app.server.requests.firstOrNull { "flowNumber=" in it } }
        ShadowToast.reset()
        app.click(binding.translateButton!!)
        app.idleFor(3000)
        assertEquals(1, app.server.requests.count { "flowNumber=" in it })
        assertEquals(null, ShadowToast.getTextOfLatestToast())
    }

    companion object {
        const val AUTHORITY = "documents.test"
        lateinit var folder: File

        fun createTempFolder(): File = kotlin.io.path.createTempDirectory("documents").toFile()
    }
}
