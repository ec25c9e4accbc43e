/*
 * Connects the ZXing decoder to the viewfinder: each possible result point the decoder reports
 * goes straight to the ViewfinderView given at construction. It runs on whatever thread the
 * decoder calls from.
 */
package app.qr.viewfinder;

import com.didiglobal.driver.core.sdk.qr.zxing.view.ViewfinderView;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

/**
 * 特征点回调实现
 * 
 * <p>当识别到可能的二维码特征点时，将其交给取景框。</p>
 */
public final class ViewfinderResultPointCallback implements ResultPointCallback {
    
    /**
     * Used without a null check, so it must be non-null when points arrive.
     */
    private final ViewfinderView viewfinderView;
    
    public ViewfinderResultPointCallback(ViewfinderView viewfinderView) {
        this.viewfinderView = viewfinderView;
    }
    
    @Override
    public void foundPossibleResultPoint(ResultPoint point) {
        // 将识别到的可能特征点添加到取景框上
        viewfinderView.addResultPoint(point);
    }
}
