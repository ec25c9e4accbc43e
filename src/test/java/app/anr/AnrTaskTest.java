package app.anr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.didichuxing.omega.sdk.analysis.OmegaEventHub;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.flowevent.FlowEvent;
import app.lambo.collect.EventIds;
import app.lambo.collect.EventRecorder;
import app.task.TaskManager;
import app.trace.LogRecord;

/**
 * An ANR task configured through the task manager analyzes the recorded history when its target
 * event arrives and reports one collect event.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnrTaskTest {

    private static void record(String name, long startTs) {
        LogRecord record = new LogRecord();
        record.type = 4711;
        record.name = name;
        record.startTs = startTs;
        FlowEvent event = new FlowEvent();
        event.type = 1;
        event.first = record;
        EventRecorder.getInstance().handleEvent(event);
    }

    /** Only background-thread records were collected: the report goes out with no key events. */
    @Test
    public void anAnrWithNoMainThreadRecordsIsStillReported() {
        List<String> reports = new CopyOnWriteArrayList<>();
        OmegaEventHub.addListener(event -> {
            Object collect = event.getAttr("lm_collect");
            if (EventIds.getBtCollectName().equals(event.getEventId()) && collect != null
                    && collect.toString().contains("anr-bg")) {
                reports.add(collect.toString());
            }
        });
        EventRecorder.getInstance().init(0);
        TaskManager.getInstance().handleTask(JsonParser.parseString(
                "{\"task_type\": \"ANR\", \"task_id\": \"anr-bg\", \"target_name\": \"ANR_BG_ONLY\","
                        + " \"collect_type\": [4711]}").getAsJsonObject());

        record("bg_work", 1_000_000L);
        record("ANR_BG_ONLY", 30_000_000L);

        assertEquals(1, reports.size());
        assertTrue(reports.get(0), reports.get(0).contains("ANR_BG_ONLY"));
    }

    /** Two tasks watching the same target: a record of that name gives each task once. */
    @Test
    public void twoTasksOnOneTargetAreEachDispatchedOnce() {
        TaskManager.getInstance().handleTask(JsonParser.parseString(
                "{\"task_type\": \"ANR\", \"task_id\": \"anr-a\","
                        + " \"target_name\": \"ANR_TWO_TASKS\"}").getAsJsonObject());
        TaskManager.getInstance().handleTask(JsonParser.parseString(
                "{\"task_type\": \"ANR\", \"task_id\": \"anr-b\","
                        + " \"target_name\": \"ANR_TWO_TASKS\"}").getAsJsonObject());
        LogRecord record = new LogRecord();
        record.name = "ANR_TWO_TASKS";

        assertEquals(2, TaskManager.getInstance().dispatch(record).size());
    }
}
