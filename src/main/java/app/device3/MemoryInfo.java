/*
 * Carries memory figures for the getMemoryInfo channel. Setters fill the fields, and toMap
 * flattens them into the map sent as the reply result.
 */
package app.device3;

import app.util8.BaseModel;

import java.util.HashMap;
import java.util.Map;

public class MemoryInfo extends BaseModel{
    private String availMem;
    /**
     * This field is primitive, so toMap always emits a Boolean for it, false if never set, while
     * unset String fields come through as null.
     */
    private boolean lowMemory;
    private String threshold;
    private String totalMem;
    private String maxVmMem;
    private String totalVmMemory;
    private String freeVmMemory;
    private String currentVmMemory;
    private String masMemory;

    public MemoryInfo() {
    }

    public void setAvailMem(String availMem) {
        this.availMem = availMem;
    }
    public void setCurrentVmMemory(String currentVmMemory) {
        this.currentVmMemory = currentVmMemory;
    }
    public void setFreeVmMemory(String freeVmMemory) {
        this.freeVmMemory = freeVmMemory;
    }

    public void setLowMemory(boolean lowMemory) {
        this.lowMemory = lowMemory;
    }
    public void setMasMemory(String masMemory) {
        this.masMemory = masMemory;
    }
    public void setMaxVmMem(String maxVmMem) {
        this.maxVmMem = maxVmMem;
    }

    public void setThreshold(String threshold) {
        this.threshold = threshold;
    }
    public void setTotalMem(String totalMem) {
        this.totalMem = totalMem;
    }

    public void setTotalVmMemory(String totalVmMemory) {
        this.totalVmMemory = totalVmMemory;
    }

    /**
     * Some map keys differ from the field names: lowMemory goes out as "isLowMem", and the three
     * Vm fields use "VM". Renaming a key changes what the receiving side reads.
     */
    public Map<String, Object> toMap(){
        Map<String,Object> r=new HashMap<>();
        r.put("availMem",availMem);
        r.put("isLowMem",lowMemory);
        r.put("threshold",threshold);
        r.put("totalMem",totalMem);
        r.put("maxVmMem",maxVmMem);
        r.put("totalVMMemory",totalVmMemory);
        r.put("freeVMMemory",freeVmMemory);
        r.put("currentVMMemory",currentVmMemory);
        r.put("masMemory",masMemory);
        return r;
    }
}
