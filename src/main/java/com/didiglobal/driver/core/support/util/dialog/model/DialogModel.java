package com.didiglobal.driver.core.support.util.dialog.model;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 弹窗Model接口
 */
public interface DialogModel extends Serializable {

    /**
     * @return 弹窗类型
     */
    String getActionType();

    /**
     * 获取弹窗展示时执行的动作
     */
    List<String> getAction();

    /**
     * @return 弹窗Id
     */
    String getId();

    /**
     * @return 弹窗的日志扩展字段
     */
    Map<String, Object> getLogData();

    /**
     * @return 弹窗Tag，建议与界面Tag一致
     */
    String getTag();

    /**
     * @return 弹窗宽度
     */
    float getWidth();

}
