/*
 * Stand-in for the quality SDK's parameters (part of the MASSDK stand-in): keeps the getters and
 * the upload host that the app sets, and reads the current values through them.
 */
package com.didichuxing.mas.sdk.quality.init;

public final class MasParams {

    /** Gives one value each time the SDK asks for it. */
    public interface Getter<T> {
        T get();
    }

    private static Getter<String> phone;
    private static Getter<String> uid;
    private static Getter<String> didiDeviceId;
    private static Getter<String> didiSuuid;
    private static Getter<String> channel;
    private static Getter<Integer> cityId;
    private static String uploadHost;

    private MasParams() {
    }

    public static void setGetPhone(Getter<String> getter) {
        phone = getter;
    }

    public static void setGetUid(Getter<String> getter) {
        uid = getter;
    }

    public static void setGetDidiDeviceId(Getter<String> getter) {
        didiDeviceId = getter;
    }

    public static void setGetDidiSuuid(Getter<String> getter) {
        didiSuuid = getter;
    }

    public static void setGetChannel(Getter<String> getter) {
        channel = getter;
    }

    public static void setGetCityId(Getter<Integer> getter) {
        cityId = getter;
    }

    public static void setUploadHost(String host) {
        uploadHost = host;
    }

    static String getUid() {
        return uid == null ? null : uid.get();
    }

    static Integer getCityId() {
        return cityId == null ? null : cityId.get();
    }
}
