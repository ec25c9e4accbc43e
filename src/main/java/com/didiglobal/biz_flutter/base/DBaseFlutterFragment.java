package com.didiglobal.biz_flutter.base;

import com.didi.flutter.nacho.NachoFlutterFragment;

/*
 *   Def 默认配置 Fragment
 *
 * */
public class DBaseFlutterFragment extends NachoFlutterFragment {
}
