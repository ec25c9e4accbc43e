/*
 * Implements the driver-state observer callback: it looks up the "global_driver_dvm_state_change"
 * experiment and calls DVM.tryPullPatch only when that result is non-null and allowed.
 */
package app.dvm;

import com.didi.dvm.patch.dvm_patch.DVM;

import registry.AutoRegistered;

import app.driverstate.DriverStateObserver;

import experiment.ExperimentManager;
import experiment.ExperimentResult;

@AutoRegistered
public class DvmPatchTrigger implements DriverStateObserver {
    @Override
    public void pullPatchOnStateChange() {
        ExperimentResult experimentResult = ExperimentManager.getExperiment("global_driver_dvm_state_change");
        if (experimentResult != null && experimentResult.isAllowed()) {
            DVM.tryPullPatch();
        }
    }
}
