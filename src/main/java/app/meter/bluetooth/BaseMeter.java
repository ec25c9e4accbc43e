/*
 * Holds one meter connection's latest record and a stack of mapped state codes, and answers trip
 * questions from them. updateInfo is the entry point: it updates startTime by comparing the old
 * and new record, replaces currentOrder while keeping an earlier timeChuKu, then pushes the mapped
 * state. The is* queries read only the bottom and top of that stack. Subclasses provide meter,
 * context, address and mapper; updateInfo needs mapper set, and reset clears all of these, so they
 * must be set again before the instance is reused.
 */
package app.meter.bluetooth;

import android.content.Context;
import android.text.TextUtils;

import com.didichuxing.meter.bluetooth.MeterDevice;

import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

import meter.model.Frame;
import meter.model.MeterRecord;
import monitor.MeterMonitor;

public abstract class BaseMeter<T extends MeterDevice> {
    protected long startTime;
    protected MeterRecord currentOrder;
    protected String address;
    /**
     * Mapped state codes since the last idle (1000) record. An idle record clears the stack before
     * pushing, so when present it is the bottom entry; repeated equal states are pushed only once.
     */
    protected Stack<Integer> stateStack;
    protected T meter;
    protected Context context;
    protected MeterStatusMapper mapper;
    /**
     * True only after a record that moved the meter from paying (1004 on top) to idle; any
     * non-idle record clears it.
     */
    private boolean flagged;

    protected BaseMeter() {
        this.stateStack = new Stack();
    }

    /**
     * Zeroes startTime on an idle new state, and stamps the monitor clock when leaving idle for
     * 1001 or 1003. Other transitions or a null record change nothing: old 1000 to new 1003 stamps
     * now, old 1001 to new 1003 keeps the earlier value.
     */
    private void updateStartTime(MeterRecord oldModel, MeterRecord newModel) {
        if (oldModel != null && newModel != null) {
            int oldState = this.mapper.mapCode(oldModel.status);
            int newState = this.mapper.mapCode(newModel.status);
            if (newState == 1000) {
                this.startTime = 0L;
            } else {
                if (oldState != 1000) {
                    return;
                }

                if (newState == 1001 || newState == 1003) {
                    this.startTime = MeterMonitor.currentTime();
                }
            }

        }
    }

    public abstract boolean isOnline();

    public abstract boolean isBluetoothReady();

    public void reset(String reason) {
        this.meter.release(reason);
        this.meter = null;
        this.context = null;
        this.address = "";
        this.currentOrder = null;
        this.mapper = null;
        this.stateStack.clear();
    }

    public abstract void writePayInfo(Frame payInfo);

    public void sendCommand(String message) {
        if (this.meter != null) {
            this.meter.send(message);
        }

    }

    public int getLastState() {
        // -1000 means no state yet, the same code DeviceInfo2 reports when not connected.
        return this.stateStack.isEmpty() ? -1000 : (Integer)this.stateStack.lastElement();
    }

    public String getHighwayFee() {
        // A null or empty fee gives ""; otherwise surrounding spaces are trimmed.
        if (TextUtils.isEmpty(this.currentOrder.highwayFee)) {
            return "";
        } else {
            return this.currentOrder.highwayFee.trim();
        }
    }

    public String getJobCount() {
        return this.currentOrder != null && !TextUtils.isEmpty(this.currentOrder.jobCount) ? this.currentOrder.jobCount : "";
    }

    public String getTotalFee() {
        return this.currentOrder != null && !TextUtils.isEmpty(this.currentOrder.totalFee) ? this.currentOrder.totalFee.trim() : "";
    }

    /**
     * Returns an empty map when no record has arrived. Fees are trimmed, while timeChuKu and the
     * revert times are coerced to ""; the other fields are copied as they are and may be null.
     */
    public Map<String, String> buildInfoMap() {
        Map<String, String> m = new HashMap();
        if (this.currentOrder != null) {
            m.put("car_id", this.currentOrder.carId);
            m.put("total_fee", this.getTotalFee());
            m.put("highway_fee", this.getHighwayFee());
            m.put("job_count", this.currentOrder.jobCount);
            m.put("yun_fei", this.currentOrder.fare);
            m.put("person_count", this.currentOrder.personCount);
            m.put("total_distance", this.currentOrder.totalDistance);
            m.put("job_distance", this.currentOrder.jobDistance);
            m.put("time", this.currentOrder.time);
            m.put("time_shi_che", this.currentOrder.timeShiChe);
            m.put("time_chu_ku", TextUtils.isEmpty(this.currentOrder.timeChuKu) ? "" : this.currentOrder.timeChuKu);
            m.put("speed", this.currentOrder.speed);
            // A knock-off time of "9999" is reported as empty, the same as a missing one.
            if (!TextUtils.isEmpty(this.currentOrder.knockOffTime) && !"9999".equals(this.currentOrder.knockOffTime)) {
                m.put("knock_off_time", this.currentOrder.knockOffTime);
            } else {
                m.put("knock_off_time", "");
            }

            m.put("revert_start_time", TextUtils.isEmpty(this.currentOrder.revertStartTime) ? "" : this.currentOrder.revertStartTime);
            m.put("revert_end_time", TextUtils.isEmpty(this.currentOrder.revertEndTime) ? "" : this.currentOrder.revertEndTime);
        }

        return m;
    }

    /**
     * Needs two or more states with idle at the bottom and 1003 on top: [1000, 1001, 1003] is
     * completed, [1003] alone is not.
     */
    public boolean isCompleted() {
        if (this.stateStack.size() < 2) {
            return false;
        } else {
            int lastState = (Integer)this.stateStack.lastElement();
            int firstState = (Integer)this.stateStack.firstElement();
            return firstState == 1000 && lastState == 1003;
        }
    }

    /**
     * Same rule as isCompleted but with 1001 on top, for example [1000, 1001].
     */
    public boolean isArrived() {
        if (this.stateStack.size() < 2) {
            return false;
        } else {
            int lastState = (Integer)this.stateStack.lastElement();
            int firstState = (Integer)this.stateStack.firstElement();
            return firstState == 1000 && lastState == 1001;
        }
    }

    public boolean isIdle() {
        // Only a stack holding a single idle entry counts, which is the state right after an idle
        // record clears and refills it.
        return this.stateStack.size() == 1 && (Integer)this.stateStack.lastElement() == 1000;
    }

    public boolean isPaying() {
        return !this.stateStack.isEmpty() && (Integer)this.stateStack.lastElement() == 1004;
    }

    public abstract void requestStatus();

    /**
     * Connects only when an address is set and a device exists; force is passed through to the
     * device.
     */
    public void refresh(boolean force) {
        if (!TextUtils.isEmpty(this.address)) {
            if (this.meter != null) {
                this.meter.connect(force);
            }

        }
    }

    public void updateInfo(MeterRecord newModel) {
        // Must run before currentOrder is replaced, because it compares the previous record
        // against the new one.
        this.updateStartTime(this.currentOrder, newModel);
        String prevTimeChuKu = "";
        if (this.currentOrder != null) {
            prevTimeChuKu = this.currentOrder.timeChuKu;
        }

        this.currentOrder = newModel;
        // Keeps a timeChuKu seen earlier when the new record leaves it empty, so the value
        // survives later records that omit it.
        if (TextUtils.isEmpty(this.currentOrder.timeChuKu) && !TextUtils.isEmpty(prevTimeChuKu)) {
            this.currentOrder.timeChuKu = prevTimeChuKu;
        }

        int state = this.mapper.mapCode(newModel.status);
        if (state == 1000) {
            // isPaying is read before the clear, so it captures the previous top: [1000, 1003,
            // 1004] followed by an idle record gives flagged true and stack [1000].
            this.flagged = this.isPaying();
            this.stateStack.clear();
            this.stateStack.push(state);
        } else {
            this.flagged = false;
            // Pushes only when the state differs from the top, so repeated 1003 records leave
            // [1000, 1003] unchanged.
            if (this.stateStack.isEmpty() || state != (Integer)this.stateStack.lastElement()) {
                this.stateStack.push(state);
            }
        }

    }

    public String getAddress() {
        return this.address;
    }

    public int getPayType() {
        if (this.currentOrder != null) {
            // A missing record and a payType of 0 both yield 0.
            return this.currentOrder.payType != 0 ? this.currentOrder.payType : 0;
        } else {
            return 0;
        }
    }


    public final MeterDevice getMeter() {
        return this.meter;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public boolean isConnected() {
        return this.meter != null && this.meter.isConnected();
    }

    /**
     * False when no record has arrived yet.
     */
    public boolean isSettled() {
        return this.currentOrder != null && this.currentOrder.settled;
    }

    public boolean isFlagged() {
        return this.flagged;
    }
}
