/*
 * Vertical LinearLayout anchored at end and bottom that inflates the right side-tool layout and
 * looks up two children from it: a flex container returned as the child container, and a
 * ConfigToolsView menu. updateTools refreshes that menu with argument 2.
 */
package com.didiglobal.driver.home.component.pelretra.right;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.didiglobal.driver.home.R;
import com.didiglobal.driver.home.component.pelretra.view.ConfigToolsView;

import pay.ViewFactoryProxy;

import home.component.base.Context2;

public class RightSideView extends LinearLayout implements Context2 {

    private final LinearLayout container;
    private final ConfigToolsView toolsView;

    public RightSideView(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.END | Gravity.BOTTOM);

        // Inflation must come first because both lookups below depend on the layout it creates.
        ViewFactoryProxy.getInstance().createViewNoAttach(getContext(), this, R.layout.layout_side_tool_right_container);
        container = findViewById(R.id.side_tool_right_flex_container);
        toolsView = findViewById(R.id.side_tool_right_menu);
    }

    public void updateTools() {
        toolsView.refreshMenus(2);
    }

    @Override
    public ViewGroup getContainer() {
        return container;
    }
}
