package app.push;

import app.driver.proxy.VoiceFacade;

import registry.AutoRegistered;

import control.StriveControl;

import strive.StriveReporter;
import strive.StriveSession;

import org.jetbrains.annotations.Nullable;

/**
 * isRunning reports only the stopped flag; start() does not clear it.
 */
@AutoRegistered
public class StriveController implements StriveControl {

    private boolean stopped;

    @Nullable
    private StriveSession strive;

    @Override
    public void start() {
        // Each start creates a new session and hands it to the voice facade, replacing the
        // previous one.
        this.strive = new StriveSession();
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
        return !stopped;
    }
}
