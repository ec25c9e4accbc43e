package soltetix.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.didi.sdk.tpush.protobuf.BinaryMsg;
import com.didichuxing.driver.sdk.push.protobuf.DriverNewOrderComingReq;
import com.didichuxing.driver.sdk.push.protobuf.OspreyOrderStriveFailReq;
import com.didichuxing.driver.sdk.push.protobuf.PushMessageType;
import com.didichuxing.driver.soltetix.orderpage.pojo.StriveOrderResult;
import com.didiglobal.driver.order.broad.model.SolteTix;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import app.galmedor.ActiveOrderManager;
import driver.order.broadcast.OrderBroadcastModel;
import okio.ByteString;

/**
 * A new-order push frame becomes the broadcast order with its push token and flags; a grab
 * failure counts as the driver's own grab result only for the active order he is answering; a
 * grab answer without the server's text carries the app's own for its outcome.
 */
@RunWith(RobolectricTestRunner.class)
public class SolteTixUtilTest {

    private static BinaryMsg frame(PushMessageType type, byte[] payload) {
        return new BinaryMsg.Builder().type(type.getValue()).payload(ByteString.of(payload)).build();
    }

    @After
    public void tearDown() {
        ActiveOrderManager.getInstance().clear();
    }

    @Test
    public void newOrderFrameBecomesTheBroadcastOrder() {
        byte[] payload = new DriverNewOrderComingReq.Builder().oid("o1").token("t1").is_serial(1)
                .oids(Arrays.asList("o1", "o2")).build().toByteArray();

        SolteTix order = SolteTixUtil.parseSolteTixPush(frame(PushMessageType.kPushMessageTypeDriverNewOrderComingReq, payload));

        assertEquals("o1", order.mOid);
        assertEquals("t1", order.mPushToken);
        assertEquals(1, order.mSerialOrder);
        assertEquals(Arrays.asList("o1", "o2"), order.mOids);
        assertEquals(0, order.mIsZhipaiOrder);
    }

    @Test
    public void grabFailureIsTheDriversResultOnlyForThePausedActiveOrder() {
        SolteTix active = new SolteTix();
        active.mOid = "o1";
        OrderBroadcastModel model = new OrderBroadcastModel(active, null);
        ActiveOrderManager.getInstance().setComingOrder(model, null);
        BinaryMsg fail = frame(PushMessageType.kPushMessageTypeOspreyOrderStriveFailReq,
                new OspreyOrderStriveFailReq.Builder().oid("o1").title("Missed").build().toByteArray());

        StriveOrderResult result = (StriveOrderResult) SolteTixUtil.parsePushMessage(fail);
        assertEquals("o1", result.getOrderID());
        assertFalse(result.isStriveResult());

        model.pause();
        result = (StriveOrderResult) SolteTixUtil.parsePushMessage(fail);
        assertTrue(result.isStriveResult());
    }

    @Test
    public void grabAnswerWithoutServerTextCarriesTheAppsText() {
        android.content.Context context = RuntimeEnvironment.getApplication();

        StriveOrderResult taken = SolteTixUtil.parseStriveOrderData("{\"errno\":2002}");
        assertEquals(StriveOrderResult.StriveOrderResultCode.STRIVED_ORDER, taken.getStriveOrderResultCode());
        assertEquals(context.getString(2131823518), taken.getTitle());

        StriveOrderResult unreadable = SolteTixUtil.parseStriveOrderData("");
        assertEquals(StriveOrderResult.StriveOrderResultCode.OTHER, unreadable.getStriveOrderResultCode());
        assertEquals(context.getString(2131823510), unreadable.getTitle());
    }
}
