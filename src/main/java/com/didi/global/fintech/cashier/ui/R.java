package com.didi.global.fintech.cashier.ui;

import org.jetbrains.annotations.NotNull;

public final class R {

    private R() {
    }

    public static final class array {

        private array() {
        }
    }

    public static final class attr {

        private attr() {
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

        public static final int[] LabelsView;

        private styleable() {
        }

        static {
            GlobalCashierIndexBar = new int[]{2130968708, 2130968709, 2130970483, 2130970485, 2130970486, 2130970488, 2130970489};
            LabelsView = new int[] { 2130969490, 2130969500, 2130969540, 2130969542, 2130969545, 2130969546, 2130969547, 2130969548, 2130969549, 2130969550, 2130969551, 2130969552, 2130969553, 2130969662, 2130969791, 2130969795, 2130969798, 2130969830, 2130970134, 2130970215, 2130970672 };
            TickerView = new int[] { 16842804, 16842901, 16842903, 16842904, 16842927, 16843087, 16843105, 16843106, 16843107, 16843108, 2130970524, 2130970525, 2130970526, 2130970527 };
        }
        @NotNull
        public static final int[] GlobalCashierIndexBar;
        @NotNull
        public static final int[] TickerView;
    }
}
