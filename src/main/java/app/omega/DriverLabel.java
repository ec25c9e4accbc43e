/*
 * Mutable holder for a single label string that starts as an empty string.
 */
package app.omega;

public class DriverLabel {

    public String label = "";

}
