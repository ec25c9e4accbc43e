/*
 * Maps a box status bit field to a meter status code, testing bits in a fixed priority order.
 */
package box.protocol;

import logging.Logger2;
import meter.MeterStatusMapper;

public class BoxStatusMapper implements MeterStatusMapper {
    private static final String logTag = "MLib_" + BoxStatusMapper.class.getSimpleName();

    @Override
    public int mapStatus(int status) {
        // Lower bits win: 0x03 gives 1000, and 0x24 gives 1003 because bit 2 is tested before bit
        // 5. Bit 7 is never tested, so 0x80 gives -1000.
        if ((status & 1) == 1) {
            return 1000;
        }

        if ((status & 2) == 2) {
            return 1001;
        }
        if ((status & 0x10) == 16) {
            return 1001;
        }

        if ((status & 4) == 4) {
            return 1003;
        }
        if ((status & 8) == 8) {
            return 1003;
        }
        if ((status & 64) == 64) {
            return 1003;
        }
        if ((status & 32) == 32) {
            return 1004;
        }
        Logger2.info(logTag,String.format("Box status error: statusCode = %d", status));
        return -1000;
    }
}
