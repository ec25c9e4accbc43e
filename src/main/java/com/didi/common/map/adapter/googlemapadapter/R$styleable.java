/*
 * Holds public int arrays, each listing attribute identifiers for one styleable group, with
 * platform android.R.attr constants and literal int ids side by side. When an array is passed to
 * Context.obtainStyledAttributes, index i of the returned TypedArray holds the value for entry i,
 * so code reading those values depends on the position of every entry. In each array that mixes
 * both kinds, the android.R.attr constants come first and the literals follow in ascending order.
 * Several arrays share literals or have identical contents, yet each initializer creates its own
 * array object.
 */
package com.didi.common.map.adapter.googlemapadapter;

public final class R$styleable {
    /**
     * Has 29 entries, so valid indexes run 0 to 28. Many literals recur in Toolbar at other
     * positions; for example, 2130969014 is index 3 here but index 5 there, so an index from one
     * array cannot be reused for the other.
     */
    public static final int[] ActionBar = {2130968666, 2130968673, 2130968674, 2130969014, 2130969015, 2130969016, 2130969017, 2130969018, 2130969019, 2130969071, 2130969134, 2130969135, 2130969181, 2130969401, 2130969408, 2130969419, 2130969420, 2130969424, 2130969466, 2130969514, 2130969713, 2130969877, 2130969998, 2130970023, 2130970024, 2130970350, 2130970355, 2130970532, 2130970552};
    /**
     * Single entry, so index 0 is the only valid position.
     */
    public static final int[] ActionBarLayout = {android.R.attr.layout_gravity};
    public static final int[] ActionMenuItemView = {android.R.attr.minWidth};
    /**
     * Zero-length, so no index into it, or into a TypedArray built from it, is valid.
     */
    public static final int[] ActionMenuView = new int[0];
    /**
     * Five of its six literals also occur in ActionBar; for example, 2130970552 is index 5 here
     * and index 28 there.
     */
    public static final int[] ActionMode = {2130968666, 2130968673, 2130968932, 2130969401, 2130970355, 2130970552};
    public static final int[] ActivityChooserView = {2130969221, 2130969473};
    /**
     * android.R.attr.layout sits at index 0, followed by seven literals at indexes 1 to 7.
     */
    public static final int[] AlertDialog = {android.R.attr.layout, 2130968770, 2130968771, 2130969670, 2130969671, 2130969872, 2130970209, 2130970213};
    /**
     * Same six platform constants in the same order as StateListDrawable, so both give matching
     * indexes, though they are separate arrays.
     */
    public static final int[] AnimatedStateListDrawableCompat = {android.R.attr.dither, android.R.attr.visible, android.R.attr.variablePadding, android.R.attr.constantSize, android.R.attr.enterFadeDuration, android.R.attr.exitFadeDuration};
    public static final int[] AnimatedStateListDrawableItem = {android.R.attr.id, android.R.attr.drawable};
    /**
     * Four platform constants: drawable at 0, toId at 1, fromId at 2 and reversible at 3.
     */
    public static final int[] AnimatedStateListDrawableTransition = {android.R.attr.drawable, android.R.attr.toId, android.R.attr.fromId, android.R.attr.reversible};
    /**
     * Zero-length, so it has no valid index.
     */
    public static final int[] AppCompatEmojiHelper = new int[0];
    public static final int[] AppCompatImageView = {android.R.attr.src, 2130970255, 2130970529, 2130970530};
    public static final int[] AppCompatSeekBar = {android.R.attr.thumb, 2130970520, 2130970521, 2130970522};
    /**
     * Contains only platform constants, seven in all, from textAppearance at index 0 to
     * drawableEnd at index 6.
     */
    public static final int[] AppCompatTextHelper = {android.R.attr.textAppearance, android.R.attr.drawableTop, android.R.attr.drawableBottom, android.R.attr.drawableLeft, android.R.attr.drawableRight, android.R.attr.drawableStart, android.R.attr.drawableEnd};
    /**
     * Has 22 entries. Its literals 2130969308, 2130969318, 2130970410 and 2130970475 sit at
     * indexes 16, 17, 20 and 21 here, but at 12 to 15 in TextAppearance.
     */
    public static final int[] AppCompatTextView = {android.R.attr.textAppearance, 2130968660, 2130968661, 2130968662, 2130968663, 2130968664, 2130969155, 2130969156, 2130969157, 2130969158, 2130969160, 2130969161, 2130969162, 2130969163, 2130969186, 2130969265, 2130969308, 2130969318, 2130969559, 2130969661, 2130970410, 2130970475};
    /**
     * By far the longest array here, with windowIsFloating at index 0 and windowAnimationStyle at
     * index 1 before all the literals.
     */
    public static final int[] AppCompatTheme = {android.R.attr.windowIsFloating, android.R.attr.windowAnimationStyle, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968612, 2130968613, 2130968614, 2130968619, 2130968624, 2130968625, 2130968626, 2130968627, 2130968658, 2130968727, 2130968763, 2130968764, 2130968765, 2130968766, 2130968767, 2130968773, 2130968774, 2130968859, 2130968874, 2130968946, 2130968947, 2130968948, 2130968950, 2130968951, 2130968952, 2130968953, 2130968970, 2130968972, 2130968983, 2130969029, 2130969122, 2130969127, 2130969128, 2130969140, 2130969146, 2130969172, 2130969173, 2130969177, 2130969178, 2130969180, 2130969419, 2130969458, 2130969666, 2130969667, 2130969668, 2130969669, 2130969672, 2130969673, 2130969674, 2130969675, 2130969676, 2130969677, 2130969678, 2130969679, 2130969680, 2130969960, 2130969961, 2130969962, 2130969997, 2130969999, 2130970055, 2130970059, 2130970060, 2130970061, 2130970126, 2130970131, 2130970136, 2130970137, 2130970241, 2130970242, 2130970371, 2130970437, 2130970439, 2130970440, 2130970441, 2130970443, 2130970444, 2130970445, 2130970446, 2130970460, 2130970461, 2130970559, 2130970560, 2130970562, 2130970563, 2130970620, 2130970662, 2130970663, 2130970664, 2130970665, 2130970666, 2130970667, 2130970668, 2130970669, 2130970670, 2130970671};
    /**
     * Its literal 2130970136 also appears in AppCompatTheme, at a different index.
     */
    public static final int[] BackgroundStyle = {android.R.attr.selectableItemBackground, 2130970136};
    public static final int[] ButtonBarLayout = {2130968634};
    public static final int[] Capability = {2130970042, 2130970191};
    /**
     * All three literals also occur in ListViewProxy, at indexes 1, 2 and 4 there instead of 0, 1
     * and 2 here.
     */
    public static final int[] CardListView = {2130969320, 2130969399, 2130969823};
    /**
     * Shares its first three platform constants with SwitchPreference, but SwitchPreference adds
     * two more before the literals, so 2130969132 is index 3 here and index 5 there.
     */
    public static final int[] CheckBoxPreference = {android.R.attr.summaryOn, android.R.attr.summaryOff, android.R.attr.disableDependentsState, 2130969132, 2130970365, 2130970366};
    public static final int[] CheckedTextView = {android.R.attr.checkMark, 2130968856, 2130968857, 2130968858};
    public static final int[] ColorStateListItem = {android.R.attr.color, android.R.attr.alpha, android.R.attr.lStar, 2130968636, 2130969539};
    public static final int[] CompactIconList = {2130968640, 2130969219};
    public static final int[] CompactMultiTextLinearLayout = {2130969796, 2130969797};
    public static final int[] CompoundButton = {android.R.attr.button, 2130968768, 2130968775, 2130968776};
    public static final int[] CoordinatorLayout = {2130969538, 2130970330};
    public static final int[] CoordinatorLayout_Layout = {android.R.attr.layout_gravity, 2130969572, 2130969573, 2130969574, 2130969623, 2130969636, 2130969637};
    /**
     * Six platform constants fill indexes 0 to 5, and six literals fill 6 to 11.
     */
    public static final int[] DialogPreference = {android.R.attr.dialogTitle, android.R.attr.dialogMessage, android.R.attr.dialogIcon, android.R.attr.positiveButtonText, android.R.attr.negativeButtonText, android.R.attr.dialogLayout, 2130969123, 2130969124, 2130969125, 2130969129, 2130969880, 2130970003};
    public static final int[] DrawerArrowToggle = {2130968650, 2130968651, 2130968683, 2130968945, 2130969159, 2130969329, 2130970240, 2130970508};
    /**
     * Its only literal, 2130970612, also closes ListPreference at index 4.
     */
    public static final int[] EditTextPreference = {2130970612};
    public static final int[] EllipsizedList = {2130969185, 2130969511};
    public static final int[] ExpandableTextView = {2130968935, 2130969224};
    public static final int[] FlexibleVerticalPriorityLayout_Layout = {2130969690};
    public static final int[] FloatingBar = {2130968760, 2130968761, 2130970409};
    public static final int[] FontFamily = {2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315};
    public static final int[] FontFamilyFont = {android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle, android.R.attr.ttcIndex, android.R.attr.fontVariationSettings, 2130969307, 2130969316, 2130969318, 2130969319, 2130970594};
    public static final int[] Fragment = {android.R.attr.name, android.R.attr.id, android.R.attr.tag};
    /**
     * Lacks android.R.attr.id, so tag moves from index 2 in Fragment to index 1 here.
     */
    public static final int[] FragmentContainerView = {android.R.attr.name, android.R.attr.tag};
    public static final int[] GradientColor = {android.R.attr.startColor, android.R.attr.endColor, android.R.attr.type, android.R.attr.centerX, android.R.attr.centerY, android.R.attr.gradientRadius, android.R.attr.tileMode, android.R.attr.centerColor, android.R.attr.startX, android.R.attr.startY, android.R.attr.endX, android.R.attr.endY};
    public static final int[] GradientColorItem = {android.R.attr.color, android.R.attr.offset};
    public static final int[] LinearLayoutCompat = {android.R.attr.gravity, android.R.attr.orientation, android.R.attr.baselineAligned, android.R.attr.baselineAlignedChildIndex, android.R.attr.weightSum, 2130969135, 2130969144, 2130969803, 2130970202};
    /**
     * Holds only four platform constants, with layout_gravity at 0 and layout_weight at 3.
     */
    public static final int[] LinearLayoutCompat_Layout = {android.R.attr.layout_gravity, android.R.attr.layout_width, android.R.attr.layout_height, android.R.attr.layout_weight};
    public static final int[] ListItemView = {2130969653, 2130969827, 2130969949, 2130969956, 2130970091, 2130970092, 2130970093, 2130970206, 2130970338, 2130970339, 2130970352, 2130970356, 2130970357, 2130970358, 2130970462, 2130970535, 2130970554, 2130970555, 2130970556, 2130970557};
    public static final int[] ListPopupWindow = {android.R.attr.dropDownHorizontalOffset, android.R.attr.dropDownVerticalOffset};
    /**
     * Five entries, with the literal 2130970612 last at index 4.
     */
    public static final int[] ListPreference = {android.R.attr.entries, android.R.attr.entryValues, 2130969204, 2130969205, 2130970612};
    public static final int[] ListViewProxy = {2130968829, 2130969320, 2130969399, 2130969486, 2130969823, 2130970214};
    public static final int[] ListenerView = {2130970403};
    public static final int[] LoadingImageView = {2130968900, 2130969456, 2130969457};
    /**
     * 26 literals and no platform constants, so indexes run 0 to 25.
     */
    public static final int[] MapAttrs = {2130968641, 2130968667, 2130968800, 2130968801, 2130968802, 2130968803, 2130968804, 2130968805, 2130968806, 2130969561, 2130969562, 2130969563, 2130969564, 2130969681, 2130969736, 2130969737, 2130970596, 2130970597, 2130970598, 2130970599, 2130970600, 2130970601, 2130970602, 2130970603, 2130970615, 2130970738};
    public static final int[] MaskedLinearLayout = {2130969749};
    public static final int[] MenuGroup = {android.R.attr.enabled, android.R.attr.id, android.R.attr.visible, android.R.attr.menuCategory, android.R.attr.orderInCategory, android.R.attr.checkableBehavior};
    /**
     * Shares many platform constants with MenuGroup at shifted positions; for example,
     * android.R.attr.id is index 2 here and index 1 in MenuGroup.
     */
    public static final int[] MenuItem = {android.R.attr.icon, android.R.attr.enabled, android.R.attr.id, android.R.attr.checked, android.R.attr.visible, android.R.attr.menuCategory, android.R.attr.orderInCategory, android.R.attr.title, android.R.attr.titleCondensed, android.R.attr.alphabeticShortcut, android.R.attr.numericShortcut, android.R.attr.checkable, android.R.attr.onClick, 2130968595, 2130968615, 2130968617, 2130968637, 2130969013, 2130969431, 2130969432, 2130969932, 2130970196, 2130970565};
    public static final int[] MenuView = {android.R.attr.windowAnimationStyle, android.R.attr.itemTextAppearance, android.R.attr.horizontalDivider, android.R.attr.verticalDivider, android.R.attr.headerBackground, android.R.attr.itemBackground, android.R.attr.itemIconDisabledAlpha, 2130970020, 2130970336};
    /**
     * Repeats the first four entries of ListPreference in the same order, so indexes 0 to 3 match
     * between the two.
     */
    public static final int[] MultiSelectListPreference = {android.R.attr.entries, android.R.attr.entryValues, 2130969204, 2130969205};
    public static final int[] PopupWindow = {android.R.attr.popupBackground, android.R.attr.popupAnimationStyle, 2130969947};
    public static final int[] PopupWindowBackgroundState = {2130970324};
    public static final int[] PreferenceFragment = {android.R.attr.layout, android.R.attr.divider, android.R.attr.dividerHeight, 2130968632};
    /**
     * Identical in content and order to PreferenceFragment, but a separate array object.
     */
    public static final int[] PreferenceFragmentCompat = {android.R.attr.layout, android.R.attr.divider, android.R.attr.dividerHeight, 2130968632};
    public static final int[] PreferenceGroup = {android.R.attr.orderingFromXml, 2130969474, 2130969946};
    public static final int[] PreferenceImageView = {android.R.attr.maxWidth, android.R.attr.maxHeight, 2130969792, 2130969801};
    public static final int[] PreferenceTheme = {2130968855, 2130969126, 2130969174, 2130969179, 2130970006, 2130970007, 2130970008, 2130970009, 2130970010, 2130970011, 2130970012, 2130970013, 2130970014, 2130970015, 2130970130, 2130970369, 2130970370};
    public static final int[] RadioButtonText = {2130968731, 2130969199, 2130969824, 2130970323, 2130970549};
    public static final int[] RecycleListView = {2130969950, 2130969957};
    public static final int[] RoundMaskedLinearLayout = {2130968715};
    public static final int[] SearchView = {android.R.attr.focusable, android.R.attr.maxWidth, android.R.attr.inputType, android.R.attr.imeOptions, 2130968925, 2130969000, 2130969087, 2130969390, 2130969433, 2130969567, 2130970040, 2130970041, 2130970121, 2130970123, 2130970344, 2130970362, 2130970628};
    public static final int[] SeekBarPreference = {android.R.attr.layout, android.R.attr.max, 2130968621, 2130969826, 2130970129, 2130970207, 2130970605};
    public static final int[] SignInButton = {2130968772, 2130968976, 2130970116};
    public static final int[] Spinner = {android.R.attr.entries, android.R.attr.popupBackground, android.R.attr.prompt, android.R.attr.dropDownWidth, 2130969998};
    /**
     * Mirrors AnimatedStateListDrawableCompat entry for entry.
     */
    public static final int[] StateListDrawable = {android.R.attr.dither, android.R.attr.visible, android.R.attr.variablePadding, android.R.attr.constantSize, android.R.attr.enterFadeDuration, android.R.attr.exitFadeDuration};
    public static final int[] StateListDrawableItem = {android.R.attr.drawable};
    public static final int[] SwipableDatePicker = {2130969931};
    public static final int[] SwitchCompat = {android.R.attr.textOn, android.R.attr.textOff, android.R.attr.thumb, 2130970208, 2130970247, 2130970367, 2130970368, 2130970372, 2130970514, 2130970515, 2130970516, 2130970574, 2130970581, 2130970582};
    public static final int[] SwitchPreference = {android.R.attr.summaryOn, android.R.attr.summaryOff, android.R.attr.disableDependentsState, android.R.attr.switchTextOn, android.R.attr.switchTextOff, 2130969132, 2130970365, 2130970366, 2130970373, 2130970374};
    /**
     * Identical in content and order to SwitchPreference, so index positions agree between the
     * two.
     */
    public static final int[] SwitchPreferenceCompat = {android.R.attr.summaryOn, android.R.attr.summaryOff, android.R.attr.disableDependentsState, android.R.attr.switchTextOn, android.R.attr.switchTextOff, 2130969132, 2130970365, 2130970366, 2130970373, 2130970374};
    /**
     * Twelve platform constants at indexes 0 to 11, then four literals at 12 to 15.
     */
    public static final int[] TextAppearance = {android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle, android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink, android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy, android.R.attr.shadowRadius, android.R.attr.fontFamily, android.R.attr.textFontWeight, 2130969308, 2130969318, 2130970410, 2130970475};
    /**
     * Has 30 entries, indexes 0 to 29, with gravity at 0 and minHeight at 1 ahead of the literals.
     */
    public static final int[] Toolbar = {android.R.attr.gravity, android.R.attr.minHeight, 2130968769, 2130968933, 2130968934, 2130969014, 2130969015, 2130969016, 2130969017, 2130969018, 2130969019, 2130969713, 2130969715, 2130969789, 2130969820, 2130969874, 2130969875, 2130969998, 2130970350, 2130970353, 2130970354, 2130970532, 2130970542, 2130970543, 2130970544, 2130970545, 2130970546, 2130970547, 2130970550, 2130970551};
    public static final int[] TransitVehicleItem = {2130969096};
    public static final int[] View = {android.R.attr.theme, android.R.attr.focusable, 2130969952, 2130969955, 2130970494};
    public static final int[] ViewBackgroundHelper = {android.R.attr.background, 2130968675, 2130968676};
    /**
     * Three platform constants: id at 0, layout at 1 and inflatedId at 2.
     */
    public static final int[] ViewStubCompat = {android.R.attr.id, android.R.attr.layout, android.R.attr.inflatedId};

    /**
     * The empty private constructor leaves the static arrays as the class's only usable members.
     */
    private R$styleable() {
    }
}
