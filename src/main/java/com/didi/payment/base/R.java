package com.didi.payment.base;

public final class R {

    private R(){}

    public final static class anim {
        private anim() { }
    }

    public final static class animator {
        private animator() { }
    }

    public final static class array {
        private array() { }
    }

    public final static class attr {
        private attr() { }
    }

    public final static class bool {
        private bool() { }
    }

    public final static class color {
        private color() { }
    }

    public final static class dimen {
        private dimen() { }
    }

    public final static class drawable {
        private drawable() { }
    }

    public final static class id {
        private id() { }
    }

    public final static class integer {
        private integer() { }
    }

    public final static class interpolator {
        private interpolator() { }
    }

    public final static class layout {
        private layout() { }
    }

    public final static class mipmap {
        private mipmap() { }
    }

    public final static class plurals {
        private plurals() { }
    }

    public final static class raw {
        private raw() { }
    }

    public final static class string {

        private string() { }
    }

    public final static class style {
        private style() { }
    }

    public final static class styleable {
        public final static int[] ActionBar;

        public final static int[] ActionBarLayout;

        public final static int[] ActionMenuItemView;

        public final static int[] ActionMenuView;

        public final static int[] ActionMode;

        public final static int[] ActivityChooserView;

        public final static int[] AlertDialog;

        public final static int[] AnimatedStateListDrawableCompat;

        public final static int[] AnimatedStateListDrawableItem;

        public final static int[] AnimatedStateListDrawableTransition;

        public final static int[] AppBarLayout;

        public final static int[] AppBarLayoutStates;

        public final static int[] AppBarLayout_Layout;

        public final static int[] AppCompatEmojiHelper;

        public final static int[] AppCompatImageView;

        public final static int[] AppCompatSeekBar;

        public final static int[] AppCompatTextHelper;

        public final static int[] AppCompatTextView;

        public final static int[] AppCompatTheme;

        public final static int[] AutoRatioImageView;

        public final static int[] Badge;

        public final static int[] BaseProgressIndicator;

        public final static int[] BottomAppBar;

        public final static int[] BottomNavigationView;

        public final static int[] BottomSheetBehavior_Layout;

        public final static int[] BubbleFrameLayout;

        public final static int[] ButtonBarLayout;

        public final static int[] CalendarView;

        public final static int[] Capability;

        public final static int[] CardView;

        public final static int[] Carousel;

        public final static int[] CheckedTextView;

        public final static int[] Chip;

        public final static int[] ChipGroup;

        public final static int[] CircleLoadingView;

        public final static int[] CircularProgressIndicator;

        public final static int[] ClassicsFooter;

        public final static int[] ClassicsHeader;

        public final static int[] ClockFaceView;

        public final static int[] ClockHandView;

        public final static int[] CodeInputView;

        public final static int[] CollapsingToolbarLayout;

        public final static int[] CollapsingToolbarLayout_Layout;

        public final static int[] ColorStateListItem;

        public final static int[] CommonLoadingTVButton;

        public final static int[] CommonPwdEditView;

        public final static int[] CompoundButton;

        public final static int[] Constraint;

        public final static int[] ConstraintLayout_Layout;

        public final static int[] ConstraintLayout_ReactiveGuide;

        public final static int[] ConstraintLayout_placeholder;

        public final static int[] ConstraintOverride;

        public final static int[] ConstraintSet;

        public final static int[] CoordinatorLayout;

        public final static int[] CoordinatorLayout_Layout;

        public final static int[] CustomAttribute;

        public final static int[] DFCaptureButton;

        public final static int[] DashedLineView;

        public final static int[] DfMaskView;

        public final static int[] DrawerArrowToggle;

        public final static int[] DrawerLayout;

        public final static int[] ExtendedFloatingActionButton;

        public final static int[] ExtendedFloatingActionButton_Behavior_Layout;

        public final static int[] FloatMarketingView;

        public final static int[] FloatingActionButton;

        public final static int[] FloatingActionButton_Behavior_Layout;

        public final static int[] FlowLayout;

        public final static int[] FontFamily;

        public final static int[] FontFamilyFont;

        public final static int[] FontTextView;

        public final static int[] ForegroundLinearLayout;

        public final static int[] Fragment;

        public final static int[] FragmentContainerView;

        public final static int[] GLSurfaceViewEx;

        public final static int[] GradientColor;

        public final static int[] GradientColorItem;

        public final static int[] HighlightTextView;

        public final static int[] ImageFilterView;

        public final static int[] ImageView_Circle;

        public final static int[] Insets;

        public final static int[] KeyAttribute;

        public final static int[] KeyCycle;

        public final static int[] KeyFrame;

        public final static int[] KeyFramesAcceleration;

        public final static int[] KeyFramesVelocity;

        public final static int[] KeyPosition;

        public final static int[] KeyTimeCycle;

        public final static int[] KeyTrigger;

        public final static int[] Layout;

        public final static int[] LinearLayoutCompat;

        public final static int[] LinearLayoutCompat_Layout;

        public final static int[] LinearProgressIndicator;

        public final static int[] ListPopupWindow;

        public final static int[] LoadingImageView;

        public final static int[] LottieAnimationView;

        public final static int[] MaterialAlertDialog;

        public final static int[] MaterialAlertDialogTheme;

        public final static int[] MaterialAutoCompleteTextView;

        public final static int[] MaterialButton;

        public final static int[] MaterialButtonToggleGroup;

        public final static int[] MaterialCalendar;

        public final static int[] MaterialCalendarItem;

        public final static int[] MaterialCardView;

        public final static int[] MaterialCheckBox;

        public final static int[] MaterialDivider;

        public final static int[] MaterialRadioButton;

        public final static int[] MaterialShape;

        public final static int[] MaterialTextAppearance;

        public final static int[] MaterialTextView;

        public final static int[] MaterialTimePicker;

        public final static int[] MaterialToolbar;

        public final static int[] MenuGroup;

        public final static int[] MenuItem;

        public final static int[] MenuView;

        public final static int[] MockView;

        public final static int[] Motion;

        public final static int[] MotionEffect;

        public final static int[] MotionHelper;

        public final static int[] MotionLabel;

        public final static int[] MotionLayout;

        public final static int[] MotionScene;

        public final static int[] MotionTelltales;

        public final static int[] MyCoedEdit;

        public final static int[] NavigationBarActiveIndicator;

        public final static int[] NavigationBarView;

        public final static int[] NavigationRailView;

        public final static int[] NavigationView;

        public final static int[] NewAuthCodeInputView;

        public final static int[] NumberPickerView;

        public final static int[] OnClick;

        public final static int[] OnSwipe;

        public final static int[] PayPwdInputView;

        public final static int[] PopupWindow;

        public final static int[] PopupWindowBackgroundState;

        public final static int[] PropertySet;

        public final static int[] PtrClassicHeader;

        public final static int[] PtrFrameLayout;

        public final static int[] RCAttrs;

        public final static int[] RadialViewGroup;

        public final static int[] RangeSlider;

        public final static int[] RecycleListView;

        public final static int[] RecyclerView;

        public final static int[] RoundCornerRelativeLayout;

        public final static int[] ScrimInsetsFrameLayout;

        public final static int[] ScrollingViewBehavior_Layout;

        public final static int[] SearchView;

        public final static int[] ShapeAppearance;

        public final static int[] ShapeableImageView;

        public final static int[] SignInButton;

        public final static int[] Slider;

        public final static int[] SmartRefreshLayout;

        public final static int[] SmartRefreshLayout_Layout;

        public final static int[] SmsEditView;

        public final static int[] Snackbar;

        public final static int[] SnackbarLayout;

        public final static int[] Spinner;

        public final static int[] State;

        public final static int[] StateListDrawable;

        public final static int[] StateListDrawableItem;

        public final static int[] StateSet;

        public final static int[] SuperscriptView;

        public final static int[] SwitchCompat;

        public final static int[] SwitchMaterial;

        public final static int[] TabItem;

        public final static int[] TabLayout;

        public final static int[] TextAppearance;

        public final static int[] TextEffects;

        public final static int[] TextInputEditText;

        public final static int[] TextInputLayout;

        public final static int[] ThemeEnforcement;

        public final static int[] Toolbar;

        public final static int[] Tooltip;

        public final static int[] Transform;

        public final static int[] Transition;

        public final static int[] Variant;

        public final static int[] View;

        public final static int[] ViewBackgroundHelper;

        public final static int[] ViewPager2;

        public final static int[] ViewStubCompat;

        public final static int[] ViewTransition;

        public final static int[] WalletBasicEdit;

        public final static int[] WalletBasicLabel;

        public final static int[] WalletBulletin;

        public final static int[] WalletButton;

        public final static int[] WalletCardLabel;

        public final static int[] WalletCornerLabel;

        public final static int[] WalletLoadingButton;

        public final static int[] WalletMoneyEdit;

        public final static int[] WalletNumKeyboard;

        public final static int[] WalletSearch;

        public final static int[] WalletSelector;

        public final static int[] WalletStepProgressBar;

        public final static int[] WalletText;

        public final static int[] WalletTitleEdit;

        public final static int[] WalletTopNavigationBar;

        public final static int[] WalletTriangleLabel;

        public final static int[] WheelMaskView;

        public final static int[] WheelView;

        public final static int[] custom_Round_Image_View;

        public final static int[] didi_text_view_attr_getter;

        public final static int[] drop_down_list_attr;

        public final static int[] include;

        public final static int[] pickerview;

        public final static int[] stroke_text_view;

        public final static int[] wheel;

        public final static int[] zxing_camera_preview;

        public final static int[] zxing_finder;

        public final static int[] zxing_view;

        static {
            ActionBar = new int[]{2130968666, 2130968673, 2130968674, 2130969014, 2130969015, 2130969016, 2130969017, 2130969018, 2130969019, 2130969071, 2130969134, 2130969135, 2130969181, 2130969401, 2130969408, 2130969419, 2130969420, 2130969424, 2130969466, 2130969514, 2130969713, 2130969877, 2130969998, 2130970023, 2130970024, 2130970350, 2130970355, 2130970532, 2130970552};
            ActionBarLayout = new int[]{16842931};
            ActionMenuItemView = new int[]{16843071};
            ActionMenuView = new int[0];
            ActionMode = new int[]{2130968666, 2130968673, 2130968932, 2130969401, 2130970355, 2130970552};
            ActivityChooserView = new int[]{2130969221, 2130969473};
            AlertDialog = new int[]{16842994, 2130968770, 2130968771, 2130969670, 2130969671, 2130969872, 2130970209, 2130970213};
            AnimatedStateListDrawableCompat = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
            AnimatedStateListDrawableItem = new int[]{16842960, 16843161};
            AnimatedStateListDrawableTransition = new int[]{16843161, 16843849, 16843850, 16843851};
            AppBarLayout = new int[]{16842964, 16843919, 16844096, 2130969181, 2130969222, 2130969656, 2130969657, 2130970331};
            AppBarLayoutStates = new int[]{2130970325, 2130970326, 2130970328, 2130970329};
            AppBarLayout_Layout = new int[]{2130969645, 2130969646, 2130969647};
            AppCompatEmojiHelper = new int[0];
            AppCompatImageView = new int[]{16843033, 2130970255, 2130970529, 2130970530};
            AppCompatSeekBar = new int[]{16843074, 2130970520, 2130970521, 2130970522};
            AppCompatTextHelper = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
            AppCompatTextView = new int[]{16842804, 2130968660, 2130968661, 2130968662, 2130968663, 2130968664, 2130969155, 2130969156, 2130969157, 2130969158, 2130969160, 2130969161, 2130969162, 2130969163, 2130969186, 2130969265, 2130969308, 2130969318, 2130969559, 2130969661, 2130970410, 2130970475};
            AppCompatTheme = new int[]{16842839, 16842926, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968612, 2130968613, 2130968614, 2130968619, 2130968624, 2130968625, 2130968626, 2130968627, 2130968658, 2130968727, 2130968763, 2130968764, 2130968765, 2130968766, 2130968767, 2130968773, 2130968774, 2130968859, 2130968874, 2130968946, 2130968947, 2130968948, 2130968950, 2130968951, 2130968952, 2130968953, 2130968970, 2130968972, 2130968983, 2130969029, 2130969122, 2130969127, 2130969128, 2130969140, 2130969146, 2130969172, 2130969173, 2130969177, 2130969178, 2130969180, 2130969419, 2130969458, 2130969666, 2130969667, 2130969668, 2130969669, 2130969672, 2130969673, 2130969674, 2130969675, 2130969676, 2130969677, 2130969678, 2130969679, 2130969680, 2130969960, 2130969961, 2130969962, 2130969997, 2130969999, 2130970055, 2130970059, 2130970060, 2130970061, 2130970126, 2130970131, 2130970136, 2130970137, 2130970241, 2130970242, 2130970371, 2130970437, 2130970439, 2130970440, 2130970441, 2130970443, 2130970444, 2130970445, 2130970446, 2130970460, 2130970461, 2130970559, 2130970560, 2130970562, 2130970563, 2130970620, 2130970662, 2130970663, 2130970664, 2130970665, 2130970666, 2130970667, 2130970668, 2130970669, 2130970670, 2130970671};
            AutoRatioImageView = new int[]{2130970005, 2130970062};
            Badge = new int[]{2130968667, 2130968677, 2130968678, 2130968680, 2130968681, 2130968682, 2130969421, 2130969422, 2130969790, 2130969930, 2130970617, 2130970618};
            BaseProgressIndicator = new int[]{16843065, 2130969406, 2130969467, 2130969828, 2130970194, 2130970198, 2130970575, 2130970578, 2130970580};
            BottomAppBar = new int[]{2130968675, 2130969181, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969409, 2130969876, 2130969951, 2130969953, 2130969954};
            BottomNavigationView = new int[]{16843072, 2130969507};
            BottomSheetBehavior_Layout = new int[]{16843039, 16843040, 16843840, 2130968675, 2130968697, 2130968698, 2130968699, 2130968700, 2130968701, 2130968703, 2130968704, 2130968705, 2130969347, 2130969740, 2130969741, 2130969743, 2130969951, 2130969953, 2130969954, 2130969958, 2130970166, 2130970169};
            BubbleFrameLayout = new int[]{2130968753, 2130968754, 2130968755, 2130968756, 2130968757};
            ButtonBarLayout = new int[]{2130968634};
            CalendarView = new int[]{2130969133, 2130969192, 2130969802, 2130969835, 2130970138, 2130970139};
            Capability = new int[]{2130970042, 2130970191};
            CardView = new int[]{16843071, 16843072, 2130968821, 2130968822, 2130968823, 2130968830, 2130968831, 2130968832, 2130969020, 2130969021, 2130969023, 2130969024, 2130969026};
            Carousel = new int[]{2130968835, 2130968836, 2130968837, 2130968838, 2130968839, 2130968840, 2130968841, 2130968842, 2130968843, 2130968844};
            CheckedTextView = new int[]{16843016, 2130968856, 2130968857, 2130968858};
            Chip = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968867, 2130968868, 2130968872, 2130968873, 2130968875, 2130968876, 2130968877, 2130968879, 2130968880, 2130968881, 2130968882, 2130968883, 2130968884, 2130968885, 2130968890, 2130968891, 2130968892, 2130968894, 2130968925, 2130968926, 2130968927, 2130968928, 2130968929, 2130968930, 2130968931, 2130969202, 2130969407, 2130969425, 2130969430, 2130970099, 2130970166, 2130970169, 2130970204, 2130970463, 2130970481};
            ChipGroup = new int[]{2130968866, 2130968886, 2130968887, 2130968888, 2130970145, 2130970215, 2130970217};
            CircleLoadingView = new int[]{2130968820, 2130969472};
            CircularProgressIndicator = new int[]{2130969468, 2130969470, 2130969471};
            ClassicsFooter = new int[]{2130970256, 2130970257, 2130970261, 2130970262, 2130970263, 2130970264, 2130970265, 2130970266, 2130970286, 2130970299, 2130970302, 2130970303, 2130970304, 2130970305, 2130970306, 2130970307, 2130970308, 2130970311};
            ClassicsHeader = new int[]{2130970256, 2130970257, 2130970261, 2130970262, 2130970263, 2130970264, 2130970265, 2130970266, 2130970275, 2130970286, 2130970299, 2130970302, 2130970303, 2130970304, 2130970306, 2130970307, 2130970308, 2130970309, 2130970310, 2130970311, 2130970312, 2130970313};
            ClockFaceView = new int[]{2130968921, 2130968924};
            ClockHandView = new int[]{2130968922, 2130969778, 2130970146};
            CodeInputView = new int[]{16843296};
            CollapsingToolbarLayout = new int[]{2130968937, 2130968938, 2130968939, 2130969027, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969241, 2130969321, 2130969795, 2130970117, 2130970119, 2130970332, 2130970532, 2130970534, 2130970541, 2130970548, 2130970558};
            CollapsingToolbarLayout_Layout = new int[]{2130969575, 2130969576};
            ColorStateListItem = new int[]{16843173, 16843551, 16844359, 2130968636, 2130969539};
            CommonLoadingTVButton = new int[]{16842904, 16843087, 16843088, 2130968762};
            CommonPwdEditView = new int[]{2130969213, 2130969215, 2130969330, 2130969476, 2130969477, 2130969478, 2130969479, 2130969481, 2130969482, 2130969483};
            CompoundButton = new int[]{16843015, 2130968768, 2130968775, 2130968776};
            Constraint = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968643, 2130968644, 2130968684, 2130968685, 2130968686, 2130968854, 2130969008, 2130969009, 2130969154, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969393, 2130969577, 2130969578, 2130969579, 2130969580, 2130969581, 2130969582, 2130969583, 2130969584, 2130969585, 2130969586, 2130969587, 2130969588, 2130969589, 2130969590, 2130969591, 2130969592, 2130969593, 2130969594, 2130969595, 2130969596, 2130969597, 2130969598, 2130969599, 2130969600, 2130969601, 2130969602, 2130969603, 2130969604, 2130969605, 2130969606, 2130969607, 2130969608, 2130969609, 2130969610, 2130969611, 2130969612, 2130969613, 2130969614, 2130969615, 2130969616, 2130969617, 2130969618, 2130969619, 2130969620, 2130969621, 2130969622, 2130969624, 2130969625, 2130969629, 2130969630, 2130969631, 2130969632, 2130969633, 2130969634, 2130969635, 2130969638, 2130969651, 2130969866, 2130969867, 2130969969, 2130969985, 2130969991, 2130970037, 2130970038, 2130970039, 2130970583, 2130970585, 2130970587, 2130970626};
            ConstraintLayout_Layout = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968684, 2130968685, 2130968686, 2130968854, 2130968911, 2130968912, 2130968913, 2130968914, 2130968915, 2130969005, 2130969008, 2130969009, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969393, 2130969568, 2130969577, 2130969578, 2130969579, 2130969580, 2130969581, 2130969582, 2130969583, 2130969584, 2130969585, 2130969586, 2130969587, 2130969588, 2130969589, 2130969590, 2130969591, 2130969592, 2130969593, 2130969594, 2130969595, 2130969596, 2130969597, 2130969598, 2130969599, 2130969600, 2130969601, 2130969602, 2130969603, 2130969604, 2130969605, 2130969606, 2130969607, 2130969608, 2130969609, 2130969610, 2130969611, 2130969612, 2130969613, 2130969614, 2130969615, 2130969616, 2130969617, 2130969618, 2130969619, 2130969620, 2130969621, 2130969622, 2130969624, 2130969625, 2130969629, 2130969630, 2130969631, 2130969632, 2130969633, 2130969634, 2130969635, 2130969638, 2130969643, 2130969651};
            ConstraintLayout_ReactiveGuide = new int[]{2130970074, 2130970075, 2130970076, 2130970077};
            ConstraintLayout_placeholder = new int[]{2130969012, 2130969990};
            ConstraintOverride = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968643, 2130968644, 2130968684, 2130968685, 2130968686, 2130968854, 2130969008, 2130969154, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969393, 2130969577, 2130969578, 2130969579, 2130969583, 2130969587, 2130969588, 2130969589, 2130969592, 2130969593, 2130969594, 2130969595, 2130969596, 2130969597, 2130969598, 2130969599, 2130969600, 2130969601, 2130969602, 2130969603, 2130969606, 2130969611, 2130969612, 2130969615, 2130969616, 2130969617, 2130969618, 2130969619, 2130969620, 2130969621, 2130969622, 2130969624, 2130969625, 2130969629, 2130969630, 2130969631, 2130969632, 2130969633, 2130969634, 2130969635, 2130969638, 2130969651, 2130969866, 2130969867, 2130969868, 2130969969, 2130969985, 2130969991, 2130970037, 2130970038, 2130970039, 2130970583, 2130970585, 2130970587, 2130970626};
            ConstraintSet = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968643, 2130968644, 2130968684, 2130968685, 2130968686, 2130968854, 2130969004, 2130969008, 2130969009, 2130969094, 2130969154, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969393, 2130969577, 2130969578, 2130969579, 2130969580, 2130969581, 2130969582, 2130969583, 2130969584, 2130969585, 2130969586, 2130969587, 2130969588, 2130969589, 2130969590, 2130969591, 2130969592, 2130969593, 2130969594, 2130969596, 2130969597, 2130969598, 2130969599, 2130969600, 2130969601, 2130969602, 2130969603, 2130969604, 2130969605, 2130969606, 2130969607, 2130969608, 2130969609, 2130969610, 2130969611, 2130969612, 2130969613, 2130969614, 2130969615, 2130969616, 2130969617, 2130969619, 2130969620, 2130969621, 2130969622, 2130969624, 2130969625, 2130969629, 2130969630, 2130969631, 2130969632, 2130969633, 2130969634, 2130969635, 2130969638, 2130969651, 2130969866, 2130969867, 2130969969, 2130969985, 2130969991, 2130970039, 2130970585, 2130970587};
            CoordinatorLayout = new int[]{2130969538, 2130970330};
            CoordinatorLayout_Layout = new int[]{16842931, 2130969572, 2130969573, 2130969574, 2130969623, 2130969636, 2130969637};
            CustomAttribute = new int[]{2130968656, 2130969065, 2130969066, 2130969067, 2130969068, 2130969069, 2130969070, 2130969072, 2130969073, 2130969074, 2130969822};
            DFCaptureButton = new int[]{2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115};
            DashedLineView = new int[]{2130969076, 2130969077, 2130969078, 2130969147, 2130969664};
            DfMaskView = new int[]{2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121};
            DrawerArrowToggle = new int[]{2130968650, 2130968651, 2130968683, 2130968945, 2130969159, 2130969329, 2130970240, 2130970508};
            DrawerLayout = new int[]{2130969181};
            ExtendedFloatingActionButton = new int[]{2130968936, 2130969181, 2130969233, 2130969407, 2130970204, 2130970210};
            ExtendedFloatingActionButton_Behavior_Layout = new int[]{2130968695, 2130968696};
            FloatMarketingView = new int[]{2130969744, 2130969745, 2130969746, 2130969747};
            FloatingActionButton = new int[]{16842766, 2130968675, 2130968676, 2130968723, 2130969181, 2130969202, 2130969249, 2130969250, 2130969407, 2130969423, 2130969793, 2130970021, 2130970099, 2130970166, 2130970169, 2130970204, 2130970610};
            FloatingActionButton_Behavior_Layout = new int[]{2130968695};
            FlowLayout = new int[]{16842927, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969525, 2130969663};
            FontFamily = new int[]{2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315};
            FontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969307, 2130969316, 2130969318, 2130969319, 2130970594};
            FontTextView = new int[]{2130969317};
            ForegroundLinearLayout = new int[]{16843017, 16843264, 2130969322};
            Fragment = new int[]{16842755, 16842960, 16842961};
            FragmentContainerView = new int[]{16842755, 16842961};
            GLSurfaceViewEx = new int[]{2130969385, 2130969386, 2130969387, 2130969388, 2130969389};
            GradientColor = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
            GradientColorItem = new int[]{16843173, 16844052};
            HighlightTextView = new int[]{2130969411};
            ImageFilterView = new int[]{2130968638, 2130968710, 2130968749, 2130969028, 2130969060, 2130969459, 2130969460, 2130969461, 2130969462, 2130969948, 2130970101, 2130970102, 2130970111, 2130970637};
            ImageView_Circle = new int[]{2130968895, 2130968896, 2130968897, 2130968898};
            Insets = new int[]{2130969740, 2130969741, 2130969743, 2130969951, 2130969953, 2130969954, 2130969958};
            KeyAttribute = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969064, 2130969326, 2130969866, 2130969868, 2130970583, 2130970585, 2130970587};
            KeyCycle = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969064, 2130969326, 2130969866, 2130969868, 2130970585, 2130970587, 2130970639, 2130970640, 2130970641, 2130970642, 2130970643};
            KeyFrame = new int[0];
            KeyFramesAcceleration = new int[0];
            KeyFramesVelocity = new int[0];
            KeyPosition = new int[]{2130969064, 2130969154, 2130969326, 2130969535, 2130969868, 2130969969, 2130969977, 2130969978, 2130969979, 2130969980, 2130970218, 2130970585};
            KeyTimeCycle = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969064, 2130969326, 2130969866, 2130969868, 2130970585, 2130970587, 2130970638, 2130970639, 2130970640, 2130970641, 2130970642};
            KeyTrigger = new int[]{2130969326, 2130969868, 2130969869, 2130969870, 2130969938, 2130969940, 2130969941, 2130970591, 2130970592, 2130970593, 2130970622, 2130970623, 2130970624};
            Layout = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968684, 2130968685, 2130968686, 2130968854, 2130969008, 2130969009, 2130969393, 2130969577, 2130969578, 2130969579, 2130969580, 2130969581, 2130969582, 2130969583, 2130969584, 2130969585, 2130969586, 2130969587, 2130969588, 2130969589, 2130969590, 2130969591, 2130969592, 2130969593, 2130969594, 2130969595, 2130969596, 2130969597, 2130969598, 2130969599, 2130969600, 2130969601, 2130969602, 2130969603, 2130969604, 2130969605, 2130969606, 2130969607, 2130969608, 2130969609, 2130969610, 2130969612, 2130969613, 2130969614, 2130969615, 2130969616, 2130969617, 2130969618, 2130969619, 2130969620, 2130969621, 2130969622, 2130969624, 2130969625, 2130969629, 2130969630, 2130969631, 2130969632, 2130969633, 2130969634, 2130969635, 2130969638, 2130969651, 2130969792, 2130969801, 2130969827, 2130969834};
            LinearLayoutCompat = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130969135, 2130969144, 2130969803, 2130970202};
            LinearLayoutCompat_Layout = new int[]{16842931, 16842996, 16842997, 16843137};
            LinearProgressIndicator = new int[]{2130969465, 2130969469};
            ListPopupWindow = new int[]{16843436, 16843437};
            LoadingImageView = new int[]{2130968900, 2130969456, 2130969457};
            LottieAnimationView = new int[]{2130969718, 2130969719, 2130969720, 2130969721, 2130969722, 2130969723, 2130969724, 2130969725, 2130969726, 2130969727, 2130969728, 2130969729, 2130969730, 2130969731, 2130969732, 2130969733, 2130969734};
            MaterialAlertDialog = new int[]{2130968668, 2130968669, 2130968670, 2130968671};
            MaterialAlertDialogTheme = new int[]{2130969750, 2130969751, 2130969752, 2130969753, 2130969754, 2130969755};
            MaterialAutoCompleteTextView = new int[]{16843296, 2130970211, 2130970212};
            MaterialButton = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968675, 2130968676, 2130969038, 2130969181, 2130969424, 2130969426, 2130969427, 2130969428, 2130969431, 2130969432, 2130970099, 2130970166, 2130970169, 2130970333, 2130970334};
            MaterialButtonToggleGroup = new int[]{2130968865, 2130970145, 2130970217};
            MaterialCalendar = new int[]{16843277, 2130969081, 2130969082, 2130969083, 2130969084, 2130969883, 2130970057, 2130970675, 2130970676, 2130970677};
            MaterialCalendarItem = new int[]{16843191, 16843192, 16843193, 16843194, 2130969504, 2130969518, 2130969519, 2130969526, 2130969527, 2130969531};
            MaterialCardView = new int[]{16843237, 2130968824, 2130968867, 2130968869, 2130968870, 2130968871, 2130968872, 2130970099, 2130970166, 2130970169, 2130970327, 2130970333, 2130970334};
            MaterialCheckBox = new int[]{2130968775, 2130968853, 2130970611};
            MaterialDivider = new int[]{2130969136, 2130969141, 2130969142, 2130969145, 2130969560};
            MaterialRadioButton = new int[]{2130968775, 2130970611};
            MaterialShape = new int[]{2130970166, 2130970169};
            MaterialTextAppearance = new int[]{16843958, 16844159, 2130969661};
            MaterialTextView = new int[]{16842804, 16844159, 2130969661};
            MaterialTimePicker = new int[]{2130968923, 2130969536};
            MaterialToolbar = new int[]{2130969714, 2130969716, 2130969876, 2130970351, 2130970533};
            MenuGroup = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
            MenuItem = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968595, 2130968615, 2130968617, 2130968637, 2130969013, 2130969431, 2130969432, 2130969932, 2130970196, 2130970565};
            MenuView = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130970020, 2130970336};
            MockView = new int[]{2130969836, 2130969837, 2130969838, 2130969839, 2130969840, 2130969841};
            Motion = new int[]{2130968643, 2130968644, 2130969154, 2130969865, 2130969867, 2130969969, 2130970037, 2130970038, 2130970039, 2130970585};
            MotionEffect = new int[]{2130969855, 2130969856, 2130969857, 2130969858, 2130969859, 2130969860, 2130969861, 2130969862};
            MotionHelper = new int[]{2130969939, 2130969942};
            MotionLabel = new int[]{16842901, 16842902, 16842903, 16842904, 16842927, 16843087, 16843108, 16843692, 16844085, 2130968720, 2130968721, 2130970112, 2130970454, 2130970455, 2130970456, 2130970457, 2130970458, 2130970476, 2130970477, 2130970478, 2130970479, 2130970490, 2130970491, 2130970492, 2130970493};
            MotionLayout = new int[]{2130968647, 2130969063, 2130969568, 2130969843, 2130969866, 2130970205};
            MotionScene = new int[]{2130969085, 2130969569};
            MotionTelltales = new int[]{2130970406, 2130970407, 2130970408};
            MyCoedEdit = new int[]{2130968576};
            NavigationBarActiveIndicator = new int[]{16843093, 16843097, 16843173, 2130969739, 2130970166};
            NavigationBarView = new int[]{2130968675, 2130969181, 2130969502, 2130969503, 2130969509, 2130969510, 2130969515, 2130969516, 2130969517, 2130969529, 2130969530, 2130969531, 2130969554, 2130969820};
            NavigationRailView = new int[]{2130969400, 2130969513, 2130969821, 2130969951, 2130969958};
            NavigationView = new int[]{16842931, 16842964, 16842973, 16843039, 2130968729, 2130969141, 2130969142, 2130969165, 2130969181, 2130969400, 2130969503, 2130969506, 2130969508, 2130969509, 2130969510, 2130969512, 2130969517, 2130969518, 2130969519, 2130969520, 2130969521, 2130969522, 2130969523, 2130969524, 2130969528, 2130969531, 2130969532, 2130969820, 2130970166, 2130970169, 2130970340, 2130970341, 2130970342, 2130970343, 2130970567};
            NewAuthCodeInputView = new int[]{16843104, 2130968717, 2130968718, 2130968722, 2130968723};
            NumberPickerView = new int[]{2130969899, 2130969900, 2130969901, 2130969902, 2130969903, 2130969904, 2130969905, 2130969906, 2130969907, 2130969908, 2130969909, 2130969910, 2130969911, 2130969912, 2130969913, 2130969914, 2130969915, 2130969916, 2130969917, 2130969918, 2130969919, 2130969920, 2130969921, 2130969922, 2130969923, 2130969924, 2130969925, 2130969926};
            OnClick = new int[]{2130968918, 2130970404};
            OnSwipe = new int[]{2130968657, 2130969151, 2130969152, 2130969153, 2130969660, 2130969787, 2130969800, 2130969871, 2130969881, 2130969944, 2130970100, 2130970248, 2130970249, 2130970250, 2130970251, 2130970252, 2130970568, 2130970569, 2130970570};
            PayPwdInputView = new int[]{2130970044, 2130970045, 2130970046, 2130970047, 2130970048, 2130970049, 2130970050, 2130970051, 2130970052, 2130970053, 2130970054};
            PopupWindow = new int[]{16843126, 16843465, 2130969947};
            PopupWindowBackgroundState = new int[]{2130970324};
            PropertySet = new int[]{16842972, 16843551, 2130969611, 2130969866, 2130970626};
            PtrClassicHeader = new int[]{2130970034};
            PtrFrameLayout = new int[]{2130970026, 2130970027, 2130970028, 2130970029, 2130970030, 2130970031, 2130970032, 2130970033};
            RCAttrs = new int[]{2130970065, 2130970066, 2130970067, 2130970103, 2130970104, 2130970105, 2130970106, 2130970107, 2130970108};
            RadialViewGroup = new int[]{2130969778};
            RangeSlider = new int[]{2130969831, 2130970616};
            RecycleListView = new int[]{2130969950, 2130969957};
            RecyclerView = new int[]{16842948, 16842987, 16842993, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969570, 2130970084, 2130970238, 2130970314};
            RoundCornerRelativeLayout = new int[]{2130970065, 2130970066, 2130970067, 2130970103, 2130970104, 2130970105, 2130970106, 2130970107, 2130970108};
            ScrimInsetsFrameLayout = new int[]{2130969485};
            ScrollingViewBehavior_Layout = new int[]{2130968702};
            SearchView = new int[]{16842970, 16843039, 16843296, 16843364, 2130968925, 2130969000, 2130969087, 2130969390, 2130969433, 2130969567, 2130970040, 2130970041, 2130970121, 2130970123, 2130970344, 2130970362, 2130970628};
            ShapeAppearance = new int[]{2130969032, 2130969033, 2130969034, 2130969035, 2130969036, 2130969039, 2130969040, 2130969041, 2130969042, 2130969043};
            ShapeableImageView = new int[]{2130969020, 2130969021, 2130969022, 2130969023, 2130969024, 2130969025, 2130969026, 2130970166, 2130970169, 2130970333, 2130970334};
            SignInButton = new int[]{2130968772, 2130968976, 2130970116};
            Slider = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969394, 2130969395, 2130969541, 2130969543, 2130970509, 2130970510, 2130970511, 2130970512, 2130970513, 2130970517, 2130970518, 2130970519, 2130970523, 2130970575, 2130970576, 2130970577, 2130970579};
            SmartRefreshLayout = new int[]{16842986, 16842987, 2130970256, 2130970258, 2130970259, 2130970260, 2130970267, 2130970268, 2130970269, 2130970270, 2130970271, 2130970272, 2130970273, 2130970276, 2130970277, 2130970278, 2130970279, 2130970280, 2130970281, 2130970282, 2130970283, 2130970284, 2130970285, 2130970287, 2130970288, 2130970289, 2130970290, 2130970291, 2130970292, 2130970293, 2130970294, 2130970295, 2130970296, 2130970297, 2130970298, 2130970299, 2130970300};
            SmartRefreshLayout_Layout = new int[]{2130969648, 2130969649};
            SmsEditView = new int[]{2130968734, 2130968735, 2130968736, 2130969214, 2130970234};
            Snackbar = new int[]{2130970235, 2130970236, 2130970237};
            SnackbarLayout = new int[]{16843039, 2130968616, 2130968645, 2130968672, 2130968675, 2130968676, 2130969181, 2130969788};
            Spinner = new int[]{16842930, 16843126, 16843131, 16843362, 2130969998};
            State = new int[]{16842960, 2130969010};
            StateListDrawable = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
            StateListDrawableItem = new int[]{16843161};
            StateSet = new int[]{2130969088};
            SuperscriptView = new int[]{2130969392, 2130969652, 2130970090, 2130970231, 2130970232, 2130970233, 2130970566};
            SwitchCompat = new int[]{16843044, 16843045, 16843074, 2130970208, 2130970247, 2130970367, 2130970368, 2130970372, 2130970514, 2130970515, 2130970516, 2130970574, 2130970581, 2130970582};
            SwitchMaterial = new int[]{2130970611};
            TabItem = new int[]{16842754, 16842994, 16843087};
            TabLayout = new int[]{2130970375, 2130970376, 2130970377, 2130970378, 2130970379, 2130970380, 2130970381, 2130970382, 2130970383, 2130970384, 2130970385, 2130970386, 2130970387, 2130970388, 2130970389, 2130970390, 2130970391, 2130970392, 2130970393, 2130970394, 2130970395, 2130970396, 2130970398, 2130970400, 2130970401, 2130970402};
            TextAppearance = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969308, 2130969318, 2130970410, 2130970475};
            TextEffects = new int[]{16842901, 16842902, 16842903, 16843087, 16843105, 16843106, 16843107, 16843108, 16843692, 2130968720, 2130968721, 2130970464, 2130970476, 2130970477};
            TextInputEditText = new int[]{2130970469};
            TextInputLayout = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968737, 2130968738, 2130968739, 2130968740, 2130968741, 2130968742, 2130968743, 2130968744, 2130968745, 2130968746, 2130968747, 2130969045, 2130969046, 2130969047, 2130969048, 2130969049, 2130969050, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969223, 2130969402, 2130969403, 2130969404, 2130969405, 2130969412, 2130969413, 2130969415, 2130969416, 2130969964, 2130969965, 2130969966, 2130969967, 2130969968, 2130969987, 2130969988, 2130969989, 2130970017, 2130970018, 2130970019, 2130970166, 2130970169, 2130970318, 2130970319, 2130970320, 2130970321, 2130970322, 2130970359, 2130970360, 2130970361};
            ThemeEnforcement = new int[]{16842804, 2130969200, 2130969201};
            Toolbar = new int[]{16842927, 16843072, 2130968769, 2130968933, 2130968934, 2130969014, 2130969015, 2130969016, 2130969017, 2130969018, 2130969019, 2130969713, 2130969715, 2130969789, 2130969820, 2130969874, 2130969875, 2130969998, 2130970350, 2130970353, 2130970354, 2130970532, 2130970542, 2130970543, 2130970544, 2130970545, 2130970546, 2130970547, 2130970550, 2130970551};
            Tooltip = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968675};
            Transform = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130970583};
            Transition = new int[]{16842960, 2130968665, 2130969006, 2130969007, 2130969175, 2130969569, 2130969863, 2130969969, 2130970315, 2130970584, 2130970586};
            Variant = new int[]{2130969010, 2130970080, 2130970081, 2130970082, 2130970083};
            View = new int[]{16842752, 16842970, 2130969952, 2130969955, 2130970494};
            ViewBackgroundHelper = new int[]{16842964, 2130968675, 2130968676};
            ViewPager2 = new int[]{16842948};
            ViewStubCompat = new int[]{16842960, 16842994, 16842995};
            ViewTransition = new int[]{16842960, 2130968579, 2130968580, 2130968917, 2130969175, 2130969434, 2130969435, 2130969863, 2130969868, 2130969943, 2130969969, 2130970148, 2130970584, 2130970604, 2130970621};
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
            WalletTitleEdit = new int[]{2130970536, 2130970537, 2130970538, 2130970539, 2130970540};
            WalletTopNavigationBar = new int[]{2130970094, 2130970095, 2130970096, 2130970197, 2130970337, 2130970549, 2130970614, 2130970659};
            WalletTriangleLabel = new int[]{2130970589, 2130970590};
            WheelMaskView = new int[]{2130970645};
            WheelView = new int[]{2130970644, 2130970646, 2130970647, 2130970648, 2130970649, 2130970650, 2130970651};
            custom_Round_Image_View = new int[]{2130969654, 2130969655, 2130970056, 2130970097, 2130970098};
            didi_text_view_attr_getter = new int[]{16842903};
            drop_down_list_attr = new int[]{2130969487, 2130969488, 2130969497};
            include = new int[]{2130969005};
            pickerview = new int[]{2130970652, 2130970653, 2130970654, 2130970655, 2130970656, 2130970657, 2130970658};
            stroke_text_view = new int[]{2130968577, 2130968578};
            wheel = new int[]{2130969505, 2130969738, 2130969742, 2130970459, 2130970480, 2130970627};
            zxing_camera_preview = new int[]{2130970743, 2130970744, 2130970745, 2130970746, 2130970751, 2130970756};
            zxing_finder = new int[]{2130970740, 2130970741, 2130970742, 2130970747, 2130970748, 2130970749, 2130970750, 2130970752, 2130970753, 2130970757, 2130970758, 2130970759, 2130970760, 2130970761};
            zxing_view = new int[]{2130970754, 2130970755};
        }

        private styleable() { }
    }

    public final static class xml {
        private xml() { }
    }

}
