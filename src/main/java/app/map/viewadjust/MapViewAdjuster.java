/*
 * Forwards map margin, corner, visible-area and zoom changes to an optional map presenter given at
 * construction. Each public method copies the presenter into a local. It calls one presenter
 * method when that local is non-null and otherwise does nothing. No state is kept besides the
 * presenter and a fixed tag.
 */
package app.map.viewadjust;

import com.didichuxing.map.quarovan.sdk.IQuaroVanContract$IPresenter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import mapmodel.MarginInfo;

public final class MapViewAdjuster {
    @NotNull
    private final String tag;
    @Nullable
    private final IQuaroVanContract$IPresenter presenter;

    /**
     * The presenter cannot be replaced later. If it is null here, none of the adjust or update
     * methods ever reach the map.
     */
    public MapViewAdjuster(@Nullable IQuaroVanContract$IPresenter presenter) {
        this.presenter = presenter;
        this.tag = "MapViewAdjuster";
    }

    public void adjustBottomMargin(int margin) {
        new StringBuilder().append("setBottomMargin: ").append(margin);
        IQuaroVanContract$IPresenter presenter = this.presenter;
        if (presenter != null) {
            presenter.setMapRightMargin(margin);
        }
    }

    public void adjustLeftBottom(int leftBottom) {
        IQuaroVanContract$IPresenter presenter = this.presenter;
        if (presenter != null) {
            presenter.setLeftBottom(leftBottom);
        }
        new StringBuilder().append("setLeftBottom: ").append(leftBottom);
    }

    public void adjustRightBottom(int rightBottom) {
        IQuaroVanContract$IPresenter presenter = this.presenter;
        if (presenter != null) {
            presenter.setRightBottom(rightBottom);
        }
        new StringBuilder().append("setRightBottom: ").append(rightBottom);
    }

    /**
     * Takes left, right, top and bottom, and packs them into a MarginInfo as left, top, right and
     * bottom.
     */
    public void updateVisibleArea(int left, int right, int top, int bottom) {
        IQuaroVanContract$IPresenter presenter = this.presenter;
        if (presenter != null) {
            // For example, updateVisibleArea(10, 20, 30, 40) sends MarginInfo(10, 30, 20, 40). Top
            // and right trade places relative to the parameter order.
            presenter.onNewMargin(new MarginInfo(left, top, right, bottom));
        }
        new StringBuilder().append("updateMapVisibleArea: ").append(new MarginInfo(left, top, right, bottom));
    }

    public void adjustTopMargin(int margin) {
        IQuaroVanContract$IPresenter presenter = this.presenter;
        if (presenter != null) {
            presenter.setMapTopMargin(margin);
        }
    }

    public void adjustScale(float scale) {
        IQuaroVanContract$IPresenter presenter = this.presenter;
        if (presenter != null) {
            presenter.onZoomChanged(scale);
        }
    }

}
