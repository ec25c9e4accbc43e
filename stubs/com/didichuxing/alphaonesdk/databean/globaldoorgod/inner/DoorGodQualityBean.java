/* Stand-in for the alphaonesdk detection engine's result (see AlphaOnesdkNative): how likely a frame is a good, a blurred and a reflective shot of the card. */
package com.didichuxing.alphaonesdk.databean.globaldoorgod.inner;

public class DoorGodQualityBean {
    public float prob_qualityCar;
    public float prob_blurCar;
    public float prob_reflectiveCar;
}
