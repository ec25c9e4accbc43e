package composite;

/**
 * The landscape group that the profile entrance names as its parent. No group of this type is in
 * the build, so in landscape the entrance is hosted by none.
 */
public interface IMainHomeCompositeComponent {
}
