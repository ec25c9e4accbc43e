package com.didi.trackupload.sdk;

import android.os.Handler;
import android.os.Looper;

import com.didi.sdk.tpush.protobuf.BinaryMsg;
import com.didichuxing.driver.sdk.push.protobuf.CollectSvrMessageType;
import com.didichuxing.driver.sdk.push.protobuf.MsgType;

import java.util.ArrayList;
import java.util.List;

import okio.ByteString;
import trackinfo.TrackDataProvider;

/**
 * One business line's track: while started, it takes its host's data at each gather interval and
 * sends what it took at each upload interval through the host's push connection, as collect
 * server coordinate messages. While the connection is down the points wait for the next upload
 * (the newest MAX_PENDING of them). Gathering NEVER takes and sends nothing.
 */
public final class TrackClient {

    private static final int MAX_PENDING = 100;

    private final TrackConfig config;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<byte[]> pending = new ArrayList<>();
    private TrackDataProvider dataProvider;
    private TrackOptions options = new TrackOptions(TrackOptions.GatherIntervalMode.NEVER,
            TrackOptions.UploadIntervalMode.LOW_FREQUENCY);
    private boolean started;

    private final Runnable gather = new Runnable() {
        @Override
        public void run() {
            byte[] data = dataProvider != null ? dataProvider.getData() : null;
            if (data != null) {
                if (pending.size() == MAX_PENDING) {
                    pending.remove(0);
                }
                pending.add(data);
            }
            handler.postDelayed(this, options.gather.millis);
        }
    };

    private final Runnable upload = new Runnable() {
        @Override
        public void run() {
            if (config.pushDelegate.isConnected()) {
                for (byte[] data : pending) {
                    BinaryMsg msg = new BinaryMsg.Builder()
                            .type(CollectSvrMessageType.kCollectSvrMessageTypeCollectSvrCoordinateReq.getValue())
                            .payload(ByteString.of(data))
                            .build();
                    config.pushDelegate.sendMessage(MsgType.kMsgTypeDispatchSvrNoRspReq.getValue(), msg);
                }
                pending.clear();
            }
            handler.postDelayed(this, options.upload.millis);
        }
    };

    TrackClient(TrackClientType type, String id, TrackConfig config) {
        this.config = config;
    }

    public void setDataProvider(TrackDataProvider provider) {
        dataProvider = provider;
    }

    /** Takes effect at once on a started client. */
    public void setTrackOptions(TrackOptions options) {
        this.options = options;
        if (started) {
            schedule();
        }
    }

    public void start() {
        started = true;
        schedule();
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(gather);
        handler.removeCallbacks(upload);
    }

    private void schedule() {
        handler.removeCallbacks(gather);
        handler.removeCallbacks(upload);
        if (options.gather != TrackOptions.GatherIntervalMode.NEVER) {
            handler.post(gather);
            handler.postDelayed(upload, options.upload.millis);
        }
    }
}
