/*
 * Holds named groups of integer attribute IDs as public static int arrays, in the form Android's
 * Context.obtainStyledAttributes takes them, so a reader gets back a TypedArray whose index i
 * holds the value for entry i of the array it passed in. The groups share no state beyond repeated
 * values: one ID can sit in several groups at different positions, so each group has its own index
 * space. Nothing runs at call time; the arrays are built once when the class is initialized. Each
 * array lists its values in ascending order, and five of them are empty.
 */
package com.didichuxing.map.quarovan.sdk.latin;

/**
 * Final, and its only constructor is private, so the class is never instantiated or extended;
 * every member is a static array reached as R$styleable.Name. Because each field is final only as
 * a reference, writing into an element would change that array for every reader in the process.
 */
public final class R$styleable {

    /**
     * 29 entries, so a TypedArray read with this group has valid indices 0 through 28. The six
     * consecutive values 2130969014 to 2130969019 sit at indices 3 to 8 here but at 5 to 10 in
     * Toolbar, so an index taken from one group must not be used to read the other.
     */
    public final static int[] ActionBar = {
            2130968666,
            2130968673,
            2130968674,
            2130969014,
            2130969015,
            2130969016,
            2130969017,
            2130969018,
            2130969019,
            2130969071,
            2130969134,
            2130969135,
            2130969181,
            2130969401,
            2130969408,
            2130969419,
            2130969420,
            2130969424,
            2130969466,
            2130969514,
            2130969713,
            2130969877,
            2130969998,
            2130970023,
            2130970024,
            2130970350,
            2130970355,
            2130970532,
            2130970552
    };
    
    /**
     * One entry, read at index 0. The same value also opens LinearLayoutCompat_Layout,
     * CoordinatorLayout_Layout and NavigationView, and in all three it is index 0 as well.
     */
    public final static int[] ActionBarLayout = {
            16842931
    };
    
    /**
     * One entry. Its value is index 0 of CardView and MediaRouteButton but index 3 of
     * TextInputLayout and index 4 of Tooltip, which shows that a TypedArray index follows position
     * in the array, not the value itself.
     */
    public final static int[] ActionMenuItemView = {
            16843071
    };
    
    /**
     * Empty: a TypedArray obtained with this array has length 0, so any indexed read on it is out
     * of range. Each empty group in this class is its own new int[0] instance, so comparing two of
     * them with == gives false even though their contents match.
     */
    public final static int[] ActionMenuView = new int[0];
    
    /**
     * Six entries. Five also occur in ActionBar at other positions; for example 2130969401 is
     * index 3 here and index 13 there, while 2130968932 at index 2 does not appear in ActionBar at
     * all.
     */
    public final static int[] ActionMode = {
            2130968666,
            2130968673,
            2130968932,
            2130969401,
            2130970355,
            2130970552
    };
    
    /**
     * Two entries, read at indices 0 and 1.
     */
    public final static int[] ActivityChooserView = {
            2130969221,
            2130969473
    };
    
    /**
     * Five entries. The value at index 0 also forms the whole of FragmentNavigator and
     * DialogFragmentNavigator and is index 0 of Fragment, FragmentContainerView and NavArgument.
     */
    public final static int[] ActivityNavigator = {
            16842755,
            2130968581,
            2130969079,
            2130969080,
            2130970405
    };
    
    /**
     * Eight entries. Its index 0 value, 16842994, is also index 0 of PreferenceFragment and
     * SeekBarPreference but index 3 of Preference and index 1 of ViewStubCompat and TabItem.
     */
    public final static int[] AlertDialog = {
            16842994,
            2130968770,
            2130968771,
            2130969670,
            2130969671,
            2130969872,
            2130970209,
            2130970213
    };
    
    /**
     * Six entries with the same values in the same order as StateListDrawable. The two are
     * separate array objects, so an edit to one does not reach the other, and their indices agree
     * only while both keep the same contents.
     */
    public final static int[] AnimatedStateListDrawableCompat = {
            16843036,
            16843156,
            16843157,
            16843158,
            16843532,
            16843533
    };
    
    /**
     * Two entries. 16843161 is index 1 here, index 0 of AnimatedStateListDrawableTransition and
     * the only entry of StateListDrawableItem.
     */
    public final static int[] AnimatedStateListDrawableItem = {
            16842960,
            16843161
    };
    
    /**
     * Four entries; the last three, 16843849 to 16843851, are consecutive values.
     */
    public final static int[] AnimatedStateListDrawableTransition = {
            16843161,
            16843849,
            16843850,
            16843851
    };
    
    /**
     * Eight entries. 2130969181 is index 3 here, index 12 in ActionBar, index 1 in BottomAppBar
     * and the sole entry of DrawerLayout, one value placed at a different position in each group
     * that includes it.
     */
    public final static int[] AppBarLayout = {
            16842964,
            16843919,
            16844096,
            2130969181,
            2130969222,
            2130969656,
            2130969657,
            2130970331
    };
    
    /**
     * Four entries that skip 2130970327 between indices 1 and 2; that value appears instead in
     * MaterialCardView, at index 10.
     */
    public final static int[] AppBarLayoutStates = {
            2130970325,
            2130970326,
            2130970328,
            2130970329
    };
    
    /**
     * Three consecutive values, 2130969645 to 2130969647, at indices 0 to 2.
     */
    public final static int[] AppBarLayout_Layout = {
            2130969645,
            2130969646,
            2130969647
    };
    
    /**
     * Empty, so reading it yields a zero-length TypedArray and no index is valid.
     */
    public final static int[] AppCompatEmojiHelper = new int[0];
    
    /**
     * Four entries; index 0 is the only value below 2130968576, and the other three ascend after
     * it.
     */
    public final static int[] AppCompatImageView = {
            16843033,
            2130970255,
            2130970529,
            2130970530
    };
    
    /**
     * Four entries; indices 1 to 3 are the consecutive values 2130970520 to 2130970522.
     */
    public final static int[] AppCompatSeekBar = {
            16843074,
            2130970520,
            2130970521,
            2130970522
    };
    
    /**
     * Seven entries, all from the smaller group of values. Its index 0 value, 16842804, is also
     * index 0 of AppCompatTextView, MaterialTextView, Chip, Tooltip and ThemeEnforcement.
     */
    public final static int[] AppCompatTextHelper = {
            16842804,
            16843117,
            16843118,
            16843119,
            16843120,
            16843666,
            16843667
    };
    
    /**
     * 22 entries. Indices 1 to 5 hold the consecutive values 2130968660 to 2130968664, and
     * 2130969308 and 2130969318 at indices 16 and 17 are indices 12 and 13 of TextAppearance.
     */
    public final static int[] AppCompatTextView = {
            16842804,
            2130968660,
            2130968661,
            2130968662,
            2130968663,
            2130968664,
            2130969155,
            2130969156,
            2130969157,
            2130969158,
            2130969160,
            2130969161,
            2130969162,
            2130969163,
            2130969186,
            2130969265,
            2130969308,
            2130969318,
            2130969559,
            2130969661,
            2130970410,
            2130970475
    };
    
    /**
     * The largest group, 127 entries: two small values at indices 0 and 1, then 125 larger ones,
     * so valid indices run 0 to 126. With this many entries a miscounted index is easy to make;
     * for example 2130969419 is index 71 here but index 15 in ActionBar, and 2130970136 is index
     * 97 here but index 1 in BackgroundStyle.
     */
    public final static int[] AppCompatTheme = {
            16842839,
            16842926,
            2130968582,
            2130968583,
            2130968584,
            2130968585,
            2130968586,
            2130968587,
            2130968588,
            2130968589,
            2130968590,
            2130968591,
            2130968592,
            2130968593,
            2130968594,
            2130968596,
            2130968597,
            2130968598,
            2130968599,
            2130968600,
            2130968601,
            2130968602,
            2130968603,
            2130968604,
            2130968605,
            2130968606,
            2130968607,
            2130968608,
            2130968609,
            2130968610,
            2130968611,
            2130968612,
            2130968613,
            2130968614,
            2130968619,
            2130968624,
            2130968625,
            2130968626,
            2130968627,
            2130968658,
            2130968727,
            2130968763,
            2130968764,
            2130968765,
            2130968766,
            2130968767,
            2130968773,
            2130968774,
            2130968859,
            2130968874,
            2130968946,
            2130968947,
            2130968948,
            2130968950,
            2130968951,
            2130968952,
            2130968953,
            2130968970,
            2130968972,
            2130968983,
            2130969029,
            2130969122,
            2130969127,
            2130969128,
            2130969140,
            2130969146,
            2130969172,
            2130969173,
            2130969177,
            2130969178,
            2130969180,
            2130969419,
            2130969458,
            2130969666,
            2130969667,
            2130969668,
            2130969669,
            2130969672,
            2130969673,
            2130969674,
            2130969675,
            2130969676,
            2130969677,
            2130969678,
            2130969679,
            2130969680,
            2130969960,
            2130969961,
            2130969962,
            2130969997,
            2130969999,
            2130970055,
            2130970059,
            2130970060,
            2130970061,
            2130970126,
            2130970131,
            2130970136,
            2130970137,
            2130970241,
            2130970242,
            2130970371,
            2130970437,
            2130970439,
            2130970440,
            2130970441,
            2130970443,
            2130970444,
            2130970445,
            2130970446,
            2130970460,
            2130970461,
            2130970559,
            2130970560,
            2130970562,
            2130970563,
            2130970620,
            2130970662,
            2130970663,
            2130970664,
            2130970665,
            2130970666,
            2130970667,
            2130970668,
            2130970669,
            2130970670,
            2130970671
    };
    
    /**
     * Two entries. 2130969795 at index 1 is also index 14 of CollapsingToolbarLayout.
     */
    public final static int[] AutoFitText = {
            2130969491,
            2130969795
    };
    
    /**
     * Six entries. 2130970409 at index 4 is also index 2 of FloatingBar and index 5 of
     * NavFloatButton.
     */
    public final static int[] BLTextView = {
            2130968712,
            2130968713,
            2130969658,
            2130969659,
            2130970409,
            2130970465
    };
    
    /**
     * Two entries; 2130970136 at index 1 is index 97 of AppCompatTheme.
     */
    public final static int[] BackgroundStyle = {
            16843534,
            2130970136
    };
    
    /**
     * Twelve entries. Index 0, 2130968667, is index 1 of MapAttrs.
     */
    public final static int[] Badge = {
            2130968667,
            2130968677,
            2130968678,
            2130968680,
            2130968681,
            2130968682,
            2130969421,
            2130969422,
            2130969790,
            2130969930,
            2130970617,
            2130970618
    };
    
    /**
     * Nine entries, with one small value at index 0 followed by eight larger ones.
     */
    public final static int[] BaseProgressIndicator = {
            16843065,
            2130969406,
            2130969467,
            2130969828,
            2130970194,
            2130970198,
            2130970575,
            2130970578,
            2130970580
    };
    
    /**
     * Twelve entries. The last three, 2130969951, 2130969953 and 2130969954 at indices 9 to 11,
     * are indices 16 to 18 of BottomSheetBehavior_Layout and 3 to 5 of Insets.
     */
    public final static int[] BottomAppBar = {
            2130968675,
            2130969181,
            2130969244,
            2130969245,
            2130969246,
            2130969247,
            2130969248,
            2130969409,
            2130969876,
            2130969951,
            2130969953,
            2130969954
    };
    
    /**
     * Two entries, one from each range of values.
     */
    public final static int[] BottomNavigationView = {
            16843072,
            2130969507
    };
    
    /**
     * 22 entries. Indices 13 to 19 hold exactly the seven values of Insets in the same order, so
     * Insets index 0 corresponds to index 13 here and Insets index 6 to index 19.
     */
    public final static int[] BottomSheetBehavior_Layout = {
            16843039,
            16843040,
            16843840,
            2130968675,
            2130968697,
            2130968698,
            2130968699,
            2130968700,
            2130968701,
            2130968703,
            2130968704,
            2130968705,
            2130969347,
            2130969740,
            2130969741,
            2130969743,
            2130969951,
            2130969953,
            2130969954,
            2130969958,
            2130970166,
            2130970169
    };
    
    /**
     * One entry, read at index 0.
     */
    public final static int[] ButtonBarLayout = {
            2130968634
    };
    
    /**
     * Two entries.
     */
    public final static int[] Capability = {
            2130970042,
            2130970191
    };
    
    /**
     * Three entries; all three also appear in ListViewProxy, at its indices 1, 2 and 4, because
     * ListViewProxy interleaves other values between them.
     */
    public final static int[] CardListView = {
            2130969320,
            2130969399,
            2130969823
    };
    
    /**
     * 13 entries. Indices 8 to 12 hold 2130969020, 2130969021, 2130969023, 2130969024 and
     * 2130969026, which ShapeableImageView also holds at indices 0, 1, 3, 4 and 6, since it
     * includes 2130969022 and 2130969025 as well.
     */
    public final static int[] CardView = {
            16843071,
            16843072,
            2130968821,
            2130968822,
            2130968823,
            2130968830,
            2130968831,
            2130968832,
            2130969020,
            2130969021,
            2130969023,
            2130969024,
            2130969026
    };
    
    /**
     * Ten consecutive values, 2130968835 to 2130968844, so index i here equals 2130968835 plus i.
     */
    public final static int[] Carousel = {
            2130968835,
            2130968836,
            2130968837,
            2130968838,
            2130968839,
            2130968840,
            2130968841,
            2130968842,
            2130968843,
            2130968844
    };
    
    /**
     * Six entries. The same six values are indices 0, 1, 2, 5, 6 and 7 of SwitchPreference, which
     * inserts two extra values after the first three.
     */
    public final static int[] CheckBoxPreference = {
            16843247,
            16843248,
            16843249,
            2130969132,
            2130970365,
            2130970366
    };
    
    /**
     * Four entries; indices 1 to 3 are the consecutive values 2130968856 to 2130968858.
     */
    public final static int[] CheckedTextView = {
            16843016,
            2130968856,
            2130968857,
            2130968858
    };
    
    /**
     * 42 entries: seven small values at indices 0 to 6, then 35 larger ones. 2130970166 and
     * 2130970169 at indices 37 and 38 are the whole of MaterialShape, at its indices 0 and 1.
     */
    public final static int[] Chip = {
            16842804,
            16842901,
            16842904,
            16842923,
            16843039,
            16843087,
            16843237,
            2130968867,
            2130968868,
            2130968872,
            2130968873,
            2130968875,
            2130968876,
            2130968877,
            2130968879,
            2130968880,
            2130968881,
            2130968882,
            2130968883,
            2130968884,
            2130968885,
            2130968890,
            2130968891,
            2130968892,
            2130968894,
            2130968925,
            2130968926,
            2130968927,
            2130968928,
            2130968929,
            2130968930,
            2130968931,
            2130969202,
            2130969407,
            2130969425,
            2130969430,
            2130970099,
            2130970166,
            2130970169,
            2130970204,
            2130970463,
            2130970481
    };
    
    /**
     * Seven entries. 2130970145 at index 4 and 2130970217 at index 6 are indices 1 and 2 of
     * MaterialButtonToggleGroup.
     */
    public final static int[] ChipGroup = {
            2130968866,
            2130968886,
            2130968887,
            2130968888,
            2130970145,
            2130970215,
            2130970217
    };
    
    /**
     * Three entries.
     */
    public final static int[] CircularProgressIndicator = {
            2130969468,
            2130969470,
            2130969471
    };
    
    /**
     * Two entries.
     */
    public final static int[] ClockFaceView = {
            2130968921,
            2130968924
    };
    
    /**
     * Three entries. 2130969778 at index 1 is the only entry of RadialViewGroup.
     */
    public final static int[] ClockHandView = {
            2130968922,
            2130969778,
            2130970146
    };
    
    /**
     * 23 entries; indices 4 to 11 hold the consecutive values 2130969225 to 2130969232.
     */
    public final static int[] CollapsingToolbarLayout = {
            2130968937,
            2130968938,
            2130968939,
            2130969027,
            2130969225,
            2130969226,
            2130969227,
            2130969228,
            2130969229,
            2130969230,
            2130969231,
            2130969232,
            2130969241,
            2130969321,
            2130969795,
            2130970117,
            2130970119,
            2130970332,
            2130970532,
            2130970534,
            2130970541,
            2130970548,
            2130970558
    };
    
    /**
     * Two consecutive values, 2130969575 and 2130969576.
     */
    public final static int[] CollapsingToolbarLayout_Layout = {
            2130969575,
            2130969576
    };
    
    /**
     * Five entries. 16843173 at index 0 is also index 0 of GradientColorItem and index 2 of
     * NavigationBarActiveIndicator.
     */
    public final static int[] ColorStateListItem = {
            16843173,
            16843551,
            16844359,
            2130968636,
            2130969539
    };
    
    /**
     * Two entries.
     */
    public final static int[] CompactIconList = {
            2130968640,
            2130969219
    };
    
    /**
     * Two consecutive values.
     */
    public final static int[] CompactMultiTextLinearLayout = {
            2130969796,
            2130969797
    };
    
    /**
     * Four entries. 2130968775 at index 1 is index 0 of both MaterialCheckBox and
     * MaterialRadioButton.
     */
    public final static int[] CompoundButton = {
            16843015,
            2130968768,
            2130968775,
            2130968776
    };
    
    /**
     * 124 entries: 27 small values at indices 0 to 26, then 97 larger ones. ConstraintOverride
     * matches this array through index 33; at index 34 this array holds 2130969009, which
     * ConstraintOverride lacks, so from there equal values drift apart, e.g. 2130969154 is index
     * 35 here and 34 there.
     */
    public final static int[] Constraint = {
            16842948,
            16842960,
            16842972,
            16842996,
            16842997,
            16842999,
            16843000,
            16843001,
            16843002,
            16843039,
            16843040,
            16843071,
            16843072,
            16843551,
            16843552,
            16843553,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843701,
            16843702,
            16843770,
            16843840,
            2130968643,
            2130968644,
            2130968684,
            2130968685,
            2130968686,
            2130968854,
            2130969008,
            2130969009,
            2130969154,
            2130969287,
            2130969288,
            2130969289,
            2130969290,
            2130969291,
            2130969292,
            2130969293,
            2130969294,
            2130969295,
            2130969296,
            2130969297,
            2130969298,
            2130969299,
            2130969301,
            2130969302,
            2130969303,
            2130969304,
            2130969305,
            2130969393,
            2130969577,
            2130969578,
            2130969579,
            2130969580,
            2130969581,
            2130969582,
            2130969583,
            2130969584,
            2130969585,
            2130969586,
            2130969587,
            2130969588,
            2130969589,
            2130969590,
            2130969591,
            2130969592,
            2130969593,
            2130969594,
            2130969595,
            2130969596,
            2130969597,
            2130969598,
            2130969599,
            2130969600,
            2130969601,
            2130969602,
            2130969603,
            2130969604,
            2130969605,
            2130969606,
            2130969607,
            2130969608,
            2130969609,
            2130969610,
            2130969611,
            2130969612,
            2130969613,
            2130969614,
            2130969615,
            2130969616,
            2130969617,
            2130969618,
            2130969619,
            2130969620,
            2130969621,
            2130969622,
            2130969624,
            2130969625,
            2130969629,
            2130969630,
            2130969631,
            2130969632,
            2130969633,
            2130969634,
            2130969635,
            2130969638,
            2130969651,
            2130969866,
            2130969867,
            2130969969,
            2130969985,
            2130969991,
            2130970037,
            2130970038,
            2130970039,
            2130970583,
            2130970585,
            2130970587,
            2130970626
    };
    
    /**
     * 115 entries, the second-largest group after AppCompatTheme. It shares many values with
     * Constraint, Layout and ConstraintSet, but their order and gaps differ, so its indices line
     * up with none of them.
     */
    public final static int[] ConstraintLayout_Layout = {
            16842948,
            16842965,
            16842966,
            16842967,
            16842968,
            16842969,
            16842972,
            16842996,
            16842997,
            16842998,
            16842999,
            16843000,
            16843001,
            16843002,
            16843039,
            16843040,
            16843071,
            16843072,
            16843699,
            16843700,
            16843701,
            16843702,
            16843840,
            16844091,
            16844092,
            2130968684,
            2130968685,
            2130968686,
            2130968854,
            2130968911,
            2130968912,
            2130968913,
            2130968914,
            2130968915,
            2130969005,
            2130969008,
            2130969009,
            2130969287,
            2130969288,
            2130969289,
            2130969290,
            2130969291,
            2130969292,
            2130969293,
            2130969294,
            2130969295,
            2130969296,
            2130969297,
            2130969298,
            2130969299,
            2130969301,
            2130969302,
            2130969303,
            2130969304,
            2130969305,
            2130969393,
            2130969568,
            2130969577,
            2130969578,
            2130969579,
            2130969580,
            2130969581,
            2130969582,
            2130969583,
            2130969584,
            2130969585,
            2130969586,
            2130969587,
            2130969588,
            2130969589,
            2130969590,
            2130969591,
            2130969592,
            2130969593,
            2130969594,
            2130969595,
            2130969596,
            2130969597,
            2130969598,
            2130969599,
            2130969600,
            2130969601,
            2130969602,
            2130969603,
            2130969604,
            2130969605,
            2130969606,
            2130969607,
            2130969608,
            2130969609,
            2130969610,
            2130969611,
            2130969612,
            2130969613,
            2130969614,
            2130969615,
            2130969616,
            2130969617,
            2130969618,
            2130969619,
            2130969620,
            2130969621,
            2130969622,
            2130969624,
            2130969625,
            2130969629,
            2130969630,
            2130969631,
            2130969632,
            2130969633,
            2130969634,
            2130969635,
            2130969638,
            2130969643,
            2130969651
    };
    
    /**
     * Four consecutive values, 2130970074 to 2130970077.
     */
    public final static int[] ConstraintLayout_ReactiveGuide = {
            2130970074,
            2130970075,
            2130970076,
            2130970077
    };
    
    /**
     * Two entries.
     */
    public final static int[] ConstraintLayout_placeholder = {
            2130969012,
            2130969990
    };
    
    /**
     * 108 entries. Its first 27 small values match Constraint index for index, but it omits
     * several of Constraint's larger values, so beyond index 33 the two groups cannot share index
     * constants.
     */
    public final static int[] ConstraintOverride = {
            16842948,
            16842960,
            16842972,
            16842996,
            16842997,
            16842999,
            16843000,
            16843001,
            16843002,
            16843039,
            16843040,
            16843071,
            16843072,
            16843551,
            16843552,
            16843553,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843701,
            16843702,
            16843770,
            16843840,
            2130968643,
            2130968644,
            2130968684,
            2130968685,
            2130968686,
            2130968854,
            2130969008,
            2130969154,
            2130969287,
            2130969288,
            2130969289,
            2130969290,
            2130969291,
            2130969292,
            2130969293,
            2130969294,
            2130969295,
            2130969296,
            2130969297,
            2130969298,
            2130969299,
            2130969301,
            2130969302,
            2130969303,
            2130969304,
            2130969305,
            2130969393,
            2130969577,
            2130969578,
            2130969579,
            2130969583,
            2130969587,
            2130969588,
            2130969589,
            2130969592,
            2130969593,
            2130969594,
            2130969595,
            2130969596,
            2130969597,
            2130969598,
            2130969599,
            2130969600,
            2130969601,
            2130969602,
            2130969603,
            2130969606,
            2130969611,
            2130969612,
            2130969615,
            2130969616,
            2130969617,
            2130969618,
            2130969619,
            2130969620,
            2130969621,
            2130969622,
            2130969624,
            2130969625,
            2130969629,
            2130969630,
            2130969631,
            2130969632,
            2130969633,
            2130969634,
            2130969635,
            2130969638,
            2130969651,
            2130969866,
            2130969867,
            2130969868,
            2130969969,
            2130969985,
            2130969991,
            2130970037,
            2130970038,
            2130970039,
            2130970583,
            2130970585,
            2130970587,
            2130970626
    };
    
    /**
     * 122 entries. It has 29 small values, two more than Constraint (16843189 and 16843190), so
     * 2130968643 is index 29 here but index 27 in Constraint and ConstraintOverride.
     */
    public final static int[] ConstraintSet = {
            16842948,
            16842960,
            16842972,
            16842996,
            16842997,
            16842999,
            16843000,
            16843001,
            16843002,
            16843039,
            16843040,
            16843071,
            16843072,
            16843189,
            16843190,
            16843551,
            16843552,
            16843553,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843701,
            16843702,
            16843770,
            16843840,
            2130968643,
            2130968644,
            2130968684,
            2130968685,
            2130968686,
            2130968854,
            2130969004,
            2130969008,
            2130969009,
            2130969094,
            2130969154,
            2130969287,
            2130969288,
            2130969289,
            2130969290,
            2130969291,
            2130969292,
            2130969293,
            2130969294,
            2130969295,
            2130969296,
            2130969297,
            2130969298,
            2130969299,
            2130969301,
            2130969302,
            2130969303,
            2130969304,
            2130969305,
            2130969393,
            2130969577,
            2130969578,
            2130969579,
            2130969580,
            2130969581,
            2130969582,
            2130969583,
            2130969584,
            2130969585,
            2130969586,
            2130969587,
            2130969588,
            2130969589,
            2130969590,
            2130969591,
            2130969592,
            2130969593,
            2130969594,
            2130969596,
            2130969597,
            2130969598,
            2130969599,
            2130969600,
            2130969601,
            2130969602,
            2130969603,
            2130969604,
            2130969605,
            2130969606,
            2130969607,
            2130969608,
            2130969609,
            2130969610,
            2130969611,
            2130969612,
            2130969613,
            2130969614,
            2130969615,
            2130969616,
            2130969617,
            2130969619,
            2130969620,
            2130969621,
            2130969622,
            2130969624,
            2130969625,
            2130969629,
            2130969630,
            2130969631,
            2130969632,
            2130969633,
            2130969634,
            2130969635,
            2130969638,
            2130969651,
            2130969866,
            2130969867,
            2130969969,
            2130969985,
            2130969991,
            2130970039,
            2130970585,
            2130970587
    };
    
    /**
     * Two entries.
     */
    public final static int[] CoordinatorLayout = {
            2130969538,
            2130970330
    };
    
    /**
     * Seven entries; index 0 is 16842931, which is also index 0 of ActionBarLayout and
     * LinearLayoutCompat_Layout.
     */
    public final static int[] CoordinatorLayout_Layout = {
            16842931,
            2130969572,
            2130969573,
            2130969574,
            2130969623,
            2130969636,
            2130969637
    };
    
    /**
     * Eleven entries. The run 2130969065 to 2130969074 skips 2130969071, a value that appears
     * instead at index 9 of ActionBar.
     */
    public final static int[] CustomAttribute = {
            2130968656,
            2130969065,
            2130969066,
            2130969067,
            2130969068,
            2130969069,
            2130969070,
            2130969072,
            2130969073,
            2130969074,
            2130969822
    };
    
    /**
     * One entry, equal in value to FragmentNavigator's only entry, but the two are separate
     * arrays.
     */
    public final static int[] DialogFragmentNavigator = {
            16842755
    };
    
    /**
     * Twelve entries; indices 0 to 5 are the consecutive small values 16843250 to 16843255.
     */
    public final static int[] DialogPreference = {
            16843250,
            16843251,
            16843252,
            16843253,
            16843254,
            16843255,
            2130969123,
            2130969124,
            2130969125,
            2130969129,
            2130969880,
            2130970003
    };
    
    /**
     * Eight entries.
     */
    public final static int[] DrawerArrowToggle = {
            2130968650,
            2130968651,
            2130968683,
            2130968945,
            2130969159,
            2130969329,
            2130970240,
            2130970508
    };
    
    /**
     * One entry, 2130969181, which sits at a different index in each of the larger groups that
     * include it.
     */
    public final static int[] DrawerLayout = {
            2130969181
    };
    
    /**
     * One entry; 2130970612 is also the last entry of ListPreference, at its index 4.
     */
    public final static int[] EditTextPreference = {
            2130970612
    };
    
    /**
     * Two entries.
     */
    public final static int[] EllipsizedList = {
            2130969185,
            2130969511
    };
    
    /**
     * Two entries.
     */
    public final static int[] ExpandableTextView = {
            2130968935,
            2130969224
    };
    
    /**
     * Six entries; 2130969181 at index 1 also appears in AppBarLayout and BottomAppBar at other
     * positions.
     */
    public final static int[] ExtendedFloatingActionButton = {
            2130968936,
            2130969181,
            2130969233,
            2130969407,
            2130970204,
            2130970210
    };
    
    /**
     * Two entries. Index 0 equals the only entry of FloatingActionButton_Behavior_Layout, so that
     * group reads the same value at the same index.
     */
    public final static int[] ExtendedFloatingActionButton_Behavior_Layout = {
            2130968695,
            2130968696
    };
    
    /**
     * Twelve entries.
     */
    public final static int[] FlexboxLayout = {
            2130968628,
            2130968629,
            2130969137,
            2130969138,
            2130969139,
            2130969275,
            2130969276,
            2130969533,
            2130969794,
            2130970199,
            2130970200,
            2130970201
    };
    
    /**
     * Ten entries.
     */
    public final static int[] FlexboxLayout_Layout = {
            2130969571,
            2130969626,
            2130969627,
            2130969628,
            2130969639,
            2130969640,
            2130969641,
            2130969642,
            2130969644,
            2130969650
    };
    
    /**
     * One entry.
     */
    public final static int[] FlexibleVerticalPriorityLayout_Layout = {
            2130969690
    };
    
    /**
     * 17 entries. 2130969181 is index 4 here, after one small value and three larger ones that
     * precede it in ascending order.
     */
    public final static int[] FloatingActionButton = {
            16842766,
            2130968675,
            2130968676,
            2130968723,
            2130969181,
            2130969202,
            2130969249,
            2130969250,
            2130969407,
            2130969423,
            2130969793,
            2130970021,
            2130970099,
            2130970166,
            2130970169,
            2130970204,
            2130970610
    };
    
    /**
     * One entry, also index 0 of ExtendedFloatingActionButton_Behavior_Layout.
     */
    public final static int[] FloatingActionButton_Behavior_Layout = {
            2130968695
    };
    
    /**
     * Three entries.
     */
    public final static int[] FloatingBar = {
            2130968760,
            2130968761,
            2130970409
    };
    
    /**
     * Eleven entries. 16842927 at index 0 is also index 0 of LinearLayoutCompat and Toolbar but
     * index 4 of MotionLabel.
     */
    public final static int[] FlowLayout = {
            16842927,
            2130969266,
            2130969267,
            2130969268,
            2130969269,
            2130969270,
            2130969271,
            2130969272,
            2130969273,
            2130969525,
            2130969663
    };
    
    /**
     * Seven consecutive values, 2130969309 to 2130969315.
     */
    public final static int[] FontFamily = {
            2130969309,
            2130969310,
            2130969311,
            2130969312,
            2130969313,
            2130969314,
            2130969315
    };
    
    /**
     * Ten entries: five small values followed by five larger ones.
     */
    public final static int[] FontFamilyFont = {
            16844082,
            16844083,
            16844095,
            16844143,
            16844144,
            2130969307,
            2130969316,
            2130969318,
            2130969319,
            2130970594
    };
    
    /**
     * Three entries.
     */
    public final static int[] ForegroundLinearLayout = {
            16843017,
            16843264,
            2130969322
    };
    
    /**
     * Three entries. FragmentContainerView lacks the middle value 16842960, so 16842961 is index 2
     * here and index 1 there.
     */
    public final static int[] Fragment = {
            16842755,
            16842960,
            16842961
    };
    
    /**
     * Two entries, a subset of Fragment's three.
     */
    public final static int[] FragmentContainerView = {
            16842755,
            16842961
    };
    
    /**
     * One entry, the same value as DialogFragmentNavigator's.
     */
    public final static int[] FragmentNavigator = {
            16842755
    };
    
    /**
     * Twelve entries, all from the smaller range of values.
     */
    public final static int[] GradientColor = {
            16843165,
            16843166,
            16843169,
            16843170,
            16843171,
            16843172,
            16843265,
            16843275,
            16844048,
            16844049,
            16844050,
            16844051
    };
    
    /**
     * Two entries.
     */
    public final static int[] GradientColorItem = {
            16843173,
            16844052
    };
    
    /**
     * One entry.
     */
    public final static int[] IButton = {
            2130969463
    };
    
    /**
     * 14 entries.
     */
    public final static int[] ImageFilterView = {
            2130968638,
            2130968710,
            2130968749,
            2130969028,
            2130969060,
            2130969459,
            2130969460,
            2130969461,
            2130969462,
            2130969948,
            2130970101,
            2130970102,
            2130970111,
            2130970637
    };
    
    /**
     * Seven entries, the same values in the same order as indices 13 to 19 of
     * BottomSheetBehavior_Layout.
     */
    public final static int[] Insets = {
            2130969740,
            2130969741,
            2130969743,
            2130969951,
            2130969953,
            2130969954,
            2130969958
    };
    
    /**
     * 19 entries. Every value of Transform occurs here; since this array starts with 16843551,
     * Transform's index 0 (16843552) is index 1 here.
     */
    public final static int[] KeyAttribute = {
            16843551,
            16843552,
            16843553,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843770,
            16843840,
            2130969064,
            2130969326,
            2130969866,
            2130969868,
            2130970583,
            2130970585,
            2130970587
    };
    
    /**
     * 21 entries. The first 16 match KeyTimeCycle index for index; after that this array holds
     * 2130970639 to 2130970643 while KeyTimeCycle holds 2130970638 to 2130970642, so 2130970639 is
     * index 16 here and index 17 there.
     */
    public final static int[] KeyCycle = {
            16843551,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843770,
            16843840,
            2130969064,
            2130969326,
            2130969866,
            2130969868,
            2130970585,
            2130970587,
            2130970639,
            2130970640,
            2130970641,
            2130970642,
            2130970643
    };
    
    /**
     * Empty; a TypedArray read with it has length 0.
     */
    public final static int[] KeyFrame = new int[0];
    
    /**
     * Empty, like KeyFrame, but a separate array instance.
     */
    public final static int[] KeyFramesAcceleration = new int[0];
    
    /**
     * Empty as well; no index into its TypedArray is valid.
     */
    public final static int[] KeyFramesVelocity = new int[0];
    
    /**
     * Twelve entries, none from the smaller range of values.
     */
    public final static int[] KeyPosition = {
            2130969064,
            2130969154,
            2130969326,
            2130969535,
            2130969868,
            2130969969,
            2130969977,
            2130969978,
            2130969979,
            2130969980,
            2130970218,
            2130970585
    };
    
    /**
     * 21 entries; see KeyCycle for where the two groups stop lining up.
     */
    public final static int[] KeyTimeCycle = {
            16843551,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843770,
            16843840,
            2130969064,
            2130969326,
            2130969866,
            2130969868,
            2130970585,
            2130970587,
            2130970638,
            2130970639,
            2130970640,
            2130970641,
            2130970642
    };
    
    /**
     * 13 entries.
     */
    public final static int[] KeyTrigger = {
            2130969326,
            2130969868,
            2130969869,
            2130969870,
            2130969938,
            2130969940,
            2130969941,
            2130970591,
            2130970592,
            2130970593,
            2130970622,
            2130970623,
            2130970624
    };
    
    /**
     * 76 entries. Its last four values sit at indices 72 to 75; 2130969792 and 2130969801 at
     * indices 72 and 73 are indices 2 and 3 of PreferenceImageView.
     */
    public final static int[] Layout = {
            16842948,
            16842996,
            16842997,
            16842999,
            16843000,
            16843001,
            16843002,
            16843701,
            16843702,
            2130968684,
            2130968685,
            2130968686,
            2130968854,
            2130969008,
            2130969009,
            2130969393,
            2130969577,
            2130969578,
            2130969579,
            2130969580,
            2130969581,
            2130969582,
            2130969583,
            2130969584,
            2130969585,
            2130969586,
            2130969587,
            2130969588,
            2130969589,
            2130969590,
            2130969591,
            2130969592,
            2130969593,
            2130969594,
            2130969595,
            2130969596,
            2130969597,
            2130969598,
            2130969599,
            2130969600,
            2130969601,
            2130969602,
            2130969603,
            2130969604,
            2130969605,
            2130969606,
            2130969607,
            2130969608,
            2130969609,
            2130969610,
            2130969612,
            2130969613,
            2130969614,
            2130969615,
            2130969616,
            2130969617,
            2130969618,
            2130969619,
            2130969620,
            2130969621,
            2130969622,
            2130969624,
            2130969625,
            2130969629,
            2130969630,
            2130969631,
            2130969632,
            2130969633,
            2130969634,
            2130969635,
            2130969638,
            2130969651,
            2130969792,
            2130969801,
            2130969827,
            2130969834
    };
    
    /**
     * Nine entries.
     */
    public final static int[] LinearLayoutCompat = {
            16842927,
            16842948,
            16843046,
            16843047,
            16843048,
            2130969135,
            2130969144,
            2130969803,
            2130970202
    };
    
    /**
     * Four entries, all small values, starting with the same value that opens ActionBarLayout.
     */
    public final static int[] LinearLayoutCompat_Layout = {
            16842931,
            16842996,
            16842997,
            16843137
    };
    
    /**
     * Two entries.
     */
    public final static int[] LinearProgressIndicator = {
            2130969465,
            2130969469
    };
    
    /**
     * 20 entries.
     */
    public final static int[] ListItemView = {
            2130969653,
            2130969827,
            2130969949,
            2130969956,
            2130970091,
            2130970092,
            2130970093,
            2130970206,
            2130970338,
            2130970339,
            2130970352,
            2130970356,
            2130970357,
            2130970358,
            2130970462,
            2130970535,
            2130970554,
            2130970555,
            2130970556,
            2130970557
    };
    
    /**
     * Two consecutive values.
     */
    public final static int[] ListPopupWindow = {
            16843436,
            16843437
    };
    
    /**
     * Five entries. The first four match MultiSelectListPreference index for index, so only index
     * 4 is unique to this group.
     */
    public final static int[] ListPreference = {
            16842930,
            16843256,
            2130969204,
            2130969205,
            2130970612
    };
    
    /**
     * Six entries; CardListView's three values are at indices 1, 2 and 4 here.
     */
    public final static int[] ListViewProxy = {
            2130968829,
            2130969320,
            2130969399,
            2130969486,
            2130969823,
            2130970214
    };
    
    /**
     * One entry.
     */
    public final static int[] ListenerView = {
            2130970403
    };
    
    /**
     * Three entries.
     */
    public final static int[] LoadingImageView = {
            2130968900,
            2130969456,
            2130969457
    };
    
    /**
     * 17 consecutive values, 2130969718 to 2130969734, so index i holds 2130969718 plus i.
     */
    public final static int[] LottieAnimationView = {
            2130969718,
            2130969719,
            2130969720,
            2130969721,
            2130969722,
            2130969723,
            2130969724,
            2130969725,
            2130969726,
            2130969727,
            2130969728,
            2130969729,
            2130969730,
            2130969731,
            2130969732,
            2130969733,
            2130969734
    };
    
    /**
     * 26 entries, in runs: indices 2 to 8 are 2130968800 to 2130968806 and indices 16 to 23 are
     * 2130970596 to 2130970603. Index 1, 2130968667, is index 0 of Badge.
     */
    public final static int[] MapAttrs = {
            2130968641,
            2130968667,
            2130968800,
            2130968801,
            2130968802,
            2130968803,
            2130968804,
            2130968805,
            2130968806,
            2130969561,
            2130969562,
            2130969563,
            2130969564,
            2130969681,
            2130969736,
            2130969737,
            2130970596,
            2130970597,
            2130970598,
            2130970599,
            2130970600,
            2130970601,
            2130970602,
            2130970603,
            2130970615,
            2130970738
    };
    
    /**
     * Five entries.
     */
    public final static int[] MapLoading = {
            2130968899,
            2130969897,
            2130970035,
            2130970619,
            2130970625
    };
    
    /**
     * One entry, read at index 0.
     */
    public final static int[] QuaroVanView = {
            2130969501
    };
    
    /**
     * One entry.
     */
    public final static int[] MaskedLinearLayout = {
            2130969749
    };
    
    /**
     * Four consecutive values, 2130968668 to 2130968671.
     */
    public final static int[] MaterialAlertDialog = {
            2130968668,
            2130968669,
            2130968670,
            2130968671
    };
    
    /**
     * Six consecutive values, 2130969750 to 2130969755.
     */
    public final static int[] MaterialAlertDialogTheme = {
            2130969750,
            2130969751,
            2130969752,
            2130969753,
            2130969754,
            2130969755
    };
    
    /**
     * Three entries.
     */
    public final static int[] MaterialAutoCompleteTextView = {
            16843296,
            2130970211,
            2130970212
    };
    
    /**
     * 21 entries. Indices 0, 6 and 7 hold the three values of ViewBackgroundHelper, and indices 1
     * to 4 hold the four small values that open MaterialCalendarItem.
     */
    public final static int[] MaterialButton = {
            16842964,
            16843191,
            16843192,
            16843193,
            16843194,
            16843237,
            2130968675,
            2130968676,
            2130969038,
            2130969181,
            2130969424,
            2130969426,
            2130969427,
            2130969428,
            2130969431,
            2130969432,
            2130970099,
            2130970166,
            2130970169,
            2130970333,
            2130970334
    };
    
    /**
     * Three entries; the last two are also in ChipGroup at indices 4 and 6.
     */
    public final static int[] MaterialButtonToggleGroup = {
            2130968865,
            2130970145,
            2130970217
    };
    
    /**
     * Ten entries.
     */
    public final static int[] MaterialCalendar = {
            16843277,
            2130969081,
            2130969082,
            2130969083,
            2130969084,
            2130969883,
            2130970057,
            2130970675,
            2130970676,
            2130970677
    };
    
    /**
     * Ten entries; indices 0 to 3 are 16843191 to 16843194, found at indices 1 to 4 of
     * MaterialButton.
     */
    public final static int[] MaterialCalendarItem = {
            16843191,
            16843192,
            16843193,
            16843194,
            2130969504,
            2130969518,
            2130969519,
            2130969526,
            2130969527,
            2130969531
    };
    
    /**
     * 13 entries; 2130970327 at index 10 is the value AppBarLayoutStates skips.
     */
    public final static int[] MaterialCardView = {
            16843237,
            2130968824,
            2130968867,
            2130968869,
            2130968870,
            2130968871,
            2130968872,
            2130970099,
            2130970166,
            2130970169,
            2130970327,
            2130970333,
            2130970334
    };
    
    /**
     * Three entries. MaterialRadioButton holds indices 0 and 2 of this group as its indices 0 and
     * 1.
     */
    public final static int[] MaterialCheckBox = {
            2130968775,
            2130968853,
            2130970611
    };
    
    /**
     * Five entries.
     */
    public final static int[] MaterialDivider = {
            2130969136,
            2130969141,
            2130969142,
            2130969145,
            2130969560
    };
    
    /**
     * Two entries, a subset of MaterialCheckBox without its middle value.
     */
    public final static int[] MaterialRadioButton = {
            2130968775,
            2130970611
    };
    
    /**
     * Two entries, found at indices 37 and 38 of Chip.
     */
    public final static int[] MaterialShape = {
            2130970166,
            2130970169
    };
    
    /**
     * Three entries. Indices 1 and 2 match MaterialTextView, but index 0 differs between the two
     * groups.
     */
    public final static int[] MaterialTextAppearance = {
            16843958,
            16844159,
            2130969661
    };
    
    /**
     * Three entries; index 0, 16842804, is also index 0 of AppCompatTextHelper.
     */
    public final static int[] MaterialTextView = {
            16842804,
            16844159,
            2130969661
    };
    
    /**
     * Two entries.
     */
    public final static int[] MaterialTimePicker = {
            2130968923,
            2130969536
    };
    
    /**
     * Five entries.
     */
    public final static int[] MaterialToolbar = {
            2130969714,
            2130969716,
            2130969876,
            2130970351,
            2130970533
    };
    
    /**
     * Five entries.
     */
    public final static int[] MediaRouteButton = {
            16843071,
            16843072,
            2130969239,
            2130969240,
            2130969807
    };
    
    /**
     * Six entries, all small values.
     */
    public final static int[] MenuGroup = {
            16842766,
            16842960,
            16843156,
            16843230,
            16843231,
            16843232
    };
    
    /**
     * 23 entries: 13 small values at indices 0 to 12, then ten larger ones.
     */
    public final static int[] MenuItem = {
            16842754,
            16842766,
            16842960,
            16843014,
            16843156,
            16843230,
            16843231,
            16843233,
            16843234,
            16843235,
            16843236,
            16843237,
            16843375,
            2130968595,
            2130968615,
            2130968617,
            2130968637,
            2130969013,
            2130969431,
            2130969432,
            2130969932,
            2130970196,
            2130970565
    };
    
    /**
     * Nine entries.
     */
    public final static int[] MenuView = {
            16842926,
            16843052,
            16843053,
            16843054,
            16843055,
            16843056,
            16843057,
            2130970020,
            2130970336
    };
    
    /**
     * Six consecutive values, 2130969836 to 2130969841.
     */
    public final static int[] MockView = {
            2130969836,
            2130969837,
            2130969838,
            2130969839,
            2130969840,
            2130969841
    };
    
    /**
     * Ten entries.
     */
    public final static int[] Motion = {
            2130968643,
            2130968644,
            2130969154,
            2130969865,
            2130969867,
            2130969969,
            2130970037,
            2130970038,
            2130970039,
            2130970585
    };
    
    /**
     * Eight consecutive values, 2130969855 to 2130969862.
     */
    public final static int[] MotionEffect = {
            2130969855,
            2130969856,
            2130969857,
            2130969858,
            2130969859,
            2130969860,
            2130969861,
            2130969862
    };
    
    /**
     * Two entries.
     */
    public final static int[] MotionHelper = {
            2130969939,
            2130969942
    };
    
    /**
     * 25 entries: nine small values, then 16 larger ones. 16842927 is index 4 here, not index 0 as
     * in Toolbar.
     */
    public final static int[] MotionLabel = {
            16842901,
            16842902,
            16842903,
            16842904,
            16842927,
            16843087,
            16843108,
            16843692,
            16844085,
            2130968720,
            2130968721,
            2130970112,
            2130970454,
            2130970455,
            2130970456,
            2130970457,
            2130970458,
            2130970476,
            2130970477,
            2130970478,
            2130970479,
            2130970490,
            2130970491,
            2130970492,
            2130970493
    };
    
    /**
     * Six entries.
     */
    public final static int[] MotionLayout = {
            2130968647,
            2130969063,
            2130969568,
            2130969843,
            2130969866,
            2130970205
    };
    
    /**
     * Two entries; 2130969569 at index 1 is index 5 of Transition.
     */
    public final static int[] MotionScene = {
            2130969085,
            2130969569
    };
    
    /**
     * Three consecutive values.
     */
    public final static int[] MotionTelltales = {
            2130970406,
            2130970407,
            2130970408
    };
    
    /**
     * Four entries, equal index for index to the first four of ListPreference.
     */
    public final static int[] MultiSelectListPreference = {
            16842930,
            16843256,
            2130969204,
            2130969205
    };
    
    /**
     * Nine entries.
     */
    public final static int[] NavAction = {
            16842960,
            2130969097,
            2130969203,
            2130969220,
            2130969565,
            2130969992,
            2130969993,
            2130969994,
            2130969995
    };
    
    /**
     * Four entries.
     */
    public final static int[] NavArgument = {
            16842755,
            16843245,
            2130968649,
            2130969927
    };
    
    /**
     * Four entries.
     */
    public final static int[] NavDeepLink = {
            16844014,
            2130968581,
            2130969825,
            2130970606
    };
    
    /**
     * Six entries; 2130970409 at index 5 also appears in BLTextView and FloatingBar.
     */
    public final static int[] NavFloatButton = {
            2130969555,
            2130969556,
            2130970000,
            2130970001,
            2130970002,
            2130970409
    };
    
    /**
     * One entry.
     */
    public final static int[] NavGraphNavigator = {
            2130970317
    };
    
    /**
     * One entry.
     */
    public final static int[] NavHost = {
            2130969873
    };
    
    /**
     * One entry.
     */
    public final static int[] NavHostFragment = {
            2130969086
    };
    
    /**
     * One entry.
     */
    public final static int[] NavInclude = {
            2130969391
    };
    
    /**
     * Five entries.
     */
    public final static int[] NavigationBarActiveIndicator = {
            16843093,
            16843097,
            16843173,
            2130969739,
            2130970166
    };
    
    /**
     * 14 entries.
     */
    public final static int[] NavigationBarView = {
            2130968675,
            2130969181,
            2130969502,
            2130969503,
            2130969509,
            2130969510,
            2130969515,
            2130969516,
            2130969517,
            2130969529,
            2130969530,
            2130969531,
            2130969554,
            2130969820
    };
    
    /**
     * Five entries.
     */
    public final static int[] NavigationRailView = {
            2130969400,
            2130969513,
            2130969821,
            2130969951,
            2130969958
    };
    
    /**
     * 35 entries: four small values, then 31 larger ones. 2130969181 is index 8 here.
     */
    public final static int[] NavigationView = {
            16842931,
            16842964,
            16842973,
            16843039,
            2130968729,
            2130969141,
            2130969142,
            2130969165,
            2130969181,
            2130969400,
            2130969503,
            2130969506,
            2130969508,
            2130969509,
            2130969510,
            2130969512,
            2130969517,
            2130969518,
            2130969519,
            2130969520,
            2130969521,
            2130969522,
            2130969523,
            2130969524,
            2130969528,
            2130969531,
            2130969532,
            2130969820,
            2130970166,
            2130970169,
            2130970340,
            2130970341,
            2130970342,
            2130970343,
            2130970567
    };
    
    /**
     * Two entries.
     */
    public final static int[] Navigator = {
            16842753,
            16842960
    };
    
    /**
     * 28 consecutive values, 2130969899 to 2130969926, so index i holds 2130969899 plus i and the
     * last valid index is 27.
     */
    public final static int[] NumberPickerView = {
            2130969899,
            2130969900,
            2130969901,
            2130969902,
            2130969903,
            2130969904,
            2130969905,
            2130969906,
            2130969907,
            2130969908,
            2130969909,
            2130969910,
            2130969911,
            2130969912,
            2130969913,
            2130969914,
            2130969915,
            2130969916,
            2130969917,
            2130969918,
            2130969919,
            2130969920,
            2130969921,
            2130969922,
            2130969923,
            2130969924,
            2130969925,
            2130969926
    };
    
    /**
     * Two entries.
     */
    public final static int[] OnClick = {
            2130968918,
            2130970404
    };
    
    /**
     * 19 entries.
     */
    public final static int[] OnSwipe = {
            2130968657,
            2130969151,
            2130969152,
            2130969153,
            2130969660,
            2130969787,
            2130969800,
            2130969871,
            2130969881,
            2130969944,
            2130970100,
            2130970248,
            2130970249,
            2130970250,
            2130970251,
            2130970252,
            2130970568,
            2130970569,
            2130970570
    };
    
    /**
     * Three entries.
     */
    public final static int[] PopupWindow = {
            16843126,
            16843465,
            2130969947
    };
    
    /**
     * One entry.
     */
    public final static int[] PopupWindowBackgroundState = {
            2130970324
    };
    
    /**
     * 36 entries: 16 small values at indices 0 to 15, then 20 larger ones. 16842994 is index 3
     * here but index 0 of PreferenceFragment.
     */
    public final static int[] Preference = {
            16842754,
            16842765,
            16842766,
            16842994,
            16843233,
            16843238,
            16843240,
            16843241,
            16843242,
            16843243,
            16843244,
            16843245,
            16843246,
            16843491,
            16844124,
            16844129,
            2130968631,
            2130968633,
            2130969089,
            2130969093,
            2130969187,
            2130969191,
            2130969325,
            2130969424,
            2130969429,
            2130969499,
            2130969534,
            2130969567,
            2130969945,
            2130969982,
            2130970135,
            2130970192,
            2130970216,
            2130970364,
            2130970532,
            2130970660
    };
    
    /**
     * Four entries, identical in value and order to PreferenceFragmentCompat, but a separate
     * array.
     */
    public final static int[] PreferenceFragment = {
            16842994,
            16843049,
            16843050,
            2130968632
    };
    
    /**
     * Four entries, matching PreferenceFragment index for index.
     */
    public final static int[] PreferenceFragmentCompat = {
            16842994,
            16843049,
            16843050,
            2130968632
    };
    
    /**
     * Three entries.
     */
    public final static int[] PreferenceGroup = {
            16843239,
            2130969474,
            2130969946
    };
    
    /**
     * Four entries; indices 2 and 3 are indices 72 and 73 of Layout.
     */
    public final static int[] PreferenceImageView = {
            16843039,
            16843040,
            2130969792,
            2130969801
    };
    
    /**
     * 17 entries; indices 4 to 13 are the consecutive values 2130970006 to 2130970015.
     */
    public final static int[] PreferenceTheme = {
            2130968855,
            2130969126,
            2130969174,
            2130969179,
            2130970006,
            2130970007,
            2130970008,
            2130970009,
            2130970010,
            2130970011,
            2130970012,
            2130970013,
            2130970014,
            2130970015,
            2130970130,
            2130970369,
            2130970370
    };
    
    /**
     * Five entries.
     */
    public final static int[] PropertySet = {
            16842972,
            16843551,
            2130969611,
            2130969866,
            2130970626
    };
    
    /**
     * One entry, also index 1 of ClockHandView.
     */
    public final static int[] RadialViewGroup = {
            2130969778
    };
    
    /**
     * Five entries.
     */
    public final static int[] RadioButtonText = {
            2130968731,
            2130969199,
            2130969824,
            2130970323,
            2130970549
    };
    
    /**
     * Two entries.
     */
    public final static int[] RangeSlider = {
            2130969831,
            2130970616
    };
    
    /**
     * Two entries.
     */
    public final static int[] RecycleListView = {
            2130969950,
            2130969957
    };
    
    /**
     * Twelve entries; indices 3 to 7 are the consecutive values 2130969252 to 2130969256.
     */
    public final static int[] RecyclerView = {
            16842948,
            16842987,
            16842993,
            2130969252,
            2130969253,
            2130969254,
            2130969255,
            2130969256,
            2130969570,
            2130970084,
            2130970238,
            2130970314
    };
    
    /**
     * One entry.
     */
    public final static int[] RoundMaskedLinearLayout = {
            2130968715
    };
    
    /**
     * One entry.
     */
    public final static int[] ScrimInsetsFrameLayout = {
            2130969485
    };
    
    /**
     * One entry.
     */
    public final static int[] ScrollingViewBehavior_Layout = {
            2130968702
    };
    
    /**
     * 17 entries.
     */
    public final static int[] SearchView = {
            16842970,
            16843039,
            16843296,
            16843364,
            2130968925,
            2130969000,
            2130969087,
            2130969390,
            2130969433,
            2130969567,
            2130970040,
            2130970041,
            2130970121,
            2130970123,
            2130970344,
            2130970362,
            2130970628
    };
    
    /**
     * Seven entries.
     */
    public final static int[] SeekBarPreference = {
            16842994,
            16843062,
            2130968621,
            2130969826,
            2130970129,
            2130970207,
            2130970605
    };
    
    /**
     * Ten entries in two runs, 2130969032 to 2130969036 and 2130969039 to 2130969043, so index 5
     * jumps past 2130969037 and 2130969038.
     */
    public final static int[] ShapeAppearance = {
            2130969032,
            2130969033,
            2130969034,
            2130969035,
            2130969036,
            2130969039,
            2130969040,
            2130969041,
            2130969042,
            2130969043
    };
    
    /**
     * Eleven entries; indices 0 to 6 are the consecutive values 2130969020 to 2130969026.
     */
    public final static int[] ShapeableImageView = {
            2130969020,
            2130969021,
            2130969022,
            2130969023,
            2130969024,
            2130969025,
            2130969026,
            2130970166,
            2130970169,
            2130970333,
            2130970334
    };
    
    /**
     * Three entries.
     */
    public final static int[] SignInButton = {
            2130968772,
            2130968976,
            2130970116
    };
    
    /**
     * 22 entries.
     */
    public final static int[] Slider = {
            16842766,
            16842788,
            16843078,
            16843486,
            16843487,
            2130969394,
            2130969395,
            2130969541,
            2130969543,
            2130970509,
            2130970510,
            2130970511,
            2130970512,
            2130970513,
            2130970517,
            2130970518,
            2130970519,
            2130970523,
            2130970575,
            2130970576,
            2130970577,
            2130970579
    };
    
    /**
     * Three consecutive values, 2130970235 to 2130970237.
     */
    public final static int[] Snackbar = {
            2130970235,
            2130970236,
            2130970237
    };
    
    /**
     * Eight entries.
     */
    public final static int[] SnackbarLayout = {
            16843039,
            2130968616,
            2130968645,
            2130968672,
            2130968675,
            2130968676,
            2130969181,
            2130969788
    };
    
    /**
     * Five entries. 2130969998 at index 4 is index 22 of ActionBar and index 17 of Toolbar.
     */
    public final static int[] Spinner = {
            16842930,
            16843126,
            16843131,
            16843362,
            2130969998
    };
    
    /**
     * Two entries; 2130969010 at index 1 is index 0 of Variant.
     */
    public final static int[] State = {
            16842960,
            2130969010
    };
    
    /**
     * Six entries, matching AnimatedStateListDrawableCompat index for index.
     */
    public final static int[] StateListDrawable = {
            16843036,
            16843156,
            16843157,
            16843158,
            16843532,
            16843533
    };
    
    /**
     * One entry.
     */
    public final static int[] StateListDrawableItem = {
            16843161
    };
    
    /**
     * One entry.
     */
    public final static int[] StateSet = {
            2130969088
    };
    
    /**
     * Seven entries.
     */
    public final static int[] SuperscriptView = {
            2130969392,
            2130969652,
            2130970090,
            2130970231,
            2130970232,
            2130970233,
            2130970566
    };
    
    /**
     * One entry.
     */
    public final static int[] SwipableDatePicker = {
            2130969931
    };
    
    /**
     * 14 entries.
     */
    public final static int[] SwitchCompat = {
            16843044,
            16843045,
            16843074,
            2130970208,
            2130970247,
            2130970367,
            2130970368,
            2130970372,
            2130970514,
            2130970515,
            2130970516,
            2130970574,
            2130970581,
            2130970582
    };
    
    /**
     * One entry, also the last entry of MaterialCheckBox and MaterialRadioButton.
     */
    public final static int[] SwitchMaterial = {
            2130970611
    };
    
    /**
     * Ten entries, identical in value and order to SwitchPreferenceCompat; indices 3, 4, 8 and 9
     * are the ones CheckBoxPreference lacks.
     */
    public final static int[] SwitchPreference = {
            16843247,
            16843248,
            16843249,
            16843627,
            16843628,
            2130969132,
            2130970365,
            2130970366,
            2130970373,
            2130970374
    };
    
    /**
     * Ten entries, matching SwitchPreference index for index.
     */
    public final static int[] SwitchPreferenceCompat = {
            16843247,
            16843248,
            16843249,
            16843627,
            16843628,
            2130969132,
            2130970365,
            2130970366,
            2130970373,
            2130970374
    };
    
    /**
     * Three entries.
     */
    public final static int[] TabItem = {
            16842754,
            16842994,
            16843087
    };
    
    /**
     * 26 entries: the run 2130970375 to 2130970396 fills indices 0 to 21, then 2130970398,
     * 2130970400, 2130970401 and 2130970402 follow, skipping 2130970397 and 2130970399.
     */
    public final static int[] TabLayout = {
            2130970375,
            2130970376,
            2130970377,
            2130970378,
            2130970379,
            2130970380,
            2130970381,
            2130970382,
            2130970383,
            2130970384,
            2130970385,
            2130970386,
            2130970387,
            2130970388,
            2130970389,
            2130970390,
            2130970391,
            2130970392,
            2130970393,
            2130970394,
            2130970395,
            2130970396,
            2130970398,
            2130970400,
            2130970401,
            2130970402
    };
    
    /**
     * 16 entries: twelve small values, then four larger ones that also appear in AppCompatTextView
     * at its indices 16, 17, 20 and 21.
     */
    public final static int[] TextAppearance = {
            16842901,
            16842902,
            16842903,
            16842904,
            16842906,
            16842907,
            16843105,
            16843106,
            16843107,
            16843108,
            16843692,
            16844165,
            2130969308,
            2130969318,
            2130970410,
            2130970475
    };
    
    /**
     * 14 entries.
     */
    public final static int[] TextEffects = {
            16842901,
            16842902,
            16842903,
            16843087,
            16843105,
            16843106,
            16843107,
            16843108,
            16843692,
            2130968720,
            2130968721,
            2130970464,
            2130970476,
            2130970477
    };
    
    /**
     * One entry.
     */
    public final static int[] TextInputEditText = {
            2130970469
    };
    
    /**
     * 67 entries, the largest group after AppCompatTheme, Constraint, ConstraintSet,
     * ConstraintLayout_Layout, ConstraintOverride and Layout; its seven small values take indices
     * 0 to 6.
     */
    public final static int[] TextInputLayout = {
            16842766,
            16842906,
            16843039,
            16843071,
            16843088,
            16843095,
            16843098,
            2130968737,
            2130968738,
            2130968739,
            2130968740,
            2130968741,
            2130968742,
            2130968743,
            2130968744,
            2130968745,
            2130968746,
            2130968747,
            2130969045,
            2130969046,
            2130969047,
            2130969048,
            2130969049,
            2130969050,
            2130969193,
            2130969194,
            2130969195,
            2130969196,
            2130969197,
            2130969198,
            2130969206,
            2130969207,
            2130969208,
            2130969209,
            2130969210,
            2130969211,
            2130969212,
            2130969223,
            2130969402,
            2130969403,
            2130969404,
            2130969405,
            2130969412,
            2130969413,
            2130969415,
            2130969416,
            2130969964,
            2130969965,
            2130969966,
            2130969967,
            2130969968,
            2130969987,
            2130969988,
            2130969989,
            2130970017,
            2130970018,
            2130970019,
            2130970166,
            2130970169,
            2130970318,
            2130970319,
            2130970320,
            2130970321,
            2130970322,
            2130970359,
            2130970360,
            2130970361
    };
    
    /**
     * Three entries.
     */
    public final static int[] ThemeEnforcement = {
            16842804,
            2130969200,
            2130969201
    };
    
    /**
     * 30 entries; indices 5 to 10 hold the same six consecutive values that ActionBar holds at
     * indices 3 to 8.
     */
    public final static int[] Toolbar = {
            16842927,
            16843072,
            2130968769,
            2130968933,
            2130968934,
            2130969014,
            2130969015,
            2130969016,
            2130969017,
            2130969018,
            2130969019,
            2130969713,
            2130969715,
            2130969789,
            2130969820,
            2130969874,
            2130969875,
            2130969998,
            2130970350,
            2130970353,
            2130970354,
            2130970532,
            2130970542,
            2130970543,
            2130970544,
            2130970545,
            2130970546,
            2130970547,
            2130970550,
            2130970551
    };
    
    /**
     * Eight entries.
     */
    public final static int[] Tooltip = {
            16842804,
            16842904,
            16842965,
            16842998,
            16843071,
            16843072,
            16843087,
            2130968675
    };
    
    /**
     * Twelve entries, each also present in KeyAttribute one or more positions later.
     */
    public final static int[] Transform = {
            16843552,
            16843553,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843770,
            16843840,
            2130970583
    };
    
    /**
     * One entry.
     */
    public final static int[] TransitVehicleItem = {
            2130969096
    };
    
    /**
     * Eleven entries.
     */
    public final static int[] Transition = {
            16842960,
            2130968665,
            2130969006,
            2130969007,
            2130969175,
            2130969569,
            2130969863,
            2130969969,
            2130970315,
            2130970584,
            2130970586
    };
    
    /**
     * Five entries.
     */
    public final static int[] Variant = {
            2130969010,
            2130970080,
            2130970081,
            2130970082,
            2130970083
    };
    
    /**
     * Five entries.
     */
    public final static int[] View = {
            16842752,
            16842970,
            2130969952,
            2130969955,
            2130970494
    };
    
    /**
     * Three entries, found at indices 0, 6 and 7 of MaterialButton.
     */
    public final static int[] ViewBackgroundHelper = {
            16842964,
            2130968675,
            2130968676
    };
    
    /**
     * One entry.
     */
    public final static int[] ViewPager2 = {
            16842948
    };
    
    /**
     * Three entries.
     */
    public final static int[] ViewStubCompat = {
            16842960,
            16842994,
            16842995
    };
    
    /**
     * 15 entries.
     */
    public final static int[] ViewTransition = {
            16842960,
            2130968579,
            2130968580,
            2130968917,
            2130969175,
            2130969434,
            2130969435,
            2130969863,
            2130969868,
            2130969943,
            2130969969,
            2130970148,
            2130970584,
            2130970604,
            2130970621
    };
    
    /**
     * Three entries.
     */
    public final static int[] drop_down_list_attr = {
            2130969487,
            2130969488,
            2130969497
    };
    
    /**
     * One entry.
     */
    public final static int[] include = {
            2130969005
    };
    
    /**
     * Two consecutive values.
     */
    public final static int[] stroke_text_view = {
            2130968577,
            2130968578
    };
    
    /**
     * Six entries, the last array in the class.
     */
    public final static int[] wheel = {
            2130969505,
            2130969738,
            2130969742,
            2130970459,
            2130970480,
            2130970627
    };
    
    /**
     * Private and empty, so no instance can be created; all access goes through the static arrays.
     */
    private R$styleable() {
    }
}
