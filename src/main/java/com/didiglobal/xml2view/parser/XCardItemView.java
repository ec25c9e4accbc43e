package com.didiglobal.xml2view.parser;

import android.view.View;

import com.facebook.yoga.YogaNode;

/**
 * 卡片的一个控件（组件）对象, 负责解析上层属性，绑定到视图上
 */
public interface XCardItemView {
    /***
     * 刷新数据， 当一次属性的解析工作结束后，需要手动调用该接口来更新View
     */
    void refresh();

    /**
     * 上层属性传递，比如src, width, alpha
     * @param name 属性名称
     * @param value 属性值
     * @param yogaChild 属性作用到的子view有关的布局
     */
    void applyAttribute(String name, String value, YogaNode yogaChild);

    /**
     * 获取最终的View对象
     * @return 节点视图
     */
    View getView();
}
