/*
 * Rates network quality by running the system ping command against a host and mapping average
 * round-trip time and loss to a NetworkQosLevel. start() queues detect() on a per-instance
 * single-thread executor. detect() submits the ping to a static one-thread pool, waits with a
 * timeout and passes the result to the callback, falling back to Unknown on timeout, cancellation
 * or failure. The options object is shared with the builder, and start() overwrites its pingCount.
 * stop() cancels the pending ping and shuts the executor down.
 */
package com.didichuxing.mlcp.drtc.utils;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.Log;

import com.didichuxing.mlcp.drtc.enums.NetworkQosLevel;
import com.didichuxing.mlcp.drtc.interfaces.DetectCallback;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NetworkHelper {

    private static final String TAG = "DRTC-SDK-Android-NTH";

    private final DetectOptions options;
    /**
     * Static, so pings from every NetworkHelper instance queue behind each other on one thread.
     */
    private static ExecutorService pool = Executors.newFixedThreadPool(1);
    private ExecutorService detect_executor = null;
    private DetectCallback detectCallback = null;
    private Future<NetworkQosLevel> detectTask = null;

    /**
     * Synchronized because detect() and stop() call it from different threads. cancel(true)
     * interrupts the pool thread running getResult, and clearing the field stops a second cancel
     * of the same task.
     */
    private synchronized void cancelTask() {
        if (null != this.detectTask) {
            if (!this.detectTask.isCancelled()) {
                this.detectTask.cancel(true);
                this.detectTask = null;
            }
        }
    }

    private void detect() {
        Log.e(TAG, "On detecting ........");
        NetworkQosLevel result = NetworkQosLevel.Unknown;
        Callable<NetworkQosLevel> task = new Callable<NetworkQosLevel>() {
            @Override
            public NetworkQosLevel call() {
                return getResult();
            }
        };

        Future<NetworkQosLevel> future = pool.submit(task);
        this.detectTask = future;

        try {
            // Allow (pingInterval + 1) * 100 ms for each ping
            long maxWaitMs = options.pingCount * (options.pingInterval + 1) * 100;
            result = future.get(maxWaitMs, TimeUnit.MILLISECONDS);
            if (null != this.detectCallback) this.detectCallback.onDetectResult(result);
        } catch (InterruptedException | ExecutionException | TimeoutException | CancellationException e) {
            result = NetworkQosLevel.Unknown;
            if (null != this.detectCallback) this.detectCallback.onDetectResult(result);
        } finally {
            // Cancelling here interrupts a ping that outlived the timeout, so it does not keep the
            // shared pool thread busy.
            cancelTask();
        }
    }

    private NetworkQosLevel getResult() {
        int pingCount = this.options.pingCount;
        // pingInterval is in tenths of a second: the default 3 becomes "-i 0.3".
        double avg_roundTripTimes = this.options.pingInterval / 10.0;
        int max = pingCount / 3;

        StringBuffer rtt = new StringBuffer();
        // With the default options this is "ping -c 3 -i 0.3 rtc-api.example".
        String cmd = "ping " + "-c " + pingCount + " " + "-i " + Double.valueOf(avg_roundTripTimes).toString() + " " + this.options.host;
        Process process = null;
        BufferedReader bufferedReader = null;
        try {
            process = Runtime.getRuntime().exec(cmd); //执行命令
            if (null == process) {
                return NetworkQosLevel.Unknown;
            }

            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line = null;
            while ((line = bufferedReader.readLine()) != null) {
                rtt.append(line);
                rtt.append("\n");
            }

            // a non-zero exit status means the ping failed
            int status = process.waitFor();
            if (status != 0) {
                return NetworkQosLevel.Unknown;
            } else {
                PingResultParser parser = new PingResultParser();
                NetworkQosLevel result = parser.parse(rtt);
                return result;
            }
        } catch (Exception e) {
            return NetworkQosLevel.Unknown;
        } finally {
            if (process != null) {
                process.destroy();
            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    return NetworkQosLevel.Unknown;
                }
            }
        }
    }

    /**
     * A null callback makes this a no-op. Each call queues another detect(), so repeated calls run
     * one after another. The new pingCount also lengthens or shortens the wait in detect().
     */
    public void start(DetectCallback callback, int pingCount) {
        if (null == callback) {
            return;
        }

        this.detectCallback = callback;
        this.options.pingCount = pingCount;

        if (null == this.detect_executor || this.detect_executor.isShutdown()) {
            this.detect_executor = Executors.newSingleThreadExecutor();
        }

        // Runs off the caller's thread because detect() blocks in future.get for up to the
        // timeout.
        this.detect_executor.execute(() -> detect());
    }

    /**
     * shutdown() still lets detect() calls already queued run. A detect() whose ping is cancelled
     * here still reports Unknown.
     */
    public void stop() {
        if (null != this.detect_executor && !this.detect_executor.isShutdown()) {
            cancelTask();
            this.detect_executor.shutdown();
            this.detect_executor = null;
        }
    }

    private NetworkHelper(DetectOptions options) {
        this.options = options;
    }

    public static NetworkHelperBuilder builder() {
        return new NetworkHelperBuilder();
    }


    /**
     * Defaults are host "rtc-api.example", interval 3 (0.3 s) and 3 pings. setOptions replaces all
     * three at once, so any field the caller leaves unset stays null or 0.
     */
    public static class NetworkHelperBuilder {
        private DetectOptions options = null;

        private NetworkHelperBuilder() {
            this.options = new DetectOptions();
            this.options.host = "rtc-api.example";
            this.options.pingInterval = 3;
            this.options.pingCount = 3;
        }

        public NetworkHelper build() {
            NetworkHelper helper = new NetworkHelper(this.options);
            return helper;
        }

        public NetworkHelperBuilder setOptions(DetectOptions options) {
            this.options = options;
            return this;
        }
    }

    public static class DetectOptions {
        public String host;
        public int pingInterval;
        public int pingCount;
    }

    static class PingResultParser {

        private double stddevRtt;
        private double lossRate;
        private double avgRtt;

        /**
         * Score is avgRtt in ms plus lossRate times 100, where lossRate is the whole percentage,
         * so 1% loss or more adds at least 100. Below 24 is Good, below 111 Normal, below 531
         * Weak, otherwise Bad. For example, avg 20 ms with 0% loss scores 20 (Good), and avg 12 ms
         * with 1% loss scores 112 (Weak).
         */
        private NetworkQosLevel computeQosLevel() {
            double s = this.avgRtt + (this.lossRate * 100.0D);
            NetworkQosLevel result;
            if (s >= 24.0D) {
                if (s >= 111.0D) {
                    if (s >= 531.0D) {
                        result = NetworkQosLevel.Bad;
                    } else {
                        result = NetworkQosLevel.Weak;
                    }
                } else {
                    result = NetworkQosLevel.Normal;
                }
            } else {
                result = NetworkQosLevel.Good;
            }
            return result;
        }

        @TargetApi(Build.VERSION_CODES.O)
        public NetworkQosLevel parse(StringBuffer rtt) {
            String rttStr = rtt.toString();

            Pattern rttPatt = Pattern.compile("time=(?<TIME>\\d+.\\d+)\\s+ms");
            // DOTALL lets the pattern span the separate packet and rtt summary lines. The last
            // field accepts either the stddev or the mdev label, so both common ping output styles
            // match.
            Pattern rttSummaryPatt = Pattern.compile("(?<TRANSMITTED>\\d+)\\s+packets transmitted.*(?<RECEIVED>\\d+)\\s+(packets )?received.*?(?<LOSS>\\d+)% packet loss.*min/avg/max/(stddev|mdev)\\s+=\\s+(?<MIN>\\d+\\.\\d+)/(?<AVG>\\d+\\.\\d+)/(?<MAX>\\d+\\.\\d+)/(?<STDDEV>\\d+\\.\\d+)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

            Matcher rttMatcher;
            ArrayList<Double> rttMatcherRtt = new ArrayList();

            for (rttMatcher = rttPatt.matcher(rttStr); rttMatcher.find(); rttMatcherRtt.add(Double.parseDouble(rttMatcher.group("TIME")))) {
            }

            rttMatcher = rttSummaryPatt.matcher(rttStr);
            // If no summary matched, group() below throws IllegalStateException, which getResult
            // catches and turns into Unknown.
            rttMatcher.find();
            this.lossRate = Double.parseDouble(rttMatcher.group("LOSS"));
            this.avgRtt = Double.parseDouble(rttMatcher.group("AVG"));
            this.stddevRtt = Double.parseDouble(rttMatcher.group("STDDEV"));

            return computeQosLevel();
        }
    }

}
