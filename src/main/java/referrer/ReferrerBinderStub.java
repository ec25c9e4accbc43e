package referrer;

import android.os.Binder;
import android.os.IInterface;

/**
 * Binder base with no behaviour of its own.
 */
public class ReferrerBinderStub extends Binder implements IInterface {
}
