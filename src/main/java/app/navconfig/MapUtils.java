/*
 * Derives a map zoom level from the meters one view grid cell covers at a latitude.
 */
package app.navconfig;

public class MapUtils {
    /**
     * @param latitude  维度
     * @param gridWidth 当前view格子所代表的实际物理宽度，单位米
     * @return 返回计算出来的地图比例尺级别
     */
    public static double zoomLevel(double latitude, double gridWidth) {
        // At latitude 0, a gridWidth of about 152.87 gives a ratio near 1024, so the level is
        // about 10.
        double resolution = (156543.03392 * Math.cos(latitude * 3.1415927410125732 / 180.0) / gridWidth);
        return log2(resolution);
    }

    public static double log2(double value) {
        return Math.log10(value) / Math.log10(2);
    }
}
