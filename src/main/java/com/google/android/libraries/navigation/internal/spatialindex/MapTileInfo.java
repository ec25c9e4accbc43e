/*
 * Reads and writes the search metadata that prefixes a map tile: a header, a 4-byte signed size
 * field and a LayerRequest protobuf that may be gzip-compressed. readTileInfo parses that prefix
 * into the request field and returns where the remaining tile bytes start. getSortOrder,
 * getAliases and getNames then read through the lazily cached SearchTerms. write builds a
 * LayerRequest from names, aliases and a sort order and emits the header followed by the message.
 */
package com.google.android.libraries.navigation.internal.spatialindex;

import com.google.android.libraries.navigation.internal.bytes.ByteUtils;
import com.google.android.libraries.navigation.internal.collect.ImmutableListBuilder;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.util.Logger;
import com.google.android.libraries.navigation.internal.overlay.MapLayerProtos;
import com.google.android.libraries.navigation.internal.protoio.ProtoStreams;
import com.google.android.libraries.navigation.internal.style.MessageLite;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

import java.io.ByteArrayInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collection;
import java.util.zip.GZIPInputStream;

public final class MapTileInfo {
  private static final byte[] HEADER = new byte[0];

  /**
   * Last request parsed by readRequest; stays null until a tile prefix has been read successfully.
   */
  private MapLayerProtos.LayerRequest request;

  /**
   * Cache derived from request; readTileInfo resets it to null so the next getter re-derives it
   * from the new request.
   */
  private MapLayerProtos.SearchTerms searchTerms;

  /**
   * Bit 0x4 of the request marks the search field as present; a present but null search falls back
   * to the default instance. When the request is missing or the bit is clear the cache stays null,
   * so each later call checks again.
   */
  private MapLayerProtos.SearchTerms getSearchTerms() {
    if (this.searchTerms == null) {
      if (this.request != null && (this.request.bitField0 & 0x4) != 0 ? true : false) {
        MapLayerProtos.LayerRequest layerRequest = this.request;
        MapLayerProtos.SearchTerms searchTerms1 = layerRequest.search;
        if (searchTerms1 == null)
          searchTerms1 = MapLayerProtos.SearchTerms.DEFAULT_INSTANCE; 
        this.searchTerms = searchTerms1;
      } 
    } else {
      return this.searchTerms;
    } 
    return this.searchTerms;
  }

  /**
   * Returns -1 when there are no search terms, bit 0x1 is clear or the stored value is 0; a stored
   * 5 returns 5.
   */
  public final int getSortOrder() {
    MapLayerProtos.SearchTerms searchTerms = getSearchTerms();
    if (searchTerms != null && (searchTerms.bitField0 & 0x1) != 0) {
      int sortOrder = searchTerms.sortOrder;
      return (sortOrder == 0) ? -1 : sortOrder;
    } 
    return -1;
  }

  /**
   * Copies the repeated aliases field into an immutable list; with no search terms the list is
   * empty.
   */
  public final ImmutableList<String> getAliases() {
    MapLayerProtos.SearchTerms searchTerms = getSearchTerms();
    if (searchTerms == null)
      return ImmutableList.of(); 
    int size = searchTerms.aliases.size();
    ImmutableListBuilder builder = ImmutableList.builderWithExpectedSize(size);
    int i;
    for (i = 0; i < size; i++) {
      String str = (String)searchTerms.aliases.get(i);
      builder.add(str);
    } 
    return (ImmutableList<String>)builder.build();
  }

  /**
   * Same copy as getAliases, applied to the names field.
   */
  public final ImmutableList<String> getNames() {
    MapLayerProtos.SearchTerms searchTerms = getSearchTerms();
    if (searchTerms == null)
      return ImmutableList.of(); 
    int size = searchTerms.names.size();
    ImmutableListBuilder builder = ImmutableList.builderWithExpectedSize(size);
    int i;
    for (i = 0; i < size; i++) {
      String str = (String)searchTerms.names.get(i);
      builder.add(str);
    } 
    return (ImmutableList<String>)builder.build();
  }

  /**
   * Returns the offset of the tile body after the prefix: with a 120-byte request, start is
   * HEADER.length + 4 + 120. If parsing throws, the error is logged and start stays 0, so the
   * whole buffer is treated as body.
   */
  public final int readTileInfo(byte[] tileData, int length) {
    int start = 0;
    if (startsWith(tileData, length, HEADER))
      try {
        int requestSize;
        requestSize = readRequest(tileData);
        searchTerms = null;
        start = HEADER.length + 4 + requestSize;
      } catch (IOException e) {
        Logger.logException(e, "IOException reading map tile info");
      }  
    // A prefix longer than the buffer, e.g. start 124 with length 100, is reported as -1.
    if (length - start < 0)
      return -1; 
    return start;
  }

  /**
   * The size is the absolute value of the field, so for a gzip payload it counts compressed bytes,
   * which is what the caller needs to skip past them.
   */
  private final int readRequest(byte[] data) throws IOException {
    int offset = HEADER.length;
    byte[] bytes = new byte[4];
    System.arraycopy(data, offset, bytes, 0, 4);
    int sizeField = ByteUtils.readInt(bytes);
    int size = Math.abs(sizeField);
    InputStream stream = new ByteArrayInputStream(data, offset + 4, size);
    // A negative size marks a gzip-compressed payload.
    if (sizeField < 0)
      stream = new GZIPInputStream(stream); 
    // The parser comes from the default instance's GET_PARSER dispatch; the parsed message
    // replaces any earlier request.
    this.request = (MapLayerProtos.LayerRequest)((Parser2)MapLayerProtos.LayerRequest.DEFAULT_INSTANCE.dynamicMethod(ProtoMessage.ProtoField2.GET_PARSER, null)).parseFrom(stream);
    stream.close();
    return size;
  }

  /**
   * Search terms, including the sort order, are attached only when names or aliases are non-null;
   * when both are null the sort order is dropped and a reader's getSortOrder returns -1.
   */
  public static void write(Collection<String> names, Collection<String> aliases, int sortOrder, DataOutputStream out) throws IOException {
    MapLayerProtos.LayerRequest.LayerRequestBuilder layerRequestBuilder = (MapLayerProtos.LayerRequest.LayerRequestBuilder)MapLayerProtos.LayerRequest.DEFAULT_INSTANCE.newBuilder();
    if (names != null || aliases != null) {
      MapLayerProtos.SearchTerms.SearchTermsBuilder searchTermsBuilder = (MapLayerProtos.SearchTerms.SearchTermsBuilder)MapLayerProtos.SearchTerms.DEFAULT_INSTANCE.newBuilder();
      if (names != null)
        for (String name : names)
          searchTermsBuilder.addNames(name); 
      if (aliases != null)
        for (String alias : aliases)
          searchTermsBuilder.addAliases(alias); 
      // The builder's instance must be mutable before its fields are written directly, so it is
      // copied first when it is not.
      if (!searchTermsBuilder.instance.isMutable())
        searchTermsBuilder.copyOnWrite(); 
      MapLayerProtos.SearchTerms searchTerms = (MapLayerProtos.SearchTerms)searchTermsBuilder.instance;
      searchTerms.bitField0 |= 0x1;
      searchTerms.sortOrder = sortOrder;
      if (!layerRequestBuilder.instance.isMutable())
        layerRequestBuilder.copyOnWrite(); 
      MapLayerProtos.LayerRequest layerRequest = (MapLayerProtos.LayerRequest)layerRequestBuilder.instance;
      MapLayerProtos.SearchTerms build = (MapLayerProtos.SearchTerms)searchTermsBuilder.build();
      // Fails with NullPointerException if build returned null, before the value is stored.
      build.getClass();
      layerRequest.search = build;
      layerRequest.bitField0 |= 0x4;
    } 
    // The header is written first so startsWith matches on the reading side.
    out.write(HEADER);
    ProtoStreams.writeTo((OutputStream)out, (MessageLite)layerRequestBuilder.build());
  }

  /**
   * False when fewer than header.length bytes are available; otherwise only the first
   * header.length bytes are compared.
   */
  private static boolean startsWith(byte[] tileData, int length, byte[] header) {
    if (length < header.length)
      return false; 
    for (int i = 0; i < header.length; i++) {
      if (tileData[i] != header[i])
        return false; 
    } 
    return true;
  }
}
