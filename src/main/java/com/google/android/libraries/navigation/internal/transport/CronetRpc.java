/*
 * Sends one protocol request as an HTTP POST through a Cronet engine and returns a future of the
 * parsed response. open passes the metadata through the interceptor and serializes a header, a
 * token block and the body into bytes. It then wraps those bytes as an upload, builds the
 * UrlRequest with its headers and starts it. UrlCallback then handles Cronet events:
 * onResponseStarted checks status and headers through ResponseReader and sizes a ResponseBuffer,
 * onReadCompleted appends chunks, and onSucceeded decodes the body on the network executor and
 * completes the future. The token chosen during serialization is kept in lastToken and read back
 * when the reply's client-properties block is decoded.
 */
package com.google.android.libraries.navigation.internal.transport;

import static com.google.android.libraries.navigation.internal.aak.Checks.checkArgument;
import static com.google.android.libraries.navigation.internal.aak.Checks.checkNotNull;
import static com.google.android.libraries.navigation.internal.aak.Checks.checkState;
import static java.util.Objects.requireNonNull;

import com.google.android.libraries.navigation.internal.tracing.Tracer;
import com.google.android.libraries.navigation.internal.aak.Optional;
import com.google.android.libraries.navigation.internal.aak.StringUtils;
import com.google.android.libraries.navigation.internal.abn.DirectExecutor;
import com.google.android.libraries.navigation.internal.abn.ListenableFuture;
import com.google.android.libraries.navigation.internal.abn.ResultCallback;
import com.google.android.libraries.navigation.internal.abn.SettableFuture;
import com.google.android.libraries.navigation.internal.aig.DataProvider;
import com.google.android.libraries.navigation.internal.agp.RouteMessages;
import com.google.android.libraries.navigation.internal.tracedfutures.ContextPropagation;
import com.google.android.libraries.navigation.internal.tracedfutures.TracedFutures;
import com.google.android.libraries.navigation.internal.aao.Logger2;
import com.google.android.libraries.navigation.internal.messages2.ProtoMessageS;
import com.google.android.libraries.navigation.internal.messages3.NavigationDisplayOptions;
import com.google.android.libraries.navigation.internal.style.MessageLite;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.messages6.RequestTypes.RequestType;
import com.google.android.libraries.navigation.internal.messages6.RoutingProtos;
import com.google.android.libraries.navigation.internal.messages6.RouteRequest2;
import com.google.android.libraries.navigation.internal.messages6.TripEvent;
import com.google.android.libraries.navigation.internal.el.LocationInfo2;
import com.google.android.libraries.navigation.internal.appservices.ClientInfo;
import com.google.android.libraries.navigation.internal.appservices.HeaderWriter;
import com.google.android.libraries.navigation.internal.appservices.MessageCodec;
import com.google.android.libraries.navigation.internal.appservices.Protocol;
import com.google.android.libraries.navigation.internal.serverchannel.Dependency;
import com.google.android.libraries.navigation.internal.network.RequestStatus;
import com.google.android.libraries.navigation.internal.network.StatusException;
import com.google.android.libraries.navigation.internal.network.RequestOptions;
import com.google.android.libraries.navigation.internal.is.RequestAnnotations;
import com.google.android.libraries.navigation.internal.startup.RequestInterceptor;
import com.google.android.libraries.navigation.internal.startup.RequestMetadata;
import com.google.android.libraries.navigation.internal.request4.RequestBuilderImpl;
import com.google.android.libraries.navigation.internal.request4.Result2;
import com.google.android.libraries.navigation.internal.cronetupload.ByteArrayUploadProvider;
import com.google.android.libraries.navigation.internal.cronetupload.ErrorMapper;
import com.google.android.libraries.navigation.internal.cronetupload.HeaderParser;
import com.google.android.libraries.navigation.internal.telemetry22.TraceScope;
import com.google.android.libraries.navigation.internal.telemetry22.Tracing;
import com.google.android.libraries.navigation.internal.util.Logger;
import com.google.android.libraries.navigation.internal.metrics2.DistributionMetric;
import com.google.android.libraries.navigation.internal.metrics2.TimerMetric;
import com.google.android.libraries.navigation.internal.metrics.MetricKeys;
import com.google.android.libraries.navigation.internal.metrics.MetricLookup;
import com.google.android.libraries.navigation.internal.metrics.MetricTypes;
import com.google.android.libraries.navigation.internal.recording.Finishable;
import com.google.android.libraries.navigation.internal.recording.Flushable;
import com.google.android.libraries.navigation.internal.recording.MetricsRecorder;
import com.google.android.libraries.navigation.internal.ob.Clock;
import com.google.android.libraries.navigation.internal.zy.Closeable2;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.URL;
import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import org.chromium.net.CronetEngine;
import org.chromium.net.CronetException;
import org.chromium.net.ExperimentalUrlRequest;
import org.chromium.net.UploadDataProvider;
import org.chromium.net.UrlRequest;
import org.chromium.net.UrlResponseInfo;

/**
 * This launcher sends GMM server protocol requests over the Cronet HTTP library.
 *
 * @param <S> the type of data that this launcher responds with.
 */
public final class CronetRpc<S extends MessageLite> implements Launcher<S> {
  public static final Logger2 logger = Logger2.getLogger("com/google/android/libraries/navigation/internal/iv/b");

  /**
   * Cronet callbacks and upload reads run inline on the thread that delivers them, which is why
   * the builder also calls allowDirectExecutor; body decoding and failure handling are passed to
   * networkExecutor instead.
   */
  private static final Executor callbackExecutor = DirectExecutor.INSTANCE;

  private final MessageLite request;
  /**
   * The engine is fetched from the provider each time one is needed, both when building a request
   * and when reading global metrics.
   */
  private final DataProvider<CronetEngine> cronetEngineProvider;
  private final Dependency urlSupplier;
  private final HeaderWriter headerWriter;
  private final RequestInterceptor metadataProcessor;
  private final RequestBuilderImpl requestBuilder;
  private final DataProvider<Protocol> protocolProvider;
  private final ClientInfo clientInfo;
  private final Clock timing;
  private final MetricsRecorder registry;
  private final Finishable metrics;
  private final Parser2<S> responseParser;
  private final DataProvider<NavigationDisplayOptions> tracerProvider;
  private final Optional<Object> responseTypes;
  private final RequestType requestId;
  private final String mobileApiKey;
  private final String threadName;
  private final Executor networkExecutor;

  /**
   * Written by serializeRequest on the thread that calls open and read by readClientProperties on
   * the network executor, hence volatile; it is null after serializing a ProtoMessageS.
   */
  private volatile String lastToken;

  public CronetRpc(
      MessageLite requestProto,
      DataProvider<CronetEngine> cronetEngineProvider,
      Dependency urlSupplier,
      HeaderWriter headerWriter,
      RequestInterceptor metadataProcessor,
      RequestBuilderImpl requestBuilder,
      DataProvider<Protocol> protocolProvider,
      ClientInfo clientInfo,
      Clock timing,
      MetricsRecorder registry,
      Finishable metrics,
      DataProvider<NavigationDisplayOptions> tracerProvider,
      Executor networkExecutor,
      String mobileApiKey,
      Optional<Object> logResponseTypes) {
    this.request = requestProto;
    this.cronetEngineProvider = cronetEngineProvider;
    this.urlSupplier = urlSupplier;
    this.headerWriter = headerWriter;
    this.metadataProcessor = metadataProcessor;
    this.requestBuilder = requestBuilder;
    this.protocolProvider = protocolProvider;
    this.clientInfo = clientInfo;
    this.networkExecutor = networkExecutor;
    // A null key is allowed and means no mobile API header is added, but an empty string is
    // rejected at construction.
    checkArgument(mobileApiKey == null || !mobileApiKey.isEmpty());
    this.mobileApiKey = mobileApiKey;
    // Construction fails without an executor, since onSucceeded, onFailed and the completion
    // listener all post work to it.
    requireNonNull(networkExecutor, "Null executor for Threads.NETWORK_THREADPOOL)");
    this.timing = timing;
    this.registry = registry;
    this.metrics = metrics;
    this.tracerProvider = tracerProvider;
    this.responseTypes = logResponseTypes;
    // The request type is required because readResponseBody compares the reply's type tag against
    // it and writeBody tags the request with it.
    this.requestId =
        checkNotNull(
            requestBuilder.requestType,
            "Null RequestId. Make sure request_handler is added to the rpc definition.");
    this.responseParser = (Parser2<S>) checkNotNull(requestBuilder.responseParser, "Null response Parser.");
    // Captures the constructing thread's name, which serializeRequest writes into the header even
    // if open later runs on another thread.
    this.threadName = Thread.currentThread().getName();
  }

  /**
   * Builds the full payload: a header, then one of three token blocks chosen by request kind, then
   * the body tagged with requestId. For example, a RouteRequest2 with identityEnabled writes
   * identityKey.value as its token, while any other non-ProtoMessageS request with no identity key
   * resets the protocol token and takes a fresh one. Each branch sets lastToken for later reply
   * decoding.
   */
  private final ByteArrayOutputStream serializeRequest() throws IOException, StatusException {
    ByteArrayOutputStream requestStream = new ByteArrayOutputStream();
    DataOutputStream outputStream = new DataOutputStream(requestStream);
    MessageCodec.writeHeader(outputStream, -1, headerWriter, clientInfo, threadName);
    if (request instanceof ProtoMessageS) {
      protocolProvider.get().write(outputStream, clientInfo);
      // This kind of request carries no token, so no token is kept for checking the reply.
      lastToken = null;
    } else if (request instanceof RouteRequest2
        && requestBuilder.identityEnabled) {
      // The identity key must be present with a non-empty value; otherwise these checks throw, and
      // open stores the exception in the future.
      checkNotNull(requestBuilder.identityKey);
      lastToken = requestBuilder.identityKey.value;
      checkState(!StringUtils.isEmpty(lastToken));
      protocolProvider.get().write(outputStream, clientInfo, checkNotNull(lastToken));
    } else {
      // Without an identity key, reset the token and take a fresh one.
      if (requestBuilder.identityKey == null) {
        protocolProvider.get().resetToken();
        lastToken = protocolProvider.get().nextToken();
      } else {
        lastToken = checkNotNull(requestBuilder.identityKey).value;
      }
      // This write gets the mobile key and identity key directly, plus a flag telling whether the
      // request is a RouteRequest2.
      protocolProvider
          .get()
          .write(
              outputStream,
              clientInfo,
              request instanceof RouteRequest2,
              requestBuilder.mobileApiKey,
              requestBuilder.identityKey);
    }
    MessageCodec.writeBody(request, requestId, outputStream, clientInfo);
    // Closing flushes the DataOutputStream, so every written byte is in requestStream before it
    // becomes the upload body.
    outputStream.close();
    return requestStream;
  }

  private final RequestStream createRequestStream(
      ByteArrayOutputStream requestStream, RequestOptions options) {
    return new RequestStream(requestStream, options);
  }

  /**
   * When the processed metadata has an apiToken entry, its value is set as the protocol token
   * before serializeRequest writes the token block; with no entry the protocol is left as is.
   */
  private final void addApiToken(RequestMetadata metadata) {
    Result2<String> tokenRef = metadata.get("apiToken");
    if (tokenRef != null) {
      protocolProvider.get().setToken(tokenRef.getValue());
    }
  }

  /**
   * Creates the Cronet request for the URL, with callback and upload both on the direct executor,
   * and tags it with an annotation built from the request class and options. The method and
   * headers come from writeMetadataHeaders. The cast to ExperimentalUrlRequest.Builder is what
   * makes addRequestAnnotation available.
   */
  private final UrlRequest buildUrlRequest(
      URL url,
      UploadDataProvider request,
      UrlRequest.Callback callback,
      RequestMetadata metadata,
      RequestOptions options) {
    ExperimentalUrlRequest.Builder builder =
        (ExperimentalUrlRequest.Builder)
            this.cronetEngineProvider
                .get()
                .newUrlRequestBuilder(url.toExternalForm(), callback, callbackExecutor)
                .allowDirectExecutor();
    Object annotation =
        RequestAnnotations.create(this.request.getClass(), options);
    builder.addRequestAnnotation(annotation);
    builder.setUploadDataProvider(request, callbackExecutor);
    writeMetadataHeaders(builder, metadata);
    return builder.build();
  }

  /**
   * Adds two listeners: cancelling the future cancels the Cronet request through
   * RequestCancelListener, and any completion, success or failure, runs options.onComplete on the
   * network executor with the current context wrapped in.
   */
  private final void attachListeners(
      ListenableFuture<S> future, UrlRequest request, RequestOptions options) {
    TracedFutures.addCallback(
        future, new RequestCancelListener(request), DirectExecutor.INSTANCE);
    future.addListener(
        ContextPropagation.wrap((Runnable) options::onComplete),
        networkExecutor);
  }

  /**
   * Exceptions from serializing, resolving the URL or building and starting the request are stored
   * in the returned future rather than thrown. Those from the interceptor or addApiToken run
   * outside the inner try and propagate to the caller.
   */
  @Override
  public final ListenableFuture<S> open(
      RequestMetadata metadata, RequestOptions requestOptions) {
    try (Closeable2 traceScope = Tracer.begin("AsyncGmmServerProtocolRpc.send")) {
      SettableFuture<S> future =
          new SettableFuture<S>();
      // The processed metadata replaces the argument, so the token lookup and the headers both see
      // what the interceptor returned.
      metadata = this.metadataProcessor.process(metadata);
      addApiToken(metadata);
      try {
        ByteArrayOutputStream byteStream = serializeRequest();
        RequestStream stream = createRequestStream(byteStream, requestOptions);
        UrlCallback callback = new UrlCallback(future, new ResponseReader(requestOptions, responseParser));
        UrlRequest urlRequest = buildUrlRequest(urlSupplier.getServerUrl(), stream, callback, metadata, requestOptions);
        attachListeners(future, urlRequest, requestOptions);
        // Starting comes last, once the callback and the future listeners are in place, because
        // Cronet begins calling UrlCallback after start.
        urlRequest.start();
      } catch (Exception e) {
        future.setException(e);
      }
      return future;
    }
  }

  /**
   * Reads Cronet's global metrics delta and calls metrics.finish only when it is non-empty; a null
   * or zero-length array leaves metrics untouched.
   */
  private final void flushGlobalMetrics() {
    byte[] bytes = cronetEngineProvider.get().getGlobalMetricsDeltas();
    if (bytes != null && bytes.length > 0) {
      metrics.finish();
    }
  }

  /**
   * Sets POST and the binary content type, then adds each optional header only when its entry is
   * present. The Authorization value gets a Bearer prefix under the entry's own key, location info
   * is formatted by MessageCodec under its key, and elapsed time and boot count are copied
   * unchanged. The mobile API header is added only for a non-empty key.
   */
  private final void writeMetadataHeaders(UrlRequest.Builder builder, RequestMetadata metadata) {
    try (TraceScope traceScope = Tracing.begin("AsyncGmmServerProtocolRpc writeMetadata")) {
      builder.setHttpMethod("POST");
      builder.addHeader("Content-Type", "application/binary");
      Result2<String> authToken = metadata.get("Authorization");
      if (authToken != null) {
        builder.addHeader(authToken.getKey(), "Bearer " + authToken.getValue());
      }
      Result2<List<LocationInfo2>> locationInfoMaps = metadata.locationInfo;
      if (locationInfoMaps != null) {
        builder.addHeader(locationInfoMaps.getKey(), MessageCodec.formatLocations(locationInfoMaps.getValue()));
      }
      if (!StringUtils.isEmpty(mobileApiKey)) {
        builder.addHeader("X-Google-Maps-Mobile-API", mobileApiKey);
      }
      Result2<String> elapsedTime = metadata.get("X-Device-Elapsed-Time");
      if (elapsedTime != null) {
        builder.addHeader("X-Device-Elapsed-Time", elapsedTime.getValue());
      }
      Result2<String> bootCount = metadata.get("X-Device-Boot-Count");
      if (bootCount != null) {
        builder.addHeader("X-Device-Boot-Count", bootCount.getValue());
      }
    }
  }

  // Accessors used by the inner classes to reach members of this outer class.
  static ClientInfo getClientInfo(CronetRpc<?> rpc) {
    return rpc.clientInfo;
  }
  static RequestBuilderImpl getRequestMetadata(CronetRpc<?> rpc) {
    return rpc.requestBuilder;
  }
  static MetricsRecorder getExtensionRegistry(CronetRpc<?> rpc) {
    return rpc.registry;
  }
  static Clock getTiming(CronetRpc<?> rpc) {
    return rpc.timing;
  }
  static MessageLite getProtocol(CronetRpc<?> rpc) {
    return rpc.request;
  }
  static RequestType getRequestId(CronetRpc<?> rpc) {
    return rpc.requestId;
  }
  static DataProvider getProtocolProvider(CronetRpc<?> rpc) {
    return rpc.protocolProvider;
  }
  /**
   * Reads the shared lastToken, so reply decoding sees the token from the most recent
   * serializeRequest on this instance.
   */
  static String getToken(CronetRpc<?> rpc) {
    return rpc.lastToken;
  }
  static Executor getNetworkExecutor(CronetRpc<?> rpc) {
    return rpc.networkExecutor;
  }

  /**
   * Upload body for the Cronet request: the serialized bytes together with the options and the
   * outer clock, all handed to ByteArrayUploadProvider.
   */
  public final class RequestStream extends ByteArrayUploadProvider { RequestStream(
      ByteArrayOutputStream requestStream, RequestOptions options) {
    super(requestStream, options, CronetRpc.getTiming(CronetRpc.this));
  } }

  /**
   * Checks one reply in two phases: readResponseHeaders runs from onResponseStarted and returns
   * the buffer that collects the body, and readResponseBody runs from onSucceeded on that filled
   * buffer. Each phase records a time into options.
   */
  final class ResponseReader {
    private final RequestOptions options;
    private final Parser2<S> parser;

    ResponseReader(RequestOptions options, Parser2<S> parser) {
      this.options = options;
      this.parser = parser;
    }

    /**
     * Looks for a Server-Timing header and parses it into named entries. When the gfet4t7 entry
     * has a dur parameter, its rounded value is recorded in the distribution metric found for the
     * request class, so dur=12.6 is recorded as 13. With no metric for that class nothing is
     * recorded. A dur that is not a number throws, and onResponseStarted turns that into a failed
     * future.
     */
    private final void recordServerTiming(Map<String, List<String>> headers) {
      Map<String, Map<String, String>> parsedServerTimingHeaders;
      if (headers.containsKey("Server-Timing")
          && (parsedServerTimingHeaders = HeaderParser.parseHeaders(headers.get("Server-Timing")))
              .containsKey("gfet4t7")) {
        Map<String, String> gfetTimeDetails = parsedServerTimingHeaders.get("gfet4t7");
        DistributionMetric gfetMetric;
        if (gfetTimeDetails.containsKey("dur")) {
          MetricTypes.DistributionMetric metricKey = MetricLookup.forClass(CronetRpc.getProtocol(CronetRpc.this).getClass());
          if (metricKey != null) {
            gfetMetric = (DistributionMetric) CronetRpc.getExtensionRegistry(CronetRpc.this).getCounter(metricKey);
            gfetMetric.record(Math.round(Double.parseDouble(gfetTimeDetails.get("dur"))));
          }
        }
      }
    }

    /**
     * Only the first Content-Type value is compared, after StringUtils.stripParams, against
     * application/binary; a missing header or any other value fails with invalidContentType.
     */
    private final void checkContentType(Map<String, List<String>> headers) throws StatusException {
      if (!headers.containsKey("Content-Type")
          || !"application/binary".equals(StringUtils.stripParams(headers.get("Content-Type").get(0)))) {
        throw new StatusException(RequestStatus.invalidContentType);
      }
    }

    /**
     * A status other than 200 fails first, with a status mapped from the HTTP code, before any
     * header is read. Server timing is then recorded and the content type checked. A
     * Content-Length sets the buffer's starting capacity: 5000 gives 5000, and 100000 is capped at
     * 32 KiB. A negative length is malformed, and a non-numeric one throws NumberFormatException.
     */
    private final ResponseBuffer parseResponse(int statusCode, Map<String, List<String>> headers) throws StatusException {
      if (statusCode != 200) {
        throw new StatusException(RequestStatus.fromHttpStatus(statusCode));
      }
      recordServerTiming(headers);
      checkContentType(headers);
      if (headers.containsKey("Content-Length")) {
        int contentLength = Integer.parseInt(headers.get("Content-Length").get(0));
        if (contentLength < 0) {
          throw new StatusException(RequestStatus.malformedMessage);
        }
        return new ResponseBuffer(contentLength);
      }
      return new ResponseBuffer();
    }

    /**
     * Stamps the start time in options as soon as headers arrive, then validates them; UrlCallback
     * keeps the returned buffer for the body.
     */
    final ResponseBuffer readResponseHeaders(
        UrlResponseInfo response) throws StatusException {
      try (TraceScope traceScope = Tracing.begin("GmmServerResponseReader readResponseHeaders")) {
        options.setStartTime(CronetRpc.getTiming(CronetRpc.this).now());
        Map<String, List<String>> responseHeaders = response.getAllHeaders();
        int statusCode = response.getHttpStatusCode();
        return parseResponse(statusCode, responseHeaders);
      }
    }

    /**
     * Decodes the message with the parser from the buffer's current position; for a Directions
     * reply it also flushes the registry's Flushable. The unchecked cast relies on the parser
     * yielding S.
     */
    private final S parseBody(ByteBuffer byteBuffer) throws IOException {
      Flushable metrics = CronetRpc.getExtensionRegistry(CronetRpc.this).getFlushable();
      MessageLite response = MessageCodec.readMessage(byteBuffer, parser);
      if (response instanceof RoutingProtos.Directions) {
        TimerMetric timer =
            (TimerMetric)
                CronetRpc.getExtensionRegistry(CronetRpc.this).getCounter(MetricKeys.metric);
        metrics.flush();
      }
      return (S) response;
    }

    /**
     * Reads a varint type tag, which must equal CLIENT_PROPERTIES_2_REQUEST, then has the protocol
     * decode the block using identityEnabled and the token saved during serialization. In both
     * outcomes markEnd gets the byte count consumed since startPosition, so a tag mismatch still
     * records how far parsing got.
     */
    private final TripEvent readClientProperties(ByteBuffer byteBuffer, int startPosition) throws StatusException, IOException {
      try (TraceScope traceScope = Tracing.begin("AsyncGmmServerProtocolRpc.readClientPropertiesResponse")) {
        TripEvent event;
        if (RequestType.forNumber(MessageCodec.readVarint(byteBuffer)) != RequestType.CLIENT_PROPERTIES_2_REQUEST) {
          CronetRpc.getClientInfo(CronetRpc.this).markEnd(byteBuffer.position() - startPosition);
          throw new StatusException(RequestStatus.malformedMessage);
        }
        event = ((Protocol) CronetRpc.getProtocolProvider(CronetRpc.this).get()).read(
                byteBuffer,
                CronetRpc.getRequestMetadata(CronetRpc.this).identityEnabled,
                CronetRpc.getToken(CronetRpc.this));
        CronetRpc.getClientInfo(CronetRpc.this).markEnd(byteBuffer.position() - startPosition);
        return event;
      }
    }

    /**
     * Decodes in a fixed order: a leading field that must read 24 (otherwise versionMismatch), the
     * client-properties block, a varint tag that must match requestId, and then the response
     * message. A read past the end of the buffer raises BufferUnderflowException, which is
     * rethrown as an ioError StatusException.
     */
    final S readResponseBody(ResponseBuffer responseBuffer)
        throws IOException, StatusException {
      try {
        try (TraceScope traceScope =
            Tracing.begin(
                "GmmServerResponseReader readResponseBody ", CronetRpc.getRequestId(CronetRpc.this))) {
          ByteBuffer byteBuffer = responseBuffer.toByteBuffer();
          int startPosition = byteBuffer.position();
          if (MessageCodec.readField(byteBuffer, CronetRpc.getClientInfo(CronetRpc.this))
              != 24) {
            throw new StatusException(RequestStatus.versionMismatch);
          }
          TripEvent event = readClientProperties(byteBuffer, startPosition);
          if (event == null) {
            throw new StatusException(RequestStatus.malformedMessage);
          }
          // Exactly two status entries are required, and only the second is taken as this
          // request's status; a list of one or three entries is rejected before indexing.
          if (event.details.size() != 2) {
            throw new StatusException(
                RequestStatus.ioError.withDescription("Wrong number of status in ClientProperties"));
          }
          // The server time is stored in options even if the status check below then fails.
          options.serverTimestamp = event.timestampMillis;
          RouteMessages.RouteStep status = event.details.get(1);
          // A nonzero code is mapped to a RequestStatus by ErrorMapper, and the reply is rejected
          // without decoding the response message.
          if (status.code != 0) {
            int originStatusCode = status.code;
            RequestStatus requestStatus = ErrorMapper.mapError(originStatusCode, null);
            throw new StatusException(requestStatus.withDescription("Found individual request error status in ClientProperties."));
          }
          // markStart and markEnd bracket the response message's bytes, from its type tag to the
          // end of decoding.
          CronetRpc.getClientInfo(CronetRpc.this).markStart(byteBuffer.position());
          if (RequestType.forNumber(MessageCodec.readVarint(byteBuffer)) != CronetRpc.getRequestId(CronetRpc.this)) {
            throw new StatusException(RequestStatus.malformedMessage);
          }
          S response = parseBody(byteBuffer);
          CronetRpc.getClientInfo(CronetRpc.this).markEnd(byteBuffer.position());
          options.setEndTime(CronetRpc.getTiming(CronetRpc.this).now());
          return response;
        }
      } catch (BufferUnderflowException buex) {
        throw new StatusException(
            RequestStatus.ioError.withCause(buex));
      }
    }
  }

  /**
   * Collects the body chunks delivered to onReadCompleted and exposes them as one ByteBuffer for
   * decoding.
   */
  static final class ResponseBuffer {
    private final ByteBuffer byteBuffer;
    private final ByteArrayOutputStream stream;

    /**
     * Copies buf's remaining bytes, which moves buf's position to its limit; the caller must flip
     * buf first so that position-to-limit covers the received data.
     */
    void append(ByteBuffer buf) {
      if (this.byteBuffer != null) {
        this.byteBuffer.put(buf);
      } else {
        requireNonNull(
            this.stream,
            "Neither the ByteBuffer nor the ByteArrayOutputStream is non-null!");
        int remaining = buf.remaining();
        byte[] outArray = new byte[remaining];
        buf.get(outArray);
        this.stream.write(outArray, 0, remaining);
      }
    }

    /**
     * Returns a new heap buffer flipped for reading; for example, 70000 collected bytes give
     * position 0 and limit 70000.
     */
    final ByteBuffer toByteBuffer() {
      if (this.stream != null) {
        ByteBuffer buffer = ByteBuffer.allocate(this.stream.size());
        buffer.put(ByteBuffer.wrap(this.stream.toByteArray()));
        ((Buffer) buffer).flip();
        return buffer;
      }
      requireNonNull(
          this.byteBuffer, "Neither the ByteBuffer nor the ByteArrayOutputStreamis non-null!");
      ((Buffer) this.byteBuffer).flip();
      return this.byteBuffer;
    }

    ResponseBuffer() {
      this.byteBuffer = null;
      // With no Content-Length, the stream starts at 32 KiB and grows as chunks arrive.
      this.stream = new ByteArrayOutputStream(1024 * 32);
    }

    ResponseBuffer(int size) {
      this.byteBuffer = null;
      // The declared length only sets the starting capacity, capped at 32 KiB; the stream still
      // grows past it, and a length of 0 also works because the stream grows from empty.
      this.stream = new ByteArrayOutputStream(Math.min(size, 1024 * 32));
    }
  }

  /**
   * Receives Cronet events for one request and settles the future. responseBuffer is set in
   * onResponseStarted and filled by onReadCompleted. onSucceeded and onFailed pass their work to
   * networkExecutor instead of running it in the callback.
   */
  final class UrlCallback extends UrlRequest.Callback {
    public final SettableFuture<S> future;
    public final ResponseReader reader;
    public ResponseBuffer responseBuffer;

    @Override
    public final void onReadCompleted(UrlRequest request, UrlResponseInfo info, ByteBuffer buffer) throws Exception {
      ((Buffer) buffer).flip();
      try {
        this.responseBuffer.append(buffer);
      } catch (Exception e) {
        // An append failure settles the future with the error; the code below still asks for the
        // next chunk.
        future.setException(e);
      }
      ((Buffer) buffer).clear();
      request.read(buffer);
    }

    @Override
    public final void onRedirectReceived(
        UrlRequest request, UrlResponseInfo info, String newLocationUrl) throws Exception {
      // Redirects are not expected; they are reported and the request fails.
      Logger.reportWithMessage(
          "AsyncGmmServerProtocolRpc",
          new RuntimeException(
              "Unexpected redirect received from GMM Server for request: "
                  + CronetRpc.getProtocol(CronetRpc.this).getClass().getName()));
      // Cancelling stops the redirect from being followed; since onCanceled does nothing, the
      // future is failed here with a status built from the redirect's HTTP code.
      request.cancel();
      future.setException(
          new StatusException(RequestStatus.fromHttpStatus(info.getHttpStatusCode())));
    }

    /**
     * Headers are validated before the first read. If they fail, the future gets the exception and
     * no read is issued.
     */
    @Override
    public final void onResponseStarted(
        UrlRequest request, UrlResponseInfo info) {
      try {
        ResponseBuffer responseBuffer = this.reader.readResponseHeaders(info);
        this.responseBuffer = responseBuffer;
        // A 128 KiB direct buffer is allocated once here and reused by every onReadCompleted.
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(1024 * 128);
        request.read(byteBuffer);
      } catch (Exception e) {
        future.setException(e);
      }
    }

    /**
     * The decoded response completes the future through ResultCallback, and global metrics are
     * flushed only after a successful decode. Any decode error, including a StatusException from
     * the reply checks, fails the future instead.
     */
    @Override
    public final void onSucceeded(UrlRequest request, UrlResponseInfo info) {
      CronetRpc.getNetworkExecutor(CronetRpc.this).execute(new Runnable() {

        @Override
        public void run() {
          try {
            MessageLite response = reader.readResponseBody(responseBuffer);
            ((ResultCallback) future).onResult((Object) response);
            flushGlobalMetrics();
          } catch (Exception e) {
            future.setException(e);
          }
        }
      });
    }

    @Override
    public final void onFailed(UrlRequest request, UrlResponseInfo info, CronetException e) {
      // Failures are converted and delivered by FailureRunnable on the network executor.
      CronetRpc.getNetworkExecutor(CronetRpc.this).execute(new FailureRunnable(this, e));
    }

    /**
     * Left empty because the known paths to cancellation settle the future elsewhere: cancelling
     * the future itself through RequestCancelListener, or onRedirectReceived, which fails it
     * before cancelling.
     */
    @Override
    public final void onCanceled(UrlRequest request, UrlResponseInfo info) {}

    public UrlCallback(SettableFuture<S> future, ResponseReader reader) {
      this.future = future;
      this.reader = reader;
    }
  }
}
