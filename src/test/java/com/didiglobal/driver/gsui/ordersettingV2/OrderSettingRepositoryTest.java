package com.didiglobal.driver.gsui.ordersettingV2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.android.didi.bfflib.Bff;
import com.didi.gsui.orderflow.tripendv2.viewmodel.RequestResult;
import com.didiglobal.driver.component.teltevex.TelteVexManager;
import com.didiglobal.driver.gsui.ordersettingV2.model.GoHomeSettingModel;
import com.didiglobal.driver.gsui.ordersettingV2.model.TelteVexSettingModel;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import appcontext.AppContextHolder;
import order.destination.AddrInfo;

/**
 * The order settings' repository against a local back end: the staying-area setting handed to
 * TelteVexManager, and the tip that a saved or cleared go-home destination ends with.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderSettingRepositoryTest {

    private HttpServer server;
    private String fenceAnswer;
    private String goHomeAnswer;

    @Before
    public void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/gateway/dm-api/stay-regions/driver-fence", exchange -> reply(exchange, fenceAnswer));
        server.createContext("/gateway/ibt-falcon-d_workbench/dSetGoHomeMode", exchange -> reply(exchange, goHomeAnswer));
        server.start();
        Bff.getBffConfig().setHostAddr("http://localhost:" + server.getAddress().getPort() + "/gateway");
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static void reply(com.sun.net.httpserver.HttpExchange exchange, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static RequestResult await(MutableLiveData<RequestResult> result) throws InterruptedException {
        for (int i = 0; i < 800 && result.getValue() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result.getValue();
    }

    @Test
    public void theStayingAreaGoesToTelteVexManagerAndAnErrnoFailsWithoutIt() throws Exception {
        fenceAnswer = "{\"errno\":0,\"errmsg\":\"ok\",\"data\":{\"restTime\":600,"
                + "\"stayRegions\":{\"url\":\"https://rules.invalid\"},\"fenceInfo\":[{\"isSelected\":false}]}}";
        MutableLiveData<TelteVexSettingModel> staying = new MutableLiveData<>();
        MutableLiveData<RequestResult> result = new MutableLiveData<>();

        OrderSettingRepository.Companion.getInstance().fetchTelteVexSetting(staying, result);

        assertTrue(await(result) instanceof RequestResult.Progress);
        assertEquals(Integer.valueOf(600), staying.getValue().getRestTime());
        assertTrue(TelteVexManager.getInstance().hasFences());
        assertEquals("https://rules.invalid", TelteVexManager.getInstance().getRulesUrl());

        fenceAnswer = "{\"errno\":3001,\"errmsg\":\"busy\"}";
        MutableLiveData<TelteVexSettingModel> again = new MutableLiveData<>();
        MutableLiveData<RequestResult> failed = new MutableLiveData<>();
        OrderSettingRepository.Companion.getInstance().fetchTelteVexSetting(again, failed);

        assertEquals(new RequestResult.Failed(3001, "busy"), await(failed));
        assertNull(again.getValue());
        assertTrue(TelteVexManager.getInstance().hasFences());
    }

    @Test
    public void aSavedDestinationEndsWithTheGoodLuckTipAndAClearedOneWithTheCancelTip() throws Exception {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        String saved = RuntimeEnvironment.getApplication().getString(R.string.gsui_go_home_mode_setting_goodluck);
        String cleared = RuntimeEnvironment.getApplication().getString(R.string.gsui_go_home_mode_cancel_tips);
        goHomeAnswer = "{\"errno\":0,\"errmsg\":\"ok\",\"data\":{\"destination\":{\"addr_info\":"
                + "{\"dest_name\":\"Home\",\"dest_lat\":-23.5,\"dest_lng\":-46.6},\"dest_remaining_num\":2}}}";
        MutableLiveData<GoHomeSettingModel> model = new MutableLiveData<>();
        MutableLiveData<RequestResult> result = new MutableLiveData<>();

        OrderSettingRepository.Companion.getInstance().saveGoHomeAddress(
                new AddrInfo("Home", "", -23.5, -46.6), null, model, result);

        assertEquals(new RequestResult.Finished(saved), await(result));
        assertEquals("Home", OrderSettingRepository.Companion.getInstance().getGoHomeAddressProvider().getAddress());

        // The server answers with no destination: the address is cleared.
        goHomeAnswer = "{\"errno\":0,\"errmsg\":\"ok\",\"data\":{}}";
        MutableLiveData<RequestResult> second = new MutableLiveData<>();
        OrderSettingRepository.Companion.getInstance().saveGoHomeAddress(
                new AddrInfo("", "", 0.0, 0.0), null, null, second);

        assertEquals(new RequestResult.Finished(cleared), await(second));
        assertFalse(OrderSettingRepository.Companion.getInstance().hasGoHomeAddress());
    }
}
