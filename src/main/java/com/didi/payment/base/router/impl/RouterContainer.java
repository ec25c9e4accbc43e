/*
 * A process-wide static stack of routers: push adds, peek reads the top, pop removes the top and
 * calls its destroy.
 */
package com.didi.payment.base.router.impl;

import java.util.Iterator;
import java.util.Stack;

public class RouterContainer {

    private static Stack<IPayRouter> sRouterStack = new Stack<>();

    public static void clear() {
        if (!sRouterStack.empty()) {
            sRouterStack.clear();
        }
    }

    /**
     * Returns null rather than an empty iterator when the stack is empty, so callers must check.
     */
    public static Iterator<IPayRouter> iterator() {
        if (!sRouterStack.empty()) {
            return sRouterStack.iterator();
        }
        return null;
    }

    public static IPayRouter peek() {
        if (!sRouterStack.empty()) {
            return sRouterStack.peek();
        }
        return null;
    }

    /**
     * Popping an empty stack does nothing; otherwise the removed router's destroy runs at once.
     */
    public static void pop(boolean isRemoveEmbedIfNothingLeft) {
        if (!sRouterStack.empty()) {
            IPayRouter router = sRouterStack.pop();
            router.destroy();
        }
    }

    public static void push(IPayRouter router) {
        // contains uses equals, so a router already anywhere on the stack is not pushed again and
        // the order stays unchanged.
        if (!sRouterStack.contains(router)) {
            sRouterStack.push(router);
        }
    }

    public static boolean isEmpty() {
        return sRouterStack.empty();
    }

    public static int size() {
        return sRouterStack.size();
    }
}
