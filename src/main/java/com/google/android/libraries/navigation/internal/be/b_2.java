/*
 * Declares a cq_2 contract with a boxed Boolean value and a lookup returning a cq_2.a_2 for a
 * given d_2 key.
 */
package com.google.android.libraries.navigation.internal.be;

import com.google.android.libraries.navigation.internal.route.d_2;
import com.google.android.libraries.navigation.internal.bindings.cq_2;

public interface b_2 extends cq_2 {

  public Boolean a();

  public cq_2.a_2 a(d_2 key);
}
