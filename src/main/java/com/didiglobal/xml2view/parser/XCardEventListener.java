package com.didiglobal.xml2view.parser;

import java.util.HashMap;

/**
 * 客户端监听卡片控件的代理
 */
public interface XCardEventListener {
    /**
     * 卡片事件传递
     * @param eventName 事件名称
     * @param params 参数
     */
    boolean onEvent(String eventName, HashMap<String, Object> params);
}
