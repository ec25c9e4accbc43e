/* Stand-in for the alphaonesdk detection engine's result (see AlphaOnesdkNative); no member of it is called yet. */
package com.didichuxing.alphaonesdk.databean;

public class DetectResultBean {
}
