/*
 * Presenter for SolroViaInfoActivity; attach must come first because it creates the notice map,
 * the main-looper handler and the broadcast receiver. fetchSolroViaInfo requests the info and,
 * after each success, posts message 10001 so it runs again after the refresh interval, a loop that
 * stops on error or detach. Broadcast notices are stored by pid; pending ones (STATE_ONE) get a
 * timeout message 10002 that switches them to STATE_TWO. detach sends request type 2, drops the
 * activity, removes queued messages and unregisters the receiver.
 */
package com.didiglobal.driver.main.solrovia.mvp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import config.ConfigManager;

import com.didichuxing.driver.app.BaseApplication;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.main.solrovia.SolroViaInfoActivity;
import com.didiglobal.driver.main.solrovia.model.NSolroViaInfo;
import com.didiglobal.driver.protobuf.SolroViaNoticeImpl;
import com.didiglobal.driver.protobuf.SolroViaNoticeImpl.SolroViaNotice;
import com.didiglobal.driver.util.OmegaUtil;
import com.didiglobal.driver.util.ViewTextUtils;
import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.ResponseCallback;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import request.SolroViaInfoRequest;

public class SolroViaInfoPresenter {

    /**
     * Weak, so the presenter does not keep the activity alive; it is null after detach, and every
     * callback checks isActivityAlive first.
     */
    private WeakReference<SolroViaInfoActivity> activityRef;

    /**
     * 保存开放运营码刷机器码结果通知
     */
    private LinkedHashMap<String, SolroViaNotice> notices;

    private Handler handler;

    /**
     * 接收新的开放运营码刷机器码结果通知
     */
    private BroadcastReceiver noticeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Notices that arrive once the activity is gone are dropped without being stored.
            if (!isActivityAlive()) {
                return;
            }
            SolroViaNotice notice = (SolroViaNotice) intent.getSerializableExtra("params_data");
            notices.put(notice.pid, notice);

            activityRef.get().refreshNotices();

            // 处理超时
            if (SolroViaNoticeImpl.STATE_ONE == notice.type) {
                Message msg = Message.obtain();
                msg.what = 10002;
                msg.obj = notice.pid;
                handler.sendMessageDelayed(msg, ConfigManager.getInstance().getNoticeTimeout());
                OmegaUtil.trackCodeMatch(notice.pid);
            } else if (SolroViaNoticeImpl.STATE_TWO == notice.type) {
                OmegaUtil.trackCodeInterrupt(notice.pid, 1);
            }
        }
    };

    /**
     * Returns a new map of only the STATE_ONE entries, in insertion order, so changing it leaves
     * notices untouched.
     */
    private LinkedHashMap<String, SolroViaNotice> getPendingNotices() {
        LinkedHashMap<String, SolroViaNotice> waitResult = new LinkedHashMap<>();
        for (Map.Entry<String, SolroViaNotice> entry : notices.entrySet()) {
            if (SolroViaNoticeImpl.STATE_ONE == entry.getValue().type) {
                waitResult.put(entry.getKey(), entry.getValue());
            }
        }
        return waitResult;
    }

    private boolean isActivityAlive() {
        if (activityRef == null || activityRef.get() == null) {
            return false;
        }
        // A destroyed activity counts as gone even while the reference still holds it.
        return !activityRef.get().isDestroyed();
    }

    /**
     * 从列表中删除过期的.
     */
    private void removeExpiredNotices() {
        // Deletes every STATE_TWO entry from the stored map itself.
        Iterator<Map.Entry<String, SolroViaNotice>> it = notices.entrySet().iterator();
        while (it.hasNext()) {
            if (SolroViaNoticeImpl.STATE_TWO == it.next().getValue().type) {
                it.remove();
            }
        }
    }

    // 有未完成的则只展示未完成的并删除已超时的, 否则展示全部; 最多展示两个.
    public LinkedHashMap<String, SolroViaNotice> getDisplayNotices() {
        // Example: with A pending, B expired, C pending and D pending, the pending copy is {A, C,
        // D}, B is deleted from notices, and the copy is cut to {C, D} while notices keeps A. With
        // no pending entries, displayResult is notices itself, so cutting it deletes the oldest
        // entries from the stored map.
        LinkedHashMap<String, SolroViaNotice> waitResult = getPendingNotices();

        LinkedHashMap<String, SolroViaNotice> displayResult;
        if (waitResult.size() > 0) {
            removeExpiredNotices(); // reduce, not recreate
            displayResult = waitResult;
        } else {
            displayResult = notices;
        }

        // reduce, no recreate
        while (displayResult.size() > 2) {
            displayResult.remove(displayResult.keySet().iterator().next());
        }
        return displayResult;
    }


    public void attach(SolroViaInfoActivity activity) {
        activityRef = new WeakReference<>(activity);
        // A new map on each attach, so notices from an earlier attach are lost.
        notices = new LinkedHashMap<>();

        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (!isActivityAlive()) {
                    return;
                }

                // 10001 comes from the refresh loop and 10002 is a pending notice's timeout.
                if (msg.what == 10001) {
                    fetchSolroViaInfo();
                } else if (msg.what == 10002) {
                    String pid = (String) msg.obj;
                    // Only a notice that is still STATE_ONE times out; one already switched by a
                    // later broadcast, or no longer in the map, is ignored.
                    if (notices.containsKey(pid) && SolroViaNoticeImpl.STATE_ONE == notices.get(pid).type) {
                        SolroViaNotice timeout = notices.get(pid);
                        timeout.type = SolroViaNoticeImpl.STATE_TWO;
                        notices.put(pid, notices.get(pid));

                        OmegaUtil.trackCodeInterrupt(timeout.pid, 2);
                        activityRef.get().refreshNotices();
                    }
                }
            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction("action_open_ride_notice");
        LocalBroadcastManager.getInstance(BaseApplication.getApplication()).registerReceiver(noticeReceiver, filter);
    }

    public void detach() {
        // Request type 2 is sent without a callback before the reference is cleared; after this,
        // isActivityAlive is false, so any late callbacks do nothing.
        new SolroViaInfoRequest().send(2, null);
        activityRef.clear();
        activityRef = null;
        handler.removeCallbacksAndMessages(null);
        LocalBroadcastManager.getInstance(BaseApplication.getApplication()).unregisterReceiver(noticeReceiver);
    }

    public void fetchSolroViaInfo() {
        if (!isActivityAlive()) {
            return;
        }

        // A failure or an error response shows an error and does not post 10001, which ends the
        // refresh loop.
        new SolroViaInfoRequest().send(1, new ResponseCallback<NSolroViaInfo>() {
            @Override
            public void onFailure(String s, NBaseResponse nBaseResponse) {
                if (isActivityAlive()) {
                    activityRef.get().dismissLoadingDialog();
                    activityRef.get().showError(ViewTextUtils.getStringFromContext(DriverApplication.getInstance(), 2131824087));
                }
            }

            @Override
            public void onSuccess(String s, NSolroViaInfo nSolroViaInfo) {
                if (!isActivityAlive()) {
                    return;
                }
                activityRef.get().dismissLoadingDialog();
                if (nSolroViaInfo == null || nSolroViaInfo.getErrno() != 0) {
                    // The server's errmsg is preferred when it is non-empty, and a local string is
                    // used otherwise.
                    String defMsg = ViewTextUtils.getStringFromContext(DriverApplication.getInstance(), 2131824087);
                    if (nSolroViaInfo != null && !TextUtils.isEmpty(nSolroViaInfo.getErrmsg())) {
                        defMsg = nSolroViaInfo.getErrmsg();
                    }
                    activityRef.get().showErrorMessage(defMsg);
                    return;
                }
                activityRef.get().showRideInfo(nSolroViaInfo);
                handler.sendEmptyMessageDelayed(10001, ConfigManager.getInstance().getRefreshInterval());
            }
        });
    }

    public boolean hasPendingNotices() {
        // True when at least one stored notice is still STATE_ONE.
        return getPendingNotices().size() > 0;
    }
}
