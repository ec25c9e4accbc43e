package com.google.android.libraries.navigation.internal.tn;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.speech.tts.Voice;

import com.didiglobal.driver.core.support.util.hook.AssitHookUtil;
import com.google.android.libraries.navigation.internal.aao.g_2;
import com.google.android.libraries.navigation.internal.route6.e_2;
import com.google.android.libraries.navigation.internal.messages6.fp_2;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * A proxy class to safely interact with the TextToSpeech interface.
 */
final class cd_2 implements com.google.android.libraries.navigation.internal.to.m_2 {

  private static final g_2 c = g_2.a("com/google/android/libraries/navigation/internal/tn/cd");

  private final Application d;

  private final com.google.android.libraries.navigation.internal.hz.c_2<fp_2> e;

  private final com.google.android.libraries.navigation.internal.uj.b_2 f;

  public final Executor a;

  private final bu_2 g;

  private TextToSpeech i;

  /** Keep track of the language. */
  private Locale k;


  /** Keep track of the current voice name to avoid re-applying the same voice. */
  private String j;

  /** Completed once the attempt to create the engine has finished. */
  public final com.google.android.libraries.navigation.internal.abn.bu_2<Void> b =
      new com.google.android.libraries.navigation.internal.abn.bu_2<>();

  /** The cached version code of the TTS engine. */
  private long h = -1L;

  cd_2(
      Application application, Executor executor,
      com.google.android.libraries.navigation.internal.hz.c_2<fp_2> configSupplier,
      com.google.android.libraries.navigation.internal.uj.b_2 eventLogger, bu_2 ttsFactory) {
    this.d = application;
    this.a = executor;
    this.e = configSupplier;
    this.f = eventLogger;
    this.g = ttsFactory;
  }

  /**
   * Adjusts the result of TextToSpeech.setLanguage() by comparing the desired locale with the one
   * the engine reports.
   *
   * <p>LANG_NOT_SUPPORTED and LANG_MISSING_DATA are returned unchanged. Any other result becomes
   * LANG_COUNTRY_AVAILABLE when language and country match, LANG_AVAILABLE when only the language
   * matches, and LANG_NOT_SUPPORTED otherwise.
   *
   * @param hasMatch The result of calling TextToSpeech.setLanguage(lang).
   */
  static int a(int hasMatch, Locale desired, Locale current) {
    final boolean hasLocale = c(desired, current);
    final boolean hasLang = b(desired, current);
    // Example: setLanguage returns LANG_AVAILABLE for en_US, and the engine reports en_GB. Only
    // the language matches, so the result is LANG_AVAILABLE. If the engine reports fr_FR, the
    // result becomes LANG_NOT_SUPPORTED.
    if (hasMatch != TextToSpeech.LANG_NOT_SUPPORTED
        && hasMatch != TextToSpeech.LANG_MISSING_DATA) {
      if (hasLocale) {
        hasMatch = TextToSpeech.LANG_COUNTRY_AVAILABLE;
      } else if (hasLang) {
        hasMatch = TextToSpeech.LANG_AVAILABLE;
      } else {
        hasMatch = TextToSpeech.LANG_NOT_SUPPORTED;
      }
    }
    return hasMatch;
  }

  private final void c(TextToSpeech.OnInitListener listener) {
    com.google.android.libraries.navigation.internal.jo.bg_2.ALERT_CONTROLLER.a(true);
    try {
      i = g.a(d, listener, "com.google.android.tts");
      // A new engine has no voice applied yet, so the cached voice name is reset.
      j = null;
    } catch (Throwable e) {
      try {
        com.google.android.libraries.navigation.internal.jm.m_2.a(e, "Exception or error creating TTS");
        // Notify listener of init failure.
        listener.onInit(TextToSpeech.ERROR);
      } finally {
        // Completing b even when creation fails lets every listener queued on it run. The finally
        // block keeps that true if logging or the listener's onInit throws.
        this.b.a((Void) null);
      }
      return;
    }
    // Mark the creation attempt as finished.
    this.b.a((Void) null);
  }

  /** Returns the version code of the Google TTS engine, or -1 if it can't be read. */
  private final long d() {
    try {
      // h starts at -1, so only a positive value counts as cached. A package lookup failure
      // returns -1 and is treated as a version below any threshold.
      if (this.h > 0) {
        return this.h;
      }

      PackageInfo packageInfo =
          AssitHookUtil.getPackageInfo(
              d.getApplicationContext().getPackageManager(),
              "com.google.android.tts",
              0);
      return packageInfo.versionCode;
    } catch (Exception e) {
      return -1;
    }
  }


  /** @return the name of the current TTS engine, if available. */
  private final String e() {
    if (i != null) {
      try {
        // Reflection is used to call getCurrentEngine. Any failure yields null, which makes c()
        // false.
        Method getCurrentEngine = TextToSpeech.class.getMethod("getCurrentEngine");
        return (String) getCurrentEngine.invoke(i);
      } catch (Exception e) {
        // If the method can't be called, there is no current engine name.
      }
    }
    return null;
  }

  @Override
  public final int b(Locale newLocale) {
    // A null locale is rejected without touching the engine.
    if (newLocale == null) {
      return TextToSpeech.LANG_NOT_SUPPORTED;
    }
    // With no engine, ERROR stays the result. It equals LANG_MISSING_DATA (-1), so a() passes it
    // through unchanged.
    int result = TextToSpeech.ERROR;
    try {
      if (i != null) {
        result = i.setLanguage(newLocale);
      }
    } catch (Exception e) {
      com.google.android.libraries.navigation.internal.jm.m_2.b("Exception in TTS.setLanguage(): %s", e);
      return TextToSpeech.ERROR;
    }

    Locale settingLocale = b();
    // The setLanguage result is checked against the locale the engine actually reports, not just
    // trusted.
    result = a(result, newLocale, settingLocale);
    // k records the reported locale, not the requested one, so later equality checks compare like
    // with like.
    k = settingLocale;
    return result;
  }

  @Override
  public final int a(Locale newLocale) {
    // A missing engine reads as not supported, not ERROR.
    if (newLocale == null || i == null) {
      return TextToSpeech.LANG_NOT_SUPPORTED;
    }

    int result = i.isLanguageAvailable(newLocale);
    return result;
  }

  @Override
  public final int a(UtteranceProgressListener listener) {
    if (i != null) {
      return i.setOnUtteranceProgressListener(listener);
    }
    return TextToSpeech.ERROR;
  }

  @Override
  public final int a() {
    if (i != null) {
      return i.stop();
    }
    return TextToSpeech.ERROR;
  }

  @Override
  public final Locale b() {
    Locale result = null;
    try {
      if (i != null) {
        result = i.getLanguage();
      }
    } catch (Exception e) {
      com.google.android.libraries.navigation.internal.jm.m_2.a(e, "Exception calling getLanguage()");
      // A non-null locale that matches nothing is returned on failure, so the check against k in
      // synthesis fails.
      return new Locale("crash");
    }

    g_2.b.a("Proxy.getLanguage(): %s", result != null ? (Object) result : "");

    return result;
  }

  @Override
  public final int a(String text, com.google.android.libraries.navigation.internal.el.n_2 locationInfo,
      String id, String outPath) {
    // Only synthesize while the engine language is the one that was last set.
    Locale locale = b();
    // k holds the locale the engine reported after the last setLanguage or init. If the engine's
    // language has since changed, or can't be read (null or the "crash" locale), synthesis is
    // refused.
    if (locale == null || !locale.equals(k)) {
      return TextToSpeech.ERROR;
    }

    f.g();
    f.b(text);

    if (locationInfo != null && e.a().r
        && d() >= 210316593L) {
      int dimensionX = locationInfo.o().c();
      int dimensionY = locationInfo.o().e();
      return a(text, dimensionX, dimensionY, id, outPath);
    }
    return a(text, id, outPath);
  }

  /**
   * @param a The locale to test.
   * @param b The locale to test.
   * @return true if a and b match in both language and country, false otherwise.
   */
  static boolean c(Locale a, Locale b) {
    return (a != null) && (b != null) && b(a, b) && a(a, b);
  }

  /**
   * @return true if the current engine is the Google engine.
   */
  public final boolean c() {
    String engine = e();
    return engine != null && engine.equals("com.google.android.tts");
  }

  /**
   * Compares the languages by their two-letter codes and by the three-letter code of the first.
   *
   * @param a The locale to test.
   * @param b The locale to test.
   * @return true if the languages match.
   */
  static boolean b(Locale a, Locale b) {
    boolean matches;
    if (a != null && b != null) {
      matches = a.getLanguage().equals(b.getLanguage());
      try {
        // The first locale's three-letter code is compared with the second's language. For
        // example, desired "en" has ISO3 "eng", so it matches an engine reporting a locale whose
        // language is "eng". Only the first locale's ISO3 code is used.
        matches |= a.getISO3Language().equals(b.getLanguage());
      } catch (MissingResourceException e) {
        // No three-letter code; keep the two-letter result.
      }
    } else {
      matches = false;
    }
    return matches;
  }

  /**
   * Compares the countries by their two-letter codes and by the three-letter code of the first.
   *
   * @param a The locale to test.
   * @param b The locale to test.
   * @return true if the countries match.
   */
  static boolean a(Locale a, Locale b) {
    boolean matches;
    if (a != null && b != null) {
      matches = a.getCountry().equals(b.getCountry());
      try {
        // Same rule for countries. Desired country "US" gives ISO3 "USA", which matches a reported
        // country of "USA".
        matches |= a.getISO3Country().equals(b.getCountry());
      } catch (MissingResourceException e) {
        // No three-letter code; keep the two-letter result.
      }
    } else {
      matches = false;
    }
    return matches;
  }

  /**
   * Synthesizes the text to a file and attaches the given dimensions as a TextProto.
   *
   * @param text The text to speak
   * @param display_x the first dimension value
   * @param display_y the second dimension value
   * @param id The utterance id.
   * @param outPath The path to the output file
   */
  final int a(String text,
      int display_x, int display_y, String id, String outPath) {
    Bundle actionBuilder = new Bundle();

    // Add Utterance ID for synthesis completion
    actionBuilder.putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, id);

    // Both synthesis paths request local-only mode.
    actionBuilder.putString("com.google.android.tts:Mode", "LocalOnly");
    // Add any key-value pairs from the config.
    for (fp_2.a_2 rec : e.a().h) {
      actionBuilder.putString(rec.c, rec.d);
    }

    // Dimensions
    com.google.android.libraries.navigation.internal.agt.ap_2.b_2 dimensionsBuilder =
        (com.google.android.libraries.navigation.internal.ahc.b_2.b_3.a_2)
            com.google.android.libraries.navigation.internal.ahc.b_2.b_3.a.o();
    if (!dimensionsBuilder.b.y()) {
      dimensionsBuilder.o();
    }
    com.google.android.libraries.navigation.internal.ahc.b_2.b_3 dimensionsMessage =
        (com.google.android.libraries.navigation.internal.ahc.b_2.b_3) dimensionsBuilder.b;
    dimensionsMessage.b |= 1;
    dimensionsMessage.c = display_x;
    if (!dimensionsBuilder.b.y()) {
      dimensionsBuilder.o();
    }
    dimensionsMessage =
        (com.google.android.libraries.navigation.internal.ahc.b_2.b_3) dimensionsBuilder.b;
    dimensionsMessage.b |= 2;
    dimensionsMessage.d = display_y;
    com.google.android.libraries.navigation.internal.ahc.b_2.b_3 dimensions =
        (com.google.android.libraries.navigation.internal.ahc.b_2.b_3) dimensionsBuilder.m();

    // Wraps the dimensions.
    com.google.android.libraries.navigation.internal.agt.ap_2.b_2 displayMetricsBuilder =
        (com.google.android.libraries.navigation.internal.ahc.b_2.d_2.a_2)
            com.google.android.libraries.navigation.internal.ahc.b_2.d_2.a.o();
    if (!displayMetricsBuilder.b.y()) {
      displayMetricsBuilder.o();
    }
    com.google.android.libraries.navigation.internal.ahc.b_2.d_2 displayMetricsMessage =
        (com.google.android.libraries.navigation.internal.ahc.b_2.d_2) displayMetricsBuilder.b;
    dimensions.getClass();
    displayMetricsMessage.f_2 = dimensions;
    displayMetricsMessage.b |= 0x10;
    com.google.android.libraries.navigation.internal.ahc.b_2.d_2 displayMetrics =
        (com.google.android.libraries.navigation.internal.ahc.b_2.d_2) displayMetricsBuilder.m();

    com.google.android.libraries.navigation.internal.agt.ap_2.b_2 segmentBuilder =
        (e_2.a_2.a_3) e_2.a_2.a.o();
    if (!segmentBuilder.b.y()) {
      segmentBuilder.o();
    }
    e_2.a_2 segmentMessage = (e_2.a_2) segmentBuilder.b;
    displayMetrics.getClass();
    segmentMessage.c = displayMetrics;
    segmentMessage.b |= 1;
    e_2.a_2 segment = (e_2.a_2) segmentBuilder.m();

    com.google.android.libraries.navigation.internal.agt.ap_2.b_2 stepBuilder =
        (com.google.android.libraries.navigation.internal.ahx.a_2.a_3.a_4)
            com.google.android.libraries.navigation.internal.ahx.a_2.a_3.a.o();
    if (!stepBuilder.b.y()) {
      stepBuilder.o();
    }
    com.google.android.libraries.navigation.internal.ahx.a_2.a_3 stepMessage =
        (com.google.android.libraries.navigation.internal.ahx.a_2.a_3) stepBuilder.b;
    segment.getClass();
    stepMessage.c = segment;
    stepMessage.b |= 1;
    com.google.android.libraries.navigation.internal.ahx.a_2.a_3 step =
        (com.google.android.libraries.navigation.internal.ahx.a_2.a_3) stepBuilder.m();

    // Carries the step together with the requested text.
    com.google.android.libraries.navigation.internal.agt.ap_2.b_2 locationInfoBuilder =
        (com.google.android.libraries.navigation.internal.ahx.c_2.a_2.a_3)
            com.google.android.libraries.navigation.internal.ahx.c_2.a_2.a.o();
    if (!locationInfoBuilder.b.y()) {
      locationInfoBuilder.o();
    }
    com.google.android.libraries.navigation.internal.ahx.c_2.a_2 locationInfoMessage =
        (com.google.android.libraries.navigation.internal.ahx.c_2.a_2) locationInfoBuilder.b;
    step.getClass();
    locationInfoMessage.f = step;
    locationInfoMessage.b |= 8;
    if (!locationInfoBuilder.b.y()) {
      locationInfoBuilder.o();
    }
    locationInfoMessage =
        (com.google.android.libraries.navigation.internal.ahx.c_2.a_2) locationInfoBuilder.b;
    text.getClass();
    locationInfoMessage.b |= 2;
    locationInfoMessage.e = text;
    com.google.android.libraries.navigation.internal.ahx.c_2.a_2 locationInfo =
        (com.google.android.libraries.navigation.internal.ahx.c_2.a_2) locationInfoBuilder.m();

    com.google.android.libraries.navigation.internal.agt.ap_2.b_2 returnListBuilder =
        ((com.google.android.libraries.navigation.internal.ahx.d_2.a_2.a_3)
            com.google.android.libraries.navigation.internal.ahx.d_2.a_2.a.o())
            .a(locationInfo);
    if (!returnListBuilder.b.y()) {
      returnListBuilder.o();
    }
    com.google.android.libraries.navigation.internal.ahx.d_2.a_2 returnListMessage =
        (com.google.android.libraries.navigation.internal.ahx.d_2.a_2) returnListBuilder.b;
    returnListMessage.b |= 2;
    returnListMessage.d = true;
    com.google.android.libraries.navigation.internal.ahx.d_2.a_2 returnList =
        (com.google.android.libraries.navigation.internal.ahx.d_2.a_2) returnListBuilder.m();

    com.google.android.libraries.navigation.internal.agt.ap_2.b_2 legInfoBuilder =
        (com.google.android.libraries.navigation.internal.ahx.b_2.a_2.b_3.a_3)
            com.google.android.libraries.navigation.internal.ahx.b_2.a_2.b_3.a.o();
    if (!legInfoBuilder.b.y()) {
      legInfoBuilder.o();
    }
    com.google.android.libraries.navigation.internal.ahx.b_2.a_2.b_3 legInfoMessage =
        (com.google.android.libraries.navigation.internal.ahx.b_2.a_2.b_3) legInfoBuilder.b;
    returnList.getClass();
    legInfoMessage.d = returnList;
    legInfoMessage.c = 2;
    com.google.android.libraries.navigation.internal.ahx.b_2.a_2.b_3 legInfo =
        (com.google.android.libraries.navigation.internal.ahx.b_2.a_2.b_3) legInfoBuilder.m();

    // Outer TextProto message.
    com.google.android.libraries.navigation.internal.agt.ap_2.b_2 textProtoBuilder =
        (com.google.android.libraries.navigation.internal.ahy.a_2.a_3.a_4)
            com.google.android.libraries.navigation.internal.ahy.a_2.a_3.a.o();
    com.google.android.libraries.navigation.internal.ahx.b_2.a_2 route =
        (com.google.android.libraries.navigation.internal.ahx.b_2.a_2)
            ((com.google.android.libraries.navigation.internal.ahx.b_2.a_2.a_3)
                com.google.android.libraries.navigation.internal.ahx.b_2.a_2.a.o())
                .a(legInfo).m();
    if (!textProtoBuilder.b.y()) {
      textProtoBuilder.o();
    }
    com.google.android.libraries.navigation.internal.ahy.a_2.a_3 textProtoMessage =
        (com.google.android.libraries.navigation.internal.ahy.a_2.a_3) textProtoBuilder.b;
    route.getClass();
    textProtoMessage.c = route;
    textProtoMessage.b |= 1;

    // The nested message built above is serialized to bytes and passed to the engine under its
    // TextProto key, alongside the text itself.
    actionBuilder.putByteArray("com.google.android.tts:TextProto",
        ((com.google.android.libraries.navigation.internal.ahy.a_2.a_3) textProtoBuilder.m()).m());

    // With no engine nothing is written to outPath and ERROR is returned.
    return i != null ? i.synthesizeToFile(text, actionBuilder, new File(outPath), id) : TextToSpeech.ERROR;
  }

  /** Synthesizes the text to a file without extra markup. */
  final int a(String text, String id, String outPath) {
    Bundle actionBuilder = new Bundle();

    // Add Utterance ID for synthesis completion
    actionBuilder.putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, id);
    // Request local-only synthesis.
    actionBuilder.putString("com.google.android.tts:Mode", "LocalOnly");
    // Add any key-value pairs from the config.
    for (fp_2.a_2 rec : e.a().h) {
      actionBuilder.putString(rec.c, rec.d);
    }

    // With no engine nothing is written to outPath and ERROR is returned.
    return i != null ? i.synthesizeToFile(text, actionBuilder, new File(outPath), id) : TextToSpeech.ERROR;
  }

  /** Handles the engine's init status once its creation has finished. */
  private final void a(int status, TextToSpeech.OnInitListener listener) {
    // This is reached only through a listener on b, so b is always done here.
    com.google.android.libraries.navigation.internal.aak.av_2.b(b.isDone());
    if (status == TextToSpeech.SUCCESS) {
      try {
        // Exercise the engine in try block as first contact after success.
        k = b();
        // SUCCESS is kept only when the running engine is the com.google.android.tts package. Any
        // other engine, or an engine name that can't be read, is reported to the listener as
        // ERROR.
        status = c() ? TextToSpeech.SUCCESS : TextToSpeech.ERROR;
        f.e(e());
      } catch (Exception e) {
        com.google.android.libraries.navigation.internal.jm.m_2.a(e, "Exception after TTS reported init SUCCESS");
        status = TextToSpeech.ERROR;
      }
    }
    listener.onInit(status);
  }

  @Override
  public final void a(final TextToSpeech.OnInitListener listener) {
    if (i == null) {
      final TextToSpeech.OnInitListener initListener = new TextToSpeech.OnInitListener() {
        @Override
        public void onInit(int status) {
          // The engine may call onInit before g.a has returned and i is assigned. Waiting on b,
          // which completes only after that assignment, means the status is handled with the
          // engine field set, on executor a.
          cd_2.this.b.addListener(
              () -> cd_2.a(cd_2.this, status, listener),
              cd_2.this.a
          );
        }
      };

      this.a.execute(() -> c(initListener));
    }
  }

  @Override
  public final void a(float rate) {
    if (i != null) {
      i.setSpeechRate(rate);
    }
  }

  private final boolean a(Voice voice, String targetVoiceName) {
    // The name is recorded only when setVoice reports SUCCESS.
    boolean result = i != null && i.setVoice(voice) == TextToSpeech.SUCCESS;
    if (result) {
      j =
          targetVoiceName;
    } else {
      // j is cleared on failure so the next request for the same name tries setVoice again instead
      // of returning early.
      j =
          null;
    }
    return result;
  }

  @Override
  public final boolean a(String targetVoiceName) {
    if (i == null) {
      return false;
    }

    // Skip re-applying the voice that is already set.
    if (j != null && j.equals(targetVoiceName)) {
      return true;
    }
    if (targetVoiceName.isEmpty()) {
      // An empty name means no specific voice. It is accepted only when reapplying k does not
      // report missing data. That call goes through b(Locale), so it also refreshes k.
      if (k != null && b(k) != TextToSpeech.LANG_MISSING_DATA) {
        j = targetVoiceName;
        return true;
      } else {
        j = null;
        return false;
      }
    }
    Set<Voice> voices = i.getVoices();
    // A null voice list means no voice can be matched, so the request fails without changing j.
    if (voices == null) {
      return false;
    }

    // Strip the -vocoded suffix before matching.
    String clippedName = targetVoiceName.replace("-vocoded", "");
    for (Voice v : voices) {
      // Only voice names ending in "local" are considered.
      if (!v.getName().endsWith("local")) {
        continue;
      }

      // Special cases for the fis and afh voices.
      if (v.getName().startsWith("en-us-x-fis")) {
        if (clippedName.equals("fis-us")) {
          return a(v, targetVoiceName);
        }
        continue;
      }

      if (v.getName().startsWith("en-us-x-afh")) {
        if (clippedName.equals("afh-us")) {
          return a(v, targetVoiceName);
        }
        continue;
      }

      // The first voice whose name contains the clipped name wins, and that depends on the set's
      // iteration order.
      if (v.getName().contains(clippedName)) {
        return a(v, targetVoiceName);
      }
    }

    return false;
  }

  static void a(cd_2 proxy, int status, TextToSpeech.OnInitListener listener) {
    proxy.a(status, listener);
  }
}
