/*
 * Publishes named int arrays that are built once and then read by position. Every field is a blank
 * final filled in by the single static initializer, which the JVM runs before any field can be
 * read, so each reference is fixed from then on. Within every array the values rise strictly from
 * first to last. Several arrays hold identical contents while staying separate objects. The
 * private constructor leaves the static fields as the only way to use the class.
 */
package com.didi.sdk.map.didimap;

public final class R$styleable
{
    /**
     * Only the reference is final; the elements can still be overwritten, and any such write is
     * seen by every later reader of this field, because the array exists once per loaded class.
     * The same holds for every array field here.
     */
    public static final int[] ActionBar;
    public static final int[] ActionBarLayout;
    public static final int[] ActionMenuItemView;
    public static final int[] ActionMenuView;
    public static final int[] ActionMode;
    public static final int[] ActivityChooserView;
    public static final int[] AlertDialog;
    public static final int[] AnimatedStateListDrawableCompat;
    public static final int[] AnimatedStateListDrawableItem;
    public static final int[] AnimatedStateListDrawableTransition;
    public static final int[] AppCompatEmojiHelper;
    public static final int[] AppCompatImageView;
    public static final int[] AppCompatSeekBar;
    public static final int[] AppCompatTextHelper;
    public static final int[] AppCompatTextView;
    public static final int[] AppCompatTheme;
    public static final int[] BackgroundStyle;
    public static final int[] ButtonBarLayout;
    public static final int[] Capability;
    public static final int[] CardListView;
    public static final int[] CheckBoxPreference;
    public static final int[] CheckedTextView;
    public static final int[] ColorStateListItem;
    public static final int[] CompactIconList;
    public static final int[] CompactMultiTextLinearLayout;
    public static final int[] CompoundButton;
    public static final int[] CoordinatorLayout;
    /**
     * Its first value, 16842931, is also the only entry of ActionBarLayout and the first entry of
     * LinearLayoutCompat_Layout, but each of these arrays is a separate object, so changing one
     * leaves the others as they are.
     */
    public static final int[] CoordinatorLayout_Layout;
    public static final int[] DialogPreference;
    public static final int[] DrawerArrowToggle;
    public static final int[] EditTextPreference;
    public static final int[] EllipsizedList;
    public static final int[] ExpandableTextView;
    public static final int[] FlexibleVerticalPriorityLayout_Layout;
    public static final int[] FloatingBar;
    public static final int[] FontFamily;
    public static final int[] FontFamilyFont;
    public static final int[] Fragment;
    public static final int[] FragmentContainerView;
    public static final int[] GradientColor;
    public static final int[] GradientColorItem;
    public static final int[] LinearLayoutCompat;
    public static final int[] LinearLayoutCompat_Layout;
    public static final int[] ListItemView;
    public static final int[] ListPopupWindow;
    public static final int[] ListPreference;
    public static final int[] ListViewProxy;
    public static final int[] ListenerView;
    public static final int[] LoadingImageView;
    public static final int[] MapAttrs;
    public static final int[] MaskedLinearLayout;
    public static final int[] MenuGroup;
    public static final int[] MenuItem;
    public static final int[] MenuView;
    public static final int[] MultiSelectListPreference;
    public static final int[] PopupWindow;
    public static final int[] PopupWindowBackgroundState;
    public static final int[] PreferenceFragment;
    public static final int[] PreferenceFragmentCompat;
    public static final int[] PreferenceGroup;
    public static final int[] PreferenceImageView;
    public static final int[] PreferenceTheme;
    public static final int[] RadioButtonText;
    public static final int[] RecycleListView;
    public static final int[] RoundMaskedLinearLayout;
    public static final int[] SearchView;
    public static final int[] SeekBarPreference;
    public static final int[] SignInButton;
    public static final int[] Spinner;
    public static final int[] StateListDrawable;
    public static final int[] StateListDrawableItem;
    public static final int[] SwipableDatePicker;
    public static final int[] SwitchCompat;
    public static final int[] SwitchPreference;
    public static final int[] SwitchPreferenceCompat;
    public static final int[] TextAppearance;
    public static final int[] Toolbar;
    public static final int[] TransitVehicleItem;
    public static final int[] View;
    public static final int[] ViewBackgroundHelper;
    public static final int[] ViewStubCompat;

    static {
        // Runs once, when the class is initialized. Java requires each blank final field above to
        // be assigned exactly once here, so a new field needs a matching assignment in this block
        // or the class will not compile.
        ActionBar = new int[] { 2130968666, 2130968673, 2130968674, 2130969014, 2130969015, 2130969016, 2130969017, 2130969018, 2130969019, 2130969071, 2130969134, 2130969135, 2130969181, 2130969401, 2130969408, 2130969419, 2130969420, 2130969424, 2130969466, 2130969514, 2130969713, 2130969877, 2130969998, 2130970023, 2130970024, 2130970350, 2130970355, 2130970532, 2130970552 };
        // One-element array: index 0 is its only valid position, and reading index 1 throws
        // ArrayIndexOutOfBoundsException.
        ActionBarLayout = new int[] { 16842931 };
        ActionMenuItemView = new int[] { 16843071 };
        // Zero-length array rather than null, so its length is 0, a loop over it does nothing, and
        // any indexed read throws ArrayIndexOutOfBoundsException.
        ActionMenuView = new int[0];
        ActionMode = new int[] { 2130968666, 2130968673, 2130968932, 2130969401, 2130970355, 2130970552 };
        ActivityChooserView = new int[] { 2130969221, 2130969473 };
        // Example of reading by position: this array has length 8, index 0 gives 16842994 and
        // index 7 gives 2130970213. Inserting a value anywhere before the end moves every later
        // value up one index.
        AlertDialog = new int[] { 16842994, 2130968770, 2130968771, 2130969670, 2130969671, 2130969872, 2130970209, 2130970213 };
        // Holds the same six values in the same order as StateListDrawable, but the two are built
        // separately, so changing an element in one leaves the other unchanged.
        AnimatedStateListDrawableCompat = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
        AnimatedStateListDrawableItem = new int[] { 16842960, 16843161 };
        AnimatedStateListDrawableTransition = new int[] { 16843161, 16843849, 16843850, 16843851 };
        // Like ActionMenuView, this is empty rather than null, so it has length 0 and no readable
        // index.
        AppCompatEmojiHelper = new int[0];
        AppCompatImageView = new int[] { 16843033, 2130970255, 2130970529, 2130970530 };
        AppCompatSeekBar = new int[] { 16843074, 2130970520, 2130970521, 2130970522 };
        AppCompatTextHelper = new int[] { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };
        AppCompatTextView = new int[] { 16842804, 2130968660, 2130968661, 2130968662, 2130968663, 2130968664, 2130969155, 2130969156, 2130969157, 2130969158, 2130969160, 2130969161, 2130969162, 2130969163, 2130969186, 2130969265, 2130969308, 2130969318, 2130969559, 2130969661, 2130970410, 2130970475 };
        // The longest array in the class. Its values still rise strictly, from 16842839 at index 0
        // to 2130970671 at the last index, so a new value keeps that order only if it is inserted
        // at its numeric place, which shifts every later index.
        AppCompatTheme = new int[] { 16842839, 16842926, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968612, 2130968613, 2130968614, 2130968619, 2130968624, 2130968625, 2130968626, 2130968627, 2130968658, 2130968727, 2130968763, 2130968764, 2130968765, 2130968766, 2130968767, 2130968773, 2130968774, 2130968859, 2130968874, 2130968946, 2130968947, 2130968948, 2130968950, 2130968951, 2130968952, 2130968953, 2130968970, 2130968972, 2130968983, 2130969029, 2130969122, 2130969127, 2130969128, 2130969140, 2130969146, 2130969172, 2130969173, 2130969177, 2130969178, 2130969180, 2130969419, 2130969458, 2130969666, 2130969667, 2130969668, 2130969669, 2130969672, 2130969673, 2130969674, 2130969675, 2130969676, 2130969677, 2130969678, 2130969679, 2130969680, 2130969960, 2130969961, 2130969962, 2130969997, 2130969999, 2130970055, 2130970059, 2130970060, 2130970061, 2130970126, 2130970131, 2130970136, 2130970137, 2130970241, 2130970242, 2130970371, 2130970437, 2130970439, 2130970440, 2130970441, 2130970443, 2130970444, 2130970445, 2130970446, 2130970460, 2130970461, 2130970559, 2130970560, 2130970562, 2130970563, 2130970620, 2130970662, 2130970663, 2130970664, 2130970665, 2130970666, 2130970667, 2130970668, 2130970669, 2130970670, 2130970671 };
        BackgroundStyle = new int[] { 16843534, 2130970136 };
        ButtonBarLayout = new int[] { 2130968634 };
        Capability = new int[] { 2130970042, 2130970191 };
        CardListView = new int[] { 2130969320, 2130969399, 2130969823 };
        CheckBoxPreference = new int[] { 16843247, 16843248, 16843249, 2130969132, 2130970365, 2130970366 };
        CheckedTextView = new int[] { 16843016, 2130968856, 2130968857, 2130968858 };
        ColorStateListItem = new int[] { 16843173, 16843551, 16844359, 2130968636, 2130969539 };
        CompactIconList = new int[] { 2130968640, 2130969219 };
        CompactMultiTextLinearLayout = new int[] { 2130969796, 2130969797 };
        CompoundButton = new int[] { 16843015, 2130968768, 2130968775, 2130968776 };
        CoordinatorLayout = new int[] { 2130969538, 2130970330 };
        CoordinatorLayout_Layout = new int[] { 16842931, 2130969572, 2130969573, 2130969574, 2130969623, 2130969636, 2130969637 };
        DialogPreference = new int[] { 16843250, 16843251, 16843252, 16843253, 16843254, 16843255, 2130969123, 2130969124, 2130969125, 2130969129, 2130969880, 2130970003 };
        DrawerArrowToggle = new int[] { 2130968650, 2130968651, 2130968683, 2130968945, 2130969159, 2130969329, 2130970240, 2130970508 };
        EditTextPreference = new int[] { 2130970612 };
        EllipsizedList = new int[] { 2130969185, 2130969511 };
        ExpandableTextView = new int[] { 2130968935, 2130969224 };
        FlexibleVerticalPriorityLayout_Layout = new int[] { 2130969690 };
        FloatingBar = new int[] { 2130968760, 2130968761, 2130970409 };
        FontFamily = new int[] { 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315 };
        FontFamilyFont = new int[] { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969307, 2130969316, 2130969318, 2130969319, 2130970594 };
        Fragment = new int[] { 16842755, 16842960, 16842961 };
        FragmentContainerView = new int[] { 16842755, 16842961 };
        GradientColor = new int[] { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
        GradientColorItem = new int[] { 16843173, 16844052 };
        LinearLayoutCompat = new int[] { 16842927, 16842948, 16843046, 16843047, 16843048, 2130969135, 2130969144, 2130969803, 2130970202 };
        LinearLayoutCompat_Layout = new int[] { 16842931, 16842996, 16842997, 16843137 };
        ListItemView = new int[] { 2130969653, 2130969827, 2130969949, 2130969956, 2130970091, 2130970092, 2130970093, 2130970206, 2130970338, 2130970339, 2130970352, 2130970356, 2130970357, 2130970358, 2130970462, 2130970535, 2130970554, 2130970555, 2130970556, 2130970557 };
        ListPopupWindow = new int[] { 16843436, 16843437 };
        // Its first four values, 16842930, 16843256, 2130969204 and 2130969205, are exactly the
        // whole contents of MultiSelectListPreference, so index 0 to index 3 give the same value
        // in both arrays. This array adds 2130970612 at index 4.
        ListPreference = new int[] { 16842930, 16843256, 2130969204, 2130969205, 2130970612 };
        ListViewProxy = new int[] { 2130968829, 2130969320, 2130969399, 2130969486, 2130969823, 2130970214 };
        ListenerView = new int[] { 2130970403 };
        LoadingImageView = new int[] { 2130968900, 2130969456, 2130969457 };
        // Values rise from 2130968641 at index 0 to 2130970738 at the last index, with no repeats,
        // like the other arrays in this block.
        MapAttrs = new int[] { 2130968641, 2130968667, 2130968800, 2130968801, 2130968802, 2130968803, 2130968804, 2130968805, 2130968806, 2130969561, 2130969562, 2130969563, 2130969564, 2130969681, 2130969736, 2130969737, 2130970596, 2130970597, 2130970598, 2130970599, 2130970600, 2130970601, 2130970602, 2130970603, 2130970615, 2130970738 };
        MaskedLinearLayout = new int[] { 2130969749 };
        MenuGroup = new int[] { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
        MenuItem = new int[] { 16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968595, 2130968615, 2130968617, 2130968637, 2130969013, 2130969431, 2130969432, 2130969932, 2130970196, 2130970565 };
        MenuView = new int[] { 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130970020, 2130970336 };
        MultiSelectListPreference = new int[] { 16842930, 16843256, 2130969204, 2130969205 };
        PopupWindow = new int[] { 16843126, 16843465, 2130969947 };
        PopupWindowBackgroundState = new int[] { 2130970324 };
        // Holds the same four values as PreferenceFragmentCompat, as a separate array, so editing
        // either one does not affect the other.
        PreferenceFragment = new int[] { 16842994, 16843049, 16843050, 2130968632 };
        PreferenceFragmentCompat = new int[] { 16842994, 16843049, 16843050, 2130968632 };
        PreferenceGroup = new int[] { 16843239, 2130969474, 2130969946 };
        PreferenceImageView = new int[] { 16843039, 16843040, 2130969792, 2130969801 };
        PreferenceTheme = new int[] { 2130968855, 2130969126, 2130969174, 2130969179, 2130970006, 2130970007, 2130970008, 2130970009, 2130970010, 2130970011, 2130970012, 2130970013, 2130970014, 2130970015, 2130970130, 2130970369, 2130970370 };
        RadioButtonText = new int[] { 2130968731, 2130969199, 2130969824, 2130970323, 2130970549 };
        RecycleListView = new int[] { 2130969950, 2130969957 };
        RoundMaskedLinearLayout = new int[] { 2130968715 };
        SearchView = new int[] { 16842970, 16843039, 16843296, 16843364, 2130968925, 2130969000, 2130969087, 2130969390, 2130969433, 2130969567, 2130970040, 2130970041, 2130970121, 2130970123, 2130970344, 2130970362, 2130970628 };
        SeekBarPreference = new int[] { 16842994, 16843062, 2130968621, 2130969826, 2130970129, 2130970207, 2130970605 };
        SignInButton = new int[] { 2130968772, 2130968976, 2130970116 };
        Spinner = new int[] { 16842930, 16843126, 16843131, 16843362, 2130969998 };
        // Same contents as AnimatedStateListDrawableCompat, built as its own array.
        StateListDrawable = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
        StateListDrawableItem = new int[] { 16843161 };
        SwipableDatePicker = new int[] { 2130969931 };
        SwitchCompat = new int[] { 16843044, 16843045, 16843074, 2130970208, 2130970247, 2130970367, 2130970368, 2130970372, 2130970514, 2130970515, 2130970516, 2130970574, 2130970581, 2130970582 };
        // Holds the same ten values in the same order as SwitchPreferenceCompat. The arrays are
        // separate objects, so writing an element in one does not change the other.
        SwitchPreference = new int[] { 16843247, 16843248, 16843249, 16843627, 16843628, 2130969132, 2130970365, 2130970366, 2130970373, 2130970374 };
        SwitchPreferenceCompat = new int[] { 16843247, 16843248, 16843249, 16843627, 16843628, 2130969132, 2130970365, 2130970366, 2130970373, 2130970374 };
        TextAppearance = new int[] { 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969308, 2130969318, 2130970410, 2130970475 };
        Toolbar = new int[] { 16842927, 16843072, 2130968769, 2130968933, 2130968934, 2130969014, 2130969015, 2130969016, 2130969017, 2130969018, 2130969019, 2130969713, 2130969715, 2130969789, 2130969820, 2130969874, 2130969875, 2130969998, 2130970350, 2130970353, 2130970354, 2130970532, 2130970542, 2130970543, 2130970544, 2130970545, 2130970546, 2130970547, 2130970550, 2130970551 };
        TransitVehicleItem = new int[] { 2130969096 };
        // Begins with 16842752, the smallest value in any array here. Its five entries rise
        // strictly, as in every other array.
        View = new int[] { 16842752, 16842970, 2130969952, 2130969955, 2130970494 };
        ViewBackgroundHelper = new int[] { 16842964, 2130968675, 2130968676 };
        ViewStubCompat = new int[] { 16842960, 16842994, 16842995 };
    }
    
    /**
     * Being private, this constructor cannot be called from any other class, so the arrays are
     * reached only through the static fields.
     */
    private R$styleable() {}
}
