/*
 * Declares read access to an enabled flag and an integer count.
 */
package com.google.android.libraries.navigation.internal.messages3;

import com.google.android.libraries.navigation.internal.style.cl_2;

public interface PingOrBuilder extends
    cl_2 {

  boolean isEnabled();

  int getCount();
}
