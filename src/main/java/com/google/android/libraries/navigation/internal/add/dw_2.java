/*
 * Caches one dr_2 per event type for the whole process: the first request for a type builds it
 * from the given config and options and calls its a(context) once, and every later request returns
 * that instance.
 */
package com.google.android.libraries.navigation.internal.add;

import java.util.HashMap;

public final class dw_2 {
    private static final HashMap<com.google.android.libraries.navigation.internal.aid.a_2.a_3.b_2.b_3, dr_2> a = new HashMap<>();

    public static synchronized dr_2 a(f context, bc_2 config,
            com.google.android.libraries.navigation.internal.aid.a_2.a_3.b_2.b_3 eventType, hd_2 options) {
        dr_2 request;
        HashMap<com.google.android.libraries.navigation.internal.aid.a_2.a_3.b_2.b_3, dr_2> hashMap = a;
        request = hashMap.get(eventType);
        // Later calls ignore their config, options and context; class-level synchronization keeps
        // concurrent first calls from building two.
        if (request == null) {
            request = new dr_2(config, eventType, options);
            request.a(context);
            hashMap.put(eventType, request);
        }
        return request;
    }
}
