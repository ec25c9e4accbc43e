/*
 * Forwards each content change to NavigationSettings.onSettingsChanged with the stored owner and
 * context. The one-argument onChange passes a null Uri, so both callback forms do the same, on the
 * Handler given to super.
 */
package com.google.android.apps.gmm.location.navigation;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

final class SettingsObserver extends ContentObserver {
    private final NavigationSettings owner;
    private final Context context;

    @Override
    public final void onChange(boolean selfChange) {
        onChange(selfChange, null);
    }

    @Override
    public final void onChange(boolean selfChange, Uri uri) {
        NavigationSettings.onSettingsChanged(this.owner, this.context);
    }

    SettingsObserver(NavigationSettings owner, Handler handler, Context context) {
        super(handler);
        this.owner = owner;
        this.context = context;
    }
}
