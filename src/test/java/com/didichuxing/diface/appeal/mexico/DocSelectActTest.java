package com.didichuxing.diface.appeal.mexico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import com.didichuxing.diface.appeal.mexico.model.AppealAdditionTypesBean;
import com.didichuxing.diface.appeal.mexico.model.AppealParameters;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.appeal.events.AppealLauncher;
import app.appeal.events.ErrorInfo;
import bus.BusProvider;

/**
 * The appeal's document type screen: the chosen type goes on to the materials screen with the
 * appeal's token and session; leaving it reports the failure the appeal was started for.
 */
@RunWith(RobolectricTestRunner.class)
public class DocSelectActTest {

    public static class Owner {
        final List<ErrorInfo> errors = new ArrayList<>();

        @Subscribe
        public void onError(ErrorInfo error) {
            errors.add(error);
        }
    }

    private static DocSelectAct open() {
        AppealParameters parameters = new Gson().fromJson("{\"token\":\"tk\",\"sessionId\":\"s-9\","
                + "\"appealAdditionTypes\":[{\"title\":\"Licence\"},{\"title\":\"Passport\"}]}", AppealParameters.class);
        Context context = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(DocSelectAct.class,
                new Intent(context, DocSelectAct.class).putExtra("submit_param", parameters)).setup().get();
    }

    @Test
    public void theChosenTypeGoesOnWithTheAppealsTokenAndSession() {
        DocSelectAct screen = open();
        ListView items = screen.findViewById(R.id.items);
        shadowOf(items).populateItems();
        items.getChildAt(1).performClick();

        screen.findViewById(R.id.doc_next).performClick();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MaterialsSubmitAct.class.getName(), next.getComponent().getClassName());
        AppealAdditionTypesBean chosen = (AppealAdditionTypesBean) next.getSerializableExtra("addition_type");
        assertEquals("Passport", chosen.getTitle());
        assertEquals("tk", chosen.getToken());
        assertEquals("s-9", chosen.getSessionId());
    }

    @Test
    public void leavingReportsTheFailureTheAppealWasStartedFor() {
        AppealLauncher.failedCode = 100001;
        AppealLauncher.failedMsg = "face not matched";
        DocSelectAct screen = open();
        Owner owner = new Owner();
        BusProvider.register(owner);
        try {
            screen.onBackPressed();
        } finally {
            BusProvider.unregister(owner);
        }

        assertEquals(100001, owner.errors.get(0).getCode());
        assertEquals("face not matched", owner.errors.get(0).getMessage());
        assertNull(AppealLauncher.failedMsg);
        assertEquals(0, AppealLauncher.failedCode);
        assertTrue(screen.isFinishing());
    }
}
