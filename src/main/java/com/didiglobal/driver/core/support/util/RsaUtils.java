/*
 * RSA helpers with PKCS#1 v1.5 padding that take Base64 key strings: the public key in X.509 form
 * and the private key in PKCS#8 form. Encryption splits the UTF-8 message into 117-byte chunks,
 * encrypts each one separately and Base64-encodes the joined ciphertext. Decryption Base64-decodes
 * its input, splits it into 128-byte blocks, decrypts each and joins the plaintext as UTF-8. Both
 * sizes match a 1024-bit key. Every failure is swallowed and shows up only as a null return.
 */
package com.didiglobal.driver.core.support.util;

import android.annotation.SuppressLint;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public final class RsaUtils {

    /**
     * <ul>
     * <li>根据秘钥信息得到PrivateKey对象</li>
     * <li>通过PrivateKey将密文解密(RSA/ECB/PKCS1Padding)</li>
     * </ul>
     *
     * @param priKey 经过Base64编码的私钥
     * @param secKey 经过Base64编码的待解密秘钥信息
     * @return 解密后的字符串，失败时为null
     */
    public static String decryptByPrivateKey(String priKey, String secKey) {

        // Stays null unless every step through the UTF-8 decode succeeds, since any exception
        // skips the assignment below.
        String result = null;

        Cipher cipher = null;
        ByteArrayInputStream bais = null;
        ByteArrayOutputStream baos = null;
        String end = "";
        try {
            // 获得私钥
            PrivateKey privateKey = loadPrivateKey(priKey);
            // 用私钥解密
            cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, privateKey);

            //使用默认的flag，java 与 android 通用
            bais = new ByteArrayInputStream(Base64.decode(secKey, Base64.DEFAULT));

            //为RSA算法创建一个ByteArrayOutputStream(字节数组输出流)，用于保存输出的密码信息
            baos = new ByteArrayOutputStream();

            // 定义长度为128字节的byte型数组，用于保存读取内容
            byte[] readBytes = new byte[128];
            // 定义len，保存读取的长度
            int readLen = 0;
            // Each 128-byte read is one ciphertext block of a 1024-bit key, so 256 decoded bytes
            // give two blocks, each decrypted on its own.
            while ((readLen = bais.read(readBytes)) != -1) {
                byte[] copy;
                // A full read is passed without copying; doFinal has finished with the buffer
                // before the next read overwrites it.
                if (128 == readLen) {
                    copy = readBytes;
                } else {
                    // A shorter last chunk is copied to its exact length, so bytes left from the
                    // previous read are not sent to doFinal.
                    copy = new byte[readLen];
                    // 将原数据从下标0开始拷贝readLen长度的数据到新数组保存
                    for (int i = 0; i < readLen; i++) {
                        copy[i] = readBytes[i];
                    }
                }
                // 通过RSA进行解密
                byte[] decryptCopy = cipher.doFinal(copy);
                // 将解密的数据写入到ByteArrayOutputStream(字节数组输出流)
                baos.write(decryptCopy);
            }

            end = new String(baos.toByteArray(), "utf-8");

            result = end;
        } catch (Exception e1) {
        } finally {
            // Both streams are closed here whether decryption succeeded or not; an IOException
            // from closing is only printed.
            try {
                if (null != bais) {
                    bais.close();
                }
                if (null != baos) {
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    @SuppressLint("all")
    public static String encryptByPublicKey(String key, String msg) {
        // Stays null on any failure, including a null msg or a bad key string, because the catch
        // below is empty.
        String result = null;

        Cipher cipher = null;
        InputStream byteArrayInputStream = null;
        ByteArrayOutputStream baos = null;
        String end = "";
        try {
            // 获得公钥
            PublicKey publicKey = loadPublicKey(key);
            // 用公钥加密
            cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            byteArrayInputStream = new ByteArrayInputStream(msg.getBytes("UTF-8"));

            baos = new ByteArrayOutputStream();
            // 定义长度为117字节的byte型数组，用于保存读取内容
            byte[] readBytes = new byte[117];
            // 定义len，保存读取的长度
            int readLen = 0;
            // 117 is 128 minus the 11 bytes of PKCS#1 v1.5 padding. A 250-byte message splits into
            // 117, 117 and 16 bytes, giving three 128-byte blocks, or 384 bytes of ciphertext.
            while ((readLen = byteArrayInputStream.read(readBytes)) != -1) {
                byte[] copy;
                // A full chunk reuses the buffer directly; a shorter one is copied so that stale
                // bytes from the previous read are not encrypted.
                if (117 == readLen) {
                    copy = readBytes;
                } else {
                    copy = new byte[readLen];
                    // 将原数据从下标0开始拷贝readLen长度的数据到新数组保存
                    for (int i = 0; i < readLen; i++) {
                        copy[i] = readBytes[i];
                    }
                }
                // 通过RSA进行加密
                byte[] decryptCopy = cipher.doFinal(copy);
                // 将加密的数据写入到ByteArrayOutputStream(字节数组输出流)
                baos.write(decryptCopy);
            }

            // Android's Base64.DEFAULT inserts line breaks into longer output, so the returned
            // string can contain newlines.
            end = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
            result = end;
        } catch (Exception e1) {
        } finally {
            // Each stream is closed in its own try, so a failure closing one still lets the other
            // close.
            if (null != byteArrayInputStream) {
                try {
                    byteArrayInputStream.close();
                } catch (IOException e) {
                }
            }
            if (null != baos) {
                try {
                    baos.close();
                } catch (IOException e) {
                }
            }
        }

        return result;
    }

    /**
     * 由base64编码的RSA私钥获得PrivateKey对象
     *
     * @throws Exception exception
     */
    private static PrivateKey loadPrivateKey(String privateKeyStr) throws Exception {
        // Expects Base64 of a DER PKCS#8 private key; a malformed string throws, and
        // decryptByPrivateKey then returns null.
        byte[] buffer = Base64.decode(privateKeyStr, Base64.DEFAULT);
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(buffer);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return keyFactory.generatePrivate(keySpec);
    }

    /**
     * 由base64编码的RSA公钥获得PublicKey对象
     *
     * @throws Exception exception
     */
    private static PublicKey loadPublicKey(String publicKeyStr) throws Exception {
        // Expects Base64 of a DER X.509 SubjectPublicKeyInfo; a malformed string throws, and
        // encryptByPublicKey then returns null.
        byte[] buffer = Base64.decode(publicKeyStr, Base64.DEFAULT);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(buffer);
        return keyFactory.generatePublic(keySpec);
    }
}
