/*
 * Room entity stored in the record_group_result table with one row per orderIds string. Its list
 * of RecordResult objects is saved in one text column through RecordResultConverter. The other
 * columns hold start and finish times, user and business ids, an uploaded flag and a valid record
 * length. Each value is exposed through a plain getter and setter, apart from validRecordLength,
 * which has only a setter.
 */
package recording2;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.didi.sdk.audiorecorder.model.RecordResult;

import java.util.List;

@Entity(tableName = "record_group_result")
@TypeConverters(RecordResultConverter.class)
public class RecordGroupResult {

    /**
     * Room cannot store a list directly, so the class-level TypeConverters annotation turns this
     * list into JSON on write and back into objects on read.
     */
    @ColumnInfo(name = "recordGroup")
    private List<RecordResult> recordGroup;

    /**
     * Primary key and non-null; rows with the same orderIds string share one key, so the DAO's
     * conflict strategy decides which row survives.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "orderIds")
    private String orderIds;

    @ColumnInfo(name = "startRecordGroupTime")
    private long startRecordGroupTime;

    @ColumnInfo(name = "finishRecordGroupTime")
    private long finishRecordGroupTime;

    @ColumnInfo(name = "userId")
    private String userId;

    @ColumnInfo(name = "businessId")
    private String businessId;

    /**
     * The column name and field name keep the is prefix, while the accessors are isUploaded and
     * setUploaded.
     */
    @ColumnInfo(name = "isUploaded")
    private boolean isUploaded;

    /**
     * Has a setter but no getter in this class.
     */
    @ColumnInfo(name = "validRecordLength")
    private long validRecordLength;

    public String getBusinessId() {
        return businessId;
    }

    public long getFinishRecordGroupTime() {
        return finishRecordGroupTime;
    }

    public String getOrderIds() {
        return orderIds;
    }

    public List<RecordResult> getRecordGroup() {
        return recordGroup;
    }

    public long getStartRecordGroupTime() {
        return startRecordGroupTime;
    }

    public String getUserId() {
        return userId;
    }

    public long getValidRecordLength() {
        return validRecordLength;
    }

    public boolean isUploaded() {
        return isUploaded;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public void setFinishRecordGroupTime(long finishRecordGroupTime) {
        this.finishRecordGroupTime = finishRecordGroupTime;
    }

    public void setOrderIds(String orderIds) {
        this.orderIds = orderIds;
    }

    public void setRecordGroup(List<RecordResult> recordGroup) {
        this.recordGroup = recordGroup;
    }

    public void setStartRecordGroupTime(long startRecordGroupTime) {
        this.startRecordGroupTime = startRecordGroupTime;
    }

    public void setUploaded(boolean uploaded) {
        isUploaded = uploaded;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * The recordGroup part prints the list through its own toString, so its output depends on how
     * RecordResult prints itself.
     */
    @Override
    public String toString() {
        return "RecordGroupResult{" +
                "recordGroup=" + recordGroup +
                ", orderIds='" + orderIds + '\'' +
                ", startRecordGroupTime=" + startRecordGroupTime +
                ", finishRecordGroupTime=" + finishRecordGroupTime +
                ", userId='" + userId + '\'' +
                ", businessId='" + businessId + '\'' +
                ", isUploaded=" + isUploaded +
                ", validRecordLength=" + validRecordLength + '}';
    }

    public void setValidRecordLength(long validRecordLength) {
        this.validRecordLength = validRecordLength;
    }
}
