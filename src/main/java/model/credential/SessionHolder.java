/*
 * Stores an owner name, a label and a handler given at construction; the class exposes no
 * accessors.
 */
package model.credential;

import com.solretix.util.setAccessibilityHeading;

public class SessionHolder {

    private setAccessibilityHeading handler;

    private String owner;
    private String label;

    public SessionHolder(String name, String tag, setAccessibilityHeading handler) {
        this.owner = name;
        this.label = tag;
        this.handler = handler;
    }

}
