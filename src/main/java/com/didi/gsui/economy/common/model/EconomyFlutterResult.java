/*
 * Strive result that carries a key, title and text, plus an oid field next to the inherited mOid.
 */
package com.didi.gsui.economy.common.model;

public class EconomyFlutterResult extends AbsStriveResult {
    public int key;
    public String title;
    public String text;
    public String oid;
}
