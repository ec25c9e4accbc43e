package com.didi.map.sdk.trafficreport.contribution.view;

import java.util.List;

import contributiondata.ContributionRecord;

/**
 * What ContributionPresenter hands the contribution history page: the load's outcome, the page's
 * counters and number, and its records in the server's order.
 */
public interface IContributionView {
    void onLoadSuccess();

    void onLoadFailed();

    void onNetworkError();

    void setNotificationSum(Integer notificationSum);

    void setReportCount(Integer reportCount);

    void setFeedCount(Integer feedCount);

    void setRecords(List<ContributionRecord> records);

    void setPageNum(Integer pageNum);
}
