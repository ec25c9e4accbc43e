package gasstation;

/**
 * 首页mapview加载完成表现层事件传递
 */
public final class GasStationMapReadyEvent { }
