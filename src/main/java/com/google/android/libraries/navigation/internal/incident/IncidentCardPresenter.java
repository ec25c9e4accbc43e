/*
 * Presents one incident as an interactive card. The constructor takes one of two paths: if the
 * incident's t() and u() values are present, it fills the display fields at once through
 * applyIncident; otherwise it requests the details over RPC and stays in the LOADING state. The
 * interface getters then return the header, title, contact, location and type fields that
 * applyIncident derived. The confirm, takedown and unsure actions each set a choice flag and call
 * sendReport, which sends one payload built on the static defaultReport and marks the card
 * submitted. StateListener then sets the flagged state on success or clears the flags on failure.
 */
package com.google.android.libraries.navigation.internal.incident;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.didiglobal.driver.core.support.util.hook.AssitHookUtil;
import com.google.android.libraries.navigation.internal.aak.as_2;
import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.collect.dt_2;
import com.google.android.libraries.navigation.internal.collect.eb_2;
import com.google.android.libraries.navigation.internal.mapstyle.k_2;
import com.google.android.libraries.navigation.internal.messages2.ic_2;
import com.google.android.libraries.navigation.internal.messages4.aq_2;
import com.google.android.libraries.navigation.internal.messages4.ar_2;
import com.google.android.libraries.navigation.internal.messages4.x_2;
import com.google.android.libraries.navigation.internal.guidance2.ab_2;
import com.google.android.libraries.navigation.internal.guidance2.bc_2;
import com.google.android.libraries.navigation.internal.session2.o_2;
import com.google.android.libraries.navigation.internal.session2.t_2;
import com.google.android.libraries.navigation.internal.session2.v_2;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.flags.p_2;
import com.google.android.libraries.navigation.internal.messages6.fx_2;
import com.google.android.libraries.navigation.internal.appservices.l_2;
import com.google.android.libraries.navigation.internal.jo.bg_2;
import com.google.android.libraries.navigation.internal.telemetry3.s_2;
import com.google.android.libraries.navigation.internal.bindings.ai_2;
import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.ot.ad_2;

import java.util.concurrent.Executor;

public class IncidentCardPresenter implements com.google.android.libraries.navigation.internal.kn.a_2 {
    /**
     * Shared template placed in every report payload. It is built once in the static block with a
     * property type and an element id, and every instance sends the same object.
     */
    private static final ar_2 defaultReport;
    private CharSequence summaryText;
    private CharSequence detailText;
    private CharSequence placeName;
    private CharSequence eventText;
    private ad_2 adModel;
    private bc_2 incident;
    private CharSequence titleText;
    private CharSequence subtitleText;
    /**
     * Set once a report is sent; E() is false while it holds, so sendReport cannot send again. It
     * is reset by StateListener only when the send fails.
     */
    private boolean submitted;
    /**
     * The confirmed, takedown and unsure flags pick the highlighted icon in n(), o() and q(). Each
     * is set before sendReport is tried and cleared together on a failed send.
     */
    private boolean confirmed;
    private boolean takedown;
    private boolean unsure;
    /**
     * Set by StateListener after a report succeeds and exposed through r().
     */
    private boolean flagged;
    private CharSequence secondaryText;
    /**
     * Copied from the incident's aq_2 details. It must be non-empty for x() to report true and for
     * i() to act, and it is the fallback for secondaryText.
     */
    private String reportKey;
    private s_2 location;
    private long timestamp;
    /**
     * Used only by the constructor's details request when the incident arrives without its t() or
     * u() values.
     */
    private final com.google.android.libraries.navigation.internal.il.f<fx_2.b_2, fx_2.c_2> stateCallback =
            new com.google.android.libraries.navigation.internal.ko.c_2(this);
    private final com.google.android.libraries.navigation.internal.ru.a_2.f locationListener =
            new com.google.android.libraries.navigation.internal.ko.b_2(this);
    /**
     * Receives the result of every report sent by sendReport; see its handleResult for how success
     * and failure change the flags.
     */
    private final StateListener stateListener = new StateListener();
    private final Executor executor;
    private final Checker checker;
    private final Context context;
    private final com.google.android.libraries.navigation.internal.jy.c_2 sessionStore;
    private final com.google.android.libraries.navigation.internal.aig.a_2<com.google.android.libraries.navigation.internal.km.a_2> featureProvider;
    private final com.google.android.libraries.navigation.internal.aig.a_2<as_2<com.google.android.libraries.navigation.internal.dt.a_2>> tipsProvider;
    private final com.google.android.libraries.navigation.internal.aig.a_2<as_2<com.google.android.libraries.navigation.internal.do_.a_2>> adProvider;
    private final com.google.android.libraries.navigation.internal.aig.a_2<as_2<com.google.android.libraries.navigation.internal.ev.c_2>> eventProvider;
    private final com.google.android.libraries.navigation.internal.hy.h routeProvider;
    private final com.google.android.libraries.navigation.internal.lf.h mapProvider;
    private final PackageManager packageManager;
    private final com.google.android.libraries.navigation.internal.rt.f eventLogger;
    private final boolean showWazeLink;
    private final ai_2 cardRegistry;
    private final boolean canReport;
    private final DismissCallback closeCallback;
    public ReadyCallback listener;
    private final com.google.android.libraries.navigation.internal.ja.h rpcService;
    private CharSequence headerText;
    private com.google.android.libraries.navigation.internal.acd.c_2 phoneNumber;
    private com.google.android.libraries.navigation.internal.acd.c_2 emailAddress;
    private com.google.android.libraries.navigation.internal.acd.c_2 websiteUrl;
    /**
     * Starts as LOADING. It becomes LOADED at once when the incident is already complete;
     * otherwise the constructor leaves it unchanged and only setLoadState can move it.
     */
    private com.google.android.libraries.navigation.internal.kn.a_2.a_3 loadState;
    /**
     * Defaults to UNKNOWN_INCIDENT_TYPE and is overwritten only when the incident has a non-null
     * type. Its q value goes into the report payload.
     */
    private com.google.android.libraries.navigation.internal.afx.x_2 incidentType;
    /**
     * Read once from routeProvider at construction, so later changes on the provider are not seen
     * by x().
     */
    private final boolean reportEnabled;

    static {
        // Each field write below is preceded by the same y()/o() check on the builder. Each value
        // is paired with an OR into b, and the two must be kept together when fields are added.
        ap_2.b_2 builder = (ar_2.a_2) ar_2.a.o();
        x_2 propertyType = x_2.PROPERTY_GMM;
        if (!builder.b.y()) {
            builder.o();
        }
        ar_2 message = (ar_2) builder.b;
        message.i = propertyType.b;
        message.b |= 0x10000;
        // The element id comes from the k_2.w constant and is stored in field f alongside bit 0x40
        // of b.
        int elementId = k_2.w.a;
        if (!builder.b.y()) {
            builder.o();
        }
        message = (ar_2) builder.b;
        message.b |= 0x40;
        message.f = elementId;
        defaultReport = (ar_2) builder.m();
    }

    IncidentCardPresenter(
            com.google.android.libraries.navigation.internal.jy.c_2 sessionStore,
            com.google.android.libraries.navigation.internal.aig.a_2<com.google.android.libraries.navigation.internal.km.a_2> featureProvider,
            com.google.android.libraries.navigation.internal.aig.a_2<as_2<com.google.android.libraries.navigation.internal.dt.a_2>> tipsProvider,
            com.google.android.libraries.navigation.internal.aig.a_2<as_2<com.google.android.libraries.navigation.internal.do_.a_2>> adProvider,
            com.google.android.libraries.navigation.internal.aig.a_2<as_2<com.google.android.libraries.navigation.internal.ev.c_2>> eventProvider,
            com.google.android.libraries.navigation.internal.lf.h mapProvider,
            com.google.android.libraries.navigation.internal.rt.f eventLogger,
            com.google.android.libraries.navigation.internal.ja.b_2 rpcClient,
            com.google.android.libraries.navigation.internal.ja.h rpcService,
            ai_2 cardRegistry,
            Executor executor,
            com.google.android.libraries.navigation.internal.hy.h routeProvider,
            Checker checker,
            Context context,
            com.google.android.libraries.navigation.internal.uv.b_2 incident,
            boolean showWazeLink,
            boolean canReport,
            DismissCallback closeCallback,
            ReadyCallback listener) {
        this.executor = executor;
        this.checker = checker;
        this.context = context;
        this.sessionStore = sessionStore;
        this.featureProvider = featureProvider;
        this.tipsProvider = tipsProvider;
        this.adProvider = adProvider;
        this.eventProvider = eventProvider;
        this.routeProvider = routeProvider;
        this.mapProvider = mapProvider;
        // Cached for isWazeInstalled, which runs every time the dialog opens.
        this.packageManager = context.getPackageManager();
        this.eventLogger = eventLogger;
        this.showWazeLink = showWazeLink;
        this.cardRegistry = cardRegistry;
        this.canReport = canReport;
        this.closeCallback = closeCallback;
        this.listener = listener;
        this.rpcService = rpcService;
        // The default header, shown until applyIncident or setHeaderText replaces it.
        this.headerText = context.getString(com.google.android.libraries.navigation.internal.q.g_2.I);
        // One shared empty instance stands for "no contact value". Until details arrive, P(), Q()
        // and R() return its d field, and u(), v() and w() depend on that being empty.
        com.google.android.libraries.navigation.internal.acd.c_2 empty =
                com.google.android.libraries.navigation.internal.acd.c_2.a;
        this.phoneNumber = empty;
        this.emailAddress = empty;
        this.websiteUrl = empty;
        this.loadState = com.google.android.libraries.navigation.internal.kn.a_2.a_3.LOADING;
        this.incidentType = com.google.android.libraries.navigation.internal.afx.x_2.UNKNOWN_INCIDENT_TYPE;
        this.reportEnabled = routeProvider.x().h;
        // Both t() and u() must be non-null to skip the network. Note that onReady runs before
        // loadState is set to LOADED, so a listener that reads b() during onReady still sees
        // LOADING.
        if (incident.t() != null && incident.u() != null) {
            applyIncident(incident);
            if (listener != null) {
                listener.onReady();
            }
            this.loadState = com.google.android.libraries.navigation.internal.kn.a_2.a_3.LOADED;
            return;
        }
        // Details are missing, so request them for this incident id.
        ap_2.b_2 requestBuilder = ((fx_2.b_2.a_2) fx_2.b_2.a.o()).a(incident.b());
        if (!requestBuilder.b.y()) {
            requestBuilder.o();
        }
        fx_2.b_2 request = (fx_2.b_2) requestBuilder.b;
        request.b |= 1;
        request.d = true;
        rpcClient.a((fx_2.b_2) requestBuilder.m(), stateCallback, bg_2.UI_THREAD);
    }

    /**
     * Builds a VIEW intent limited to the same external package that isWazeInstalled looks up, so
     * it opens only when that app is present.
     */
    static Intent createWazeIntent() {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setPackage("com.waze");
        return intent;
    }

    /**
     * Returns an event only when eventProvider holds a value (c() is true) and eventText is
     * non-empty. Otherwise it returns null, so G() and h() both treat a missing provider and a
     * missing event text the same way.
     */
    private final com.google.android.libraries.navigation.internal.ev.b_2 findActiveEvent() {
        if (!this.eventProvider.a().c()) {
            return null;
        }
        if (!TextUtils.isEmpty(this.eventText)) {
            return this.eventProvider.a().a().a();
        }
        return null;
    }

    /**
     * Walks two optional layers of the attribution. It returns null when bit 2 of b is clear or
     * the nested details lack bit 1. A null nested object or target is replaced by its default
     * instance before use, so ju_2.a_2.a never receives null.
     */
    private static Intent buildDetailsIntent(bc_2 attribution) {
        if ((attribution.b & 2) == 0) {
            return null;
        }
        o_2 details = attribution.d;
        if (details == null) {
            details = o_2.a;
        }
        if ((details.b & 1) == 0) {
            return null;
        }
        com.google.android.libraries.navigation.internal.afx.d_2 target = details.c;
        return com.google.android.libraries.navigation.internal.ju.a_2.a(target == null
                ? com.google.android.libraries.navigation.internal.afx.d_2.a : target);
    }

    @Override
    public CharSequence G() {
        // Gives null when there is no active event. Otherwise it joins a fixed label and the
        // event's a() text with one space, for example label "Event" and text "Concert" give
        // "Event Concert".
        com.google.android.libraries.navigation.internal.ev.b_2 event = findActiveEvent();
        if (event == null) {
            return null;
        }
        return this.context.getString(com.google.android.libraries.navigation.internal.kp.c_2.e) + " " + event.a();
    }

    @Override
    public String O() {
        // Uses the attribution's e text when present and non-empty. It falls back to a fixed
        // string both when no attribution was applied yet and when e is "".
        bc_2 attribution = this.incident;
        if (attribution != null && !attribution.e.isEmpty()) {
            return attribution.e;
        }
        return this.context.getString(com.google.android.libraries.navigation.internal.kp.c_2.b);
    }

    @Override
    public String P() {
        return this.websiteUrl.d;
    }

    @Override
    public String Q() {
        return this.emailAddress.d;
    }

    @Override
    public String R() {
        return this.phoneNumber.d;
    }

    /**
     * s() is passed to av_2.b before anything else. The install check runs once, so the message,
     * the positive button text and the g_2 listener all agree on whether the app is present.
     */
    public void showWazeDialog() {
        av_2.b(s().booleanValue());
        boolean isWazeInstalled = isWazeInstalled();
        new AlertDialog.Builder(this.context)
                .setTitle(com.google.android.libraries.navigation.internal.kp.c_2.n)
                .setMessage(isWazeInstalled ? com.google.android.libraries.navigation.internal.kp.c_2.i
                        : com.google.android.libraries.navigation.internal.kp.c_2.j)
                .setNegativeButton(com.google.android.libraries.navigation.internal.kp.c_2.k,
                        new com.google.android.libraries.navigation.internal.ko.f())
                .setPositiveButton(isWazeInstalled ? com.google.android.libraries.navigation.internal.kp.c_2.m
                                : com.google.android.libraries.navigation.internal.kp.c_2.l,
                        new com.google.android.libraries.navigation.internal.ko.g_2(this, isWazeInstalled))
                .show();
    }

    @Override
    public View.AccessibilityDelegate a() {
        // A new delegate object is created on every call.
        return new com.google.android.libraries.navigation.internal.ko.d_2();
    }

    @Override
    public s_2 c() {
        return s_2.a(p_2.x);
    }

    @Override
    public cq_2.a_2 e() {
        // Invokes the dismiss callback only when one was supplied; C() reports whether it exists,
        // so the view can hide the control otherwise.
        DismissCallback closeCallback = this.closeCallback;
        if (closeCallback != null) {
            closeCallback.onDismiss();
        }
        return cq_2.a_2.a;
    }

    @Override
    public cq_2.a_2 f() {
        // Like g(), h() and i(), this does nothing unless the Checker reports active, and it
        // always returns the same cq_2 value.
        if (this.checker.isActive()) {
            showWazeDialog();
        }
        return cq_2.a_2.a;
    }

    @Override
    public cq_2.a_2 g() {
        if (this.checker.isActive()) {
            this.featureProvider.a().a();
        }
        return cq_2.a_2.a;
    }

    @Override
    public cq_2.a_2 h() {
        // The event is looked up before the checks. Its b() is called only when the Checker is
        // active, an event exists and adProvider holds a handler, and that happens before the
        // handler's a().
        com.google.android.libraries.navigation.internal.ev.b_2 active = findActiveEvent();
        if (this.checker.isActive() && active != null && this.adProvider.a().c()) {
            com.google.android.libraries.navigation.internal.do_.a_2 handler = this.adProvider.a().a();
            active.b();
            handler.a();
        }
        return cq_2.a_2.a;
    }

    @Override
    public cq_2.a_2 i() {
        String reportKey = this.reportKey;
        // Acts only when tipsProvider holds a value and a report key came with the incident
        // details.
        if (this.tipsProvider.a().c() && !TextUtils.isEmpty(reportKey)) {
            this.tipsProvider.a().a().a();
        }
        return cq_2.a_2.a;
    }

    @Override
    public cq_2.a_2 j() {
        // The flag is set and the card passed to ai_2.a.a even when sendReport then declines to
        // send because y() or E() is false, so the icon from o() may change without a report.
        this.takedown = true;
        ai_2.a.a(this);
        return sendReport(t_2.REPORT_INCIDENT_CARD, v_2.INCIDENT_TAKEDOWN);
    }

    @Override
    public cq_2.a_2 k() {
        // Same order as j(): mark the choice, pass the card to ai_2.a.a, then try to send with the
        // unsure type.
        this.unsure = true;
        ai_2.a.a(this);
        return sendReport(t_2.REPORT_INCIDENT_CARD, v_2.INCIDENT_UNSURE);
    }

    @Override
    public cq_2.a_2 l() {
        // Same order as j(): mark the choice, pass the card to ai_2.a.a, then try to send with the
        // confirm type.
        this.confirmed = true;
        ai_2.a.a(this);
        return sendReport(t_2.REPORT_INCIDENT_CARD, v_2.INCIDENT_CONFIRM);
    }

    @Override
    public ad_2 n() {
        // Picks the ak_2.b_2.g tint when the matching choice flag is set and s otherwise. o() and
        // q() follow the same rule for takedown and unsure.
        return com.google.android.libraries.navigation.internal.ot.a_2.a(com.google.android.libraries.navigation.internal.kp.a_2.b,
                this.confirmed
                        ? com.google.android.libraries.navigation.internal.ot.a_2.b(com.google.android.libraries.navigation.internal.ak.b_2.g)
                        : com.google.android.libraries.navigation.internal.ot.a_2.b(com.google.android.libraries.navigation.internal.ak.b_2.s));
    }

    @Override
    public ad_2 o() {
        return com.google.android.libraries.navigation.internal.ot.a_2.a(com.google.android.libraries.navigation.internal.kp.a_2.a,
                this.takedown
                        ? com.google.android.libraries.navigation.internal.ot.a_2.b(com.google.android.libraries.navigation.internal.ak.b_2.g)
                        : com.google.android.libraries.navigation.internal.ot.a_2.b(com.google.android.libraries.navigation.internal.ak.b_2.s));
    }

    @Override
    public ad_2 q() {
        return com.google.android.libraries.navigation.internal.ot.a_2.a(com.google.android.libraries.navigation.internal.kp.a_2.c,
                this.unsure
                        ? com.google.android.libraries.navigation.internal.ot.a_2.b(com.google.android.libraries.navigation.internal.ak.b_2.g)
                        : com.google.android.libraries.navigation.internal.ot.a_2.b(com.google.android.libraries.navigation.internal.ak.b_2.s));
    }

    /**
     * Sends only when y() and E() both hold. Since E() also needs !submitted, a second call before
     * StateListener resets the flag sends nothing. The payload carries defaultReport, the report
     * type, the flow, the incident type and the incident timestamp, each with its own bit in b.
     */
    private final cq_2.a_2 sendReport(t_2 flow, v_2 type) {
        if (y() && E()) {
            ap_2.b_2 builder = (ic_2.a_2) ic_2.a.o();
            ar_2 report = defaultReport;
            if (!builder.b.y()) {
                builder.o();
            }
            ic_2 payload = (ic_2) builder.b;
            // getClass() throws if defaultReport is null, so a missing template fails here instead
            // of producing a payload without it.
            report.getClass();
            payload.c = report;
            payload.b |= 1;
            if (!builder.b.y()) {
                builder.o();
            }
            payload = (ic_2) builder.b;
            payload.d = type.d;
            payload.b |= 2;
            if (!builder.b.y()) {
                builder.o();
            }
            payload = (ic_2) builder.b;
            payload.e = flow.b;
            payload.b |= 4;
            com.google.android.libraries.navigation.internal.afx.x_2 incidentType = this.incidentType;
            if (!builder.b.y()) {
                builder.o();
            }
            payload = (ic_2) builder.b;
            payload.f = incidentType.q;
            payload.b |= 8;
            long timestamp = this.timestamp;
            if (!builder.b.y()) {
                builder.o();
            }
            payload = (ic_2) builder.b;
            payload.b |= 0x10;
            payload.g = timestamp;
            ic_2 request = (ic_2) builder.m();
            // submitted is set only after the call is made, and the card is then passed to
            // ai_2.a.a so the view can reflect the new E() value.
            this.rpcService.a(request, this.stateListener, bg_2.UI_THREAD);
            this.submitted = true;
            ai_2.a.a(this);
            return cq_2.a_2.a;
        }
        return cq_2.a_2.a;
    }

    /**
     * Checkpoint incidents use their x() text when it is non-null; every other type, and a
     * checkpoint without x(), falls back to q().
     */
    private static CharSequence resolveDescription(com.google.android.libraries.navigation.internal.uv.b_2 incident) {
        com.google.android.libraries.navigation.internal.aft.as_2 type = incident.m();
        String descriptionText = incident.x();
        if (type == com.google.android.libraries.navigation.internal.aft.as_2.INCIDENT_CHECKPOINT && descriptionText != null) {
            return descriptionText;
        }
        return incident.q();
    }

    @Override
    public com.google.android.libraries.navigation.internal.kn.a_2.a_3 b() {
        return this.loadState;
    }

    /**
     * The cases are chosen by enum position. For example, ordinal 0, 8 or 16 yields t(); 1, 4, 5,
     * 6 and 9 to 19 other than 16 yield null; other positions such as 2, 3 or 7 fall to default
     * and yield q(). A null type also yields q().
     */
    private static CharSequence resolveTitle(com.google.android.libraries.navigation.internal.uv.b_2 incident) {
        com.google.android.libraries.navigation.internal.aft.as_2 type = incident.m();
        if (type == null) {
            return incident.q();
        }
        // Types are matched by their position in the enum.
        int ordinal = type.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1 || ordinal == 4 || ordinal == 5 || ordinal == 6) {
                return null;
            }
            switch (ordinal) {
                case 8:
                case 16:
                    break;
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                case 17:
                case 18:
                case 19:
                    return null;
                default:
                    return incident.q();
            }
        }
        return incident.t();
    }

    /**
     * Fills every display field from one incident, and constructs the ad model from its u() value.
     * The order matters only for the header: name or fallback first, then the formatted distance.
     * A reportable type builds a joined header; any other type uses resolveDescription instead.
     */
    final void applyIncident(com.google.android.libraries.navigation.internal.uv.b_2 incident) {
        if (isReportableType(incident.m())) {
            dt_2 builder = eb_2.g();
            String name = incident.t();
            // An empty name is replaced by a fixed string, but only when a Context exists. Without
            // one the header may hold just the distance, or be empty.
            if (!TextUtils.isEmpty(name)) {
                builder.a(name);
            } else {
                Context context = this.context;
                if (context != null) {
                    builder.a(context.getString(com.google.android.libraries.navigation.internal.kp.c_2.a));
                }
            }
            float distance = incident.a();
            // A distance of zero or less adds no distance part and moves no map view. For example,
            // a name "Crash" and a formatted "2 km" join to "Crash · 2 km".
            if (distance > 0.0F) {
                com.google.android.libraries.navigation.internal.lf.h mapProvider = this.mapProvider;
                if (mapProvider != null) {
                    // Passes the incident's r() and z() location, with p_2.v, to the map's view
                    // binder. This is done only when a map provider exists.
                    com.google.android.libraries.navigation.internal.lf.f viewBinder = mapProvider.c();
                    s_2.b_2 locationBuilder = s_2.a();
                    locationBuilder.b = incident.r();
                    viewBinder.a(com.google.android.libraries.navigation.internal.ld.f.a(
                            locationBuilder.a(incident.z()).b(), p_2.v));
                }
                ab_2 distanceSettings = incident.I();
                ab_2.a_2 unit;
                // The unit is taken from the settings only when bit 4 of b is set. An unrecognised
                // stored value becomes REGIONAL, while settings without that bit leave the unit
                // null for the formatter.
                if (distanceSettings != null && (distanceSettings.b & 4) != 0) {
                    unit = ab_2.a_2.a(distanceSettings.d);
                    if (unit == null) {
                        unit = ab_2.a_2.REGIONAL;
                    }
                } else {
                    unit = null;
                }
                builder.a(av_2.a(this.sessionStore).a(distance, unit, true));
            }
            this.headerText = TextUtils.join(" \u00b7 ", (eb_2) builder.a());
        } else {
            this.headerText = resolveDescription(incident);
        }
        this.summaryText = resolveTitle(incident);
        this.detailText = incident.w();
        aq_2 details = incident.G();
        // When details exist, secondaryText falls back to reportKey if its own text is empty. When
        // they are missing, both are cleared so that x() and I() reflect the new incident.
        if (details != null) {
            this.reportKey = details.d;
            this.secondaryText = details.e;
            if (this.secondaryText.toString().isEmpty()) {
                this.secondaryText = this.reportKey;
            }
        } else {
            this.reportKey = null;
            this.secondaryText = null;
        }
        this.placeName = incident.y();
        this.eventText = incident.s();
        // Keeps the attribution object used by O(), s() and the details intent. The location
        // listener is handed to the ad model so later updates reach this presenter.
        this.incident = incident.J();
        this.adModel = com.google.android.libraries.navigation.internal.kq.a_2.a(
                com.google.android.libraries.navigation.internal.kq.a_2.a(incident.u()),
                av_2.a(this.eventLogger), this.locationListener);
        this.phoneNumber = incident.F();
        this.emailAddress = incident.E();
        this.websiteUrl = incident.D();
        this.timestamp = incident.b();
        com.google.android.libraries.navigation.internal.aft.as_2 type = incident.m();
        if (type != null) {
            this.incidentType = com.google.android.libraries.navigation.internal.uv.d_2.a(type);
        }
        // Built the same way as the map location above, from r() and z(), but stored for d()
        // regardless of distance or type.
        s_2.b_2 locationBuilder = s_2.a();
        locationBuilder.b = incident.r();
        this.location = locationBuilder.a(incident.z()).b();
    }

    /**
     * Uses the same enum positions as resolveTitle. Null and any position outside 0, 4, 5, 6 and 8
     * to 19 count as reportable; for example ordinal 2 or 7 is true, while 0 or 12 is false.
     */
    private static boolean isReportableType(com.google.android.libraries.navigation.internal.aft.as_2 type) {
        if (type == null) {
            return true;
        }
        // Types are matched by their position in the enum.
        int ordinal = type.ordinal();
        if (ordinal != 0 && ordinal != 4 && ordinal != 5 && ordinal != 6) {
            switch (ordinal) {
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                case 18:
                case 19:
                    break;
                default:
                    return true;
            }
        }
        return false;
    }

    /**
     * Opens the store listing for the same package that createWazeIntent targets, used when the
     * app is not installed.
     */
    static Intent createMarketIntent() {
        return new Intent("android.intent.action.VIEW",
                Uri.parse("market://details?id=com.waze&referrer=utm_source%3Dgmm%26utm_campaign%3Dgmm_android"));
    }

    /**
     * The package lookup goes through the hook utility. Presence is inferred solely from whether
     * NameNotFoundException is thrown.
     */
    private final boolean isWazeInstalled() {
        try {
            AssitHookUtil.getPackageInfo(this.packageManager, "com.waze", 1);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // Accessors for the callbacks of this card.
    static Context getContext(IncidentCardPresenter presenter) {
        return presenter.context;
    }

    static Intent getDetailsIntent(bc_2 attribution) {
        return buildDetailsIntent(attribution);
    }

    static void setLoadState(IncidentCardPresenter presenter,
            com.google.android.libraries.navigation.internal.kn.a_2.a_3 state) {
        presenter.loadState = state;
    }

    static void setAdModel(IncidentCardPresenter presenter, ad_2 chipIcon) {
        presenter.adModel = chipIcon;
    }

    static void setHeaderText(IncidentCardPresenter presenter, CharSequence headerText) {
        presenter.headerText = headerText;
    }

    static void clearSubmittedFlag(IncidentCardPresenter presenter, boolean flag) {
        presenter.submitted = false;
    }

    static ActionCallback getDetailCallback(IncidentCardPresenter presenter) {
        return null;
    }

    static void setSubtitleText(IncidentCardPresenter presenter, CharSequence subtitleText) {
        presenter.subtitleText = subtitleText;
    }

    static void clearConfirmedFlag(IncidentCardPresenter presenter, boolean flag) {
        presenter.confirmed = false;
    }

    static Checker getChecker(IncidentCardPresenter presenter) {
        return presenter.checker;
    }

    static void setTitleText(IncidentCardPresenter presenter, CharSequence titleText) {
        presenter.titleText = titleText;
    }

    static void clearTakedownFlag(IncidentCardPresenter presenter, boolean flag) {
        presenter.takedown = false;
    }

    static ai_2 getCardRegistry(IncidentCardPresenter presenter) {
        return presenter.cardRegistry;
    }

    static void clearUnsureFlag(IncidentCardPresenter presenter, boolean flag) {
        presenter.unsure = false;
    }

    static bc_2 getIncident(IncidentCardPresenter presenter) {
        return presenter.incident;
    }

    static void setFlag(IncidentCardPresenter presenter, boolean flag) {
        presenter.flagged = true;
    }

    static com.google.android.libraries.navigation.internal.aig.a_2 getTipsProvider(IncidentCardPresenter presenter) {
        return presenter.tipsProvider;
    }

    static Executor getExecutor(IncidentCardPresenter presenter) {
        return presenter.executor;
    }

    @Override
    public Boolean A() {
        // The place name controls whether its row shows; a null and an empty name both count as
        // absent.
        return !TextUtils.isEmpty(this.placeName);
    }

    @Override
    public Boolean B() {
        // Inverts the constructor flag, so a card built with showWazeLink true reports false here.
        return !this.showWazeLink;
    }

    @Override
    public Boolean C() {
        return this.closeCallback != null;
    }

    @Override
    public Boolean D() {
        return Boolean.FALSE;
    }

    @Override
    public Boolean E() {
        // True only while the card has title and subtitle text and no report is waiting.
        // sendReport checks this before sending.
        return y() && !this.submitted;
    }

    @Override
    public CharSequence F() {
        return this.summaryText;
    }

    @Override
    public CharSequence H() {
        return this.headerText;
    }

    @Override
    public CharSequence I() {
        return this.secondaryText;
    }

    @Override
    public CharSequence J() {
        return this.context.getString(com.google.android.libraries.navigation.internal.kp.c_2.g);
    }

    @Override
    public CharSequence K() {
        return this.titleText;
    }

    @Override
    public CharSequence L() {
        return this.subtitleText;
    }

    @Override
    public CharSequence M() {
        return this.detailText;
    }

    @Override
    public CharSequence N() {
        return this.placeName;
    }

    @Override
    public s_2 d() {
        return this.location;
    }

    @Override
    public ad_2 m() {
        return com.google.android.libraries.navigation.internal.ot.a_2.c(com.google.android.libraries.navigation.internal.kp.a_2.d);
    }

    @Override
    public ad_2 p() {
        return this.adModel;
    }

    @Override
    public Boolean r() {
        return this.flagged;
    }

    @Override
    public Boolean s() {
        // Delegates to kq_2.a_2 with the stored attribution, which is null until applyIncident
        // runs. showWazeDialog also passes this value to av_2.b.
        return com.google.android.libraries.navigation.internal.kq.a_2.a(this.incident);
    }

    @Override
    public Boolean t() {
        return this.canReport;
    }

    @Override
    public Boolean u() {
        // These checks read the contact fields through P(), Q() and R(). Because those start as
        // the shared empty instance, each stays false until applyIncident supplies a non-empty
        // value.
        return !TextUtils.isEmpty(P());
    }

    @Override
    public Boolean v() {
        return !TextUtils.isEmpty(Q());
    }

    @Override
    public Boolean w() {
        return !TextUtils.isEmpty(R());
    }

    @Override
    public Boolean x() {
        // Needs both the route setting read at construction and a non-empty report key from the
        // incident details.
        return this.reportEnabled && !TextUtils.isEmpty(this.reportKey);
    }

    @Override
    public Boolean y() {
        // Both texts come only from setTitleText and setSubtitleText. Until both are set
        // non-empty, sendReport, E() and handleResult all do nothing.
        return !TextUtils.isEmpty(this.titleText) && !TextUtils.isEmpty(this.subtitleText);
    }

    @Override
    public Boolean z() {
        return !TextUtils.isEmpty(this.detailText);
    }

    /**
     * Receives the outcome of each report. The failure overload passes the failure's o state to
     * handleResult, and the success overload passes null, so a null state means success.
     */
    final class StateListener implements com.google.android.libraries.navigation.internal.il.f {
        @Override
        public final void a(com.google.android.libraries.navigation.internal.il.k_2 request,
                com.google.android.libraries.navigation.internal.il.p_2 failure) {
            handleResult(failure.o);
        }

        private final void handleResult(l_2.a_2 state) {
            // Results are ignored while the Checker is inactive or the card lacks title and
            // subtitle text, so the flags keep their values in that case.
            if (getChecker(IncidentCardPresenter.this).isActive() && IncidentCardPresenter.this.y()) {
                // On success only flagged is set. The submitted flag stays true, so E() stays
                // false and no further report can be sent from this card.
                if (state == null) {
                    setFlag(IncidentCardPresenter.this, true);
                    getCardRegistry(IncidentCardPresenter.this);
                    ai_2.a.a(IncidentCardPresenter.this);
                    return;
                }
                // On failure the submitted flag and all three choice flags are cleared, which
                // makes E() true again and returns n(), o() and q() to the unselected tint.
                clearSubmittedFlag(IncidentCardPresenter.this, false);
                clearConfirmedFlag(IncidentCardPresenter.this, false);
                clearTakedownFlag(IncidentCardPresenter.this, false);
                clearUnsureFlag(IncidentCardPresenter.this, false);
                getCardRegistry(IncidentCardPresenter.this);
                ai_2.a.a(IncidentCardPresenter.this);
                // The detail callback runs only when the looked-up message is non-empty and
                // getDetailCallback returns a callback.
                String message = getContext(IncidentCardPresenter.this)
                        .getString(com.google.android.libraries.navigation.internal.q.g_2.J);
                if (message != null && !TextUtils.isEmpty(message)
                        && getDetailCallback(IncidentCardPresenter.this) != null) {
                    getDetailCallback(IncidentCardPresenter.this).onAction();
                }
            }
        }

        @Override
        public final void a(com.google.android.libraries.navigation.internal.il.k_2 request, Object response) {
            handleResult(null);
        }
    }

    /**
     * Gates the Waze dialog, feature, ad and result handling. When it reports false, those paths
     * return or skip without changing state.
     */
    public interface Checker {
        boolean isActive();
    }

    /**
     * Invoked from e(). Its presence is what C() reports.
     */
    public interface DismissCallback {
        void onDismiss();
    }

    /**
     * Called once from the constructor, only on the path where the incident already has its
     * details.
     */
    public interface ReadyCallback {
        void onReady();
    }

    /**
     * Triggered from handleResult after a failed report, when a callback is supplied and the
     * message is non-empty.
     */
    public interface ActionCallback {
        void onAction();
    }
}
