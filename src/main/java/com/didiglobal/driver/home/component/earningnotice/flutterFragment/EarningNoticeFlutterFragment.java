package com.didiglobal.driver.home.component.earningnotice.flutterFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.didiglobal.driver.main.mvp.BaseFlutterFragment;

import notice.EarningNoticeController;

/**
 * The home page's earning notice card (EarningNoticeCardsView adds it to the home page fragment):
 * a Flutter page which, while attached to its engine's renderer, is the one that
 * EarningNoticeController talks to.
 */
public class EarningNoticeFlutterFragment extends BaseFlutterFragment<EarningNoticePresenterGroup> {

    @Override
    protected EarningNoticePresenterGroup createPresenter() {
        return new EarningNoticePresenterGroup(getContext(), getArguments());
    }

    @Nullable
    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return superCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onAttachFlutterEngineRenderer() {
        super.onAttachFlutterEngineRenderer();
        EarningNoticeController.setMessenger(getFlutterEngine().getDartExecutor());
    }

    @Override
    public void onDetachFlutterEngineRenderer() {
        super.onDetachFlutterEngineRenderer();
        EarningNoticeController.setMessenger(null);
    }
}
