/*
 * Holds six owner profile values, five optional strings and a flag, in final fields and gives them
 * value semantics. equals and hashCode both cover all six values, so two instances with the same
 * values are interchangeable as map keys. The private constructor only stores its arguments, and
 * the package-private overload with an extra byte is the entry point the builder uses. Getters
 * return fields as stored, nulls included.
 */
package com.google.android.libraries.navigation.internal.hf;

final class AutoValue_OwnerInfo extends OwnerInfo {

  private final String displayName;

  private final String givenName;

  private final String avatarUrl;

  private final String defaultAvatarUrl;

  private final String coverImageUrl;

  private final boolean dasherAccount;

  private AutoValue_OwnerInfo(
      String displayName,
      String givenName,
      String avatarUrl,
      String defaultAvatarUrl,
      String coverImageUrl,
      boolean dasherAccount) {
    this.displayName = displayName;
    this.givenName = givenName;
    this.avatarUrl = avatarUrl;
    this.defaultAvatarUrl = defaultAvatarUrl;
    this.coverImageUrl = coverImageUrl;
    this.dasherAccount = dasherAccount;
  }


  /**
   * Any OwnerInfo can compare equal, not only this class, because the other side is read through
   * its getters. Each string pair is null-safe: two nulls match, and a null never matches a
   * non-null. For example, two instances differing only in avatarUrl, one null and one "a", are
   * unequal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OwnerInfo) {
      OwnerInfo that = (OwnerInfo) o;
      return ((this.displayName == null) ? (that.getDisplayName() == null) : this.displayName.equals(that.getDisplayName()))
           && ((this.givenName == null) ? (that.getGivenName() == null) : this.givenName.equals(that.getGivenName()))
           && ((this.avatarUrl == null) ? (that.getAvatarUrl() == null) : this.avatarUrl.equals(that.getAvatarUrl()))
           && ((this.defaultAvatarUrl == null) ? (that.getDefaultAvatarUrl() == null) : this.defaultAvatarUrl.equals(that.getDefaultAvatarUrl()))
           && ((this.coverImageUrl == null) ? (that.getCoverImageUrl() == null) : this.coverImageUrl.equals(that.getCoverImageUrl()))
           && this.dasherAccount == that.isDasherAccount();
    }
    return false;
  }

  /**
   * Mixes each field in declaration order by multiplying by 1000003 and XOR-ing in the field hash,
   * with 0 for a null string. The flag adds 1231 for true and 1237 for false, the same values
   * Boolean.hashCode uses. The order matches equals, so equal objects hash alike.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (displayName == null) ? 0 : displayName.hashCode();
    h$ *= 1000003;
    h$ ^= (givenName == null) ? 0 : givenName.hashCode();
    h$ *= 1000003;
    h$ ^= (avatarUrl == null) ? 0 : avatarUrl.hashCode();
    h$ *= 1000003;
    h$ ^= (defaultAvatarUrl == null) ? 0 : defaultAvatarUrl.hashCode();
    h$ *= 1000003;
    h$ ^= (coverImageUrl == null) ? 0 : coverImageUrl.hashCode();
    h$ *= 1000003;
    h$ ^= dasherAccount ? 1231 : 1237;
    return h$;
  }

  /**
   * The byte argument is ignored; it only gives this overload a signature distinct from the
   * private one, to which it forwards every value.
   */
  AutoValue_OwnerInfo(
      String displayName,
      String givenName,
      String avatarUrl,
      String defaultAvatarUrl,
      String coverImageUrl,
      boolean dasherAccount,
      byte unused) {
    this(displayName, givenName, avatarUrl, defaultAvatarUrl, coverImageUrl, dasherAccount);
  }

  @Override
  public String getAvatarUrl() {
    return avatarUrl;
  }

  @Override
  public String getCoverImageUrl() {
    return coverImageUrl;
  }

  @Override
  public String getDefaultAvatarUrl() {
    return defaultAvatarUrl;
  }

  @Override
  public String getDisplayName() {
    return displayName;
  }

  @Override
  public String getGivenName() {
    return givenName;
  }

  @Override
  public boolean isDasherAccount() {
    return dasherAccount;
  }

  /**
   * Nulls print as "null"; the flag is labelled isDasherAccount to match its getter.
   */
  @Override
  public String toString() {
    return "OwnerInfo{"
        + "displayName=" +
        displayName + ", "
        + "givenName=" +
        givenName + ", "
        + "avatarUrl=" +
        avatarUrl + ", "
        + "defaultAvatarUrl=" +
        defaultAvatarUrl + ", "
        + "coverImageUrl=" +
        coverImageUrl + ", "
        + "isDasherAccount=" +
        dasherAccount
        + "}";
  }

}
