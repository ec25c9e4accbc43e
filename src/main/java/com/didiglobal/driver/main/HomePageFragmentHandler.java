/*
 * Registers the handler for the /main/homePage route behind HomePageFragmentInterceptor; every
 * request it handles gets a newly built HomePageNewFragment as its result fragment, so no fragment
 * instance is shared between requests.
 */
package com.didiglobal.driver.main;

import androidx.annotation.NonNull;

import com.didi.drouter.annotation.Router;
import com.didi.drouter.router.IRouterHandler;
import com.didi.drouter.router.Request;
import com.didi.drouter.router.Result;
import com.didiglobal.driver.gsui.router.interceptor.HomePageFragmentInterceptor;

@Router(
        interceptor = HomePageFragmentInterceptor.class,
        path = "/main/homePage"
)
public class HomePageFragmentHandler implements IRouterHandler {
    @Override
    public void handle(@NonNull Request request, @NonNull Result result) {
        result.setFragment(new HomePageNewFragment());
    }
}
