/*
 * Shows the terms dialog and turns the user's choice into a consent result. onCreateDialog uses
 * the custom layout when the fragment was constructed with dependencies, or a basic one-button
 * dialog when the framework re-created it through the no-argument constructor. With ENABLED
 * checking, the custom dialog shows linked terms text with accept and decline buttons; otherwise
 * it shows a single acknowledge button. The button listeners and onCancel all go through
 * onConsentResult, which flushes the event sink and informs the ConsentListener. The public
 * appName, message and uiParams fields only take effect if set before the dialog is created or
 * started.
 */
package com.google.android.libraries.navigation.internal.guidance5;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.libraries.navigation.TermsAndConditionsCheckOption;
import com.google.android.libraries.navigation.TermsAndConditionsUIParams;
import com.google.android.libraries.navigation.internal.xb.EventSink;
import com.google.android.libraries.navigation.internal.flags.TypeCodes;
import com.google.android.libraries.navigation.internal.legal.LegalUrls;
import com.google.android.libraries.navigation.internal.mapstyle.SerializableIdentifiable;
import com.google.android.libraries.navigation.internal.resources.NavigationResourceIds;
import com.google.android.libraries.navigation.internal.text.NamedStringBuilder;
import com.google.android.libraries.navigation.internal.ui.GravityConstants;
import com.google.android.libraries.navigation.internal.ui.Layouts;
import com.google.android.libraries.navigation.internal.ui.ViewIds;

import java.util.Locale;

/**
 * A simple DialogFragment that displays the Terms and Conditions and prompts the user for their
 * acceptance or denial.
 */
public final class TermsDialogFragment extends DialogFragment {

  /**
   * Shared stateless factory instance, so callers can create fragments without calling the
   * constructor directly.
   */
  public static final TermsDialogFactory factory = new TermsDialogFactoryImpl();

  /**
   * Optional label used in the terms message; when null, the application label from PackageManager
   * is used.
   */
  public String appName;
  /**
   * Optional header text; when null, the menuStyle string resource is shown instead.
   */
  public String message;
  /**
   * Optional styling applied in onStart, and only for the custom dialog.
   */
  public TermsAndConditionsUIParams uiParams;

  /**
   * Last dialog built by onCreateDialog; onStart styles this instance.
   */
  private AlertDialog dialog;
  /**
   * Inflated custom layout; it stays null for the basic dialog, which is why onStart skips styling
   * in that case.
   */
  private View dialogView;
  /**
   * All three are null only after the no-argument constructor, which hasNoDependencies relies on
   * to detect framework re-creation.
   */
  private final EventSink callback;
  private final ConsentListener consentListener;
  private final TermsAndConditionsCheckOption checkOption;

  private static ClickableSpan createLinkSpan(Activity activity, String url) {
    return new LinkSpan(activity, url);
  }

  /**
   * Fallback dialog for a framework-recreated fragment: a message and one button, and touches
   * outside the dialog do not dismiss it.
   */
  private final AlertDialog createBasicDialog() {
    dialog =
        new AlertDialog.Builder(getActivity())
            .setMessage(NavigationResourceIds.tooltipStyle)
            .setPositiveButton(NavigationResourceIds.dialogStyle, new BasicDialogClickListener(this))
            .create();
    dialog.setCanceledOnTouchOutside(false);
    return dialog;
  }

  private final AlertDialog createCustomDialog() {
    // Inflated without a parent; AlertDialog.setView attaches it to the dialog.
    dialogView =
        getActivity().getLayoutInflater().inflate(Layouts.termsDialog, null, false);

    TextView headerText = (TextView) dialogView.findViewById(ViewIds.title);
    headerText.setText(
        message != null
            ? message
            : getActivity().getString(NavigationResourceIds.menuStyle)
    );
    TextView mainText = (TextView) dialogView.findViewById(ViewIds.mainText);
    mainText.setText(
        getActivity().getString(NavigationResourceIds.bodyStyle)
    );

    AlertDialog.Builder builder =
        new AlertDialog.Builder(getActivity())
            .setView(dialogView);

    // Only ENABLED asks for an explicit accept or decline; any other value gets a single
    // acknowledge button that reports consent.
    if (checkOption == TermsAndConditionsCheckOption.ENABLED) {
      TextView termsText = (TextView) dialogView.findViewById(ViewIds.termsText);
      termsText.setText(buildTermsMessage(getActivity()));
      // Without LinkMovementMethod the TextView would not deliver taps to the LinkSpan instances
      // embedded in the text.
      termsText.setMovementMethod(LinkMovementMethod.getInstance());
      builder.setPositiveButton(NavigationResourceIds.buttonStyle, new AcceptClickListener(this));
      builder.setNegativeButton(GravityConstants.negativeButtonText, new DeclineClickListener(this));
    } else {
      builder.setPositiveButton(NavigationResourceIds.captionStyle, new AcknowledgeClickListener(this));
    }

    dialog = builder.create();

    // Outside touches cancel the dialog only for SKIPPED; a back press can still cancel it, and
    // onCancel reports consent only for SKIPPED.
    dialog.setCanceledOnTouchOutside(checkOption == TermsAndConditionsCheckOption.SKIPPED ? true : false);

    return dialog;
  }


  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState) {
    // Retaining the instance keeps the constructor-provided dependencies across configuration
    // changes; a framework re-creation through the no-argument constructor would leave them null.
    setRetainInstance(true);
    if (hasNoDependencies()) {
      dialog = createBasicDialog();
    } else {
      dialog = createCustomDialog();
    }
    return dialog;
  }

  @Override
  public final void onDestroyView() {
    // For a retained fragment, clearing the dismiss message keeps the dialog from being dismissed
    // when its view is destroyed during a configuration change.
    if ((getDialog() != null) && getRetainInstance()) {
      getDialog().setDismissMessage(null);
    }
    super.onDestroyView();
  }

  @Override
  public final void onStart() {
    // super.onStart shows the dialog, and the AlertDialog buttons exist only after that, so the
    // styling has to come after this call.
    super.onStart();

    // Skipped for the basic dialog, whose dialogView is null.
    if (uiParams != null && !hasNoDependencies()) {
      applyUiParams(dialog, dialogView, uiParams);
    }
  }

  /** Returns the application label, or a fallback string if it is not available. */
  private static CharSequence getAppName(Activity activity) {
    Context context = activity.getApplicationContext();
    // Any lookup step may yield null, and every null falls through to the titleStyle string
    // resource.
    if (context != null) {
      ApplicationInfo appInfo = context.getApplicationInfo();
      if (appInfo != null) {
        PackageManager pm = context.getPackageManager();
        if (pm != null) {
          CharSequence readableAppName = pm.getApplicationLabel(appInfo);
          if (readableAppName != null) {
            return readableAppName;
          }
        }
      }
    }
    return activity.getString(NavigationResourceIds.titleStyle);
  }

  public TermsDialogFragment(
      EventSink callback, ConsentListener consentListener, TermsAndConditionsCheckOption checkOption) {
    this.callback = callback;
    this.consentListener = consentListener;
    this.checkOption = checkOption;
  }

  /** Empty public constructor to allow android.app.Fragment re-instantiation. */
  public TermsDialogFragment() {
    // Leaves all dependencies null, so hasNoDependencies returns true and consent is neither
    // flushed nor forwarded.
    callback = null;
    consentListener = null;
    checkOption = null;
  }

  /** Terminates the app, so the user has to relaunch it to retry. */
  final void exitApp() {
    // finishAndRemoveTask removes the task from recents, then System.exit ends the process; the
    // fragment must be attached, or getActivity returns null and the call throws.
    Activity activity = getActivity();
    activity.finishAndRemoveTask();
    System.exit(0);
  }

  private final CharSequence buildTermsMessage(Activity activity) {
    // The terms URL is chosen for the default locale; the privacy URL takes no locale.
    ClickableSpan googleTaCSpan =
        createLinkSpan(activity, LegalUrls.termsUrl(Locale.getDefault()));
    ClickableSpan privacySpan =
        createLinkSpan(activity, LegalUrls.privacyUrl());

    NamedStringBuilder namedStringBuilder =
        new NamedStringBuilder(activity.getResources());
    // The public field, when set, takes precedence over the label looked up from the package.
    CharSequence appName = this.appName;
    if (appName == null) {
      appName = getAppName(activity);
    }

    // The labelStyle template receives five arguments in order: the app name, the terms link text
    // wrapped in its span, the privacy link text wrapped in its span, and then the app name twice
    // more.
    return namedStringBuilder
        .fromResource(NavigationResourceIds.labelStyle)
        .format(
            appName,
            namedStringBuilder.fromResource(NavigationResourceIds.linkStyle).format(googleTaCSpan),
            namedStringBuilder.fromResource(NavigationResourceIds.headerStyle).format(privacySpan),
            appName,
            appName)
        .build("%s");
  }

  /**
   * Styles the positive button and, when present, the negative button; with a single acknowledge
   * button getButton(BUTTON_NEGATIVE) returns null here.
   */
  private static void applyUiParams(
          AlertDialog dialog, View dialogView, TermsAndConditionsUIParams params) {
    // Dialog.
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(params.backgroundColor));

    // Layout.
    dialogView.setBackgroundColor(params.backgroundColor);

    // Title.
    TextView title = (TextView) dialogView.findViewById(ViewIds.title);
    title.setTextColor(params.titleColor);
    title.setTypeface(params.titleTypeface);
    // setTextSize(float) reads these sizes as scaled pixels.
    title.setTextSize(params.titleTextSize);

    // Text.
    TextView mainText = (TextView) dialogView.findViewById(ViewIds.mainText);
    mainText.setTextColor(params.mainTextColor);
    mainText.setTypeface(params.mainTextTypeface);
    mainText.setTextSize(params.mainTextTextSize);

    // Terms and conditions text.
    TextView linkText = (TextView) dialogView.findViewById(ViewIds.termsText);
    // The terms text reuses the main text's color, typeface and size.
    linkText.setTextColor(params.mainTextColor);
    linkText.setTypeface(params.mainTextTypeface);
    linkText.setTextSize(params.mainTextTextSize);

    // Accept button.
    Button acceptButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
    // getButton returns a button here because onStart calls this method only after the dialog has
    // been shown.
    acceptButton.setTextColor(params.acceptButtonTextColor);
    acceptButton.setTypeface(params.buttonsTypeface);
    acceptButton.setTextSize(params.buttonsTextSize);

    // Decline button.
    Button declineButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
    if (declineButton != null) {
      declineButton.setTextColor(params.cancelButtonTextColor);
      declineButton.setTypeface(params.buttonsTypeface);
      declineButton.setTextSize(params.buttonsTextSize);
    }
  }

  /**
   * Forwarded only when dependencies exist; a framework-recreated fragment has no listener.
   */
  private final void notifyConsent(boolean isConsented) {
    if (!hasNoDependencies()) {
      consentListener.onConsentChanged(isConsented);
    }
  }

  final void onConsentResult(boolean isConsented) {
    // Event code choice: consent under ENABLED gives typeCode71704, consent under any other option
    // gives typeCode47338, and a decline gives typeCode47337 whatever the option.
    SerializableIdentifiable eventId = checkOption == TermsAndConditionsCheckOption.ENABLED
            ? TypeCodes.typeCode71704 : TypeCodes.typeCode47338;
    reportConsentEvent(isConsented ? eventId : TypeCodes.typeCode47337);
    // The event is reported first, so the sink is flushed before the consent listener runs.
    notifyConsent(isConsented);
  }

  private final void reportConsentEvent(SerializableIdentifiable typeCode) {
    if (!hasNoDependencies()) {
      callback.flush();
    }
  }

  /** True for the default DialogFragment re-created by the Android framework. */
  private final boolean hasNoDependencies() {
    // All three must be null; if only some are null, the fragment is treated as fully configured.
    return ((this.callback == null) && (this.consentListener == null) && (checkOption == null));
  }

  @Override
  public final void onCancel(DialogInterface dialog) {
    // Cancelling, by back press or, for SKIPPED, by an outside touch, counts as consent only when
    // checking is SKIPPED.
    boolean isConsented = checkOption == TermsAndConditionsCheckOption.SKIPPED;
    onConsentResult(isConsented);
  }
}
