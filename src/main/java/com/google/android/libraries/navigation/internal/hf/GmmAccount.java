package com.google.android.libraries.navigation.internal.hf;

import android.accounts.Account;

import com.google.android.libraries.navigation.internal.aak.Checks;
import com.google.android.libraries.navigation.internal.jm.StatusBarComponent;

/**
 * An extension of `android.accounts.Account`.
 *
 * <p>Besides Google accounts, this account can represent the unknown, signed-out and incognito
 * states. The state is derived from the type and the name of the account.
 */
public final class GmmAccount extends Account {
  private static ZwiebackGetter<String> zwiebackGetter;
  private static ZwiebackSetter<String> zwiebackSetter;

  /**
   * Shared sentinel for the unknown state; from() returns this same instance for any account with
   * the same name.
   */
  public static final GmmAccount unknownAccount =
      new GmmAccount(AccountType.UNKNOWN.prefix, "com.google.android.apps.maps");

  public static final GmmAccount signedOutAccount =
      new GmmAccount(AccountType.SIGNED_OUT.prefix, "com.google.android.apps.maps");

  static {
    // Builds and discards an OwnerInfo when the class loads; setDasherAccount is needed, or
    // build() throws.
    new AutoValue_OwnerInfo_Builder().setDasherAccount(false).build();
  }

  /** Returns the state of the given account, or SIGNED_OUT for a null account. */
  @Deprecated
  public static AccountType stateOf(GmmAccount account) {
    if (account != null) {
      return account.getState();
    } else {
      return AccountType.SIGNED_OUT;
    }
  }

  /** Create an AccountType knowing the name of this account */
  private static AccountType typeFromName(String name) {
    // Checks run in order signed-out, incognito, unknown; any other name counts as GOOGLE.
    AccountType accountType = AccountType.SIGNED_OUT;
    if (accountType.prefix.equals(name)) {
      return accountType;
    }
    accountType = AccountType.INCOGNITO;
    // Incognito matches by prefix or by the literal name, whereas signed-out and unknown must
    // match exactly.
    if (name.startsWith(accountType.prefix) || name.equals("incognitoAccount")) {
      return accountType;
    }
    accountType = AccountType.UNKNOWN;
    if (accountType.prefix.equals(name)) {
      return accountType;
    } else {
      return AccountType.GOOGLE;
    }
  }

  private GmmAccount(String name, String type) {
    // Both arguments are checked before the Account constructor runs, so an invalid name or type
    // never creates an instance.
    super(validateName(name), validateType(type));
  }

  private static String validateType(String type) {
    // Logs the bad type before the check throws, so the value shows up in the error log.
    if (!"com.google".equals(type) && !"com.google.android.apps.maps".equals(type)) {
      StatusBarComponent.logError("GmmAccount requires a known type. Got \"%s\".", type);
    }
    Checks.checkArgument(
        "com.google".equals(type) || "com.google.android.apps.maps".equals(type),
        "GmmAccount requires a known type");
    return type;
  }

  private static String validateName(String name) {
    Checks.checkNotNull(name, "GmmAccount requires non-empty name");
    Checks.checkArgument(!name.isEmpty(), "GmmAccount requires non-empty name");
    return name;
  }

  /** Returns the type of this account. */
  private AccountType getState() {
    // The type is checked first: any account of type com.google is GOOGLE, whatever its name.
    if (AccountUtils.isGoogleAccount(this)) {
      return AccountType.GOOGLE;
    }
    AccountType accountType = typeFromName(name);
    // Non-Google types must carry a sentinel name; a plain name under the maps type fails this
    // check.
    Checks.checkState(accountType != AccountType.GOOGLE);
    return accountType;
  }

  /** Returns the account name for Google accounts, otherwise null. */
  public String getAccountId() {
    if (isGoogle()) {
      return name;
    } else {
      return null;
    }
  }

  /**
   * Checks whether the given name starts with a space.
   *
   * @param name name used to check for a space.
   * @return true if the given name is not null and if it starts with a space, false otherwise
   */
  @Deprecated
  public static boolean hasLeadingSpace(String name) {
    return name != null && name.startsWith(" ");
  }

  /** Converts an AndroidAccount into a GmmAccount. */
  public static GmmAccount from(Account account) {
    if (account == null) {
      return GmmAccount.signedOutAccount;
    }

    if (account instanceof GmmAccount) {
      return (GmmAccount) account;
    }

    // Compares names only, so a foreign Account that has a sentinel name maps to the shared
    // instance whatever its type.
    if (GmmAccount.signedOutAccount.name.equals(account.name)) {
      return signedOutAccount;
    }

    if (GmmAccount.unknownAccount.name.equals(account.name)) {
      return GmmAccount.unknownAccount;
    }
    // Passes null to checkNotNull, so every Google account that reaches this point throws and no
    // new GmmAccount is built.
    Checks.checkNotNull(null, "Must set accountIdProvider when using Gaia GmmAccounts");

    return new GmmAccount(account.name, account.type);
  }

  public boolean isSignedOut() {
    return getState() == AccountType.SIGNED_OUT;
  }

  public boolean isUnknown() {
    return getState() == AccountType.UNKNOWN;
  }

  public boolean isGoogle() {
    return getState() == AccountType.GOOGLE;
  }

  public boolean isIncognito() {
    return getState() == AccountType.INCOGNITO;
  }

  /** Sets the getter to be used when performing operations on a GmmAccount. */
  public static void setZwiebackGetter(ZwiebackGetter<String> getter) {
    zwiebackGetter = getter;
  }

  /** Sets the setter to be used when performing setZwiebackCookie operations on a GmmAccount. */
  public static void setZwiebackSetter(ZwiebackSetter<String> setter) {
    zwiebackSetter = setter;
  }

  /** Returns the zwieback cookie of this signed-out account, or null if no getter is set. */
  public String getZwiebackCookie2() {
    // The cookie exists only for the signed-out state; every other state throws.
    if (!isSignedOut()) {
      throw new UnsupportedOperationException("getZwiebackCookie() requires a signed out account.");
    }
    return (zwiebackGetter != null) ? zwiebackGetter.get(this) : null;
  }

  public String getName() {
    if (isGoogle()) {
      // Google accounts always throw here; the name is returned only for the sentinel states.
      Checks.checkNotNull(null, "Must set accountIdProvider when using Gaia GmmAccounts");
      throw new NullPointerException();
    }
    return name;
  }

  /** Sets the zwieback cookie of this signed-out account. */
  public void setZwiebackCookie2(String cookie2) {
    if (!isSignedOut()) {
      throw new UnsupportedOperationException("setZwiebackCookie() requires a signed out account.");
    }
    // Throws if no setter has been installed, unlike the getter, which returns null.
    Checks.requireNonNull(zwiebackSetter).set(this, cookie2);
  }
}
