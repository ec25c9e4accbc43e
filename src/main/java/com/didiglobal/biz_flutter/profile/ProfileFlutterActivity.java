package com.didiglobal.biz_flutter.profile;

import com.didi.flutter.nacho.NachoFlutterActivity;

/**
 * The driver's profile page, shown by the Flutter container.
 */
public class ProfileFlutterActivity extends NachoFlutterActivity {
}
