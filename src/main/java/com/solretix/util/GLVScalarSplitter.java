/*
 * Splits a scalar into two parts using the basis, a and b values and bit count held in
 * GLVParameters. Each part comes from rounded, sign-aware products of the scalar with the two
 * basis values. getMultiplier returns the GLV multiplier built once in the constructor from the
 * curve and the lambda value.
 */
package com.solretix.util;

import java.math.BigInteger;

public final class GLVScalarSplitter implements PassPointConverter {
    private ECCurve curve;
    private GLVParameters params;
    private ScalarMultiplier multiplier;

    @Override // com.solretix.util.PassPointConverter
    public final BigInteger[] splitScalar(BigInteger scalar) {
        int i = this.params.bits;
        BigInteger roundDivide = roundDivide(scalar, this.params.basis1, i);
        BigInteger roundDivide2 = roundDivide(scalar, this.params.basis2, i);
        // First part = scalar - (c1*a1 + c2*b1); second part = -(c1*a2 + c2*b2), where c1 and c2
        // are the rounded quotients above.
        return new BigInteger[]{scalar.subtract(roundDivide.multiply(this.params.a1).add(roundDivide2.multiply(this.params.b1))), roundDivide.multiply(this.params.a2).add(roundDivide2.multiply(this.params.b2)).negate()};
    }

    public GLVScalarSplitter(ECCurve curve, GLVParameters params) {
        this.curve = curve;
        this.params = params;
        this.multiplier = new GLVMultiplier(curve.createMultiplier(params.lambdaValue));
    }

    private static BigInteger roundDivide(BigInteger value, BigInteger factor, int bits) {
        boolean negative = factor.signum() < 0;
        BigInteger product = value.multiply(factor.abs());
        // Bit bits-1 is the highest bit dropped by the shift, so a set bit rounds the quotient up.
        // For value 5, factor 3 and bits 2, the product 15 shifts to 3 and is bumped to 4, which
        // is 3.75 rounded. bits must be at least 1, or testBit throws.
        boolean roundUp = product.testBit(bits - 1);
        BigInteger result = product.shiftRight(bits);
        if (roundUp) {
            result = result.add(BigConstants.ONE);
        }
        return negative ? result.negate() : result;
    }

    @Override // com.solretix.util.PassPointConverter
    public final ScalarMultiplier getMultiplier() {
        return this.multiplier;
    }
}
