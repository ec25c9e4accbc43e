package referrer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder base: it is its own binder.
 */
public class ReferrerBinderStub extends Binder implements IInterface {

    @Override
    public IBinder asBinder() {
        return this;
    }
}
