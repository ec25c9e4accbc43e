/*
 * Contract for objects that render themselves as a PemObject, failing with ProgressDialog.
 */
package com.solretix.util;

import com.solretix.dependencies.internal.bouncycastle.util.io.pem.PemObject;

public interface PemConvertible {
    PemObject toPemObject() throws ProgressDialog;
}
