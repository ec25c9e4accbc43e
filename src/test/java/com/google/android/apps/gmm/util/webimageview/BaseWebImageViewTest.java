package com.google.android.apps.gmm.util.webimageview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.image3.BitmapLoadListener;
import app.image3.BitmapLoadingOptions;
import app.image3.ImageLoader;
import app.image3.SafeFifeUrlQualifier;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Loading a web image: the request is sized to the view and its result reaches the listener. */
@RunWith(RobolectricTestRunner.class)
public class BaseWebImageViewTest {

  /** Keeps each request, as a loader would before it fetches. */
  private static final class RecordingLoader implements ImageLoader {
    final List<String> urls = new ArrayList<>();
    final List<BitmapLoadListener> callbacks = new ArrayList<>();
    int cancels;

    @Override
    public void load(String url, BitmapLoadListener listener, BitmapLoadingOptions options,
        String tag, ImageView imageView, Drawable drawable, int flags, boolean immediate) {
      urls.add(url);
      callbacks.add(listener);
    }

    @Override
    public void cancel(View view) {
      cancels++;
    }
  }

  private static final class RecordingListener implements BaseWebImageView.ImageLoadListener {
    final List<String> events = new ArrayList<>();
    Bitmap bitmap;

    @Override public void onLoadStarted(BaseWebImageView view) { events.add("started"); }
    @Override public void onLoadFailed(BaseWebImageView view) { events.add("failed"); }
    @Override public void onLoadSucceeded(BaseWebImageView view, Bitmap b) {
      events.add("succeeded");
      bitmap = b;
    }
    @Override public void onImageSet(BaseWebImageView view) { events.add("set"); }
  }

  @Test
  public void loadsSizedFifeUrlOnceLaidOut() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    RecordingLoader loader = new RecordingLoader();
    BaseWebImageView view = new BaseWebImageView(activity, null, loader);
    view.setScaleType(ImageView.ScaleType.CENTER_CROP);
    RecordingListener listener = new RecordingListener();

    view.setImageUrl("https://lh3.googleusercontent.com/photo=s50", SafeFifeUrlQualifier.INSTANCE,
        null, listener, 0, false, "test");
    assertEquals(0, loader.urls.size());

    FrameLayout root = new FrameLayout(activity);
    root.addView(view, new FrameLayout.LayoutParams(200, 100));
    activity.setContentView(root);
    root.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 200, 100);

    assertEquals(1, loader.urls.size());
    assertEquals("https://lh3.googleusercontent.com/photo=s50-w200-h100-c", loader.urls.get(0));

    Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
    loader.callbacks.get(0).onStart();
    loader.callbacks.get(0).onSuccess(bitmap);
    assertEquals(List.of("started", "succeeded"), listener.events);
    assertSame(bitmap, listener.bitmap);
    assertEquals(false, view.getTag(BaseWebImageView.loadingTagKey));
  }

  @Test
  public void clearImageCancelsTheLoadInFlightAndAResizeLoadsNothing() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    RecordingLoader loader = new RecordingLoader();
    BaseWebImageView view = new BaseWebImageView(activity, null, loader);
    view.setImageUrl("https://lh3.googleusercontent.com/photo=s50", SafeFifeUrlQualifier.INSTANCE,
        null, new RecordingListener(), 0, false, "test");

    FrameLayout root = new FrameLayout(activity);
    root.addView(view, new FrameLayout.LayoutParams(200, 100));
    activity.setContentView(root);
    root.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 200, 100);
    assertEquals(1, loader.urls.size());

    view.clearImage();
    assertEquals(1, loader.cancels);

    view.setLayoutParams(new FrameLayout.LayoutParams(150, 100));
    root.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 200, 100);
    assertEquals(150, view.getWidth());
    assertEquals(1, loader.urls.size());
  }
}
