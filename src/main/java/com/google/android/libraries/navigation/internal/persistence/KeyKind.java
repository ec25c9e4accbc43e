/*
 * Enumerates two key kinds, each carrying a fixed lowercase string returned by getValue; for
 * example, URI gives "uri".
 */
package com.google.android.libraries.navigation.internal.persistence;

public enum KeyKind implements Named {
    BUNDLED("bundled"),
    URI("uri");
    
    private final String value;

    static {
        kotlin.enums.EnumEntriesKt.enumEntries(values());
    }

    private KeyKind(String str) {
        this.value = str;
    }

    @Override
    public String getValue() {
        return this.value;
    }
}
