/*
 * Turns a raw HTTP completion into a typed callback. The response body is wrapped in a reader and
 * handed to an AsyncTask, which parses it with Gson into the class given at construction and
 * passes the result to onObject. onObject receives null when the body is null, when setting up the
 * parse throws, or when Gson throws.
 */
package app.net6;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.turbomanage.httpclient.AsyncCallback;
import com.turbomanage.httpclient.HttpResponse;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;

import logging.Logger;

/**
 * HttpClient和GSON库转换，使用： JsonObjectCallback<JsonPojo>(JsonPojo.class){ <br>
 * Override <br>
 * public void onObject(JsonPojo pojo); <br>
 * }; 
 *
 */
public abstract class JsonObjectCallback<T> extends AsyncCallback {

    private Class<T> entityClass;

    /**
     * 初始化对象
     * @param entityClass
     */
    public JsonObjectCallback(Class<T> entityClass) {
        this.entityClass = entityClass;
    }

    /**
     * 请求完成时回调，无响应体或解析失败时为 null
     * @param pojo
     */
    public abstract void onObject(T pojo);

    /**
     * Marked final so subclasses only see the parsed object through onObject. When the body is
     * null, onObject runs at once on the thread that called onComplete. When there is a body, it
     * runs later from onPostExecute on the main thread.
     */
    @Override
    public final void onComplete(HttpResponse response) {
        byte[] bytes = response.getBody();
        if (bytes == null) {
            onObject(null);
            return;
        }
        try {
            BufferedReader br = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(bytes)));
            new JsonParseTask().execute(br);
        } catch (Throwable t) {
            t.printStackTrace();
            Logger.logError("Exception while ObjectCallback#onComplete: " + t.getMessage());
            onObject(null);
        }
    }

    private class JsonParseTask extends AsyncTask<BufferedReader, Integer, T> {

        @Override
        protected T doInBackground(BufferedReader... params) {
            try {
                BufferedReader br = params[0];
                // Any parse failure is swallowed and turned into null, so onObject is still called
                // exactly once on this path.
                return new Gson().fromJson(br, entityClass);
            } catch (Throwable t) {
                t.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(T result) {
            onObject(result);
        }

    }

}
