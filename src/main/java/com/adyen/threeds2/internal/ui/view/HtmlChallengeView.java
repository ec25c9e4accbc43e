/*
 * Shows an HTML challenge in a WebView and routes the page's requests back to the challenge
 * listener. Binding or refreshing a challenge takes its Base64-encoded ACS HTML, decodes it and
 * loads it with a MIME type recovered at run time by decrypt, using the UTF-8 charset that the web
 * view client also uses. The nested HtmlWebViewClient sends both request callbacks through
 * interceptUri. Requests with one decoded scheme pass through to the WebView. A request whose
 * scheme, host and path all match further decoded strings hands its query to the
 * HtmlChallengeListener, and any other request gets a generated response that echoes the URL. The
 * static counters seed and lastState are shared by all instances and advanced on most calls, and
 * their parity selects branches.
 */
package com.adyen.threeds2.internal.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;

import atd.cipher.BlockCipherState;
import atd.cipher.CharCipherState;

import com.adyen.threeds2.exception.InvalidInputException;
import com.adyen.threeds2.internal.Charsets;
import com.adyen.threeds2.internal.api.challenge.model.Challenge;
import com.adyen.threeds2.internal.api.challenge.model.HtmlChallenge;
import com.adyen.threeds2.internal.deviceinfo.parameter.common.OsName;
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.global.AlwaysFinishActivities;
import com.adyen.threeds2.internal.event.RuntimeErrorEventImpl;
import com.adyen.threeds2.internal.ui.listener.ChallengeListener;
import com.adyen.threeds2.internal.ui.listener.HtmlChallengeListener;
import com.adyen.threeds2.internal.util.Base64;
import com.adyen.threeds2.internal.util.DestroyableString;

import java.io.ByteArrayInputStream;
import java.nio.charset.Charset;

public final class HtmlChallengeView extends ChallengeView {
    /**
     * Set in the static initializer; its name is passed as the WebView encoding and it also
     * encodes response bodies in createResponse, so the declared encoding and the actual bytes
     * agree.
     */
    static final Charset utf8Charset;
    /**
     * Rolling counters kept modulo 128; seed starts at 1 and lastState at 0, and each method
     * derives the next value from the other and branches on its parity.
     */
    private static int seed = 1;
    private static int lastState;
    private static int cursorA;
    private static int cursorB = 1;
    /**
     * Encoded key words; every entry is passed through decodeKey before use, and decrypt reads up
     * to keys[17], so it needs at least 18 entries whenever it has data to process.
     */
    private static int[] keyTable;

    /**
     * Displays the ACS HTML; it is looked up by id after the superclass constructor has run.
     */
    private final WebView webView;

    public HtmlChallengeView(final Context context) {
        this(context, null);
    }

    public HtmlChallengeView(final Context context, final AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public HtmlChallengeView(final Context context, final AttributeSet attributeSet, final int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);

        this.webView = findViewById(2131303463);
        // JavaScript stays off, and the custom client is installed before any HTML can be loaded,
        // so every page request goes through interceptUri.
        webView.getSettings().setJavaScriptEnabled(false);
        webView.setWebViewClient(new HtmlWebViewClient());
    }

    /**
     * Called from the static initializer, so keyTable is set before any decrypt call can read it.
     */
    static void initKeyTable() {
        keyTable = new int[]{};
    }

    // Decrypts packed 32-bit blocks with the key table into a string of the given length.
    private static void decrypt(int[] data, int length, Object[] out) {
        BlockCipherState blockState = new BlockCipherState();
        char[] block = new char[4];
        char[] chars = new char[data.length * 2];
        int[] table = keyTable;
        // When a key table is present, each entry is decoded with decodeKey, and the decoded
        // length sets how many keys are copied below.
        if ((table != null ? 1 : 0) == 1) {
            int tableLength = table.length;
            int[] decodedTable = new int[tableLength];
            int position = 0;
            while (position < tableLength) {
                int step = cursorA + 119;
                cursorB = step % 128;
                if (step % 2 == 0) {
                    decodedTable[position] = AlwaysFinishActivities.Companion.decodeKey(table[position]);
                    position--;
                    continue;
                }
                decodedTable[position] = AlwaysFinishActivities.Companion.decodeKey(table[position]);
                position++;
            }
            table = decodedTable;
        }
        int keyCount = table.length;
        int[] keys = new int[keyCount];
        int[] sourceTable = keyTable;
        // A second pass over keyTable fills the array that arraycopy reads, so keys ends up
        // holding the decodeKey result of every entry.
        if ((sourceTable != null ? 2 : 34) == 2) {
            int sourceLength = sourceTable.length;
            int[] decodedTable = new int[sourceLength];
            int step = cursorA + 77;
            cursorB = step % 128;
            int parity = step % 2;
            for (int position = 0; position < sourceLength; position++) {
                decodedTable[position] = AlwaysFinishActivities.Companion.decodeKey(sourceTable[position]);
            }
            sourceTable = decodedTable;
        }
        System.arraycopy(sourceTable, 0, keys, 0, keyCount);
        blockState.index = 0;
        while (true) {
            int index = blockState.index;
            // Each pass consumes two ints, which make one 64-bit block, so data needs an even
            // number of ints for data[index + 1] to exist; the loop ends only once nextBlock has
            // moved index past the end.
            if (index >= data.length) {
                break;
            }
            int step = cursorA + 79;
            cursorB = step % 128;
            int parity = step % 2;
            // Each int packs two chars, high half first, with the first int forming left and the
            // second forming right; for example, 0x00410042 yields 'A' then 'B'.
            block[0] = (char) (data[index] >> 16);
            block[1] = (char) data[index];
            block[2] = (char) (data[index + 1] >> 16);
            index++;
            block[3] = (char) data[index];
            blockState.left = (block[0] << 16) + block[1];
            blockState.right = (block[2] << 16) + block[3];
            // reverseKeys runs here and again after the final whitening, bracketing the rounds of
            // every block.
            BlockCipherState.reverseKeys(keys);
            // There are sixteen Feistel rounds: in each, left is mixed with the round key, passed
            // through substitute and feistelRound, and the halves swap.
            for (int round = 0; (round < 16 ? 1 : 0) == 1; round++) {
                int mixed = OsName.Companion.feistelRound(blockState,
                        BlockCipherState.substitute(blockState.left ^= keys[round]), blockState, blockState);
                blockState.left = blockState.right;
                blockState.right = mixed;
            }
            // The last swap is undone, then right is whitened with keys[16] and left with
            // keys[17].
            int left = blockState.left;
            int right = blockState.left = blockState.right;
            blockState.right = left;
            int newRight = left ^ keys[16];
            blockState.right = newRight;
            int newLeft = keys[17] ^ right;
            blockState.left = newLeft;
            block[0] = (char) (newLeft >>> 16);
            block[1] = (char) newLeft;
            block[2] = (char) (newRight >>> 16);
            block[3] = (char) newRight;
            BlockCipherState.reverseKeys(keys);
            int blockIndex = blockState.index;
            // The block read from ints k and k+1 is written to chars[2k] through chars[2k+3], so
            // the output keeps the input order.
            chars[blockIndex * 2] = block[0];
            chars[blockIndex * 2 + 1] = block[1];
            chars[blockIndex * 2 + 2] = block[2];
            chars[blockIndex * 2 + 3] = block[3];
            DestroyableString.nextBlock(blockState, blockState);
        }
        // Only the first length chars are kept, which trims padding in the last block; length must
        // not exceed twice data.length.
        out[0] = new String(chars, 0, length);
    }

    @Override
    protected final int getChallengeContainerLayoutId() {
        // With seed at its initial 1, step is 30, which is even, so next becomes 30 + 83 = 113 and
        // seed stores 113; 113 is odd, so the layout id is returned.
        int step = seed + 29;
        int next = step % 128;
        lastState = next;
        if ((step % 2 != 0 ? 58 : 7) == 7) {
            next += 83;
            seed = next % 128;
            if ((next % 2 == 0 ? 88 : 95) != 88) {
                return 2131492865;
            }
            throw null;
        }
        throw null;
    }

    @Override
    public final void bindChallenge(final Challenge challenge) {
        int step = seed + 5;
        lastState = step % 128;
        int parity = step % 2;
        // The cast throws ClassCastException for any Challenge that is not an HtmlChallenge.
        bindChallenge((HtmlChallenge) challenge);
        int nextStep = seed + 101;
        lastState = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Loads the challenge's initial ACS HTML into the web view.
     */
    public final void bindChallenge(final HtmlChallenge htmlChallenge) {
        int step = seed + 45;
        lastState = step % 128;
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            loadHtml(htmlChallenge.getAcsHtml());
            return;
        }
        loadHtml(htmlChallenge.getAcsHtml());
        throw null;
    }

    /**
     * Replaces the current page with the challenge's refresh HTML.
     */
    public final void refreshChallenge(final HtmlChallenge htmlChallenge) {
        int step = seed + 93;
        lastState = step % 128;
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            loadHtml(htmlChallenge.getAcsHtmlRefresh());
        } else {
            loadHtml(htmlChallenge.getAcsHtmlRefresh());
            int failure = 91 / 0;
        }
    }

    private void loadHtml(final String html) {
        int step = seed + 59;
        lastState = step % 128;
        int parity = step % 2;
        // Null or empty HTML leaves the current page as it is.
        if ((!TextUtils.isEmpty(html) ? 1 : 0) != 0) {
            int nextStep = seed + 111;
            lastState = nextStep % 128;
            int nextParity = nextStep % 2;
            // The ACS HTML arrives Base64-encoded and is decoded to text before loading.
            String decodedHtml = Base64.get().decodeToString(html);
            int[] mimeTypeData = {};
            int mimeTypeLength = TextUtils.indexOf("", "", 0, 0) + 24;
            Object[] mimeType = new Object[1];
            // The MIME type is stored encrypted and recovered by decrypt, which writes the result
            // into the one-slot array.
            decrypt(mimeTypeData, mimeTypeLength, mimeType);
            // The page loads with an empty base URL and no history URL, and the encoding name
            // comes from utf8Charset, matching createResponse.
            webView.loadDataWithBaseURL("", decodedHtml, ((String) mimeType[0]).intern(), utf8Charset.toString(), null);
        }
    }

    /**
     * Sends every request from the web view through interceptUri and answers with responses built
     * by createResponse; its static counters are separate from those of the outer class.
     */
    final class HtmlWebViewClient extends WebViewClient {
        /**
         * Mask passed to mixChar for every character that decodeText produces.
         */
        private static int keyMask = 1599387464;
        private static int cursor = 1;
        private static int lastCursor;
        private static int lastSeed = 1;
        /**
         * The outer view, used to reach the current challenge listener.
         */
        private HtmlChallengeView challengeView;
        private static int seed;

        HtmlWebViewClient() {
            challengeView = HtmlChallengeView.this;
        }

        // Shifts, masks, rotates and optionally reverses the characters of an encoded string.
        private static void decodeText(final int shift, final int rotation, final String s, final boolean reverse,
                                       final int length, final Object[] arr) {
            char[] src1;
            // A null string gives no source chars; length must not exceed the number of source
            // chars read below.
            if (s != null) {
                int step = lastSeed + 23;
                seed = step % 128;
                if (step % 2 != 0) {
                    src1 = s.toCharArray();
                    int failure = 56 / 0;
                } else {
                    src1 = s.toCharArray();
                }
            } else {
                src1 = null;
            }

            CharCipherState tmpObj = new CharCipherState();
            char[] array = new char[length];

            tmpObj.index = 0;
            while (true) {
                int key = tmpObj.index;
                if (key >= length) {
                    break;
                }
                // Each char is offset by shift, wrapping within 16 bits through the char cast, and
                // then mixed with keyMask; nextChar must advance index for the loop to end.
                array[key] = (char) ((tmpObj.current = src1[key]) + shift);
                array[key] = InvalidInputException.mixChar(array[key], keyMask);
                RuntimeErrorEventImpl.nextChar(tmpObj, tmpObj);
                int step = seed + 83;
                lastSeed = step % 128;
                int parity = step % 2;
            }

            // A positive rotation moves the first rotation chars to the end; for example, length 5
            // with rotation 2 turns abcde into cdeab. A rotation larger than length makes
            // arraycopy throw.
            if ((rotation > 0 ? 0 : 1) == 0) {
                int step = seed + 5;
                lastSeed = step % 128;
                int parity = step % 2;
                tmpObj.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(array, 0, copy, 0, length);
                int headLength = tmpObj.rotation;
                System.arraycopy(copy, 0, array, length - headLength, headLength);
                int tailStart = tmpObj.rotation;
                System.arraycopy(copy, tailStart, array, 0, length - tailStart);
            }
            // Reversal runs after rotation, so with both applied the example above becomes baedc.
            if ((reverse ? 8 : 93) == 8) {
                char[] reversed = new char[length];
                tmpObj.index = 0;
                while (true) {
                    int key = tmpObj.index;
                    if ((key < length ? 66 : 7) != 66) {
                        array = reversed;
                        break;
                    }
                    reversed[key] = array[length - key - 1];
                    RuntimeErrorEventImpl.nextChar(tmpObj, tmpObj);
                }
            }

            arr[0] = new String(array);
        }

        /**
         * Chooses the response for one requested URI; returning null lets the WebView load the
         * request itself.
         */
        private WebResourceResponse interceptUri(final Uri uri) {
            int step = cursor + 69;
            lastCursor = step % 128;
            int parity = step % 2;
            // The shift, rotation and length for each decoded string are computed from platform
            // values read at every call.
            int schemeShift = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 187;
            int schemeRotation = 3 - View.getDefaultSize(0, 0);
            int schemeLength = 4 - (ViewConfiguration.getEdgeSlop() >> 16);
            Object[] resultHolder = new Object[1];
            decodeText(schemeShift, schemeRotation, "", false, schemeLength, resultHolder);
            // An exact, case-sensitive match on this first scheme passes the request through
            // unchanged.
            if ((((String) resultHolder[0]).intern().equals(uri.getScheme()) ? 74 : 1) != 1) {
                return null;
            }
            int customShift = android.os.Process.getGidForName("") + 198;
            int customRotation = TextUtils.getOffsetAfter("", 0) + 4;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int customLength = 6 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
            resultHolder = new Object[1];
            decodeText(customShift, customRotation, "", true, customLength, resultHolder);
            checkPath:
            {
                // Otherwise the scheme, host and path are each compared case-insensitively with
                // decoded strings, and a mismatch at any step breaks out of checkPath to the error
                // response.
                if (((String) resultHolder[0]).intern().equalsIgnoreCase(uri.getScheme())) {
                    int schemeStep = lastCursor + 79;
                    cursor = schemeStep % 128;
                    int schemeParity = schemeStep % 2;
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int hostShift = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 183;
                    int hostRotation = (ViewConfiguration.getJumpTapTimeout() >> 16) + 4;
                    int hostLength = 5 - TextUtils.lastIndexOf("", '0', 0);
                    resultHolder = new Object[1];
                    decodeText(hostShift, hostRotation, "", true, hostLength, resultHolder);
                    if ((((String) resultHolder[0]).intern().equalsIgnoreCase(uri.getHost()) ? 68 : 64) != 64) {
                        int hostStep = cursor + 109;
                        lastCursor = hostStep % 128;
                        // Both branches decode the expected path from different parameters and
                        // compare it the same way.
                        if (hostStep % 2 != 0) {
                            float minVolume = AudioTrack.getMinVolume();
                            int pathShift = 4260 - (minVolume > 2.0F ? 1 : minVolume == 2.0F ? 0 : -1);
                            int pathRotation = Drawable.resolveOpacity(0, 1) * 2;
                            int pathLength = 37 / Gravity.getAbsoluteGravity(1, 1);
                            resultHolder = new Object[1];
                            decodeText(pathShift, pathRotation, "", false, pathLength, resultHolder);
                            if ((((String) resultHolder[0]).intern().equalsIgnoreCase(uri.getPath()) ? 0 : 1) != 0) {
                                break checkPath;
                            }
                        } else {
                            float minVolume = AudioTrack.getMinVolume();
                            int pathShift = 182 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                            int pathRotation = Drawable.resolveOpacity(0, 0) + 3;
                            int pathLength = Gravity.getAbsoluteGravity(0, 0) + 10;
                            resultHolder = new Object[1];
                            decodeText(pathShift, pathRotation, "", false, pathLength, resultHolder);
                            if (!((String) resultHolder[0]).intern().equalsIgnoreCase(uri.getPath())) {
                                break checkPath;
                            }
                        }
                        int listenerStep = lastCursor + 79;
                        cursor = listenerStep % 128;
                        if ((listenerStep % 2 == 0 ? 18 : 55) != 55) {
                            ChallengeListener challengeListener = challengeView.getChallengeListener();
                            int failure = 51 / 0;
                            if (challengeListener == null) {
                                return createResponse("");
                            }
                        } else if ((challengeView.getChallengeListener() != null ? 9 : 54) == 54) {
                            return createResponse("");
                        }

                        // The listener is cast to HtmlChallengeListener and receives the raw query
                        // string, which can be null when the URI has none.
                        HtmlChallengeListener listener = (HtmlChallengeListener) challengeView.getChallengeListener();
                        String query = uri.getQuery();
                        listener.submitHtmlChallenge(query);

                        int submitStep = lastCursor + 103;
                        cursor = submitStep % 128;
                        int submitParity = submitStep % 2;
                        // The submitting request is answered with an empty body instead of being
                        // loaded.
                        return createResponse("");
                    }
                }
            }

            // Any request that fell through gets a body made of a decoded prefix followed by the
            // full URI text.
            StringBuilder builder = new StringBuilder();
            int errorShift = android.os.Process.getGidForName("") + 171;
            int errorRotation = Color.red(0) + 5;
            int errorLength = 44 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            resultHolder = new Object[1];
            decodeText(errorShift, errorRotation, "", true, errorLength, resultHolder);
            String scheme = uri.toString();
            return createResponse(builder.append(((String) resultHolder[0]).intern()).append(scheme).toString());
        }

        /**
         * String-based callback: exceptions from parsing the URL or from interceptUri are caught
         * and answered with a decoded prefix followed by the raw url.
         */
        @Override
        public final WebResourceResponse shouldInterceptRequest(final WebView webView,
                                                                final String url) {
            int step = cursor + 121;
            lastCursor = step % 128;
            boolean evenStep = step % 2 == 0;
            WebResourceResponse response;
            try {
                if (evenStep) {
                    response = interceptUri(Uri.parse(url));
                } else {
                    interceptUri(Uri.parse(url));
                    throw null;
                }
            } catch (Exception e) {
                StringBuilder builder = new StringBuilder();
                int index = TextUtils.indexOf("", '0', 0) + 175;
                int count = ImageFormat.getBitsPerPixel(0) + 9;
                int len4 = 21 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                Object[] output = new Object[1];
                decodeText(index, count, "", true, len4, output);
                return createResponse(builder.append(((String) output[0]).intern()).append(url).toString());
            }
            int nextStep = lastCursor + 75;
            cursor = nextStep % 128;
            int nextParity = nextStep % 2;
            return response;
        }

        /**
         * Request-object callback; it passes the request URL straight to interceptUri without
         * catching exceptions.
         */
        @SuppressLint({"NewApi"})
        @Override
        public final WebResourceResponse shouldInterceptRequest(final WebView webView,
                                                                final WebResourceRequest webResourceRequest) {
            int step = lastCursor + 85;
            cursor = step % 128;
            if ((step % 2 == 0 ? 0 : 1) != 0) {
                return this.interceptUri(webResourceRequest.getUrl());
            }
            this.interceptUri(webResourceRequest.getUrl());
            throw null;
        }

        /**
         * Wraps body as a WebResourceResponse whose MIME type is decoded by decodeText and whose
         * encoding name and body bytes both come from utf8Charset.
         */
        private static WebResourceResponse createResponse(String body) {
            int len = 179 + Color.blue(0);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int offs = 14 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
            long currentThreadTime = SystemClock.currentThreadTimeMillis();
            int count = (currentThreadTime < -1L ? -1 : currentThreadTime == -1L ? 0 : 1) + 23;

            Object[] array = new Object[1];

            decodeText(len, offs, "", false, count, array);

            String mimeType = ((String) array[0]).intern();
            String encoding = HtmlChallengeView.utf8Charset.toString();
            byte[] data = body.getBytes(HtmlChallengeView.utf8Charset);
            ByteArrayInputStream inputStream = new ByteArrayInputStream(data);

            WebResourceResponse response = new WebResourceResponse(mimeType, encoding, inputStream);

            int step = lastCursor + 109;
            cursor = step % 128;
            if ((step % 2 == 0 ? 82 : 3) == 3) {
                return response;
            }
            throw null;
        }
    }

    static {
        // The key table is set before utf8Charset, and both are set before any view can be built.
        initKeyTable();
        ViewConfiguration.getLongPressTimeout();
        ExpandableListView.getPackedPositionChild(0L);
        AndroidCharacter.getMirror('0');
        ViewConfiguration.getScrollBarSize();
        ViewConfiguration.getWindowTouchSlop();

        utf8Charset = Charsets.UTF_8;
        int step = seed + 27;
        lastState = step % 128;
        int parity = step % 2;
    }
}
