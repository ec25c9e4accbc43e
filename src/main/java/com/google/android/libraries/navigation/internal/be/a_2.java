/*
 * Declares a cq_2 contract that supplies a single CharSequence value through a().
 */
package com.google.android.libraries.navigation.internal.be;

import com.google.android.libraries.navigation.internal.bindings.cq_2;

public interface a_2 extends cq_2 {

  public CharSequence a();
}
