/*
 * Registers an extension action under the get-street-space id, taking its title and icon from
 * resource ids. Invoking it asks the host to send a street message for a fixed id.
 */
package com.didi.beatles.im.plugin.street;

import android.content.Context;

import androidx.annotation.NonNull;

import com.didi.beatles.im.protocol.host.IMActionInvokeEnv;
import com.didi.beatles.im.protocol.host.IMActionInvokeReturn;
import com.didi.beatles.im.protocol.model.IMExtendActionItem;

public class IMStreetExtendActionItem extends IMExtendActionItem {

    public IMStreetExtendActionItem(@NonNull Context context) {
        super(IMStreetConstant.IM_ACTION_GET_STREET_SPACE, context.getString(2131823986), 2131233208);
    }

    @Override
    public IMActionInvokeReturn invokeAction(Context context, IMActionInvokeEnv invokeEnv) {
        IMStreetBridge.sendStreetMessage(338);
        // Returns null whatever the host answers; the boolean from sendStreetMessage is dropped.
        return null;
    }
}
