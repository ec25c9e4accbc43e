package com.didiglobal.resource;

public final class R {
    public static final class anim {
        private anim(){}
    }

    public static final class animator {
        private animator(){}
    }

    public static final class array {
        private array(){}
    }

    public static final class attr {
        private attr(){}
    }

    public static final class bool {
        private bool(){}
    }

    public static final class color {
        private color(){}
    }

    public static final class dimen {
        private dimen(){}
    }

    public static final class drawable {
        private drawable(){}
    }

    public static final class id {
        private id(){}
    }

    public static final class integer {
        private integer(){}
    }

    public static final class interpolator {
        private interpolator(){}
    }

    public static final class layout {
        private layout(){}
    }

    public static final class raw {
        private raw(){}
    }

    public static final class string {
        private string(){}
    }

    public static final class style {
        private style(){}
    }

    public static final class styleable {
        private styleable(){}

        public static final int[] ActionBar = {
            0x7f04005a, 0x7f040061, 0x7f040062, 0x7f0401b6,
            0x7f0401b7, 0x7f0401b8, 0x7f0401b9, 0x7f0401ba,
            0x7f0401bb, 0x7f0401ef, 0x7f04022e, 0x7f04022f,
            0x7f04025d, 0x7f040339, 0x7f040340, 0x7f04034b,
            0x7f04034c, 0x7f040350, 0x7f04037a, 0x7f0403aa,
            0x7f040471, 0x7f040515, 0x7f04058e, 0x7f0405a7,
            0x7f0405a8, 0x7f0406ee, 0x7f0406f3, 0x7f0407a4,
            0x7f0407b8
        };
        public static final int[] ActionBarLayout = {
            0x010100b3
        };
        public static final int[] ActionMenuItemView = {
            0x0101013f
        };
        public static final int[] ActionMenuView = {

        };
        public static final int[] ActionMode = {
            0x7f04005a, 0x7f040061, 0x7f040164, 0x7f040339,
            0x7f0406f3, 0x7f0407b8
        };
        public static final int[] ActivityChooserView = {
            0x7f040285, 0x7f040381
        };
        public static final int[] AlertDialog = {
            0x010100f2, 0x7f0400c2, 0x7f0400c3, 0x7f040446,
            0x7f040447, 0x7f040510, 0x7f040661, 0x7f040665
        };
        public static final int[] AnimatedStateListDrawableCompat = {
            0x0101011c, 0x01010194, 0x01010195, 0x01010196,
            0x0101030c, 0x0101030d
        };
        public static final int[] AnimatedStateListDrawableItem = {
            0x010100d0, 0x01010199
        };
        public static final int[] AnimatedStateListDrawableTransition = {
            0x01010199, 0x01010449, 0x0101044a, 0x0101044b
        };
        public static final int[] AppCompatImageView = {
            0x01010119, 0x7f04068f, 0x7f0407a1, 0x7f0407a2
        };
        public static final int[] AppCompatSeekBar = {
            0x01010142, 0x7f040798, 0x7f040799, 0x7f04079a
        };
        public static final int[] AppCompatTextHelper = {
            0x01010034, 0x0101016d, 0x0101016e, 0x0101016f,
            0x01010170, 0x01010392, 0x01010393
        };
        public static final int[] AppCompatTextView = {
            0x01010034, 0x7f040054, 0x7f040055, 0x7f040056,
            0x7f040057, 0x7f040058, 0x7f040243, 0x7f040244,
            0x7f040245, 0x7f040246, 0x7f040248, 0x7f040249,
            0x7f04024a, 0x7f04024b, 0x7f040262, 0x7f0402b1,
            0x7f0402dc, 0x7f0402e6, 0x7f0403d7, 0x7f04043d,
            0x7f04072a, 0x7f04076b
        };
        public static final int[] AppCompatTheme = {
            0x01010057, 0x010100ae, 0x7f040006, 0x7f040007,
            0x7f040008, 0x7f040009, 0x7f04000a, 0x7f04000b,
            0x7f04000c, 0x7f04000d, 0x7f04000e, 0x7f04000f,
            0x7f040010, 0x7f040011, 0x7f040012, 0x7f040014,
            0x7f040015, 0x7f040016, 0x7f040017, 0x7f040018,
            0x7f040019, 0x7f04001a, 0x7f04001b, 0x7f04001c,
            0x7f04001d, 0x7f04001e, 0x7f04001f, 0x7f040020,
            0x7f040021, 0x7f040022, 0x7f040023, 0x7f040024,
            0x7f040025, 0x7f040026, 0x7f04002b, 0x7f040030,
            0x7f040031, 0x7f040032, 0x7f040033, 0x7f040052,
            0x7f040097, 0x7f0400bb, 0x7f0400bc, 0x7f0400bd,
            0x7f0400be, 0x7f0400bf, 0x7f0400c5, 0x7f0400c6,
            0x7f04011b, 0x7f04012a, 0x7f040172, 0x7f040173,
            0x7f040174, 0x7f040176, 0x7f040177, 0x7f040178,
            0x7f040179, 0x7f04018a, 0x7f04018c, 0x7f040197,
            0x7f0401c5, 0x7f040222, 0x7f040227, 0x7f040228,
            0x7f040234, 0x7f04023a, 0x7f040254, 0x7f040255,
            0x7f040259, 0x7f04025a, 0x7f04025c, 0x7f04034b,
            0x7f040372, 0x7f040442, 0x7f040443, 0x7f040444,
            0x7f040445, 0x7f040448, 0x7f040449, 0x7f04044a,
            0x7f04044b, 0x7f04044c, 0x7f04044d, 0x7f04044e,
            0x7f04044f, 0x7f040450, 0x7f040568, 0x7f040569,
            0x7f04056a, 0x7f04058d, 0x7f04058f, 0x7f0405c7,
            0x7f0405cb, 0x7f0405cc, 0x7f0405cd, 0x7f04060e,
            0x7f040613, 0x7f040618, 0x7f040619, 0x7f040681,
            0x7f040682, 0x7f040703, 0x7f040745, 0x7f040747,
            0x7f040748, 0x7f040749, 0x7f04074b, 0x7f04074c,
            0x7f04074d, 0x7f04074e, 0x7f04075c, 0x7f04075d,
            0x7f0407bf, 0x7f0407c0, 0x7f0407c2, 0x7f0407c3,
            0x7f0407fc, 0x7f040826, 0x7f040827, 0x7f040828,
            0x7f040829, 0x7f04082a, 0x7f04082b, 0x7f04082c,
            0x7f04082d, 0x7f04082e, 0x7f04082f
        };
        public static final int[] BaseGlobalIcon = {
            0x7f0402fe
        };
        public static final int[] ButtonBarLayout = {
            0x7f04003a
        };
        public static final int[] Capability = {
            0x7f0405ba, 0x7f04064f
        };
        public static final int[] CodeInputView = {
            0x01010220
        };
        public static final int[] ColorStateListItem = {
            0x010101a5, 0x0101031f, 0x01010647, 0x7f04003c,
            0x7f0403c3
        };
        public static final int[] CompoundButton = {
            0x01010107, 0x7f0400c0, 0x7f0400c7, 0x7f0400c8
        };
        public static final int[] ConstraintLayout_Layout = {
            0x010100c4, 0x010100d5, 0x010100d6, 0x010100d7,
            0x010100d8, 0x010100d9, 0x010100dc, 0x010100f4,
            0x010100f5, 0x010100f6, 0x010100f7, 0x010100f8,
            0x010100f9, 0x010100fa, 0x0101011f, 0x01010120,
            0x0101013f, 0x01010140, 0x010103b3, 0x010103b4,
            0x010103b5, 0x010103b6, 0x01010440, 0x0101053b,
            0x0101053c, 0x7f04006c, 0x7f04006d, 0x7f04006e,
            0x7f040116, 0x7f04014f, 0x7f040150, 0x7f040151,
            0x7f040152, 0x7f040153, 0x7f0401ad, 0x7f0401b0,
            0x7f0401b1, 0x7f0402c7, 0x7f0402c8, 0x7f0402c9,
            0x7f0402ca, 0x7f0402cb, 0x7f0402cc, 0x7f0402cd,
            0x7f0402ce, 0x7f0402cf, 0x7f0402d0, 0x7f0402d1,
            0x7f0402d2, 0x7f0402d3, 0x7f0402d5, 0x7f0402d6,
            0x7f0402d7, 0x7f0402d8, 0x7f0402d9, 0x7f040331,
            0x7f0403e0, 0x7f0403e9, 0x7f0403ea, 0x7f0403eb,
            0x7f0403ec, 0x7f0403ed, 0x7f0403ee, 0x7f0403ef,
            0x7f0403f0, 0x7f0403f1, 0x7f0403f2, 0x7f0403f3,
            0x7f0403f4, 0x7f0403f5, 0x7f0403f6, 0x7f0403f7,
            0x7f0403f8, 0x7f0403f9, 0x7f0403fa, 0x7f0403fb,
            0x7f0403fc, 0x7f0403fd, 0x7f0403fe, 0x7f0403ff,
            0x7f040400, 0x7f040401, 0x7f040402, 0x7f040403,
            0x7f040404, 0x7f040405, 0x7f040406, 0x7f040407,
            0x7f040408, 0x7f040409, 0x7f04040a, 0x7f04040b,
            0x7f04040c, 0x7f04040d, 0x7f04040e, 0x7f04040f,
            0x7f040410, 0x7f040411, 0x7f040412, 0x7f040413,
            0x7f040414, 0x7f040415, 0x7f040416, 0x7f040418,
            0x7f040419, 0x7f04041d, 0x7f04041e, 0x7f04041f,
            0x7f040420, 0x7f040421, 0x7f040422, 0x7f040423,
            0x7f040426, 0x7f04042b, 0x7f040433
        };
        public static final int[] ConstraintLayout_placeholder = {
            0x7f0401b4, 0x7f040586
        };
        public static final int[] ConstraintSet = {
            0x010100c4, 0x010100d0, 0x010100dc, 0x010100f4,
            0x010100f5, 0x010100f7, 0x010100f8, 0x010100f9,
            0x010100fa, 0x0101011f, 0x01010120, 0x0101013f,
            0x01010140, 0x010101b5, 0x010101b6, 0x0101031f,
            0x01010320, 0x01010321, 0x01010322, 0x01010323,
            0x01010324, 0x01010325, 0x01010326, 0x01010327,
            0x01010328, 0x010103b5, 0x010103b6, 0x010103fa,
            0x01010440, 0x7f040043, 0x7f040044, 0x7f04006c,
            0x7f04006d, 0x7f04006e, 0x7f040116, 0x7f0401ac,
            0x7f0401b0, 0x7f0401b1, 0x7f040206, 0x7f040242,
            0x7f0402c7, 0x7f0402c8, 0x7f0402c9, 0x7f0402ca,
            0x7f0402cb, 0x7f0402cc, 0x7f0402cd, 0x7f0402ce,
            0x7f0402cf, 0x7f0402d0, 0x7f0402d1, 0x7f0402d2,
            0x7f0402d3, 0x7f0402d5, 0x7f0402d6, 0x7f0402d7,
            0x7f0402d8, 0x7f0402d9, 0x7f040331, 0x7f0403e9,
            0x7f0403ea, 0x7f0403eb, 0x7f0403ec, 0x7f0403ed,
            0x7f0403ee, 0x7f0403ef, 0x7f0403f0, 0x7f0403f1,
            0x7f0403f2, 0x7f0403f3, 0x7f0403f4, 0x7f0403f5,
            0x7f0403f6, 0x7f0403f7, 0x7f0403f8, 0x7f0403f9,
            0x7f0403fa, 0x7f0403fc, 0x7f0403fd, 0x7f0403fe,
            0x7f0403ff, 0x7f040400, 0x7f040401, 0x7f040402,
            0x7f040403, 0x7f040404, 0x7f040405, 0x7f040406,
            0x7f040407, 0x7f040408, 0x7f040409, 0x7f04040a,
            0x7f04040b, 0x7f04040c, 0x7f04040d, 0x7f04040e,
            0x7f04040f, 0x7f040410, 0x7f040411, 0x7f040413,
            0x7f040414, 0x7f040415, 0x7f040416, 0x7f040418,
            0x7f040419, 0x7f04041d, 0x7f04041e, 0x7f04041f,
            0x7f040420, 0x7f040421, 0x7f040422, 0x7f040423,
            0x7f040426, 0x7f040433, 0x7f04050a, 0x7f04050b,
            0x7f040571, 0x7f040581, 0x7f040587, 0x7f0405b7,
            0x7f0407d9, 0x7f0407db
        };
        public static final int[] CoordinatorLayout = {
            0x7f0403c2, 0x7f0406da
        };
        public static final int[] CoordinatorLayout_Layout = {
            0x010100b3, 0x7f0403e4, 0x7f0403e5, 0x7f0403e6,
            0x7f040417, 0x7f040424, 0x7f040425
        };
        public static final int[] DrawerArrowToggle = {
            0x7f04004a, 0x7f04004b, 0x7f04006b, 0x7f040171,
            0x7f040247, 0x7f0402f1, 0x7f040680, 0x7f04078c
        };
        public static final int[] DynamicTextHelper = {
            0x0101014f
        };
        public static final int[] FlexboxLayout = {
            0x7f040034, 0x7f040035, 0x7f040231, 0x7f040232,
            0x7f040233, 0x7f0402bb, 0x7f0402bc, 0x7f0403bd,
            0x7f0404c2, 0x7f040657, 0x7f040658, 0x7f040659
        };
        public static final int[] FlexboxLayout_Layout = {
            0x7f0403e3, 0x7f04041a, 0x7f04041b, 0x7f04041c,
            0x7f040427, 0x7f040428, 0x7f040429, 0x7f04042a,
            0x7f04042c, 0x7f040432
        };
        public static final int[] FontFamily = {
            0x7f0402dd, 0x7f0402de, 0x7f0402df, 0x7f0402e0,
            0x7f0402e1, 0x7f0402e2, 0x7f0402e3
        };
        public static final int[] FontFamilyFont = {
            0x01010532, 0x01010533, 0x0101053f, 0x0101056f,
            0x01010570, 0x7f0402db, 0x7f0402e4, 0x7f0402e6,
            0x7f0402e7, 0x7f0407e2
        };
        public static final int[] Fragment = {
            0x01010003, 0x010100d0, 0x010100d1
        };
        public static final int[] FragmentContainerView = {
            0x01010003, 0x010100d1
        };
        public static final int[] GlobalButton = {
            0x7f0402f6, 0x7f0402f8
        };
        public static final int[] GlobalButtonGroup = {
            0x7f0402f3, 0x7f0402f4, 0x7f0402f5, 0x7f0402f7,
            0x7f0402fd, 0x7f0402ff, 0x7f040300, 0x7f040301,
            0x7f040302
        };
        public static final int[] GlobalEditText = {
            0x7f0402f9, 0x7f0402fa, 0x7f0402fb, 0x7f0402fc
        };
        public static final int[] GlobalTextView = {
            0x7f040307, 0x7f040772, 0x7f0407e3, 0x7f0407f5
        };
        public static final int[] GradientColor = {
            0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2,
            0x010101a3, 0x010101a4, 0x01010201, 0x0101020b,
            0x01010510, 0x01010511, 0x01010512, 0x01010513
        };
        public static final int[] GradientColorItem = {
            0x010101a5, 0x01010514
        };
        public static final int[] LinearLayoutCompat = {
            0x010100af, 0x010100c4, 0x01010126, 0x01010127,
            0x01010128, 0x7f04022f, 0x7f040238, 0x7f0404cb,
            0x7f04065a
        };
        public static final int[] LinearLayoutCompat_Layout = {
            0x010100b3, 0x010100f4, 0x010100f5, 0x01010181
        };
        public static final int[] ListPopupWindow = {
            0x010102ac, 0x010102ad
        };
        public static final int[] LoadingImageView = {
            0x7f040144, 0x7f040370, 0x7f040371
        };
        public static final int[] MapAttrs = {
            0x7f040041, 0x7f04005b, 0x7f0400e0, 0x7f0400e1,
            0x7f0400e2, 0x7f0400e3, 0x7f0400e4, 0x7f0400e5,
            0x7f0400e6, 0x7f0403d9, 0x7f0403da, 0x7f0403db,
            0x7f0403dc, 0x7f040451, 0x7f040488, 0x7f040489,
            0x7f0407e4, 0x7f0407e5, 0x7f0407e6, 0x7f0407e7,
            0x7f0407e8, 0x7f0407e9, 0x7f0407ea, 0x7f0407eb,
            0x7f0407f7, 0x7f040872
        };
        public static final int[] MenuGroup = {
            0x0101000e, 0x010100d0, 0x01010194, 0x010101de,
            0x010101df, 0x010101e0
        };
        public static final int[] MenuItem = {
            0x01010002, 0x0101000e, 0x010100d0, 0x01010106,
            0x01010194, 0x010101de, 0x010101df, 0x010101e1,
            0x010101e2, 0x010101e3, 0x010101e4, 0x010101e5,
            0x0101026f, 0x7f040013, 0x7f040027, 0x7f040029,
            0x7f04003d, 0x7f0401b5, 0x7f040357, 0x7f040358,
            0x7f04054c, 0x7f040654, 0x7f0407c5
        };
        public static final int[] MenuView = {
            0x010100ae, 0x0101012c, 0x0101012d, 0x0101012e,
            0x0101012f, 0x01010130, 0x01010131, 0x7f0405a4,
            0x7f0406e0
        };
        public static final int[] MyCoedEdit = {
            0x7f040000
        };
        public static final int[] NumberPickerView = {
            0x7f04052b, 0x7f04052c, 0x7f04052d, 0x7f04052e,
            0x7f04052f, 0x7f040530, 0x7f040531, 0x7f040532,
            0x7f040533, 0x7f040534, 0x7f040535, 0x7f040536,
            0x7f040537, 0x7f040538, 0x7f040539, 0x7f04053a,
            0x7f04053b, 0x7f04053c, 0x7f04053d, 0x7f04053e,
            0x7f04053f, 0x7f040540, 0x7f040541, 0x7f040542,
            0x7f040543, 0x7f040544, 0x7f040545, 0x7f040546
        };
        public static final int[] PopupWindow = {
            0x01010176, 0x010102c9, 0x7f04055b
        };
        public static final int[] PopupWindowBackgroundState = {
            0x7f0406d4
        };
        public static final int[] RecycleListView = {
            0x7f04055e, 0x7f040565
        };
        public static final int[] RecyclerView = {
            0x010100c4, 0x010100eb, 0x010100f1, 0x7f0402a4,
            0x7f0402a5, 0x7f0402a6, 0x7f0402a7, 0x7f0402a8,
            0x7f0403e2, 0x7f0405e4, 0x7f04067e, 0x7f0406ca
        };
        public static final int[] SearchView = {
            0x010100da, 0x0101011f, 0x01010220, 0x01010264,
            0x7f04015d, 0x7f0401a8, 0x7f0401ff, 0x7f04032e,
            0x7f040359, 0x7f0403df, 0x7f0405b8, 0x7f0405b9,
            0x7f040609, 0x7f04060b, 0x7f0406e8, 0x7f0406fa,
            0x7f040804
        };
        public static final int[] ShimmerFrameLayout = {
            0x7f04063b, 0x7f04063c, 0x7f04063d, 0x7f04063e,
            0x7f04063f, 0x7f040640, 0x7f040641, 0x7f040642,
            0x7f040643, 0x7f040644, 0x7f040645, 0x7f040646,
            0x7f040647, 0x7f040648, 0x7f040649, 0x7f04064a,
            0x7f04064b, 0x7f04064c, 0x7f04064d, 0x7f04064e
        };
        public static final int[] SignInButton = {
            0x7f0400c4, 0x7f040190, 0x7f040604
        };
        public static final int[] Spinner = {
            0x010100b2, 0x01010176, 0x0101017b, 0x01010262, 0x7f04058e
        };
        public static final int[] StateListDrawable = {
            0x0101011c, 0x01010194, 0x01010195, 0x01010196,
            0x0101030c, 0x0101030d
        };
        public static final int[] StateListDrawableItem = {
            0x01010199
        };
        public static final int[] SuperscriptView = {
            0x7f040330, 0x7f040434, 0x7f0405ea, 0x7f040677,
            0x7f040678, 0x7f040679, 0x7f0407c6
        };
        public static final int[] SwitchCompat = {
            0x01010124, 0x01010125, 0x01010142, 0x7f040660,
            0x7f040687, 0x7f0406ff, 0x7f040700, 0x7f040704,
            0x7f040792, 0x7f040793, 0x7f040794, 0x7f0407ce,
            0x7f0407d5, 0x7f0407d6
        };
        public static final int[] TextAppearance = {
            0x01010095, 0x01010096, 0x01010097, 0x01010098,
            0x0101009a, 0x0101009b, 0x01010161, 0x01010162,
            0x01010163, 0x01010164, 0x010103ac, 0x01010585,
            0x7f0402dc, 0x7f0402e6, 0x7f04072a, 0x7f04076b
        };
        public static final int[] Toolbar = {
            0x010100af, 0x01010140, 0x7f0400c1, 0x7f040165,
            0x7f040166, 0x7f0401b6, 0x7f0401b7, 0x7f0401b8,
            0x7f0401b9, 0x7f0401ba, 0x7f0401bb, 0x7f040471,
            0x7f040473, 0x7f0404bd, 0x7f0404dc, 0x7f040512,
            0x7f040513, 0x7f04058e, 0x7f0406ee, 0x7f0406f1,
            0x7f0406f2, 0x7f0407a4, 0x7f0407ae, 0x7f0407af,
            0x7f0407b0, 0x7f0407b1, 0x7f0407b2, 0x7f0407b3,
            0x7f0407b6, 0x7f0407b7
        };
        public static final int[] View = {
            0x01010000, 0x010100da, 0x7f040560, 0x7f040563,
            0x7f04077e
        };
        public static final int[] ViewBackgroundHelper = {
            0x010100d4, 0x7f040063, 0x7f040064
        };
        public static final int[] ViewStubCompat = {
            0x010100d0, 0x010100f2, 0x010100f3
        };
        public static final int[] didi_text_view_attr_getter = {
            0x01010097
        };
        public static final int[] drop_down_list_attr = {
            0x7f04038f, 0x7f040390, 0x7f040399
        };
        public static final int[] stroke_text_view = {
            0x7f040001, 0x7f040002
        };
        public static final int[] wheel = {
            0x7f0403a1, 0x7f04048a, 0x7f04048e, 0x7f04075b,
            0x7f040770, 0x7f040803
        };
    }

    public static final class xml {
        private xml(){}
    }
}
