// Stand-in for the sign-in SDK's (com.didi.unifylogin) sign-in activity: it starts a new flow (its
// data, FragmentMessenger, starts empty) on the flow's first screen, the phone entry
// (InputPhoneFragmentV2); the flow's next screens take its place (app.loginflow.LoginStateNavigator).
package com.didi.unifylogin.view;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.didi.unifylogin.base.model.FragmentMessenger;
import com.didi.unifylogin.base.net.LoginScene;

public class LoginFlowActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            FragmentMessenger.setCurrent(new FragmentMessenger(LoginScene.SCENE_LOGIN));
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new InputPhoneFragmentV2())
                    .commit();
        }
    }
}
