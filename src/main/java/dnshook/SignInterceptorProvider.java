package dnshook;

import didihttp.HttpClientContext;
import didihttp.Interceptor;

/**
 * Supplies the interceptor that signs the HTTP DNS service's requests.
 */
public interface SignInterceptorProvider {

    Interceptor getSignInterceptor(HttpClientContext context);
}
