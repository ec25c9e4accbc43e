package com.google.android.libraries.navigation.internal.xc;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import androidx.annotation.VisibleForTesting;

import com.google.android.libraries.navigation.NavigationUpdatesOptions;
import com.google.android.libraries.navigation.Navigator;

import java.util.Arrays;

import qz0.d_2;

/**
 * Sends navigation updates to an external client that is bound as a service.
 *
 * <p>This class listens for navigation updates through a session and a {@link Navigator} instance.
 * When an update occurs, it is written into a {@link android.os.Bundle} and sent to the bound
 * client through a {@link Messenger}.
 */
public class ac_2
{
    private static final com.google.android.libraries.navigation.internal.aao.g_2 d = com.google.android.libraries.navigation.internal.aao.g_2.a("com/google/android/libraries/navigation/internal/xc/ac");

    /**
     * True only between onServiceConnected and a reset; guards every send and stops a second bind.
     */
    public boolean b;

    /**
     * Set only after the service connects; until then every send is skipped.
     */
    public Messenger a;
    private final Context f;
    private final com.google.android.libraries.navigation.internal.sh.b_2 g;
    private final Navigator e;
    private final ff_2 h;
    /**
     * Listener fields are kept so the same instances can be removed again on reset.
     */
    private final Navigator.ReroutingListener k = this::b;
    private final Navigator.RouteChangedListener l = new ah_2(this);
    /**
     * Number of upcoming steps attached to each update, kept within 0 to 1000.
     */
    private int m;

    /** The steps of the current route, converted for the client. */
    public d_2[] c;
    private NavigationUpdatesOptions j;
    private pz0.a_2 i;
    private ServiceConnection n = new ag_2(this);
    /** True from a successful bindService until unbindService is called. */
    private boolean o;


    /**
     * @param navigator core navigation class instance
     * @param context the context to bind the client to
     * @param sessionManager notifies updates to navigation
     * @param routeMapper maps route steps to client steps
     */
    public ac_2(
            Navigator navigator,
            Context context,
            com.google.android.libraries.navigation.internal.sh.b_2 sessionManager,
            ff_2 routeMapper)
    {
        this.e = navigator;
        this.f = context;
        this.g = sessionManager;
        this.h = routeMapper;
        this.b = false;
    }

    /**
     * Resets the values used in this instance so that this can be used to bind to a new client.
     */
    @VisibleForTesting
    final void a()
    {
        a = null;
        b = false;
        m = 0;
        c = null;
        // Clears the session callback so no further route states reach this instance.
        g.a(null);
        e.removeReroutingListener(k);
        e.removeRouteChangedListener(l);
        j = null;
    }

    /**
     * A callback used by the system when rerouting.
     */
    @VisibleForTesting
    final void b()
    {
        if (b)
        {
            qz0.c_2 info = qz0.c_2.a()
                    .f(2)
                    .a();
            a(info);
        }
    }

    /**
     * Sends an update of type 3 to the bound client.
     */
    final void c()
    {
        if (b)
        {
            qz0.c_2 info = qz0.c_2.a()
                    .f(3)
                    .a();
            a(info);
        }
    }

    /**
     * Unbinds from the client if it was currently bound
     *
     * @return true if this was currently bound and was unbound
     */
    public final boolean d()
    {
        if (!o)
        {
            return false;
        }
        o = false;
        // Unbinding does not trigger onServiceDisconnected, so the state is reset here directly.
        f.unbindService(n);
        a();
        return true;
    }

    /**
     * Creates a {@link qz0.c_2} from the current route state and sends it to the bound
     * client.
     */
    @VisibleForTesting
    final void a(com.google.android.libraries.navigation.internal.ta.a_2 currentRouteState)
    {
        com.google.android.libraries.navigation.internal.cu.ap_2 route = currentRouteState.a;
        // A state missing its route or its current step sends nothing.
        if (route == null || currentRouteState.b == null)
        {
            return;
        }

        // Create it new if it is null or if there's a different number of steps in the route.
        boolean justCreated = false;
        // The step cache is rebuilt on a new route (cleared by ah_2) or when the step count
        // differs.
        if (c == null || route.h_3.length != c.length)
        {
            c = h.a(route.h_3, j);
            justCreated = true;
        }

        qz0.c_2.a_2 builder = qz0.c_2.a()
                .f(1)
                .h(justCreated)
                .b(c[currentRouteState.b.i])
                .i(currentRouteState.e)
                .c(currentRouteState.d)
                .k(currentRouteState.c())
                .e(currentRouteState.g)
                .j(currentRouteState.b())
                .d(currentRouteState.f);

        // For example, current step 4, m 3 and 10 steps attach steps 5 to 7; at the last step the
        // range is empty.
        if (m > 0)
        {
            int nextStepIndex = currentRouteState.b.i + 1;
            // Attach up to m upcoming steps
            builder.g(Arrays.copyOfRange(c, nextStepIndex, Math.min(c.length, m + nextStepIndex)));
        }

        a(builder.a());
    }

    /**
     * Sends an update to the bound client
     *
     * @param information the updated information that should be sent
     */
    private void a(qz0.c_2 information)
    {
        if (a == null || !b)
        {
            return;
        }

        // The bundle writer is created lazily on first send and reused after that.
        if (i == null)
        {
            i = pz0.a_2.createInstance();
        }

        Message message = Message.obtain();
        // The client tells update messages apart by this what value.
        message.what = 7200;
        message.setData(i.writeNavInfoToBundle(information));
        try
        {
            a.send(message);
        }
        catch (RemoteException e)
        {
            // The update is dropped when the client cannot be reached.
        }
    }

    /**
     * Sets the maximum number of next navigation steps for this client. The maximum number is capped at
     * 1000.
     *
     * @param maxNextSteps the maximum number of next steps. Negative values are treated as zero.
     */
    @VisibleForTesting
    private void a(int maxNextSteps)
    {
        // For example, 5000 becomes 1000 and -2 becomes 0.
        int numSteps = Math.min(maxNextSteps, 1000);
        this.m = Math.max(0, numSteps);
    }

    /**
     * Attempts to bind to the client at the provided package and class name.
     *
     * @param packageName the package name of the client that we would like to send updates to
     * @param className the class name of the client that we would like to send updates to
     * @param options the configuration options to use when getting route information
     * @return true if the binding was successful, false otherwise.
     */
    public final boolean a(
            String packageName, String className, NavigationUpdatesOptions options)
    {
        // A second bind while already connected is refused, not replaced.
        if (b)
        {
            return false;
        }

        // Bind to the client using the component name
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(packageName, className));
        // Options and listeners are recorded only after bindService succeeds, so a failed bind
        // leaves no listeners behind.
        if (!f.bindService(intent, n, Context.BIND_AUTO_CREATE))
        {
            return false;
        }
        o = true;

        a(options.numNextStepsToPreview());

        // Register listeners
        g.a(this::a);
        e.addReroutingListener(k);
        e.addRouteChangedListener(l);

        this.j = options;
        return true;
    }
}
