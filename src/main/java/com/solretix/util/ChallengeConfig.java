/*
 * Holds the settings for one challenge flow in a single process-wide instance that is created
 * lazily. populate stores the save settings, UI customization, config, SDK info, ACS URL and SDK
 * identifiers, and the getters hand them back. Every member also updates the two static counters
 * position and generation. Whether a call returns or throws depends on those counters at that
 * moment, so the order and number of earlier calls decide what a later call does.
 */
package com.solretix.util;

import com.solretix.shared.userinterfaces.UiCustomization;

public final class ChallengeConfig {
    /**
     * Assigned only by getInstance, which creates it once and never resets it.
     */
    private static ChallengeConfig instance;
    private static int position;
    private static int generation = 1;
    private String acsUrl;
    private Config config;
    private String sdkAppId;
    private SdkInfo sdkInfo;
    private String sdkReferenceNumber;
    private SaveSettings saveSettings;
    /**
     * Holds an empty string rather than null until populate runs.
     */
    private String sdkTransId = "";
    private UiCustomization uiCustomization;

    ChallengeConfig() {
    }

    // Every accessor advances the position/generation counters; depending on their parity some calls throw.
    public static ChallengeConfig getInstance() {
        // While generation still holds its initial 1, i is 42, which is even, so the division is
        // skipped and the call returns normally.
        int i = generation + 41;
        position = i % 128;
        if (i % 2 != 0) {
            int trap = 65 / 0;
        }
        if (instance == null) {
            instance = new ChallengeConfig();
            position = (generation + 105) % 128;
        }
        ChallengeConfig challengeConfig = instance;
        position = (generation + 31) % 128;
        return challengeConfig;
    }

    public final void populate(SaveSettings saveSettings, UiCustomization uiCustomization, Config config, SdkInfo sdkInfo, String acsUrl, String sdkAppId, String sdkReferenceNumber, String sdkTransId) {
        int i = generation + 109;
        position = i % 128;
        // All eight fields are assigned before the parity check, so they stay stored even when the
        // call then throws a NullPointerException.
        this.saveSettings = saveSettings;
        this.uiCustomization = uiCustomization;
        this.config = config;
        this.sdkInfo = sdkInfo;
        this.acsUrl = acsUrl;
        this.sdkAppId = sdkAppId;
        this.sdkReferenceNumber = sdkReferenceNumber;
        this.sdkTransId = sdkTransId;
        if (i % 2 != 0) {
            throw null;
        }
    }

    public final Config getConfig() {
        int i = generation + 85;
        position = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        Config config = this.config;
        // The outcome depends on position as it was just set. With generation at 1, i is 86 (even)
        // and position becomes 86; next is 203, which is odd, so config is returned and generation
        // becomes 75.
        int next = position + 117;
        generation = next % 128;
        if (next % 2 != 0) {
            return config;
        }
        throw null;
    }

    public final String getSdkTransId() {
        int i = position;
        generation = (i + 87) % 128;
        String transId = this.sdkTransId;
        generation = (i + 57) % 128;
        return transId;
    }

    public final SaveSettings getSaveSettings() {
        int i = position;
        // The shifted expression equals i + 59, because twice the OR minus the XOR of two numbers
        // is their sum.
        generation = (((i | 59) << 1) - (i ^ 59)) % 128;
        // The branch depends only on the parity of position, not on the new generation value.
        if (i % 2 == 0) {
            return this.saveSettings;
        }
        SaveSettings saveSettings = this.saveSettings;
        int trap = 96 / 0;
        return saveSettings;
    }

    public final UiCustomization getUiCustomization() {
        int i = generation;
        position = (i + 99) % 128;
        UiCustomization uiCustomization = this.uiCustomization;
        position = (i + 71) % 128;
        return uiCustomization;
    }

    public final String getAcsUrl() {
        int i = position + 115;
        generation = i % 128;
        if (i % 2 != 0) {
            return this.acsUrl;
        }
        throw null;
    }

    public final String getSdkReferenceNumber() {
        int i = position + 29;
        generation = i % 128;
        if (i % 2 != 0) {
            return this.sdkReferenceNumber;
        }
        throw null;
    }

    public final SdkInfo getSdkInfo() {
        int i = generation;
        position = (i + 57) % 128;
        SdkInfo sdkInfo = this.sdkInfo;
        int next = i + 103;
        position = next % 128;
        if (next % 2 != 0) {
            int trap = 17 / 0;
        }
        return sdkInfo;
    }

    public final String getSdkAppId() {
        int i = position + 11;
        generation = i % 128;
        if (i % 2 == 0) {
            int trap = 76 / 0;
        }
        String appId = this.sdkAppId;
        int next = generation + 25;
        position = next % 128;
        if (next % 2 != 0) {
            int trap = 49 / 0;
        }
        return appId;
    }
}
