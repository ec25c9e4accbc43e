/*
 * Gives ASN.1-style objects byte encodings and value-based identity built on one abstract
 * conversion, toPrimitive. encode picks an output form by name, and equals and hashCode both defer
 * to the primitive, so subclasses only supply that conversion.
 */
package com.solretix.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public abstract class AsnEncodable implements NavSkin {
    @Override
    public abstract AsnPrimitive toPrimitive();

    /**
     * The format name is matched exactly and case-sensitively. A null name throws
     * NullPointerException, and any unrecognised name, such as "BER", falls through to getEncoded.
     */
    public final byte[] encode(String str) throws IOException {
        if (str.equals("DER")) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            DerOutputStream derOutputStream = new DerOutputStream(byteArrayOutputStream);
            toPrimitive().toDerObject().encode(derOutputStream);
            return byteArrayOutputStream.toByteArray();
        } else if (str.equals("DL")) {
            ByteArrayOutputStream byteArrayOutputStream2 = new ByteArrayOutputStream();
            DlOutputStream dlOutputStream = new DlOutputStream(byteArrayOutputStream2);
            toPrimitive().toDlObject().encode(dlOutputStream);
            return byteArrayOutputStream2.toByteArray();
        } else {
            return getEncoded();
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any NavSkin, not just subclasses of this class, compares equal when its primitive form
        // matches.
        if (!(obj instanceof NavSkin)) {
            return false;
        }
        return toPrimitive().equals(((NavSkin) obj).toPrimitive());
    }

    public byte[] getEncoded() throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        new AsnOutputStream(byteArrayOutputStream).writeObject(this);
        return byteArrayOutputStream.toByteArray();
    }

    @Override
    public int hashCode() {
        return toPrimitive().hashCode();
    }
}
