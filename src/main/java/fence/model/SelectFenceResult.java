package fence.model;

import com.didiglobal.driver.component.teltevex.model.SelectFenceInfo;

import java.util.List;

/**
 * Fence list paired with the chosen index into that list.
 */
public class SelectFenceResult {
    public List<SelectFenceInfo> fences;
    public int selectedIndex;

    public SelectFenceResult(List<SelectFenceInfo> fences, int selectedIndex) {
        this.fences = fences;
        this.selectedIndex = selectedIndex;
    }
}
