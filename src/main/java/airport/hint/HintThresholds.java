/*
 * Distances used for hints; the defaults hold unless the public fields are overwritten.
 */
package airport.hint;

public class HintThresholds {
	//关键路口提示距离路口距离，默认5
	public int keyCrossDistance = 5;
	//接驾点附近提示距离路口距离，默认5
   public int nearbyDistance = 5;
	//提示触发距离，默认50
	public int triggerDistance = 50;
}
