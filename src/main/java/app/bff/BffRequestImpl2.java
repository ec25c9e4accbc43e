/*
 * Wraps one API call in a cold RxJava Observable: subscribing builds an IBffProxy.Ability carrying
 * the parameters and a JSON response callback, stores it, and starts it with Bff.call. A reply
 * lacking "data" becomes a RequestBizError from "errno" and "errmsg". An object "data" is parsed
 * by Gson into clazz, emitted once, then completed. Transport failures pass through as errors, and
 * disposing runs Bff.cancel on the stored ability.
 */
package app.bff;

import android.content.Context;

import com.android.didi.bfflib.Bff;
import com.android.didi.bfflib.IBffProxy;
import com.didichuxing.foundation.rpc.RpcCallbacks;
import com.didiglobal.dynamicstring.http.RequestBizError;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Action;

/**
 * Wraps a Bff call in an Observable stream so that disposing the stream cancels the call.
 */
public class BffRequestImpl2  implements BffRequester{
    @Override
    public <T> Observable<T> request(final Context context,final String api, final Map<String, Object> params, final Class<T> clazz){
        // Made once per request() call, outside subscribe, so the subscribe step that fills it and
        // the dispose action that reads it share it; it stays null until the ability is built.
        AtomicReference<IBffProxy.Ability> reference = new AtomicReference<>();

        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(final ObservableEmitter<T> emitter) {
                IBffProxy.Ability.Builder builder = new IBffProxy.Ability.Builder(context, api)
                        .setCallback(new RpcCallbacks.ResponseCallback<JsonObject>() {
                            @Override
                            public void onSuccess(JsonObject jsonObject) {
                                if (jsonObject != null) {
                                    try {
                                        JsonElement data = jsonObject.get("data");
                                        // A missing "data" means a business error; if errno or
                                        // errmsg is also absent, the NullPointerException that
                                        // follows is caught below and emitted instead.
                                        if (data == null) {
                                            if (emitter.isDisposed()) {
                                                return;
                                            }

                                            int errno = jsonObject.get("errno").getAsInt();

                                            String err = jsonObject.get("errmsg").getAsString();

                                            RequestBizError error = new RequestBizError(errno, err);
                                            emitter.onError(error);
                                            return;
                                        }
                                        if (!data.isJsonObject()) {

                                            return;
                                        }
                                        JsonObject dataObject = data.getAsJsonObject();
                                        // A new Gson maps the object onto clazz; {"data":{"id":1}}
                                        // with a class holding an int id yields an instance whose
                                        // id is 1.
                                        T result = new Gson().fromJson(dataObject, clazz);
                                        if (emitter.isDisposed()) {
                                            return;
                                        }
                                        // A non-null result ends the stream with exactly one item.
                                        if (result != null) {
                                            emitter.onNext(result);
                                            emitter.onComplete();
                                        } else {

                                            emitter.onError(new Exception("RxHttp request result null"));
                                        }
                                    } catch (Exception e) {
                                        // Parse and field-access failures become stream errors
                                        // unless the stream is already disposed.
                                        if (!emitter.isDisposed()) {
                                            emitter.onError(e);
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onFailure(IOException ex) {
                                if (!emitter.isDisposed()) {
                                    emitter.onError(ex);
                                }

                            }
                        });
                // Every entry becomes a request parameter; params must be non-null, since size()
                // is called on it.
                if (params.size() > 0) {
                    Set<Map.Entry<String, Object>> entries = params.entrySet();
                    Iterator<Map.Entry<String, Object>> iterator = entries.iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<String, Object> entry = iterator.next();
                        builder.addParams(entry.getKey(), entry.getValue());
                    }
                }
                IBffProxy.Ability ability = builder.build();
                // Stored before Bff.call so that a dispose after the call starts can cancel it.
                reference.set(ability);
                Bff.call(ability);
            }
        }).doOnDispose(new Action() {
            @Override
            public void run() {
                // Null only when disposal comes before the ability is built, and then there is
                // nothing to cancel.
                if (reference.get() != null){
                    Bff.cancel(reference.get());

                }
            }
        });

    }
}
