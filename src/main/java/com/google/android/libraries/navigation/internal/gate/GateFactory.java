package com.google.android.libraries.navigation.internal.gate;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.callbacks.CallbackType;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.gating.GateParams;
import com.google.android.libraries.navigation.internal.support.CallbackSupport;

/*
 * Resolves the gate of a callback type.
 *
 * Some callback types have a fixed gate. All others use the first rule registered for the type
 * whose scopes match the request, and are disabled when no rule matches.
 */
public final class GateFactory implements GateProvider {
  public static final GateFactory INSTANCE = new GateFactory();

  // Indexed by callback number; null for unsupported callback types.
  private final RuleBucket[] buckets;

  private GateFactory() {
    // Size the array to hold the highest callback number.
    int maxId = 0;
    for (CallbackType callbackType : CallbackType.values()) {
      maxId = Math.max(maxId, callbackType.index);
    }

    // Plus one because the highest index must be a valid slot, e.g. max index 26 needs length 27.
    buckets = new RuleBucket[maxId + 1];

    // Initialize each supported bucket with an empty collection of rules.
    for (CallbackType callbackType : CallbackType.values()) {
      if (CallbackSupport.isSupported(callbackType)) {
        buckets[callbackType.index] = new RuleBucket();
        // An empty list makes a supported type resolve to disabled until rules are added.
        buckets[callbackType.index].rules = ImmutableList.of();

      }
    }
  }

  /** Finds a gate matching the provided callback type and scope. */
  private Gate findGate(CallbackType callbackType, GateParams gateParams) {

    // Unsupported callback types have no bucket.
    if (buckets[callbackType.index] == null) {
      return null;
    }

    // Iterate over the rules for this callback type until one matches the requested scopes.
    ImmutableList<Rule> rules = buckets[callbackType.index].rules;
    // Order matters: the first matching rule wins, so earlier rules shadow later ones.
    for (Rule rule : rules) {
      Optional<ImmutableList<String>> scopePaths = rule.getScopeSource().getScopes();
      if (!scopePaths.isPresent() || scopePaths.a().isEmpty()) {
        // A rule without scopes applies to any request.
        return rule.getGate();
      } else {
        Optional<ImmutableList<String>> maybeScopes = gateParams.getRequestedScopes();
        // A scoped rule never matches a request with no scopes; the next rule is tried.
        if (!maybeScopes.isPresent() || maybeScopes.a().isEmpty()) {
          continue;
        }
        ImmutableList<String> requestedScopes = maybeScopes.a();
        // Every requested scope must be in the rule's scopes; extra rule scopes are allowed.
        if (scopePaths.a().containsAll(requestedScopes)) {
          return rule.getGate();
        }
      }
    }

    return null;
  }

  @Override
  public Gate resolve(CallbackType type, GateParams params) {
    // Fixed gates are keyed by the declaration position of the callback type.
    switch (type.ordinal()) {
      case 0:
        return DisabledGate.INSTANCE;

      case 2:
        return EnabledGate.INSTANCE;

      case 3:
        // The account check runs only when the parameters ask for it, avoiding the account lookup
        // otherwise.
        if (params.shouldCheckAccount() && hasGoogleAccount(params.getContext())) {
          return EnabledGate.INSTANCE;
        } else {
          // CheckboxGate keeps a single process-wide instance, so this reader is used only on the
          // first call.
          return CheckboxGate.create(params,
              new SettingReader(params.getContext().getApplicationContext()));
        }

      case 4:
        return DisabledGate.INSTANCE;

      case 6:
      case 7:
      case 8:
      case 9:
      case 11:
      case 12:
      case 23:
      case 24:
      case 25:
      case 26:
        return EnabledGate.INSTANCE;

      default:
        Gate gate = findGate(type, params);
        // No bucket or no matching rule falls back to disabled, so resolve never returns null.
        return gate != null ? gate : DisabledGate.INSTANCE;
    }
  }

  private static boolean hasGoogleAccount(Context context) {
    AccountManager am = AccountManager.get(context);
    try {
      Account[] accounts = am.getAccountsByType("com.google");

      for (Account account : accounts) {
        // Entries with a null name or type are skipped instead of throwing.
        if (account.name != null && account.type != null) {
          if (account.name.endsWith("@google.com")) {
            return true;
          }
        }
      }
    } catch (SecurityException se) {
      // Unreadable accounts count as no matching account.
    }
    return false;
  }
}
