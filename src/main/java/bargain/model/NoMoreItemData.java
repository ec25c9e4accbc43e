/*
 * Holds one flag, set from the isLoadAll constructor argument.
 */
package bargain.model;

public class NoMoreItemData {

    public boolean flag;

    public NoMoreItemData(boolean isLoadAll) {
        flag = isLoadAll;
    }

}
