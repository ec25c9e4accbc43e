package com.didi.drouter.store;

import java.util.regex.Pattern;

/**
 * One route of the table: what kind of target it opens (an activity, a fragment or a handler), the
 * target itself (a class, or for activities possibly a class name), the interceptors that run
 * first, the thread a handler runs on, the priority among matching pattern routes and whether a
 * handler holds the request open.
 */
public final class RouterMeta {

    public static final int ACTIVITY = 1;
    public static final int FRAGMENT = 2;
    public static final int HANDLER = 3;

    /** Thread values: run where the request is started, on the main thread, or on a worker. */
    public static final int THREAD_POSTING = 0;
    public static final int THREAD_MAIN = 1;
    public static final int THREAD_WORKER = 2;

    private final int routerType;
    private String scheme = "";
    private String host = "";
    private String path = "";
    private Class<?> targetClass;
    private String targetName;
    private Class<?>[] interceptors;
    private int thread;
    private int priority;
    private boolean hold;
    private boolean regex;
    private Pattern schemePattern;
    private Pattern hostPattern;
    private Pattern pathPattern;

    private RouterMeta(int routerType) {
        this.routerType = routerType;
    }

    public static RouterMeta build(int routerType) {
        return new RouterMeta(routerType);
    }

    public RouterMeta assembleRouter(String scheme, String host, String path, Class<?> target,
                                     Class<?>[] interceptors, int thread, int priority, boolean hold) {
        this.targetClass = target;
        this.targetName = target == null ? null : target.getName();
        return assemble(scheme, host, path, interceptors, thread, priority, hold);
    }

    public RouterMeta assembleRouter(String scheme, String host, String path, String targetName,
                                     Class<?>[] interceptors, int thread, int priority, boolean hold) {
        this.targetName = targetName;
        return assemble(scheme, host, path, interceptors, thread, priority, hold);
    }

    private RouterMeta assemble(String scheme, String host, String path, Class<?>[] interceptors,
                                int thread, int priority, boolean hold) {
        this.scheme = scheme == null ? "" : scheme;
        this.host = host == null ? "" : host;
        this.path = path == null ? "" : path;
        this.interceptors = interceptors;
        this.thread = thread;
        this.priority = priority;
        this.hold = hold;
        return this;
    }

    void setRegex(boolean regex) {
        this.regex = regex;
        if (regex) {
            schemePattern = Pattern.compile(scheme, Pattern.CASE_INSENSITIVE);
            hostPattern = Pattern.compile(host, Pattern.CASE_INSENSITIVE);
            pathPattern = Pattern.compile(path, Pattern.CASE_INSENSITIVE);
        }
    }

    public boolean isRegex() {
        return regex;
    }

    /** Whether a pattern route takes the given parts of a uri (each "" when absent). */
    public boolean matches(String uriScheme, String uriHost, String uriPath) {
        return regex
                && schemePattern.matcher(uriScheme).matches()
                && hostPattern.matcher(uriHost).matches()
                && pathPattern.matcher(uriPath).matches();
    }

    public int getRouterType() {
        return routerType;
    }

    public String getRouterKey() {
        return scheme + "://" + host + path;
    }

    /** The target class, loaded by name on first use when the table gave a name. */
    public Class<?> getTargetClass() {
        if (targetClass == null && targetName != null) {
            try {
                targetClass = Class.forName(targetName);
            } catch (ClassNotFoundException e) {
                return null;
            }
        }
        return targetClass;
    }

    public String getTargetName() {
        return targetName;
    }

    public Class<?>[] getInterceptors() {
        return interceptors == null ? new Class<?>[0] : interceptors;
    }

    public int getThread() {
        return thread;
    }

    public int getPriority() {
        return priority;
    }

    public boolean isHold() {
        return hold;
    }
}
