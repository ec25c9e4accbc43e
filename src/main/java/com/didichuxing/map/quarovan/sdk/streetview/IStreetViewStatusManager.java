/*
 * Contract between the street-view engine and a status manager. The engine feeds in the drive hint
 * model, a context and each ETA update. The manager reports back through StatusListener which
 * picture state to show and when to send an arrival notification or TTS.
 */
package com.didichuxing.map.quarovan.sdk.streetview;

import android.content.Context;

import app.traffic.model2.StreetViewInfo;

import map.streetview.StreetViewHintModel;

public interface IStreetViewStatusManager {
    enum PictureShowType {
        BIG,
        SMALL,
        GONE,
        PRE_LOAD,
        BIG_NEARBY,
        SMALL_NEARBY,
        SHOW_INQUIRY,
        HIDE_INQUIRY,
    }

    enum ArrivedType {
        ALREADY_ARRIVED,
        ALMOST_ARRIVE
    }

    @Deprecated
    void onDriveAway();

    void resetAll();

    void onWaitScene();

    void onInfoUpdate(StreetViewInfo eta);

    void resetStatus();

    void setDriveInfo(StreetViewHintModel driveInfo);

    void setListener(StatusListener listener);

    void setContext(Context context);

    interface StatusListener {
        void onPictureShow(PictureShowType type);

        void onArrivedNotify(ArrivedType type);

        /**
         * eda is passed along so the spoken text for ALMOST_ARRIVE can include it.
         */
        void onArrivedTts(ArrivedType type, int eda);
    }
}
