package com.google.android.libraries.navigation.internal.lifecycle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.libraries.navigation.internal.availability.PlayServicesResolver;
import com.google.android.libraries.navigation.internal.model.PlayServicesErrors;

import java.util.LinkedList;

/**
 * Forwards lifecycle events to a {@link LifecycleDelegate}. Events received before the delegate is
 * ready are buffered and replayed once it becomes available.
 */
public abstract class LifecycleHost<T extends LifecycleDelegate> {

  // The delegate that handles all requests.
  public T delegate;

  // Cached state if a lifecycle action with a non-null bundle arrives before we have a delegate
  // ready to accept the bundle.  We use this to pass the Bundle when the delegate is ready.
  @Nullable public Bundle savedState;

  private final DelegateReadyListener<T> readyListener = new DelegateReadyCallback(this);

  // A buffer of the lifecycle actions received before the delegate is ready.
  public LinkedList<DelayedAction> pendingActions;

  /** See View#onCreateView. */
  public final View createView(
      LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    FrameLayout layout = new FrameLayout(inflater.getContext());
    // Enqueued before the check so that if the delegate is already present, the view is replaced
    // immediately and no error layout is shown.
    enqueue(savedInstanceState, new CreateViewAction(this, layout, inflater, container, savedInstanceState));
    if (delegate == null) {
      // Update this view with an error string and help button.
      showErrorLayout(layout, PlayServicesResolver.INSTANCE);
    }
    return layout;
  }

  /**
   * Requests the delegate.
   *
   * @param delegateReadyCallback Callback that receives the delegate once it is ready.
   */
  public abstract void initialize(DelegateReadyListener<T> delegateReadyCallback);

  /** Resumes the delegate. */
  public final void resume() {
    if (delegate != null) {
      delegate.resume();
    } else {
      // Drops trailing actions at priority 2 or above, such as a CreateView.
      dropPendingFrom(2);
    }
  }

  /** Pauses the delegate. */
  public final void pause() {
    if (delegate != null) {
      delegate.pause();
    }
  }

  /** Stops the delegate. */
  public final void stop() {
    if (delegate != null) {
      delegate.stop();
    } else {
      // Only a trailing Destroy (priority 5) is dropped.
      dropPendingFrom(5);
    }
  }

  /** Suspends the delegate. */
  public final void suspend() {
    if (delegate != null) {
      delegate.suspend();
    } else {
      // Drops trailing DestroyView (4) and Destroy (5) actions.
      dropPendingFrom(4);
    }
  }

  /**
   * Serializes the internal state of the view into the saved state bundle.
   *
   * @param outState the bundle into which to save the state.
   */
  public final void saveState(Bundle outState) {
    // Without a delegate, only bundles passed before it was ready can be reported.
    if (delegate != null) {
      delegate.saveState(outState);
    } else if (savedState != null) {
      // We may have a saved state from actions received before the delegate was ready.
      outState.putAll(savedState);
    }
  }

  /** Called when the owning Activity/Fragment is created. */
  public final void create(@Nullable Bundle savedInstanceState) {
    enqueue(savedInstanceState, new StartAction(this, savedInstanceState));
  }

  /** Called when the owning Activity/Fragment is starting. */
  public final void start() {
    if (delegate != null) {
      delegate.start();
    } else {
      // Drops trailing actions at priority 1 and above, such as create, createView and the
      // destroys.
      dropPendingFrom(1);
    }
  }

  /** Destroys the delegate. */
  public final void destroy() {
    enqueue(null, new DestroyAction(this));
  }

  /** Destroys the delegate view. */
  public final void destroyView() {
    enqueue(null, new DestroyViewAction(this));
  }

  /**
   * Called when the owning Activity/Fragment is attached.
   *
   * @param activity The activity that owns the view.
   * @param bundle Additional parameters for the delegate.
   * @param savedInstanceState The saved state, or null if none.
   */
  public final void attach(Activity activity, Bundle bundle, @Nullable Bundle savedInstanceState) {
    enqueue(savedInstanceState, new AttachAction(this, activity, bundle, savedInstanceState));
  }

  /** Drops the pending actions at the end of the buffer whose priority is at least the given one. */
  private final void dropPendingFrom(int priority) {
    // Throws if nothing was ever enqueued, because pendingActions stays null until then.
    while (!pendingActions.isEmpty() && pendingActions.getLast().getPriority() >= priority) {
      pendingActions.removeLast();
    }
  }

  /**
   * Called to queue up the lifecycle action for any time before the delegate is ready, or to
   * immediately perform the action. The passed bundle will be cloned and stored in the top-level
   * saved state if the delegate is not ready yet.
   *
   * @param bundle the saved state for this lifecycle action, or null if none. This will be cloned
   *     if stored here, so the caller doesn't need to clone it.
   * @param action The action to be delayed or run.
   */
  private final void enqueue(@Nullable Bundle bundle, DelayedAction action) {
    // Once the delegate is set, actions run synchronously and no bundle is kept.
    if (delegate != null) {
      action.run();
    } else {
      if (pendingActions == null) {
        pendingActions = new LinkedList<>();
      }
      pendingActions.add(action);
      if (bundle != null) {
        if (savedState == null) {
          // If the caller provided a bundle, then clone it, and remember it.
          savedState = (Bundle) bundle.clone();
        } else {
          // Later bundles overwrite keys from earlier ones.
          savedState.putAll(bundle);
        }
      }
      // Request the delegate; the listener runs the pending actions once it is ready.
      initialize(readyListener);
    }
  }

  /**
   * Update view to account for result of resolving Google Play Services problem
   *
   * @param layout the frame layout into which to place the error view.
   */
  @VisibleForTesting
  public static void showErrorLayout(FrameLayout layout, PlayServicesResolver resolver) {
    // Create a simple linear layout to contain the error info.
    Context context = layout.getContext();
    int errorCode = resolver.getErrorCode(context);
    String errorMessage = PlayServicesErrors.getErrorString(context, errorCode);
    String errorAction = PlayServicesErrors.getErrorButtonText(context, errorCode);
    LinearLayout ll = new LinearLayout(layout.getContext());
    ll.setOrientation(LinearLayout.VERTICAL);
    ll.setLayoutParams(new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    layout.addView(ll);

    // Create text view with the error text.
    TextView tv = new TextView(layout.getContext());
    tv.setLayoutParams(new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    tv.setText(errorMessage);
    ll.addView(tv);

    // Create a button to handle the error.
    Intent errorIntent = resolver.getErrorResolutionIntent(context, errorCode, null);
    // Without a resolution intent, only the message is shown.
    if (errorIntent != null) {
      Button b = new Button(context);
      // Fixed id lets tests and callers find the button.
      b.setId(android.R.id.button1);
      b.setLayoutParams(new FrameLayout.LayoutParams(
          ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      b.setText(errorAction);
      ll.addView(b);
      b.setOnClickListener(new ActivityLaunchListener(context, errorIntent));
    }
  }
}
