package com.didiglobal.driver.main;

import androidx.annotation.NonNull;

import com.didi.drouter.annotation.Router;
import com.didi.drouter.router.c_2;
import com.didi.drouter.router.i_2;
import com.didi.drouter.router.j_2;
import com.didiglobal.driver.gsui.router.interceptor.HomePageFragmentInterceptor;

/**
 * Registers this handler under the route path; the interceptor named here gets the request before
 * handle runs.
 */
@Router(
        interceptor = HomePageFragmentInterceptor.class,
        path = "/main/homePage"
)
public class HomePageFragmentHandler implements c_2 {
    @Override
    public void handle(@NonNull i_2 request, @NonNull j_2 result) {
        // A new fragment instance is created for every request, so callers never share one.
        result.y(new HomePageNewFragment());
    }
}
