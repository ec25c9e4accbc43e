/*
 * Supplies a DetectionGroup to callers through its one getter.
 */
package app.alvinia;

import com.didi.one.netdetect.model.DetectionGroup;

public interface AlviNiaProvider {

    DetectionGroup getDetectionGroup();

}
