/*
 * Turns each g_2 item into a b_2 built from its a() and b() values, keeping the input order.
 */
package app.mapconvert;

import androidx.annotation.NonNull;

import com.didi.hawaii.mapsdkv2.core.a0;
import com.didi.hawaii.mapsdkv2.core.overlay.i_2.b_2;
import com.didi.hawaii.mapsdkv2.core.overlay.i_2.f;
import com.didi.map.outer.model.g_2;
import com.didi.map.outer.model.j_2;

import java.util.ArrayList;
import java.util.List;

public class ItemListConverter {
    /**
     * A fresh list is returned on each call; an empty input gives an empty list.
     */
    public List<b_2> convertItems(List<g_2> items) {
        List<b_2> ret = new ArrayList<>();
        for (g_2 item : items) {
            ret.add(new b_2(item.a(), item.b()));
        }
        return ret;
    }

    @NonNull
    public f convertGroup(
            @NonNull final j_2 group,
            @NonNull final a0 mapImp) {
        new f();
        throw null;
    }
}
