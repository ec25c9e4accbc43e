/*
 * Builds a fixed set of VeType values once, when the class is initialized. The JVM runs every
 * static block and static field initializer here in source order the first time any public field
 * is read. Most constructions sit in static blocks and their results are not stored. The
 * interleaved public static final fields each keep one instance, exposed only through the
 * SerializableIdentifiable interface. Because blocks and fields share a single initialization
 * pass, reading any one field also runs every unstored construction above and below it.
 */
package com.google.android.libraries.navigation.internal.flags;

import com.google.android.libraries.navigation.internal.mapstyle.SerializableIdentifiable;
import com.google.android.libraries.navigation.internal.ve.VeType;

/**
 * Visual element types. Only a few are kept in fields; the others are constructed during class
 * initialization and then discarded.
 */
public final class VisualElements {
  static {
    // Each statement creates a VeType from an int and drops the reference at once, so the class
    // keeps nothing from these calls. Any effect they have comes from the VeType constructor
    // itself. Deleting or reordering them changes only what that constructor sees during
    // initialization, not the value of any field. If one of these constructors throws, class
    // initialization fails with ExceptionInInitializerError. Every later use of the class then
    // fails with NoClassDefFoundError, so no field here becomes readable.
    new VeType(75497);
    new VeType(75498);
    new VeType(48156);
    new VeType(22036);
    new VeType(22035);
    new VeType(66480);
    new VeType(66482);
    new VeType(66491);
    new VeType(66481);
    new VeType(65786);
    new VeType(65787);
    new VeType(65788);
    new VeType(22037);
    new VeType(48154);
    new VeType(48153);
    new VeType(48157);
    new VeType(48155);
    new VeType(51626);
    new VeType(51625);
    new VeType(51622);
    new VeType(60632);
    new VeType(50974);
    new VeType(60838);
    new VeType(62372);
    new VeType(62373);
    new VeType(43443);
    new VeType(43458);
    new VeType(43450);
    new VeType(44805);
    new VeType(43452);
    new VeType(50972);
    new VeType(43438);
    new VeType(43451);
    new VeType(43454);
    new VeType(43453);
    new VeType(43456);
    new VeType(43455);
    new VeType(62348);
    new VeType(73328);
    new VeType(69476);
    new VeType(58152);
    new VeType(57330);
    new VeType(58151);
    new VeType(105887);
    new VeType(58153);
    new VeType(68307);
    new VeType(68308);
    new VeType(106695);
    new VeType(68039);
    new VeType(68041);
    new VeType(68040);
    new VeType(57343);
    new VeType(57342);
    new VeType(73329);
    new VeType(69477);
    new VeType(67999);
    new VeType(67996);
    new VeType(57344);
    new VeType(57338);
    new VeType(57339);
    new VeType(57341);
    new VeType(57340);
    new VeType(58144);
    new VeType(72548);
    new VeType(72536);
    new VeType(58143);
    new VeType(58147);
    new VeType(58142);
    new VeType(58149);
    new VeType(58148);
    new VeType(58145);
    new VeType(58146);
    new VeType(58150);
    new VeType(73330);
    new VeType(69478);
    new VeType(58156);
    new VeType(68304);
  }

  /**
   * This is the first stored value. Its initializer runs only after the block above completes,
   * because static blocks and static field initializers execute strictly in textual order. Reading
   * this field therefore first triggers all seventy-seven constructions in that block.
   */
  public static final SerializableIdentifiable DASHER_DRIVER_ADD_IN_PROCESS_TOLL_CHARGES =
      new VeType(58155);

  static {
    // Constructions continue after the first field. Their position between fields fixes only their
    // place in the single initialization sequence.
    new VeType(58154);
    new VeType(68305);
    new VeType(68306);
    new VeType(57967);
    new VeType(57969);
    new VeType(57970);
    new VeType(57968);
    new VeType(57973);
    new VeType(57974);
    new VeType(57971);
    new VeType(57972);
    new VeType(57975);
    new VeType(57976);
    new VeType(45815);
    new VeType(75886);
    new VeType(44802);
    new VeType(65830);
    new VeType(45814);
    new VeType(44800);
    new VeType(65815);
    new VeType(65814);
  }

  /**
   * The declared type is the interface, so callers can use only what SerializableIdentifiable
   * offers unless they cast back to VeType.
   */
  public static final SerializableIdentifiable DASHER_WAYPOINT_WITH_CANCEL = new VeType(44809);

  static {
    new VeType(44804);
    new VeType(44803);
    new VeType(50973);
  }

  public static final SerializableIdentifiable DASHER_DRIVER_BEHAVIOUR = new VeType(60837);

  static {
    new VeType(56196);
  }

  /**
   * This value and the one at 145 are built from 18413 and 18414, but each field holds its own
   * separate object. The block between them constructs six more values that are not kept.
   */
  public static final SerializableIdentifiable BUTTON_SELECT_CANDIDATE_ACTION_BUTTON =
      new VeType(18413);

  static {
    new VeType(18415);
    new VeType(32868);
    new VeType(32399);
    new VeType(26156);
    new VeType(44477);
    new VeType(26158);
  }

  public static final SerializableIdentifiable BUTTON_SELECT_CANDIDATE_CANCEL_ACTION_BUTTON =
      new VeType(18414);

  static {
    new VeType(26159);
    new VeType(20128);
    new VeType(38921);
    new VeType(38920);
    new VeType(39067);
    new VeType(38922);
    new VeType(38919);
    new VeType(38918);
    new VeType(20556);
    new VeType(20557);
    new VeType(20558);
    new VeType(21354);
    new VeType(67712);
  }

  /**
   * This field is stored between two blocks, so the single construction at 168 runs after it in
   * initialization order.
   */
  public static final SerializableIdentifiable BUTTON_DROP_OFF_DEFAULT_ACTION_BUTTON =
      new VeType(21811);

  static {
    new VeType(21812);
  }

  public static final SerializableIdentifiable DASHER_ROUTE_LIST_SIDE_MENU_ITEM =
      new VeType(16733);

  static {
    new VeType(40334);
    new VeType(40333);
    new VeType(22039);
    new VeType(22038);
    new VeType(30005);
    new VeType(22040);
    new VeType(9627);
  }

  public static final SerializableIdentifiable
      DASHER_ARRIVAL_SHARING_DRIVER_DASHBOARD_DISCONNECT_ACTIONS =
          new VeType(9628);

  static {
    new VeType(9629);
    new VeType(23536);
    new VeType(23535);
    new VeType(22278);
    new VeType(30002);
    new VeType(30001);
    new VeType(30004);
    new VeType(30003);
    new VeType(30007);
    new VeType(30008);
    new VeType(30006);
    new VeType(30010);
    new VeType(44478);
    new VeType(44481);
    new VeType(44480);
    new VeType(44479);
    new VeType(6746);
    new VeType(10382);
    new VeType(10383);
    new VeType(10381);
  }

  /**
   * Fields written back to back with no block between them initialize in the order written. Here
   * that is 6749, then 6750, then 6748, whatever their numeric order.
   */
  public static final SerializableIdentifiable DASHER_MENU_ARRIVAL_SHARING_RIDER =
      new VeType(6749);
  public static final SerializableIdentifiable
      DASHER_ARRIVAL_SHARING_NETWORK_CHECK_AUTOCHECK_RIDER =
          new VeType(6750);
  public static final SerializableIdentifiable DASHER_ARRIVAL_SHARING_MAP_TAP =
      new VeType(6748);

  static {
    new VeType(6747);
  }

  /**
   * These three stored fields run before the six unstored constructions in the block that follows
   * them.
   */
  public static final SerializableIdentifiable DASHER_CUSTOM_STOPS_GET_DIRECTIONS =
      new VeType(9706);
  public static final SerializableIdentifiable DASHER_ADD_MENU_ARRIVAL_SHARING_RIDER =
      new VeType(6751);
  public static final SerializableIdentifiable DASHER_ARRIVAL_SHARING_NETWORK_CHECK_AUDIO_RIDER =
      new VeType(6752);

  static {
    new VeType(6753);
    new VeType(6754);
    new VeType(6755);
    new VeType(6756);
    new VeType(6757);
    new VeType(6758);
  }

  public static final SerializableIdentifiable DASHER_ARRIVAL_SHARING_COUNTER_DOOR_SUCCESS =
      new VeType(6759);
  public static final SerializableIdentifiable DASHER_ARRIVAL_SHARING_LANDMARK_OPTION =
      new VeType(6760);

  static {
    new VeType(6761);
  }

  public static final SerializableIdentifiable DASHER_ARRIVAL_SHARING_LANDMARK_SUCCESS =
      new VeType(6762);

  static {
    new VeType(18686);
  }

  public static final SerializableIdentifiable DASHER_DRAWER_PROPOSECANCEL_GETANOTHERTRIP =
      new VeType(18687);

  static {
    new VeType(20129);
    new VeType(20130);
    new VeType(20131);
  }

  /**
   * The four fields from here to 276 initialize in the written order 112057, 112056, 112054,
   * 112055. Anything that depends on construction order sees that sequence, not the sorted one.
   */
  public static final SerializableIdentifiable
      DASHER_ARRIVAL_SHARING_REQUEST_ADDITIONAL_GUIDANCE_AUTO_SUBMIT_ACTION_DRAWER =
          new VeType(112057);

  public static final SerializableIdentifiable
      DASHER_ARRIVAL_SHARING_REQUEST_ADDITIONAL_GUIDANCE_REROUTE_CHIP_ROUTE_UPDATED =
          new VeType(112056);

  public static final SerializableIdentifiable
      DASHER_ARRIVAL_SHARING_REQUEST_ADDITIONAL_GUIDANCE_REROUTE_CHIP_GENERIC =
          new VeType(112054);

  public static final SerializableIdentifiable
      DASHER_ARRIVAL_SHARING_REQUEST_ADDITIONAL_GUIDANCE_REROUTE_CHIP_ROUTE_NOT_UPDATED_CONFIRMATION =
          new VeType(112055);

  static {
    new VeType(25275);
    new VeType(25016);
    new VeType(25015);
    new VeType(25014);
  }

  /**
   * Both this field and the one at 290 initialize before the block at 295, which itself runs
   * before the field at 298.
   */
  public static final SerializableIdentifiable
      MIDDLE_BAR_VISUAL_ELEMENT_SELECT_BY_PICK_UP_CANDIDATES_ARRIVAL_SHARING =
          new VeType(13992);
  public static final SerializableIdentifiable
      RIGHT_SIDE_BUTTON_VISUAL_ELEMENT_SELECT_BY_PICK_UP_CANDIDATES_ARRIVAL_SHARING =
          new VeType(14491);

  static {
    new VeType(26157);
  }

  public static final SerializableIdentifiable
      LEFT_SIDE_ICON_VISUAL_ELEMENT_SELECT_BY_PICK_UP_CANDIDATES_ARRIVAL_SHARING =
          new VeType(13993);

  static {
    new VeType(13066);
    new VeType(26429);
    new VeType(26430);
    new VeType(26426);
    new VeType(26427);
    new VeType(26428);
    new VeType(103338);
    new VeType(19510);
  }

  public static final SerializableIdentifiable EDIT_ROUTE_DROP_OFF_RIDER_DRIVER_ARRIVAL_SHARING =
      new VeType(6763);

  static {
    new VeType(9707);
  }

  public static final SerializableIdentifiable
      DELETE_TRIP_RECORD_DROP_OFF_RIDER_DRIVER_ARRIVAL_SHARING =
          new VeType(9712);

  static {
    new VeType(20559);
    new VeType(9708);
    new VeType(9709);
    new VeType(93923);
    new VeType(9710);
    new VeType(93922);
    new VeType(9711);
  }

  /**
   * This field keeps one instance built from 20993, and the block that follows builds another from
   * the same number. Each new expression yields a distinct object, so the stored instance is never
   * the same reference as that later one.
   */
  public static final SerializableIdentifiable DROPOFF_RIDER_DRIVER_FRIENDLY_NAME_CELL =
      new VeType(20993);

  static {
    // A number that appears twice runs the constructor once per statement. Here that means 20993
    // again, and 7039 on two consecutive lines, so each of those values is passed to the
    // constructor twice during initialization.
    new VeType(20993);
    new VeType(30009);
    new VeType(7039);
    new VeType(7039);
    new VeType(26163);
    new VeType(26162);
    new VeType(26164);
    new VeType(20666);
    new VeType(20667);
    new VeType(22247);
    new VeType(33327);
    new VeType(33330);
    new VeType(33329);
    new VeType(103339);
    new VeType(32051);
    new VeType(6764);
  }

  /**
   * These five fields are stored in a row. Each read returns the same instance every time, because
   * a final static field is assigned exactly once during initialization.
   */
  public static final SerializableIdentifiable
      PICK_UP_CANDIDATES_ACTION_BUTTON_PICK_UP_CANDIDATES_CONTEXT_BUTTON =
          new VeType(6765);
  public static final SerializableIdentifiable LEADER_LINE_PICK_UP_CANDIDATES =
      new VeType(7034);
  public static final SerializableIdentifiable RIDER_PICK_UP_CANDIDATE = new VeType(16393);
  public static final SerializableIdentifiable PICK_UP_CANDIDATES_SELECT_ALL = new VeType(7035);
  public static final SerializableIdentifiable PICK_UP_CANDIDATES_FILTER = new VeType(7036);

  static {
    new VeType(26519);
    new VeType(26520);
    new VeType(26521);
    new VeType(25274);
    new VeType(99332);
    new VeType(25273);
    new VeType(25272);
    new VeType(30298);
    new VeType(30244);
    new VeType(30329);
    new VeType(147106);
    new VeType(19822);
    new VeType(25085);
    new VeType(25086);
    new VeType(62415);
    new VeType(63184);
    new VeType(145874);
    new VeType(36225);
    new VeType(36224);
    new VeType(36223);
    new VeType(36228);
    new VeType(36227);
    new VeType(36226);
    new VeType(27403);
    new VeType(21353);
    new VeType(21355);
  }

  /**
   * This single stored field separates two blocks. Its initializer runs after all twenty-six
   * constructions above and before all forty-one below.
   */
  public static final SerializableIdentifiable DASHER_LAS_VEGAS_ARRIVAL_SHARING_WEBVIEW =
      new VeType(36877);

  static {
    new VeType(32602);
    new VeType(45716);
    new VeType(21352);
    new VeType(23952);
    new VeType(23953);
    new VeType(27613);
    new VeType(23954);
    new VeType(27993);
    new VeType(23955);
    new VeType(23956);
    new VeType(27614);
    new VeType(23957);
    new VeType(27991);
    new VeType(23958);
    new VeType(23959);
    new VeType(27615);
    new VeType(23960);
    new VeType(27992);
    new VeType(24421);
    new VeType(19871);
    new VeType(167657);
    new VeType(44393);
    new VeType(44396);
    new VeType(44395);
    new VeType(44394);
    new VeType(44397);
    new VeType(44400);
    new VeType(44399);
    new VeType(44398);
    new VeType(85022);
    new VeType(85023);
    new VeType(49212);
    new VeType(30583);
    new VeType(174101);
    new VeType(165177);
    new VeType(185403);
    new VeType(184519);
    new VeType(170497);
    new VeType(184521);
    new VeType(186093);
    new VeType(184520);
  }

  /**
   * The seven fields through 455 take the consecutive numbers 154446 to 154452 in ascending order,
   * one per stored constant. No unstored construction runs between them.
   */
  public static final SerializableIdentifiable DASHER_PREDROPOFF_DRIVER_TAKE_PHOTO_CARD =
      new VeType(154446);
  public static final SerializableIdentifiable
      DASHER_PREDROPOFF_DRIVER_TAKE_PHOTO_CAPTURE_BUTTON =
          new VeType(154447);
  public static final SerializableIdentifiable DASHER_PREDROPOFF_DRIVER_TAKE_PHOTO_RETRY_BUTTON =
      new VeType(154448);
  public static final SerializableIdentifiable DASHER_PREDROPOFF_DRIVER_TAKE_PHOTO_SUBMIT_BUTTON =
      new VeType(154449);
  public static final SerializableIdentifiable DASHER_PREDROPOFF_DRIVER_TAKE_PHOTO_LOW_RES_BUTTON =
      new VeType(154450);
  public static final SerializableIdentifiable
      DASHER_PREDROPOFF_DRIVER_TAKE_PHOTO_HIGH_RES_BUTTON =
          new VeType(154451);
  public static final SerializableIdentifiable DASHER_PREDROPOFF_DRIVER_TAKE_PHOTO_CLOSE_BUTTON =
      new VeType(154452);
  /**
   * The written order here is 199430 then 129305, so initialization order again does not follow
   * numeric order.
   */
  public static final SerializableIdentifiable DROPOFF_RIDER_DRIVER_PRESENTATION_HUB_CARD_SECTION =
      new VeType(199430);
  public static final SerializableIdentifiable
      DROPOFF_RIDER_DRIVER_PRESENTATION_DRAWER_GB_COMPOSE_CARD =
          new VeType(129305);

  static {
    new VeType(72628);
    new VeType(72637);
    new VeType(72627);
    new VeType(72636);
  }

  /**
   * These two fields sit between two four-line and two-line blocks, so they initialize after 72636
   * and before 72629.
   */
  public static final SerializableIdentifiable
      DROPOFF_RIDER_DRIVER_PREDROPOFF_NAVIGATION_TO_PICKUP =
          new VeType(40600);
  public static final SerializableIdentifiable DROPOFF_RIDER_DRIVER_PREDROPOFF_WAITING_AT_PICKUP =
      new VeType(17317);

  static {
    new VeType(72629);
    new VeType(72638);
  }

  public static final SerializableIdentifiable DASHER_PREDROPOFF_INTERMEDIATE_PICKUPS_LIST_ITEM =
      new VeType(121285);
  public static final SerializableIdentifiable RIDE_REQUEST_LATER_DESTINATION_VIEW =
      new VeType(64153);
  /**
   * The four fields through 491 use the consecutive numbers 199508 to 199511 in ascending order.
   * The field at 493 then takes a number outside that run.
   */
  public static final SerializableIdentifiable PICK_UP_TIME_STATE_RIDER =
      new VeType(199508);
  public static final SerializableIdentifiable MIN_PICK_UP_TIME_BUTTON_RIDER =
      new VeType(199509);
  public static final SerializableIdentifiable MAX_PICK_UP_TIME_BUTTON_RIDER =
      new VeType(199510);
  public static final SerializableIdentifiable CUSTOM_PICK_UP_TIME_BUTTON_RIDER =
      new VeType(199511);
  public static final SerializableIdentifiable COMMIT_BUTTON_RIDER =
      new VeType(189369);

  static {
    new VeType(193500);
    new VeType(27054);
    new VeType(175522);
    new VeType(176125);
    new VeType(157391);
    new VeType(49213);
    new VeType(155649);
    new VeType(128076);
    new VeType(128077);
    new VeType(169563);
    new VeType(169564);
    new VeType(78422);
    new VeType(108927);
    new VeType(42143);
    new VeType(32626);
    new VeType(139079);
    new VeType(82469);
    new VeType(42197);
  }

  /**
   * This lone stored field runs after the eighteen constructions in the preceding block and before
   * the nine that follow.
   */
  public static final SerializableIdentifiable TOP_PEEK_WAIT_BUTTON_DROPOFF_DRIVER =
      new VeType(21161);

  static {
    new VeType(38453);
    new VeType(110076);
    new VeType(110077);
    new VeType(110078);
    new VeType(110079);
    new VeType(110080);
    new VeType(70905);
    new VeType(28682);
    new VeType(29244);
  }

  /**
   * Nearby numbers end up split between stored and unstored values. 45039 is kept here, 45040 and
   * 45041 are kept at 542 and 544, and 45038 is built but not kept at 549.
   */
  public static final SerializableIdentifiable
      BUTTON_PREDROPOFF_WAYPOINT_RELOCATION_COMPLETED_TOAST_ARRIVAL_SHARING =
          new VeType(45039);

  static {
    new VeType(142983);
    new VeType(142984);
    new VeType(142985);
  }

  public static final SerializableIdentifiable PREDROPOFF_REFERRAL_SHARE_BUTTON_NEW_ARRIVAL_SHARING =
      new VeType(45040);
  public static final SerializableIdentifiable
      PREDROPOFF_REFERRAL_VIEW_SHARE_BUTTON_NEW_ARRIVAL_SHARING =
          new VeType(45041);

  static {
    // This is the last block. When its final construction returns, class initialization is
    // complete. Any other thread that touches the class during initialization waits for it to
    // finish, so no thread can observe a stored field before it is set.
    new VeType(45038);
    new VeType(25827);
    new VeType(25828);
    new VeType(25829);
    new VeType(25830);
    new VeType(25937);
    new VeType(25836);
    new VeType(148651);
    new VeType(25835);
    new VeType(169084);
    new VeType(169085);
    new VeType(125465);
    new VeType(125464);
    new VeType(125461);
    new VeType(125467);
    new VeType(125466);
    new VeType(125462);
    new VeType(125470);
    new VeType(125468);
    new VeType(42715);
  }
}
