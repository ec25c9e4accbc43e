/*
 * Presents 3DS2 challenges in an Android activity and forwards the user's answers. The static
 * intent builders tag each intent with an action constant. onCreate and onNewIntent both pass the
 * intent to handleIntent, which starts processing, stops, shows a challenge, finishes, or handles
 * an incoming data intent. While resumed, the activity is the listener of the presenter's current
 * ChallengeView, and each submit method wraps the entry in a ChallengeInput subtype and hands it,
 * with an optional message, to the ThreeDS2ChallengeHandler singleton. Before super.onCreate it
 * installs a customising ViewFactory when the service has a UiCustomization, and it sets window
 * flags afterwards.
 */
package com.adyen.threeds2.internal.ui.activity;

import android.app.Activity;
import android.view.LayoutInflater;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.LayoutInflaterCompat;
import com.adyen.threeds2.customization.UiCustomization;
import com.adyen.threeds2.internal.ui.UiCustomizationHandler;
import com.adyen.threeds2.internal.ui.ViewFactory;
import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import atd.cipher.BlockCipher;
import atd.cipher.CipherContext;

import com.adyen.threeds2.exception.SDKRuntimeException;
import com.adyen.threeds2.internal.ThreeDS2ChallengeHandler;
import com.adyen.threeds2.internal.ThreeDS2ServiceInternal;
import com.adyen.threeds2.internal.api.challenge.input.CancelledByUserChallengeInput;
import com.adyen.threeds2.internal.api.challenge.input.ChallengeInput;
import com.adyen.threeds2.internal.api.challenge.input.HtmlChallengeInput;
import com.adyen.threeds2.internal.api.challenge.input.NoEntryChallengeInput;
import com.adyen.threeds2.internal.api.challenge.input.OutOfBandChallengeInput;
import com.adyen.threeds2.internal.api.challenge.input.ResendChallengeInput;
import com.adyen.threeds2.internal.api.challenge.input.SelectChallengeInput;
import com.adyen.threeds2.internal.api.challenge.input.TextChallengeInput;
import com.adyen.threeds2.internal.api.challenge.model.Challenge;
import com.adyen.threeds2.internal.api.challenge.model.ChallengeMessageRequest;
import com.adyen.threeds2.internal.deviceinfo.parameter.common.OsName;
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.global.AlwaysFinishActivities;
import com.adyen.threeds2.internal.deviceinfo.parameter.telephony.SimCarrierIdName;
import com.adyen.threeds2.internal.error.SdkRuntimeError;
import com.adyen.threeds2.internal.ui.listener.ChallengeListener;
import com.adyen.threeds2.internal.ui.listener.HtmlChallengeListener;
import com.adyen.threeds2.internal.ui.listener.OutOfBandChallengeListener;
import com.adyen.threeds2.internal.ui.listener.SelectChallengeListener;
import com.adyen.threeds2.internal.ui.listener.TextChallengeListener;
import com.adyen.threeds2.internal.ui.view.ChallengeView;
import com.adyen.threeds2.internal.ui.view.HtmlChallengeView;
import com.adyen.threeds2.internal.ui.view.OutOfBandChallengeView;
import com.adyen.threeds2.internal.util.DestroyableString;

import java.util.List;

/**
 * Main challenge activity, which takes care of presenting 3DS2 challenges in
 * the native Android user interface.
 */
public class ChallengeActivity extends AppCompatActivity implements HtmlChallengeListener, OutOfBandChallengeListener,
        SelectChallengeListener, TextChallengeListener {

    /**
     * Intent actions, the extra key and the saved-state keys, all filled once in the static block.
     * Each one is the simple class name followed by a decoded suffix, so they are distinct only as
     * far as the decoded suffixes differ.
     */
    private static final String className;
    private static final String keyStoppedState;
    private static final String keyPid;
    private static final String challengeExtra;
    private static final String processingAction;
    private static final String showChallengeAction;
    private static final String stopAction;
    private static final String finishAction;

    static {
        // Must run first, because decryptString and decryptBlocks read keyMask and keyWords, which
        // initStatics assigns.
        initStatics();

        // Prefixing every constant with the class name keeps the actions and keys specific to this
        // activity.
        className = ChallengeActivity.class.getSimpleName();
        Object[] decrypted = new Object[1];
        // TextUtils.indexOf("", "") is 0, so the seed is exactly 52807. The decoded value lands in
        // decrypted[0], and that one-slot array is reused for every constant below.
        decryptString("", 52807 - TextUtils.indexOf("", ""), decrypted);
        processingAction = className + ((String) decrypted[0]).intern();

        // Each seed is a literal plus a platform expression. Several of those expressions are the
        // sign of a zero length or a zero angle, which adds 0, so the literal alone decides the
        // suffix.
        decryptString("", (ViewConfiguration.getWindowTouchSlop() >> 8) + 11213, decrypted);
        stopAction = className + ((String) decrypted[0]).intern();

        decryptString("", 33377 - View.MeasureSpec.getSize(0), decrypted);
        showChallengeAction = className + ((String) decrypted[0]).intern();

        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        decryptString("", (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 26927, decrypted);
        finishAction = className + ((String) decrypted[0]).intern();

        float length = PointF.length(0.0F, 0.0F);
        decryptString("", (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 3571, decrypted);
        challengeExtra = className + ((String) decrypted[0]).intern();

        // decryptBlocks takes the output length as its second argument, not a seed. The result is
        // cut to that many characters.
        decryptBlocks(new int[]{}, (ViewConfiguration.getEdgeSlop() >> 16) + 24, decrypted);
        keyStoppedState = className + ((String) decrypted[0]).intern();

        float length1 = PointF.length(0.0F, 0.0F);
        decryptBlocks(new int[]{}, (length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1) + 25, decrypted);
        keyPid = className + ((String) decrypted[0]).intern();
    }

    /**
     * Created in onCreate after the view factory is set up. Every lifecycle callback after
     * onCreate dereferences it.
     */
    private ChallengePresenter presenter;
    /**
     * Set only by a show-challenge intent. onResume needs it to resume, and onDestroy clears it.
     */
    protected Challenge mChallenge;
    /**
     * Set in onStop and saved across recreation, so onResume can tell a return from the background
     * apart from a first start.
     */
    private boolean stoppedInBackground;

    /**
     * @param challenge the challenge to present
     * @return Intent to start the ChallengeActivity for the provided challenge
     */
    @NonNull
    public static Intent newShowChallengeIntent(@NonNull final Context context,
                                                @NonNull final Challenge challenge) {
        // The challenge travels as a Parcelable extra under challengeExtra. handleIntent reads it
        // back only when the action is showChallengeAction.
        final Intent intent = new Intent(context, ChallengeActivity.class);
        intent.setAction(showChallengeAction);
        intent.putExtra(challengeExtra, challenge);
        return intent;
    }

    /**
     * @return Intent to start the ChallengeActivity without a challenge
     */
    @NonNull
    public static Intent newShowProcessingIntent(@NonNull final Context context) {
        // Carries no extra. handleIntent maps this action to the presenter's processing path.
        final Intent intent = new Intent(context, ChallengeActivity.class);
        intent.setAction(processingAction);
        return intent;
    }

    /**
     * @return Intent to stop the ChallengeActivity
     */
    @NonNull
    public static Intent newFinishChallengeIntent(@NonNull final Context context) {
        // handleIntent maps this action to finish(), so an activity that is already running can be
        // closed by delivering this intent to it.
        final Intent intent = new Intent(context, ChallengeActivity.class);
        intent.setAction(finishAction);
        return intent;
    }

    /**
     * @return Whether a challenge is currently being processed.
     */
    public static boolean isProcessing() {
        // The result comes from ChallengePresenter.dispatch and is unboxed from the Boolean it
        // returns.
        return (Boolean) ChallengePresenter.dispatch(new Object[0],
                1141930349, -1141930349, (int) System.currentTimeMillis());
    }

    /**
     * Assigns the key material shared by both decoders. It must run before any decode call.
     */
    static void initStatics() {
        keyMask = -2430177943296631038L;
        keyWords = new int[]{};
    }

    private static int[] keyWords;
    private static long keyMask;

    // Decodes a string character by character with a seeded keystream.
    private static void decryptString(String encrypted, int seed, Object[] result) {
        // The two passes below share a single CipherContext, so each pass resets context.index and
        // relies on advanceContext to move it forward.
        char[] chars = encrypted != null ? encrypted.toCharArray() : null;
        CipherContext context = new CipherContext();
        context.seed = seed;
        int length = chars.length;
        long[] decoded = new long[length];
        context.index = 0;
        while (context.index < chars.length) {
            int index = context.index;
            // Each character is decoded with the context's seed and position, then XORed with a
            // constant derived from keyMask. The result is kept as a long until the second pass.
            decoded[index] = SimCarrierIdName.Companion.decodeChar(chars[index], context, context)
                    ^ (keyMask ^ 0x754218d93382158bL);
            ChallengeMessageRequest.advanceContext(context, context);
        }
        char[] output = new char[length];
        // The second pass narrows each decoded long to a char, keeping only its low 16 bits.
        context.index = 0;
        while (context.index < chars.length) {
            int index = context.index;
            output[index] = (char) (int) decoded[index];
            ChallengeMessageRequest.advanceContext(context, context);
        }
        // The output string has the same length as the input character array.
        result[0] = new String(output);
    }

    // Decodes a string from 64-bit blocks with a 16-round Feistel cipher.
    private static void decryptBlocks(int[] encrypted, int length, Object[] result) {
        // Two ints of input form one 64-bit block that is split into four 16-bit chars, so the
        // output buffer holds twice as many chars as there are input ints.
        BlockCipher state = new BlockCipher();
        char[] block = new char[4];
        char[] output = new char[encrypted.length * 2];
        // keyWords is decoded word by word with decodeKeyWord. This first decoded copy only
        // supplies keyCount.
        int[] keys = keyWords;
        if (keys != null) {
            int count = keys.length;
            int[] decodedKeys = new int[count];
            for (int i = 0; i < count; i++) {
                decodedKeys[i] = AlwaysFinishActivities.Companion.decodeKeyWord(keys[i]);
            }
            keys = decodedKeys;
        }
        // At least 18 keys are needed, because the loop reads roundKeys[16] and roundKeys[17]
        // after the 16 rounds.
        int keyCount = keys.length;
        int[] roundKeys = new int[keyCount];
        int[] sourceKeys = keyWords;
        if (sourceKeys != null) {
            int sourceCount = sourceKeys.length;
            int[] decodedKeys = new int[sourceCount];
            for (int i = 0; i < sourceCount; i++) {
                decodedKeys[i] = AlwaysFinishActivities.Companion.decodeKeyWord(sourceKeys[i]);
            }
            sourceKeys = decodedKeys;
        }
        // roundKeys is a private working copy, so the in-place reverseKeys calls never touch
        // keyWords.
        System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
        state.index = 0;
        // Reads encrypted[index + 1], so the input must have an even length.
        while (state.index < encrypted.length) {
            int index = state.index;
            block[0] = (char) (encrypted[index] >> 16);
            block[1] = (char) encrypted[index];
            block[2] = (char) (encrypted[index + 1] >> 16);
            block[3] = (char) encrypted[index + 1];
            // Rejoins the chars into the left and right 32-bit halves. For example, the pair
            // {0x00010002, 0x00030004} gives left 0x00010002 and right 0x00030004.
            state.left = (block[0] << 16) + block[1];
            state.right = (block[2] << 16) + block[3];
            // The keys are reversed before the rounds and reversed back after them, so each block
            // starts from the same key order.
            BlockCipher.reverseKeys(roundKeys);
            // In each round the left half is XORed with a round key and substituted, mixRound
            // combines that result with the state, and then the halves swap.
            for (int round = 0; round < 16; round++) {
                int mixed = OsName.Companion.mixRound(state, BlockCipher.substitute(state.left ^= roundKeys[round]),
                        state, state);
                state.left = state.right;
                state.right = mixed;
            }
            // Undoes the last swap, then XORs the halves with the two extra keys at positions 16
            // and 17.
            int left = state.left;
            int right = state.left = state.right;
            state.right = left;
            int newRight = left ^ roundKeys[16];
            state.right = newRight;
            int newLeft = roundKeys[17] ^ right;
            state.left = newLeft;
            // Splits each 32-bit half back into two 16-bit chars, with the high half first.
            block[0] = (char) (newLeft >>> 16);
            block[1] = (char) newLeft;
            block[2] = (char) (newRight >>> 16);
            block[3] = (char) newRight;
            BlockCipher.reverseKeys(roundKeys);
            int blockIndex = state.index;
            // Writes four chars at twice the block's int index. This lines up only if advanceBlock
            // moves the index by two ints per block.
            output[blockIndex * 2] = block[0];
            output[blockIndex * 2 + 1] = block[1];
            output[blockIndex * 2 + 2] = block[2];
            output[blockIndex * 2 + 3] = block[3];
            DestroyableString.advanceBlock(state, state);
        }
        // Keeps only the first `length` chars. Every call here passes two ints and a length of 2,
        // so half of the decoded block is used.
        result[0] = new String(output, 0, length);
    }

    private static void submitChallengeInput(@NonNull final ChallengeInput challengeInput,
                                             @Nullable final String message) {
        // Every submit path ends here. Whatever the handler does with the input happens outside
        // this activity.
        ThreeDS2ChallengeHandler.getInstance().submitChallengeInput(challengeInput, message);
    }

    /**
     * An empty implementation: a challenge becoming ready needs no work in this activity.
     */
    @Override
    public void onChallengeReady() {
    }

    /**
     * ChallengePresenter.dispatch returns the presenter's current view, which may be null before
     * any challenge is shown. The null check skips the listener in that case.
     */
    private void attachListener(@NonNull final ChallengeListener listener) {
        final ChallengeView challengeView = (ChallengeView) ChallengePresenter.dispatch(new Object[]{presenter},
                -480816637, 480816639, System.identityHashCode(presenter));
        if (challengeView != null) {
            challengeView.setChallengeListener(listener);
        }
    }

    /**
     * Clearing the listener in onPause stops view callbacks from reaching a paused activity.
     */
    private void detachListener() {
        final ChallengeView challengeView = (ChallengeView) ChallengePresenter.dispatch(new Object[]{presenter},
                -480816637, 480816639, System.identityHashCode(presenter));
        if (challengeView != null) {
            challengeView.setChallengeListener(null);
        }
    }

    private void handleIntent(@NonNull final Intent intent) {
        // Storing the intent means getIntent() returns the latest one after onNewIntent, and it is
        // the one read again if the activity is recreated.
        setIntent(intent);
        // The actions are compared with equals against the decoded constants. A null action
        // matches none of them and falls through to the final throw.
        if (processingAction.equals(intent.getAction())) {
            ChallengePresenter.dispatch(new Object[]{presenter},
                    -1366817564, 1366817565, System.identityHashCode(presenter));
            return;
        }
        if (stopAction.equals(intent.getAction())) {
            presenter.stop();
            return;
        }
        if (showChallengeAction.equals(intent.getAction())) {
            // The challenge is kept in mChallenge so that onResume can resume it and onDestroy can
            // clear it.
            mChallenge = (Challenge) intent.getParcelableExtra(challengeExtra);
            presenter.showChallenge(mChallenge);
            return;
        }
        if (finishAction.equals(intent.getAction())) {
            finish();
            return;
        }
        // Any other action is accepted only if it equals this decoded constant and the intent has
        // data. openOobApp decodes the same constant, because both seeds work out to 26083.
        Object[] viewAction = new Object[1];
        decryptString("", 26082 - TextUtils.lastIndexOf("", '0', 0), viewAction);
        if (((String) viewAction[0]).intern().equals(intent.getAction()) && intent.getData() != null) {
            // A null scheme matches none of the accepted values, so it also throws. Out of
            // onCreate, that exception becomes a failure report and a finish.
            if (!isAllowedScheme(intent.getData().getScheme())) {
                throw SdkRuntimeError.CHALLENGE_PRESENTATION_FAILURE.toSdkRuntimeException();
            }
            ChallengeView challengeView = (ChallengeView) ChallengePresenter.dispatch(new Object[]{presenter},
                    -480816637, 480816639, System.identityHashCode(presenter));
            // A null view is neither HTML nor out-of-band, so it takes this branch and submits
            // with a null whitelist status.
            if (!isHtmlView(challengeView)) {
                String whitelistStatus = isOutOfBandView(challengeView)
                        ? ((OutOfBandChallengeView) challengeView).getWhitelistStatus()
                        : null;
                Object[] oobAppStatus = new Object[1];
                // The length works out to 2. The same block pair is decoded in openOobApp's
                // failure path, so both places submit the same status value.
                decryptBlocks(new int[]{70611346, 221074166},
                        2 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), oobAppStatus);
                submitChallengeInput(new OutOfBandChallengeInput(((String) oobAppStatus[0]).intern(), null),
                        whitelistStatus);
            }
            return;
        }
        // An unrecognised action throws. Only onCreate catches it; from onNewIntent it propagates
        // to the caller.
        throw SdkRuntimeError.CHALLENGE_PRESENTATION_FAILURE.toSdkRuntimeException();
    }

    private static boolean isAllowedScheme(final String scheme) {
        final long now = System.currentTimeMillis();
        // Calls this class's dispatch, which reads only the scheme in args[0].
        return (Boolean) dispatch(new Object[]{scheme},
                1758292489, -1758292489, (int) now);
    }

    private static boolean isOutOfBandView(@NonNull final ChallengeView view) {
        return view instanceof OutOfBandChallengeView;
    }

    private static boolean isHtmlView(@NonNull final ChallengeView view) {
        return view instanceof HtmlChallengeView;
    }

    /**
     * Cancels 3DS2 challenge.
     */
    @Override
    public void cancelChallenge() {
        submitWithoutMessage(new CancelledByUserChallengeInput());
    }

    @Override
    public void onBackPressed() {
        // Calling super first lets the default back handling run before the user cancellation is
        // submitted.
        super.onBackPressed();
        cancelChallenge();
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        // Moves the shared counters: hint + 0x15 is computed as (i & i1) + (i1 | i). With hint 0,
        // state becomes 21.
        int current = hint;
        int i = current & 0x15;
        int i1 = current ^ 0x15 | i;
        int i2 = (i & i1) + (i1 | i);
        state = i2 % 128;
        int i3 = i2 % 2;
        // getServiceInternal supplies the service, and its UiCustomization decides whether a factory
        // is made at all.
        ThreeDS2ServiceInternal threeDS2Service = getServiceInternal();
        // Same call as createFactory. The two int arguments sum to 2, which selects the
        // customisation case of dispatchSetup, and it returns null when there is no
        // UiCustomization.
        ViewFactory viewFactory = (ViewFactory) dispatchSetup(new Object[]{this, threeDS2Service}, -625857463, 625857465, System.identityHashCode(this));
        if (viewFactory != null) {
            int next = hint;
            // The expression equals hint + 57, and its parity picks one of two branches. With hint
            // 0 the sum is 57, which is odd, so the factory is attached at the later call.
            int i4 = (next & 0x39) + (next | 0x39);
            state = i4 % 128;
            if (i4 % 2 == 0) {
                attachFactory(viewFactory);
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            attachFactory(viewFactory);
        }
        // The factory is installed before super.onCreate, while the inflater has no factory yet.
        // AppCompat sets its own factory only when none is present, so this order lets the custom
        // factory win.
        super.onCreate(savedInstanceState);
        // Must come after super.onCreate, because it works on the activity window through
        // getWindow().
        applyWindowFlags();
        int last = state;
        // The expression equals state + 0x79. With state 21 it gives 142, so hint becomes 14 and
        // the even sum continues with the restore.
        int i5 = ((last | 0x79) << 1) - (last ^ 0x79);
        hint = i5 % 128;
        if (i5 % 2 != 0) {
            try {
                int i6 = 7 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
        if (savedInstanceState != null) {
            int pid = savedInstanceState.getInt(keyPid);
            // A saved pid that differs from the current one means the state was saved before the
            // process was restarted, so the activity finishes instead of trusting it.
            if (android.os.Process.myPid() != pid) {
                // State was saved by another process.
                finish();
            } else {
                stoppedInBackground = savedInstanceState.getBoolean(keyStoppedState, false);
            }
        }
        // The presenter must exist before handleIntent, because every branch of handleIntent uses
        // it.
        presenter = new ChallengePresenter(this, this);
        try {
            handleIntent(getIntent());
        } catch (SDKRuntimeException e) {
            ThreeDS2ChallengeHandler.getInstance().onFailure(e, e.getMessage());
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is destroyed on every destroy, including one caused by a configuration
        // change.
        presenter.destroy();
        // The challenge is cleared only on a real finish. A destroy for recreation leaves it
        // alone, and the new instance reads the challenge back from the intent.
        if (isFinishing() && mChallenge != null) {
            mChallenge.clear();
        }
    }

    @Override
    protected void onNewIntent(@NonNull final Intent intent) {
        super.onNewIntent(intent);
        // Lets a running instance react to a new action, such as finish or show, without being
        // recreated.
        handleIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reattaches this activity as the view's listener on every resume, because onPause removed
        // it.
        attachListener(this);
        // The resume path runs only after an onStop and only when a challenge was shown.
        // Processing-only starts have no challenge and return early.
        if (stoppedInBackground) {
            if (mChallenge == null) {
                return;
            }
            presenter.resume(mChallenge);
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull final Bundle outState) {
        super.onSaveInstanceState(outState);
        // The pid is saved alongside the flag so that onCreate can detect a restore in a new
        // process.
        outState.putBoolean(keyStoppedState, stoppedInBackground);
        outState.putInt(keyPid, android.os.Process.myPid());
    }

    @Override
    protected void onPause() {
        super.onPause();
        detachListener();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Once set, the flag stays true and is saved on every later save.
        stoppedInBackground = true;
    }

    @Override
    public void submitNoInput(@Nullable final String message) {
        // Submits an empty entry with the optional message.
        submitChallengeInput(new NoEntryChallengeInput(), message);
    }

    @Override
    public void submitHtmlChallenge(@Nullable final String challengeDataEntry) {
        // The HTML entry may be null, and it is sent without a message.
        submitWithoutMessage(new HtmlChallengeInput(challengeDataEntry));
    }

    private static void submitWithoutMessage(@NonNull final ChallengeInput input) {
        submitChallengeInput(input, null);
    }

    // Textual challenge ChallengeListener

    @Override
    public void submitTextChallenge(@NonNull final String challengeDataEntry,
                                    @Nullable final String message) {
        // The text entry is passed on unchanged, and validating it is left to the receiving code.
        submitChallengeInput(new TextChallengeInput(challengeDataEntry), message);
    }

    // Out-Of-Band challenge ChallengeListener

    @Override
    public void resendChallenge(@Nullable final String message) {
        // A resend request carries no entry, only the optional message.
        submitChallengeInput(new ResendChallengeInput(), message);
    }

    @Override
    public void openOobApp(@NonNull final Uri uri, @Nullable final String fallbackMessage) {
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        Object[] viewAction = new Object[1];
        // The timeout is positive, so the sign adds 1 and the seed is 26083, the same as in
        // handleIntent.
        decryptString("", (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 26082,
                viewAction);
        final Intent intent = new Intent(((String) viewAction[0]).intern());
        intent.setData(uri);
        try {
            // Any Throwable from startActivity, for example when no app handles the URI, is caught
            // and turned into an out-of-band submission.
            startActivity(intent);
        } catch (Throwable e) {
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            Object[] oobAppStatus = new Object[1];
            // The length is 2 because the sign of a zero angle is 0. This is the same block pair
            // that handleIntent decodes for its status.
            decryptBlocks(new int[]{70611346, 221074166},
                    2 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1), oobAppStatus);
            Object[] statusReason = new Object[1];
            // getPackedPositionType(0L) is 0, so the length is 2. This block pair is also what
            // submitOobChallenge sends as its status.
            decryptBlocks(new int[]{790666118, -60214522},
                    2 - ExpandableListView.getPackedPositionType(0L), statusReason);
            submitChallengeInput(new OutOfBandChallengeInput(((String) oobAppStatus[0]).intern(),
                    ((String) statusReason[0]).intern()), fallbackMessage);
        }
    }

    @Override
    public void submitOobChallenge(@Nullable final String message) {
        Object[] oobAppStatus = new Object[1];
        // TextUtils.indexOf("", "", 0) is 0, so the length is 2 and the pair decodes to the same
        // value as the reason in openOobApp.
        decryptBlocks(new int[]{790666118, -60214522}, 2 - TextUtils.indexOf("", "", 0), oobAppStatus);
        submitChallengeInput(new OutOfBandChallengeInput(((String) oobAppStatus[0]).intern(), null), message);
    }

    // Single Select ChallengeListener

    @Override
    public void submitSelectChallenge(@NonNull final List<String> challengeDataEntry,
                                      @Nullable final String message) {
        // The selected entries are passed as the list received. Single and multi select share this
        // path.
        submitChallengeInput(new SelectChallengeInput(challengeDataEntry), message);
    }

    /**
     * Returns the {@link ThreeDS2ServiceInternal} instance to be used by the UI.
     *
     * @return Active {@link ThreeDS2ServiceInternal} instance.
     */
    final ThreeDS2ServiceInternal getServiceInternal() {
        // The shared singleton, read by onCreate for the UI customisation.
        return ThreeDS2ServiceInternal.INSTANCE;
    }

    // Checks the scheme in objs[0] against the accepted schemes.
    public static Object dispatch(Object[] objs, int magicForSalt, int opType, int saltOfS) {
        // args[0] must be a String or null. The other arguments are not read.
        String scheme = (String) objs[0];
        Object[] decrypted = new Object[1];
        // The scheme is accepted when it equals any of three decoded values, and the first and
        // second matches return TRUE at once. For example, a scheme that equals only the third
        // value fails both earlier checks and then returns TRUE at the end.
        decryptBlocks(new int[]{}, 5 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), decrypted);
        if (!((String) decrypted[0]).intern().equals(scheme)) {
            decryptString("", 27239 - KeyEvent.getDeadChar(0, 0), decrypted);
            if (((String) decrypted[0]).intern().equals(scheme)) {
                return Boolean.TRUE;
            }
            decryptBlocks(new int[]{}, (ViewConfiguration.getTapTimeout() >> 16) + 9, decrypted);
            if (!((String) decrypted[0]).intern().equals(scheme)) {
                return Boolean.FALSE;
            }
        }
        return Boolean.TRUE;
    }

    /**
     * Static counters shared by onCreate, dispatchSetup and installFactory. Their parities choose
     * between branch pairs, and their values carry over to later activity instances.
     */
    private static int state = 1;
    private static int hint;

    /**
     * Attaches the factory that modifies the views inflated from the layout.
     *
     * @param viewFactory A {@link ViewFactory} instance.
     */
    private void attachFactory(ViewFactory viewFactory) {
        // The two int arguments sum to 0, which matches no case, so the default branch runs
        // installFactory with this activity and the factory.
        dispatchSetup(new Object[]{this, viewFactory}, 1808026299, -1808026299, System.identityHashCode(this));
    }

    /**
     * Creates the {@link ViewFactory} instance based on the provided {@link UiCustomization}.
     *
     * @param threeDS2Service The {@link ThreeDS2ServiceInternal} instance providing the customization.
     * @return The view factory to be used for this Activity's layout, or null if there is no customization.
     */
    private ViewFactory createFactory(ThreeDS2ServiceInternal threeDS2Service) {
        // The two int arguments sum to 2, which selects the case that builds a ViewFactory.
        return (ViewFactory) dispatchSetup(new Object[]{this, threeDS2Service}, -625857463, 625857465,
                System.identityHashCode(this));
    }

    /**
     * Applies the {@code WindowManager.LayoutParams#FLAG_SECURE} flag to the window.
     */
    private void applyWindowFlags() {
        // The two int arguments sum to 1, which selects the case that sets window flags.
        dispatchSetup(new Object[]{this}, 48707523, -48707522, System.identityHashCode(this));
    }

    /**
     * The selector expression reduces to the sum of the first two int arguments, while lun cancels
     * out. For example, 48707523 + -48707522 = 1 selects case 1, and a sum of 0 reaches the
     * default branch.
     */
    public static Object dispatchSetup(Object[] args, int obfuscationKey, int switchId, int lun) {
        int notSwitchId = ~switchId;
        int notLun = ~lun;
        int selector = obfuscationKey * 960 + switchId * -1917 + (~(notSwitchId | notLun) | ~(obfuscationKey | lun)) * 959
                + notSwitchId * -959 + (~(obfuscationKey | notLun) | ~(notSwitchId | lun)) * 959;
        Object result = null;
        switch (selector) {
            case 1: {
                Activity activity = (ChallengeActivity) args[0];
                int current = hint;
                // The arithmetic equals hint + 0x7b. With hint 0 the sum is 123, which is odd, so
                // the FLAG_SECURE branch runs; an even sum sets a different flag pair.
                int i6 = current & 0x7b;
                int i7 = -(-(current ^ 0x7b | i6));
                int i8 = (i6 ^ i7) + ((i7 & i6) << 1);
                state = i8 % 128;
                if (i8 % 2 == 0) {
                    activity.getWindow().setFlags(26274, 25682);
                } else {
                    // FLAG_SECURE
                    activity.getWindow().setFlags(8192, 8192);
                }
                break;
            }
            case 2: {
                Activity activity = (ChallengeActivity) args[0];
                ThreeDS2ServiceInternal threeDS2Service = (ThreeDS2ServiceInternal) args[1];
                // Moves state to (hint + 59) % 128. The branch below also moves one of the
                // counters.
                int i6 = hint + 59;
                state = i6 % 128;
                int i7 = i6 % 2;
                UiCustomization uiCustomization = threeDS2Service.getUiCustomization();
                int i8;
                // With no customisation the result stays null, which makes onCreate skip
                // attachFactory.
                if (uiCustomization != null) {
                    // The factory is bound to this activity's window and to a handler built from
                    // the customisation.
                    result = new ViewFactory(activity.getWindow(), new UiCustomizationHandler(uiCustomization));
                    int current = hint;
                    int i9 = current & 0xf;
                    int i10 = (current | 0xf) & ~i9;
                    int i11 = -(-(i9 << 1));
                    // Equals hint + 15, stored in state. The else branch instead stores state + 23
                    // in hint.
                    i8 = (i10 & i11) + (i10 | i11);
                    state = i8 % 128;
                } else {
                    int current = state;
                    int i9 = current & 0x17;
                    int i10 = (current | 0x17) & ~i9;
                    int i11 = i9 << 1;
                    i8 = ((i10 | i11) << 1) - (i10 ^ i11);
                    hint = i8 % 128;
                }
                int i9 = i8 % 2;
                break;
            }
            default:
                // Every selector other than 1 and 2 reaches this branch, which expects the
                // activity in args[0] and a ViewFactory in args[1].
                result = installFactory(args);
                break;
        }
        return result;
    }

    private static Object installFactory(Object[] args) {
        int i = 0;
        ChallengeActivity activity = (ChallengeActivity) args[0];
        ViewFactory viewFactory = (ViewFactory) args[1];
        int current = hint;
        // i1 - (-i2 ... ) combines to hint + 23, and its parity picks the install branch. With
        // hint 0 the sum is 23, so the odd branch runs.
        int i1 = (current ^ 0x17 | current & 0x17) << 1;
        int i2 = -(~current & 0x17 | current & ~0x17);
        int i3 = (i1 ^ i2) + ((i2 & i1) << 1);
        state = i3 % 128;
        install:
        {
            LayoutInflater inflater;
            if (i3 % 2 == 0) {
                inflater = LayoutInflater.from(activity);
                LayoutInflater.Factory existingFactory = inflater.getFactory();
                int marker;
                try {
                    int i5 = 76 / 0;
                    marker = existingFactory == null ? 16 : 86;
                } catch (Throwable e) {
                    throw e;
                }
                if (marker == 86) {
                    break install;
                }
            } else {
                inflater = LayoutInflater.from(activity);
                // Leaves the install block when the inflater already has a factory, since a
                // LayoutInflater accepts only one factory.
                if ((inflater.getFactory() == null ? 1 : i) == 0) {
                    break install;
                }
            }
            // Installs the factory as a Factory2 through the compat helper. After this, views
            // inflated by this inflater pass through the ViewFactory.
            LayoutInflaterCompat.setFactory2(inflater, viewFactory);
            int afterInstall = hint;
            int i6 = ((afterInstall ^ 0x29 | afterInstall & 0x29) << 1)
                    - (~afterInstall & 0x29 | afterInstall & ~0x29);
            state = i6 % 128;
            int i7 = i6 % 2;
        }
        int next = hint;
        // Equals hint + 45. With hint 0 the sum is 45, which is odd, so null is returned to
        // dispatchSetup.
        int i4 = ((next ^ 0x2d | next & 0x2d) << 1)
                - ~-(~next & 0x2d | next & ~0x2d) - 1;
        state = i4 % 128;
        if (i4 % 2 != 0) {
            return null;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }
}
