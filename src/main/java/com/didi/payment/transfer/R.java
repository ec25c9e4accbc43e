package com.didi.payment.transfer;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}
  }

  public static final class animator {
    private animator() {}
  }

  public static final class array {
    private array() {}
  }

  public static final class attr {
    private attr() {}
  }

  public static final class bool {
    private bool() {}
  }

  public static final class color {
    private color() {}
  }

  public static final class dimen {
    private dimen() {}
  }

  public static final class drawable {
    private drawable() {}
  }

  public static final class id {
    private id() {}
  }

  public static final class integer {
    private integer() {}
  }

  public static final class interpolator {
    private interpolator() {}
  }

  public static final class layout {
    private layout() {}
  }

  public static final class mipmap {
    private mipmap() {}
  }

  public static final class plurals {
    private plurals() {}
  }

  public static final class raw {
    private raw() {}
  }

  public static final class string {
    private string() {}
  }

  public static final class style {
    private style() {}
  }

  public static final class styleable {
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
    public static final int[] ActionBarLayout = { 0x010100b3 };
    public static final int[] ActionMenuItemView = { 0x0101013f };
    public static final int[] ActionMenuView = {  };
    public static final int[] ActionMode = {
        0x7f04005a, 0x7f040061, 0x7f040164, 0x7f040339,
        0x7f0406f3, 0x7f0407b8
    };
    public static final int[] ActivityChooserView = {
        0x7f040285, 0x7f040381
    };
    public static final int[] ActivityFilter = {
        0x7f04002a, 0x7f04002c
    };
    public static final int[] ActivityNavigator = {
        0x01010003, 0x7f040005, 0x7f0401f7, 0x7f0401f8,
        0x7f040725
    };
    public static final int[] ActivityRule = { 0x7f04003f };
    public static final int[] AlertDialog = {
        0x010100f2, 0x7f0400c2, 0x7f0400c3, 0x7f040446,
        0x7f040447, 0x7f040510, 0x7f040661, 0x7f040665
    };
    public static final int[] AmountEditText = { 0x7f040265, 0x7f0403c8 };
    public static final int[] AnimatedStateListDrawableCompat = {
        0x0101011c, 0x01010194, 0x01010195, 0x01010196,
        0x0101030c, 0x0101030d
    };
    public static final int[] AnimatedStateListDrawableItem = { 0x010100d0, 0x01010199 };
    public static final int[] AnimatedStateListDrawableTransition = {
        0x01010199, 0x01010449, 0x0101044a, 0x0101044b
    };
    public static final int[] AppBarLayout = {
        0x010100d4, 0x0101048f, 0x01010540, 0x7f04025d,
        0x7f040286, 0x7f040438, 0x7f040439, 0x7f0406db
    };
    public static final int[] AppBarLayoutStates = {
        0x7f0406d5, 0x7f0406d6, 0x7f0406d8, 0x7f0406d9
    };
    public static final int[] AppBarLayout_Layout = {
        0x7f04042d, 0x7f04042e, 0x7f04042f
    };
    public static final int[] AppCompatEmojiHelper = {  };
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
    public static final int[] AuthCodeInputView = {
        0x01010160, 0x7f04008d, 0x7f04008e, 0x7f040092,
        0x7f040093
    };
    public static final int[] AutoRatioImageView = { 0x7f040595, 0x7f0405ce };
    public static final int[] BLTextView = {
        0x7f040088, 0x7f040089, 0x7f04043a, 0x7f04043b,
        0x7f040729, 0x7f040761
    };
    public static final int[] BackgroundStyle = { 0x0101030e, 0x7f040618 };
    public static final int[] Badge = {
        0x7f04005b, 0x7f040065, 0x7f040066, 0x7f040068,
        0x7f040069, 0x7f04006a, 0x7f04034d, 0x7f04034e,
        0x7f0404be, 0x7f04054a, 0x7f0407f9, 0x7f0407fa
    };
    public static final int[] BannerViewPager = {
        0x7f0400d0, 0x7f0400d1, 0x7f0400d2, 0x7f0400d3,
        0x7f0400d4, 0x7f0400d5, 0x7f0400d6, 0x7f0400d7,
        0x7f0400d8, 0x7f0400d9, 0x7f0400da, 0x7f0400db,
        0x7f0400dc, 0x7f0400dd, 0x7f0400de, 0x7f0400df
    };
    public static final int[] BarcodeScannerView = {
        0x7f04008a, 0x7f04008f, 0x7f040093, 0x7f040094,
        0x7f0401ce, 0x7f0402ae, 0x7f0403d5, 0x7f0403d6,
        0x7f040494, 0x7f0405fd, 0x7f040651, 0x7f04068d
    };
    public static final int[] BaseGlobalIcon = { 0x7f0402fe };
    public static final int[] BaseProgressIndicator = {
        0x01010139, 0x7f04033e, 0x7f04037b, 0x7f0404e4,
        0x7f040652, 0x7f040656, 0x7f0407cf, 0x7f0407d2,
        0x7f0407d4
    };
    public static final int[] BottomAppBar = {
        0x7f040063, 0x7f04025d, 0x7f04029c, 0x7f04029d,
        0x7f04029e, 0x7f04029f, 0x7f0402a0, 0x7f040341,
        0x7f040514, 0x7f04055f, 0x7f040561, 0x7f040562
    };
    public static final int[] BottomNavigationView = {
        0x01010140, 0x7f0403a3
    };
    public static final int[] BottomSheetBehavior_Layout = {
        0x0101011f, 0x01010120, 0x01010440, 0x7f040063,
        0x7f040079, 0x7f04007a, 0x7f04007b, 0x7f04007c,
        0x7f04007d, 0x7f04007f, 0x7f040080, 0x7f040081,
        0x7f040303, 0x7f04048c, 0x7f04048d, 0x7f04048f,
        0x7f04055f, 0x7f040561, 0x7f040562, 0x7f040566,
        0x7f040636, 0x7f040639
    };
    public static final int[] BubbleFrameLayout = {
        0x7f0400b1, 0x7f0400b2, 0x7f0400b3, 0x7f0400b4,
        0x7f0400b5
    };
    public static final int[] ButtonBarLayout = { 0x7f04003a };
    public static final int[] CalendarView = {
        0x7f04022d, 0x7f040268, 0x7f0404ca, 0x7f0404eb,
        0x7f04061a, 0x7f04061b
    };
    public static final int[] CameraView = {
        0x0101011e, 0x7f04004d, 0x7f040053, 0x7f0402a3,
        0x7f0402ba
    };
    public static final int[] Capability = { 0x7f0405ba, 0x7f04064f };
    public static final int[] CardListView = {
        0x7f0402e8, 0x7f040337, 0x7f0404df
    };
    public static final int[] CardView = {
        0x0101013f, 0x01010140, 0x7f0400f5, 0x7f0400f6,
        0x7f0400f7, 0x7f0400fe, 0x7f0400ff, 0x7f040100,
        0x7f0401bc, 0x7f0401bd, 0x7f0401bf, 0x7f0401c0, 0x7f0401c2
    };
    public static final int[] Carousel = {
        0x7f040103, 0x7f040104, 0x7f040105, 0x7f040106,
        0x7f040107, 0x7f040108, 0x7f040109, 0x7f04010a,
        0x7f04010b, 0x7f04010c
    };
    public static final int[] CheckBoxPreference = {
        0x010101ef, 0x010101f0, 0x010101f1, 0x7f04022c,
        0x7f0406fd, 0x7f0406fe
    };
    public static final int[] CheckedTextView = {
        0x01010108, 0x7f040118, 0x7f040119, 0x7f04011a
    };
    public static final int[] Chip = {
        0x01010034, 0x01010095, 0x01010098, 0x010100ab,
        0x0101011f, 0x0101014f, 0x010101e5, 0x7f040123,
        0x7f040124, 0x7f040128, 0x7f040129, 0x7f04012b,
        0x7f04012c, 0x7f04012d, 0x7f04012f, 0x7f040130,
        0x7f040131, 0x7f040132, 0x7f040133, 0x7f040134,
        0x7f040135, 0x7f04013a, 0x7f04013b, 0x7f04013c,
        0x7f04013e, 0x7f04015d, 0x7f04015e, 0x7f04015f,
        0x7f040160, 0x7f040161, 0x7f040162, 0x7f040163,
        0x7f040272, 0x7f04033f, 0x7f040351, 0x7f040356,
        0x7f0405f3, 0x7f040636, 0x7f040639, 0x7f04065c,
        0x7f04075f, 0x7f040771
    };
    public static final int[] ChipGroup = {
        0x7f040122, 0x7f040136, 0x7f040137, 0x7f040138,
        0x7f040621, 0x7f040667, 0x7f040669
    };
    public static final int[] CircleImageView = {
        0x7f040095, 0x7f040096, 0x7f04014b
    };
    public static final int[] CircleLoadingView = { 0x7f0400f4, 0x7f040380 };
    public static final int[] CircleProgressBar = {
        0x7f040143, 0x7f040145, 0x7f040146, 0x7f04014c,
        0x7f04014d, 0x7f0405a9, 0x7f0406df, 0x7f04076a
    };
    public static final int[] CircularProgressBar = {
        0x7f0401db, 0x7f0401dc, 0x7f0401dd, 0x7f0401de,
        0x7f0401df, 0x7f0401e0, 0x7f0401e1, 0x7f0401e2,
        0x7f0401e3
    };
    public static final int[] CircularProgressIndicator = {
        0x7f04037c, 0x7f04037e, 0x7f04037f
    };
    public static final int[] ClassicsFooter = {
        0x7f040690, 0x7f040691, 0x7f040695, 0x7f040696,
        0x7f040697, 0x7f040698, 0x7f040699, 0x7f04069a,
        0x7f0406ae, 0x7f0406bb, 0x7f0406be, 0x7f0406bf,
        0x7f0406c0, 0x7f0406c1, 0x7f0406c2, 0x7f0406c3,
        0x7f0406c4, 0x7f0406c7
    };
    public static final int[] ClassicsHeader = {
        0x7f040690, 0x7f040691, 0x7f040695, 0x7f040696,
        0x7f040697, 0x7f040698, 0x7f040699, 0x7f04069a,
        0x7f0406a3, 0x7f0406ae, 0x7f0406bb, 0x7f0406be,
        0x7f0406bf, 0x7f0406c0, 0x7f0406c2, 0x7f0406c3,
        0x7f0406c4, 0x7f0406c5, 0x7f0406c6, 0x7f0406c7,
        0x7f0406c8, 0x7f0406c9
    };
    public static final int[] ClockFaceView = {
        0x7f040159, 0x7f04015c
    };
    public static final int[] ClockHandView = {
        0x7f04015a, 0x7f0404b2, 0x7f040622
    };
    public static final int[] CodeInputView = { 0x01010220 };
    public static final int[] CollapsingToolbarLayout = {
        0x7f040169, 0x7f04016a, 0x7f04016b, 0x7f0401c3,
        0x7f040289, 0x7f04028a, 0x7f04028b, 0x7f04028c,
        0x7f04028d, 0x7f04028e, 0x7f04028f, 0x7f040290,
        0x7f040299, 0x7f0402e9, 0x7f0404c3, 0x7f040605,
        0x7f040607, 0x7f0406dc, 0x7f0407a4, 0x7f0407a6,
        0x7f0407ad, 0x7f0407b4, 0x7f0407be
    };
    public static final int[] CollapsingToolbarLayout_Layout = {
        0x7f0403e7, 0x7f0403e8
    };
    public static final int[] ColorStateListItem = {
        0x010101a5, 0x0101031f, 0x01010647, 0x7f04003c,
        0x7f0403c3
    };
    public static final int[] CommonEditText = { 0x7f040266, 0x7f040388 };
    public static final int[] CommonLoadingTVButton = {
        0x01010098, 0x0101014f, 0x01010150, 0x7f0400ba
    };
    public static final int[] CommonPwdEditView = {
        0x7f04027d, 0x7f04027f, 0x7f0402f2, 0x7f040384,
        0x7f040385, 0x7f040386, 0x7f040387, 0x7f040389,
        0x7f04038a, 0x7f04038b
    };
    public static final int[] CompactIconList = {
        0x7f040040, 0x7f040283
    };
    public static final int[] CompactMultiTextLinearLayout = {
        0x7f0404c4, 0x7f0404c5
    };
    public static final int[] CompoundButton = {
        0x01010107, 0x7f0400c0, 0x7f0400c7, 0x7f0400c8
    };
    public static final int[] Constraint = {
        0x010100c4, 0x010100d0, 0x010100dc, 0x010100f4,
        0x010100f5, 0x010100f7, 0x010100f8, 0x010100f9,
        0x010100fa, 0x0101011f, 0x01010120, 0x0101013f,
        0x01010140, 0x0101031f, 0x01010320, 0x01010321,
        0x01010322, 0x01010323, 0x01010324, 0x01010325,
        0x01010326, 0x01010327, 0x01010328, 0x010103b5,
        0x010103b6, 0x010103fa, 0x01010440, 0x7f040043,
        0x7f040044, 0x7f04006c, 0x7f04006d, 0x7f04006e,
        0x7f040116, 0x7f0401b0, 0x7f0401b1, 0x7f040242,
        0x7f0402c7, 0x7f0402c8, 0x7f0402c9, 0x7f0402ca,
        0x7f0402cb, 0x7f0402cc, 0x7f0402cd, 0x7f0402ce,
        0x7f0402cf, 0x7f0402d0, 0x7f0402d1, 0x7f0402d2,
        0x7f0402d3, 0x7f0402d5, 0x7f0402d6, 0x7f0402d7,
        0x7f0402d8, 0x7f0402d9, 0x7f040331, 0x7f0403e9,
        0x7f0403ea, 0x7f0403eb, 0x7f0403ec, 0x7f0403ed,
        0x7f0403ee, 0x7f0403ef, 0x7f0403f0, 0x7f0403f1,
        0x7f0403f2, 0x7f0403f3, 0x7f0403f4, 0x7f0403f5,
        0x7f0403f6, 0x7f0403f7, 0x7f0403f8, 0x7f0403f9,
        0x7f0403fa, 0x7f0403fb, 0x7f0403fc, 0x7f0403fd,
        0x7f0403fe, 0x7f0403ff, 0x7f040400, 0x7f040401,
        0x7f040402, 0x7f040403, 0x7f040404, 0x7f040405,
        0x7f040406, 0x7f040407, 0x7f040408, 0x7f040409,
        0x7f04040a, 0x7f04040b, 0x7f04040c, 0x7f04040d,
        0x7f04040e, 0x7f04040f, 0x7f040410, 0x7f040411,
        0x7f040412, 0x7f040413, 0x7f040414, 0x7f040415,
        0x7f040416, 0x7f040418, 0x7f040419, 0x7f04041d,
        0x7f04041e, 0x7f04041f, 0x7f040420, 0x7f040421,
        0x7f040422, 0x7f040423, 0x7f040426, 0x7f040433,
        0x7f04050a, 0x7f04050b, 0x7f040571, 0x7f040581,
        0x7f040587, 0x7f0405b5, 0x7f0405b6, 0x7f0405b7,
        0x7f0407d7, 0x7f0407d9, 0x7f0407db, 0x7f040802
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
    public static final int[] ConstraintLayout_ReactiveGuide = {
        0x7f0405da, 0x7f0405db, 0x7f0405dc, 0x7f0405dd
    };
    public static final int[] ConstraintLayout_placeholder = {
        0x7f0401b4, 0x7f040586
    };
    public static final int[] ConstraintOverride = {
        0x010100c4, 0x010100d0, 0x010100dc, 0x010100f4,
        0x010100f5, 0x010100f7, 0x010100f8, 0x010100f9,
        0x010100fa, 0x0101011f, 0x01010120, 0x0101013f,
        0x01010140, 0x0101031f, 0x01010320, 0x01010321,
        0x01010322, 0x01010323, 0x01010324, 0x01010325,
        0x01010326, 0x01010327, 0x01010328, 0x010103b5,
        0x010103b6, 0x010103fa, 0x01010440, 0x7f040043,
        0x7f040044, 0x7f04006c, 0x7f04006d, 0x7f04006e,
        0x7f040116, 0x7f0401b0, 0x7f040242, 0x7f0402c7,
        0x7f0402c8, 0x7f0402c9, 0x7f0402ca, 0x7f0402cb,
        0x7f0402cc, 0x7f0402cd, 0x7f0402ce, 0x7f0402cf,
        0x7f0402d0, 0x7f0402d1, 0x7f0402d2, 0x7f0402d3,
        0x7f0402d5, 0x7f0402d6, 0x7f0402d7, 0x7f0402d8,
        0x7f0402d9, 0x7f040331, 0x7f0403e9, 0x7f0403ea,
        0x7f0403eb, 0x7f0403ef, 0x7f0403f3, 0x7f0403f4,
        0x7f0403f5, 0x7f0403f8, 0x7f0403f9, 0x7f0403fa,
        0x7f0403fb, 0x7f0403fc, 0x7f0403fd, 0x7f0403fe,
        0x7f0403ff, 0x7f040400, 0x7f040401, 0x7f040402,
        0x7f040403, 0x7f040406, 0x7f04040b, 0x7f04040c,
        0x7f04040f, 0x7f040410, 0x7f040411, 0x7f040412,
        0x7f040413, 0x7f040414, 0x7f040415, 0x7f040416,
        0x7f040418, 0x7f040419, 0x7f04041d, 0x7f04041e,
        0x7f04041f, 0x7f040420, 0x7f040421, 0x7f040422,
        0x7f040423, 0x7f040426, 0x7f040433, 0x7f04050a,
        0x7f04050b, 0x7f04050c, 0x7f040571, 0x7f040581,
        0x7f040587, 0x7f0405b5, 0x7f0405b6, 0x7f0405b7,
        0x7f0407d7, 0x7f0407d9, 0x7f0407db, 0x7f040802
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
    public static final int[] CustomAttribute = {
        0x7f040050, 0x7f0401e9, 0x7f0401ea, 0x7f0401eb,
        0x7f0401ec, 0x7f0401ed, 0x7f0401ee, 0x7f0401f0,
        0x7f0401f1, 0x7f0401f2, 0x7f0404de
    };
    public static final int[] DFCaptureButton = {
        0x7f040211, 0x7f040212, 0x7f040213, 0x7f040214,
        0x7f040215, 0x7f040216, 0x7f040217, 0x7f040218,
        0x7f040219, 0x7f04021a, 0x7f04021b
    };
    public static final int[] DashedLineView = {
        0x7f0401f4, 0x7f0401f5, 0x7f0401f6, 0x7f04023b,
        0x7f040440
    };
    public static final int[] DfMaskView = {
        0x7f04021c, 0x7f04021d, 0x7f04021e, 0x7f04021f,
        0x7f040220, 0x7f040221
    };
    public static final int[] DialogFragmentNavigator = { 0x01010003 };
    public static final int[] DialogPreference = {
        0x010101f2, 0x010101f3, 0x010101f4, 0x010101f5,
        0x010101f6, 0x010101f7, 0x7f040223, 0x7f040224,
        0x7f040225, 0x7f040229, 0x7f040518, 0x7f040593
    };
    public static final int[] DividerView = {
        0x7f040230, 0x7f040237, 0x7f040239
    };
    public static final int[] DrawerArrowToggle = {
        0x7f04004a, 0x7f04004b, 0x7f04006b, 0x7f040171,
        0x7f040247, 0x7f0402f1, 0x7f040680, 0x7f04078c
    };
    public static final int[] DrawerLayout = { 0x7f04025d };
    public static final int[] DynamicTextHelper = { 0x0101014f };
    public static final int[] EditTextPreference = { 0x7f0407f4 };
    public static final int[] EllipsizedList = {
        0x7f040261, 0x7f0403a7
    };
    public static final int[] ExpandableTextView = {
        0x7f040167, 0x7f040288
    };
    public static final int[] ExtendedFloatingActionButton = {
        0x7f040168, 0x7f04025d, 0x7f040291, 0x7f04033f,
        0x7f04065c, 0x7f040662
    };
    public static final int[] ExtendedFloatingActionButton_Behavior_Layout = {
        0x7f040077, 0x7f040078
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
    public static final int[] FloatDragLayout = {
        0x7f040036, 0x7f04003b
    };
    public static final int[] FloatMarketingView = {
        0x7f040490, 0x7f040491, 0x7f040492, 0x7f040493
    };
    public static final int[] FloatingActionButton = {
        0x0101000e, 0x7f040063, 0x7f040064, 0x7f040093,
        0x7f04025d, 0x7f040272, 0x7f04029d, 0x7f04029e,
        0x7f04033f, 0x7f04034f, 0x7f0404c1, 0x7f0405a5,
        0x7f0405f3, 0x7f040636, 0x7f040639, 0x7f04065c,
        0x7f0407f2
    };
    public static final int[] FloatingActionButton_Behavior_Layout = {
        0x7f040077
    };
    public static final int[] FloatingBar = {
        0x7f0400b8, 0x7f0400b9, 0x7f040729
    };
    public static final int[] FlowLayout = {
        0x010100af, 0x7f0402b2, 0x7f0402b3, 0x7f0402b4,
        0x7f0402b5, 0x7f0402b6, 0x7f0402b7, 0x7f0402b8,
        0x7f0402b9, 0x7f0403b5, 0x7f04043f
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
    public static final int[] FontTextView = { 0x7f0402e5 };
    public static final int[] ForegroundLinearLayout = {
        0x01010109, 0x01010200, 0x7f0402ea
    };
    public static final int[] Fragment = {
        0x01010003, 0x010100d0, 0x010100d1
    };
    public static final int[] FragmentContainerView = {
        0x01010003, 0x010100d1
    };
    public static final int[] FragmentNavigator = { 0x01010003 };
    public static final int[] GLSurfaceViewEx = {
        0x7f040329, 0x7f04032a, 0x7f04032b, 0x7f04032c,
        0x7f04032d
    };
    public static final int[] GlobalButton = {
        0x7f0402f6, 0x7f0402f8
    };
    public static final int[] GlobalButtonGroup = {
        0x7f0402f3, 0x7f0402f4, 0x7f0402f5, 0x7f0402f7,
        0x7f0402fd, 0x7f0402ff, 0x7f040300, 0x7f040301,
        0x7f040302
    };
    public static final int[] GlobalCashierIndexBar = {
        0x7f040084, 0x7f040085, 0x7f040773, 0x7f040775,
        0x7f040776, 0x7f040778, 0x7f040779
    };
    public static final int[] GlobalEditText = {
        0x7f0402f9, 0x7f0402fa, 0x7f0402fb, 0x7f0402fc
    };
    public static final int[] GlobalPayShadowLayout = {
        0x7f0405e5, 0x7f0405e6, 0x7f0405e7, 0x7f0405e8,
        0x7f0405e9
    };
    public static final int[] GlobalPayTextView = { 0x7f04004e };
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
    public static final int[] HighlightTextView = { 0x7f040343 };
    public static final int[] IMBezelImageView = {
        0x7f04008c, 0x7f040207, 0x7f040495
    };
    public static final int[] IMEnterView = {
        0x7f04035c, 0x7f04035d, 0x7f04035e, 0x7f04035f,
        0x7f040360, 0x7f040362, 0x7f040363, 0x7f040364,
        0x7f040365, 0x7f040366, 0x7f040367
    };
    public static final int[] IMFolderTextView = { 0x7f0402da };
    public static final int[] IMForkView = {
        0x7f0402eb, 0x7f0402ec
    };
    public static final int[] IMRoundedImageView = {
        0x7f040361, 0x7f040368
    };
    public static final int[] IMShadowConstraintLayout = {
        0x7f040369, 0x7f04036a, 0x7f04036b, 0x7f04036c,
        0x7f04036d, 0x7f04036e, 0x7f04036f
    };
    public static final int[] IMSlideSwitch = {
        0x7f04039a, 0x7f040635, 0x7f04077f
    };
    public static final int[] IMSubsamplingScaleImageView = {
        0x7f04004f, 0x7f040567, 0x7f0405bb, 0x7f04068e,
        0x7f0407a0, 0x7f040873
    };
    public static final int[] ImageFilterView = {
        0x7f04003e, 0x7f040086, 0x7f0400ad, 0x7f0401c4,
        0x7f0401e4, 0x7f040373, 0x7f040374, 0x7f040375,
        0x7f040376, 0x7f04055c, 0x7f0405f5, 0x7f0405f6,
        0x7f0405ff, 0x7f04080d
    };
    public static final int[] ImageView_Circle = {
        0x7f04013f, 0x7f040140, 0x7f040141, 0x7f040142
    };
    public static final int[] Insets = {
        0x7f04048c, 0x7f04048d, 0x7f04048f, 0x7f04055f,
        0x7f040561, 0x7f040562, 0x7f040566
    };
    public static final int[] KeyAttribute = {
        0x0101031f, 0x01010320, 0x01010321, 0x01010322,
        0x01010323, 0x01010324, 0x01010325, 0x01010326,
        0x01010327, 0x01010328, 0x010103fa, 0x01010440,
        0x7f0401e8, 0x7f0402ee, 0x7f04050a, 0x7f04050c,
        0x7f0407d7, 0x7f0407d9, 0x7f0407db
    };
    public static final int[] KeyCycle = {
        0x0101031f, 0x01010322, 0x01010323, 0x01010324,
        0x01010325, 0x01010326, 0x01010327, 0x01010328,
        0x010103fa, 0x01010440, 0x7f0401e8, 0x7f0402ee,
        0x7f04050a, 0x7f04050c, 0x7f0407d9, 0x7f0407db,
        0x7f04080f, 0x7f040810, 0x7f040811, 0x7f040812,
        0x7f040813
    };
    public static final int[] KeyFrame = {  };
    public static final int[] KeyFramesAcceleration = {  };
    public static final int[] KeyFramesVelocity = {  };
    public static final int[] KeyPosition = {
        0x7f0401e8, 0x7f040242, 0x7f0402ee, 0x7f0403bf,
        0x7f04050c, 0x7f040571, 0x7f040579, 0x7f04057a,
        0x7f04057b, 0x7f04057c, 0x7f04066a, 0x7f0407d9
    };
    public static final int[] KeyTimeCycle = {
        0x0101031f, 0x01010322, 0x01010323, 0x01010324,
        0x01010325, 0x01010326, 0x01010327, 0x01010328,
        0x010103fa, 0x01010440, 0x7f0401e8, 0x7f0402ee,
        0x7f04050a, 0x7f04050c, 0x7f0407d9, 0x7f0407db,
        0x7f04080e, 0x7f04080f, 0x7f040810, 0x7f040811,
        0x7f040812
    };
    public static final int[] KeyTrigger = {
        0x7f0402ee, 0x7f04050c, 0x7f04050d, 0x7f04050e,
        0x7f040552, 0x7f040554, 0x7f040555, 0x7f0407df,
        0x7f0407e0, 0x7f0407e1, 0x7f0407fe, 0x7f0407ff,
        0x7f040800
    };
    public static final int[] KycPixInputView = { 0x7f04038c };
    public static final int[] LEGOLoadingButton = {
        0x7f0400c9, 0x7f0400cb, 0x7f0400cc, 0x7f0400cd,
        0x7f0400ce, 0x7f0400cf
    };
    public static final int[] LabelsView = {
        0x7f040392, 0x7f04039c, 0x7f0403c4, 0x7f0403c6,
        0x7f0403c9, 0x7f0403ca, 0x7f0403cb, 0x7f0403cc,
        0x7f0403cd, 0x7f0403ce, 0x7f0403cf, 0x7f0403d0,
        0x7f0403d1, 0x7f04043e, 0x7f0404bf, 0x7f0404c3,
        0x7f0404c6, 0x7f0404e6, 0x7f040616, 0x7f040667,
        0x7f040830
    };
    public static final int[] Layout = {
        0x010100c4, 0x010100f4, 0x010100f5, 0x010100f7,
        0x010100f8, 0x010100f9, 0x010100fa, 0x010103b5,
        0x010103b6, 0x7f04006c, 0x7f04006d, 0x7f04006e,
        0x7f040116, 0x7f0401b0, 0x7f0401b1, 0x7f040331,
        0x7f0403e9, 0x7f0403ea, 0x7f0403eb, 0x7f0403ec,
        0x7f0403ed, 0x7f0403ee, 0x7f0403ef, 0x7f0403f0,
        0x7f0403f1, 0x7f0403f2, 0x7f0403f3, 0x7f0403f4,
        0x7f0403f5, 0x7f0403f6, 0x7f0403f7, 0x7f0403f8,
        0x7f0403f9, 0x7f0403fa, 0x7f0403fb, 0x7f0403fc,
        0x7f0403fd, 0x7f0403fe, 0x7f0403ff, 0x7f040400,
        0x7f040401, 0x7f040402, 0x7f040403, 0x7f040404,
        0x7f040405, 0x7f040406, 0x7f040407, 0x7f040408,
        0x7f040409, 0x7f04040a, 0x7f04040c, 0x7f04040d,
        0x7f04040e, 0x7f04040f, 0x7f040410, 0x7f040411,
        0x7f040412, 0x7f040413, 0x7f040414, 0x7f040415,
        0x7f040416, 0x7f040418, 0x7f040419, 0x7f04041d,
        0x7f04041e, 0x7f04041f, 0x7f040420, 0x7f040421,
        0x7f040422, 0x7f040423, 0x7f040426, 0x7f040433,
        0x7f0404c0, 0x7f0404c9, 0x7f0404e3, 0x7f0404ea
    };
    public static final int[] LinearLayoutCompat = {
        0x010100af, 0x010100c4, 0x01010126, 0x01010127,
        0x01010128, 0x7f04022f, 0x7f040238, 0x7f0404cb,
        0x7f04065a
    };
    public static final int[] LinearLayoutCompat_Layout = {
        0x010100b3, 0x010100f4, 0x010100f5, 0x01010181
    };
    public static final int[] LinearProgressIndicator = {
        0x7f040379, 0x7f04037d
    };
    public static final int[] ListItemView = {
        0x7f040435, 0x7f0404e3, 0x7f040560, 0x7f040567,
        0x7f0405eb, 0x7f0405ec, 0x7f0405ed, 0x7f04065e,
        0x7f0406e2, 0x7f0406e3, 0x7f0406f0, 0x7f0406f4,
        0x7f0406f5, 0x7f0406f6, 0x7f04075e, 0x7f0407a7,
        0x7f0407ba, 0x7f0407bb, 0x7f0407bc, 0x7f0407bd
    };
    public static final int[] ListPopupWindow = {
        0x010102ac, 0x010102ad
    };
    public static final int[] ListPreference = {
        0x010100b2, 0x010101f8, 0x7f040274, 0x7f040275,
        0x7f0407f4
    };
    public static final int[] ListViewProxy = {
        0x7f0400fd, 0x7f0402e8, 0x7f040337, 0x7f04038e,
        0x7f0404df, 0x7f040666
    };
    public static final int[] ListenerView = { 0x7f040723 };
    public static final int[] LoadingImageView = {
        0x7f040144, 0x7f040370, 0x7f040371
    };
    public static final int[] LottieAnimationView = {
        0x7f040476, 0x7f040477, 0x7f040478, 0x7f040479,
        0x7f04047a, 0x7f04047b, 0x7f04047c, 0x7f04047d,
        0x7f04047e, 0x7f04047f, 0x7f040480, 0x7f040481,
        0x7f040482, 0x7f040483, 0x7f040484, 0x7f040485,
        0x7f040486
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
    public static final int[] MaskedLinearLayout = { 0x7f040495 };
    public static final int[] MaterialAlertDialog = {
        0x7f04005c, 0x7f04005d, 0x7f04005e, 0x7f04005f
    };
    public static final int[] MaterialAlertDialogTheme = {
        0x7f040496, 0x7f040497, 0x7f040498, 0x7f040499,
        0x7f04049a, 0x7f04049b
    };
    public static final int[] MaterialAutoCompleteTextView = {
        0x01010220, 0x7f040663, 0x7f040664
    };
    public static final int[] MaterialButton = {
        0x010100d4, 0x010101b7, 0x010101b8, 0x010101b9,
        0x010101ba, 0x010101e5, 0x7f040063, 0x7f040064,
        0x7f0401ce, 0x7f04025d, 0x7f040350, 0x7f040352,
        0x7f040353, 0x7f040354, 0x7f040357, 0x7f040358,
        0x7f0405f3, 0x7f040636, 0x7f040639, 0x7f0406dd,
        0x7f0406de
    };
    public static final int[] MaterialButtonToggleGroup = {
        0x7f040121, 0x7f040621, 0x7f040669
    };
    public static final int[] MaterialCalendar = {
        0x0101020d, 0x7f0401f9, 0x7f0401fa, 0x7f0401fb,
        0x7f0401fc, 0x7f04051b, 0x7f0405c9, 0x7f040833,
        0x7f040834, 0x7f040835
    };
    public static final int[] MaterialCalendarItem = {
        0x010101b7, 0x010101b8, 0x010101b9, 0x010101ba,
        0x7f0403a0, 0x7f0403ae, 0x7f0403af, 0x7f0403b6,
        0x7f0403b7, 0x7f0403bb
    };
    public static final int[] MaterialCardView = {
        0x010101e5, 0x7f0400f8, 0x7f040123, 0x7f040125,
        0x7f040126, 0x7f040127, 0x7f040128, 0x7f0405f3,
        0x7f040636, 0x7f040639, 0x7f0406d7, 0x7f0406dd,
        0x7f0406de
    };
    public static final int[] MaterialCheckBox = {
        0x7f0400c7, 0x7f040115, 0x7f0407f3
    };
    public static final int[] MaterialDivider = {
        0x7f040230, 0x7f040235, 0x7f040236, 0x7f040239,
        0x7f0403d8
    };
    public static final int[] MaterialRadioButton = {
        0x7f0400c7, 0x7f0407f3
    };
    public static final int[] MaterialShape = {
        0x7f040636, 0x7f040639
    };
    public static final int[] MaterialTextAppearance = {
        0x010104b6, 0x0101057f, 0x7f04043d
    };
    public static final int[] MaterialTextView = {
        0x01010034, 0x0101057f, 0x7f04043d
    };
    public static final int[] MaterialTimePicker = {
        0x7f04015b, 0x7f0403c0
    };
    public static final int[] MaterialToolbar = {
        0x7f040472, 0x7f040474, 0x7f040514, 0x7f0406ef,
        0x7f0407a5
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
    public static final int[] MockView = {
        0x7f0404ec, 0x7f0404ed, 0x7f0404ee, 0x7f0404ef,
        0x7f0404f0, 0x7f0404f1
    };
    public static final int[] Motion = {
        0x7f040043, 0x7f040044, 0x7f040242, 0x7f040509,
        0x7f04050b, 0x7f040571, 0x7f0405b5, 0x7f0405b6,
        0x7f0405b7, 0x7f0407d9
    };
    public static final int[] MotionEffect = {
        0x7f0404ff, 0x7f040500, 0x7f040501, 0x7f040502,
        0x7f040503, 0x7f040504, 0x7f040505, 0x7f040506
    };
    public static final int[] MotionHelper = {
        0x7f040553, 0x7f040556
    };
    public static final int[] MotionLabel = {
        0x01010095, 0x01010096, 0x01010097, 0x01010098,
        0x010100af, 0x0101014f, 0x01010164, 0x010103ac,
        0x01010535, 0x7f040090, 0x7f040091, 0x7f040600,
        0x7f040756, 0x7f040757, 0x7f040758, 0x7f040759,
        0x7f04075a, 0x7f04076c, 0x7f04076d, 0x7f04076e,
        0x7f04076f, 0x7f04077a, 0x7f04077b, 0x7f04077c,
        0x7f04077d
    };
    public static final int[] MotionLayout = {
        0x7f040047, 0x7f0401e7, 0x7f0403e0, 0x7f0404f3,
        0x7f04050a, 0x7f04065d
    };
    public static final int[] MotionScene = {
        0x7f0401fd, 0x7f0403e1
    };
    public static final int[] MotionTelltales = {
        0x7f040726, 0x7f040727, 0x7f040728
    };
    public static final int[] MultiSelectListPreference = {
        0x010100b2, 0x010101f8, 0x7f040274, 0x7f040275
    };
    public static final int[] MyCoedEdit = { 0x7f040000 };
    public static final int[] NavAction = {
        0x010100d0, 0x7f040209, 0x7f040273, 0x7f040284,
        0x7f0403dd, 0x7f040588, 0x7f040589, 0x7f04058a,
        0x7f04058b
    };
    public static final int[] NavArgument = {
        0x01010003, 0x010101ed, 0x7f040049, 0x7f040547
    };
    public static final int[] NavDeepLink = { 0x010104ee, 0x7f040005, 0x7f0404e1, 0x7f0407ee };
    public static final int[] NavGraphNavigator = { 0x7f0406cd };
    public static final int[] NavHost = { 0x7f040511 };
    public static final int[] NavHostFragment = { 0x7f0401fe };
    public static final int[] NavInclude = { 0x7f04032f };
    public static final int[] NavigationBarActiveIndicator = {
        0x01010155, 0x01010159, 0x010101a5, 0x7f04048b, 0x7f040636
    };
    public static final int[] NavigationBarView = {
        0x7f040063, 0x7f04025d, 0x7f04039e, 0x7f04039f,
        0x7f0403a5, 0x7f0403a6, 0x7f0403ab, 0x7f0403ac,
        0x7f0403ad, 0x7f0403b9, 0x7f0403ba, 0x7f0403bb,
        0x7f0403d2, 0x7f0404dc
    };
    public static final int[] NavigationRailView = {
        0x7f040338, 0x7f0403a9, 0x7f0404dd, 0x7f04055f, 0x7f040566
    };
    public static final int[] NavigationView = {
        0x010100b3, 0x010100d4, 0x010100dd, 0x0101011f,
        0x7f040099, 0x7f040235, 0x7f040236, 0x7f04024d,
        0x7f04025d, 0x7f040338, 0x7f04039f, 0x7f0403a2,
        0x7f0403a4, 0x7f0403a5, 0x7f0403a6, 0x7f0403a8,
        0x7f0403ad, 0x7f0403ae, 0x7f0403af, 0x7f0403b0,
        0x7f0403b1, 0x7f0403b2, 0x7f0403b3, 0x7f0403b4,
        0x7f0403b8, 0x7f0403bb, 0x7f0403bc, 0x7f0404dc,
        0x7f040636, 0x7f040639, 0x7f0406e4, 0x7f0406e5,
        0x7f0406e6, 0x7f0406e7, 0x7f0407c7
    };
    public static final int[] Navigator = { 0x01010001, 0x010100d0 };
    public static final int[] NewAuthCodeInputView = {
        0x01010160, 0x7f04008d, 0x7f04008e, 0x7f040092,
        0x7f040093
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
    public static final int[] OnClick = { 0x7f040156, 0x7f040724 };
    public static final int[] OnSwipe = {
        0x7f040051, 0x7f04023f, 0x7f040240, 0x7f040241,
        0x7f04043c, 0x7f0404bb, 0x7f0404c8, 0x7f04050f,
        0x7f040519, 0x7f040558, 0x7f0405f4, 0x7f040688,
        0x7f040689, 0x7f04068a, 0x7f04068b, 0x7f04068c,
        0x7f0407c8, 0x7f0407c9, 0x7f0407ca
    };
    public static final int[] PayPwdInputView = {
        0x7f0405bc, 0x7f0405bd, 0x7f0405be, 0x7f0405bf,
        0x7f0405c0, 0x7f0405c1, 0x7f0405c2, 0x7f0405c3,
        0x7f0405c4, 0x7f0405c5, 0x7f0405c6
    };
    public static final int[] PixInputView = { 0x7f040383 };
    public static final int[] PopupWindow = { 0x01010176, 0x010102c9, 0x7f04055b };
    public static final int[] PopupWindowBackgroundState = { 0x7f0406d4 };
    public static final int[] Preference = {
        0x01010002, 0x0101000d, 0x0101000e, 0x010100f2,
        0x010101e1, 0x010101e6, 0x010101e8, 0x010101e9,
        0x010101ea, 0x010101eb, 0x010101ec, 0x010101ed,
        0x010101ee, 0x010102e3, 0x0101055c, 0x01010561,
        0x7f040037, 0x7f040039, 0x7f040201, 0x7f040205,
        0x7f040263, 0x7f040267, 0x7f0402ed, 0x7f040350,
        0x7f040355, 0x7f04039b, 0x7f0403be, 0x7f0403df,
        0x7f040559, 0x7f04057e, 0x7f040617, 0x7f040650,
        0x7f040668, 0x7f0406fc, 0x7f0407a4, 0x7f040824
    };
    public static final int[] PreferenceFragment = {
        0x010100f2, 0x01010129, 0x0101012a, 0x7f040038
    };
    public static final int[] PreferenceFragmentCompat = {
        0x010100f2, 0x01010129, 0x0101012a, 0x7f040038
    };
    public static final int[] PreferenceGroup = {
        0x010101e7, 0x7f040382, 0x7f04055a
    };
    public static final int[] PreferenceImageView = {
        0x0101011f, 0x01010120, 0x7f0404c0, 0x7f0404c9
    };
    public static final int[] PreferenceTheme = {
        0x7f040117, 0x7f040226, 0x7f040256, 0x7f04025b,
        0x7f040596, 0x7f040597, 0x7f040598, 0x7f040599,
        0x7f04059a, 0x7f04059b, 0x7f04059c, 0x7f04059d,
        0x7f04059e, 0x7f04059f, 0x7f040612, 0x7f040701,
        0x7f040702
    };
    public static final int[] PreviewView = {
        0x7f040378, 0x7f040601
    };
    public static final int[] PropertySet = {
        0x010100dc, 0x0101031f, 0x7f04040b, 0x7f04050a,
        0x7f040802
    };
    public static final int[] PtrClassicHeader = { 0x7f0405b2 };
    public static final int[] PtrFrameLayout = {
        0x7f0405aa, 0x7f0405ab, 0x7f0405ac, 0x7f0405ad,
        0x7f0405ae, 0x7f0405af, 0x7f0405b0, 0x7f0405b1
    };
    public static final int[] RCAttrs = {
        0x7f0405d1, 0x7f0405d2, 0x7f0405d3, 0x7f0405f7,
        0x7f0405f8, 0x7f0405f9, 0x7f0405fa, 0x7f0405fb,
        0x7f0405fc
    };
    public static final int[] RadialViewGroup = { 0x7f0404b2 };
    public static final int[] RadioButtonText = {
        0x7f04009b, 0x7f04026f, 0x7f0404e0, 0x7f0406d3,
        0x7f0407b5
    };
    public static final int[] RangeSlider = {
        0x7f0404e7, 0x7f0407f8
    };
    public static final int[] RecycleListView = {
        0x7f04055e, 0x7f040565
    };
    public static final int[] RecyclerView = {
        0x010100c4, 0x010100eb, 0x010100f1, 0x7f0402a4,
        0x7f0402a5, 0x7f0402a6, 0x7f0402a7, 0x7f0402a8,
        0x7f0403e2, 0x7f0405e4, 0x7f04067e, 0x7f0406ca
    };
    public static final int[] RoundCornerImageView = {
        0x7f0405c8, 0x7f0406dd, 0x7f0406de
    };
    public static final int[] RoundCornerRelativeLayout = {
        0x7f0405d1, 0x7f0405d2, 0x7f0405d3, 0x7f0405f7,
        0x7f0405f8, 0x7f0405f9, 0x7f0405fa, 0x7f0405fb,
        0x7f0405fc
    };
    public static final int[] RoundMaskedLinearLayout = { 0x7f04008b };
    public static final int[] ScrimInsetsFrameLayout = { 0x7f04038d };
    public static final int[] ScrollingViewBehavior_Layout = { 0x7f04007e };
    public static final int[] SearchView = {
        0x010100da, 0x0101011f, 0x01010220, 0x01010264,
        0x7f04015d, 0x7f0401a8, 0x7f0401ff, 0x7f04032e,
        0x7f040359, 0x7f0403df, 0x7f0405b8, 0x7f0405b9,
        0x7f040609, 0x7f04060b, 0x7f0406e8, 0x7f0406fa,
        0x7f040804
    };
    public static final int[] SeekBarPreference = {
        0x010100f2, 0x01010136, 0x7f04002d, 0x7f0404e2,
        0x7f040611, 0x7f04065f, 0x7f0407ed
    };
    public static final int[] SfCommonTitleBar = {
        0x7f04062d, 0x7f04062e, 0x7f04062f, 0x7f040630,
        0x7f040631, 0x7f040632
    };
    public static final int[] SfRecordWaveView = { 0x7f040625, 0x7f040626 };
    public static final int[] SfRippleAnimationLayout = {
        0x7f040627, 0x7f040628, 0x7f040629, 0x7f04062a,
        0x7f04062b, 0x7f04062c
    };
    public static final int[] ShadowLayout = {
        0x7f040082, 0x7f040087, 0x7f040336, 0x7f040633,
        0x7f040634, 0x7f040831, 0x7f040832
    };
    public static final int[] ShapeAppearance = {
        0x7f0401c8, 0x7f0401c9, 0x7f0401ca, 0x7f0401cb,
        0x7f0401cc, 0x7f0401cf, 0x7f0401d0, 0x7f0401d1,
        0x7f0401d2, 0x7f0401d3
    };
    public static final int[] ShapeableImageView = {
        0x7f0401bc, 0x7f0401bd, 0x7f0401be, 0x7f0401bf,
        0x7f0401c0, 0x7f0401c1, 0x7f0401c2, 0x7f040636,
        0x7f040639, 0x7f0406dd, 0x7f0406de
    };
    public static final int[] ShimmerFrameLayout = {
        0x7f04063b, 0x7f04063c, 0x7f04063d, 0x7f04063e,
        0x7f04063f, 0x7f040640, 0x7f040641, 0x7f040642,
        0x7f040643, 0x7f040644, 0x7f040645, 0x7f040646,
        0x7f040647, 0x7f040648, 0x7f040649, 0x7f04064a,
        0x7f04064b, 0x7f04064c, 0x7f04064d, 0x7f04064e
    };
    public static final int[] SideBar = {
        0x7f040083, 0x7f040774, 0x7f040777, 0x7f0407cb
    };
    public static final int[] SignInButton = {
        0x7f0400c4, 0x7f040190, 0x7f040604
    };
    public static final int[] Slider = {
        0x0101000e, 0x01010024, 0x01010146, 0x010102de,
        0x010102df, 0x7f040332, 0x7f040333, 0x7f0403c5,
        0x7f0403c7, 0x7f04078d, 0x7f04078e, 0x7f04078f,
        0x7f040790, 0x7f040791, 0x7f040795, 0x7f040796,
        0x7f040797, 0x7f04079b, 0x7f0407cf, 0x7f0407d0,
        0x7f0407d1, 0x7f0407d3
    };
    public static final int[] SmartRefreshLayout = {
        0x010100ea, 0x010100eb, 0x7f040690, 0x7f040692,
        0x7f040693, 0x7f040694, 0x7f04069b, 0x7f04069c,
        0x7f04069d, 0x7f04069e, 0x7f04069f, 0x7f0406a0,
        0x7f0406a1, 0x7f0406a4, 0x7f0406a5, 0x7f0406a6,
        0x7f0406a7, 0x7f0406a8, 0x7f0406a9, 0x7f0406aa,
        0x7f0406ab, 0x7f0406ac, 0x7f0406ad, 0x7f0406af,
        0x7f0406b0, 0x7f0406b1, 0x7f0406b2, 0x7f0406b3,
        0x7f0406b4, 0x7f0406b5, 0x7f0406b6, 0x7f0406b7,
        0x7f0406b8, 0x7f0406b9, 0x7f0406ba, 0x7f0406bb,
        0x7f0406bc
    };
    public static final int[] SmartRefreshLayout_Layout = {
        0x7f040430, 0x7f040431
    };
    public static final int[] SmsEditView = {
        0x7f04009e, 0x7f04009f, 0x7f0400a0, 0x7f04027e,
        0x7f04067a
    };
    public static final int[] Snackbar = {
        0x7f04067b, 0x7f04067c, 0x7f04067d
    };
    public static final int[] SnackbarLayout = {
        0x0101011f, 0x7f040028, 0x7f040045, 0x7f040060,
        0x7f040063, 0x7f040064, 0x7f04025d, 0x7f0404bc
    };
    public static final int[] Spinner = {
        0x010100b2, 0x01010176, 0x0101017b, 0x01010262,
        0x7f04058e
    };
    public static final int[] SplitPairFilter = {
        0x7f0405a6, 0x7f04060f, 0x7f040610
    };
    public static final int[] SplitPairRule = {
        0x7f040154, 0x7f0402af, 0x7f0402b0, 0x7f040683,
        0x7f040684, 0x7f040685, 0x7f040686
    };
    public static final int[] SplitPlaceholderRule = {
        0x7f040582, 0x7f040683, 0x7f040684, 0x7f040685,
        0x7f040686
    };
    public static final int[] State = {
        0x010100d0, 0x7f0401b2
    };
    public static final int[] StateListDrawable = {
        0x0101011c, 0x01010194, 0x01010195, 0x01010196,
        0x0101030c, 0x0101030d
    };
    public static final int[] StateListDrawableItem = { 0x01010199 };
    public static final int[] StateSet = { 0x7f040200 };
    public static final int[] SuperscriptView = {
        0x7f040330, 0x7f040434, 0x7f0405ea, 0x7f040677,
        0x7f040678, 0x7f040679, 0x7f0407c6
    };
    public static final int[] SwipableDatePicker = { 0x7f04054b };
    public static final int[] SwitchCompat = {
        0x01010124, 0x01010125, 0x01010142, 0x7f040660,
        0x7f040687, 0x7f0406ff, 0x7f040700, 0x7f040704,
        0x7f040792, 0x7f040793, 0x7f040794, 0x7f0407ce,
        0x7f0407d5, 0x7f0407d6
    };
    public static final int[] SwitchMaterial = { 0x7f0407f3 };
    public static final int[] SwitchPreference = {
        0x010101ef, 0x010101f0, 0x010101f1, 0x0101036b,
        0x0101036c, 0x7f04022c, 0x7f0406fd, 0x7f0406fe,
        0x7f040705, 0x7f040706
    };
    public static final int[] SwitchPreferenceCompat = {
        0x010101ef, 0x010101f0, 0x010101f1, 0x0101036b,
        0x0101036c, 0x7f04022c, 0x7f0406fd, 0x7f0406fe,
        0x7f040705, 0x7f040706
    };
    public static final int[] TabItem = {
        0x01010002, 0x010100f2, 0x0101014f
    };
    public static final int[] TabLayout = {
        0x7f040707, 0x7f040708, 0x7f040709, 0x7f04070a,
        0x7f04070b, 0x7f04070c, 0x7f04070d, 0x7f04070e,
        0x7f04070f, 0x7f040710, 0x7f040711, 0x7f040712,
        0x7f040713, 0x7f040714, 0x7f040715, 0x7f040716,
        0x7f040717, 0x7f040718, 0x7f040719, 0x7f04071a,
        0x7f04071b, 0x7f04071c, 0x7f04071e, 0x7f040720,
        0x7f040721, 0x7f040722
    };
    public static final int[] TextAppearance = {
        0x01010095, 0x01010096, 0x01010097, 0x01010098,
        0x0101009a, 0x0101009b, 0x01010161, 0x01010162,
        0x01010163, 0x01010164, 0x010103ac, 0x01010585,
        0x7f0402dc, 0x7f0402e6, 0x7f04072a, 0x7f04076b
    };
    public static final int[] TextEffects = {
        0x01010095, 0x01010096, 0x01010097, 0x0101014f,
        0x01010161, 0x01010162, 0x01010163, 0x01010164,
        0x010103ac, 0x7f040090, 0x7f040091, 0x7f040760,
        0x7f04076c, 0x7f04076d
    };
    public static final int[] TextInputEditText = { 0x7f040765 };
    public static final int[] TextInputLayout = {
        0x0101000e, 0x0101009a, 0x0101011f, 0x0101013f,
        0x01010150, 0x01010157, 0x0101015a, 0x7f0400a1,
        0x7f0400a2, 0x7f0400a3, 0x7f0400a4, 0x7f0400a5,
        0x7f0400a6, 0x7f0400a7, 0x7f0400a8, 0x7f0400a9,
        0x7f0400aa, 0x7f0400ab, 0x7f0401d5, 0x7f0401d6,
        0x7f0401d7, 0x7f0401d8, 0x7f0401d9, 0x7f0401da,
        0x7f040269, 0x7f04026a, 0x7f04026b, 0x7f04026c,
        0x7f04026d, 0x7f04026e, 0x7f040276, 0x7f040277,
        0x7f040278, 0x7f040279, 0x7f04027a, 0x7f04027b,
        0x7f04027c, 0x7f040287, 0x7f04033a, 0x7f04033b,
        0x7f04033c, 0x7f04033d, 0x7f040344, 0x7f040345,
        0x7f040347, 0x7f040348, 0x7f04056c, 0x7f04056d,
        0x7f04056e, 0x7f04056f, 0x7f040570, 0x7f040583,
        0x7f040584, 0x7f040585, 0x7f0405a1, 0x7f0405a2,
        0x7f0405a3, 0x7f040636, 0x7f040639, 0x7f0406ce,
        0x7f0406cf, 0x7f0406d0, 0x7f0406d1, 0x7f0406d2,
        0x7f0406f7, 0x7f0406f8, 0x7f0406f9
    };
    public static final int[] ThemeEnforcement = {
        0x01010034, 0x7f040270, 0x7f040271
    };
    public static final int[] TickerView = {
        0x01010034, 0x01010095, 0x01010097, 0x01010098,
        0x010100af, 0x0101014f, 0x01010161, 0x01010162,
        0x01010163, 0x01010164, 0x7f04079c, 0x7f04079d,
        0x7f04079e, 0x7f04079f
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
    public static final int[] Tooltip = {
        0x01010034, 0x01010098, 0x010100d5, 0x010100f6,
        0x0101013f, 0x01010140, 0x0101014f, 0x7f040063
    };
    public static final int[] Transform = {
        0x01010320, 0x01010321, 0x01010322, 0x01010323,
        0x01010324, 0x01010325, 0x01010326, 0x01010327,
        0x01010328, 0x010103fa, 0x01010440, 0x7f0407d7
    };
    public static final int[] TransitVehicleItem = { 0x7f040208 };
    public static final int[] Transition = {
        0x010100d0, 0x7f040059, 0x7f0401ae, 0x7f0401af,
        0x7f040257, 0x7f0403e1, 0x7f040507, 0x7f040571,
        0x7f0406cb, 0x7f0407d8, 0x7f0407da
    };
    public static final int[] TriangleView = { 0x7f0407cc, 0x7f0407cd };
    public static final int[] Variant = {
        0x7f0401b2, 0x7f0405e0, 0x7f0405e1, 0x7f0405e2,
        0x7f0405e3
    };
    public static final int[] View = { 0x01010000, 0x010100da, 0x7f040560, 0x7f040563, 0x7f04077e };
    public static final int[] ViewBackgroundHelper = {
        0x010100d4, 0x7f040063, 0x7f040064
    };
    public static final int[] ViewPager2 = { 0x010100c4 };
    public static final int[] ViewStubCompat = { 0x010100d0, 0x010100f2, 0x010100f3 };
    public static final int[] ViewTransition = {
        0x010100d0, 0x7f040003, 0x7f040004, 0x7f040155,
        0x7f040257, 0x7f04035a, 0x7f04035b, 0x7f040507,
        0x7f04050c, 0x7f040557, 0x7f040571, 0x7f040624,
        0x7f0407d8, 0x7f0407ec, 0x7f0407fd
    };
    public static final int[] WCommonEditText = { 0x7f040266, 0x7f040388 };
    public static final int[] WalletAmountEditText = {
        0x7f0401e6, 0x7f040265, 0x7f04029a, 0x7f04029b,
        0x7f0403c8, 0x7f0404c7, 0x7f0404e9
    };
    public static final int[] WalletBasicEdit = {
        0x7f04006f, 0x7f040070, 0x7f040071, 0x7f040072,
        0x7f040073, 0x7f040074
    };
    public static final int[] WalletBasicLabel = { 0x7f040075, 0x7f040076 };
    public static final int[] WalletBulletin = {
        0x7f0400b6, 0x7f0400b7, 0x7f040653, 0x7f04065b
    };
    public static final int[] WalletButton = {
        0x7f0400ae, 0x7f0400af, 0x7f0400b0, 0x7f0401c7,
        0x7f040395, 0x7f040825
    };
    public static final int[] WalletCardLabel = {
        0x7f0400f9, 0x7f0400fa, 0x7f0400fb, 0x7f0400fc
    };
    public static final int[] WalletCornerLabel = { 0x7f0401cd };
    public static final int[] WalletLoadingButton = {
        0x7f040453, 0x7f040454, 0x7f040455, 0x7f040456,
        0x7f040457, 0x7f040458, 0x7f040459
    };
    public static final int[] WalletMoneyEdit = { 0x7f0404f2 };
    public static final int[] WalletNumKeyboard = {
        0x7f04022b, 0x7f0403c1, 0x7f04054d, 0x7f04054e,
        0x7f04054f, 0x7f040550, 0x7f040551
    };
    public static final int[] WalletSearch = {
        0x7f040608, 0x7f04060a, 0x7f04060c, 0x7f04060d
    };
    public static final int[] WalletSelector = { 0x7f040623 };
    public static final int[] WalletStepProgressBar = { 0x7f040452 };
    public static final int[] WalletText = { 0x7f040806 };
    public static final int[] WalletTitleEdit = {
        0x7f0407a8, 0x7f0407a9, 0x7f0407aa, 0x7f0407ab,
        0x7f0407ac
    };
    public static final int[] WalletTopNavigationBar = {
        0x7f0405ee, 0x7f0405ef, 0x7f0405f0, 0x7f040655,
        0x7f0406e1, 0x7f0407b5, 0x7f0407f6, 0x7f040823
    };
    public static final int[] WalletTriangleLabel = { 0x7f0407dd, 0x7f0407de };
    public static final int[] WheelMaskView = { 0x7f040815 };
    public static final int[] WheelView = {
        0x7f040814, 0x7f040816, 0x7f040817, 0x7f040818,
        0x7f040819, 0x7f04081a, 0x7f04081b
    };
    public static final int[] afwheel = { 0x7f04002e, 0x7f04002f };
    public static final int[] com_facebook_like_view = {
        0x7f04019a, 0x7f04019c, 0x7f04019d, 0x7f0401a3,
        0x7f0401a4, 0x7f0401a6
    };
    public static final int[] com_facebook_login_view = {
        0x7f04019b, 0x7f04019f, 0x7f0401a0, 0x7f0401a1,
        0x7f0401a2, 0x7f0401a7
    };
    public static final int[] com_facebook_profile_picture_view = {
        0x7f04019e, 0x7f0401a5
    };
    public static final int[] custom_Round_Image_View = {
        0x7f040436, 0x7f040437, 0x7f0405c8, 0x7f0405f1,
        0x7f0405f2
    };
    public static final int[] didi_text_view_attr_getter = { 0x01010097 };
    public static final int[] jalvalio_pickerview = {
        0x7f04022a, 0x7f04081c, 0x7f04081d, 0x7f04081f,
        0x7f040820, 0x7f040821, 0x7f040822
    };
    public static final int[] drop_down_list_attr = {
        0x7f04038f, 0x7f040390, 0x7f040399
    };
    public static final int[] include = { 0x7f0401ad };
    public static final int[] pickerview = {
        0x7f04081c, 0x7f04081d, 0x7f04081e, 0x7f04081f,
        0x7f040820, 0x7f040821, 0x7f040822
    };
    public static final int[] stroke_text_view = { 0x7f040001, 0x7f040002 };
    public static final int[] wheel = {
        0x7f0403a1, 0x7f04048a, 0x7f04048e, 0x7f04075b,
        0x7f040770, 0x7f040803
    };
    public static final int[] yoga = {
        0x7f040836, 0x7f040837, 0x7f040838, 0x7f040839,
        0x7f04083a, 0x7f04083b, 0x7f04083c, 0x7f04083d,
        0x7f04083e, 0x7f04083f, 0x7f040840, 0x7f040841,
        0x7f040842, 0x7f040843, 0x7f040844, 0x7f040845,
        0x7f040846, 0x7f040847, 0x7f040848, 0x7f040849,
        0x7f04084a, 0x7f04084b, 0x7f04084c, 0x7f04084d,
        0x7f04084e, 0x7f04084f, 0x7f040850, 0x7f040851,
        0x7f040852, 0x7f040853, 0x7f040854, 0x7f040855,
        0x7f040856, 0x7f040857, 0x7f040858, 0x7f040859,
        0x7f04085a, 0x7f04085b, 0x7f04085c, 0x7f04085d,
        0x7f04085e, 0x7f04085f, 0x7f040860, 0x7f040861,
        0x7f040862, 0x7f040863, 0x7f040864, 0x7f040865,
        0x7f040866, 0x7f040867, 0x7f040868, 0x7f040869,
        0x7f04086a, 0x7f04086b, 0x7f04086c, 0x7f04086d,
        0x7f04086e
    };
    public static final int[] zxing_camera_preview = {
        0x7f040877, 0x7f040878, 0x7f040879, 0x7f04087a,
        0x7f04087f, 0x7f040884
    };
    public static final int[] zxing_finder = {
        0x7f040874, 0x7f040875, 0x7f040876, 0x7f04087b,
        0x7f04087c, 0x7f04087d, 0x7f04087e, 0x7f040880,
        0x7f040881, 0x7f040885, 0x7f040886, 0x7f040887,
        0x7f040888, 0x7f040889
    };
    public static final int[] zxing_view = { 0x7f040882, 0x7f040883 };

    private styleable() {}
  }

  public static final class xml {
    private xml() {}
  }
}
