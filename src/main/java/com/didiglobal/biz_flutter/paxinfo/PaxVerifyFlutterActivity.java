package com.didiglobal.biz_flutter.paxinfo;

import com.didi.flutter.nacho.NachoFlutterActivity;

/**
 * The passenger verification page, shown by the Flutter container.
 */
public class PaxVerifyFlutterActivity extends NachoFlutterActivity {
}
