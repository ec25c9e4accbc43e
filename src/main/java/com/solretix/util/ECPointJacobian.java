/*
 * Adds and doubles elliptic-curve points in Jacobian coordinates, holding x, y and a single z as
 * six-limb field elements. add first puts both points on a common z scale and compares them. It
 * then hands off to twice, returns infinity or builds the sum, while twice works from the point's
 * own coordinates. Both methods pass values through scratch arrays whose reuse order matters, and
 * every new point carries over the compression flag.
 */
package com.solretix.util;

public final class ECPointJacobian extends ECPoint.Base {
    @Override // com.solretix.util.ECPoint
    public final ECPoint add(ECPoint other) {
        // Infinity is the identity, so if either operand is at infinity the other is returned
        // unchanged.
        if (isInfinity()) {
            return other;
        }
        if (other.isInfinity()) {
            return this;
        }
        // Only the very same object is routed to twice here; an equal but distinct point is caught
        // later, when h and r both come out zero.
        if (this == other) {
            return twice();
        }
        ECCurve curve = getCurve();
        FpFieldElement x1 = (FpFieldElement) this.x;
        FpFieldElement y1 = (FpFieldElement) this.y;
        FpFieldElement x2 = (FpFieldElement) other.getRawX();
        FpFieldElement y2 = (FpFieldElement) other.getRawY();
        FpFieldElement z1 = (FpFieldElement) this.zs[0];
        FpFieldElement z2 = (FpFieldElement) other.getZCoord(0);
        // wide is double width so it can hold an unreduced product; the three six-int buffers are
        // scratch space that is reused below for several different values.
        int[] wide = new int[12];
        int[] temp1 = new int[6];
        int[] temp2 = new int[6];
        int[] temp3 = new int[6];
        boolean z1IsOne = z1.isOne();
        int[] u2;
        int[] s2;
        // When z1 is one, x2 and y2 are already on this point's scale; otherwise u2 = x2*z1^2 is
        // built in temp1 and s2 = y2*z1^3 in temp2.
        if (z1IsOne) {
            u2 = x2.limbs;
            s2 = y2.limbs;
        } else {
            FpArith.square(z1.limbs, temp2);
            FpArith.multiply(temp2, x2.limbs, temp1);
            FpArith.multiply(temp2, z1.limbs, temp2);
            FpArith.multiply(temp2, y2.limbs, temp2);
            u2 = temp1;
            s2 = temp2;
        }
        boolean z2IsOne = z2.isOne();
        int[] u1;
        int[] s1;
        // Symmetrically, u1 = x1*z2^2 is built in wide and s1 = y1*z2^3 in temp3 unless z2 is one.
        if (z2IsOne) {
            u1 = x1.limbs;
            s1 = y1.limbs;
        } else {
            FpArith.square(z2.limbs, temp3);
            FpArith.multiply(temp3, x1.limbs, wide);
            FpArith.multiply(temp3, z2.limbs, temp3);
            FpArith.multiply(temp3, y1.limbs, temp3);
            u1 = wide;
            s1 = temp3;
        }
        int[] h = new int[6];
        FpArith.subtract(u1, u2, h);
        // temp1 receives r = s1 - s2 only after the line above has consumed u2, which lives in
        // temp1 whenever z1 is not one.
        FpArith.subtract(s1, s2, temp1);
        int i = 0;
        boolean hIsZero = true;
        int j = 0;
        while (true) {
            if (j >= 6) {
                break;
            } else if (h[j] != 0) {
                hIsZero = false;
                break;
            } else {
                j++;
            }
        }
        // A zero h means equal x on a common scale. If r is also zero the points coincide and are
        // doubled; otherwise they are negatives of each other and sum to infinity.
        if (hIsZero) {
            boolean rIsZero = true;
            while (true) {
                if (i >= 6) {
                    break;
                } else if (temp1[i] != 0) {
                    rIsZero = false;
                    break;
                } else {
                    i++;
                }
            }
            return rIsZero ? twice() : curve.getInfinity();
        }
        FpArith.square(h, temp2);
        int[] g = new int[6];
        FpArith.multiply(temp2, h, g);
        FpArith.multiply(temp2, u1, temp2);
        FpArith.twice(g, g);
        // wide, which may hold u1, is overwritten only after u1 was used two lines above. Likewise
        // s1, which may be in temp3, is read here before temp3 becomes the storage for x3.
        NatHelper.multiply(s1, g, wide);
        FpArith.half(NatHelper.multiplyAndAdd(temp2, temp2, g), g);
        FpFieldElement x3 = new FpFieldElement(temp3);
        FpArith.square(temp1, x3.limbs);
        FpArith.subtract(x3.limbs, g, x3.limbs);
        FpFieldElement y3 = new FpFieldElement(g);
        FpArith.subtract(temp2, x3.limbs, y3.limbs);
        FpArith.multiplyAlt(y3.limbs, temp1, wide);
        FpArith.negate(wide, y3.limbs);
        // z3 = h*z1*z2, skipping each multiplication whose factor is one.
        FpFieldElement z3 = new FpFieldElement(h);
        if (!z1IsOne) {
            FpArith.multiply(z3.limbs, z1.limbs, z3.limbs);
        }
        if (!z2IsOne) {
            FpArith.multiply(z3.limbs, z2.limbs, z3.limbs);
        }
        ECFieldElement[] zCoords = {z3};
        return new ECPointJacobian(curve, x3, y3, zCoords, this.withCompression);
    }

    @Override // com.solretix.util.ECPoint
    public final ECPoint twice() {
        if (isInfinity()) {
            return this;
        }
        ECCurve curve = getCurve();
        FpFieldElement y1 = (FpFieldElement) this.y;
        // A point with y equal to zero doubles to infinity.
        if (y1.isZero()) {
            return curve.getInfinity();
        }
        FpFieldElement x1 = (FpFieldElement) this.x;
        FpFieldElement z1 = (FpFieldElement) this.zs[0];
        int[] s = new int[6];
        FpArith.square(y1.limbs, s);
        int[] t = new int[6];
        FpArith.square(s, t);
        int[] m = new int[6];
        FpArith.square(x1.limbs, m);
        FpArith.half(NatHelper.multiplyAndAdd(m, m, m), m);
        FpArith.multiply(s, x1.limbs, s);
        FpArith.half(NatOps.shiftUp(6, s, 0), s);
        int[] shiftedT = new int[6];
        FpArith.half(NatOps.shiftUpTo(6, t, 0, shiftedT), shiftedT);
        FpFieldElement x3 = new FpFieldElement(t);
        FpArith.square(m, x3.limbs);
        FpArith.subtract(x3.limbs, s, x3.limbs);
        FpArith.subtract(x3.limbs, s, x3.limbs);
        FpFieldElement y3 = new FpFieldElement(s);
        FpArith.subtract(s, x3.limbs, y3.limbs);
        FpArith.multiply(y3.limbs, m, y3.limbs);
        FpArith.subtract(y3.limbs, shiftedT, y3.limbs);
        FpFieldElement z3 = new FpFieldElement(m);
        FpArith.timesFour(y1.limbs, z3.limbs);
        // z3 is derived from y1 and then scaled by z1 unless z1 is one.
        if (!z1.isOne()) {
            FpArith.multiply(z3.limbs, z1.limbs, z3.limbs);
        }
        return new ECPointJacobian(curve, x3, y3, new ECFieldElement[]{z3}, this.withCompression);
    }

    public ECPointJacobian(ECCurve curve, ECFieldElement x, ECFieldElement y) {
        this(curve, x, y, false);
    }

    public ECPointJacobian(ECCurve curve, ECFieldElement x, ECFieldElement y, boolean withCompression) {
        super(curve, x, y);
        // Both coordinates may be null; only a mix of one null and one non-null coordinate is
        // rejected.
        if ((x == null) != (y == null)) {
            throw new IllegalArgumentException("Exactly one of the field elements is null");
        }
        this.withCompression = withCompression;
    }

    ECPointJacobian(ECCurve curve, ECFieldElement x, ECFieldElement y, ECFieldElement[] zs, boolean withCompression) {
        super(curve, x, y, zs);
        this.withCompression = withCompression;
    }

    @Override // com.solretix.util.ECPoint
    public final ECPoint negate() {
        // Only y is negated; the new point reuses this point's x and its z array without copying
        // them.
        return isInfinity() ? this : new ECPointJacobian(this.curve, this.x, this.y.negate(), this.zs, this.withCompression);
    }

    @Override // com.solretix.util.ECPoint.Base, com.solretix.util.ECPoint
    public final ECPoint doubleSelf() {
        return (isInfinity() || this.y.isZero()) ? this : twice().add(this);
    }

    @Override // com.solretix.util.ECPoint
    public final ECPoint subtract(ECPoint other) {
        return this == other ? (isInfinity() || this.y.isZero()) ? this : twice().add(this) : isInfinity() ? other : other.isInfinity() ? twice() : this.y.isZero() ? other : twice().add(other);
    }

    @Override // com.solretix.util.ECPoint
    public final ECPoint normalize() {
        return new ECPointJacobian(null, getAffineX(), getAffineY());
    }
}
