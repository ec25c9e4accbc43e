package app.map.scene;

import android.content.Context;

import com.didichuxing.map.quarovan.sdk.QuaroVanView;

/**
 * Loaded through ServiceLocator by QuaroVanHolder to build its single map view.
 */
public interface QuaroVanViewFactory {

    QuaroVanView createQuaroVanView(Context context);

}
