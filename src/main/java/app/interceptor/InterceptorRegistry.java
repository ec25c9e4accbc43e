package app.interceptor;

import java.util.ArrayList;
import java.util.List;

import okhttp3.t_2;

public class InterceptorRegistry {

    /**
     * Shared mutable static list; null interceptors are never added by addInterceptor.
     */
    public static List<t_2> interceptors = new ArrayList<t_2>();

    public static void addInterceptor(t_2 interceptor) {
        if (interceptor != null) {
            interceptors.add(interceptor);
        }
    }
}
