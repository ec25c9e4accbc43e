/*
 * Callback contract that takes a string value together with a record.
 */
package com.solretix.util;

public interface KeyHandler extends CryptoKey {
    void handleKey(String value, Records.BaseRecord record);
}
