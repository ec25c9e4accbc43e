package app.dravitro.order;

import java.util.List;

/**
 * 处理订单相关
 */
public interface OrderApi {
  //启动（继续回调FLutter相关）
  void resumeOrder();
  //暂停（暂停回调FLutter相关）
  void pauseOrder(List<String> oIds);
}
