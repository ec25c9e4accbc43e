package privacyconfig;

/**
 * The texts and icon that one disclosure dialog shows for one permission type.
 */
public class DisclosureTextConfig {

    private final String typeId;

    private final String customDialogTitle;

    private final String dialogDesc;

    private final String dialogPermName;

    private final int dialogPermIcon;

    public DisclosureTextConfig(String typeId, String customDialogTitle, String dialogDesc,
                                String dialogPermName, int dialogPermIcon) {
        this.typeId = typeId;
        this.customDialogTitle = customDialogTitle;
        this.dialogDesc = dialogDesc;
        this.dialogPermName = dialogPermName;
        this.dialogPermIcon = dialogPermIcon;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getCustomDialogTitle() {
        return customDialogTitle;
    }

    public String getDialogDesc() {
        return dialogDesc;
    }

    public String getDialogPermName() {
        return dialogPermName;
    }

    public int getDialogPermIcon() {
        return dialogPermIcon;
    }
}
