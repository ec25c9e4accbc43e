/*
 * Resolves app storage directories, reports free and total bytes of the files directory, and
 * deletes files or whole directory trees. Base directories come from b(Context, boolean): the
 * parent of the external files directory when storage is mounted and internal is not forced,
 * otherwise context.getDir("", 0). The static FutureTask b, created once by h from an f runnable,
 * prepares the testdata and cache directories. Paths resolved with waitForInit true block on
 * b.get(), so h must have run before those calls or b is still null.
 */
package com.google.android.libraries.navigation.internal.jm;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.StatFs;

import com.didiglobal.driver.core.support.util.hook.AssitHookUtil;
import com.google.android.libraries.navigation.internal.aak.ai_2;
import com.google.android.libraries.navigation.internal.aak.av_2;

import java.io.File;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public class g_2 {
    private static final com.google.android.libraries.navigation.internal.aao.g_2 a = com.google.android.libraries.navigation.internal.aao.g_2.a("com/google/android/libraries/navigation/internal/jm/g");
    private static FutureTask<Void> b = null;

    public static final class a_2 {
    }

    static {
        new a_2();
    }

    public static long a(Context context) {
        return c(context.getFilesDir());
    }

    public static long b(Context context) {
        return d(context.getFilesDir());
    }

    /**
     * Null directories and paths that StatFs rejects with IllegalArgumentException both report 0
     * bytes; d below follows the same rule for total size.
     */
    private static long c(File file) {
        long bytes;
        if (file == null) {
            return 0;
        }
        try {
            bytes = new StatFs(file.getPath()).getAvailableBytes();
        } catch (IllegalArgumentException e) {
            bytes = 0;
        }
        return bytes;
    }

    private static long d(File file) {
        long bytes;
        if (file == null) {
            return 0;
        }
        try {
            bytes = new StatFs(file.getPath()).getTotalBytes();
        } catch (IllegalArgumentException e) {
            bytes = 0;
        }
        return bytes;
    }

    public static File e(Context context) {
        return b(context, false, "testdata", true);
    }

    public static Runnable h(Context context) {
        // Only the first call creates the task, so its context is the one f uses; the caller must
        // still run the returned task.
        if (b == null) {
            b = new FutureTask<>(new f(context), null);
        }
        return b;
    }

    private static File j(Context context) {
        File filesDir = context.getFilesDir();
        // When getFilesDir gives null, the path is rebuilt as dataDir/files from the package info
        // and created; a missing own package becomes an AssertionError.
        if (filesDir == null) {
            try {
                filesDir = new File(AssitHookUtil.getPackageInfo(context.getPackageManager(), context.getPackageName(), 0).applicationInfo.dataDir, "files");
                filesDir.mkdirs();
            } catch (PackageManager.NameNotFoundException e) {
                throw new AssertionError(e);
            }
        }
        return filesDir;
    }

    private static File a(Context context, String str, boolean create) {
        File file = new File(f(context).getParentFile(), str);
        if (create) {
            file.mkdirs();
        }
        return file;
    }

    private static File b(Context context, String str, String str2) {
        // The no_backup directory is looked up without being created, so a(Context, String,
        // String) only reports whether the path already exists.
        return new File(a(context, "no_backup", false), ai_2.c(File.separator).a(str, str2));
    }

    private static void e(File file) {
        if (file.exists() && file.isDirectory()) {
            File[] listFiles = file.listFiles();
            if (listFiles != null) {
                for (File child : listFiles) {
                    b(child);
                }
            }
        }
    }

    public static File c(Context context) {
        return context.getCacheDir();
    }

    public static File d(Context context) {
        return b(context, true, "testdata", true);
    }

    public static File a(Context context, boolean forceInternal) {
        return b(context, forceInternal, "cache", true);
    }

    public static File a(File file) {
        // Strips a trailing files component, so /data/app/files becomes /data/app; other names and
        // null pass through.
        return (file != null && file.getName().equals("files")) ? file.getParentFile() : file;
    }

    private static File b(Context context, boolean forceInternal) {
        File file = null;
        // External storage is used only when internal is not forced and the state is mounted; a
        // null external directory still falls back to getDir.
        if (!forceInternal && a()) {
            file = a(i(context));
        }
        return file == null ? context.getDir("", 0) : file;
    }

    public static boolean a(Context context, String str, String str2) {
        return b(context, str, str2).exists();
    }

    public static boolean a() {
        return Environment.getExternalStorageState().equals("mounted");
    }

    // Optionally waits for the directory preparation task before resolving the path.
    static File b(Context context, boolean forceInternal, String str, boolean waitForInit) {
        if (waitForInit) {
            try {
                // Blocks until the preparation task has run; interruption or a failure inside the
                // task is ignored and the path is returned anyway.
                b.get();
            } catch (InterruptedException | ExecutionException e) {
            }
        }
        return new File(b(context, forceInternal), str);
    }

    public static void b(File file) {
        if (file.exists()) {
            // Children are deleted first because File.delete fails on a non-empty directory.
            if (file.isDirectory()) {
                e(file);
            }
            file.delete();
        }
    }

    public static File f(Context context) {
        return av_2.a(j(context));
    }

    public static File g(Context context) {
        return a(context, "shared_prefs", true);
    }

    private static File i(Context context) {
        try {
            // Any exception here yields null, which b(Context, boolean) treats as no external
            // directory.
            return context.getExternalFilesDir(null);
        } catch (Exception e) {
            return null;
        }
    }
}
