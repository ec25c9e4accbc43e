/*
 * Two lookups from a status code to a packed ARGB int. statusColor uses one fixed palette, while
 * themedStatusColor picks between two palettes through satelliteStyle.
 */
package app.navconfig;

// Maps GPS signal status codes to ARGB colors
public class StatusColors {
    public static int statusColor(int status) {
        // Codes 3 and 4 share a color, and any unlisted code falls to the default.
        switch (status) {
            case 2:
                return 0xFFFEAE00;
            case 3:
            case 4:
                return 0xFFF63E40;
            case -1:
                return 0xFF91A0B4;
            default:
                return 0xFF33BBFF;
        }
    }

    public static int themedStatusColor(int status, boolean satelliteStyle) {
        switch (status) {
            case 2:
                return satelliteStyle ? 0xFF996000 : 0xFFFFC666;
            case 3:
            case 4:
                return satelliteStyle ? 0xFF932425 : 0xFFF98B8C;
            // Status -1 gets the same color in both styles and in statusColor.
            case -1:
                return 0xFF91A0B4;
            case 0:
            case 1:
            default:
                return satelliteStyle ? 0xFF1D7199 : 0xFF82D5FE;
        }
    }
}
