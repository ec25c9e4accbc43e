// Stand-in for the sign-in SDK's (com.didi.unifylogin) request base: every request to the sign-in
// service names the scene it is made in.
package com.didi.unifylogin.base.net.pojo.request;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class BaseParam {

    protected final transient Context context;
    public final int scene;

    public BaseParam(Context context, int scene) {
        this.context = context;
        this.scene = scene;
    }

    /**
     * Fills the fields that every request carries before it is sent. The requests of this
     * stand-in carry only their scene, set when they are made, so there is nothing to add.
     */
    public BaseParam i() {
        return this;
    }

    /** The fields every request carries, by name: here only the scene. */
    public Map<String, String> toMap() {
        Map<String, String> map = new HashMap<>();
        map.put("scene", String.valueOf(scene));
        return map;
    }
}
