/*
 * Image source identified by a string key.
 */
package app.image3;

public interface ImageSource {
    String getKey();
}
