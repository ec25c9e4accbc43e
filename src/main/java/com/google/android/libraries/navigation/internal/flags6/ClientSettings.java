/*
 * Defines the typed read and write surface of the flag store, with a separate key class for each
 * kind of value: StringFlag, IntFlag, LongFlag, BooleanFlag, ServerFlag for protobuf messages,
 * EnumValueFlag, EnumSetFlag and DebugFlag for string lists. Several setters also have a form
 * scoped to an Account, and the boolean writes have try forms that return a boolean. Flags are
 * added through registerFlag, tryRegisterFlag or registerFlags, and loadOverrides takes a path to
 * override data. The backing SharedPreferences is exposed directly as well.
 */
package com.google.android.libraries.navigation.internal.flags6;

import android.accounts.Account;
import android.content.SharedPreferences;

import com.google.android.libraries.navigation.internal.base.Function;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.observable.CallbackEvent;
import com.google.android.libraries.navigation.internal.prefs.PrefsConstants;
import com.google.android.libraries.navigation.internal.protobuf.MessageLite;
import com.google.android.libraries.navigation.internal.style.Parser2;

import java.util.EnumSet;
import java.util.List;

public interface ClientSettings {
    /**
     * Implicitly public static final; it takes the value of PrefsConstants.DEFAULT_NAME.
     */
    String defaultName = PrefsConstants.DEFAULT_NAME;

    String getStringValue(StringFlag flagKey, String defaultValue);

    void setStringValue(StringFlag flagKey, String value);

    /**
     * Unlike the int, long and string getters, this one takes no default; the Optional inside the
     * event can express an unset flag.
     */
    CallbackEvent<Optional<Boolean>> getBooleanFlag(BooleanFlag flagKey);

    boolean trySetBooleanForAccount(BooleanFlag flagKey, Account account,
                                    boolean newValue);

    int getIntValue(IntFlag flagKey, int defaultValue);

    void setIntValue(IntFlag flagKey, int newValue);

    long getLongValue(LongFlag flagKey, long defaultValue);

    void setLongValue(LongFlag flagKey, long newValue);

    void setIntFlagForAccount(IntFlag flagKey, Account account, int newValue);

    void setBooleanFlag(BooleanFlag flagKey, boolean newValue);

    /**
     * Returns a boolean where setBooleanFlag returns nothing; the account-scoped setters are split
     * the same way.
     */
    boolean trySetBoolean(BooleanFlag flagKey, boolean newValue);

    void setBooleanForAccount(BooleanFlag flagKey, Account account,
                              boolean newValue);

    <T extends MessageLite> T getProtoValue(ServerFlag flagKey, Parser2<T> parser, T defaultValue);

    /**
     * Takes any MessageLite, while getProtoValue needs a Parser2 to read the value back as a
     * concrete type.
     */
    void setProtoValue(ServerFlag flagKey, MessageLite newValue);

    <T extends Enum<T>> T getEnumValue(EnumValueFlag flagKey, Class<T> enumType,
                                       T defaultValue);

    <T extends Enum<T>> CallbackEvent<Optional<T>> getEnumFlag(EnumValueFlag flagKey,
                                                               Class<T> enumType);

    <T extends Enum<T>> EnumSet<T> getEnumSet(EnumSetFlag flagKey, Class<T> enumType);

    void setEnumSetForAccount(EnumSetFlag flagKey, Account account,
                              EnumSet<?> newValue);

    List<String> getStringList(DebugFlag flagKey, List<String> defaultValue);

    void setStringList(DebugFlag flagKey, List<String> newValue);

    <T extends Enum<T>> EnumSet<T> getEnumSetForAccount(EnumSetFlag flagKey,
                                                        Account account, Class<T> enumType);

    void setEnumSet(EnumSetFlag key, EnumSet<?> newValue);

    SharedPreferences getPreferences();

    @Deprecated
    void addPreferenceListener(SharedPreferences.OnSharedPreferenceChangeListener listener);

    @Deprecated
    void removePreferenceListener(SharedPreferences.OnSharedPreferenceChangeListener listener);

    void loadOverrides(String flagOverridesPath);

    /**
     * FlagFilter tests a FlagOverrideFilter, while FlagOverrideFilter tests a ConfigKeys flag
     * together with a String-to-String function.
     */
    interface FlagFilter {

        boolean matches(FlagOverrideFilter flag);
    }

    interface FlagOverrideFilter {

        boolean matches(ConfigKeys flag, Function<String, String> plugins);
    }

    /**
     * Bulk form of registerFlag that takes a proto prefix and URL along with the array of flags.
     */
    void registerFlags(String protoPrefix, ConfigKeys[] flags, String protoUrl);

    void registerFlag(ConfigKeys flag);

    /**
     * Form of registerFlag that returns a boolean.
     */
    boolean tryRegisterFlag(ConfigKeys flag);
}
