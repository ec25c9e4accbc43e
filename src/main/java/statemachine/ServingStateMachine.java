package statemachine;

import android.os.Bundle;
import android.util.SparseArray;

import app.core.log.DriverLogger;
import orderstate.OrderState;
import serving.ContextProvider;

/**
 * Holds the state class registered for each order status and the state entered last. A change
 * to a status leaves the current state and enters a new instance of that status's class; a
 * status with no class registered keeps the current state.
 */
public class ServingStateMachine {
    private final ContextProvider controller;
    private final SparseArray<Class<? extends OrderState>> states = new SparseArray<>();
    private OrderState currentState;

    public ServingStateMachine(ContextProvider controller) {
        this.controller = controller;
    }

    public void registerState(int status, Class<? extends OrderState> stateClass) {
        states.put(status, stateClass);
    }

    public OrderState getCurrentState() {
        return currentState;
    }

    public void changeState(int status, Object extraData, Bundle args) {
        Class<? extends OrderState> stateClass = states.get(status);
        if (stateClass == null) {
            DriverLogger.getInstance().logWithDefaultTag("ServingStateMachine no state for status " + status);
            return;
        }
        OrderState next;
        try {
            next = stateClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + stateClass.getName(), e);
        }
        if (currentState != null) {
            currentState.onExit();
        }
        next.setController(controller);
        currentState = next;
        next.onEnter(args);
    }
}
