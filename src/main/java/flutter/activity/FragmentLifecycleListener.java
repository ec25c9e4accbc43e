/*
 * Declares the callbacks a fragment activity forwards: setup with the saved bundle, the activity
 * and three launch strings, the start, resume, pause, stop and destroy lifecycle steps, and
 * activity results.
 */
package flutter.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FragmentLifecycleListener {
    void setup(@Nullable Bundle bundle, @NotNull FragmentActivity activity, @Nullable String type, @Nullable String uriJson, @Nullable String extra);

    void onDestroy();

    void onStart();

    void onStop();

    void onResume();

    void onPause();

    void onActivityResult(int requestCode, int resultCode, @Nullable Intent data);
}
