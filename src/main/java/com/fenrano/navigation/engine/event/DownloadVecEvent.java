/*
 * Event holding a downloaded file's url, key, raw bytes and version, all stored as passed.
 */
package com.fenrano.navigation.engine.event;

import java.util.Arrays;

public class DownloadVecEvent extends NaviEvent {

    /**
     * url
     */
    private final String url;
    /**
     * key
     */
    private final String key;

    /**
     * 文件内容
     */
    private final byte[] data;

    /**
     * 版本
     */
    private final int version;

    public DownloadVecEvent(String url, String key, byte[] data, int version) {
        this.url = url;
        this.key = key;
        // The byte array is kept by reference, not copied. getData hands back that same array, so
        // any change to it is visible to every holder of this event.
        this.data = data;
        this.version = version;
    }

    @Override
    public String toString() {
        return "DownloadVecEvent{" +
            "url='" + url + '\'' +
            ", key='" + key + '\'' +
            ", data=" + Arrays.toString(data) +
            ", version=" + version +
            '}';
    }

    public byte[] getData() {
        return data;
    }

    public String getKey() {
        return key;
    }

    public String getUrl() {
        return url;
    }

    public int getVersion() {
        return version;
    }
}
