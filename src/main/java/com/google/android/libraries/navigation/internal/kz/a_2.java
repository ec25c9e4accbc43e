/*
 * Holds one immutable chip configuration in twenty-four final fields, set once by the constructor
 * and read back through the single-letter accessors that j_2 declares. The builder c_2 checks the
 * required values and calls the package-visible constructor, which forwards everything to the
 * private one. equals accepts any j_2 and reads the other side through those same accessors. It
 * compares fields that may be null null-safely and all others directly. hashCode folds in the same
 * fields, and toString prints each of them by name.
 */
package com.google.android.libraries.navigation.internal.kz;

import com.google.android.libraries.navigation.internal.bindings.br_2;
import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.oo.w_2;
import com.google.android.libraries.navigation.internal.ot.ad_2;
import com.google.android.libraries.navigation.internal.ot.ag_2;

/** Immutable value holding the properties of an icon-and-text horizontal chip. */
final class a_2<T extends cq_2> extends j_2<T> {
    /**
     * This and the next four bindings are required: c_2 refuses to build without them, so equals
     * and hashCode dereference them with no null check.
     */
    private final w_2<T> contentDescription;
    private final w_2<T> loggingParams;
    private final w_2<T> onClickListener;
    private final br_2<T, Boolean> isEnabled;
    private final br_2<T, Boolean> isLoading;
    /**
     * May be null; c_2.b() always passes null here, and both equals and hashCode handle that case.
     */
    private final br_2<T, Boolean> isSelected;
    /**
     * Boxed, but non-null in any chip built by c_2, since the builder sets it from a primitive and
     * checks it before building.
     */
    private final Boolean isCompact;
    /**
     * The fields from here through rippleColor are optional and may be null.
     */
    private final com.google.android.libraries.navigation.internal.ot.w_2 backgroundColor;
    private final com.google.android.libraries.navigation.internal.ot.w_2 strokeColor;
    private final ag_2 strokeWidth;
    private final com.google.android.libraries.navigation.internal.ot.w_2 rippleColor;
    /**
     * Primitive flags are compared with == and hashed as 1231 for true and 1237 for false.
     */
    private final boolean isSvgIcon;
    private final br_2<T, ad_2> icon;
    private final boolean isSvgIconSelected;
    /**
     * May be null; c_2.b() always passes null for it.
     */
    private final br_2<T, ad_2> iconSelected;
    /**
     * iconTint may be null; textColor below it is required and is rejected as null by the
     * builder's setter.
     */
    private final com.google.android.libraries.navigation.internal.ot.w_2 iconTint;
    private final com.google.android.libraries.navigation.internal.ot.w_2 textColor;
    private final w_2<T> textAppearance;
    private final w_2<T> text;
    /**
     * Optional and may be null.
     */
    private final ag_2 maxWidth;
    /**
     * The layout id and tag have no null state, so the builder tracks whether they were assigned
     * through its initBits.
     */
    private final int chipLayoutResId;
    private final int tag;
    private final cz_2<T, com.google.android.libraries.navigation.internal.kx.j_2> badge;
    /**
     * Required; the builder's setters for badge and this margin property throw
     * NullPointerException on null.
     */
    private final com.google.android.libraries.navigation.internal.oo.l_2<T> badgeMarginProperty;

    /**
     * Stores every argument as given, with no checks; all validation happens in c_2.b() before
     * this runs.
     */
    private a_2(w_2<T> contentDescription, w_2<T> loggingParams, w_2<T> onClickListener,
            br_2<T, Boolean> isEnabled, br_2<T, Boolean> isLoading, br_2<T, Boolean> isSelected, Boolean isCompact,
            com.google.android.libraries.navigation.internal.ot.w_2 backgroundColor,
            com.google.android.libraries.navigation.internal.ot.w_2 strokeColor, ag_2 strokeWidth,
            com.google.android.libraries.navigation.internal.ot.w_2 rippleColor, boolean isSvgIcon,
            br_2<T, ad_2> icon, boolean isSvgIconSelected, br_2<T, ad_2> iconSelected,
            com.google.android.libraries.navigation.internal.ot.w_2 iconTint,
            com.google.android.libraries.navigation.internal.ot.w_2 textColor, w_2<T> textAppearance, w_2<T> text,
            ag_2 maxWidth, int chipLayoutResId, int tag,
            cz_2<T, com.google.android.libraries.navigation.internal.kx.j_2> badge,
            com.google.android.libraries.navigation.internal.oo.l_2<T> badgeMarginProperty) {
        this.contentDescription = contentDescription;
        this.loggingParams = loggingParams;
        this.onClickListener = onClickListener;
        this.isEnabled = isEnabled;
        this.isLoading = isLoading;
        this.isSelected = isSelected;
        this.isCompact = isCompact;
        this.backgroundColor = backgroundColor;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
        this.rippleColor = rippleColor;
        this.isSvgIcon = isSvgIcon;
        this.icon = icon;
        this.isSvgIconSelected = isSvgIconSelected;
        this.iconSelected = iconSelected;
        this.iconTint = iconTint;
        this.textColor = textColor;
        this.textAppearance = textAppearance;
        this.text = text;
        this.maxWidth = maxWidth;
        this.chipLayoutResId = chipLayoutResId;
        this.tag = tag;
        this.badge = badge;
        this.badgeMarginProperty = badgeMarginProperty;
    }

    @Override
    public final boolean equals(Object o) {
        // Identity shortcut that skips comparing all twenty-four values when o is this object.
        if (o == this) {
            return true;
        }
        // Matching any j_2, not only a_2, lets another j_2 implementation compare equal when every
        // accessor returns an equal value.
        if (o instanceof j_2) {
            j_2<?> other = (j_2<?>) o;
            // Fields that may be null use the ternary form, so null matches only null. For
            // example, two chips that both lack a stroke colour agree on that field. Required
            // fields call equals directly, because the builder guarantees they are non-null.
            return this.contentDescription.equals(other.j())
                    && this.loggingParams.equals(other.k())
                    && this.onClickListener.equals(other.l())
                    && this.isEnabled.equals(other.e())
                    && this.isLoading.equals(other.f())
                    && (this.isSelected == null ? other.g() == null : this.isSelected.equals(other.g()))
                    && this.isCompact.equals(other.v())
                    && (this.backgroundColor == null ? other.o() == null : this.backgroundColor.equals(other.o()))
                    && (this.strokeColor == null ? other.r() == null : this.strokeColor.equals(other.r()))
                    && (this.strokeWidth == null ? other.u() == null : this.strokeWidth.equals(other.u()))
                    && (this.rippleColor == null ? other.q() == null : this.rippleColor.equals(other.q()))
                    && this.isSvgIcon == other.w()
                    && this.icon.equals(other.c())
                    && this.isSvgIconSelected == other.x()
                    && (this.iconSelected == null ? other.d() == null : this.iconSelected.equals(other.d()))
                    && (this.iconTint == null ? other.p() == null : this.iconTint.equals(other.p()))
                    && this.textColor.equals(other.s())
                    && this.textAppearance.equals(other.n())
                    && this.text.equals(other.m())
                    && (this.maxWidth == null ? other.t() == null : this.maxWidth.equals(other.t()))
                    && this.chipLayoutResId == other.a()
                    && this.tag == other.b()
                    && this.badge.equals(other.h())
                    && this.badgeMarginProperty.equals(other.i());
        }
        // Anything that is not a j_2 is unequal, including null, since instanceof is false for
        // null.
        return false;
    }

    @Override
    public final int hashCode() {
        // Multiply-then-XOR fold: before each field the running value is multiplied by 1000003 and
        // then the field's hash is XORed in. Starting from 1, the first step gives 1000003 ^
        // contentDescription.hashCode(). Overflow simply wraps in int arithmetic.
        int hashCode = 1;
        hashCode *= 1000003;
        hashCode ^= this.contentDescription.hashCode();
        hashCode *= 1000003;
        hashCode ^= this.loggingParams.hashCode();
        hashCode *= 1000003;
        hashCode ^= this.onClickListener.hashCode();
        hashCode *= 1000003;
        hashCode ^= this.isEnabled.hashCode();
        hashCode *= 1000003;
        hashCode ^= this.isLoading.hashCode();
        hashCode *= 1000003;
        // A null optional field contributes 0, which fits equals treating two nulls as equal.
        hashCode ^= this.isSelected == null ? 0 : this.isSelected.hashCode();
        hashCode *= 1000003;
        hashCode ^= this.isCompact.hashCode();
        hashCode *= 1000003;
        hashCode ^= this.backgroundColor == null ? 0 : this.backgroundColor.hashCode();
        hashCode *= 1000003;
        hashCode ^= this.strokeColor == null ? 0 : this.strokeColor.hashCode();
        hashCode *= 1000003;
        hashCode ^= this.strokeWidth == null ? 0 : this.strokeWidth.hashCode();
        hashCode *= 1000003;
        hashCode ^= this.rippleColor == null ? 0 : this.rippleColor.hashCode();
        hashCode *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        hashCode ^= this.isSvgIcon ? 1231 : 1237;
        hashCode *= 1000003;
        hashCode ^= this.icon.hashCode();
        hashCode *= 1000003;
        hashCode ^= this.isSvgIconSelected ? 1231 : 1237;
        hashCode *= 1000003;
        hashCode ^= this.iconSelected == null ? 0 : this.iconSelected.hashCode();
        hashCode *= 1000003;
        hashCode ^= this.iconTint == null ? 0 : this.iconTint.hashCode();
        hashCode *= 1000003;
        hashCode ^= this.textColor.hashCode();
        hashCode *= 1000003;
        hashCode ^= this.textAppearance.hashCode();
        hashCode *= 1000003;
        hashCode ^= this.text.hashCode();
        hashCode *= 1000003;
        hashCode ^= this.maxWidth == null ? 0 : this.maxWidth.hashCode();
        hashCode *= 1000003;
        // Int fields are XORed in as their own hash.
        hashCode ^= this.chipLayoutResId;
        hashCode *= 1000003;
        hashCode ^= this.tag;
        hashCode *= 1000003;
        hashCode ^= this.badge.hashCode();
        hashCode *= 1000003;
        // Any field that equals compares must also be folded in here, so that equal chips keep
        // equal hash codes.
        hashCode ^= this.badgeMarginProperty.hashCode();
        return hashCode;
    }

    /**
     * Package-visible entry point used by c_2.b(). It takes raw types plus a trailing byte that
     * only keeps its signature apart from the private constructor. Every other argument is passed
     * through unchanged.
     */
    a_2(w_2 contentDescription, w_2 loggingParams, w_2 onClickListener, br_2 isEnabled, br_2 isLoading,
            br_2 isSelected, Boolean isCompact,
            com.google.android.libraries.navigation.internal.ot.w_2 backgroundColor,
            com.google.android.libraries.navigation.internal.ot.w_2 strokeColor, ag_2 strokeWidth,
            com.google.android.libraries.navigation.internal.ot.w_2 rippleColor, boolean isSvgIcon, br_2 icon,
            boolean isSvgIconSelected, br_2 iconSelected,
            com.google.android.libraries.navigation.internal.ot.w_2 iconTint,
            com.google.android.libraries.navigation.internal.ot.w_2 textColor, w_2 textAppearance, w_2 text,
            ag_2 maxWidth, int chipLayoutResId, int tag, cz_2 badge,
            com.google.android.libraries.navigation.internal.oo.l_2 badgeMarginProperty, byte unused) {
        this(contentDescription, loggingParams, onClickListener, isEnabled, isLoading, isSelected, isCompact,
                backgroundColor, strokeColor, strokeWidth, rippleColor, isSvgIcon, icon, isSvgIconSelected,
                iconSelected, iconTint, textColor, textAppearance, text, maxWidth, chipLayoutResId, tag, badge,
                badgeMarginProperty);
    }

    /**
     * Accessors a() through x() implement j_2's getters. equals reads the other object through
     * these same letters, so remapping one letter to a different field breaks equality between
     * implementations.
     */
    @Override
    final int a() {
        return this.chipLayoutResId;
    }

    @Override
    final int b() {
        return this.tag;
    }

    @Override
    final br_2<T, ad_2> c() {
        return this.icon;
    }

    @Override
    final br_2<T, ad_2> d() {
        return this.iconSelected;
    }

    @Override
    final br_2<T, Boolean> e() {
        return this.isEnabled;
    }

    @Override
    final br_2<T, Boolean> f() {
        return this.isLoading;
    }

    @Override
    final br_2<T, Boolean> g() {
        // Returns null for chips built by c_2.
        return this.isSelected;
    }

    @Override
    final cz_2<T, com.google.android.libraries.navigation.internal.kx.j_2> h() {
        return this.badge;
    }

    @Override
    final com.google.android.libraries.navigation.internal.oo.l_2<T> i() {
        return this.badgeMarginProperty;
    }

    @Override
    final w_2<T> j() {
        return this.contentDescription;
    }

    @Override
    final w_2<T> k() {
        return this.loggingParams;
    }

    @Override
    final w_2<T> l() {
        return this.onClickListener;
    }

    @Override
    final w_2<T> m() {
        return this.text;
    }

    @Override
    final w_2<T> n() {
        return this.textAppearance;
    }

    @Override
    final com.google.android.libraries.navigation.internal.ot.w_2 o() {
        return this.backgroundColor;
    }

    @Override
    final com.google.android.libraries.navigation.internal.ot.w_2 p() {
        return this.iconTint;
    }

    @Override
    final com.google.android.libraries.navigation.internal.ot.w_2 q() {
        return this.rippleColor;
    }

    @Override
    final com.google.android.libraries.navigation.internal.ot.w_2 r() {
        return this.strokeColor;
    }

    @Override
    final com.google.android.libraries.navigation.internal.ot.w_2 s() {
        return this.textColor;
    }

    @Override
    final ag_2 t() {
        return this.maxWidth;
    }

    @Override
    public final String toString() {
        // Lists every field by name; optional fields that are null print as null through string
        // concatenation.
        return "IconAndTextHorizontalChip{contentDescription=" + this.contentDescription + ", loggingParams=" + this.loggingParams + ", onClickListener=" + this.onClickListener + ", isEnabled=" + this.isEnabled + ", isLoading=" + this.isLoading + ", isSelected=" + this.isSelected + ", isCompact=" + this.isCompact + ", backgroundColor=" + this.backgroundColor + ", strokeColor=" + this.strokeColor + ", strokeWidth=" + this.strokeWidth + ", rippleColor=" + this.rippleColor + ", isSvgIcon=" + this.isSvgIcon + ", icon=" + this.icon + ", isSvgIconSelected=" + this.isSvgIconSelected + ", iconSelected=" + this.iconSelected + ", iconTint=" + this.iconTint + ", textColor=" + this.textColor + ", textAppearance=" + this.textAppearance + ", text=" + this.text + ", maxWidth=" + this.maxWidth + ", chipLayoutResId=" + this.chipLayoutResId + ", tag=" + this.tag + ", badge=" + this.badge + ", badgeMarginProperty=" + this.badgeMarginProperty + "}";
    }

    @Override
    final ag_2 u() {
        return this.strokeWidth;
    }

    @Override
    final Boolean v() {
        // Boxed return; callers that unbox it depend on the builder having set isCompact.
        return this.isCompact;
    }

    @Override
    final boolean w() {
        return this.isSvgIcon;
    }

    @Override
    final boolean x() {
        return this.isSvgIconSelected;
    }
}
