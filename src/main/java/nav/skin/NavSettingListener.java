/*
 * Receives setting changes as an index, a toggle, a value or a checked flag.
 */
package nav.skin;

import com.didi.map.sdk.sharetrack.external.view.INavSettingListener;

public interface NavSettingListener extends INavSettingListener {
  void onSettingIndex(int index);
  void onSettingToggled(boolean enabled);
  void onSettingValue(int value);
  void onSettingChecked(boolean checked);
}
