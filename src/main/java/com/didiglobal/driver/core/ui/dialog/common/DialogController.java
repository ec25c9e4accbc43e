/*
 * Declares the calls a builder uses to fill in and control a dialog that has a title, a message,
 * content, a check row, an icon and up to three buttons, and to close it or ask whether it is
 * showing. DialogImpl implements the calls and DialogDriver drives them.
 */
package com.didiglobal.driver.core.ui.dialog.common;

import android.graphics.Bitmap;

import androidx.annotation.ColorInt;

//Driver dialog api
@Deprecated
public interface DialogController {

	/**
	 * In DialogImpl this also shows the dialog unless its Activity is finishing, so it serves as
	 * the show call.
	 */
	public void setCancelable3(boolean cancelable);

	/**
	 * Null or empty labels leave that slot out. vertical selects stacked buttons over side-by-side
	 * ones.
	 */
	public void setButtons(String first, String second, String third, boolean vertical);

	public void setIconVisibility(int visibility);

	public void setListener(DialogDriver.DialogListener listener);

	public void setContentGravity(int gravity);

	public void setMessageGravity(int gravity);

	public void setFirstButtonColor(@ColorInt int color);

	public void setThirdButtonColor(@ColorInt int color);

	public void close();

	public boolean isShowing();

	public void setMessage(CharSequence message);

	public void setContent(CharSequence content);

	public void setChecked(boolean checked);

	public void setCheckText(CharSequence checkText);

	public void setIcon(Bitmap bitmap);

	public void setSecondButtonColor(@ColorInt int color);

	public void setTitle(CharSequence title);
}
