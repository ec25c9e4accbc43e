/*
 * Mutable segment record with a name, start time and end time. startTime has a setter but no
 * getter, so only the name and the end time can be read back.
 */
package recording2;

public class RecordSegment {

    private String name;
    private long startTime;
    private long endTime;

    public long getEndTime() {
        return endTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
