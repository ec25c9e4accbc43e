/*
 * Reads a properties file from a filesystem path in the given charset. A missing directory, a
 * missing file or a read failure gives back an empty or partly filled Properties and never an
 * exception. getProperty2 and getUtf8Property load the file again on every lookup and return one
 * key's value.
 */
package com.didiglobal.driver.core.support.util;

import android.annotation.SuppressLint;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Properties;

public class PropertiesUtils {

    /**
     * 加载properties文件
     */
    @SuppressLint("NewApi")
    public static Properties loadProperties(String path, String charset) {
        Properties properties = new Properties();
        Reader reader = null;
        FileInputStream in = null;
        try {
            File propertiesFile = new File(path);
            //判断文件是否存在，是 则读取
            File parentFile = new File(propertiesFile.getParent());
            if (!parentFile.exists()) {
                return properties;// 目录不存在 直接返回
            }
            if (!propertiesFile.exists()) {
                return properties;
            }
            in = new FileInputStream(propertiesFile);
            reader = new InputStreamReader(in, charset);
            // If load fails partway, any entries read before the failure stay in the returned
            // Properties.
            properties.load(reader);
            // On the success path the reader is closed here. Otherwise the stream is closed in finally.
            reader.close();
            reader = null;
        } catch (Exception ex) {
            // Errors are printed and swallowed, so callers cannot tell an unreadable file from an
            // empty one.
            ex.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }
        return properties;
    }


    public static String getProperty2(String path, String charset, String key) {
        Properties properties = loadProperties(path, charset);
        // Returns null when the key is absent, including whenever the file could not be read.
        return properties.getProperty(key);
    }


    public static String getUtf8Property(String path, String key) {
        // The charset is passed by name, so the file is decoded as UTF-8.
        return getProperty2(path, "utf-8", key);
    }
}
