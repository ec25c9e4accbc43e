/*
 * Keeps business nodes and track nodes in two process-wide in-memory lists, reached through the
 * getInstance singleton. Each read and write method checks `mAllowStore` first. The constructor
 * derives that flag from the store experiment or the loss-push treatment group. requisition forces
 * it on, and resetAllow restores the derived value. While storing is off, reads return empty
 * lists, null or zero, and writes do nothing. Saves skip entries already present by equals, so
 * track nodes keep insertion order with the newest at the end.
 */
package com.didi.trackupload.sdk.storage;

import com.didi.trackupload.sdk.datachannel.protobuf.TrackLocationInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import track.LossPushAbTest;

import experiment.ExperimentManager;
import experiment.ExperimentResult;

public class TrackMemoryStorage {
    /**
     * Both lists are wrapped in synchronizedList so each single call is synchronized; multi-step
     * reads lock the list object itself.
     */
    private final List<BizNodeEntity> mBizNodeList;
    private final List<TrackNodeEntity> mTrackNodeList;

    /**
     * Live switch checked by each read and write method; requisition can turn it on regardless of
     * the experiment.
     */
    private boolean mAllowStore;

    /**
     * Decision made once in the constructor; resetAllow copies it back into `mAllowStore`.
     */
    private boolean mOriginalAllow;

    private TrackMemoryStorage() {
        mBizNodeList = Collections.synchronizedList(new ArrayList<BizNodeEntity>());
        mTrackNodeList = Collections.synchronizedList(new ArrayList<TrackNodeEntity>());

        // Storing is allowed when the experiment switch is on or the device is in the treatment group
        ExperimentResult result = ExperimentManager.getExperiment("map_driver_track_store_AB");
        if (result != null && result.isValid()) {
            // Only an `open` value of exactly 1 turns storing on; a missing or invalid experiment
            // leaves it false.
            mOriginalAllow = result.getConfig().getInt("open", 0) == 1;
        }

        if (!mOriginalAllow && LossPushAbTest.getInstance().isTreatmentGroup()) {
            mOriginalAllow = true;
        }

        mAllowStore = mOriginalAllow;
    }

    /**
     * 查询本地缓存的业务节点数据
     */
    public List<BizNodeEntity> getAllBizNodeEntities() {
        if (!mAllowStore) {
            return new ArrayList<>();
        }
        // Returns a copy so callers can iterate it while other threads add to or remove from the
        // shared list.
        return new ArrayList<>(mBizNodeList);
    }

    /**
     * 查询本地缓存的轨迹信息
     */
    public List<TrackNodeEntity> getAllTrackNodeEntities() {
        if (!mAllowStore) {
            return new ArrayList<>();
        }
        return new ArrayList<>(mTrackNodeList);
    }

    /**
     * 获取最晚上保存的那条轨迹
     */
    public TrackLocationInfo getLastEffectiveLoc() {
        if (!mAllowStore) {
            return null;
        }
        TrackNodeEntity bean;
        // Holding the list lock keeps the isEmpty, size and get steps together, so a concurrent
        // removal cannot leave the index pointing past the end.
        synchronized (mTrackNodeList) {
            if (mTrackNodeList.isEmpty()) {
                return null;
            }
            int size = mTrackNodeList.size();
            bean = mTrackNodeList.get(size - 1);
        }
        if (bean != null) {
            return bean.getLocationInfo();
        }
        return null;
    }

    public List<TrackLocationInfo> getRecentLocations(int count) {
        if (!mAllowStore) {
            return new ArrayList<>();
        }
        List<TrackLocationInfo> list = new ArrayList<>();
        // The size and get calls are not under one lock, so a concurrent removal can throw; the
        // catch then returns whatever was already collected.
        try {
            if (mTrackNodeList.size() > 0) {
                int size = mTrackNodeList.size();
                // `end` is the lowest index copied, newest first. For example, size 10 and count 3
                // give end 7, yielding indices 9, 8 and 7. A count of zero or less gives end at or
                // above size, so the list stays empty.
                int end = size - Math.min(size, count);
                for (int i = size - 1; i >= end; i--) {
                    list.add(mTrackNodeList.get(i).getLocationInfo());
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * 查询缓存信息，并将其转化为对应的Entity
     */
    public List<TrackNodeEntity> getTrackNodeEntities(int count) {
        if (!mAllowStore) {
            return new ArrayList<>();
        }
        List<TrackNodeEntity> list = new ArrayList<>();
        if (mTrackNodeList.size() > 0) {
            try {
                // Takes the oldest `count` entries; for example, 5 stored and count 3 gives
                // indices 0 to 2. A negative count makes subList throw, which is caught and yields
                // an empty list.
                if (mTrackNodeList.size() > count) {
                    list.addAll(mTrackNodeList.subList(0, count));
                } else {
                    list.addAll(mTrackNodeList);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    public long getTrackNodeEntitySize() {
        if (!mAllowStore) {
            return 0;
        }
        return mTrackNodeList.size();
    }

    /**
     * 删除所有本地的业务节点数据
     */
    public void removeAllBizNodeEntities() {
        if (!mAllowStore) {
            return;
        }
        mBizNodeList.clear();
    }

    /**
     * 删除多个本地缓存的业务节点数据
     */
    public void removeBizNodeEntities(List<BizNodeEntity> list) {
        if (!mAllowStore) {
            return;
        }
        if (list == null) {
            return;
        }
        for (BizNodeEntity bizNodeEntity : list) {
            // Removal matches by equals and drops one occurrence per entry; entries that are not
            // stored are ignored.
            mBizNodeList.remove(bizNodeEntity);
        }
    }

    /**
     * 删除多个本地缓存的轨迹
     */
    public void removeTrackNodeEntities(List<TrackNodeEntity> list) {
        if (!mAllowStore) {
            return;
        }
        if (list == null) {
            return;
        }
        for (TrackNodeEntity trackNodeEntity : list) {
            mTrackNodeList.remove(trackNodeEntity);
        }
    }

    /**
     * 保存多个业务节点信息
     */
    public void saveBizNodeEntities(List<BizNodeEntity> list) {
        if (!mAllowStore) {
            return;
        }
        if (list == null) {
            return;
        }

        for (BizNodeEntity bizNodeEntity : list) {
            saveBizNodeEntity(bizNodeEntity);
        }
    }

    /**
     * 保存节点信息
     */
    public void saveBizNodeEntity(BizNodeEntity bizNodeEntity) {
        if (!mAllowStore) {
            return;
        }
        if (bizNodeEntity == null) {
            return;
        }
        // Duplicates by equals are dropped, so saving the same node twice stores it once.
        if (mBizNodeList.contains(bizNodeEntity)) {
            return;
        }

        mBizNodeList.add(bizNodeEntity);
    }

    /**
     * 保存多个轨迹详情
     */
    public void saveTrackNodeEntities(List<TrackNodeEntity> list) {
        if (!mAllowStore) {
            return;
        }
        if (list == null) {
            return;
        }

        for (TrackNodeEntity trackNodeEntity : list) {
            saveTrackNodeEntity(trackNodeEntity);
        }
    }

    /**
     * 保存轨迹详情
     */
    public void saveTrackNodeEntity(TrackNodeEntity trackNodeEntity) {
        if (!mAllowStore) {
            return;
        }
        // A null entry is not rejected here; getLastEffectiveLoc checks for a null last element
        // before using it.
        if (mTrackNodeList.contains(trackNodeEntity)) {
            return;
        }

        mTrackNodeList.add(trackNodeEntity);
    }

    /**
     * Created eagerly at class load, so the experiment lookup in the constructor runs once per
     * process.
     */
    private static final TrackMemoryStorage sInstance = new TrackMemoryStorage();

    public static TrackMemoryStorage getInstance() {
        return sInstance;
    }

    /**
     * The lists are not cleared when the flag changes, so entries saved earlier become readable
     * again whenever storing is turned back on.
     */
    public void requisition() {
        mAllowStore = true;
    }

    public void resetAllow() {
        mAllowStore = mOriginalAllow;
    }
}
