// Stand-in for the navigation SDK's visual element type (mapstyle.ak_2, not published).
package com.google.android.libraries.navigation.internal.mapstyle;

public interface ak_2 {
}
