package report;

import analytics.Analytics;

/** Reports the stage the face check has reached (event "stage", the stage's number). */
public final class StageMarker {

    private StageMarker() {
    }

    public static void mark(int stage) {
        Analytics.newEventBuilder("stage").addParam("stage", stage).send();
    }
}
