/*
 * Auto-registered factory that builds a new QuaroVanView for the given context on every call,
 * always passing true as its second argument.
 */
package com.didiglobal.driver;

import android.content.Context;

import com.didichuxing.map.quarovan.sdk.QuaroVanView;

import app.map.scene.QuaroVanViewFactory;

import registry.AutoRegistered;

@AutoRegistered
public class QuaroVanViewProvider implements QuaroVanViewFactory {
    @Override
    public QuaroVanView createQuaroVanView(Context context) {
        return new QuaroVanView(context, true);
    }

}
