/*
 * Shows a popup with a title, a body text and two buttons. Each button closes the popup and then
 * runs an optional click listener. The static show method creates the fragment, copies its
 * arguments into instance fields and shows it under a fixed tag. initView later reads those fields
 * into the views of the popup layout, so the fields must be set before the view is built.
 */
package com.didi.payment.base.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.view.SimplePopupBase;

public class BackInfoHintDialogFragment
  extends SimplePopupBase
{
  private String content;
  private View.OnClickListener leftBtnClickListener;
  private String leftBtnText;
  private View.OnClickListener rightBtnClickListener;
  private String rightBtnText;
  private String title;
  
  /**
   * The activity must be non-null, since its fragment manager is used. Either listener may be
   * null, and the matching button then only dismisses the popup.
   */
  public static void show(FragmentActivity activity, String title, String content, String leftBtnText, String rightBtnText, View.OnClickListener leftBtnClickListener, View.OnClickListener rightBtnClickListener)
  {
    BackInfoHintDialogFragment fragment = new BackInfoHintDialogFragment();
    fragment.title = title;
    fragment.content = content;
    fragment.leftBtnText = leftBtnText;
    fragment.rightBtnText = rightBtnText;
    fragment.leftBtnClickListener = leftBtnClickListener;
    fragment.rightBtnClickListener = rightBtnClickListener;
    fragment.show(activity.getSupportFragmentManager(), "back_info_dialog");
  }
  
  @Override
  protected int getLayout()
  {
    return 2131494262;
  }
  
  @Override
  protected void initView()
  {
    TextView titleView = (TextView)this.mRootView.findViewById(2131297692);
    TextView contentView = (TextView)this.mRootView.findViewById(2131297689);
    TextView leftBtnView = (TextView)this.mRootView.findViewById(2131297690);
    TextView rightBtnView = (TextView)this.mRootView.findViewById(2131297691);
    titleView.setText(this.title);
    contentView.setText(this.content);
    leftBtnView.setText(this.leftBtnText);
    rightBtnView.setText(this.rightBtnText);
    leftBtnView.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        // Dismisses before the listener runs, so the listener never has to close the popup itself.
        BackInfoHintDialogFragment.this.dismiss();
        if (BackInfoHintDialogFragment.this.leftBtnClickListener != null) {
          BackInfoHintDialogFragment.this.leftBtnClickListener.onClick(view);
        }
      }
    });
    rightBtnView.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        BackInfoHintDialogFragment.this.dismiss();
        if (BackInfoHintDialogFragment.this.rightBtnClickListener != null) {
          BackInfoHintDialogFragment.this.rightBtnClickListener.onClick(view);
        }
      }
    });
  }
}
