/*
 * Downloads each file of a font over HTTP through an RPC client and writes each response body to a
 * temp file named from the font name and list index. Each file that writes fully is copied into a
 * directory named after the font under fontFile. Every callback, success or failure, takes a
 * number from a shared AtomicInteger, and onFileDownloaded calls fontStore.finishDownload when the
 * last one arrives. Until setContext is called, downloadFont hands the RPC factory a null context.
 */
package app.font2

import android.content.Context
import com.didichuxing.foundation.net.rpc.http.HttpRequest
import com.didichuxing.foundation.net.rpc.http.HttpResponse2
import com.didichuxing.foundation.rpc.RpcServiceFactory
import com.didichuxing.foundation.rpc.Rpc
import com.zaldanix.font.model.FontFileInfo
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.concurrent.atomic.AtomicInteger
import fontutil.GenericNaviController
import fontutil.TimeFormatter

class FontDownloader {
    /**
     * Chunk size in bytes for each read and write in writeFontFile.
     */
    private val bufferSize = 4096
    private val fontStore = GenericNaviController()
    private var context: Context? = null

    companion object {
        val instance = FontDownloader()
    }

    /**
     * Returns before any request when fontStore.canDownload is false. With an empty fileList no
     * callback runs, so finishDownload is not reached.
     */
    fun downloadFont(fontName: String, fileList: List<FontFileInfo>, downloadTempFile: File, fontFile: File) {
        if (!fontStore.canDownload(fontName)) {
            return
        }


        // Shared by all callbacks of this call. getAndIncrement gives each one a distinct value
        // from 0 to size-1; with three files, the third callback to run gets 2, which matches 3-1.
        val finished = AtomicInteger(0)

        val httpClient = RpcServiceFactory(context?.applicationContext).getRpcClient("http")

        val httpBuilder = httpClient.newBuilder()
        // The index i keeps temp names apart, so font "A" with i = 1 writes to "A1" under
        // downloadTempFile.
        for (i in fileList.indices) {
            "downloadFontFile  start :" + fileList[i].url
            val request = HttpRequest.Builder().setUrl(fileList[i].url).build()
            val call = httpBuilder.build().newRpc(request)

            call.a(object : Rpc.Callback<HttpRequest?, HttpResponse2?> {

                override fun onFailure(call: HttpRequest?, t: IOException?) {
                    "downloadFontFile  failed$t"
                    // A failed file still reports in, so the last callback can finish the font even
                    // after an error.
                    onFileDownloaded(finished.getAndIncrement(), fileList.size, fontName)
                }

                override fun onSuccess(response: HttpResponse2?) {
                    "downloadFontFile  success" + fileList[i].url
                    val fontTempFile = File(downloadTempFile, "$fontName$i")
                    var success = false
                    // With no response body nothing is written and nothing is copied.
                    response?.a()?.content?.let { inputStream ->
                        if (!fontTempFile.exists()) {
                            fontTempFile.createNewFile()
                        }
                        val outputStream = FileOutputStream(fontTempFile)
                        success = writeFontFile(BufferedInputStream(inputStream), outputStream, fontName)
                    }
                    if (success) {
                        // This is a directory under fontFile named after the font. mkdirs also
                        // creates any missing parents before the copy.
                        val file = File(fontFile, fontName)
                        if (!file.exists()) {
                            file.mkdirs()
                        }
                        TimeFormatter.copyFile(fontTempFile, file)
                    }
                    onFileDownloaded(finished.getAndIncrement(), fileList.size, fontName)
                }
            })
        }
    }

    // Marks the font as finished once the callbacks for every file in the list have run.
    fun onFileDownloaded(position: Int, downloadCount: Int, fontName: String) {
        // Completion is keyed to how many callbacks have arrived before this one, so the font is
        // finished when the last callback runs, whichever order the calls complete in.
        if (position == downloadCount - 1) {
            fontStore.finishDownload(fontName)
        }
    }

    /**
     * Reads up to bufferSize bytes per pass until read returns -1. It returns true only when the
     * loop and the flush finish without an IOException, and both streams are closed in finally on
     * every path.
     */
    fun writeFontFile(bufferedInputStream: BufferedInputStream, outputStream: OutputStream?, fontName: String): Boolean {
        var success = false
        val startTime = System.currentTimeMillis()
        var bufferedOutputStream: BufferedOutputStream? = null
        try {
            bufferedOutputStream = BufferedOutputStream(outputStream)
            val bytes = ByteArray(bufferSize)
            var count: Int
            // count is the number of bytes read in this pass. Writing only count bytes means a
            // last partial chunk of 1000 bytes does not also write 3096 stale ones.
            while (bufferedInputStream.read(bytes, 0, bufferSize).also { count = it } != -1) {
                bufferedOutputStream.write(bytes, 0, count)
            }

            bufferedOutputStream.flush()
            success = true
            "writeFontFile  success : time = ${System.currentTimeMillis() - startTime}"
        } catch (ioe: IOException) {
            "${ioe.message} download not finished"
        } finally {
            TimeFormatter.closeQuietly(bufferedInputStream)
            TimeFormatter.closeQuietly(bufferedOutputStream)
        }
        return success
    }

    /**
     * The context is read only as applicationContext when downloadFont builds the RPC factory.
     */
    fun setContext(context: Context?) {
        this.context = context
    }
}
