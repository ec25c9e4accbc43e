/*
 * Supplies the map locator icons, choosing a day or night, tilted or top-down, or gray image, and
 * keeps each in a static field after it is first loaded. The HawaiiVisionApollo opt flag decides
 * whether some variants come from drawable resources or from webp assets. The cache is keyed only
 * by which field is filled, not by the flag. Whichever source fills a field first is what later
 * calls get.
 */
package com.fenrano.navigation.utils;

import android.content.Context;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;

import com.didi.map.alpha.adapt.MapUtil;
import com.didi.map.outer.model.BitmapDescriptor;
import com.didi.map.outer.model.BitmapDescriptorFactory;
import com.example.compapollovisitor.business.HawaiiVisionApollo;

public class LocatorIcons {
    private static BitmapDescriptor dayIcon;
    private static BitmapDescriptor dayTiltIcon;
    private static BitmapDescriptor nightIcon;
    private static BitmapDescriptor nightTiltIcon;
    private static BitmapDescriptor grayIcon;
    private static BitmapDescriptor grayOptIcon;


    /**
     * The opt drawable is used only when the flag is on and isCutRoute is true; every other
     * combination uses the asset image. Separate fields let both gray variants be cached side by
     * side, and the context is only used on the first load of each.
     */
    public static BitmapDescriptor getLocatorGray(@NonNull Context context, boolean isCutRoute){
        if(HawaiiVisionApollo.getInstance().isOpt() && isCutRoute){
            if(grayOptIcon == null){
                grayOptIcon = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.driver_img_navi_locator_1019_gray));
            }
            return grayOptIcon;
        }
        if(grayIcon == null){
            grayIcon = BitmapDescriptorFactory.fromBitmap(MapUtil.adaptFromXhResource(BitmapUtils.loadAssetBitmap(context,"locator/hawaii_locator_1019_gray.webp")));
        }
        return grayIcon;
    }

    public static BitmapDescriptor getLocatorIcon(@NonNull Context context, boolean isTilt, boolean isNight){
        // With the flag on, tilted icons come from drawables, while flat icons come from the same
        // assets the other branch uses.
        if(HawaiiVisionApollo.getInstance().isOpt()){
            if(isNight){
                if(isTilt){
                    // The branch below also fills this field from an asset; if the flag changes
                    // between calls, the image already cached here is returned unchanged.
                    if(nightTiltIcon == null){
                        nightTiltIcon = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.driver_img_locator_night_tilt));
                    }
                    return nightTiltIcon;
                }else{
                    if(nightIcon == null){
                        nightIcon = BitmapDescriptorFactory.fromBitmap(MapUtil.adaptFromXhResource(BitmapUtils.loadAssetBitmap(context,"locator/hawaii_locator_1019_night.webp")));
                    }
                    return nightIcon;
                }
            }else{
                if(isTilt){
                    if(dayTiltIcon == null){
                        dayTiltIcon = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.driver_img_locator_day_tilt));
                    }
                    return dayTiltIcon;
                }else{
                    if(dayIcon == null){
                        dayIcon = BitmapDescriptorFactory.fromBitmap(MapUtil.adaptFromXhResource(BitmapUtils.loadAssetBitmap(context,"locator/hawaii_locator_1019_day.webp")));
                    }
                    return dayIcon;
                }
            }
        }else{
            // Flag off: all four variants come from webp assets passed through
            // MapUtil.adaptFromXhResource. Night is checked first, so isNight=true with
            // isTilt=false takes the night top-down icon, and only day cases reach the tilt check
            // below.
            if(isNight && isTilt){
                // Night tilt
                if (nightTiltIcon == null) {
                    nightTiltIcon = BitmapDescriptorFactory.fromBitmap(MapUtil.adaptFromXhResource(BitmapUtils.loadAssetBitmap(context,
                            "locator/hawaii_locator_1019_night_tilt.webp")));
                }
                return nightTiltIcon;
            }else if(isNight){
                // Night top
                if(nightIcon == null){
                    nightIcon = BitmapDescriptorFactory.fromBitmap(MapUtil.adaptFromXhResource(BitmapUtils.loadAssetBitmap(context,
                            "locator/hawaii_locator_1019_night.webp")));
                }
                return nightIcon;
            }
            if(isTilt){
                // Day tilt
                if (dayTiltIcon == null) {
                    dayTiltIcon = BitmapDescriptorFactory.fromBitmap(MapUtil.adaptFromXhResource(BitmapUtils.loadAssetBitmap(context,
                            "locator/hawaii_locator_1019_day_tilt.webp")));
                }
                return dayTiltIcon;
            }
            // Day top
            if(dayIcon == null){
                dayIcon = BitmapDescriptorFactory.fromBitmap(MapUtil.adaptFromXhResource(BitmapUtils.loadAssetBitmap(context,
                        "locator/hawaii_locator_1019_day.webp")));
            }
            return dayIcon;
        }
    }
}
