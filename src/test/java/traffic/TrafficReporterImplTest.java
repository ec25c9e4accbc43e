package traffic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.didi.map.sdk.proto.driver_gl.event.ButtonInfo;
import com.didi.map.sdk.proto.driver_gl.event.EventCategory;
import com.didi.map.sdk.proto.driver_gl.event.EventElementRes;
import com.didi.map.sdk.proto.driver_gl.event.EventHis;
import com.didi.map.sdk.proto.driver_gl.event.EventHisReq;
import com.didi.map.sdk.proto.driver_gl.event.EventHisRes;
import com.didi.map.sdk.proto.driver_gl.event.EventReportReq;
import com.didi.map.sdk.proto.driver_gl.event.EventReportRes;
import com.didi.map.sdk.proto.driver_gl.event.HisCard;
import com.didi.map.sdk.sharetrack.entity.OrderInfo;
import com.didi.map.sdk.trafficreport.ITrafficReportDelegate;
import com.didi.map.sdk.trafficreport.R;
import com.didi.map.sdk.trafficreport.TrafficReportDelegateImpl;
import com.didi.map.sdk.trafficreport.contribution.view.ContributionActivity;
import com.didi.map.sdk.trafficreport.view.secondary.TrafficEventDetailActivity;
import com.didichuxing.map.quarovan.sdk.IQuaroVanContract$IViewInternal;
import com.squareup.wire.Wire;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import app.trafficreport2.ReportMessageAdapter;
import contributiondata.ContributionRecord;
import traffic.report.ContributionService;
import trafficinfo.TrafficEventInfo;

/**
 * The scenes' traffic report (made by BaseBusinessImpl.initTrafficReport) and its delegate: the
 * yaw reason card and the report center with the map server's event buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class TrafficReporterImplTest {

    /**
     * The yaw reason card shows the engine's question for the order; once shown and closed, the
     * stored order and time keep a second one off.
     */
    @Test
    public void theYawReasonCardShowsOnceAndKeepsTheNextOff() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TrafficReporterImpl reporter = new TrafficReporterImpl(viewOf(activity), activity.getApplication(), null);
        assertTrue(reporter.initTrafficReport(true, 2));
        TrafficEventInfo info = new TrafficEventInfo();
        info.order = new OrderInfo();
        info.order.setOrderId("order-41");
        info.content = "Why did you leave the route?";
        info.extra = "Avenida Paulista";
        reporter.showYawReasonFeedbackView(info, "closed road", null, null);

        Dialog card = ShadowDialog.getLatestDialog();
        assertTrue(card.isShowing());
        assertEquals("Why did you leave the route?",
                ((TextView) card.findViewById(R.id.dialog_traffic_footer_text)).getText().toString());
        assertEquals("Avenida Paulista", ((TextView) card.findViewById(R.id.dialog_traffic_title)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        if (card.isShowing()) {
            card.findViewById(R.id.dialog_traffic_close_btn).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(card.isShowing());

        reporter.showYawReasonFeedbackView(info, "closed road", null, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(card, ShadowDialog.getLatestDialog());
    }

    /**
     * The map server's event buttons reach the delegate through the service's callback; the report
     * center then opens with them, and no feedback card shows over it.
     */
    @Test
    public void theReportCenterOpensWithTheServersButtons() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TrafficReportDelegateImpl delegate = TrafficReportDelegateImpl.create(activity.getApplication(), false);
        ITrafficReportDelegate.ReportInfo info = new ITrafficReportDelegate.ReportInfo().setTag("order-42").setSource(ITrafficReportDelegate.ReportSource.DRIVER)
                .setSourceType(ITrafficReportDelegate.ReportSourceType.SCENE_ENTRANCE);
        delegate.reportEvent(info);
        new ReportMessageAdapter(delegate).onSuccess(new EventElementRes.Builder().ret(0).btns(Arrays.asList(
                new ButtonInfo.Builder().buttonTitle("Accident").buttonValue(1).buttonIndex(1).build(),
                new ButtonInfo.Builder().buttonTitle("Jam").buttonValue(2).buttonIndex(2).build())).build());
        delegate.showFeedback(activity, new ITrafficReportDelegate.FeedbackRequest(activity), info, null);
        shadowOf(Looper.getMainLooper()).idle();

        Dialog center = ShadowDialog.getLatestDialog();
        assertTrue(center.isShowing());
        assertEquals(2, ((RecyclerView) center.findViewById(R.id.rv_content)).getAdapter().getItemCount());

        delegate.showFeedbackWithCallback(activity, new ITrafficReportDelegate.FeedbackRequest(activity)
                .setContent("Is the jam still there?").setExtra("x").setOptions(Arrays.asList(
                        new ITrafficReportDelegate.FeedbackOption("Yes", 1, 1))), info, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(center, ShadowDialog.getLatestDialog());
    }

    /**
     * A report without a source type (which the rate check lets through) still opens the report
     * center.
     */
    @Test
    public void theReportCenterOpensForAReportWithoutASourceType() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TrafficReportDelegateImpl delegate = TrafficReportDelegateImpl.create(activity.getApplication(), false);
        delegate.reportEvent(new ITrafficReportDelegate.ReportInfo().setTag("order-44").setSource(ITrafficReportDelegate.ReportSource.DRIVER)
                .setSourceType(ITrafficReportDelegate.ReportSourceType.SCENE_ENTRANCE));
        new ReportMessageAdapter(delegate).onSuccess(new EventElementRes.Builder().ret(0).btns(Arrays.asList(
                new ButtonInfo.Builder().buttonTitle("Accident").buttonValue(1).buttonIndex(1).build())).build());
        delegate.showFeedback(activity, new ITrafficReportDelegate.FeedbackRequest(activity),
                new ITrafficReportDelegate.ReportInfo().setTag("order-44").setSource(ITrafficReportDelegate.ReportSource.DRIVER), null);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * With details on, a button of the report center opens its detail page: the server's secondary
     * buttons grouped under their categories, the map entry without a position, and one choice a
     * group.
     */
    @Test
    public void aReportButtonOpensItsDetailFormWithOneChoiceAGroup() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TrafficReportDelegateImpl delegate = TrafficReportDelegateImpl.create(activity.getApplication(), true);
        ITrafficReportDelegate.ReportInfo info = new ITrafficReportDelegate.ReportInfo().setTag("order-43").setSource(ITrafficReportDelegate.ReportSource.DRIVER)
                .setSourceType(ITrafficReportDelegate.ReportSourceType.SCENE_ENTRANCE);
        delegate.reportEvent(info);
        new ReportMessageAdapter(delegate).onSuccess(new EventElementRes.Builder().ret(0).btns(Arrays.asList(
                new ButtonInfo.Builder().buttonTitle("Accident").buttonValue(1).buttonIndex(1).secondary(Arrays.asList(
                        new ButtonInfo.Builder().buttonTitle("Two cars").buttonValue(11).buttonIndex(1).cateCode(1).build(),
                        new ButtonInfo.Builder().buttonTitle("Truck").buttonValue(12).buttonIndex(2).cateCode(1).build(),
                        new ButtonInfo.Builder().buttonTitle("Left lane").buttonValue(13).buttonIndex(3).cateCode(2).build())).build()))
                .cates(Arrays.asList(new EventCategory.Builder().cateCode(1).cateName("What").build(),
                        new EventCategory.Builder().cateCode(2).cateName("Where").build())).build());
        delegate.showFeedback(activity, new ITrafficReportDelegate.FeedbackRequest(activity), info, null);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView center = ShadowDialog.getLatestDialog().findViewById(R.id.rv_content);
        layOut(center);
        center.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(activity.getPackageManager().resolveActivity(intent, 0));
        TrafficEventDetailActivity page = Robolectric.buildActivity(TrafficEventDetailActivity.class, intent).setup().get();
        assertEquals("Accident", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView form = page.findViewById(R.id.rv_content);
        layOut(form);
        assertEquals(7, form.getAdapter().getItemCount());
        assertEquals(page.getString(R.string.map_report_event_detail_no_position), textAt(form, 0, R.id.text));
        assertEquals("What", textAt(form, 1, R.id.title));
        assertEquals("Where", textAt(form, 4, R.id.title));
        assertEquals("Left lane", textAt(form, 5, R.id.text));

        for (int position : new int[]{5, 2, 3}) {
            form.findViewHolderForAdapterPosition(position).itemView.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            layOut(form);
        }
        assertFalse(checkedAt(form, 2));
        assertTrue(checkedAt(form, 3));
        assertTrue(checkedAt(form, 5));
    }

    /**
     * The report center's "my contributions" link opens the history page, which asks the map
     * server (here on this machine, where the experiment's event_history would point) for the
     * driver's first page and lists its events under their counters.
     */
    @Test
    public void theContributionLinkShowsTheDriversHistory() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        EventHisReq[] asked = new EventHisReq[1];
        server.createContext("/event/history/", exchange -> {
            asked[0] = new Wire().parseFrom(exchange.getRequestBody().readAllBytes(), EventHisReq.class);
            byte[] answer = new EventHisRes.Builder().ret(0).msg("ok").history(new EventHis.Builder()
                    .reportCount(7).feedCount(3).notificationSum(120).pageNum(1).hisCard(Arrays.asList(
                            new HisCard.Builder().eventTitle("Accident").routeName("Rua Augusta").build(),
                            new HisCard.Builder().eventTitle("Jam").routeName("Avenida Paulista").build())).build()).build().toByteArray();
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        Field url = ContributionService.class.getDeclaredField("historyUrl");
        url.setAccessible(true);
        Object served = url.get(null);
        url.set(null, "http://localhost:" + server.getAddress().getPort() + "/event/history/");
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            TrafficReportDelegateImpl delegate = TrafficReportDelegateImpl.create(activity.getApplication(), false);
            ITrafficReportDelegate.ReportInfo info = new ITrafficReportDelegate.ReportInfo().setTag("order-44").setRouteId("7.2.0")
                    .setSource(ITrafficReportDelegate.ReportSource.DRIVER).setSourceType(ITrafficReportDelegate.ReportSourceType.SCENE_ENTRANCE);
            delegate.reportEvent(info);
            new ReportMessageAdapter(delegate).onSuccess(new EventElementRes.Builder().ret(0).btns(Arrays.asList(
                    new ButtonInfo.Builder().buttonTitle("My contributions").buttonValue(101).buttonIndex(101).cateCode(101).build())).build());
            delegate.showFeedback(activity, new ITrafficReportDelegate.FeedbackRequest(activity), info, null);
            shadowOf(Looper.getMainLooper()).idle();
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_header_more).performClick();

            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertNotNull(activity.getPackageManager().resolveActivity(opened, 0));
            ContributionActivity page = Robolectric.buildActivity(ContributionActivity.class, opened).setup().get();
            ListView list = page.findViewById(R.id.lv_contribution);
            for (int i = 0; i < 200 && list.getCount() == 0; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("7.2.0", asked[0].didiVersion);
            assertEquals(2, list.getCount());
            assertEquals("Avenida Paulista", ((ContributionRecord) list.getItemAtPosition(1)).routeName);
            assertEquals(page.getString(R.string.trf_contribution_summary, 7, 3, 120),
                    ((TextView) page.findViewById(R.id.tv_contribution_summary)).getText().toString());
        } finally {
            url.set(null, served);
            server.stop(0);
        }
    }

    /**
     * The detail page shows the address that the address server (the setting sug_server_url, on
     * this machine) gives for the driver's fix, and its submit reports the checked event and
     * position types, that point and address and the remark to the map server.
     */
    @Test
    public void theDetailPageShowsTheFixsAddressAndReportsTheChoices() throws Exception {
        HttpServer sug = HttpServer.create(new InetSocketAddress("localhost", 8090), 0);
        String[] geoAsked = new String[1];
        sug.createContext("/poi/mapapi/reversegeo", exchange -> {
            geoAsked[0] = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] answer = "{\"errno\":0,\"geoInfo\":[{},{\"baseInfo\":{\"address\":\"Rua Augusta 1500\"}}]}"
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        HttpServer map = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        EventReportReq[] reported = new EventReportReq[1];
        map.createContext("/event/report/", exchange -> {
            reported[0] = new Wire().parseFrom(exchange.getRequestBody().readAllBytes(), EventReportReq.class);
            byte[] answer = new EventReportRes.Builder().ret(0).msg("ok").build().toByteArray();
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        sug.start();
        map.start();
        Field url = ContributionService.class.getDeclaredField("reportUrl");
        url.setAccessible(true);
        Object served = url.get(null);
        url.set(null, "http://localhost:" + map.getAddress().getPort() + "/event/report/");
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(-23.55);
            fix.setLongitude(-46.66);
            shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE))
                    .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
            TrafficReportDelegateImpl delegate = TrafficReportDelegateImpl.create(activity.getApplication(), true);
            ITrafficReportDelegate.ReportInfo info = new ITrafficReportDelegate.ReportInfo().setTag("order-45").setSource(ITrafficReportDelegate.ReportSource.DRIVER)
                    .setSourceType(ITrafficReportDelegate.ReportSourceType.SCENE_ENTRANCE);
            delegate.reportEvent(info);
            new ReportMessageAdapter(delegate).onSuccess(new EventElementRes.Builder().ret(0).btns(Arrays.asList(
                    new ButtonInfo.Builder().buttonTitle("Accident").buttonValue(1).buttonIndex(1).secondary(Arrays.asList(
                            new ButtonInfo.Builder().buttonTitle("Two cars").buttonValue(11).buttonIndex(1).cateCode(1).build(),
                            new ButtonInfo.Builder().buttonTitle("Truck").buttonValue(12).buttonIndex(2).cateCode(1).build(),
                            new ButtonInfo.Builder().buttonTitle("My side").buttonValue(41).buttonIndex(1).cateCode(4).build(),
                            new ButtonInfo.Builder().buttonTitle("Other side").buttonValue(42).buttonIndex(2).cateCode(4).build())).build()))
                    .cates(Arrays.asList(new EventCategory.Builder().cateCode(1).cateName("What").build(),
                            new EventCategory.Builder().cateCode(4).cateName("Where").build())).build());
            delegate.showFeedback(activity, new ITrafficReportDelegate.FeedbackRequest(activity), info, null);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView center = ShadowDialog.getLatestDialog().findViewById(R.id.rv_content);
            layOut(center);
            center.findViewHolderForAdapterPosition(0).itemView.performClick();

            TrafficEventDetailActivity page = Robolectric.buildActivity(TrafficEventDetailActivity.class,
                    shadowOf(activity).getNextStartedActivity()).setup().get();
            RecyclerView form = page.findViewById(R.id.rv_content);
            for (int i = 0; i < 200 && geoAsked[0] == null; i++) {
                Thread.sleep(25);
            }
            for (int i = 0; i < 200 && !"Rua Augusta 1500".equals(textAt(layOut(form), 0, R.id.text)); i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("Rua Augusta 1500", textAt(form, 0, R.id.text));
            form.findViewHolderForAdapterPosition(3).itemView.performClick();
            form.findViewHolderForAdapterPosition(5).itemView.performClick();
            ((EditText) form.findViewHolderForAdapterPosition(7).itemView.findViewById(R.id.desc)).setText("Two lanes closed");
            page.findViewById(R.id.btn_submit).performClick();
            for (int i = 0; i < 200 && ShadowToast.getLatestToast() == null; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }

            assertNotNull(ShadowToast.getLatestToast());
            assertEquals(Integer.valueOf(12), reported[0].eventType);
            assertEquals(Integer.valueOf(41), reported[0].locType);
            assertEquals("Rua Augusta 1500", reported[0].reportLocName);
            assertEquals("Two lanes closed", reported[0].remark);
            assertEquals("order-45", reported[0].orderId);
            assertTrue(geoAsked[0].contains("\"select_lat\":" + reported[0].eventPoint.lat));
            assertTrue(page.isFinishing());
        } finally {
            url.set(null, served);
            map.stop(0);
            sug.stop(0);
        }
    }

    private static RecyclerView layOut(RecyclerView list) {
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static String textAt(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static boolean checkedAt(RecyclerView list, int position) {
        return ((RadioButton) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.radio_button)).isChecked();
    }

    private static IQuaroVanContract$IViewInternal viewOf(Activity activity) {
        return (IQuaroVanContract$IViewInternal) Proxy.newProxyInstance(
                TrafficReporterImplTest.class.getClassLoader(), new Class<?>[]{IQuaroVanContract$IViewInternal.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getApplicationContext": return (Context) activity.getApplication();
                        case "getOwnerActivity": return activity;
                        default: return null;
                    }
                });
    }
}
