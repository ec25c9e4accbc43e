// Stand-in for the 3-D Secure SDK's public Warning interface (outside code that the bundled
// com/adyen/threeds2 source lacks): the members that the bundled source implements.
package com.adyen.threeds2;

/** A security warning that the SDK raises about the device (id, message and severity). */
public interface Warning {
    String getID();

    String getMessage();

    Severity getSeverity();

    /** How serious a warning is. */
    enum Severity {
    }
}
