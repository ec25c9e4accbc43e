/*
 * Shows an alert with an optional title, a message and up to three buttons, with its width set to
 * the screen width minus a fixed margin. Callers set the title, message, button texts and
 * listeners before the view is created. onViewCreated then finds the views, and initData copies
 * that state in, pairing the text and listener at each list index with the button at the same
 * index. Buttons beyond the number of texts are hidden. A click calls its listener with this
 * dialog and the button index but does not dismiss the dialog.
 */
package com.didi.payment.base.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.didi.payment.base.utils.UIUtil;
import com.didi.sdk.view.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class GlobalAlertDialog
  extends BaseDialogFragment
{
  /**
   * There are three fixed slots, so texts or listeners past index 2 are ignored.
   */
  private TextView[] mButtons = new TextView[3];
  private View mCloseBtn;
  private TextView mContentMsgView;
  private List<String> mBtnTextList = new ArrayList();
  private List<OnBtnClickListener> mListeners = new ArrayList();
  private String mMsg;
  private TextView mTitleView;
  private String mTitle;
  
  private void findViews(View view)
  {
    this.mCloseBtn = view.findViewById(2131298639);
    this.mTitleView = ((TextView)view.findViewById(2131301831));
    this.mContentMsgView = ((TextView)view.findViewById(2131301824));
    this.mButtons[0] = ((TextView)view.findViewById(2131296869));
    this.mButtons[1] = ((TextView)view.findViewById(2131296870));
    this.mButtons[2] = ((TextView)view.findViewById(2131296871));
  }
  
  private void initData()
  {
    for (int i = 0; (i < this.mButtons.length) && (i < this.mBtnTextList.size()); i++)
    {
      TextView buttonView = this.mButtons[i];
      if (buttonView != null) {
        buttonView.setText((CharSequence)this.mBtnTextList.get(i));
      }
    }
    for (int i = 0; (i < this.mButtons.length) && (i < this.mListeners.size()); i++)
    {
      TextView buttonView = this.mButtons[i];
      if (buttonView != null) {
        // Copied to a final local so each click listener captures its own index. The listener is
        // fetched from mListeners at click time, so a null entry makes that button do nothing.
        final int index = i;
        buttonView.setOnClickListener(new View.OnClickListener()
        {
          @Override
          public void onClick(View view)
          {
            GlobalAlertDialog.OnBtnClickListener listener = GlobalAlertDialog.this.mListeners.get(index);
            if (listener != null) {
              listener.onBtnClick(GlobalAlertDialog.this, index);
            }
          }
        });
      }
    }
    // hide the containers of buttons that have no text
    int i = this.mBtnTextList.size();
    // With two texts, i covers only index 2 and hides that button's parent. With three or more
    // texts, nothing is hidden.
    while (i < this.mButtons.length)
    {
      ((View)this.mButtons[i].getParent()).setVisibility(8);
      i++;
    }
    this.mContentMsgView.setText(this.mMsg);
    // A null or empty title hides the title view instead of leaving blank space.
    if (!TextUtils.isEmpty(this.mTitle))
    {
      this.mTitleView.setVisibility(0);
      this.mTitleView.setText(this.mTitle);
      return;
    }
    this.mTitleView.setVisibility(8);
  }
  
  @Override
  @Nullable
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
  {
    Dialog dialog = getDialog();
    if (dialog != null)
    {
      // Blocks cancel on outside taps, removes the window title and makes the window background
      // transparent, so only the inflated layout shows.
      dialog.setCanceledOnTouchOutside(false);
      dialog.requestWindowFeature(1);
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
      dialog.getWindow().getAttributes().windowAnimations = 2131887543;
    }
    return inflater.inflate(2131494263, container, false);
  }
  
  @Override
  public void onStart()
  {
    super.onStart();
    Dialog dialog = getDialog();
    if (dialog != null)
    {
      DisplayMetrics metrics = new DisplayMetrics();
      getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
      // Height wraps the content. Width is the screen width minus dip2px of 108; for example, if
      // dip2px returns 324 on a 1080 px screen, the width is 756 px.
      dialog.getWindow().setLayout(metrics.widthPixels - UIUtil.dip2px(getContext(), 108.0F), -2);
    }
  }
  
  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    findViews(view);
    initData();
  }
  
  public void setButtons(List<String> list)
  {
    // A null list keeps the previous texts. Otherwise the stored list is cleared and refilled with
    // the given items.
    if (list == null) {
      return;
    }
    this.mBtnTextList.clear();
    this.mBtnTextList.addAll(list);
  }
  
  public void setListeners(List<OnBtnClickListener> list)
  {
    if (list == null) {
      return;
    }
    this.mListeners.clear();
    this.mListeners.addAll(list);
  }
  
  public void setMsg(String msg)
  {
    this.mMsg = msg;
  }
  
  public void setTitle(String title)
  {
    this.mTitle = title;
  }
  
  public static abstract interface OnBtnClickListener
  {
    public abstract void onBtnClick(DialogFragment dialog, int which);
  }
}
