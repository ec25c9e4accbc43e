/*
 * Translates a meter's raw status into the state codes BaseMeter tracks, where 1000 is idle.
 */
package app.meter.bluetooth;

public interface MeterStatusMapper {
    int mapCode(int code);
}
