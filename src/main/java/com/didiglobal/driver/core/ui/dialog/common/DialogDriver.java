/*
 * The Builder creates a DialogImpl at once and fills it in two ways. Title, content, gravity, icon
 * and setThirdButtonText write straight into the dialog when called. Button texts, colors, check
 * text, checked state, icon visibility, orientation and listener are only stored, and create()
 * applies them. create() must therefore follow those setters, and it wraps the filled dialog in a
 * DialogDriver. The caller then shows the dialog through setCancelable and ends it through
 * dismiss.
 */
package com.didiglobal.driver.core.ui.dialog.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import com.didiglobal.driver.util.HtmlTextUtils;
import com.didiglobal.driver.util.ViewTextUtils;

@Deprecated
public final class DialogDriver {

	/**
	 * Every callback has an empty body, so a subclass overrides only the clicks it cares about.
	 */
	public abstract static class DialogListener {

		public void onNegativeClick(DialogController dialog, View view) {

		}

		public void onPositiveClick(DialogController dialog, View view) {

		}

		public void onNeutralClick(DialogController dialog, View view) {

		}

		public void onContentClick(DialogController dialog, View view) {

		}
	}

	public enum IconType {RIGHT, INFO, NONE}

	/**
	 * Null checks guard each use below, so a driver without a dialog reports not showing and
	 * ignores calls.
	 */
	private DialogController dialog;

	public static final class Builder {

		private Context context;
		private boolean checked = false;
		private int iconVisibility = View.VISIBLE;
		private String firstButtonText;
		private String secondButtonText;
		private String thirdButtonText;
		private String checkText;
		/**
		 * Field initializers call the instance helpers below, which resolve the orange and #666666
		 * colors once per Builder.
		 */
		private int firstButtonColor = defaultColor();
		private int secondButtonColor = defaultGrayColor();
		private int thirdButtonColor = defaultGrayColor();
		private boolean vertical = true;
		private DialogController dialog;
		private DialogListener listener;

		public Builder(Context c) {
			context = c;
			// The dialog exists from construction so the direct setters have views to write into
			// before create().
			dialog = new DialogImpl(c);
		}

		/**
		 * Null or empty input returns null, which DialogImpl.setTitle and setCheckText treat as
		 * "leave hidden". Other input goes through HtmlTextUtils.toBigColorHtml with the orange
		 * resource string.
		 */
		private Spanned toSpanned(String html) {
			return (html != null && html.length() > 0) ?
					fromHtml(HtmlTextUtils.toBigColorHtml(html, ViewTextUtils.getStringRes(R.color.orange_DFA600)))
					: null;
		}

		private Spanned toColoredSpanned(String html) {
			return (html != null && html.length() > 0) ?
					fromHtml(HtmlTextUtils.toColorHtml(html, ViewTextUtils.getStringRes(R.color.orange_DFA600)))
					: null;
		}

		/**
		 * From API 24 on, this uses the two-argument Html.fromHtml with FROM_HTML_MODE_LEGACY.
		 * Earlier versions only have the one-argument form.
		 */
		private Spanned fromHtml(String html) {
			if (ViewTextUtils.isBlank(html)) {
				return null;
			}

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
			} else {
				return Html.fromHtml(html);
			}
		}

		public DialogDriver create() {
			// Buttons must exist before the color calls and before setCheckText, because those
			// only recolor buttons that are non-null.
			dialog.setButtons(firstButtonText, secondButtonText, thirdButtonText, vertical);
			dialog.setFirstButtonColor(firstButtonColor);
			dialog.setSecondButtonColor(secondButtonColor);
			dialog.setThirdButtonColor(thirdButtonColor);
			// A non-empty check text resets the dialog to unchecked and greys the first button.
			// Null check text returns early and leaves checkIcon unset.
			dialog.setCheckText(toSpanned(checkText));
			// This runs after setCheckText so the builder's value, false by default, decides the
			// final state. For example, with setChecked(true) the first button gets its color
			// back.
			dialog.setChecked(checked);
			dialog.setIconVisibility(iconVisibility);
			dialog.setListener(listener);
			return new DialogDriver(dialog);
		}

		private int defaultGrayColor() {
			return Color.parseColor("#666666");
		}

		private int defaultColor() {
			return Color.parseColor(ViewTextUtils.getStringRes(R.color.orange_DFA600));
		}

		public Builder setVertical(boolean vertical) {
			this.vertical = vertical;
			return this;
		}

		public Builder setListener(DialogListener listener) {
			this.listener = listener;
			return this;
		}

		public Builder setThirdButtonText(String text) {
			dialog.setMessage(toColoredSpanned(text));
			return this;
		}

		public Builder setMessageGravity(int gravity) {
			dialog.setMessageGravity(gravity);
			return this;
		}

		public Builder setContent(String content) {
			dialog.setContent(toColoredSpanned(content));
			return this;
		}

		public Builder setContentGravity(int gravity) {
			dialog.setContentGravity(gravity);
			return this;
		}

		public Builder setCheckText(String s) {
			checkText = s;
			return this;
		}

		public Builder setChecked(boolean b) {
			checked = b;
			return this;
		}

		public Builder setIconVisibility(int visibility) {
			iconVisibility = visibility;
			return this;
		}

		public Builder setSecondButtonText(String text) {
			thirdButtonText = text;
			return this;
		}


		public Builder setFirstButtonText(String text) {
			firstButtonText = text;
			return this;
		}

		public Builder setTitle(String title) {
			dialog.setTitle(toSpanned(title));
			return this;
		}

		public Builder setIcon(Bitmap bitmap) {
			dialog.setIcon(bitmap);
			return this;
		}
	}

	public void dismiss() {
		if (dialog != null) {
			dialog.close();
		}
	}

	/**
	 * Through DialogImpl.setCancelable3 this also shows the dialog, so it is the call that puts
	 * the dialog on screen.
	 */
	public void setCancelable(boolean b) {
		if (dialog != null) {
			dialog.setCancelable3(b);
		}
	}

	private DialogDriver(DialogController dialog) {
		this.dialog = dialog;
	}

	public boolean isShowing() {
		return dialog == null ? false : dialog.isShowing();
	}
}
