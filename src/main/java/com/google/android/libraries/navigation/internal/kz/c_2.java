/*
 * Mutable builder that gathers chip settings through chained setters, each of which returns this,
 * and turns them into an immutable a_2 in b(). Several required reference setters throw
 * NullPointerException at once. b() then checks every required value together and throws
 * IllegalStateException naming each one that is missing. Primitive settings cannot show whether
 * they were assigned, so their setters mark bits in initBits, which b() requires to equal 15.
 * Optional colours, stroke width, ripple, icon tint and max width may stay null, and b() passes
 * null for isSelected and iconSelected.
 */
package com.google.android.libraries.navigation.internal.kz;

import com.google.android.libraries.navigation.internal.bindings.br_2;
import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.oo.w_2;
import com.google.android.libraries.navigation.internal.ot.ad_2;
import com.google.android.libraries.navigation.internal.ot.ag_2;

/** Builder for {@link a_2}. */
final class c_2<T extends cq_2> extends m_2<T> {

    /**
     * Reference fields start out null; for the required ones, null means not yet set, which is how
     * b() finds what is missing.
     */
    private w_2<T> contentDescription;
    private w_2<T> loggingParams;
    private w_2<T> onClickListener;
    private br_2<T, Boolean> isEnabled;
    private br_2<T, Boolean> isLoading;
    /**
     * Boxed so that null can mean unset; only a(boolean) fills it.
     */
    private Boolean isCompact;
    private com.google.android.libraries.navigation.internal.ot.w_2 backgroundColor;
    private com.google.android.libraries.navigation.internal.ot.w_2 strokeColor;
    private ag_2 strokeWidth;
    private com.google.android.libraries.navigation.internal.ot.w_2 rippleColor;
    private boolean isSvgIcon;
    private br_2<T, ad_2> icon;
    private boolean isSvgIconSelected;
    private com.google.android.libraries.navigation.internal.ot.w_2 iconTint;
    private com.google.android.libraries.navigation.internal.ot.w_2 textColor;
    private w_2<T> textAppearance;
    private w_2<T> text;
    private ag_2 maxWidth;
    private int chipLayoutResId;
    private int tag;
    private cz_2<T, com.google.android.libraries.navigation.internal.kx.j_2> badge;
    private com.google.android.libraries.navigation.internal.oo.l_2<T> badgeMarginProperty;
    // Bits 1, 2, 4 and 8 mark isSvgIcon, isSvgIconSelected, chipLayoutResId and tag as set.
    private byte initBits;

    /**
     * Optional: null is accepted and stored, and a_2 compares it null-safely.
     */
    @Override
    public final m_2<T> a(com.google.android.libraries.navigation.internal.ot.w_2 backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    @Override
    public final m_2<T> b(com.google.android.libraries.navigation.internal.ot.w_2 iconTint) {
        this.iconTint = iconTint;
        return this;
    }

    /**
     * Required but not null-checked here; a null isLoading is reported by b() instead.
     */
    @Override
    final m_2<T> c(br_2<T, Boolean> isLoading) {
        this.isLoading = isLoading;
        return this;
    }

    @Override
    public final m_2<T> d(com.google.android.libraries.navigation.internal.ot.w_2 strokeColor) {
        this.strokeColor = strokeColor;
        return this;
    }

    /**
     * Checked immediately, so a null badge fails at the call site with NullPointerException rather
     * than at build time.
     */
    @Override
    public final m_2<T> e(cz_2<T, com.google.android.libraries.navigation.internal.kx.j_2> badge) {
        if (badge != null) {
            this.badge = badge;
            return this;
        }
        throw new NullPointerException("Null badge");
    }

    @Override
    public final m_2<T> a(com.google.android.libraries.navigation.internal.oo.l_2<T> badgeMarginProperty) {
        if (badgeMarginProperty != null) {
            this.badgeMarginProperty = badgeMarginProperty;
            return this;
        }
        throw new NullPointerException("Null badgeMarginProperty");
    }

    /**
     * Required but not null-checked here, like isLoading; b() reports it if it is still null.
     */
    @Override
    final m_2<T> b(br_2<T, Boolean> isEnabled) {
        this.isEnabled = isEnabled;
        return this;
    }

    /**
     * ORing in bit 2 leaves the other bits intact and makes repeat calls harmless; for example,
     * initBits 1 becomes 3.
     */
    @Override
    public final m_2<T> c(boolean isSvgIconSelected) {
        this.isSvgIconSelected = isSvgIconSelected;
        this.initBits = (byte) (this.initBits | 2);
        return this;
    }

    @Override
    final m_2<T> d(w_2<T> text) {
        if (text != null) {
            this.text = text;
            return this;
        }
        throw new NullPointerException("Null text");
    }

    @Override
    public final m_2<T> b(boolean isSvgIcon) {
        this.isSvgIcon = isSvgIcon;
        this.initBits = (byte) (this.initBits | 1);
        return this;
    }

    @Override
    final m_2<T> e(w_2<T> textAppearance) {
        if (textAppearance != null) {
            this.textAppearance = textAppearance;
            return this;
        }
        throw new NullPointerException("Null textAppearance");
    }

    /**
     * Bit 4 records the call, because 0 is an ordinary int and cannot mark the value as unset.
     */
    @Override
    public final m_2<T> a(int chipLayoutResId) {
        this.chipLayoutResId = chipLayoutResId;
        this.initBits = (byte) (this.initBits | 4);
        return this;
    }

    @Override
    final m_2<T> c(w_2<T> onClickListener) {
        if (onClickListener != null) {
            this.onClickListener = onClickListener;
            return this;
        }
        throw new NullPointerException("Null onClickListener");
    }

    @Override
    final m_2<T> b(w_2<T> loggingParams) {
        if (loggingParams != null) {
            this.loggingParams = loggingParams;
            return this;
        }
        throw new NullPointerException("Null loggingParams");
    }

    @Override
    public final m_2<T> e(com.google.android.libraries.navigation.internal.ot.w_2 textColor) {
        if (textColor != null) {
            this.textColor = textColor;
            return this;
        }
        throw new NullPointerException("Null textColor");
    }

    @Override
    final m_2<T> a(w_2<T> contentDescription) {
        if (contentDescription != null) {
            this.contentDescription = contentDescription;
            return this;
        }
        throw new NullPointerException("Null contentDescription");
    }

    @Override
    public final m_2<T> c(com.google.android.libraries.navigation.internal.ot.w_2 rippleColor) {
        this.rippleColor = rippleColor;
        return this;
    }

    @Override
    public final m_2<T> b(ag_2 strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }

    /**
     * Required but accepted as null here; b() lists icon as missing in that case.
     */
    @Override
    final m_2<T> a(br_2<T, ad_2> icon) {
        this.icon = icon;
        return this;
    }

    /**
     * After all four primitive setters have run, initBits is 1|2|4|8 = 15, which is the value b()
     * requires.
     */
    @Override
    public final m_2<T> b(int tag) {
        this.tag = tag;
        this.initBits = (byte) (this.initBits | 8);
        return this;
    }

    /**
     * Boxing the value makes isCompact non-null, which satisfies the check in b().
     */
    @Override
    public final m_2<T> a(boolean isCompact) {
        this.isCompact = Boolean.valueOf(isCompact);
        return this;
    }

    @Override
    public final m_2<T> a(ag_2 maxWidth) {
        this.maxWidth = maxWidth;
        return this;
    }

    /**
     * Builds only when every primitive bit is set and every required reference is non-null. It
     * does not reset the builder, so later calls reuse the same values.
     */
    @Override
    final j_2<T> b() {
        if (this.initBits == 15 && this.contentDescription != null && this.loggingParams != null && this.onClickListener != null && this.isEnabled != null && this.isLoading != null && this.isCompact != null && this.icon != null && this.textColor != null && this.textAppearance != null && this.text != null && this.badge != null && this.badgeMarginProperty != null) {
            // isSelected and iconSelected go in as null; the trailing 0 selects a_2's
            // package-visible constructor.
            return new a_2<>(this.contentDescription, this.loggingParams, this.onClickListener, this.isEnabled, this.isLoading, null, this.isCompact, this.backgroundColor, this.strokeColor, this.strokeWidth, this.rippleColor, this.isSvgIcon, this.icon, this.isSvgIconSelected, null, this.iconTint, this.textColor, this.textAppearance, this.text, this.maxWidth, this.chipLayoutResId, this.tag, this.badge, this.badgeMarginProperty, (byte) 0);
        }
        // Failure path that appends each missing name with a leading space. If only icon and tag
        // are unset, initBits is 7 and the message reads "Missing required properties: icon tag".
        StringBuilder sb = new StringBuilder();
        if (this.contentDescription == null) {
            sb.append(" contentDescription");
        }
        if (this.loggingParams == null) {
            sb.append(" loggingParams");
        }
        if (this.onClickListener == null) {
            sb.append(" onClickListener");
        }
        if (this.isEnabled == null) {
            sb.append(" isEnabled");
        }
        if (this.isLoading == null) {
            sb.append(" isLoading");
        }
        if (this.isCompact == null) {
            sb.append(" isCompact");
        }
        // Primitive properties are judged missing by their initBits bit, not by their value.
        if ((this.initBits & 1) == 0) {
            sb.append(" isSvgIcon");
        }
        if (this.icon == null) {
            sb.append(" icon");
        }
        if ((this.initBits & 2) == 0) {
            sb.append(" isSvgIconSelected");
        }
        if (this.textColor == null) {
            sb.append(" textColor");
        }
        if (this.textAppearance == null) {
            sb.append(" textAppearance");
        }
        if (this.text == null) {
            sb.append(" text");
        }
        if ((this.initBits & 4) == 0) {
            sb.append(" chipLayoutResId");
        }
        if ((this.initBits & 8) == 0) {
            sb.append(" tag");
        }
        if (this.badge == null) {
            sb.append(" badge");
        }
        if (this.badgeMarginProperty == null) {
            sb.append(" badgeMarginProperty");
        }
        // Reached only when something is missing; it covers properties that were never set, which
        // the setters' NullPointerException checks cannot catch.
        throw new IllegalStateException("Missing required properties:" + String.valueOf(sb));
    }
}
