/*
 * Handles activity results for a bound Fragment or Activity, either acting on weakly held EditText
 * fields or parsing request code, result code and Intent into a String.
 */
package app.login;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.List;

public interface ActivityResultHandler {
    void attachFragment(Fragment fragment);
    void onActivityResult(int requestCode, int resultCode, Intent data, List<WeakReference<EditText>> editTextList);
    void bindActivity(Activity activity);
    String parseResult(int requestCode, int resultCode, Intent data);
}
