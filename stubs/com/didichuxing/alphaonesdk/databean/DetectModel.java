/* Stand-in for the alphaonesdk detection engine (see AlphaOnesdkNative): the models a detection runs, each named by the type the engine is configured with. */
package com.didichuxing.alphaonesdk.databean;

public enum DetectModel {
    DetectModelType("detect"),
    QualityModelType("quality");

    private final String type;

    DetectModel(String type) {
        this.type = type;
    }

    public String type() {
        return type;
    }
}
