/*
 * Stand-in for the collection SDK's one-button notice dialog (dfbasesdk, not served by any
 * registry). No dialog shows here: z1 takes the button's press at once.
 */
package com.didichuxing.dfbasesdk.act;

import android.content.Context;

public class DialogActivity {

    public interface b_2 {
        void onClick();
    }

    public static void z1(Context context, b_2 listener) {
        if (listener != null) {
            listener.onClick();
        }
    }
}
