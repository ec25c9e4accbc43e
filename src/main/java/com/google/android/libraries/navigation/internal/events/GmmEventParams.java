/*
 * Immutable value that holds a user event's base parameters: account, sequence number, client
 * event id, an optional logical parent id, an optional foreground segment id and the elapsed time
 * since boot. The constructor rejects null for the account, the client event id and the elapsed
 * time, but allows null for the two optional ids. equals and hashCode read the other object
 * through the EventParams getters, so this object equals any EventParams that carries the same six
 * values.
 */
package com.google.android.libraries.navigation.internal.events;

import com.google.android.libraries.navigation.internal.hf.GmmAccount;
import com.google.android.libraries.navigation.internal.route.TimeStamp;

final class GmmEventParams extends EventParams {
    private final int sequenceId;
    private final String clientEventId;
    private final String logicalParentId;
    private final TimeStamp elapsedTimeSinceBoot;
    private final Integer foregroundSegmentId;
    private final GmmAccount gmmAccount;

    /**
     * The null checks run in field order, so the first null among account, client id and elapsed
     * time decides which message the NullPointerException carries, and no object is built.
     */
    GmmEventParams(GmmAccount gmmAccount, int sequenceId, String clientEventId,
            String logicalParentId, Integer foregroundSegmentId, TimeStamp elapsedTimeSinceBoot) {
        if (gmmAccount == null) {
            throw new NullPointerException("Null gmmAccount");
        }
        this.gmmAccount = gmmAccount;
        this.sequenceId = sequenceId;
        if (clientEventId == null) {
            throw new NullPointerException("Null clientEventId");
        }
        this.clientEventId = clientEventId;
        this.logicalParentId = logicalParentId;
        this.foregroundSegmentId = foregroundSegmentId;
        if (elapsedTimeSinceBoot == null) {
            throw new NullPointerException("Null elapsedTimeSinceBoot");
        }
        this.elapsedTimeSinceBoot = elapsedTimeSinceBoot;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Compares through the abstract getters rather than the fields, so it can match any
        // EventParams subclass; the nullable ids match only when both are null or both are equal.
        if (obj instanceof EventParams) {
            EventParams eventParams = (EventParams) obj;
            return this.gmmAccount.equals(eventParams.getGmmAccount()) &&
                    this.sequenceId == eventParams.getSequenceId() &&
                    this.clientEventId.equals(eventParams.getClientEventId()) &&
                    (this.logicalParentId == null
                            ? eventParams.getLogicalParentId() == null
                            : this.logicalParentId.equals(eventParams.getLogicalParentId())) &&
                    (this.foregroundSegmentId == null
                            ? eventParams.getForegroundSegmentId() == null
                            : this.foregroundSegmentId.equals(eventParams.getForegroundSegmentId())) &&
                    this.elapsedTimeSinceBoot.equals(eventParams.getElapsedTimeSinceBoot());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in as h = (h * 1000003) ^ field, starting from account.hashCode() ^
        // 1000003; a null id adds 0, which keeps the hash consistent with equals, where two null
        // ids are equal.
        return ((((((((((this.gmmAccount.hashCode() ^ 1000003) * 1000003) ^ this.sequenceId) * 1000003) ^
                this.clientEventId.hashCode()) * 1000003) ^
                (this.logicalParentId == null ? 0 : this.logicalParentId.hashCode())) * 1000003) ^
                (this.foregroundSegmentId != null ? this.foregroundSegmentId.hashCode() : 0)) * 1000003) ^
                this.elapsedTimeSinceBoot.hashCode();
    }

    @Override
    final int getSequenceId() {
        return this.sequenceId;
    }

    @Override
    final GmmAccount getGmmAccount() {
        return this.gmmAccount;
    }

    @Override
    final TimeStamp getElapsedTimeSinceBoot() {
        return this.elapsedTimeSinceBoot;
    }

    @Override
    final Integer getForegroundSegmentId() {
        return this.foregroundSegmentId;
    }

    @Override
    final String getClientEventId() {
        return this.clientEventId;
    }

    @Override
    final String getLogicalParentId() {
        return this.logicalParentId;
    }

    @Override
    public final String toString() {
        String account = String.valueOf(this.gmmAccount);
        int sequence = this.sequenceId;
        String clientId = this.clientEventId;
        String parentId = this.logicalParentId;
        Integer segmentId = this.foregroundSegmentId;
        String elapsed = String.valueOf(this.elapsedTimeSinceBoot);
        // Sized in advance from the lengths of the field strings plus a fixed allowance for the
        // labels; a null id is measured as "null", which is also what append writes for it.
        StringBuilder sb = new StringBuilder(account.length() + 162 + clientId.length() + String.valueOf(parentId).length() + String.valueOf(segmentId).length() + elapsed.length());
        sb.append("Ue3EventBaseParams{gmmAccount=");
        sb.append(account);
        sb.append(", sequenceId=");
        sb.append(sequence);
        sb.append(", clientEventId=");
        sb.append(clientId);
        sb.append(", logicalParentId=");
        sb.append(parentId);
        sb.append(", foregroundSegmentId=");
        sb.append(segmentId);
        sb.append(", elapsedTimeSinceBoot=");
        sb.append(elapsed);
        sb.append("}");
        return sb.toString();
    }
}
