package driver.upload;

import android.content.Context;
import android.os.Bundle;

/**
 * One kind of background upload. Tasks are registered under the upload action they handle
 * (their AutoRegistered alias) and run by UploadDispatcher.
 */
public abstract class UploadTask {

    protected abstract void execute(Context context, Bundle bundle);
}
