/*
 * Stand-in for the face/OCR collection SDK (one-sdk, not served by any registry): one card
 * upload's report, as the guide controller's F hands it to its tracking point: a the answer's
 * code, b its message, d and e the upload's start and end times, f the card's name.
 */
package com.didi.safety.onesdk.business;

public class b_2 {
    public int a;
    public String b;
    public long d;
    public long e;
    public String f;

    public b_2(int a, String b, long d, long e, String f) {
        this.a = a;
        this.b = b;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
