/*
 * Checks a PIN against an expected hex string. The PIN is salted through PinVerify with the app
 * context, hashed with MD5, written as lowercase two-digit hex per byte, and compared with t. Any
 * exception, including a null t, yields false.
 */
package driver.impl;

import com.didi.lib.PinVerify;
import com.didichuxing.driver.sdk.DriverApplication;

import app.core.log.DriverLogger;

import registry.AutoRegistered;

import pay.PairChecker;

import java.security.MessageDigest;

@AutoRegistered
public class PinVerifyImpl implements PairChecker {

    @Override
    public boolean matches(String pin, String t) {
        DriverLogger.getInstance().logTagged("HummerBridge", "PinVerifyServiceImpl isMatchPin");

        try {
            String content = PinVerify.salt(DriverApplication.getInstance().getApplicationContext(), pin);
            StringBuilder result = new StringBuilder();
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(content.getBytes());
            byte[] digest = md.digest();
            for (int i = 0; i < digest.length; i++) {
                // OR-ing with 0xffffff00 always gives an eight-character hex string, so
                // substring(6) keeps exactly two digits. For example, byte 0x0a becomes
                // "ffffff0a", which then becomes "0a".
                int v = digest[i] & 0xff | 0xffffff00;
                String hexString = Integer.toHexString(v);
                result.append(hexString.substring(6));
            }

            return t.equals(result.toString());
        } catch (Exception e) {
            return false;
        }
    }
}
