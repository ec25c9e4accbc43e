/*
 * Creates a text overlay b_2, passing the s_2 option's a() value to i and its b() value to g;
 * nothing else is copied.
 */
package app.mapconvert;

import androidx.annotation.NonNull;

import com.didi.hawaii.mapsdkv2.core.a0;
import com.didi.hawaii.mapsdkv2.core.overlay.l_2.b_2;
import com.didi.map.outer.model.s_2;

public final class TextOverlayConverter {

    @NonNull
    public b_2 convert(@NonNull final s_2 option,
                                          @NonNull final a0 mapImp) {
        b_2 textOverlay = new b_2();
        textOverlay.i(option.a());
        textOverlay.g(option.b());
        return textOverlay;
    }
}
