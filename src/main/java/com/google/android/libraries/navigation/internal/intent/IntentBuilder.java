/*
 * Converts a SessionDetails record into an Android Intent. The revision field works as a bitmask,
 * where value 1 sets the action from title, 2 the data URI from subtitle, 4 the component from
 * description and 8 the flags from priority. Each event then becomes one extra, keyed by its kind,
 * and its index picks the payload type.
 */
package com.google.android.libraries.navigation.internal.intent;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import com.google.android.libraries.navigation.internal.session2.SessionDetails;
import com.google.android.libraries.navigation.internal.session2.SessionDetails.SessionEvent;
import com.google.android.libraries.navigation.internal.style.LatLng2;

/**
 * An {@link Intent} builder.
 */
public final class IntentBuilder {

  /**
   * Builds a new {@link Intent} from the given {@link SessionDetails}.
   */
  public static Intent buildIntent(SessionDetails serviceIntent) {
    Intent intent = new Intent();
    // For example, revision 5 (1 | 4) sets the action and the component but leaves the data and
    // the flags unset.
    if ((serviceIntent.revision & 1) != 0) {
      intent.setAction(serviceIntent.title);
    }
    if ((serviceIntent.revision & 2) != 0) {
      intent.setData(Uri.parse(serviceIntent.subtitle));
    }
    if ((serviceIntent.revision & 4) != 0) {
      intent.setComponent(
          ComponentName.unflattenFromString(serviceIntent.description));
    }
    if ((serviceIntent.revision & 8) != 0) {
      intent.setFlags(serviceIntent.priority);
    }
    if (serviceIntent.events.size() > 0) {
      for (SessionEvent extra : serviceIntent.events) {
        // Index 2 adds a String, 3 a LatLng2 stored as bytes, 4 an int and 5 a boolean; any other
        // index adds no extra. The payload must match the type or the cast throws
        // ClassCastException.
        switch (extra.index) {
          case 2:
            intent.putExtra(extra.kind, (extra.index == 2 ? (String) extra.payload : ""));
            break;
          case 3:
            intent.putExtra(extra.kind,
                (extra.index == 3 ? (LatLng2) extra.payload
                    : LatLng2.EMPTY).toByteArray());
            break;
          case 4:
            intent.putExtra(extra.kind,
                (extra.index == 4 ? ((Integer) extra.payload).intValue()
                    : 0));
            break;
          case 5:
            intent.putExtra(extra.kind,
                (extra.index == 5 ? ((Boolean) extra.payload).booleanValue()
                    : false));
            break;
        }
      }
    }
    return intent;
  }
}
