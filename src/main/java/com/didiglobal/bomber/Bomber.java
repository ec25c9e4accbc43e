/*
 * Bridges native app events to a Flutter side. reportEvent and the activity lifecycle callbacks
 * build HawaiiYawHandler records and post them to a main-looper handler as start (1) or stop (2)
 * messages. Until the Flutter side calls initCompleted, which posts message 0, the handler buffers
 * these events; it then flushes them and sends later ones straight to the SceneChannel.
 * DriverPopupChannel answers the Flutter popup API by forwarding to the BomberHost given to
 * setHost, reading it through the singleton field. attachMessenger connects both channels to one
 * messenger.
 */
package com.didiglobal.bomber;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import io.flutter.plugin.common.BinaryMessenger;

import java.util.ArrayList;
import java.util.Map;

import model.HawaiiYawHandler;

import flutter.scene.SceneChannel;

import app.flutter.bomber.BomberUniNativeApi;
import app.flutter.bomber.BomberUniNativeChannels;
import app.flutter.bomber.entity.ActionEntity;
import app.flutter.bomber.entity.ClickActionEntity;
import app.flutter.bomber.entity.DidShowEntity;
import app.flutter.bomber.entity.FailedEntity;
import app.flutter.bomber.entity.PopupRequestParams;

public class Bomber {
    /**
     * Supplies the popup parameters and the uid cache key, and receives the popup events reported
     * from Flutter; only one host is held at a time, and setHost replaces it.
     */
    public interface BomberHost {

        Map<String, Object> getPopupParams();

        void onPageEvent(ActionEntity pageEvent);

        void onStateEvent(FailedEntity stateEvent);

        void onStatusEvent(DidShowEntity statusEvent);

        void onResultEvent(ClickActionEntity resultEvent);

        String getUid();
    }

    /**
     * While no host is set, each method returns null or does nothing, so Flutter calls that arrive
     * before setHost are dropped; initCompleted is the exception and posts the ready message
     * regardless of the host.
     */
    public static class DriverPopupChannel implements BomberUniNativeApi {
        @Override
        public PopupRequestParams getPopupParams() {
            if (instance.host != null) {
                // A fresh request is built on every call, with the scene fixed to driver_popup.
                PopupRequestParams popupParams = new PopupRequestParams();
                popupParams.setScene("driver_popup");
                Map<String, Object> params = instance.host.getPopupParams();
                // A token key mapped to null is removed rather than sent; this changes, in place,
                // the map object the host returned.
                if (params.containsKey("token") && params.get("token") == null) {
                    params.remove("token");
                }
                // An empty map leaves params unset instead of sending an empty one. Example: the
                // host returns {token: null}, the token is removed, the map is now empty, and the
                // request goes out with only the scene.
                if (!params.isEmpty()) {
                    popupParams.setParams(params);
                }
                return popupParams;
            }
            return null;
        }

        @Override
        public void onPageEvent(ActionEntity pageEvent) {
            if (instance.host != null) {
                instance.host.onPageEvent(pageEvent);
            }
        }

        @Override
        public void onStateEvent(FailedEntity stateEvent) {
            if (instance.host != null) {
                instance.host.onStateEvent(stateEvent);
            }
        }


        @Override
        public String getCacheKey() {
            if (instance.host != null) {
                return instance.host.getUid();
            }
            return null;
        }

        @Override
        public void onResultEvent(ClickActionEntity resultEvent) {
            if (instance.host != null) {
                instance.host.onResultEvent(resultEvent);
            }
        }

        @Override
        public void popupDidShow(DidShowEntity status) {
            if (instance.host != null) {
                instance.host.onStatusEvent(status);
            }
        }

        @Override
        public void initCompleted() {
            instance.handler.sendEmptyMessage(0);
        }
    }

    /**
     * Volatile, so the double-checked getInstance publishes a fully constructed object to other
     * threads.
     */
    private static volatile Bomber instance;
    /**
     * Null until setHost is called; every popup callback that forwards checks it first.
     */
    private BomberHost host;
    /**
     * Receives start and stop events once ready; attachMessenger binds it to a messenger.
     */
    private final SceneChannel messageSink = new SceneChannel();
    private final BomberUniNativeApi popupBridge = new DriverPopupChannel();
    /**
     * False until message 0 is handled. It is read and written only inside handleMessage on the
     * main thread, so it needs no lock.
     */
    private boolean ready;
    /**
     * Maps each buffered event to its latest code, 1 for start and 2 for stop; a key equal to one
     * already held overwrites its code without taking a new slot.
     */
    private final ArrayMap<Object, Integer> pendingEvents = new ArrayMap<>();
    /**
     * Keys in the order of their first post; a key is appended only when put returned null,
     * meaning it was absent.
     */
    private final ArrayList<Object> pendingOrder = new ArrayList<>();
    // 0: flutter side is ready, flush queued events; 1: start event; 2: stop event
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Before ready, messages 1 and 2 are buffered; after that they go straight to
            // messageSink.
            switch (msg.what) {
                case 1:
                    if (ready) {
                        messageSink.sendStartEvent((HawaiiYawHandler) msg.obj, null);
                    } else {
                        // put returns the previous code, so null marks a new key, which is
                        // appended to pendingOrder once; a later code for an equal key only
                        // replaces the value. Example: a start and then a stop for equal keys
                        // leave one entry with code 2, flushed once as a stop at the first one's
                        // position.
                        if (pendingEvents.put(msg.obj, 1) == null) {
                            pendingOrder.add(msg.obj);
                        }
                    }
                    break;
                case 2:
                    if (ready) {
                        messageSink.sendStopEvent((HawaiiYawHandler) msg.obj, null);
                    } else {
                        if (pendingEvents.put(msg.obj, 2) == null) {
                            pendingOrder.add(msg.obj);
                        }
                    }
                    break;
                case 0:
                    // Set before the flush, so messages handled afterwards skip the buffer;
                    // nothing interleaves, since the whole flush runs inside this one handler
                    // call.
                    ready = true;
                    if (!pendingEvents.isEmpty()) {
                        // The flush runs in the order each event was first posted.
                        for (Object key : pendingOrder) {
                            // Every key in pendingOrder has an entry here, because both
                            // collections gain a key together and are cleared together, and stored
                            // codes are never null, so the unboxing comparison is safe.
                            Integer code = pendingEvents.get(key);
                            if (code == 1) {
                                messageSink.sendStartEvent((HawaiiYawHandler) key, null);
                            } else if (code == 2) {
                                messageSink.sendStopEvent((HawaiiYawHandler) key, null);
                            }
                        }
                        // Cleared only after the loop, so pendingOrder is never changed while it
                        // is being iterated.
                        pendingEvents.clear();
                        pendingOrder.clear();
                    }
                    break;
            }
        }
    };

    /**
     * Wraps the event in a pooled Message with what 1; sendMessage queues it on the main looper,
     * so calls from any thread are handled there in queue order.
     */
    private void postStartEvent(HawaiiYawHandler event) {
        Message msg = Message.obtain();
        msg.what = 1;
        msg.obj = event;
        handler.sendMessage(msg);
    }

    /**
     * Same as postStartEvent, but with what 2 for a stop event.
     */
    private void postStopEvent(HawaiiYawHandler event) {
        Message msg = Message.obtain();
        msg.what = 2;
        msg.obj = event;
        handler.sendMessage(msg);
    }

    /**
     * Lazy init with double checking; the field is volatile.
     */
    public static Bomber getInstance() {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null from
            // creating two instances.
            synchronized (Bomber.class) {
                if (instance == null) {
                    instance = new Bomber();
                }
            }
        }
        return instance;
    }

    /**
     * Custom events always go out as start events and are buffered like lifecycle events until the
     * Flutter side is ready.
     */
    public void reportEvent(String eventId, boolean isSystem) {
        HawaiiYawHandler event = new HawaiiYawHandler();
        event.setEventId(eventId);
        event.setSystem(isSystem);
        postStartEvent(event);
    }

    /**
     * Binds messageSink and registers popupBridge on the same messenger; this does not mark the
     * bridge ready, which waits for initCompleted.
     */
    public void attachMessenger(BinaryMessenger messenger) {
        messageSink.attach(messenger);
        BomberUniNativeChannels.registerChannels(messenger, popupBridge);
    }

    /**
     * Replaces any earlier host; passing null detaches it, after which the popup bridge returns
     * null and drops events.
     */
    public void setHost(BomberHost host) {
        this.host = host;
    }

    /**
     * Each callback posts a new event named after the activity's simple class name. Created,
     * started and resumed become start events, while paused, stopped and destroyed become stop
     * events. The system flag is set on started, resumed, paused and stopped, but not on created
     * or destroyed.
     */
    public void registerActivityCallbacks(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                HawaiiYawHandler event = new HawaiiYawHandler();
                event.setPageName(activity.getClass().getSimpleName());
                event.setAction("onActivityStopped");
                event.setSystem(true);
                postStopEvent(event);

            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                HawaiiYawHandler event = new HawaiiYawHandler();
                event.setPageName(activity.getClass().getSimpleName());
                event.setAction("onActivityStarted");
                event.setSystem(true);
                postStartEvent(event);
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                HawaiiYawHandler event = new HawaiiYawHandler();
                event.setPageName(activity.getClass().getSimpleName());
                event.setAction("onActivityResumed");
                event.setSystem(true);
                postStartEvent(event);
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                HawaiiYawHandler event = new HawaiiYawHandler();
                event.setPageName(activity.getClass().getSimpleName());
                event.setAction("onActivityPaused");
                event.setSystem(true);
                postStopEvent(event);

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                HawaiiYawHandler event = new HawaiiYawHandler();
                event.setPageName(activity.getClass().getSimpleName());
                event.setAction("onActivityDestroyed");
                postStopEvent(event);

            }

            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
                HawaiiYawHandler event = new HawaiiYawHandler();
                event.setPageName(activity.getClass().getSimpleName());
                event.setAction("onActivityCreated");
                postStartEvent(event);
            }
        });
    }


    /**
     * The true argument registers recursively, so fragments in child fragment managers also reach
     * these callbacks.
     */
    public void registerFragmentCallbacks(FragmentManager fm) {
        fm.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentAttached(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Context context) {
                HawaiiYawHandler event = new HawaiiYawHandler();
                event.setPageName(f.getClass().getSimpleName());
                event.setAction("onFragmentAttached");
                super.onFragmentAttached(fm, f, context);
            }

            @Override
            public void onFragmentCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @Nullable Bundle savedInstanceState) {
                HawaiiYawHandler event = new HawaiiYawHandler();
                event.setPageName(f.getClass().getSimpleName());
                event.setAction("onFragmentCreated");
                super.onFragmentCreated(fm, f, savedInstanceState);
            }

            @Override
            public void onFragmentPaused(@NonNull FragmentManager fm, @NonNull Fragment f) {
                HawaiiYawHandler event = new HawaiiYawHandler();
                event.setPageName(f.getClass().getSimpleName());
                event.setAction("onFragmentPaused");
                super.onFragmentPaused(fm, f);
            }

            @Override
            public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                HawaiiYawHandler event = new HawaiiYawHandler();
                event.setPageName(f.getClass().getSimpleName());
                event.setAction("onFragmentResumed");
                super.onFragmentResumed(fm, f);
            }

            @Override
            public void onFragmentStarted(@NonNull FragmentManager fm, @NonNull Fragment f) {
                HawaiiYawHandler event = new HawaiiYawHandler();
                event.setPageName(f.getClass().getSimpleName());
                event.setAction("onFragmentStarted");
                super.onFragmentStarted(fm, f);
            }

            @Override
            public void onFragmentStopped(@NonNull FragmentManager fm, @NonNull Fragment f) {
                HawaiiYawHandler event = new HawaiiYawHandler();
                event.setPageName(f.getClass().getSimpleName());
                event.setAction("onFragmentStopped");
                super.onFragmentStopped(fm, f);
            }

        }, true);
    }
}
