package com.didi.sdk.logging;

import app.function.Supplier;

/**
 * Settings of the file logger, made with {@link b_2}.
 */
public final class LoggerConfig {

    final String userTag;
    final int keepDays;
    final long maxTotalSize;
    final long maxFileSize;
    final int bufferSize;
    final boolean printToLogcat;
    final boolean writeToFile;
    final boolean debugEnabled;
    final boolean buffered;
    final Supplier<String> uidSupplier;

    private LoggerConfig(b_2 builder) {
        userTag = builder.userTag;
        keepDays = builder.keepDays;
        maxTotalSize = builder.maxTotalSize;
        maxFileSize = builder.maxFileSize;
        bufferSize = builder.bufferSize;
        printToLogcat = builder.printToLogcat;
        writeToFile = builder.writeToFile;
        debugEnabled = builder.debugEnabled;
        buffered = builder.buffered;
        uidSupplier = builder.uidSupplier;
    }

    public static final class b_2 {
        private String userTag;
        private int keepDays = 7;
        private long maxTotalSize = 50L << 20;
        private long maxFileSize = 5L << 20;
        private int bufferSize = 8 << 10;
        private boolean printToLogcat;
        private boolean writeToFile = true;
        private boolean debugEnabled;
        private boolean buffered = true;
        private Supplier<String> uidSupplier;

        /** Tag written at the top of each log file. */
        public b_2 x(String userTag) {
            this.userTag = userTag;
            return this;
        }

        /** Days a log file is kept. */
        public b_2 t(int keepDays) {
            this.keepDays = keepDays;
            return this;
        }

        /** Bytes that all log files may take together; the oldest go first. */
        public b_2 y(long maxTotalSize) {
            this.maxTotalSize = maxTotalSize;
            return this;
        }

        /** Bytes after which a new log file is started. */
        public b_2 w(long maxFileSize) {
            this.maxFileSize = maxFileSize;
            return this;
        }

        /** Bytes held in memory before a buffered write reaches the file. */
        public b_2 u(int bufferSize) {
            this.bufferSize = bufferSize;
            return this;
        }

        /** Also print each line to logcat. */
        public b_2 q(boolean printToLogcat) {
            this.printToLogcat = printToLogcat;
            return this;
        }

        /** Write lines to the log files. */
        public b_2 s(boolean writeToFile) {
            this.writeToFile = writeToFile;
            return this;
        }

        /** Keep debug lines; otherwise they are dropped. */
        public b_2 v(boolean debugEnabled) {
            this.debugEnabled = debugEnabled;
            return this;
        }

        /** Buffer file writes; otherwise every line is flushed at once. */
        public b_2 r(boolean buffered) {
            this.buffered = buffered;
            return this;
        }

        /** Gives the user id written on each line; asked again for every line. */
        public b_2 z(Supplier<String> uidSupplier) {
            this.uidSupplier = uidSupplier;
            return this;
        }

        public LoggerConfig p() {
            return new LoggerConfig(this);
        }
    }
}
