/*
 * Turns the "isTreatmentGroup" config parameter into a treatment code held by a lazily created
 * singleton. It shares its toggle key with the other dynamic experiments in this package but has
 * its own experiment name.
 */
package app.abtest;

import androidx.annotation.NonNull;

import com.example.compapollovisitor.DynamicApollo;

import experiment.ConfigParams;

public class MapDriverBigHalfAb extends DynamicApollo {

    private static final int CONTROL = 0;
    private static final int TREATMENT = 2;


    private static MapDriverBigHalfAb instance;

    public static MapDriverBigHalfAb getInstance() {
        if (instance == null) {
            instance = new MapDriverBigHalfAb();
            instance.init();
        }
        return instance;
    }

    private int treatment = CONTROL;

    private MapDriverBigHalfAb() {

    }

    @Override
    protected void initParams(@NonNull ConfigParams configParams) {
        // Only group 1 selects TREATMENT (2). A value of 0, the fallback or any other number
        // yields CONTROL (0), so getTreatment can only return 0 or 2.
        int group = configParams.getParam("isTreatmentGroup", 0);
        if (group == 1) {
            treatment = TREATMENT;
        } else {
            treatment = CONTROL;
        }
    }

    public int getTreatment() {
        return treatment;
    }

    @Override
    protected String getABParam() {
        return "map_driver_big_half_hawaii_ab";
    }

    @Override
    protected boolean reAllow() {
        return true;
    }

    @Override
    protected String getToggleKey() {
        return "global_map_caiman_parameter";
    }

}
