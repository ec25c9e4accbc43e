/*
 * Chooses a hardware profile for the running device once, during class initialization, and
 * publishes two of its flag bits as static booleans. The upper-cased model name is looked up in a
 * fixed table, and a model with no entry gets the default profile. One specific model/product pair
 * is then forced onto its own profile, whatever the table gave. Static fields initialize in
 * textual order, so the table and the two profile fields above the static block must stay declared
 * before it, or the block would read null.
 */
package com.google.android.libraries.navigation.internal.util2;

import android.os.Build;

import com.google.android.libraries.navigation.internal.collect.CategoryMap;
import com.google.android.libraries.navigation.internal.collect.CategoryMapBuilder;
import com.google.android.libraries.navigation.internal.logging.Logger2;

import java.util.Locale;

/**
 * Device profiles looked up by the upper-cased {@link Build#MODEL}.
 */
public class DeviceQuirks {
  private static final Logger2 logger = Logger2.forPath("com/google/android/libraries/navigation/internal/sg/b");

  /** True unless the device runs API level 24. */
  public static final boolean notAndroid24 = Build.VERSION.SDK_INT != 24;

  /** True if the device profile has flag 16 set. */
  public static final boolean useFlag16;

  /** True if the device profile has flag 32 set. */
  public static final boolean useFlag32;

  /**
   * Scale 10 with no flag bits set; unlisted models end up here through DEFAULT_PROFILE2, so both
   * published flags are false for them.
   */
  private static final Profile DEFAULT_PROFILE =
      new Profile(/* scale */ 10.0, /* flags */ 0);

  /**
   * Same instance as DEFAULT_PROFILE, so every model mapped here yields exactly the flags of an
   * unlisted model.
   */
  private static final Profile TABLET_PROFILE = DEFAULT_PROFILE;

  /**
   * Flag mask 16 is what makes useFlag16 true for the many models sharing this instance.
   */
  private static final Profile PHONE_PROFILE_16 =
      new Profile(/* scale */ 10.0, /* flags */ 16);

  private static final Profile PROFILE_9 =
      new Profile(/* scale */ 9.0, /* flags */ 0);

  /**
   * Holds the same values as PROFILE_9 but is a separate object; nothing here compares profiles by
   * identity, so choosing either gives the same flags.
   */
  private static final Profile PROFILE_9_ALT =
      new Profile(/* scale */ 9.0, /* flags */ 0);

  /**
   * Reachable only through the model/product override in the static block, not through the table.
   */
  private static final Profile PROFILE_15 =
      new Profile(/* scale */ 15.0, /* flags */ 0);

  /**
   * Keys are matched against Build.MODEL upper-cased with Locale.US. Only bits 16 and 32 of an
   * entry's flags are tested below, so an entry with flags 64 sets neither boolean, and one with
   * flags 32 sets only useFlag32.
   */
  private static final CategoryMap<String, Profile> PROFILE_BY_MODEL =
      new CategoryMapBuilder<String, Profile>()
          .put("ASUS TRANSFORMER PAD TF300T", TABLET_PROFILE)
          .put("GALAXY NEXUS", new Profile(10.0, 64))
          .put("NEXUS 4", new Profile(10.0, 0))
          .put("NEXUS 10", new Profile(6.0, 0))
          .put("FULL AOSP ON MANTA", new Profile(6.0, 0))
          .put("NEXUS 7", TABLET_PROFILE)
          .put("XOOM", TABLET_PROFILE)
          .put("DROID RAZR HD", new Profile(9.0, 0))
          .put("XT907", new Profile(9.0, 0))
          .put("GT-I9100", PHONE_PROFILE_16)
          .put("GT-I9100T", PHONE_PROFILE_16)
          .put("GT-I9100G", PHONE_PROFILE_16)
          .put("GT-I9100M", PHONE_PROFILE_16)
          .put("GT-I9100P", PHONE_PROFILE_16)
          .put("GT-I9210", PHONE_PROFILE_16)
          .put("GT-I9210T", PHONE_PROFILE_16)
          .put("ISW11SC", PHONE_PROFILE_16)
          .put("SC-02C", PHONE_PROFILE_16)
          .put("SC-03D", PHONE_PROFILE_16)
          .put("SCH-R760", PHONE_PROFILE_16)
          .put("SGH-I757M", PHONE_PROFILE_16)
          .put("SGH-I777", PHONE_PROFILE_16)
          .put("SGH-I927", PHONE_PROFILE_16)
          .put("SGH-T989", PHONE_PROFILE_16)
          .put("SGH-T989D", PHONE_PROFILE_16)
          .put("SHV-E110S", PHONE_PROFILE_16)
          .put("SHV-E120S", PHONE_PROFILE_16)
          .put("SHW-M250K", PHONE_PROFILE_16)
          .put("SHW-M250L", PHONE_PROFILE_16)
          .put("SHW-M250S", PHONE_PROFILE_16)
          .put("SPH-D710", PHONE_PROFILE_16)
          .put("SPH-D710BST", PHONE_PROFILE_16)
          .put("SPH-D710VMUB", PHONE_PROFILE_16)
          .put("SAMSUNG-SGH-I747", new Profile(9.0, 16))
          .put("SGH-N064", new Profile(9.0, 16))
          .put("SC-06D", new Profile(9.0, 16))
          .put("GT-I9300", new Profile(9.0, 16))
          .put("GT-I9300T", new Profile(9.0, 16))
          .put("GT-I9305N", new Profile(9.0, 16))
          .put("GT-I9305T", new Profile(9.0, 16))
          .put("SHV-E210K", new Profile(9.0, 16))
          .put("SHV-E210L", new Profile(9.0, 16))
          .put("SHV-E210S", new Profile(9.0, 16))
          .put("SGH-T999", new Profile(9.0, 16))
          .put("SCH-R530", new Profile(9.0, 16))
          .put("SCH-I535", new Profile(9.0, 16))
          .put("SPH-L710", new Profile(9.0, 16))
          .put("GT-I9308", new Profile(9.0, 16))
          .put("GT-I9500", PROFILE_9)
          .put("SHV-E300K", PROFILE_9)
          .put("SHV-E300L", PROFILE_9)
          .put("SHV-E300S", PROFILE_9)
          .put("GT-I9505", PROFILE_9)
          .put("SGH-I337", PROFILE_9_ALT)
          .put("SGH-M919", PROFILE_9)
          .put("SCH-I545", PROFILE_9_ALT)
          .put("SPH-L720", PROFILE_9)
          .put("SCH-R970", PROFILE_9)
          .put("GT-I9508", PROFILE_9)
          .put("SCH-I959", PROFILE_9)
          .put("GT-I9502", PROFILE_9)
          .put("SGH-N045", PROFILE_9)
          .put("SC-04E", PROFILE_9)
          .put("GT-N7100", TABLET_PROFILE)
          .put("GT-N7102", TABLET_PROFILE)
          .put("GT-N7105", TABLET_PROFILE)
          .put("GT-N7108", TABLET_PROFILE)
          .put("SCH-I605", TABLET_PROFILE)
          .put("SCH-R950", TABLET_PROFILE)
          .put("SGH-I317", TABLET_PROFILE)
          .put("SGH-I317M", TABLET_PROFILE)
          .put("SGH-T889", TABLET_PROFILE)
          .put("SGH-T889V", TABLET_PROFILE)
          .put("SPH-L900", TABLET_PROFILE)
          .put("SCH-N719", TABLET_PROFILE)
          .put("SGH-N025", TABLET_PROFILE)
          .put("SC-02E", TABLET_PROFILE)
          .put("SHV-E250K", TABLET_PROFILE)
          .put("SHV-E250L", TABLET_PROFILE)
          .put("SHV-E250S", TABLET_PROFILE)
          .put("SAMSUNG-SGH-I317", TABLET_PROFILE)
          .put("F-02E", TABLET_PROFILE)
          .put("F-04E", TABLET_PROFILE)
          .put("F-05D", TABLET_PROFILE)
          .put("F-05E", TABLET_PROFILE)
          .put("F-10D", TABLET_PROFILE)
          .put("T-02D", TABLET_PROFILE)
          .put("ISW11F", TABLET_PROFILE)
          .put("FAR70B", TABLET_PROFILE)
          .put("M532", TABLET_PROFILE)
          .put("M702", TABLET_PROFILE)
          .put("HTC ONE X", TABLET_PROFILE)
          .put("HTC ONE X+", TABLET_PROFILE)
          .put("A100", TABLET_PROFILE)
          .put("A200", TABLET_PROFILE)
          .put("A500", TABLET_PROFILE)
          .put("A510", TABLET_PROFILE)
          .put("ISW13F", TABLET_PROFILE)
          .put("TF101", TABLET_PROFILE)
          .put("Transformer TF101", TABLET_PROFILE)
          .put("Transformer TF101G", TABLET_PROFILE)
          .put("ASUS Tranfsformer Pad TF300T", TABLET_PROFILE)
          .put("ASUS Tranfsformer Pad TF300TG", TABLET_PROFILE)
          .put("ZTE U930", TABLET_PROFILE)
          .put("Sony Tablet S", TABLET_PROFILE)
          .put("Iconia A500", TABLET_PROFILE)
          .put("Transformer Prime TF201", TABLET_PROFILE)
          .put("IS12S", new Profile(10.0, 32))
          .build();

  private static final Profile DEFAULT_PROFILE2 = DEFAULT_PROFILE;
  /**
   * Locale.US keeps the upper-casing independent of the device's default locale, whose case rules
   * (such as Turkish dotted and dotless i) could otherwise change the key and miss the table.
   */
  private static final Profile PROFILE = PROFILE_BY_MODEL.get(Build.MODEL.toUpperCase(Locale.US));

  static {
    // Upper-cased the same way as the model, so the override comparison below ignores case.
    String product = Build.PRODUCT.toUpperCase(Locale.US);
    String model = Build.MODEL.toUpperCase(Locale.US);

    // A null lookup result means the model has no entry, and falls back to the default profile.
    Profile profile = (PROFILE != null ? PROFILE : DEFAULT_PROFILE2);

    // A "NEXUS 4" model on a "HAMMERHEAD" product gets its own profile.
    if (model.equals("NEXUS 4") && product.equals("HAMMERHEAD")) {
      // Replaces whatever the table gave for that model: its table entry has scale 10 and this one
      // scale 15. Both have flags 0, so the published booleans stay false either way.
      profile = PROFILE_15;
    }

    // Bit tests on the mask: flags 16 gives 16 & 16 = 16, so this is true, and 16 & 32 = 0, so
    // useFlag32 is false.
    useFlag16 = (profile.flags & 16) != 0;
    useFlag32 = (profile.flags & 32) != 0;
  }

  /**
   * Immutable pair of a scale and a flag mask; one instance may back many table entries, as the
   * shared constants above do.
   */
  private static final class Profile {
    public final double scale;
    public final int flags;

    Profile(double scale, int flags) {
      this.scale = scale;
      this.flags = flags;
    }
  }
}
