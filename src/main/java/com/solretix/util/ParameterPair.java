/*
 * Pairs a primary and a secondary parameter object. A static lookup resolves a curve by its
 * registered name or, failing that, by an OID string, and returns it as a NamedCurve.
 */
package com.solretix.util;

import com.solretix.dependencies.internal.bouncycastle.asn1.ASN1ObjectIdentifier;

import java.math.BigInteger;

public final class ParameterPair {
    public PrimaryParameters primary;
    public SecondaryParameters secondary;

    public static NamedCurve findNamedCurve(String name) {
        CurveRecord curveRecord;
        CurveRecord byName = NamedCurves.getByName(name);
        if (byName == null) {
            try {
                // A string that is not a valid OID makes the identifier constructor throw, which
                // is reported as no match.
                curveRecord = NamedCurves.getByOid(new ASN1ObjectIdentifier(name));
            } catch (IllegalArgumentException e) {
                return null;
            }
        } else {
            curveRecord = byName;
        }
        if (curveRecord == null) {
            return null;
        }
        ECCurve curve = curveRecord.curve;
        ECPoint generator = curveRecord.generator;
        BigInteger order = curveRecord.order;
        BigInteger cofactor = curveRecord.cofactor;
        byte[] seed = curveRecord.seed;
        byte[] seedCopy = null;
        // The seed is copied so the returned NamedCurve does not share its array with the registry
        // record; a null seed stays null.
        if (seed != null) {
            seedCopy = new byte[seed.length];
            System.arraycopy(seed, 0, seedCopy, 0, seed.length);
        }
        return new NamedCurve(name, curve, generator, order, cofactor, seedCopy);
    }

    public ParameterPair() {
    }

    public ParameterPair(PrimaryParameters primary, SecondaryParameters secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
