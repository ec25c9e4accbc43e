package maprouterapi;

import android.content.Context;

import com.didi.common.map.MapVendor;

/**
 * The map vendor this device uses, as the registry hands it to the rest of the program.
 */
public interface VendorApi {

    MapVendor getVendor(Context context);
}
