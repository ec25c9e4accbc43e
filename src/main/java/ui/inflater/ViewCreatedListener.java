/*
 * As a LayoutInflater.Factory2, implementers also supply both onCreateView methods; onViewCreated
 * receives a built view with its nullable parent, name, context and attributes.
 */
package ui.inflater;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 对应 Android 系统 Layout Inflater Factory Listener
 */

public interface ViewCreatedListener extends LayoutInflater.Factory2 {

    void onViewCreated(@Nullable View parent, @NonNull View view, @NonNull String name, @NonNull Context context, @NonNull AttributeSet attrs);
}
