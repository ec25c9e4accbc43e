package camera;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class CropLuminanceSourceTest {

    @Test
    public void cropReturnsTheInnerRectangle() {
        byte[] data = new byte[16];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) i;
        }
        CropLuminanceSource source = new CropLuminanceSource(data, 4, 4, 0, 0, 4, 4);
        assertArrayEquals(new byte[]{5, 6, 9, 10}, source.crop(1, 1, 2, 2).getMatrix());
    }
}
