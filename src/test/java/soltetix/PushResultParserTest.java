package soltetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.didi.sdk.tpush.protobuf.BinaryMsg;
import com.didichuxing.driver.sdk.push.protobuf.DriverOrderCancelledReq;
import com.didichuxing.driver.sdk.push.protobuf.OspreyOrderStrivedReq;
import com.didichuxing.driver.sdk.push.protobuf.PushMessageType;
import com.didichuxing.driver.soltetix.model.FlutterBocPushResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okio.ByteString;

/**
 * A grab-result push frame becomes the result the Flutter order page reads: taken by another
 * driver carries the title and text, a cancelled order (or a bargain the passenger turned down)
 * its message; a frame of another type gives nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class PushResultParserTest {

    private static BinaryMsg frame(PushMessageType type, byte[] payload) {
        return new BinaryMsg.Builder().type(type.getValue()).payload(ByteString.of(payload)).build();
    }

    @Test
    public void framesAreReadByTheirType() {
        byte[] strived = new OspreyOrderStrivedReq.Builder().oid("o1").title("Taken").text("Another driver took it").build().toByteArray();
        FlutterBocPushResult result = PushResultParser.instance.parsePushResult(
                frame(PushMessageType.kPushMessageTypeOspreyOrderStrivedReq, strived));
        assertEquals("o1", result.oid);
        assertEquals("Taken", result.title);
        assertEquals("Another driver took it", result.msg);

        byte[] cancelled = new DriverOrderCancelledReq.Builder().oid("o2").msg("Declined").build().toByteArray();
        result = PushResultParser.instance.parsePushResult(
                frame(PushMessageType.kPushMessageTypePassengerRejectBargainReq, cancelled));
        assertEquals("o2", result.oid);
        assertEquals("Declined", result.msg);

        assertNull(PushResultParser.instance.parsePushResult(
                frame(PushMessageType.kPushMessageTypeDriverNewOrderComingReq, cancelled)));
        assertNull(PushResultParser.instance.parsePushResult("not a frame"));
    }
}
