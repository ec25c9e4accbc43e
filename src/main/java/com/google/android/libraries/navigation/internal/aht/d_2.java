/*
 * Constructs a fixed sequence of objects from int literals while the class initializes, and
 * publishes three of them through public static final fields typed as ak_2. The static block runs
 * once per class loader, top to bottom, the first time the class is initialized, for example on
 * the first read of a, b or c. The other results are dropped at once, so any lasting effect they
 * have comes only from their constructors. Callers share the three published references; the class
 * declares no methods and no mutable state, and the JVM's own initialization order is the only
 * call order involved.
 */
package com.google.android.libraries.navigation.internal.aht;

import com.google.android.libraries.navigation.internal.mapstyle.ak_2;

/**
 * Has no instance state. Because no constructor is declared, Java supplies a public no-argument
 * one. Creating an instance can trigger class initialization the first time, but never reruns the
 * static block and gives access to nothing beyond the three static fields.
 */
public final class d_2 {
   /**
    * Set by the sixty-fifth construction in the block, after sixty-four discarded ones. As a
    * static final assigned in the static block, it must be assigned exactly once on every path
    * through the block, so deleting or duplicating its assignment stops compilation.
    */
   public static final ak_2 a;
   /**
    * Set by the 141st construction, seventy-five statements after a. The same single-assignment
    * rule as for a applies.
    */
   public static final ak_2 b;
   /**
    * Set by the last of the 349 constructions, so it is the final value fixed during
    * initialization.
    */
   public static final ak_2 c;

   // Every identifier is instantiated in order; only three of them are kept in fields.
   static {
      // Each site names the constructed class by its full package path, while the fields are
      // declared as the imported ak_2, so callers see only what ak_2 declares. Statement order is
      // construction order: anything this first constructor does has happened before any later
      // object, including a, exists. The literals are written out directly, are not sorted and are
      // not computed from anything in this class.
      new com.google.android.libraries.navigation.internal.ahu.a_2(87945);
      // A discarded object becomes unreachable as soon as its statement ends, because nothing in
      // this class keeps a reference to it, so it can be garbage collected during or after
      // initialization. Removing such a statement changes behavior only through whatever its
      // constructor does.
      new com.google.android.libraries.navigation.internal.ahu.a_2(76910);
      new com.google.android.libraries.navigation.internal.ahu.a_2(56099);
      new com.google.android.libraries.navigation.internal.ahu.a_2(56100);
      new com.google.android.libraries.navigation.internal.ahu.a_2(56098);
      new com.google.android.libraries.navigation.internal.ahu.a_2(37981);
      new com.google.android.libraries.navigation.internal.ahu.a_2(56169);
      new com.google.android.libraries.navigation.internal.ahu.a_2(56170);
      new com.google.android.libraries.navigation.internal.ahu.a_2(56168);
      new com.google.android.libraries.navigation.internal.ahu.a_2(56102);
      new com.google.android.libraries.navigation.internal.ahu.a_2(56103);
      new com.google.android.libraries.navigation.internal.ahu.a_2(56101);
      new com.google.android.libraries.navigation.internal.ahu.a_2(67382);
      new com.google.android.libraries.navigation.internal.ahu.a_2(73350);
      new com.google.android.libraries.navigation.internal.ahu.a_2(73351);
      new com.google.android.libraries.navigation.internal.ahu.a_2(73353);
      new com.google.android.libraries.navigation.internal.ahu.a_2(73349);
      new com.google.android.libraries.navigation.internal.ahu.a_2(99956);
      new com.google.android.libraries.navigation.internal.ahu.a_2(73368);
      new com.google.android.libraries.navigation.internal.ahu.a_2(73367);
      new com.google.android.libraries.navigation.internal.ahu.a_2(21289);
      new com.google.android.libraries.navigation.internal.ahu.a_2(12704);
      new com.google.android.libraries.navigation.internal.ahu.a_2(12706);
      new com.google.android.libraries.navigation.internal.ahu.a_2(12702);
      new com.google.android.libraries.navigation.internal.ahu.a_2(12703);
      new com.google.android.libraries.navigation.internal.ahu.a_2(29106);
      new com.google.android.libraries.navigation.internal.ahu.a_2(76554);
      new com.google.android.libraries.navigation.internal.ahu.a_2(31985);
      new com.google.android.libraries.navigation.internal.ahu.a_2(76552);
      new com.google.android.libraries.navigation.internal.ahu.a_2(31982);
      new com.google.android.libraries.navigation.internal.ahu.a_2(76551);
      new com.google.android.libraries.navigation.internal.ahu.a_2(69633);
      new com.google.android.libraries.navigation.internal.ahu.a_2(76582);
      new com.google.android.libraries.navigation.internal.ahu.a_2(31984);
      new com.google.android.libraries.navigation.internal.ahu.a_2(127871);
      new com.google.android.libraries.navigation.internal.ahu.a_2(121617);
      new com.google.android.libraries.navigation.internal.ahu.a_2(76553);
      new com.google.android.libraries.navigation.internal.ahu.a_2(31983);
      new com.google.android.libraries.navigation.internal.ahu.a_2(78119);
      new com.google.android.libraries.navigation.internal.ahu.a_2(78118);
      new com.google.android.libraries.navigation.internal.ahu.a_2(72595);
      new com.google.android.libraries.navigation.internal.ahu.a_2(71455);
      new com.google.android.libraries.navigation.internal.ahu.a_2(31989);
      new com.google.android.libraries.navigation.internal.ahu.a_2(31986);
      new com.google.android.libraries.navigation.internal.ahu.a_2(69634);
      new com.google.android.libraries.navigation.internal.ahu.a_2(31988);
      new com.google.android.libraries.navigation.internal.ahu.a_2(121618);
      new com.google.android.libraries.navigation.internal.ahu.a_2(31987);
      new com.google.android.libraries.navigation.internal.ahu.a_2(29107);
      new com.google.android.libraries.navigation.internal.ahu.a_2(45790);
      new com.google.android.libraries.navigation.internal.ahu.a_2(29273);
      new com.google.android.libraries.navigation.internal.ahu.a_2(49978);
      new com.google.android.libraries.navigation.internal.ahu.a_2(51758);
      new com.google.android.libraries.navigation.internal.ahu.a_2(29105);
      new com.google.android.libraries.navigation.internal.ahu.a_2(185530);
      new com.google.android.libraries.navigation.internal.ahu.a_2(69632);
      new com.google.android.libraries.navigation.internal.ahu.a_2(69639);
      new com.google.android.libraries.navigation.internal.ahu.a_2(69640);
      new com.google.android.libraries.navigation.internal.ahu.a_2(69641);
      new com.google.android.libraries.navigation.internal.ahu.a_2(69637);
      new com.google.android.libraries.navigation.internal.ahu.a_2(28017);
      new com.google.android.libraries.navigation.internal.ahu.a_2(28020);
      new com.google.android.libraries.navigation.internal.ahu.a_2(28019);
      new com.google.android.libraries.navigation.internal.ahu.a_2(28018);
      // The field keeps the reference produced by this construction. Each read of d_2.a therefore
      // returns this same object for the life of the class loader, not a new one per read.
      a = new com.google.android.libraries.navigation.internal.ahu.a_2(17451);
      // Construction continues after a has been assigned. On the initializing thread, the JLS lets
      // a recursive read of d_2's fields go ahead without waiting. A constructor called from here
      // on that reads them would see a already set, and b and c still null until their own
      // statements run.
      new com.google.android.libraries.navigation.internal.ahu.a_2(21360);
      new com.google.android.libraries.navigation.internal.ahu.a_2(21361);
      new com.google.android.libraries.navigation.internal.ahu.a_2(32619);
      new com.google.android.libraries.navigation.internal.ahu.a_2(32625);
      new com.google.android.libraries.navigation.internal.ahu.a_2(21385);
      new com.google.android.libraries.navigation.internal.ahu.a_2(21362);
      new com.google.android.libraries.navigation.internal.ahu.a_2(22212);
      new com.google.android.libraries.navigation.internal.ahu.a_2(32620);
      new com.google.android.libraries.navigation.internal.ahu.a_2(32621);
      new com.google.android.libraries.navigation.internal.ahu.a_2(21363);
      new com.google.android.libraries.navigation.internal.ahu.a_2(32622);
      new com.google.android.libraries.navigation.internal.ahu.a_2(32623);
      new com.google.android.libraries.navigation.internal.ahu.a_2(28762);
      new com.google.android.libraries.navigation.internal.ahu.a_2(25346);
      new com.google.android.libraries.navigation.internal.ahu.a_2(25347);
      new com.google.android.libraries.navigation.internal.ahu.a_2(25348);
      new com.google.android.libraries.navigation.internal.ahu.a_2(25349);
      new com.google.android.libraries.navigation.internal.ahu.a_2(153225);
      new com.google.android.libraries.navigation.internal.ahu.a_2(153226);
      new com.google.android.libraries.navigation.internal.ahu.a_2(153219);
      new com.google.android.libraries.navigation.internal.ahu.a_2(153222);
      new com.google.android.libraries.navigation.internal.ahu.a_2(153224);
      new com.google.android.libraries.navigation.internal.ahu.a_2(153221);
      new com.google.android.libraries.navigation.internal.ahu.a_2(153223);
      new com.google.android.libraries.navigation.internal.ahu.a_2(153220);
      new com.google.android.libraries.navigation.internal.ahu.a_2(42838);
      new com.google.android.libraries.navigation.internal.ahu.a_2(42828);
      new com.google.android.libraries.navigation.internal.ahu.a_2(25934);
      new com.google.android.libraries.navigation.internal.ahu.a_2(25935);
      new com.google.android.libraries.navigation.internal.ahu.a_2(25932);
      new com.google.android.libraries.navigation.internal.ahu.a_2(25930);
      new com.google.android.libraries.navigation.internal.ahu.a_2(25933);
      new com.google.android.libraries.navigation.internal.ahu.a_2(25931);
      new com.google.android.libraries.navigation.internal.ahu.a_2(74651);
      new com.google.android.libraries.navigation.internal.ahu.a_2(74652);
      new com.google.android.libraries.navigation.internal.ahu.a_2(74654);
      new com.google.android.libraries.navigation.internal.ahu.a_2(74653);
      new com.google.android.libraries.navigation.internal.ahu.a_2(93953);
      new com.google.android.libraries.navigation.internal.ahu.a_2(55497);
      new com.google.android.libraries.navigation.internal.ahu.a_2(55499);
      new com.google.android.libraries.navigation.internal.ahu.a_2(55498);
      new com.google.android.libraries.navigation.internal.ahu.a_2(64200);
      new com.google.android.libraries.navigation.internal.ahu.a_2(74649);
      new com.google.android.libraries.navigation.internal.ahu.a_2(74650);
      new com.google.android.libraries.navigation.internal.ahu.a_2(93952);
      new com.google.android.libraries.navigation.internal.ahu.a_2(74751);
      new com.google.android.libraries.navigation.internal.ahu.a_2(74752);
      new com.google.android.libraries.navigation.internal.ahu.a_2(74753);
      new com.google.android.libraries.navigation.internal.ahu.a_2(63298);
      new com.google.android.libraries.navigation.internal.ahu.a_2(63299);
      new com.google.android.libraries.navigation.internal.ahu.a_2(63297);
      new com.google.android.libraries.navigation.internal.ahu.a_2(63300);
      new com.google.android.libraries.navigation.internal.ahu.a_2(155589);
      new com.google.android.libraries.navigation.internal.ahu.a_2(56785);
      new com.google.android.libraries.navigation.internal.ahu.a_2(195059);
      new com.google.android.libraries.navigation.internal.ahu.a_2(146734);
      new com.google.android.libraries.navigation.internal.ahu.a_2(146736);
      new com.google.android.libraries.navigation.internal.ahu.a_2(146640);
      new com.google.android.libraries.navigation.internal.ahu.a_2(152852);
      new com.google.android.libraries.navigation.internal.ahu.a_2(146735);
      new com.google.android.libraries.navigation.internal.ahu.a_2(168291);
      new com.google.android.libraries.navigation.internal.ahu.a_2(168293);
      new com.google.android.libraries.navigation.internal.ahu.a_2(168292);
      new com.google.android.libraries.navigation.internal.ahu.a_2(21426);
      new com.google.android.libraries.navigation.internal.ahu.a_2(72351);
      new com.google.android.libraries.navigation.internal.ahu.a_2(72352);
      new com.google.android.libraries.navigation.internal.ahu.a_2(71697);
      new com.google.android.libraries.navigation.internal.ahu.a_2(31264);
      new com.google.android.libraries.navigation.internal.ahu.a_2(30690);
      new com.google.android.libraries.navigation.internal.ahu.a_2(22580);
      new com.google.android.libraries.navigation.internal.ahu.a_2(17632);
      new com.google.android.libraries.navigation.internal.ahu.a_2(17636);
      new com.google.android.libraries.navigation.internal.ahu.a_2(17634);
      new com.google.android.libraries.navigation.internal.ahu.a_2(17635);
      new com.google.android.libraries.navigation.internal.ahu.a_2(17633);
      // From this point on the initializing thread holds both a and b. Any construction above this
      // one that read b on this thread would have seen null. Moving this assignment earlier or
      // later changes only what such reads could observe and the order of construction effects.
      b = new com.google.android.libraries.navigation.internal.ahu.a_2(13505);
      // The longest run of discarded constructions starts here and lasts 207 statements, up to the
      // assignment of c. Reading only a still waits for this whole run to finish, because the
      // class is not initialized until the block completes.
      new com.google.android.libraries.navigation.internal.ahu.a_2(60279);
      new com.google.android.libraries.navigation.internal.ahu.a_2(21421);
      new com.google.android.libraries.navigation.internal.ahu.a_2(45455);
      new com.google.android.libraries.navigation.internal.ahu.a_2(32480);
      new com.google.android.libraries.navigation.internal.ahu.a_2(32481);
      new com.google.android.libraries.navigation.internal.ahu.a_2(35795);
      new com.google.android.libraries.navigation.internal.ahu.a_2(35796);
      new com.google.android.libraries.navigation.internal.ahu.a_2(21427);
      new com.google.android.libraries.navigation.internal.ahu.a_2(30641);
      new com.google.android.libraries.navigation.internal.ahu.a_2(21423);
      new com.google.android.libraries.navigation.internal.ahu.a_2(23517);
      new com.google.android.libraries.navigation.internal.ahu.a_2(26036);
      new com.google.android.libraries.navigation.internal.ahu.a_2(46269);
      new com.google.android.libraries.navigation.internal.ahu.a_2(21422);
      new com.google.android.libraries.navigation.internal.ahu.a_2(37146);
      new com.google.android.libraries.navigation.internal.ahu.a_2(37147);
      new com.google.android.libraries.navigation.internal.ahu.a_2(21425);
      new com.google.android.libraries.navigation.internal.ahu.a_2(46154);
      new com.google.android.libraries.navigation.internal.ahu.a_2(46153);
      new com.google.android.libraries.navigation.internal.ahu.a_2(46152);
      new com.google.android.libraries.navigation.internal.ahu.a_2(30051);
      new com.google.android.libraries.navigation.internal.ahu.a_2(32571);
      new com.google.android.libraries.navigation.internal.ahu.a_2(32572);
      new com.google.android.libraries.navigation.internal.ahu.a_2(32573);
      new com.google.android.libraries.navigation.internal.ahu.a_2(40524);
      new com.google.android.libraries.navigation.internal.ahu.a_2(21424);
      new com.google.android.libraries.navigation.internal.ahu.a_2(70758);
      new com.google.android.libraries.navigation.internal.ahu.a_2(52622);
      new com.google.android.libraries.navigation.internal.ahu.a_2(52623);
      new com.google.android.libraries.navigation.internal.ahu.a_2(52638);
      new com.google.android.libraries.navigation.internal.ahu.a_2(52640);
      new com.google.android.libraries.navigation.internal.ahu.a_2(52642);
      new com.google.android.libraries.navigation.internal.ahu.a_2(52637);
      new com.google.android.libraries.navigation.internal.ahu.a_2(52639);
      new com.google.android.libraries.navigation.internal.ahu.a_2(52626);
      new com.google.android.libraries.navigation.internal.ahu.a_2(52632);
      new com.google.android.libraries.navigation.internal.ahu.a_2(52633);
      new com.google.android.libraries.navigation.internal.ahu.a_2(52628);
      new com.google.android.libraries.navigation.internal.ahu.a_2(52630);
      new com.google.android.libraries.navigation.internal.ahu.a_2(52634);
      new com.google.android.libraries.navigation.internal.ahu.a_2(52635);
      new com.google.android.libraries.navigation.internal.ahu.a_2(52636);
      new com.google.android.libraries.navigation.internal.ahu.a_2(52743);
      new com.google.android.libraries.navigation.internal.ahu.a_2(52627);
      new com.google.android.libraries.navigation.internal.ahu.a_2(52629);
      new com.google.android.libraries.navigation.internal.ahu.a_2(52631);
      new com.google.android.libraries.navigation.internal.ahu.a_2(52624);
      new com.google.android.libraries.navigation.internal.ahu.a_2(81666);
      new com.google.android.libraries.navigation.internal.ahu.a_2(73748);
      new com.google.android.libraries.navigation.internal.ahu.a_2(59053);
      new com.google.android.libraries.navigation.internal.ahu.a_2(70913);
      new com.google.android.libraries.navigation.internal.ahu.a_2(50894);
      new com.google.android.libraries.navigation.internal.ahu.a_2(152589);
      new com.google.android.libraries.navigation.internal.ahu.a_2(168001);
      new com.google.android.libraries.navigation.internal.ahu.a_2(101259);
      new com.google.android.libraries.navigation.internal.ahu.a_2(107545);
      new com.google.android.libraries.navigation.internal.ahu.a_2(102287);
      new com.google.android.libraries.navigation.internal.ahu.a_2(102349);
      new com.google.android.libraries.navigation.internal.ahu.a_2(76810);
      new com.google.android.libraries.navigation.internal.ahu.a_2(113823);
      new com.google.android.libraries.navigation.internal.ahu.a_2(58286);
      new com.google.android.libraries.navigation.internal.ahu.a_2(76809);
      new com.google.android.libraries.navigation.internal.ahu.a_2(103795);
      new com.google.android.libraries.navigation.internal.ahu.a_2(103063);
      new com.google.android.libraries.navigation.internal.ahu.a_2(116379);
      new com.google.android.libraries.navigation.internal.ahu.a_2(103796);
      new com.google.android.libraries.navigation.internal.ahu.a_2(103994);
      new com.google.android.libraries.navigation.internal.ahu.a_2(192325);
      new com.google.android.libraries.navigation.internal.ahu.a_2(192189);
      new com.google.android.libraries.navigation.internal.ahu.a_2(192324);
      new com.google.android.libraries.navigation.internal.ahu.a_2(60748);
      new com.google.android.libraries.navigation.internal.ahu.a_2(60749);
      new com.google.android.libraries.navigation.internal.ahu.a_2(59271);
      new com.google.android.libraries.navigation.internal.ahu.a_2(59279);
      new com.google.android.libraries.navigation.internal.ahu.a_2(59270);
      new com.google.android.libraries.navigation.internal.ahu.a_2(59332);
      new com.google.android.libraries.navigation.internal.ahu.a_2(59272);
      new com.google.android.libraries.navigation.internal.ahu.a_2(59273);
      new com.google.android.libraries.navigation.internal.ahu.a_2(60747);
      new com.google.android.libraries.navigation.internal.ahu.a_2(60744);
      new com.google.android.libraries.navigation.internal.ahu.a_2(60746);
      new com.google.android.libraries.navigation.internal.ahu.a_2(60745);
      new com.google.android.libraries.navigation.internal.ahu.a_2(60903);
      new com.google.android.libraries.navigation.internal.ahu.a_2(60901);
      new com.google.android.libraries.navigation.internal.ahu.a_2(60902);
      new com.google.android.libraries.navigation.internal.ahu.a_2(59268);
      new com.google.android.libraries.navigation.internal.ahu.a_2(59269);
      new com.google.android.libraries.navigation.internal.ahu.a_2(60977);
      new com.google.android.libraries.navigation.internal.ahu.a_2(60978);
      new com.google.android.libraries.navigation.internal.ahu.a_2(60975);
      new com.google.android.libraries.navigation.internal.ahu.a_2(60976);
      new com.google.android.libraries.navigation.internal.ahu.a_2(70356);
      new com.google.android.libraries.navigation.internal.ahu.a_2(74793);
      new com.google.android.libraries.navigation.internal.ahu.a_2(74794);
      new com.google.android.libraries.navigation.internal.ahu.a_2(74792);
      new com.google.android.libraries.navigation.internal.ahu.a_2(74791);
      // Order within this run follows the statements exactly as listed, not the numeric order of
      // the literals. Reordering lines changes the order in which constructor effects occur, even
      // though no result of these statements is kept.
      new com.google.android.libraries.navigation.internal.ahu.a_2(56420);
      new com.google.android.libraries.navigation.internal.ahu.a_2(55226);
      new com.google.android.libraries.navigation.internal.ahu.a_2(50824);
      new com.google.android.libraries.navigation.internal.ahu.a_2(50823);
      new com.google.android.libraries.navigation.internal.ahu.a_2(67847);
      new com.google.android.libraries.navigation.internal.ahu.a_2(64513);
      new com.google.android.libraries.navigation.internal.ahu.a_2(64517);
      new com.google.android.libraries.navigation.internal.ahu.a_2(50825);
      new com.google.android.libraries.navigation.internal.ahu.a_2(74374);
      new com.google.android.libraries.navigation.internal.ahu.a_2(54717);
      new com.google.android.libraries.navigation.internal.ahu.a_2(74370);
      new com.google.android.libraries.navigation.internal.ahu.a_2(58533);
      new com.google.android.libraries.navigation.internal.ahu.a_2(80397);
      new com.google.android.libraries.navigation.internal.ahu.a_2(73075);
      new com.google.android.libraries.navigation.internal.ahu.a_2(73076);
      new com.google.android.libraries.navigation.internal.ahu.a_2(52533);
      new com.google.android.libraries.navigation.internal.ahu.a_2(51068);
      new com.google.android.libraries.navigation.internal.ahu.a_2(51069);
      new com.google.android.libraries.navigation.internal.ahu.a_2(52867);
      new com.google.android.libraries.navigation.internal.ahu.a_2(99611);
      new com.google.android.libraries.navigation.internal.ahu.a_2(99612);
      new com.google.android.libraries.navigation.internal.ahu.a_2(99613);
      new com.google.android.libraries.navigation.internal.ahu.a_2(51071);
      new com.google.android.libraries.navigation.internal.ahu.a_2(51072);
      new com.google.android.libraries.navigation.internal.ahu.a_2(51070);
      new com.google.android.libraries.navigation.internal.ahu.a_2(52535);
      new com.google.android.libraries.navigation.internal.ahu.a_2(51067);
      new com.google.android.libraries.navigation.internal.ahu.a_2(51066);
      new com.google.android.libraries.navigation.internal.ahu.a_2(51065);
      new com.google.android.libraries.navigation.internal.ahu.a_2(58208);
      new com.google.android.libraries.navigation.internal.ahu.a_2(58229);
      new com.google.android.libraries.navigation.internal.ahu.a_2(51075);
      new com.google.android.libraries.navigation.internal.ahu.a_2(51073);
      new com.google.android.libraries.navigation.internal.ahu.a_2(52868);
      new com.google.android.libraries.navigation.internal.ahu.a_2(59915);
      new com.google.android.libraries.navigation.internal.ahu.a_2(51074);
      new com.google.android.libraries.navigation.internal.ahu.a_2(52534);
      new com.google.android.libraries.navigation.internal.ahu.a_2(64472);
      new com.google.android.libraries.navigation.internal.ahu.a_2(74371);
      new com.google.android.libraries.navigation.internal.ahu.a_2(48142);
      new com.google.android.libraries.navigation.internal.ahu.a_2(51078);
      new com.google.android.libraries.navigation.internal.ahu.a_2(51076);
      new com.google.android.libraries.navigation.internal.ahu.a_2(51077);
      new com.google.android.libraries.navigation.internal.ahu.a_2(58212);
      new com.google.android.libraries.navigation.internal.ahu.a_2(87697);
      new com.google.android.libraries.navigation.internal.ahu.a_2(87698);
      new com.google.android.libraries.navigation.internal.ahu.a_2(100220);
      new com.google.android.libraries.navigation.internal.ahu.a_2(56590);
      new com.google.android.libraries.navigation.internal.ahu.a_2(53875);
      new com.google.android.libraries.navigation.internal.ahu.a_2(53475);
      // An exception thrown by any statement from here on leaves c unassigned and aborts the rest
      // of the block. Since class initialization then fails as a whole, other threads can never
      // observe a state where a and b are set and c is not.
      new com.google.android.libraries.navigation.internal.ahu.a_2(38033);
      new com.google.android.libraries.navigation.internal.ahu.a_2(92627);
      new com.google.android.libraries.navigation.internal.ahu.a_2(92628);
      new com.google.android.libraries.navigation.internal.ahu.a_2(90948);
      new com.google.android.libraries.navigation.internal.ahu.a_2(79309);
      new com.google.android.libraries.navigation.internal.ahu.a_2(81990);
      new com.google.android.libraries.navigation.internal.ahu.a_2(78711);
      new com.google.android.libraries.navigation.internal.ahu.a_2(38034);
      new com.google.android.libraries.navigation.internal.ahu.a_2(53474);
      new com.google.android.libraries.navigation.internal.ahu.a_2(38029);
      new com.google.android.libraries.navigation.internal.ahu.a_2(38030);
      new com.google.android.libraries.navigation.internal.ahu.a_2(40646);
      new com.google.android.libraries.navigation.internal.ahu.a_2(40650);
      new com.google.android.libraries.navigation.internal.ahu.a_2(41792);
      new com.google.android.libraries.navigation.internal.ahu.a_2(41793);
      new com.google.android.libraries.navigation.internal.ahu.a_2(54994);
      new com.google.android.libraries.navigation.internal.ahu.a_2(56445);
      new com.google.android.libraries.navigation.internal.ahu.a_2(40648);
      new com.google.android.libraries.navigation.internal.ahu.a_2(40652);
      new com.google.android.libraries.navigation.internal.ahu.a_2(40649);
      new com.google.android.libraries.navigation.internal.ahu.a_2(40653);
      new com.google.android.libraries.navigation.internal.ahu.a_2(38032);
      new com.google.android.libraries.navigation.internal.ahu.a_2(104030);
      new com.google.android.libraries.navigation.internal.ahu.a_2(126726);
      new com.google.android.libraries.navigation.internal.ahu.a_2(126415);
      new com.google.android.libraries.navigation.internal.ahu.a_2(125141);
      new com.google.android.libraries.navigation.internal.ahu.a_2(125142);
      new com.google.android.libraries.navigation.internal.ahu.a_2(104035);
      new com.google.android.libraries.navigation.internal.ahu.a_2(104049);
      new com.google.android.libraries.navigation.internal.ahu.a_2(104031);
      new com.google.android.libraries.navigation.internal.ahu.a_2(104046);
      new com.google.android.libraries.navigation.internal.ahu.a_2(104032);
      new com.google.android.libraries.navigation.internal.ahu.a_2(125140);
      new com.google.android.libraries.navigation.internal.ahu.a_2(104033);
      new com.google.android.libraries.navigation.internal.ahu.a_2(104047);
      new com.google.android.libraries.navigation.internal.ahu.a_2(104077);
      new com.google.android.libraries.navigation.internal.ahu.a_2(111340);
      new com.google.android.libraries.navigation.internal.ahu.a_2(81924);
      new com.google.android.libraries.navigation.internal.ahu.a_2(83978);
      new com.google.android.libraries.navigation.internal.ahu.a_2(81926);
      new com.google.android.libraries.navigation.internal.ahu.a_2(81925);
      new com.google.android.libraries.navigation.internal.ahu.a_2(63146);
      new com.google.android.libraries.navigation.internal.ahu.a_2(63147);
      new com.google.android.libraries.navigation.internal.ahu.a_2(57923);
      new com.google.android.libraries.navigation.internal.ahu.a_2(61803);
      new com.google.android.libraries.navigation.internal.ahu.a_2(61673);
      new com.google.android.libraries.navigation.internal.ahu.a_2(58812);
      new com.google.android.libraries.navigation.internal.ahu.a_2(77110);
      new com.google.android.libraries.navigation.internal.ahu.a_2(58811);
      new com.google.android.libraries.navigation.internal.ahu.a_2(40647);
      new com.google.android.libraries.navigation.internal.ahu.a_2(40651);
      new com.google.android.libraries.navigation.internal.ahu.a_2(5294);
      new com.google.android.libraries.navigation.internal.ahu.a_2(38031);
      new com.google.android.libraries.navigation.internal.ahu.a_2(62640);
      new com.google.android.libraries.navigation.internal.ahu.a_2(79759);
      new com.google.android.libraries.navigation.internal.ahu.a_2(76605);
      new com.google.android.libraries.navigation.internal.ahu.a_2(175295);
      new com.google.android.libraries.navigation.internal.ahu.a_2(175296);
      new com.google.android.libraries.navigation.internal.ahu.a_2(175297);
      new com.google.android.libraries.navigation.internal.ahu.a_2(175299);
      new com.google.android.libraries.navigation.internal.ahu.a_2(175300);
      // The last statement of the block. The class counts as initialized only after it completes,
      // and from then on a, b and c are fixed references that every caller in the same class
      // loader shares. Reading only c still requires all 348 earlier constructions to have run
      // first.
      c = new com.google.android.libraries.navigation.internal.ahu.a_2(24288);
   }
}
