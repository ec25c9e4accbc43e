/*
 * Builder: set the Application and apiKey by chaining, then a() returns the s_2.
 */
package com.google.android.libraries.navigation.environment;

import android.app.Application;

public interface r_2 {
    r_2 a(Application application);

    r_2 a(String apiKey);

    s_2 a();
}
