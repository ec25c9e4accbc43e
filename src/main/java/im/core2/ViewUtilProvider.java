/*
 * Provides one shared, eagerly created instance that resolves a ViewDecorator through
 * ServiceLocator on first use and reuses it afterwards.
 */
package im.core2;

import androidx.annotation.NonNull;

import com.didi.beatles.im.utils.IMLog;

import app.services.ServiceLocator;
import widget.ViewDecorator;

public class ViewUtilProvider {

    private static ViewUtilProvider instance = new ViewUtilProvider();

    private ViewDecorator viewUtil;

    @NonNull
    public ViewDecorator getViewUtil() {
        if (viewUtil != null) {
            return viewUtil;
        }
        // Takes the first element the locator yields. Once the field is set, including to EMPTY,
        // the lookup is not repeated.
        viewUtil = ServiceLocator.of(ViewDecorator.class).iterator().next();
        if (viewUtil == null) {
            IMLog.d("IMCmLoader", "init fail not found IMCmViewUtil spi");
            viewUtil = ViewDecorator.EMPTY;
        }
        return viewUtil;
    }

    public static ViewUtilProvider getInstance() {
        return instance;
    }

}
