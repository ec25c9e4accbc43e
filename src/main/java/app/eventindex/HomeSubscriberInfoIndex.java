/*
 * Maps each subscriber class on the home screen to the handler methods EventBus should call, so
 * registration can read a prebuilt table. The static block fills one shared HashMap through
 * putIndex once, when the class is initialised. After that the map is only read, by
 * getSubscriberInfo, which EventBus calls once for each class it inspects. Each entry pairs a
 * method name with the single event type that method accepts. A post of that type then reaches
 * every registered listed subscriber that declares it.
 */
package app.eventindex;

import fence.model.CityFenceShape;
import fence.model.FenceFlag;
import fence.model.FenceHolder;
import fence.model.FenceIndex;
import fence.model.FenceMarker;
import fence.model.FenceStub;
import fence.model.SelectFenceResult;

import app.common2.ConstantsHolder;
import app.common2.UtilsHolder;
import app.stub.BottomSheetBehaviorHolder;
import app.stub.BottomSheetState;
import app.stub.EmptyHolder;

import com.didiglobal.driver.comp.velvebex.bubble.home.SafeBubbleHomeHolder;
import com.didiglobal.driver.comp.velvebex.model.SFDetailBean;
import com.didiglobal.driver.home.component.bottombar.controlpanelnew.StatDetectGuideDismissEvent;
import com.didiglobal.driver.home.component.incomecard.topsheet.FlagPair;
import com.didiglobal.driver.online.NSetOnlineStatusResponse;

import driver.home.menu.ChangeCardStatusEvent;
import driver.home.menu.DailyIncomeRefreshEvent;
import driver.home.menu.GoOnlineAssistGuideFlagEvent;
import driver.home.menu.GoOnlineAssistGuideShowEvent;
import driver.home.menu.HomeGuideCloseEvent;
import driver.home.menu.IndexSettingEvent;
import driver.home.menu.MenuItemState;
import driver.home.menu.MessageCardEnterEvent;
import driver.home.menu.MessageHallEnterEvent;
import driver.home.menu.MessageHallExitEvent;
import driver.home.menu.MoreMessageEvent;
import driver.home.menu.MotionEventHolder;
import driver.home.menu.TopHalfSheetBehaviorEvent;
import driver.home.menu.TopSheetBehaviorEvent;

import pushmessage.EventReceivedFlutter;
import push.message2.MessageStateEvent;
import push.message2.PushMessage;

import models.BottomSheetChangeStateEvent;
import models.CardModel;
import models.ColorUtil;
import models.ConfigBean;
import models.DataHolder;
import models.EventBean;
import models.FormatUtil;
import models.ItemModel;
import models.ListModel;
import models.OrderSettingTipsEvent;
import models.RequestBean;
import models.ResponseBean;
import models.SettingsBean;
import models.StateModel;

import map.settings.AppHolder;
import map.settings.Blank;
import map.settings.Defaults;
import mapsettings.FaceVerifyResultEvent;
import map.settings.FeatureFlag;
import map.settings.IndexInfoHolder;
import map.settings.IndexState;
import map.settings.Marker;
import map.settings.MapDisplaySettings;
import map.settings.Noop;
import map.settings.Separator;
import map.settings.Sentinel;
import map.settings.Stub;
import map.settings.SwitchState;
import map.settings.TitledEntry;
import mapsettings.ToggleState;
import map.settings.TrafficEnableEvent;
import map.settings.VisibilityState;
import map.settings.ZeroTakeRateHolder;

import textutil.EmptyState;
import textutil.OptionalText;

import order.invalid.OrderInvalidReason;

import gasstation.GasStationMapReadyEvent;
import gasstation.GasStationResetLocationEvent;
import gasstation.GasStationResetShowEvent;
import gasstation.HidePopupEvent;
import gasstation.MarkerTagEvent;

import notice.OutAppPushComingEvent;
import notice.RedDotRefreshEvent;
import popupstate.IncomeCardPopupStateEvent;
import popupstate.NoticePopupStateEvent;
import meter.MeterStatusChangeEvent;
import orderevent.RebootRunningOrderRetryEvent;
import flags.RefreshEntranceEvent;
import presenter.RefreshSettingHandler;
import resetshow.ResetShowEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/**
 * EventBus subscriber index, keyed by subscriber class.
 */
public class  HomeSubscriberInfoIndex implements SubscriberInfoIndex {
    /**
     * Keyed by the exact Class object, so a subclass is not found under its parent's key. Holds
     * one SubscriberInfo per subscriber; all 36 keys put below are distinct, so none is
     * overwritten.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        // Created before any putIndex call in this block, because putIndex writes straight into
        // this field.
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // The true flag is EventBus's shouldCheckSuperclass, so the superclass is also looked up
        // when this class registers. Each SubscriberMethodInfo built with only a name and an event
        // type uses the library defaults: posting-thread delivery, priority zero, not sticky.
        // Names are resolved against the class's methods with exactly that parameter type, so
        // renaming a method or changing its parameter breaks registration.
        putIndex(new SimpleSubscriberInfo(com.didiglobal.driver.home.component.common.collisionlogic.CollisionLogicPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("OnTopSheetBehaviorAction", TopSheetBehaviorEvent.class),
            new SubscriberMethodInfo("OnTopHalfSheetBehaviorAction", TopHalfSheetBehaviorEvent.class),
            new SubscriberMethodInfo("onBottomSheetBehaviorAction", BottomSheetBehaviorHolder.class),
            new SubscriberMethodInfo("onMessageHallEnterAction", MessageHallEnterEvent.class),
            new SubscriberMethodInfo("onMessageHallExitAction", MessageHallExitEvent.class),
            new SubscriberMethodInfo("onProfileSidebarShowNoticeAction", FormatUtil.class),
            new SubscriberMethodInfo("onTopMessageStateAction", MessageStateEvent.class),
            new SubscriberMethodInfo("onTopNoticeShowNoticeAction", SettingsBean.class),
            new SubscriberMethodInfo("onBottomSheetShowNoticeAction", ConfigBean.class),
            new SubscriberMethodInfo("onTopMessageShowNoticeAction", StateModel.class),
        }));

        // One handler for BottomSheetBehaviorHolder, an event type also listed for
        // CollisionLogicPresenter, ProfileEntrancePresenter, DailyIncomePresenter and
        // HomePageFlutterContainerPresenter; one post reaches all that are registered.
        putIndex(new SimpleSubscriberInfo(com.didiglobal.driver.home.component.bottomsheetbar.BottomSheetBarPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onReceiveBottomSheetBehaviorAction", BottomSheetBehaviorHolder.class),
        }));

        // SwitchState here is also delivered to IncomeCardPresenter, BottomSheetPresenter and
        // HomePageFlutterContainerPresenter. IndexState also drives ControlPanelPresenter's
        // setNewFlag.
        putIndex(new SimpleSubscriberInfo(com.didiglobal.driver.home.setting.settingDrawer.SettingDrawerPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSetOnlineStatus", SwitchState.class),
            new SubscriberMethodInfo("onRedDotAction", IndexState.class),
        }));

        // The event type is a nested class of NSetOnlineStatusResponse, and the name must match
        // the declared parameter type exactly.
        putIndex(new SimpleSubscriberInfo(com.didiglobal.driver.home.component.main.HomeMainPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("showRosettaDialog", NSetOnlineStatusResponse.GovernAnceData.class),
        }));

        // Three handlers share the name onDataChange; EventBus tells them apart by parameter type,
        // so each of the three event types reaches only its own overload.
        putIndex(new SimpleSubscriberInfo(com.didiglobal.driver.home.component.safetoolskit.SFHomePresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDataChange", SFDetailBean.class),
            new SubscriberMethodInfo("onDataChange", OptionalText.class),
            new SubscriberMethodInfo("onDataChange", EmptyState.class),
            new SubscriberMethodInfo("onVisible", SafeBubbleHomeHolder.class),
        }));

        // stopWork with Noop is also listed for ControlPanelPresenter, so one Noop post calls both
        // presenters' stopWork when both are registered.
        putIndex(new SimpleSubscriberInfo(com.didiglobal.driver.home.component.incomecard.IncomeCardPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onChangeCardStatus", ChangeCardStatusEvent.class),
            new SubscriberMethodInfo("onHideTopSheetAction", EventBean.class),
            new SubscriberMethodInfo("onShowTopNoticeAction", ListModel.class),
            new SubscriberMethodInfo("onHideTopNoticeAction", RequestBean.class),
            new SubscriberMethodInfo("onReceiveRefreshAction", FlagPair.class),
            new SubscriberMethodInfo("stopWork", Noop.class),
            new SubscriberMethodInfo("onSetOnlineStatus", SwitchState.class),
        }));

        // The container view and its presenter at the end of this block are indexed separately,
        // each with its own handlers.
        putIndex(new SimpleSubscriberInfo(com.didiglobal.driver.home.component.main.homepageflutter.HomePageFlutterContainerView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("addHomeFlutterFragment", ConstantsHolder.class),
            new SubscriberMethodInfo("popFlutterFragment", UtilsHolder.class),
        }));

        // Listens to the same enter and exit events as MessageHallPresenter.
        // CollisionLogicPresenter also takes both, and MessageCardPresenter takes the enter event,
        // so one post fans out to all of them.
        putIndex(new SimpleSubscriberInfo(com.didiglobal.driver.home.component.pelretra.PelreTraPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEnterMessageHall", MessageHallEnterEvent.class),
            new SubscriberMethodInfo("onExitMessageHall", MessageHallExitEvent.class),
        }));

        // The event type is mapsettings.ToggleState, written fully qualified. It is the same class
        // as the imported ToggleState used by ControlPanelPresenter, and a different class from
        // sheetstate.ToggleState used by BottomSheetPresenter.
        putIndex(new SimpleSubscriberInfo(com.didiglobal.driver.home.setting.settingDrawer.SettingMenuItemHolder.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDrawerMenuShow", mapsettings.ToggleState.class),
        }));

        // All four event types come from the fence.model package, so this fragment reacts only to
        // posts of those classes.
        putIndex(new SimpleSubscriberInfo(com.didiglobal.driver.component.teltevex.TelteVexFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMapRead", FenceHolder.class),
            new SubscriberMethodInfo("showRulesGuide", CityFenceShape.class),
            new SubscriberMethodInfo("setResetVisible", FenceFlag.class),
            new SubscriberMethodInfo("onFenceChange", SelectFenceResult.class),
        }));

        // Two of the four event types are nested classes of NSetOnlineStatusResponse; a post of
        // the outer class itself matches none of them.
        putIndex(new SimpleSubscriberInfo(com.didiglobal.driver.main.HomePageActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("rebootRunningOrderRetryReceiver", RebootRunningOrderRetryEvent.class),
            new SubscriberMethodInfo("showTipsFeeDialog", FeatureFlag.class),
            new SubscriberMethodInfo("onXLCarUpdate", NSetOnlineStatusResponse.XLCarUpdateEvent.class),
            new SubscriberMethodInfo("showForbidDialog", NSetOnlineStatusResponse.ForbidDialogEvent.class),
        }));

        // onHomeTouchEvent receives MotionEventHolder, which no other subscriber in this index
        // lists.
        putIndex(new SimpleSubscriberInfo(com.didiglobal.driver.home.component.message.hall.MessageHallPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEnterMessageHall", MessageHallEnterEvent.class),
            new SubscriberMethodInfo("onExitMessageHall", MessageHallExitEvent.class),
            new SubscriberMethodInfo("onHomeTouchEvent", MotionEventHolder.class),
        }));

        // The gas-station map fragment and GasStationMapActivity below handle different gasstation
        // events, so the events in one entry never reach the other.
        putIndex(new SimpleSubscriberInfo(com.didiglobal.driver.main.gasstationmap.GasStationFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMapReady", GasStationMapReadyEvent.class),
            new SubscriberMethodInfo("onResetShow", GasStationResetShowEvent.class),
        }));

        // Method names are matched case-sensitively. OnIncomeTopSheetBindBehavior and
        // OnBottomSheetBehaviorAction must keep their capital O to match their declarations.
        putIndex(new SimpleSubscriberInfo(com.didiglobal.driver.home.component.profile.entrance.ProfileEntrancePresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshRedDot", RedDotRefreshEvent.class),
            new SubscriberMethodInfo("OnIncomeTopSheetBindBehavior", TopSheetBehaviorEvent.class),
            new SubscriberMethodInfo("OnBottomSheetBehaviorAction", BottomSheetBehaviorHolder.class),
            new SubscriberMethodInfo("onAllowShowProfilePage", ColorUtil.class),
        }));

        // The subscriber class sits in app.message rather than the com.didiglobal packages, but
        // EventBus handles it the same way.
        putIndex(new SimpleSubscriberInfo(app.message.MessageCenterDispatcher.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onOutAppPushComing", OutAppPushComingEvent.class),
        }));

        // Takes MessageHallEnterEvent but not MessageHallExitEvent, unlike the hall and PelreTra
        // presenters, so this card is told only when the hall opens.
        putIndex(new SimpleSubscriberInfo(com.didiglobal.driver.home.component.message.card.MessageCardPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMoreMessage", MoreMessageEvent.class),
            new SubscriberMethodInfo("onMessageHallEnter", MessageHallEnterEvent.class),
            new SubscriberMethodInfo("onMessageCardEnter", MessageCardEnterEvent.class),
        }));

        // The first handler's event type is sheetstate.ToggleState, named in full because the
        // imported ToggleState is mapsettings.ToggleState. SwitchState is handled here under the
        // name onReceiveStartEndOffAction, not onSetOnlineStatus as in the other presenters that
        // take it.
        putIndex(new SimpleSubscriberInfo(com.didiglobal.driver.home.component.bottomsheet.BottomSheetPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onReceiveNotifyBtmShtAdListChangedAction", sheetstate.ToggleState.class),
            new SubscriberMethodInfo("onReceiveRewardDispatchEmptyAction", EmptyHolder.class),
            new SubscriberMethodInfo("onRefreshEntrance", RefreshEntranceEvent.class),
            new SubscriberMethodInfo("onBtmShtTpcUpdateAction", OrderInvalidReason.class),
            new SubscriberMethodInfo("onReceiveStartEndOffAction", SwitchState.class),
            new SubscriberMethodInfo("onReceiveBottomSheetRefreshAction", BottomSheetState.class),
            new SubscriberMethodInfo("onReceiveBottomSheetChangeStateAction", BottomSheetChangeStateEvent.class),
            new SubscriberMethodInfo("onReceiveShowBottomSheetAction", CardModel.class),
            new SubscriberMethodInfo("onSceneChangeAction", AppHolder.class),
        }));

        // Handles three gasstation events that GasStationFragment does not, including
        // GasStationResetLocationEvent, which is a different type from HomeMapPresenter's
        // Stub-based onResetLocation.
        putIndex(new SimpleSubscriberInfo(com.didiglobal.driver.main.gasstationmap.GasStationMapActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshMarkerTag", MarkerTagEvent.class),
            new SubscriberMethodInfo("hidePopup", HidePopupEvent.class),
            new SubscriberMethodInfo("onResetLocation", GasStationResetLocationEvent.class),
        }));

        // onResetLocation here takes Stub, so it shares a name with GasStationMapActivity's
        // handler but never receives that activity's reset-location event.
        putIndex(new SimpleSubscriberInfo(com.didiglobal.driver.gsui.main.singlemap.mapkit.bizpresenter.HomeMapPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("setTrafficEnable", TrafficEnableEvent.class),
            new SubscriberMethodInfo("setHeatMapAndTrafficStatus", MapDisplaySettings.class),
            new SubscriberMethodInfo("onResetLocation", Stub.class),
            new SubscriberMethodInfo("onReEnterHomeScene", Sentinel.class),
        }));

        // Both handlers react to popup-state events from popupstate; no other indexed subscriber
        // lists these two types.
        putIndex(new SimpleSubscriberInfo(com.didiglobal.driver.home.component.incomecard.subcompoent.rewardnew.RewardCardViewV2.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onNoticePopupStateChangeAction", NoticePopupStateEvent.class),
            new SubscriberMethodInfo("onIncomeCardPopupStateChangeAction", IncomeCardPopupStateEvent.class),
        }));

        // Single handler; meter status changes reach only this presenter through the index.
        putIndex(new SimpleSubscriberInfo(com.didiglobal.driver.home.component.meter.MeterConectPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMeterStatusChange", MeterStatusChangeEvent.class),
        }));

        // The subscriber class and its event type both come from presenter. The event is a
        // nested class of RefreshSettingHandler, so it is written as
        // RefreshSettingHandler.RefreshSettingEvent.
        putIndex(new SimpleSubscriberInfo(RefreshSettingHandler.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onReceiveRefreshSettingActAction", RefreshSettingHandler.RefreshSettingEvent.class),
        }));

        // onMapReady and onResetShow repeat GasStationFragment's method names but take Marker and
        // ResetShowEvent, so the two sets of events are kept apart by type.
        putIndex(new SimpleSubscriberInfo(com.didiglobal.driver.home.component.reset.ResetPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMapReady", Marker.class),
            new SubscriberMethodInfo("onResetShow", ResetShowEvent.class),
        }));

        // The method name string must match the declared method name character for character,
        // including its ending, or registration fails.
        putIndex(new SimpleSubscriberInfo(com.didiglobal.driver.home.component.bottomsheet.subcomponent.rewarddispatch.RewardDispatchHourCard.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onBottomSheetRewardHourActionn", TitledEntry.class),
        }));

        // Takes the same top-sheet and bottom-sheet behavior events as ProfileEntrancePresenter,
        // using the same capitalised method names.
        putIndex(new SimpleSubscriberInfo(com.didiglobal.driver.home.component.dailyincome.DailyIncomePresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDailyIncomeRefreshAction", DailyIncomeRefreshEvent.class),
            new SubscriberMethodInfo("OnTopSheetBehaviorAction", TopSheetBehaviorEvent.class),
            new SubscriberMethodInfo("OnBottomSheetBehaviorAction", BottomSheetBehaviorHolder.class),
        }));

        // Two handlers share one name and differ only in parameter type, so both the show event
        // and the flag event call that method name. refreshTripCenterEntrance and closeGuide also
        // receive events that ControlPanelPresenter handles.
        putIndex(new SimpleSubscriberInfo(com.didiglobal.driver.home.component.guide.GuidePresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onReceiveGoOnlineAssistBtnGuideShowAction", GoOnlineAssistGuideShowEvent.class),
            new SubscriberMethodInfo("onReceiveGoOnlineAssistBtnGuideShowAction", GoOnlineAssistGuideFlagEvent.class),
            new SubscriberMethodInfo("onHomeGuideClose", HomeGuideCloseEvent.class),
            new SubscriberMethodInfo("refreshTripCenterEntrance", MenuItemState.class),
            new SubscriberMethodInfo("closeGuide", Separator.class),
        }));

        // Portrait and landscape-right views use the same method and event type, so a
        // VisibilityState post reaches whichever of them is registered, and ControlPanelPresenter
        // as well.
        putIndex(new SimpleSubscriberInfo(com.didiglobal.driver.home.component.main.portrait.HomeMainPortraitView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDrawerOpen", VisibilityState.class),
        }));

        // Same entry shape as HomeMainPortraitView; both views get every VisibilityState post
        // while registered.
        putIndex(new SimpleSubscriberInfo(com.didiglobal.driver.home.component.main.landscape.right.HomeMainRightView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDrawerOpen", VisibilityState.class),
        }));

        // IndexSettingEvent is also indexed for RightSidePresenter and HomePageNewFragment, so one
        // post updates both side presenters and the fragment.
        putIndex(new SimpleSubscriberInfo(com.didiglobal.driver.home.component.pelretra.left.LeftSidePresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onIndexSettingAction", IndexSettingEvent.class),
        }));

        // FaceVerifyResultEvent is imported from mapsettings, not map.settings, and this is the
        // only subscriber listed for it.
        putIndex(new SimpleSubscriberInfo(com.didiglobal.driver.ui.dialog.IndexInfoFaceVerifyManager.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("faceVerifyResult", FaceVerifyResultEvent.class),
        }));

        // Mirrors LeftSidePresenter's entry exactly, so both sides receive the same
        // IndexSettingEvent instance.
        putIndex(new SimpleSubscriberInfo(com.didiglobal.driver.home.component.pelretra.right.RightSidePresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onIndexSettingAction", IndexSettingEvent.class),
        }));

        // The largest entry, with twelve handlers. onDIndexInfoPost and setPanelBackGround both
        // take IndexInfoHolder, so one post calls both methods of this presenter. ToggleState here
        // is the mapsettings class, the same one SettingMenuItemHolder uses.
        putIndex(new SimpleSubscriberInfo(com.didiglobal.driver.home.component.bottombar.controlpanelnew.ControlPanelPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onOrderSettingTipsAction", OrderSettingTipsEvent.class),
            new SubscriberMethodInfo("onCloseTipsAction", Separator.class),
            new SubscriberMethodInfo("stopWork", Noop.class),
            new SubscriberMethodInfo("refreshTripCenterEntrance", MenuItemState.class),
            new SubscriberMethodInfo("setNewFlag", IndexState.class),
            new SubscriberMethodInfo("showSearchingView", Blank.class),
            new SubscriberMethodInfo("onStatDetectGuideDismiss", StatDetectGuideDismissEvent.class),
            new SubscriberMethodInfo("onDIndexInfoPost", IndexInfoHolder.class),
            new SubscriberMethodInfo("onDZeroTakeRateTime", ZeroTakeRateHolder.class),
            new SubscriberMethodInfo("onReceiveHomepageDrawerAction", ToggleState.class),
            new SubscriberMethodInfo("onReceiveHomepageMenuAction", VisibilityState.class),
            new SubscriberMethodInfo("setPanelBackGround", IndexInfoHolder.class),
        }));

        // A Defaults post triggers onHomeBffRequest only in this fragment; the IndexSettingEvent
        // handler is shared with the two side presenters.
        putIndex(new SimpleSubscriberInfo(com.didiglobal.driver.main.HomePageNewFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onHomeBffRequest", Defaults.class),
            new SubscriberMethodInfo("onIndexSettingAction", IndexSettingEvent.class),
        }));

        // Pairs with TelteVexFragment: this activity takes FenceIndex, FenceMarker and FenceStub,
        // while the fragment takes the other fence.model events.
        putIndex(new SimpleSubscriberInfo(com.didiglobal.driver.component.teltevex.TelteVexMapActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("showHeatMap", FenceIndex.class),
            new SubscriberMethodInfo("doBestView", FenceMarker.class),
            new SubscriberMethodInfo("saveSelectedTelteVex", FenceStub.class),
        }));

        // Five handlers for five distinct event types. EventReceivedFlutter comes from pushmessage
        // and PushMessage from push.message2.
        putIndex(new SimpleSubscriberInfo(com.didiglobal.driver.home.component.earningnotice.EarningNoticeCardsPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("receiveEarningNoticePush", PushMessage.class),
            new SubscriberMethodInfo("receiveFlutterEvent", EventReceivedFlutter.class),
            new SubscriberMethodInfo("showFlutterCardNow", ItemModel.class),
            new SubscriberMethodInfo("retryShowFlutterCard", DataHolder.class),
            new SubscriberMethodInfo("avoidCardsOverlay", ResponseBean.class),
        }));

        // Shares SwitchState and BottomSheetBehaviorHolder with several presenters above, so it is
        // updated by the same posts that drive them.
        putIndex(new SimpleSubscriberInfo(com.didiglobal.driver.home.component.main.homepageflutter.HomePageFlutterContainerPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("OnBottomSheetBehaviorAction", BottomSheetBehaviorHolder.class),
            new SubscriberMethodInfo("onSetOnlineStatus", SwitchState.class),
        }));

    }

    /**
     * Files the info under the class it reports as its subscriber, so the key always matches the
     * class named in the SimpleSubscriberInfo constructor.
     */
    private static void putIndex(SubscriberInfo info) {
        // HashMap.put replaces any earlier value for the same class, so a second entry for one
        // class would silently drop the first.
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    /**
     * EventBus calls this for the registering class and, because every entry has
     * shouldCheckSuperclass set, again for its superclasses. For HomePageActivity it returns the
     * four-method entry above; for any class not listed it returns null.
     */
    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // A lookup by exact Class; a subclass of a listed class misses here unless it is listed
        // itself.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        // A null result tells EventBus the class is not indexed, and by default it then finds that
        // class's handlers by reflection instead.
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
