package com.didichuxing.driver.sdk.tts;

import java.io.File;
import java.util.List;

/**
 * What one prompt plays: a text to speak, sound bytes, a raw sound resource, a sound file, or a
 * list of these played in turn.
 */
public final class PlayData {

    public enum DataType {
        DATA_TYPE_TXT, DATA_TYPE_BYTE, DATA_TYPE_RAW, DATA_TYPE_FILE, DATA_TYPE_LIST
    }

    private final DataType dataType;
    private String text;
    private byte[] bytes;
    private int raw;
    private File file;
    private List<PlayData> dataList;

    public PlayData(String text) {
        this.dataType = DataType.DATA_TYPE_TXT;
        this.text = text;
    }

    public PlayData(byte[] bytes) {
        this.dataType = DataType.DATA_TYPE_BYTE;
        this.bytes = bytes;
    }

    public PlayData(int raw) {
        this.dataType = DataType.DATA_TYPE_RAW;
        this.raw = raw;
    }

    public PlayData(File file) {
        this.dataType = DataType.DATA_TYPE_FILE;
        this.file = file;
    }

    public PlayData(List<PlayData> dataList) {
        this.dataType = DataType.DATA_TYPE_LIST;
        this.dataList = dataList;
    }

    public DataType getDataType() {
        return dataType;
    }

    public String getText() {
        return text;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public int getRaw() {
        return raw;
    }

    public File getFile() {
        return file;
    }

    public List<PlayData> getDataList() {
        return dataList;
    }
}
