package com.google.android.apps.gmm.util.webimageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewDebug;
import android.widget.ImageView;

import androidx.annotation.ChecksSdkIntAtLeast;
import androidx.core.view.ViewCompat;

import app.image3.BitmapLoadListener;
import app.image3.BitmapLoadingOptions;
import app.image3.FullyQualifiedUrl;
import app.image3.ImageLoader;
import app.image3.ImageSource;
import app.image3.ImageUtils;
import app.image3.SafeFifeUrlQualifier;

import com.google.android.libraries.navigation.internal.aak.at_2;
import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.aao.ah_2;
import com.google.android.libraries.navigation.internal.aao.g_2;
import com.google.android.libraries.navigation.internal.mapstyle.ag_2;
import com.google.android.libraries.navigation.internal.navstate2.h;
import com.google.android.libraries.navigation.internal.navstate2.n_2;
import com.google.android.libraries.navigation.internal.route.k_2;
import com.google.android.libraries.navigation.internal.route.l_2;
import com.google.android.libraries.navigation.internal.route.m_2;
import com.google.android.libraries.navigation.internal.telemetry3.s_2;
import com.google.android.libraries.navigation.internal.metrics2.o_2;
import com.google.android.libraries.navigation.internal.metrics.v_2;
import com.google.android.libraries.navigation.internal.q.f;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.joda.time.Duration;
import org.joda.time.Instant;

/**
 * Base {@link ImageView} that loads web images through an {@link ImageLoader}, sizing the request
 * URL to the measured view dimensions.
 */
public class BaseWebImageView extends ImageView {

  /**
   * Logger tagged with this class's path; used only through the static g_2.b call in onDraw.
   */
  private static final g_2 logger = g_2.a("com/google/android/apps/gmm/util/webimageview/BaseWebImageView");

  /**
   * Final and supplied by the constructor; every load and cancel goes through this one loader,
   * with this view as the target.
   */
  private final ImageLoader loader;
  /**
   * Never null: the constructor, resetState and setImageUrl fall back to noOpListener, so callers
   * invoke it without a null check.
   */
  private ImageLoadListener listener;
  /**
   * Only cleared here, never read; resetState and loadWhenVisible set it to null, so loader.cancel
   * is the only thing that stops a load.
   */
  private LoadCallback currentRequest;

  /* Whether the last measure pass gave usable dimensions. */
  private boolean hasValidSize;

  /* Source image URL. */
  private String url;
  /**
   * Rebuilt from url on each loadImage; onDraw reloads with its key, so it must match the image on
   * screen.
   */
  @ViewDebug.ExportedProperty
  private ImageSource imageSource;

  /**
   * Starts as FULLY_QUALIFIED, so a URL set before setImageUrl is used unchanged.
   */
  private UrlTransformer urlFormat;

  /**
   * Shared with the loader on each load; onDraw sets enableHardwareBitmap to false on this same
   * object, so the change carries into later loads.
   */
  private BitmapLoadingOptions options;

  /**
   * Prefix of the label that buildDebugLabel builds for each load; an empty string is allowed.
   */
  private String debugLabel;

  /* Set if requested load is pending viewability. */
  private boolean pendingLoad;

  /* Placeholder drawable passed to the loader and shown for empty URLs. */
  private Drawable placeholder;

  /**
   * Passed to the loader with fadeDuration; neither one is read by the view itself.
   */
  private boolean fadeIn;
  /**
   * Stored as a Duration but passed to the loader as an int of milliseconds.
   */
  private Duration fadeDuration;

  /**
   * Set in LoadCallback.onStart and read by recordLoadTime; EPOCH until the first start.
   */
  private Instant loadStartTime = Instant.EPOCH;

  /* A no-op listener if no listener was specified. */
  private static final ImageLoadListener noOpListener = new NoOpImageLoadListener();

  /**
   * Static, so the ten-minute throttle in isThrottled covers every instance of this view. It is
   * read and written without synchronization, so it relies on UI-thread use.
   */
  private static Instant lastCheckTime = Instant.EPOCH;

  /**
   * Milliseconds; loads this short or shorter are left out of the load-time metric.
   */
  private static final int MIN_RECORDED_LOAD_TIME = 10;

  /**
   * View tag that indicates if an image associated with this view is loading.
   */
  public static final int loadingTagKey = f.e;

  /**
   * The callback kept for a reload in onDraw; set only when hardware bitmaps were requested, and
   * cleared by clearImage.
   */
  private LoadCallback reusableRequest;

  /**
   * Matches a "$" and the one character after it, e.g. "$w", "$h" or "$$"; replaceFifeVariables
   * acts on that character.
   */
  private static final Pattern fifeVariablePattern = Pattern.compile("\\$(.)");

  /**
   * Extension interface for classes that transform URLs.
   */
  public interface UrlTransformer {
    /**
     * Returns a transformed URL based on the specified width, height, and {@code ScaleType}.
     */
    String transform(String url, int width, int height, ScaleType scaleType);
  }

  /**
   * URL formats for sizing image requests to the view.
   */
  public enum ImageUrlFormat implements UrlTransformer {
    /**
     * Sizes a FIFE URL to the view dimensions.
     */
    FIFE,

    /**
     * Like FIFE, but builds the options from the given URL.
     */
    FIFE_MERGE,

    /**
     * Like FIFE, with the good quality setting.
     */
    FIFE_GOOD_QUALITY,

    /**
     * Like FIFE_GOOD_QUALITY, with a lower quality setting.
     */
    FIFE_LOWER_QUALITY,

    /**
     * Like FIFE_LOWER_QUALITY, with the lowest quality setting.
     */
    FIFE_LOW_QUALITY,

    /**
     * Same URL as FIFE_GOOD_QUALITY, without the visibility logging.
     */
    FIFE_GOOD_QUALITY_NO_EXPERIMENT_LOGGING,

    /**
     * Same URL as FIFE_LOWER_QUALITY, without the visibility logging.
     */
    FIFE_LOWER_QUALITY_NO_EXPERIMENT_LOGGING,

    /**
     * Same URL as FIFE_LOW_QUALITY, without the visibility logging.
     */
    FIFE_LOW_QUALITY_NO_EXPERIMENT_LOGGING,

    /**
     * Format where variables are specified by caller in URL.
     */
    FIFE_REPLACEMENT,

    /**
     * Use smart cropping of the given image into the given dimensions.
     */
    FIFE_SMART_CROP,

    /**
     * Like FIFE_SMART_CROP, but builds the options from the given URL.
     */
    FIFE_SMART_CROP_MERGE,

    /**
     * Crops the image to a circle.
     */
    FIFE_MONOGRAM_CIRCLE_CROP,

    /**
     * Like FIFE_MONOGRAM_CIRCLE_CROP, in greyscale.
     */
    FIFE_MONOGRAM_CIRCLE_CROP_GREYSCALE,

    /**
     * Crops the image to a circle.
     */
    FIFE_CIRCLE_CROP_NOT_USER_PROFILE,

    FIFE_MONOGRAM,

    /**
     * Blurs the image.
     */
    FIFE_BLUR_80,

    FIFE_BLUR_AND_LIGHTEN,

    /**
     * Requests a blurred image at a quarter of the view size and crops it.
     */
    FIFE_BLUR_AND_ZOOM,

    /**
     * Always use FIFE_ROUNDED_BORDER_COLOR_LIGHT or FIFE_ROUNDED_BORDER_COLOR_DARK.
     */
    @Deprecated
    FIFE_ROUNDED_BORDER_COLOR,

    /**
     * Draws a light rounded border around the image.
     */
    FIFE_ROUNDED_BORDER_COLOR_LIGHT,

    /**
     * Draws a dark-gray rounded border around the image.
     */
    FIFE_ROUNDED_BORDER_COLOR_DARK,

    /**
     * Picks the photo size variant from the view size.
     */
    PANORAMIO,
    PANORAMIO_LIMIT_LARGE,

    /**
     * Sets the minimum size on Street View cbk photo URLs.
     */
    ALLEYCAT,

    /**
     * Like ALLEYCAT, with the size capped at 1024.
     */
    ALLEYCAT_LIMIT_LARGE,

    /**
     * For images with already fully-qualified URLs, do not append any extra parameters.
     */
    FULLY_QUALIFIED,

    /**
     * Used to draw scaled images for PaintFE. Scale 1.
     */
    PAINT_FE_SCALE1,

    /**
     * Used to draw scaled images for PaintFE. Scale 2.
     */
    PAINT_FE_SCALE2;

    /**
     * Switches on ordinal(), so the case numbers depend on the order of the constants. Adding or
     * reordering constants shifts every case.
     */
    @Override
    public final String transform(
        String url, int width, int height, ScaleType scaleType) {
      // Assigned once in each case that builds options, which is why it can be final with no
      // initializer.
      final com.google.android.libraries.navigation.internal.agr.m_2 uiBuilder;
      final com.google.android.libraries.navigation.internal.aa.d_2 flags =
          com.google.android.libraries.navigation.internal.hs.b_2.a(
              com.google.android.libraries.navigation.internal.aa.d_2.class);
      // Stays null unless flags is present; it is checked before its a() is called in case 18.
      com.google.android.libraries.navigation.internal.aa.a_2 flagValues = null;
      switch (ordinal()) {
        case 0: // FIFE
          return b_2.i(
              b_2.f(width, height, -1, scaleType),
              url);

        case 1: // FIFE_MERGE
          uiBuilder = b_2.h(url);
          // Called on the options parsed from the URL before the view dimensions are merged in.
          uiBuilder.a();
          return b_2.i(
              b_2.g(uiBuilder, width, height, -1, scaleType), url);

        case 2: // FIFE_GOOD_QUALITY
        case 5: // FIFE_GOOD_QUALITY_NO_EXPERIMENT_LOGGING
          return b_2.i(
              b_2.f(width, height, 1, scaleType),
              url);

        case 3: // FIFE_LOWER_QUALITY
        case 6: // FIFE_LOWER_QUALITY_NO_EXPERIMENT_LOGGING
          return b_2.i(
              b_2.f(width, height, 2, scaleType),
              url);

        case 4: // FIFE_LOW_QUALITY
        case 7: // FIFE_LOW_QUALITY_NO_EXPERIMENT_LOGGING
          return b_2.i(
              b_2.f(width, height, 3, scaleType),
              url);

        case 8: // FIFE_REPLACEMENT
          return replaceFifeVariables(width, height, url);

        case 9: // FIFE_SMART_CROP
          uiBuilder = b_2.f(width, height, -1, null);
          uiBuilder.e(true, false);
          return b_2.i(uiBuilder, url);

        case 10: // FIFE_SMART_CROP_MERGE
          uiBuilder = b_2.h(url);
          uiBuilder.e(true, false);
          // The smart-crop option is set before a() and the dimension merge, the same order the
          // other merge case follows.
          uiBuilder.a();
          return b_2.i(
              b_2.g(
                  uiBuilder, width, height, -1, null), url);

        case 11: // FIFE_MONOGRAM_CIRCLE_CROP
          uiBuilder = b_2.f(width, height, -1, null);
          uiBuilder.b(true, false);
          uiBuilder.a(0, false);
          uiBuilder.d(true, false);
          uiBuilder.c(true, false);
          return b_2.i(uiBuilder, url);

        case 12: // FIFE_MONOGRAM_CIRCLE_CROP_GREYSCALE
          uiBuilder = b_2.f(width, height, -1, null);
          uiBuilder.b(true, false);
          uiBuilder.a(0, false);
          uiBuilder.d(true, false);
          uiBuilder.c(true, false);
          uiBuilder.a("bw=1", false);
          return b_2.i(uiBuilder, url);

        case 13: // FIFE_CIRCLE_CROP_NOT_USER_PROFILE
          uiBuilder = b_2.f(width, height, -1, null);
          uiBuilder.b(true, false);
          uiBuilder.a(0, false);
          uiBuilder.d(true, false);
          return b_2.i(uiBuilder, url);

        case 14: // FIFE_MONOGRAM
          uiBuilder = b_2.f(width, height, -1, scaleType);
          uiBuilder.c(true, false);
          return b_2.i(uiBuilder, url);

        case 15: // FIFE_BLUR_80
          uiBuilder = b_2.f(width, height, -1, scaleType);
          uiBuilder.a("Soften=1,80,0", false);
          return b_2.i(uiBuilder, url);

        case 16: // FIFE_BLUR_AND_LIGHTEN
          uiBuilder = b_2.f(width, height, -1, scaleType);
          uiBuilder.a("Soften=1,300,0:backlight=1,0.5:BasicTint=1,50,ffffff", false);
          return b_2.i(uiBuilder, url);

        case 17: // FIFE_BLUR_AND_ZOOM
          // Asks for a quarter of the view size, e.g. a 400x300 view requests 100x75, so the
          // loader scales a small blurred image up. Integer division gives 0 for any side under 4.
          uiBuilder = b_2.f(width/4, height/4, -1, scaleType);
          uiBuilder.a("Soften=1,300,0:crop64=1,55555555AAAAAAAA", false);
          return b_2.i(uiBuilder, url);

        case 18: // FIFE_ROUNDED_BORDER_COLOR
          uiBuilder = b_2.f(width, height, -1, scaleType);
          uiBuilder.b(20, false);
          uiBuilder.c(4, false);
          // The flag values are fetched and read, but the border color is always light gray.
          if (flags != null) {
            flagValues = flags.v_();
          }
          if (flagValues != null) {
            flagValues.a();
          }
          // 0xDADCE0, light gray
          uiBuilder.a(14343392, false);
          return b_2.i(uiBuilder, url);

        case 19: // FIFE_ROUNDED_BORDER_COLOR_LIGHT
        case 20: // FIFE_ROUNDED_BORDER_COLOR_DARK
          uiBuilder = b_2.f(width, height, -1, scaleType);
          uiBuilder.b(20, false);
          uiBuilder.c(4, false);
          // 0x5F6368, dark gray
          if (this == FIFE_ROUNDED_BORDER_COLOR_DARK) {
            uiBuilder.a(6251368, false);
          // 0xDADCE0, light gray
          } else /* FIFE_ROUNDED_BORDER_COLOR_LIGHT */ {
            uiBuilder.a(14343392, false);
          }
          return b_2.i(uiBuilder, url);

        case 21: // PANORAMIO
          return resizePhotoUrl(width, height, url, false /* no limit */);

        case 22: // PANORAMIO_LIMIT_LARGE
          return resizePhotoUrl(width, height, url, true /* at most the "large" variant */);

        case 23: // ALLEYCAT
          return resizeStreetViewUrl(width, height, url, false /* no limit */);

        case 24: // ALLEYCAT_LIMIT_LARGE
          return resizeStreetViewUrl(width, height, url, true /* limit large variants to 1024px */);

        case 25: // FULLY_QUALIFIED
          return url;

        case 26: // PAINT_FE_SCALE1
          return buildScaledUrl(url, width, height, /* scaleFactor= */ 1);

        case 27: // PAINT_FE_SCALE2
          return buildScaledUrl(url, width, height, /* scaleFactor= */ 2);

        // Not reachable while every constant has a case; anything not handled falls back to the
        // URL unchanged.
        default:
          return url;
      }
    }

    /**
     * Builds a URL with the requested dimensions divided by the scale factor, each capped at
     * 2048 / scaleFactor, and the scale factor appended as query parameters.
     */
    private static String buildScaledUrl(String url, int width, int height, int scaleFactor) {
      // Both sides are capped at the same limit, e.g. scale 2 caps at 1024. A 3000x500 view at
      // scale 2 gives w=1024 and h=250.
      int widthLimit = 2048 / scaleFactor;
      int resizedWidth = width / scaleFactor;
      int resizedHeight = height / scaleFactor;

      int scaledWidth = Math.min(widthLimit, resizedWidth);
      int scaledHeight = Math.min(widthLimit, resizedHeight);
      return Uri.parse(url)
          .buildUpon()
          .appendQueryParameter("w", String.valueOf(scaledWidth))
          .appendQueryParameter("h", String.valueOf(scaledHeight))
          .appendQueryParameter("scale", String.valueOf(scaleFactor))
          .toString();
    }
  }

  /**
   * Inner class, so the callbacks update this view's tag and load-start time. Each callback holds
   * the listener that was current when the load began, so a later setImageUrl does not redirect
   * callbacks from an earlier load.
   */
  final class LoadCallback extends BitmapLoadListener {

    private final ImageLoadListener listener;

    LoadCallback(ImageLoadListener listener) {
      this.listener = listener;
    }

    @Override
    public final void onSuccess(Bitmap bitmap) {
      listener.onLoadSucceeded(BaseWebImageView.this, bitmap);
      // Set to false after the listener runs, so the listener still sees the view tagged as
      // loading.
      setTag(loadingTagKey, false);
      recordLoadTime();
    }

    @Override
    public final void onStart() {
      listener.onLoadStarted(BaseWebImageView.this);
      setTag(loadingTagKey, true);

      // Starts the timer here so that recordLoadTime measures from onStart to onSuccess.
      loadStartTime = Instant.now();

      logVisibility();
    }

    @Override
    public final void onEnd() {
      // onEnd always reports failure, even though onSuccess has its own callback.
      listener.onLoadFailed(BaseWebImageView.this);
    }
  }

  /**
   * Required {@link ImageLoadListener} interface for loading.
   */
  public interface ImageLoadListener {
    /**
     * Invoked before image load or download is attempted.
     * @param view the view calling the listener
     */
    void onLoadStarted(BaseWebImageView view);

    /**
     * Invoked when the image load failed.
     * @param view the view calling the listener
     */
    void onLoadFailed(BaseWebImageView view);

    /**
     * Invoked when the image download succeeded and the bitmap is about to be passed
     * to the ImageView.
     */
    void onLoadSucceeded(BaseWebImageView view, Bitmap bitmap);

    /**
     * Invoked after an image was set on the view directly.
     */
    void onImageSet(BaseWebImageView view);
  }

  /**
   * Creates an {@link ImageView} that uses the specified loader to display Web images.
   */
  public BaseWebImageView(Context context, AttributeSet attrs, ImageLoader loader) {
    super(context, attrs);
    // Empty URL and key mean "nothing to load"; loadImage returns early when the key is empty.
    this.url = "";
    this.imageSource = new FullyQualifiedUrl("");
    this.listener = noOpListener;
    this.fadeDuration = Duration.ZERO;
    this.fadeIn = false;
    this.urlFormat = ImageUrlFormat.FULLY_QUALIFIED;
    this.debugLabel = "";
    this.options = new BitmapLoadingOptions();
    this.loader = loader;
  }

  /**
   * Returns the current bitmap drawn in the view, if any.
   */
  private final Bitmap getCurrentBitmap() {
    Drawable current = getDrawable();
    if (current instanceof BitmapDrawable) {
      return ((BitmapDrawable) current).getBitmap();
    }
    // A TransitionDrawable holds the new image in layer 1.
    if (current instanceof TransitionDrawable) {
      // Layer 0 holds the outgoing image; reading layer 1 gives the bitmap currently being faded
      // in.
      Drawable destDrawable = ((TransitionDrawable) current).getDrawable(1);
      if (destDrawable instanceof BitmapDrawable) {
        return ((BitmapDrawable) destDrawable).getBitmap();
      }
    }
    return null;
  }


/**
 * Replaces any occurrences of width ($w) or height ($h) FIFE variables and unescapes "$$".
 * Other variables throw.
 */
private static String replaceFifeVariables(int viewWidth, int viewHeight, String url) {
    // StringBuffer because Matcher.appendReplacement accepts it on every API level.
    StringBuffer sb = new StringBuffer(url.length());
    Matcher matcher = fifeVariablePattern.matcher(url);
    while (matcher.find()) {
        // group(1) is always one character here, so charAt(0) is safe. Any other letter, e.g.
        // "$x", throws.
        String variable = av_2.a(matcher.group(1));
        switch (variable.charAt(0)) {
            case 'w':
                matcher.appendReplacement(sb, Integer.toString(viewWidth));
                break;

            case 'h':
                matcher.appendReplacement(sb, Integer.toString(viewHeight));
                break;

            case '$':
                // Replacement text follows Matcher escaping, so "\\$" writes a literal "$" for
                // "$$".
                matcher.appendReplacement(sb, "\\$");
                break;

            default:
                throw new RuntimeException("Unsupported replace FIFE variable in URL " + url);
        }
    }
    matcher.appendTail(sb);
    return sb.toString();
}

  /**
   * Replaces the authority of matching URLs with the configured custom image host, if one is
   * enabled.
   */
  private final String rewriteHost(String str) {
    // Only URLs accepted by this check have their host changed; all others, and all URLs when the
    // config flag is off or the host is empty, are returned as given.
    if (!com.google.android.libraries.navigation.internal.agr.a_2.b(str)) {
      return str;
    }

    boolean useCustomImageHost = getConfigService().u().c;
    String customImageHost = getConfigService().u().d;
    if (useCustomImageHost && !at_2.d(customImageHost)) {
      return Uri.parse(str).buildUpon().authority(customImageHost).toString();
    }
    return str;
  }

  private h configService;

  private final h getConfigService() {
    // Looked up lazily on first use and then cached for the life of the view.
    if (configService == null) {
      configService = com.google.android.libraries.navigation.internal.hs.b_2.a(n_2.class)
          .a();
    }
    return configService;
  }

  /**
   * Rewrites Street View cbk photo URLs to request the given minimum size, capped at 1024 when
   * {@code limitLargeVariants} is set. Other URLs are returned unchanged.
   */
  private static String resizeStreetViewUrl(
      int maxWidth, int maxHeight, String url, boolean limitLargeVariants) {
    Uri uri = Uri.parse(url);
    String path = uri.getEncodedPath();
    // All five query parameters must be present. The URL is rebuilt from those parameters only, so
    // any other query parameters are dropped.
    if (path != null && path.endsWith("cbk") && uri.isHierarchical()
        && uri.getQueryParameter("photoid") != null
        && uri.getQueryParameter("output") != null
        && uri.getQueryParameter("cb_client") != null
        && uri.getQueryParameter("minw") != null
        && uri.getQueryParameter("minh") != null) {
      if (limitLargeVariants) {
        // Caps the request without raising it, e.g. 2000x600 becomes 1024x600.
        maxWidth = Math.min(maxWidth, 1024);
        maxHeight = Math.min(maxHeight, 1024);
      }
      return new Uri.Builder()
          .scheme(uri.getScheme())
          .encodedAuthority(uri.getEncodedAuthority())
          .encodedPath(uri.getEncodedPath())
          .appendQueryParameter("photoid", uri.getQueryParameter("photoid"))
          .appendQueryParameter("output", uri.getQueryParameter("output"))
          .appendQueryParameter("cb_client", uri.getQueryParameter("cb_client"))
          .appendQueryParameter("minw", Integer.toString(maxWidth))
          .appendQueryParameter("minh", Integer.toString(maxHeight))
          .build()
          .toString();
    } else {
      return url;
    }
  }

  private com.google.android.libraries.navigation.internal.je.d_2 imageCache;


  private final com.google.android.libraries.navigation.internal.je.d_2 getImageCache() {
    if (imageCache == null) {
      imageCache = com.google.android.libraries.navigation.internal.hs.b_2.a(
              com.google.android.libraries.navigation.internal.jg.a_2.class)
          .a();
    }
    return imageCache;
  }

  private static String resizePhotoUrl(
      int maxWidth, int maxHeight, String url, boolean limitLargeVariants) {
    // Null is passed through unchanged, unlike the other resize paths.
    if (url == null) {
      return url;
    }
    // ".../photos/<variant>/<id>.jpg" => ".../photos/<size variant>/<id>.jpg"
    if (url.matches(".*photos/[0-9a-z_]+/\\d+\\.jpg$")) {
      final String variant;
      // Thresholds are checked from smallest to largest, and both sides must fit. For example
      // 80x50 gives "thumbnail" and 300x100 gives "medium".
      if (maxWidth <= 32 && maxHeight <= 32) {
        variant = "mini_square";
      } else if (maxWidth <= 60 && maxHeight <= 60) {
        variant = "square";
      } else if (maxWidth <= 100 && maxHeight <= 100) {
        variant = "thumbnail";
      } else if (maxWidth <= 240 && maxHeight <= 240) {
        variant = "small";
      } else if (maxWidth <= 500 && maxHeight <= 500) {
        variant = "medium";
      } else if (!limitLargeVariants && (maxWidth > 1024 || maxHeight > 1024)) {
        if (maxWidth <= 1920 && maxHeight <= 1280) {
          variant = "1920x1280";
        } else {
          variant = "original";
        }
      } else {
        variant = "large";
      }
      return url.replaceFirst("(.*photos)/[0-9a-z_]+/(\\d+\\.jpg)$",
          "$1/" + variant + "/" + "$2");
    }
    return url;
  }

  private com.google.android.libraries.navigation.internal.lf.h clearcutLogger;

  private final com.google.android.libraries.navigation.internal.lf.h getClearcutLogger() {
    if (clearcutLogger == null) {
      clearcutLogger = com.google.android.libraries.navigation.internal.hs.b_2.a(k_2.class)
          .a();
    }
    return clearcutLogger;
  }

  private l_2 eventLogger;

  private final l_2 getEventLogger() {
    if (eventLogger == null) {
      eventLogger = com.google.android.libraries.navigation.internal.hs.b_2.a(m_2.class)
          .a();
    }
    return eventLogger;
  }

  private com.google.android.libraries.navigation.internal.lv.d_2 metricsRecorder;

  private final com.google.android.libraries.navigation.internal.lv.d_2 getMetricsRecorder() {
    if (metricsRecorder == null) {
      metricsRecorder = com.google.android.libraries.navigation.internal.hs.b_2.a(
              com.google.android.libraries.navigation.internal.lv.d_2.a_2.class)
          .a();
    }
    return metricsRecorder;
  }

  private final ImageSource buildImageSource() {
    // The view's laid-out size, so this should run only after measure; loadWhenVisible requires
    // hasValidSize for that reason.
    int maxWidth = getWidth();
    int maxHeight = getHeight();
    ScaleType scaleType = getScaleType();
    // This is true only if the transformer is SafeFifeUrlQualifier.INSTANCE; that path qualifies
    // the URL using the cache and config instead of transform.
    if (urlFormat.equals(SafeFifeUrlQualifier.INSTANCE)) {
      return SafeFifeUrlQualifier.qualifyUrl(
          getImageCache(), getConfigService(), url, maxWidth, maxHeight, scaleType);
    }
    return new FullyQualifiedUrl(urlFormat.transform(url, maxWidth, maxHeight, scaleType));
  }

  /**
   * Drops the pending load, the current request and the stored URL, and resets the listener.
   */
  private final void resetState() {
    // Clears the pending load so that a later attach or layout cannot start a stale request. This
    // does not cancel a load already in flight.
    pendingLoad = false;
    url = "";
    if (currentRequest != null) {
      currentRequest = null;
    }
    listener = noOpListener;
  }

  /**
   * Schedules the next load to execute when the view becomes visible, if possible.
   */
  private final void loadWhenVisible() {
    // Both attachment and a usable size are needed, because the URL is sized from getWidth and
    // getHeight. Otherwise the load is deferred, and onAttachedToWindow or onLayout retries it.
    if (ViewCompat.isAttachedToWindow(this) && hasValidSize) {
      pendingLoad = false;
      if (currentRequest != null) {
        currentRequest = null;
      }
      loadImage();
    } else {
      pendingLoad = true;
    }
  }

  private final void recordLoadTime() {
    Duration loadTime = new Duration(
        loadStartTime,
        Instant.now());
    if (loadTime.isLongerThan(Duration.millis(MIN_RECORDED_LOAD_TIME))) {
      ((o_2) getMetricsRecorder().a(v_2.x))
          .a(loadTime.getMillis());
    }
  }

  private final boolean isFifeQualityFormat() {
    // Returns true for the three logging quality formats, or for any cacheable source. The
    // NO_EXPERIMENT_LOGGING variants are left out on purpose by how they are named.
    return urlFormat == ImageUrlFormat.FIFE_GOOD_QUALITY
        || urlFormat == ImageUrlFormat.FIFE_LOWER_QUALITY
        || urlFormat == ImageUrlFormat.FIFE_LOW_QUALITY
        || ImageUtils.isCacheable(imageSource);
  }

  private final boolean isVisibilityCheckEnabled() {
    if (!getConfigService().z()
        .c) {
      return false;
    }
    return true;
  }

  /** Returns true if called within 10 minutes of the last call that returned false. */
  private static boolean isThrottled() {
    // Returns false at most once per ten minutes across all views; a false result resets the
    // window.
    final Instant threshold = lastCheckTime.plus(Duration.standardMinutes(10L));
    if (Instant.now().isBefore(threshold)) {
      return true;
    }
    lastCheckTime = Instant.now();
    return false;
  }

  @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.O)
  private final boolean supportsHardwareBitmaps() {
    // Hardware bitmap config needs API 26 (O), as the annotation declares.
    if (Build.VERSION.SDK_INT < 26) {
      return false;
    }
    return getConfigService().E()
        .f;
  }

  private final String buildDebugLabel(String url) {
    Uri uri = Uri.parse(url);
    String imageHost = at_2.c(uri.getHost());
    return debugLabel + " / ImageHost: {" + imageHost + "}"
        + (options.enableHardwareBitmap ? " hardware bitmap enabled" : "");
  }

  private final void logVisibility() {
    if (isFifeQualityFormat() && !isThrottled()) {
      getEventLogger().a(
          (new com.google.android.libraries.navigation.internal.ln.c_2())
              .a(com.google.android.libraries.navigation.internal.abb.k_2.y)
              .a());
      s_2.b_2 event = s_2.a();
      event.d = com.google.android.libraries.navigation.internal.aht.f.a;
      if (!isVisibilityCheckEnabled()) {
        event.a(ag_2.c_2.b_2.VISIBILITY_REPRESSED_COUNTERFACTUAL);
      }
      getClearcutLogger().c().a(event.a());
    }
  }

  private final void loadImage() {
    imageSource = buildImageSource();
    // An empty key means there is nothing to request, so the listener is not notified.
    if (imageSource.getKey().length() == 0) {
      return;
    }
    LoadCallback baseCallback = new LoadCallback(listener);
    currentRequest = baseCallback;
    // Only hardware-bitmap loads keep a reusable callback, so onDraw can reload in software if
    // needed.
    if (supportsHardwareBitmaps()) {
      options.enableHardwareBitmap = true;
      reusableRequest = currentRequest;
    }

    loader.load(
        imageSource.getKey(), baseCallback, options, buildDebugLabel(imageSource.getKey()),
        this, placeholder, (int) fadeDuration.getMillis(), fadeIn);
  }

  private static boolean isSpecified(int measureSpec) {
    // UNSPECIFIED counts as usable whatever the size; otherwise the size must be positive, so a
    // zero-sized exact or at-most spec blocks loading.
    return MeasureSpec.getMode(measureSpec) == MeasureSpec.UNSPECIFIED
               || MeasureSpec.getSize(measureSpec) > 0;
  }

  /**
   * Clears the displayed image, loading request, and any pending dimension-based scheduling.
   */
  public final void clearImage() {
    resetState();
    // Cancels any load for this view, including one still in flight with only the placeholder
    // shown.
    loader.cancel(this);
    super.setImageDrawable(null);
    reusableRequest = null;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (pendingLoad) {
      loadWhenVisible();
    }
  }

  @Override
  protected void onDraw(Canvas canvas) {
    Bitmap currentBitmap = getCurrentBitmap();
    LoadCallback request = reusableRequest;
    // A HARDWARE bitmap cannot be drawn to a software canvas. In that case the image is reloaded
    // with hardware bitmaps turned off, and this frame skips super.onDraw.
    if (supportsHardwareBitmaps()
        && !canvas.isHardwareAccelerated()
        && currentBitmap != null
        && currentBitmap.getConfig() == Bitmap.Config.HARDWARE
        && request != null) {
      loader.cancel(this);
      options.enableHardwareBitmap = false;
      loader.load(
          imageSource.getKey(), request, options, buildDebugLabel(imageSource.getKey()), this,
          placeholder, (int) fadeDuration.getMillis(), fadeIn);
      g_2.b.a(ah_2.FULL);
    } else {
      super.onDraw(canvas);
    }
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
    if (pendingLoad) {
      loadWhenVisible();
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    hasValidSize = isSpecified(widthMeasureSpec) && isSpecified(heightMeasureSpec);
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // Loads again only on a real size change, because the URL depends on the dimensions.
    if ((w != oldw || h != oldh) && url.length() != 0) {
      loadWhenVisible();
    }
  }

  /**
   * Creates load request with the specified loading URL, resize options, and error handler.
   *
   * <p>If the view is attached and measured when this method is called, it will call
   * {@code loader} immediately. Otherwise, the request starts once it is.
   */
  public final void setImageUrl(
      String url,
      UrlTransformer urlFormat,
      Drawable placeholder,
      ImageLoadListener listener,
      int fadeDuration,
      boolean fadeIn,
      String debugLabel) {
    resetState();
    // A null URL becomes "", which takes the placeholder branch below. The host is rewritten
    // before the URL is stored.
    this.url = url == null
        ? ""
        : rewriteHost(url);
    this.imageSource = new FullyQualifiedUrl("");
    this.urlFormat = urlFormat;
    this.debugLabel = debugLabel;
    this.listener = (listener == null) ? noOpListener : listener;
    this.fadeDuration = Duration.millis(fadeDuration);
    this.fadeIn = fadeIn;
    this.placeholder = placeholder;
    if (this.url.length() == 0) {
      // No need for load request when empty URL is set.
      super.setImageDrawable(placeholder);
      // Only start is reported for an empty URL; no success or failure follows.
      this.listener.onLoadStarted(this);
    } else {
      loadWhenVisible();
    }
  }

  @Override
  public void setImageBitmap(Bitmap bitmap) {
    // Captured before resetState swaps in the no-op listener, so the caller's listener still gets
    // onImageSet.
    ImageLoadListener listener = this.listener;
    resetState();
    super.setImageBitmap(bitmap);
    listener.onImageSet(this);
  }

  @Override
  public void setImageDrawable(Drawable drawable) {
    // The placeholder is set without resetting or notifying the listener.
    if (drawable == null || drawable == placeholder) {
      super.setImageDrawable(drawable);
    } else {
      ImageLoadListener listener = this.listener;
      resetState();
      super.setImageDrawable(drawable);
      listener.onImageSet(this);
    }
  }

  @Override
  public void setImageResource(int resourceId) {
    ImageLoadListener listener = this.listener;
    resetState();
    super.setImageResource(resourceId);
    listener.onImageSet(this);
  }

  /**
   * Package-private hook that overrides the start time used by recordLoadTime.
   */
  static void setLoadStartTime(BaseWebImageView view, Instant loadStartTime) {
    view.loadStartTime = loadStartTime;
  }

  public final void setBitmapLoadingOptions(BitmapLoadingOptions options) {
    // A null argument restores the defaults instead of storing null, since loads read fields from
    // options.
    this.options =
        (options == null)
            ? new BitmapLoadingOptions()
            : options;
  }

}
