package com.didi.map.global.component.line.component;

import android.content.Context;

import com.didi.common.map.CommonMap;

import line.LineOverlay;
import line.LineParams;

/**
 * Makes the map's line components.
 */
public final class CompLineFactory {

    public enum LineType {
        LINE_TRAFFIC
    }

    private CompLineFactory() {
    }

    /** A traffic line: the points in the line's colour, each traffic segment in its own. */
    public static LineOverlay createLine(LineType type, CommonMap map, Context context, LineParams params) {
        return new LineComponent(map, params);
    }
}
