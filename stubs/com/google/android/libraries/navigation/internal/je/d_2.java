// Stand-in for the navigation SDK's settings store (je.d_2, not published); the bundled sources that
// are built only pass it on.
package com.google.android.libraries.navigation.internal.je;

public class d_2 {
}
