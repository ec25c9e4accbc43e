package app.loginflow;

import com.didi.unifylogin.utils.LoginState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The steps that the sign-in service asks for after a sign-in, in order. The flow walks them one
 * after the other and ends after the last.
 */
public final class LoginActionQueue {

    private static volatile List<LoginState> actions = Collections.emptyList();

    private LoginActionQueue() {
    }

    public static void setActions(List<LoginState> newActions) {
        actions = newActions != null ? new ArrayList<>(newActions) : Collections.<LoginState>emptyList();
    }

    /**
     * The step after the given one; the first step for null; null after the last step or for a
     * state that is not one of the steps.
     */
    public static LoginState nextState(LoginState state) {
        List<LoginState> current = actions;
        if (state == null) {
            return current.isEmpty() ? null : current.get(0);
        }
        int index = current.indexOf(state);
        return index >= 0 && index + 1 < current.size() ? current.get(index + 1) : null;
    }
}
