/*
 * Wraps an Intent built from an action string and a parsed data URI, plus a synthetic flag, as an
 * Action of type "intent" that is always enabled and has a null name. getDetails and toString both
 * report the action, the URI string and the flag.
 */
package com.google.android.libraries.navigation.internal.intents;

import android.content.Intent;
import android.net.Uri;

import com.google.android.libraries.navigation.internal.actions.AbstractAction;
import com.google.android.libraries.navigation.internal.actions.Action;
import com.google.android.libraries.navigation.internal.actions.ActionDetails;
import com.google.android.libraries.navigation.internal.actions.NamedDetails;
import com.google.android.libraries.navigation.internal.base.MoreObjects;
import com.google.android.libraries.navigation.internal.base.ToStringHelper;

public final class IntentAction extends AbstractAction implements Action {
    private final boolean synthetic;
    private final Intent intent;

    public IntentAction(String action, String data, boolean synthetic) {
        // The data string is kept only inside the Intent; getDetails and toString read it back
        // through getDataString.
        this.intent = new Intent().setAction(action).setData(Uri.parse(data));
        // Marked as synthetic according to the argument.
        this.synthetic = synthetic;
    }

    @Override
    public final ActionDetails getDetails() {
        return new NamedDetails("intent").putString("action", this.intent.getAction()).putString("uri", this.intent.getDataString()).putBoolean("synthetic", this.synthetic);
    }

    @Override
    public final String toString() {
        ToStringHelper helper = MoreObjects.toStringHelper(this);
        helper.omitNullValues = true;
        // Mapping false to null with omitNullValues set drops the synthetic entry unless it is
        // true, while getDetails always records it.
        return helper.add("action", this.intent.getAction()).add("uri", this.intent.getDataString()).add("synthetic", this.synthetic ? true : null).toString();
    }

    @Override
    public final String getName() {
        return null;
    }

    @Override
    public final String getType() {
        return "intent";
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
