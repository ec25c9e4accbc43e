/* Stand-in for the alphaonesdk detection engine's result (see AlphaOnesdkNative): one card found in a frame, its kind (label, negative for none), confidence and box. */
package com.didichuxing.alphaonesdk.databean.globaldoorgod.inner;

public class DoorGodDetectionBean {
    public int label;
    public float prob;
    public float x1;
    public float y1;
    public float x2;
    public float y2;
}
