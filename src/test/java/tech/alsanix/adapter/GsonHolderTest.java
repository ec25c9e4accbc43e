package tech.alsanix.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The lenient reading of network answers: numbers in strings, and values of the wrong type. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GsonHolderTest {

    static class Answer {
        int count;
        long id;
        boolean flag;
        String name;
        List<String> tags;
    }

    static class Fare {
        Double amount;
        Long count;
        Float rate;
    }

    @Test
    public void quotedNumbersAreReadAndMismatchedValuesFallBackInsteadOfFailing() {
        Answer answer = GsonHolder.createGsonBuilder("api", "trace").create().fromJson(
                "{\"count\":\"42\",\"id\":\"7\",\"flag\":\"0\",\"name\":{\"x\":1},\"tags\":{\"a\":\"b\"}}", Answer.class);

        assertEquals(42, answer.count);
        assertEquals(7L, answer.id);
        assertFalse(answer.flag);
        // An object where a string is expected is skipped and read as "".
        assertEquals("", answer.name);
        assertTrue(answer.tags == null || answer.tags.isEmpty());
    }

    @Test
    public void aNumberInABooleanIsTrueOnlyForOneAndTheNextFieldStillReads() {
        Gson gson = GsonHolder.createGsonBuilder("api", "trace").create();

        Answer large = gson.fromJson("{\"flag\":10000000000,\"name\":\"Ana\"}", Answer.class);
        Answer exponent = gson.fromJson("{\"flag\":1E0,\"name\":\"Bo\"}", Answer.class);

        assertFalse(large.flag);
        assertEquals("Ana", large.name);
        assertTrue(exponent.flag);
        assertEquals("Bo", exponent.name);
    }

    @Test
    public void aBooleanInABoxedNumberBecomesANumberOfThatType() {
        Fare fare = GsonHolder.createGsonBuilder("api", "trace").create().fromJson(
                "{\"amount\":true,\"count\":true,\"rate\":false}", Fare.class);

        assertEquals(Double.valueOf(1.0), fare.amount);
        assertEquals(Long.valueOf(1L), fare.count);
        assertEquals(Float.valueOf(0f), fare.rate);
    }
}
