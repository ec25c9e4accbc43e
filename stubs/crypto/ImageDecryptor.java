/*
 * Stand-in for the collection SDK's native image decryption (part of its native engine, which
 * cannot load on this host, like com.didichuxing.alphaonesdk.AlphaOnesdkNative): every call throws
 * UnsatisfiedLinkError, so its caller keeps the image as it is.
 */
package crypto;

import android.content.Context;

public final class ImageDecryptor {

    private ImageDecryptor() {
    }

    public static byte[] decrypt(Context context, byte[] data, String key) {
        throw new UnsatisfiedLinkError("the collection SDK's native engine is not on this host");
    }
}
