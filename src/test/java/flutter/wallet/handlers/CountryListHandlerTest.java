package flutter.wallet.handlers;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/** Flutter's country picker asks for the country list: the host's requester ("walletFlutter") gives the sign-in's countries. */
@RunWith(RobolectricTestRunner.class)
public class CountryListHandlerTest {

    @Test
    public void repliesWithTheSignInCountries() {
        List<Object> replies = new ArrayList<>();
        MethodChannel.Result result = new MethodChannel.Result() {
            @Override
            public void success(Object value) {
                replies.add(value);
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                replies.add(errorCode);
            }

            @Override
            public void notImplemented() {
                replies.add("notImplemented");
            }
        };
        new CountryListHandler().handleMethodCall(new MethodCall("countryList", null), result, () -> null, "wallet");

        assertEquals(1, replies.size());
        List<?> countries = (List<?>) ((Map<?, ?>) replies.get(0)).get("country_list");
        Map<?, ?> first = (Map<?, ?>) countries.get(0);
        assertEquals("55", first.get("code"));
        assertEquals("+", first.get("area"));
        assertEquals(76, first.get("country_id"));
        assertEquals(11, countries.size());
    }
}
