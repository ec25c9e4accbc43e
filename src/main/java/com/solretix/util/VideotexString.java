/*
 * Holds the raw bytes of an ASN.1 VideotexString and writes them in DER as a primitive with
 * universal tag 21, followed by the length and the content bytes. Equality and hashing look only
 * at the content bytes, and the display form is their hex encoding.
 */
package com.solretix.util;

import java.io.IOException;

public final class VideotexString extends ASN1Primitive implements DEREncodable {
    private final byte[] data;

    @Override // com.solretix.util.ASN1Primitive
    final void encode(DEROutputStream out) throws IOException {
        byte[] bytes = this.data;
        out.writeTag(21);
        out.writeLength(bytes.length);
        out.len.write(bytes);
    }

    public VideotexString(byte[] bytes) {
        byte[] copy;
        // The input is copied, so later changes to the caller's array do not alter the stored
        // value; null is kept as null.
        if (bytes == null) {
            copy = null;
        } else {
            copy = new byte[bytes.length];
            System.arraycopy(bytes, 0, copy, 0, bytes.length);
        }
        this.data = copy;
    }

    @Override // com.solretix.util.ASN1Primitive
    public final String getDisplayString() {
        return HexEncoder.encode(this.data);
    }

    @Override // com.solretix.util.ASN1Primitive
    public final int hashCode() {
        return AsnVector.hashArray(this.data);
    }

    @Override // com.solretix.util.ASN1Primitive
    final int encodedLength() {
        int length = this.data.length;
        // One byte for the tag, plus the bytes of the length field, plus the content, which
        // matches what encode writes.
        return LengthUtil.encodedLength(length) + 1 + length;
    }

    @Override // com.solretix.util.ASN1Primitive
    final boolean isConstructed() {
        return false;
    }

    @Override // com.solretix.util.ASN1Primitive
    final boolean asn1Equals(ASN1Primitive other) {
        if (!(other instanceof VideotexString)) {
            return false;
        }
        return AsnVector.arraysEqual(this.data, ((VideotexString) other).data);
    }
}
