/*
 * Operations that AboutUniChannels exposes to Flutter, one per message channel.
 */
package dravitro;

public interface AppInfoProvider {

    void triggerSystemEvent();

    String getAppType();

    String getAppVersion();
}
