/*
 * TextWatcher adapter with empty before-change and on-change hooks, so subclasses need only
 * implement afterTextChanged.
 */
package text.watch;

import android.text.TextWatcher;

import org.jetbrains.annotations.Nullable;

public abstract class SimpleTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {

    }

}
