/*
 * Samples two file-handle counts from /proc: the entries in this process's fd directory and the
 * first field of the system-wide file-nr line. a(String) reads both. Any failure in either read
 * yields 0.
 */
package com.google.android.libraries.navigation.internal.jm;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class q_2 {
    private static final com.google.android.libraries.navigation.internal.aao.g_2 a = com.google.android.libraries.navigation.internal.aao.g_2.a("com/google/android/libraries/navigation/internal/jm/q");

    private static int a() {
        try {
            // listFiles returns null when the directory cannot be read; the resulting exception is
            // caught and gives 0.
            return new File("/proc/self/fd").listFiles().length;
        } catch (Exception e) {
            return 0;
        }
    }

    private static int b() {
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new FileReader("/proc/sys/fs/file-nr"));
            // file-nr holds tab-separated numbers; "1024\t0\t100000", for example, gives 1024.
            return Integer.parseInt(bufferedReader.readLine().trim().split("\t")[0]);
        } catch (Exception e) {
            return 0;
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    // Closing failures are ignored.
                }
            }
        }
    }

    public static void a(String str) {
        b();
        a();
    }
}
