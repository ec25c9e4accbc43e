package app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.didi.gsui.economy.common.model.AbsStriveResult;
import com.didi.gsui.economy.common.model.EconomyFlutterResult;
import com.didi.sdk.tpush.protobuf.BinaryMsg;
import com.didichuxing.driver.sdk.push.protobuf.DriverOrderCancelledReq;
import com.didichuxing.driver.sdk.push.protobuf.PushMessageType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appcontext.AppContextHolder;

import okio.ByteString;

/**
 * The broadcast-order pushes as the strive handler reads them: a cancelled order and a passenger's
 * rejection give their result codes (an empty message the local text), another push type nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class PushParserTest {

    private static BinaryMsg frame(PushMessageType type, byte[] payload) {
        return new BinaryMsg.Builder().type(type.getValue()).payload(ByteString.of(payload)).build();
    }

    @Test
    public void cancelledAndRejectedOrdersGiveTheirResultsAndOtherPushesNone() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        byte[] cancelled = new DriverOrderCancelledReq.Builder().oid("o5").msg("").build().toByteArray();

        EconomyFlutterResult cancel = (EconomyFlutterResult) PushParser.parsePush(
                frame(PushMessageType.kPushMessageTypeDriverOrderCancelledReq, cancelled));
        assertEquals(AbsStriveResult.StriveOrderResultCode.ORDER_CANCEL, cancel.mResultCode);
        assertEquals("o5", cancel.oid);
        assertEquals("The order was cancelled", cancel.text);
        assertEquals(PushMessageType.kPushMessageTypeDriverOrderCancelledReq.getValue(), cancel.mOmgErrno);

        byte[] rejected = new DriverOrderCancelledReq.Builder().oid("o6").msg("Passenger declined").build().toByteArray();
        EconomyFlutterResult reject = (EconomyFlutterResult) PushParser.parsePush(
                frame(PushMessageType.kPushMessageTypePassengerRejectBargainReq, rejected));
        assertEquals(AbsStriveResult.StriveOrderResultCode.PASSENGER_REJECTED, reject.mResultCode);
        assertEquals("Passenger declined", reject.text);

        assertNull(PushParser.parsePush(frame(PushMessageType.kPushMessageTypeIM, new byte[]{1})));
    }
}
