package com.google.android.libraries.navigation.internal.camera2;

public final class CameraConstants {

    // Cosine of 80 degrees, scaled by 2^18.
    public static final float COS_80_DEG_SCALED = (float) Math.cos(1.3962634015954636) * 262144.0f;

    // Cosine of 85 degrees, scaled by 2^18.
    public static final float COS_85_DEG_SCALED = (float) Math.cos(1.4835298641951802) * 262144.0f;
}
