package app.qr.viewfinder;

import android.graphics.Rect;

/**
 * 取景框宿主接口
 * 
 * <p>提供取景框相关的配置和状态查询功能。</p>
 */
public interface ViewfinderHost {
    
    /**
     * 获取取景框矩形区域
     * 
     * @return 取景框的矩形区域
     */
    Rect getFramingRect();
    
    /**
     * 获取宿主高度
     * 
     * @return 宿主视图的高度
     */
    int getHeight();
    
    /**
     * 获取宿主宽度
     * 
     * @return 宿主视图的宽度
     */
    int getWidth();
    
    /**
     * 设置取景器视图
     */
    void setupViewFinder();
}
