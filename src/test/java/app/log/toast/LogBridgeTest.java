package app.log.toast;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.ui.util.ToastUtil;

/**
 * The app's warnings reach the registry's LogApi, the bridge, through MessageToaster: the toast
 * shows the text and stays up long, as the bridge's warning asks.
 */
@RunWith(RobolectricTestRunner.class)
public class LogBridgeTest {

    @Test
    public void aWarningIsShownThroughTheBridge() {
        ToastUtil.showWarning("Low battery");

        Toast toast = ShadowToast.getLatestToast();
        assertEquals("Low battery", ((TextView) toast.getView()
                .findViewById(com.didiglobal.ui.widget.R.id.toast_text)).getText().toString());
        assertEquals(Toast.LENGTH_LONG, toast.getDuration());
    }

    @Test
    public void aNoticeIsShownWithoutTheWarningIcon() {
        ToastHelper2.showNotice("Meter connected");

        Toast toast = ShadowToast.getLatestToast();
        assertEquals("Meter connected", ((TextView) toast.getView()
                .findViewById(com.didiglobal.ui.widget.R.id.toast_text)).getText().toString());
        assertEquals(View.GONE, toast.getView()
                .findViewById(com.didiglobal.ui.widget.R.id.toast_icon).getVisibility());
    }
}
