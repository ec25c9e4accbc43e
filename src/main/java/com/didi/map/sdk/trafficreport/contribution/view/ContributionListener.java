/*
 * Declares the callbacks of a contribution view: two step result codes, a progress value, a loaded
 * list of records, submit, cancel, dismiss and a changed selected count.
 */
package com.didi.map.sdk.trafficreport.contribution.view;

import java.util.List;

import contributiondata.ContributionRecord;

public interface ContributionListener {
    void onStepOne(int code);
    void onStepTwo(int code);
    void onProgress(int progress);
    void onItemsLoaded(List<ContributionRecord> items);
    void onSubmit();
    void onCancel();
    void onDismiss();
    void onSelectionChanged(int selectedCount);
}
