package gasstation;

/**
 * 地图上marker标签显示经过表现层处理后的事件
 */
public final class MarkerTagEvent { }
