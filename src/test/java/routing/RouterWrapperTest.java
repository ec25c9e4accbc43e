package routing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.router.RouterFacade;

import com.didiglobal.driver.StoreUriProvider;

import org.junit.Test;

import pay.UriResolver;

/** The router's service side over the program's service registry. */
public class RouterWrapperTest {

    @Test
    public void serviceLookupFindsTheRegisteredImplementationAndFiltersByAlias() {
        UriResolver resolver = RouterFacade.getService(UriResolver.class).get();
        assertTrue(resolver instanceof StoreUriProvider);
        assertEquals(1, RouterFacade.getServiceLoader(UriResolver.class).getServices().size());

        // StoreUriProvider is registered with the empty alias: another alias finds nothing.
        assertNull(RouterFacade.getService(UriResolver.class).withName("walletFlutter").invoke());
        assertTrue(RouterFacade.getService(UriResolver.class).filter("").get() instanceof StoreUriProvider);
    }
}
