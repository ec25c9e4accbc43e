/*
 * Receives requests to show a hint as floating text or a picture, or to hide it.
 */
package airport.hint;

public interface HintListener {

  public void hideView();

  public void showFloatText(String pickPointPOIID, String pickPointPOIName, int nearbyHintRadius, int eda);

  public void showPicture(String pickPointPOIID, String picUrl, int keyCrossRadius);
}
