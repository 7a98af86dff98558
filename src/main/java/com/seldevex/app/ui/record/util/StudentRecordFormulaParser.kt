package com.seldevex.app.ui.record.util

import android.text.InputFilter
import android.text.Spanned
import com.tamsiree.rxkit.RxDeviceTool
import com.seldevex.app.model.data.record.StudentRecordFormulaData
import com.seldevex.app.other.util.AppContext
import com.seldevex.app.other.util.FileUtil
import java.io.File
import java.lang.ref.SoftReference
import java.util.Locale

/**
 * 学生档案公式
 * */
object StudentRecordFormulaParser {

    /**
     * 安全公式遮罩
     * */
    class FormulaFilter : InputFilter {
        /**
         * Returning null tells the framework to keep the typed text unchanged, so every edit
         * passes this filter as is.
         */
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {

            return null
        }
    }

    /**
     * Rich text is returned as StudentRecordFormulaData in place of the input, while plain text
     * comes back untouched.
     */
    fun parse(data: CharSequence): CharSequence {
        if (StudentRecordUtil.isRichText(data)) {

            return wrapFormula(data.toString())
        }
        return data
    }

    /**
     * Turns local "$l$…$r$" markers into the service span format after converting newlines and
     * spaces to HTML. For example, "a$l$x$r$" becomes "a" plus a span with data-value="x". Input
     * without a left marker only gets the HTML conversion.
     */
    fun localToService(source: String): String {
        val tmp = getToRecordHtmlTextData(source)
        var indexStart = tmp.indexOf(LOCAL_FORMULA_LEFT_EDGE)
        var indexEnd: Int
        if (indexStart < 0) {

            return tmp
        }
        val builder = StringBuilder(tmp)
        do {
            // A left marker with no matching right marker ends the loop, and the rest of the text
            // is kept as is.
            indexStart = builder.indexOf(LOCAL_FORMULA_LEFT_EDGE, indexStart)
            if (indexStart < 0) {

                break
            }
            indexStart += LOCAL_FORMULA_LEFT_EDGE.length
            indexEnd = builder.indexOf(LOCAL_FORMULA_RIGHT_EDGE, indexStart)
            if (indexEnd > -1) {
                String.format(
                    SERVICE_FORMULA_FORMAT,
                    builder.substring(indexStart, indexEnd)
                ).apply {

                    builder.replace(
                        indexStart - LOCAL_FORMULA_LEFT_EDGE.length,
                        indexEnd + LOCAL_FORMULA_RIGHT_EDGE.length, this
                    )
                }
            }
            // 下一次从右边标识原位置继续查找
            indexStart = indexEnd
        } while (indexEnd > -1)

        return builder.toString()
    }

    /**
     * 匹配本地公式
     * */
    fun wrapFormula(data: String): StudentRecordFormulaData {
        // localFormula gives null when no complete span exists, and the raw data is then used.
        val formulaData = localFormula(data, getFormulaList(data))
        val viewTextData = getToRecordViewTextData(formulaData ?: data)

        return StudentRecordFormulaData(data, viewTextData, getToRecordFormulaData(viewTextData))
    }

    /**
     * 公式识别
     * */
    fun wrapRecognition(data: String): StudentRecordFormulaData {
        // At least three characters are needed so that something lies between the dollars. For
        // example, "$x$" becomes "$l$x$r$".
        if (data.length > 2) {
            if (data.startsWith('$') && data.endsWith('$')) {
                val formulaData =
                    LOCAL_FORMULA_LEFT_EDGE + data.subSequence(1, data.length - 1) + LOCAL_FORMULA_RIGHT_EDGE
                return StudentRecordFormulaData(
                    data,
                    formulaData,
                    getToRecordFormulaData(formulaData)
                )
            }
        }

        return wrapFormula(data)
    }

    /**
     * 本地转换
     * */
    fun wrapLocal(data: String): String {

        return getToRecordFormulaData(data)
    }

    /**
     * 获取处理后的html
     * */
    private fun getToRecordFormulaData(data: String): String {
        // The template must contain BODY_CONTENT. Only its last occurrence is replaced.
        val html = StringBuilder(getHtml())
        val indexStart = html.lastIndexOf(BODY_CONTENT)
        html.replace(indexStart, indexStart + BODY_CONTENT.length, getToRecordHtmlTextData(data))

        return html.toString()
    }

    /**
     * 获取公式内容
     * */
    private fun localFormula(
        data: CharSequence,
        formulaData: MutableList<IntRange>?
    ): String? {
        if (formulaData.isNullOrEmpty()) {
            return null
        }
        val html = StringBuilder(data.length)
        var indexEnd = 0
        formulaData.forEach {
            html.append(data.subSequence(indexEnd, it.first).toString())
            // The value runs from the first data-value=" after the previous span to the last quote
            // before this span's end. A span without such a value is dropped from the output
            // entirely.
            var indexStart = data.indexOf(SERVICE_FORMULA_DATA_VALUE, indexEnd)
            indexEnd = it.last
            val indexLast = data.lastIndexOf("\"", indexEnd)
            if (indexStart > -1 && indexLast > indexStart) {
                html.append(LOCAL_FORMULA_LEFT_EDGE)
                indexStart += SERVICE_FORMULA_DATA_VALUE.length
                html.append(data.subSequence(indexStart, indexLast).toString())
                html.append(LOCAL_FORMULA_RIGHT_EDGE)
            }
        }

        // Text after the last span is appended so that nothing trailing is lost.
        if (indexEnd != data.length) {
            html.append(data.subSequence(indexEnd, data.length).toString())
        }

        return html.toString()
    }

    /**
     * 获取公式位置
     * */
    private fun getFormulaList(data: CharSequence): MutableList<IntRange>? {
        // Each range runs from "<span" to one past "</span>", so its last value is an exclusive
        // end. For example, in "ab<span>x</span>" the range is 2..16.
        var fromIndex = 0
        var indexStart = data.indexOf(FORMULA_START, fromIndex)
        if (indexStart < 0) {

            return null
        }
        // An opening tag with no closing tag counts as no formula at all.
        var indexEnd = data.indexOf(FORMULA_END, indexStart + FORMULA_START.length)
        if (indexEnd < 0) {

            return null
        }
        var list: MutableList<IntRange>? = null
        while (indexEnd > -1) {
            if (null == list) {
                list = arrayListOf()
            }
            indexEnd += FORMULA_END.length
            list.add(indexStart..indexEnd)
            fromIndex = indexEnd
            indexStart = data.indexOf(FORMULA_START, fromIndex)
            if (indexStart < 0) {

                break
            }
            indexEnd = data.indexOf(FORMULA_END, indexStart + FORMULA_START.length)
        }

        return list
    }

    /**
     * 格式化textView中数据
     * */
    private fun getToRecordViewTextData(data: CharSequence): String {
        // Paragraph breaks become newlines and &nbsp; becomes a space, which reverses
        // getToRecordHtmlTextData.
        return data.toString()
            .replace("</p>\\s*<p>".toRegex(), "\n")
            .replace("<p>", "")
            .replace("</p>", "")
            .replace(HTML_SPACE, VIEW_SPACE)
    }

    /**
     * 格式化webView中数据
     * */
    private fun getToRecordHtmlTextData(data: CharSequence): String {
        // Only text that contains a newline is wrapped in paragraphs. For example, "a\nb" becomes
        // "<p>a</p><p>b</p>".
        var dataTmp = data
        if (dataTmp.indexOf(RETURN_CHAR) >= 0) {
            // A StringBuilder argument is edited in place, so the caller's builder changes too.
            dataTmp = if (dataTmp is StringBuilder) dataTmp else StringBuilder(dataTmp)
            val builder = dataTmp.insert(0, "<p>")
            var index: Int
            var indexEnd = builder.indexOf(RETURN_CHAR)
            while (indexEnd >= 0) {
                index = indexEnd + 1
                builder.replace(indexEnd, index, "</p><p>")
                indexEnd = builder.indexOf(RETURN_CHAR, index)
            }

            builder.append("</p>")
        }

        return dataTmp.toString().replace(VIEW_SPACE, HTML_SPACE)
    }

    /**
     * 获取缓存空间
     * */
    val cacheDir: File
        get() {
            val dir = File(AppContext.context.cacheDir, "formulas")
            if (!dir.exists()) {
                dir.mkdirs()
            }

            return dir
        }

    /**
     * 获取格式模板
     * */
    private fun getHtml(): String {
        // The template is held softly, so the GC may clear it and it is then read from assets
        // again.
        val old = htmlTemp?.get()
        if (null != old) {

            return old
        }
        val data = AppContext.context.assets.open(FILE_NAME).reader().use {
            val tmp = it.readText().trimIndent()
            val builder = StringBuilder(tmp)
            val indexStart = tmp.lastIndexOf(FONT_SIZE)
            // The font size is the screen width in pixels divided by 80, with two decimals. For
            // example, 1080 px gives "13.50".
            val formatStr =
                String.format(Locale.US, "%.2f", RxDeviceTool.getScreenWidth(AppContext.context) / 80F)
            builder.replace(indexStart, indexStart + FONT_SIZE.length, formatStr)
            builder.toString()
        }
        htmlTemp = SoftReference(data)

        return data
    }

    private var htmlTemp: SoftReference<String>? = null

    private const val HTML_SPACE = "&nbsp;"

    /**
     * 公式开始标识符
     * */
    private const val FORMULA_START = "<span"

    /**
     * 公式结束标识符
     * */
    private const val FORMULA_END = "</span>"

    /**
     * 公式取值前标识
     * */
    private const val SERVICE_FORMULA_DATA_VALUE = "data-value=\""

    /**
     * 本地公式左边识别标识
     * */
    private const val LOCAL_FORMULA_LEFT_EDGE = "\$l\$"

    /**
     * 本地公式右边识别标识
     * */
    private const val LOCAL_FORMULA_RIGHT_EDGE = "\$r\$"

    /**
     * 有效期 6个小时
     * */
    private const val VALID_DATE_DURATION = 6 * 3600 * 1000L

    private const val RETURN_CHAR = "\n"

    private const val VIEW_SPACE = " "

    private const val FONT_SIZE = "%font_size%"

    private const val BODY_CONTENT = "%body_content%"

    private const val FILE_NAME = "student_formula_body.html"

    private const val SERVICE_FORMULA_FORMAT =
        "<span data-w-e-type=\"formula\" data-w-e-is-void data-w-e-is-inline data-value=\"%s\"></span>"

    /**
     * This runs once, on first use of the object, and clears formula cache entries using the
     * six-hour limit (21,600,000 ms).
     */
    init {
        FileUtil.clearDir(cacheDir, VALID_DATE_DURATION)
    }
}
