/*
 * Wraps a certificate revocation list decoded from a three-element ASN.1 sequence. The constructor
 * reads the to-be-signed list, the signature algorithm and the signature value in that order, and
 * toPrimitive writes them back in the same order. getRevokedCertificates reaches into the
 * to-be-signed part for its revoked entries.
 */
package com.solretix.util;

import java.util.Enumeration;

public final class CertificateList extends AsnEncodable {
    private int cachedHashCode;
    private boolean hashComputed = false;
    public TbsCertList tbsCertList;
    public JsonUtils signatureAlgorithm;
    public SignatureBits signatureValue;

    public CertificateList(Sequence sequence) {
        // Any other element count is rejected before any field is set.
        if (sequence.size() != 3) {
            throw new IllegalArgumentException("sequence wrong size for CertificateList");
        }
        NavSkin first = sequence.getObjectAt(0);
        // An element that is already a TbsCertList is used as is; any other element is rebuilt
        // from its sequence form, and a null element leaves the field null.
        TbsCertList tbsCertList = (first instanceof TbsCertList) ? (TbsCertList) first : first != null ? new TbsCertList(Sequence.getPrimitive(first)) : null;
        this.tbsCertList = tbsCertList;
        NavSkin second = sequence.getObjectAt(1);
        this.signatureAlgorithm = second instanceof JsonUtils ? (JsonUtils) second : second != null ? new JsonUtils(Sequence.getPrimitive(second)) : null;
        this.signatureValue = SignatureBits.getInstance(sequence.getObjectAt(2));
    }

    @Override
    public final ASN1Primitive toPrimitive() {
        AsnVector asnVector = new AsnVector();
        asnVector.elements.addElement(this.tbsCertList);
        asnVector.elements.addElement(this.signatureAlgorithm);
        asnVector.elements.addElement(this.signatureValue);
        return new SequenceBuilder(asnVector);
    }

    @Override
    public final int hashCode() {
        if (!this.hashComputed) {
            this.cachedHashCode = super.hashCode();
            this.hashComputed = true;
        }
        return this.cachedHashCode;
    }

    public final Enumeration getRevokedCertificates() {
        TbsCertList tbsCertList = this.tbsCertList;
        Sequence sequence = tbsCertList.revokedCertificates;
        // With no revoked-certificate sequence an empty enumeration is returned instead of null,
        // so callers can iterate in either case.
        return sequence == null ? tbsCertList.new EmptyEnumeration((byte) 0) : tbsCertList.new ElementEnumeration(sequence.getElements());
    }
}
