/*
 * Creates a fixed set of TypedConstant objects when the interface is first initialized, and keeps
 * some of them in fields. Every field is implicitly public static final. None is a compile-time
 * constant, so the first read of any of them, or the first call of a static method here, runs all
 * the initializers once, top to bottom. A field either constructs its single value directly or
 * calls a static helper. Each helper builds a run of values, drops them, and returns the object
 * whose number matches the field's suffix. Any lasting effect of a dropped object can come only
 * from the TypedConstant constructor, so the written order of statements is the order in which
 * that constructor receives the values.
 */
package com.google.android.libraries.navigation.internal.mapstyle;

/**
 * Declares no abstract or default methods, so it serves only for its static fields and helpers.
 * Because it has no default methods, initializing a class that implements it does not by itself
 * run the initializers below. Reading a field or calling a static method here does.
 */
public interface VisualElementIds {
    /**
     * As the first initializer, its helper runs before any other construction in the interface.
     * Being implicitly final, the field keeps the returned object once assigned and cannot be
     * pointed at another one.
     */
    TypedConstant ELEMENT_178579 = createElement178579();

    // Constructs every id of the group and returns the last one.
    static TypedConstant createElement178579() {
        // Each new here is an expression statement whose result is dropped at once. The object
        // stays reachable only if its constructor stores it somewhere. Deleting a line removes
        // that construction and whatever the constructor does with its value; inserting one shifts
        // the position of every later construction.
        new TypedConstant(115986);
        new TypedConstant(153774);
        new TypedConstant(153775);
        new TypedConstant(139614);
        new TypedConstant(71470);
        new TypedConstant(158755);
        new TypedConstant(172139);
        new TypedConstant(9333);
        new TypedConstant(10354);
        new TypedConstant(10430);
        new TypedConstant(192338);
        new TypedConstant(5401);
        new TypedConstant(16473);
        new TypedConstant(6875);
        new TypedConstant(30677);
        new TypedConstant(30676);
        new TypedConstant(5402);
        new TypedConstant(7200);
        new TypedConstant(21575);
        new TypedConstant(70057);
        new TypedConstant(70058);
        new TypedConstant(200053);
        new TypedConstant(110166);
        new TypedConstant(107988);
        new TypedConstant(64642);
        new TypedConstant(59944);
        new TypedConstant(59945);
        new TypedConstant(59941);
        new TypedConstant(59942);
        new TypedConstant(59943);
        new TypedConstant(139996);
        new TypedConstant(62147);
        new TypedConstant(150272);
        new TypedConstant(62148);
        new TypedConstant(150273);
        new TypedConstant(62145);
        new TypedConstant(150274);
        new TypedConstant(140032);
        new TypedConstant(140033);
        new TypedConstant(140031);
        new TypedConstant(68391);
        new TypedConstant(77879);
        new TypedConstant(75644);
        new TypedConstant(126988);
        new TypedConstant(126989);
        new TypedConstant(126990);
        new TypedConstant(116556);
        new TypedConstant(116535);
        new TypedConstant(116536);
        new TypedConstant(116557);
        new TypedConstant(116531);
        new TypedConstant(116532);
        new TypedConstant(119251);
        new TypedConstant(119252);
        new TypedConstant(119253);
        new TypedConstant(126991);
        new TypedConstant(126992);
        new TypedConstant(126993);
        new TypedConstant(116558);
        new TypedConstant(116537);
        new TypedConstant(116538);
        new TypedConstant(116559);
        new TypedConstant(116534);
        new TypedConstant(116533);
        new TypedConstant(137014);
        new TypedConstant(166394);
        new TypedConstant(166391);
        new TypedConstant(166336);
        new TypedConstant(175621);
        new TypedConstant(122446);
        new TypedConstant(124838);
        new TypedConstant(124839);
        new TypedConstant(124837);
        new TypedConstant(141704);
        new TypedConstant(172341);
        new TypedConstant(183997);
        new TypedConstant(120751);
        new TypedConstant(120737);
        new TypedConstant(151867);
        new TypedConstant(120735);
        new TypedConstant(120732);
        new TypedConstant(148732);
        new TypedConstant(148733);
        new TypedConstant(148734);
        new TypedConstant(148735);
        new TypedConstant(120741);
        new TypedConstant(120740);
        new TypedConstant(120738);
        new TypedConstant(120739);
        new TypedConstant(99289);
        new TypedConstant(98988);
        new TypedConstant(98911);
        new TypedConstant(99001);
        new TypedConstant(99002);
        new TypedConstant(99009);
        new TypedConstant(99291);
        new TypedConstant(98989);
        new TypedConstant(68000);
        new TypedConstant(59955);
        new TypedConstant(85303);
        new TypedConstant(85304);
        new TypedConstant(85305);
        new TypedConstant(59927);
        new TypedConstant(59929);
        new TypedConstant(59928);
        new TypedConstant(79221);
        new TypedConstant(59930);
        new TypedConstant(59932);
        new TypedConstant(59931);
        new TypedConstant(59949);
        new TypedConstant(59951);
        new TypedConstant(59947);
        new TypedConstant(59950);
        new TypedConstant(59937);
        new TypedConstant(59936);
        new TypedConstant(59939);
        new TypedConstant(59938);
        new TypedConstant(59952);
        new TypedConstant(58853);
        new TypedConstant(59954);
        new TypedConstant(110300);
        new TypedConstant(110301);
        new TypedConstant(59933);
        new TypedConstant(59935);
        new TypedConstant(59934);
        new TypedConstant(59940);
        new TypedConstant(85343);
        new TypedConstant(62998);
        new TypedConstant(62759);
        new TypedConstant(57728);
        new TypedConstant(57727);
        new TypedConstant(57729);
        new TypedConstant(57915);
        new TypedConstant(57725);
        new TypedConstant(69285);
        new TypedConstant(63342);
        // A consecutive block such as 61034 up to 61046 is still one statement per value. It is
        // built in ascending order only because it is written that way.
        new TypedConstant(61034);
        new TypedConstant(61035);
        new TypedConstant(61036);
        new TypedConstant(61037);
        new TypedConstant(61038);
        new TypedConstant(61039);
        new TypedConstant(61040);
        new TypedConstant(61041);
        new TypedConstant(61042);
        new TypedConstant(61043);
        new TypedConstant(61044);
        new TypedConstant(61045);
        new TypedConstant(61046);
        new TypedConstant(67042);
        new TypedConstant(70498);
        new TypedConstant(70499);
        new TypedConstant(67760);
        new TypedConstant(105143);
        new TypedConstant(114761);
        new TypedConstant(114762);
        new TypedConstant(121657);
        new TypedConstant(121021);
        new TypedConstant(121640);
        new TypedConstant(121020);
        new TypedConstant(127609);
        new TypedConstant(102853);
        new TypedConstant(94818);
        new TypedConstant(141384);
        new TypedConstant(141385);
        new TypedConstant(97325);
        new TypedConstant(87821);
        new TypedConstant(87822);
        new TypedConstant(86737);
        new TypedConstant(63676);
        new TypedConstant(63677);
        new TypedConstant(66661);
        new TypedConstant(66768);
        new TypedConstant(133300);
        new TypedConstant(115966);
        new TypedConstant(115965);
        new TypedConstant(102816);
        new TypedConstant(63383);
        new TypedConstant(102817);
        new TypedConstant(142075);
        new TypedConstant(138684);
        new TypedConstant(195919);
        new TypedConstant(195836);
        new TypedConstant(190326);
        new TypedConstant(190999);
        new TypedConstant(190325);
        // Only this object reaches the caller and so the field. Each new yields a fresh object, so
        // a later direct call of this method returns an object distinct from ELEMENT_178579. It
        // also repeats all 186 constructions above, since there is no caching or guard.
        return new TypedConstant(178579);
    }

    /**
     * Interface field initializers run in textual order, so this one starts only after
     * createElement178579 has returned. Moving this declaration above ELEMENT_178579 would swap
     * the order in which the two groups are constructed.
     */
    TypedConstant ELEMENT_10419 = createElement10419();

    /**
     * Same build-and-drop pattern over 24 values, beginning with 26283 and ending with 26302 as
     * written. It then returns the object for 10419, which is the only one of the 25 that
     * ELEMENT_10419 keeps.
     */
    static TypedConstant createElement10419() {
        new TypedConstant(26283);
        new TypedConstant(26282);
        new TypedConstant(26285);
        new TypedConstant(26284);
        new TypedConstant(13650);
        new TypedConstant(13651);
        new TypedConstant(97292);
        new TypedConstant(97291);
        new TypedConstant(90754);
        new TypedConstant(26323);
        new TypedConstant(26322);
        new TypedConstant(68739);
        new TypedConstant(37581);
        new TypedConstant(26325);
        new TypedConstant(26324);
        new TypedConstant(37582);
        new TypedConstant(18913);
        new TypedConstant(18912);
        new TypedConstant(12525);
        new TypedConstant(12526);
        new TypedConstant(26301);
        new TypedConstant(26300);
        new TypedConstant(26303);
        new TypedConstant(26302);
        return new TypedConstant(10419);
    }

    /**
     * A plain field builds exactly one object and keeps it. These are built in declaration order,
     * so 10420 is built before 10425 and 10423 even though the numbers are not sorted.
     */
    TypedConstant ELEMENT_10420 = new TypedConstant(10420);
    TypedConstant ELEMENT_10425 = new TypedConstant(10425);
    TypedConstant ELEMENT_10426 = new TypedConstant(10426);
    TypedConstant ELEMENT_10423 = new TypedConstant(10423);
    TypedConstant ELEMENT_10424 = new TypedConstant(10424);
    TypedConstant ELEMENT_10427 = new TypedConstant(10427);
    TypedConstant ELEMENT_10428 = new TypedConstant(10428);
    TypedConstant ELEMENT_10421 = new TypedConstant(10421);
    TypedConstant ELEMENT_10422 = new TypedConstant(10422);
    /**
     * Sits between plain fields, so its helper runs after the object for ELEMENT_10422 has been
     * built and before the one for ELEMENT_10418.
     */
    TypedConstant ELEMENT_10417 = createElement10417();

    /**
     * Smallest helper shape: one dropped construction, for 11878, followed by the kept one for
     * 10417. No field in this interface holds the 11878 object, because only the returned object
     * is ever assigned.
     */
    static TypedConstant createElement10417() {
        new TypedConstant(11878);
        return new TypedConstant(10417);
    }

    TypedConstant ELEMENT_10418 = new TypedConstant(10418);
    /**
     * Initialized through a helper so that 10416 is constructed immediately before 9814 within
     * this field's initialization step.
     */
    TypedConstant ELEMENT_9814 = createElement9814();

    /**
     * As a static interface method it is implicitly public. A call from outside first forces
     * initialization of the interface, so every field initializer runs before this body builds
     * 10416 and 9814 again.
     */
    static TypedConstant createElement9814() {
        new TypedConstant(10416);
        return new TypedConstant(9814);
    }

    TypedConstant ELEMENT_18352 = new TypedConstant(18352);
    TypedConstant ELEMENT_12217 = createElement12217();

    /**
     * Keeps 12217 and drops 62064. ELEMENT_12216 is then built directly, right after this helper
     * returns.
     */
    static TypedConstant createElement12217() {
        new TypedConstant(62064);
        return new TypedConstant(12217);
    }

    TypedConstant ELEMENT_12216 = new TypedConstant(12216);
    TypedConstant ELEMENT_199540 = new TypedConstant(199540);
    /**
     * Placed after ELEMENT_199540, so its helper's constructions follow that single direct one.
     */
    TypedConstant ELEMENT_9813 = createElement9813();

    /**
     * Two dropped constructions, 10070 then 8559, come before the kept one. The object stored in
     * ELEMENT_9813 is therefore the third built in this method.
     */
    static TypedConstant createElement9813() {
        new TypedConstant(10070);
        new TypedConstant(8559);
        return new TypedConstant(9813);
    }

    TypedConstant ELEMENT_33892 = new TypedConstant(33892);
    TypedConstant ELEMENT_9812 = createElement9812();

    /**
     * Same two-then-one shape as createElement9813: 158966 and 8558 are dropped and 9812 is
     * returned.
     */
    static TypedConstant createElement9812() {
        new TypedConstant(158966);
        new TypedConstant(8558);
        return new TypedConstant(9812);
    }

    /**
     * Initialized after ELEMENT_9812. By the time this helper starts, every field declared above
     * already holds its object.
     */
    TypedConstant ELEMENT_35688 = createElement35688();

    /**
     * Straight-line code with no branches or loops, so all 156 dropped constructions run on every
     * call. A static method invoked during initialization that read a field declared further down
     * would see null, because that field's initializer has not run yet. Keep helpers from reading
     * later fields.
     */
    static TypedConstant createElement35688() {
        new TypedConstant(198880);
        new TypedConstant(105261);
        new TypedConstant(105262);
        new TypedConstant(61683);
        new TypedConstant(103694);
        new TypedConstant(103695);
        new TypedConstant(105016);
        new TypedConstant(105259);
        new TypedConstant(105260);
        new TypedConstant(61684);
        new TypedConstant(200794);
        new TypedConstant(135550);
        new TypedConstant(196187);
        new TypedConstant(90160);
        new TypedConstant(90161);
        new TypedConstant(90162);
        new TypedConstant(118681);
        new TypedConstant(90163);
        new TypedConstant(89650);
        new TypedConstant(91203);
        new TypedConstant(148096);
        new TypedConstant(115460);
        new TypedConstant(95231);
        new TypedConstant(95230);
        new TypedConstant(165865);
        new TypedConstant(87689);
        new TypedConstant(87690);
        new TypedConstant(87691);
        new TypedConstant(118682);
        new TypedConstant(87692);
        new TypedConstant(87476);
        new TypedConstant(91204);
        new TypedConstant(133028);
        new TypedConstant(133029);
        new TypedConstant(180785);
        new TypedConstant(115157);
        new TypedConstant(115156);
        new TypedConstant(123312);
        new TypedConstant(165864);
        new TypedConstant(183324);
        new TypedConstant(183325);
        new TypedConstant(149113);
        new TypedConstant(149114);
        new TypedConstant(149115);
        new TypedConstant(149116);
        new TypedConstant(149117);
        new TypedConstant(155612);
        new TypedConstant(152610);
        new TypedConstant(152611);
        new TypedConstant(149118);
        new TypedConstant(180786);
        new TypedConstant(180787);
        new TypedConstant(180788);
        new TypedConstant(100941);
        new TypedConstant(100942);
        new TypedConstant(100944);
        new TypedConstant(118683);
        new TypedConstant(100943);
        new TypedConstant(101564);
        new TypedConstant(101565);
        new TypedConstant(136531);
        new TypedConstant(163583);
        new TypedConstant(72229);
        new TypedConstant(72230);
        new TypedConstant(73536);
        new TypedConstant(72228);
        new TypedConstant(73534);
        new TypedConstant(73533);
        new TypedConstant(73537);
        new TypedConstant(73535);
        new TypedConstant(72227);
        new TypedConstant(179152);
        new TypedConstant(146724);
        // Values from very different ranges are mixed freely, for example 21443 between 146724 and
        // 74423. Grouping or sorting these lines would change the construction sequence.
        new TypedConstant(21443);
        new TypedConstant(74423);
        new TypedConstant(74424);
        new TypedConstant(41905);
        new TypedConstant(12832);
        new TypedConstant(46751);
        new TypedConstant(12837);
        new TypedConstant(104543);
        new TypedConstant(134793);
        new TypedConstant(57223);
        new TypedConstant(57224);
        new TypedConstant(57234);
        new TypedConstant(77954);
        new TypedConstant(57233);
        new TypedConstant(57225);
        new TypedConstant(57231);
        new TypedConstant(12834);
        new TypedConstant(19456);
        new TypedConstant(19117);
        new TypedConstant(19524);
        new TypedConstant(12836);
        new TypedConstant(20833);
        new TypedConstant(37198);
        new TypedConstant(17259);
        new TypedConstant(98367);
        new TypedConstant(57221);
        new TypedConstant(59092);
        new TypedConstant(59096);
        new TypedConstant(57229);
        new TypedConstant(73310);
        new TypedConstant(85264);
        new TypedConstant(13652);
        new TypedConstant(12705);
        new TypedConstant(179614);
        new TypedConstant(98365);
        new TypedConstant(113452);
        new TypedConstant(57222);
        new TypedConstant(53477);
        new TypedConstant(37199);
        new TypedConstant(17258);
        new TypedConstant(35386);
        new TypedConstant(26018);
        new TypedConstant(26019);
        new TypedConstant(37104);
        new TypedConstant(19009);
        new TypedConstant(26020);
        new TypedConstant(200167);
        new TypedConstant(185777);
        new TypedConstant(32412);
        new TypedConstant(32342);
        new TypedConstant(32411);
        new TypedConstant(72409);
        new TypedConstant(32934);
        new TypedConstant(32341);
        new TypedConstant(13536);
        new TypedConstant(13492);
        new TypedConstant(49555);
        new TypedConstant(34868);
        new TypedConstant(34862);
        new TypedConstant(34867);
        new TypedConstant(34865);
        new TypedConstant(34861);
        new TypedConstant(134664);
        new TypedConstant(22508);
        new TypedConstant(35521);
        new TypedConstant(12288);
        new TypedConstant(53595);
        new TypedConstant(18078);
        new TypedConstant(48834);
        new TypedConstant(16706);
        new TypedConstant(12820);
        new TypedConstant(13401);
        new TypedConstant(12835);
        new TypedConstant(12831);
        new TypedConstant(13569);
        new TypedConstant(13197);
        new TypedConstant(12833);
        new TypedConstant(57232);
        new TypedConstant(57226);
        new TypedConstant(57230);
        new TypedConstant(57228);
        new TypedConstant(98362);
        new TypedConstant(19165);
        // If any constructor call above throws, this return is never reached and ELEMENT_35688
        // stays unassigned. Initialization of the interface then fails with
        // ExceptionInInitializerError, and later attempts to use the interface fail with
        // NoClassDefFoundError.
        return new TypedConstant(35688);
    }

    /**
     * Starts only after createElement35688 has returned normally, because an exception there
     * aborts all remaining initializers, this one included.
     */
    TypedConstant ELEMENT_31367 = createElement31367();

    /**
     * The longest helper here, with 246 dropped constructions. The list is not in numeric order:
     * 26628 is followed by 19258 and then 10842. Construction follows the written order, so
     * regrouping these lines changes the sequence the TypedConstant constructor sees.
     */
    static TypedConstant createElement31367() {
        new TypedConstant(26628);
        new TypedConstant(19258);
        new TypedConstant(10842);
        new TypedConstant(10843);
        new TypedConstant(10844);
        new TypedConstant(166432);
        new TypedConstant(173253);
        new TypedConstant(23479);
        new TypedConstant(22300);
        new TypedConstant(25635);
        new TypedConstant(72788);
        new TypedConstant(72786);
        new TypedConstant(72787);
        new TypedConstant(72785);
        new TypedConstant(85265);
        new TypedConstant(87080);
        new TypedConstant(85266);
        new TypedConstant(183663);
        new TypedConstant(183664);
        new TypedConstant(177702);
        new TypedConstant(165653);
        new TypedConstant(126752);
        new TypedConstant(95283);
        new TypedConstant(95285);
        new TypedConstant(134553);
        new TypedConstant(134554);
        new TypedConstant(112940);
        new TypedConstant(112938);
        new TypedConstant(112939);
        new TypedConstant(112937);
        new TypedConstant(112935);
        new TypedConstant(112936);
        new TypedConstant(126645);
        new TypedConstant(74628);
        new TypedConstant(175893);
        new TypedConstant(74626);
        new TypedConstant(97261);
        new TypedConstant(74627);
        new TypedConstant(76258);
        new TypedConstant(134681);
        new TypedConstant(75649);
        new TypedConstant(95282);
        new TypedConstant(95284);
        new TypedConstant(95281);
        new TypedConstant(95280);
        new TypedConstant(182302);
        new TypedConstant(182303);
        new TypedConstant(90554);
        new TypedConstant(126015);
        new TypedConstant(197573);
        new TypedConstant(181048);
        new TypedConstant(114512);
        new TypedConstant(114511);
        new TypedConstant(117967);
        new TypedConstant(117968);
        new TypedConstant(119712);
        new TypedConstant(118407);
        new TypedConstant(117680);
        new TypedConstant(117679);
        new TypedConstant(103040);
        new TypedConstant(103041);
        new TypedConstant(103034);
        new TypedConstant(117675);
        new TypedConstant(111388);
        new TypedConstant(100399);
        new TypedConstant(103035);
        new TypedConstant(117674);
        new TypedConstant(111389);
        new TypedConstant(100401);
        new TypedConstant(70918);
        new TypedConstant(103039);
        new TypedConstant(103038);
        new TypedConstant(103036);
        new TypedConstant(100400);
        new TypedConstant(103037);
        new TypedConstant(100402);
        new TypedConstant(70919);
        // The block 143307 to 143310 is built ascending, while the later 77297 to 77294 block is
        // built descending. Each group's order is just its written order.
        new TypedConstant(143307);
        new TypedConstant(143308);
        new TypedConstant(143309);
        new TypedConstant(143310);
        new TypedConstant(112515);
        new TypedConstant(166051);
        new TypedConstant(122730);
        new TypedConstant(122731);
        new TypedConstant(112514);
        new TypedConstant(130877);
        new TypedConstant(130876);
        new TypedConstant(130875);
        new TypedConstant(89054);
        new TypedConstant(23750);
        new TypedConstant(22094);
        new TypedConstant(81433);
        new TypedConstant(65473);
        new TypedConstant(41723);
        new TypedConstant(45682);
        new TypedConstant(33728);
        new TypedConstant(27227);
        new TypedConstant(26396);
        new TypedConstant(155920);
        new TypedConstant(23460);
        new TypedConstant(50846);
        new TypedConstant(51392);
        new TypedConstant(51388);
        new TypedConstant(24256);
        new TypedConstant(24959);
        new TypedConstant(43289);
        new TypedConstant(58210);
        new TypedConstant(58538);
        new TypedConstant(64538);
        new TypedConstant(63460);
        new TypedConstant(64669);
        new TypedConstant(65267);
        new TypedConstant(60883);
        new TypedConstant(36417);
        new TypedConstant(53142);
        new TypedConstant(64402);
        new TypedConstant(36920);
        new TypedConstant(64403);
        new TypedConstant(49635);
        new TypedConstant(70811);
        new TypedConstant(70813);
        new TypedConstant(38935);
        new TypedConstant(53476);
        new TypedConstant(70990);
        new TypedConstant(70810);
        new TypedConstant(70812);
        new TypedConstant(36759);
        new TypedConstant(65803);
        new TypedConstant(65548);
        new TypedConstant(36741);
        new TypedConstant(25628);
        new TypedConstant(85132);
        new TypedConstant(25725);
        new TypedConstant(43829);
        new TypedConstant(48607);
        new TypedConstant(47844);
        new TypedConstant(100483);
        new TypedConstant(23625);
        new TypedConstant(40382);
        new TypedConstant(32608);
        new TypedConstant(41657);
        new TypedConstant(31608);
        new TypedConstant(31604);
        new TypedConstant(57256);
        new TypedConstant(61647);
        new TypedConstant(37013);
        new TypedConstant(47038);
        new TypedConstant(42426);
        new TypedConstant(27580);
        new TypedConstant(22095);
        new TypedConstant(38826);
        new TypedConstant(26088);
        new TypedConstant(39451);
        new TypedConstant(42132);
        new TypedConstant(37307);
        new TypedConstant(40918);
        new TypedConstant(36320);
        new TypedConstant(179789);
        new TypedConstant(84886);
        new TypedConstant(84887);
        new TypedConstant(123916);
        new TypedConstant(158169);
        new TypedConstant(122955);
        new TypedConstant(196436);
        new TypedConstant(77297);
        new TypedConstant(77296);
        new TypedConstant(77295);
        new TypedConstant(77294);
        new TypedConstant(105685);
        new TypedConstant(105686);
        new TypedConstant(87944);
        new TypedConstant(87943);
        new TypedConstant(109019);
        new TypedConstant(109020);
        new TypedConstant(104209);
        new TypedConstant(158170);
        new TypedConstant(122956);
        new TypedConstant(20462);
        new TypedConstant(196424);
        new TypedConstant(76536);
        new TypedConstant(44268);
        new TypedConstant(20939);
        new TypedConstant(23707);
        new TypedConstant(22414);
        new TypedConstant(18567);
        new TypedConstant(18390);
        new TypedConstant(18392);
        new TypedConstant(18393);
        new TypedConstant(18391);
        new TypedConstant(172934);
        new TypedConstant(172933);
        new TypedConstant(172937);
        new TypedConstant(172935);
        new TypedConstant(172936);
        new TypedConstant(47222);
        new TypedConstant(66339);
        new TypedConstant(68754);
        new TypedConstant(68755);
        new TypedConstant(66694);
        new TypedConstant(57618);
        new TypedConstant(57617);
        new TypedConstant(30928);
        new TypedConstant(30927);
        new TypedConstant(30930);
        new TypedConstant(30929);
        new TypedConstant(160679);
        new TypedConstant(54862);
        new TypedConstant(54958);
        new TypedConstant(63313);
        new TypedConstant(54959);
        new TypedConstant(54960);
        new TypedConstant(59701);
        new TypedConstant(77099);
        new TypedConstant(63477);
        new TypedConstant(67804);
        new TypedConstant(54961);
        new TypedConstant(54962);
        new TypedConstant(85747);
        new TypedConstant(104648);
        new TypedConstant(19484);
        new TypedConstant(106266);
        new TypedConstant(23284);
        new TypedConstant(57196);
        new TypedConstant(38625);
        new TypedConstant(20832);
        new TypedConstant(44072);
        new TypedConstant(42541);
        new TypedConstant(52760);
        new TypedConstant(55742);
        new TypedConstant(60908);
        new TypedConstant(60907);
        new TypedConstant(60910);
        new TypedConstant(60909);
        new TypedConstant(58536);
        new TypedConstant(51751);
        new TypedConstant(7955);
        new TypedConstant(26397);
        new TypedConstant(26311);
        new TypedConstant(26310);
        new TypedConstant(26309);
        new TypedConstant(26308);
        new TypedConstant(26740);
        new TypedConstant(157350);
        new TypedConstant(26281);
        new TypedConstant(26280);
        // Nothing here checks whether a value was already constructed elsewhere in this interface.
        // What a repeated value would mean is decided by TypedConstant alone.
        return new TypedConstant(31367);
    }

    /**
     * Runs after the 247 constructions of createElement31367 complete.
     */
    TypedConstant ELEMENT_27832 = createElement27832();

    /**
     * Drops 22 values, starting with 159960 and ending with 53605, before returning 27832. The
     * helper takes no arguments, so it produces the same sequence of values on every call.
     */
    static TypedConstant createElement27832() {
        new TypedConstant(159960);
        new TypedConstant(159961);
        new TypedConstant(155829);
        new TypedConstant(155830);
        new TypedConstant(105725);
        new TypedConstant(187653);
        new TypedConstant(187652);
        new TypedConstant(187651);
        new TypedConstant(187650);
        new TypedConstant(164644);
        new TypedConstant(131654);
        new TypedConstant(119263);
        new TypedConstant(191278);
        new TypedConstant(61194);
        new TypedConstant(125124);
        new TypedConstant(191961);
        new TypedConstant(191962);
        new TypedConstant(128976);
        new TypedConstant(155951);
        new TypedConstant(166503);
        new TypedConstant(53604);
        new TypedConstant(53605);
        return new TypedConstant(27832);
    }

    TypedConstant ELEMENT_124034 = createElement124034();

    /**
     * Drops 26 values, 157005 first and 99161 last, then returns the object for 124034. Pairs such
     * as 140547 and 140549 are built one apart in the written order, not in numeric order.
     */
    static TypedConstant createElement124034() {
        new TypedConstant(157005);
        new TypedConstant(157006);
        new TypedConstant(23792);
        new TypedConstant(140547);
        new TypedConstant(140549);
        new TypedConstant(140546);
        new TypedConstant(140548);
        new TypedConstant(164379);
        new TypedConstant(140550);
        new TypedConstant(60931);
        new TypedConstant(60930);
        new TypedConstant(60932);
        new TypedConstant(62921);
        new TypedConstant(46221);
        new TypedConstant(65551);
        new TypedConstant(33673);
        new TypedConstant(29174);
        new TypedConstant(166389);
        new TypedConstant(177275);
        new TypedConstant(163271);
        new TypedConstant(163272);
        new TypedConstant(177274);
        new TypedConstant(166393);
        new TypedConstant(177097);
        new TypedConstant(177098);
        new TypedConstant(99161);
        return new TypedConstant(124034);
    }

    TypedConstant ELEMENT_18339 = createElement18339();

    /**
     * Seven dropped values, from 25152 to 172889 as written, then the kept 18339. This is the 8th
     * object built by this method.
     */
    static TypedConstant createElement18339() {
        new TypedConstant(25152);
        new TypedConstant(25153);
        new TypedConstant(30631);
        new TypedConstant(169225);
        new TypedConstant(168255);
        new TypedConstant(51088);
        new TypedConstant(172889);
        return new TypedConstant(18339);
    }

    /**
     * Built directly between two helper-initialized fields. The object for 18079 is constructed
     * after createElement18339 returns and before createElement39583 starts.
     */
    TypedConstant ELEMENT_18079 = new TypedConstant(18079);
    TypedConstant ELEMENT_39583 = createElement39583();

    /**
     * Ten dropped constructions, beginning with 158584, precede the kept 39583. Its result becomes
     * ELEMENT_39583 only after all ten have completed without throwing.
     */
    static TypedConstant createElement39583() {
        new TypedConstant(158584);
        new TypedConstant(158171);
        new TypedConstant(158172);
        new TypedConstant(122957);
        new TypedConstant(127479);
        new TypedConstant(159413);
        new TypedConstant(104649);
        new TypedConstant(136726);
        new TypedConstant(170897);
        new TypedConstant(140906);
        return new TypedConstant(39583);
    }

    TypedConstant ELEMENT_167514 = createElement167514();

    /**
     * Drops 47 values, 26291 first and 21002 last, then returns 167514. Neighbouring pairs like
     * 26291 and 26290 are built in descending order because that is how they are written.
     */
    static TypedConstant createElement167514() {
        new TypedConstant(26291);
        new TypedConstant(26290);
        new TypedConstant(46712);
        new TypedConstant(47198);
        new TypedConstant(62213);
        new TypedConstant(62212);
        new TypedConstant(157527);
        new TypedConstant(85262);
        new TypedConstant(38883);
        new TypedConstant(38884);
        new TypedConstant(38885);
        new TypedConstant(38886);
        new TypedConstant(38358);
        new TypedConstant(38348);
        new TypedConstant(38349);
        new TypedConstant(38350);
        new TypedConstant(94778);
        new TypedConstant(30766);
        new TypedConstant(30765);
        new TypedConstant(30679);
        new TypedConstant(30678);
        new TypedConstant(173716);
        new TypedConstant(32829);
        new TypedConstant(32828);
        new TypedConstant(32831);
        new TypedConstant(32832);
        new TypedConstant(32830);
        new TypedConstant(32843);
        new TypedConstant(173717);
        new TypedConstant(98069);
        new TypedConstant(30764);
        new TypedConstant(30763);
        new TypedConstant(173715);
        new TypedConstant(170696);
        new TypedConstant(170695);
        new TypedConstant(170694);
        new TypedConstant(36404);
        new TypedConstant(118252);
        new TypedConstant(118250);
        new TypedConstant(118251);
        new TypedConstant(53468);
        new TypedConstant(13842);
        new TypedConstant(13843);
        new TypedConstant(13841);
        new TypedConstant(173714);
        new TypedConstant(43470);
        new TypedConstant(21002);
        return new TypedConstant(167514);
    }

    TypedConstant ELEMENT_8932 = createElement8932();

    /**
     * Drops 117 values before returning 8932. As with every helper, the returned object is built
     * last, so ELEMENT_8932 is assigned only after all of them.
     */
    static TypedConstant createElement8932() {
        new TypedConstant(55559);
        new TypedConstant(55558);
        new TypedConstant(55557);
        new TypedConstant(55556);
        new TypedConstant(34149);
        new TypedConstant(80927);
        new TypedConstant(77786);
        new TypedConstant(132264);
        new TypedConstant(130817);
        new TypedConstant(132267);
        new TypedConstant(110305);
        new TypedConstant(110304);
        new TypedConstant(110303);
        new TypedConstant(110302);
        new TypedConstant(199374);
        new TypedConstant(104818);
        new TypedConstant(104817);
        new TypedConstant(133454);
        new TypedConstant(135760);
        new TypedConstant(135759);
        new TypedConstant(38201);
        new TypedConstant(121888);
        new TypedConstant(83637);
        new TypedConstant(138332);
        new TypedConstant(138333);
        new TypedConstant(15107);
        new TypedConstant(15109);
        new TypedConstant(15110);
        new TypedConstant(15108);
        new TypedConstant(60628);
        new TypedConstant(93233);
        new TypedConstant(70421);
        new TypedConstant(70422);
        new TypedConstant(70425);
        new TypedConstant(93231);
        new TypedConstant(66892);
        new TypedConstant(66893);
        new TypedConstant(92429);
        new TypedConstant(70426);
        new TypedConstant(96665);
        new TypedConstant(106221);
        new TypedConstant(96664);
        new TypedConstant(70427);
        new TypedConstant(68165);
        new TypedConstant(70428);
        new TypedConstant(69963);
        new TypedConstant(70429);
        new TypedConstant(70423);
        new TypedConstant(70424);
        new TypedConstant(68166);
        new TypedConstant(70436);
        new TypedConstant(70431);
        new TypedConstant(70432);
        new TypedConstant(70433);
        new TypedConstant(92435);
        new TypedConstant(82348);
        new TypedConstant(93688);
        new TypedConstant(93689);
        new TypedConstant(82349);
        new TypedConstant(82350);
        new TypedConstant(92434);
        new TypedConstant(68167);
        new TypedConstant(70437);
        new TypedConstant(70434);
        new TypedConstant(68169);
        new TypedConstant(68168);
        new TypedConstant(68170);
        new TypedConstant(70435);
        new TypedConstant(70430);
        new TypedConstant(68171);
        // Nothing in this interface ever reads the dropped objects again, so the effect of these
        // lines lies entirely in the constructor calls themselves.
        new TypedConstant(14341);
        new TypedConstant(48858);
        new TypedConstant(48857);
        new TypedConstant(48859);
        new TypedConstant(57450);
        new TypedConstant(57451);
        new TypedConstant(57452);
        new TypedConstant(57453);
        new TypedConstant(67458);
        new TypedConstant(67459);
        new TypedConstant(67460);
        new TypedConstant(67462);
        new TypedConstant(67463);
        new TypedConstant(67461);
        new TypedConstant(133561);
        new TypedConstant(133560);
        new TypedConstant(26329);
        new TypedConstant(26328);
        new TypedConstant(26327);
        new TypedConstant(26326);
        new TypedConstant(50860);
        new TypedConstant(50863);
        new TypedConstant(54983);
        new TypedConstant(60836);
        new TypedConstant(50858);
        new TypedConstant(50861);
        new TypedConstant(54984);
        new TypedConstant(72943);
        new TypedConstant(71749);
        new TypedConstant(58036);
        new TypedConstant(60030);
        new TypedConstant(50859);
        new TypedConstant(50862);
        new TypedConstant(54985);
        new TypedConstant(53798);
        new TypedConstant(47220);
        new TypedConstant(26315);
        new TypedConstant(26314);
        new TypedConstant(26313);
        new TypedConstant(26312);
        new TypedConstant(85797);
        new TypedConstant(18205);
        new TypedConstant(27178);
        new TypedConstant(18202);
        new TypedConstant(10432);
        new TypedConstant(49352);
        new TypedConstant(51978);
        return new TypedConstant(8932);
    }

    TypedConstant ELEMENT_21851 = createElement21851();

    /**
     * Drops 87 values, starting with 83103 and ending with 22472, and returns 21851. The directly
     * built ELEMENT_21850 and ELEMENT_21849 follow immediately after.
     */
    static TypedConstant createElement21851() {
        new TypedConstant(83103);
        new TypedConstant(97830);
        new TypedConstant(97831);
        new TypedConstant(18915);
        new TypedConstant(18914);
        new TypedConstant(54085);
        new TypedConstant(54084);
        new TypedConstant(54086);
        new TypedConstant(55831);
        new TypedConstant(52780);
        new TypedConstant(68787);
        new TypedConstant(68788);
        new TypedConstant(13795);
        new TypedConstant(13797);
        new TypedConstant(13796);
        new TypedConstant(12105);
        new TypedConstant(12104);
        new TypedConstant(12550);
        new TypedConstant(12549);
        new TypedConstant(193599);
        new TypedConstant(193597);
        new TypedConstant(51687);
        new TypedConstant(139651);
        new TypedConstant(32432);
        new TypedConstant(50961);
        new TypedConstant(119213);
        new TypedConstant(119212);
        new TypedConstant(119215);
        new TypedConstant(119214);
        new TypedConstant(193774);
        new TypedConstant(193773);
        new TypedConstant(47734);
        new TypedConstant(47733);
        new TypedConstant(47737);
        new TypedConstant(47735);
        new TypedConstant(47736);
        new TypedConstant(26297);
        new TypedConstant(26296);
        new TypedConstant(26299);
        new TypedConstant(26298);
        new TypedConstant(85606);
        new TypedConstant(40462);
        new TypedConstant(41187);
        new TypedConstant(63810);
        new TypedConstant(64199);
        new TypedConstant(175866);
        new TypedConstant(175856);
        new TypedConstant(40461);
        new TypedConstant(75932);
        new TypedConstant(75933);
        new TypedConstant(132011);
        new TypedConstant(132010);
        new TypedConstant(26293);
        new TypedConstant(26292);
        new TypedConstant(26295);
        new TypedConstant(26294);
        new TypedConstant(175867);
        new TypedConstant(159168);
        new TypedConstant(47351);
        new TypedConstant(89062);
        new TypedConstant(89061);
        new TypedConstant(167935);
        new TypedConstant(167936);
        new TypedConstant(166650);
        new TypedConstant(166649);
        new TypedConstant(31311);
        new TypedConstant(31312);
        new TypedConstant(197715);
        new TypedConstant(197714);
        new TypedConstant(45385);
        new TypedConstant(45383);
        new TypedConstant(45384);
        new TypedConstant(52957);
        new TypedConstant(13198);
        new TypedConstant(50992);
        new TypedConstant(13231);
        new TypedConstant(102883);
        new TypedConstant(12998);
        new TypedConstant(13091);
        new TypedConstant(33953);
        new TypedConstant(33954);
        new TypedConstant(33955);
        new TypedConstant(33956);
        new TypedConstant(22375);
        new TypedConstant(22471);
        new TypedConstant(22509);
        new TypedConstant(22472);
        return new TypedConstant(21851);
    }

    /**
     * Built in written order once createElement21851 has returned: 21850 first, then 21849,
     * despite the descending numbers.
     */
    TypedConstant ELEMENT_21850 = new TypedConstant(21850);
    TypedConstant ELEMENT_21849 = new TypedConstant(21849);
    TypedConstant ELEMENT_9966 = createElement9966();

    /**
     * Twelve dropped values, from 178141 to 135470 as written, then the kept 9966. This is the
     * last helper that supplies a TypedConstant field.
     */
    static TypedConstant createElement9966() {
        new TypedConstant(178141);
        new TypedConstant(35692);
        new TypedConstant(80530);
        new TypedConstant(7772);
        new TypedConstant(129930);
        new TypedConstant(26287);
        new TypedConstant(26286);
        new TypedConstant(38211);
        new TypedConstant(38210);
        new TypedConstant(26321);
        new TypedConstant(26320);
        new TypedConstant(135470);
        return new TypedConstant(9966);
    }

    /**
     * A boolean rather than a TypedConstant, so it exists only to run initialize() as the final
     * initializer. Because its value comes from a method call, it is not a constant variable, and
     * reading it forces the whole interface to initialize first.
     */
    boolean initialized = initialize();

    /**
     * Builds a last batch of 19 values and keeps none of them; no TypedConstant field refers to
     * any of them. It only runs after every ELEMENT field above is assigned, since it is the final
     * initializer.
     */
    static boolean initialize() {
        new TypedConstant(12830);
        new TypedConstant(159414);
        new TypedConstant(190348);
        new TypedConstant(12218);
        new TypedConstant(10146);
        new TypedConstant(18478);
        new TypedConstant(13455);
        new TypedConstant(13454);
        new TypedConstant(27407);
        new TypedConstant(28040);
        new TypedConstant(26319);
        new TypedConstant(26318);
        new TypedConstant(26317);
        new TypedConstant(26316);
        new TypedConstant(40391);
        new TypedConstant(40452);
        new TypedConstant(41185);
        new TypedConstant(77395);
        new TypedConstant(33531);
        // Returns true unconditionally. Once initialization completes, initialized is true, while
        // code that reads it during initialization, before this method returns, sees the default
        // false.
        return true;
    }
}
