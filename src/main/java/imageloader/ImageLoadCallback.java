package imageloader;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

/** Told how a picture loads: started, then loaded or failed. */
public interface ImageLoadCallback {
    void onStart();

    void onSuccess(@Nullable Bitmap bitmap);

    void onFailed();
}
