/*
 * Hands out unique temporary file paths inside a per-instance directory and removes directories
 * left by other instances. create makes a directory named "tts-" plus the clock's current value
 * under the app-private tts-temp directory, then queues cleanup on the executor. nextFile then
 * names files 0, 1, 2 and so on inside that directory. Only paths are produced here; no file is
 * created.
 */
package com.google.android.libraries.navigation.internal.ux;

import android.app.Application;

import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.ob.Clock;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

class FileManager 
{
    /**
     * Atomic so that concurrent nextFile calls never get the same number.
     */
    private final AtomicInteger counter = new AtomicInteger(0);
    private final File baseDir;
    private final File ttsDir;
    private final Executor executor;
    private static final Logger2 logger = Logger2.forClassName("com/google/android/libraries/navigation/internal/ux/x");

    // Deletes every folder in the base directory except the current one.
    private void cleanOldDirs() 
    {
        File[] files = this.baseDir.listFiles();
        if (files != null) 
        {
            for (File file : files) 
            {
                // Skips this instance's own directory, which the constructor already created, so
                // files handed out by nextFile are left alone.
                if (file.isDirectory() && !file.equals(this.ttsDir)) 
                {
                    // File.delete removes only empty directories, so the children are deleted
                    // first; a directory that still holds a non-empty subdirectory stays.
                    File[] children = file.listFiles();
                    if (children != null) 
                    {
                        for (File child : children) 
                        {
                            child.delete();
                        }
                    }
                    if (file.delete()) 
                    {
                        file.getAbsolutePath();
                    } else {
                        file.getAbsolutePath();
                    }
                }
            }
        }
    }

    void scheduleCleanup() {
        this.ttsDir.getAbsolutePath();
        // Runs asynchronously; ttsDir is final and set in the constructor, so the lambda sees its
        // value.
        this.executor.execute(() -> {
            cleanOldDirs();
        });
    }

    private FileManager(File baseDir, Clock settings, Executor executor) 
    {
        this.baseDir = baseDir;
        this.executor = executor;
        // If now() returns 42, the directory is tts-42; two instances built with the same clock
        // value share one directory and one numbering.
        this.ttsDir = new File(baseDir, "tts-" + settings.now());
        this.ttsDir.mkdir();
    }

    final File nextFile() 
    {
        return new File(this.ttsDir, String.valueOf(this.counter.getAndIncrement()));
    }

    static FileManager create(Application application, Clock settings, Executor executor) {
        FileManager fileManager = new FileManager(application.getDir("tts-temp", 0), settings, executor);
        fileManager.scheduleCleanup();
        return fileManager;
    }
}
