/*
 * Holds the settings of one label-layer pass in public fields that callers read and write
 * directly, and can take over another instance's values through copyFrom. Reference fields without
 * constructor values start null, and numeric ones start at zero.
 */
package com.google.android.libraries.navigation.internal.labels;

import com.google.android.libraries.navigation.internal.camera6.CameraPosition2;
import com.google.android.libraries.navigation.internal.camera2.Viewport;
import com.google.android.libraries.navigation.internal.metrics2.TimerSession;
import com.google.android.libraries.navigation.internal.render2.CameraState;
import com.google.android.libraries.navigation.internal.settings.RenderSettings;
import com.google.android.libraries.navigation.internal.spatialindex.TileFormat;

/**
 * Mutable state for a single label-layer pass.
 */
final class MapLabelState {
    public CameraPosition2 labelBase;
    public int zoomStart;
    public int zoomEnd;
    public int priority;
    public LabelBatchPlacer batchPlacer;
    public Viewport viewport;
    public RenderSettings renderSettings;
    public CameraState cameraState;
    public TileFormat tileFormat;
    public float scale;
    public long stamp;
    public TimerSession timer;
    public boolean flag;

    /**
     * Only renderSettings and tileFormat get non-default starting values; flag and stamp are set
     * to false and 0, which are already Java's defaults.
     */
    MapLabelState() {
        this.renderSettings = RenderSettings.DEFAULT;
        this.tileFormat = TileFormat.ROADMAP;
        this.flag = false;
        this.stamp = 0L;
    }

    // Copies every field except flag from another state instance.
    final void copyFrom(MapLabelState other) {
        // Each reference is shared rather than duplicated, so afterwards both states point at the
        // same viewport, batchPlacer, timer and other objects.
        this.labelBase = other.labelBase;
        this.zoomStart = other.zoomStart;
        this.viewport = other.viewport;
        this.zoomEnd = other.zoomEnd;
        this.priority = other.priority;
        this.scale = other.scale;
        this.batchPlacer = other.batchPlacer;
        this.renderSettings = other.renderSettings;
        this.cameraState = other.cameraState;
        this.tileFormat = other.tileFormat;
        this.stamp = other.stamp;
        this.timer = other.timer;
    }
}
