/* Stand-in for the alphaonesdk detection engine's result (see AlphaOnesdkNative): the card model's answer for a frame, the cards it found and the frame's quality. */
package com.didichuxing.alphaonesdk.databean.doorgod;

import com.didichuxing.alphaonesdk.databean.globaldoorgod.inner.DoorGodDetectionBean;
import com.didichuxing.alphaonesdk.databean.globaldoorgod.inner.DoorGodQualityBean;

public class DoorGodResultBean {
    public DoorGodDetectionBean[] detection_result;
    public DoorGodQualityBean quality_result;
}
