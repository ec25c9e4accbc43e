/*
 * Multiplies a point on a binary-field curve by a positive scalar using a width-4 tau-adic
 * non-adjacent form. The scalar is reduced and recoded into digits. A table of point multiples is
 * fetched from, or stored on, the curve under "bc_wtnaf" through PrecomputeCallback, and a negated
 * copy of it is made. The digits are then evaluated Horner style, with tau in place of doubling.
 */
package com.solretix.util;

import java.math.BigInteger;

public final class WTauNafMultiplier extends AbstractECMultiplier {
    @Override
    protected final ECPoint multiplyPositive(ECPoint point, BigInteger k) {
        if (point instanceof ECPoint.AbstractF2mPoint) {
            ECPoint.AbstractF2mPoint abstractF2mPoint = (ECPoint.AbstractF2mPoint) point;
            ECCurve.F2mCurve f2mCurve = (ECCurve.F2mCurve) abstractF2mPoint.getCurve();
            int fieldSize = f2mCurve.getFieldSize();
            byte byteValue = f2mCurve.getA().toBigInteger().byteValue();
            byte mu = WTauNafUtil.getMu(byteValue);
            TauElement rho = WTauNafUtil.reduce(k, fieldSize, byteValue, f2mCurve.getReductionParams(), mu);
            TauElement[] alphas = byteValue == 0 ? WTauNafUtil.alphaZero : WTauNafUtil.alphaOne;
            // The value 16 is 2 to the width 4 used for the recoding.
            byte[] digits = WTauNafUtil.toWTauNaf(mu, rho, BigInteger.valueOf(16), WTauNafUtil.getTw(mu), alphas);
            ECCurve curve = abstractF2mPoint.getCurve();
            ECCurve.F2mCurve f2mCurve2 = (ECCurve.F2mCurve) curve;
            ECPoint.AbstractF2mPoint[] table = ((WTauNafPreCompInfo) curve.precompute(abstractF2mPoint, "bc_wtnaf", new PrecomputeCallback(abstractF2mPoint, f2mCurve2.getA().toBigInteger().byteValue()))).preComp;
            ECPoint.AbstractF2mPoint[] negTable = new ECPoint.AbstractF2mPoint[table.length];
            for (int i = 0; i < table.length; i++) {
                negTable[i] = (ECPoint.AbstractF2mPoint) table[i].negate();
            }
            ECPoint.AbstractF2mPoint result = (ECPoint.AbstractF2mPoint) abstractF2mPoint.getCurve().getInfinity();
            // Walk the digits from the most significant end, applying tau once per skipped position.
            int length = digits.length - 1;
            int zeroCount = 0;
            while (length >= 0) {
                zeroCount++;
                byte b = digits[length];
                if (b != 0) {
                    // Take digits {1, 0, 3}, with index 0 least significant: the top 3 gives
                    // tau(infinity) plus the entry for 3, and the final 1 applies tau twice and
                    // adds the entry for 1. An odd digit b selects index b >>> 1, so 3 and -3 both
                    // use index 1.
                    result = (ECPoint.AbstractF2mPoint) result.tauPow(zeroCount).add(b > 0 ? table[b >>> 1] : negTable[(-b) >>> 1]);
                    zeroCount = 0;
                }
                length--;
            }
            // Zeros below the lowest nonzero digit still need their tau powers applied.
            return zeroCount > 0 ? result.tauPow(zeroCount) : result;
        }
        throw new IllegalArgumentException("Only ECPoint.AbstractF2m can be used in WTauNafMultiplier");
    }
}
