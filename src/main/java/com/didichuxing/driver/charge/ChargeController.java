/*
 * Operations that drive track-point collection and upload for the current order.
 */
package com.didichuxing.driver.charge;

interface ChargeController {

    void uploadManual();

    void stop();

    void cancelOrder(String orderId);

    void startCharge(boolean isOffline);

    void flush();
}
