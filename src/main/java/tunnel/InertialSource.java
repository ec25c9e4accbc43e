package tunnel;

import app.inertial.DatumPoint;

/**
 * 惯导数据源接口。
 * <p>
 * 定义惯导组件与外部数据源之间的交互契约，包括位置获取、状态同步、隧道判断与长度获取等能力。
 * </p>
 */
public interface InertialSource {

    /**
     * 获取当前有效的路线绑定点，可能为 null
     */
    DatumPoint getBoundPoint();

    /**
     * 更新惯导时间
     *
     * @param gpsTimestamp GPS时间戳
     */
    void updateInertialTime(long gpsTimestamp);

    /**
     * 处理传感器位置更新
     *
     * @param location 当前位置
     */
    void onSensorLocation(DatumPoint location);

    /**
     * 获取隧道长度信息
     *
     * @return 隧道长度，无数据返回-1
     */
    float getTunnelLength();

    /**
     * 判断是否满足惯导使用条件
     *
     * @return 是否可进行惯导导航
     */
    boolean canInertialNavigate();
}
