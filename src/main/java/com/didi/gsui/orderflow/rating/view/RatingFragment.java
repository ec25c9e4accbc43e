/*
 * Shows a passenger's rating summary: title, passenger view, stars, tags, comment text and a tip.
 * When no rating exists yet, touching a star opens RatingActivity. On first creation the presenter
 * loads the rating for the RatingData from the arguments and draws it through the showRating and
 * showContentView callbacks. On recreation, ratingInfo and ratingData are read back from the saved
 * bundle and redrawn. When RatingActivity finishes with result code 100, its returned RatingInfo
 * is drawn with showRating. The presenter is started in onResume and stopped in onStop.
 */
package com.didi.gsui.orderflow.rating.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import com.didiglobal.driver.R;

import com.didi.gsui.orderflow.rating.RatingData;
import com.didi.gsui.orderflow.rating.base.view.BaseFragment;
import com.didi.gsui.orderflow.rating.entity.RatingInfo;
import com.didi.gsui.orderflow.rating.widget.RatingProgressView;
import com.didi.gsui.orderflow.rating.widget.TouchStarView;
import com.didiglobal.driver.util.CollectionUtils;

import presenter.FragmentRatingPresenter;
import presenter.FragmentRatingPresenterImpl;

import app.rating.RatingContentView;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 乘客评价页面
 */
public class RatingFragment extends BaseFragment<FragmentRatingPresenter> implements RatingContentView {

    private FragmentRatingPresenter presenter;

    private ViewGroup titleContainer;
    private TextView titleView;
    private TouchStarView starView;
    private LinearLayout tagContainer;
    private BlackPassengerView passengerView;
    private TextView contentText;
    private TextView tipView;
    private ViewGroup resultContainer;
    private RatingProgressView progressView;

    /**
     * Last rating shown. It is saved under keyRatingInfo so recreation can redraw it.
     */
    private RatingInfo ratingInfo = null;
    /**
     * Filled from the arguments by getRatingData and saved under keyRatingData.
     */
    private RatingData ratingData = null;

    public FragmentRatingPresenter createPresenter() {
        return new FragmentRatingPresenterImpl(getActivity(),this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout and looks up views; data is bound later in showRating.
        final View rootView = inflater.inflate(2131494228,container,false);
        titleContainer = rootView.findViewById(2131297889);
        titleView = rootView.findViewById(R.id.title);
        passengerView = rootView.findViewById(2131296612);
        starView = rootView.findViewById(2131297892);
        tipView = rootView.findViewById(2131297893);
        tagContainer = rootView.findViewById(2131301758);
        contentText = rootView.findViewById(2131297890);
        progressView = rootView.findViewById(2131297891);
        resultContainer = rootView.findViewById(2131297282);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is created here, after onCreateView has found the views it will update.
        presenter = createPresenter();
        if(savedInstanceState == null){
            ratingData = getRatingData();
            presenter.loadRating(ratingData);
        }else {
            // No load is requested on recreation; the saved rating is drawn directly.
            restoreState(savedInstanceState);
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        restoreState(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.stop();
    }

    @Override
    public void showRating(RatingInfo ratingInfo) {
        // Null ratings are ignored, as are calls after the fragment is detached, because getString
        // and getActivity need the host.
        if(ratingInfo == null || !isAdded()){
            return;
        }
        this.ratingInfo = ratingInfo;
        if(TextUtils.isEmpty(ratingInfo.title)){
            titleContainer.setVisibility(View.GONE);
        }else {
            titleView.setText(ratingInfo.title);
            titleContainer.setVisibility(View.VISIBLE);
        }
        //设置用户信息
        passengerView.refresh(true,ratingData,true);
        // A rating that has a comment is shown read-only. Otherwise a star touch opens
        // RatingActivity with the touched score as evaluateScore and request code 1.
        if(ratingInfo.hasCommented()){
            starView.setRating(ratingInfo.score);
            starView.setIsIndicator(true);
        }else {
            starView.setOnTouchStarListener(new TouchStarView.OnTouchStarListener() {
                @Override
                public void onStarSelected(int score) {
                    Intent i = new Intent();
                    i.putExtra("evaluateData", getRatingData());
                    i.putExtra("evaluateScore", score);
                    i.setClass(getActivity(), RatingActivity.class);
                    startActivityForResult(i, 1);
                    getActivity().overridePendingTransition(2130772109, 2130772110);
                }
            });
        }
        // Tags are copied into a new list, so a null tags field becomes an empty list.
        ArrayList<String> list = new ArrayList<String>();
        if(ratingInfo.tags != null){
            list.addAll(ratingInfo.tags);
        }
        addTagViews(list);
        if(TextUtils.isEmpty(ratingInfo.content)){
            contentText.setVisibility(View.GONE);
        }else {
            contentText.setText(ratingInfo.content);
            contentText.setVisibility(View.VISIBLE);
        }

        // Tip priority: the server text comes first. Without it, the tip is hidden when tags or
        // content exist, and otherwise a fixed default message is shown. For example, no text and
        // two tags means the tip is hidden.
        if(!TextUtils.isEmpty(ratingInfo.text)){
            tipView.setText(ratingInfo.text);
            tipView.setVisibility(View.VISIBLE);
        }else if(list.size() > 0 || !TextUtils.isEmpty(ratingInfo.content)){
            tipView.setVisibility(View.GONE);
        }else {
            tipView.setText(getString(2131825171));
            tipView.setVisibility(View.VISIBLE);
        }
        // Must run after the tip's visibility is settled, because the star margin depends on it.
        updateStarMargin();
    }

    private void restoreState(@Nullable Bundle savedInstanceState){
        if(savedInstanceState != null){
            // Either value may be null; if ratingInfo is, showRating returns at once after the
            // content view is shown.
            ratingInfo = (RatingInfo)savedInstanceState.getSerializable("keyRatingInfo");
            ratingData = (RatingData)savedInstanceState.getSerializable("keyRatingData");
            showContentView();
            showRating(ratingInfo);
        }
    }

    private RatingData getRatingData(){
        // Reads the arguments on the first call only; after that the field is returned.
        if(ratingData == null){
            Bundle bundle = getArguments();
            if(bundle != null){
                ratingData = (RatingData)bundle.getSerializable("evaluateData");
            }
        }
        return ratingData;
    }


    private void updateStarMargin(){
        if(starView != null){
            LinearLayout.LayoutParams layoutParams =(LinearLayout.LayoutParams) starView.getLayoutParams();
            // Falls back to wrap-content params if the view has none yet.
            if(layoutParams == null){
                layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            // Uses one margin when the tip is visible and another when it is hidden.
            if(tipView != null && tipView.getVisibility() == View.VISIBLE){
                layoutParams.bottomMargin = getResources().getDimensionPixelSize(2131166815);
            }else {
                layoutParams.bottomMargin = getResources().getDimensionPixelSize(2131166821);
            }
            starView.setLayoutParams(layoutParams);
        }
    }

    private void addTagViews(ArrayList<String> tags){
        // A null or empty list returns before the container is cleared.
        if(CollectionUtils.isCollectionEmpty(tags)){ return; }
        // Clears earlier tag views so repeated showRating calls do not stack them.
        tagContainer.removeAllViews();

        for(int i = 0;i < tags.size();i++){
            View tagView = LayoutInflater.from(getActivity()).inflate(2131494232,tagContainer,false);
            final TextView contentTextView = tagView.findViewById(2131301745);
            contentTextView.setText(tags.get(i));
            contentTextView.setBackgroundResource(2131234468);
            contentTextView.setTextColor(getResources().getColor(2131101504));

            //详情页只展示标签，隐藏删除按钮
            View deleteButton = tagView.findViewById(2131301751);
            // If the delete button has a parent, that parent is hidden instead, so the whole
            // wrapper disappears.
            View parent = (View) deleteButton.getParent();
            if(parent != null){
                deleteButton = parent;
            }
            deleteButton.setVisibility(View.GONE);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin = getResources().getDimensionPixelSize(2131166829);

            tagContainer.addView(tagView,layoutParams);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //评分页提交成功后返回结果码 100
        if(requestCode == 1 && resultCode == 100){
            Serializable serializable = data.getSerializableExtra("evaluateData");
            // The instanceof check ignores a missing or non-RatingInfo extra.
            if(serializable instanceof RatingInfo) {
                showRating((RatingInfo)serializable);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if(outState != null){
            // Both fields are written even when null, before super saves the rest.
            outState.putSerializable("keyRatingInfo",ratingInfo);
            outState.putSerializable("keyRatingData",ratingData);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void showContentView() {
        // Swaps the progress indicator for the result container. restoreState calls this directly
        // because no load runs on recreation.
        progressView.setVisibility(View.GONE);
        resultContainer.setVisibility(View.VISIBLE);
    }
}
