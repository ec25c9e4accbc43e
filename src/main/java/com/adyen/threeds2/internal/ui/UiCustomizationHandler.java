/*
 * Applies a UiCustomization's colors, fonts, sizes, borders and corner radii to Android windows,
 * views and drawables. Every step goes through dispatch, which adds its second and third integer
 * arguments to pick one of twenty routines and hands that routine a packed Object array; the
 * fourth argument never changes the choice. The two package-level entry points, applyWindowColors
 * and applyAttributes, fan out by view class and then by the view's style attribute or id to a
 * widget routine. That routine reads the matching customization object, parses hex colors and
 * typefaces, and applies only the values that parse or are in range. Drawable work recurses
 * through inset, state-list and ripple wrappers, and two static counters shared by every instance
 * are stepped on each path.
 */
package com.adyen.threeds2.internal.ui;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.adyen.threeds2.customization.ButtonCustomization;
import com.adyen.threeds2.customization.Customization;
import com.adyen.threeds2.customization.ExpandableInfoCustomization;
import com.adyen.threeds2.customization.LabelCustomization;
import com.adyen.threeds2.customization.ScreenCustomization;
import com.adyen.threeds2.customization.SelectionItemCustomization;
import com.adyen.threeds2.customization.TextBoxCustomization;
import com.adyen.threeds2.customization.ToolbarCustomization;
import com.adyen.threeds2.customization.UiCustomization;
import com.adyen.threeds2.internal.ui.widget.DividerView;
import com.adyen.threeds2.internal.ui.widget.ExpandableInfoTextView;
import com.adyen.threeds2.internal.ui.widget.ToolbarView;

/**
 * Holds a single UiCustomization and no other instance state. Each routine receives the handler as
 * the first element of its argument array and reads the customization through it, so one handler
 * can style any number of windows and views one after another.
 */
public final class UiCustomizationHandler {
    // Counters stepped on every path; their parity picks between equivalent branches.
    private static int branchCounter;
    /**
     * branchState starts at 1 and branchCounter at 0. Each routine typically reads one of them,
     * adds a small constant and stores the sum modulo 128 in the other. For example,
     * applyButtonCustomization first reads branchState 1, adds 85 and stores 86 in branchCounter.
     * Because both fields are static, every handler instance and every call advances the same
     * pair.
     */
    private static int branchState = 1;
    /**
     * The source for every customization read. applyWindowBackground and applyAttributes stop
     * before styling when it is null; the routines reached through applyAttributes then read it
     * without checking again.
     */
    private final UiCustomization uiCustomization;

    /**
     * Keeps the reference exactly as given; a null value is accepted here and only tested later by
     * the two entry routines.
     */
    public UiCustomizationHandler(UiCustomization uiCustomization) {
        this.uiCustomization = uiCustomization;
    }

    /**
     * Case 7 of dispatch: picks the ButtonCustomization for a button from its style attribute
     * value in args[2] and forwards the button with it. CANCEL and RESEND go to key 9
     * (applyButtonRippleBackground), while VERIFY, CONTINUE, NEXT and OPEN_OOB_APP go to key 15
     * (applyButtonBackground). A value matching none of the six constants styles nothing. The
     * customization fetched from the UiCustomization may be null, and both target routines return
     * without styling in that case.
     */
    private static Object applyButtonCustomization(Object[] args) {
        int i = 0;
        UiCustomizationHandler handler = (UiCustomizationHandler) args[0];
        int i1 = 1;
        Button button = (Button) args[1];
        int intValue = ((Number) args[2]).intValue();
        // The counter step here is a plain addition: state + 85 is stored modulo 128 in
        // branchCounter, so an initial branchState of 1 gives 86, and i4 holds that value's
        // parity.
        int state = UiCustomizationHandler.branchState;
        int i2 = state + 85;
        int i3 = i2 % 128;
        UiCustomizationHandler.branchCounter = i3;
        int i4 = i2 % 2;
        int i5 = 85;
        // The ternary yields 33 only when the value equals the constant paired with CANCEL, so
        // this block runs for every other value; each nested test below peels off one more
        // constant, and CANCEL itself falls through to the code at the end of the method.
        if ((intValue == 2131887499 ? 33 : 47) != 33) {
            // The RESEND constant is tested first inside the block; a match is handled entirely
            // here and never reaches the remaining tests.
            if ((intValue == 2131887501 ? 1 : 0) != 0) {
                int i6 = i3 & 0x6d;
                // With i6 = i3 & 0x6d, the expression (~i6 & (i3 | 0x6d)) + (i6 << 1) is i3 ^ 0x6d
                // plus twice the shared bits, which equals i3 + 0x6d. Starting from branchCounter
                // 86 this gives 195, and 195 % 128 stores 67 in branchState.
                int i7 = (~i6 & (i3 | 0x6d)) + (i6 << 1);
                UiCustomizationHandler.branchState = i7 % 128;
                int i8 = i7 % 2;
                // The key pair sums to 9, the same route CANCEL uses, so RESEND buttons get the
                // background fill with the ripple color replaced, followed by corner and text
                // styling.
                dispatch(new Object[]{handler, button,
                        handler.uiCustomization.getButtonCustomization(UiCustomization.ButtonType.RESEND)}, -111516089,
                        111516098, System.identityHashCode(handler));
                int counter = UiCustomizationHandler.branchCounter;
                int i9 = counter ^ 0x75;
                // counter ^ 0x75 plus twice counter & 0x75, rebuilt through or, shift and
                // negation, equals counter + 0x75; its parity then picks how the method exits.
                int i10 = (counter & 0x75 | i9) << 1;
                int i11 = -i9;
                int i12 = (i10 & i11) + (i10 | i11);
                UiCustomizationHandler.branchState = i12 % 128;
                if ((i12 % 2 != 0 ? 1 : i) == 1) {
                    return null;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            // Only a value other than the VERIFY constant enters this block; the VERIFY constant
            // itself skips it and is handled by the code after the block.
            if ((intValue == 2131887505 ? 0 : 1) != 0) {
                // The test is inverted by its markers: the inner block runs only when the value
                // equals the CONTINUE constant.
                if ((intValue == 2131887503 ? 0 : 1) != 1) {
                    // (state ^ 0x7b) + ((state & 0x7b) << 1) is the usual xor-plus-carry form of
                    // state + 0x7b.
                    int i6 = (state ^ 0x7b)
                            + ((state & 0x7b) << 1);
                    UiCustomizationHandler.branchCounter = i6 % 128;
                    int i7 = i6 % 2;
                    // The key pair sums to 15, routing to applyButtonBackground, which fills the
                    // background with the ripple flag off and then applies corner and text
                    // styling.
                    dispatch(new Object[]{handler, button,
                            handler.uiCustomization.getButtonCustomization(UiCustomization.ButtonType.CONTINUE)}, -1622031353,
                            1622031368, System.identityHashCode(handler));
                    int counter = UiCustomizationHandler.branchCounter;
                    int i8 = counter & 0x21;
                    int i9 = ((counter | 0x21) & ~i8) + (i8 << 1);
                    UiCustomizationHandler.branchState = i9 % 128;
                    int i10 = i9 % 2;
                    return null;
                }
                // Values other than the NEXT constant go on to the OPEN_OOB_APP test; the NEXT
                // constant itself jumps to the block that follows this one.
                if ((intValue == 2131887504 ? 1 : 0) != 1) {
                    // Only the OPEN_OOB_APP constant runs the dispatch; a value that matched none
                    // of the six constants skips straight to the final counter step and returns
                    // null, leaving the button untouched.
                    if ((intValue == 2131887500 ? 0 : 1) != 1) {
                        // Adding 86 to the local copy and then subtracting 1 is a plain addition
                        // of 85 before the result goes to branchState.
                        i3 += 86;
                        int i6 = i3 - 1;
                        UiCustomizationHandler.branchState = i6 % 128;
                        if ((i6 % 2 == 0 ? 85 : 13) == 85) {
                            dispatch(new Object[]{handler, button,
                                    handler.uiCustomization.getButtonCustomization(UiCustomization.ButtonType.OPEN_OOB_APP)},
                                    -1622031353, 1622031368, System.identityHashCode(handler));
                            try {
                                throw null;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                        dispatch(new Object[]{handler, button,
                                handler.uiCustomization.getButtonCustomization(UiCustomization.ButtonType.OPEN_OOB_APP)},
                                -1622031353, 1622031368, System.identityHashCode(handler));
                        // Adding 69 and then subtracting 1, 0 and 1 amounts to adding 67 to
                        // branchState.
                        int i7 = UiCustomizationHandler.branchState + 69 - 1 - 0 - 1;
                        UiCustomizationHandler.branchCounter = i7 % 128;
                        int i8 = i7 % 2;
                    }
                    int state1 = UiCustomizationHandler.branchState;
                    int i6 = state1 & 0x41;
                    int i7 = i6 + (state1 ^ 0x41 | i6);
                    UiCustomizationHandler.branchCounter = i7 % 128;
                    int i8 = i7 % 2;
                    return null;
                }
                // With i6 = i3 & 5, the term (i3 ^ 5 | i6) equals i3 | 5, and (i3 & 5) + (i3 | 5)
                // is i3 + 5.
                int i6 = i3 & 5;
                int i7 = i6 + (i3 ^ 5 | i6);
                UiCustomizationHandler.branchState = i7 % 128;
                int i8 = i7 % 2;
                // The NEXT button takes the same key-15 route as CONTINUE, VERIFY and
                // OPEN_OOB_APP, so its ripple color stays as it was while the fill color is
                // applied.
                dispatch(new Object[]{handler, button,
                        handler.uiCustomization.getButtonCustomization(UiCustomization.ButtonType.NEXT)}, -1622031353,
                        1622031368, System.identityHashCode(handler));
                int state1 = UiCustomizationHandler.branchState;
                int i9 = state1 & 0x2f;
                int i10 = state1 ^ 0x2f | i9;
                // (i9 ^ i10) + ((i10 & i9) << 1) adds i9 and i10, which together rebuild counter +
                // 0x2f before the parity check.
                int i11 = (i9 ^ i10) + ((i10 & i9) << 1);
                UiCustomizationHandler.branchCounter = i11 % 128;
                if ((i11 % 2 != 0 ? 1 : i) != 1) {
                    return null;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            // The xor term plus the negated-complement term reduces to state + 0x43: a - ~y - 1
            // equals a + y, with y being twice state & 0x43.
            int i6 = (state & ~0x43 | ~state & 0x43)
                    - ~-(-((0x43 & state) << 1)) - 1;
            UiCustomizationHandler.branchCounter = i6 % 128;
            int i7 = i6 % 2;
            // The VERIFY button goes through key 15, the same path as the other confirmation-style
            // buttons.
            dispatch(new Object[]{handler, button,
                    handler.uiCustomization.getButtonCustomization(UiCustomization.ButtonType.VERIFY)}, -1622031353,
                    1622031368, System.identityHashCode(handler));
            int counter = UiCustomizationHandler.branchCounter;
            // The first line adds 0x3e to the counter; the second, ((i8 | -1) << 1) - ~i8,
            // subtracts 1, so the net step is counter + 61.
            int i8 = (counter ^ 0x3e) + ((counter & 0x3e) << 1);
            int i9 = ((i8 | 0xffffffff) << 1) - ~i8;
            UiCustomizationHandler.branchState = i9 % 128;
            if ((i9 % 2 == 0 ? 0 : i1) != 0) {
                return null;
            }
            try {
                int i10 = 29 / 0;
                return null;
            } catch (Throwable e) {
                throw e;
            }
        }
        // The CANCEL path: (state | 0x29) with the shared bits removed, plus twice the shared
        // bits, equals state + 0x29.
        int i6 = state & 0x29;
        int i7 = ((state | 0x29) & ~i6) + (i6 << 1);
        UiCustomizationHandler.branchCounter = i7 % 128;
        int i8 = i7 % 2;
        // CANCEL uses key 9, the same as RESEND, so both get the ripple-coloring variant of the
        // background fill.
        dispatch(new Object[]{handler, button,
                handler.uiCustomization.getButtonCustomization(UiCustomization.ButtonType.CANCEL)}, -111516089, 111516098,
                System.identityHashCode(handler));
        int counter = UiCustomizationHandler.branchCounter;
        // i9 is the xor of counter and 0x23 and i10 twice their and; ((i9 | i10) << 1) - (i10 ^
        // i9) adds them back to counter + 0x23.
        int i9 = counter & ~0x23 | ~counter & 0x23;
        int i10 = -(-((counter & 0x23) << 1));
        int i11 = ((i9 | i10) << 1) - (i10 ^ i9);
        UiCustomizationHandler.branchState = i11 % 128;
        if ((i11 % 2 != 0 ? 43 : i5) == 43) {
            return null;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Case 15: fills a button's background with the ButtonCustomization background color, then
     * hands the button to key 8 (applyButtonCorner) for corner radius and text styling. The fill
     * goes through key 13, which forwards to applyDrawableFilterColor with the ripple flag off, so
     * a RippleDrawable background keeps its ripple color and only its first layer is colored.
     */
    private static Object applyButtonBackground(Object[] args) {
        UiCustomizationHandler handler = (UiCustomizationHandler) args[0];
        View view = (Button) args[1];
        ButtonCustomization customization = (ButtonCustomization) args[2];
        // The values compared below are built only from the handler's identity hash and fixed
        // masks, through chains of and, or, xor, complement and multiplication; only the outcome
        // of the comparison, not any intermediate value, affects what the method does.
        int identityHashCode = System.identityHashCode(handler);
        int i = identityHashCode & 0;
        int i1 = ~(identityHashCode & ~0) & (identityHashCode | 0xffffffff) & ~0;
        int i2 = i & i1 | i ^ i1;
        int i3 = i2 ^ 0x6e197411;
        int i4 = i2 & 0x6e197411;
        int i5 = i4 & i3 | i3 ^ i4;
        int i6 = (i5 | 0xffffffff) & ~(i5 & ~0);
        int i7 = 0x81c08906 & i6;
        int i8 = (0x81c08906 | i6) & ~i7;
        int i9 = -(-((i8 & i7 | i8 ^ i7) * -712));
        int i10 = 0x6e27a948 & i9;
        int i11 = 0x6e27a948 ^ i9 | i10;
        int i12 = (i10 ^ i11) + ((i11 & i10) << 1);
        int i13 = ~identityHashCode;
        int i14 = identityHashCode & 0 | i13 & ~0;
        int i15 = 0x162f16f8 ^ i14 | 0x162f16f8 & i14;
        int i16 = 0x91e68bee & i15 | ~i15 & 0x6e197411;
        int i17 = i15 & 0x6e197411;
        int i18 = i16 & i17 | i16 ^ i17;
        int i19 = i18 & ~0;
        int i20 = (~i18 | i19) & (i19 & 0 | ~i19 & ~0);
        int i21 = i13 & 0xefd9fd17 | 0x102602e8 & identityHashCode;
        int i22 = identityHashCode & 0xefd9fd17;
        int i23 = i22 & i21 | i21 ^ i22;
        int i24 = i23 & 0;
        int i25 = (i23 | 0xffffffff) & ~(i23 & ~0) & ~0;
        int i26 = i25 & i24 | i24 ^ i25;
        int i27 = i20 & i26;
        int i28 = (i26 | i20) & ~i27;
        int i29 = (i28 & i27 | i28 ^ i27) * -712;
        int i30 = (i12 ^ i29) + ((i29 & i12) << 1);
        int i31 = i14 ^ 0x6e197411 | 0x6e197411 & i14;
        int i32 = i31 & 0;
        int i33 = (~i31 & ~0 | i32) & ~0 | i32;
        int i34 = ~i33 & 0x162f16f8 | 0xe9d0e907 & i33;
        int i35 = i33 & 0x162f16f8;
        int i36 = -(-((i35 & i34 | i34 ^ i35) * 712));
        int i37 = -(~i36 & ~0 | i36 & 0);
        int i38 = ((i30 | i37) << 1) - (i37 ^ i30);
        int i39 = ~i38 + ((i38 & ~0) << 1);
        int identityHashCode1 = System.identityHashCode(handler);
        int i40 = identityHashCode1 & ~0;
        int i41 = ~i40 & (identityHashCode1 | 0xffffffff) & ~0;
        int i42 = identityHashCode1 & 0 | i41;
        int i43 = i42 & 0x4e2bf68c | 0x4e2bf68c ^ i42;
        int i44 = (~i43 & ~0 | i43 & 0) & ~0 | i43 & 0;
        int i45 = ~identityHashCode1;
        int i46 = 0x8516898f & i45 | identityHashCode1 & 0x7ae97670;
        int i47 = 0x8516898f & identityHashCode1;
        int i48 = ~(i46 ^ i47 | i46 & i47);
        int i49 = ~i48 & i44 | ~i44 & i48;
        int i50 = i44 & i48;
        int i51 = i49 & i50 | i49 ^ i50;
        int i52 = ~(i40 & ~0) & (i40 | 0xffffffff) & (i45 | i40);
        int i53 = i52 & 0x8516898f | 0x7ae97670 & ~i52;
        int i54 = i52 & 0x7ae97670;
        int i55 = i54 & i53 | i53 ^ i54;
        int i56 = i55 & 0;
        int i57 = (~i55 & ~0 | i56) & ~0 | i56;
        int i58 = -(-((i51 & i57 | i51 ^ i57) * 959));
        int i59 = (0x92db6c86 & i58) + (i58 | 0x92db6c86) - 90147955 - 1;
        int i60 = identityHashCode1 & 0;
        int i61 = i60 & i41 | i60 ^ i41;
        int i62 = ~i61 & 0x8516898f | i61 & 0x7ae97670;
        int i63 = i61 & 0x8516898f;
        int i64 = i63 & i62 | i62 ^ i63;
        int i65 = i64 & ~0;
        int i66 = (i64 | 0xffffffff) & ((i65 | 0xffffffff) & ~(i65 & ~0));
        int i67 = 0x4e2bf68c & identityHashCode1;
        int i68 = ~i67 & (0x4e2bf68c | identityHashCode1);
        int i69 = i67 & i68 | i68 ^ i67;
        int i70 = i69 & ~0;
        int i71 = (~i69 | i70) & (i70 & 0 | ~i70 & ~0);
        int i72 = i66 & i71 | i66 ^ i71;
        int i73 = 0x7ae97670 & i45 | i47;
        int i74 = 0x7ae97670 & identityHashCode1;
        int i75 = i74 & i73 | i73 ^ i74;
        int i76 = i75 & ~0;
        int i77 = (~i75 | i76) & (~(i76 & ~0) & (i76 | 0xffffffff));
        int i78 = i72 & i77;
        int i79 = (i72 | i77) & ~i78;
        int i80 = (i79 & i78 | i79 ^ i78) * 959;
        int i81 = i59 & i80;
        int i82 = -(-(i80 ^ i59 | i81));
        // The marker test is inverted: styling proceeds only when i39 is greater than the
        // right-hand sum, and the other outcome skips all styling.
        if ((i39 <= (i81 & i82) + (i82 | i81) ? 1 : 0) != 1) {
            // A null customization styles nothing; the further identity-hash comparison inside
            // this block only decides how the method ends, not whether anything is changed.
            if (customization == null) {
                int identityHashCode2 = System.identityHashCode(handler);
                int i83 = ~identityHashCode2;
                int i84 = identityHashCode2 & 0 | i83 & ~0;
                int i85 = 0x736df7dd ^ i84;
                int i86 = 0x736df7dd & i84;
                int i87 = i86 & i85 | i85 ^ i86;
                int i88 = i87 & ~0;
                int i89 = (~i87 | i88) & (~(i88 & ~0) & (i88 | 0xffffffff));
                int i90 = 0x9f9e3def | identityHashCode2;
                int i91 = i90 & ~0;
                int i92 = (~i90 | i91) & (~(i91 & ~0) & (i91 | 0xffffffff));
                int i93 = (i89 & i92 | i89 ^ i92) * -272;
                int i94 = 0x407dddc1 & i93;
                int i95 = -(-(0x407dddc1 ^ i93 | i94));
                int i96 = (i94 & i95) + (i95 | i94);
                int i97 = 0x7165d691 & i83 | identityHashCode2 & 0x8e9a296e;
                int i98 = 0x7165d691 & identityHashCode2;
                int i99 = i97 & i98 | i97 ^ i98;
                int i100 = i99 & ~0;
                int i101 = (~i99 | i100) & (~(i100 & ~0) & (i100 | 0xffffffff));
                int i102 = (0x208214c & i101 | 0x208214c ^ i101) * -272;
                int i103 = i96 & i102;
                int i104 = i103 + (i102 ^ i96 | i103);
                int i105 = 0x8e9a296e & i83 | identityHashCode2 & 0x7165d691;
                int i106 = identityHashCode2 & 0x8e9a296e;
                int i107 = i106 & i105 | i105 ^ i106;
                int i108 = (i107 | 0xffffffff) & ~(i107 & ~0);
                int i109 = ~i108 & 0x9d961ca3 | 0x6269e35c & i108;
                int i110 = i108 & 0x9d961ca3;
                int i111 = -(-((i110 & i109 | i109 ^ i110) * 272));
                int i112 = (~i111 & i104 | ~i104 & i111) + ((i111 & i104) << 1);
                int identityHashCode3 = System.identityHashCode(handler);
                int i113 = ~identityHashCode3 & 0x20ea73f8 | identityHashCode3 & 0xdf158c07;
                int i114 = 0x20ea73f8 & identityHashCode3;
                int i115 = i113 & i114 | i113 ^ i114;
                int i116 = i115 & ~0;
                int i117 = (~i115 | i116) & (i116 & 0 | ~i116 & ~0);
                int i118 = 0x4b148c04 ^ i117;
                int i119 = i117 & 0x4b148c04;
                int i120 = -(-((i119 & i118 | i118 ^ i119) * 992));
                int i121 = 0xed40c433 ^ i120;
                int i122 = (0xed40c433 & i120 | i121) << 1;
                int i123 = -i121;
                int i124 = (i122 & i123) + (i122 | i123);
                int i125 = 0x20ea73f8 ^ identityHashCode3 | 0x20ea73f8 & identityHashCode3;
                int i126 = ~i125 & ~0 | i125 & 0;
                int i127 = 0x4b148c04 & i126;
                int i128 = (i126 | 0x4b148c04) & ~i127 | i127;
                int i129 = identityHashCode3 & 0;
                int i130 = ~(identityHashCode3 & ~0) & (identityHashCode3 | 0xffffffff) & ~0;
                int i131 = i129 & i130 | i129 ^ i130;
                int i132 = 0x20ea73f8 & i131 | ~i131 & 0xdf158c07;
                int i133 = i131 & 0xdf158c07;
                int i134 = i133 & i132 | i132 ^ i133;
                int i135 = 0xb4a36203 & i134 | ~i134 & 0x4b5c9dfc;
                int i136 = i134 & 0x4b5c9dfc;
                int i137 = i136 & i135 | i135 ^ i136;
                int i138 = ~i137 & ~0 | i137 & 0;
                int i139 = i128 & i138;
                int i140 = (i128 | i138) & ~i139;
                int i141 = (i140 & i139 | i140 ^ i139) * -496;
                int i142 = -((i141 | 0xffffffff) & ~(i141 & ~0));
                int i143 = ((i124 | i142) << 1) - (i142 ^ i124);
                if ((i112 <= (i143 & ~0) + (i143 | 0xffffffff) + (identityHashCode3 | 0x4b5c9dfc) * 496 ? 69 : 87) == 87) {
                    return null;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            // When the background color string does not yield an Integer, the fill is skipped, but
            // the corner and text styling below still run.
            Integer integer = Customization.parseHexColorCode(customization.getBackgroundColor());
            if ((integer != null ? 0 : 1) != 1) {
                // counter ^ 0x35 and counter & 0x35 are recombined into counter + 0x35 before its
                // parity is checked.
                int counter = UiCustomizationHandler.branchCounter;
                int i83 = counter & 0x35;
                int i84 = (counter ^ 0x35 | i83) << 1;
                int i85 = -((counter | 0x35) & ~i83);
                int i86 = (i84 & i85) + (i85 | i84);
                branchState = i86 % 128;
                if ((i86 % 2 == 0 ? 18 : 50) != 18) {
                    // view.getBackground() may return null; applyDrawableFilterColor, reached
                    // through key 13, returns without change for a null drawable.
                    dispatch(new Object[]{handler, view.getBackground(), integer}, -504565914, 504565927,
                            System.identityHashCode(handler));
                } else {
                    dispatch(new Object[]{handler, view.getBackground(), integer}, -504565914, 504565927,
                            System.identityHashCode(handler));
                    try {
                        int i87 = 86 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            // Key pair sums to 8 (applyButtonCorner); it runs even when no fill color was applied,
            // so corner radius and text styling never depend on the background color.
            dispatch(new Object[]{handler, view, customization}, -1891706738, 1891706746,
                    System.identityHashCode(handler));
            System.identityHashCode(handler);
            System.identityHashCode(handler);
            return null;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Case 3: pulls text color, font name and font size from any Customization subtype and passes
     * them as a four-element array to key 0 (applyTextAppearance). A null customization applies
     * nothing, which lets callers pass getToolbarCustomization() or similar results without
     * checking them first.
     */
    private static Object applyTextStyle(Object[] args) {
        int i = 0;
        TextView view = (TextView) args[0];
        Customization customization = (Customization) args[1];
        int i1 = (int) System.currentTimeMillis();
        int i2 = i1 & 0;
        int i3 = ~i1;
        int i4 = (i1 & 0 | i3 & ~0) & ~0;
        int i5 = i2 & i4 | i2 ^ i4;
        int i6 = ~(i5 & 0xe866db17 | 0xe866db17 ^ i5);
        int i7 = 0xe1b74ce1 & i6;
        int i8 = (i6 | 0xe1b74ce1) & ~i7;
        int i9 = (i8 & i7 | i8 ^ i7) * -90;
        int i10 = ((0xcc74721e | i9) << 1) - (0xcc74721e ^ i9);
        int i11 = 0xe866db17 & i1;
        int i12 = ~i11 & (0xe866db17 | i1);
        int i13 = i11 & i12 | i12 ^ i11;
        int i14 = i13 & ~0;
        int i15 = (~i13 | i14) & (~(i14 & ~0) & (i14 | 0xffffffff));
        int i16 = (i15 & 0x8409316 | i15 ^ 0x8409316) * -45;
        int i17 = i10 & i16;
        int i18 = ((i10 ^ i16 | i17) << 1) - ((i16 | i10) & ~i17);
        int i19 = 0x1e48b31e ^ i1;
        int i20 = 0x1e48b31e & i1;
        int i21 = i19 & i20 | i19 ^ i20;
        int i22 = ~i21 & ~0 | i21 & 0;
        int i23 = ~i22 & 0xe866db17 | 0x179924e8 & i22;
        int i24 = 0xe866db17 & i22;
        int i25 = i24 & i23 | i23 ^ i24;
        int i26 = i1 & ~0;
        int i27 = (i26 | i3) & (i26 & 0 | ~i26 & ~0);
        int i28 = i27 & 0xe1b74ce1 | (0x1e48b31e & i27 | ~i27 & 0xe1b74ce1);
        int i29 = i28 & 0;
        int i30 = ~i28 & ~0;
        int i31 = i30 & i29 | i29 ^ i30;
        int i32 = ~i31 & i25 | ~i25 & i31;
        int i33 = i31 & i25;
        int i34 = -~-(-((i33 & i32 | i32 ^ i33) * 45));
        int i35 = (i18 & i34) + (i34 | i18);
        int i36 = ((i35 | 0xffffffff) << 1) - ~i35;
        int i37 = (int) System.currentTimeMillis();
        int i38 = i37 & 0;
        int i39 = ~i37;
        int i40 = (i39 & ~0 | i38) & ~0;
        int i41 = i38 & i40 | i38 ^ i40;
        int i42 = (0xe7ef969f & i41 | 0xe7ef969f ^ i41) * -490;
        int i43 = -(~i42 & ~0 | i42 & 0);
        int i44 = (0x2bc0b3c4 & i43) + (0x2bc0b3c4 | i43);
        int i45 = ~i44 + ((i44 & ~0) << 1);
        int i46 = i37 & 0xe4a6849f | (i39 & 0xe4a6849f | 0x1b597b60 & i37);
        int i47 = i46 & ~0;
        int i48 = -(-(((~i46 | i47) & (~(i47 & ~0) & (i47 | 0xffffffff)) | 0x3491200) * 490));
        int i49 = ((i45 | i48) << 1) - (i48 ^ i45) - 1366979232 - 1;
        int i50 = ~i49 + ((i49 & ~0) << 1);
        // A null customization ends the method before any getter is called, so callers such as
        // applyLabelStyle and applyTextBox may pass an unset customization.
        if (customization == null) {
            int state = UiCustomizationHandler.branchState;
            // Shifted or-terms minus the xor term rebuild state + 0x75 before the parity check.
            int i51 = ((state ^ 0x75 | state & 0x75) << 1)
                    - ~-(~state & 0x75 | state & ~0x75) - 1;
            branchCounter = i51 % 128;
            if ((i51 % 2 != 0 ? 1 : i) != 1) {
                return null;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        String textColor = customization.getTextColor();
        String textFontName = customization.getTextFontName();
        int textFontSize = customization.getTextFontSize();
        // The key pair sums to 0, which no case label matches, so dispatch's default branch runs
        // applyTextAppearance; the font size passed as the fourth argument plays no part in
        // routing.
        dispatch(new Object[]{view, textColor, textFontName, Integer.valueOf(textFontSize)}, -1362833948, 1362833948,
                textFontSize);
        int state = UiCustomizationHandler.branchState;
        // (state ^ 0x55) - ~((state & 0x55) << 1) - 1 equals state + 0x55, since a - ~b - 1 is a +
        // b.
        int i51 = (state ^ 0x55) - ~((state & 0x55) << 1) - 1;
        branchCounter = i51 % 128;
        if ((i51 % 2 != 0 ? 1 : i) == 0) {
            return null;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Case 16: sets a DividerView's color and thickness from a hex color string in args[1] and a
     * width in args[2]. A color string that yields null leaves the color alone; a negative width
     * leaves the thickness alone, while zero is applied. Thickness is set only for the HORIZONTAL
     * and VERTICAL orientations.
     */
    private static Object applyDividerColor(Object[] args) {
        DividerView view = (DividerView) args[0];
        String color = (String) args[1];
        int intValue = ((Number) args[2]).intValue();
        // Adding 7 and then subtracting 1, 0 and 1 adds 5 to branchState; the styling below runs
        // only when that result is even.
        int i = UiCustomizationHandler.branchState + 7 - 1 - 0 - 1;
        UiCustomizationHandler.branchCounter = i % 128;
        if ((i % 2 != 0 ? 1 : 0) == 0) {
            // The color is applied as soon as it parses, before the width test, so a divider with
            // a negative width still gets its color.
            Number number = Customization.parseHexColorCode(color);
            if ((number != null ? 69 : 46) == 69) {
                view.setColor(number.intValue());
                int counter = UiCustomizationHandler.branchCounter;
                // ((counter | 0x1b) << 1) - (counter ^ 0x1b) is counter + 0x1b.
                int i1 = ((counter | 0x1b) << 1) - (counter ^ 0x1b);
                UiCustomizationHandler.branchState = i1 % 128;
                int i2 = i1 % 2;
            }
            // A width of 0 passes this test, so a zero border width is applied as a zero thickness
            // rather than skipped.
            if ((intValue >= 0 ? 1 : 0) != 0) {
                int state = UiCustomizationHandler.branchState;
                // i1 is the xor of state and 0xf, i2 twice their and; the sum in i3 is state +
                // 0xf.
                int i1 = state & ~0xf | ~state & 0xf;
                int i2 = -(-((state & 0xf) << 1));
                int i3 = (i1 ^ i2) + ((i2 & i1) << 1);
                UiCustomizationHandler.branchCounter = i3 % 128;
                if ((i3 % 2 != 0 ? 86 : 5) == 86) {
                    view.getOrientation().ordinal();
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                // Both orientations set the same thickness; HORIZONTAL returns at once, while
                // VERTICAL breaks out to the final counter step before returning. An orientation
                // of any other value leaves the thickness unchanged.
                switch (view.getOrientation()) {
                    case HORIZONTAL:
                        {
                            view.setThickness(intValue);
                            int counter = UiCustomizationHandler.branchCounter;
                            int i4 = (counter ^ 0x23 | counter & 0x23) << 1;
                            int i5 = -(~counter & 0x23 | counter & ~0x23);
                            int i6 = (i4 ^ i5) + ((i5 & i4) << 1);
                            UiCustomizationHandler.branchState = i6 % 128;
                            int i7 = i6 % 2;
                            return null;
                        }
                    case VERTICAL:
                        {
                            view.setThickness(intValue);
                            int counter = UiCustomizationHandler.branchCounter;
                            int i4 = (counter & 0x54) + (counter | 0x54);
                            int i5 = ~i4 + ((i4 & ~0) << 1);
                            UiCustomizationHandler.branchState = i5 % 128;
                            int i6 = i5 % 2;
                            break;
                        }
                    default:
                        break;
                }
            }
            int counter = UiCustomizationHandler.branchCounter;
            // Adding counter ^ 2 and twice counter & 2 gives counter + 2, and the trailing - 0 - 1
            // makes the step counter + 1.
            int i1 = (counter ^ 2) + ((counter & 2) << 1) - 0 - 1;
            UiCustomizationHandler.branchState = i1 % 128;
            if ((i1 % 2 == 0 ? 40 : 79) != 40) {
                return null;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        Customization.parseHexColorCode(color);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Routes the packed arguments to the implementation chosen by the keys.
    public static Object dispatch(Object[] args, int i, int i1, int i2) {
        // i3 and i4 are the bitwise complements of the second and third keys; they feed the
        // bitwise terms of the selector below.
        int i3 = ~i1;
        int i4 = ~i2;
        Object o;
        // Evaluated bit by bit, the five weighted terms reduce to i + i1: for each combination of
        // bits of i, i1 and i2, the coefficients -405, 407, -406, -406 and 406 sum to the number
        // of set bits among i and i1, so i2 cancels out entirely. Example: -111516089 and
        // 111516098 give 9 and select applyButtonRippleBackground, while 1576595451 and
        // -1576595448 give 3. Any sum outside 1 to 19, such as 0, falls to the default.
        switch (i * -405 + i1 * 407 + (~(i3 | i2) | ~(i4 | i | i1)) * -406 + ~(i3 | i4 | i) * -406
                + (~(~i | i2) | ~(i1 | i4)) * 406) {
            case 1:
                o = applyDrawable(args);
                break;
            case 2:
                o = applyWindowBackground(args);
                break;
            case 3:
                o = applyTextStyle(args);
                break;
            case 4:
                o = applyAttributes(args);
                break;
            case 5:
                o = applyProgressBar(args);
                break;
            case 6:
                o = applyDividerStyle(args);
                break;
            case 7:
                o = applyButtonCustomization(args);
                break;
            case 8:
                o = applyButtonCorner(args);
                break;
            case 9:
                o = applyButtonRippleBackground(args);
                break;
            case 10:
                o = applySelectionItem(args);
                break;
            case 11:
                o = applyToolbar(args);
                break;
            case 12:
                o = applyDrawableFilterColor(args);
                break;
            // Key 13 forwards to key 12 (applyDrawableFilterColor) with the flag FALSE, so the
            // drawable is colored but a RippleDrawable's ripple color is not replaced. Layers
            // unwrapped from a ripple or inset drawable come back through here, which keeps the
            // flag off below the top level.
            case 13:
                {
                    UiCustomizationHandler handler = (UiCustomizationHandler) args[0];
                    Drawable drawable = (Drawable) args[1];
                    Integer integer = (Integer) args[2];
                    int state = UiCustomizationHandler.branchState;
                    // (state ^ 0x3d) + ((state & 0x3d) << 1) is state + 0x3d.
                    int i5 = (state ^ 0x3d)
                            + ((state & 0x3d) << 1);
                    UiCustomizationHandler.branchCounter = i5 % 128;
                    int i6 = i5 % 2;
                    dispatch(new Object[]{handler, drawable, integer, Boolean.FALSE}, 668549975, -668549963,
                            System.identityHashCode(handler));
                    int counter = UiCustomizationHandler.branchCounter;
                    int i7 = counter | 0x21;
                    // With i7 = counter | 0x21, (i7 << 1) minus the bits of i7 not shared with
                    // 0x21 and counter equals 2(c | k) - (c ^ k), that is counter + 0x21.
                    int i8 = (i7 << 1) - (~(counter & 0x21) & i7);
                    UiCustomizationHandler.branchState = i8 % 128;
                    int i9 = i8 % 2;
                    o = null;
                    break;
                }
            case 14:
                o = applyTextBox(args);
                break;
            case 15:
                o = applyButtonBackground(args);
                break;
            case 16:
                o = applyDividerColor(args);
                break;
            case 17:
                o = applyLabelStyle(args);
                break;
            case 18:
                o = applySelectionHighlight(args);
                break;
            case 19:
                o = applyExpandableInfo(args);
                break;
            default:
                o = applyTextAppearance(args);
                break;
        }
        return o;
    }

    /**
     * Default case: applies a hex color string, a font name and a size to a TextView. Each part is
     * independent: a color that yields null, a typeface that yields null, or a size of zero or
     * less leaves only that property as it was. TextView.setTextSize(float) takes scaled pixels,
     * so a size of 16 renders as 16sp.
     */
    private static Object applyTextAppearance(Object[] args) {
        TextView view = (TextView) args[0];
        String color = (String) args[1];
        String fontName = (String) args[2];
        int intValue = ((Number) args[3]).intValue();
        // branchState + 9 is stored in branchCounter modulo 128; for example 67 becomes 76.
        int i = UiCustomizationHandler.branchState + 9;
        UiCustomizationHandler.branchCounter = i % 128;
        int i1 = i % 2;
        Number number = Customization.parseHexColorCode(color);
        // The marker 62 stands for a parsed color; the text color is set only when parsing
        // produced a value.
        if ((number != null ? 62 : 61) != 61) {
            int counter = UiCustomizationHandler.branchCounter;
            int i2 = (counter | 0x2b) << 1;
            int i3 = -(~counter & 0x2b | counter & ~0x2b);
            // The three lines rebuild counter + 0x2b: i2 is twice counter | 0x2b, i3 minus the
            // xor, and ((i2 | i3) << 1) - (i3 ^ i2) adds them.
            int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
            UiCustomizationHandler.branchState = i4 % 128;
            if ((i4 % 2 == 0 ? 74 : 16) != 16) {
                view.setTextColor(number.intValue());
                try {
                    int i5 = 82 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                view.setTextColor(number.intValue());
            }
            // Adding 17 and subtracting 1, then ~i5 + 2 * i5 which is i5 - 1, leaves branchState +
            // 15 in branchCounter.
            int i5 = UiCustomizationHandler.branchState + 17 - 1;
            int i6 = ~i5 + ((i5 & ~0) << 1);
            UiCustomizationHandler.branchCounter = i6 % 128;
            int i7 = i6 % 2;
        }
        // The typeface is resolved with the view's own Context, so it is looked up wherever that
        // Context finds font resources or assets.
        Typeface typeface = Customization.parseTypeface(view.getContext(), fontName);
        if ((typeface != null ? 49 : 68) != 68) {
            int counter = UiCustomizationHandler.branchCounter;
            int i2 = counter & 0x61;
            // i2 + (counter ^ 0x61 | i2) is (counter & 0x61) + (counter | 0x61), which is counter
            // + 0x61.
            int i3 = i2 - ~-(-(counter ^ 0x61 | i2)) - 1;
            UiCustomizationHandler.branchState = i3 % 128;
            int i4 = i3 % 2;
            view.setTypeface(typeface);
            int counter1 = UiCustomizationHandler.branchCounter;
            int i5 = (counter1 ^ 0x51) + ((counter1 & 0x51) << 1);
            UiCustomizationHandler.branchState = i5 % 128;
            int i6 = i5 % 2;
        }
        // Only positive sizes are applied; 0 and negative values keep the size the view already
        // has.
        if ((intValue > 0 ? 0 : 1) == 0) {
            int state = UiCustomizationHandler.branchState;
            // (state ^ 8) + ((state & 8) << 1) is state + 8, and the trailing - 0 - 1 makes it
            // state + 7.
            int i2 = (state ^ 8) + ((state & 8) << 1) - 0 - 1;
            UiCustomizationHandler.branchCounter = i2 % 128;
            int i3 = i2 % 2;
            view.setTextSize(intValue);
            // Adding 38 and subtracting 1 steps branchCounter by 37 into branchState.
            int i4 = UiCustomizationHandler.branchCounter + 38 - 1;
            UiCustomizationHandler.branchState = i4 % 128;
            int i5 = i4 % 2;
        }
        int state = UiCustomizationHandler.branchState;
        int i2 = state & 0x53;
        int i3 = i2 + (state ^ 0x53 | i2);
        UiCustomizationHandler.branchCounter = i3 % 128;
        int i4 = i3 % 2;
        return null;
    }

    /**
     * Case 10: tints a CompoundButton's button drawable with the selection item's indicator tint
     * color. A missing SelectionItemCustomization, or a color that yields null, leaves the
     * button's tint unchanged.
     */
    private static Object applySelectionItem(Object[] args) {
        UiCustomizationHandler handler = (UiCustomizationHandler) args[0];
        int i = 1;
        CompoundButton button = (CompoundButton) args[1];
        int state = UiCustomizationHandler.branchState;
        int i1 = state & 0x4b;
        // ((state | 0x4b) & ~i1) is the xor of state and 0x4b; adding twice the shared bits gives
        // state + 0x4b.
        int i2 = ((state | 0x4b) & ~i1) + (i1 << 1);
        UiCustomizationHandler.branchCounter = i2 % 128;
        int i3 = i2 % 2;
        SelectionItemCustomization selectionItemCustomization = handler.uiCustomization.getSelectionItemCustomization();
        if (selectionItemCustomization == null) {
            int state1 = UiCustomizationHandler.branchState;
            // The xor term minus the complement of twice the shared bits, less 1, is state + 0x67.
            int i4 = (state1 & ~0x67 | ~state1 & 0x67)
                    - ~((state1 & 0x67) << 1) - 1;
            UiCustomizationHandler.branchCounter = i4 % 128;
            if ((i4 % 2 == 0 ? 0 : i) != 0) {
                try {
                    int i5 = 13 / 0;
                    return null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return null;
        }
        int state1 = UiCustomizationHandler.branchState;
        int i4 = (state1 ^ 0xf) + ((state1 & 0xf) << 1);
        UiCustomizationHandler.branchCounter = i4 % 128;
        int i5 = i4 % 2;
        // The tint is taken from getSelectionIndicatorTintColor only; other
        // SelectionItemCustomization fields are applied by applyDividerStyle and
        // applySelectionHighlight.
        Number number = Customization.parseHexColorCode(selectionItemCustomization.getSelectionIndicatorTintColor());
        if ((number != null ? 0 : 1) == 0) {
            int counter = UiCustomizationHandler.branchCounter;
            int i6 = ((counter | 9) << 1) - (~counter & 9 | counter & ~9);
            UiCustomizationHandler.branchState = i6 % 128;
            if ((i6 % 2 == 0 ? 45 : 31) != 45) {
                // ColorStateList.valueOf wraps one color for every state, so the checked and
                // unchecked indicator get the same tint.
                button.setButtonTintList(ColorStateList.valueOf(number.intValue()));
            } else {
                button.setButtonTintList(ColorStateList.valueOf(number.intValue()));
                try {
                    int i7 = 58 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int counter1 = UiCustomizationHandler.branchCounter;
            // i8 is the xor of counter and 0xd and i9 twice their and; i10 adds them into counter
            // + 0xd.
            int i7 = counter1 & 0xd;
            int i8 = (counter1 | 0xd) & ~i7;
            int i9 = -(-(i7 << 1));
            int i10 = (i8 & i9) + (i8 | i9);
            UiCustomizationHandler.branchState = i10 % 128;
            int i11 = i10 % 2;
        }
        System.identityHashCode(handler);
        System.identityHashCode(handler);
        return null;
    }

    /**
     * Case 5: for the single style attribute value tested below, colors the progress bar's
     * indeterminate drawable with the toolbar background color; every other value leaves the bar
     * unchanged. The color goes through key 13, so if that drawable is a ripple its ripple color
     * is not replaced.
     */
    private static Object applyProgressBar(Object[] args) {
        UiCustomizationHandler handler = (UiCustomizationHandler) args[0];
        ProgressBar bar = (ProgressBar) args[1];
        int intValue = ((Number) args[2]).intValue();
        int counter = UiCustomizationHandler.branchCounter;
        // (counter & 0x41) - ~(counter | 0x41) - 1 equals (c & k) + (c | k), which is counter +
        // 0x41; the result lands in branchState and also feeds the next step through i1.
        int i = (counter & 0x41) - ~-(-(counter | 0x41)) - 1;
        int i1 = i % 128;
        UiCustomizationHandler.branchState = i1;
        int i2 = i % 2;
        if ((intValue == 2131887512 ? 63 : 94) != 94) {
            // The shifted or-term minus the xor term rebuilds i1 + 0x25 before its parity is
            // checked.
            int i3 = ((i1 ^ 0x25 | i1 & 0x25) << 1) - ~-(~i1 & 0x25 | i1 & ~0x25) - 1;
            UiCustomizationHandler.branchCounter = i3 % 128;
            if ((i3 % 2 != 0 ? 1 : 0) == 1) {
                handler.uiCustomization.getToolbarCustomization();
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            // The toolbar customization supplies the color because the progress indicator is
            // tinted to match the toolbar; a null toolbar customization ends the method without
            // changes.
            ToolbarCustomization toolbarCustomization = handler.uiCustomization.getToolbarCustomization();
            if (toolbarCustomization == null) {
                int state = UiCustomizationHandler.branchState;
                int i4 = state & 0x3d;
                int i5 = i4 - ~-(-(state ^ 0x3d | i4)) - 1;
                UiCustomizationHandler.branchCounter = i5 % 128;
                if ((i5 % 2 != 0 ? 37 : 91) != 37) {
                    return null;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            // Only the toolbar background color is used; a string that yields null skips the tint
            // but still reaches the final counter step.
            Integer integer = Customization.parseHexColorCode(toolbarCustomization.getBackgroundColor());
            if ((integer != null ? 42 : 13) == 42) {
                int state = UiCustomizationHandler.branchState;
                int i4 = state & 0x17;
                int i5 = i4 + (state ^ 0x17 | i4);
                UiCustomizationHandler.branchCounter = i5 % 128;
                int i6 = i5 % 2;
                // getIndeterminateDrawable() may return null; applyDrawableFilterColor, reached
                // through key 13, then returns without change.
                dispatch(new Object[]{handler, bar.getIndeterminateDrawable(), integer}, -504565914, 504565927,
                        System.identityHashCode(handler));
                int counter1 = UiCustomizationHandler.branchCounter;
                int i7 = (counter1 | 0x5f) << 1;
                int i8 = -(counter1 ^ 0x5f);
                int i9 = (i7 & i8) + (i8 | i7);
                UiCustomizationHandler.branchState = i9 % 128;
                int i10 = i9 % 2;
            }
        }
        int counter1 = UiCustomizationHandler.branchCounter;
        int i3 = (counter1 ^ 0x2d) + ((counter1 & 0x2d) << 1);
        UiCustomizationHandler.branchState = i3 % 128;
        int i4 = i3 % 2;
        return null;
    }

    /**
     * Case 8: applies the button's corner radius to its background through key 1 (applyDrawable)
     * and then its text color, font and size through key 3 (applyTextStyle). A negative radius
     * skips the corner step but still styles the text, and a radius of 0 is applied. The
     * customization must be non-null: both callers return before reaching here when it is null.
     */
    private static Object applyButtonCorner(Object[] args) {
        UiCustomizationHandler handler = (UiCustomizationHandler) args[0];
        View view = (Button) args[1];
        ButtonCustomization customization = (ButtonCustomization) args[2];
        int counter = UiCustomizationHandler.branchCounter;
        // (counter ^ 0x56) + ((counter & 0x56) << 1) is counter + 0x56, and the trailing - 1 makes
        // the step counter + 85.
        int i = (counter ^ 0x56) + ((counter & 0x56) << 1) - 1;
        branchState = i % 128;
        // The labeled block lets a negative radius break past the drawable call while still
        // reaching the text styling that follows the block.
        corner: {
            int cornerRadius;
            if ((i % 2 == 0 ? 50 : 86) != 50) {
                cornerRadius = customization.getCornerRadius();
                if ((cornerRadius >= 0 ? 1 : 0) == 0) {
                    break corner;
                }
            } else {
                cornerRadius = customization.getCornerRadius();
                int i1;
                try {
                    int i2 = 5 / 0;
                    i1 = cornerRadius >= 0 ? 90 : 64;
                } catch (Throwable e) {
                    throw e;
                }
                if (i1 != 90) {
                    break corner;
                }
            }
            // The radius is boxed as an Integer; applyDrawable walks inset, state-list and ripple
            // wrappers to reach the GradientDrawables that take it.
            dispatch(new Object[]{handler, view.getBackground(), Integer.valueOf(cornerRadius)}, 1461027460, -1461027459,
                    System.identityHashCode(handler));
            int counter1 = UiCustomizationHandler.branchCounter;
            int i1 = counter1 & ~0x39 | ~counter1 & 0x39;
            int i2 = -(-((counter1 & 0x39) << 1));
            int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
            branchState = i3 % 128;
            int i4 = i3 % 2;
        }
        // The key pair sums to 3 (applyTextStyle); passing the current time as the fourth argument
        // has no effect on which routine runs.
        dispatch(new Object[]{view, customization}, 1576595451, -1576595448, (int) System.currentTimeMillis());
        int counter1 = UiCustomizationHandler.branchCounter;
        int i1 = counter1 & 0x4d;
        // i1 is counter & 0x4d; the shifted or-term minus the xor term, written with a - ~b - 1,
        // adds up to counter + 0x4d.
        int i2 = ((counter1 ^ 0x4d | i1) << 1) - ~-((counter1 | 0x4d) & ~i1) - 1;
        branchState = i2 % 128;
        if ((i2 % 2 == 0 ? 1 : 81) != 1) {
            return null;
        }
        try {
            int i3 = 5 / 0;
            return null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Case 11: styles a ToolbarView from ToolbarCustomization: background color, title, cancel
     * button text, a shared text color and typeface for title and cancel button, and a title-only
     * font size. Every field is optional: null or empty strings keep the current title and button
     * text, null colors and typefaces are skipped, and sizes of zero or less are ignored.
     */
    private static Object applyToolbar(Object[] args) {
        UiCustomizationHandler handler = (UiCustomizationHandler) args[0];
        ToolbarView view = (ToolbarView) args[1];
        int state = UiCustomizationHandler.branchState;
        int i = state & 5;
        int i1 = (state ^ 5 | i) << 1;
        int i2 = -((state | 5) & ~i);
        // i1 is twice the or of state and 5, i2 minus their xor, and their sum written as (i1 &
        // i2) + (i2 | i1) is state + 5.
        int i3 = (i1 & i2) + (i2 | i1);
        UiCustomizationHandler.branchCounter = i3 % 128;
        int i4 = i3 % 2;
        ToolbarCustomization toolbarCustomization = handler.uiCustomization.getToolbarCustomization();
        // A null toolbar customization ends the method before any field is read, so the toolbar
        // keeps its layout defaults.
        if (toolbarCustomization == null) {
            int state1 = UiCustomizationHandler.branchState;
            int i5 = state1 & ~0x5d | ~state1 & 0x5d;
            int i6 = (state1 & 0x5d) << 1;
            int i7 = (i5 ^ i6) + ((i6 & i5) << 1);
            UiCustomizationHandler.branchCounter = i7 % 128;
            int i8 = i7 % 2;
            return null;
        }
        Number number = Customization.parseHexColorCode(toolbarCustomization.getBackgroundColor());
        if ((number != null ? 34 : 56) != 56) {
            int state1 = UiCustomizationHandler.branchState;
            // (state1 & 0x3d) - ~(state1 | 0x3d) - 1 is (s & k) + (s | k), that is state1 + 0x3d.
            int i5 = (state1 & 0x3d) - ~-(-(state1 | 0x3d))
                    - 1;
            UiCustomizationHandler.branchCounter = i5 % 128;
            if ((i5 % 2 != 0 ? 1 : 0) == 1) {
                view.setBackgroundColor(number.intValue());
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            view.setBackgroundColor(number.intValue());
        }
        String headerText = toolbarCustomization.getHeaderText();
        // TextUtils.isEmpty is true for both null and "", so either keeps the toolbar's current
        // title.
        if ((!TextUtils.isEmpty(headerText) ? 20 : 85) == 20) {
            // Adding 22 and then ((i5 | -1) << 1) - ~i5, which subtracts 1, steps branchCounter by
            // 21 into branchState.
            int i5 = UiCustomizationHandler.branchCounter + 22;
            int i6 = ((i5 | 0xffffffff) << 1) - ~i5;
            UiCustomizationHandler.branchState = i6 % 128;
            int i7 = i6 % 2;
            view.setTitle(headerText);
            int counter = UiCustomizationHandler.branchCounter;
            int i8 = (counter ^ 0x31) + ((counter & 0x31) << 1);
            UiCustomizationHandler.branchState = i8 % 128;
            int i9 = i8 % 2;
        }
        String buttonText = toolbarCustomization.getButtonText();
        // The cancel button text follows the same rule as the title: null or empty keeps the
        // existing text.
        if ((!TextUtils.isEmpty(buttonText) ? 92 : 97) == 92) {
            // Adding 64 and subtracting 1 steps branchCounter by 63 into branchState.
            int i5 = UiCustomizationHandler.branchCounter + 64 - 1;
            UiCustomizationHandler.branchState = i5 % 128;
            int i6 = i5 % 2;
            view.setCancelButtonText(buttonText);
            int state1 = UiCustomizationHandler.branchState;
            int i7 = (state1 & 0x77) - ~-(-(state1 | 0x77))
                    - 1;
            UiCustomizationHandler.branchCounter = i7 % 128;
            int i8 = i7 % 2;
        }
        // One text color drives both the title and the cancel button text, so they cannot be
        // colored differently through this routine.
        Number number1 = Customization.parseHexColorCode(toolbarCustomization.getTextColor());
        if ((number1 != null ? 0 : 1) != 1) {
            int state1 = UiCustomizationHandler.branchState;
            int i5 = state1 & 0x53;
            // Twice the or of state1 and 0x53 minus their xor is state1 + 0x53.
            int i6 = ((state1 ^ 0x53 | i5) << 1)
                    - ((state1 | 0x53) & ~i5);
            UiCustomizationHandler.branchCounter = i6 % 128;
            if ((i6 % 2 != 0 ? 1 : 0) != 0) {
                view.setTitleTextColor(number1.intValue());
                view.setCancelButtonTextColor(number1.intValue());
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            view.setTitleTextColor(number1.intValue());
            view.setCancelButtonTextColor(number1.intValue());
        }
        // The typeface is resolved with the toolbar's own Context and applied to title and cancel
        // button alike.
        Typeface typeface = Customization.parseTypeface(view.getContext(), toolbarCustomization.getTextFontName());
        if ((typeface != null ? 1 : 0) != 0) {
            int counter = UiCustomizationHandler.branchCounter;
            int i5 = counter & 0x43;
            int i6 = i5 - ~(counter ^ 0x43 | i5) - 1;
            UiCustomizationHandler.branchState = i6 % 128;
            if ((i6 % 2 == 0 ? 76 : 51) != 51) {
                view.setTitleTypeface(typeface);
                view.setCancelButtonTextTypeface(typeface);
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            view.setTitleTypeface(typeface);
            view.setCancelButtonTextTypeface(typeface);
        }
        // The size reaches only the title; the cancel button keeps whatever size it already has.
        int textFontSize = toolbarCustomization.getTextFontSize();
        if ((textFontSize > 0 ? 81 : 7) == 81) {
            int state1 = UiCustomizationHandler.branchState;
            int i5 = state1 | 0x59;
            // With i5 = state1 | 0x59, (i5 << 1) minus the non-shared bits of i5 equals state1 +
            // 0x59.
            int i6 = (i5 << 1) - ~-(~(state1 & 0x59) & i5) - 1;
            UiCustomizationHandler.branchCounter = i6 % 128;
            if ((i6 % 2 != 0 ? 1 : 0) != 1) {
                view.setTitleFontSize(textFontSize);
            } else {
                view.setTitleFontSize(textFontSize);
                try {
                    int i7 = 3 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int counter = UiCustomizationHandler.branchCounter;
            int i7 = counter | 0x35;
            // Twice the or of counter and 0x35, minus the bits of that or not shared, is counter +
            // 0x35.
            int i8 = (i7 << 1) - (~(counter & 0x35) & i7);
            UiCustomizationHandler.branchState = i8 % 128;
            int i9 = i8 % 2;
        }
        int state1 = UiCustomizationHandler.branchState;
        // (state1 ^ 6) + ((state1 & 6) << 1) is state1 + 6, and ~i5 + 2 * i5 subtracts 1, so
        // branchCounter becomes state1 + 5.
        int i5 = (state1 ^ 6) + ((state1 & 6) << 1);
        int i6 = ~i5 + ((i5 & ~0) << 1);
        UiCustomizationHandler.branchCounter = i6 % 128;
        int i7 = i6 % 2;
        return null;
    }

    /**
     * Case 17: chooses which customization styles a TextView from its style attribute value in
     * args[2]. Six constants are tested in turn. The toolbar, selection item and expandable info
     * constants send a whole Customization to key 3 (applyTextStyle); the label heading, input
     * label and expandable info heading constants send just those text fields to key 0
     * (applyTextAppearance). Any other value falls back to the LabelCustomization through key 3.
     */
    private static Object applyLabelStyle(Object[] args) {
        int i = 0;
        UiCustomizationHandler handler = (UiCustomizationHandler) args[0];
        TextView view = (TextView) args[1];
        int intValue = ((Number) args[2]).intValue();
        int state = UiCustomizationHandler.branchState;
        // The shifted or-term plus the negated xor term is state + 0x6f; an initial state of 1
        // gives 112 in branchCounter.
        int i1 = (state ^ 0x6f | state & 0x6f) << 1;
        int i2 = -(state & ~0x6f | ~state & 0x6f);
        int i3 = (i1 ^ i2) + ((i1 & i2) << 1);
        int i4 = i3 % 128;
        UiCustomizationHandler.branchCounter = i4;
        int i5 = i3 % 2;
        if ((intValue == 2131886873 ? 81 : 64) != 64) {
            // Twice the or of i4 and 0x7a minus their xor is i4 + 0x7a, and the trailing - 1 makes
            // it i4 + 121.
            int i6 = ((i4 | 0x7a) << 1) - (i4 ^ 0x7a) - 1;
            UiCustomizationHandler.branchState = i6 % 128;
            int i7 = i6 % 2;
            // The toolbar customization is passed as a plain Customization, so only its text
            // color, font name and font size reach this TextView.
            dispatch(new Object[]{view, handler.uiCustomization.getToolbarCustomization()}, 1576595451, -1576595448,
                    (int) System.currentTimeMillis());
            int state1 = UiCustomizationHandler.branchState;
            int i8 = ((state1 ^ 0x7d | state1 & 0x7d) << 1)
                    - ~-(~state1 & 0x7d | state1 & ~0x7d) - 1;
            UiCustomizationHandler.branchCounter = i8 % 128;
            int i9 = i8 % 2;
            return null;
        }
        if ((intValue == 2131886857 ? 1 : 0) != 0) {
            // Adding 122 and then ((state | -1) << 1) - ~state, which subtracts 1, steps state by
            // 121.
            state += 122;
            int i6 = ((state | 0xffffffff) << 1) - ~state;
            UiCustomizationHandler.branchCounter = i6 % 128;
            if ((i6 % 2 != 0 ? 78 : 3) != 78) {
                // The label customization is read without a null check here, so it must be set
                // whenever this constant can occur.
                LabelCustomization labelCustomization = handler.uiCustomization.getLabelCustomization();
                String headingTextColor = labelCustomization.getHeadingTextColor();
                String headingTextFontName = labelCustomization.getHeadingTextFontName();
                int headingTextFontSize = labelCustomization.getHeadingTextFontSize();
                // The heading color, font name and size go to key 0 as separate fields, so the
                // label customization's ordinary text fields are not used for headings.
                dispatch(new Object[]{view, headingTextColor, headingTextFontName, Integer.valueOf(headingTextFontSize)},
                        -1362833948, 1362833948, headingTextFontSize);
                // Adding 3 and subtracting 1 twice steps branchCounter by 1 into branchState.
                int i7 = UiCustomizationHandler.branchCounter + 3 - 1 - 1;
                UiCustomizationHandler.branchState = i7 % 128;
                if ((i7 % 2 == 0 ? 94 : 78) == 78) {
                    return null;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            LabelCustomization labelCustomization = handler.uiCustomization.getLabelCustomization();
            String headingTextColor = labelCustomization.getHeadingTextColor();
            String headingTextFontName = labelCustomization.getHeadingTextFontName();
            int headingTextFontSize = labelCustomization.getHeadingTextFontSize();
            dispatch(new Object[]{view, headingTextColor, headingTextFontName, Integer.valueOf(headingTextFontSize)},
                    -1362833948, 1362833948, headingTextFontSize);
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        // Input labels take the input-label color, font name and size, with the same null and
        // non-positive-size rules applied by applyTextAppearance.
        if ((intValue == 2131886858 ? 67 : 93) != 93) {
            int i6 = i4 & 0x6f;
            // i6 + (i4 ^ 0x6f | i6) is (i4 & 0x6f) + (i4 | 0x6f), which is i4 + 0x6f.
            int i7 = i6 + (i4 ^ 0x6f | i6);
            UiCustomizationHandler.branchState = i7 % 128;
            int i8 = i7 % 2;
            LabelCustomization labelCustomization = handler.uiCustomization.getLabelCustomization();
            String inputLabelTextColor = labelCustomization.getInputLabelTextColor();
            String inputLabelTextFontName = labelCustomization.getInputLabelTextFontName();
            int inputLabelTextFontSize = labelCustomization.getInputLabelTextFontSize();
            dispatch(new Object[]{view, inputLabelTextColor, inputLabelTextFontName,
                    Integer.valueOf(inputLabelTextFontSize)}, -1362833948, 1362833948, inputLabelTextFontSize);
            int state1 = UiCustomizationHandler.branchState;
            // The xor term plus twice the shared bits is state1 + 0x33.
            int i9 = (state1 & ~0x33 | ~state1 & 0x33)
                    + ((state1 & 0x33) << 1);
            UiCustomizationHandler.branchCounter = i9 % 128;
            int i10 = i9 % 2;
            return null;
        }
        // The selection item constant styles the text from SelectionItemCustomization's base text
        // fields; a null value is handled by applyTextStyle.
        if ((intValue == 2131886865 ? 18 : 15) != 15) {
            // i4 + 0x4c, then ~i6 + 2 * i6, which subtracts 1, leaves i4 + 75 in branchState.
            int i6 = (i4 ^ 0x4c) + ((i4 & 0x4c) << 1);
            int i7 = ~i6 + ((i6 & ~0) << 1);
            UiCustomizationHandler.branchState = i7 % 128;
            int i8 = i7 % 2;
            dispatch(new Object[]{view, handler.uiCustomization.getSelectionItemCustomization()}, 1576595451, -1576595448,
                    (int) System.currentTimeMillis());
            // The comparison below is built only from the attribute value and fixed masks; it
            // affects only how the method exits, after the text styling above has already been
            // applied.
            int i9 = ~intValue;
            int i10 = intValue & 0 | i9 & ~0;
            int i11 = i10 & 0x29bbe728 | ~i10 & 0xd64418d7;
            int i12 = 0xd64418d7 & i10;
            int i13 = i12 & i11 | i11 ^ i12;
            int i14 = i13 & 0;
            int i15 = (~i13 & ~0 | i13 & 0) & ~0;
            int i16 = i15 & i14 | i14 ^ i15;
            int i17 = ~i16 & 0x88a2600 | i16 & 0xf775d9ff;
            int i18 = i16 & 0x88a2600;
            int i19 = 985107360 + (i18 & i17 | i17 ^ i18) * -1188;
            int i20 = 0x29bbe728 & intValue;
            int i21 = ~i20 & (0x29bbe728 | intValue);
            int i22 = i20 & i21 | i21 ^ i20;
            int i23 = i22 & 0;
            int i24 = ~i22 & ~0;
            int i25 = i24 & i23 | i23 ^ i24;
            int i26 = ~i25 & 0x88a2600 | 0xf775d9ff & i25;
            int i27 = i25 & 0x88a2600;
            int i28 = i27 & i26 | i26 ^ i27;
            int i29 = i10 ^ 0x1a8e2ec7 | i10 & 0x1a8e2ec7;
            int i30 = i29 & 0;
            int i31 = (~i29 & ~0 | i29 & 0) & ~0;
            int i32 = i31 & i30 | i30 ^ i31;
            int i33 = (i28 & i32 | (~i32 & i28 | ~i28 & i32)) * 594;
            int i34 = -((i33 | 0xffffffff) & ~(i33 & ~0));
            int i35 = ((i19 | i34) << 1) - (i34 ^ i19) - 1;
            int i36 = intValue & ~0;
            int i37 = ~(i36 & ~0) & (i36 | 0xffffffff);
            int i38 = (i36 | i9) & i37;
            int i39 = 0x29bbe728 ^ i38;
            int i40 = i38 & 0x29bbe728;
            int i41 = i40 & i39 | i39 ^ i40;
            int i42 = ~i41 & ~0 | i41 & 0;
            int i43 = i42 & 0xc4401010 | (0x3bbfefef & i42 | ~i42 & 0xc4401010);
            int i44 = intValue & 0;
            int i45 = i10 & ~0;
            int i46 = i45 & i44 | i44 ^ i45;
            int i47 = 0x1a8e2ec7 & i46 | i46 ^ 0x1a8e2ec7;
            int i48 = ~i47 & ~0 | i47 & 0;
            int i49 = (i48 & i43 | i43 ^ i48) * 594;
            int i50 = (i35 & i49) + (i49 | i35);
            int i51 = 0xc99f0af7 ^ intValue;
            int i52 = 0xc99f0af7 & intValue;
            int i53 = i51 & i52 | i51 ^ i52;
            int i54 = i53 & 0;
            int i55 = (i53 | 0xffffffff) & ~(i53 & ~0) & ~0;
            int i56 = (i55 & i54 | i54 ^ i55) * 420;
            int i57 = 0xee26a34b & i56;
            int i58 = i57 - ~(0xee26a34b ^ i56 | i57) - 1 - -1173865157;
            int i59 = ~i58 + ((i58 & ~0) << 1);
            int i60 = i37 & (intValue | 0xffffffff);
            int i61 = i60 & 0x3660f508 | ~i60 & 0xc99f0af7;
            int i62 = 0xc99f0af7 & i60;
            int i63 = i62 & i61 | i61 ^ i62;
            int i64 = i63 & ~0;
            int i65 = (~i63 | i64) & (~(i64 & ~0) & (i64 | 0xffffffff));
            int i66 = ~i65 & 0xc81a00f0 | 0x37e5ff0f & i65;
            int i67 = i65 & 0xc81a00f0;
            int i68 = (i67 & i66 | i66 ^ i67) * 420;
            int i69 = i59 & i68;
            if ((i50 <= i69 + (i68 ^ i59 | i69) ? 1 : i) == 0) {
                return null;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        // Values other than the expandable info heading constant enter this block; that constant
        // itself falls through to the heading styling after the block.
        if ((intValue == 2131886871 ? 0 : 1) != 0) {
            // The test is inverted: the inner code runs only for the expandable info constant,
            // which gets the full ExpandableInfoCustomization through key 3 and so tolerates a
            // null customization.
            if ((intValue == 2131886870 ? 0 : 1) != 1) {
                int i6 = state & 0x49;
                int i7 = state | 0x49;
                // Twice the or of the and-term and the or-term minus their xor equals state +
                // 0x49.
                int i8 = ((i6 | i7) << 1) - (i6 ^ i7);
                UiCustomizationHandler.branchCounter = i8 % 128;
                if ((i8 % 2 != 0 ? 83 : 72) == 72) {
                    dispatch(new Object[]{view, handler.uiCustomization.getExpandableInfoCustomization()}, 1576595451,
                            -1576595448, (int) System.currentTimeMillis());
                    int state1 = UiCustomizationHandler.branchState;
                    int i9 = state1 & 0x73;
                    int i10 = ((state1 ^ 0x73 | i9) << 1)
                            - ((state1 | 0x73) & ~i9);
                    UiCustomizationHandler.branchCounter = i10 % 128;
                    int i11 = i10 % 2;
                    return null;
                }
                dispatch(new Object[]{view, handler.uiCustomization.getExpandableInfoCustomization()}, 1576595451, -1576595448,
                        (int) System.currentTimeMillis());
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            // Fallback for every value not matched above: the TextView is styled from
            // LabelCustomization's base text fields, and a null label customization leaves it
            // unchanged.
            dispatch(new Object[]{view, handler.uiCustomization.getLabelCustomization()}, 1576595451, -1576595448,
                    (int) System.currentTimeMillis());
            int state1 = UiCustomizationHandler.branchState;
            int i6 = state1 & 0x5b;
            // i6 plus (state1 ^ 0x5b | i6), rebuilt through the shifted or minus xor, equals
            // state1 + 0x5b.
            int i7 = -(-(state1 ^ 0x5b | i6));
            int i8 = ((i6 | i7) << 1) - (i7 ^ i6);
            UiCustomizationHandler.branchCounter = i8 % 128;
            if ((i8 % 2 != 0 ? 87 : 13) == 13) {
                return null;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        // (i4 & 0x10) + (i4 | 0x10) is i4 + 16, and the trailing - 0 - 1 makes the step i4 + 15.
        int i6 = (i4 & 0x10) + (i4 | 0x10) - 0 - 1;
        UiCustomizationHandler.branchState = i6 % 128;
        int i7 = i6 % 2;
        // The expandable info customization is dereferenced without a null check on this path, so
        // it must be set whenever the heading constant can occur.
        ExpandableInfoCustomization expandableInfoCustomization = handler.uiCustomization.getExpandableInfoCustomization();
        String headingTextColor = expandableInfoCustomization.getHeadingTextColor();
        String headingTextFontName = expandableInfoCustomization.getHeadingTextFontName();
        int headingTextFontSize = expandableInfoCustomization.getHeadingTextFontSize();
        dispatch(new Object[]{view, headingTextColor, headingTextFontName, Integer.valueOf(headingTextFontSize)},
                -1362833948, 1362833948, headingTextFontSize);
        int counter = UiCustomizationHandler.branchCounter;
        // (counter ^ 0x5d) + ((counter & 0x5d) << 1) is counter + 0x5d.
        int i8 = (counter ^ 0x5d) + ((counter & 0x5d) << 1);
        UiCustomizationHandler.branchState = i8 % 128;
        int i9 = i8 % 2;
        return null;
    }

    /**
     * Case 14: tints an EditText's background with the text box border color, then applies the
     * text box's text color, font and size through key 3. A null TextBoxCustomization styles
     * nothing, and a border color that yields null skips only the tint.
     */
    private static Object applyTextBox(Object[] args) {
        UiCustomizationHandler handler = (UiCustomizationHandler) args[0];
        View view = (EditText) args[1];
        int state = UiCustomizationHandler.branchState;
        // The shifted or-term plus the negated xor term gives state + 0x75; the styling runs only
        // when that result is even.
        int i = (state ^ 0x75 | state & 0x75) << 1;
        int i1 = -(~state & 0x75 | state & ~0x75);
        int i2 = (i ^ i1) + ((i1 & i) << 1);
        UiCustomizationHandler.branchCounter = i2 % 128;
        if ((i2 % 2 != 0 ? 1 : 0) != 1) {
            TextBoxCustomization textBoxCustomization = handler.uiCustomization.getTextBoxCustomization();
            int i3 = 79;
            if (textBoxCustomization == null) {
                int state1 = UiCustomizationHandler.branchState;
                // Twice the or of state1 and 0xf minus their xor is state1 + 0xf.
                int i4 = ((state1 | 0xf) << 1)
                        - (state1 ^ 0xf);
                UiCustomizationHandler.branchCounter = i4 % 128;
                if ((i4 % 2 != 0 ? 90 : i3) != 90) {
                    return null;
                }
                try {
                    int i5 = 9 / 0;
                    return null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            Number number = Customization.parseHexColorCode(textBoxCustomization.getBorderColor());
            if ((number != null ? 21 : 1) == 21) {
                // Two counter steps in a row: branchState becomes branchCounter + 0x4f, and then
                // branchCounter becomes that value + 0x61.
                int counter = UiCustomizationHandler.branchCounter;
                int i4 = counter & 0x4f;
                int i5 = 0x4f ^ counter | i4;
                int i6 = (i4 & i5) + (i5 | i4);
                UiCustomizationHandler.branchState = i6 % 128;
                int i7 = i6 % 2;
                int state1 = UiCustomizationHandler.branchState;
                int i8 = ((state1 | 0x61) << 1)
                        - (state1 ^ 0x61);
                UiCustomizationHandler.branchCounter = i8 % 128;
                int i9 = i8 % 2;
                // setBackgroundTintList tints the existing background with one color for every
                // state, so focused and unfocused fields share the border color.
                view.setBackgroundTintList(ColorStateList.valueOf(number.intValue()));
                int counter1 = UiCustomizationHandler.branchCounter;
                int i10 = ((counter1 | 0x47) << 1) - (counter1 ^ 0x47);
                UiCustomizationHandler.branchState = i10 % 128;
                int i11 = i10 % 2;
            }
            // Text styling runs whether or not the border color parsed, because it follows the
            // tint block rather than sitting inside it.
            dispatch(new Object[]{view, textBoxCustomization}, 1576595451, -1576595448, (int) System.currentTimeMillis());
            int state1 = UiCustomizationHandler.branchState;
            int i4 = state1 & 0x3d;
            // i4 - ~(state1 ^ 0x3d | i4) - 1 adds the and-term to the or-term, giving state1 +
            // 0x3d.
            int i5 = i4 - ~-(-(state1 ^ 0x3d | i4)) - 1;
            UiCustomizationHandler.branchCounter = i5 % 128;
            if ((i5 % 2 != 0 ? 1 : 0) != 1) {
                return null;
            }
            try {
                int i6 = 54 / 0;
                return null;
            } catch (Throwable e) {
                throw e;
            }
        }
        handler.uiCustomization.getTextBoxCustomization();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Case 2: sets a window's background to a ColorDrawable of the screen background color, and
     * its status bar color, both taken from ScreenCustomization. A null UiCustomization or
     * ScreenCustomization changes nothing, and each color is applied only when it parses,
     * independently of the other.
     */
    private static Object applyWindowBackground(Object[] args) {
        int i = 0;
        UiCustomizationHandler handler = (UiCustomizationHandler) args[0];
        int i1 = 1;
        Window window = (Window) args[1];
        int state = UiCustomizationHandler.branchState;
        // state + 0x24, then ((i2 | -1) << 1) - ~i2, which subtracts 1, leaves state + 35 in
        // branchCounter.
        int i2 = (state ^ 0x24) + ((state & 0x24) << 1);
        int i3 = ((i2 | 0xffffffff) << 1) - ~i2;
        UiCustomizationHandler.branchCounter = i3 % 128;
        int i4 = i3 % 2;
        UiCustomization customization = handler.uiCustomization;
        if (customization == null) {
            // i5 and i6 are the xor and twice the and of state and 0x61; the shifted or minus xor
            // adds them into state + 0x61.
            int i5 = state ^ 0x61;
            int i6 = -(-((state & 0x61) << 1));
            int i7 = ((i5 | i6) << 1) - (i5 ^ i6);
            UiCustomizationHandler.branchCounter = i7 % 128;
            int i8 = i7 % 2;
            return null;
        }
        ScreenCustomization screenCustomization = customization.getScreenCustomization();
        if (screenCustomization == null) {
            // Adding 40 and subtracting 1 steps branchCounter by 39 into branchState.
            int i5 = UiCustomizationHandler.branchCounter + 40 - 1;
            UiCustomizationHandler.branchState = i5 % 128;
            if ((i5 % 2 != 0 ? 62 : i1) == 62) {
                return null;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        Number number = Customization.parseHexColorCode(screenCustomization.getBackgroundColor());
        if (number != null) {
            // A new ColorDrawable is built from the parsed color and then tinted with that same
            // color before it replaces the window background.
            ColorDrawable drawable = new ColorDrawable(number.intValue());
            int state1 = UiCustomizationHandler.branchState;
            int i5 = state1 & 0x6b;
            // i5 - ~(state1 ^ 0x6b | i5) - 1 is the and-term plus the or-term, state1 + 0x6b.
            int i6 = i5 - ~-(-(state1 ^ 0x6b | i5)) - 1;
            UiCustomizationHandler.branchCounter = i6 % 128;
            int i7 = i6 % 2;
            drawable.setTint(number.intValue());
            int counter = UiCustomizationHandler.branchCounter;
            // The shifted or-term and the negated xor term add to counter + 0x63.
            int i8 = (counter ^ 0x63 | counter & 0x63) << 1;
            int i9 = -(~counter & 0x63 | counter & ~0x63);
            int i10 = (i8 & i9) + (i9 | i8);
            UiCustomizationHandler.branchState = i10 % 128;
            int i11 = i10 % 2;
            window.setBackgroundDrawable(drawable);
            int counter1 = UiCustomizationHandler.branchCounter;
            int i12 = counter1 ^ 0xb;
            // i13 is twice the or of counter1 and 0xb, i14 minus their xor; their sum is counter1
            // + 0xb.
            int i13 = (counter1 & 0xb | i12) << 1;
            int i14 = -i12;
            int i15 = (i13 & i14) + (i13 | i14);
            UiCustomizationHandler.branchState = i15 % 128;
            int i16 = i15 % 2;
        }
        int counter = UiCustomizationHandler.branchCounter;
        int i5 = (counter ^ 0x63) + ((counter & 0x63) << 1);
        UiCustomizationHandler.branchState = i5 % 128;
        int i6 = i5 % 2;
        // The status bar color is read after the background block, so a missing background color
        // does not prevent the status bar from being colored.
        Number number1 = Customization.parseHexColorCode(screenCustomization.getStatusBarColor());
        if ((number1 != null ? 0 : 1) == 0) {
            int counter1 = UiCustomizationHandler.branchCounter;
            // Shifted or minus xor, written as a - ~b - 1, is counter1 + 0x29.
            int i7 = ((counter1 ^ 0x29 | counter1 & 0x29) << 1)
                    - ~-(~counter1 & 0x29 | counter1 & ~0x29) - 1;
            UiCustomizationHandler.branchState = i7 % 128;
            int i8 = i7 % 2;
            window.setStatusBarColor(number1.intValue());
            int state1 = UiCustomizationHandler.branchState;
            int i9 = state1 ^ 0x1f;
            // i9 is counter1-style xor of state1 and 0x1f; twice the or minus the xor gives state1
            // + 0x1f.
            int i10 = ((state1 & 0x1f | i9) << 1) - ~-i9 - 1;
            UiCustomizationHandler.branchCounter = i10 % 128;
            int i11 = i10 % 2;
        }
        int counter1 = UiCustomizationHandler.branchCounter;
        int i7 = counter1 & 0x43;
        int i8 = (counter1 | 0x43) & ~i7;
        int i9 = -(-(i7 << 1));
        int i10 = (i8 ^ i9) + ((i8 & i9) << 1);
        UiCustomizationHandler.branchState = i10 % 128;
        if ((i10 % 2 != 0 ? 1 : i) != 0) {
            return null;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Case 18: for the single attribute value tested, fills a view's background with the selection
     * item highlighted background color through key 12 with the ripple flag on, so a
     * RippleDrawable background also gets that color as its ripple. Other values, a missing
     * SelectionItemCustomization or a color that yields null leave the view unchanged.
     * applyAttributes sends every ViewGroup here with its style attribute.
     */
    private static Object applySelectionHighlight(Object[] args) {
        UiCustomizationHandler handler = (UiCustomizationHandler) args[0];
        View view = (View) args[1];
        int intValue = ((Number) args[2]).intValue();
        int state = UiCustomizationHandler.branchState;
        // (state & 0xb) + (state | 0xb) is state + 11; the highlight is applied only when that sum
        // is even.
        int i = (state & 0xb) + (state | 0xb);
        UiCustomizationHandler.branchCounter = i % 128;
        if ((i % 2 != 0 ? 29 : 60) == 60) {
            if ((intValue == 2131887514 ? 70 : 4) == 70) {
                SelectionItemCustomization selectionItemCustomization = handler.uiCustomization.getSelectionItemCustomization();
                if (selectionItemCustomization == null) {
                    int counter = UiCustomizationHandler.branchCounter;
                    // (counter & 0x77) - ~(counter | 0x77) - 1 is counter + 0x77.
                    int i1 = (counter & 0x77) - ~(counter | 0x77) - 1;
                    UiCustomizationHandler.branchState = i1 % 128;
                    int i2 = i1 % 2;
                    return null;
                }
                Integer integer = Customization.parseHexColorCode(selectionItemCustomization.getHighlightedBackgroundColor());
                if ((integer != null ? 34 : 36) == 34) {
                    int counter = UiCustomizationHandler.branchCounter;
                    int i1 = counter ^ 0x23;
                    int i2 = -(-((counter & 0x23) << 1));
                    int i3 = (i1 & i2) + (i2 | i1);
                    UiCustomizationHandler.branchState = i3 % 128;
                    int i4 = i3 % 2;
                    // view.getBackground() may be null, in which case applyDrawableFilterColor
                    // returns without change.
                    dispatch(new Object[]{handler, view.getBackground(), integer, Boolean.TRUE}, 668549975, -668549963,
                            System.identityHashCode(handler));
                    int counter1 = UiCustomizationHandler.branchCounter;
                    int i5 = ((counter1 | 0x23) << 1) - (counter1 ^ 0x23);
                    UiCustomizationHandler.branchState = i5 % 128;
                    int i6 = i5 % 2;
                }
            }
            // branchCounter + 9 goes to branchState, and its parity decides how the method exits
            // after any highlight has been applied.
            int i1 = UiCustomizationHandler.branchCounter + 9;
            UiCustomizationHandler.branchState = i1 % 128;
            if ((i1 % 2 == 0 ? 88 : 81) == 81) {
                return null;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Case 19: colors an ExpandableInfoTextView's header background and its expanded-state
     * indicator from ExpandableInfoCustomization. Each color applies only if it parses,
     * independently of the other, and a null customization changes nothing.
     */
    private static Object applyExpandableInfo(Object[] args) {
        int i = 0;
        UiCustomizationHandler handler = (UiCustomizationHandler) args[0];
        ExpandableInfoTextView view = (ExpandableInfoTextView) args[1];
        int counter = UiCustomizationHandler.branchCounter;
        int i1 = counter & 0x4d;
        int i2 = (counter ^ 0x4d | i1) << 1;
        int i3 = -((counter | 0x4d) & ~i1);
        // The shifted or-term and the negated or-without-and term add up to counter + 0x4d.
        int i4 = (i2 & i3) + (i3 | i2);
        UiCustomizationHandler.branchState = i4 % 128;
        int i5 = i4 % 2;
        ExpandableInfoCustomization expandableInfoCustomization = handler.uiCustomization.getExpandableInfoCustomization();
        if (expandableInfoCustomization == null) {
            // Adding 74 and subtracting 1 steps branchCounter by 73 into branchState.
            int i6 = UiCustomizationHandler.branchCounter + 74 - 1;
            UiCustomizationHandler.branchState = i6 % 128;
            if ((i6 % 2 == 0 ? 1 : i) != 1) {
                return null;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        // The header uses the customization's highlighted background color, not a plain background
        // color.
        Number number = Customization.parseHexColorCode(expandableInfoCustomization.getHighlightedBackgroundColor());
        if ((number != null ? 1 : 46) == 1) {
            int state = UiCustomizationHandler.branchState;
            int i6 = state ^ 0x39;
            int i7 = (state & 0x39) << 1;
            // (i6 & i7) + (i7 | i6) adds the xor and twice the and, giving state + 0x39.
            int i8 = (i6 & i7) + (i7 | i6);
            UiCustomizationHandler.branchCounter = i8 % 128;
            if ((i8 % 2 != 0 ? 42 : 60) == 42) {
                view.setHeaderBackgroundColor(number.intValue());
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            view.setHeaderBackgroundColor(number.intValue());
        }
        Number number1 = Customization.parseHexColorCode(expandableInfoCustomization.getExpandedStateIndicatorColor());
        if ((number1 != null ? 56 : 47) != 47) {
            // Adding 21 and then subtracting 1, 0 and 1 steps branchState by 19 into
            // branchCounter.
            int i6 = UiCustomizationHandler.branchState + 21 - 1 - 0 - 1;
            UiCustomizationHandler.branchCounter = i6 % 128;
            if ((i6 % 2 != 0 ? 1 : 0) == 1) {
                view.setStateIndicatorColor(number1.intValue());
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            view.setStateIndicatorColor(number1.intValue());
        }
        int state = UiCustomizationHandler.branchState;
        int i6 = state ^ 0x37;
        int i7 = -(-((state & 0x37) << 1));
        // The xor plus twice the and of state and 0x37 is state + 0x37; its parity decides how the
        // method exits.
        int i8 = (i6 & i7) + (i7 | i6);
        UiCustomizationHandler.branchCounter = i8 % 128;
        if ((i8 % 2 != 0 ? 1 : i) == 0) {
            return null;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Case 1: applies a corner radius to a drawable tree. The loop works on the drawable in place:
     * an InsetDrawable recurses into its inner drawable, a StateListDrawable recurses into each
     * child, and a GradientDrawable takes the radius. Afterwards a RippleDrawable is replaced by
     * its first layer and the loop repeats, while any other drawable ends the call. A null
     * drawable or null radius ends it without change, and drawables of other types are left
     * untouched.
     */
    private static Object applyDrawable(Object[] args) {
        UiCustomizationHandler handler = (UiCustomizationHandler) args[0];
        Drawable drawable = (Drawable) args[1];
        Number number = (Integer) args[2];
        while (true) {
            // The marker 91 means a drawable is present; a null drawable skips straight to the
            // exit step below.
            if ((drawable != null ? 91 : 9) == 91) {
                int counter = UiCustomizationHandler.branchCounter;
                int i = (counter ^ 0x3f | counter & 0x3f) << 1;
                int i1 = -(~counter & 0x3f | counter & ~0x3f);
                // The shifted or-term plus the negated xor term is counter + 0x3f.
                int i2 = (i & i1) + (i1 | i);
                UiCustomizationHandler.branchState = i2 % 128;
                if ((i2 % 2 == 0 ? 1 : 0) == 1) {
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                // A null radius exits through the same step as a null drawable, so nothing in the
                // tree is changed.
                if (number != null) {
                    int state = UiCustomizationHandler.branchState;
                    // Adding 52 and then ((i3 | -1) << 1) - ~i3, which subtracts 1, steps state by
                    // 51.
                    int i3 = state + 52;
                    int i4 = ((i3 | 0xffffffff) << 1) - ~i3;
                    int i5 = i4 % 128;
                    UiCustomizationHandler.branchCounter = i5;
                    if ((i4 % 2 != 0 ? 50 : 37) != 50) {
                        if ((drawable instanceof InsetDrawable ? 10 : 84) != 84) {
                            int i6 = (i5 ^ 0x2b) + ((i5 & 0x2b) << 1);
                            UiCustomizationHandler.branchState = i6 % 128;
                            int i7 = i6 % 2;
                            // The inner drawable of an InsetDrawable goes back through key 1, so
                            // insets around a GradientDrawable or ripple are unwrapped at any
                            // depth.
                            dispatch(new Object[]{handler, ((InsetDrawable) drawable).getDrawable(), number}, 1461027460,
                                    -1461027459, System.identityHashCode(handler));
                            int state1 = UiCustomizationHandler.branchState;
                            int i8 = (state1 & 0x67)
                                    - ~(state1 | 0x67) - 1;
                            UiCustomizationHandler.branchCounter = i8 % 128;
                            int i9 = i8 % 2;
                        } else if ((drawable instanceof StateListDrawable ? 0 : 1) != 0) {
                            // Only a GradientDrawable takes the radius; a ColorDrawable or bitmap
                            // at this point keeps square corners.
                            if ((drawable instanceof GradientDrawable ? 1 : 0) != 0) {
                                int i6 = state & 0x77;
                                int i7 = (state | 0x77) & ~i6;
                                int i8 = -(-(i6 << 1));
                                int i9 = (i7 ^ i8) + ((i7 & i8) << 1);
                                UiCustomizationHandler.branchCounter = i9 % 128;
                                int i10 = i9 % 2;
                                ((GradientDrawable) drawable).setCornerRadius(number.intValue());
                                System.identityHashCode(handler);
                                System.identityHashCode(handler);
                            }
                        } else {
                            // (state & 0x3b) + (state | 0x3b) is state + 0x3b.
                            int i6 = (state & 0x3b)
                                    + (state | 0x3b);
                            UiCustomizationHandler.branchCounter = i6 % 128;
                            int i7 = i6 % 2;
                            // A StateListDrawable is a DrawableContainer, so its constant state
                            // holds the child drawables for every state, not just the one
                            // currently shown; a null constant state skips the child walk.
                            DrawableContainer.DrawableContainerState constantState = (DrawableContainer.DrawableContainerState) ((DrawableContainer) drawable)
                                    .getConstantState();
                            if ((constantState != null ? 72 : 57) == 72) {
                                int state1 = UiCustomizationHandler.branchState;
                                // branchCounter is written twice in a row from the same state1, so
                                // only the second value, state1 + 0x37, remains.
                                int i8 = state1 + 15;
                                UiCustomizationHandler.branchCounter = i8 % 128;
                                int i9 = i8 % 2;
                                int i10 = state1 & 0x37;
                                int i11 = i10 - ~(state1 ^ 0x37 | i10) - 1;
                                UiCustomizationHandler.branchCounter = i11 % 128;
                                int i12 = i11 % 2;
                                int i13 = 0;
                                // The loop runs to the length of the children array; any null
                                // entry passed on ends that recursive call at once, since key 1
                                // exits on a null drawable.
                                while ((i13 < constantState.getChildren().length ? 1 : 0) == 1) {
                                    int i14 = UiCustomizationHandler.branchState + 89;
                                    UiCustomizationHandler.branchCounter = i14 % 128;
                                    if ((i14 % 2 != 0 ? 1 : 0) != 0) {
                                        // Each child goes back through key 1 with the same radius,
                                        // so a state list nested inside a state list is handled
                                        // recursively.
                                        dispatch(new Object[]{handler, constantState.getChild(i13), number}, 1461027460,
                                                -1461027459, System.identityHashCode(handler));
                                        int i15 = i13 | 0xffffffbf;
                                        int i16 = i15 << 1;
                                        int i17 = -(~(i13 & ~0x40) & i15);
                                        int i18 = ((i16 | i17) << 1) - (i17 ^ i16);
                                        i13++;
                                    } else {
                                        dispatch(new Object[]{handler, constantState.getChild(i13), number}, 1461027460,
                                                -1461027459, System.identityHashCode(handler));
                                        i13++;
                                    }
                                    int state2 = UiCustomizationHandler.branchState;
                                    // (state2 ^ 5) + ((state2 & 5) << 1) is state2 + 5, stepped
                                    // once per child.
                                    int i15 = (state2 ^ 5)
                                            + ((state2 & 5) << 1);
                                    UiCustomizationHandler.branchCounter = i15 % 128;
                                    int i16 = i15 % 2;
                                }
                            }
                            int counter1 = UiCustomizationHandler.branchCounter;
                            int i8 = counter1 & 0x21;
                            int i9 = counter1 | 0x21;
                            // (i8 ^ i9) + ((i9 & i8) << 1) adds the and- and or-terms, giving
                            // counter1 + 0x21.
                            int i10 = (i8 ^ i9) + ((i9 & i8) << 1);
                            UiCustomizationHandler.branchState = i10 % 128;
                            int i11 = i10 % 2;
                        }
                        int state1 = UiCustomizationHandler.branchState;
                        int i6 = state1 & 0x19;
                        int i7 = -(-(state1 ^ 0x19 | i6));
                        int i8 = (i6 ^ i7) + ((i7 & i6) << 1);
                        int i9 = i8 % 128;
                        UiCustomizationHandler.branchCounter = i9;
                        int i10 = i8 % 2;
                        // Only a RippleDrawable keeps the loop going; an inset, state-list,
                        // gradient or other drawable ends the call after its step above.
                        if ((drawable instanceof RippleDrawable ? 1 : 0) != 1) {
                            int i11 = UiCustomizationHandler.branchState + 41;
                            UiCustomizationHandler.branchCounter = i11 % 128;
                            int i12 = i11 % 2;
                            return null;
                        }
                        // Adding 62 then subtracting 1 steps the counter by 61 into branchState.
                        i9 += 62;
                        int i11 = i9 - 1;
                        UiCustomizationHandler.branchState = i11 % 128;
                        int i12 = i11 % 2;
                        // RippleDrawable is a LayerDrawable; layer 0 becomes the next drawable to
                        // process, or null when the ripple has no layers, which ends the loop on
                        // the next pass. The ripple's mask and later layers are not visited.
                        LayerDrawable drawable1 = (RippleDrawable) drawable;
                        if ((drawable1.getNumberOfLayers() > 0 ? 96 : 39) != 39) {
                            int counter1 = UiCustomizationHandler.branchCounter;
                            int i13 = (counter1 ^ 0x39 | counter1 & 0x39) << 1;
                            int i14 = -(~counter1 & 0x39 | counter1 & ~0x39);
                            // Twice the or of i13 and i14 minus their xor adds the two, rebuilding
                            // counter1 + 0x39.
                            int i15 = ((i13 | i14) << 1) - (i14 ^ i13);
                            UiCustomizationHandler.branchState = i15 % 128;
                            int i16 = i15 % 2;
                            drawable = drawable1.getDrawable(0);
                            int counter2 = UiCustomizationHandler.branchCounter;
                            int i17 = ((counter2 | 0x17) << 1) - (counter2 ^ 0x17);
                            UiCustomizationHandler.branchState = i17 % 128;
                            int i18 = i17 % 2;
                        } else {
                            int state2 = UiCustomizationHandler.branchState;
                            int i13 = state2 & 0x1b;
                            int i14 = state2 ^ 0x1b | i13;
                            // (i13 & i14) + (i14 | i13) is the and-term plus the or-term, state2 +
                            // 0x1b.
                            int i15 = (i13 & i14) + (i14 | i13);
                            UiCustomizationHandler.branchCounter = i15 % 128;
                            int i16 = i15 % 2;
                            drawable = null;
                        }
                        int counter1 = UiCustomizationHandler.branchCounter;
                        // (counter1 ^ 0x74) + ((counter1 & 0x74) << 1) is counter1 + 0x74, and the
                        // - 1 makes it counter1 + 115.
                        int i13 = (counter1 ^ 0x74) + ((counter1 & 0x74) << 1) - 1;
                        UiCustomizationHandler.branchState = i13 % 128;
                        int i14 = i13 % 2;
                        // Restarts the loop with the ripple's first layer, which then goes through
                        // the inset, state-list and gradient tests like any other drawable.
                        continue;
                    }
                    boolean z = drawable instanceof InsetDrawable;
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            // Exit step for a null drawable or null radius: i1 and i2 combine into state + 0x3d.
            int state = UiCustomizationHandler.branchState;
            int i = state | 0x3d;
            int i1 = i << 1;
            int i2 = -(~(state & 0x3d) & i);
            int i3 = (i1 ^ i2) + ((i2 & i1) << 1);
            UiCustomizationHandler.branchCounter = i3 % 128;
            if ((i3 % 2 != 0 ? 92 : 26) == 26) {
                return null;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Case 9: like applyButtonBackground, fills the button's background with the button background
     * color and then applies corner and text styling through key 8, but it calls key 12 directly
     * with the ripple flag on. A RippleDrawable background therefore also gets that color as its
     * ripple color. A null customization changes nothing.
     */
    private static Object applyButtonRippleBackground(Object[] args) {
        UiCustomizationHandler handler = (UiCustomizationHandler) args[0];
        View view = (Button) args[1];
        ButtonCustomization customization = (ButtonCustomization) args[2];
        int state = UiCustomizationHandler.branchState;
        // ((state | 3) << 1) - (state ^ 3) is state + 3; the styling below runs only when that sum
        // is even.
        int i = ((state | 3) << 1) - (state ^ 3);
        int i1 = i % 128;
        UiCustomizationHandler.branchCounter = i1;
        if ((i % 2 != 0 ? 0 : 1) != 0) {
            if (customization == null) {
                // The shifted or-term plus the negated xor term is i1 + 0x23.
                int i2 = (i1 ^ 0x23 | i1 & 0x23) << 1;
                int i3 = -(i1 & ~0x23 | ~i1 & 0x23);
                int i4 = (i2 ^ i3) + ((i2 & i3) << 1);
                UiCustomizationHandler.branchState = i4 % 128;
                int i5 = i4 % 2;
                return null;
            }
            // A background color that yields null skips the fill, but the corner and text styling
            // after this block still run.
            Integer integer = Customization.parseHexColorCode(customization.getBackgroundColor());
            if ((integer != null ? 18 : 69) == 18) {
                int state1 = UiCustomizationHandler.branchState;
                int i2 = state1 & 0x53;
                int i3 = (state1 | 0x53) & ~i2;
                int i4 = i2 << 1;
                // i3 is the xor and i4 twice the and of state1 and 0x53; the shifted or minus xor
                // adds them into state1 + 0x53.
                int i5 = ((i3 | i4) << 1) - (i3 ^ i4);
                UiCustomizationHandler.branchCounter = i5 % 128;
                int i6 = i5 % 2;
                // The flag TRUE makes a RippleDrawable background take the color as its ripple
                // color before its first layer is colored.
                dispatch(new Object[]{handler, view.getBackground(), integer, Boolean.TRUE}, 668549975, -668549963,
                        System.identityHashCode(handler));
                int counter = UiCustomizationHandler.branchCounter;
                int i7 = counter & 0x61;
                int i8 = (counter | 0x61) & ~i7;
                int i9 = i7 << 1;
                int i10 = (i8 ^ i9) + ((i8 & i9) << 1);
                UiCustomizationHandler.branchState = i10 % 128;
                int i11 = i10 % 2;
            }
            // The key pair sums to 8 (applyButtonCorner), reached whether or not the fill color
            // parsed.
            dispatch(new Object[]{handler, view, customization}, -1891706738, 1891706746,
                    System.identityHashCode(handler));
            int state1 = UiCustomizationHandler.branchState;
            // (state1 ^ 0x30) + ((state1 & 0x30) << 1) is state1 + 0x30, and the trailing - 0 - 1
            // makes it state1 + 47.
            int i2 = (state1 ^ 0x30) + ((state1 & 0x30) << 1)
                    - 0 - 1;
            UiCustomizationHandler.branchCounter = i2 % 128;
            if ((i2 % 2 != 0 ? 53 : 82) != 82) {
                try {
                    int i3 = 48 / 0;
                    return null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return null;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Case 12: colors a drawable, unwrapping wrappers first. A RippleDrawable takes the color as
     * its ripple color only when args[3] is true, and then its first layer is colored through key
     * 13. An InsetDrawable passes its inner drawable to key 13, a ColorDrawable gets both tint and
     * color set, and any other drawable gets a SRC_IN color filter. A null drawable or null color
     * leaves everything unchanged.
     */
    private static Object applyDrawableFilterColor(Object[] args) {
        int i = 0;
        UiCustomizationHandler handler = (UiCustomizationHandler) args[0];
        Drawable drawable = (Drawable) args[1];
        Number number = (Integer) args[2];
        boolean booleanValue = (Boolean) args[3];
        int state = UiCustomizationHandler.branchState;
        // (state ^ 0x3d) - ~((state & 0x3d) << 1) - 1 is state + 0x3d.
        int i1 = (state ^ 0x3d) - ~((state & 0x3d) << 1) - 1;
        UiCustomizationHandler.branchCounter = i1 % 128;
        int i2 = i1 % 2;
        if ((drawable != null ? 87 : 69) == 87) {
            // branchCounter is overwritten from the same state, so only state + 0x6f remains after
            // this step.
            int i3 = (state ^ 0x6f) + ((state & 0x6f) << 1);
            UiCustomizationHandler.branchCounter = i3 % 128;
            int i4 = i3 % 2;
            if (number != null) {
                // Adding 82 and subtracting 1 steps branchCounter by 81; the result also stays in
                // i6 for the steps below.
                int i5 = UiCustomizationHandler.branchCounter + 82 - 1;
                int i6 = i5 % 128;
                UiCustomizationHandler.branchState = i6;
                if ((i5 % 2 == 0 ? 0 : 1) != 0) {
                    // The marker test is inverted: everything except a RippleDrawable goes through
                    // this block, and ripples are handled after it.
                    if ((drawable instanceof RippleDrawable ? 1 : 0) != 1) {
                        // An InsetDrawable passes its inner drawable through key 13, which forces
                        // the ripple flag off for the nested drawable.
                        if ((drawable instanceof InsetDrawable ? 0 : 1) != 1) {
                            // Twice the or of i6 and 0x18 minus their xor is i6 + 0x18, and the
                            // next line subtracts 1, leaving i6 + 23.
                            int i7 = ((i6 | 0x18) << 1) - (i6 ^ 0x18);
                            int i8 = ((i7 | 0xffffffff) << 1) - ~i7;
                            UiCustomizationHandler.branchCounter = i8 % 128;
                            int i9 = i8 % 2;
                            dispatch(new Object[]{handler, ((InsetDrawable) drawable).getDrawable(), number}, -504565914,
                                    504565927, System.identityHashCode(handler));
                            int i10 = UiCustomizationHandler.branchState + 45;
                            UiCustomizationHandler.branchCounter = i10 % 128;
                            int i11 = i10 % 2;
                            return null;
                        }
                        if ((drawable instanceof ColorDrawable ? 0 : 1) != 0) {
                            // PorterDuff SRC_IN keeps the drawable's own alpha and replaces its
                            // color, so a shape or nine-patch keeps its outline while taking the
                            // new color.
                            drawable.setColorFilter(number.intValue(), PorterDuff.Mode.SRC_IN);
                            int state1 = UiCustomizationHandler.branchState;
                            int i7 = state1 & 0x61;
                            int i8 = (state1 ^ 0x61 | i7) << 1;
                            int i9 = -((state1 | 0x61) & ~i7);
                            // The shifted or-term plus the negated or-without-and term is state1 +
                            // 0x61.
                            int i10 = ((i8 | i9) << 1) - (i9 ^ i8);
                            UiCustomizationHandler.branchCounter = i10 % 128;
                            if ((i10 % 2 == 0 ? 1 : i) != 0) {
                                return null;
                            }
                            try {
                                throw null;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                        // Adding 38 and subtracting 1 steps the local counter by 37 before its
                        // parity is checked.
                        i6 += 38;
                        int i7 = i6 - 1;
                        UiCustomizationHandler.branchCounter = i7 % 128;
                        if ((i7 % 2 == 0 ? 1 : i) != 0) {
                            ColorDrawable drawable1 = (ColorDrawable) drawable;
                            // A ColorDrawable gets both its tint and its base color set, so it
                            // shows the new color even if a tint list is later cleared.
                            drawable1.setTint(number.intValue());
                            drawable1.setColor(number.intValue());
                            return null;
                        }
                        ColorDrawable drawable1 = (ColorDrawable) drawable;
                        drawable1.setTint(number.intValue());
                        drawable1.setColor(number.intValue());
                        try {
                            throw null;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    RippleDrawable drawable1 = (RippleDrawable) drawable;
                    // booleanValue TRUE comes only from the direct key-12 callers; the key-13 path
                    // always passes FALSE, so nested ripples keep their ripple color.
                    if ((booleanValue ? 0 : 1) != 1) {
                        int i7 = (i6 | 0x75) << 1;
                        int i8 = -(i6 ^ 0x75);
                        int i9 = (i7 ^ i8) + ((i7 & i8) << 1);
                        UiCustomizationHandler.branchCounter = i9 % 128;
                        if ((i9 % 2 != 0 ? 19 : 44) != 44) {
                            // ColorStateList.valueOf uses one ripple color for every state.
                            drawable1.setColor(ColorStateList.valueOf(number.intValue()));
                            try {
                                throw null;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                        drawable1.setColor(ColorStateList.valueOf(number.intValue()));
                        // Adding 34 and subtracting 1 steps branchCounter by 33 into branchState.
                        int i10 = UiCustomizationHandler.branchCounter + 34 - 1;
                        UiCustomizationHandler.branchState = i10 % 128;
                        int i11 = i10 % 2;
                    }
                    Drawable drawable2;
                    // Layer 0 of the ripple becomes the next drawable to color; with no layers it
                    // is null, which key 13 passes on and key 12 then ignores.
                    if ((drawable1.getNumberOfLayers() > 0 ? 64 : 44) != 44) {
                        int counter = UiCustomizationHandler.branchCounter;
                        // i7 is counter + 0x7e and ((i7 | -1) << 1) - ~i7 subtracts 1, giving
                        // counter + 125.
                        int i7 = ((counter | 0x7e) << 1) - (counter ^ 0x7e);
                        int i8 = ((i7 | 0xffffffff) << 1) - ~i7;
                        UiCustomizationHandler.branchState = i8 % 128;
                        int i9 = i8 % 2;
                        drawable2 = drawable1.getDrawable(0);
                        int counter1 = UiCustomizationHandler.branchCounter;
                        int i10 = (counter1 | 0x51) << 1;
                        int i11 = -(~counter1 & 0x51 | counter1 & ~0x51);
                        int i12 = (i10 & i11) + (i11 | i10);
                        UiCustomizationHandler.branchState = i12 % 128;
                        int i13 = i12 % 2;
                    } else {
                        int counter = UiCustomizationHandler.branchCounter;
                        int i7 = counter & 0x41;
                        int i8 = counter ^ 0x41 | i7;
                        int i9 = ((i7 | i8) << 1) - (i8 ^ i7);
                        UiCustomizationHandler.branchState = i9 % 128;
                        int i10 = i9 % 2;
                        drawable2 = null;
                    }
                    // The first layer goes through key 13, so it is colored with the ripple flag
                    // off even when this call had it on.
                    dispatch(new Object[]{handler, drawable2, number}, -504565914, 504565927,
                            System.identityHashCode(handler));
                    int i7 = UiCustomizationHandler.branchCounter + 13;
                    UiCustomizationHandler.branchState = i7 % 128;
                    int i8 = i7 % 2;
                    return null;
                }
                boolean z = drawable instanceof RippleDrawable;
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
        // Adding 18 and then ((state | -1) << 1) - ~state, which subtracts 1, steps state by 17 on
        // the null drawable or null color exit.
        state += 18;
        int i3 = ((state | 0xffffffff) << 1) - ~state;
        UiCustomizationHandler.branchCounter = i3 % 128;
        int i4 = i3 % 2;
        return null;
    }

    /**
     * Case 6: picks the border color and width for a DividerView from its view id and sends them
     * to key 16 (applyDividerColor). Two ids take the ExpandableInfoCustomization border and one
     * takes the SelectionItemCustomization border. Any other id, or a missing customization,
     * leaves the divider unchanged.
     */
    private static Object applyDividerStyle(Object[] args) {
        UiCustomizationHandler handler = (UiCustomizationHandler) args[0];
        int i = 1;
        View view = (DividerView) args[1];
        int state = UiCustomizationHandler.branchState;
        // The shifted or-term plus the negated xor term rebuilds state + 0xd.
        int i1 = (state ^ 0xd | state & 0xd) << 1;
        int i2 = -(~state & 0xd | state & ~0xd);
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        UiCustomizationHandler.branchCounter = i3 % 128;
        int i4 = i3 % 2;
        int id = view.getId();
        int i5 = 41;
        int i6 = 75;
        // The marker test is inverted: ids other than the first constant enter this block, and
        // that constant itself jumps to the expandable info border code at the end of the method.
        if ((id == 2131297644 ? 61 : 32) != 61) {
            int i7 = 40;
            // Ids other than the second constant go on to the third test; the second constant
            // jumps to the selection item border code after this block.
            if ((id == 2131297646 ? 75 : 36) != 75) {
                // The third id also takes the expandable info border, so two ids share the same
                // customization.
                if ((id == 2131297645 ? 9 : 92) == 9) {
                    int state1 = UiCustomizationHandler.branchState;
                    // The xor term minus the complement of twice the shared bits, less 1, is
                    // state1 + 0x23.
                    int i8 = (state1 & ~0x23 | ~state1 & 0x23)
                            - ~((state1 & 0x23) << 1) - 1;
                    UiCustomizationHandler.branchCounter = i8 % 128;
                    int i9 = i8 % 2;
                    ExpandableInfoCustomization expandableInfoCustomization = handler.uiCustomization.getExpandableInfoCustomization();
                    if ((expandableInfoCustomization != null ? 40 : 52) == 40) {
                        int state2 = UiCustomizationHandler.branchState;
                        // (state2 & 0x33) - ~(state2 | 0x33) - 1 is state2 + 0x33.
                        int i10 = (state2 & 0x33)
                                - ~(state2 | 0x33) - 1;
                        UiCustomizationHandler.branchCounter = i10 % 128;
                        if ((i10 % 2 != 0 ? 0 : 1) == 0) {
                            String borderColor = expandableInfoCustomization.getBorderColor();
                            int borderWidth = expandableInfoCustomization.getBorderWidth();
                            // The border width is boxed for key 16; passing it again as the fourth
                            // argument has no effect on routing.
                            dispatch(new Object[]{view, borderColor, Integer.valueOf(borderWidth)}, 400822963, -400822947,
                                    borderWidth);
                            try {
                                throw null;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                        String borderColor = expandableInfoCustomization.getBorderColor();
                        int borderWidth = expandableInfoCustomization.getBorderWidth();
                        dispatch(new Object[]{view, borderColor, Integer.valueOf(borderWidth)}, 400822963, -400822947,
                                borderWidth);
                        int state3 = UiCustomizationHandler.branchState;
                        // The xor term plus twice the and of state3 and 0x4f, combined through and
                        // plus or, is state3 + 0x4f.
                        int i11 = state3 & ~0x4f
                                | ~state3 & 0x4f;
                        int i12 = (state3 & 0x4f) << 1;
                        int i13 = (i11 & i12) + (i12 | i11);
                        UiCustomizationHandler.branchCounter = i13 % 128;
                        int i14 = i13 % 2;
                    }
                }
                int state1 = UiCustomizationHandler.branchState;
                int i8 = state1 ^ 1;
                // i8 is state1 ^ 1; twice the or minus the xor, written with a - ~b - 1, adds up
                // to state1 + 1.
                int i9 = ((state1 & 1 | i8) << 1) - ~-i8 - 1;
                UiCustomizationHandler.branchCounter = i9 % 128;
                if ((i9 % 2 != 0 ? 65 : 20) == 20) {
                    return null;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            // Twice the or of counter and 0x24 minus their xor is counter + 0x24, and ~i8 + 2 * i8
            // subtracts 1, leaving counter + 35.
            int counter = UiCustomizationHandler.branchCounter;
            int i8 = ((counter | 0x24) << 1) - (counter ^ 0x24);
            int i9 = ~i8 + ((i8 & ~0) << 1);
            UiCustomizationHandler.branchState = i9 % 128;
            if ((i9 % 2 == 0 ? 73 : i7) != 73) {
                SelectionItemCustomization selectionItemCustomization = handler.uiCustomization.getSelectionItemCustomization();
                if ((selectionItemCustomization != null ? 18 : 41) != 41) {
                    int counter1 = UiCustomizationHandler.branchCounter;
                    int i10 = counter1 & 0x31;
                    int i11 = i10 + (counter1 ^ 0x31 | i10);
                    UiCustomizationHandler.branchState = i11 % 128;
                    int i12 = i11 % 2;
                    // The selection item border color and width style the divider; a null
                    // SelectionItemCustomization skips this and the divider keeps its defaults.
                    String borderColor = selectionItemCustomization.getBorderColor();
                    int borderWidth = selectionItemCustomization.getBorderWidth();
                    dispatch(new Object[]{view, borderColor, Integer.valueOf(borderWidth)}, 400822963, -400822947,
                            borderWidth);
                    int state1 = UiCustomizationHandler.branchState;
                    int i13 = state1 ^ 0x31;
                    int i14 = ((state1 & 0x31 | i13) << 1) - ~-i13 - 1;
                    UiCustomizationHandler.branchCounter = i14 % 128;
                    int i15 = i14 % 2;
                }
                int state1 = UiCustomizationHandler.branchState;
                int i10 = state1 & 0x65;
                // i10 + (state1 ^ 0x65 | i10) is (s & k) + (s | k), state1 + 0x65.
                int i11 = i10 + (state1 ^ 0x65 | i10);
                UiCustomizationHandler.branchCounter = i11 % 128;
                if ((i11 % 2 != 0 ? 0 : i) != 0) {
                    return null;
                }
                try {
                    int i12 = 82 / 0;
                    return null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            handler.uiCustomization.getSelectionItemCustomization();
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        int state1 = UiCustomizationHandler.branchState;
        int i7 = state1 & 0x2b;
        int i8 = -(-(state1 ^ 0x2b | i7));
        // The shifted or of the and-term and the or-term, minus their xor, is state1 + 0x2b.
        int i9 = ((i7 | i8) << 1) - (i8 ^ i7);
        UiCustomizationHandler.branchCounter = i9 % 128;
        if ((i9 % 2 != 0 ? 69 : 91) == 91) {
            ExpandableInfoCustomization expandableInfoCustomization = handler.uiCustomization.getExpandableInfoCustomization();
            if ((expandableInfoCustomization != null ? 70 : i6) == 70) {
                int counter = UiCustomizationHandler.branchCounter;
                // (counter ^ 0x73) + ((counter & 0x73) << 1) is counter + 0x73.
                int i10 = (counter ^ 0x73) + ((counter & 0x73) << 1);
                UiCustomizationHandler.branchState = i10 % 128;
                if ((i10 % 2 == 0 ? 96 : i5) == 96) {
                    String borderColor = expandableInfoCustomization.getBorderColor();
                    int borderWidth = expandableInfoCustomization.getBorderWidth();
                    dispatch(new Object[]{view, borderColor, Integer.valueOf(borderWidth)}, 400822963, -400822947,
                            borderWidth);
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                String borderColor = expandableInfoCustomization.getBorderColor();
                int borderWidth = expandableInfoCustomization.getBorderWidth();
                dispatch(new Object[]{view, borderColor, Integer.valueOf(borderWidth)}, 400822963, -400822947,
                        borderWidth);
                int state2 = UiCustomizationHandler.branchState;
                // The xor of state2 and 0x75 combined with twice their and through and plus or
                // gives state2 + 0x75.
                int i11 = state2 & ~0x75 | ~state2 & 0x75;
                int i12 = (state2 & 0x75) << 1;
                int i13 = (i11 & i12) + (i12 | i11);
                UiCustomizationHandler.branchCounter = i13 % 128;
                int i14 = i13 % 2;
            }
            int state2 = UiCustomizationHandler.branchState;
            // The xor term and twice the and of state2 and 0x5f add up to state2 + 0x5f.
            int i10 = state2 & ~0x5f | ~state2 & 0x5f;
            int i11 = -(-((state2 & 0x5f) << 1));
            int i12 = (i10 & i11) + (i11 | i10);
            UiCustomizationHandler.branchCounter = i12 % 128;
            int i13 = i12 % 2;
            return null;
        }
        handler.uiCustomization.getExpandableInfoCustomization();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The key pair sums to 18, so this runs applySelectionHighlight with i as the attribute value.
     */
    private void applyView(View view, int i) {
        dispatch(new Object[]{this, view, Integer.valueOf(i)}, -74249898, 74249916, i);
    }

    /**
     * The key pair sums to 19, running applyExpandableInfo on the given view.
     */
    private void applyExpandableInfoView(ExpandableInfoTextView view) {
        dispatch(new Object[]{this, view}, -117993676, 117993695, System.identityHashCode(this));
    }

    /**
     * Case 4: the per-view entry point. It reads the view's style attribute from the AttributeSet
     * and routes by class, testing subclasses before their parents: ProgressBar (key 5),
     * CompoundButton (key 10) before Button (key 7), EditText (key 14) before TextView (key 17),
     * then ToolbarView (11), ExpandableInfoTextView (19), DividerView (6) and any other ViewGroup
     * (18). A view of none of these classes, or a handler with no UiCustomization, is left
     * unchanged.
     */
    private static Object applyAttributes(Object[] args) {
        int i = 0;
        UiCustomizationHandler handler = (UiCustomizationHandler) args[0];
        View view = (View) args[1];
        AttributeSet attributeSet = (AttributeSet) args[2];
        int counter = UiCustomizationHandler.branchCounter;
        // The shifted or-term plus the negated xor term is counter + 0x65; the routing below runs
        // only when that sum is odd.
        int i1 = (counter ^ 0x65 | counter & 0x65) << 1;
        int i2 = -(0x65 & ~counter | counter & ~0x65);
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        UiCustomizationHandler.branchState = i3 % 128;
        int i4 = i3 % 2;
        int i5 = 29;
        if ((i4 == 0 ? 29 : 28) != 29) {
            if (handler.uiCustomization == null) {
                // (i6 ^ i7) + ((i6 & i7) << 1) adds the and- and or-terms, counter + 0x31.
                int i6 = counter & 0x31;
                int i7 = counter | 0x31;
                int i8 = (i6 ^ i7) + ((i6 & i7) << 1);
                UiCustomizationHandler.branchState = i8 % 128;
                if ((i8 % 2 == 0 ? 1 : i) != 1) {
                    return null;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            // AttributeSet.getStyleAttribute() returns 0 when the view has no style attribute; 0
            // matches none of the constants tested by the per-widget routines, so such views get
            // only the styling that does not depend on the attribute.
            int styleAttribute = attributeSet.getStyleAttribute();
            // ProgressBar is tested first; the marker 70 means a match, so every other class goes
            // on to the CompoundButton test.
            if ((view instanceof ProgressBar ? 70 : 5) != 70) {
                // CompoundButton extends Button, so it must be tested before Button; otherwise
                // checkboxes and radio buttons would be styled as plain buttons.
                if ((view instanceof CompoundButton ? 0 : 1) != 0) {
                    if ((view instanceof Button ? 52 : 59) != 59) {
                        int state = UiCustomizationHandler.branchState;
                        // The shifted or-term plus the negated xor term is state + 0x29.
                        int i6 = (state ^ 0x29 | state & 0x29)
                                << 1;
                        int i7 = -(~state & 0x29
                                | state & ~0x29);
                        int i8 = (i6 & i7) + (i7 | i6);
                        UiCustomizationHandler.branchCounter = i8 % 128;
                        if ((i8 % 2 != 0 ? 79 : 95) == 95) {
                            // The key pair sums to 7 (applyButtonCustomization), which picks the
                            // button type from the style attribute.
                            dispatch(new Object[]{handler, (Button) view, Integer.valueOf(styleAttribute)}, -778639749,
                                    778639756, styleAttribute);
                            int counter1 = UiCustomizationHandler.branchCounter;
                            int i9 = (counter1 ^ 0x55) + ((counter1 & 0x55) << 1);
                            UiCustomizationHandler.branchState = i9 % 128;
                            int i10 = i9 % 2;
                            return null;
                        }
                        dispatch(new Object[]{handler, (Button) view, Integer.valueOf(styleAttribute)}, -778639749,
                                778639756, styleAttribute);
                        try {
                            throw null;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    // EditText extends TextView, so it is tested here before the TextView check
                    // below.
                    if ((view instanceof EditText ? 0 : 1) != 0) {
                        if ((view instanceof TextView ? 1 : 0) != 0) {
                            int counter1 = UiCustomizationHandler.branchCounter;
                            // (counter1 & 0x17) + (counter1 | 0x17) is counter1 + 0x17.
                            int i6 = (counter1 & 0x17) + (counter1 | 0x17);
                            UiCustomizationHandler.branchState = i6 % 128;
                            if ((i6 % 2 == 0 ? 1 : 0) == 0) {
                                // The key pair sums to 17 (applyLabelStyle), which picks label,
                                // heading, toolbar or other text styling from the style attribute,
                                // with the label customization as the fallback.
                                dispatch(new Object[]{handler, (TextView) view, Integer.valueOf(styleAttribute)},
                                        -825743923, 825743940, styleAttribute);
                                return null;
                            }
                            dispatch(new Object[]{handler, (TextView) view, Integer.valueOf(styleAttribute)}, -825743923,
                                    825743940, styleAttribute);
                            try {
                                throw null;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                        if ((view instanceof ToolbarView ? 12 : 77) != 77) {
                            int state = UiCustomizationHandler.branchState;
                            int i6 = state & 1;
                            // Shifted or minus the or-without-and term, written with a - ~b - 1,
                            // is state + 1.
                            int i7 = ((state ^ 1 | i6) << 1)
                                    - ~-((state | 1) & ~i6) - 1;
                            UiCustomizationHandler.branchCounter = i7 % 128;
                            if ((i7 % 2 != 0 ? 33 : 14) != 33) {
                                // The key pair sums to 11 (applyToolbar); no style attribute is
                                // needed because a toolbar has a single customization.
                                dispatch(new Object[]{handler, (ToolbarView) view}, 344512226, -344512215,
                                        System.identityHashCode(handler));
                                int state1 = UiCustomizationHandler.branchState;
                                int i8 = ((state1 | 0x5b) << 1)
                                        - (state1 ^ 0x5b);
                                UiCustomizationHandler.branchCounter = i8 % 128;
                                if ((i8 % 2 == 0 ? 1 : i) == 1) {
                                    return null;
                                }
                                try {
                                    throw null;
                                } catch (Throwable e) {
                                    throw e;
                                }
                            }
                            dispatch(new Object[]{handler, (ToolbarView) view}, 344512226, -344512215,
                                    System.identityHashCode(handler));
                            try {
                                throw null;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                        if ((view instanceof ExpandableInfoTextView ? 7 : 81) != 81) {
                            // branchCounter + 47 goes to branchState before the parity choice.
                            int i6 = UiCustomizationHandler.branchCounter + 47;
                            UiCustomizationHandler.branchState = i6 % 128;
                            if ((i6 % 2 == 0 ? 0 : 1) != 0) {
                                // The key pair sums to 19 (applyExpandableInfo), which colors the
                                // header and state indicator.
                                dispatch(new Object[]{handler, (ExpandableInfoTextView) view}, -117993676, 117993695,
                                        System.identityHashCode(handler));
                                return null;
                            }
                            dispatch(new Object[]{handler, (ExpandableInfoTextView) view}, -117993676, 117993695,
                                    System.identityHashCode(handler));
                            try {
                                throw null;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                        // The marker test is inverted: non-divider views go on to the ViewGroup
                        // test, and DividerView is handled after this block.
                        if ((view instanceof DividerView ? 1 : 0) != 1) {
                            // Any ViewGroup reaching this point, such as a layout container, is
                            // passed to key 18 (applySelectionHighlight) with its style attribute;
                            // other views fall through unchanged.
                            if ((view instanceof ViewGroup ? 27 : i5) == 27) {
                                int i6 = UiCustomizationHandler.branchState + 51;
                                UiCustomizationHandler.branchCounter = i6 % 128;
                                int i7 = i6 % 2;
                                dispatch(new Object[]{handler, view, Integer.valueOf(styleAttribute)}, -74249898,
                                        74249916, styleAttribute);
                                int counter1 = UiCustomizationHandler.branchCounter;
                                int i8 = counter1 & 0x53;
                                int i9 = i8 + (counter1 ^ 0x53 | i8);
                                UiCustomizationHandler.branchState = i9 % 128;
                                int i10 = i9 % 2;
                            }
                            int state = UiCustomizationHandler.branchState;
                            // The or-without-and term plus twice the and term is state + 0x79.
                            int i6 = state & 0x79;
                            int i7 = (state | 0x79) & ~i6;
                            int i8 = -(-(i6 << 1));
                            int i9 = (i7 & i8) + (i7 | i8);
                            UiCustomizationHandler.branchCounter = i9 % 128;
                            int i10 = i9 % 2;
                            return null;
                        }
                        int counter1 = UiCustomizationHandler.branchCounter;
                        // (counter1 ^ 0x6c) + ((counter1 & 0x6c) << 1) is counter1 + 0x6c, and the
                        // trailing - 1 makes it counter1 + 107.
                        int i6 = (counter1 ^ 0x6c) + ((counter1 & 0x6c) << 1) - 1;
                        UiCustomizationHandler.branchState = i6 % 128;
                        if ((i6 % 2 == 0 ? 0 : 1) != 0) {
                            // The key pair sums to 6 (applyDividerStyle), which chooses the border
                            // source from the divider's view id.
                            dispatch(new Object[]{handler, (DividerView) view}, 1163678968, -1163678962,
                                    System.identityHashCode(handler));
                            int counter2 = UiCustomizationHandler.branchCounter;
                            int i7 = (counter2 & ~9 | ~counter2 & 9)
                                    - ~-(-((counter2 & 9) << 1)) - 1;
                            UiCustomizationHandler.branchState = i7 % 128;
                            if ((i7 % 2 == 0 ? 84 : 30) == 30) {
                                return null;
                            }
                            try {
                                throw null;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                        dispatch(new Object[]{handler, (DividerView) view}, 1163678968, -1163678962,
                                System.identityHashCode(handler));
                        try {
                            throw null;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    // branchCounter + 95 goes to branchState before the parity choice.
                    int i6 = UiCustomizationHandler.branchCounter + 95;
                    UiCustomizationHandler.branchState = i6 % 128;
                    if ((i6 % 2 == 0 ? 59 : 31) != 59) {
                        // The key pair sums to 14 (applyTextBox).
                        dispatch(new Object[]{handler, (EditText) view}, -679072551, 679072565,
                                System.identityHashCode(handler));
                        return null;
                    }
                    dispatch(new Object[]{handler, (EditText) view}, -679072551, 679072565,
                            System.identityHashCode(handler));
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                // Adding 32 and then ~i6 + 2 * i6, which subtracts 1, steps branchCounter by 31
                // into branchState.
                int i6 = UiCustomizationHandler.branchCounter + 32;
                int i7 = ~i6 + ((i6 & ~0) << 1);
                UiCustomizationHandler.branchState = i7 % 128;
                int i8 = i7 % 2;
                // The key pair sums to 10 (applySelectionItem), which tints the check indicator.
                dispatch(new Object[]{handler, (CompoundButton) view}, 790976722, -790976712,
                        System.identityHashCode(handler));
                int i9 = UiCustomizationHandler.branchCounter + 89;
                UiCustomizationHandler.branchState = i9 % 128;
                if ((i9 % 2 == 0 ? 1 : i) != 1) {
                    return null;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int state = UiCustomizationHandler.branchState;
            // The xor of state and 0x35 and twice their and add up to state + 0x35.
            int i6 = state & ~0x35 | ~state & 0x35;
            int i7 = -(-((state & 0x35) << 1));
            int i8 = (i6 & i7) + (i7 | i6);
            UiCustomizationHandler.branchCounter = i8 % 128;
            int i9 = i8 % 2;
            // The key pair sums to 5 (applyProgressBar), which acts only for one style attribute
            // value.
            dispatch(new Object[]{handler, (ProgressBar) view, Integer.valueOf(styleAttribute)}, 926181948, -926181943,
                    styleAttribute);
            // Adding 86 and then ~i10 + 2 * i10, which subtracts 1, steps branchState by 85.
            int i10 = UiCustomizationHandler.branchState + 86;
            int i11 = ~i10 + ((i10 & ~0) << 1);
            UiCustomizationHandler.branchCounter = i11 % 128;
            int i12 = i11 % 2;
            return null;
        }
        UiCustomization customization = handler.uiCustomization;
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The key pair sums to 11, running applyToolbar on the given ToolbarView.
     */
    private void applyToolbarView(ToolbarView view) {
        dispatch(new Object[]{this, view}, 344512226, -344512215, System.identityHashCode(this));
    }

    /**
     * The key pair sums to 16, running the Object[] overload that sets the divider's color and,
     * for widths of 0 or more, its thickness.
     */
    private static void applyDividerColor(DividerView view, String color, int i) {
        dispatch(new Object[]{view, color, Integer.valueOf(i)}, 400822963, -400822947, i);
    }

    /**
     * The key pair sums to 6, running applyDividerStyle, which picks the border source from the
     * divider's id.
     */
    private void applyDividerView(DividerView view) {
        dispatch(new Object[]{this, view}, 1163678968, -1163678962, System.identityHashCode(this));
    }

    /**
     * The key pair sums to 5, running applyProgressBar with i as the attribute value that decides
     * whether the toolbar color is applied.
     */
    private void applyProgressTint(ProgressBar bar, int i) {
        dispatch(new Object[]{this, bar, Integer.valueOf(i)}, 926181948, -926181943, i);
    }

    /**
     * The key pair sums to 10, running applySelectionItem on the given CompoundButton.
     */
    private void applyCompoundButton(CompoundButton button) {
        dispatch(new Object[]{this, button}, 790976722, -790976712, System.identityHashCode(this));
    }

    /**
     * The key pair sums to 7, running applyButtonCustomization with i as the style attribute value
     * that selects the button type.
     */
    private void applyButtonValue(Button button, int i) {
        dispatch(new Object[]{this, button, Integer.valueOf(i)}, -778639749, 778639756, i);
    }

    /**
     * The key pair sums to 15, running applyButtonBackground: fill with the ripple flag off, then
     * corner and text styling.
     */
    private void applyButtonLayout(Button button, ButtonCustomization customization) {
        dispatch(new Object[]{this, button, customization}, -1622031353, 1622031368, System.identityHashCode(this));
    }

    /**
     * The key pair sums to 9, running applyButtonRippleBackground: fill with the ripple color
     * replaced, then corner and text styling.
     */
    private void applyButtonText(Button button, ButtonCustomization customization) {
        dispatch(new Object[]{this, button, customization}, -111516089, 111516098, System.identityHashCode(this));
    }

    /**
     * The key pair sums to 8, running applyButtonCorner; the customization passed here must be
     * non-null because its corner radius is read directly.
     */
    private void applyButtonStyle(Button button, ButtonCustomization customization) {
        dispatch(new Object[]{this, button, customization}, -1891706738, 1891706746, System.identityHashCode(this));
    }

    /**
     * The key pair sums to 14, running applyTextBox on the given EditText.
     */
    private void applyEditText(EditText text) {
        dispatch(new Object[]{this, text}, -679072551, 679072565, System.identityHashCode(this));
    }

    /**
     * The key pair sums to 17, running applyLabelStyle with i as the style attribute value.
     */
    private void applyTextSize(TextView view, int i) {
        dispatch(new Object[]{this, view, Integer.valueOf(i)}, -825743923, 825743940, i);
    }

    /**
     * The key pair sums to 3, running applyTextStyle; the current time passed as the fourth key
     * does not change the route.
     */
    private static void applyTextCustomization(TextView view, Customization customization) {
        dispatch(new Object[]{view, customization}, 1576595451, -1576595448, (int) System.currentTimeMillis());
    }

    /**
     * The key pair sums to 0, which reaches dispatch's default and runs applyTextAppearance with
     * these four values.
     */
    private static void applyTextFont(TextView view, String color, String fontName, int i) {
        dispatch(new Object[]{view, color, fontName, Integer.valueOf(i)}, -1362833948, 1362833948, i);
    }

    /**
     * The key pair sums to 13, the inline case that forwards to applyDrawableFilterColor with the
     * ripple flag off.
     */
    private void applyDrawableColor(Drawable drawable, Integer integer) {
        dispatch(new Object[]{this, drawable, integer}, -504565914, 504565927, System.identityHashCode(this));
    }

    /**
     * The key pair sums to 12, running applyDrawableFilterColor with z deciding whether a
     * RippleDrawable's ripple color is replaced.
     */
    private void applyDrawableFilter(Drawable drawable, Integer integer, boolean z) {
        dispatch(new Object[]{this, drawable, integer, Boolean.valueOf(z)}, 668549975, -668549963,
                System.identityHashCode(this));
    }

    /**
     * The key pair sums to 1, running applyDrawable, which applies integer as a corner radius down
     * the drawable tree.
     */
    private void applyDrawableBackground(Drawable drawable, Integer integer) {
        dispatch(new Object[]{this, drawable, integer}, 1461027460, -1461027459, System.identityHashCode(this));
    }

    /**
     * Package-level entry point for a window: the key pair sums to 2, running
     * applyWindowBackground for the background and status bar colors.
     */
    final void applyWindowColors(Window window) {
        dispatch(new Object[]{this, window}, -1259565494, 1259565496, System.identityHashCode(this));
    }

    /**
     * Package-level entry point for one view: the key pair sums to 4, running the routing by view
     * class that uses the AttributeSet's style attribute.
     */
    final void applyAttributes(View view, AttributeSet attributeSet) {
        dispatch(new Object[]{this, view, attributeSet}, -22431079, 22431083, System.identityHashCode(this));
    }
}
