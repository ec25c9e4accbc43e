package com.didi.gsui.orderflow.tripendv2.viewmodel;

import static org.junit.Assert.assertTrue;

import com.didi.gsui.orderflow.tripendv2.service.TripEndApi;
import com.didi.gsui.orderflow.tripendv2.service.TripEndRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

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
}
