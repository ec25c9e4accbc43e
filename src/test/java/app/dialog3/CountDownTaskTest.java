package app.dialog3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The countdown behind the in-trip navigation dialog's local-navigation button. */
@RunWith(RobolectricTestRunner.class)
public class CountDownTaskTest {

    @Test
    public void theCountTicksDownToOneAndFinishesOnce() {
        List<String> calls = new ArrayList<>();
        CountDownTask task = new CountDownTask(3, 1000) {
            @Override
            public void onFinish() {
                calls.add("finish");
            }

            @Override
            public void onTick(int i) {
                calls.add(String.valueOf(i));
            }
        };

        task.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        assertEquals(List.of("3", "2", "1", "finish"), calls);
    }
}
