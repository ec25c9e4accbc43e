/*
 * Builds and tracks renderer icons for route callouts. The constructor asks the renderer for two
 * style icons, each described by a RouteSteps message holding one ViewState step, and keeps them
 * for the cache's lifetime. Subclasses supply the callout, title and maneuver icons. Maneuver
 * icons go through createIcon, which renders a tinted maneuver drawable to a square bitmap,
 * registers it with the renderer and records it in a locked list. recycle hands the two style
 * icons and every recorded icon back to the renderer and empties the list, so it comes at the end
 * of the cache's use.
 */
package com.google.android.libraries.navigation.internal.callout;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.GuardedBy;

import com.google.android.libraries.navigation.internal.bitmaps.BitmapUtils;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.icons.ManeuverDrawables;
import com.google.android.libraries.navigation.internal.legend.LabelOptions;
import com.google.android.libraries.navigation.internal.legend.RouteSteps;
import com.google.android.libraries.navigation.internal.legend.SixIntMessage;
import com.google.android.libraries.navigation.internal.legend.ViewState;
import com.google.android.libraries.navigation.internal.render.BitmapDescriptor;
import com.google.android.libraries.navigation.internal.render.IconRenderer;
import com.google.android.libraries.navigation.internal.routing4.Origin;

import java.util.ArrayList;
import java.util.List;

public abstract class CalloutIconCache {
    public final IconRenderer renderer;
    public final BitmapDescriptor secondaryIcon;
    private final Resources resources;
    public final BitmapDescriptor primaryIcon;
    /**
     * Chooses between the mirrored and the plain maneuver drawable in createIcon; it is fixed at
     * construction.
     */
    private final boolean mirrored;
    /**
     * Holds every icon made by createIcon since the last recycle; it is read and written only
     * inside synchronized (this).
     */
    @GuardedBy("this")
    private final List<BitmapDescriptor> pendingIcons = new ArrayList();

    public CalloutIconCache(IconRenderer iconRenderer, Resources resources, boolean z) {
        this.renderer = iconRenderer;
        this.resources = resources;
        this.mirrored = z;
        // Both style icons are created here, after renderer is assigned, and stay held until
        // recycle releases them.
        this.primaryIcon = buildPrimaryIcon(this.renderer);
        this.secondaryIcon = buildSecondaryIcon(this.renderer);
    }

    /**
     * Assembles a RouteSteps message with one ViewState step and asks the renderer for a style
     * icon from it. Nested messages are built innermost first: the SixIntMessage is finished
     * before it is stored in LabelOptions, and LabelOptions is finished before it is stored in the
     * ViewState, so each parent holds a finished child.
     */
    private static BitmapDescriptor buildPrimaryIcon(IconRenderer iconRenderer) {
        ViewState.ViewStateBuilder viewStateBuilder = (ViewState.ViewStateBuilder) ViewState.DEFAULT_INSTANCE.createBuilder();
        // Writes go straight to the builder's instance, so each block first makes sure that
        // instance is a mutable copy rather than the shared default.
        if (!viewStateBuilder.instance.isMutable()) {
            viewStateBuilder.copyOnWrite();
        }
        ViewState viewState = (ViewState) viewStateBuilder.instance;
        // Each field write is paired with setting a bit in the message's flag word; the same
        // pairing repeats for every field below.
        viewState.flags |= 1;
        viewState.zoom = 0;
        LabelOptions.LabelOptionsBuilder labelOptionsBuilder = (LabelOptions.LabelOptionsBuilder) LabelOptions.DEFAULT_INSTANCE.createBuilder();
        if (!labelOptionsBuilder.instance.isMutable()) {
            labelOptionsBuilder.copyOnWrite();
        }
        LabelOptions labelOptions = (LabelOptions) labelOptionsBuilder.instance;
        labelOptions.bitField |= 1;
        labelOptions.width = -16777216;
        SixIntMessage.SixIntMessageBuilder sixIntMessageBuilder = (SixIntMessage.SixIntMessageBuilder) SixIntMessage.DEFAULT_INSTANCE.createBuilder();
        if (!sixIntMessageBuilder.instance.isMutable()) {
            sixIntMessageBuilder.copyOnWrite();
        }
        SixIntMessage sixIntMessage = (SixIntMessage) sixIntMessageBuilder.instance;
        sixIntMessage.value1 |= 4;
        sixIntMessage.value4 = 100;
        // The mutability check repeats before each batch of writes, so later writes still land on
        // a mutable instance.
        if (!sixIntMessageBuilder.instance.isMutable()) {
            sixIntMessageBuilder.copyOnWrite();
        }
        SixIntMessage sixIntMessage2 = (SixIntMessage) sixIntMessageBuilder.instance;
        sixIntMessage2.value1 |= 1;
        sixIntMessage2.value2 = 16;
        if (!labelOptionsBuilder.instance.isMutable()) {
            labelOptionsBuilder.copyOnWrite();
        }
        LabelOptions labelOptions2 = (LabelOptions) labelOptionsBuilder.instance;
        SixIntMessage sixIntMessage3 = (SixIntMessage) sixIntMessageBuilder.build();
        // getClass() throws NullPointerException if the built message is null, so a null child is
        // never attached.
        sixIntMessage3.getClass();
        labelOptions2.fontStyle = sixIntMessage3;
        labelOptions2.bitField |= 16;
        if (!viewStateBuilder.instance.isMutable()) {
            viewStateBuilder.copyOnWrite();
        }
        ViewState viewState2 = (ViewState) viewStateBuilder.instance;
        LabelOptions labelOptions3 = (LabelOptions) labelOptionsBuilder.build();
        labelOptions3.getClass();
        viewState2.bounds = labelOptions3;
        viewState2.flags |= 4;
        RouteSteps.RouteStepsBuilder routeStepsBuilder = (RouteSteps.RouteStepsBuilder) RouteSteps.DEFAULT_INSTANCE.createBuilder();
        // The ViewState builder itself is passed, not a built message; it is the only step in the
        // list.
        routeStepsBuilder.addSteps(viewStateBuilder);
        return iconRenderer.createStyleIcon((RouteSteps) routeStepsBuilder.build());
    }

    /**
     * Builds a second style icon through the same steps and field values as buildPrimaryIcon; the
     * result is stored in its own field and released separately in recycle.
     */
    private static BitmapDescriptor buildSecondaryIcon(IconRenderer iconRenderer) {
        ViewState.ViewStateBuilder viewStateBuilder = (ViewState.ViewStateBuilder) ViewState.DEFAULT_INSTANCE.createBuilder();
        if (!viewStateBuilder.instance.isMutable()) {
            viewStateBuilder.copyOnWrite();
        }
        ViewState viewState = (ViewState) viewStateBuilder.instance;
        viewState.flags |= 1;
        viewState.zoom = 0;
        LabelOptions.LabelOptionsBuilder labelOptionsBuilder = (LabelOptions.LabelOptionsBuilder) LabelOptions.DEFAULT_INSTANCE.createBuilder();
        if (!labelOptionsBuilder.instance.isMutable()) {
            labelOptionsBuilder.copyOnWrite();
        }
        LabelOptions labelOptions = (LabelOptions) labelOptionsBuilder.instance;
        labelOptions.bitField |= 1;
        labelOptions.width = -16777216;
        SixIntMessage.SixIntMessageBuilder sixIntMessageBuilder = (SixIntMessage.SixIntMessageBuilder) SixIntMessage.DEFAULT_INSTANCE.createBuilder();
        if (!sixIntMessageBuilder.instance.isMutable()) {
            sixIntMessageBuilder.copyOnWrite();
        }
        SixIntMessage sixIntMessage = (SixIntMessage) sixIntMessageBuilder.instance;
        sixIntMessage.value1 |= 4;
        sixIntMessage.value4 = 100;
        if (!sixIntMessageBuilder.instance.isMutable()) {
            sixIntMessageBuilder.copyOnWrite();
        }
        SixIntMessage sixIntMessage2 = (SixIntMessage) sixIntMessageBuilder.instance;
        sixIntMessage2.value1 |= 1;
        sixIntMessage2.value2 = 16;
        if (!labelOptionsBuilder.instance.isMutable()) {
            labelOptionsBuilder.copyOnWrite();
        }
        LabelOptions labelOptions2 = (LabelOptions) labelOptionsBuilder.instance;
        SixIntMessage sixIntMessage3 = (SixIntMessage) sixIntMessageBuilder.build();
        sixIntMessage3.getClass();
        labelOptions2.fontStyle = sixIntMessage3;
        labelOptions2.bitField |= 16;
        if (!viewStateBuilder.instance.isMutable()) {
            viewStateBuilder.copyOnWrite();
        }
        ViewState viewState2 = (ViewState) viewStateBuilder.instance;
        LabelOptions labelOptions3 = (LabelOptions) labelOptionsBuilder.build();
        labelOptions3.getClass();
        viewState2.bounds = labelOptions3;
        viewState2.flags |= 4;
        RouteSteps.RouteStepsBuilder routeStepsBuilder = (RouteSteps.RouteStepsBuilder) RouteSteps.DEFAULT_INSTANCE.createBuilder();
        routeStepsBuilder.addSteps(viewStateBuilder);
        return iconRenderer.createStyleIcon((RouteSteps) routeStepsBuilder.build());
    }

    public abstract BitmapDescriptor createCalloutIcon(boolean z);

    public abstract BitmapDescriptor createCalloutTitleIcon(boolean z);

    public abstract BitmapDescriptor createManeuverIcon(Origin origin);

    /**
     * Renders the maneuver drawable for origin, tinted with color resource i, to a bitmap and
     * registers it with the renderer. The returned icon is also recorded in pendingIcons, so the
     * next recycle releases it.
     */
    protected final BitmapDescriptor createIcon(Origin origin, int i) {
        Drawable drawable;
        if (this.mirrored) {
            drawable = ManeuverDrawables.createMirroredDrawable(origin, this.resources.getColor(i));
        } else {
            drawable = ManeuverDrawables.createDrawable(origin, this.resources.getColor(i));
        }
        // Square side in pixels is 22 scaled by screen density and rounded: for density 2.0 it is
        // 44, for 1.5 it is 33.
        int round = Math.round(this.resources.getDisplayMetrics().density * 22.0f);
        Bitmap bitmap = BitmapUtils.toBitmap(drawable, round, round, Bitmap.Config.ARGB_8888);
        BitmapDescriptor icon = this.renderer.createBitmapIcon(bitmap);
        // Only the list insertion is locked; drawing and icon creation run outside the lock.
        synchronized (this) {
            this.pendingIcons.add(icon);
        }
        return icon;
    }

    /**
     * Releases both style icons, then every icon recorded by createIcon. The list is copied and
     * cleared under the lock and the releases run after the lock is dropped, so renderer calls
     * never hold it, and an icon added after the copy stays listed for a later recycle.
     */
    public final void recycle() {
        this.renderer.release(this.primaryIcon);
        this.renderer.release(this.secondaryIcon);
        ImmutableList<BitmapDescriptor> copyOf;
        synchronized (this) {
            copyOf = ImmutableList.copyOf(this.pendingIcons);
            this.pendingIcons.clear();
        }
        int size = copyOf.size();
        for (int i = 0; i < size; i++) {
            this.renderer.release(copyOf.get(i));
        }
    }
}
