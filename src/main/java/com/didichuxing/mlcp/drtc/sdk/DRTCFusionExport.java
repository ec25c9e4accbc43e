/*
 * Registers DRTCVOIPJSBridgeModule with FusionEngine under the same name the module uses for its
 * page events.
 */
package com.didichuxing.mlcp.drtc.sdk;

import com.didi.onehybrid.FusionEngine;

public class DRTCFusionExport {
    public static void DRTCFusionExportModule() {
        FusionEngine.export("DRTCVOIPJSBridgeModule", DRTCVOIPJSBridgeModule.class);
    }
}
