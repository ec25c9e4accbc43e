/*
 * Stand-in for the face/OCR collection SDK (one-sdk, not served by any registry): the collection
 * session as its guide controller holds it, under the SDK's letters. It is the Detector the pages
 * call by readable names: D is its tracking point (getBuryPoint), v its dialogs (getDialog), q the
 * card being collected (getCard), J ends the session.
 */
package com.didi.safety.onesdk.business;

public interface e_2 extends Detector {

    default BuryPoint D() {
        return getBuryPoint();
    }

    default CollectDialog v() {
        return getDialog();
    }

    default com.didi.safety.onesdk.business.model.GuideResponseResult.Card q() {
        return getCard();
    }

    void J();
}
