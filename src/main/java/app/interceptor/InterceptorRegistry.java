/*
 * Collects OkHttp interceptors in one static list shared by the whole process. Null arguments are
 * dropped, duplicates are kept in insertion order, and callers can read or change the public list
 * directly.
 */
package app.interceptor;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;

public class InterceptorRegistry {

    public static List<Interceptor> interceptors = new ArrayList<Interceptor>();

    public static void addInterceptor(Interceptor interceptor) {
        if (interceptor != null) {
            interceptors.add(interceptor);
        }
    }
}
