/*
 * Gson model for a response built on NBaseResponse that nests a queue list under data, then list,
 * then each group's queue_info entries. Every level may be null, so a reader must check data, the
 * group list and each queue_info list before reaching a value. Each group also carries a
 * receive_level_name string.
 */
package com.didiglobal.driver.home.component.message.model;

import com.google.gson.annotations.SerializedName;
import com.garvidor.didi.tnet.NBaseResponse;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class NGetQueueListResponse extends NBaseResponse {

    @SerializedName("data")
    @Nullable
    private QueueListData data;

    public final @Nullable QueueListData getData() {
        return data;
    }

    public static final class QueueListData {

        @SerializedName("list")
        @Nullable
        private List<QueueGroup> mListData;

        public final @Nullable List<QueueGroup> getListData() {
            return mListData;
        }
    }

    public static final class QueueGroup {

        @SerializedName("queue_info")
        @Nullable
        private List<QueueInfo> queueInfo;

        @SerializedName("receive_level_name")
        @Nullable
        private String receiveLevelName;

        public final @Nullable List<QueueInfo> getQueueInfo() {
            return queueInfo;
        }

        public final @Nullable String getReceiveLevelName() {
            return receiveLevelName;
        }
    }

    /**
     * Only value has a getter; title is mapped from JSON but is not read through any method of
     * this class.
     */
    public static final class QueueInfo {

        @SerializedName("title")
        @Nullable
        private String title;

        @SerializedName("value")
        @Nullable
        private String value;

        public final @Nullable String getValue() {
            return value;
        }
    }
}
