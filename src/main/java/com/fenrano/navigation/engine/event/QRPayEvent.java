/*
 * Immutable navigation event pairing an update-type code with a BigInteger link id, both fixed at
 * construction.
 */
package com.fenrano.navigation.engine.event;

import java.math.BigInteger;

public class QRPayEvent extends NaviEvent {

    /**
     * 更新类型
     */
    private final int updateType;

    private final BigInteger linkId;

    public QRPayEvent(int updateType, BigInteger linkId) {
        this.updateType = updateType;
        // Kept as given with no null check, so a null id prints as "null" in toString.
        this.linkId = linkId;
    }

    public BigInteger getLinkId() {
        return linkId;
    }

    public int getUpdateType() {
        return updateType;
    }

    @Override
    public String toString() {
        return "QRPayEvent{" +
                "updateType=" + updateType +
                ", linkId=" + linkId +
                '}';
    }
}
