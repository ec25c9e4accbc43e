package com.didichuxing.driver.sdk.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * A component's presenter gets the view its MvpView made, and a page's lifecycle reaches the
 * create, resume, pause and destroy hooks of the presenters added to the page's group.
 */
@RunWith(RobolectricTestRunner.class)
public class PresenterHooksTest {

    @Test
    public void componentPresenterSeesItsViewAndThePageLifecycle() {
        Context context = RuntimeEnvironment.getApplication();
        List<String> steps = new ArrayList<>();
        View shown = new View(context);
        PresenterView pv = () -> shown;

        MvpView<PresenterView, IPresenter<PresenterView>> component =
                new MvpView<PresenterView, IPresenter<PresenterView>>() {
            @Override
            protected PresenterView createView(Context c, ViewGroup container, String tag) {
                return pv;
            }

            @Override
            protected IPresenter<PresenterView> createPresenter(Context c, String tag) {
                return new IPresenter<PresenterView>(c) {
                    @Override
                    protected void onCreate(Bundle bundle) {
                        steps.add("create:" + bundle.getString("oid") + ":" + (view.getView() == shown));
                    }

                    @Override
                    protected void onResume() {
                        steps.add("resume");
                    }

                    @Override
                    protected void onPause() {
                        steps.add("pause");
                    }

                    @Override
                    protected void onDestroy() {
                        steps.add("destroy");
                    }
                };
            }

            @Override
            protected void bindView(PresenterView view, IPresenter<PresenterView> presenter) {
                assertSame(view, presenter.view);
            }
        };
        component.init(context, null, "bubble");

        Bundle args = new Bundle();
        args.putString("oid", "o1");
        PresenterGroup<PresenterView> page = new PresenterGroup<>(context, args);
        page.addChildPresenter(component.getPresenter());
        PresenterDispatcher dispatcher = new PresenterDispatcher(page);
        dispatcher.dispatchCreate();
        dispatcher.dispatchResume();
        dispatcher.dispatchPause();
        dispatcher.dispatchDestroy();

        List<String> expected = new ArrayList<>();
        expected.add("create:o1:true");
        expected.add("resume");
        expected.add("pause");
        expected.add("destroy");
        assertEquals(expected, steps);
    }
}
