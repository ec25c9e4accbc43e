package app.driver.proxy;

import java.util.Map;

/**
 * Settings of this app build, supplied by the registered implementation.
 */
public interface AppConfigApi {

    /** Language tags the app offers, such as "en-US"; the first is the fallback. */
    String[] getSupportedLanguages();

    /** The language to use when the system one is not offered. */
    String getDefaultLanguage();

    /** Maps a bare language code to the tag used for it, such as "es" to "es-419". */
    Map<String, String> getLanguageMapping();

    /** True when the language is fixed and the user does not choose it. */
    boolean isLanguageLocked();

    /** Text added to the user agent. */
    String getExtraInfo();

    /** The distribution channel of this build. */
    String getChannelId();

    /** The region this build serves, such as "latin", "brazil" or "australia". */
    String getRegion();

    /** The id of this client (app and platform) that the back end knows it by. */
    String getTerminalId();

    /** The id of the brand that this build serves. */
    String getOriginId();

    /** The id of this app, its package name. */
    String getAppId();

    /** True when this build asks for its legal terms to be accepted before anything else. */
    boolean isPreLegalProtocol();

    /** The attribution SDK's key for this app. */
    String getAppsFlyerDevKey();
}
