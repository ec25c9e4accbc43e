/*
 * Fills the byte and boolean arrays returned by an X509Certificate's getters, clearing the encoded
 * certificate, its to-be-signed part, the signature, the signature algorithm parameters, the key
 * usage flags and both unique IDs. Each array is overwritten only when its getter returns
 * non-null. A CertificateEncodingException from the first two getters is caught, so the remaining
 * fields are still processed. The static counters are advanced with arithmetic between the steps,
 * and their parity decides whether the signature and TBS arrays are filled with 0 or with 1.
 */
package com.adyen.threeds2.internal.util;

import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;
import java.util.Arrays;

import org.jetbrains.annotations.Nullable;

public final class X509CertificateExtensionsKt {

    /**
     * Paired with branchSeed as shared counters; every update reduces them modulo 128.
     */
    private static int branchState = 0;

    private static int branchSeed = 1;

    // Overwrites the encoded parts of the certificate that are handed out as arrays.
    public static final void destroy(@Nullable X509Certificate certificate) {
        // The bitwise steps add 0x35 to state: common plus differing bits plus the doubled carry,
        // so a state of 0 gives a sum of 53.
        int state = branchState;
        int common = state & 0x35;
        int differing = ~common & (state | 0x35);
        int carry = -(-(common << 1));
        int sum = (differing & carry) + (carry | differing);
        branchSeed = sum % 128;
        int parity = sum % 2;
        if (certificate == null) {
            // This works out to state + 5; with state 0 it is 5, which is odd, so a null
            // certificate returns before any getter is called.
            int next = (state & 5) - ~(state | 5) - 1;
            branchSeed = next % 128;
            if (next % 2 != 0) {
                return;
            }
            throw null;
        }
        // Wrapped in try because getEncoded can throw CertificateEncodingException, which is
        // ignored so the following getters still run.
        try {
            byte[] encoded = certificate.getEncoded();
            if (encoded != null) {
                int seed = branchSeed;
                int differingBits = seed & ~0x6f | ~seed & 0x6f;
                int carryBits = (seed & 0x6f) << 1;
                // Twice the OR minus the XOR equals the sum, so next is branchSeed + 0x6f.
                int next = ((differingBits | carryBits) << 1) - (carryBits ^ differingBits);
                branchState = next % 128;
                int nextParity = next % 2;
                Arrays.fill(encoded, (byte) 0);
                int current = branchState;
                int total = (current & 0x44) + (current | 0x44);
                int after = ~total + ((total & ~0) << 1);
                branchSeed = after % 128;
                int afterParity = after % 2;
            } else {
                int current = branchState;
                int sharedBits = current & 0x27;
                int next = sharedBits - ~-(-(current ^ 0x27 | sharedBits)) - 1;
                branchSeed = next % 128;
                int nextParity = next % 2;
            }
        } catch (CertificateEncodingException ignored) {
        }
        // getTBSCertificate declares the same checked exception and is handled the same way.
        try {
            byte[] tbsCertificate = certificate.getTBSCertificate();
            if (tbsCertificate == null) {
                int next = branchSeed + 55 - 1;
                int after = ~next + ((next & ~0) << 1);
                branchState = after % 128;
                int afterParity = after % 2;
            } else {
                int current = branchState;
                int sharedBits = current & 0x61;
                int doubled = (current ^ 0x61 | sharedBits) << 1;
                int negated = -((current | 0x61) & ~sharedBits);
                int next = (doubled & negated) + (negated | doubled);
                branchSeed = next % 128;
                // The fill value depends on the counter's parity: an odd next gives zeros and an
                // even one gives ones.
                if (next % 2 != 0) {
                    Arrays.fill(tbsCertificate, (byte) 0);
                } else {
                    Arrays.fill(tbsCertificate, (byte) 1);
                }
                int seed = branchSeed;
                int seedShared = seed & 0x7b;
                int seedUnion = -(-(seed ^ 0x7b | seedShared));
                int after = (seedShared ^ seedUnion) + ((seedUnion & seedShared) << 1);
                branchState = after % 128;
                int afterParity = after % 2;
            }
        } catch (CertificateEncodingException ignored) {
        }
        // getSignature declares no checked exception, so it runs outside a try block.
        byte[] signature = certificate.getSignature();
        if (signature == null) {
            int seed = branchSeed;
            int total = (seed & 0x7e) + (seed | 0x7e);
            int after = ~total + ((total & ~0) << 1);
            branchState = after % 128;
            int afterParity = after % 2;
        } else {
            // next is branchSeed + 31; an even result fills with zeros and an odd one fills with
            // ones.
            int next = branchSeed + 32 - 0 - 1;
            branchState = next % 128;
            if (next % 2 == 0) {
                Arrays.fill(signature, (byte) 0);
            } else {
                Arrays.fill(signature, (byte) 1);
            }
        }
        // getSigAlgParams returns null when the algorithm has no parameters, and then nothing is
        // filled.
        byte[] sigAlgParams = certificate.getSigAlgParams();
        if (sigAlgParams != null) {
            int seed = branchSeed;
            int next = ((seed | 0x21) << 1) - ~-(~seed & 0x21 | seed & ~0x21) - 1;
            branchState = next % 128;
            int nextParity = next % 2;
            Arrays.fill(sigAlgParams, (byte) 0);
            int seedAfter = branchSeed;
            int sharedBits = seedAfter & 0x6b;
            int unionBits = -(-(seedAfter ^ 0x6b | sharedBits));
            int after = ((sharedBits | unionBits) << 1) - (unionBits ^ sharedBits);
            branchState = after % 128;
            int afterParity = after % 2;
        } else {
            int seed = branchSeed;
            int total = ((seed | 0x48) << 1) - (seed ^ 0x48);
            int after = ((total | 0xffffffff) << 1) - ~total;
            branchState = after % 128;
            int afterParity = after % 2;
        }
        // getKeyUsage returns null when the certificate has no key usage extension, which skips
        // the fill.
        boolean[] keyUsage = certificate.getKeyUsage();
        if (keyUsage != null) {
            int seed = branchSeed;
            int next = (seed & 0xa) + (seed | 0xa) - 1;
            branchState = next % 128;
            int nextParity = next % 2;
            Arrays.fill(keyUsage, false);
            int after = branchState + 12 - 1;
            branchSeed = after % 128;
            int afterParity = after % 2;
        } else {
            int current = branchState;
            int sharedBits = current & 0x13;
            int unionBits = current ^ 0x13 | sharedBits;
            int next = (sharedBits & unionBits) + (unionBits | sharedBits);
            branchSeed = next % 128;
            int nextParity = next % 2;
        }
        // The unique IDs are optional fields, so both of these null checks are needed before
        // Arrays.fill.
        boolean[] issuerUniqueID = certificate.getIssuerUniqueID();
        if (issuerUniqueID == null) {
            int next = branchSeed + 36;
            int after = (next & ~0) + (next | 0xffffffff);
            branchState = after % 128;
            int afterParity = after % 2;
        } else {
            int current = branchState;
            int next = (current & 0x79) + (current | 0x79);
            branchSeed = next % 128;
            int nextParity = next % 2;
            Arrays.fill(issuerUniqueID, false);
            int after = branchState + 73 - 1 - 1;
            branchSeed = after % 128;
            int afterParity = after % 2;
        }
        boolean[] subjectUniqueID = certificate.getSubjectUniqueID();
        // With no subject unique ID, the method returns right after updating the counter.
        if (subjectUniqueID == null) {
            int seed = branchSeed;
            int sharedBits = seed & 0x39;
            int next = sharedBits - ~(seed ^ 0x39 | sharedBits) - 1;
            branchState = next % 128;
            int nextParity = next % 2;
            return;
        }
        int seed = branchSeed;
        int doubled = (seed | 0x6b) << 1;
        int negated = -(seed ^ 0x6b);
        // Adds 0x6b to branchSeed the same way as the earlier bitwise sums: the doubled OR plus
        // the negated XOR.
        int next = (doubled & negated) + (negated | doubled);
        branchState = next % 128;
        int nextParity = next % 2;
        Arrays.fill(subjectUniqueID, false);
        int current = branchState;
        int sharedBits = current & 0x25;
        int after = sharedBits + (current ^ 0x25 | sharedBits);
        branchSeed = after % 128;
        if (after % 2 != 0) {
            return;
        }
        throw null;
    }
}
