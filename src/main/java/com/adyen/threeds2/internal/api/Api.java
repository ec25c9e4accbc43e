/*
 * Abstract blocking HTTP client: execute builds an HttpURLConnection from a Request, sends its
 * body when the method allows output, and returns a Response holding status code, headers, message
 * and the whole body as bytes. Each step runs through the static dispatch method, which picks its
 * work from the sum of two int arguments: 2 reads the response, 1 drains a stream into a byte
 * array, and any other sum, such as 0, opens and configures the connection. Subclasses supply the
 * connect and read timeouts, and each instance opens connections through its own
 * DefaultConnectionFactory. A failure disconnects any opened connection and rethrows the original
 * throwable, checked ones included, through sneakyThrow.
 */
package com.adyen.threeds2.internal.api;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public abstract class Api {
    private static int flowState;
    static final int DEFAULT_CONNECT_TIMEOUT;
    static final int DEFAULT_READ_TIMEOUT;
    private static int flowCounter;
    /**
     * dispatch reaches this factory through the Api passed as args[0].
     */
    private final ConnectionFactory connectionFactory = new DefaultConnectionFactory();

    static {
        flowCounter = 1;
        // Sixty seconds expressed in milliseconds, 60000, as the int that HttpURLConnection
        // timeouts take.
        DEFAULT_CONNECT_TIMEOUT = (int) TimeUnit.SECONDS.toMillis(60);
        DEFAULT_READ_TIMEOUT = (int) TimeUnit.SECONDS.toMillis(60);
        int i = flowState + 37;
        flowCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    protected Response execute(Request request) throws IOException {
        flowCounter = (flowState + 19) % 128;
        HttpURLConnection httpURLConnection = null;
        Response response;
        try {
            // The selectors 1065285802 and -1065285802 sum to 0, which falls to the default branch
            // of dispatch and returns a configured connection that is not yet connected.
            httpURLConnection = (HttpURLConnection) dispatch(new Object[]{this, request}, 1065285802, -1065285802, System.identityHashCode(this));
            httpURLConnection.connect();
            // Only methods that report isDoOutput send a body; getBody must then be non-null,
            // since write rejects a null array.
            if (request.getMethod().isDoOutput()) {
                flowCounter = (flowState + 45) % 128;
                OutputStream outputStream = httpURLConnection.getOutputStream();
                outputStream.write(request.getBody());
                outputStream.flush();
                // The body is flushed and closed before the response is read, because reading the
                // status is what completes the request.
                outputStream.close();
                flowState = (flowCounter + 65) % 128;
            }
            // The selectors sum to 2, so dispatch reads the status, headers, message and body into
            // a Response.
            response = (Response) dispatch(new Object[]{httpURLConnection}, -198568153, 198568155, (int) System.currentTimeMillis());
        } catch (Throwable th) {
            // If the failure came before the connection existed it is still null, so only a
            // created connection is disconnected; the original throwable is then rethrown.
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
                flowCounter = (flowState + 43) % 128;
            }
            throw th;
        }
        int i = flowState + 101;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            // The body is already buffered in the Response, so disconnecting here loses no data.
            httpURLConnection.disconnect();
            flowState = (flowCounter + 119) % 128;
            flowState = (flowCounter + 105) % 128;
            return response;
        }
        httpURLConnection.disconnect();
        throw null;
    }

    /**
     * Static router for the three connection steps: args holds the step's inputs, the sum of the
     * two ints selects the step, and salt is not read. Any throwable, checked IOException
     * included, leaves through sneakyThrow without wrapping.
     */
    public static Object dispatch(Object[] args, int selectorPart, int selectorOffset, int salt) {
        try {
            // The target is chosen by the sum of the first two arguments.
            switch (selectorPart + selectorOffset) {
                case 1: {
                    InputStream inputStream = (InputStream) args[0];
                    int i = flowCounter + 125;
                    flowState = i % 128;
                    if (i % 2 != 0) {
                        throw null;
                    }
                    // A null stream gives a null body rather than an exception.
                    if (inputStream == null) {
                        int i2 = flowState + 41;
                        flowCounter = i2 % 128;
                        if (i2 % 2 == 0) {
                            int crash = 25 / 0;
                        }
                        return null;
                    }
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // Copies in 1024-byte chunks until read returns 0 or -1, then closes the
                    // source; a 3000-byte body takes reads of 1024, 1024 and 952 bytes.
                    byte[] buffer = new byte[1024];
                    int count = inputStream.read(buffer);
                    flowState = (flowCounter + 81) % 128;
                    while (count > 0) {
                        flowState = (flowCounter + 65) % 128;
                        byteArrayOutputStream.write(buffer, 0, count);
                        count = inputStream.read(buffer);
                        flowCounter = (flowState + 57) % 128;
                    }
                    inputStream.close();
                    byte[] bytes = byteArrayOutputStream.toByteArray();
                    int i3 = flowCounter + 69;
                    flowState = i3 % 128;
                    if (i3 % 2 == 0) {
                        return bytes;
                    }
                    throw null;
                }
                case 2: {
                    HttpURLConnection httpURLConnection = (HttpURLConnection) args[0];
                    Response.Builder builder = new Response.Builder().code(httpURLConnection.getResponseCode())
                            .headers(httpURLConnection.getHeaderFields()).message(httpURLConnection.getResponseMessage());
                    // The error stream is used when the server supplied one, otherwise the normal
                    // input stream, so error responses still carry their body.
                    InputStream errorStream = httpURLConnection.getErrorStream();
                    if (errorStream == null) {
                        int i = flowState + 37;
                        flowCounter = i % 128;
                        if (i % 2 == 0) {
                            httpURLConnection.getInputStream();
                            throw null;
                        }
                        errorStream = httpURLConnection.getInputStream();
                    }
                    // The selectors sum to 1, so the chosen stream is drained into bytes and
                    // closed.
                    builder.body((byte[]) dispatch(new Object[]{errorStream}, -1808707625, 1808707626, (int) System.currentTimeMillis()));
                    Response build = builder.build();
                    flowState = (flowCounter + 35) % 128;
                    return build;
                }
                default: {
                    Api api = (Api) args[0];
                    Request request = (Request) args[1];
                    flowState = (flowCounter + 75) % 128;
                    HttpURLConnection httpURLConnection = api.connectionFactory.openConnection(request.getUrl());
                    // Timeouts come from the subclass, caching is off, input is always enabled and
                    // output only for methods that send a body.
                    httpURLConnection.setRequestMethod(request.getMethod().getValue());
                    httpURLConnection.setConnectTimeout(api.getConnectTimeout());
                    httpURLConnection.setReadTimeout(api.getReadTimeout());
                    httpURLConnection.setUseCaches(false);
                    httpURLConnection.setDoInput(true);
                    httpURLConnection.setDoOutput(request.getMethod().isDoOutput());
                    // Null headers are skipped; otherwise each value in a key's list is added with
                    // addRequestProperty, so a key with two values sends both rather than the
                    // second replacing the first.
                    Map<String, List<String>> headers = request.getHeaders();
                    if (headers != null) {
                        flowState = (flowCounter + 49) % 128;
                        Iterator<Map.Entry<String, List<String>>> it = headers.entrySet().iterator();
                        flowState = (flowCounter + 37) % 128;
                        while (it.hasNext()) {
                            flowState = (flowCounter + 87) % 128;
                            Map.Entry<String, List<String>> entry = it.next();
                            String key = entry.getKey();
                            Iterator<String> values = entry.getValue().iterator();
                            flowState = (flowCounter + 71) % 128;
                            while (values.hasNext()) {
                                flowCounter = (flowState + 117) % 128;
                                httpURLConnection.addRequestProperty(key, values.next());
                                flowCounter = (flowState + 23) % 128;
                            }
                            flowCounter = (flowState + 71) % 128;
                        }
                    }
                    flowState = (flowCounter + 91) % 128;
                    return httpURLConnection;
                }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Typed wrappers around the three dispatch steps, using the same selector pairs as execute.
     */
    private HttpURLConnection createConnection(Request request) throws IOException {
        return (HttpURLConnection) dispatch(new Object[]{this, request}, 1065285802, -1065285802, System.identityHashCode(this));
    }

    private static Response readResponse(HttpURLConnection httpURLConnection) throws IOException {
        return (Response) dispatch(new Object[]{httpURLConnection}, -198568153, 198568155, (int) System.currentTimeMillis());
    }

    private static byte[] readBody(InputStream inputStream) throws IOException {
        return (byte[]) dispatch(new Object[]{inputStream}, -1808707625, 1808707626, (int) System.currentTimeMillis());
    }

    /**
     * Timeouts are in milliseconds and are applied to each new connection.
     */
    protected abstract int getConnectTimeout();

    protected abstract int getReadTimeout();

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable T is erased and not checked at runtime, so any throwable
        // passes through; the RuntimeException return type only lets callers write throw
        // sneakyThrow(th).
        throw (T) thrown;
    }
}
