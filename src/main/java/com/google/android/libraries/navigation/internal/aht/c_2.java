/*
 * Holds seven public constants of type ak_2, each an a_2 built from a fixed integer in the static
 * initializer. That initializer also constructs many more a_2 objects from other integers and
 * keeps none of them. Java runs the initializer once, when the class is first initialized, such as
 * on the first read of one of its fields. Every caller therefore sees the same seven objects, and
 * nothing here reassigns them. Any effect of the unkept objects comes only from what the a_2
 * constructor itself does.
 */
package com.google.android.libraries.navigation.internal.aht;

import com.google.android.libraries.navigation.internal.mapstyle.ak_2;
import com.google.android.libraries.navigation.internal.ve.a_2;

/**
 * Declares no methods or instance fields; its only content is the seven static fields set below,
 * and final keeps it from being subclassed.
 */
public final class c_2 {
    /**
     * Declared as ak_2 but assigned a new a_2, so a_2 must be ak_2 or a subtype of it. Each of the
     * seven fields is final and must be assigned exactly once in the static block; the compiler
     * rejects a second assignment or a missing one.
     */
    public static final ak_2 a;
    public static final ak_2 b;
    public static final ak_2 c;
    public static final ak_2 d;
    public static final ak_2 e;
    public static final ak_2 f;
    public static final ak_2 g;
    
    // Only some of the created identifiers are kept in fields.
    static {
        // Each statement creates an a_2 from its integer literal, and an unassigned result is
        // dropped once its constructor returns. Construction follows textual order, so fields a
        // through g are set one by one among the discarded objects rather than all at the start.
        new a_2(37856);
        new a_2(37858);
        new a_2(37857);
        new a_2(12318);
        new a_2(40449);
        new a_2(38588);
        new a_2(38584);
        new a_2(41290);
        new a_2(41186);
        new a_2(41291);
        new a_2(40450);
        new a_2(41325);
        new a_2(41324);
        new a_2(41323);
        new a_2(41322);
        new a_2(41321);
        new a_2(38586);
        new a_2(38581);
        new a_2(38585);
        new a_2(38583);
        new a_2(38580);
        new a_2(38582);
        new a_2(8575);
        // a is the first field set, from 8817; the objects built on either side of it are not
        // kept.
        a = new a_2(8817);
        new a_2(8920);
        // b is set from 8818, one above the argument for a; the object from 8920, built between
        // them, is discarded.
        b = new a_2(8818);
        new a_2(8819);
        new a_2(8820);
        new a_2(20298);
        new a_2(20297);
        new a_2(28760);
        new a_2(28759);
        new a_2(8821);
        new a_2(8822);
        new a_2(36278);
        new a_2(191957);
        new a_2(33695);
        new a_2(84428);
        new a_2(30295);
        new a_2(54563);
        new a_2(54564);
        new a_2(20827);
        new a_2(23430);
        new a_2(23429);
        new a_2(23730);
        new a_2(23731);
        new a_2(23732);
        new a_2(23733);
        new a_2(20828);
        new a_2(19990);
        new a_2(148571);
        new a_2(148568);
        new a_2(148569);
        new a_2(148570);
        new a_2(118992);
        new a_2(121066);
        new a_2(119207);
        new a_2(122083);
        new a_2(120798);
        new a_2(115567);
        new a_2(121053);
        new a_2(116670);
        new a_2(116671);
        new a_2(117069);
        new a_2(186951);
        new a_2(126243);
        new a_2(126244);
        new a_2(185707);
        new a_2(185589);
        new a_2(185516);
        new a_2(185706);
        new a_2(185543);
        new a_2(117089);
        new a_2(115729);
        new a_2(115730);
        new a_2(149109);
        new a_2(122722);
        new a_2(116213);
        new a_2(116214);
        new a_2(116224);
        new a_2(133956);
        new a_2(116674);
        new a_2(116673);
        new a_2(117068);
        new a_2(186876);
        new a_2(116669);
        new a_2(121383);
        new a_2(121391);
        new a_2(121378);
        new a_2(121385);
        new a_2(121379);
        new a_2(121386);
        new a_2(121381);
        new a_2(121389);
        new a_2(121380);
        new a_2(121387);
        new a_2(121388);
        new a_2(121384);
        new a_2(121382);
        new a_2(121390);
        new a_2(115789);
        new a_2(115791);
        new a_2(115788);
        new a_2(115790);
        new a_2(135578);
        new a_2(113967);
        // Repeats the argument of the previous line, so two separate a_2 objects are built from
        // the same number, and neither is kept.
        new a_2(113967);
        new a_2(151816);
        new a_2(140501);
        new a_2(147610);
        new a_2(151814);
        new a_2(129675);
        new a_2(135577);
        new a_2(151817);
        new a_2(140502);
        new a_2(147611);
        new a_2(151815);
        new a_2(15139);
        new a_2(24428);
        new a_2(15137);
        new a_2(15138);
        new a_2(25177);
        new a_2(17987);
        new a_2(15135);
        new a_2(24413);
        new a_2(15132);
        // c is set from 15133, inside a run of nearby arguments whose objects are all discarded.
        c = new a_2(15133);
        new a_2(15136);
        new a_2(25176);
        new a_2(15134);
        new a_2(109469);
        new a_2(34835);
        new a_2(71105);
        new a_2(71106);
        new a_2(71107);
        new a_2(121475);
        new a_2(26450);
        new a_2(78943);
        new a_2(26452);
        new a_2(86673);
        new a_2(28980);
        new a_2(70392);
        new a_2(26454);
        new a_2(75028);
        new a_2(26453);
        new a_2(29596);
        new a_2(26451);
        new a_2(44594);
        new a_2(75297);
        new a_2(75298);
        new a_2(150730);
        new a_2(68155);
        new a_2(25087);
        new a_2(35691);
        new a_2(24895);
        new a_2(68156);
        new a_2(68154);
        new a_2(192152);
        new a_2(6059);
        new a_2(6058);
        new a_2(6189);
        new a_2(146737);
        new a_2(161111);
        new a_2(146762);
        new a_2(146743);
        new a_2(146741);
        new a_2(146742);
        new a_2(161112);
        new a_2(146744);
        new a_2(146738);
        new a_2(175894);
        new a_2(175895);
        new a_2(175896);
        new a_2(11732);
        new a_2(11733);
        new a_2(27534);
        new a_2(27535);
        new a_2(27536);
        new a_2(27537);
        // d takes 27135, right after the run 27534 to 27537, none of which is kept.
        d = new a_2(27135);
        new a_2(107851);
        new a_2(57261);
        new a_2(55848);
        new a_2(55846);
        new a_2(55545);
        new a_2(55544);
        new a_2(55596);
        new a_2(55546);
        // e takes 86155, the only kept object among the arguments around it.
        e = new a_2(86155);
        new a_2(53606);
        new a_2(55849);
        new a_2(55847);
        new a_2(55548);
        new a_2(55547);
        new a_2(55597);
        // f takes 53433, just after a discarded group of 55xxx arguments.
        f = new a_2(53433);
        new a_2(71193);
        new a_2(70890);
        new a_2(70891);
        new a_2(70892);
        new a_2(160772);
        new a_2(158773);
        new a_2(165609);
        new a_2(165610);
        new a_2(165611);
        new a_2(93751);
        new a_2(56428);
        new a_2(101151);
        new a_2(137241);
        new a_2(93753);
        new a_2(104137);
        new a_2(93750);
        new a_2(93752);
        new a_2(157120);
        new a_2(103221);
        new a_2(172141);
        new a_2(94194);
        new a_2(94038);
        new a_2(94082);
        new a_2(36859);
        new a_2(36860);
        new a_2(36861);
        new a_2(36862);
        new a_2(168824);
        new a_2(170363);
        new a_2(170364);
        new a_2(168825);
        new a_2(168826);
        new a_2(14020);
        // g is the last field set, from 14021, between 14020 and 14022. The constructions after it
        // still run before class initialization finishes, so they complete before any other class
        // can read g.
        g = new a_2(14021);
        new a_2(14022);
        new a_2(43944);
        new a_2(14024);
        new a_2(99651);
        new a_2(43945);
    }
}
