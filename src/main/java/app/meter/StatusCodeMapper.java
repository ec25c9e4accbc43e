/*
 * Maps raw meter state codes to app status codes: 0 becomes 1000; 1, 7 and 10 become 1001; 2 and 4
 * become 1003; 3 and 11 become 1004; 8 becomes 1005.
 */
package app.meter;

import f50.Logger2;
import z40.MeterStatusMapper;

public class StatusCodeMapper implements MeterStatusMapper {

    private static final String TAG = "MLib_" + StatusCodeMapper.class.getSimpleName();

    @Override
    public int mapStatus(int statusCode) {
        // Any other code, such as 5, 6 or 9, is logged and returns -1000. No code maps to 1002.
        int status = -1000;
        switch (statusCode) {
            case 0:
                status = 1000;
                break;
            case 1:
            case 7:
            case 10:
                status = 1001;
                break;
            case 2:
            case 4:
                status = 1003;
                break;
            case 3:
            case 11:
                status = 1004;
                break;
            case 8: // 貸切料金、時間計測
                status = 1005;
                break;
            default:
                Logger2.e(TAG, String.format("LT27Meter status error: statusCode = %d", statusCode));
                break;
        }
        return status;
    }
}
