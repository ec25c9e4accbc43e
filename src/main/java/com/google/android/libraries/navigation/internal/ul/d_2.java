/*
 * Builds incremental device-state reports: each call gathers current location, power, network,
 * audio, screen, mute, setting and activity values and returns an event builder holding only the
 * values that differ from the previous call. buildUpdate fills the three location fields and then
 * delegates to populateDeviceState for the rest, with both writing each changed value twice, into
 * the outgoing message and into the stateBuilder field. The next comparison reads stateBuilder, so
 * calls must be made in sequence on one instance, and the first call reports every value because
 * no presence bits are set yet.
 */
package com.google.android.libraries.navigation.internal.ul;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Build;

import com.google.android.libraries.navigation.internal.aak.as_2;
import com.google.android.libraries.navigation.internal.navevents.al_2;
import com.google.android.libraries.navigation.internal.navevents.s_2;
import com.google.android.libraries.navigation.internal.messages2.fb_2;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.messages6.at_2;
import com.google.android.libraries.navigation.internal.bp.o_2;
import com.google.android.libraries.navigation.internal.eh.e_2;
import com.google.android.libraries.navigation.internal.navstate2.x_2;

/**
 * Not thread-safe in any visible way: stateBuilder is read and rewritten on every call without
 * synchronization.
 */
final class d_2 {
    private final x_2 flags;
    private final com.google.android.libraries.navigation.internal.hk.c_2 networkMonitor;
    private final o_2 powerMonitor;
    private final com.google.android.libraries.navigation.internal.je.d_2 settings;
    // Last reported state; each update only carries the fields that changed since then.
    private final s_2.b_2 stateBuilder = (s_2.b_2) s_2.a.o();
    private final com.google.android.libraries.navigation.internal.ld.c_2 optionalSource;
    private final com.google.android.libraries.navigation.internal.to.g_2 volumeMonitor;
    private final Context context;

    /**
     * Parameters are stored as given; the parameter names do not match the fields they fill, so go
     * by the assignment targets when tracing a dependency.
     */
    d_2(com.google.android.libraries.navigation.internal.je.d_2 clientSettings, com.google.android.libraries.navigation.internal.hk.c_2 clientConfig, Context context, com.google.android.libraries.navigation.internal.to.g_2 trafficSource, o_2 navigationSession, com.google.android.libraries.navigation.internal.ld.c_2 locationLogger, x_2 audioController) {
        this.settings = clientSettings;
        this.networkMonitor = clientConfig;
        this.context = context;
        this.volumeMonitor = trafficSource;
        this.powerMonitor = navigationSession;
        this.optionalSource = locationLogger;
        this.flags = audioController;
    }

    /**
     * Maps by ordinal, not by constant: 0 gives UNKNOWN_LOCATION, 1 HARDWARE_MISSING, 2 ENABLED, 3
     * DISABLED_BY_SETTING, 4 DISABLED_BY_SECURITY, and any other ordinal falls back to
     * UNKNOWN_LOCATION, so reordering the source enum silently changes the mapping.
     */
    private static s_2.a_2 mapLocationState(e_2 status) {
        int ordinal = status.ordinal();
        if (ordinal == 0) {
            return s_2.a_2.UNKNOWN_LOCATION;
        }
        if (ordinal != 1) {
            return ordinal != 2 ? ordinal != 3 ? ordinal != 4 ? s_2.a_2.UNKNOWN_LOCATION : s_2.a_2.DISABLED_BY_SECURITY : s_2.a_2.DISABLED_BY_SETTING : s_2.a_2.ENABLED;
        }
        return s_2.a_2.HARDWARE_MISSING;
    }

    /**
     * Ordinal 0 gives UNMUTED, 1 MINIMAL, 2 MUTED, anything else UNKNOWN_MUTE_LEVEL.
     */
    private static s_2.c_2 mapMuteLevel(com.google.android.libraries.navigation.internal.to.i_2 volumeLevel) {
        int ordinal = volumeLevel.ordinal();
        if (ordinal == 0) {
            return s_2.c_2.UNMUTED;
        }
        if (ordinal == 1) {
            return s_2.c_2.MINIMAL;
        }
        if (ordinal != 2) {
            return s_2.c_2.UNKNOWN_MUTE_LEVEL;
        }
        return s_2.c_2.MUTED;
    }

    /**
     * A smallest width of 600 dp or more counts as a tablet; orientation is landscape only when
     * width strictly exceeds height. Example: smallest width 800, width 800, height 1232 gives
     * TABLET_PORTRAIT; smallest width 411, width 891, height 411 gives PHONE_LANDSCAPE; a square
     * screen is portrait.
     */
    private static s_2.d_2 getScreenClass(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        return configuration.smallestScreenWidthDp >= 600 ? configuration.screenWidthDp > configuration.screenHeightDp ? s_2.d_2.TABLET_LANDSCAPE : s_2.d_2.TABLET_PORTRAIT : configuration.screenWidthDp > configuration.screenHeightDp ? s_2.d_2.PHONE_LANDSCAPE : s_2.d_2.PHONE_PORTRAIT;
    }

    /**
     * Returns null when no tracked value changed, so callers must handle a null result rather than
     * an empty event.
     */
    final al_2.a_2.b_2 buildUpdate(com.google.android.libraries.navigation.internal.eh.b_2 locationStateHolder) {
        boolean changed;
        boolean changed2;
        boolean changed3;
        ap_2 defaultDisplayState = s_2.a;
        // Fresh builder for this call's delta; unlike stateBuilder it starts empty each time.
        s_2.b_2 createMessage = (s_2.b_2) defaultDisplayState.o();
        s_2.a_2 mapLocationState = mapLocationState(locationStateHolder.a);
        s_2 lastState = (s_2) this.stateBuilder.b;
        // Bit 64 marks that a first location state was stored; without it the value counts as
        // changed, so the first call always sends it. A stored number that does not map back to a
        // constant is treated as UNKNOWN_LOCATION.
        if ((lastState.b & 64) != 0) {
            s_2.a_2 forNumber = s_2.a_2.a(lastState.i);
            if (forNumber == null) {
                forNumber = s_2.a_2.UNKNOWN_LOCATION;
            }
            changed = forNumber != mapLocationState;
        } else {
            changed = true;
        }
        if (changed) {
            // Every field write in this class is preceded by this y()/o() check on the target
            // builder's message.
            if (!createMessage.b.y()) {
                createMessage.o();
            }
            s_2 displayState = (s_2) createMessage.b;
            displayState.i = mapLocationState.f;
            displayState.b |= 64;
            // The same value is mirrored into stateBuilder so the next call compares against what
            // was just sent.
            if (!this.stateBuilder.b.y()) {
                this.stateBuilder.o();
            }
            s_2 displayState2 = (s_2) this.stateBuilder.b;
            displayState2.i = mapLocationState.f;
            displayState2.b |= 64;
        }
        // Second location state, tracked under bit 128 in field j with the same compare-then-write
        // steps.
        s_2.a_2 mapLocationState2 = mapLocationState(locationStateHolder.b);
        s_2 lastState2 = (s_2) this.stateBuilder.b;
        if ((lastState2.b & 128) != 0) {
            s_2.a_2 forNumber2 = s_2.a_2.a(lastState2.j);
            if (forNumber2 == null) {
                forNumber2 = s_2.a_2.UNKNOWN_LOCATION;
            }
            changed2 = forNumber2 != mapLocationState2;
        } else {
            changed2 = true;
        }
        if (changed2) {
            if (!createMessage.b.y()) {
                createMessage.o();
            }
            s_2 displayState3 = (s_2) createMessage.b;
            displayState3.j = mapLocationState2.f;
            displayState3.b |= 128;
            if (!this.stateBuilder.b.y()) {
                this.stateBuilder.o();
            }
            s_2 displayState4 = (s_2) this.stateBuilder.b;
            displayState4.j = mapLocationState2.f;
            displayState4.b |= 128;
        }
        // Third location state, tracked under bit 256 in field k.
        s_2.a_2 mapLocationState3 = mapLocationState(locationStateHolder.c);
        s_2 lastState3 = (s_2) this.stateBuilder.b;
        if ((lastState3.b & 256) != 0) {
            s_2.a_2 forNumber3 = s_2.a_2.a(lastState3.k);
            if (forNumber3 == null) {
                forNumber3 = s_2.a_2.UNKNOWN_LOCATION;
            }
            changed3 = forNumber3 != mapLocationState3;
        } else {
            changed3 = true;
        }
        if (changed3) {
            if (!createMessage.b.y()) {
                createMessage.o();
            }
            s_2 displayState5 = (s_2) createMessage.b;
            displayState5.k = mapLocationState3.f;
            displayState5.b |= 256;
            if (!this.stateBuilder.b.y()) {
                this.stateBuilder.o();
            }
            s_2 displayState6 = (s_2) this.stateBuilder.b;
            displayState6.k = mapLocationState3.f;
            displayState6.b |= 256;
        }
        // Appends the device fields after the location fields; any field it sets also makes the
        // result differ from the default below.
        populateDeviceState(createMessage);
        ap_2 build = (s_2) createMessage.m();
        // Nothing changed since the last update.
        if (build.equals(defaultDisplayState)) {
            return null;
        }
        // Wraps the delta into a new event, storing it in d and setting c to 18 alongside it.
        al_2.a_2.b_2 eventBuilder = (al_2.a_2.b_2) al_2.a_2.a.o();
        if (!eventBuilder.b.y()) {
            eventBuilder.o();
        }
        al_2.a_2 event = (al_2.a_2) eventBuilder.b;
        event.d = build;
        event.c = 18;
        return eventBuilder;
    }

    /**
     * When e() is false the result is DISCONNECTED; when true, a null network from b() or a null
     * type on it both fall back to OTHER_NETWORK.
     */
    private final fb_2 getNetworkType() {
        if (this.networkMonitor.e()) {
            com.google.android.libraries.navigation.internal.hk.e_2 activeNetwork = this.networkMonitor.b();
            fb_2 networkType2 = fb_2.OTHER_NETWORK;
            if (activeNetwork == null) {
                return networkType2;
            }
            fb_2 networkType22 = activeNetwork.b;
            return networkType22 != null ? networkType22 : networkType2;
        }
        return fb_2.DISCONNECTED;
    }

    /**
     * Reads the standard battery "plugged" extra, defaulting to -1 when absent: 1 gives AC, 2 USB,
     * 4 WIRELESS, 8 DOCK only on API 33 and above, and anything else, including -1 and 0, gives
     * NONE.
     */
    private static at_2 getPowerSource(Intent intent) {
        int intExtra = intent.getIntExtra("plugged", -1);
        if (intExtra == 1) {
            return at_2.AC;
        }
        if (intExtra != 2) {
            return intExtra != 4 ? (Build.VERSION.SDK_INT >= 33 && intExtra == 8) ? at_2.DOCK : at_2.NONE : at_2.WIRELESS;
        }
        return at_2.USB;
    }

    /**
     * Covers bits 1 through 2048 plus the optional 4096 value, writing each changed value into
     * builder and stateBuilder exactly as buildUpdate does for the location fields.
     */
    private final void populateDeviceState(s_2.b_2 builder) {
        boolean changed;
        Intent batteryStatus = com.google.android.libraries.navigation.internal.hk.b_2.a(this.context);
        // With no battery intent the power field is skipped entirely, leaving its stored value and
        // presence bit untouched for this call.
        if (batteryStatus != null) {
            at_2 powerSource = getPowerSource(batteryStatus);
            s_2 lastState = (s_2) this.stateBuilder.b;
            if ((lastState.b & 1) != 0) {
                at_2 fromNumber = at_2.a(lastState.c);
                if (fromNumber == null) {
                    fromNumber = at_2.NONE;
                }
                changed = fromNumber != powerSource;
            } else {
                changed = true;
            }
            if (changed) {
                if (!builder.b.y()) {
                    builder.o();
                }
                s_2 displayState = (s_2) builder.b;
                displayState.c = powerSource.f;
                displayState.b |= 1;
                if (!this.stateBuilder.b.y()) {
                    this.stateBuilder.o();
                }
                s_2 displayState2 = (s_2) this.stateBuilder.b;
                displayState2.c = powerSource.f;
                displayState2.b |= 1;
            }
        }
        fb_2 networkType = getNetworkType();
        // Starts as changed so that a missing bit 2 forces the first report; a stored unknown
        // number is compared as OTHER_NETWORK.
        boolean changed2 = true;
        s_2 lastState2 = (s_2) this.stateBuilder.b;
        if ((lastState2.b & 2) != 0) {
            fb_2 forNumber = fb_2.a(lastState2.d);
            if (forNumber == null) {
                forNumber = fb_2.OTHER_NETWORK;
            }
            changed2 = forNumber != networkType;
        }
        if (changed2) {
            if (!builder.b.y()) {
                builder.o();
            }
            s_2 displayState3 = (s_2) builder.b;
            displayState3.d = networkType.g;
            displayState3.b |= 2;
            if (!this.stateBuilder.b.y()) {
                this.stateBuilder.o();
            }
            s_2 displayState4 = (s_2) this.stateBuilder.b;
            displayState4.d = networkType.g;
            displayState4.b |= 2;
        }
        AudioManager audioManager = (AudioManager) this.context.getSystemService("audio");
        // Stream 3 is the music stream; the check guards the division below against a zero
        // maximum, in which case volume is simply not reported this call.
        int streamMaxVolume = audioManager.getStreamMaxVolume(3);
        if (streamMaxVolume > 0) {
            // Volume is stored as an integer percentage truncated toward zero, e.g. level 7 of 15
            // gives 700 / 15 = 46, so small level changes that round to the same percentage
            // produce no update.
            int streamVolume = (audioManager.getStreamVolume(3) * 100) / streamMaxVolume;
            s_2 lastState3 = (s_2) this.stateBuilder.b;
            if ((lastState3.b & 4) == 0 || lastState3.e != streamVolume) {
                if (!builder.b.y()) {
                    builder.o();
                }
                s_2 displayState5 = (s_2) builder.b;
                displayState5.b |= 4;
                displayState5.e = streamVolume;
                if (!this.stateBuilder.b.y()) {
                    this.stateBuilder.o();
                }
                s_2 displayState6 = (s_2) this.stateBuilder.b;
                displayState6.b |= 4;
                displayState6.e = streamVolume;
            }
        }
        // Headset and Bluetooth are plain booleans compared directly, so a false value still
        // counts as set once its presence bit is on.
        boolean isWiredHeadsetOn = audioManager.isWiredHeadsetOn();
        s_2 lastState4 = (s_2) this.stateBuilder.b;
        if ((lastState4.b & 8) == 0 || lastState4.f != isWiredHeadsetOn) {
            if (!builder.b.y()) {
                builder.o();
            }
            s_2 displayState7 = (s_2) builder.b;
            displayState7.b |= 8;
            displayState7.f = isWiredHeadsetOn;
            if (!this.stateBuilder.b.y()) {
                this.stateBuilder.o();
            }
            s_2 displayState8 = (s_2) this.stateBuilder.b;
            displayState8.b |= 8;
            displayState8.f = isWiredHeadsetOn;
        }
        // Either SCO or A2DP being on counts as Bluetooth audio.
        boolean bluetoothAudioOn = audioManager.isBluetoothScoOn() || audioManager.isBluetoothA2dpOn();
        s_2 lastState5 = (s_2) this.stateBuilder.b;
        if ((lastState5.b & 16) == 0 || lastState5.g != bluetoothAudioOn) {
            if (!builder.b.y()) {
                builder.o();
            }
            s_2 displayState9 = (s_2) builder.b;
            displayState9.b |= 16;
            displayState9.g = bluetoothAudioOn;
            if (!this.stateBuilder.b.y()) {
                this.stateBuilder.o();
            }
            s_2 displayState10 = (s_2) this.stateBuilder.b;
            displayState10.b |= 16;
            displayState10.g = bluetoothAudioOn;
        }
        // Screen class is recomputed from the current configuration on every call, so a rotation
        // between calls shows up as a change under bit 32.
        s_2.d_2 screenClass = getScreenClass(this.context);
        s_2 lastState6 = (s_2) this.stateBuilder.b;
        if ((lastState6.b & 32) == 0) {
            changed = true;
        } else {
            s_2.d_2 forNumber2 = s_2.d_2.a(lastState6.h);
            if (forNumber2 == null) {
                forNumber2 = s_2.d_2.UNKNOWN_SCREEN;
            }
            changed = forNumber2 != screenClass;
        }
        if (changed) {
            if (!builder.b.y()) {
                builder.o();
            }
            s_2 displayState11 = (s_2) builder.b;
            displayState11.h = screenClass.f;
            displayState11.b |= 32;
            if (!this.stateBuilder.b.y()) {
                this.stateBuilder.o();
            }
            s_2 displayState12 = (s_2) this.stateBuilder.b;
            displayState12.h = screenClass.f;
            displayState12.b |= 32;
        }
        // Mute level comes from the volume source through mapMuteLevel and is tracked under bit
        // 512 in field l.
        s_2.c_2 mapMuteLevel = mapMuteLevel(this.volumeMonitor.a());
        boolean muteChanged = true;
        s_2 lastState7 = (s_2) this.stateBuilder.b;
        if ((lastState7.b & 512) != 0) {
            s_2.c_2 storedMuteLevel = s_2.c_2.a(lastState7.l);
            if (storedMuteLevel == null) {
                storedMuteLevel = s_2.c_2.UNKNOWN_MUTE_LEVEL;
            }
            muteChanged = storedMuteLevel != mapMuteLevel;
        }
        if (muteChanged) {
            if (!builder.b.y()) {
                builder.o();
            }
            s_2 displayState13 = (s_2) builder.b;
            displayState13.l = mapMuteLevel.e;
            displayState13.b |= 512;
            if (!this.stateBuilder.b.y()) {
                this.stateBuilder.o();
            }
            s_2 displayState14 = (s_2) this.stateBuilder.b;
            displayState14.l = mapMuteLevel.e;
            displayState14.b |= 512;
        }
        // Reads setting ag with false as the default and tracks it under bit 1024.
        boolean settingEnabled = this.settings.b(com.google.android.libraries.navigation.internal.je.s_2.ag, false);
        s_2 lastState8 = (s_2) this.stateBuilder.b;
        if ((lastState8.b & 1024) == 0 || lastState8.m != settingEnabled) {
            if (!builder.b.y()) {
                builder.o();
            }
            s_2 displayState15 = (s_2) builder.b;
            displayState15.b |= 1024;
            displayState15.m = settingEnabled;
            if (!this.stateBuilder.b.y()) {
                this.stateBuilder.o();
            }
            s_2 displayState16 = (s_2) this.stateBuilder.b;
            displayState16.b |= 1024;
            displayState16.m = settingEnabled;
        }
        // Activity flag from the a() result of powerMonitor, tracked under bit 2048; the optional
        // value below is only examined inside this block, that is, only on a call where this flag
        // changed.
        boolean isActive = this.powerMonitor.a().b();
        s_2 lastState9 = (s_2) this.stateBuilder.b;
        if ((lastState9.b & 2048) == 0 || lastState9.n != isActive) {
            if (!builder.b.y()) {
                builder.o();
            }
            s_2 displayState17 = (s_2) builder.b;
            displayState17.b |= 2048;
            displayState17.n = isActive;
            if (!this.stateBuilder.b.y()) {
                this.stateBuilder.o();
            }
            s_2 displayState18 = (s_2) this.stateBuilder.b;
            displayState18.b |= 2048;
            displayState18.n = isActive;
            // The optional value is added only when the flag just became true and flags.Q() holds.
            if (!isActive || !this.flags.Q()) {
                return;
            }
            // Both branches below write field o with bit 4096 into builder only; stateBuilder
            // never receives it, so it plays no part in later change comparisons.
            as_2<com.google.android.libraries.navigation.internal.abd.i_2> projectionEvent = this.optionalSource.a();
            // With R() true and a value present, the full converted value from the uk a_2 helper
            // is attached.
            if (projectionEvent.c() && this.flags.R()) {
                com.google.android.libraries.navigation.internal.abd.i_2 map = com.google.android.libraries.navigation.internal.uk.a_2.a(projectionEvent.a());
                if (!builder.b.y()) {
                    builder.o();
                }
                s_2 displayState19 = (s_2) builder.b;
                // getClass() here throws NullPointerException if the converted value is null,
                // before it is assigned.
                map.getClass();
                displayState19.o = map;
                displayState19.b |= 4096;
                return;
            }
            // No value present and no full conversion: nothing is attached.
            if (!projectionEvent.c()) {
                return;
            }
            // Otherwise only the mode of the current value is reported.
            ap_2.b_2 createMessage = (com.google.android.libraries.navigation.internal.abd.i_2.b_2) com.google.android.libraries.navigation.internal.abd.i_2.a.o();
            // A mode number that does not map to a constant is reported as UNKNOWN.
            com.google.android.libraries.navigation.internal.abd.i_2.d_2 forNumber3 = com.google.android.libraries.navigation.internal.abd.i_2.d_2.a(projectionEvent.a().c);
            if (forNumber3 == null) {
                forNumber3 = com.google.android.libraries.navigation.internal.abd.i_2.d_2.UNKNOWN;
            }
            if (!createMessage.b.y()) {
                createMessage.o();
            }
            com.google.android.libraries.navigation.internal.abd.i_2 projectionEvent2 = (com.google.android.libraries.navigation.internal.abd.i_2) createMessage.b;
            projectionEvent2.c = forNumber3.b;
            projectionEvent2.b |= 1;
            if (!builder.b.y()) {
                builder.o();
            }
            s_2 displayState20 = (s_2) builder.b;
            // Builds the mode-only message so it can be stored in field o under bit 4096, like the
            // full value above.
            com.google.android.libraries.navigation.internal.abd.i_2 build = (com.google.android.libraries.navigation.internal.abd.i_2) createMessage.m();
            build.getClass();
            displayState20.o = build;
            displayState20.b |= 4096;
        }
    }
}
