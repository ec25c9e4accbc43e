/*
 * Holds one static slot for the popup currently shown, shared by every BasePopup.
 */
package app.popup;

// 记录当前弹窗管理
public class PopupHolder {
    public static BasePopup current = null;
}
