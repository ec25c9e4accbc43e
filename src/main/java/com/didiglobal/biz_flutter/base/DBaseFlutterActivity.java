/*
 * Hosts one Flutter page in a plain fragment container. onCreate reads the launch extras, or the
 * saved state when the intent has none. createFragment then turns the route URL, the parameter map
 * and the render-mode string into a new-engine Nacho fragment of type DBaseFlutterFragment, which
 * onCreate adds to the container.
 */
package com.didiglobal.biz_flutter.base;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.didi.flutter.nacho.Nacho;
import com.didi.flutter.nacho.NachoFlutterFragment;
import com.didichuxing.driver.sdk.BaseRawActivity;
import com.didiglobal.biz_flutter.R;
import com.didiglobal.driver.core.support.util.DeepLinkChecker;

import io.flutter.embedding.android.FlutterFragment2;
import io.flutter.embedding.android.RenderMode;

import java.util.HashMap;
import java.util.Objects;

public class DBaseFlutterActivity extends BaseRawActivity {
    private Fragment createFragment(Bundle b) {
        // A null bundle or an empty INTENT_URL throws, and nothing here catches it, so onCreate
        // fails with it.
        if (b == null || TextUtils.isEmpty(b.getString("INTENT_URL"))) {
            throw new RuntimeException("DBaseFlutterActivity must need url");
        }
        String initialRoute = b.getString("INTENT_URL");
        String mode = b.getString("FLUTTER_VIEW_RENDER_MODE");
        FlutterFragment2.NewEngineFragmentBuilder builder = NachoFlutterFragment
                .builder(DBaseFlutterFragment.class)
                .config(Nacho.getInstance().getConfig())
                .params((HashMap)b.getSerializable("INTENT_PARAM"));
        RenderMode renderMode = RenderMode.texture;
        // Texture is chosen only when the mode equals "texture" exactly; null, a different letter
        // case or any other string selects surface.
        return builder.renderMode(Objects.equals(mode, renderMode.name()) ? renderMode:RenderMode.surface)
                .initialRoute(initialRoute)
                .build();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        hasTitleBar = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_fragment_container);
        Bundle b = getIntent().getExtras();
        // The saved state is consulted only when the intent carries no extras at all.
        if (b == null) {
            b = savedInstanceState;
        }
        Fragment flutterFragment = createFragment(b);
        if (flutterFragment != null) {
            DeepLinkChecker.addFragmentToActivity(flutterFragment ,this , R.id.fragment_container, null);
        }
    }

    @Override
    protected boolean useGlobalTitleBar() {
        return true;
    }
}
