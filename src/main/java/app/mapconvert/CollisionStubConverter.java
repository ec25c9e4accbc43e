/*
 * Creates a new collision stub a_2 and copies the option's collision type, priority, type and
 * screen bound onto it; the shared INSTANCE holds no state.
 */
package app.mapconvert;

import androidx.annotation.NonNull;

import com.didi.hawaii.mapsdkv2.core.a0;
import com.didi.hawaii.mapsdkv2.core.overlay.h.a_2;
import com.didi.map.outer.model.CollisionStubOption;

public class CollisionStubConverter {

    public static final CollisionStubConverter INSTANCE = new CollisionStubConverter();

    @NonNull
    public a_2 convert(
            @NonNull final CollisionStubOption option,
            @NonNull final a0 mapImp) {

        a_2 stub = new a_2();
        stub.j(option.getCollisionType());
        stub.k(option.getPriority());
        stub.l(option.getType());
        stub.m(option.getScreenBound());

        return stub;
    }
}
