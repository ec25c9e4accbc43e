package scanservice;

import androidx.annotation.DrawableRes;

/**
 * Optional look of the scan page, supplied through the service locator; null keeps the defaults.
 */
public interface ScanPresenter {

    @DrawableRes
    Integer torchOnIcon();
}
