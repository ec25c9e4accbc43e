/*
 * Tests a tile against a feature type. a_2 in cs_2 chooses the implementation for each style id.
 */
package com.google.android.libraries.navigation.internal.qg;

import com.google.android.libraries.navigation.internal.legend.p_2;
import com.google.android.libraries.navigation.internal.labels.ep_2;

interface cu_2 {

  public abstract boolean a(ep_2 tile,
      p_2 featureType);

}
