package com.didi.gsui.orderflow.tripendv2.viewmodel;

import static org.junit.Assert.assertTrue;

import com.didi.gsui.orderflow.tripendv2.entity.CommentResponse;
import com.didi.gsui.orderflow.tripendv2.service.RequestService;
import com.didi.gsui.orderflow.tripendv2.service.TripEndApi;
import com.didi.gsui.orderflow.tripendv2.service.TripEndRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Maybe;

/** The trip-end page's scene steps, which choose the sheet that the page shows next. */
@RunWith(RobolectricTestRunner.class)
public class TripEndViewModelTest {

    private final TripEndViewModel viewModel = new TripEndViewModel(new TripEndRepository(new TripEndApi()));

    private TripEndEvent step() {
        viewModel.advanceSceneState();
        return viewModel.getSceneStateLiveData().getValue();
    }

    @Test
    public void withoutDetailTheRatingComesFirstThenThePageEnds() {
        assertTrue(step() instanceof TripEndEvent.Retry);
        assertTrue(step() instanceof TripEndEvent.Dismiss);
        assertTrue(step() instanceof TripEndEvent.Dismiss);
    }

    @Test
    public void aCashBackAmountHoldsTheClosingStepUntilItsParamsAreCleared() {
        viewModel.setSceneState(new TripEndEvent.Submit());
        viewModel.setDriverInputAmount("12.50");
        viewModel.setCashBackParams(new HashMap<>());
        assertTrue(step() instanceof TripEndEvent.Close);
        assertTrue(step() instanceof TripEndEvent.Close);
        viewModel.setCashBackParams(null);
        assertTrue(step() instanceof TripEndEvent.Dismiss);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aSecondCommentWaitsForItsOwnAnswer() {
        // The first comment is answered at once, the second not yet.
        CommentResponse answer = new CommentResponse();
        answer.setErrno(0);
        List<Maybe<?>> answers = new ArrayList<>(Arrays.asList(Maybe.just(answer), Maybe.never()));
        RequestService requests = new RequestService() {
            @Override
            public <T> Maybe<T> request(String url, Map<String, Object> params, Class<T> clazz) {
                return (Maybe<T>) answers.remove(0);
            }
        };
        TripEndViewModel model = new TripEndViewModel(new TripEndRepository(new TripEndApi(requests)));
        model.setOrderId("o1");

        model.submitComment(false);
        assertTrue(model.getSceneStateLiveData().getValue() instanceof TripEndEvent.Retry);
        model.submitComment(false);
        assertTrue(model.getSceneStateLiveData().getValue() instanceof TripEndEvent.Retry);
    }
}
