/*
 * Keeps the login module's collaborators in static fields so any class can reach them without
 * passing references. Each single provider, hook or callback sits in its own slot: a setter
 * installs it and a getter reads it. A getter returns null until its setter has run, and a later
 * set replaces the earlier object. Four callback kinds that can have several subscribers live in
 * ConcurrentLinkedQueue instances created when the class loads. add and remove change these
 * queues, and the getters hand out the live queues.
 */
package app.login;

import com.didi.unifylogin.listener.LoginListeners;

import java.util.concurrent.ConcurrentLinkedQueue;

public class LoginHub {
    /**
     * ConcurrentLinkedQueue lets subscribers register or leave while another thread iterates, and
     * its iterators never throw ConcurrentModificationException.
     */
    private static ConcurrentLinkedQueue<CancelCallback> resultCallbacks = new ConcurrentLinkedQueue<>();
    private static ConcurrentLinkedQueue<ActivityListener> activityListeners = new ConcurrentLinkedQueue<>();
    private static ConcurrentLinkedQueue<SuccessListener> successListeners = new ConcurrentLinkedQueue<>();
    private static ConcurrentLinkedQueue<SuccessCallback> successCallbacks = new ConcurrentLinkedQueue<>();

    /**
     * Each slot holds at most one object, stays null until set and is overwritten, not chained, by
     * a later set.
     */
    private static LifecycleHooks lifecycleHooks;
    private static ActivityCallback activityCallback;
    private static LoginStarter loginStarter;
    private static Starter starter;
    private static LocaleProvider localeProvider;
    private static MapParams mapParams;
    private static LoginListeners.LoginInterceptor interceptor;
    private static LifecycleCallback lifecycleCallback;
    private static ActivityCanceller canceller;
    private static StateListener stateListener;
    private static ActivityAction activityAction;
    private static Launcher launcher;

    private static StateChecker stateChecker;
    private static TokenProvider tokenProvider;
    private static LoginCallback loginCallback;
    private static LoginHandler loginHandler;
    private static TokenConsumer tokenConsumer;
    private static FragmentProvider fragmentProvider;

    private static InfoMapProvider infoProvider;
    private static LayoutRenderer layoutRenderer;
    private static ListCallback listCallback;
    private static ActivityResultHandler resultHandler;

    /**
     * Returns null until setLifecycleHooks has run.
     */
    public static LifecycleHooks getLifecycleHooks() {
        return lifecycleHooks;
    }

    /**
     * Replaces any earlier callback; passing null empties the slot again.
     */
    public static void setActivityCallback(ActivityCallback callback) {
        LoginHub.activityCallback = callback;
    }

    public static ActivityCallback getActivityCallback() {
        return activityCallback;
    }

    public static LoginStarter getLoginStarter() {
        return loginStarter;
    }

    public static FragmentProvider getFragmentProvider() {
        return fragmentProvider;
    }

    public static StateChecker getStateChecker() {
        return stateChecker;
    }

    public static Starter getStarter() {
        return starter;
    }

    public static TokenProvider getTokenProvider() {
        return tokenProvider;
    }

    public static LocaleProvider getLocaleProvider() {
        return localeProvider;
    }

    public static ListCallback getListCallback() {
        return listCallback;
    }

    public static ActivityResultHandler getResultHandler() {
        return resultHandler;
    }

    public static LayoutRenderer getLayoutRenderer() {
        return layoutRenderer;
    }

    public static MapParams getMapParams() {
        return mapParams;
    }

    public static LoginListeners.LoginInterceptor getInterceptor() {
        return interceptor;
    }

    /**
     * Returns the live queue rather than a copy, so an iteration in progress may or may not see
     * later adds and removes.
     */
    public static ConcurrentLinkedQueue<ActivityListener> getActivityListeners() {
        return activityListeners;
    }

    public static ConcurrentLinkedQueue<CancelCallback> getResultCallbacks() {
        return resultCallbacks;
    }

    public static ConcurrentLinkedQueue<SuccessListener> getSuccessListeners() {
        return successListeners;
    }

    public static LifecycleCallback getLifecycleCallback() {
        return lifecycleCallback;
    }

    public static ActivityCanceller getCanceller() {
        return canceller;
    }

    public static InfoMapProvider getInfoProvider() {
        return infoProvider;
    }

    public static ActivityAction getActivityAction() {
        return activityAction;
    }

    public static LoginCallback getLoginCallback() {
        return loginCallback;
    }

    public static ConcurrentLinkedQueue<SuccessCallback> getSuccessCallbacks() {
        return successCallbacks;
    }

    public static LoginHandler getLoginHandler() {
        return loginHandler;
    }

    public static TokenConsumer getTokenConsumer() {
        return tokenConsumer;
    }

    /**
     * Replaces the current Starter; getStarter returns this object from then on, or null if null
     * was passed.
     */
    public static void setStarter(Starter starter) {
        LoginHub.starter = starter;
    }

    public static void setLocaleProvider(LocaleProvider localeProvider) {
        LoginHub.localeProvider = localeProvider;
    }

    public static void setMapParams(MapParams mapParams) {
        LoginHub.mapParams = mapParams;
    }

    public static void setInterceptor(LoginListeners.LoginInterceptor interceptor) {
        LoginHub.interceptor = interceptor;
    }

    public static void setLifecycleCallback(LifecycleCallback lifecycleCallback) {
        LoginHub.lifecycleCallback = lifecycleCallback;
    }

    public static void setCanceller(ActivityCanceller canceller) {
        LoginHub.canceller = canceller;
    }

    public static void setStateListener(StateListener stateListener) {
        LoginHub.stateListener = stateListener;
    }

    public static void setActivityAction(ActivityAction activityAction) {
        LoginHub.activityAction = activityAction;
    }

    public static void setLauncher(Launcher launcher) {
        LoginHub.launcher = launcher;
    }

    /**
     * Duplicates are kept, so a callback added twice is seen twice when iterating.
     * ConcurrentLinkedQueue.add throws NullPointerException for null.
     */
    public static void addResultCallback(CancelCallback callback) {
        resultCallbacks.add(callback);
    }

    /**
     * Removes one occurrence matched by equals. A callback added twice needs two removals, and
     * removing an absent one changes nothing.
     */
    public static void removeResultCallback(CancelCallback callback) {
        resultCallbacks.remove(callback);
    }

    /**
     * Same rules as addResultCallback: duplicates stay and null is rejected with
     * NullPointerException.
     */
    public static void addSuccessListener(SuccessListener listener) {
        successListeners.add(listener);
    }

    /**
     * Removes a single occurrence; an absent listener is ignored.
     */
    public static void removeSuccessListener(SuccessListener listener) {
        successListeners.remove(listener);
    }

    /**
     * Only reads of getLifecycleHooks made after this call see the new hooks.
     */
    public static void setLifecycleHooks(LifecycleHooks hooks) {
        LoginHub.lifecycleHooks = hooks;
    }

    public static void setLoginStarter(LoginStarter loginStarter) {
        LoginHub.loginStarter = loginStarter;
    }

    public static Launcher getLauncher() {
        return launcher;
    }
}
