/*
 * Native operations the home page channels expose to Flutter: state queries and a record, kept per
 * key, of animations already shown.
 */
package app.flutter.homepage;

public interface HomePageUniCallback {
    boolean isHomeAppear();
    boolean isHomeBrariNorEntryShow();
    void clearExpired();
    void setAnimationShown(String unikey);
    boolean didAnimationShown(String unikey);
}
