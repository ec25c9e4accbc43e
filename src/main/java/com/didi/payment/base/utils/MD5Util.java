/*
 * Produces uppercase hex MD5 digests (32 characters) of strings and of file contents. Both fileMD5
 * and md5 print the stack trace and return null on failure instead of throwing; fileMD5 catches
 * every Exception itself despite declaring IOException.
 */
package com.didi.payment.base.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.DigestInputStream;
import java.security.MessageDigest;

public class MD5Util {

    public static String byteArrayToHex(byte[] byteArray) {
        // 首先初始化一个字符数组，用来存放每个16进制字符
        char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
         // new一个字符数组，这个就是用来组成结果字符串的（解释一下：一个byte是八位二进制，也就是2位十六进制字符（2的8次方等于16的2次方））
        char[] resultCharArray =new char[byteArray.length * 2];
         // 遍历字节数组，通过位运算，转换成字符放到字符数组中去
        int index = 0;
        for (byte b : byteArray) {
           // High nibble first, then low, e.g. byte 0xAB (-85) yields 'A' then 'B'. The mask after
           // the shift keeps the index within 0..15 even for negative bytes.
           resultCharArray[index++] = hexDigits[b>>> 4 & 0xf];
           resultCharArray[index++] = hexDigits[b& 0xf];
       }
         // 字符数组组合成字符串返回
        return new String(resultCharArray);
    }

    /**
     * 文件 MD5
     */
    public static String fileMD5(File file) throws IOException {
        InputStream fis = null;
        DigestInputStream digestInputStream = null;
        String result = null;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            fis = new FileInputStream(file);
            digestInputStream = new DigestInputStream(fis,messageDigest);
            byte[] buffer = new byte[1024 * 10];//10KB
            int length = digestInputStream.read(buffer);
            // The digest stream updates the MD5 as bytes pass through, so draining it until read
            // stops returning a positive count hashes the whole file.
            while (length > 0){
                length = digestInputStream.read(buffer);
            }
            result = byteArrayToHex(digestInputStream.getMessageDigest().digest());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Both streams are closed quietly even if hashing failed partway.
            FileUtil.closeQuietly(digestInputStream);
            FileUtil.closeQuietly(fis);
        }
        return result;
    }

    public final static String md5(String s) {
        try {
            // Uses the platform default charset, so non-ASCII strings hash according to that
            // charset.
            byte[] btInput = s.getBytes();
            // 获得MD5摘要算法的 MessageDigest 对象
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            // 使用指定的字节更新摘要
            mdInst.update(btInput);
            // 获得摘要
            byte[] md = mdInst.digest();
            // 把摘要转换成十六进制的字符串形式
            return byteArrayToHex(md);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
