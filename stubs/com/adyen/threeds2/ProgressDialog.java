// Stand-in for the 3-D Secure SDK's public ProgressDialog interface (outside code that the bundled
// com/adyen/threeds2 source lacks): only the members that the bundled source calls or implements.
package com.adyen.threeds2;

/** A progress indicator shown while the 3-D Secure SDK talks to the card issuer. */
public interface ProgressDialog {
    void show();

    void hide();
}
