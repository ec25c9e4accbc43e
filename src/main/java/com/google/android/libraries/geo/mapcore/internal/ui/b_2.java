/*
 * Contract for configuring a compass control: its display mode, click handling, the drawable ids
 * it draws with, and when it is shown.
 */
package com.google.android.libraries.geo.mapcore.internal.ui;

import android.view.View;

public interface b_2 {
    void setDisplayMode$51666RRD5TJMURR7DHIIUOBECHP6UQB45TM6IOJIC5P6IPBJ5TJMARPFDLGN0ORFE9IIUQBEEHIN4RJ1DGNNAQ9F8DNMQS31EDPK4TBKEHNMS924D5PN0R31F56MUP357CKLC___0(int mode);
    void setOnClickListener(View.OnClickListener listener);
    void setNeedleDrawableId(int id);
    void setNorthDrawableId(int id);
    void setBackgroundDrawableId(int id);
    void setVisibilityMode(c_2 mode);
}
