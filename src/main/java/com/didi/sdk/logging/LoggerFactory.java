package com.didi.sdk.logging;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.IllegalFormatException;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import logcore.Logger2;

/**
 * Hands out named loggers that write timestamped lines into files under the app's files
 * directory, "logs". Until {@link #init} runs, lines only go to logcat. A file is closed once it
 * passes the configured size; files older than the kept days, and the oldest files beyond the
 * total size, are deleted whenever a file is opened. Buffered lines reach the file within a second.
 */
public final class LoggerFactory {

    private static final Object LOCK = new Object();
    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    private static volatile LoggerConfig config;
    private static File logDir;
    private static File currentFile;
    private static Writer writer;
    private static long written;
    private static boolean flushScheduled;
    private static final ScheduledExecutorService FLUSHER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "LoggerFactory-flush");
        thread.setDaemon(true);
        return thread;
    });

    private LoggerFactory() {
    }

    public static void init(Context context, LoggerConfig config) {
        synchronized (LOCK) {
            closeWriter();
            logDir = new File(context.getFilesDir(), "logs");
            LoggerFactory.config = config;
        }
    }

    public static Logger2 getLogger(String name) {
        return new FileLogger(name);
    }

    public static Logger2 getLogger(String name, String category) {
        return new FileLogger(name + "/" + category);
    }

    static void log(int priority, String tag, String message, Throwable t) {
        LoggerConfig c = config;
        if (priority == Log.DEBUG && c != null && !c.debugEnabled) {
            return;
        }
        String text = t == null ? String.valueOf(message) : message + "\n" + Log.getStackTraceString(t);
        if (c == null || c.printToLogcat) {
            Log.println(priority, tag, text);
        }
        if (c == null || !c.writeToFile) {
            return;
        }
        String uid = c.uidSupplier == null ? null : c.uidSupplier.get();
        String line = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date())
                + " " + "VDIWEA".charAt(Math.max(0, Math.min(5, priority - Log.VERBOSE)))
                + " [" + tag + "] " + (uid == null ? "" : uid + " ") + text + "\n";
        synchronized (LOCK) {
            append(c, line);
        }
    }

    private static void append(LoggerConfig c, String line) {
        try {
            if (writer == null || written >= c.maxFileSize) {
                openFile(c);
            }
            writer.write(line);
            written += line.getBytes(StandardCharsets.UTF_8).length;
            if (!c.buffered) {
                writer.flush();
            } else if (!flushScheduled) {
                flushScheduled = true;
                FLUSHER.schedule(LoggerFactory::flush, 1, TimeUnit.SECONDS);
            }
        } catch (IOException e) {
            Log.w("LoggerFactory", "log write failed", e);
            closeWriter();
        }
    }

    private static void openFile(LoggerConfig c) throws IOException {
        closeWriter();
        if (!logDir.isDirectory() && !logDir.mkdirs()) {
            throw new IOException("cannot create " + logDir);
        }
        currentFile = new File(logDir, "log_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US)
                .format(new Date()) + ".txt");
        written = currentFile.length();
        writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(currentFile, true),
                StandardCharsets.UTF_8), Math.max(1, c.bufferSize));
        if (c.userTag != null) {
            writer.write("# " + c.userTag + "\n");
        }
        deleteOldFiles(c);
    }

    private static void deleteOldFiles(LoggerConfig c) {
        File[] files = logDir.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        long oldest = System.currentTimeMillis() - c.keepDays * DAY_MS;
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        for (File f : files) {
            if (f.equals(currentFile)) {
                continue;
            }
            if (f.lastModified() < oldest || total > c.maxTotalSize) {
                long size = f.length();
                if (f.delete()) {
                    total -= size;
                }
            }
        }
    }

    private static void flush() {
        synchronized (LOCK) {
            flushScheduled = false;
            if (writer != null) {
                try {
                    writer.flush();
                } catch (IOException e) {
                    Log.w("LoggerFactory", "log flush failed", e);
                    closeWriter();
                }
            }
        }
    }

    private static void closeWriter() {
        if (writer != null) {
            try {
                writer.close();
            } catch (IOException ignored) {
            }
        }
        writer = null;
        currentFile = null;
        written = 0;
    }

    private static final class FileLogger implements Logger2 {
        private final String tag;

        FileLogger(String tag) {
            this.tag = tag;
        }

        private static String format(String message, Object... args) {
            if (args == null || args.length == 0) {
                return message;
            }
            try {
                return String.format(Locale.US, message, args);
            } catch (IllegalFormatException e) {
                return message + " " + Arrays.toString(args);
            }
        }

        @Override
        public void debug(String message, Object... args) {
            log(Log.DEBUG, tag, format(message, args), null);
        }

        @Override
        public void info(String message, Object... args) {
            log(Log.INFO, tag, format(message, args), null);
        }

        @Override
        public void println(String message) {
            log(Log.INFO, tag, message, null);
        }

        @Override
        public void warn(String message, Object... args) {
            log(Log.WARN, tag, format(message, args), null);
        }

        @Override
        public void error(String message, Object... args) {
            log(Log.ERROR, tag, format(message, args), null);
        }

        @Override
        public void logThrowable(String message, Throwable reason) {
            log(Log.INFO, tag, message, reason);
        }

        @Override
        public void error(String message, Throwable ex) {
            log(Log.ERROR, tag, message, ex);
        }

        @Override
        public void write(byte[] bytes) {
            log(Log.INFO, tag, bytes == null ? "null" : Base64.encodeToString(bytes, Base64.NO_WRAP), null);
        }

        @Override
        public void traceEvent(String message, Map<?, ?> map) {
            log(Log.VERBOSE, tag, message + " " + map, null);
        }

        @Override
        public void trace(String message, Object... args) {
            log(Log.VERBOSE, tag, format(message, args), null);
        }

        @Override
        public void errorEvent(String message, Map<?, ?> map) {
            log(Log.ERROR, tag, message + " " + map, null);
        }

        @Override
        public void fatalEvent(String message, Map<?, ?> map) {
            log(Log.ASSERT, tag, message + " " + map, null);
        }

        @Override
        public void infoEvent(String message, Map<?, ?> map) {
            log(Log.INFO, tag, message + " " + map, null);
        }

        @Override
        public void debugEvent(String message, Map<?, ?> map) {
            log(Log.DEBUG, tag, message + " " + map, null);
        }

        @Override
        public void warnEvent(String message, Map<?, ?> map) {
            log(Log.WARN, tag, message + " " + map, null);
        }
    }
}
