package app.xml;

import android.text.TextUtils;

import org.w3c.dom.Element;
import org.xml.sax.InputSource;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Parses a card template's XML text into its DOM tree.
 */
public final class XmlParser {
    private XmlParser() {
    }

    /**
     * @return the root element, or null for empty text
     * @throws Exception when the text is not well-formed XML
     */
    public static Element parse(String xml) throws Exception {
        if (TextUtils.isEmpty(xml) || xml.trim().isEmpty()) {
            return null;
        }
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        return factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml))).getDocumentElement();
    }
}
