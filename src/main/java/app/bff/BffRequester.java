/*
 * Contract for issuing an API call whose result is emitted as clazz.
 */
package app.bff;

import android.content.Context;

import java.util.Map;

import io.reactivex.Observable;

public interface BffRequester {
    <T> Observable<T> request(Context context,String api,Map<String,Object> params,final Class<T> clazz);
}
