/*
 * Action that requests the function list through a new loader and hides the camera helper, but
 * only when the login facade reports a logged-in user; otherwise it does nothing.
 */
package driver.impl;

import app.driver.proxy.LoginFacade;

import registry.AutoRegistered;

import pay.VoidAction;

import pricing.FunctionListLoader;

import camera.CameraHelper;

@AutoRegistered
public class LoginCheckImpl implements VoidAction {

    @Override
    public void run() {
        if (LoginFacade.getInstance().isLogin()) {
            FunctionListLoader loader = new FunctionListLoader();
            loader.requestFunctions();
            CameraHelper.getInstance().hide();
        }
    }
}
