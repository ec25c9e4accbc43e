/*
 * Wraps the callback given to a request's send method so that a response passed back is first
 * recorded in an EventStore under the request URL, then forwarded to the caller's callback. Every
 * other method goes to the superclass unchanged.
 */
package hummer;

import com.didi.hummer.adapter.http.HttpResponse;
import com.didi.hummer.core.engine.napi.NAPIValue;
import com.didi.hummer.module.Request;
import com.didi.hummer.module.e_2;

import app.debug3.EventStore;
import app.jsbridge.JsEngineHost;

public class HttpModule extends e_2 {

    private EventStore responseHandler;

    public HttpModule(EventStore responseHandler) {
        this.responseHandler = responseHandler;
    }

    @Override
    protected Object e(Request request, String method, Object[] args) {
        switch (method) {
            case "send":
                JsEngineHost callback = null;
                // A missing or null first argument still sends the request; the wrapper then only
                // records the response and returns null.
                if (args.length > 0 && args[0] != null) {
                    callback = (JsEngineHost) args[0];
                }
                request.send(new ResponseCallback(request.url, callback));
                return null;
            default:
                return super.e(request, method, args);
        }
    }

    // Hands each response to the handler before passing it on to the original callback
    class ResponseCallback extends NAPIValue implements JsEngineHost {

        private String       url;
        private JsEngineHost callback;

        protected ResponseCallback(String url, JsEngineHost callback) {
            super(0, 0);
            this.url = url;
            this.callback = callback;
        }

        /**
         * Records only when the first argument is present and non-null, then forwards all
         * arguments unchanged and returns the callback's result.
         */
        @Override
        public Object call(Object... objects) {
            HttpResponse response = null;
            if (objects.length > 0 && objects[0] != null) {
                response = (HttpResponse) objects[0];
            }
            if (response != null) {
                responseHandler.add(url, response.data, response.error);
            }
            return callback != null ? callback.call(objects) : null;
        }

        /**
         * Passes release on to the wrapped callback, if one was given.
         */
        @Override
        public void release() {
            if (callback != null) {
                callback.release();
            }
        }
    }

}
