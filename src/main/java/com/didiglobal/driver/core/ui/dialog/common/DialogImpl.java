/*
 * Builds a dialog from a fixed layout: title, message and content texts, an optional check row, an
 * icon, and a button area filled at run time with up to three HTML-labelled buttons. The buttons
 * are either stacked or placed side by side. Setters write straight into the views, and setTitle
 * and setMessage switch which of two dividers shows. The check row gates the first button: while
 * unchecked, its clicks are ignored and its text is grey. checkIcon is found only in setCheckText,
 * so setChecked and setIconVisibility do nothing before it runs.
 */
package com.didiglobal.driver.core.ui.dialog.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.didichuxing.driver.sdk.RegionChecker;
import app.ui.util.ScreenUtil;

@Deprecated
class DialogImpl extends Dialog implements DialogController {

	private Context context;
	/**
	 * Read by the first button's click handler. It starts true, so without a check row that button
	 * always fires.
	 */
	private boolean checked = true;
	private ImageView iconView;
	private TextView titleText;
	private View checkRow;
	private View headerView;
	private View messageDivider;
	private View titleDivider;
	private TextView contentText;
	private TextView messageText;
	private FrameLayout extraContainer;
	private ImageView checkIcon;
	private Button firstButton;
	private Button secondButton;
	private Button thirdButton;
	private DialogDriver.DialogListener listener;
	/**
	 * Remembered even when no first button exists, so setChecked(true) can restore it after
	 * greying.
	 */
	private @ColorInt int firstButtonColor;
	private FrameLayout buttonContainer;

	DialogImpl(@NonNull Context context) {
		super(context, R.style.DIDI_DIALOG_THREE_BUTTON);
		// The layout must be set before findViews, or every findViewById would return null.
		super.setContentView(R.layout.dialog_impl);
		this.context = context;
		findViews();
	}

	/**
	 * Called at the end of setButtons, because the buttons are created there. First maps to
	 * onNeutralClick, second to onNegativeClick and third to onPositiveClick.
	 */
	private void bindButtonListeners() {
		if (firstButton != null) {
			firstButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Clicks are dropped while the check row is unchecked.
					if (checked && listener != null) {
						listener.onNeutralClick(DialogImpl.this, firstButton);
					}
				}
			});
		}


		if (secondButton != null) {
			secondButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null) {
						listener.onNegativeClick(DialogImpl.this, secondButton);
					}
				}
			});
		}

		if (thirdButton != null) {
			thirdButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null) {
						listener.onPositiveClick(DialogImpl.this, thirdButton);
					}
				}
			});
		}

	}

	private void addButtonsHorizontal(LinearLayout container) {
		int h = context.getResources().getDimensionPixelSize(R.dimen.dp_45);
		// Zero width with weight 1 splits the row equally. Three buttons each get a third, and two
		// get half.
		LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(0, h);
		p.weight = 1f;
		p.gravity = Gravity.CENTER;

		container.setOrientation(LinearLayout.HORIZONTAL);

		// Left to right the order is third, second, first. A divider goes in only when a child
		// already exists, so with only first and third the row is third, divider, first.
		if (thirdButton != null) {
			container.addView(thirdButton, p);
		}

		if (secondButton != null) {
			if (container.getChildCount() > 0) {
				addDivider(container, false);
			}
			container.addView(secondButton, p);
		}

		if (firstButton != null) {
			if (container.getChildCount() > 0) {
				addDivider(container, false);
			}
			container.addView(firstButton, p);
		}
	}

	private void addDivider(LinearLayout container, boolean horizontal) {
		int w = horizontal ? ViewGroup.LayoutParams.MATCH_PARENT : 1;
		int h = horizontal ? 1 : ViewGroup.LayoutParams.MATCH_PARENT;

		LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(w, h);
		View divider = new View(context);
		divider.setBackgroundColor(Color.parseColor("#c8c8c8"));
		container.addView(divider, p);
	}

	private void addButtonsVertical(LinearLayout container) {
		int h = context.getResources().getDimensionPixelSize(R.dimen.dp_45);
		LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h);
		p.weight = 1f;
		p.gravity = Gravity.CENTER;

		container.setOrientation(LinearLayout.VERTICAL);

		// For the region checked here the stack runs third, second, first from the top. Otherwise
		// it runs first, second, third.
		if (RegionChecker.isAnyRegion("brazil")) {
			if (thirdButton != null) {
				container.addView(thirdButton, p);
			}

			if (secondButton != null) {
				addDivider(container, true);
				container.addView(secondButton, p);
			}

			if (firstButton != null) {
				addDivider(container, true);
				container.addView(firstButton, p);
			}
		} else {
			if (firstButton != null) {
				container.addView(firstButton, p);
			}

			if (secondButton != null) {
				addDivider(container, true);
				container.addView(secondButton, p);
			}

			if (thirdButton != null) {
				addDivider(container, true);
				container.addView(thirdButton, p);
			}
		}
	}

	private Button createButton(String text) {
		// Null or empty text yields null, so that button is left out of the layout and gets no
		// listener.
		if (text != null && text.length() > 0) {
			Button b = new Button(context);
			b.setText(Html.fromHtml(text));
			b.setAllCaps(false);
			b.setGravity(Gravity.CENTER);
			b.setIncludeFontPadding(false);
			// The dimension is already in pixels, so the size is set in px to avoid scaling it
			// twice.
			b.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.font_18));
			b.setBackgroundResource(R.drawable.bty_btn_float_negative);
			return b;
		}
		return null;
	}


	/**
	 * checkIcon is not looked up here; only setCheckText assigns it.
	 */
	private void findViews() {
		iconView = findViewById(R.id.dialog_icon_image_view);
		titleText = findViewById(R.id.title_text);
		headerView = findViewById(R.id.header_view);
		messageDivider = findViewById(R.id.message_divider);
		titleDivider = findViewById(R.id.divider);
		contentText = findViewById(R.id.content_text);
		messageText = findViewById(R.id.message_text);
		extraContainer = findViewById(R.id.extra_container);
		checkRow = findViewById(R.id.check_row);
		buttonContainer = findViewById(R.id.flt_button_container);
	}

	/**
	 * 设置是否可取消并显示对话框（Activity 正在结束时不显示）
	 */
	@Override
	public void setCancelable3(boolean cancelable) {
		// Showing a dialog for a finishing Activity is skipped.
		if (context instanceof Activity && ((Activity) context).isFinishing()) {
			return;
		}
		// Any exception from show is printed and swallowed, so the caller gets no signal that the
		// dialog failed to appear.
		try {
			setCancelable(cancelable);
			super.show();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public void setButtons(String first, String second, String third, boolean vertical) {
		// Each call builds a fresh row and appends it to buttonContainer.
		LinearLayout linearLayout = new LinearLayout(context);

		firstButton = createButton(first);
		secondButton = createButton(second);
		thirdButton = createButton(third);

		if (vertical) {
			addButtonsVertical(linearLayout);
		} else {
			addButtonsHorizontal(linearLayout);
		}
		FrameLayout.LayoutParams flp =
				new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		buttonContainer.addView(linearLayout, flp);

		bindButtonListeners();
	}

	@Override
	public void setIconVisibility(int visibility) {
		// Does nothing until setCheckText has found the icon.
		if (checkIcon == null) {
			return;
		}

		checkIcon.setVisibility(visibility);
	}

	@Override
	public void setFirstButtonColor(@ColorInt int color) {
		firstButtonColor = color;
		if (firstButton != null) {
			firstButton.setTextColor(color);
		}
	}

	@Override
	public void setThirdButtonColor(@ColorInt int color) {
		if (thirdButton != null) {
			thirdButton.setTextColor(color);
		}
	}

	@Override
	public void close() {
		// Dismisses only when showing, so repeated close calls do nothing.
		if (isShowing()) {
			dismiss();
		}
	}

	@Override
	public boolean isShowing() {
		return super.isShowing();
	}

	@Override
	public void setMessage(CharSequence message) {
		if (message != null) {
			messageText.setText(message);
			messageText.setVisibility(View.VISIBLE);
			// With no title, the message divider shows and the title divider hides. setTitle does
			// the reverse, so a later setTitle call wins.
			if (titleText.getText() == null || titleText.getText().length() <= 0) {
				messageDivider.setVisibility(View.VISIBLE);
				titleDivider.setVisibility(View.GONE);
			}

		}
	}

	@Override
	public void setContent(CharSequence content) {
		// Null content leaves the view and the divider as they are.
		if (content != null) {
			contentText.setText(content);
			contentText.setVisibility(View.VISIBLE);
			messageDivider.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void setChecked(boolean checked) {
		if (checkIcon == null) {
			return;
		}

		// Checking restores the remembered first-button color, and unchecking greys it. The stored
		// flag then gates first-button clicks.
		if (checked) {
			checkIcon.setImageResource(R.drawable.icon_check_on);
			if (firstButton != null) {
				firstButton.setTextColor(firstButtonColor);
			}
		} else {
			if (firstButton != null) {
				firstButton.setTextColor(Color.parseColor("#CCCCCC"));
			}
			checkIcon.setImageResource(R.drawable.icon_check_off);
		}
		this.checked = checked;
	}

	@Override
	public void setCheckText(CharSequence text) {
		// Null leaves the check row untouched and checkIcon unset.
		if (text == null) {
			return;
		}

		// A check row starts unchecked, so the first button is disabled until the user ticks it or
		// setChecked(true) runs.
		checked = false;
		if (firstButton != null) {
			firstButton.setTextColor(Color.parseColor("#CCCCCC"));
		}

		checkIcon = findViewById(R.id.checkbox_icon_view);
		final TextView checkTextView = findViewById(R.id.check_text_view);

		// Tapping the container flips the state through setChecked, which also recolors the first
		// button.
		findViewById(R.id.check_view_container).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (checked) {
					setChecked(false);
				} else {
					setChecked(true);
				}
			}
		});

		checkTextView.setText(text);

		// Tapping the text reports onContentClick.
		checkTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onContentClick(DialogImpl.this, checkTextView);
				}
			}
		});

		findViewById(R.id.check_divider).setVisibility(View.VISIBLE);

		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) checkRow.getLayoutParams();
		// The row's top margin is zeroed once the check row is in use.
		lp.topMargin = ScreenUtil.dpToPx(0F);
		checkRow.setLayoutParams(lp);
	}

	@Override
	public void setIcon(Bitmap icon) {
		// Makes the icon visible for any bitmap passed, including null.
		iconView.setVisibility(View.VISIBLE);
		iconView.setImageBitmap(icon);
	}

	@Override
	public void setSecondButtonColor(@ColorInt int color) {
		if (secondButton != null) {
			secondButton.setTextColor(color);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();

		// Runs on every start, so the width follows ScreenUtil.getScreenWidth() at each show.
		Window window = getWindow();
		if (window != null) {
			// Set the dialog width
			WindowManager.LayoutParams params = window.getAttributes();
			params.width = ScreenUtil.getScreenWidth();
			window.setAttributes(params);
		}
	}

	@Override
	public void setTitle(CharSequence title) {
		// Null or empty titles keep the title hidden and leave the dividers as they are.
		if (title != null && title.length() > 0) {
			titleText.setText(title);
			titleText.setVisibility(View.VISIBLE);
			titleDivider.setVisibility(View.VISIBLE);
			messageDivider.setVisibility(View.GONE);
		}
	}

	/**
	 * Turns absolute LEFT or RIGHT into START or END and keeps the other bits. For example,
	 * LEFT|CENTER_VERTICAL (0x13) becomes 0x10|START. START or END passed in come back unchanged.
	 */
	private int toGravity(int g) {
		if ((g & Gravity.LEFT) == Gravity.LEFT) {
			return (g ^ Gravity.LEFT) | Gravity.START;
		} else if ((g & Gravity.RIGHT) == Gravity.RIGHT) {
			return (g ^ Gravity.RIGHT) | Gravity.END;
		}
		return g;
	}

	@Override
	public void setListener(DialogDriver.DialogListener listener) {
		this.listener = listener;
	}

	@Override
	public void setContentGravity(int gravity) {
		contentText.setGravity(toGravity(gravity));
	}

	@Override
	public void setMessageGravity(int gravity) {
		messageText.setGravity(toGravity(gravity));
	}
}
