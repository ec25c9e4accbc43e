package com.adyen.threeds2.internal.ui.activity;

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
public class ChallengeActivity extends BaseActivity implements HtmlChallengeListener, OutOfBandChallengeListener,
        SelectChallengeListener, TextChallengeListener {

    private static final String className;
    private static final String keyStoppedState;
    private static final String keyPid;
    private static final String challengeExtra;
    private static final String processingAction;
    private static final String showChallengeAction;
    private static final String stopAction;
    private static final String finishAction;

    static {
        initStatics();

        className = ChallengeActivity.class.getSimpleName();
        Object[] decrypted = new Object[1];
        decryptString("", 52807 - TextUtils.indexOf("", ""), decrypted);
        processingAction = className + ((String) decrypted[0]).intern();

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

        decryptBlocks(new int[]{}, (ViewConfiguration.getEdgeSlop() >> 16) + 24, decrypted);
        keyStoppedState = className + ((String) decrypted[0]).intern();

        float length1 = PointF.length(0.0F, 0.0F);
        decryptBlocks(new int[]{}, (length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1) + 25, decrypted);
        keyPid = className + ((String) decrypted[0]).intern();
    }

    private ChallengePresenter presenter;
    protected Challenge mChallenge;
    private boolean stoppedInBackground;

    /**
     * @param challenge the challenge to present
     * @return Intent to start the ChallengeActivity for the provided challenge
     */
    @NonNull
    public static Intent newShowChallengeIntent(@NonNull final Context context,
                                                @NonNull final Challenge challenge) {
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
        final Intent intent = new Intent(context, ChallengeActivity.class);
        intent.setAction(processingAction);
        return intent;
    }

    /**
     * @return Intent to stop the ChallengeActivity
     */
    @NonNull
    public static Intent newFinishChallengeIntent(@NonNull final Context context) {
        final Intent intent = new Intent(context, ChallengeActivity.class);
        intent.setAction(finishAction);
        return intent;
    }

    /**
     * @return Whether a challenge is currently being processed.
     */
    public static boolean isProcessing() {
        return (Boolean) ChallengePresenter.dispatch(new Object[0],
                1141930349, -1141930349, (int) System.currentTimeMillis());
    }

    static void initStatics() {
        keyMask = -2430177943296631038L;
        keyWords = new int[]{};
    }

    private static int[] keyWords;
    private static long keyMask;

    // Decodes a string character by character with a seeded keystream.
    private static void decryptString(String encrypted, int seed, Object[] result) {
        char[] chars = encrypted != null ? encrypted.toCharArray() : null;
        CipherContext context = new CipherContext();
        context.seed = seed;
        int length = chars.length;
        long[] decoded = new long[length];
        context.index = 0;
        while (context.index < chars.length) {
            int index = context.index;
            decoded[index] = SimCarrierIdName.Companion.decodeChar(chars[index], context, context)
                    ^ (keyMask ^ 0x754218d93382158bL);
            ChallengeMessageRequest.advanceContext(context, context);
        }
        char[] output = new char[length];
        context.index = 0;
        while (context.index < chars.length) {
            int index = context.index;
            output[index] = (char) (int) decoded[index];
            ChallengeMessageRequest.advanceContext(context, context);
        }
        result[0] = new String(output);
    }

    // Decodes a string from 64-bit blocks with a 16-round Feistel cipher.
    private static void decryptBlocks(int[] encrypted, int length, Object[] result) {
        BlockCipher state = new BlockCipher();
        char[] block = new char[4];
        char[] output = new char[encrypted.length * 2];
        int[] keys = keyWords;
        if (keys != null) {
            int count = keys.length;
            int[] decodedKeys = new int[count];
            for (int i = 0; i < count; i++) {
                decodedKeys[i] = AlwaysFinishActivities.Companion.decodeKeyWord(keys[i]);
            }
            keys = decodedKeys;
        }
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
        System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
        state.index = 0;
        while (state.index < encrypted.length) {
            int index = state.index;
            block[0] = (char) (encrypted[index] >> 16);
            block[1] = (char) encrypted[index];
            block[2] = (char) (encrypted[index + 1] >> 16);
            block[3] = (char) encrypted[index + 1];
            state.left = (block[0] << 16) + block[1];
            state.right = (block[2] << 16) + block[3];
            BlockCipher.reverseKeys(roundKeys);
            for (int round = 0; round < 16; round++) {
                int mixed = OsName.Companion.mixRound(state, BlockCipher.substitute(state.left ^= roundKeys[round]),
                        state, state);
                state.left = state.right;
                state.right = mixed;
            }
            int left = state.left;
            int right = state.left = state.right;
            state.right = left;
            int newRight = left ^ roundKeys[16];
            state.right = newRight;
            int newLeft = roundKeys[17] ^ right;
            state.left = newLeft;
            block[0] = (char) (newLeft >>> 16);
            block[1] = (char) newLeft;
            block[2] = (char) (newRight >>> 16);
            block[3] = (char) newRight;
            BlockCipher.reverseKeys(roundKeys);
            int blockIndex = state.index;
            output[blockIndex * 2] = block[0];
            output[blockIndex * 2 + 1] = block[1];
            output[blockIndex * 2 + 2] = block[2];
            output[blockIndex * 2 + 3] = block[3];
            DestroyableString.advanceBlock(state, state);
        }
        result[0] = new String(output, 0, length);
    }

    private static void submitChallengeInput(@NonNull final ChallengeInput challengeInput,
                                             @Nullable final String message) {
        ThreeDS2ChallengeHandler.getInstance().submitChallengeInput(challengeInput, message);
    }

    @Override
    public void onChallengeReady() {
    }

    private void attachListener(@NonNull final ChallengeListener listener) {
        final ChallengeView challengeView = (ChallengeView) ChallengePresenter.dispatch(new Object[]{presenter},
                -480816637, 480816639, System.identityHashCode(presenter));
        if (challengeView != null) {
            challengeView.setChallengeListener(listener);
        }
    }

    private void detachListener() {
        final ChallengeView challengeView = (ChallengeView) ChallengePresenter.dispatch(new Object[]{presenter},
                -480816637, 480816639, System.identityHashCode(presenter));
        if (challengeView != null) {
            challengeView.setChallengeListener(null);
        }
    }

    private void handleIntent(@NonNull final Intent intent) {
        setIntent(intent);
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
            mChallenge = (Challenge) intent.getParcelableExtra(challengeExtra);
            presenter.showChallenge(mChallenge);
            return;
        }
        if (finishAction.equals(intent.getAction())) {
            finish();
            return;
        }
        Object[] viewAction = new Object[1];
        decryptString("", 26082 - TextUtils.lastIndexOf("", '0', 0), viewAction);
        if (((String) viewAction[0]).intern().equals(intent.getAction()) && intent.getData() != null) {
            if (!isAllowedScheme(intent.getData().getScheme())) {
                throw SdkRuntimeError.CHALLENGE_PRESENTATION_FAILURE.toSdkRuntimeException();
            }
            ChallengeView challengeView = (ChallengeView) ChallengePresenter.dispatch(new Object[]{presenter},
                    -480816637, 480816639, System.identityHashCode(presenter));
            if (!isHtmlView(challengeView)) {
                String whitelistStatus = isOutOfBandView(challengeView)
                        ? ((OutOfBandChallengeView) challengeView).getWhitelistStatus()
                        : null;
                Object[] oobAppStatus = new Object[1];
                decryptBlocks(new int[]{70611346, 221074166},
                        2 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), oobAppStatus);
                submitChallengeInput(new OutOfBandChallengeInput(((String) oobAppStatus[0]).intern(), null),
                        whitelistStatus);
            }
            return;
        }
        throw SdkRuntimeError.CHALLENGE_PRESENTATION_FAILURE.toSdkRuntimeException();
    }

    private static boolean isAllowedScheme(final String scheme) {
        final long now = System.currentTimeMillis();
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
        super.onBackPressed();
        cancelChallenge();
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            int pid = savedInstanceState.getInt(keyPid);
            if (android.os.Process.myPid() != pid) {
                // State was saved by another process.
                finish();
            } else {
                stoppedInBackground = savedInstanceState.getBoolean(keyStoppedState, false);
            }
        }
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
        presenter.destroy();
        if (isFinishing() && mChallenge != null) {
            mChallenge.clear();
        }
    }

    @Override
    protected void onNewIntent(@NonNull final Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        attachListener(this);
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
        stoppedInBackground = true;
    }

    @Override
    public void submitNoInput(@Nullable final String message) {
        submitChallengeInput(new NoEntryChallengeInput(), message);
    }

    @Override
    public void submitHtmlChallenge(@Nullable final String challengeDataEntry) {
        submitWithoutMessage(new HtmlChallengeInput(challengeDataEntry));
    }

    private static void submitWithoutMessage(@NonNull final ChallengeInput input) {
        submitChallengeInput(input, null);
    }

    // Textual challenge ChallengeListener

    @Override
    public void submitTextChallenge(@NonNull final String challengeDataEntry,
                                    @Nullable final String message) {
        submitChallengeInput(new TextChallengeInput(challengeDataEntry), message);
    }

    // Out-Of-Band challenge ChallengeListener

    @Override
    public void resendChallenge(@Nullable final String message) {
        submitChallengeInput(new ResendChallengeInput(), message);
    }

    @Override
    public void openOobApp(@NonNull final Uri uri, @Nullable final String fallbackMessage) {
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        Object[] viewAction = new Object[1];
        decryptString("", (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 26082,
                viewAction);
        final Intent intent = new Intent(((String) viewAction[0]).intern());
        intent.setData(uri);
        try {
            startActivity(intent);
        } catch (Throwable e) {
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            Object[] oobAppStatus = new Object[1];
            decryptBlocks(new int[]{70611346, 221074166},
                    2 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1), oobAppStatus);
            Object[] statusReason = new Object[1];
            decryptBlocks(new int[]{790666118, -60214522},
                    2 - ExpandableListView.getPackedPositionType(0L), statusReason);
            submitChallengeInput(new OutOfBandChallengeInput(((String) oobAppStatus[0]).intern(),
                    ((String) statusReason[0]).intern()), fallbackMessage);
        }
    }

    @Override
    public void submitOobChallenge(@Nullable final String message) {
        Object[] oobAppStatus = new Object[1];
        decryptBlocks(new int[]{790666118, -60214522}, 2 - TextUtils.indexOf("", "", 0), oobAppStatus);
        submitChallengeInput(new OutOfBandChallengeInput(((String) oobAppStatus[0]).intern(), null), message);
    }

    // Single Select ChallengeListener

    @Override
    public void submitSelectChallenge(@NonNull final List<String> challengeDataEntry,
                                      @Nullable final String message) {
        submitChallengeInput(new SelectChallengeInput(challengeDataEntry), message);
    }

    @Override
    final ThreeDS2ServiceInternal getServiceInternal() {
        return ThreeDS2ServiceInternal.INSTANCE;
    }

    // Checks the scheme in objs[0] against the accepted schemes.
    public static Object dispatch(Object[] objs, int magicForSalt, int opType, int saltOfS) {
        String scheme = (String) objs[0];
        Object[] decrypted = new Object[1];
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
}
