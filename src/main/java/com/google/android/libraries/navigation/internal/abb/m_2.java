/*
 * Declares j_2 constants, each set either from one direct j_2 construction with an int argument or
 * from a static begin$ helper. Each helper calls the j_2 constructor for a run of ints in listed
 * order and returns only the final instance as the field's value. Nothing in this interface keeps
 * a reference to the earlier instances. None of these fields is a compile-time constant, so the
 * first read of any one of them runs the whole interface initializer. That initializer evaluates
 * every field and helper from top to bottom, ending with the boolean begin$.
 */
package com.google.android.libraries.navigation.internal.abb;

/**
 * Constant entries. Each begin$ helper creates a group of related entries
 * and keeps only the last one in its field.
 */
public interface m_2 {
    /**
     * d_ holds the instance built from 27617, the return value of its helper; the constructions
     * listed before that return are evaluated only for whatever their constructor calls do, since
     * their results are not stored here.
     */
    j_2 d_ = begin$d_();

    /**
     * Static interface methods are implicitly public, so other code can call this helper directly.
     * Each such call repeats every construction below and returns a new instance, not the one
     * already held in d_.
     */
    static j_2 begin$d_() {
        // Constructions run strictly in listed order. If any j_2 constructor throws, the remaining
        // lines do not run and interface initialization fails with ExceptionInInitializerError.
        // Later reads of any field here then fail with NoClassDefFoundError.
        new j_2(23688);
        new j_2(23687);
        new j_2(23686);
        new j_2(27696);
        new j_2(31415);
        new j_2(198688);
        new j_2(196978);
        new j_2(196977);
        new j_2(196973);
        new j_2(196972);
        new j_2(198690);
        new j_2(196974);
        new j_2(196976);
        new j_2(196975);
        new j_2(198691);
        new j_2(196968);
        new j_2(196969);
        new j_2(196967);
        new j_2(196965);
        new j_2(196966);
        new j_2(196964);
        new j_2(196963);
        new j_2(196970);
        new j_2(196971);
        new j_2(198689);
        new j_2(200604);
        new j_2(14476);
        new j_2(14478);
        new j_2(12042);
        new j_2(86980);
        new j_2(14479);
        new j_2(32870);
        new j_2(12987);
        new j_2(14477);
        new j_2(70844);
        new j_2(128621);
        new j_2(82673);
        new j_2(66922);
        new j_2(190947);
        new j_2(69250);
        new j_2(32330);
        new j_2(113980);
        new j_2(108723);
        new j_2(50950);
        new j_2(45419);
        new j_2(43858);
        new j_2(52282);
        new j_2(82701);
        new j_2(57811);
        new j_2(62181);
        new j_2(76872);
        new j_2(123854);
        new j_2(114496);
        new j_2(110475);
        new j_2(60372);
        new j_2(130103);
        new j_2(130091);
        new j_2(66701);
        new j_2(75898);
        new j_2(37325);
        new j_2(48649);
        new j_2(69647);
        new j_2(53780);
        new j_2(45780);
        new j_2(63048);
        new j_2(72798);
        new j_2(65447);
        new j_2(53507);
        new j_2(54097);
        new j_2(57035);
        new j_2(71653);
        new j_2(114116);
        new j_2(116328);
        new j_2(53172);
        new j_2(65084);
        new j_2(50679);
        new j_2(80240);
        new j_2(43768);
        new j_2(72905);
        new j_2(73497);
        new j_2(73496);
        new j_2(73503);
        new j_2(73498);
        new j_2(10324);
        new j_2(26289);
        new j_2(26288);
        new j_2(26330);
        new j_2(25150);
        new j_2(25159);
        new j_2(25151);
        // Only this last construction escapes the helper; it becomes the value of d_ when the
        // interface initializes.
        return new j_2(27617);
    }

    /**
     * e_ and f_ are each set by a single direct construction, so the fields hold the only
     * instances built for them. They are initialized after everything in begin$d_ and before
     * begin$g_ runs.
     */
    j_2 e_ = new j_2(130702);
    j_2 f_ = new j_2(27268);
    /**
     * Because interface fields initialize in textual order, the constructions in begin$g_ run
     * after those for d_, e_ and f_. Moving a field declaration changes that order.
     */
    j_2 g_ = begin$g_();

    static j_2 begin$g_() {
        new j_2(57960);
        new j_2(60091);
        new j_2(60171);
        new j_2(60095);
        new j_2(60097);
        new j_2(57959);
        new j_2(60099);
        new j_2(60172);
        new j_2(60096);
        new j_2(60098);
        new j_2(55568);
        new j_2(57963);
        new j_2(60123);
        new j_2(60170);
        new j_2(55569);
        new j_2(57961);
        new j_2(57962);
        new j_2(91828);
        new j_2(182404);
        new j_2(21764);
        new j_2(182402);
        new j_2(182401);
        new j_2(177652);
        new j_2(147930);
        new j_2(109636);
        new j_2(182405);
        new j_2(182403);
        new j_2(34000);
        new j_2(106204);
        // g_ ends up holding the instance built from 27618; every earlier construction in this
        // helper is left unreferenced here.
        return new j_2(27618);
    }

    /**
     * h_ follows the same pattern: its helper's final construction, from 26561, is the value
     * stored.
     */
    j_2 h_ = begin$h_();

    /**
     * Like the other helpers, this method takes no input and has no branches, so every call
     * performs exactly the same sequence of constructions.
     */
    static j_2 begin$h_() {
        new j_2(201196);
        new j_2(201011);
        new j_2(201012);
        new j_2(201192);
        new j_2(201190);
        new j_2(201191);
        new j_2(198261);
        new j_2(198260);
        new j_2(201195);
        new j_2(201194);
        new j_2(201193);
        new j_2(198235);
        new j_2(198695);
        new j_2(33769);
        new j_2(33766);
        new j_2(33767);
        new j_2(33768);
        new j_2(32117);
        new j_2(32116);
        new j_2(41659);
        new j_2(25149);
        new j_2(25160);
        new j_2(145515);
        new j_2(73746);
        new j_2(73747);
        return new j_2(26561);
    }

    /**
     * i_ has the longest helper in the interface, so its initialization accounts for most of the
     * constructions run when the interface initializes.
     */
    j_2 i_ = begin$i_();

    /**
     * The value returned here is the instance built from 47289 on the last line. Everything above
     * it is evaluated for the constructor calls alone.
     */
    static j_2 begin$i_() {
        new j_2(121887);
        new j_2(17710);
        new j_2(31389);
        new j_2(31388);
        new j_2(50721);
        new j_2(61855);
        new j_2(89305);
        new j_2(69660);
        new j_2(82594);
        new j_2(82595);
        new j_2(52286);
        new j_2(113909);
        new j_2(149387);
        new j_2(24968);
        new j_2(17844);
        new j_2(17845);
        new j_2(122954);
        new j_2(131655);
        new j_2(196423);
        new j_2(33613);
        new j_2(22986);
        new j_2(26307);
        new j_2(26306);
        new j_2(87009);
        new j_2(22458);
        new j_2(22457);
        new j_2(27113);
        new j_2(27112);
        new j_2(134597);
        new j_2(18651);
        new j_2(18652);
        new j_2(11740);
        new j_2(11741);
        new j_2(19180);
        new j_2(18658);
        new j_2(18657);
        new j_2(18655);
        new j_2(18656);
        new j_2(19178);
        new j_2(18660);
        new j_2(19176);
        new j_2(19177);
        new j_2(18659);
        new j_2(18654);
        new j_2(18653);
        new j_2(21672);
        new j_2(19179);
        new j_2(20196);
        new j_2(20197);
        new j_2(20569);
        new j_2(20568);
        new j_2(20571);
        new j_2(20570);
        new j_2(105263);
        new j_2(105264);
        new j_2(26305);
        new j_2(26304);
        new j_2(106152);
        new j_2(106153);
        new j_2(106154);
        new j_2(106155);
        new j_2(14125);
        new j_2(87045);
        new j_2(87044);
        new j_2(139599);
        new j_2(189139);
        new j_2(187153);
        new j_2(187152);
        new j_2(189144);
        new j_2(187149);
        new j_2(187150);
        new j_2(189138);
        new j_2(187155);
        new j_2(187154);
        new j_2(185536);
        new j_2(186520);
        new j_2(166043);
        new j_2(180043);
        new j_2(180042);
        new j_2(165739);
        new j_2(165740);
        new j_2(165743);
        new j_2(165741);
        new j_2(165742);
        new j_2(167065);
        new j_2(165738);
        new j_2(165737);
        new j_2(165744);
        new j_2(167528);
        new j_2(198231);
        new j_2(196593);
        new j_2(196594);
        new j_2(163257);
        new j_2(163258);
        new j_2(163259);
        new j_2(163256);
        new j_2(167571);
        new j_2(167572);
        new j_2(167862);
        new j_2(171517);
        new j_2(181488);
        new j_2(167655);
        new j_2(167656);
        new j_2(189143);
        new j_2(187158);
        new j_2(187157);
        new j_2(165913);
        new j_2(165471);
        new j_2(165470);
        new j_2(196894);
        new j_2(190866);
        new j_2(177543);
        new j_2(190865);
        new j_2(177647);
        new j_2(197901);
        new j_2(190133);
        new j_2(197296);
        new j_2(135731);
        new j_2(116952);
        new j_2(116174);
        new j_2(25173);
        new j_2(38028);
        new j_2(27880);
        new j_2(53820);
        new j_2(51402);
        new j_2(51403);
        new j_2(37359);
        new j_2(37360);
        new j_2(44066);
        new j_2(26906);
        new j_2(26901);
        new j_2(108942);
        new j_2(26903);
        new j_2(26908);
        new j_2(33591);
        new j_2(81600);
        new j_2(36044);
        new j_2(18484);
        new j_2(21521);
        new j_2(13222);
        new j_2(26905);
        new j_2(26900);
        new j_2(12612);
        new j_2(12608);
        new j_2(12607);
        new j_2(39243);
        new j_2(61135);
        new j_2(26960);
        new j_2(26907);
        new j_2(26904);
        new j_2(43976);
        new j_2(23873);
        new j_2(12604);
        new j_2(19188);
        new j_2(12606);
        new j_2(35102);
        new j_2(12613);
        new j_2(13493);
        new j_2(25675);
        new j_2(13248);
        new j_2(12603);
        new j_2(44600);
        new j_2(12605);
        new j_2(26902);
        new j_2(81623);
        new j_2(24880);
        new j_2(159438);
        new j_2(66200);
        new j_2(92330);
        new j_2(63533);
        new j_2(15078);
        new j_2(21746);
        new j_2(24467);
        new j_2(27287);
        new j_2(27288);
        new j_2(27257);
        new j_2(27258);
        new j_2(80765);
        new j_2(80766);
        new j_2(81407);
        new j_2(80555);
        new j_2(80556);
        new j_2(80554);
        new j_2(4804);
        new j_2(4712);
        new j_2(4805);
        new j_2(4790);
        new j_2(6090);
        new j_2(6092);
        new j_2(6091);
        new j_2(6089);
        new j_2(4711);
        new j_2(10429);
        new j_2(12251);
        new j_2(27626);
        new j_2(106383);
        new j_2(145196);
        new j_2(23754);
        new j_2(23753);
        new j_2(23752);
        new j_2(125193);
        new j_2(26173);
        new j_2(26172);
        new j_2(44858);
        new j_2(31117);
        new j_2(32918);
        new j_2(26171);
        new j_2(26174);
        new j_2(46064);
        new j_2(27533);
        new j_2(20081);
        new j_2(63360);
        new j_2(31118);
        new j_2(23751);
        new j_2(42535);
        new j_2(134814);
        new j_2(30541);
        new j_2(23755);
        new j_2(23756);
        new j_2(56630);
        new j_2(22983);
        new j_2(22984);
        new j_2(23935);
        new j_2(30542);
        new j_2(92757);
        new j_2(92758);
        new j_2(86632);
        new j_2(86633);
        new j_2(10431);
        new j_2(53564);
        new j_2(41268);
        new j_2(42271);
        new j_2(42272);
        new j_2(46110);
        new j_2(42273);
        new j_2(46089);
        new j_2(59725);
        new j_2(49297);
        new j_2(49298);
        new j_2(49299);
        new j_2(49295);
        new j_2(49296);
        new j_2(11168);
        new j_2(174319);
        // This is the value that i_ will hold.
        return new j_2(47289);
    }

    /**
     * j_ is declared between i_ and k_, so its single construction runs after all of begin$i_ and
     * before any of begin$k_.
     */
    j_2 j_ = new j_2(47294);
    /**
     * k_ is set to the third of the three instances built in begin$k_.
     */
    j_2 k_ = begin$k_();

    /**
     * The helper builds from 50570 and then from 47295 and drops both. It returns the instance
     * built from 47296, which becomes k_.
     */
    static j_2 begin$k_() {
        new j_2(50570);
        new j_2(47295);
        return new j_2(47296);
    }

    /**
     * Each of these five fields holds exactly one directly built instance, created in declaration
     * order.
     */
    j_2 l_ = new j_2(20599);
    j_2 m_ = new j_2(20600);
    j_2 n_ = new j_2(20601);
    j_2 o_ = new j_2(47290);
    j_2 p_ = new j_2(47291);
    /**
     * q_ receives the instance built from 47303, the last of its helper's constructions.
     */
    j_2 q_ = begin$q_();

    static j_2 begin$q_() {
        new j_2(50569);
        new j_2(50568);
        new j_2(50571);
        new j_2(47335);
        new j_2(47297);
        new j_2(47298);
        new j_2(47299);
        new j_2(47300);
        new j_2(47301);
        new j_2(47302);
        return new j_2(47303);
    }

    /**
     * r_ takes the instance from 88955, returned after four earlier constructions that are not
     * kept.
     */
    j_2 r_ = begin$r_();

    static j_2 begin$r_() {
        new j_2(47304);
        new j_2(174395);
        new j_2(172822);
        new j_2(172823);
        return new j_2(88955);
    }

    /**
     * s_ is a direct construction placed between r_ and t_, so its constructor runs after begin$r_
     * finishes.
     */
    j_2 s_ = new j_2(88957);
    j_2 t_ = begin$t_();

    /**
     * The helper makes two constructions: the first, from 172820, is not stored anywhere here, and
     * the second, from 167292, is returned as t_.
     */
    static j_2 begin$t_() {
        new j_2(172820);
        return new j_2(167292);
    }

    /**
     * u_ through B_ are single direct constructions. Initialization order follows their
     * declaration order, not their numeric arguments.
     */
    j_2 u_ = new j_2(167286);
    j_2 v_ = new j_2(167291);
    j_2 w_ = new j_2(167289);
    j_2 x_ = new j_2(167288);
    j_2 y_ = new j_2(167293);
    j_2 z_ = new j_2(167287);
    j_2 A_ = new j_2(167290);
    j_2 B_ = new j_2(167294);
    /**
     * C_ holds the second of two instances, the one built from 47306.
     */
    j_2 C_ = begin$C_();

    static j_2 begin$C_() {
        new j_2(47305);
        return new j_2(47306);
    }

    /**
     * D_ holds the instance from 47307; the one built from 172821 just before it is not kept.
     */
    j_2 D_ = begin$D_();

    static j_2 begin$D_() {
        new j_2(172821);
        return new j_2(47307);
    }

    j_2 E_ = new j_2(47308);
    j_2 F_ = new j_2(47309);
    j_2 G_ = new j_2(47310);
    j_2 H_ = new j_2(47311);
    j_2 I_ = new j_2(47312);
    j_2 J_ = new j_2(47313);
    j_2 K_ = new j_2(47314);
    /**
     * J and K are separate fields from J_ and K_ declared just above. Identifiers are case- and
     * underscore-sensitive, so reading the wrong one yields a different instance.
     */
    j_2 J = new j_2(47315);
    j_2 K = new j_2(88956);
    j_2 L = new j_2(88958);
    j_2 M = new j_2(47316);
    j_2 N = new j_2(47317);
    j_2 O = new j_2(47318);
    j_2 P = new j_2(47339);
    j_2 Q = new j_2(47319);
    /**
     * R gets the sixth and last instance built in begin$R, the one from 47322.
     */
    j_2 R = begin$R();

    static j_2 begin$R() {
        new j_2(72597);
        new j_2(72350);
        new j_2(177591);
        new j_2(47320);
        new j_2(47321);
        return new j_2(47322);
    }

    /**
     * S holds the instance from 47323, returned after one unstored construction.
     */
    j_2 S = begin$S();

    static j_2 begin$S() {
        new j_2(80248);
        return new j_2(47323);
    }

    j_2 T = new j_2(80244);
    j_2 U = new j_2(80245);
    j_2 V = new j_2(47324);
    j_2 W = new j_2(47325);
    j_2 X = new j_2(47326);
    j_2 Y = new j_2(133081);
    j_2 Z = new j_2(77447);
    j_2 aa = new j_2(108656);
    j_2 ab = new j_2(47288);
    j_2 ac = new j_2(47273);
    j_2 ad = new j_2(47281);
    j_2 ae = new j_2(47272);
    j_2 af = new j_2(47283);
    j_2 ag = new j_2(47285);
    /**
     * ah receives the instance from 47284, the last of its helper's four constructions.
     */
    j_2 ah = begin$ah();

    static j_2 begin$ah() {
        new j_2(59552);
        new j_2(50564);
        new j_2(50566);
        return new j_2(47284);
    }

    j_2 ai = new j_2(47287);
    j_2 aj = new j_2(47286);
    /**
     * ak holds the third instance built in begin$ak, from 47282.
     */
    j_2 ak = begin$ak();

    static j_2 begin$ak() {
        new j_2(50563);
        new j_2(50565);
        return new j_2(47282);
    }

    j_2 al = new j_2(47275);
    j_2 am = new j_2(108657);
    j_2 an = new j_2(47278);
    /**
     * ao holds the second of two instances, the one from 47276.
     */
    j_2 ao = begin$ao();

    static j_2 begin$ao() {
        new j_2(50573);
        return new j_2(47276);
    }

    j_2 ap = new j_2(47277);
    j_2 aq = new j_2(20603);
    j_2 ar = new j_2(113449);
    j_2 as = begin$as();

    static j_2 begin$as() {
        new j_2(69562);
        return new j_2(47280);
    }

    j_2 at = new j_2(47279);
    /**
     * au takes the instance built from 20602; the one from 50567 before it is not stored.
     */
    j_2 au = begin$au();

    static j_2 begin$au() {
        new j_2(50567);
        return new j_2(20602);
    }

    j_2 av = new j_2(123838);
    j_2 aw = begin$aw();

    static j_2 begin$aw() {
        new j_2(80249);
        return new j_2(195290);
    }

    j_2 ax = new j_2(101962);
    j_2 ay = new j_2(113448);
    /**
     * az holds the third of its helper's instances, from 47271.
     */
    j_2 az = begin$az();

    static j_2 begin$az() {
        new j_2(50574);
        new j_2(50572);
        return new j_2(47271);
    }

    j_2 aA = new j_2(47274);
    j_2 aB = new j_2(46824);
    j_2 aC = new j_2(47292);
    /**
     * aD is set from the instance built from 47293, after seven earlier constructions in its
     * helper.
     */
    j_2 aD = begin$aD();

    static j_2 begin$aD() {
        new j_2(191647);
        new j_2(191648);
        new j_2(191652);
        new j_2(191651);
        new j_2(191649);
        new j_2(191650);
        new j_2(73774);
        return new j_2(47293);
    }

    j_2 aE = new j_2(47327);
    j_2 aF = new j_2(47328);
    j_2 aG = new j_2(47329);
    j_2 aH = new j_2(47330);
    j_2 aI = new j_2(47331);
    j_2 aJ = new j_2(47332);
    j_2 aK = new j_2(47333);
    j_2 aL = new j_2(47334);
    j_2 aM = new j_2(47336);
    j_2 aN = new j_2(37384);
    j_2 aO = new j_2(37383);
    /**
     * aP holds the instance from 9747. Its helper runs all of its preceding constructions first,
     * in listed order.
     */
    j_2 aP = begin$aP();

    static j_2 begin$aP() {
        new j_2(146022);
        new j_2(175427);
        new j_2(16698);
        new j_2(11021);
        new j_2(34909);
        new j_2(11167);
        new j_2(9837);
        new j_2(127964);
        new j_2(116150);
        new j_2(116148);
        new j_2(124036);
        new j_2(130881);
        new j_2(161855);
        new j_2(161856);
        new j_2(161857);
        new j_2(19750);
        new j_2(101992);
        new j_2(20089);
        new j_2(19753);
        new j_2(25962);
        new j_2(20092);
        new j_2(116144);
        new j_2(35304);
        return new j_2(9747);
    }

    /**
     * aQ's helper is the last one returning j_2, so its constructions are the final ones before
     * the boolean field below.
     */
    j_2 aQ = begin$aQ();

    static j_2 begin$aQ() {
        new j_2(12845);
        new j_2(42424);
        new j_2(33925);
        new j_2(137464);
        new j_2(23734);
        new j_2(176723);
        new j_2(138354);
        new j_2(48692);
        new j_2(44012);
        new j_2(48693);
        new j_2(48691);
        new j_2(35944);
        new j_2(48694);
        new j_2(23489);
        new j_2(44011);
        new j_2(36682);
        new j_2(38326);
        new j_2(28475);
        new j_2(22837);
        new j_2(22838);
        new j_2(32253);
        new j_2(28474);
        new j_2(47182);
        new j_2(22839);
        new j_2(22840);
        new j_2(19751);
        new j_2(25961);
        new j_2(20090);
        new j_2(12920);
        new j_2(12493);
        new j_2(106283);
        new j_2(106500);
        new j_2(55150);
        new j_2(6409);
        new j_2(6408);
        new j_2(6542);
        new j_2(6535);
        new j_2(33763);
        new j_2(34852);
        new j_2(121080);
        new j_2(6534);
        new j_2(6538);
        new j_2(61701);
        new j_2(32025);
        new j_2(6536);
        new j_2(6537);
        new j_2(45540);
        new j_2(37751);
        new j_2(45539);
        new j_2(45538);
        new j_2(45541);
        new j_2(45542);
        new j_2(12819);
        new j_2(5309);
        new j_2(106384);
        new j_2(142898);
        new j_2(33987);
        new j_2(14417);
        new j_2(25070);
        new j_2(14414);
        new j_2(14415);
        new j_2(14418);
        new j_2(14416);
        new j_2(18404);
        new j_2(33809);
        new j_2(183377);
        new j_2(34278);
        new j_2(22312);
        new j_2(21916);
        new j_2(47127);
        new j_2(7109);
        new j_2(7337);
        new j_2(168286);
        new j_2(10555);
        new j_2(11562);
        new j_2(183677);
        new j_2(183678);
        new j_2(4710);
        new j_2(49265);
        new j_2(10142);
        new j_2(10112);
        new j_2(9937);
        new j_2(53872);
        new j_2(30796);
        new j_2(8899);
        new j_2(14919);
        new j_2(14920);
        new j_2(60107);
        new j_2(44148);
        new j_2(20393);
        new j_2(7804);
        new j_2(78292);
        new j_2(17409);
        new j_2(27947);
        new j_2(27006);
        new j_2(30649);
        new j_2(27007);
        new j_2(27008);
        new j_2(27009);
        new j_2(21846);
        new j_2(47126);
        new j_2(31661);
        new j_2(194116);
        new j_2(11328);
        new j_2(9925);
        new j_2(8304);
        new j_2(6989);
        new j_2(13602);
        new j_2(16547);
        new j_2(49437);
        new j_2(5462);
        new j_2(115725);
        new j_2(13452);
        new j_2(32550);
        new j_2(11330);
        new j_2(18337);
        new j_2(88705);
        new j_2(89997);
        new j_2(18338);
        new j_2(36027);
        new j_2(49301);
        new j_2(30552);
        new j_2(41349);
        new j_2(20392);
        new j_2(20944);
        new j_2(20943);
        new j_2(36822);
        new j_2(20945);
        new j_2(54946);
        new j_2(135025);
        new j_2(147960);
        new j_2(143886);
        new j_2(133456);
        new j_2(148663);
        new j_2(186731);
        new j_2(186202);
        new j_2(93632);
        new j_2(118286);
        new j_2(107137);
        new j_2(167603);
        new j_2(157119);
        new j_2(157118);
        new j_2(155495);
        new j_2(157328);
        new j_2(19752);
        new j_2(24293);
        new j_2(20091);
        new j_2(190501);
        new j_2(37962);
        new j_2(37964);
        new j_2(37963);
        new j_2(200416);
        new j_2(125254);
        new j_2(158642);
        new j_2(27271);
        new j_2(200458);
        new j_2(176792);
        new j_2(176793);
        new j_2(176794);
        // aQ ends up holding this instance, built from 46458.
        return new j_2(46458);
    }

    /**
     * begin$ is the last field initialized, so its helper runs only after every j_2 field above
     * has been set. Its value is always true, and reading it triggers the same full initialization
     * as reading any other field here.
     */
    boolean begin$ = begin$();

    /**
     * A field and a method may share the name begin$ because Java keeps field and method names in
     * separate namespaces.
     */
    static boolean begin$() {
        new j_2(61972);
        new j_2(26811);
        new j_2(119835);
        new j_2(190752);
        new j_2(119837);
        new j_2(26810);
        new j_2(119836);
        new j_2(29031);
        new j_2(29526);
        new j_2(29032);
        new j_2(29033);
        new j_2(29035);
        new j_2(29034);
        // The helper has no branch or failure path of its own, so any normal return yields true.
        return true;
    }
}
