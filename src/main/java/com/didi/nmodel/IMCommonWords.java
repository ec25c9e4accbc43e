package com.didi.nmodel;

import com.garvidor.didi.tnet.NBaseResponse;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The common replies that the driver may send to the passenger of an order (driver/dGetIMCommonWords):
 * each word has the text its button shows and the message that is sent.
 */
public class IMCommonWords extends NBaseResponse {

    @SerializedName("data")
    public Data data;

    public static class Data implements Serializable {
        @SerializedName("words")
        public List<Word> words;
    }

    public static class Word implements Serializable {
        @SerializedName("text")
        public String text;

        @SerializedName("message")
        public String message;
    }
}
