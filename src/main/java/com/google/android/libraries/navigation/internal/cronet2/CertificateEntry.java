/*
 * Describes a certificate record by its expiry date, its fingerprint string and whether it is
 * pinned.
 */
package com.google.android.libraries.navigation.internal.cronet2;

import java.util.Date;

public abstract class CertificateEntry {
   CertificateEntry() {
   }

   public abstract Date getExpiry();

   public abstract String getFingerprint();

   public abstract boolean isPinned();
}
