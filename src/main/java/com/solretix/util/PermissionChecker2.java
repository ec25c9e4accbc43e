/*
 * Reads five Android runtime permissions once, at construction, through
 * ContextCompat.checkSelfPermission, stores each as a boolean field and hands the fields out
 * through getters. checkPermissions runs the checks in a fixed order: phone state, Bluetooth,
 * coarse location, fine location, Wi-Fi state. Every method also rewrites the static counters
 * cursor and seed, which all instances share, mostly by adding a constant through identities such
 * as (a ^ b) + ((a & b) << 1) == a + b. Several methods then test the parity of the new value and
 * raise an ArithmeticException or NullPointerException. Whether a call returns therefore depends
 * on every earlier call.
 */
package com.solretix.util;

import android.content.Context;
import android.os.Build;

import androidx.core.content.ContextCompat;

public final class PermissionChecker2 {
    // Counters stirred on every call; certain parities deliberately end in an exception.
    private static int cursor = 0;
    private static int seed = 1;
    /**
     * Each flag holds the result of one checkSelfPermission call and is written only by its setter
     * during construction.
     */
    private boolean bluetoothGranted;
    private boolean coarseLocationGranted;
    private boolean fineLocationGranted;
    private boolean phoneStateGranted = false;
    private boolean wifiStateGranted = false;

    /**
     * The permission state is a snapshot read once here, so a permission granted or revoked later
     * is not reflected. Any exception from checkPermissions or a setter escapes the constructor.
     */
    public PermissionChecker2(Context context) {
        super();
        this.bluetoothGranted = false;
        this.coarseLocationGranted = false;
        this.fineLocationGranted = false;
        this.checkPermissions(context);
    }

    private void checkPermissions(Context context) {
        // Example with the initial seed of 1: 54 + 2 = 56, so cursor becomes 56.
        int start = seed;
        int initial = (start ^ 0x37) + ((start & 0x37) << 1);
        cursor = initial % 128;
        int initialParity = initial % 2;
        boolean granted;
        // checkSelfPermission returns 0 (PERMISSION_GRANTED) for a granted permission. The 26/70
        // codes only turn that into the branch choice, and the checks below use the same pattern.
        if ((ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE") == 0 ? 26 : 70) != 70) {
            int value = seed;
            int both = value & 0x5f;
            int either = ~both & (value | 0x5f);
            int doubled = both << 1;
            // Equals seed + 95, since either is value ^ 0x5f and doubled is the carry. The
            // following step computes seed + 13, so with seed 1 cursor ends at 14.
            int next = ((either | doubled) << 1) - (doubled ^ either);
            cursor = next % 128;
            int nextParity = next % 2;
            int low = value & 0xd;
            int high = value ^ 0xd | low;
            int after = (low ^ high) + ((high & low) << 1);
            cursor = after % 128;
            int afterParity = after % 2;
            granted = true;
        } else {
            int value = seed;
            // sum is seed + 66, and adding sum | -1, which is -1, gives seed + 65.
            int sum = ((value | 0x42) << 1) - (value ^ 0x42);
            int next = (sum & ~0) + (sum | 0xffffffff);
            cursor = next % 128;
            int nextParity = next % 2;
            granted = false;
        }
        // With cursor at 14 the setter computes 14 + 125 = 139, which is odd, so it returns; an
        // even result there throws.
        this.setPhoneStateGranted(granted);
        // From API 31 Bluetooth access is checked through BLUETOOTH_CONNECT, and below that
        // through BLUETOOTH.
        int legacyBluetooth = Build.VERSION.SDK_INT >= 31 ? 0 : 1;
        int coarseDeniedCode = 61;
        int wifiOddCode = 93;
        int left;
        int right;
        if (legacyBluetooth != 0) {
            boolean bluetooth;
            if ((ContextCompat.checkSelfPermission(context, "android.permission.BLUETOOTH") == 0 ? 1 : 0) != 0) {
                int value = cursor;
                // doubled plus negated equals cursor + 69. That result wraps into seed, and cursor
                // then becomes it plus 61.
                int doubled = (value ^ 0x45 | value & 0x45) << 1;
                int negated = -(~value & 0x45 | value & ~0x45);
                int sum = (doubled & negated) + (negated | doubled);
                int wrapped = sum % 128;
                seed = wrapped;
                int sumParity = sum % 2;
                int next = (wrapped ^ 0x3d) + ((wrapped & 0x3d) << 1);
                cursor = next % 128;
                int nextParity = next % 2;
                bluetooth = true;
            } else {
                int value = cursor;
                int next = ((value | 0x17) << 1) - (value ^ 0x17);
                seed = next % 128;
                int nextParity = next % 2;
                bluetooth = false;
            }
            this.setBluetoothGranted(bluetooth);
            int value = cursor;
            // left + right, summed after the branches, equals cursor + 51, because (v & c) + (v |
            // c) == v + c.
            left = value & 0x33;
            right = value ^ 0x33 | left;
        } else {
            int value = seed;
            int both = value & 0x3f;
            int either = -(-(value | 0x3f));
            // both + either equals seed + 63.
            int sum = (both ^ either) + ((either & both) << 1);
            cursor = sum % 128;
            int sumParity = sum % 2;
            boolean bluetooth;
            if ((ContextCompat.checkSelfPermission(context, "android.permission.BLUETOOTH_CONNECT") == 0 ? 55 : 93)
                    != 93) {
                int current = cursor;
                int step = (current & 0x31) + (current | 0x31);
                seed = step % 128;
                bluetooth = (step % 2 == 0 ? 1 : 0) != 1;
                int low = current & 0x1f;
                int high = -(-(current ^ 0x1f | low));
                int next = ((low | high) << 1) - (high ^ low);
                seed = next % 128;
                int nextParity = next % 2;
            } else {
                int current = cursor;
                int low = current & 0x67;
                int high = current ^ 0x67 | low;
                int next = (low ^ high) + ((high & low) << 1);
                seed = next % 128;
                int nextParity = next % 2;
                bluetooth = false;
            }
            this.setBluetoothGranted(bluetooth);
            int shifted = cursor + 22;
            // right is always -1 here, so the later sum is cursor + 21.
            left = shifted & ~0;
            right = shifted | 0xffffffff;
        }
        int total = left + right;
        seed = total % 128;
        int totalParity = total % 2;
        boolean coarse;
        if ((ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0 ? 46 : coarseDeniedCode)
                != 46) {
            int value = seed;
            int both = value & 0x13;
            // -(-x) is x and both - ~x - 1 equals both + x, giving seed + 19.
            int next = both - ~-(-(value ^ 0x13 | both)) - 1;
            cursor = next % 128;
            int nextParity = next % 2;
            coarse = false;
        } else {
            int value = cursor;
            int both = value & 0x6f;
            // Puts cursor + 111 into seed, then that value plus 55 into cursor.
            int doubled = (value ^ 0x6f | both) << 1;
            int negated = -((value | 0x6f) & ~both);
            int sum = (doubled & negated) + (negated | doubled);
            int wrapped = sum % 128;
            seed = wrapped;
            int sumParity = sum % 2;
            int doubledAgain = (wrapped ^ 0x37 | wrapped & 0x37) << 1;
            int negatedAgain = -(~wrapped & 0x37 | wrapped & ~0x37);
            int next = (doubledAgain & negatedAgain) + (negatedAgain | doubledAgain);
            cursor = next % 128;
            int nextParity = next % 2;
            coarse = true;
        }
        this.setCoarseLocationGranted(coarse);
        boolean fine;
        // In the granted branch seed ends at cursor + 77, overwriting the cursor + 73 stored
        // first. The denied branch stores seed + 79 in cursor.
        if ((ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0 ? 0 : 1) != 1) {
            int value = cursor;
            int sum = ((value ^ 0x49 | value & 0x49) << 1) - ~-(0x49 & ~value | value & ~0x49) - 1;
            seed = sum % 128;
            int sumParity = sum % 2;
            int differing = value ^ 0x4d;
            int carried = (value & 0x4d) << 1;
            int next = (differing & carried) + (carried | differing);
            seed = next % 128;
            int nextParity = next % 2;
            fine = true;
        } else {
            int value = seed;
            int sum = (value ^ 0x50) + ((value & 0x50) << 1);
            int next = ~sum + ((sum & ~0) << 1);
            cursor = next % 128;
            int nextParity = next % 2;
            fine = false;
        }
        this.setFineLocationGranted(fine);
        boolean wifi;
        if ((ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_WIFI_STATE") == 0 ? 39 : 79) != 39) {
            // ~s + 2s equals s - 1, so seed becomes cursor + 69.
            int shiftedCursor = cursor + 70;
            int next = ~shiftedCursor + ((shiftedCursor & ~0) << 1);
            seed = next % 128;
            int nextParity = next % 2;
            wifi = false;
        } else {
            int value = cursor;
            int doubled = (value ^ 0x59 | value & 0x59) << 1;
            int negated = -(0x59 & ~value | value & ~0x59);
            int sum = (doubled & negated) + (negated | doubled);
            seed = sum % 128;
            wifi = (sum % 2 == 0 ? 16 : wifiOddCode) != 16;
            int low = value & 1;
            int high = -(-(value ^ 1 | low));
            int next = (low ^ high) + ((high & low) << 1);
            seed = next % 128;
            int nextParity = next % 2;
        }
        this.setWifiStateGranted(wifi);
        // last is cursor + 21. When it is even, the division by zero raises an
        // ArithmeticException, which the catch passes on unchanged, so construction fails.
        // Example: cursor 10 gives 31, which is odd, and the constructor returns normally.
        int value = cursor;
        int low = value & 0x15;
        int high = -(-(value | 0x15));
        int last = ((low | high) << 1) - (high ^ low);
        seed = last % 128;
        if ((last % 2 == 0 ? 98 : 20) != 20) {
            try {
                int trap = 51 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Puts cursor + 81 into seed, then that value plus 19 into cursor. The flag is returned when
     * that final value is even; otherwise throw null raises a NullPointerException. Example:
     * cursor 10 gives 91, then 110, and the flag is returned.
     */
    public final boolean isBluetoothGranted() {
        int value = cursor;
        int both = value & 0x51;
        int sum = ((value | 0x51) & ~both) - ~-(-(both << 1)) - 1;
        int wrapped = sum % 128;
        seed = wrapped;
        int sumParity = sum % 2;
        boolean granted = this.bluetoothGranted;
        int low = wrapped & 0x13;
        int next = ((wrapped | 0x13) & ~low) + (low << 1);
        cursor = next % 128;
        if ((next % 2 != 0 ? 97 : 68) != 97) {
            return granted;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Puts cursor + 13 into seed and that value plus 63 into cursor. An even result returns the
     * flag, and an odd one ends in a NullPointerException.
     */
    public final boolean isCoarseLocationGranted() {
        int value = cursor;
        int low = value & 0xd;
        int high = value ^ 0xd | low;
        int sum = (low ^ high) + ((high & low) << 1);
        int wrapped = sum % 128;
        seed = wrapped;
        int sumParity = sum % 2;
        boolean granted = this.coarseLocationGranted;
        int doubled = ((wrapped | 0x40) << 1) - (wrapped ^ 0x40);
        int next = ~doubled + ((doubled & ~0) << 1);
        cursor = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 1) {
            return granted;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Starts from seed rather than cursor. cursor is set to seed + 79 and then overwritten with
     * seed + 97. An even result returns the flag, and an odd one divides by zero.
     */
    public final boolean isFineLocationGranted() {
        int value = seed;
        int sum = value + 80 + 0 - 1;
        cursor = sum % 128;
        int sumParity = sum % 2;
        boolean granted = this.fineLocationGranted;
        int both = value & 0x61;
        int doubled = (value ^ 0x61 | both) << 1;
        int negated = -((value | 0x61) & ~both);
        int next = (doubled & negated) + (negated | doubled);
        cursor = next % 128;
        if ((next % 2 != 0 ? 44 : 82) != 44) {
            return granted;
        }
        try {
            int trap = 49 / 0;
            return granted;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * sum is seed + 47. An even sum returns the flag, and an odd one throws an ArithmeticException
     * before the return is reached.
     */
    public final boolean isPhoneStateGranted() {
        int value = seed;
        int sum = (value & 0x30) + (value | 0x30) - 1;
        cursor = sum % 128;
        boolean granted;
        if ((sum % 2 != 0 ? 0 : 1) != 1) {
            granted = this.phoneStateGranted;
            try {
                int trap = 31 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            granted = this.phoneStateGranted;
        }
        return granted;
    }

    /**
     * sum is cursor + 117. An odd sum returns the flag and leaves seed at cursor + 27; an even one
     * ends in a NullPointerException.
     */
    public final boolean isWifiStateGranted() {
        int value = cursor;
        int sum = (value & 0x75) + (value | 0x75);
        seed = sum % 128;
        if ((sum % 2 == 0 ? 1 : 0) != 1) {
            boolean granted = this.wifiStateGranted;
            int next = (value ^ 0x1b) + ((value & 0x1b) << 1);
            seed = next % 128;
            int nextParity = next % 2;
            return granted;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Never throws: seed briefly holds cursor + 111, then cursor + 75.
     */
    private void setBluetoothGranted(boolean granted) {
        int value = cursor;
        int sum = (value ^ 0x70) + ((value & 0x70) << 1);
        int next = ((sum | 0xffffffff) << 1) - ~sum;
        seed = next % 128;
        int nextParity = next % 2;
        this.bluetoothGranted = granted;
        int last = value + 75;
        seed = last % 128;
        int lastParity = last % 2;
    }

    /**
     * The field is assigned before the parity test, so it keeps the new value even when the
     * exception follows. next is cursor + 125, and only an even next leads to the
     * ArithmeticException.
     */
    private void setCoarseLocationGranted(boolean granted) {
        int value = cursor;
        int sum = (value ^ 2) + ((value & 2) << 1) - 0 - 1;
        seed = sum % 128;
        int sumParity = sum % 2;
        this.coarseLocationGranted = granted;
        int next = ((value ^ 0x7d | value & 0x7d) << 1) - (0x7d & ~value | value & ~0x7d);
        seed = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            int trap = 48 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * sum is seed + 71 and lands in cursor. An odd sum throws an ArithmeticException after the
     * field has already been set.
     */
    private void setFineLocationGranted(boolean granted) {
        int value = seed;
        int both = value & 0x47;
        int differing = (value | 0x47) & ~both;
        int carried = -(-(both << 1));
        int sum = ((differing | carried) << 1) - (differing ^ carried);
        cursor = sum % 128;
        int odd = sum % 2 != 0 ? 1 : 0;
        this.fineLocationGranted = granted;
        if (odd == 1) {
            try {
                int trap = 45 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Puts cursor + 125 into seed. An odd value returns, and an even one throws a
     * NullPointerException after the field has been set.
     */
    private void setPhoneStateGranted(boolean granted) {
        int value = cursor;
        int doubled = (value ^ 0x7d | value & 0x7d) << 1;
        int negated = -(~value & 0x7d | value & ~0x7d);
        int sum = ((doubled | negated) << 1) - (negated ^ doubled);
        seed = sum % 128;
        int odd = sum % 2 == 0 ? 0 : 1;
        this.phoneStateGranted = granted;
        if (odd == 1) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Never throws: seed becomes cursor + 55, wrapped, and cursor becomes that value plus 65.
     */
    private void setWifiStateGranted(boolean granted) {
        int value = cursor;
        int both = value & 0x37;
        int either = -(-(value ^ 0x37 | both));
        int sum = (both ^ either) + ((either & both) << 1);
        int wrapped = sum % 128;
        seed = wrapped;
        int sumParity = sum % 2;
        this.wifiStateGranted = granted;
        int differing = wrapped & ~0x41 | ~wrapped & 0x41;
        int carried = -(-((wrapped & 0x41) << 1));
        int next = (differing & carried) + (differing | carried);
        cursor = next % 128;
        int nextParity = next % 2;
    }
}
