/*
 * Holds two byte strings and encodes them as a three-element sequence: integer 0, then each byte
 * string as an octet string.
 */
package com.solretix.util;

public final class VersionedPairSequence extends AsnEncodable {
    private final byte[] firstBytes;
    private final byte[] secondBytes;

    /**
     * Both arrays are copied, so later changes to the caller's arrays do not alter the encoding; a
     * null argument throws NullPointerException.
     */
    public VersionedPairSequence(byte[] bArr, byte[] bArr2) {
        byte[] bArr3 = new byte[bArr.length];
        System.arraycopy(bArr, 0, bArr3, 0, bArr.length);
        this.firstBytes = bArr3;
        byte[] bArr4 = new byte[bArr2.length];
        System.arraycopy(bArr2, 0, bArr4, 0, bArr2.length);
        this.secondBytes = bArr4;
    }

    @Override
    public final AsnPrimitive toPrimitive() {
        EncodableVector encodableVector = new EncodableVector();
        encodableVector.elements.addElement(new AsnInteger(0L));
        encodableVector.elements.addElement(new DerOctetString(this.firstBytes));
        encodableVector.elements.addElement(new DerOctetString(this.secondBytes));
        return new getProcessorTransactionId(encodableVector);
    }
}
