/*
 * start builds an order intercept checker and hands it to the voice facade. setStopped sets a flag
 * that isRunning reads, and reportStatus forwards errno values to the strive reporter.
 */
package app.push;

import app.driver.proxy.VoiceFacade;

import registry.AutoRegistered;

import control.StriveControl;

import strive.StriveReporter;

import economy.bargain.OrderInterceptChecker;

import org.jetbrains.annotations.Nullable;

@AutoRegistered
public class StriveController implements StriveControl {

    private boolean stopped;

    @Nullable
    private OrderInterceptChecker strive;

    @Override
    public void start() {
        this.strive = new OrderInterceptChecker();
        VoiceFacade.getInstance().setCheck(strive);
    }

    @Override
    public void setStopped(boolean stopped) {
        this.stopped = stopped;
    }

    @Override
    public void reportStatus(int errno) {
        StriveReporter.instance.report(errno);
    }

    @Override
    public boolean isRunning() {
        // stopped starts false, so the controller counts as running until setStopped(true) is
        // called, even before start.
        return !stopped;
    }
}
