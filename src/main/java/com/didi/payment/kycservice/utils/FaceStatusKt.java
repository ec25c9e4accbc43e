/*
 * Integer face-status codes 0 to 6; 0 is the default and also what an absent int status such as
 * HumanCheckResp.Data.faceStatus parses to.
 */
package com.didi.payment.kycservice.utils;

public final class FaceStatusKt {

    public static final int FACE_STATUS_COMPLETE = 1;

    public static final int FACE_STATUS_AUTO_FAILED = 2;

    public static final int FACE_STATUS_MANUAL_PROCESSING = 3;

    public static final int FACE_STATUS_MANUAL_FAILED = 4;

    public static final int FACE_STATUS_CROSS_FAILED = 5;

    public static final int FACE_STATUS_BACKGROUND_FAILED = 6;

    public static final int FACE_STATUS_DEFAULT = 0;


}
