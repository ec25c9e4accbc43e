/*
 * Declares a closeable on-disk cache that holds style tables, style sheets and their byte data,
 * keyed by StyleProperty or SessionInfo. It also exposes version, size, expiry, eviction and
 * maintenance operations. Every declared method except setExpiry can throw HawaiiYawHandler. The
 * methods that return stored messages can also throw InvalidProtocolBufferException, so entries
 * come back as parsed protobuf messages.
 */
package com.google.android.libraries.geo.mapcore.internal.store.diskcache;

import com.google.android.libraries.navigation.internal.protobuf.InvalidProtocolBufferException;
import com.google.android.libraries.navigation.internal.styling3.SessionMessages.SessionInfo;
import com.google.android.libraries.navigation.internal.styling3.StyleTables.StyleProperty;
import com.google.android.libraries.navigation.internal.styling3.StyleTables.StyleTable;
import com.google.android.libraries.navigation.internal.styling3.StyleTables.StyleTableEntry;
import com.google.android.libraries.navigation.internal.styling3.StyleSheets.StyleSheet;
import com.google.android.libraries.navigation.internal.styling3.StyleSheets.StyleSheetEntry;
import com.google.android.libraries.navigation.internal.styling3.ResourceMessages.ResourceBatch;

import java.io.Closeable;

/**
 * Extends Closeable, so callers release an instance through close() or try-with-resources.
 */
public interface DiskCache3 extends Closeable {
    int getEntryCount() throws HawaiiYawHandler;
    StyleTable readStyleTable(StyleProperty style) throws HawaiiYawHandler, InvalidProtocolBufferException;
    StyleSheetEntry readStyleSheetEntry(SessionInfo sessionInfo) throws HawaiiYawHandler, InvalidProtocolBufferException;
    void setVersion(int version) throws HawaiiYawHandler;
    void setMaxSize(long maxSize) throws HawaiiYawHandler;
    void writeRecord(StyleTableEntry styleTableEntry, byte[] bArr) throws HawaiiYawHandler;
    void insertStyleSheet(StyleSheet styleSheet) throws HawaiiYawHandler;
    void insertStyleSheetData(StyleSheet styleSheet, byte[] bArr) throws HawaiiYawHandler;
    int getVersion() throws HawaiiYawHandler;
    StyleSheet getStyleSheet(SessionInfo sessionInfo) throws HawaiiYawHandler, InvalidProtocolBufferException;
    void deleteRecord(StyleProperty style) throws HawaiiYawHandler;
    void deleteStyleSheet(StyleSheet styleSheet) throws HawaiiYawHandler;
    /**
     * This is the only declared method without HawaiiYawHandler, so calling it needs no handler.
     */
    void setExpiry(long expiry);
    long getSize() throws HawaiiYawHandler;
    void resize(long size) throws HawaiiYawHandler;
    void evict(SessionInfo sessionInfo) throws HawaiiYawHandler;
    boolean containsRecord(StyleProperty style) throws HawaiiYawHandler;
    boolean containsKey(SessionInfo sessionInfo) throws HawaiiYawHandler;
    ResourceBatch getStats() throws HawaiiYawHandler;
    void flush() throws HawaiiYawHandler;
    void compact() throws HawaiiYawHandler;
    void clear() throws HawaiiYawHandler;
}
