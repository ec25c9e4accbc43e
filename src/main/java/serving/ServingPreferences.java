/*
 * Keeps named flags and one string id in a preference store reached through a single static
 * delegate, taken once from PrefsManager.forName at class load. Every Preferences method forwards
 * straight to that delegate, so all instances share one store. The typed helpers pair a getter and
 * a setter on one key each; getters default to false, or null for the id, when nothing was
 * written.
 */
package serving;

import prefs.Preferences;
import storage.prefs.PrefsManager;

public class ServingPreferences implements Preferences {
    private static ServingPreferences sInstance = null;
    private static final Preferences sDelegate = PrefsManager.forName("serving_preference");

    @Override
    public Preferences setLong(String key, long value) {
        // Returns the delegate's result rather than this wrapper, so chained calls continue on
        // that object.
        return sDelegate.setLong(key, value);
    }

    @Override
    public Preferences setBoolean(String key, boolean value) {
        return sDelegate.setBoolean(key, value);
    }

    @Override
    public void clear() {
        sDelegate.clear();
    }

    @Override
    public void registerListener(Preferences.Listener listener) {
        // Listeners attach to the shared delegate, not to this wrapper.
        sDelegate.registerListener(listener);
    }

    @Override
    public Preferences setInt(String key, int value) {
        return sDelegate.setInt(key, value);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return sDelegate.getBoolean(key, defaultValue);
    }

    @Override
    public long getLong(String key, long defaultValue) {
        return sDelegate.getLong(key, defaultValue);
    }

    @Override
    public String getString(String key, String defaultValue) {
        return sDelegate.getString(key, defaultValue);
    }

    @Override
    public Preferences setString(String key, String value) {
        return sDelegate.setString(key, value);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        sDelegate.putBoolean(key, value);
    }

    @Override
    public void putLong(String key, long value) {
        sDelegate.putLong(key, value);
    }

    @Override
    public void putString(String key, String value) {
        sDelegate.putString(key, value);
    }

    /**
     * Synchronized on the class, and the inner block takes that same monitor again re-entrantly;
     * the first call creates the instance and later calls return it.
     */
    public static synchronized ServingPreferences getInstance() {
        ServingPreferences servingPreferences;
        synchronized (ServingPreferences.class) {
            if (sInstance == null) {
                sInstance = new ServingPreferences();
            }
            servingPreferences = sInstance;
        }
        return servingPreferences;
    }

    public void setNotifyApi(boolean isApi) {
        // The typed setters use the void put* calls, not the set* calls that return Preferences.
        putBoolean("is_notifyapi", isApi);
    }

    public boolean isNotifyApi() {
        return getBoolean("is_notifyapi", false);
    }

    public boolean isBroadcastTts() {
        return getBoolean("is_broadcast_tts", false);
    }

    public boolean isBroadcastLostAndFound() {
        // Same key string as in setBroadcastLostAndFound; the two must match exactly or stored
        // values are never read back.
        return getBoolean("is_broadcast_lostand_found", false);
    }

    public boolean isArriveFromStationPlay() {
        return getBoolean("arrive_from_station_play", false);
    }

    public void setArriveFromStationPlay(boolean isPlay) {
        putBoolean("arrive_from_station_play", isPlay);
    }

    public void setBroadcastTts(boolean isBroadcast) {
        putBoolean("is_broadcast_tts", isBroadcast);
    }

    public void setBroadcastLostAndFound(boolean isBroadcast) {
        putBoolean("is_broadcast_lostand_found", isBroadcast);
    }

    public String getChargingOid() {
        // null when no id has been stored, so callers must check.
        return getString("charging_oid", null);
    }

    public void setChargingOid(String oid) {
        putString("charging_oid", oid);
    }

    public boolean hasPlayPaymentChangeVoice() {
        return getBoolean("has_play_paymentchange_voice", false);
    }

    public void setHasPlayPaymentChangeVoice(boolean isPlay) {
        putBoolean("has_play_paymentchange_voice", isPlay);
    }

    public boolean hasCashPayNotify() {
        return getBoolean("has_cash_pay_notify", false);
    }

    public void setHasCashPayNotify(boolean isNotify) {
        putBoolean("has_cash_pay_notify", isNotify);
    }

    public boolean hasDestOneMinNotify() {
        return getBoolean("has_dest_one_min_notify", false);
    }

    public void setHasDestOneMinNotify(boolean isNotify) {
        putBoolean("has_dest_one_min_notify", isNotify);
    }
}
