/*
 * Converts touch input into plain maps of dp values and small integer action codes that other code
 * can consume without handling MotionEvent.
 */
package touch.gesture;

import android.content.Context;
import android.view.MotionEvent;

import cg.DensityConverter;

import java.util.HashMap;
import java.util.Map;

public class GestureUtils {

    /**
     * Every returned map holds the keys x, y, rawX and rawY. A null event gives all four as 0.
     * Otherwise x and y are relative to the view and rawX and rawY to the screen, each converted
     * from pixels to dp.
     */
    public static Map<String, Float> touchEventToMap(Context context, MotionEvent event) {
        Map<String, Float> data = new HashMap<>();
        if (event == null) {
            data.put("x", 0f);
            data.put("y", 0f);
            data.put("rawX", 0f);
            data.put("rawY", 0f);
            return data;
        }
        data.put("x", DensityConverter.toDp(context, event.getX()));
        data.put("y", DensityConverter.toDp(context, event.getY()));
        data.put("rawX", DensityConverter.toDp(context, event.getRawX()));
        data.put("rawY", DensityConverter.toDp(context, event.getRawY()));
        return data;
    }

    /**
     * Converts both pixel deltas to dp with the same converter and returns them under deltaX and
     * deltaY.
     */
    public static HashMap<String, Float> deltaToMap(Context context, float deltaX, float deltaY) {
        HashMap<String, Float> data = new HashMap<>();
        data.put("deltaX", DensityConverter.toDp(context, deltaX));
        data.put("deltaY", DensityConverter.toDp(context, deltaY));
        return data;
    }

    /**
     * Maps down, move, up and cancel to 1 through 4, and null or any other action to 0. getAction
     * keeps the pointer-index bits, so a secondary pointer going down or up also yields 0.
     */
    public static int actionType(MotionEvent event) {
        if (event == null) {
            return 0;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                return 1;

            case MotionEvent.ACTION_MOVE:
                return 2;

            case MotionEvent.ACTION_UP:
                return 3;

            case MotionEvent.ACTION_CANCEL:
                return 4;

            default:
                return 0;
        }
    }
}
