package app.jarvis.channel;

import java.util.Map;

import jarvis.JarvisSettingData;

/**
 * NetParams provider for Jarvis Uni Native
 */
public interface NetParamsProvider {

    /**
     * Receives settings from the Dart side; the argument is null when the message has no entity.
     */
    void syncSettings(JarvisSettingData orderSettingData);

    Map<String, Object> getNetParams();

}
