/*
 * Operations that ShareSettingChannel's message handlers call when Flutter sends a message.
 */
package app.share.setting;

public interface ShareSettingNative {
    void refreshShareChannel(long shareChannel, boolean hasNotSetBefore);

    void startGetContactsPage();

    void share(long shareChannel);
}
