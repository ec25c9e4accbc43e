/*
 * Adds nothing to the Nacho Flutter activity: its onCreate only calls the parent's, so all
 * behavior is inherited.
 */
package com.didiglobal.biz_flutter.login;

import android.os.Bundle;

import com.didi.flutter.nacho.NachoFlutterActivity;

public class DriverLoginFlutterActivity extends NachoFlutterActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
