/*
 * Holds fourteen public SerializableIdentifiable constants, each a VeType built from the numeric
 * id in its name, and also builds many more VeType objects that are not stored. Every construction
 * runs once, in the listed order, during class initialization. The fields are declared in one
 * order and assigned in another. Java allows this because it only requires each final field to be
 * assigned exactly once inside the static block.
 */
package com.google.android.libraries.navigation.internal.flags;

import com.google.android.libraries.navigation.internal.ve.VeType;
import com.google.android.libraries.navigation.internal.mapstyle.SerializableIdentifiable;

public final class NavigationViewVeIds {
    /**
     * The declaration order differs from the assignment order. For example, veId97904 is declared
     * second but is assigned near the end of the block, after veId26149.
     */
    public static final SerializableIdentifiable veId112004;
    public static final SerializableIdentifiable veId97904;
    public static final SerializableIdentifiable veId112012;
    public static final SerializableIdentifiable veId112011;
    public static final SerializableIdentifiable veId112009;
    public static final SerializableIdentifiable veId112010;
    public static final SerializableIdentifiable veId112003;
    public static final SerializableIdentifiable veId112001;
    public static final SerializableIdentifiable veId112002;
    public static final SerializableIdentifiable veId112016;
    public static final SerializableIdentifiable veId112015;
    public static final SerializableIdentifiable veId112013;
    public static final SerializableIdentifiable veId112014;
    public static final SerializableIdentifiable veId26149;

    static {
        // The first construction is not stored, and its object is dropped as soon as the
        // constructor returns.
        new VeType(153118);
        veId112004 = new VeType(112004);
        veId112003 = new VeType(112003);
        veId112001 = new VeType(112001);
        veId112002 = new VeType(112002);
        veId112016 = new VeType(112016);
        veId112015 = new VeType(112015);
        veId112013 = new VeType(112013);
        veId112014 = new VeType(112014);
        // From here on, a long run of constructions keeps no reference. Each one still executes in
        // order, so a constructor that throws anywhere in this run stops initialization before the
        // later fields are set.
        new VeType(111990);
        new VeType(111989);
        new VeType(111987);
        new VeType(111988);
        new VeType(46537);
        new VeType(46601);
        new VeType(46772);
        new VeType(46542);
        new VeType(46541);
        new VeType(46540);
        new VeType(46607);
        new VeType(46543);
        new VeType(46603);
        new VeType(46602);
        new VeType(46539);
        new VeType(46544);
        new VeType(46545);
        new VeType(46546);
        new VeType(46547);
        new VeType(46538);
        new VeType(77179);
        new VeType(112008);
        new VeType(112007);
        new VeType(112005);
        new VeType(112006);
        new VeType(190729);
        new VeType(69231);
        new VeType(20847);
        new VeType(76658);
        new VeType(83670);
        new VeType(23514);
        new VeType(185742);
        new VeType(22045);
        new VeType(22046);
        new VeType(22044);
        new VeType(27439);
        new VeType(27440);
        new VeType(23512);
        new VeType(29610);
        new VeType(69233);
        new VeType(69236);
        new VeType(69232);
        new VeType(69235);
        new VeType(185532);
        new VeType(62094);
        new VeType(61976);
        new VeType(61797);
        new VeType(61932);
        new VeType(27601);
        new VeType(27600);
        new VeType(70747);
        new VeType(83595);
        new VeType(189901);
        new VeType(22047);
        new VeType(22048);
        new VeType(69230);
        new VeType(26514);
        new VeType(26515);
        new VeType(26074);
        new VeType(26073);
        new VeType(26076);
        new VeType(73395);
        new VeType(76657);
        new VeType(199072);
        new VeType(27280);
        new VeType(69238);
        new VeType(69237);
        new VeType(69239);
        new VeType(53014);
        new VeType(53015);
        // veId26149 is the only field assigned inside this run of constructions that are not
        // stored.
        veId26149 = new VeType(26149);
        new VeType(121620);
        new VeType(32016);
        new VeType(32015);
        new VeType(32012);
        new VeType(32013);
        new VeType(32014);
        new VeType(23513);
        new VeType(69234);
        // These five fields, declared right after veId112004, are the last ones assigned in the
        // block.
        veId97904 = new VeType(97904);
        veId112012 = new VeType(112012);
        veId112011 = new VeType(112011);
        veId112009 = new VeType(112009);
        veId112010 = new VeType(112010);
        new VeType(12180);
        new VeType(46688);
        new VeType(46881);
        new VeType(46687);
        new VeType(46860);
        new VeType(46878);
        new VeType(46880);
        new VeType(46859);
        // This is the last construction. When it returns, class initialization completes and all
        // fourteen fields hold their VeType objects.
        new VeType(88807);
    }
}
