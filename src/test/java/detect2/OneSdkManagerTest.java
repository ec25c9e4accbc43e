package detect2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.didi.safety.onesdk.BIZ_TYPE;
import com.didi.safety.onesdk.CollectResult;
import com.didi.safety.onesdk.OneSdkParam;
import com.didi.safety.onesdk.SdkError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * A collection that the user stops, with no detection controller left: the stop notice (a string
 * the code names by number) shows, and the caller gets the result once, on the main thread, with
 * the collection's one id; a later result finds no callback.
 */
@RunWith(RobolectricTestRunner.class)
public class OneSdkManagerTest {

    @Test
    public void userStopEndsTheCollectionOnce() {
        Context context = RuntimeEnvironment.getApplication();
        OneSdkManager.init(context);
        OneSdkParam param = new OneSdkParam();
        param.bizType = BIZ_TYPE.TYPE_FACE;
        param.oneId = "one-1";
        OneSdkManager.setSdkParam(param);
        OneSdkManager.setSilent(false);
        List<CollectResult> results = new ArrayList<>();
        OneSdkManager.setResultCallback(results::add);

        OneSdkManager.reportCollectFailure(SdkError.MANUAL_STOP, null);
        assertEquals(0, results.size());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Verification stopped", ShadowToast.getTextOfLatestToast());
        assertEquals(1, results.size());
        assertEquals(SdkError.MANUAL_STOP.code, results.get(0).code);
        assertEquals("one-1", results.get(0).oneId);

        OneSdkManager.notifyCollectResult(SdkError.FAILURE, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, results.size());
    }
}
