package app.util14;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Test;

public class SkipInvalidAdapterFactoryTest {

    static class Fare {
        int amount;
        int seats;
    }

    @Test
    public void aFieldHoldingAListIsSkippedAndTheRestStillReads() {
        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new SkipInvalidAdapterFactory()).create();
        Fare fare = gson.fromJson("{\"amount\":[12,5],\"seats\":3}", Fare.class);
        assertEquals(0, fare.amount);
        assertEquals(3, fare.seats);
    }
}
