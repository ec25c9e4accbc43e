package privacykit;

/**
 * One disclosure request: the permissions the caller will ask for once the user agrees.
 */
public class GenericNaviController {

    private final String[] permissions;

    public GenericNaviController(String[] permissions) {
        this.permissions = permissions == null ? new String[0] : permissions;
    }

    public String[] getPermissions() {
        return permissions;
    }
}
