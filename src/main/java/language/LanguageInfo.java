package language;

import com.google.gson.annotations.SerializedName;

/** The language that the back end gives the signed-in driver. */
public class LanguageInfo {
    @SerializedName("available_language")
    public String mAvailableLanguage;
}
