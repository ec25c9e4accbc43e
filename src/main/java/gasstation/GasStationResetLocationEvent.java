package gasstation;

/**
 * 重置地图回到当前中心点的event
 */
public final class GasStationResetLocationEvent { }
