package com.example.bomber;

public final class R {
    private R() {
    }

    public static final class anim {
        private anim() {
        }
    }

    public static final class attr {
        private attr() {
        }
    }

    public static final class bool {
        private bool() {
        }
    }

    public static final class color {
        private color() {
        }
    }

    public static final class dimen {
        private dimen() {
        }
    }

    public static final class drawable {
        private drawable() {
        }
    }

    public static final class id {
        private id() {
        }
    }

    public static final class integer {
        private integer() {
        }
    }

    public static final class layout {
        private layout() {
        }
    }

    public static final class string {
        private string() {
        }
    }

    public static final class style {
        private style() {
        }
    }

    public static final class styleable {
        public static final int[] ActionBar;
        public static final int[] ActionBarLayout;
        public static final int[] ActionMenuItemView;
        public static final int[] ActionMode;
        public static final int[] ActivityChooserView;
        public static final int[] ActivityFilter;
        public static final int[] ActivityRule;
        public static final int[] AlertDialog;
        public static final int[] AppCompatImageView;
        public static final int[] AppCompatSeekBar;
        public static final int[] AppCompatTextHelper;
        public static final int[] AppCompatTextView;
        public static final int[] AppCompatTheme;
        public static final int[] ButtonBarLayout;
        public static final int[] Capability;
        public static final int[] ColorStateListItem;
        public static final int[] CompoundButton;
        public static final int[] CoordinatorLayout;
        public static final int[] CoordinatorLayout_Layout;
        public static final int[] DrawerArrowToggle;
        public static final int[] FontFamily;
        public static final int[] FontFamilyFont;
        public static final int[] GradientColor;
        public static final int[] GradientColorItem;
        public static final int[] LinearLayoutCompat;
        public static final int[] LinearLayoutCompat_Layout;
        public static final int[] ListPopupWindow;
        public static final int[] LoadingImageView;
        public static final int[] MenuGroup;
        public static final int[] MenuItem;
        public static final int[] MenuView;
        public static final int[] PopupWindow;
        public static final int[] PopupWindowBackgroundState;
        public static final int[] RecycleListView;
        public static final int[] RecyclerView;
        public static final int[] SearchView;
        public static final int[] SignInButton;
        public static final int[] Spinner;
        public static final int[] SplitPairFilter;
        public static final int[] SplitPairRule;
        public static final int[] SplitPlaceholderRule;
        public static final int[] SwitchCompat;
        public static final int[] TextAppearance;
        public static final int[] Toolbar;
        public static final int[] View;
        public static final int[] ViewBackgroundHelper;
        public static final int[] ViewStubCompat;

        static {
            ActionBar = new int[]{2130968666, 2130968673, 2130968674, 2130969014, 2130969015, 2130969016, 2130969017,
                    2130969018, 2130969019, 2130969071, 2130969134, 2130969135, 2130969181, 2130969401, 2130969408,
                    2130969419, 2130969420, 2130969424, 2130969466, 2130969514, 2130969713, 2130969877, 2130969998,
                    2130970023, 2130970024, 2130970350, 2130970355, 2130970532, 2130970552};
            ActionBarLayout = new int[]{16842931};
            ActionMenuItemView = new int[]{16843071};
            ActionMode = new int[]{2130968666, 2130968673, 2130968932, 2130969401, 2130970355, 2130970552};
            ActivityChooserView = new int[]{2130969221, 2130969473};
            ActivityFilter = new int[]{2130968618, 2130968620};
            ActivityRule = new int[]{2130968639};
            AlertDialog = new int[]{16842994, 2130968770, 2130968771, 2130969670, 2130969671, 2130969872, 2130970209,
                    2130970213};
            AppCompatImageView = new int[]{16843033, 2130970255, 2130970529, 2130970530};
            AppCompatSeekBar = new int[]{16843074, 2130970520, 2130970521, 2130970522};
            AppCompatTextHelper = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
            AppCompatTextView = new int[]{16842804, 2130968660, 2130968661, 2130968662, 2130968663, 2130968664,
                    2130969155, 2130969156, 2130969157, 2130969158, 2130969160, 2130969161, 2130969162, 2130969163,
                    2130969186, 2130969265, 2130969308, 2130969318, 2130969559, 2130969661, 2130970410, 2130970475};
            AppCompatTheme = new int[]{16842839, 16842926, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586,
                    2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594,
                    2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603,
                    2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611,
                    2130968612, 2130968613, 2130968614, 2130968619, 2130968624, 2130968625, 2130968626, 2130968627,
                    2130968658, 2130968727, 2130968763, 2130968764, 2130968765, 2130968766, 2130968767, 2130968773,
                    2130968774, 2130968859, 2130968874, 2130968946, 2130968947, 2130968948, 2130968950, 2130968951,
                    2130968952, 2130968953, 2130968970, 2130968972, 2130968983, 2130969029, 2130969122, 2130969127,
                    2130969128, 2130969140, 2130969146, 2130969172, 2130969173, 2130969177, 2130969178, 2130969180,
                    2130969419, 2130969458, 2130969666, 2130969667, 2130969668, 2130969669, 2130969672, 2130969673,
                    2130969674, 2130969675, 2130969676, 2130969677, 2130969678, 2130969679, 2130969680, 2130969960,
                    2130969961, 2130969962, 2130969997, 2130969999, 2130970055, 2130970059, 2130970060, 2130970061,
                    2130970126, 2130970131, 2130970136, 2130970137, 2130970241, 2130970242, 2130970371, 2130970437,
                    2130970439, 2130970440, 2130970441, 2130970443, 2130970444, 2130970445, 2130970446, 2130970460,
                    2130970461, 2130970559, 2130970560, 2130970562, 2130970563, 2130970620, 2130970662, 2130970663,
                    2130970664, 2130970665, 2130970666, 2130970667, 2130970668, 2130970669, 2130970670, 2130970671};
            ButtonBarLayout = new int[]{2130968634};
            Capability = new int[]{2130970042, 2130970191};
            ColorStateListItem = new int[]{16843173, 16843551, 16844359, 2130968636, 2130969539};
            CompoundButton = new int[]{16843015, 2130968768, 2130968775, 2130968776};
            CoordinatorLayout = new int[]{2130969538, 2130970330};
            CoordinatorLayout_Layout = new int[]{16842931, 2130969572, 2130969573, 2130969574, 2130969623, 2130969636,
                    2130969637};
            DrawerArrowToggle = new int[]{2130968650, 2130968651, 2130968683, 2130968945, 2130969159, 2130969329,
                    2130970240, 2130970508};
            FontFamily = new int[]{2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315};
            FontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969307, 2130969316,
                    2130969318, 2130969319, 2130970594};
            GradientColor = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
                    16844048, 16844049, 16844050, 16844051};
            GradientColorItem = new int[]{16843173, 16844052};
            LinearLayoutCompat = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130969135, 2130969144,
                    2130969803, 2130970202};
            LinearLayoutCompat_Layout = new int[]{16842931, 16842996, 16842997, 16843137};
            ListPopupWindow = new int[]{16843436, 16843437};
            LoadingImageView = new int[]{2130968900, 2130969456, 2130969457};
            MenuGroup = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
            MenuItem = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233,
                    16843234, 16843235, 16843236, 16843237, 16843375, 2130968595, 2130968615, 2130968617, 2130968637,
                    2130969013, 2130969431, 2130969432, 2130969932, 2130970196, 2130970565};
            MenuView = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130970020,
                    2130970336};
            PopupWindow = new int[]{16843126, 16843465, 2130969947};
            PopupWindowBackgroundState = new int[]{2130970324};
            RecycleListView = new int[]{2130969950, 2130969957};
            RecyclerView = new int[]{16842948, 16842987, 16842993, 2130969252, 2130969253, 2130969254, 2130969255,
                    2130969256, 2130969570, 2130970084, 2130970238, 2130970314};
            SearchView = new int[]{16842970, 16843039, 16843296, 16843364, 2130968925, 2130969000, 2130969087,
                    2130969390, 2130969433, 2130969567, 2130970040, 2130970041, 2130970121, 2130970123, 2130970344,
                    2130970362, 2130970628};
            SignInButton = new int[]{2130968772, 2130968976, 2130970116};
            Spinner = new int[]{16842930, 16843126, 16843131, 16843362, 2130969998};
            SplitPairFilter = new int[]{2130970022, 2130970127, 2130970128};
            SplitPairRule = new int[]{2130968916, 2130969263, 2130969264, 2130970243, 2130970244, 2130970245,
                    2130970246};
            SplitPlaceholderRule = new int[]{2130969986, 2130970243, 2130970244, 2130970245, 2130970246};
            SwitchCompat = new int[]{16843044, 16843045, 16843074, 2130970208, 2130970247, 2130970367, 2130970368,
                    2130970372, 2130970514, 2130970515, 2130970516, 2130970574, 2130970581, 2130970582};
            TextAppearance = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106,
                    16843107, 16843108, 16843692, 16844165, 2130969308, 2130969318, 2130970410, 2130970475};
            Toolbar = new int[]{16842927, 16843072, 2130968769, 2130968933, 2130968934, 2130969014, 2130969015,
                    2130969016, 2130969017, 2130969018, 2130969019, 2130969713, 2130969715, 2130969789, 2130969820,
                    2130969874, 2130969875, 2130969998, 2130970350, 2130970353, 2130970354, 2130970532, 2130970542,
                    2130970543, 2130970544, 2130970545, 2130970546, 2130970547, 2130970550, 2130970551};
            View = new int[]{16842752, 16842970, 2130969952, 2130969955, 2130970494};
            ViewBackgroundHelper = new int[]{16842964, 2130968675, 2130968676};
            ViewStubCompat = new int[]{16842960, 16842994, 16842995};
        }

        private styleable() {
        }
    }
}
