package com.didichuxing.security.globalOcr.model;

import java.util.List;

/**
 * The global OCR guide config request: the collection's ids and, as a JSON string, the cards to
 * capture and the language.
 */
public class GlobalDoorgodGuideParam {
    public int bizCode;
    public String oneId;
    public String token;
    public String dataJson;

    public static class DataJson {
        public List<String> cardArray;
        public String language;
    }
}
