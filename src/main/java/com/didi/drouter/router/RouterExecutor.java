package com.didi.drouter.router;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.didi.drouter.store.RouterMeta;
import com.didi.drouter.store.RouterStore;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Carries out a started request: finds its route, passes it through the route's interceptors and
 * opens the target (starts the activity, creates the fragment or runs the handler).
 */
public final class RouterExecutor {

    private static final String TAG = "DRouter";
    private static final ExecutorService WORKER = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private RouterExecutor() {
    }

    static void execute(Request request) {
        Parcelable viaIntent = request.b.getParcelable(Request.EXTRA_VIA_INTENT);
        if (viaIntent instanceof Intent) {
            startActivity(request, (Intent) viaIntent);
            return;
        }
        RouterMeta meta = RouterStore.find(request.getUri());
        if (meta == null) {
            Log.w(TAG, "no route for " + request.getUri());
            request.finish(Result.NOT_FOUND);
            return;
        }
        Chain chain = new Chain(request, meta);
        request.interceptor = chain;
        chain.proceed();
    }

    /** The application, for requests started without a context. */
    public static Context applicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private static void dispatch(Request request, RouterMeta meta) {
        switch (meta.getRouterType()) {
            case RouterMeta.ACTIVITY:
                Intent intent = new Intent();
                intent.setClassName(request.getContext(), meta.getTargetName());
                // The link's query parameters reach the page as extras; the request's own extras win.
                Uri uri = request.getUri();
                if (uri.isHierarchical()) {
                    for (String key : uri.getQueryParameterNames()) {
                        intent.putExtra(key, uri.getQueryParameter(key));
                    }
                }
                intent.putExtras(request.b);
                startActivity(request, intent);
                break;
            case RouterMeta.FRAGMENT:
                Object fragment = newInstance(meta);
                if (!(fragment instanceof Fragment)) {
                    request.finish(Result.NOT_FOUND);
                    return;
                }
                ((Fragment) fragment).setArguments(new Bundle(request.b));
                request.getResult().setFragment((Fragment) fragment);
                request.finish(Result.SUCCESS);
                break;
            case RouterMeta.HANDLER:
                Object handler = newInstance(meta);
                if (!(handler instanceof IRouterHandler)) {
                    request.finish(Result.NOT_FOUND);
                    return;
                }
                // A handler reads the link's query parameters from the extras too; its own extras win.
                Uri link = paramsOf(request.getUri());
                if (link.isHierarchical()) {
                    for (String key : link.getQueryParameterNames()) {
                        if (!request.b.containsKey(key)) {
                            request.b.putString(key, link.getQueryParameter(key));
                        }
                    }
                }
                Runnable run = () -> {
                    ((IRouterHandler) handler).handle(request, request.getResult());
                    if (!meta.isHold()) {
                        request.finish(Result.SUCCESS);
                    }
                };
                if (meta.getThread() == RouterMeta.THREAD_MAIN && Looper.myLooper() != Looper.getMainLooper()) {
                    MAIN.post(run);
                } else if (meta.getThread() == RouterMeta.THREAD_WORKER) {
                    WORKER.execute(run);
                } else {
                    run.run();
                }
                break;
            default:
                request.finish(Result.NOT_FOUND);
        }
    }

    /** The link itself, or for a link that puts its parameters right after the scheme (flutter://&path=/page) those parameters as a query. */
    private static Uri paramsOf(Uri uri) {
        String text = uri.toString();
        int start = text.indexOf("://&");
        return start < 0 || uri.getQuery() != null ? uri : Uri.parse("params://link?" + text.substring(start + 4));
    }

    private static void startActivity(Request request, Intent intent) {
        Context context = request.getContext();
        RouterCallback callback = request.getCallback();
        int requestCode = request.b.getInt(Request.EXTRA_REQUEST_CODE, -1);
        try {
            if (callback instanceof RouterCallback.ActivityCallback && context instanceof FragmentActivity) {
                ActivityResultFragment.start((FragmentActivity) context, intent, Math.max(requestCode, 0),
                        (RouterCallback.ActivityCallback) callback);
            } else if (context instanceof Activity && requestCode >= 0) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "no activity for " + request.getUri(), e);
            request.finish(Result.NOT_FOUND);
            return;
        }
        request.finish(Result.SUCCESS);
    }

    private static Object newInstance(RouterMeta meta) {
        Class<?> target = meta.getTargetClass();
        if (target == null) {
            return null;
        }
        try {
            return target.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            Log.w(TAG, "cannot create " + target.getName(), e);
            return null;
        }
    }

    /** Walks the route's interceptors one by one, then opens the target. */
    private static final class Chain implements IRouterInterceptor.IInterceptor {
        private final Request request;
        private final RouterMeta meta;
        private final Class<?>[] interceptors;
        private int index;
        private boolean done;

        Chain(Request request, RouterMeta meta) {
            this.request = request;
            this.meta = meta;
            this.interceptors = meta.getInterceptors();
        }

        void proceed() {
            if (index < interceptors.length) {
                Class<?> type = interceptors[index++];
                Object interceptor;
                try {
                    interceptor = type.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    Log.w(TAG, "cannot create " + type.getName(), e);
                    onInterrupt();
                    return;
                }
                ((IRouterInterceptor) interceptor).handle(request);
            } else {
                done = true;
                dispatch(request, meta);
            }
        }

        @Override
        public void onContinue() {
            if (!done) {
                proceed();
            }
        }

        @Override
        public void onInterrupt() {
            if (!done) {
                done = true;
                request.finish(Result.INTERRUPT);
            }
        }

        /**
         * While the interceptors run, the request goes on as a request for the other uri and that
         * one tells the callback; a target that redirects starts the other uri on its own.
         */
        @Override
        public void onRedirect(String uri, Bundle extras) {
            Request next = Request.build(uri).putExtras(extras);
            next.c.putAll(request.c);
            if (!done) {
                done = true;
                request.drop();
                next.start(request.getContext(), request.getCallback());
            } else {
                next.start(request.getContext());
            }
        }
    }
}
