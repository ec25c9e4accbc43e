/*
 * Sends 3-D Secure challenge messages to one URL and turns the replies into MessageResponse
 * objects. sendRequest serializes a MessageRequest to JSON and encrypts it through the
 * CryptoContext when the request asks for encryption. It posts the body with matching headers and
 * hands the reply to parseResponse, which decrypts JOSE bodies, checks the content type and parses
 * the JSON; validateResponse then checks the reply against the request. Network, decryption and
 * parse failures become ThreeDS2ChallengeException carrying an error type and a result code. Every
 * JWE made while encrypting is kept, so release can destroy them together with the CryptoContext.
 */
package com.adyen.threeds2.internal.api.challenge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import atd.strings.DecodeCursor;
import atd.strings.DecodeIndex;

import com.adyen.threeds2.internal.Charsets;
import com.adyen.threeds2.internal.Protocol;
import com.adyen.threeds2.internal.SdkIdentifier;
import com.adyen.threeds2.internal.api.Api;
import com.adyen.threeds2.internal.api.Headers;
import com.adyen.threeds2.internal.api.JsonExtensionsKt;
import com.adyen.threeds2.internal.api.Request;
import com.adyen.threeds2.internal.api.Response;
import com.adyen.threeds2.internal.api.challenge.model.ChallengeMessageResponse;
import com.adyen.threeds2.internal.api.challenge.model.MessageRequest;
import com.adyen.threeds2.internal.api.challenge.model.MessageResponse;
import com.adyen.threeds2.internal.api.challenge.model.type.ErrorType;
import com.adyen.threeds2.internal.api.challenge.model.type.MessageType;
import com.adyen.threeds2.internal.api.json.Json;
import com.adyen.threeds2.internal.api.json.JsonSerializable;
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult;
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.system.TextAutoCaps;
import com.adyen.threeds2.internal.event.CompletionEventImpl;
import com.adyen.threeds2.internal.exception.ThreeDS2ChallengeException;
import com.adyen.threeds2.internal.jose.jwe.CryptoContext;
import com.adyen.threeds2.internal.jose.jwe.JsonWebEncryption;
import com.adyen.threeds2.internal.parameters.AuthenticationRequestParametersImpl;
import com.adyen.threeds2.internal.result.ResultCode;
import com.adyen.threeds2.internal.security.checker.MaliciousApps;
import com.adyen.threeds2.internal.util.JSONExtensionsKt;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import kotlinx.serialization.json.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance holds a URL, a CryptoContext and the list of JWEs it created, while the static
 * fields below are shared by all instances and are filled once by the static initializer before
 * any helper reads them.
 */
final class ChallengeApi extends Api {
    private static final Charset UTF8 = Charsets.UTF_8;
    /**
     * Both limits are 10 seconds, which TimeUnit turns into 10000 milliseconds, so the int cast
     * loses nothing.
     */
    private static final int connectTimeoutMillis = (int) TimeUnit.SECONDS.toMillis(10);
    private static final int readTimeoutMillis = (int) TimeUnit.SECONDS.toMillis(10);

    /**
     * keyBytes is set by initKeys, and encryptBody and decryptBody read single entries of it to
     * derive the three arguments they pass to decodeName.
     */
    private static byte[] keyBytes;
    private static int keySeed;

    /**
     * charTable feeds decodeString, while byteTable, shortTable, keyA, keyB and maskA feed
     * decodeLiteral; initTables assigns all of these except shortTable.
     */
    private static char[] charTable;
    private static int keyA;
    private static int keyB;
    private static byte[] byteTable;
    private static short[] shortTable;
    private static int maskA;

    static {
        // initKeys runs before initTables, and both finish at class load, before any instance
        // exists or any static helper can read the fields.
        initKeys();
        initTables();
    }

    private String url;
    private CryptoContext cryptoContext;
    /**
     * encryptBody appends one JWE here for each encrypted request, and release destroys every
     * entry and then drops the list.
     */
    private ArrayList<JsonWebEncryption> encryptions = new ArrayList<>();

    ChallengeApi(String url, CryptoContext cryptoContext) {
        this.url = url;
        this.cryptoContext = cryptoContext;
    }

    @Override
    public final int getConnectTimeout() {
        return connectTimeoutMillis;
    }

    @Override
    public final int getReadTimeout() {
        return readTimeoutMillis;
    }

    /**
     * Runs one request and response round trip. JSON or crypto errors from buildRequest are
     * rethrown unchecked, so only transport problems become ThreeDS2ChallengeException here. The
     * result is null when the reply body is empty, and validateResponse decides whether that is
     * acceptable.
     */
    MessageResponse sendRequest(MessageRequest messageRequest) throws ThreeDS2ChallengeException {
        Request request;
        try {
            request = buildRequest(messageRequest);
        } catch (JSONException | GeneralSecurityException e) {
            throw new RuntimeException(e);
        }

        Response response;
        try {
            response = execute(request);
        } catch (SocketTimeoutException e) {
            Object[] message = new Object[1];
            decodeString("", false, new int[]{}, message);
            throw new ThreeDS2ChallengeException(((String) message[0]).intern(), ErrorType.TRANSACTION_TIMED_OUT, ResultCode.POST_MESSAGE_RESPONSE_TIMEOUT);
        } catch (IOException ignore) {
            Object[] message = new Object[1];
            decodeString("", false, new int[]{}, message);
            throw new ThreeDS2ChallengeException(((String) message[0]).intern(), ErrorType.SYSTEM_CONNECTION_FAILURE, ResultCode.POST_ERROR_ESTABLISHING_CONNECTION);
        }

        return parseResponse(response);
    }

    /**
     * Builds a POST to the stored url, so url and cryptoContext must still be set, which holds
     * until release runs.
     */
    private Request buildRequest(MessageRequest messageRequest) throws JSONException, GeneralSecurityException {
        Request.Builder builder = new Request.Builder()
                .url(url);

        Map<String, List<String>> headers;
        // JOSE headers pair with an encrypted body and JSON headers with a plain one; both choices
        // read the same requiresEncryption flag, so headers and body always agree.
        if (messageRequest.requiresEncryption()) {
            headers = Json.getJoseHeaders();
        } else {
            headers = Json.getJsonHeaders();
        }

        // When encryption is needed these UTF-8 JSON bytes are the plaintext given to encryptBody,
        // and otherwise they are posted as they are.
        byte[] bodyBytes = serializeToBytes(messageRequest);
        byte[] postBytes;
        if (messageRequest.requiresEncryption()) {
            postBytes = encryptBody(bodyBytes);
        } else {
            postBytes = bodyBytes;
        }

        builder
                .headers(headers)
                .post(postBytes);

        // Wipe both the plain and the posted body once handed to the builder.
        if (bodyBytes != null) {
            Arrays.fill(bodyBytes, (byte) 0);
        }
        if (postBytes != null) {
            Arrays.fill(postBytes, (byte) 0);
        }

        return builder.build();
    }

    /**
     * JSONExtensionsKt.destroy is called on the JSONObject as soon as its text has been taken,
     * before the text is encoded as UTF-8 and returned.
     */
    private static byte[] serializeToBytes(JsonSerializable jsonSerializable) throws JSONException {
        JSONObject json = jsonSerializable.serialize();
        String jsonString = json.toString();
        JSONExtensionsKt.destroy(json);
        return jsonString.getBytes(UTF8);
    }

    /**
     * Encrypts the plaintext through a CryptoContext method that takes byte[] and returns a
     * JsonWebEncryption. It finds the method by reflection under a name that decodeName builds
     * from keyBytes entries. The JWE is kept in encryptions, and its compact serialization is
     * returned as UTF-8 bytes. Every Throwable, checked or not, leaves through sneakyThrow, and
     * that is how a GeneralSecurityException from the crypto call reaches buildRequest.
     */
    private byte[] encryptBody(byte[] bodyBytes) throws GeneralSecurityException {
        try {
            String body;
            final CryptoContext context = cryptoContext;
            final JsonWebEncryption encrypted;
            try {
                Object[] args = {bodyBytes};
                byte[] key = keyBytes;
                // Both the first and second decodeName arguments derive from keyBytes[10] here,
                // while decryptBody derives its second argument from keyBytes[7] instead.
                byte first = (byte) (key[10] - 1);
                byte second = (byte) -key[10];
                Object[] methodName = new Object[1];
                decodeName(first, second, (byte) (second + 1), methodName);
                // The CryptoContext method is resolved by its decoded name.
                encrypted = (JsonWebEncryption) CryptoContext.class.getMethod((String) methodName[0], byte[].class)
                        .invoke(context, args);
            } catch (Throwable e) {
                // Method.invoke wraps a failure of the called method in InvocationTargetException,
                // and throwing its cause brings out the crypto error itself; reflection errors
                // that have no cause are thrown unchanged.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            body = encrypted.toCompactRepresentation();
            // The JWE is not destroyed here but kept, so release can destroy it once the exchange
            // is over.
            encryptions.add(encrypted);
            return body.getBytes(UTF8);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns null for a missing or empty body, and otherwise a parsed MessageResponse. The
     * content type picks the path: application/jose is decrypted, application/json is used as is,
     * and anything else is rejected, including a missing Content-Type. Example: plain JSON whose
     * parsed message reports requiresEncryption is rejected, because only a JOSE reply may carry
     * such a message.
     */
    private MessageResponse parseResponse(Response response) throws ThreeDS2ChallengeException {
        byte[] bodyBytes = response.getBody();
        if (bodyBytes != null && bodyBytes.length > 0) {
            Headers.ContentTypeWithCharset contentTypeWithCharset = Headers.getContentTypeWithCharset(response.getHeaders());
            Headers.ContentType contentType = null;
            Charset charset = null;
            if (contentTypeWithCharset != null) {
                contentType = contentTypeWithCharset.getContentType();
                charset = contentTypeWithCharset.getCharset();
            }

            // jose is false when no content type could be read, so a missing header falls through
            // to the JSON check below and fails there.
            boolean jose = contentType == Headers.ContentType.APPLICATION_JOSE;
            byte[] bytes;
            try {
                bytes = jose ? decryptBody(bodyBytes, charset) : bodyBytes;
            } catch (GeneralSecurityException e) {
                // decodeLiteral builds the exception message from the five values computed here
                // from platform calls; the other decodeLiteral sites in this class follow the same
                // pattern.
                byte startBase = (byte) (TextUtils.indexOf("", "") + 125);
                float complexToFloat = TypedValue.complexToFloat(0);
                int countBase = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) - 109;
                short keyBase = (short) TextUtils.getTrimmedLength("");
                int aBase = 480424975 - View.getDefaultSize(0, 0);
                int bBase = 1456331464 - (byte) KeyEvent.getModifierMetaStateMask();
                Object[] message = new Object[1];
                decodeLiteral(startBase, countBase, keyBase, aBase, bBase, message);
                throw new ThreeDS2ChallengeException(((String) message[0]).intern(), ErrorType.DATA_DECRYPTION_FAILURE, ResultCode.PARSE_MESSAGE_DECRYPTION_FAILURE);
            }

            // Checked after decryption, so a JOSE reply never reaches this test, and a plain reply
            // must declare application/json.
            if (!jose && contentType != Headers.ContentType.APPLICATION_JSON) {
                byte startBase = (byte) (-84 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                int countBase = (ViewConfiguration.getLongPressTimeout() >> 16) - 109;
                short keyBase = (short) (ViewConfiguration.getJumpTapTimeout() >> 16);
                int aBase = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 480425022;
                int bBase = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1456331477;
                Object[] message = new Object[1];
                decodeLiteral(startBase, countBase, keyBase, aBase, bBase, message);
                throw new ThreeDS2ChallengeException(((String) message[0]).intern(), ErrorType.MESSAGE_RECEIVED_INVALID, ResultCode.PARSE_MESSAGE_CONTENT_TYPE_MISSING);
            }

            JsonObject jsonObject;
            try {
                // The header charset is used to decode the text, and parseJsonObject falls back to
                // UTF-8 when none was given; invalid JSON arrives here as
                // IllegalArgumentException.
                jsonObject = parseJsonObject(bytes, charset);
            } catch (IllegalArgumentException e) {
                byte startBase = (byte) (-16777177 - Color.rgb(0, 0, 0));
                int countBase = -109 - (android.os.Process.myTid() >> 22);
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                short keyBase = (short) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int aBase = 480425009
                        - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                int bBase = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                        + 1456331467;
                Object[] message = new Object[1];
                decodeLiteral(startBase, countBase, keyBase, aBase, bBase, message);
                throw new ThreeDS2ChallengeException(((String) message[0]).intern(), ErrorType.MESSAGE_RECEIVED_INVALID, ResultCode.PARSE_MESSAGE_INVALID_JSON);
            } finally {
                // Runs on success and on failure, so the plaintext is zeroed once it has been
                // parsed; when jose is false this is the response body array itself.
                if (bytes != null) Arrays.fill(bytes, (byte) 0);
            }

            final MessageResponse result = MessageResponse.parse(jsonObject);
            // A reply that came in the clear but whose content reports requiresEncryption is
            // refused, so a plain JSON reply cannot stand in for an encrypted one.
            if (!jose && result.requiresEncryption()) {
                byte startBase = (byte) (android.os.Process.getGidForName("") + 117);
                int countBase = ExpandableListView.getPackedPositionType(0L) - 109;
                short keyBase = (short) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                int aBase = 480425066 - Color.red(0);
                int bBase = (ViewConfiguration.getTouchSlop() >> 8) + 1456331477;
                Object[] message = new Object[1];
                decodeLiteral(startBase, countBase, keyBase, aBase, bBase, message);
                throw new ThreeDS2ChallengeException(((String) message[0]).intern(), ErrorType.MESSAGE_RECEIVED_INVALID, ResultCode.PARSE_MESSAGE_CONTENT_NOT_ENCRYPTED);
            }

            return result;
        } else {
            // An empty body is not an error at this point, because whether null is allowed depends
            // on the request type, which validateResponse checks.
            return null;
        }
    }

    /**
     * Defaults to UTF-8 when no charset was given and decodes the text into a JsonObject;
     * parseResponse maps an IllegalArgumentException to PARSE_MESSAGE_INVALID_JSON.
     */
    private static JsonObject parseJsonObject(byte[] jsonBytes, Charset charset) throws IllegalArgumentException {
        if (charset == null) charset = UTF8;
        return JsonExtensionsKt.decodeToJsonObject(new String(jsonBytes, charset));
    }

    /**
     * Reads the body as a compact JWE and decrypts it through a CryptoContext method that takes
     * JsonWebEncryption and returns byte[]. It finds the method by reflection under a name that
     * decodeName builds from keyBytes entries. The plaintext goes back to parseResponse, which
     * zeroes it after parsing. Failures leave through sneakyThrow with the invocation wrapper
     * removed, so GeneralSecurityException reaches parseResponse's catch.
     */
    private byte[] decryptBody(byte[] bodyBytes, Charset charset) throws GeneralSecurityException, ThreeDS2ChallengeException {
        try {
            JsonWebEncryption jwe;
            byte[] result;
            if (charset == null) charset = UTF8;
            String jwtString = new String(bodyBytes, charset);
            jwe = JsonWebEncryption.fromCompactRepresentation(jwtString);

            final CryptoContext context = this.cryptoContext;
            try {
                Object[] args = {jwe};
                byte[] key = keyBytes;
                byte first = (byte) (key[10] - 1);
                byte second = (byte) -key[7];
                byte third = (byte) key[10];
                Object[] methodName = new Object[1];
                decodeName(first, second, third, methodName);
                // The CryptoContext method is resolved by its decoded name.
                result = (byte[]) CryptoContext.class.getMethod((String) methodName[0], JsonWebEncryption.class)
                        .invoke(context, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // This parsed JWE is destroyed at once because, unlike request JWEs, it is not
            // recorded for release.
            jwe.destroy();
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Wraps this instance and the request in a ChallengeSubmitTask, so the exchange can be handed
     * on as a Callable.
     */
    final Callable<MessageResponse> createTask(MessageRequest messageRequest) {
        return new ChallengeSubmitTask(this, messageRequest);
    }

    /**
     * Returns the response unchanged when every check passes, and otherwise throws. A null
     * response is allowed only when the request itself was an ERROR message, and an ERROR response
     * skips all field checks. Other responses are checked in order: message version, then the 3DS
     * server, ACS and SDK transaction IDs compared ignoring case, then, for challenge responses,
     * the counter. The first mismatch decides the exception.
     */
    static MessageResponse validateResponse(MessageResponse messageResponse, MessageRequest messageRequest) throws ThreeDS2ChallengeException {
        if (messageResponse == null && !MessageType.ERROR.equals(messageRequest.getMessageType())) {
            byte startBase = (byte) (-72 - KeyEvent.normalizeMetaState(0));
            int countBase = (KeyEvent.getMaxKeyCode() >> 16) - 109;
            short keyBase = (short) Color.blue(0);
            int aBase = (KeyEvent.getMaxKeyCode() >> 16) + 480425119;
            int bBase = TextUtils.indexOf("", "", 0, 0) + 1456331472;
            Object[] message = new Object[1];
            decodeLiteral(startBase, countBase, keyBase, aBase, bBase, message);
            throw new ThreeDS2ChallengeException(((String) message[0]).intern(), ErrorType.MESSAGE_RECEIVED_INVALID, ResultCode.EMPTY_MESSAGE);

        } else if (messageResponse != null && !MessageType.ERROR.equals(messageResponse.getMessageType())) {

            // The request's protocol version value must equal the response's version exactly, with
            // case counting here, unlike the ID checks below.
            if (!messageRequest.getMessageVersion().getValue().equals(messageResponse.getMessageVersion())) {

                Object[] separator = new Object[1];
                decodeString("", false, new int[]{}, separator);
                // The supported versions from Protocol.all() are joined with a decoded separator;
                // the format string gets the response's version first and this joined list second.
                String messageVersions = TextUtils.join(((String) separator[0]).intern(), Protocol.all());
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                byte startBase = (byte) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 48);
                int countBase = -109 - (ViewConfiguration.getTapTimeout() >> 16);
                float minVolume = AudioTrack.getMinVolume();
                short keyBase = (short) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                int aBase = 480425147 - View.MeasureSpec.getSize(0);
                int bBase = View.getDefaultSize(0, 0) + 1456331468;
                Object[] format = new Object[1];
                decodeLiteral(startBase, countBase, keyBase, aBase, bBase, format);
                throw new ThreeDS2ChallengeException(String.format(((String) format[0]).intern(), messageResponse.getMessageVersion(), messageVersions), ErrorType.MESSAGE_VERSION_NOT_SUPPORTED, ResultCode.MISMATCHING_MESSAGE_VERSION);

            } else if (!messageRequest.getTransactionIdentifiers().getServerTransactionId().equalsIgnoreCase(messageResponse.getTransactionIdentifiers().getServerTransactionId())) {

                // Reached when the 3DS server transaction IDs differ even ignoring case; for
                // example "ABC" against "abc" passes and never reaches this line.
                Object[] message = new Object[1];
                decodeString("", true, new int[]{}, message);
                throw new ThreeDS2ChallengeException(((String) message[0]).intern(), ErrorType.TRANSACTION_ID_NOT_RECOGNIZED, ResultCode.MISMATCHING_THREEDS_SERVER_TRANSACTION_ID);

            } else if (!messageRequest.getTransactionIdentifiers().getAcsTransactionId().equalsIgnoreCase(messageResponse.getTransactionIdentifiers().getAcsTransactionId())) {

                // Reached when the server IDs match but the ACS transaction IDs differ ignoring
                // case.
                Object[] message = new Object[1];
                decodeString("", true, new int[]{}, message);
                throw new ThreeDS2ChallengeException(((String) message[0]).intern(), ErrorType.TRANSACTION_ID_NOT_RECOGNIZED, ResultCode.MISMATCHING_ACS_TRANSACTION_ID);

            } else if (!messageRequest.getTransactionIdentifiers().getSdkTransactionId().equalsIgnoreCase(messageResponse.getTransactionIdentifiers().getSdkTransactionId())) {

                // Reached when the server and ACS IDs match but the SDK transaction IDs differ
                // ignoring case.
                byte startBase = (byte) (66 - TextUtils.lastIndexOf("", '0'));
                int countBase = Color.green(0) - 109;
                short keyBase = (short) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
                int aBase = 480425196 - Gravity.getAbsoluteGravity(0, 0);
                int bBase = 1456331478 - View.resolveSize(0, 0);
                Object[] message = new Object[1];
                decodeLiteral(startBase, countBase, keyBase, aBase, bBase, message);
                throw new ThreeDS2ChallengeException(((String) message[0]).intern(), ErrorType.TRANSACTION_ID_NOT_RECOGNIZED, ResultCode.MISMATCHING_SDK_TRANSACTION_ID);

            } else if (messageResponse instanceof ChallengeMessageResponse && messageRequest.getSdkCounterStoA() != ((ChallengeMessageResponse) messageResponse).getAcsCounterAtoS()) {

                // Reached only for a ChallengeMessageResponse whose ACS counter differs from the
                // SDK counter in the request; a request with counter 3 needs a reply with counter
                // 3. A mismatch is reported as a decryption failure.
                byte startBase = (byte) (Color.green(0) - 11);
                int countBase = (KeyEvent.getMaxKeyCode() >> 16) - 109;
                short keyBase = (short) ExpandableListView.getPackedPositionType(0L);
                int aBase = 480425229 - View.MeasureSpec.getSize(0);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int bBase = 1456331478 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                Object[] message = new Object[1];
                decodeLiteral(startBase, countBase, keyBase, aBase, bBase, message);
                throw new ThreeDS2ChallengeException(((String) message[0]).intern(), ErrorType.DATA_DECRYPTION_FAILURE, ResultCode.MISMATCHING_COUNTERS);

            }
        }

        return messageResponse;
    }

    /**
     * Clears url, destroys the CryptoContext and every recorded JWE, then drops the list. Because
     * each field is checked for null, a second call finds nothing and does nothing. Call it only
     * after the last sendRequest, since building a request reads url, cryptoContext and
     * encryptions.
     */
    public final void release() {
        url = null;

        final CryptoContext cryptoContext = this.cryptoContext;
        if (cryptoContext != null) {
            cryptoContext.destroy();
            this.cryptoContext = null;
        }

        final ArrayList<JsonWebEncryption> encryptions = this.encryptions;
        if(encryptions != null){
            for (JsonWebEncryption encryption : encryptions) {
                if(encryption != null){
                    encryption.destroy();
                }
            }
            encryptions.clear();
            this.encryptions = null;
        }
    }

    /**
     * Sets keyBytes, whose entries encryptBody and decryptBody read, together with keySeed.
     */
    static void initKeys() {
        byte[] bArr = new byte[0];
        keyBytes = bArr;
        keySeed = 182;
    }

    /**
     * Sets charTable for decodeString, and byteTable, keyA, keyB and maskA for decodeLiteral.
     */
    static void initTables() {
        char[] cArr = new char[0];
        charTable = cArr;
        keyA = -1937718435;
        keyB = -957370927;
        byte[] bArr = new byte[0];
        byteTable = bArr;
        maskA = 1876789440;
    }

    /**
     * Builds a string from a slice of charTable. Each table char is first mapped through
     * Response.Builder.decodeChar, then params[1] chars starting at params[0] are copied. When
     * input is given, each char is mixed with the previous output char, and the result is rotated
     * left by params[3], reversed when asked, and lowered by params[2]. params holds offset,
     * length, subtrahend and shift at indices 0 to 3.
     */
    private static void decodeString(String input, boolean reverse, int[] params, Object[] output) {
        byte[] convertedInput;
        if (input != null) {
            try {
                // The charset-name overload of getBytes declares UnsupportedEncodingException,
                // which sneakyThrow rethrows unchecked.
                convertedInput = input.getBytes("");
            } catch (UnsupportedEncodingException e) {
                throw sneakyThrow(e);
            }
        } else {
            convertedInput = null;
        }

        DecodeIndex i = new DecodeIndex();

        int offset = params[0];
        int length = params[1];
        int subtrahend = params[2];
        int shiftAmount = params[3];

        char[] decodedChars;
        if (charTable != null) {
            decodedChars = new char[charTable.length];
            for (int j = 0; j < decodedChars.length; j++) {
                decodedChars[j] = Response.Builder.decodeChar(charTable[j]);
            }
        } else {
            decodedChars = charTable;
        }

        char[] buffer = new char[length];
        System.arraycopy(decodedChars, offset, buffer, 0, length);

        if (convertedInput != null) {
            char[] decoded = new char[length];
            i.index = 0;
            char previous = 0;
            while (i.index < length) {
                // An input byte of 1 selects TextAutoCaps.Companion.mix and any other value
                // selects combineChar; both take the table char and the previous decoded char, so
                // each output depends on the one before it.
                decoded[i.index] = (convertedInput[i.index] == 1)
                        ? ((TextAutoCaps.Companion) null).mix(buffer[i.index], previous)
                        : AuthenticationRequestParametersImpl.combineChar(buffer[i.index], previous);
                previous = decoded[i.index];
                // advance is the only step that moves i.index in this loop.
                CompletionEventImpl.advance(i, i);
            }
            buffer = decoded;
        }

        // Rotate the buffer left by shiftAmount.
        if (shiftAmount > 0) {
            char[] shifted = new char[length];
            System.arraycopy(buffer, 0, shifted, 0, length);
            // Example: with "abcde" and shiftAmount 2, split is 3; "ab" is copied to positions 3
            // and 4 and "cde" to positions 0 to 2, giving "cdeab".
            int split = length - shiftAmount;
            System.arraycopy(shifted, 0, buffer, split, shiftAmount);
            System.arraycopy(shifted, shiftAmount, buffer, 0, split);
        }

        // Reversal comes after rotation, so "cdeab" from the rotation example becomes "baedc".
        if (reverse) {
            char[] reversed = new char[length];
            i.index = 0;
            while (i.index < length) {
                reversed[i.index] = buffer[length-i.index-1];
                i.index += 1;
            }
            buffer = reversed;
        }

        // Each char is lowered by params[2] only when that value is positive; compound subtraction
        // on a char wraps modulo 65536 instead of going negative.
        if (subtrahend > 0) {
            i.index = 0;
            while (i.index < length) {
                buffer[i.index]-=params[2];
                i.index += 1;
            }
        }

        output[0] = new String(buffer);
    }

    /**
     * Builds a string from byteTable or shortTable. Its length comes from
     * MaliciousApps.findIndex(countBase, maskA), or from a table entry when that call returns -1.
     * SdkIdentifier.Companion.appendChars supplies the first char from bBase and keyB and sets
     * d.value. Each later char adds ((entry + keyBase) ^ startBase) to the previous one, while
     * d.index walks down the table from a start derived from aBase and the length. Table entries
     * and keys are XOR-ed with one fixed long before use.
     */
    private static void decodeLiteral(byte startBase, int countBase, short keyBase, int aBase, int bBase, Object[] output) {
        DecodeCursor d = new DecodeCursor();
        StringBuilder sb = new StringBuilder();

        int length = MaliciousApps.findIndex(countBase, maskA);
        boolean missing = length == -1;
        if (missing) {
            byte[] table = byteTable;
            if (table != null) {
                byte[] converted = new byte[table.length];
                for (int j = 0; j < table.length; j++) {
                    converted[j] = DeviceParameterResult.Success.DoubleValue.decodeByte(table[j]);
                }
                table = converted;
            }
            if (table != null) {
                length = (byte) ((byte) (int) (byteTable[MaliciousApps.findIndex(aBase, keyA)]
                        ^ 0x6530cdf86fdd88acL) + (int) (maskA ^ 0x6530cdf86fdd88acL));
            } else {
                length = (short) ((short) (int) (shortTable[(int) (keyA ^ 0x6530cdf86fdd88acL) + aBase]
                        ^ 0x6530cdf86fdd88acL) + (int) (maskA ^ 0x6530cdf86fdd88acL));
            }
        }

        // A length of zero or less skips all building and yields an empty string.
        if (length > 0) {
            d.index = aBase + length - 2 + (int) (keyA ^ 0x6530cdf86fdd88acL) + (missing ? 1 : 0);
            ((StringBuilder) SdkIdentifier.Companion.appendChars(d, bBase, keyB, sb)).append(d.value);
            d.previous = d.value;

            byte[] table = byteTable;
            if (table != null) {
                byte[] converted = new byte[table.length];
                for (int j = 0; j < table.length; j++) {
                    converted[j] = (byte) (int) (table[j] ^ 0x6530cdf86fdd88acL);
                }
                table = converted;
            }

            // wide is true when byteTable is present, so byte entries are read and shortTable is
            // used only when byteTable is null.
            boolean wide = table != null;
            d.count = 1;
            while (d.count < length) {
                if (wide) {
                    byte next = (byte) (int) (byteTable[d.index--] ^ 0x6530cdf86fdd88acL);
                    // Example: previous char 'a' (97), entry 5, keyBase 0 and startBase 3 give 97
                    // + (5 ^ 3) = 97 + 6 = 103, which is 'g'.
                    d.value = (char) (d.previous + ((byte) (next + keyBase) ^ startBase));
                } else {
                    short next = (short) (int) (shortTable[d.index--] ^ 0x6530cdf86fdd88acL);
                    d.value = (char) (d.previous + ((short) (next + keyBase) ^ startBase));
                }
                sb.append(d.value);
                d.previous = d.value;
                d.count += 1;
            }
        }

        output[0] = sb.toString();
    }

    /**
     * Builds a name of lengthBase * 2 + 7 bytes. The first byte is 101 - valueBase, and each later
     * byte is the previous value minus keyBytes[index] plus 2, with index starting at indexBase +
     * 5 and rising by one per byte. For example, lengthBase 0 gives 7 bytes and reads keyBytes at
     * indexBase + 5 through indexBase + 10. Each byte becomes one char through the String(byte[],
     * int) constructor with a zero high byte.
     */
    private static void decodeName(short lengthBase, short indexBase, byte valueBase, Object[] output) {
        byte[] key = keyBytes;
        int value = 101 - valueBase;
        int length = lengthBase * 2 + 7;
        int index = indexBase + 4;
        byte[] nameBytes = new byte[length];
        int position;
        if (key == null) {
            position = 0;
            value = value + -length + 2;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            nameBytes[position] = (byte) value;
            if (++position == length) {
                output[0] = new String(nameBytes, 0);
                return;
            }
            value = value + -key[index] + 2;
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call, so no throws clause is demanded, yet the
        // given Throwable is thrown unchanged; the declared return value never exists, and callers
        // write throw sneakyThrow(e) so the compiler sees the path end.
        throw (T) thrown;
    }
}
