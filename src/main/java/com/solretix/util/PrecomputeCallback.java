/*
 * Supplies the precomputed point table for curve.precompute. A WTauNafPreCompInfo that is already
 * stored is returned unchanged, and anything else, null included, is replaced by a table built
 * from the stored point and mu.
 */
package com.solretix.util;

final class PrecomputeCallback implements PointProvider {
    private ECPoint.AbstractF2mPoint point;
    private byte mu;

    PrecomputeCallback(ECPoint.AbstractF2mPoint abstractF2mPoint, byte mu) {
        this.point = abstractF2mPoint;
        this.mu = mu;
    }

    @Override
    public final PreCompInfo apply(PreCompInfo existing) {
        if (existing instanceof WTauNafPreCompInfo) {
            return existing;
        }
        WTauNafPreCompInfo preCompInfo = new WTauNafPreCompInfo();
        preCompInfo.preComp = WTauNafUtil.precomputeTable(this.point, this.mu);
        return preCompInfo;
    }
}
