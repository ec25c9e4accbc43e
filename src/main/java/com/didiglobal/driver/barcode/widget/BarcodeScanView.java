/*
 * Sets up a scanner view whose viewfinder is a BarcodeViewFinderView, configured from color and
 * integer resources plus fixed defaults (laser on, sharp corners, no offset, non-square). It also
 * ties the visibility of the scan hint text to the camera state: startCamera shows the hint and
 * stopCamera hides it.
 */
package com.didiglobal.driver.barcode.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;

import com.didiglobal.driver.barcode.R;

import me.dm7.barcodescanner.core.IViewFinder;

public class BarcodeScanView extends I25ZBarScannerView {


    /**
     * Color and size fields are read from resources as field initializers and are only applied
     * when createViewFinderView runs.
     */
    private int laserColor = getResources().getColor(R.color.driver_base_scan_laser_color);
    @ColorInt
    private int borderColor = getResources().getColor(R.color.driver_base_scan_border_color);
    private int maskColor = getResources().getColor(R.color.driver_base_scan_mask_color);
    private int borderStrokeWidth = getResources().getInteger(R.integer.driver_base_scan_default_border_stroke_width);

    private int borderLineLength = getResources().getInteger(R.integer.driver_base_scan_default_border_line_length);

    private boolean borderCornerRounded = false;

    private int borderCornerRadius = 0;

    private boolean squareViewFinder = false;

    private int viewFinderOffset = 0;

    private BarcodeViewFinderView viewFinder;

    public BarcodeScanView(Context context) {
        super(context);
    }

    public BarcodeScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected IViewFinder createViewFinderView(Context context) {
        // The created viewfinder is kept in a field so that setScanTips, startCamera and
        // stopCamera can reach it later.
        viewFinder = new BarcodeViewFinderView(context);
        viewFinder.setBorderColor(borderColor);
        viewFinder.setLaserColor(laserColor);
        viewFinder.setLaserEnabled(true);
        viewFinder.setBorderStrokeWidth(borderStrokeWidth);
        viewFinder.setBorderLineLength(borderLineLength);
        viewFinder.setMaskColor(maskColor);
        viewFinder.setBorderCornerRounded(borderCornerRounded);
        viewFinder.setBorderCornerRadius(borderCornerRadius);
        viewFinder.setSquareViewFinder(squareViewFinder);
        viewFinder.setViewFinderOffset(viewFinderOffset);
        return viewFinder;
    }

    /**
     * Does nothing if the viewfinder has not been created yet, so the text given here would be
     * lost.
     */
    public void setScanTips(String tips) {
        if (viewFinder != null) {
            viewFinder.setScanTips(tips);
        }
    }

    @Override
    public void startCamera() {
        super.startCamera();
        if (viewFinder != null) {
            viewFinder.setScanTipsVisible(true);
        }
    }

    @Override
    public void stopCamera() {
        super.stopCamera();
        if (viewFinder != null) {
            viewFinder.setScanTipsVisible(false);
        }
    }
}
