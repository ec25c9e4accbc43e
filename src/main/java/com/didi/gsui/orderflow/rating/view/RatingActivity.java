/*
 * Collects a passenger rating made of a star score, selected tags and free text, submits it
 * through the presenter, and returns the result to the caller. onCreate reads the starting score
 * and order data from the intent, wires the views, then calls loadContentView. On a fresh start,
 * loadContentView asks the presenter for the rating configuration; on recreation it redraws from
 * mRatingConfigInfo. When configuration arrives in showRatingConfig, selectScore finds the entry
 * matching mScore and bindScoreDetail builds or refreshes the tag adapter. Every score change, tag
 * change and configuration arrival ends in refreshSubmitButton, which sets the submit button's
 * enabled state and text from mScore and the selected tags.
 */
package com.didi.gsui.orderflow.rating.view;

import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.didi.gsui.orderflow.rating.RatingData;
import com.didi.gsui.orderflow.rating.base.view.BaseActivity;
import com.didi.gsui.orderflow.rating.entity.RatingConfigInfo;
import com.didi.gsui.orderflow.rating.entity.RatingInfo;
import com.didi.gsui.orderflow.rating.entity.RatingSubmitInfo;
import com.didi.gsui.orderflow.rating.entity.ScoreDetailInfo;
import com.didi.gsui.orderflow.rating.widget.RatingListView;
import com.didiglobal.driver.core.support.util.EventTracker2;
import com.didiglobal.driver.util.CollectionUtils;

import app.annotation.FieldMarker;

import presenter.ActivityRatingPresenter;
import presenter.ActivityRatingPresenterImpl;

import app.rating.RatingInfoView;
import app.rating.RatingTagAdapter;

import java.util.ArrayList;

/**
 * 乘客评价界面
 */
public class RatingActivity extends BaseActivity<ActivityRatingPresenter> implements RatingInfoView {

    private TextView emptyView;
    private FrameLayout ll_content;
    private BaseTitleBar ll_top;
    private TextView tv_pingjia_submit;
    private BlackPassengerView mBlackPassengerView;
    /**
     * Created on the first matched score detail. While it is null, the low-score tag check is
     * skipped and submit taps do nothing.
     */
    private RatingTagAdapter mAdapter;
    private RatingListView mRatingListView;
    private TextView mTvWordCount;
    private RatingBar mRatingBar;
    private EditText mEtComment;

    private ActivityRatingPresenter mPresenter;

    @FieldMarker
    private RatingData mRatingData;
    @FieldMarker
    private int mScore = 0;
    /**
     * Not used for display; it is sent back unchanged in the result intent of showRatingInfo.
     */
    private int mOrderNum;
    /**
     * Last configuration passed to showRatingConfig; selectScore does nothing while it is null.
     */
    @FieldMarker
    private RatingConfigInfo mRatingConfigInfo;

    /**
     * Builds a new presenter on every call; loadContentView keeps the one it creates in
     * mPresenter.
     */
    public ActivityRatingPresenter createPresenter() {
        return new ActivityRatingPresenterImpl(this,this);
    }

    @Override
    public void loadContentView(Bundle savedInstanceState) {
        mPresenter = createPresenter();
        // On first creation the configuration is requested, and refreshSubmitButton runs at once
        // so the button starts disabled, or with the low-score text, before any configuration
        // arrives.
        if(savedInstanceState == null){
            mPresenter.loadRatingConfig(mRatingData);
            refreshSubmitButton();
        }else {
            // On recreation no fetch is made; showRatingConfig returns at once if
            // mRatingConfigInfo is null.
            showRatingConfig(mRatingConfigInfo);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent extras must be read before refresh uses mRatingData. loadContentView
        // must run after every findViewById, because refreshSubmitButton touches those views.
        setContentView(2131494230);
        setTitle(getString(2131825188));
        Intent intent = getIntent();
        // Extras are read only on a fresh start; on recreation the fields keep whatever values
        // they already hold.
        if (intent != null && savedInstanceState == null) {
            mRatingData = (RatingData)intent.getSerializableExtra("evaluateData");
            mScore = intent.getIntExtra("evaluateScore", 0);
            mOrderNum = intent.getIntExtra("orderNum", 0);
        }

        ll_top = findViewById(2131301880);
        ll_top.setTitleCenterText(getString(2131825188));
        ll_top.setTitleLeftImage(2131234482);
        ll_top.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mRatingBar = findViewById(2131301295);
        // The stars start enlarged by 1.25; refreshSubmitButton sets the scale back to 1 once a
        // positive score exists.
        mRatingBar.setScaleX(1.25f);
        mRatingBar.setScaleY(1.25f);
        mRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Only user drags are handled. setRating calls from bindScoreDetail report
                // fromUser false, so they do not feed back into selectScore.
                if (fromUser) {
                    // The cast truncates, so 3.5 becomes 3; only whole scores are matched against
                    // the configuration.
                    mScore = (int)rating;
                    if (mAdapter != null) {
                        mAdapter.clearSelection();
                    }
                    selectScore(mScore,true);
                }
            }
        });
        //没有内容提示信息
        emptyView = findViewById(2131297480);
        mRatingListView = findViewById(2131296461);
        //字数计数TextView
        mTvWordCount = findViewById(2131301820);
        mEtComment = findViewById(2131298715);
        //评价内容
        ll_content = findViewById(2131298048);
        mEtComment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean state) {
                if (state) {
                    mEtComment.setBackgroundResource(2131234479);
                } else {
                    mEtComment.setBackgroundResource(2131234478);
                }
            }
        });
        mEtComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputes the remaining-character counter after each edit.
                updateWordCount();
            }
        });
        tv_pingjia_submit = findViewById(2131301665);
        tv_pingjia_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                EventTracker2.trackEvaluateSubmitClick();

                // Taps before any score detail has been bound find no adapter and are ignored.
                if(mAdapter != null){
                    ArrayList<Long> labelIds = mAdapter.getSelectedTagIds();
                    // The submission bundles the current score, the ids of the selected tags and
                    // the comment text.
                    RatingSubmitInfo info = new RatingSubmitInfo(mScore,labelIds,mEtComment.getText().toString());

                    mPresenter.submitRating(mRatingData,info);

                }
            }
        });
        mBlackPassengerView = findViewById(2131296612);
        mBlackPassengerView.refresh(true,mRatingData,false);
        loadContentView(savedInstanceState);
        // Sets the counter for the initial text, since the watcher only fires on later edits.
        updateWordCount();
    }

    /**
     * 刷新 提交 按钮状态 1、没有评分 2、所选低分标签为空 3、可点击状态
     */
    private void refreshSubmitButton() {
        // A zero or negative score hides the tag list and comment area and shows the empty hint
        // instead.
        if (mScore <= 0) {
            tv_pingjia_submit.setEnabled(false);
            tv_pingjia_submit.setText(getString(2131825185));
            mRatingListView.setVisibility(View.GONE);
            ll_content.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            tv_pingjia_submit.setEnabled(true);
            tv_pingjia_submit.setText(getString(2131825185));
            mRatingListView.setVisibility(View.VISIBLE);
            ll_content.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            // Undoes the 1.25 enlargement applied in onCreate.
            mRatingBar.setScaleX(1f);
            mRatingBar.setScaleY(1f);
        }

        //低分（3分及以下）时必须选择标签才能提交
        if (mScore <= 3 && mAdapter != null) {
            ArrayList<Long> list = mAdapter.getSelectedTagIds();
            // Example: score 3 with no tag selected disables submit and swaps its text, while
            // score 4 skips this check. This runs after the branch above so it can override the
            // enable set there.
            if (CollectionUtils.isCollectionEmpty(list)) {
                tv_pingjia_submit.setEnabled(false);
                tv_pingjia_submit.setText(getString(2131825181));
            }
        }
    }

    /**
     * 显示选中星星后的子项评论信息
     */
    private void bindScoreDetail(ScoreDetailInfo info, boolean fromTouch) {
        // Only a programmatic selection moves the bar; after a user drag, the bar already shows
        // the score.
        if (!fromTouch) {
            mRatingBar.setRating(info.score);
        }
        //初始化评论界面信息
        if (mAdapter == null) {
            // The first bind builds the adapter from this score's good and bad tags; later binds
            // reuse it through updateTags.
            mAdapter = new RatingTagAdapter(info.goodTags, info.badTags,this);
            mAdapter.enableSelection();
            // Re-checks the submit button whenever the adapter notifies a data change.
            mAdapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    refreshSubmitButton();
                }
            });
            //评论列表
            mRatingListView.setAdapter(mAdapter);
        } else {
            mAdapter.updateTags(info.goodTags, info.badTags);
        }
        // Runs even when the adapter notifies nothing, so a new score alone still updates the
        // button.
        refreshSubmitButton();
    }

    /**
     * 根据分数查找对应的评价配置并显示
     * @param fromTouch true 表示由用户拖动评分条触发
     */
    private void selectScore(int scoreId, boolean fromTouch) {
        // Returns without effect until a configuration with at least one score entry is loaded.
        if (mRatingConfigInfo == null || CollectionUtils.isCollectionEmpty(mRatingConfigInfo.scores)) {
            return;
        }
        for (int i = 0; i < mRatingConfigInfo.scores.size(); i++) {
            // The first entry whose score equals scoreId wins. For example, scoreId 4 binds the
            // entry whose score is 4. With no match, nothing is bound and the button is left as it
            // was.
            if (scoreId == mRatingConfigInfo.scores.get(i).score) {
                bindScoreDetail(mRatingConfigInfo.scores.get(i), fromTouch);
                break;
            }
        }
    }

    /**
     * 刷新界面星星评论
     */
    @Override
    public void showRatingConfig(RatingConfigInfo ratingConfigInfo) {
        // A null configuration is ignored, and the previous one is kept.
        if (ratingConfigInfo == null) {
            return;
        }
        mRatingConfigInfo = ratingConfigInfo;
        //提示信息，显示输入提示
        mEtComment.setHint(ratingConfigInfo.defaultContent);
        // Binds the score taken from the intent with fromTouch false, so the bar is moved to it.
        selectScore(mScore,false);
        //刷新提交按钮状态
        refreshSubmitButton();
    }

    @Override
    public void showRatingInfo(RatingInfo info) {
        // Returns the submitted rating and the order number with result code 100, which
        // RatingFragment.onActivityResult checks for, then closes.
        Intent intent = new Intent();
        intent.putExtra("evaluateData", info);
        intent.putExtra("orderNum", mOrderNum);
        setResult(100, intent);
        finish();
    }

    /**
     * 计算剩余可输入字数（上限 60）填入提示
     */
    private void updateWordCount() {
        if (mTvWordCount != null && mEtComment != null) {
            // Remaining count is 60 minus the current length; for example, 45 typed characters
            // shows 15.
            mTvWordCount.setText(String.valueOf(60 - mEtComment.getText().toString().length()));
        }
    }

}
