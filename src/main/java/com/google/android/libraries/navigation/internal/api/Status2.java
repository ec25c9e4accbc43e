/*
 * The parcelable result of an operation, made of a status code, an optional message, an optional
 * PendingIntent resolution and optional connection error info. Every constructor chains down to
 * the package-private four-argument one. Success is decided by the code alone, while equality
 * compares all four fields. Parceling is delegated to StatusCreator.
 */
package com.google.android.libraries.navigation.internal.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.libraries.navigation.internal.availability.ConnectionOutcome;
import com.google.android.libraries.navigation.internal.model.ObjectHelpers;
import com.google.android.libraries.navigation.internal.parcel.AbstractParcelable;

import java.util.Arrays;

/** The result of a requested operation. */
public final class Status2 extends AbstractParcelable implements Parcelable, Result2 {
    public static final Status2 CANCELED;
    public static final Parcelable.Creator<Status2> CREATOR;
    public static final Status2 INTERRUPTED;
    public static final Status2 SUCCESS;
    public static final Status2 TIMEOUT;
    @Nullable
    public final ConnectionOutcome errorInfo;
    public final int statusCode;
    @Nullable
    public final PendingIntent resolution;
    @Nullable
    public final String statusMessage;

    static {
        new Status2(-1);
        // SUCCESS has code 0, so isSuccess is true for it; CANCELED (8), INTERRUPTED (15) and
        // TIMEOUT (16) have positive codes, so isSuccess is false for them.
        SUCCESS = new Status2(0);
        new Status2(14);
        CANCELED = new Status2(8);
        INTERRUPTED = new Status2(15);
        TIMEOUT = new Status2(16);
        new Status2(17);
        new Status2(18);
        CREATOR = new StatusCreator();
    }

    public Status2(int i) {
        this(i, null);
    }

    private final String getStatusText() {
        String str = this.statusMessage;
        // A stored message is used first; without one, JsonUtils turns the numeric code into the
        // text that toString shows.
        return str != null ? str : JsonUtils.getStatusCodeString(this.statusCode);
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (!(obj instanceof Status2)) {
            return false;
        }
        Status2 status2 = (Status2) obj;
        // Code, message, resolution and error info are all compared; hashCode hashes the same four
        // values, so equal statuses produce equal hashes.
        return this.statusCode == status2.statusCode && ObjectHelpers.isEqual(this.statusMessage, status2.statusMessage) && ObjectHelpers.isEqual(this.resolution, status2.resolution) && ObjectHelpers.isEqual(this.errorInfo, status2.errorInfo);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.statusCode), this.statusMessage, this.resolution, this.errorInfo});
    }

    @Override
    public final String toString() {
        // The description shows the status text and the resolution but leaves out errorInfo.
        return ObjectHelpers.describe(this).add("statusCode", getStatusText()).add("resolution", this.resolution).toString();
    }

    public Status2(int i, @Nullable String str) {
        this(i, str, (PendingIntent) null);
    }

    /**
     * The status built here gets code 17, and its resolution is taken from outcome.resolution, so
     * hasResolution follows the outcome.
     */
    public Status2(@NonNull ConnectionOutcome outcome, @NonNull String str) {
        this(outcome, str, 17);
    }

    public Status2(int i, @Nullable String str, @Nullable PendingIntent pendingIntent) {
        this(i, str, pendingIntent, null);
    }

    @Deprecated
    private Status2(@NonNull ConnectionOutcome outcome, @NonNull String str, int i) {
        this(17, str, outcome.resolution, outcome);
    }

    /**
     * Every other constructor ends here; any value a caller does not supply stays null.
     */
    Status2(int i, @Nullable String str, @Nullable PendingIntent pendingIntent, @Nullable ConnectionOutcome outcome) {
        this.statusCode = i;
        this.statusMessage = str;
        this.resolution = pendingIntent;
        this.errorInfo = outcome;
    }

    @Override
    public final Status2 getStatus() {
        // A Status2 acts as its own Result2, so it can be returned wherever a result is expected.
        return this;
    }

    public final boolean hasResolution() {
        return this.resolution != null;
    }

    public final boolean isSuccess() {
        // Any code of zero or below counts as success: Status2(-1) passes, while TIMEOUT with code
        // 16 does not.
        return this.statusCode <= 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        StatusCreator.writeStatus(this, parcel, i);
    }
}
