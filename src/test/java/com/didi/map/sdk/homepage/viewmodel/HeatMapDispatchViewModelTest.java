package com.didi.map.sdk.homepage.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.didi.common.map.model.LatLng;

import heatmap.HeatMapDispatchState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The point the driver picks on the home map for a heat-map dispatch: a real coordinate is kept
 * and told to the observers, an unset one (0, 0) is dropped, and hiding the layer lets it go.
 */
@RunWith(RobolectricTestRunner.class)
public class HeatMapDispatchViewModelTest {

    @Test
    public void aPickedPointIsKeptUntilTheLayerIsHidden() {
        HeatMapDispatchViewModel viewModel = new HeatMapDispatchViewModel();
        List<HeatMapDispatchState> seen = new ArrayList<>();
        viewModel.getState().observeForever(seen::add);
        viewModel.setEnabled(true);

        LatLng picked = new LatLng(-23.55, -46.63);
        viewModel.addPoint(picked);
        HeatMapDispatchState state = viewModel.getState().getValue();
        assertTrue(state.isEnabled());
        assertTrue(state.isValid());
        assertSame(picked, state.getPosition());
        int told = seen.size();

        viewModel.addPoint(new LatLng(0, 0));
        assertEquals(told, seen.size());
        assertSame(picked, viewModel.getState().getValue().getPosition());

        viewModel.setVisible(false);
        assertFalse(viewModel.getState().getValue().isValid());
    }
}
