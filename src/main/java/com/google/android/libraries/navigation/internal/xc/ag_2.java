package com.google.android.libraries.navigation.internal.xc;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Messenger;

/**
 * Service connection for {@link ac_2} that sets the messenger for the client when
 * bound.
 */
final class ag_2 implements ServiceConnection
{

    private final ac_2 a;

    ag_2(ac_2 client)
    {
        this.a = client;
    }

    @Override
    public final void onServiceConnected(ComponentName className, IBinder service)
    {
        // Called when the connection with the service is established
        a.a = new Messenger(service);
        // Updates start flowing only now, even though listeners were registered at bind time.
        a.b = true;
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName)
    {
        // Called when the connection with the service disconnects unexpectedly
        a.a();
    }
}
