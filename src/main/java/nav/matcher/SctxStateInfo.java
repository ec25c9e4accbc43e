/*
 * Pairs an SctxStateEnum with a flag marking an exception state, and is the type passed to
 * NavigationListener.updateSctxState.
 */
package nav.matcher;

import com.didi.map.sdk.nav.inertia.SctxStateEnum;

public class SctxStateInfo {

    /**
     * 惯导当前状态
     */
    private SctxStateEnum state;
    /**
     * 是否属于异常态
     */
    private boolean isExceptionState = false;

    public SctxStateEnum getState() {
        return state;
    }

    public void setState(SctxStateEnum state) {
        this.state = state;
    }

    /**
     * The flag has no getter, so outside code can read it only through toString.
     */
    public void setExceptionState(boolean exceptionState) {
        isExceptionState = exceptionState;
    }

    @Override
    public String toString() {
        return "SctxStateInfo{" +
                "state=" + state +
                ", isExceptionState=" + isExceptionState +
                '}';
    }
}
