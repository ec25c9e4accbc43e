package com.didiglobal.driver.home.component.message.mannager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.sdk.tpush.protobuf.BinaryMsg;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.core.support.model.BaseAnnounce;
import com.didiglobal.driver.core.support.model.EconomyAnnounce;
import com.didiglobal.driver.core.support.model.TextAnnounce;
import com.garvidor.didi.tnet.NBaseResponse;
import com.squareup.wire.Wire;

import java.io.IOException;

import app.announce.AnnounceRepository;
import app.core.log.DriverLogger;
import app.push2.PushMessageParser;

/**
 * Receives the announcements that the app sends itself (msg_action_announce) while the home page's
 * message area is up: a broadcast or pay push frame (msg_extra_protobuf_bytes), an economy order
 * message (msg_economy_order) or a text (msg_extra_text, with title, content, tts and push_time).
 * Each is stored in the announcement repository, which hands it on to the message area.
 */
public final class AnnounceManager {

    private static final AnnounceManager INSTANCE = new AnnounceManager();

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            BaseAnnounce announce = toAnnounce(intent);
            if (announce != null) {
                AnnounceRepository.getInstance(context).insert(announce);
            }
        }
    };

    private AnnounceManager() {
    }

    public static AnnounceManager getInstance() {
        return INSTANCE;
    }

    public void start() {
        LocalBroadcastManager.getInstance(DriverApplication.getInstance().getApplicationContext())
                .registerReceiver(receiver, new IntentFilter("msg_action_announce"));
    }

    public void stop() {
        LocalBroadcastManager.getInstance(DriverApplication.getInstance().getApplicationContext())
                .unregisterReceiver(receiver);
    }

    /** A frame that does not parse, or that is no announcement, gives null. */
    private static BaseAnnounce toAnnounce(Intent intent) {
        byte[] frame = intent.getByteArrayExtra("msg_extra_protobuf_bytes");
        if (frame != null) {
            try {
                NBaseResponse parsed = PushMessageParser.parseBinaryMsg(new Wire().parseFrom(frame, BinaryMsg.class));
                return parsed instanceof BaseAnnounce ? (BaseAnnounce) parsed : null;
            } catch (IOException e) {
                DriverLogger.getInstance().logWithDefaultTag("announce frame unreadable: " + e);
                return null;
            }
        }
        String economy = intent.getStringExtra("msg_economy_order");
        if (economy != null) {
            return new EconomyAnnounce(economy);
        }
        String text = intent.getStringExtra("msg_extra_text");
        return text != null ? new TextAnnounce(text) : null;
    }
}
