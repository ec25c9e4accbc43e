/* Stand-in for the alphaonesdk detection engine's result (see AlphaOnesdkNative): what the card models found in a frame. */
package com.didichuxing.alphaonesdk.databean;

import com.didichuxing.alphaonesdk.databean.doorgod.DoorGodResultBean;
import com.didichuxing.alphaonesdk.databean.globaldoorgod.GlobalDoorGodResultBean;

public class DetectResultBean {
    public DoorGodResultBean doorGodResultBean;
    public GlobalDoorGodResultBean globalDoorGodResultBean;
}
