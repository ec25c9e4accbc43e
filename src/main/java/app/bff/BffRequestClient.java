/*
 * Forwards typed API requests to a pluggable BffRequester, by default BffRequestImpl2, and returns
 * its Observable unchanged; the second constructor lets another transport be injected.
 */
package app.bff;

import android.content.Context;

import java.util.Map;

import io.reactivex.Observable;

public class BffRequestClient {
    private BffRequester requester;

    public BffRequestClient(){
        this(new BffRequestImpl2());
    }

    public BffRequestClient(BffRequester requester){
        this.requester=requester;
    }

    public <T> Observable<T> request(final Context context, final String api, final Map<String, Object> params, final Class<T> clazz){
        return requester.request(context, api, params, clazz);
    }
}
