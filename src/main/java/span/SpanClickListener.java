package span;

import android.view.View;

/** Hears a tap on a linked part of a text (IMEvleDex). */
public interface SpanClickListener {
    void spanClicked(View widget, String link);
}
