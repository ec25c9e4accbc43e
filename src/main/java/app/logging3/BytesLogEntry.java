/*
 * Log entry that carries only raw bytes. getBytes returns the stored array reference, while
 * getMessage and getTag always throw UnsupportedOperationException.
 */
package app.logging3;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class BytesLogEntry extends LogEntry {

    public BytesLogEntry(byte[] data) {
        this.data = data;
    }

    @Override
    public String getMessage() {
        throw new UnsupportedOperationException();
    }

    @Override
    public byte[] getBytes() {
        return data;
    }

    @Override
    public String getTag() {
        throw new UnsupportedOperationException();
    }

    private byte[] data;
}
