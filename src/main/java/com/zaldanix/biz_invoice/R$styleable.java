/*
 * Holds a fixed table of int arrays, one per public static final field, in the int[] form that
 * Android's Context.obtainStyledAttributes takes as its attrs argument, where each position in the
 * array becomes the index used to read the matching value back from the returned TypedArray. There
 * are no methods and no instance state; the only behavior is class initialization. Java runs the
 * inline initializers of the early fields and then the static block in textual order, once, the
 * first time any field is touched, building every array at that moment. Because final fixes only
 * the field reference and not the elements, each array is one process-wide object shared by every
 * reader.
 */
package com.zaldanix.biz_invoice;

/**
 * Declared final and given only a private constructor, so no code outside can subclass or
 * instantiate it, and every use goes through the static fields. Field names keep their
 * resource-style spelling, underscores and lowercase included, and that spelling is what callers
 * refer to.
 */
public final class R$styleable {
    /**
     * Twenty-nine entries, indices 0 to 28, listed in ascending order. A position is only
     * meaningful inside its own array: 2130969181 is ActionBar[12], but the same value is
     * AppBarLayout[3] and DrawerLayout[0], so an index valid here cannot be reused to read another
     * array.
     */
    public static final int[] ActionBar = {2130968666, 2130968673, 2130968674, 2130969014, 2130969015, 2130969016, 2130969017, 2130969018, 2130969019, 2130969071, 2130969134, 2130969135, 2130969181, 2130969401, 2130969408, 2130969419, 2130969420, 2130969424, 2130969466, 2130969514, 2130969713, 2130969877, 2130969998, 2130970023, 2130970024, 2130970350, 2130970355, 2130970532, 2130970552};
    /**
     * Its sole entry 16842931 is also index 0 of CoordinatorLayout_Layout,
     * LinearLayoutCompat_Layout and NavigationView. Those are separate array objects, so sharing a
     * value does not make the arrays the same reference.
     */
    public static final int[] ActionBarLayout = {16842931};
    /**
     * The single value 16843071 is also CardView[0] and MediaRouteButton[0]; index 0 is the only
     * valid position here, and reading index 1 throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] ActionMenuItemView = {16843071};
    /**
     * Length zero, so it offers no valid index and any element read throws
     * ArrayIndexOutOfBoundsException. AppCompatEmojiHelper gets an empty array of its own in the
     * static block; the two compare equal with Arrays.equals but differ with ==, since each new
     * int[0] is a distinct object.
     */
    public static final int[] ActionMenuView = new int[0];
    /**
     * The first two entries match ActionBar at the same indices 0 and 1, but the arrays diverge
     * afterwards: 2130970355 is ActionMode[4] and ActionBar[26], so code reading both arrays must
     * take each index from its own array.
     */
    public static final int[] ActionMode = {2130968666, 2130968673, 2130968932, 2130969401, 2130970355, 2130970552};
    public static final int[] ActivityChooserView = {2130969221, 2130969473};
    public static final int[] ActivityFilter = {2130968618, 2130968620};
    /**
     * Five entries; the leading 16842755 is also index 0 of DialogFragmentNavigator,
     * FragmentNavigator, Fragment, FragmentContainerView and NavArgument.
     */
    public static final int[] ActivityNavigator = {16842755, 2130968581, 2130969079, 2130969080, 2130970405};
    public static final int[] ActivityRule = {2130968639};
    /**
     * Eight entries: one value from the lower numeric range at index 0, then seven from the upper
     * range, keeping the ascending order seen across these arrays.
     */
    public static final int[] AlertDialog = {16842994, 2130968770, 2130968771, 2130969670, 2130969671, 2130969872, 2130970209, 2130970213};
    /**
     * Both values reappear in WalletAmountEditText but at different positions: 2130969189 moves
     * from index 0 here to index 1 there, and 2130969544 moves from index 1 to index 4.
     */
    public static final int[] AmountEditText = {2130969189, 2130969544};
    /**
     * Holds the same six values in the same order as StateListDrawable, yet the two fields are
     * assigned different array objects, so a change to one leaves the other untouched.
     */
    public static final int[] AnimatedStateListDrawableCompat = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * 16843161 sits at index 1 here, but at index 0 of AnimatedStateListDrawableTransition and of
     * StateListDrawableItem.
     */
    public static final int[] AnimatedStateListDrawableItem = {16842960, 16843161};
    public static final int[] AnimatedStateListDrawableTransition = {16843161, 16843849, 16843850, 16843851};
    /**
     * Eight entries; index 3 holds 2130969181, the value that is index 12 of ActionBar.
     */
    public static final int[] AppBarLayout = {16842964, 16843919, 16844096, 2130969181, 2130969222, 2130969656, 2130969657, 2130970331};
    public static final int[] AppBarLayoutStates = {2130970325, 2130970326, 2130970328, 2130970329};
    /**
     * Three consecutive values, 2130969645 to 2130969647, so index i holds 2130969645 + i; for
     * example, index 2 is 2130969647.
     */
    public static final int[] AppBarLayout_Layout = {2130969645, 2130969646, 2130969647};
    /**
     * Declared without an initializer, so Java requires the static block to assign it exactly
     * once; deleting that assignment or adding a second one stops the class from compiling. All
     * fields between here and ExpandableTextView keep inline initializers, and every declaration
     * from ExpandableTextView to the end is blank in the same way.
     */
    public static final int[] AppCompatEmojiHelper;
    public static final int[] AppCompatImageView = {16843033, 2130970255, 2130970529, 2130970530};
    public static final int[] AppCompatSeekBar = {16843074, 2130970520, 2130970521, 2130970522};
    public static final int[] AppCompatTextHelper = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * Twenty-two entries. 16842804 at index 0 also leads AppCompatTextHelper, MaterialTextView,
     * ThemeEnforcement, Tooltip and TickerView, and 2130969318 here at index 17 is
     * TextAppearance[13] and FontFamilyFont[7].
     */
    public static final int[] AppCompatTextView = {16842804, 2130968660, 2130968661, 2130968662, 2130968663, 2130968664, 2130969155, 2130969156, 2130969157, 2130969158, 2130969160, 2130969161, 2130969162, 2130969163, 2130969186, 2130969265, 2130969308, 2130969318, 2130969559, 2130969661, 2130970410, 2130970475};
    /**
     * The two lowest values sit at indices 0 and 1, and the rest climb through the upper range to
     * 2130970671; an entry inserted out of order would shift the index of every later element.
     */
    public static final int[] AppCompatTheme = {16842839, 16842926, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968612, 2130968613, 2130968614, 2130968619, 2130968624, 2130968625, 2130968626, 2130968627, 2130968658, 2130968727, 2130968763, 2130968764, 2130968765, 2130968766, 2130968767, 2130968773, 2130968774, 2130968859, 2130968874, 2130968946, 2130968947, 2130968948, 2130968950, 2130968951, 2130968952, 2130968953, 2130968970, 2130968972, 2130968983, 2130969029, 2130969122, 2130969127, 2130969128, 2130969140, 2130969146, 2130969172, 2130969173, 2130969177, 2130969178, 2130969180, 2130969419, 2130969458, 2130969666, 2130969667, 2130969668, 2130969669, 2130969672, 2130969673, 2130969674, 2130969675, 2130969676, 2130969677, 2130969678, 2130969679, 2130969680, 2130969960, 2130969961, 2130969962, 2130969997, 2130969999, 2130970055, 2130970059, 2130970060, 2130970061, 2130970126, 2130970131, 2130970136, 2130970137, 2130970241, 2130970242, 2130970371, 2130970437, 2130970439, 2130970440, 2130970441, 2130970443, 2130970444, 2130970445, 2130970446, 2130970460, 2130970461, 2130970559, 2130970560, 2130970562, 2130970563, 2130970620, 2130970662, 2130970663, 2130970664, 2130970665, 2130970666, 2130970667, 2130970668, 2130970669, 2130970670, 2130970671};
    /**
     * Same five values, in the same order, as NewAuthCodeInputView, but built as a separate array
     * object.
     */
    public static final int[] AuthCodeInputView = {16843104, 2130968717, 2130968718, 2130968722, 2130968723};
    public static final int[] AutoRatioImageView = {2130970005, 2130970062};
    public static final int[] BLTextView = {2130968712, 2130968713, 2130969658, 2130969659, 2130970409, 2130970465};
    public static final int[] BackgroundStyle = {16843534, 2130970136};
    public static final int[] Badge = {2130968667, 2130968677, 2130968678, 2130968680, 2130968681, 2130968682, 2130969421, 2130969422, 2130969790, 2130969930, 2130970617, 2130970618};
    /**
     * Sixteen consecutive values, 2130968784 to 2130968799, so index i holds 2130968784 + i; for
     * example, index 5 is 2130968789 and index 15 is 2130968799.
     */
    public static final int[] BannerViewPager = {2130968784, 2130968785, 2130968786, 2130968787, 2130968788, 2130968789, 2130968790, 2130968791, 2130968792, 2130968793, 2130968794, 2130968795, 2130968796, 2130968797, 2130968798, 2130968799};
    public static final int[] BarcodeScannerView = {2130968714, 2130968719, 2130968723, 2130968724, 2130969038, 2130969262, 2130969557, 2130969558, 2130969748, 2130970109, 2130970193, 2130970253};
    public static final int[] BaseGlobalIcon = {2130969342};
    public static final int[] BaseProgressIndicator = {16843065, 2130969406, 2130969467, 2130969828, 2130970194, 2130970198, 2130970575, 2130970578, 2130970580};
    public static final int[] BottomAppBar = {2130968675, 2130969181, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969409, 2130969876, 2130969951, 2130969953, 2130969954};
    public static final int[] BottomNavigationView = {16843072, 2130969507};
    public static final int[] BottomSheetBehavior_Layout = {16843039, 16843040, 16843840, 2130968675, 2130968697, 2130968698, 2130968699, 2130968700, 2130968701, 2130968703, 2130968704, 2130968705, 2130969347, 2130969740, 2130969741, 2130969743, 2130969951, 2130969953, 2130969954, 2130969958, 2130970166, 2130970169};
    public static final int[] BubbleFrameLayout = {2130968753, 2130968754, 2130968755, 2130968756, 2130968757};
    public static final int[] ButtonBarLayout = {2130968634};
    public static final int[] CalendarView = {2130969133, 2130969192, 2130969802, 2130969835, 2130970138, 2130970139};
    public static final int[] CameraView = {16843038, 2130968653, 2130968659, 2130969251, 2130969274};
    /**
     * Thirteen consecutive values from 2130968807 to 2130968819: 2130968819 − 2130968807 + 1 = 13,
     * so the last valid index is 12.
     */
    public static final int[] CanvasView = {2130968807, 2130968808, 2130968809, 2130968810, 2130968811, 2130968812, 2130968813, 2130968814, 2130968815, 2130968816, 2130968817, 2130968818, 2130968819};
    public static final int[] Capability = {2130970042, 2130970191};
    public static final int[] CardListView = {2130969320, 2130969399, 2130969823};
    /**
     * Thirteen entries; its first pair, 16843071 and 16843072, also opens MediaRouteButton at
     * indices 0 and 1.
     */
    public static final int[] CardView = {16843071, 16843072, 2130968821, 2130968822, 2130968823, 2130968830, 2130968831, 2130968832, 2130969020, 2130969021, 2130969023, 2130969024, 2130969026};
    public static final int[] Carousel = {2130968835, 2130968836, 2130968837, 2130968838, 2130968839, 2130968840, 2130968841, 2130968842, 2130968843, 2130968844};
    public static final int[] CheckBoxPreference = {16843247, 16843248, 16843249, 2130969132, 2130970365, 2130970366};
    public static final int[] CheckedTextView = {16843016, 2130968856, 2130968857, 2130968858};
    /**
     * Forty-two entries, indices 0 to 41. The pair 2130970166 and 2130970169 sits at indices 37
     * and 38, the same two values that make up MaterialShape at indices 0 and 1.
     */
    public static final int[] Chip = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968867, 2130968868, 2130968872, 2130968873, 2130968875, 2130968876, 2130968877, 2130968879, 2130968880, 2130968881, 2130968882, 2130968883, 2130968884, 2130968885, 2130968890, 2130968891, 2130968892, 2130968894, 2130968925, 2130968926, 2130968927, 2130968928, 2130968929, 2130968930, 2130968931, 2130969202, 2130969407, 2130969425, 2130969430, 2130970099, 2130970166, 2130970169, 2130970204, 2130970463, 2130970481};
    public static final int[] ChipGroup = {2130968866, 2130968886, 2130968887, 2130968888, 2130970145, 2130970215, 2130970217};
    public static final int[] CircleImageView = {2130968725, 2130968726, 2130968907};
    public static final int[] CircleLoadingView = {2130968820, 2130969472};
    public static final int[] CircleProgressBar = {2130968899, 2130968901, 2130968902, 2130968908, 2130968909, 2130970025, 2130970335, 2130970474};
    public static final int[] CircleProgressView = {2130968904, 2130968905, 2130969410, 2130969896};
    public static final int[] CircularProgressBar = {2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969059};
    public static final int[] CircularProgressIndicator = {2130969468, 2130969470, 2130969471};
    /**
     * The first eight entries, indices 0 to 7, match ClassicsHeader exactly. From index 8 the
     * arrays part ways: 2130970286 is ClassicsFooter[8] but ClassicsHeader[9], because the header
     * array inserts 2130970275 at its index 8.
     */
    public static final int[] ClassicsFooter = {2130970256, 2130970257, 2130970261, 2130970262, 2130970263, 2130970264, 2130970265, 2130970266, 2130970286, 2130970299, 2130970302, 2130970303, 2130970304, 2130970305, 2130970306, 2130970307, 2130970308, 2130970311};
    public static final int[] ClassicsHeader = {2130970256, 2130970257, 2130970261, 2130970262, 2130970263, 2130970264, 2130970265, 2130970266, 2130970275, 2130970286, 2130970299, 2130970302, 2130970303, 2130970304, 2130970306, 2130970307, 2130970308, 2130970309, 2130970310, 2130970311, 2130970312, 2130970313};
    public static final int[] ClipViewLayout = {2130968919, 2130968920, 2130969735};
    public static final int[] ClockFaceView = {2130968921, 2130968924};
    public static final int[] ClockHandView = {2130968922, 2130969778, 2130970146};
    /**
     * Its only value 16843296 is also MaterialAutoCompleteTextView[0] and SearchView[2].
     */
    public static final int[] CodeInputView = {16843296};
    public static final int[] CollapsingToolbarLayout = {2130968937, 2130968938, 2130968939, 2130969027, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969241, 2130969321, 2130969795, 2130970117, 2130970119, 2130970332, 2130970532, 2130970534, 2130970541, 2130970548, 2130970558};
    public static final int[] CollapsingToolbarLayout_Layout = {2130969575, 2130969576};
    /**
     * 16843173 at index 0 here is also GradientColorItem[0] and NavigationBarActiveIndicator[2].
     */
    public static final int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130968636, 2130969539};
    /**
     * Holds the same two values as WCommonEditText, as a distinct array object.
     */
    public static final int[] CommonEditText = {2130969190, 2130969480};
    public static final int[] CommonLoadingTVButton = {16842904, 16843087, 16843088, 2130968762};
    public static final int[] CommonPwdEditView = {2130969213, 2130969215, 2130969330, 2130969476, 2130969477, 2130969478, 2130969479, 2130969481, 2130969482, 2130969483};
    public static final int[] CompactIconList = {2130968640, 2130969219};
    public static final int[] CompactMultiTextLinearLayout = {2130969796, 2130969797};
    public static final int[] CompoundButton = {16843015, 2130968768, 2130968775, 2130968776};
    /**
     * The first 34 entries, indices 0 to 33, match ConstraintOverride one for one. At index 34
     * they split, 2130969009 here against 2130969154 there, and 16843551 is Constraint[13] but
     * ConstraintSet[15], because ConstraintSet inserts two extra lower-range values after index
     * 12.
     */
    public static final int[] Constraint = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968643, 2130968644, 2130968684, 2130968685, 2130968686, 2130968854, 2130969008, 2130969009, 2130969154, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969393, 2130969577, 2130969578, 2130969579, 2130969580, 2130969581, 2130969582, 2130969583, 2130969584, 2130969585, 2130969586, 2130969587, 2130969588, 2130969589, 2130969590, 2130969591, 2130969592, 2130969593, 2130969594, 2130969595, 2130969596, 2130969597, 2130969598, 2130969599, 2130969600, 2130969601, 2130969602, 2130969603, 2130969604, 2130969605, 2130969606, 2130969607, 2130969608, 2130969609, 2130969610, 2130969611, 2130969612, 2130969613, 2130969614, 2130969615, 2130969616, 2130969617, 2130969618, 2130969619, 2130969620, 2130969621, 2130969622, 2130969624, 2130969625, 2130969629, 2130969630, 2130969631, 2130969632, 2130969633, 2130969634, 2130969635, 2130969638, 2130969651, 2130969866, 2130969867, 2130969969, 2130969985, 2130969991, 2130970037, 2130970038, 2130970039, 2130970583, 2130970585, 2130970587, 2130970626};
    /**
     * Starts like Constraint with 16842948 at index 0, but index 1 already differs (16842965 here,
     * 16842960 there), so indices cannot be shared between the two arrays.
     */
    public static final int[] ConstraintLayout_Layout = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968684, 2130968685, 2130968686, 2130968854, 2130968911, 2130968912, 2130968913, 2130968914, 2130968915, 2130969005, 2130969008, 2130969009, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969393, 2130969568, 2130969577, 2130969578, 2130969579, 2130969580, 2130969581, 2130969582, 2130969583, 2130969584, 2130969585, 2130969586, 2130969587, 2130969588, 2130969589, 2130969590, 2130969591, 2130969592, 2130969593, 2130969594, 2130969595, 2130969596, 2130969597, 2130969598, 2130969599, 2130969600, 2130969601, 2130969602, 2130969603, 2130969604, 2130969605, 2130969606, 2130969607, 2130969608, 2130969609, 2130969610, 2130969611, 2130969612, 2130969613, 2130969614, 2130969615, 2130969616, 2130969617, 2130969618, 2130969619, 2130969620, 2130969621, 2130969622, 2130969624, 2130969625, 2130969629, 2130969630, 2130969631, 2130969632, 2130969633, 2130969634, 2130969635, 2130969638, 2130969643, 2130969651};
    public static final int[] ConstraintLayout_ReactiveGuide = {2130970074, 2130970075, 2130970076, 2130970077};
    public static final int[] ConstraintLayout_placeholder = {2130969012, 2130969990};
    public static final int[] ConstraintOverride = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968643, 2130968644, 2130968684, 2130968685, 2130968686, 2130968854, 2130969008, 2130969154, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969393, 2130969577, 2130969578, 2130969579, 2130969583, 2130969587, 2130969588, 2130969589, 2130969592, 2130969593, 2130969594, 2130969595, 2130969596, 2130969597, 2130969598, 2130969599, 2130969600, 2130969601, 2130969602, 2130969603, 2130969606, 2130969611, 2130969612, 2130969615, 2130969616, 2130969617, 2130969618, 2130969619, 2130969620, 2130969621, 2130969622, 2130969624, 2130969625, 2130969629, 2130969630, 2130969631, 2130969632, 2130969633, 2130969634, 2130969635, 2130969638, 2130969651, 2130969866, 2130969867, 2130969868, 2130969969, 2130969985, 2130969991, 2130970037, 2130970038, 2130970039, 2130970583, 2130970585, 2130970587, 2130970626};
    /**
     * Inserts 16843189 and 16843190 at indices 13 and 14, which shifts every later lower-range
     * value two places compared with Constraint.
     */
    public static final int[] ConstraintSet = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968643, 2130968644, 2130968684, 2130968685, 2130968686, 2130968854, 2130969004, 2130969008, 2130969009, 2130969094, 2130969154, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969393, 2130969577, 2130969578, 2130969579, 2130969580, 2130969581, 2130969582, 2130969583, 2130969584, 2130969585, 2130969586, 2130969587, 2130969588, 2130969589, 2130969590, 2130969591, 2130969592, 2130969593, 2130969594, 2130969596, 2130969597, 2130969598, 2130969599, 2130969600, 2130969601, 2130969602, 2130969603, 2130969604, 2130969605, 2130969606, 2130969607, 2130969608, 2130969609, 2130969610, 2130969611, 2130969612, 2130969613, 2130969614, 2130969615, 2130969616, 2130969617, 2130969619, 2130969620, 2130969621, 2130969622, 2130969624, 2130969625, 2130969629, 2130969630, 2130969631, 2130969632, 2130969633, 2130969634, 2130969635, 2130969638, 2130969651, 2130969866, 2130969867, 2130969969, 2130969985, 2130969991, 2130970039, 2130970585, 2130970587};
    public static final int[] CoordinatorLayout = {2130969538, 2130970330};
    public static final int[] CoordinatorLayout_Layout = {16842931, 2130969572, 2130969573, 2130969574, 2130969623, 2130969636, 2130969637};
    public static final int[] CustomAttribute = {2130968656, 2130969065, 2130969066, 2130969067, 2130969068, 2130969069, 2130969070, 2130969072, 2130969073, 2130969074, 2130969822};
    /**
     * Eleven consecutive values, 2130969105 to 2130969115; index i holds 2130969105 + i, so index
     * 10 is 2130969115.
     */
    public static final int[] DFCaptureButton = {2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115};
    public static final int[] DashedLineView = {2130969076, 2130969077, 2130969078, 2130969147, 2130969664};
    /**
     * Six consecutive values from 2130969116; the last index, 5, holds 2130969121.
     */
    public static final int[] DfMaskView = {2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121};
    /**
     * Same single value 16842755 as FragmentNavigator, in a separate array object.
     */
    public static final int[] DialogFragmentNavigator = {16842755};
    /**
     * Twelve entries: six consecutive lower-range values, 16843250 to 16843255, at indices 0 to 5,
     * then six upper-range values.
     */
    public static final int[] DialogPreference = {16843250, 16843251, 16843252, 16843253, 16843254, 16843255, 2130969123, 2130969124, 2130969125, 2130969129, 2130969880, 2130970003};
    public static final int[] DividerView = {2130969136, 2130969143, 2130969145};
    public static final int[] DotLoadingView = {2130969898, 2130970036};
    public static final int[] DrawerArrowToggle = {2130968650, 2130968651, 2130968683, 2130968945, 2130969159, 2130969329, 2130970240, 2130970508};
    public static final int[] DrawerLayout = {2130969181};
    public static final int[] DriverArrowView = {2130968652};
    public static final int[] DynamicTextHelper = {16843087};
    public static final int[] EditTextPreference = {2130970612};
    public static final int[] EllipsizedList = {2130969185, 2130969511};
    /**
     * Assigned in the static block, which runs after every inline initializer written above it.
     */
    public static final int[] ExpandableTextView;
    public static final int[] ExtendedFloatingActionButton;
    public static final int[] ExtendedFloatingActionButton_Behavior_Layout;
    public static final int[] FlexboxLayout;
    public static final int[] FlexboxLayout_Layout;
    public static final int[] FloatDragLayout;
    public static final int[] FloatMarketingView;
    public static final int[] FloatingActionButton;
    public static final int[] FloatingActionButton_Behavior_Layout;
    public static final int[] FloatingBar;
    public static final int[] FlowLayout;
    public static final int[] FontFamily;
    public static final int[] FontFamilyFont;
    public static final int[] FontTextView;
    public static final int[] ForegroundLinearLayout;
    public static final int[] Fragment;
    public static final int[] FragmentContainerView;
    public static final int[] FragmentNavigator;
    public static final int[] GHmViewStub;
    public static final int[] GLSurfaceViewEx;
    public static final int[] GlobalButton;
    public static final int[] GlobalButtonGroup;
    public static final int[] GlobalCashierIndexBar;
    public static final int[] GlobalEditText;
    public static final int[] GlobalPayShadowLayout;
    public static final int[] GlobalPayTextView;
    public static final int[] GlobalTextView;
    public static final int[] GradientColor;
    public static final int[] GradientColorItem;
    public static final int[] GuideCheckButton;
    public static final int[] HighlightTextView;
    public static final int[] IMBezelImageView;
    public static final int[] IMEnterView;
    public static final int[] IMFolderTextView;
    public static final int[] IMForkView;
    public static final int[] IMRoundedImageView;
    public static final int[] IMShadowConstraintLayout;
    public static final int[] IMSlideSwitch;
    public static final int[] IMSubsamplingScaleImageView;
    public static final int[] ImageFilterView;
    public static final int[] ImageView_Circle;
    public static final int[] Insets;
    public static final int[] KeyAttribute;
    public static final int[] KeyCycle;
    public static final int[] KeyFrame;
    public static final int[] KeyFramesAcceleration;
    public static final int[] KeyFramesVelocity;
    public static final int[] KeyPosition;
    public static final int[] KeyTimeCycle;
    public static final int[] KeyTrigger;
    public static final int[] KycPixInputView;
    public static final int[] LEGOLoadingButton;
    public static final int[] LabelsView;
    public static final int[] Layout;
    public static final int[] LinearLayoutCompat;
    public static final int[] LinearLayoutCompat_Layout;
    public static final int[] LinearProgressIndicator;
    public static final int[] ListItemView;
    public static final int[] ListPopupWindow;
    public static final int[] ListPreference;
    public static final int[] ListViewProxy;
    public static final int[] ListenerView;
    public static final int[] LoadingImageView;
    public static final int[] LottieAnimationView;
    public static final int[] MapAttrs;
    public static final int[] MaskedLinearLayout;
    public static final int[] MaterialAlertDialog;
    public static final int[] MaterialAlertDialogTheme;
    public static final int[] MaterialAutoCompleteTextView;
    public static final int[] MaterialButton;
    public static final int[] MaterialButtonToggleGroup;
    public static final int[] MaterialCalendar;
    public static final int[] MaterialCalendarItem;
    public static final int[] MaterialCardView;
    public static final int[] MaterialCheckBox;
    public static final int[] MaterialDivider;
    public static final int[] MaterialRadioButton;
    public static final int[] MaterialShape;
    public static final int[] MaterialTextAppearance;
    public static final int[] MaterialTextView;
    public static final int[] MaterialTimePicker;
    public static final int[] MaterialToolbar;
    public static final int[] MediaRouteButton;
    public static final int[] MenuGroup;
    public static final int[] MenuItem;
    public static final int[] MenuView;
    public static final int[] MockView;
    public static final int[] Motion;
    public static final int[] MotionEffect;
    public static final int[] MotionHelper;
    public static final int[] MotionLabel;
    public static final int[] MotionLayout;
    public static final int[] MotionScene;
    public static final int[] MotionTelltales;
    public static final int[] MultiSelectListPreference;
    public static final int[] MyCoedEdit;
    public static final int[] NavAction;
    public static final int[] NavArgument;
    public static final int[] NavDeepLink;
    public static final int[] NavGraphNavigator;
    public static final int[] NavHost;
    public static final int[] NavHostFragment;
    public static final int[] NavInclude;
    public static final int[] NavigationBarActiveIndicator;
    public static final int[] NavigationBarView;
    public static final int[] NavigationRailView;
    public static final int[] NavigationView;
    public static final int[] Navigator;
    public static final int[] NewAuthCodeInputView;
    public static final int[] NumberPickerView;
    public static final int[] OnClick;
    public static final int[] OnSwipe;
    public static final int[] PayPwdInputView;
    public static final int[] PixInputView;
    public static final int[] PopupWindow;
    public static final int[] PopupWindowBackgroundState;
    public static final int[] Preference;
    public static final int[] PreferenceFragment;
    public static final int[] PreferenceFragmentCompat;
    public static final int[] PreferenceGroup;
    public static final int[] PreferenceImageView;
    public static final int[] PreferenceTheme;
    public static final int[] PreviewView;
    public static final int[] PropertySet;
    public static final int[] PtrClassicHeader;
    public static final int[] PtrFrameLayout;
    public static final int[] RCAttrs;
    public static final int[] RadialViewGroup;
    public static final int[] RadioButtonText;
    public static final int[] RangeSlider;
    public static final int[] RecycleListView;
    public static final int[] RecyclerView;
    public static final int[] RoundCornerAttrs;
    public static final int[] RoundCornerFrameLayout;
    public static final int[] RoundCornerImageView;
    public static final int[] RoundCornerRelativeLayout;
    public static final int[] RoundCornerRelativelayout;
    public static final int[] RoundMaskedLinearLayout;
    public static final int[] ScrimInsetsFrameLayout;
    public static final int[] ScrollingViewBehavior_Layout;
    public static final int[] SearchView;
    public static final int[] SeekBarPreference;
    public static final int[] SfCommonTitleBar;
    public static final int[] SfRecordWaveView;
    public static final int[] SfRippleAnimationLayout;
    public static final int[] ShadowLayout;
    public static final int[] ShapeAppearance;
    public static final int[] ShapeableImageView;
    public static final int[] ShimmerFrameLayout;
    public static final int[] SideBar;
    public static final int[] SignInButton;
    public static final int[] Slider;
    public static final int[] SmartRefreshLayout;
    public static final int[] SmartRefreshLayout_Layout;
    public static final int[] SmsEditView;
    public static final int[] Snackbar;
    public static final int[] SnackbarLayout;
    public static final int[] Speaker;
    public static final int[] Spinner;
    public static final int[] SplitPairFilter;
    public static final int[] SplitPairRule;
    public static final int[] SplitPlaceholderRule;
    public static final int[] State;
    public static final int[] StateListDrawable;
    public static final int[] StateListDrawableItem;
    public static final int[] StateSet;
    public static final int[] SuperscriptView;
    public static final int[] SwipableDatePicker;
    public static final int[] SwitchCompat;
    public static final int[] SwitchMaterial;
    public static final int[] SwitchPreference;
    public static final int[] SwitchPreferenceCompat;
    public static final int[] TabItem;
    public static final int[] TabLayout;
    public static final int[] TextAppearance;
    public static final int[] TextEffects;
    public static final int[] TextInputEditText;
    public static final int[] TextInputLayout;
    public static final int[] ThemeEnforcement;
    public static final int[] TickerView;
    public static final int[] Toolbar;
    public static final int[] Tooltip;
    public static final int[] Transform;
    public static final int[] TransitVehicleItem;
    public static final int[] Transition;
    public static final int[] TriangleView;
    public static final int[] Variant;
    public static final int[] View;
    public static final int[] ViewBackgroundHelper;
    public static final int[] ViewPager2;
    public static final int[] ViewStubCompat;
    public static final int[] ViewTransition;
    public static final int[] WCommonEditText;
    public static final int[] WalletAmountEditText;
    public static final int[] WalletBasicEdit;
    public static final int[] WalletBasicLabel;
    public static final int[] WalletBulletin;
    public static final int[] WalletButton;
    public static final int[] WalletCardLabel;
    public static final int[] WalletCornerLabel;
    public static final int[] WalletLoadingButton;
    public static final int[] WalletMoneyEdit;
    public static final int[] WalletNumKeyboard;
    public static final int[] WalletSearch;
    public static final int[] WalletSelector;
    public static final int[] WalletStepProgressBar;
    public static final int[] WalletText;
    public static final int[] WalletTitleEdit;
    public static final int[] WalletTopNavigationBar;
    public static final int[] WalletTriangleLabel;
    public static final int[] WheelMaskView;
    public static final int[] WheelView;
    public static final int[] afwheel;
    public static final int[] com_facebook_like_view;
    public static final int[] com_facebook_login_view;
    public static final int[] com_facebook_profile_picture_view;
    public static final int[] custom_Round_Image_View;
    public static final int[] didi_text_view_attr_getter;
    public static final int[] jalvalio_pickerview;
    public static final int[] drop_down_list_attr;
    public static final int[] include;
    public static final int[] pickerview;
    public static final int[] stroke_text_view;
    public static final int[] text_view_attr_getter;
    public static final int[] theme_view;
    public static final int[] wheel;
    public static final int[] yoga;
    public static final int[] zxing_camera_preview;
    public static final int[] zxing_finder;
    public static final int[] zxing_view;

    static {
        // The static block runs once during class initialization, after the inline initializers
        // above because Java keeps textual order, and each statement builds a fresh array object
        // for one blank final field. This empty array, like ActionMenuView, has no valid index.
        AppCompatEmojiHelper = new int[0];
        ExpandableTextView = new int[]{2130968935, 2130969224};
        ExtendedFloatingActionButton = new int[]{2130968936, 2130969181, 2130969233, 2130969407, 2130970204, 2130970210};
        // Two entries; its index 0 equals the sole entry of FloatingActionButton_Behavior_Layout,
        // while index 1 exists only here.
        ExtendedFloatingActionButton_Behavior_Layout = new int[]{2130968695, 2130968696};
        // Twelve entries, indices 0 to 11, in ascending order.
        FlexboxLayout = new int[]{2130968628, 2130968629, 2130969137, 2130969138, 2130969139, 2130969275, 2130969276, 2130969533, 2130969794, 2130970199, 2130970200, 2130970201};
        FlexboxLayout_Layout = new int[]{2130969571, 2130969626, 2130969627, 2130969628, 2130969639, 2130969640, 2130969641, 2130969642, 2130969644, 2130969650};
        FloatDragLayout = new int[]{2130968630, 2130968635};
        FloatMarketingView = new int[]{2130969744, 2130969745, 2130969746, 2130969747};
        // Seventeen entries. 2130968675 is index 1 here, index 0 of BottomAppBar, index 1 of
        // ViewBackgroundHelper and index 4 of SnackbarLayout.
        FloatingActionButton = new int[]{16842766, 2130968675, 2130968676, 2130968723, 2130969181, 2130969202, 2130969249, 2130969250, 2130969407, 2130969423, 2130969793, 2130970021, 2130970099, 2130970166, 2130970169, 2130970204, 2130970610};
        // One entry, so unlike the ExtendedFloatingActionButton_Behavior_Layout array, reading
        // index 1 here throws ArrayIndexOutOfBoundsException.
        FloatingActionButton_Behavior_Layout = new int[]{2130968695};
        FloatingBar = new int[]{2130968760, 2130968761, 2130970409};
        FlowLayout = new int[]{16842927, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969525, 2130969663};
        // Seven consecutive values, 2130969309 to 2130969315, so index i holds 2130969309 + i.
        FontFamily = new int[]{2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315};
        // Ten entries: five from the lower range at indices 0 to 4, then five from the upper
        // range. 2130969318 sits at index 7.
        FontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969307, 2130969316, 2130969318, 2130969319, 2130970594};
        FontTextView = new int[]{2130969317};
        ForegroundLinearLayout = new int[]{16843017, 16843264, 2130969322};
        // Three lower-range entries; FragmentContainerView keeps only the first and last of them,
        // so 16842961 is Fragment[2] but FragmentContainerView[1].
        Fragment = new int[]{16842755, 16842960, 16842961};
        FragmentContainerView = new int[]{16842755, 16842961};
        FragmentNavigator = new int[]{16842755};
        GHmViewStub = new int[]{2130970607};
        // Five consecutive values from 2130969385, ending at index 4 with 2130969389.
        GLSurfaceViewEx = new int[]{2130969385, 2130969386, 2130969387, 2130969388, 2130969389};
        GlobalButton = new int[]{2130969334, 2130969336};
        GlobalButtonGroup = new int[]{2130969331, 2130969332, 2130969333, 2130969335, 2130969341, 2130969343, 2130969344, 2130969345, 2130969346};
        GlobalCashierIndexBar = new int[]{2130968708, 2130968709, 2130970483, 2130970485, 2130970486, 2130970488, 2130970489};
        GlobalEditText = new int[]{2130969337, 2130969338, 2130969339, 2130969340};
        GlobalPayShadowLayout = new int[]{2130970085, 2130970086, 2130970087, 2130970088, 2130970089};
        GlobalPayTextView = new int[]{2130968654};
        GlobalTextView = new int[]{2130969351, 2130970482, 2130970595, 2130970613};
        // All twelve entries lie in the lower numeric range, unlike most arrays in this table,
        // which mix in upper-range values.
        GradientColor = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        GradientColorItem = new int[]{16843173, 16844052};
        GuideCheckButton = new int[]{2130969945, 2130970363};
        HighlightTextView = new int[]{2130969411};
        IMBezelImageView = new int[]{2130968716, 2130969095, 2130969749};
        // Eleven entries covering 2130969436 to 2130969447 except 2130969441, which is
        // IMRoundedImageView[0] instead. So 2130969442 is index 5 here rather than 6.
        IMEnterView = new int[]{2130969436, 2130969437, 2130969438, 2130969439, 2130969440, 2130969442, 2130969443, 2130969444, 2130969445, 2130969446, 2130969447};
        IMFolderTextView = new int[]{2130969306};
        IMForkView = new int[]{2130969323, 2130969324};
        IMRoundedImageView = new int[]{2130969441, 2130969448};
        IMShadowConstraintLayout = new int[]{2130969449, 2130969450, 2130969451, 2130969452, 2130969453, 2130969454, 2130969455};
        IMSlideSwitch = new int[]{2130969498, 2130970165, 2130970495};
        IMSubsamplingScaleImageView = new int[]{2130968655, 2130969959, 2130970043, 2130970254, 2130970528, 2130970739};
        // Fourteen entries, indices 0 to 13, in ascending order.
        ImageFilterView = new int[]{2130968638, 2130968710, 2130968749, 2130969028, 2130969060, 2130969459, 2130969460, 2130969461, 2130969462, 2130969948, 2130970101, 2130970102, 2130970111, 2130970637};
        ImageView_Circle = new int[]{2130968895, 2130968896, 2130968897, 2130968898};
        Insets = new int[]{2130969740, 2130969741, 2130969743, 2130969951, 2130969953, 2130969954, 2130969958};
        // Nineteen entries: ten lower-range values from 16843551 to 16843560 at indices 0 to 9,
        // then 16843770 and 16843840, then seven upper-range values.
        KeyAttribute = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969064, 2130969326, 2130969866, 2130969868, 2130970583, 2130970585, 2130970587};
        // Matches KeyTimeCycle at indices 0 to 15, then diverges: index 16 is 2130970639 here but
        // 2130970638 there, so 2130970639 is KeyCycle[16] and KeyTimeCycle[17].
        KeyCycle = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969064, 2130969326, 2130969866, 2130969868, 2130970585, 2130970587, 2130970639, 2130970640, 2130970641, 2130970642, 2130970643};
        // This and the next two fields are each assigned their own empty array, so none of the
        // three has a valid index.
        KeyFrame = new int[0];
        KeyFramesAcceleration = new int[0];
        KeyFramesVelocity = new int[0];
        // Twelve upper-range entries; 2130970585 closes the array at index 11.
        KeyPosition = new int[]{2130969064, 2130969154, 2130969326, 2130969535, 2130969868, 2130969969, 2130969977, 2130969978, 2130969979, 2130969980, 2130970218, 2130970585};
        KeyTimeCycle = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969064, 2130969326, 2130969866, 2130969868, 2130970585, 2130970587, 2130970638, 2130970639, 2130970640, 2130970641, 2130970642};
        KeyTrigger = new int[]{2130969326, 2130969868, 2130969869, 2130969870, 2130969938, 2130969940, 2130969941, 2130970591, 2130970592, 2130970593, 2130970622, 2130970623, 2130970624};
        KycPixInputView = new int[]{2130969484};
        LEGOLoadingButton = new int[]{2130968777, 2130968779, 2130968780, 2130968781, 2130968782, 2130968783};
        LabelsView = new int[]{2130969490, 2130969500, 2130969540, 2130969542, 2130969545, 2130969546, 2130969547, 2130969548, 2130969549, 2130969550, 2130969551, 2130969552, 2130969553, 2130969662, 2130969791, 2130969795, 2130969798, 2130969830, 2130970134, 2130970215, 2130970672};
        // Opens with the same value as Constraint, 16842948 at index 0, but index 1 already
        // differs (16842996 here, 16842960 there).
        Layout = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968684, 2130968685, 2130968686, 2130968854, 2130969008, 2130969009, 2130969393, 2130969577, 2130969578, 2130969579, 2130969580, 2130969581, 2130969582, 2130969583, 2130969584, 2130969585, 2130969586, 2130969587, 2130969588, 2130969589, 2130969590, 2130969591, 2130969592, 2130969593, 2130969594, 2130969595, 2130969596, 2130969597, 2130969598, 2130969599, 2130969600, 2130969601, 2130969602, 2130969603, 2130969604, 2130969605, 2130969606, 2130969607, 2130969608, 2130969609, 2130969610, 2130969612, 2130969613, 2130969614, 2130969615, 2130969616, 2130969617, 2130969618, 2130969619, 2130969620, 2130969621, 2130969622, 2130969624, 2130969625, 2130969629, 2130969630, 2130969631, 2130969632, 2130969633, 2130969634, 2130969635, 2130969638, 2130969651, 2130969792, 2130969801, 2130969827, 2130969834};
        LinearLayoutCompat = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130969135, 2130969144, 2130969803, 2130970202};
        // Four lower-range entries; 16842931 at index 0 matches ActionBarLayout's only element.
        LinearLayoutCompat_Layout = new int[]{16842931, 16842996, 16842997, 16843137};
        LinearProgressIndicator = new int[]{2130969465, 2130969469};
        ListItemView = new int[]{2130969653, 2130969827, 2130969949, 2130969956, 2130970091, 2130970092, 2130970093, 2130970206, 2130970338, 2130970339, 2130970352, 2130970356, 2130970357, 2130970358, 2130970462, 2130970535, 2130970554, 2130970555, 2130970556, 2130970557};
        ListPopupWindow = new int[]{16843436, 16843437};
        ListPreference = new int[]{16842930, 16843256, 2130969204, 2130969205, 2130970612};
        ListViewProxy = new int[]{2130968829, 2130969320, 2130969399, 2130969486, 2130969823, 2130970214};
        ListenerView = new int[]{2130970403};
        LoadingImageView = new int[]{2130968900, 2130969456, 2130969457};
        // Seventeen consecutive values, 2130969718 to 2130969734: 2130969734 − 2130969718 + 1 =
        // 17, so index 16 is the last.
        LottieAnimationView = new int[]{2130969718, 2130969719, 2130969720, 2130969721, 2130969722, 2130969723, 2130969724, 2130969725, 2130969726, 2130969727, 2130969728, 2130969729, 2130969730, 2130969731, 2130969732, 2130969733, 2130969734};
        MapAttrs = new int[]{2130968641, 2130968667, 2130968800, 2130968801, 2130968802, 2130968803, 2130968804, 2130968805, 2130968806, 2130969561, 2130969562, 2130969563, 2130969564, 2130969681, 2130969736, 2130969737, 2130970596, 2130970597, 2130970598, 2130970599, 2130970600, 2130970601, 2130970602, 2130970603, 2130970615, 2130970738};
        MaskedLinearLayout = new int[]{2130969749};
        MaterialAlertDialog = new int[]{2130968668, 2130968669, 2130968670, 2130968671};
        MaterialAlertDialogTheme = new int[]{2130969750, 2130969751, 2130969752, 2130969753, 2130969754, 2130969755};
        MaterialAutoCompleteTextView = new int[]{16843296, 2130970211, 2130970212};
        // Twenty-one entries: six from the lower range, then fifteen from the upper range, ending
        // with 2130970333 and 2130970334 at indices 19 and 20.
        MaterialButton = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968675, 2130968676, 2130969038, 2130969181, 2130969424, 2130969426, 2130969427, 2130969428, 2130969431, 2130969432, 2130970099, 2130970166, 2130970169, 2130970333, 2130970334};
        MaterialButtonToggleGroup = new int[]{2130968865, 2130970145, 2130970217};
        MaterialCalendar = new int[]{16843277, 2130969081, 2130969082, 2130969083, 2130969084, 2130969883, 2130970057, 2130970675, 2130970676, 2130970677};
        MaterialCalendarItem = new int[]{16843191, 16843192, 16843193, 16843194, 2130969504, 2130969518, 2130969519, 2130969526, 2130969527, 2130969531};
        MaterialCardView = new int[]{16843237, 2130968824, 2130968867, 2130968869, 2130968870, 2130968871, 2130968872, 2130970099, 2130970166, 2130970169, 2130970327, 2130970333, 2130970334};
        MaterialCheckBox = new int[]{2130968775, 2130968853, 2130970611};
        MaterialDivider = new int[]{2130969136, 2130969141, 2130969142, 2130969145, 2130969560};
        MaterialRadioButton = new int[]{2130968775, 2130970611};
        // Its two values reappear as ShapeableImageView[7] and [8] and as Chip[37] and [38], each
        // time at a different position than here.
        MaterialShape = new int[]{2130970166, 2130970169};
        // Shares 16844159 and 2130969661 at indices 1 and 2 with MaterialTextView, but index 0
        // differs (16843958 here, 16842804 there).
        MaterialTextAppearance = new int[]{16843958, 16844159, 2130969661};
        MaterialTextView = new int[]{16842804, 16844159, 2130969661};
        MaterialTimePicker = new int[]{2130968923, 2130969536};
        MaterialToolbar = new int[]{2130969714, 2130969716, 2130969876, 2130970351, 2130970533};
        MediaRouteButton = new int[]{16843071, 16843072, 2130969239, 2130969240, 2130969807};
        MenuGroup = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        // Twenty-three entries: thirteen lower-range values at indices 0 to 12, then ten
        // upper-range values.
        MenuItem = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968595, 2130968615, 2130968617, 2130968637, 2130969013, 2130969431, 2130969432, 2130969932, 2130970196, 2130970565};
        MenuView = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130970020, 2130970336};
        MockView = new int[]{2130969836, 2130969837, 2130969838, 2130969839, 2130969840, 2130969841};
        Motion = new int[]{2130968643, 2130968644, 2130969154, 2130969865, 2130969867, 2130969969, 2130970037, 2130970038, 2130970039, 2130970585};
        MotionEffect = new int[]{2130969855, 2130969856, 2130969857, 2130969858, 2130969859, 2130969860, 2130969861, 2130969862};
        MotionHelper = new int[]{2130969939, 2130969942};
        // Twenty-five entries; the first nine come from the lower range, so the first upper-range
        // value, 2130968720, is at index 9.
        MotionLabel = new int[]{16842901, 16842902, 16842903, 16842904, 16842927, 16843087, 16843108, 16843692, 16844085, 2130968720, 2130968721, 2130970112, 2130970454, 2130970455, 2130970456, 2130970457, 2130970458, 2130970476, 2130970477, 2130970478, 2130970479, 2130970490, 2130970491, 2130970492, 2130970493};
        MotionLayout = new int[]{2130968647, 2130969063, 2130969568, 2130969843, 2130969866, 2130970205};
        MotionScene = new int[]{2130969085, 2130969569};
        MotionTelltales = new int[]{2130970406, 2130970407, 2130970408};
        MultiSelectListPreference = new int[]{16842930, 16843256, 2130969204, 2130969205};
        MyCoedEdit = new int[]{2130968576};
        NavAction = new int[]{16842960, 2130969097, 2130969203, 2130969220, 2130969565, 2130969992, 2130969993, 2130969994, 2130969995};
        NavArgument = new int[]{16842755, 16843245, 2130968649, 2130969927};
        NavDeepLink = new int[]{16844014, 2130968581, 2130969825, 2130970606};
        NavGraphNavigator = new int[]{2130970317};
        NavHost = new int[]{2130969873};
        NavHostFragment = new int[]{2130969086};
        NavInclude = new int[]{2130969391};
        NavigationBarActiveIndicator = new int[]{16843093, 16843097, 16843173, 2130969739, 2130970166};
        NavigationBarView = new int[]{2130968675, 2130969181, 2130969502, 2130969503, 2130969509, 2130969510, 2130969515, 2130969516, 2130969517, 2130969529, 2130969530, 2130969531, 2130969554, 2130969820};
        NavigationRailView = new int[]{2130969400, 2130969513, 2130969821, 2130969951, 2130969958};
        NavigationView = new int[]{16842931, 16842964, 16842973, 16843039, 2130968729, 2130969141, 2130969142, 2130969165, 2130969181, 2130969400, 2130969503, 2130969506, 2130969508, 2130969509, 2130969510, 2130969512, 2130969517, 2130969518, 2130969519, 2130969520, 2130969521, 2130969522, 2130969523, 2130969524, 2130969528, 2130969531, 2130969532, 2130969820, 2130970166, 2130970169, 2130970340, 2130970341, 2130970342, 2130970343, 2130970567};
        Navigator = new int[]{16842753, 16842960};
        NewAuthCodeInputView = new int[]{16843104, 2130968717, 2130968718, 2130968722, 2130968723};
        // Twenty-eight consecutive values from 2130969899 to 2130969926; index i holds 2130969899
        // + i, so index 27 is 2130969926.
        NumberPickerView = new int[]{2130969899, 2130969900, 2130969901, 2130969902, 2130969903, 2130969904, 2130969905, 2130969906, 2130969907, 2130969908, 2130969909, 2130969910, 2130969911, 2130969912, 2130969913, 2130969914, 2130969915, 2130969916, 2130969917, 2130969918, 2130969919, 2130969920, 2130969921, 2130969922, 2130969923, 2130969924, 2130969925, 2130969926};
        OnClick = new int[]{2130968918, 2130970404};
        OnSwipe = new int[]{2130968657, 2130969151, 2130969152, 2130969153, 2130969660, 2130969787, 2130969800, 2130969871, 2130969881, 2130969944, 2130970100, 2130970248, 2130970249, 2130970250, 2130970251, 2130970252, 2130970568, 2130970569, 2130970570};
        // Eleven consecutive values from 2130970044; the last index, 10, holds 2130970054.
        PayPwdInputView = new int[]{2130970044, 2130970045, 2130970046, 2130970047, 2130970048, 2130970049, 2130970050, 2130970051, 2130970052, 2130970053, 2130970054};
        PixInputView = new int[]{2130969475};
        PopupWindow = new int[]{16843126, 16843465, 2130969947};
        PopupWindowBackgroundState = new int[]{2130970324};
        // Thirty-six entries: sixteen lower-range values at indices 0 to 15, then twenty
        // upper-range values at indices 16 to 35.
        Preference = new int[]{16842754, 16842765, 16842766, 16842994, 16843233, 16843238, 16843240, 16843241, 16843242, 16843243, 16843244, 16843245, 16843246, 16843491, 16844124, 16844129, 2130968631, 2130968633, 2130969089, 2130969093, 2130969187, 2130969191, 2130969325, 2130969424, 2130969429, 2130969499, 2130969534, 2130969567, 2130969945, 2130969982, 2130970135, 2130970192, 2130970216, 2130970364, 2130970532, 2130970660};
        // Identical in content and order to PreferenceFragmentCompat, but a separate object.
        PreferenceFragment = new int[]{16842994, 16843049, 16843050, 2130968632};
        PreferenceFragmentCompat = new int[]{16842994, 16843049, 16843050, 2130968632};
        PreferenceGroup = new int[]{16843239, 2130969474, 2130969946};
        PreferenceImageView = new int[]{16843039, 16843040, 2130969792, 2130969801};
        PreferenceTheme = new int[]{2130968855, 2130969126, 2130969174, 2130969179, 2130970006, 2130970007, 2130970008, 2130970009, 2130970010, 2130970011, 2130970012, 2130970013, 2130970014, 2130970015, 2130970130, 2130970369, 2130970370};
        PreviewView = new int[]{2130969464, 2130970113};
        PropertySet = new int[]{16842972, 16843551, 2130969611, 2130969866, 2130970626};
        PtrClassicHeader = new int[]{2130970034};
        // Eight consecutive values, 2130970026 to 2130970033, at indices 0 to 7.
        PtrFrameLayout = new int[]{2130970026, 2130970027, 2130970028, 2130970029, 2130970030, 2130970031, 2130970032, 2130970033};
        // Same nine values, in the same order, as RoundCornerRelativeLayout; neither field shares
        // the other's array object.
        RCAttrs = new int[]{2130970065, 2130970066, 2130970067, 2130970103, 2130970104, 2130970105, 2130970106, 2130970107, 2130970108};
        RadialViewGroup = new int[]{2130969778};
        RadioButtonText = new int[]{2130968731, 2130969199, 2130969824, 2130970323, 2130970549};
        RangeSlider = new int[]{2130969831, 2130970616};
        RecycleListView = new int[]{2130969950, 2130969957};
        RecyclerView = new int[]{16842948, 16842987, 16842993, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969570, 2130970084, 2130970238, 2130970314};
        // This four-value array and the ones assigned to RoundCornerFrameLayout and
        // RoundCornerRelativelayout are equal in content but are three separate objects.
        RoundCornerAttrs = new int[]{2130970063, 2130970064, 2130970068, 2130970069};
        RoundCornerFrameLayout = new int[]{2130970063, 2130970064, 2130970068, 2130970069};
        RoundCornerImageView = new int[]{2130970056, 2130970333, 2130970334};
        // Differs from RoundCornerRelativelayout only in the letter case of its name, yet the two
        // hold different contents: nine values here and four there, so swapping one name for the
        // other changes every index.
        RoundCornerRelativeLayout = new int[]{2130970065, 2130970066, 2130970067, 2130970103, 2130970104, 2130970105, 2130970106, 2130970107, 2130970108};
        RoundCornerRelativelayout = new int[]{2130970063, 2130970064, 2130970068, 2130970069};
        RoundMaskedLinearLayout = new int[]{2130968715};
        ScrimInsetsFrameLayout = new int[]{2130969485};
        ScrollingViewBehavior_Layout = new int[]{2130968702};
        SearchView = new int[]{16842970, 16843039, 16843296, 16843364, 2130968925, 2130969000, 2130969087, 2130969390, 2130969433, 2130969567, 2130970040, 2130970041, 2130970121, 2130970123, 2130970344, 2130970362, 2130970628};
        SeekBarPreference = new int[]{16842994, 16843062, 2130968621, 2130969826, 2130970129, 2130970207, 2130970605};
        SfCommonTitleBar = new int[]{2130970157, 2130970158, 2130970159, 2130970160, 2130970161, 2130970162};
        SfRecordWaveView = new int[]{2130970149, 2130970150};
        SfRippleAnimationLayout = new int[]{2130970151, 2130970152, 2130970153, 2130970154, 2130970155, 2130970156};
        ShadowLayout = new int[]{2130968706, 2130968711, 2130969398, 2130970163, 2130970164, 2130970673, 2130970674};
        ShapeAppearance = new int[]{2130969032, 2130969033, 2130969034, 2130969035, 2130969036, 2130969039, 2130969040, 2130969041, 2130969042, 2130969043};
        ShapeableImageView = new int[]{2130969020, 2130969021, 2130969022, 2130969023, 2130969024, 2130969025, 2130969026, 2130970166, 2130970169, 2130970333, 2130970334};
        // Twenty consecutive values, 2130970171 to 2130970190; index i holds 2130970171 + i, so
        // index 19 is the last.
        ShimmerFrameLayout = new int[]{2130970171, 2130970172, 2130970173, 2130970174, 2130970175, 2130970176, 2130970177, 2130970178, 2130970179, 2130970180, 2130970181, 2130970182, 2130970183, 2130970184, 2130970185, 2130970186, 2130970187, 2130970188, 2130970189, 2130970190};
        SideBar = new int[]{2130968707, 2130970484, 2130970487, 2130970571};
        SignInButton = new int[]{2130968772, 2130968976, 2130970116};
        // Twenty-two entries: five lower-range values at indices 0 to 4, then seventeen
        // upper-range values.
        Slider = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969394, 2130969395, 2130969541, 2130969543, 2130970509, 2130970510, 2130970511, 2130970512, 2130970513, 2130970517, 2130970518, 2130970519, 2130970523, 2130970575, 2130970576, 2130970577, 2130970579};
        // Includes 2130970256 at index 2, the same value that opens ClassicsFooter and
        // ClassicsHeader at index 0.
        SmartRefreshLayout = new int[]{16842986, 16842987, 2130970256, 2130970258, 2130970259, 2130970260, 2130970267, 2130970268, 2130970269, 2130970270, 2130970271, 2130970272, 2130970273, 2130970276, 2130970277, 2130970278, 2130970279, 2130970280, 2130970281, 2130970282, 2130970283, 2130970284, 2130970285, 2130970287, 2130970288, 2130970289, 2130970290, 2130970291, 2130970292, 2130970293, 2130970294, 2130970295, 2130970296, 2130970297, 2130970298, 2130970299, 2130970300};
        SmartRefreshLayout_Layout = new int[]{2130969648, 2130969649};
        SmsEditView = new int[]{2130968734, 2130968735, 2130968736, 2130969214, 2130970234};
        Snackbar = new int[]{2130970235, 2130970236, 2130970237};
        SnackbarLayout = new int[]{16843039, 2130968616, 2130968645, 2130968672, 2130968675, 2130968676, 2130969181, 2130969788};
        Speaker = new int[]{2130968642, 2130970239};
        Spinner = new int[]{16842930, 16843126, 16843131, 16843362, 2130969998};
        SplitPairFilter = new int[]{2130970022, 2130970127, 2130970128};
        SplitPairRule = new int[]{2130968916, 2130969263, 2130969264, 2130970243, 2130970244, 2130970245, 2130970246};
        SplitPlaceholderRule = new int[]{2130969986, 2130970243, 2130970244, 2130970245, 2130970246};
        State = new int[]{16842960, 2130969010};
        StateListDrawable = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        StateListDrawableItem = new int[]{16843161};
        StateSet = new int[]{2130969088};
        SuperscriptView = new int[]{2130969392, 2130969652, 2130970090, 2130970231, 2130970232, 2130970233, 2130970566};
        SwipableDatePicker = new int[]{2130969931};
        // Fourteen entries; three lower-range values come first, so upper-range values start at
        // index 3.
        SwitchCompat = new int[]{16843044, 16843045, 16843074, 2130970208, 2130970247, 2130970367, 2130970368, 2130970372, 2130970514, 2130970515, 2130970516, 2130970574, 2130970581, 2130970582};
        SwitchMaterial = new int[]{2130970611};
        // Identical in content and order to SwitchPreferenceCompat, but its own array.
        SwitchPreference = new int[]{16843247, 16843248, 16843249, 16843627, 16843628, 2130969132, 2130970365, 2130970366, 2130970373, 2130970374};
        SwitchPreferenceCompat = new int[]{16843247, 16843248, 16843249, 16843627, 16843628, 2130969132, 2130970365, 2130970366, 2130970373, 2130970374};
        TabItem = new int[]{16842754, 16842994, 16843087};
        // Twenty-six entries from 2130970375 up to 2130970402 with 2130970397 and 2130970399
        // absent. Positions therefore stop following value minus 2130970375 after index 21: index
        // 22 holds 2130970398, not 2130970397.
        TabLayout = new int[]{2130970375, 2130970376, 2130970377, 2130970378, 2130970379, 2130970380, 2130970381, 2130970382, 2130970383, 2130970384, 2130970385, 2130970386, 2130970387, 2130970388, 2130970389, 2130970390, 2130970391, 2130970392, 2130970393, 2130970394, 2130970395, 2130970396, 2130970398, 2130970400, 2130970401, 2130970402};
        TextAppearance = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969308, 2130969318, 2130970410, 2130970475};
        TextEffects = new int[]{16842901, 16842902, 16842903, 16843087, 16843105, 16843106, 16843107, 16843108, 16843692, 2130968720, 2130968721, 2130970464, 2130970476, 2130970477};
        TextInputEditText = new int[]{2130970469};
        // Mixes seven lower-range values at indices 0 to 6 with many upper-range ones; 2130970166
        // and 2130970169 appear here too, at positions of their own.
        TextInputLayout = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968737, 2130968738, 2130968739, 2130968740, 2130968741, 2130968742, 2130968743, 2130968744, 2130968745, 2130968746, 2130968747, 2130969045, 2130969046, 2130969047, 2130969048, 2130969049, 2130969050, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969223, 2130969402, 2130969403, 2130969404, 2130969405, 2130969412, 2130969413, 2130969415, 2130969416, 2130969964, 2130969965, 2130969966, 2130969967, 2130969968, 2130969987, 2130969988, 2130969989, 2130970017, 2130970018, 2130970019, 2130970166, 2130970169, 2130970318, 2130970319, 2130970320, 2130970321, 2130970322, 2130970359, 2130970360, 2130970361};
        ThemeEnforcement = new int[]{16842804, 2130969200, 2130969201};
        TickerView = new int[]{16842804, 16842901, 16842903, 16842904, 16842927, 16843087, 16843105, 16843106, 16843107, 16843108, 2130970524, 2130970525, 2130970526, 2130970527};
        // Thirty entries. The run 2130969014 to 2130969019 sits at indices 5 to 10 here but at
        // indices 3 to 8 in ActionBar, a shift of two that code reading both arrays must respect.
        Toolbar = new int[]{16842927, 16843072, 2130968769, 2130968933, 2130968934, 2130969014, 2130969015, 2130969016, 2130969017, 2130969018, 2130969019, 2130969713, 2130969715, 2130969789, 2130969820, 2130969874, 2130969875, 2130969998, 2130970350, 2130970353, 2130970354, 2130970532, 2130970542, 2130970543, 2130970544, 2130970545, 2130970546, 2130970547, 2130970550, 2130970551};
        Tooltip = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968675};
        Transform = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130970583};
        TransitVehicleItem = new int[]{2130969096};
        // Eleven entries; 16842960 at index 0 also leads ViewTransition, State and
        // StateListDrawableItem's neighbour AnimatedStateListDrawableItem.
        Transition = new int[]{16842960, 2130968665, 2130969006, 2130969007, 2130969175, 2130969569, 2130969863, 2130969969, 2130970315, 2130970584, 2130970586};
        TriangleView = new int[]{2130970572, 2130970573};
        Variant = new int[]{2130969010, 2130970080, 2130970081, 2130970082, 2130970083};
        // Five entries: two lower-range values at indices 0 and 1, then three upper-range values.
        View = new int[]{16842752, 16842970, 2130969952, 2130969955, 2130970494};
        ViewBackgroundHelper = new int[]{16842964, 2130968675, 2130968676};
        // The single value 16842948 is also index 0 of Constraint, ConstraintLayout_Layout, Layout
        // and RecyclerView, and index 1 of LinearLayoutCompat.
        ViewPager2 = new int[]{16842948};
        ViewStubCompat = new int[]{16842960, 16842994, 16842995};
        ViewTransition = new int[]{16842960, 2130968579, 2130968580, 2130968917, 2130969175, 2130969434, 2130969435, 2130969863, 2130969868, 2130969943, 2130969969, 2130970148, 2130970584, 2130970604, 2130970621};
        WCommonEditText = new int[]{2130969190, 2130969480};
        WalletAmountEditText = new int[]{2130969062, 2130969189, 2130969242, 2130969243, 2130969544, 2130969799, 2130969833};
        WalletBasicEdit = new int[]{2130968687, 2130968688, 2130968689, 2130968690, 2130968691, 2130968692};
        WalletBasicLabel = new int[]{2130968693, 2130968694};
        WalletBulletin = new int[]{2130968758, 2130968759, 2130970195, 2130970203};
        WalletButton = new int[]{2130968750, 2130968751, 2130968752, 2130969031, 2130969493, 2130970661};
        WalletCardLabel = new int[]{2130968825, 2130968826, 2130968827, 2130968828};
        WalletCornerLabel = new int[]{2130969037};
        WalletLoadingButton = new int[]{2130969683, 2130969684, 2130969685, 2130969686, 2130969687, 2130969688, 2130969689};
        WalletMoneyEdit = new int[]{2130969842};
        WalletNumKeyboard = new int[]{2130969131, 2130969537, 2130969933, 2130969934, 2130969935, 2130969936, 2130969937};
        WalletSearch = new int[]{2130970120, 2130970122, 2130970124, 2130970125};
        WalletSelector = new int[]{2130970147};
        WalletStepProgressBar = new int[]{2130969682};
        WalletText = new int[]{2130970630};
        // Five consecutive values, 2130970536 to 2130970540, at indices 0 to 4.
        WalletTitleEdit = new int[]{2130970536, 2130970537, 2130970538, 2130970539, 2130970540};
        WalletTopNavigationBar = new int[]{2130970094, 2130970095, 2130970096, 2130970197, 2130970337, 2130970549, 2130970614, 2130970659};
        WalletTriangleLabel = new int[]{2130970589, 2130970590};
        WheelMaskView = new int[]{2130970645};
        WheelView = new int[]{2130970644, 2130970646, 2130970647, 2130970648, 2130970649, 2130970650, 2130970651};
        afwheel = new int[]{2130968622, 2130968623};
        com_facebook_like_view = new int[]{2130968986, 2130968988, 2130968989, 2130968995, 2130968996, 2130968998};
        com_facebook_login_view = new int[]{2130968987, 2130968991, 2130968992, 2130968993, 2130968994, 2130968999};
        com_facebook_profile_picture_view = new int[]{2130968990, 2130968997};
        custom_Round_Image_View = new int[]{2130969654, 2130969655, 2130970056, 2130970097, 2130970098};
        // Same single value 16842903 as text_view_attr_getter, but held in a different array
        // object.
        didi_text_view_attr_getter = new int[]{16842903};
        // Differs from pickerview: it adds 2130969130 at the front and lacks 2130970654.
        // 2130970655 happens to be index 3 in both, but 2130970652 is pickerview[0] and index 1
        // here.
        jalvalio_pickerview = new int[]{2130969130, 2130970652, 2130970653, 2130970655, 2130970656, 2130970657, 2130970658};
        drop_down_list_attr = new int[]{2130969487, 2130969488, 2130969497};
        include = new int[]{2130969005};
        pickerview = new int[]{2130970652, 2130970653, 2130970654, 2130970655, 2130970656, 2130970657, 2130970658};
        stroke_text_view = new int[]{2130968577, 2130968578};
        text_view_attr_getter = new int[]{16842903};
        // Nine consecutive values, 2130970499 to 2130970507, so index i holds 2130970499 + i.
        theme_view = new int[]{2130970499, 2130970500, 2130970501, 2130970502, 2130970503, 2130970504, 2130970505, 2130970506, 2130970507};
        wheel = new int[]{2130969505, 2130969738, 2130969742, 2130970459, 2130970480, 2130970627};
        // Fifty-seven consecutive values, 2130970678 to 2130970734: 2130970734 − 2130970678 + 1 =
        // 57, so index i holds 2130970678 + i and the last index is 56.
        yoga = new int[]{2130970678, 2130970679, 2130970680, 2130970681, 2130970682, 2130970683, 2130970684, 2130970685, 2130970686, 2130970687, 2130970688, 2130970689, 2130970690, 2130970691, 2130970692, 2130970693, 2130970694, 2130970695, 2130970696, 2130970697, 2130970698, 2130970699, 2130970700, 2130970701, 2130970702, 2130970703, 2130970704, 2130970705, 2130970706, 2130970707, 2130970708, 2130970709, 2130970710, 2130970711, 2130970712, 2130970713, 2130970714, 2130970715, 2130970716, 2130970717, 2130970718, 2130970719, 2130970720, 2130970721, 2130970722, 2130970723, 2130970724, 2130970725, 2130970726, 2130970727, 2130970728, 2130970729, 2130970730, 2130970731, 2130970732, 2130970733, 2130970734};
        // Together with zxing_finder and zxing_view, this array splits the run 2130970740 to
        // 2130970761 so that each of the 22 values appears exactly once: 6 entries here, 14 in
        // zxing_finder and 2 in zxing_view.
        zxing_camera_preview = new int[]{2130970743, 2130970744, 2130970745, 2130970746, 2130970751, 2130970756};
        // Fourteen entries in ascending order with gaps where values belong to the other two
        // arrays of the split; 2130970747 is index 3 even though it is seven above the first
        // value.
        zxing_finder = new int[]{2130970740, 2130970741, 2130970742, 2130970747, 2130970748, 2130970749, 2130970750, 2130970752, 2130970753, 2130970757, 2130970758, 2130970759, 2130970760, 2130970761};
        // The largest value in the table is 2130970761, which leaves 2147483647 − 2130970761 =
        // 16512886 below Integer.MAX_VALUE. A literal above that limit is rejected as an int when
        // the class compiles.
        zxing_view = new int[]{2130970754, 2130970755};
    }

    /**
     * Private and empty: nothing outside the class can create an instance, and there are no
     * instance fields to set up.
     */
    private R$styleable() {
    }
}
