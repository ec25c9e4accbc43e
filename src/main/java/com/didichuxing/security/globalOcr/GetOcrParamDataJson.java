package com.didichuxing.security.globalOcr;

import java.util.List;

/**
 * The data of the global OCR risk check: the cards captured and the language.
 */
public class GetOcrParamDataJson {
    public List<String> cardArray;
    public String language;
}
