/*
 * Decorates an HttpURLConnection so that one RequestMetrics record per connection is filled and
 * reported. Each overridden call is forwarded to the delegate. Calls that can throw IOException
 * store the exception's message in the metrics before rethrowing, and getResponseCode stores the
 * status. The input and output streams are created once, wrapped in counting streams and cached.
 * Closing the response stream triggers reportMetrics, which adds the counted request and response
 * bytes and sends the record to RequestFinishDispatcher.
 */
package com.didiglobal.tool.domainmonitor.urlconnection;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.security.Permission;
import java.util.List;
import java.util.Map;

import zenledor.RequestFinishDispatcher;

import metrics.RequestMetrics;

import util.Context2;

public class MonitoredHttpURLConnection extends HttpURLConnection {

    /**
     * Replaced with a fresh instance after each report, which is why it is not final.
     */
    @NonNull
    private RequestMetrics metrics = new RequestMetrics();
    @NonNull
    private final HttpURLConnection delegate;
    /**
     * Created lazily on the first getInputStream and returned again on later calls, so all reads
     * feed one count.
     */
    private CountingInputStream countingInput;
    /**
     * Has no callback of its own; reportMetrics drains its count through takeCount.
     */
    private CountingOutputStream countingOutput;
    /**
     * Guards reportMetrics so that a record is dispatched at most once per connection, because the
     * flag is never cleared.
     */
    private boolean reported;

    protected MonitoredHttpURLConnection(@NonNull HttpURLConnection delegate) {
        super(delegate.getURL());
        this.delegate = delegate;
        // Runs after delegate is assigned, so any delegating getter that getConnectionUrl may call
        // on this already works.
        metrics.setUrl(Context2.getConnectionUrl(this));
    }

    @Override
    public void addRequestProperty(String field, String newValue) {
        delegate.addRequestProperty(field, newValue);
    }

    @Override
    public void connect() throws IOException {
        try {
            delegate.connect();
        } catch (IOException e) {
            // The exception is rethrown unchanged, so callers see the same failure while the
            // metrics keep its message.
            recordError(e);
            throw e;
        }
    }

    @Override
    public void disconnect() {
        delegate.disconnect();
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        return delegate.equals(obj);
    }

    @Override
    public boolean getAllowUserInteraction() {
        return delegate.getAllowUserInteraction();
    }

    @Override
    public int getConnectTimeout() {
        return delegate.getConnectTimeout();
    }

    @Override
    public Object getContent() throws IOException {
        try {
            return delegate.getContent();
        } catch (IOException e) {
            recordError(e);
            throw e;
        }
    }

    @Override
    public Object getContent(Class[] classes) throws IOException {
        try {
            return delegate.getContent(classes);
        } catch (IOException e) {
            recordError(e);
            throw e;
        }
    }

    @Override
    public String getContentEncoding() {
        return delegate.getContentEncoding();
    }

    @Override
    public int getContentLength() {
        return delegate.getContentLength();
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public long getContentLengthLong() {
        return delegate.getContentLengthLong();
    }

    @Override
    public String getContentType() {
        return delegate.getContentType();
    }

    @Override
    public long getDate() {
        return delegate.getDate();
    }

    @Override
    public boolean getDefaultUseCaches() {
        return delegate.getDefaultUseCaches();
    }

    @Override
    public boolean getDoInput() {
        return delegate.getDoInput();
    }

    @Override
    public boolean getDoOutput() {
        return delegate.getDoOutput();
    }

    /**
     * The error stream is not wrapped, so bytes read from it are not counted and closing it
     * reports nothing.
     */
    @Override
    public InputStream getErrorStream() {
        return delegate.getErrorStream();
    }

    @Override
    public String getHeaderField(int i) {
        return delegate.getHeaderField(i);
    }

    @Override
    public long getExpiration() {
        return delegate.getExpiration();
    }

    @Override
    public String getHeaderField(String name) {
        return delegate.getHeaderField(name);
    }

    @Override
    public long getHeaderFieldDate(String name, long Default) {
        return delegate.getHeaderFieldDate(name, Default);
    }

    @Override
    public int getHeaderFieldInt(String name, int Default) {
        return delegate.getHeaderFieldInt(name, Default);
    }

    @Override
    public String getHeaderFieldKey(int posn) {
        return delegate.getHeaderFieldKey(posn);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public long getHeaderFieldLong(String name, long Default) {
        return delegate.getHeaderFieldLong(name, Default);
    }

    @Override
    public Map<String, List<String>> getHeaderFields() {
        return delegate.getHeaderFields();
    }

    @Override
    public long getIfModifiedSince() {
        return delegate.getIfModifiedSince();
    }

    @Override
    public InputStream getInputStream() throws IOException {
        try {
            // The delegate is asked only once; if that throws, countingInput stays null and a
            // later call tries again.
            if (countingInput == null) {
                // Closing this stream is the only trigger for reportMetrics.
                countingInput = new CountingInputStream(delegate.getInputStream(),
                        bytes -> reportMetrics(bytes));
            }
            return countingInput;
        } catch (IOException e) {
            recordError(e);
            throw e;
        }
    }

    @Override
    public boolean getInstanceFollowRedirects() {
        return delegate.getInstanceFollowRedirects();
    }

    @Override
    public long getLastModified() {
        return delegate.getLastModified();
    }

    @Override
    public OutputStream getOutputStream() throws IOException {
        try {
            if (countingOutput == null) {
                // A null callback means closing the request stream reports nothing; its bytes are
                // collected later by reportMetrics.
                countingOutput = new CountingOutputStream(delegate.getOutputStream(), null);
            }
            return countingOutput;
        } catch (IOException e) {
            recordError(e);
            throw e;
        }
    }

    @Override
    public Permission getPermission() throws IOException {
        try {
            return delegate.getPermission();
        } catch (IOException e) {
            recordError(e);
            throw e;
        }
    }

    @Override
    public int getReadTimeout() {
        return delegate.getReadTimeout();
    }

    @Override
    public String getRequestMethod() {
        return delegate.getRequestMethod();
    }

    @Override
    public Map<String, List<String>> getRequestProperties() {
        return delegate.getRequestProperties();
    }

    @Override
    public String getRequestProperty(String field) {
        return delegate.getRequestProperty(field);
    }

    @Override
    public int getResponseCode() throws IOException {
        try {
            int code = delegate.getResponseCode();
            // Only a successful call sets the code; on failure the record carries the error
            // message instead.
            metrics.setResponseCode(code);
            return code;
        } catch (IOException e) {
            recordError(e);
            throw e;
        }
    }

    @Override
    public String getResponseMessage() throws IOException {
        try {
            return delegate.getResponseMessage();
        } catch (IOException e) {
            recordError(e);
            throw e;
        }
    }

    @Override
    public URL getURL() {
        return delegate.getURL();
    }

    @Override
    public boolean getUseCaches() {
        return delegate.getUseCaches();
    }

    @Override
    public int hashCode() {
        return delegate.hashCode();
    }

    @Override
    public void setAllowUserInteraction(boolean newValue) {
        delegate.setAllowUserInteraction(newValue);
    }

    @Override
    public void setChunkedStreamingMode(int chunkLength) {
        delegate.setChunkedStreamingMode(chunkLength);
    }

    @Override
    public void setConnectTimeout(int timeoutMillis) {
        delegate.setConnectTimeout(timeoutMillis);
    }

    @Override
    public void setDefaultUseCaches(boolean newValue) {
        delegate.setDefaultUseCaches(newValue);
    }

    @Override
    public void setDoInput(boolean newValue) {
        delegate.setDoInput(newValue);
    }

    @Override
    public void setDoOutput(boolean newValue) {
        delegate.setDoOutput(newValue);
    }

    @Override
    public void setFixedLengthStreamingMode(int contentLength) {
        delegate.setFixedLengthStreamingMode(contentLength);
    }

    @Override
    public void setFixedLengthStreamingMode(long contentLength) {
        delegate.setFixedLengthStreamingMode(contentLength);
    }

    @Override
    public void setIfModifiedSince(long newValue) {
        delegate.setIfModifiedSince(newValue);
    }

    @Override
    public void setInstanceFollowRedirects(boolean followRedirects) {
        delegate.setInstanceFollowRedirects(followRedirects);
    }

    @Override
    public void setReadTimeout(int timeoutMillis) {
        delegate.setReadTimeout(timeoutMillis);
    }

    @Override
    public void setRequestMethod(String method) throws ProtocolException {
        try {
            delegate.setRequestMethod(method);
        } catch (ProtocolException e) {
            // ProtocolException is an IOException, so it takes the same recordError path.
            recordError(e);
            throw e;
        }
    }

    @Override
    public void setRequestProperty(String field, String newValue) {
        delegate.setRequestProperty(field, newValue);
    }

    @Override
    public void setUseCaches(boolean newValue) {
        delegate.setUseCaches(newValue);
    }

    @NonNull
    @Override
    public String toString() {
        return delegate.toString();
    }

    @Override
    public boolean usingProxy() {
        return delegate.usingProxy();
    }

    /**
     * Keeps only the latest message, so a later failure in the same record overwrites an earlier
     * one. Package-private, so other classes in this package can call it too.
     */
    void recordError(IOException e) {
        metrics.setErrorMessage(e.getLocalizedMessage());
    }

    // called when the response stream is closed; reports and starts a fresh record
    private void reportMetrics(long size) {
        // After the first report, later closes of the input stream return here without
        // dispatching.
        if (reported) {
            return;
        }
        reported = true;
        // If no output stream was ever requested, request bytes keep whatever a new RequestMetrics
        // holds.
        if (countingOutput != null) {
            // takeCount zeroes the output counter, so those bytes are not counted again.
            metrics.setRequestBytes(countingOutput.takeCount());
        }
        metrics.setResponseBytes(size);
        // Example: 120 bytes written and 2048 read before close give requestBytes 120 and
        // responseBytes 2048 in the dispatched record.
        RequestFinishDispatcher.dispatch(metrics);
        metrics = new RequestMetrics();
    }
}
