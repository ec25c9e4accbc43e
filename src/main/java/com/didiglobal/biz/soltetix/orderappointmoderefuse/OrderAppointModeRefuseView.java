/*
 * Callbacks the refuse-result presenters use to show an error message, the default result or the
 * refusal details; both fragments implement it.
 */
package com.didiglobal.biz.soltetix.orderappointmoderefuse;

import com.didichuxing.driver.soltetix.orderpage.pojo.NAssignDealRate;

import mvp.BaseRequestView;

interface OrderAppointModeRefuseView extends BaseRequestView {

    void showErrorMessage(String message);

    void showDefaultResult(NAssignDealRate mode);

    void showRefuseResult(NAssignDealRate mode);
}
