/*
 * Mutable state of one hint: type, spoken message, picture, and playback status, which starts
 * unplayed. Crossing hints also carry a route span from start index and offset to end index and
 * offset.
 */
package airport.hint;

import com.didichuxing.map.maprouter.sdk.airport.AirportHintStatus;
import com.didichuxing.map.maprouter.sdk.airport.AirportHintType;

/**
 * 接客点/接驾点进度环节的提示信息
 */
public class AirportHint {
  public AirportHintType type;
  //起始位置
  public int startIndex;
  public float startOffset;
  //结束位置
  public int endIndex;
  public float endOffset;
  public String picUrl = "";
  public String hintMessage = "";
  public AirportHintStatus status = AirportHintStatus.NOT_PLAY;

}
