package com.didichuxing.diface.biz.bioassay.self_liveness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.didichuxing.diface.DiFaceResult;
import com.didichuxing.diface.biz.bioassay.alpha.DFBioassayFailedAct;
import com.didichuxing.diface.biz.guide.DiFaceGuideActivity;
import com.didichuxing.diface.biz.guide.M.GuideResult;
import com.didichuxing.diface.core.MVP.DiFaceBaseActivity;
import com.didiglobal.R;
import com.didichuxing.sdk.alphaface.core.liveness.LogUtils;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowActivity;

import appcontext.AppContextHolder;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/**
 * The liveness check, started by the guide's start button: the stand-in engine sees no face in the
 * camera's frames until the check times out; quitting then ends the check, and the guide, with
 * 102 (innerCode 103). A guide config without its result ends the check at once (101). The
 * collected frames' compare (the setting server_base_url, this machine, port 8092) ends the check
 * passed on a match and opens the failed screen otherwise. The voice button's choice is kept for
 * the next check and sets the music volume.
 */
@RunWith(RobolectricTestRunner.class)
public class DiFaceSelfLivenessV2ActivityTest {

    private static final String GUIDE = "{\"data\":{\"code\":100000,\"result\":{\"country\":\"MX\","
            + "\"face_plus_action\":[1,4],\"antiAttack\":true,\"modelParam\":{\"livenessParam\":"
            + "{\"faceNumber\":1},\"qualityParam\":{},\"frameParam\":{\"bestFrameCount\":1,"
            + "\"actionFrameCount\":1,\"envFrameCount\":1}}}}}";

    @Before
    public void setUp() {
        // the start sets it in release builds (HotPatchPlugin)
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        front.orientation = 270;
        ShadowCamera.addCameraInfo(0, front);
    }

    @After
    public void tearDown() {
        ShadowCamera.clearCameraInfo();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void theGuidesStartRunsTheCheckUntilItTimesOutAndQuits() {
        Intent guideIntent = new Intent(RuntimeEnvironment.getApplication(), DiFaceGuideActivity.class)
                .putExtra("guide_result", new Gson().fromJson(GUIDE, GuideResult.class));
        DiFaceGuideActivity guide = Robolectric.buildActivity(DiFaceGuideActivity.class, guideIntent).setup().get();
        guide.findViewById(com.didichuxing.diface.R.id.df_guide_start).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(guide).getNextStartedActivityForResult();
        assertEquals(DiFaceSelfLivenessV2Activity.class.getName(), opened.intent.getComponent().getClassName());
        assertNotNull(opened.intent.resolveActivityInfo(guide.getPackageManager(), 0));

        DiFaceSelfLivenessV2Activity check = Robolectric.buildActivity(DiFaceSelfLivenessV2Activity.class, opened.intent).setup().get();
        byte[] frame = new byte[640 * 480 * 3 / 2];
        check.onPreviewFrame(frame, null);
        TextView status = check.findViewById(R.id.dfac_tv_liveness_status);
        assertEquals(check.getString(R.string.df_liveness_no_face), status.getText().toString());

        SystemClock.sleep(15_000);
        check.onPreviewFrame(frame, null);
        AlertDialog timeout = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(check.getString(R.string.df_liveness_timeout_message), shadowOf(timeout).getMessage().toString());
        timeout.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        assertTrue(check.isFinishing());
        Intent data = shadowOf(check).getResultIntent();
        DiFaceResult result = (DiFaceResult) data.getSerializableExtra(DiFaceBaseActivity.EXTRA_RESULT);
        assertEquals(102, result.getCode());
        assertEquals(103, result.data.get("innerCode"));

        shadowOf(guide).receiveResult(opened.intent, Activity.RESULT_OK, data);
        assertTrue(guide.isFinishing());
        assertEquals(102, ((DiFaceResult) shadowOf(guide).getResultIntent()
                .getSerializableExtra(DiFaceBaseActivity.EXTRA_RESULT)).getCode());
    }

    @Test
    public void aGuideConfigWithoutItsResultEndsTheCheck() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiFaceSelfLivenessV2Activity.class)
                .putExtra("guide_result", new GuideResult());
        DiFaceSelfLivenessV2Activity check = Robolectric.buildActivity(DiFaceSelfLivenessV2Activity.class, intent).setup().get();
        assertTrue(check.isFinishing());
        assertEquals(101, ((DiFaceResult) shadowOf(check).getResultIntent()
                .getSerializableExtra(DiFaceBaseActivity.EXTRA_RESULT)).getCode());
    }

    @Test
    public void theCompareEndsTheCheckPassedOrOpensTheFailedScreen() throws Exception {
        String[] answer = {"{\"apiCode\":200,\"data\":{\"code\":100002,\"message\":\"not the same person\"}}"};
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8092), 0);
        server.createContext("/sec/risk-gateway/common/dd_face_global_compare", exchange -> {
            exchange.getRequestBody().readAllBytes();
            byte[] bytes = answer[0].getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        try {
            GuideResult guide = new Gson().fromJson(GUIDE, GuideResult.class);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiFaceSelfLivenessV2Activity.class)
                    .putExtra("guide_result", guide);
            DiFaceSelfLivenessV2Activity check = Robolectric.buildActivity(DiFaceSelfLivenessV2Activity.class, intent).setup().get();

            new TimeFormatter(check, guide.data.result, null, null).handleFrames(new LogUtils());
            await(() -> shadowOf(check).peekNextStartedActivity() != null);
            Intent failed = shadowOf(check).getNextStartedActivity();
            assertEquals(DFBioassayFailedAct.class.getName(), failed.getComponent().getClassName());
            assertEquals(100002, failed.getIntExtra("code", 0));
            assertEquals("not the same person", failed.getStringExtra("serviceMsg"));
            assertFalse(check.isFinishing());

            answer[0] = "{\"apiCode\":200,\"data\":{\"code\":100000,\"message\":\"ok\",\"result\":{}}}";
            new TimeFormatter(check, guide.data.result, null, null).handleFrames(new LogUtils());
            await(check::isFinishing);
            assertEquals(0, ((DiFaceResult) shadowOf(check).getResultIntent()
                    .getSerializableExtra(DiFaceBaseActivity.EXTRA_RESULT)).getCode());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void theVoiceChoiceIsKeptForTheNextCheck() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiFaceSelfLivenessV2Activity.class)
                .putExtra("guide_result", new Gson().fromJson(GUIDE, GuideResult.class));
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        DiFaceSelfLivenessV2Activity check = Robolectric.buildActivity(DiFaceSelfLivenessV2Activity.class, intent).setup().get();
        assertEquals((int) (max * 0.5), audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        check.findViewById(R.id.dfac_vi_voice).performClick();
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, max, 0);
        Robolectric.buildActivity(DiFaceSelfLivenessV2Activity.class, intent).setup();
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
