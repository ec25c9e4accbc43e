/*
 * Builds an order display view from settings gathered by its Builder. Each Builder setter rejects
 * null at once, and build copies the fields into a SolteTixView without further checks. createView
 * then validates the core settings and picks the view class from the render type. Type 1 gives
 * OrderShowViewV2; type 2 gives OrderShowViewV3, which also takes the orientation and an optional
 * reject manager. updateOrderView passes later orientation changes to an existing V3 view.
 */
package driver.soltetix;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.didiglobal.biz.soltetix.orderrefused.taxireject.TaxiRejectManager;
import com.didiglobal.biz.soltetix.view.SolteTixContainerType;
import com.didiglobal.biz.soltetix.view.SolteTixRenderType;
import com.didiglobal.biz.soltetix.view.order.orderViewV2.OrderShowViewV2;
import com.didiglobal.biz.soltetix.view.order.orderViewV3.OrderShowViewV3;

import java.util.Objects;

public class SolteTixView {

    // 广播样式
    SolteTixRenderType renderType;
    // 广播容器 样式
    final SolteTixContainerType containerType;
    // 广播View关闭回调
    CloseCallback callback;
    // 拒单工具
    TaxiRejectManager taxiRejectManager;
    // 上下文
    final Context context;
    final Bundle bundle;

    SolteTixView(Builder builder) {
        context = builder.context;
        bundle = builder.bundle;
        containerType = builder.containerType;
        renderType = builder.renderType;
        taxiRejectManager = builder.taxiRejectManager;
        callback = builder.callback;
    }

    /**
     * Builds a new view on each call. It throws IllegalArgumentException when the context or
     * callback is missing or either type reports 0. It calls getType on both types, so both must
     * have been set on the builder.
     */
    public View createView(boolean isLandScape) {
        // 参数校验
        if (context == null || callback == null || containerType.getType() == 0 || renderType.getType() == 0) {
            throw new IllegalArgumentException("缺少核心参数");
        }
        // Example: render type 2 with isLandScape true gives an OrderShowViewV3 in landscape, with
        // the reject manager attached if one was set; any type other than 1 or 2 throws.
        switch (renderType.getType()) {
            case 1:
                return new OrderShowViewV2(context, bundle, containerType, callback);
            case 2:
                // 新式广播View
                OrderShowViewV3 showViewV3 = new OrderShowViewV3(context, bundle, containerType, callback, isLandScape);
                if (taxiRejectManager != null) {
                    showViewV3.setTaxiRejectManager(taxiRejectManager);
                }
                return showViewV3;
            case 0:
            default:
                throw new IllegalArgumentException("类型不支持");
        }
    }

    /**
     * Only OrderShowViewV3 takes orientation changes; any other view, including null, is left as
     * it is.
     */
    public void updateOrderView(View view, boolean isLandScape) {
        if (view instanceof OrderShowViewV3) {
            ((OrderShowViewV3) view).setLandscape(isLandScape);
        }
    }

    public static final class Builder {
        // 广播样式
        private SolteTixRenderType renderType;
        // 广播容器 样式
        private SolteTixContainerType containerType;
        // 回调
        private CloseCallback callback;
        // 拒单工具
        private TaxiRejectManager taxiRejectManager;
        // 上下文
        private Context context;
        private Bundle bundle;


        /**
         * Each setter throws NullPointerException with its message on null and returns the builder
         * for chaining.
         */
        public Builder setContainerType(SolteTixContainerType containerType) {
            Objects.requireNonNull(containerType, "SolteTixContainerType == null");
            this.containerType = containerType;
            return this;
        }

        public Builder setRenderType(SolteTixRenderType renderType) {
            Objects.requireNonNull(renderType, "SolteTixRenderType == null");
            this.renderType = renderType;
            return this;
        }

        public Builder setBundle(Bundle bundle) {
            Objects.requireNonNull(bundle, "bundle == null");
            this.bundle = bundle;
            return this;
        }

        public Builder setCallback(CloseCallback callback) {
            Objects.requireNonNull(callback, "CloseSolteTixViewCallBack == null");
            this.callback = callback;
            return this;
        }

        public Builder setContext(Context context) {
            Objects.requireNonNull(context, "context == null");
            this.context = context;
            return this;
        }

        public Builder setTaxiRejectManager(TaxiRejectManager taxiRejectManager) {
            Objects.requireNonNull(taxiRejectManager, "TaxiRejectManager == null");
            this.taxiRejectManager = taxiRejectManager;
            return this;
        }

        /**
         * No check runs here; missing settings only surface when createView is called.
         */
        public SolteTixView build() {
            return new SolteTixView(this);
        }
    }
}
