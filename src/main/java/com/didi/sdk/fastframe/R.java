package com.didi.sdk.fastframe;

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
        private styleable() {
        }

        public static final int[] ActionBar;
        public static final int[] ActionBarLayout;
        public static final int[] ActionMode;
        public static final int[] ActionMenuItemView;
        public static final int[] ActionMenuView;
        public static final int[] ActivityChooserView;
        public static final int[] AlertDialog;
        public static final int[] AppCompatTextView;
        public static final int[] DrawerArrowToggle;
        public static final int[] drop_down_list_attr;
        public static final int[] LinearLayoutCompat;
        public static final int[] LinearLayoutCompat_Layout;
        public static final int[] ListPopupWindow;
        public static final int[] MenuGroup;
        public static final int[] MenuItem;
        public static final int[] MenuView;
        public static final int[] PopupWindow;
        public static final int[] PopupWindowBackgroundState;
        public static final int[] PtrFrameLayout;
        public static final int[] PtrClassicHeader;
        public static final int[] SearchView;
        public static final int[] Spinner;
        public static final int[] stroke_text_view;
        public static final int[] SuperscriptView;
        public static final int[] SwitchCompat;
        public static final int[] TextAppearance;
        public static final int[] Toolbar;
        public static final int[] View;
        public static final int[] ViewStubCompat;
        public static final int[] wheel;

        static {
            ActionBar = new int[]{
                    2130968666, 2130968673, 2130968674, 2130969014, 2130969015, 2130969016, 2130969017,
                    2130969018, 2130969019, 2130969071, 2130969134, 2130969135, 2130969181, 2130969401,
                    2130969408, 2130969419, 2130969420, 2130969424, 2130969466, 2130969514, 2130969713,
                    2130969877, 2130969998, 2130970023, 2130970024, 2130970350, 2130970355, 2130970532,
                    2130970552
            };

            ActionBarLayout = new int[]{
                    16842931
            };

            ActionMenuItemView = new int[]{
                    16843071
            };

            ActionMenuView = new int[]{
            };

            ActionMode = new int[]{
                    2130968666, 2130968673, 2130968932, 2130969401, 2130970355, 2130970552
            };

            ActivityChooserView = new int[]{
                    2130969221, 2130969473
            };

            AlertDialog = new int[]{
                    16842994, 2130968770, 2130968771, 2130969670, 2130969671, 2130969872, 2130970209,
                    2130970213
            };

            AppCompatTextView = new int[]{
                    16842804, 2130968660, 2130968661, 2130968662, 2130968663, 2130968664, 2130969155,
                    2130969156, 2130969157, 2130969158, 2130969160, 2130969161, 2130969162, 2130969163,
                    2130969186, 2130969265, 2130969308, 2130969318, 2130969559, 2130969661, 2130970410,
                    2130970475
            };

            DrawerArrowToggle = new int[]{
                    2130968650, 2130968651, 2130968683, 2130968945, 2130969159, 2130969329, 2130970240,
                    2130970508
            };

            LinearLayoutCompat = new int[]{
                    16842927, 16842948, 16843046, 16843047, 16843048, 2130969135, 2130969144, 2130969803,
                    2130970202
            };

            LinearLayoutCompat_Layout = new int[]{
                    16842931, 16842996, 16842997, 16843137
            };

            ListPopupWindow = new int[]{
                    16843436, 16843437
            };

            MenuGroup = new int[]{
                    16842766, 16842960, 16843156, 16843230, 16843231, 16843232
            };

            MenuItem = new int[]{
                    16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233,
                    16843234, 16843235, 16843236, 16843237, 16843375, 2130968595, 2130968615, 2130968617,
                    2130968637, 2130969013, 2130969431, 2130969432, 2130969932, 2130970196, 2130970565
            };

            MenuView = new int[]{
                    16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130970020,
                    2130970336
            };

            PopupWindow = new int[]{
                    16843126, 16843465, 2130969947
            };


            PopupWindowBackgroundState = new int[]{
                    2130970324
            };

            PtrFrameLayout = new int[] {
                    2130970026, 2130970027, 2130970028, 2130970029,
                    2130970030, 2130970031, 2130970032, 2130970033
            };

            PtrClassicHeader = new int[]{
                    2130970034
            };



            SearchView = new int[]{
                    16842970, 16843039, 16843296, 16843364, 2130968925, 2130969000, 2130969087, 2130969390,
                    2130969433, 2130969567, 2130970040, 2130970041, 2130970121, 2130970123, 2130970344,
                    2130970362, 2130970628
            };

            Spinner = new int[]{
                    16842930, 16843126, 16843131, 16843362, 2130969998
            };

            stroke_text_view = new int[]{
                    2130968577, 2130968578
            };

            SuperscriptView = new int[]{
                    2130969392, 2130969652, 2130970090, 2130970231, 2130970232, 2130970233, 2130970566
            };

            SwitchCompat = new int[]{
                    16843044, 16843045, 16843074, 2130970208, 2130970247, 2130970367, 2130970368, 2130970372,
                    2130970514, 2130970515, 2130970516, 2130970574, 2130970581, 2130970582
            };

            TextAppearance = new int[]{
                    16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106,
                    16843107, 16843108, 16843692, 16844165, 2130969308, 2130969318, 2130970410, 2130970475
            };


            Toolbar = new int[]{
                    16842927, 16843072, 2130968769, 2130968933, 2130968934, 2130969014, 2130969015,
                    2130969016, 2130969017, 2130969018, 2130969019, 2130969713, 2130969715, 2130969789,
                    2130969820, 2130969874, 2130969875, 2130969998, 2130970350, 2130970353, 2130970354,
                    2130970532, 2130970542, 2130970543, 2130970544, 2130970545, 2130970546, 2130970547,
                    2130970550, 2130970551
            };

            View = new int[]{
                    16842752, 16842970, 2130969952, 2130969955, 2130970494
            };

            ViewStubCompat = new int[]{
                    16842960, 16842994, 16842995
            };

            drop_down_list_attr = new int[]{
                    2130969487, 2130969488, 2130969497
            };

            wheel = new int[]{
                    2130969505, 2130969738, 2130969742, 2130970459, 2130970480, 2130970627
            };
        }
    }
}
