package com.seldevex.app.ui.analyse

import android.view.View
import android.widget.TextView
import com.seldevex.app.R
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.repository.LocalFileRepository
import com.seldevex.app.ui.analyse.fragment.AnalyseFragment
import com.seldevex.app.ui.main.MainAppTest
import com.seldevex.base.extension.showCustomToast
import com.seldevex.base.extension.showToast
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import kotlin.concurrent.thread

/**
 * The data-analysis dashboard. No tab or caller opens the dashboard, so the test puts it on the
 * main screen after login; its category buttons change the title. Also what no screen reaches
 * today: a toast from a dashboard that was taken away, and the file downloads of
 * LocalFileRepository, each answered by a one-shot server of the test on 127.0.0.1.
 */
class AnalyseJobsTest : MainAppTest() {

    @Test
    fun dashboard_categoryChangesTitle() {
        val main = loginAsFullTime()
        val analyse = AnalyseFragment()
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, analyse).commitNow()
        waitUntil("dashboard") { analyse.view != null }
        val root = analyse.requireView()
        root.findViewById<View>(R.id.ll_subject_analysis).tap()
        assertEquals("学科分析", root.findViewById<TextView>(R.id.ctv_screen_text).text.toString())
        root.findViewById<View>(R.id.ll_ranking_list).tap()
        assertEquals("排行榜", root.findViewById<TextView>(R.id.ctv_screen_text).text.toString())
    }

    @Test
    fun toastAfterTheDashboardIsGone_stillShows() {
        val main = loginAsFullTime()
        val analyse = AnalyseFragment()
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, analyse).commitNow()
        main.supportFragmentManager.beginTransaction().remove(analyse).commitNow()
        analyse.showToast("已保存")
        assertEquals("已保存", ShadowToast.getTextOfLatestToast())
        analyse.showCustomToast("已删除")
        assertEquals("已删除", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun downloadDocument_keepsItsBytesAndType() {
        val png = byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A, 1, 2, 3)
        // no type in the headers: the leading bytes tell it, and the file still starts with them
        val sniffed = saved(answerOnce("Content-Length: ${png.size}", png), "photo")
        assertTrue(sniffed.name, sniffed.name.endsWith(".png"))
        assertArrayEquals(png, sniffed.readBytes())
        // the generic binary type names no extension, so the leading bytes tell it too
        val generic = saved(answerOnce("Content-Type: application/octet-stream\r\nContent-Length: ${png.size}", png), "scan")
        assertTrue(generic.name, generic.name.endsWith(".png"))
        // a quoted file name in Content-Disposition gives its extension
        val pdf = "%PDF-1.4".toByteArray()
        val named = saved(answerOnce("Content-Disposition: attachment; filename=\"notes.pdf\"\r\nContent-Length: ${pdf.size}", pdf), "notes")
        assertTrue(named.name, named.name.endsWith(".pdf"))
    }

    @Test
    fun downloadCutShort_fails() {
        // the connection ends after 10 of the 100 bytes announced
        val result = files().saveDocument(answerOnce("Content-Type: application/pdf\r\nContent-Length: 100", ByteArray(10)), "cut")
        assertTrue(result.toString(), result is HandleResult.Error)
    }

    // ==== helpers ====

    private fun files() = GlobalContext.get().koin.get<LocalFileRepository>()

    private fun saved(url: String, name: String): File =
        (files().saveDocument(url, name) as HandleResult.Success).data

    /** A URL on 127.0.0.1 answered once with status 200, [headers] and [body], after which the connection ends. */
    private fun answerOnce(headers: String, body: ByteArray): String {
        val server = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
        thread(isDaemon = true) {
            server.use { s ->
                s.accept().use { c ->
                    val request = c.getInputStream().bufferedReader()
                    while (!request.readLine().isNullOrEmpty()) Unit
                    c.getOutputStream().apply {
                        write("HTTP/1.1 200 OK\r\n$headers\r\nConnection: close\r\n\r\n".toByteArray())
                        write(body)
                        flush()
                    }
                }
            }
        }
        return "http://127.0.0.1:${server.localPort}/file"
    }
}
