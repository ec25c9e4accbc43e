/*
 * Contract for a parse step that reports I/O and XmlPullParser failures as checked exceptions.
 */
package app.cynenex;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

interface XmlParseable {
   void parse() throws IOException, XmlPullParserException;
}
