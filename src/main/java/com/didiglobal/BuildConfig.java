package com.didiglobal;

import java.util.HashMap;
import java.util.Map;

public final class BuildConfig
{
    public static final Map<String, String> LANGUAGE_TO_LOCALE;
    public static final String[] REGION_SUFFIXES;
    public static final String[] SUPPORTED_LOCALES;
    
    static {
        REGION_SUFFIXES = new String[] { "-g", "-us", "-ru", "-de" };
        LANGUAGE_TO_LOCALE = new HashMap<String, String>() {
            {
                this.put("en", "en-US");
                this.put("es", "es-MX");
                this.put("ar", "ar-EG");
                this.put("ja", "ja-JP");
            }
        };
        SUPPORTED_LOCALES = new String[] { "en-US", "es-MX", "es-CO", "es-CL", "es-419", "ar-EG", "uk-UA", "ja-JP" };
    }
}
