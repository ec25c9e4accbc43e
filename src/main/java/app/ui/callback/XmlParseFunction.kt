/*
 * Turns downloaded XML text into a view-node tree bound to the card's JSON data, as the step
 * between fetching and rendering.
 */
package app.ui.callback

import utils.AppLog
import app.xml.XmlParser
import app.xcard.XCardEntity
import com.didiglobal.xml2view.exceptions.XCardRenderException
import com.didiglobal.xml2view.parser.XmlViewNode
import com.didiglobal.xml2view.parser.XmlViewNodeParser
import io.reactivex.functions.Function
import org.json.JSONObject

internal class XmlParseFunction(private val xCard: XCardEntity) : Function<String, XmlViewNode> {
    override fun apply(t: String): XmlViewNode {
        // A null root stops the stream with an XCardRenderException, which reaches the error
        // consumer.
        val root = XmlParser.parse(t)
            ?: throw XCardRenderException("xml file is null")
        val parser = XmlViewNodeParser()
        // Without data, the tree is built unbound. With data, parser exceptions are logged and
        // rethrown as RuntimeException, but malformed xmlDataJson throws from the JSONObject
        // constructor before the try.
        return if (xCard.xmlData == null) {
            AppLog.logError("null data")
            parser.parse(root, null)
        } else {
            val jsonObject = JSONObject(xCard.xmlDataJson)
            try {
                AppLog.logDebug("parse xml")
                parser.parse(root, jsonObject)
            } catch (e: Exception) {
                AppLog.logErrorThrowable("card parse failed with exception ", e)
                throw RuntimeException("xml render failed with null view")
            }
        }
    }
}
