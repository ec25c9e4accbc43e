package profileevent;

/** Asks the home page's profile entrance to open the profile page. */
public class OnAllowShowProfilePageEvent {
}
