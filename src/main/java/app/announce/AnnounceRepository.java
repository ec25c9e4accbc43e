/*
 * Stores driver announcements in a content-provider table and reads them back for the current
 * driver, reporting results to registered listeners on the main thread. Every database call goes
 * through AsyncSqlite with callbacks. Query callbacks refill the shared lists listAnnounces or
 * latestAnnounces and then post message 3 or 2 to the main-looper handler, while completed writes
 * that change data post message 1. parseAnnounce turns a cursor row into one of four announce
 * types and drops rows that belong to another driver. insert maps an announce to a type code and
 * columns, and after a successful insert bumps the local unread count and queues a timed message.
 */
package app.announce;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;

import melbeza.DriverPreferences;

import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.driver.sdk.RegionChecker;
import com.didichuxing.foundation.util.FileSizeUtils;
import com.didiglobal.driver.core.support.model.BaseAnnounce;
import com.didiglobal.driver.core.support.model.BroadcastAnnounce;
import com.didiglobal.driver.core.support.model.EconomyAnnounce;
import com.didiglobal.driver.core.support.model.ImageAnnounce;
import com.didiglobal.driver.core.support.model.OrderAnnounce;
import com.didiglobal.driver.core.support.model.TextAnnounce;
import com.didiglobal.driver.home.component.message.mannager.MessageManager;
import com.didiglobal.driver.util.ViewTextUtils;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;

import config.ConfigManager;
import app.fcm.RedDotRefreshEvent;
import mapper.AnnounceMapper;
import app.ban.TimedMessage;
import db.async.AsyncSqlite;
import driver.support.TimeUtils;
import storage.prefs.PrefsManager;

import org.greenrobot.eventbus.EventBus;

/**
 * 播报数据库类
 * 查询后将数据放到列表中，并通过回调接口通知，回调在主线程中
 */
public class AnnounceRepository {

    /**
     * Callbacks are delivered by the main-looper handler. The two list callbacks receive the
     * repository's own lists, which later loads clear and refill, so a listener that needs a
     * stable snapshot must copy the list.
     */
    public interface AnnounceListener {

        /**
         * 播报数据发生变化
         */
        void onAnnouncesChanged();

        /**
         * 最新的播报列表
         *
         * @param list 播报列表
         */
        void onLatestAnnounces(ArrayList<BaseAnnounce> list);

        /**
         * 消息中心的播报列表
         *
         * @param list 播报列表
         */
        void onAnnounceList(ArrayList<BaseAnnounce> list);
    }

    private final int version = 1;

    /**
     * Holds only the application context (see the constructor), so keeping it in a static field
     * does not pin an activity.
     */
    @SuppressLint("StaticFieldLeak")
    private static AnnounceRepository instance;

    /**
     * Application context passed to every AsyncSqlite.getInstance call in this class.
     */
    private final Context context;

    //播报数据库的uri 如果是巴西版则为 content://com.didi.gf.driver/tbl_announce
    private static Uri announceUri;

    private int state = 0;

    final ArrayList<BaseAnnounce> allAnnounces = new ArrayList<>();

    final ArrayList<BaseAnnounce> popupAnnounces = new ArrayList<>();

    /**
     * 最新的数据列表
     */
    final ArrayList<BaseAnnounce> latestAnnounces = new ArrayList<>();

    /**
     * 消息列表
     */
    final ArrayList<BaseAnnounce> listAnnounces = new ArrayList<>();

    /**
     * Keyed by the listener's hashCode. Soft references let a listener that nobody else holds be
     * collected; the handler skips cleared entries.
     */
    private SparseArray<SoftReference<AnnounceListener>> listeners = new SparseArray<>();

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Runs on the main looper. msg.what 1 means data changed, 2 means the latest list is
            // ready and 3 means the message-center list is ready. Listeners receive the shared
            // lists themselves, not copies. A listener may remove itself while it is told, so the
            // listeners are walked from a copy.
            SparseArray<SoftReference<AnnounceListener>> current = listeners.clone();
            int size = current.size();
            for (int i = 0; i < size; i++) {
                SoftReference<AnnounceListener> srListener = current.valueAt(i);
                if (srListener == null) {
                    continue;
                }
                AnnounceListener listener = srListener.get();
                if (listener == null) {
                    continue;
                }
                switch (msg.what) {
                    case 1:
                        listener.onAnnouncesChanged();
                        break;
                    case 2:
                        listener.onLatestAnnounces(latestAnnounces);
                        break;
                    case 3:
                        listener.onAnnounceList(listAnnounces);
                        break;
                }
            }
        }
    };

    /**
     * 单例模式
     */
    public static synchronized AnnounceRepository getInstance(Context context) {
        // The method is synchronized, so concurrent first calls still create exactly one instance.
        if (instance == null) {
            instance = new AnnounceRepository(context);
        }
        return instance;
    }

    /**
     * 构造器
     *
     * @param context {@link Context}
     */
    private AnnounceRepository(Context context) {
        this.context = context.getApplicationContext();
        String authority;
        // The region check picks a fixed provider authority; otherwise the authority is the
        // running package name plus a provider suffix. announceUri is static but is assigned here,
        // and because the constructor runs once per singleton, it is set once.
        if (RegionChecker.isRegion("brazil")) {
            authority = "com.didi.gf.driver";
        } else {
            authority = DriverApplication.getInstance().getPackageName() + ".provider.DATA_PROVIDER";
        }

        announceUri = Uri.parse("content://" + authority
                + "/tbl_announce");
    }

    /**
     * 清除所有的数据库中的记录值
     */
    public void clearAll() {
        try {
            // An empty selection string matches every row, so the whole table is deleted.
            AsyncSqlite.getInstance(context).delete(
                    announceUri, "", null, new AsyncSqlite.DeleteListener() {
                        @Override
                        public void onDeleteComplete(int token, Object cookie, int result) {
                            // Listeners are told and the announce folder under the storage
                            // directory is deleted only after the delete completes. On failure,
                            // neither the files nor the listeners are touched.
                            notifyChanged();
                            FileSizeUtils.deleteFile(new File(PrefsManager.getStorageDir(), "announce"));
                        }

                        @Override
                        public void onFailure() {

                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除过期的数据条目 ， 默认为一个月之前的数据 30*24*60*60
     */
    private void deleteExpired() {
        try {
            // 2592000 seconds is 30 × 86400. For example, a current time of 1000000000 gives a
            // cutoff of 997408000, and only rows whose push_time is strictly lower are deleted.
            long cutoff = TimeUtils.currentTimeSeconds();
            cutoff = cutoff - 2592000L;
            // No listener is passed, so nobody is told when this delete finishes or fails, and any
            // exception is dropped silently.
            AsyncSqlite.getInstance(context).delete(announceUri, "push_time < " + cutoff, null, null);
        } catch (Exception e) {
        }

    }


    /**
     * The argument is passed straight through as the SQL selection. The expired-row delete is only
     * requested ahead of this query; no callback links the two.
     */
    public void loadList(String all) {
        //首先删除过期的数据 然后再更新当前的数据库的最新的播报信息
        deleteExpired();
        AsyncSqlite.getInstance(context).query(
                announceUri,
                null,
                all,
                null,
                "push_time DESC limit 1000",
                new AsyncSqlite.QueryListener() {
                    @Override
                    public void onQueryComplete(int token, Object cookie, Cursor cursor) {
                        // Cleared only on success. On failure, the list keeps whatever the last
                        // load put there.
                        listAnnounces.clear();
                        if (cursor != null) {
                            while (cursor.moveToNext()) {
                                // Rows for other drivers or with unknown type codes come back null
                                // and are skipped, so the list can hold fewer than the 1000 rows
                                // the query allows.
                                BaseAnnounce announce = parseAnnounce(cursor);
                                if (announce != null) {
                                    listAnnounces.add(announce);
                                }
                            }
                            cursor.close();
                        }
                        handler.sendEmptyMessage(3);
                    }

                    @Override
                    public void onFailure() {

                        // Message 3 is posted even on failure, so listeners waiting for the list
                        // always get an answer, holding the previous contents.
                        handler.sendEmptyMessage(3);
                    }
                });
    }

    private BaseAnnounce parseAnnounce(Cursor cursor) {
        if (cursor == null) {
            return null;
        }

        BaseAnnounce baseAnnounce = null;
        // Rows without a driver id, or with one that differs from the current driver's id
        // (compared ignoring case), are rejected before any other column is read.
        String did = cursor.getString(cursor.getColumnIndex("did"));//司机id

        //确认为当前司机的播报信息，否则作废
        if (ViewTextUtils.isBlank(did) || !did.equalsIgnoreCase(DriverPreferences.getInstance2().getDriverId())) {
            return null;
        }
        int _id = cursor.getInt(cursor.getColumnIndex("_id"));
        int type = cursor.getInt(cursor.getColumnIndex("type"));//消息类型
        // Unlike did, _id, type, read_flag and read, these two columns are optional; when a column
        // is absent the value falls back to an empty string.
        String data = cursor.getColumnIndex("data") != -1 ? cursor.getString(cursor.getColumnIndex("data")) : "";//数据内容
        String extendValue = cursor.getColumnIndex("extend_value") != -1 ? cursor.getString(cursor.getColumnIndex("extend_value")) : "";

        // These are the inverse of the type codes insert writes. For example, a row with type 3
        // becomes a BroadcastAnnounce built from its data JSON. Any other code leaves baseAnnounce
        // null, and the row is dropped.
        if (type == 1) {
            baseAnnounce = new OrderAnnounce(data);
        } else if (type == 2) {
            baseAnnounce = new TextAnnounce(data);
        } else if (type == 3) {
            baseAnnounce = new BroadcastAnnounce(data);
        } else if (type == 4) {
            baseAnnounce = new ImageAnnounce(data);
        }
        if (baseAnnounce != null) {
            // The row's _id becomes the announce index, which markRead, markFlagRead and
            // updateData later use in their "_id=" selections.
            baseAnnounce.setIndex(_id);
            // read_flag feeds isPlayed, while the separate read column below feeds isRead;
            // markFlagRead and markRead set each one.
            int readValue = cursor.getInt(cursor.getColumnIndex("read_flag"));
            baseAnnounce.setIsPlayed(readValue == 1);

            int read = cursor.getInt(cursor.getColumnIndex("read"));
            if (read == 1) {
                baseAnnounce.setIsRead(true);
            } else {
                baseAnnounce.setIsRead(false);
            }
            baseAnnounce.setExtendValue(extendValue);
        }
        return baseAnnounce;
    }

    /**
     * 向播报数据库中底层表中插入一条播报数据
     *
     * @param announce 播报消息
     */
    public int insert(final BaseAnnounce announce) {
        // Each announce class maps to one type code, 1 to 4. Only text announces also store
        // bc_type and h5_txt.
        ContentValues values = new ContentValues();
        if (announce instanceof OrderAnnounce) {
            values.put("type", 1);
        } else if (announce instanceof TextAnnounce) {
            values.put("type", 2);
            values.put("bc_type", announce.getBcType());
            values.put("h5_txt", announce.getH5Text());
        } else if (announce instanceof BroadcastAnnounce) {
            values.put("type", 3);
        } else if (announce instanceof ImageAnnounce) {
            values.put("type", 4);
        } else if (announce instanceof EconomyAnnounce) {
            MessageManager.getInstance().addMessage(new TimedMessage(5, 300, AnnounceMapper.INSTANCE.map(announce)));
            return -1;
        } else {
            return -1;
        }
        values.put("portal_type", announce.getPortalType());
        values.put("push_time", announce.getPushTime());
        values.put("expire_time", announce.getExpireTime());
        values.put("data", announce.toJsonString());
        values.put("did", DriverPreferences.getInstance2().getDriverId());//司机id
        values.put("read_flag", announce.isPlayed() ? 1 : 0);//播放的标志
        values.put("msg_id", announce.getMsgId());//这是消息id
        // An announce that does not need to be shown is stored as already read, so it does not
        // count as unread in the list.
        values.put("read", !announce.isNeedShow() ? 1 : 0); //这是阅读标志，1 表示已读，0 表示未读
        values.put("extend_value", announce.getExtendValue());

        try {
            AsyncSqlite.getInstance(context)
                    .insert(
                            announceUri, values,
                            new AsyncSqlite.InsertListener() {

                                @Override
                                public void onInsertComplete(int token, Object cookie, Uri uri) {
                                    // With notifications disabled, the row is still stored, but
                                    // the unread count, the timed message, the red-dot event and
                                    // the change notice are all skipped.
                                    if (ConfigManager.getInstance().isNotifyDisabled()) {
                                        return;
                                    }
                                    DriverPreferences.getInstance2().setReceiveNewAnnounce(true);
                                    //未读消息数加一
                                    int unreadCount = DriverPreferences.getInstance2().getLocalUnreadMsgCount() + 1;
                                    // Example: a stored count of 4 becomes 5. The count is kept
                                    // locally and is raised once per completed insert.
                                    DriverPreferences.getInstance2().updateLocalUnreadMsgCount(unreadCount);
                                    MessageManager.getInstance().addMessage(new TimedMessage(5, 300, AnnounceMapper.INSTANCE.map(announce)));
                                    EventBus.getDefault().post(new RedDotRefreshEvent());
                                    // Sent last, after the preferences and red-dot event are
                                    // updated, so listeners that reload see the new unread state.
                                    notifyChanged();
                                }

                                @Override
                                public void onFailure() {

                                }
                            });
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        // The returned value is whatever queryLastInsertId holds when it returns, starting from
        // its default of -1.
        return queryLastInsertId();
    }

    /**
     * 查询最后插入的行id，返回！
     */
    private int queryLastInsertId() {
        // A one-element array lets the anonymous listener write the id back. It stays -1 if the
        // query fails, returns no row, or throws.
        final int[] id = {-1};
        try {
            AsyncSqlite.getInstance(context)
                    .query(
                            announceUri,
                            new String[]{"last_insert_rowid()"},
                            null, null, null,
                            new AsyncSqlite.QueryListener() {
                                @Override
                                public void onQueryComplete(int token, Object cookie, Cursor cursor) {
                                    if (cursor != null) {
                                        if (cursor.moveToFirst()) {
                                            id[0] = cursor.getInt(0);
                                        }
                                    }
                                    if (cursor != null) {
                                        cursor.close();
                                    }
                                }

                                @Override
                                public void onFailure() {

                                }
                            });
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return id[0];
    }

    /**
     * 将指定的播报标记为已读
     *
     * @param index index
     */
    public void markRead(int index) {
        try {
            ContentValues values = new ContentValues();
            values.put("read", 1);//这里表明已读
            // Sets the read column that parseAnnounce maps to isRead. No change notice is sent, so
            // lists already handed to listeners keep the old flag until the next load.
            AsyncSqlite.getInstance(context).update(
                    announceUri, values, "_id=" + index, null, new AsyncSqlite.UpdateListener() {
                        @Override
                        public void onUpdateComplete(int token, Object cookie, int result) {
                        }

                        @Override
                        public void onFailure() {

                        }
                    });
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    public void markFlagRead(BaseAnnounce baseAnnounce) {
        if (baseAnnounce == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("read_flag", 1);//这里表明已播放
        // Sets read_flag, which parseAnnounce maps to isPlayed. No callback is passed and no
        // change notice is sent.
        AsyncSqlite.getInstance(context).update(announceUri, values, "_id=" + baseAnnounce.getIndex(), null, null);
    }

    /**
     * 更新一条播报内容 由于data内容发生改变
     * 更新完毕之后需要通知播报的内容
     *
     * @param announce 播报的内容实体
     */
    public void updateData(final BroadcastAnnounce announce) {
        try {
            ContentValues values = new ContentValues();
            values.put("data", announce.toJsonString());//这是消息内容
            // Only the data JSON is replaced; flags, times and the driver id keep their stored
            // values. The announce must carry the index that parseAnnounce set from _id.
            AsyncSqlite.getInstance(context).update(
                    announceUri, values, "_id=" + announce.getIndex(), null, new AsyncSqlite.UpdateListener() {
                        @Override
                        public void onUpdateComplete(int token, Object cookie, int result) {
                            //最终需要通知列表的最新的数据的更新
                            notifyChanged();
                        }

                        @Override
                        public void onFailure() {

                        }
                    });
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * 通知播报内容发生更改
     */
    private void notifyChanged() {
        //发送一个空的信息
        handler.sendEmptyMessage(1);
    }

    public void addListener(AnnounceListener listener) {
        if (listener != null) {
            // Adding the same listener twice keeps one entry. Any two listeners with equal hash
            // codes share a key, so the later one replaces the earlier.
            listeners.put(listener.hashCode(), new SoftReference<>(listener));
        }
    }

    /**
     * This runs the same newest-first query as loadList, but with an empty selection and without
     * deleting expired rows first.
     */
    public void loadLatest() {
        AsyncSqlite.getInstance(context)
                .query(
                        announceUri, null,
                        "",
                        null,
                        "push_time DESC limit 1000",
                        new AsyncSqlite.QueryListener() {
                            @Override
                            public void onQueryComplete(int token, Object cookie, Cursor cursor) {
                                // 只保留最新的一条
                                latestAnnounces.clear();
                                if (cursor != null) {
                                    while (cursor.moveToNext()) {
                                        BaseAnnounce announce = parseAnnounce(cursor);
                                        if (announce == null) {
                                            continue;
                                        }
                                        latestAnnounces.add(announce);
                                        // The loop stops at the first row that parses for the
                                        // current driver, so latestAnnounces ends with zero or one
                                        // element even though up to 1000 rows are fetched.
                                        if (latestAnnounces.size() >= 1) {
                                            break;
                                        }
                                    }
                                    cursor.close();
                                }
                                handler.sendEmptyMessage(2);
                            }

                            @Override
                            public void onFailure() {
                                // As in loadList, a failure still posts the message, leaving
                                // latestAnnounces with its previous contents.
                                handler.sendEmptyMessage(2);
                            }
                        });
    }

    public void removeListener(AnnounceListener listener) {
        if (listener != null) {
            // Removal goes by hashCode, so it drops whichever listener is stored under that key.
            listeners.remove(listener.hashCode());
        }
    }

}
