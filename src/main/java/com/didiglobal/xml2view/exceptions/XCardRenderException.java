/*
 * Checked exception raised when a card node tree cannot be turned into views.
 */
package com.didiglobal.xml2view.exceptions;

public class XCardRenderException extends Exception {
    public XCardRenderException(String message) {
        super(message);
    }
}
