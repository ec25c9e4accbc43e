/*
 * Applies and clears Android view attributes for a binding layer. applyAttribute takes an
 * attribute key, a value and a binding target, and switches on the key's ViewAttribute ordinal.
 * Inside each case, branches test the view class and then the value type in a fixed order. Specs,
 * Dimensions, Numbers and Integers are converted into drawables, text, colors, pixel sizes, layout
 * dimensions or animations through ColorResolver, then handed to the Android setter or to a
 * BindingHelper routine. The boolean result tells the caller whether the attribute was consumed.
 * resetAttribute undoes a smaller set of ordinals (listeners, callbacks, item lists, pages and a
 * page transformer) through the same helper.
 */
package com.google.android.libraries.navigation.internal.ok;

import android.animation.LayoutTransition;
import android.content.res.ColorStateList;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Picture;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.MovementMethod;
import android.text.method.TransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsListView;
import android.widget.AbsSeekBar;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.CalendarView;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.MediaController;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TableLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.ToggleButton;
import android.widget.VideoView;
import android.widget.ViewAnimator;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.libraries.navigation.internal.ol.ColorResolver;
import com.google.android.libraries.navigation.internal.ot.AnimationSpec;
import com.google.android.libraries.navigation.internal.ot.ChipIcon;
import com.google.android.libraries.navigation.internal.ot.ColorSource;
import com.google.android.libraries.navigation.internal.ot.Dimension;
import com.google.android.libraries.navigation.internal.ot.GravitySpec;
import com.google.android.libraries.navigation.internal.ot.LayoutTransitionSpec;
import com.google.android.libraries.navigation.internal.ot.TextSpec;
import com.google.android.libraries.navigation.internal.ot.TypefaceSpec;

import java.util.List;

/**
 * Acts as a dispatcher that keeps no state between calls beyond the two collaborators. Each call
 * reads the target's view, picks a case by ordinal and either applies the value or reports false.
 * The case bodies repeat a small number of patterns: drawable chains, text chains, color chains,
 * pixel size or offset chains, and plain typed setters. A new ordinal therefore usually means
 * copying the pattern whose value types match.
 */
public final class EventParamsFactory implements AttributeHandler {

    /**
     * Receives the calls that need an instance rather than a static helper: traversal order from a
     * ViewAnimatorSpec, TouchSpec animations, autofocus, the six compound drawable positions, item
     * lists, next-focus links, ripples, updateText and ViewPager page layouts. It is assigned only
     * in the constructor in the shown code.
     */
    private BindingHelper bindingHelper;
    /**
     * Used for the conversions that go through an instance: wrapDrawable, the resolveDrawable
     * overloads for ChipIcon, Picture and int values, and resolveLayoutDimension for Dimension and
     * Integer. Text, color, pixel, dimension, animation and layout-transition conversions in this
     * class are static ColorResolver calls and do not touch this field.
     */
    private ColorResolver colorResolver;

    /**
     * Stores both collaborators as given, with no null checks. A null collaborator only shows up
     * later, as a NullPointerException in the first branch that dereferences the field. Branches
     * that use only static helpers keep working with a null collaborator.
     */
    public EventParamsFactory(BindingHelper bindingHelper,
                       ColorResolver colorResolver) {
        this.bindingHelper = bindingHelper;
        this.colorResolver = colorResolver;
    }

    /**
     * Unchecked cast used only by the AutoCompleteTextView adapter branch. That branch has already
     * tested that the value is null or is both a ListAdapter and Filterable. The intersection
     * bound lets the result satisfy the type parameter of AutoCompleteTextView.setAdapter, which
     * requires both interfaces.
     */
    private static <T extends ListAdapter & Filterable> T asFilterableAdapter(Object value) {
        return (T) value;
    }

    /**
     * Unchecked cast used by the AdapterView adapter branch after the caller has checked that the
     * value is null or an Adapter. The result is passed to the raw AdapterView setter as the
     * adapter type it expects.
     */
    private static <T extends Adapter> T asAdapter(Object value) {
        return (T) value;
    }

    /**
     * Returns true once a branch has handed the value to a setter. Returns false when the key is
     * not a ViewAttribute, the ordinal has no case, the view is null or of the wrong class, the
     * value's type matches no branch, or a helper that returns a boolean declines. Branches are
     * tried top to bottom, so when a value passes two tests the earlier one wins. For example, a
     * Drawable in ordinal 18 always passes the first test and is wrapped by colorResolver before
     * it reaches setBackgroundDrawable.
     */
    @Override
    public final boolean applyAttribute(AttributeName attributeName, Object value, BindingTarget<?> target) {
        // The view is fetched once and shared by every case. Because it is declared as View, each
        // instanceof View test below is false only for a null view. Those tests therefore act as
        // null guards, and a null view makes every case end in false.
        final View view = target.requireView();

        // Keys of any other AttributeName type skip the switch entirely and reach the final return
        // false.
        if(attributeName instanceof ViewAttribute) {
            ViewAttribute viewAttribute = (ViewAttribute) attributeName;
            // Each case is a ViewAttribute ordinal.
            switch (viewAttribute.ordinal()) {
                // Accepts either delegate flavor. A null value passes the first test, so clearing
                // always goes through the View.AccessibilityDelegate overload and never reaches
                // the compat overload below. A delegate that is neither type falls to break and
                // returns false.
                case 0:
                    if((view instanceof View) && (value == null || (value instanceof View.AccessibilityDelegate))) {
                        BindingHelper.setAccessibilityDelegate((View.AccessibilityDelegate) value, view);
                        return true;
                    }
                    if((view instanceof View) && (value == null || (value instanceof AccessibilityDelegateCompat))) {
                        BindingHelper.setAccessibilityDelegate((AccessibilityDelegateCompat) value, view);
                        return true;
                    }
                    break;
                // The Boolean is unboxed before the call, so a null value fails the instanceof
                // test and the case returns false instead of throwing a NullPointerException.
                case 1:
                    if((view instanceof View) && (value instanceof Boolean)) {
                        BindingHelper.setAccessibilityHeading(((Boolean) value).booleanValue(), view);
                        return true;
                    }
                    break;
                // Only an Integer is accepted. The int goes to BindingHelper unchanged, with no
                // range check here.
                case 2:
                    if((view instanceof View) && (value instanceof Integer)) {
                        BindingHelper.setAccessibilityLiveRegion(((Integer) value).intValue(), view);
                        return true;
                    }
                    break;
                // Three text sources are tried in order: a TextSpec resolved by
                // ColorResolver.resolveText, an Integer looked up with ColorResolver.getString,
                // and a plain CharSequence used as is. If a lookup yields null, the title is left
                // as it was. A TextSpec or Integer cannot match the later tests, so that path ends
                // in false. A null value matches none of the three tests and also returns false;
                // this case has no way to clear the pane title.
                case 3:
                    if(view instanceof View) {
                        if(value instanceof TextSpec) {
                            CharSequence text = ColorResolver.resolveText(view, (TextSpec) value);
                            // A null lookup result skips the helper so that an unresolvable spec
                            // never writes an empty title; control then drops to the next type
                            // tests, which cannot match a TextSpec.
                            if(text != null) {
                                BindingHelper.setAccessibilityPaneTitle(text, view);
                                return true;
                            }
                        }
                        if(value instanceof Integer) {
                            CharSequence text = ColorResolver.getString(view, ((Integer) value).intValue());
                            if(text != null) {
                                BindingHelper.setAccessibilityPaneTitle(text, view);
                                return true;
                            }
                        }
                        if(value instanceof CharSequence) {
                            BindingHelper.setAccessibilityPaneTitle((CharSequence) value, view);
                            return true;
                        }
                    }
                    break;
                // An Integer goes to the static BindingHelper overload, while a ViewAnimatorSpec
                // needs the bindingHelper instance. Any other value, including null, returns
                // false. Ordinal 5 splits the same two types the same way for the before
                // direction.
                case 4:
                    if((view instanceof View) && (value instanceof Integer)) {
                        BindingHelper.setAccessibilityTraversalAfter((Integer) value, view);
                        return true;
                    }
                    if((view instanceof View) && (value instanceof ViewAnimatorSpec)) {
                        bindingHelper.setAccessibilityTraversalAfter((ViewAnimatorSpec) value, view);
                        return true;
                    }
                    break;
                case 5:
                    if((view instanceof View) && (value instanceof Integer)) {
                        BindingHelper.setAccessibilityTraversalBefore((Integer) value, view);
                        return true;
                    }
                    if((view instanceof View) && (value instanceof ViewAnimatorSpec)) {
                        bindingHelper.setAccessibilityTraversalBefore((ViewAnimatorSpec) value, view);
                        return true;
                    }
                    break;
                // A null value passes the test and is forwarded as a null adapter. asAdapter is
                // reached only after the Adapter check, so its unchecked cast never receives a
                // foreign type.
                case 6:
                    if((view instanceof AdapterView) && (value == null || (value instanceof Adapter))) {
                        ((AdapterView) view).setAdapter(asAdapter(value));
                        return true;
                    }
                    break;
                // Unboxed on the call, so null fails the instanceof test and returns false instead
                // of throwing.
                case 7:
                    if((view instanceof ViewGroup) && (value instanceof Boolean)) {
                        ((ViewGroup) view).setAddStatesFromChildren(((Boolean) value).booleanValue());
                        return true;
                    }
                    break;
                case 8:
                    if((view instanceof ImageView) && (value instanceof Boolean)) {
                        ((ImageView) view).setAdjustViewBounds(((Boolean) value).booleanValue());
                        return true;
                    }
                    break;
                // Success here depends on the helper as well as on the types. If
                // BindingHelper.setAllowClickWhenDisabled returns false, the break is taken and
                // the method reports false, even though both the view and the value matched.
                case 9:
                    if((view instanceof View) && (value instanceof Boolean)
                            && BindingHelper.setAllowClickWhenDisabled(((Boolean) value).booleanValue(), view)) {
                        return true;
                    }
                    break;
                case 10:
                    if((view instanceof TextView) && (value instanceof Boolean)) {
                        ((TextView) view).setAllCaps(((Boolean) value).booleanValue());
                        return true;
                    }
                    break;
                // Any Number is accepted, not only Float, and so is null. The narrowing to a float
                // and the meaning of null are left to BindingHelper.setAlpha; nothing is clamped
                // here.
                case 11:
                    if((view instanceof View) && (value == null || (value instanceof Number))) {
                        BindingHelper.setAlpha((Number) value, view);
                        return true;
                    }
                    break;
                // Goes through the bindingHelper instance rather than a static call. Null is
                // forwarded as well, so the helper decides what a missing spec means.
                case 12:
                    if((view instanceof View) && (value == null || (value instanceof TouchSpec))) {
                        bindingHelper.setAnimation((TouchSpec) value, view);
                        return true;
                    }
                    break;
                case 13:
                    if((view instanceof ViewAnimator) && (value instanceof Boolean)) {
                        ((ViewAnimator) view).setAnimateFirstView(((Boolean) value).booleanValue());
                        return true;
                    }
                    break;
                // Routed through BindingHelper instead of calling the ViewGroup setter directly.
                // The cast to ViewGroup is safe because the instanceof test guarantees the type.
                case 14:
                    if((view instanceof ViewGroup) && (value instanceof Boolean)) {
                        BindingHelper.setAnimateLayoutChanges(((Boolean) value).booleanValue(), (ViewGroup) view);
                        return true;
                    }
                    break;
                // The value must implement both ListAdapter and Filterable, as
                // AutoCompleteTextView requires. A ListAdapter without Filterable fails the test
                // and returns false. Null passes and is set as a null adapter.
                case 15:
                    if((view instanceof AutoCompleteTextView)
                            && (value == null || ((value instanceof ListAdapter) && (value instanceof Filterable)))) {
                        ((AutoCompleteTextView) view).setAdapter(asFilterableAdapter(value));
                        return true;
                    }
                    break;
                // The binding target is passed along with the view. This is one of five apply
                // cases that hand the target to a helper; the others are ordinals 42, 154, 155 and
                // 161.
                case 16:
                    if((view instanceof View) && (value instanceof Boolean)) {
                        bindingHelper.setAutoFocus(((Boolean) value).booleanValue(), view, target);
                        return true;
                    }
                    break;
                // The Integer is used as the link mask exactly as given; no bits are validated
                // here.
                case 17:
                    if((view instanceof TextView) && (value instanceof Integer)) {
                        ((TextView) view).setAutoLinkMask(((Integer) value).intValue());
                        return true;
                    }
                    break;
                // Backgrounds resolve in this order. A Drawable or null goes through
                // colorResolver.wrapDrawable. A ChipIcon or Picture goes through the matching
                // resolveDrawable overload. An Integer goes through resolveDrawable(view, int). A
                // Drawable always passes the first test, so every Drawable reaches the setter
                // wrapped. This case calls the View setter directly; ordinal 20 sends the same
                // chain through BindingHelper.setBackgroundDrawable.
                case 18:
                    if(view instanceof View) {
                        if((value instanceof Drawable) || value == null) {
                            view.setBackgroundDrawable(colorResolver.wrapDrawable(view, (Drawable) value));
                            return true;
                        }
                        if(value instanceof ChipIcon) {
                            view.setBackgroundDrawable(colorResolver.resolveDrawable(view, (ChipIcon) value));
                            return true;
                        }
                        if(value instanceof Picture) {
                            view.setBackgroundDrawable(colorResolver.resolveDrawable(view, (Picture) value));
                            return true;
                        }
                        if(value instanceof Integer) {
                            view.setBackgroundDrawable(colorResolver.resolveDrawable(view, ((Integer) value).intValue()));
                            return true;
                        }
                        if(value instanceof Drawable) {
                            view.setBackgroundDrawable((Drawable) value);
                            return true;
                        }
                    }
                    break;
                // A ColorSource is resolved against the view and a Number is converted with
                // toColor; each result is boxed into an Integer for the helper. Other types, for
                // example a String, match nothing and return false.
                case 19:
                    if(view instanceof View) {
                        if(value instanceof ColorSource) {
                            BindingHelper.setBackgroundColor(Integer.valueOf(ColorResolver.resolveColor(view, (ColorSource) value)), view);
                            return true;
                        }
                        if(value instanceof Number) {
                            BindingHelper.setBackgroundColor(Integer.valueOf(ColorResolver.toColor((Number) value)), view);
                            return true;
                        }
                        // Only null can reach this test, because any Number was taken by the
                        // branch above. Null is first passed to checkColor and then the background
                        // color is set with a null argument. Unless checkColor throws, the case
                        // returns true.
                        if(value == null || (value instanceof Number)) {
                            ColorResolver.checkColor((Number) value);
                            BindingHelper.setBackgroundColor(null, view);
                            return true;
                        }
                    }
                    break;
                // Same resolution chain as ordinal 18, but the result goes to
                // BindingHelper.setBackgroundDrawable instead of the View setter. A null value is
                // wrapped and forwarded in the same way.
                case 20:
                    if(view instanceof View) {
                        if((value instanceof Drawable) || value == null) {
                            BindingHelper.setBackgroundDrawable(colorResolver.wrapDrawable(view, (Drawable) value), view);
                            return true;
                        }
                        if(value instanceof ChipIcon) {
                            BindingHelper.setBackgroundDrawable(colorResolver.resolveDrawable(view, (ChipIcon) value), view);
                            return true;
                        }
                        if(value instanceof Picture) {
                            BindingHelper.setBackgroundDrawable(colorResolver.resolveDrawable(view, (Picture) value), view);
                            return true;
                        }
                        if(value instanceof Integer) {
                            BindingHelper.setBackgroundDrawable(colorResolver.resolveDrawable(view, ((Integer) value).intValue()), view);
                            return true;
                        }
                        if(value instanceof Drawable) {
                            BindingHelper.setBackgroundDrawable((Drawable) value, view);
                            return true;
                        }
                    }
                    break;
                // A Dimension is resolved to pixels against the view and an Integer is converted
                // with toPixelSize. For example, an Integer takes the second branch and its
                // converted int becomes the baseline. Null matches neither branch.
                case 21:
                    if(view instanceof ImageView) {
                        if(value instanceof Dimension) {
                            int size = ColorResolver.resolvePixelSize(view, (Dimension) value);
                            ((ImageView) view).setBaseline(size);
                            return true;
                        }
                        if(value instanceof Integer) {
                            int size = ColorResolver.toPixelSize((Integer) value);
                            ((ImageView) view).setBaseline(size);
                            return true;
                        }
                        // Only null can reach this test, because Integers were taken above. Null
                        // goes to checkPixelSize. Unless that call throws, the case then breaks
                        // and returns false, so this ordinal never clears a baseline.
                        if(value == null || (value instanceof Integer))
                            ColorResolver.checkPixelSize((Integer) value);
                    }
                    break;
                case 22:
                    if((view instanceof LinearLayout) && (value instanceof Boolean)) {
                        ((LinearLayout) view).setBaselineAligned(((Boolean) value).booleanValue());
                        return true;
                    }
                    break;
                // LinearLayout rejects a child index outside its child count with an exception.
                // The index is passed through unchecked, so the layout must already hold enough
                // children when this is applied.
                case 23:
                    if((view instanceof LinearLayout) && (value instanceof Integer)) {
                        ((LinearLayout) view).setBaselineAlignedChildIndex(((Integer) value).intValue());
                        return true;
                    }
                    break;
                case 24:
                    if((view instanceof ImageView) && (value instanceof Boolean)) {
                        ((ImageView) view).setBaselineAlignBottom(((Boolean) value).booleanValue());
                        return true;
                    }
                    break;
                case 25:
                    if((view instanceof TextView) && (value instanceof Integer)) {
                        ((TextView) view).setBreakStrategy(((Integer) value).intValue());
                        return true;
                    }
                    break;
                // Button drawables use the same chain as backgrounds: a Drawable or null is
                // wrapped, and a ChipIcon, Picture or Integer is resolved by colorResolver. The
                // result goes straight to CompoundButton.setButtonDrawable, so a null result
                // removes the button drawable.
                case 26:
                    if(view instanceof CompoundButton) {
                        if((value instanceof Drawable) || value == null) {
                            Drawable drawable = colorResolver.wrapDrawable(view, (Drawable) value);
                            ((CompoundButton) view).setButtonDrawable(drawable);
                            return true;
                        }
                        if(value instanceof ChipIcon) {
                            Drawable drawable = colorResolver.resolveDrawable(view, (ChipIcon) value);
                            ((CompoundButton) view).setButtonDrawable(drawable);
                            return true;
                        }
                        if(value instanceof Picture) {
                            Drawable drawable = colorResolver.resolveDrawable(view, (Picture) value);
                            ((CompoundButton) view).setButtonDrawable(drawable);
                            return true;
                        }
                        if(value instanceof Integer) {
                            Drawable drawable = colorResolver.resolveDrawable(view, ((Integer) value).intValue());
                            ((CompoundButton) view).setButtonDrawable(drawable);
                            return true;
                        }
                        if(value instanceof Drawable) {
                            ((CompoundButton) view).setButtonDrawable((Drawable) value);
                            return true;
                        }
                    }
                    break;
                // Any Checkable qualifies, not only CompoundButton, so any view class that
                // implements the interface can be checked through this ordinal.
                case 27:
                    if((view instanceof Checkable) && (value instanceof Boolean)) {
                        ((Checkable) view).setChecked(((Boolean) value).booleanValue());
                        return true;
                    }
                    break;
                case 28:
                    if((view instanceof View) && (value instanceof Boolean)) {
                        view.setClickable(((Boolean) value).booleanValue());
                        return true;
                    }
                    break;
                case 29:
                    if((view instanceof ViewGroup) && (value instanceof Boolean)) {
                        ((ViewGroup) view).setClipChildren(((Boolean) value).booleanValue());
                        return true;
                    }
                    break;
                case 30:
                    if((view instanceof View) && (value instanceof Boolean)) {
                        view.setClipToOutline(((Boolean) value).booleanValue());
                        return true;
                    }
                    break;
                case 31:
                    if((view instanceof ViewGroup) && (value instanceof Boolean)) {
                        ((ViewGroup) view).setClipToPadding(((Boolean) value).booleanValue());
                        return true;
                    }
                    break;
                // Null is forwarded to the helper in the same way as a real filter. What null
                // means for the image is decided in BindingHelper.setColorFilter.
                case 32:
                    if((view instanceof ImageView) && (value == null || (value instanceof ColorFilter))) {
                        BindingHelper.setColorFilter((ColorFilter) value, (ImageView) view);
                        return true;
                    }
                    break;
                case 33:
                    if((view instanceof GridLayout) && (value instanceof Integer)) {
                        ((GridLayout) view).setColumnCount(((Integer) value).intValue());
                        return true;
                    }
                    break;
                // The Integer goes straight to GridView without the pixel conversion that the size
                // cases apply. It must already be in pixels, and a Dimension is not accepted.
                case 34:
                    if((view instanceof GridView) && (value instanceof Integer)) {
                        ((GridView) view).setColumnWidth(((Integer) value).intValue());
                        return true;
                    }
                    break;
                // Content descriptions take the same three text sources as the pane title. Here,
                // though, a null result from resolveText or getString is still applied. A null
                // value passes the last test and is forwarded, which clears the description.
                case 35:
                    if(view instanceof View) {
                        if(value instanceof TextSpec) {
                            view.setContentDescription(ColorResolver.resolveText(view, (TextSpec) value));
                            return true;
                        }
                        if(value instanceof Integer) {
                            view.setContentDescription(ColorResolver.getString(view, ((Integer) value).intValue()));
                            return true;
                        }
                        if(value == null || (value instanceof CharSequence)) {
                            view.setContentDescription((CharSequence) value);
                            return true;
                        }
                    }
                    break;
                // The boxed Integer goes straight to the TimePicker setter, which declares an
                // Integer parameter. Ordinal 37 does the same for minutes.
                case 36:
                    if((view instanceof TimePicker) && (value instanceof Integer)) {
                        ((TimePicker) view).setCurrentHour((Integer) value);
                        return true;
                    }
                    break;
                case 37:
                    if((view instanceof TimePicker) && (value instanceof Integer)) {
                        ((TimePicker) view).setCurrentMinute((Integer) value);
                        return true;
                    }
                    break;
                case 38:
                    if((view instanceof TextView) && (value instanceof Boolean)) {
                        ((TextView) view).setCursorVisible(((Boolean) value).booleanValue());
                        return true;
                    }
                    break;
                // The date must be a Long exactly. An Integer holding the same number fails the
                // test and returns false.
                case 39:
                    if((view instanceof CalendarView) && (value instanceof Long)) {
                        ((CalendarView) view).setDate(((Long) value).longValue());
                        return true;
                    }
                    break;
                // The API level test comes first, so below API level 26 this case returns false
                // without touching the view, even for a valid Boolean.
                case 40:
                    if(Build.VERSION.SDK_INT >= 26 && (view instanceof View) && (value instanceof Boolean)) {
                        view.setDefaultFocusHighlightEnabled(((Boolean) value).booleanValue());
                        return true;
                    }
                    break;
                case 41:
                    if((view instanceof ViewGroup) && (value instanceof Integer)) {
                        ((ViewGroup) view).setDescendantFocusability(((Integer) value).intValue());
                        return true;
                    }
                    break;
                // Only a ViewAnimatorSpec is accepted. Choosing and switching the child is left to
                // BindingHelper, which also receives the binding target.
                case 42:
                    if((view instanceof ViewAnimator) && (value instanceof ViewAnimatorSpec)) {
                        BindingHelper.setDisplayedChild((ViewAnimatorSpec) value, (ViewAnimator) view, target);
                        return true;
                    }
                    break;
                // Any List is accepted as a raw type. Element types are not checked here, so their
                // conversion to the picker's displayed strings happens in
                // BindingHelper.setDisplayedValues.
                case 43:
                    if((view instanceof NumberPicker) && (value instanceof List)) {
                        BindingHelper.setDisplayedValues((List) value, (NumberPicker) view);
                        return true;
                    }
                    break;
                // LinearLayout and ListView share this ordinal. The first block sets a
                // LinearLayout divider drawable and the second sets a ListView divider. Neither
                // class extends the other, so at most one block runs for a given view. Both use
                // the same wrap-or-resolve chain.
                case 44:
                    if(view instanceof LinearLayout) {
                        if((value instanceof Drawable) || value == null) {
                            Drawable drawable = colorResolver.wrapDrawable(view, (Drawable) value);
                            ((LinearLayout) view).setDividerDrawable(drawable);
                            return true;
                        }
                        if(value instanceof ChipIcon) {
                            Drawable drawable = colorResolver.resolveDrawable(view, (ChipIcon) value);
                            ((LinearLayout) view).setDividerDrawable(drawable);
                            return true;
                        }
                        if(value instanceof Picture) {
                            Drawable drawable = colorResolver.resolveDrawable(view, (Picture) value);
                            ((LinearLayout) view).setDividerDrawable(drawable);
                            return true;
                        }
                        if(value instanceof Integer) {
                            Drawable drawable = colorResolver.resolveDrawable(view, ((Integer) value).intValue());
                            ((LinearLayout) view).setDividerDrawable(drawable);
                            return true;
                        }
                        if(value instanceof Drawable) {
                            ((LinearLayout) view).setDividerDrawable((Drawable) value);
                            return true;
                        }
                    }
                    // ListView path. A value that is none of Drawable, null, ChipIcon, Picture or
                    // Integer falls to break and returns false.
                    if(view instanceof ListView) {
                        if((value instanceof Drawable) || value == null) {
                            Drawable drawable = colorResolver.wrapDrawable(view, (Drawable) value);
                            ((ListView) view).setDivider(drawable);
                            return true;
                        }
                        if(value instanceof ChipIcon) {
                            Drawable drawable = colorResolver.resolveDrawable(view, (ChipIcon) value);
                            ((ListView) view).setDivider(drawable);
                            return true;
                        }
                        if(value instanceof Picture) {
                            Drawable drawable = colorResolver.resolveDrawable(view, (Picture) value);
                            ((ListView) view).setDivider(drawable);
                            return true;
                        }
                        if(value instanceof Integer) {
                            Drawable drawable = colorResolver.resolveDrawable(view, ((Integer) value).intValue());
                            ((ListView) view).setDivider(drawable);
                            return true;
                        }
                        if(value instanceof Drawable) {
                            ((ListView) view).setDivider((Drawable) value);
                            return true;
                        }
                    }
                    break;
                // Divider height uses the pixel-size conversions: resolvePixelSize for a Dimension
                // and toPixelSize for an Integer. A null value reaches only checkPixelSize and
                // then returns false unless that call throws.
                case 45:
                    if(view instanceof ListView) {
                        if(value instanceof Dimension) {
                            int size = ColorResolver.resolvePixelSize(view, (Dimension) value);
                            ((ListView) view).setDividerHeight(size);
                            return true;
                        }
                        if(value instanceof Integer) {
                            int size = ColorResolver.toPixelSize((Integer) value);
                            ((ListView) view).setDividerHeight(size);
                            return true;
                        }
                        if(value == null || (value instanceof Integer))
                            ColorResolver.checkPixelSize((Integer) value);
                    }
                    break;
                // Divider padding is an offset rather than a size, so a Dimension goes through
                // resolvePixelOffset and an Integer through toPixelOffset. Null matches neither
                // branch and returns false.
                case 46:
                    if(view instanceof LinearLayout) {
                        if(value instanceof Dimension) {
                            int offset = ColorResolver.resolvePixelOffset(view, (Dimension) value);
                            ((LinearLayout) view).setDividerPadding(offset);
                            return true;
                        }
                        if(value instanceof Integer) {
                            int offset = ColorResolver.toPixelOffset((Integer) value);
                            ((LinearLayout) view).setDividerPadding(offset);
                            return true;
                        }
                    }
                    break;
                // Compound drawables differ from the other drawable cases: each attempt counts
                // only if bindingHelper.setDrawableBottom returns true. For a Drawable or null,
                // the wrapped value is tried first. If the helper declines, the ChipIcon, Picture
                // and Integer tests cannot match, and the last test retries with the unwrapped
                // value. If that also returns false, the case breaks and the method reports false.
                case 47:
                    if(view instanceof TextView) {
                        if(value == null || (value instanceof Drawable)) {
                            Drawable drawable = colorResolver.wrapDrawable(view, (Drawable) value);
                            if(bindingHelper.setDrawableBottom(drawable, (TextView) view))
                                return true;
                        }
                        if(value instanceof ChipIcon) {
                            Drawable drawable = colorResolver.resolveDrawable(view, (ChipIcon) value);
                            if(bindingHelper.setDrawableBottom(drawable, (TextView) view))
                                return true;
                        }
                        if(value instanceof Picture) {
                            Drawable drawable = colorResolver.resolveDrawable(view, (Picture) value);
                            if(bindingHelper.setDrawableBottom(drawable, (TextView) view))
                                return true;
                        }
                        if(value instanceof Integer) {
                            Drawable drawable = colorResolver.resolveDrawable(view, ((Integer) value).intValue());
                            if(bindingHelper.setDrawableBottom(drawable, (TextView) view))
                                return true;
                        }
                        // Second attempt for a Drawable or null, this time without wrapDrawable.
                        // It runs only after the wrapped attempt above returned false, or for a
                        // type none of the earlier tests matched.
                        if((value == null || (value instanceof Drawable)) && bindingHelper.setDrawableBottom((Drawable) value, (TextView) view))
                            return true;
                    }
                    break;
                // End drawable, with the same two-attempt rule as the bottom one. The wrapped
                // Drawable or null goes first, then the raw value, and each counts only when
                // bindingHelper.setDrawableEnd returns true.
                case 48:
                    if(view instanceof TextView) {
                        if(value == null || (value instanceof Drawable)) {
                            Drawable drawable = colorResolver.wrapDrawable(view, (Drawable) value);
                            if(bindingHelper.setDrawableEnd(drawable, (TextView) view))
                                return true;
                        }
                        if(value instanceof ChipIcon) {
                            Drawable drawable = colorResolver.resolveDrawable(view, (ChipIcon) value);
                            if(bindingHelper.setDrawableEnd(drawable, (TextView) view))
                                return true;
                        }
                        if(value instanceof Picture) {
                            Drawable drawable = colorResolver.resolveDrawable(view, (Picture) value);
                            if(bindingHelper.setDrawableEnd(drawable, (TextView) view))
                                return true;
                        }
                        if(value instanceof Integer) {
                            Drawable drawable = colorResolver.resolveDrawable(view, ((Integer) value).intValue());
                            if(bindingHelper.setDrawableEnd(drawable, (TextView) view))
                                return true;
                        }
                        if((value == null || (value instanceof Drawable)) && bindingHelper.setDrawableEnd((Drawable) value, (TextView) view))
                            return true;
                    }
                    break;
                // Left drawable, handled like the bottom and end positions. A ChipIcon, Picture or
                // Integer gets one attempt, and a false from the helper ends in false.
                case 49:
                    if(view instanceof TextView) {
                        if(value == null || (value instanceof Drawable)) {
                            Drawable drawable = colorResolver.wrapDrawable(view, (Drawable) value);
                            if(bindingHelper.setDrawableLeft(drawable, (TextView) view))
                                return true;
                        }
                        if(value instanceof ChipIcon) {
                            Drawable drawable = colorResolver.resolveDrawable(view, (ChipIcon) value);
                            if(bindingHelper.setDrawableLeft(drawable, (TextView) view))
                                return true;
                        }
                        if(value instanceof Picture) {
                            Drawable drawable = colorResolver.resolveDrawable(view, (Picture) value);
                            if(bindingHelper.setDrawableLeft(drawable, (TextView) view))
                                return true;
                        }
                        if(value instanceof Integer) {
                            Drawable drawable = colorResolver.resolveDrawable(view, ((Integer) value).intValue());
                            if(bindingHelper.setDrawableLeft(drawable, (TextView) view))
                                return true;
                        }
                        if((value == null || (value instanceof Drawable)) && bindingHelper.setDrawableLeft((Drawable) value, (TextView) view))
                            return true;
                    }
                    break;
                // Padding between the text and its compound drawables is an offset, so the offset
                // conversions are used. Null is not accepted and returns false.
                case 50:
                    if(view instanceof TextView) {
                        if(value instanceof Dimension) {
                            int offset = ColorResolver.resolvePixelOffset(view, (Dimension) value);
                            ((TextView) view).setCompoundDrawablePadding(offset);
                            return true;
                        }
                        if(value instanceof Integer) {
                            int offset = ColorResolver.toPixelOffset((Integer) value);
                            ((TextView) view).setCompoundDrawablePadding(offset);
                            return true;
                        }
                    }
                    break;
                // Right drawable, handled like the other positions. The helper's boolean result
                // decides whether a branch returns true or control moves on.
                case 51:
                    if(view instanceof TextView) {
                        if(value == null || (value instanceof Drawable)) {
                            Drawable drawable = colorResolver.wrapDrawable(view, (Drawable) value);
                            if(bindingHelper.setDrawableRight(drawable, (TextView) view))
                                return true;
                        }
                        if(value instanceof ChipIcon) {
                            Drawable drawable = colorResolver.resolveDrawable(view, (ChipIcon) value);
                            if(bindingHelper.setDrawableRight(drawable, (TextView) view))
                                return true;
                        }
                        if(value instanceof Picture) {
                            Drawable drawable = colorResolver.resolveDrawable(view, (Picture) value);
                            if(bindingHelper.setDrawableRight(drawable, (TextView) view))
                                return true;
                        }
                        if(value instanceof Integer) {
                            Drawable drawable = colorResolver.resolveDrawable(view, ((Integer) value).intValue());
                            if(bindingHelper.setDrawableRight(drawable, (TextView) view))
                                return true;
                        }
                        if((value == null || (value instanceof Drawable)) && bindingHelper.setDrawableRight((Drawable) value, (TextView) view))
                            return true;
                    }
                    break;
                // Start drawable. The same wrapped-then-raw sequence applies, with
                // bindingHelper.setDrawableStart as the only setter.
                case 52:
                    if(view instanceof TextView) {
                        if(value == null || (value instanceof Drawable)) {
                            Drawable drawable = colorResolver.wrapDrawable(view, (Drawable) value);
                            if(bindingHelper.setDrawableStart(drawable, (TextView) view))
                                return true;
                        }
                        if(value instanceof ChipIcon) {
                            Drawable drawable = colorResolver.resolveDrawable(view, (ChipIcon) value);
                            if(bindingHelper.setDrawableStart(drawable, (TextView) view))
                                return true;
                        }
                        if(value instanceof Picture) {
                            Drawable drawable = colorResolver.resolveDrawable(view, (Picture) value);
                            if(bindingHelper.setDrawableStart(drawable, (TextView) view))
                                return true;
                        }
                        if(value instanceof Integer) {
                            Drawable drawable = colorResolver.resolveDrawable(view, ((Integer) value).intValue());
                            if(bindingHelper.setDrawableStart(drawable, (TextView) view))
                                return true;
                        }
                        if((value == null || (value instanceof Drawable)) && bindingHelper.setDrawableStart((Drawable) value, (TextView) view))
                            return true;
                    }
                    break;
                // Top drawable, the last of the six compound positions, all of which share the
                // same structure.
                case 53:
                    if(view instanceof TextView) {
                        if(value == null || (value instanceof Drawable)) {
                            Drawable drawable = colorResolver.wrapDrawable(view, (Drawable) value);
                            if(bindingHelper.setDrawableTop(drawable, (TextView) view))
                                return true;
                        }
                        if(value instanceof ChipIcon) {
                            Drawable drawable = colorResolver.resolveDrawable(view, (ChipIcon) value);
                            if(bindingHelper.setDrawableTop(drawable, (TextView) view))
                                return true;
                        }
                        if(value instanceof Picture) {
                            Drawable drawable = colorResolver.resolveDrawable(view, (Picture) value);
                            if(bindingHelper.setDrawableTop(drawable, (TextView) view))
                                return true;
                        }
                        if(value instanceof Integer) {
                            Drawable drawable = colorResolver.resolveDrawable(view, ((Integer) value).intValue());
                            if(bindingHelper.setDrawableTop(drawable, (TextView) view))
                                return true;
                        }
                        if((value == null || (value instanceof Drawable)) && bindingHelper.setDrawableTop((Drawable) value, (TextView) view))
                            return true;
                    }
                    break;
                case 54:
                    if((view instanceof View) && (value instanceof Boolean)) {
                        BindingHelper.setDuplicateParentStateEnabled(((Boolean) value).booleanValue(), view);
                        return true;
                    }
                    break;
                // A Dimension is tested before a Number. Both go to overloads of
                // BindingHelper.setElevation, so any conversion to pixels happens there, not here.
                // Null is not accepted.
                case 55:
                    if((view instanceof View) && (value instanceof Dimension)) {
                        BindingHelper.setElevation((Dimension) value, view);
                        return true;
                    }
                    if((view instanceof View) && (value instanceof Number)) {
                        BindingHelper.setElevation((Number) value, view);
                        return true;
                    }
                    break;
                // Null is accepted and passed on as the ellipsize mode, which turns ellipsizing
                // off in TextView.
                case 56:
                    if((view instanceof TextView) && (value == null || (value instanceof TextUtils.TruncateAt))) {
                        ((TextView) view).setEllipsize((TextUtils.TruncateAt) value);
                        return true;
                    }
                    break;
                case 57:
                    if((view instanceof View) && (value instanceof Boolean)) {
                        view.setEnabled(((Boolean) value).booleanValue());
                        return true;
                    }
                    break;
                // Errors take the same three text sources as content descriptions. A lookup that
                // yields null is still applied, and a null value is forwarded to setError.
                case 58:
                    if(view instanceof TextView) {
                        if(value instanceof TextSpec) {
                            CharSequence text = ColorResolver.resolveText(view, (TextSpec) value);
                            ((TextView) view).setError(text);
                            return true;
                        }
                        if(value instanceof Integer) {
                            CharSequence text = ColorResolver.getString(view, ((Integer) value).intValue());
                            ((TextView) view).setError(text);
                            return true;
                        }
                        if(value == null || (value instanceof CharSequence)) {
                            ((TextView) view).setError((CharSequence) value);
                            return true;
                        }
                    }
                    break;
                case 59:
                    if((view instanceof AbsListView) && (value instanceof Boolean)) {
                        ((AbsListView) view).setFastScrollEnabled(((Boolean) value).booleanValue());
                        return true;
                    }
                    break;
                // HorizontalScrollView and ScrollView each declare setFillViewport, and neither
                // extends the other, so each needs its own test. Any other view type returns
                // false.
                case 60:
                    if((view instanceof HorizontalScrollView) && (value instanceof Boolean)) {
                        ((HorizontalScrollView) view).setFillViewport(((Boolean) value).booleanValue());
                        return true;
                    }
                    if((view instanceof ScrollView) && (value instanceof Boolean)) {
                        ((ScrollView) view).setFillViewport(((Boolean) value).booleanValue());
                        return true;
                    }
                    break;
                // A nullable Boolean is forwarded as is, so null reaches
                // BindingHelper.setFitsSystemWindows instead of failing an unboxing here.
                case 61:
                    if((view instanceof View) && (value == null || (value instanceof Boolean))) {
                        BindingHelper.setFitsSystemWindows((Boolean) value, view);
                        return true;
                    }
                    break;
                // A Boolean uses the two-state setter on every API level. An Integer focusable
                // mode is accepted only from API level 26; below that it returns false.
                case 62:
                    if((view instanceof View) && (value instanceof Boolean)) {
                        view.setFocusable(((Boolean) value).booleanValue());
                        return true;
                    }
                    if(Build.VERSION.SDK_INT >= 26 && (view instanceof View) && (value instanceof Integer)) {
                        view.setFocusable(((Integer) value).intValue());
                        return true;
                    }
                    break;
                case 63:
                    if((view instanceof View) && (value instanceof Boolean)) {
                        view.setFocusableInTouchMode(((Boolean) value).booleanValue());
                        return true;
                    }
                    break;
                // Guarded by API level 26 like ordinal 40. On older devices it returns false for
                // any value.
                case 64:
                    if(Build.VERSION.SDK_INT >= 26 && (view instanceof View) && (value instanceof Boolean)) {
                        view.setFocusedByDefault(((Boolean) value).booleanValue());
                        return true;
                    }
                    break;
                // Only a ready Typeface or null is accepted. A TypefaceSpec is handled by ordinal
                // 230.
                case 65:
                    if((view instanceof TextView) && (value == null || (value instanceof Typeface))) {
                        ((TextView) view).setTypeface((Typeface) value);
                        return true;
                    }
                    break;
                // The family name is a String handed to BindingHelper; no lookup happens here.
                case 66:
                    if((view instanceof TextView) && (value instanceof String)) {
                        BindingHelper.setFontFamily((String) value, (TextView) view);
                        return true;
                    }
                    break;
                // Foregrounds are limited to FrameLayout here. They are set through
                // BindingHelper.setForeground after the usual wrap-or-resolve chain.
                case 67:
                    if(view instanceof FrameLayout) {
                        if((value instanceof Drawable) || value == null) {
                            Drawable drawable = colorResolver.wrapDrawable(view, (Drawable) value);
                            BindingHelper.setForeground(drawable, (FrameLayout) view);
                            return true;
                        }
                        if(value instanceof ChipIcon) {
                            Drawable drawable = colorResolver.resolveDrawable(view, (ChipIcon) value);
                            BindingHelper.setForeground(drawable, (FrameLayout) view);
                            return true;
                        }
                        if(value instanceof Picture) {
                            Drawable drawable = colorResolver.resolveDrawable(view, (Picture) value);
                            BindingHelper.setForeground(drawable, (FrameLayout) view);
                            return true;
                        }
                        if(value instanceof Integer) {
                            Drawable drawable = colorResolver.resolveDrawable(view, ((Integer) value).intValue());
                            BindingHelper.setForeground(drawable, (FrameLayout) view);
                            return true;
                        }
                        if(value instanceof Drawable) {
                            BindingHelper.setForeground((Drawable) value, (FrameLayout) view);
                            return true;
                        }
                    }
                    break;
                case 68:
                    if((view instanceof NumberPicker) && (value == null || (value instanceof NumberPicker.Formatter))) {
                        ((NumberPicker) view).setFormatter((NumberPicker.Formatter) value);
                        return true;
                    }
                    break;
                // Only a FragmentPagerAdapter is accepted. Other PagerAdapter values go through
                // ordinal 245 instead.
                case 69:
                    if((view instanceof ViewPager) && (value instanceof FragmentPagerAdapter)) {
                        BindingHelper.setFragmentPagerAdapter((FragmentPagerAdapter) value, (ViewPager) view);
                        return true;
                    }
                    break;
                // Gravity is tried on LinearLayout, RelativeLayout and TextView, in that order.
                // None of these classes extends another, so the order never changes the outcome.
                // Any other view type returns false.
                case 70:
                    if((view instanceof LinearLayout) && (value instanceof Integer)) {
                        ((LinearLayout) view).setGravity(((Integer) value).intValue());
                        return true;
                    }
                    if((view instanceof RelativeLayout) && (value instanceof Integer)) {
                        ((RelativeLayout) view).setGravity(((Integer) value).intValue());
                        return true;
                    }
                    if((view instanceof TextView) && (value instanceof Integer)) {
                        ((TextView) view).setGravity(((Integer) value).intValue());
                        return true;
                    }
                    break;
                // A null value or a Runnable is handed to
                // BindingHelper.setHandwritingDelegatorCallback for any non-null view, whatever
                // the API level.
                case 71:
                    if((view instanceof View) && (value == null || (value instanceof Runnable))) {
                        BindingHelper.setHandwritingDelegatorCallback((Runnable) value, view);
                        return true;
                    }
                    if(Build.VERSION.SDK_INT >= 34 && (view instanceof View) && (value == null || (value instanceof Runnable))) {
                        view.setHandwritingDelegatorCallback((Runnable) value);
                        return true;
                    }
                    break;
                case 72:
                    if((view instanceof View) && (value instanceof Boolean)) {
                        view.setHapticFeedbackEnabled(((Boolean) value).booleanValue());
                        return true;
                    }
                    break;
                // Hints take the same three text sources as the error text. Null is forwarded to
                // setHint.
                case 73:
                    if(view instanceof TextView) {
                        if(value instanceof TextSpec) {
                            CharSequence text = ColorResolver.resolveText(view, (TextSpec) value);
                            ((TextView) view).setHint(text);
                            return true;
                        }
                        if(value instanceof Integer) {
                            CharSequence text = ColorResolver.getString(view, ((Integer) value).intValue());
                            ((TextView) view).setHint(text);
                            return true;
                        }
                        if(value == null || (value instanceof CharSequence)) {
                            ((TextView) view).setHint((CharSequence) value);
                            return true;
                        }
                    }
                    break;
                case 74:
                    if((view instanceof TextView) && (value instanceof Boolean)) {
                        ((TextView) view).setHorizontallyScrolling(((Boolean) value).booleanValue());
                        return true;
                    }
                    break;
                case 75:
                    if((view instanceof View) && (value instanceof Boolean)) {
                        view.setHorizontalFadingEdgeEnabled(((Boolean) value).booleanValue());
                        return true;
                    }
                    break;
                // The spacing goes to GridView as a raw int, with no Dimension support.
                case 76:
                    if((view instanceof GridView) && (value instanceof Integer)) {
                        ((GridView) view).setHorizontalSpacing(((Integer) value).intValue());
                        return true;
                    }
                    break;
                case 77:
                    if((view instanceof TextView) && (value instanceof Integer)) {
                        ((TextView) view).setHyphenationFrequency(((Integer) value).intValue());
                        return true;
                    }
                    break;
                // The id is a nullable Integer, so null reaches BindingHelper.setId instead of
                // failing an unboxing.
                case 78:
                    if((view instanceof View) && (value == null || (value instanceof Integer))) {
                        BindingHelper.setId((Integer) value, view);
                        return true;
                    }
                    break;
                // Image drawables accept the full chain. A Drawable or null is wrapped, and a
                // ChipIcon, Picture or Integer is resolved by colorResolver before
                // setImageDrawable. A null result clears the image.
                case 79:
                    if(view instanceof ImageView) {
                        if(value == null || (value instanceof Drawable)) {
                            Drawable drawable = colorResolver.wrapDrawable(view, (Drawable) value);
                            ((ImageView) view).setImageDrawable(drawable);
                            return true;
                        }
                        if(value instanceof ChipIcon) {
                            Drawable drawable = colorResolver.resolveDrawable(view, (ChipIcon) value);
                            ((ImageView) view).setImageDrawable(drawable);
                            return true;
                        }
                        if(value instanceof Picture) {
                            Drawable drawable = colorResolver.resolveDrawable(view, (Picture) value);
                            ((ImageView) view).setImageDrawable(drawable);
                            return true;
                        }
                        if(value instanceof Integer) {
                            Drawable drawable = colorResolver.resolveDrawable(view, ((Integer) value).intValue());
                            ((ImageView) view).setImageDrawable(drawable);
                            return true;
                        }
                        if(value instanceof Drawable) {
                            ((ImageView) view).setImageDrawable((Drawable) value);
                            return true;
                        }
                    }
                    break;
                case 80:
                    if((view instanceof ImageView) && (value == null || (value instanceof Matrix))) {
                        BindingHelper.setImageMatrix((Matrix) value, (ImageView) view);
                        return true;
                    }
                    if((view instanceof ImageView) && (value == null || (value instanceof Matrix))) {
                        ((ImageView) view).setImageMatrix((Matrix) value);
                        return true;
                    }
                    break;
                // A ColorSource or null is turned into a ColorStateList by resolveColorStateList,
                // so null reaches the resolver rather than the view. A Number becomes a list
                // through toColorStateList. A ready ColorStateList is passed through unchanged.
                case 81:
                    if(view instanceof ImageView) {
                        if(value == null || (value instanceof ColorSource)) {
                            BindingHelper.setImageTintList(ColorResolver.resolveColorStateList(view, (ColorSource) value), (ImageView) view);
                            return true;
                        }
                        if(value instanceof Number) {
                            BindingHelper.setImageTintList(ColorResolver.toColorStateList((Number) value), (ImageView) view);
                            return true;
                        }
                        if(value instanceof ColorStateList) {
                            BindingHelper.setImageTintList((ColorStateList) value, (ImageView) view);
                            return true;
                        }
                    }
                    if(view instanceof ImageView) {
                        if(value == null || (value instanceof ColorSource)) {
                            ColorStateList colors = ColorResolver.resolveColorStateList(view, (ColorSource) value);
                            ((ImageView) view).setImageTintList(colors);
                            return true;
                        }
                        if(value instanceof Number) {
                            ColorStateList colors = ColorResolver.toColorStateList((Number) value);
                            ((ImageView) view).setImageTintList(colors);
                            return true;
                        }
                        if(value instanceof ColorStateList) {
                            ((ImageView) view).setImageTintList((ColorStateList) value);
                            return true;
                        }
                    }
                    break;
                // The options are an int bit set passed to setImeOptions as given.
                case 82:
                    if((view instanceof TextView) && (value instanceof Integer)) {
                        ((TextView) view).setImeOptions(((Integer) value).intValue());
                        return true;
                    }
                    break;
                case 83:
                    if((view instanceof View) && (value instanceof Integer)) {
                        view.setImportantForAccessibility(((Integer) value).intValue());
                        return true;
                    }
                    break;
                // An AnimationSpec is resolved against the view. If the resolver returns null, the
                // Animation test below cannot match a spec, so the case returns false and the
                // current in-animation stays. A ready Animation is used as is, and null is not
                // accepted.
                case 84:
                    if(view instanceof ViewAnimator) {
                        if(value instanceof AnimationSpec) {
                            Animation animation = ColorResolver.resolveAnimation(view, (AnimationSpec) value);
                            if(animation != null) {
                                ((ViewAnimator) view).setInAnimation(animation);
                                return true;
                            }
                        }
                        if(value instanceof Animation) {
                            ((ViewAnimator) view).setInAnimation((Animation) value);
                            return true;
                        }
                    }
                    break;
                case 85:
                    if((view instanceof TextView) && (value instanceof Boolean)) {
                        ((TextView) view).setIncludeFontPadding(((Boolean) value).booleanValue());
                        return true;
                    }
                    break;
                // Null is accepted and forwarded, as in the ImageView color filter case.
                case 86:
                    if((view instanceof ProgressBar) && (value == null || (value instanceof ColorFilter))) {
                        BindingHelper.setIndeterminateColorFilter((ColorFilter) value, (ProgressBar) view);
                        return true;
                    }
                    break;
                // Indeterminate drawables use the same wrap-or-resolve chain as backgrounds. The
                // result goes straight to ProgressBar.setIndeterminateDrawable.
                case 87:
                    if(view instanceof ProgressBar) {
                        if((value instanceof Drawable) || value == null) {
                            Drawable drawable = colorResolver.wrapDrawable(view, (Drawable) value);
                            ((ProgressBar) view).setIndeterminateDrawable(drawable);
                            return true;
                        }
                        if(value instanceof ChipIcon) {
                            Drawable drawable = colorResolver.resolveDrawable(view, (ChipIcon) value);
                            ((ProgressBar) view).setIndeterminateDrawable(drawable);
                            return true;
                        }
                        if(value instanceof Picture) {
                            Drawable drawable = colorResolver.resolveDrawable(view, (Picture) value);
                            ((ProgressBar) view).setIndeterminateDrawable(drawable);
                            return true;
                        }
                        if(value instanceof Integer) {
                            Drawable drawable = colorResolver.resolveDrawable(view, ((Integer) value).intValue());
                            ((ProgressBar) view).setIndeterminateDrawable(drawable);
                            return true;
                        }
                        if(value instanceof Drawable) {
                            ((ProgressBar) view).setIndeterminateDrawable((Drawable) value);
                            return true;
                        }
                    }
                    break;
                // Indeterminate tint follows the image tint pattern. A ColorSource or null goes
                // through resolveColorStateList, a Number through toColorStateList, and a
                // ColorStateList is set unchanged.
                case 88:
                    if(view instanceof ProgressBar) {
                        if(value == null || (value instanceof ColorSource)) {
                            ColorStateList colors = ColorResolver.resolveColorStateList(view, (ColorSource) value);
                            ((ProgressBar) view).setIndeterminateTintList(colors);
                            return true;
                        }
                        if(value instanceof Number) {
                            ColorStateList colors = ColorResolver.toColorStateList((Number) value);
                            ((ProgressBar) view).setIndeterminateTintList(colors);
                            return true;
                        }
                        if(value instanceof ColorStateList) {
                            ((ProgressBar) view).setIndeterminateTintList((ColorStateList) value);
                            return true;
                        }
                    }
                    break;
                // A DatePickerAttrs bundle is applied in one BindingHelper call rather than
                // attribute by attribute.
                case 89:
                    if((view instanceof DatePicker) && (value instanceof DatePickerAttrs)) {
                        BindingHelper.initDatePicker((DatePickerAttrs) value, (DatePicker) view);
                        return true;
                    }
                    break;
                case 90:
                    if((view instanceof TextView) && (value instanceof Integer)) {
                        ((TextView) view).setRawInputType(((Integer) value).intValue());
                        return true;
                    }
                    break;
                // Passed boxed, since TimePicker.setIs24HourView takes a Boolean.
                case 91:
                    if((view instanceof TimePicker) && (value instanceof Boolean)) {
                        ((TimePicker) view).setIs24HourView((Boolean) value);
                        return true;
                    }
                    break;
                // A Boolean goes to BindingHelper.setIsHandwritingDelegate for any non-null view,
                // whatever the API level.
                case 92:
                    if((view instanceof View) && (value instanceof Boolean)) {
                        BindingHelper.setIsHandwritingDelegate(((Boolean) value).booleanValue(), view);
                        return true;
                    }
                    if(Build.VERSION.SDK_INT >= 34 && (view instanceof View) && (value instanceof Boolean)) {
                        view.setIsHandwritingDelegate(((Boolean) value).booleanValue());
                        return true;
                    }
                    break;
                case 93:
                    if(Build.VERSION.SDK_INT >= 26 && (view instanceof View) && (value instanceof Boolean)) {
                        view.setKeyboardNavigationCluster(((Boolean) value).booleanValue());
                        return true;
                    }
                    break;
                // The Integer is taken as the id of the labeled view and set without any lookup or
                // check.
                case 94:
                    if((view instanceof View) && (value instanceof Integer)) {
                        view.setLabelFor(((Integer) value).intValue());
                        return true;
                    }
                    break;
                case 95:
                    if((view instanceof View) && (value instanceof Integer)) {
                        BindingHelper.setLayoutColumn(((Integer) value).intValue(), view);
                        return true;
                    }
                    break;
                // Column weight must be a Float exactly. A Double or Integer fails the test and
                // returns false. The same holds for the row weight and the linear weight.
                case 96:
                    if((view instanceof View) && (value instanceof Float)) {
                        BindingHelper.setLayoutColumnWeight(((Float) value).floatValue(), view);
                        return true;
                    }
                    break;
                case 97:
                    if((view instanceof View) && (value instanceof Integer)) {
                        BindingHelper.setLayoutDirection(((Integer) value).intValue(), view);
                        return true;
                    }
                    break;
                // Reports true only when BindingHelper.setLayoutGravity returns true. Otherwise
                // the result is false, even for an Integer value.
                case 98:
                    if((view instanceof View) && (value instanceof Integer)
                            && BindingHelper.setLayoutGravity(((Integer) value).intValue(), view)) {
                        return true;
                    }
                    break;
                // Three height forms are accepted. A GravitySpec is converted by the static
                // resolveLayoutDimension without the view. A Dimension or Integer is converted by
                // the colorResolver instance with the view. The converted value goes to
                // BindingHelper.setLayoutHeight. Null matches none and returns false.
                case 99:
                    if(view instanceof View) {
                        if(value instanceof GravitySpec) {
                            BindingHelper.setLayoutHeight(ColorResolver.resolveLayoutDimension((GravitySpec) value), view);
                            return true;
                        }
                        if(value instanceof Dimension) {
                            BindingHelper.setLayoutHeight(colorResolver.resolveLayoutDimension(view, (Dimension) value), view);
                            return true;
                        }
                        if(value instanceof Integer) {
                            BindingHelper.setLayoutHeight(colorResolver.resolveLayoutDimension(view, (Integer) value), view);
                            return true;
                        }
                    }
                    break;
                // Each margin case converts a Dimension or Integer to a pixel offset. It returns
                // true only if the BindingHelper setter returns true. A value cannot be both
                // types, so a false from the helper ends the case in false. Null is not accepted.
                case 100:
                    if(view instanceof View) {
                        if((value instanceof Dimension) && BindingHelper.setLayoutMargin(ColorResolver.resolvePixelOffset(view, (Dimension) value), view))
                            return true;
                        if((value instanceof Integer) && BindingHelper.setLayoutMargin(ColorResolver.toPixelOffset((Integer) value), view))
                            return true;
                    }
                    break;
                // Bottom margin, with the same conversion and success rule as the uniform margin.
                case 101:
                    if(view instanceof View) {
                        if((value instanceof Dimension) && BindingHelper.setLayoutMarginBottom(ColorResolver.resolvePixelOffset(view, (Dimension) value), view))
                            return true;
                        if((value instanceof Integer) && BindingHelper.setLayoutMarginBottom(ColorResolver.toPixelOffset((Integer) value), view))
                            return true;
                    }
                    break;
                case 102:
                    if(view instanceof View) {
                        if((value instanceof Dimension) && BindingHelper.setLayoutMarginEnd(ColorResolver.resolvePixelOffset(view, (Dimension) value), view))
                            return true;
                        if((value instanceof Integer) && BindingHelper.setLayoutMarginEnd(ColorResolver.toPixelOffset((Integer) value), view))
                            return true;
                    }
                    break;
                case 103:
                    if(view instanceof View) {
                        if((value instanceof Dimension) && BindingHelper.setLayoutMarginLeft(ColorResolver.resolvePixelOffset(view, (Dimension) value), view))
                            return true;
                        if((value instanceof Integer) && BindingHelper.setLayoutMarginLeft(ColorResolver.toPixelOffset((Integer) value), view))
                            return true;
                    }
                    break;
                case 104:
                    if(view instanceof View) {
                        if((value instanceof Dimension) && BindingHelper.setLayoutMarginRight(ColorResolver.resolvePixelOffset(view, (Dimension) value), view))
                            return true;
                        if((value instanceof Integer) && BindingHelper.setLayoutMarginRight(ColorResolver.toPixelOffset((Integer) value), view))
                            return true;
                    }
                    break;
                // Start and end margins are separate ordinals from left and right, each with its
                // own BindingHelper setter and the same conversion and success rule.
                case 105:
                    if(view instanceof View) {
                        if((value instanceof Dimension) && BindingHelper.setLayoutMarginStart(ColorResolver.resolvePixelOffset(view, (Dimension) value), view))
                            return true;
                        if((value instanceof Integer) && BindingHelper.setLayoutMarginStart(ColorResolver.toPixelOffset((Integer) value), view))
                            return true;
                    }
                    break;
                case 106:
                    if(view instanceof View) {
                        if((value instanceof Dimension) && BindingHelper.setLayoutMarginTop(ColorResolver.resolvePixelOffset(view, (Dimension) value), view))
                            return true;
                        if((value instanceof Integer) && BindingHelper.setLayoutMarginTop(ColorResolver.toPixelOffset((Integer) value), view))
                            return true;
                    }
                    break;
                case 107:
                    if((view instanceof View) && (value instanceof Float)) {
                        BindingHelper.setLayoutRowWeight(((Float) value).floatValue(), view);
                        return true;
                    }
                    break;
                // A LayoutTransitionSpec is built into a LayoutTransition by the static resolver.
                // A ready LayoutTransition or null is set directly, so null removes the group's
                // transition.
                case 108:
                    if(view instanceof ViewGroup) {
                        if(value instanceof LayoutTransitionSpec) {
                            LayoutTransition layoutTransition = ColorResolver.resolveLayoutTransition(view, (LayoutTransitionSpec) value);
                            ((ViewGroup) view).setLayoutTransition(layoutTransition);
                            return true;
                        }
                        if(value == null || (value instanceof LayoutTransition)) {
                            ((ViewGroup) view).setLayoutTransition((LayoutTransition) value);
                            return true;
                        }
                    }
                    break;
                case 109:
                    if((view instanceof View) && (value instanceof Float)) {
                        BindingHelper.setLayoutWeight(((Float) value).floatValue(), view);
                        return true;
                    }
                    break;
                case 110:
                    if(view instanceof View) {
                        if(value instanceof GravitySpec) {
                            BindingHelper.setLayoutWidth(ColorResolver.resolveLayoutDimension((GravitySpec) value), view);
                            return true;
                        }
                        if(value instanceof Dimension) {
                            BindingHelper.setLayoutWidth(colorResolver.resolveLayoutDimension(view, (Dimension) value), view);
                            return true;
                        }
                        if(value instanceof Integer) {
                            BindingHelper.setLayoutWidth(colorResolver.resolveLayoutDimension(view, (Integer) value), view);
                            return true;
                        }
                    }
                    break;
                // Letter spacing requires a Float; any other Number type returns false.
                case 111:
                    if((view instanceof TextView) && (value instanceof Float)) {
                        BindingHelper.setLetterSpacing(((Float) value).floatValue(), (TextView) view);
                        return true;
                    }
                    break;
                // Extra line spacing takes a Dimension resolved against the view, or any Number
                // converted with toDimension. This is wider than letter spacing, which insists on
                // a Float.
                case 112:
                    if(view instanceof TextView) {
                        if(value instanceof Dimension) {
                            BindingHelper.setLineSpacingExtra(ColorResolver.resolveDimension(view, (Dimension) value), (TextView) view);
                            return true;
                        }
                        if(value instanceof Number) {
                            BindingHelper.setLineSpacingExtra(ColorResolver.toDimension((Number) value), (TextView) view);
                            return true;
                        }
                    }
                    break;
                // Any Number is forwarded; the conversion to a float multiplier happens in
                // BindingHelper.
                case 113:
                    if((view instanceof TextView) && (value instanceof Number)) {
                        BindingHelper.setLineSpacingMultiplier((Number) value, (TextView) view);
                        return true;
                    }
                    break;
                case 114:
                    if((view instanceof TextView) && (value instanceof Integer)) {
                        ((TextView) view).setLines(((Integer) value).intValue());
                        return true;
                    }
                    break;
                // Any non-null value is offered to bindingHelper.setItems, since instanceof Object
                // excludes only null. The helper's boolean result decides whether the case returns
                // true. The matching reset clears items by view type.
                case 115:
                    if((view instanceof View) && (value instanceof Object) && bindingHelper.setItems(value, view))
                        return true;
                    break;
                // A selector is set only when the conversion yields a non-null Drawable. A null
                // value goes to wrapDrawable; if that returns null, nothing is set and the case
                // returns false. A Drawable whose wrapped form is null reaches the last test and
                // is set unwrapped. For a ChipIcon, Picture or Integer, a null result ends in
                // false.
                case 116:
                    if(view instanceof AbsListView) {
                        if((value instanceof Drawable) || value == null) {
                            Drawable drawable = colorResolver.wrapDrawable(view, (Drawable) value);
                            if(drawable != null) {
                                ((AbsListView) view).setSelector(drawable);
                                return true;
                            }
                        }
                        if(value instanceof ChipIcon) {
                            Drawable drawable = colorResolver.resolveDrawable(view, (ChipIcon) value);
                            if(drawable != null) {
                                ((AbsListView) view).setSelector(drawable);
                                return true;
                            }
                        }
                        if(value instanceof Picture) {
                            Drawable drawable = colorResolver.resolveDrawable(view, (Picture) value);
                            if(drawable != null) {
                                ((AbsListView) view).setSelector(drawable);
                                return true;
                            }
                        }
                        if(value instanceof Integer) {
                            Drawable drawable = colorResolver.resolveDrawable(view, ((Integer) value).intValue());
                            if(drawable != null) {
                                ((AbsListView) view).setSelector(drawable);
                                return true;
                            }
                        }
                        if(value instanceof Drawable) {
                            ((AbsListView) view).setSelector((Drawable) value);
                            return true;
                        }
                    }
                    break;
                case 117:
                    if((view instanceof View) && (value instanceof Boolean)) {
                        view.setLongClickable(((Boolean) value).booleanValue());
                        return true;
                    }
                    break;
                // The boxed Integer is unboxed into ProgressBar.setMax; null never gets here
                // because of the instanceof test.
                case 118:
                    if((view instanceof ProgressBar) && (value instanceof Integer)) {
                        ((ProgressBar) view).setMax((Integer) value);
                        return true;
                    }
                    break;
                // CalendarView and DatePicker both accept a Long maximum date. They are unrelated
                // classes, so only one test can pass. Ordinal 128 does the same for the minimum.
                case 119:
                    if((view instanceof CalendarView) && (value instanceof Long)) {
                        ((CalendarView) view).setMaxDate((Long) value);
                        return true;
                    }
                    if((view instanceof DatePicker) && (value instanceof Long)) {
                        ((DatePicker) view).setMaxDate((Long) value);
                        return true;
                    }
                    break;
                // Max height is tried on ImageView, then on TextView, and both blocks use the
                // pixel-size conversions. A null value reaches checkPixelSize in whichever block
                // matches the view, then returns false unless that call throws.
                case 120:
                    if(view instanceof ImageView) {
                        if(value instanceof Dimension) {
                            int size = ColorResolver.resolvePixelSize(view, (Dimension) value);
                            ((ImageView) view).setMaxHeight(size);
                            return true;
                        }
                        if(value instanceof Integer) {
                            int size = ColorResolver.toPixelSize((Integer) value);
                            ((ImageView) view).setMaxHeight(size);
                            return true;
                        }
                        if(value == null || (value instanceof Integer))
                            ColorResolver.checkPixelSize((Integer) value);
                    }
                    if(view instanceof TextView) {
                        if(value instanceof Dimension) {
                            int size = ColorResolver.resolvePixelSize(view, (Dimension) value);
                            ((TextView) view).setMaxHeight(size);
                            return true;
                        }
                        if(value instanceof Integer) {
                            int size = ColorResolver.toPixelSize((Integer) value);
                            ((TextView) view).setMaxHeight(size);
                            return true;
                        }
                        if(value == null || (value instanceof Integer))
                            ColorResolver.checkPixelSize((Integer) value);
                    }
                    break;
                // Max length goes through BindingHelper rather than a direct setter, after the
                // Integer is unboxed.
                case 121:
                    if((view instanceof TextView) && (value instanceof Integer)) {
                        BindingHelper.setMaxLength(((Integer) value).intValue(), (TextView) view);
                        return true;
                    }
                    break;
                case 122:
                    if((view instanceof TextView) && (value instanceof Integer)) {
                        ((TextView) view).setMaxLines((Integer) value);
                        return true;
                    }
                    break;
                case 123:
                    if((view instanceof NumberPicker) && (value instanceof Integer)) {
                        ((NumberPicker) view).setMaxValue((Integer) value);
                        return true;
                    }
                    break;
                case 124:
                    if(view instanceof ImageView) {
                        if(value instanceof Dimension) {
                            int size = ColorResolver.resolvePixelSize(view, (Dimension) value);
                            ((ImageView) view).setMaxWidth(size);
                            return true;
                        }
                        if(value instanceof Integer) {
                            int size = ColorResolver.toPixelSize((Integer) value);
                            ((ImageView) view).setMaxWidth(size);
                            return true;
                        }
                        if(value == null || (value instanceof Integer))
                            ColorResolver.checkPixelSize((Integer) value);
                    }
                    if(view instanceof TextView) {
                        if(value instanceof Dimension) {
                            int size = ColorResolver.resolvePixelSize(view, (Dimension) value);
                            ((TextView) view).setMaxWidth(size);
                            return true;
                        }
                        if(value instanceof Integer) {
                            int size = ColorResolver.toPixelSize((Integer) value);
                            ((TextView) view).setMaxWidth(size);
                            return true;
                        }
                        if(value == null || (value instanceof Integer))
                            ColorResolver.checkPixelSize((Integer) value);
                    }
                    break;
                case 125:
                    if((view instanceof FrameLayout) && (value instanceof Boolean)) {
                        ((FrameLayout) view).setMeasureAllChildren(((Boolean) value).booleanValue());
                        return true;
                    }
                    break;
                case 126:
                    if((view instanceof LinearLayout) && (value instanceof Boolean)) {
                        ((LinearLayout) view).setMeasureWithLargestChildEnabled(((Boolean) value).booleanValue());
                        return true;
                    }
                    break;
                // A MediaController must be non-null; a null value fails the instanceof test and
                // returns false.
                case 127:
                    if((view instanceof VideoView) && (value instanceof MediaController)) {
                        ((VideoView) view).setMediaController((MediaController) value);
                        return true;
                    }
                    break;
                case 128:
                    if((view instanceof CalendarView) && (value instanceof Long)) {
                        ((CalendarView) view).setMinDate((Long) value);
                        return true;
                    }
                    if((view instanceof DatePicker) && (value instanceof Long)) {
                        ((DatePicker) view).setMinDate((Long) value);
                        return true;
                    }
                    break;
                // Minimum height applies to any view through BindingHelper. A Dimension or Integer
                // is converted to a pixel size. Null reaches checkPixelSize and then returns false
                // unless that call throws.
                case 129:
                    if(view instanceof View) {
                        if(value instanceof Dimension) {
                            BindingHelper.setMinHeight(ColorResolver.resolvePixelSize(view, (Dimension) value), view);
                            return true;
                        }
                        if(value instanceof Integer) {
                            BindingHelper.setMinHeight(ColorResolver.toPixelSize((Integer) value), view);
                            return true;
                        }
                        if(value == null || (value instanceof Integer))
                            ColorResolver.checkPixelSize((Integer) value);
                    }
                    break;
                case 130:
                    if((view instanceof NumberPicker) && (value instanceof Integer)) {
                        ((NumberPicker) view).setMinValue((Integer) value);
                        return true;
                    }
                    break;
                // Minimum width, with the same conversions and null handling as minimum height.
                case 131:
                    if(view instanceof View) {
                        if(value instanceof Dimension) {
                            BindingHelper.setMinWidth(ColorResolver.resolvePixelSize(view, (Dimension) value), view);
                            return true;
                        }
                        if(value instanceof Integer) {
                            BindingHelper.setMinWidth(ColorResolver.toPixelSize((Integer) value), view);
                            return true;
                        }
                        if(value == null || (value instanceof Integer))
                            ColorResolver.checkPixelSize((Integer) value);
                    }
                    break;
                // Null is accepted and forwarded, so the text view's movement method can be
                // removed.
                case 133:
                    if((view instanceof TextView) && (value == null || (value instanceof MovementMethod))) {
                        ((TextView) view).setMovementMethod((MovementMethod) value);
                        return true;
                    }
                    break;
                // Any non-null value is accepted. How the value names a focus target is left to
                // bindingHelper.setNextFocusDown. Ordinals 135 to 138 follow the same rule for
                // forward, left, right and up.
                case 134:
                    if((view instanceof View) && (value instanceof Object)) {
                        bindingHelper.setNextFocusDown(value, view);
                        return true;
                    }
                    break;
                case 135:
                    if((view instanceof View) && (value instanceof Object)) {
                        bindingHelper.setNextFocusForward(value, view);
                        return true;
                    }
                    break;
                case 136:
                    if((view instanceof View) && (value instanceof Object)) {
                        bindingHelper.setNextFocusLeft(value, view);
                        return true;
                    }
                    break;
                case 137:
                    if((view instanceof View) && (value instanceof Object)) {
                        bindingHelper.setNextFocusRight(value, view);
                        return true;
                    }
                    break;
                case 138:
                    if((view instanceof View) && (value instanceof Object)) {
                        bindingHelper.setNextFocusUp(value, view);
                        return true;
                    }
                    break;
                case 139:
                    if((view instanceof GridView) && (value instanceof Integer)) {
                        ((GridView) view).setNumColumns((Integer) value);
                        return true;
                    }
                    break;
                // Null is allowed, and success depends on the helper's boolean result. Resetting
                // this ordinal calls clearOnAttachStateChangeListener instead of passing null
                // here.
                case 140:
                    if((view instanceof View) && (value == null || (value instanceof View.OnAttachStateChangeListener))
                            && BindingHelper.setOnAttachStateChangeListener((View.OnAttachStateChangeListener) value, view))
                        return true;
                    break;
                // No value type is checked. Whatever the value is, including null, it goes to
                // BindingHelper.setOnClick, whose boolean result becomes the return value.
                case 141:
                    if(view instanceof View && BindingHelper.setOnClick(value, view))
                        return true;
                    break;
                // The VideoView completion listener must be non-null here; null fails the test and
                // returns false. The error and prepared listeners, ordinals 146 and 156, have the
                // same rule.
                case 142:
                    if((view instanceof VideoView) && (value instanceof MediaPlayer.OnCompletionListener)) {
                        ((VideoView) view).setOnCompletionListener((MediaPlayer.OnCompletionListener) value);
                        return true;
                    }
                    break;
                // The CompoundButton setter accepts null, which removes the checked listener.
                case 143:
                    if((view instanceof CompoundButton) && (value == null || (value instanceof CompoundButton.OnCheckedChangeListener))) {
                        ((CompoundButton) view).setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) value);
                        return true;
                    }
                    break;
                // A non-null CalendarView.OnDateChangeListener is required. Null returns false.
                case 144:
                    if((view instanceof CalendarView) && (value instanceof CalendarView.OnDateChangeListener)) {
                        BindingHelper.setOnDateChangeListener((CalendarView.OnDateChangeListener) value, (CalendarView) view);
                        return true;
                    }
                    break;
                // Null is accepted here. The reset for this ordinal passes null to the same helper
                // and returns its boolean result.
                case 145:
                    if((view instanceof TextView) && (value == null || (value instanceof TextView.OnEditorActionListener))) {
                        BindingHelper.setOnEditorActionListener((TextView.OnEditorActionListener) value, (TextView) view);
                        return true;
                    }
                    break;
                case 146:
                    if((view instanceof VideoView) && (value instanceof MediaPlayer.OnErrorListener)) {
                        ((VideoView) view).setOnErrorListener((MediaPlayer.OnErrorListener) value);
                        return true;
                    }
                    break;
                case 147:
                    if((view instanceof View) && (value == null || (value instanceof View.OnFocusChangeListener))) {
                        BindingHelper.setOnFocusChangeListener((View.OnFocusChangeListener) value, view);
                        return true;
                    }
                    break;
                case 148:
                    if((view instanceof View) && (value == null || (value instanceof View.OnGenericMotionListener))) {
                        BindingHelper.setOnGenericMotionListener((View.OnGenericMotionListener) value, view);
                        return true;
                    }
                    break;
                // AdapterView is tested before AutoCompleteTextView. The two classes are
                // unrelated, so each view type takes its own branch, and null clears the listener
                // on either.
                case 149:
                    if((view instanceof AdapterView) && (value == null || (value instanceof AdapterView.OnItemClickListener))) {
                        ((AdapterView) view).setOnItemClickListener((AdapterView.OnItemClickListener) value);
                        return true;
                    }
                    if((view instanceof AutoCompleteTextView) && (value == null || (value instanceof AdapterView.OnItemClickListener))) {
                        ((AutoCompleteTextView) view).setOnItemClickListener((AdapterView.OnItemClickListener) value);
                        return true;
                    }
                    break;
                case 150:
                    if((view instanceof AdapterView) && (value == null || (value instanceof AdapterView.OnItemSelectedListener))) {
                        ((AdapterView) view).setOnItemSelectedListener((AdapterView.OnItemSelectedListener) value);
                        return true;
                    }
                    break;
                // Null is forwarded to the helper. The reset for this ordinal also passes null,
                // but there the helper's boolean result decides the return.
                case 151:
                    if((view instanceof View) && (value == null || (value instanceof View.OnLayoutChangeListener))) {
                        BindingHelper.setOnLayoutChangeListener((View.OnLayoutChangeListener) value, view);
                        return true;
                    }
                    break;
                case 152:
                    if((view instanceof View) && (value == null || (value instanceof View.OnLongClickListener))) {
                        View.OnLongClickListener listener = (View.OnLongClickListener) value;
                        // The listener is installed on the view directly. A null value clears it.
                        view.setOnLongClickListener(listener);
                        return true;
                    }
                    break;
                // Uses ViewPager.setOnPageChangeListener, which fills a single listener slot
                // rather than adding to a list. A new value replaces the previous one, and null
                // empties the slot.
                case 153:
                    if((view instanceof ViewPager) && (value == null || (value instanceof ViewPager.OnPageChangeListener))) {
                        ((ViewPager) view).setOnPageChangeListener((ViewPager.OnPageChangeListener) value);
                        return true;
                    }
                    break;
                // These ViewAttribute callback types go to BindingHelper together with the binding
                // target. The reset calls the same helper with null and the target.
                case 154:
                    if((view instanceof View) && (value == null || (value instanceof ViewAttribute.ViewBooleanConsumer))) {
                        BindingHelper.setViewBooleanConsumer((ViewAttribute.ViewBooleanConsumer) value, view, target);
                        return true;
                    }
                    break;
                case 155:
                    if((view instanceof View) && (value == null || (value instanceof ViewAttribute.ViewPredicate))) {
                        BindingHelper.setViewPredicate((ViewAttribute.ViewPredicate) value, view, target);
                        return true;
                    }
                    break;
                case 156:
                    if((view instanceof VideoView) && (value instanceof MediaPlayer.OnPreparedListener)) {
                        ((VideoView) view).setOnPreparedListener((MediaPlayer.OnPreparedListener) value);
                        return true;
                    }
                    break;
                // The RadioGroup setter is used directly here, while the reset goes through
                // BindingHelper.clearOnCheckedChangeListener.
                case 157:
                    if((view instanceof RadioGroup) && (value == null || (value instanceof RadioGroup.OnCheckedChangeListener))) {
                        ((RadioGroup) view).setOnCheckedChangeListener((RadioGroup.OnCheckedChangeListener) value);
                        return true;
                    }
                    break;
                // Null is allowed here. The reset instead calls clearOnRefreshListener and returns
                // true for any SwipeRefreshLayout.
                case 158:
                    if((view instanceof SwipeRefreshLayout) && (value == null || (value instanceof SwipeRefreshLayout.OnRefreshListener))) {
                        BindingHelper.setOnRefreshListener((SwipeRefreshLayout.OnRefreshListener) value, (SwipeRefreshLayout) view);
                        return true;
                    }
                    break;
                case 159:
                    if((view instanceof SeekBar) && (value == null || (value instanceof SeekBar.OnSeekBarChangeListener))) {
                        ((SeekBar) view).setOnSeekBarChangeListener((SeekBar.OnSeekBarChangeListener) value);
                        return true;
                    }
                    break;
                // The View setter is called directly, so a null value removes the scroll listener.
                case 160:
                    if((view instanceof View) && (value == null || (value instanceof View.OnScrollChangeListener))) {
                        view.setOnScrollChangeListener((View.OnScrollChangeListener) value);
                        return true;
                    }
                    break;
                // A TextWatcher must be non-null to bind. Removal happens only through the reset,
                // which passes null to the same helper with the target.
                case 161:
                    if((view instanceof TextView) && (value instanceof TextWatcher)) {
                        BindingHelper.setTextWatcher((TextWatcher) value, (TextView) view, target);
                        return true;
                    }
                    break;
                // A non-null time listener goes to BindingHelper. The reset calls
                // clearOnTimeChangedListener instead.
                case 162:
                    if((view instanceof TimePicker) && (value instanceof TimePicker.OnTimeChangedListener)) {
                        BindingHelper.setOnTimeChangedListener((TimePicker.OnTimeChangedListener) value, (TimePicker) view);
                        return true;
                    }
                    if((view instanceof TimePicker) && (value instanceof TimePicker.OnTimeChangedListener)) {
                        ((TimePicker) view).setOnTimeChangedListener((TimePicker.OnTimeChangedListener) value);
                        return true;
                    }
                    break;
                // Null is accepted. The reset for this ordinal passes null and reports the
                // helper's result.
                case 163:
                    if((view instanceof View) && (value == null || (value instanceof View.OnTouchListener))) {
                        BindingHelper.setOnTouchListener((View.OnTouchListener) value, view);
                        return true;
                    }
                    break;
                case 164:
                    if((view instanceof NumberPicker) && (value == null || (value instanceof NumberPicker.OnValueChangeListener))) {
                        ((NumberPicker) view).setOnValueChangedListener((NumberPicker.OnValueChangeListener) value);
                        return true;
                    }
                    break;
                case 165:
                    if((view instanceof LinearLayout) && (value instanceof Integer)) {
                        ((LinearLayout) view).setOrientation(((Integer) value).intValue());
                        return true;
                    }
                    break;
                // Ambient shadow color follows the background color pattern. A ColorSource is
                // resolved, a Number is converted with toColor, and null goes through checkColor
                // before the helper is called with null.
                case 166:
                    if(view instanceof View) {
                        if(value instanceof ColorSource) {
                            BindingHelper.setOutlineAmbientShadowColor(Integer.valueOf(ColorResolver.resolveColor(view, (ColorSource) value)), view);
                            return true;
                        }
                        if(value instanceof Number) {
                            BindingHelper.setOutlineAmbientShadowColor(Integer.valueOf(ColorResolver.toColor((Number) value)), view);
                            return true;
                        }
                        if(value == null || (value instanceof Number)) {
                            ColorResolver.checkColor((Number) value);
                            BindingHelper.setOutlineAmbientShadowColor(null, view);
                            return true;
                        }
                    }
                    break;
                // The outline provider must be non-null here; null returns false.
                case 167:
                    if((view instanceof View) && (value instanceof ViewOutlineProvider)) {
                        view.setOutlineProvider((ViewOutlineProvider) value);
                        return true;
                    }
                    break;
                // Spot shadow color has the same three branches as the ambient color. Only null
                // reaches the third branch.
                case 168:
                    if(view instanceof View) {
                        if(value instanceof ColorSource) {
                            BindingHelper.setOutlineSpotShadowColor(Integer.valueOf(ColorResolver.resolveColor(view, (ColorSource) value)), view);
                            return true;
                        }
                        if(value instanceof Number) {
                            BindingHelper.setOutlineSpotShadowColor(Integer.valueOf(ColorResolver.toColor((Number) value)), view);
                            return true;
                        }
                        if(value == null || (value instanceof Number)) {
                            ColorResolver.checkColor((Number) value);
                            BindingHelper.setOutlineSpotShadowColor(null, view);
                            return true;
                        }
                    }
                    break;
                // Out-animation with the same rule as the in-animation. A spec that resolves to
                // null ends in false and leaves the current animation.
                case 169:
                    if(view instanceof ViewAnimator) {
                        if(value instanceof AnimationSpec) {
                            Animation animation = ColorResolver.resolveAnimation(view, (AnimationSpec) value);
                            if(animation != null) {
                                ((ViewAnimator) view).setOutAnimation(animation);
                                return true;
                            }
                        }
                        if(value instanceof Animation) {
                            ((ViewAnimator) view).setOutAnimation((Animation) value);
                            return true;
                        }
                    }
                    break;
                case 170:
                    if((view instanceof View) && (value instanceof Integer)) {
                        view.setOverScrollMode(((Integer) value).intValue());
                        return true;
                    }
                    break;
                // All four paddings arrive together as an Object array. Its length and element
                // types are left to BindingHelper.setPadding.
                case 171:
                    if((view instanceof View) && (value instanceof Object[])) {
                        BindingHelper.setPadding((Object[]) value, view);
                        return true;
                    }
                    break;
                // Any non-null value is forwarded, and the helper handles its type. Ordinals 173
                // to 177 follow the same rule for end, left, right, start and top.
                case 172:
                    if((view instanceof View) && (value instanceof Object)) {
                        BindingHelper.setPaddingBottom(value, view);
                        return true;
                    }
                    break;
                case 173:
                    if((view instanceof View) && (value instanceof Object)) {
                        BindingHelper.setPaddingEnd(value, view);
                        return true;
                    }
                    break;
                case 174:
                    if((view instanceof View) && (value instanceof Object)) {
                        BindingHelper.setPaddingLeft(value, view);
                        return true;
                    }
                    break;
                case 175:
                    if((view instanceof View) && (value instanceof Object)) {
                        BindingHelper.setPaddingRight(value, view);
                        return true;
                    }
                    break;
                case 176:
                    if((view instanceof View) && (value instanceof Object)) {
                        BindingHelper.setPaddingStart(value, view);
                        return true;
                    }
                    break;
                case 177:
                    if((view instanceof View) && (value instanceof Object)) {
                        BindingHelper.setPaddingTop(value, view);
                        return true;
                    }
                    break;
                case 178:
                    if((view instanceof TextView) && (value instanceof Integer)) {
                        ((TextView) view).setPaintFlags(((Integer) value).intValue());
                        return true;
                    }
                    break;
                // Pivots are floats. A Dimension is resolved with resolveDimension and a Number is
                // converted with toDimension before setPivotX. Null returns false. Ordinal 180
                // does the same for the Y axis.
                case 179:
                    if(view instanceof View) {
                        if(value instanceof Dimension) {
                            view.setPivotX(ColorResolver.resolveDimension(view, (Dimension) value));
                            return true;
                        }
                        if(value instanceof Number) {
                            view.setPivotX(ColorResolver.toDimension((Number) value));
                            return true;
                        }
                    }
                    break;
                case 180:
                    if(view instanceof View) {
                        if(value instanceof Dimension) {
                            view.setPivotY(ColorResolver.resolveDimension(view, (Dimension) value));
                            return true;
                        }
                        if(value instanceof Number) {
                            view.setPivotY(ColorResolver.toDimension((Number) value));
                            return true;
                        }
                    }
                    break;
                // The playback state is a boxed Boolean handed to BindingHelper.setPlaying.
                case 181:
                    if((view instanceof VideoView) && (value instanceof Boolean)) {
                        BindingHelper.setPlaying((Boolean) value, (VideoView) view);
                        return true;
                    }
                    break;
                case 182:
                    if((view instanceof ProgressBar) && (value instanceof Integer)) {
                        ((ProgressBar) view).setProgress(((Integer) value).intValue());
                        return true;
                    }
                    break;
                // Progress drawables use the same wrap-or-resolve chain and go straight to
                // ProgressBar.setProgressDrawable.
                case 183:
                    if(view instanceof ProgressBar) {
                        if(value == null || (value instanceof Drawable)) {
                            Drawable drawable = colorResolver.wrapDrawable(view, (Drawable) value);
                            ((ProgressBar) view).setProgressDrawable(drawable);
                            return true;
                        }
                        if(value instanceof ChipIcon) {
                            Drawable drawable = colorResolver.resolveDrawable(view, (ChipIcon) value);
                            ((ProgressBar) view).setProgressDrawable(drawable);
                            return true;
                        }
                        if(value instanceof Picture) {
                            Drawable drawable = colorResolver.resolveDrawable(view, (Picture) value);
                            ((ProgressBar) view).setProgressDrawable(drawable);
                            return true;
                        }
                        if(value instanceof Integer) {
                            Drawable drawable = colorResolver.resolveDrawable(view, ((Integer) value).intValue());
                            ((ProgressBar) view).setProgressDrawable(drawable);
                            return true;
                        }
                        if(value instanceof Drawable) {
                            ((ProgressBar) view).setProgressDrawable((Drawable) value);
                            return true;
                        }
                    }
                    break;
                // A nullable Dimension is forwarded without conversion;
                // BindingHelper.setProgressViewOffset receives the raw Dimension and the view.
                case 184:
                    if((view instanceof SwipeRefreshLayout) && (value == null || (value instanceof Dimension))) {
                        BindingHelper.setProgressViewOffset((Dimension) value, (SwipeRefreshLayout) view);
                        return true;
                    }
                    break;
                case 185:
                    if((view instanceof SwipeRefreshLayout) && (value instanceof Boolean)) {
                        ((SwipeRefreshLayout) view).setRefreshing((Boolean) value);
                        return true;
                    }
                    break;
                // Ripples need the bindingHelper instance, and only a RippleSpec is accepted.
                case 186:
                    if((view instanceof View) && (value instanceof RippleSpec)) {
                        bindingHelper.setRipple((RippleSpec) value, view);
                        return true;
                    }
                    break;
                case 187:
                    if((view instanceof View) && (value == null || (value instanceof Boolean))) {
                        BindingHelper.setRevealOnFocusHint((Boolean) value, view);
                        return true;
                    }
                    break;
                // Rotation requires a Float; a Double or Integer fails the test and returns false.
                // The scale ordinals 192 and 193 have the same rule.
                case 188:
                    if((view instanceof View) && (value instanceof Float)) {
                        view.setRotation(((Float) value).floatValue());
                        return true;
                    }
                    break;
                case 189:
                    if((view instanceof GridLayout) && (value instanceof Integer)) {
                        ((GridLayout) view).setRowCount((Integer) value);
                        return true;
                    }
                    break;
                case 190:
                    if((view instanceof View) && (value instanceof Boolean)) {
                        view.setSaveEnabled(((Boolean) value).booleanValue());
                        return true;
                    }
                    break;
                case 191:
                    if((view instanceof ImageView) && (value instanceof ImageView.ScaleType)) {
                        ((ImageView) view).setScaleType((ImageView.ScaleType) value);
                        return true;
                    }
                    break;
                case 192:
                    if((view instanceof View) && (value instanceof Float)) {
                        view.setScaleX(((Float) value).floatValue());
                        return true;
                    }
                    break;
                case 193:
                    if((view instanceof View) && (value instanceof Float)) {
                        view.setScaleY(((Float) value).floatValue());
                        return true;
                    }
                    break;
                case 194:
                    if((view instanceof View) && (value instanceof Boolean)) {
                        BindingHelper.setScreenReaderFocusable(((Boolean) value).booleanValue(), view);
                        return true;
                    }
                    break;
                case 195:
                    if((view instanceof View) && (value instanceof Integer)) {
                        view.setScrollBarStyle(((Integer) value).intValue());
                        return true;
                    }
                    break;
                case 196:
                    if((view instanceof View) && (value instanceof Boolean)) {
                        BindingHelper.setScrollContainer(((Boolean) value).booleanValue(), view);
                        return true;
                    }
                    break;
                case 197:
                    if((view instanceof ProgressBar) && (value instanceof Integer)) {
                        ((ProgressBar) view).setSecondaryProgress(((Integer) value).intValue());
                        return true;
                    }
                    break;
                // The seek position may be null; BindingHelper.seekTo receives the boxed Integer
                // and decides what null means.
                case 198:
                    if((view instanceof VideoView) && (value == null || (value instanceof Integer))) {
                        BindingHelper.seekTo((Integer) value, (VideoView) view);
                        return true;
                    }
                    break;
                case 199:
                    if((view instanceof TextView) && (value instanceof Boolean)) {
                        ((TextView) view).setSelectAllOnFocus(((Boolean) value).booleanValue());
                        return true;
                    }
                    break;
                case 200:
                    if((view instanceof View) && (value instanceof Boolean)) {
                        view.setSelected(((Boolean) value).booleanValue());
                        return true;
                    }
                    break;
                // AdapterView is tested before EditText. The classes are unrelated, so the order
                // only decides which setter a view gets. For an EditText, the Integer becomes the
                // cursor index.
                case 201:
                    if((view instanceof AdapterView) && (value instanceof Integer)) {
                        ((AdapterView) view).setSelection((Integer) value);
                        return true;
                    }
                    if((view instanceof EditText) && (value instanceof Integer)) {
                        ((EditText) view).setSelection(((Integer) value).intValue());
                        return true;
                    }
                    break;
                // Text shadow color is passed as an unboxed int. A ColorSource is resolved and a
                // Number is converted with toColor.
                case 202:
                    if(view instanceof TextView) {
                        if(value instanceof ColorSource) {
                            BindingHelper.setShadowColor(ColorResolver.resolveColor(view, (ColorSource) value), (TextView) view);
                            return true;
                        }
                        if(value instanceof Number) {
                            BindingHelper.setShadowColor(ColorResolver.toColor((Number) value), (TextView) view);
                            return true;
                        }
                        // Only null reaches this test. After checkColor the case breaks and
                        // returns false unless that call throws, so the text shadow color is never
                        // cleared here.
                        if(value == null || (value instanceof Number))
                            ColorResolver.checkColor((Number) value);
                    }
                    break;
                // Shadow offsets and radius take a Dimension or a Number, converted to floats by
                // resolveDimension or toDimension. Ordinals 204 and 205 follow the same pattern;
                // null returns false in all three.
                case 203:
                    if(view instanceof TextView) {
                        if(value instanceof Dimension) {
                            BindingHelper.setShadowDx(ColorResolver.resolveDimension(view, (Dimension) value), (TextView) view);
                            return true;
                        }
                        if(value instanceof Number) {
                            BindingHelper.setShadowDx(ColorResolver.toDimension((Number) value), (TextView) view);
                            return true;
                        }
                    }
                    break;
                case 204:
                    if(view instanceof TextView) {
                        if(value instanceof Dimension) {
                            BindingHelper.setShadowDy(ColorResolver.resolveDimension(view, (Dimension) value), (TextView) view);
                            return true;
                        }
                        if(value instanceof Number) {
                            BindingHelper.setShadowDy(ColorResolver.toDimension((Number) value), (TextView) view);
                            return true;
                        }
                    }
                    break;
                case 205:
                    if(view instanceof TextView) {
                        if(value instanceof Dimension) {
                            BindingHelper.setShadowRadius(ColorResolver.resolveDimension(view, (Dimension) value), (TextView) view);
                            return true;
                        }
                        if(value instanceof Number) {
                            BindingHelper.setShadowRadius(ColorResolver.toDimension((Number) value), (TextView) view);
                            return true;
                        }
                    }
                    break;
                case 206:
                    if((view instanceof LinearLayout) && (value instanceof Integer)) {
                        ((LinearLayout) view).setShowDividers(((Integer) value).intValue());
                        return true;
                    }
                    break;
                case 207:
                    if((view instanceof TextView) && (value instanceof Boolean)) {
                        ((TextView) view).setShowSoftInputOnFocus(((Boolean) value).booleanValue());
                        return true;
                    }
                    break;
                // Column indexes must arrive as an Integer array; an int array or a List fails the
                // test. Ordinal 212 has the same rule for stretch columns.
                case 208:
                    if((view instanceof TableLayout) && (value instanceof Integer[])) {
                        BindingHelper.setShrinkColumns((Integer[]) value, (TableLayout) view);
                        return true;
                    }
                    break;
                case 209:
                    if((view instanceof TextView) && (value instanceof Boolean)) {
                        ((TextView) view).setSingleLine(((Boolean) value).booleanValue());
                        return true;
                    }
                    break;
                // Also sets the image drawable, with the same wrap-or-resolve chain as ordinal 79.
                case 210:
                    if(view instanceof ImageView) {
                        if(value == null || (value instanceof Drawable)) {
                            Drawable drawable = colorResolver.wrapDrawable(view, (Drawable) value);
                            ((ImageView) view).setImageDrawable(drawable);
                            return true;
                        }
                        if(value instanceof ChipIcon) {
                            Drawable drawable = colorResolver.resolveDrawable(view, (ChipIcon) value);
                            ((ImageView) view).setImageDrawable(drawable);
                            return true;
                        }
                        if(value instanceof Picture) {
                            Drawable drawable = colorResolver.resolveDrawable(view, (Picture) value);
                            ((ImageView) view).setImageDrawable(drawable);
                            return true;
                        }
                        if(value instanceof Integer) {
                            Drawable drawable = colorResolver.resolveDrawable(view, ((Integer) value).intValue());
                            ((ImageView) view).setImageDrawable(drawable);
                            return true;
                        }
                        if(value instanceof Drawable) {
                            ((ImageView) view).setImageDrawable((Drawable) value);
                            return true;
                        }
                    }
                    break;
                // Any value, including null, is offered to BindingHelper.setStateListAnimator, and
                // its boolean result decides the return.
                case 211:
                    if((view instanceof View) && BindingHelper.setStateListAnimator(value, view))
                        return true;
                    break;
                case 212:
                    if((view instanceof TableLayout) && (value instanceof Integer[])) {
                        BindingHelper.setStretchColumns((Integer[]) value, (TableLayout) view);
                        return true;
                    }
                    break;
                case 213:
                    if((view instanceof GridView) && (value instanceof Integer)) {
                        ((GridView) view).setStretchMode(((Integer) value).intValue());
                        return true;
                    }
                    break;
                // A TextView is handled through BindingHelper.setText and a TextSwitcher through
                // its own setText. A TextSwitcher is not a TextView, so the blocks are exclusive.
                // In both, a TextSpec or Integer is converted first, and a CharSequence or null is
                // passed on as is.
                case 215:
                    if(view instanceof TextView) {
                        if(value instanceof TextSpec) {
                            CharSequence text = ColorResolver.resolveText(view, (TextSpec) value);
                            BindingHelper.setText(text, (TextView) view);
                            return true;
                        }
                        if(value instanceof Integer) {
                            CharSequence text = ColorResolver.getString(view, ((Integer) value).intValue());
                            BindingHelper.setText(text, (TextView) view);
                            return true;
                        }
                        if(value == null || (value instanceof CharSequence)) {
                            BindingHelper.setText((CharSequence) value, (TextView) view);
                            return true;
                        }
                    }
                    if(view instanceof TextSwitcher) {
                        if(value instanceof TextSpec) {
                            CharSequence text = ColorResolver.resolveText(view, (TextSpec) value);
                            ((TextSwitcher) view).setText(text);
                            return true;
                        }
                        if(value instanceof Integer) {
                            CharSequence text = ColorResolver.getString(view, ((Integer) value).intValue());
                            ((TextSwitcher) view).setText(text);
                            return true;
                        }
                        if(value == null || (value instanceof CharSequence)) {
                            ((TextSwitcher) view).setText((CharSequence) value);
                            return true;
                        }
                    }
                    break;
                // Null is accepted and forwarded, so BindingHelper.setTextAttrs decides how a
                // missing bundle affects the view.
                case 216:
                    if((view instanceof TextView) && (value == null || (value instanceof TextAttrs))) {
                        BindingHelper.setTextAttrs((TextAttrs) value, (TextView) view);
                        return true;
                    }
                    break;
                case 217:
                    // Reports true only when BindingHelper.setTextAlignment returns true.
                    if((view instanceof View) && (value instanceof Integer)
                            && BindingHelper.setTextAlignment(((Integer) value).intValue(), view))
                        return true;
                    break;
                // Same text sources as ordinal 215, but the result goes to
                // bindingHelper.updateText on the instance rather than to a static helper.
                case 218:
                    if(view instanceof TextView) {
                        if(value instanceof TextSpec) {
                            CharSequence text = ColorResolver.resolveText(view, (TextSpec) value);
                            bindingHelper.updateText(text, (TextView) view);
                            return true;
                        }
                        if(value instanceof Integer) {
                            CharSequence text = ColorResolver.getString(view, ((Integer) value).intValue());
                            bindingHelper.updateText(text, (TextView) view);
                            return true;
                        }
                        if(value == null || (value instanceof CharSequence)) {
                            bindingHelper.updateText((CharSequence) value, (TextView) view);
                            return true;
                        }
                    }
                    break;
                // An Integer style and a TextActionSpec go to two overloads of
                // BindingHelper.setTextAppearance. Any other type returns false.
                case 219:
                    if((view instanceof TextView) && (value instanceof Integer)) {
                        BindingHelper.setTextAppearance(((Integer) value).intValue(), (TextView) view);
                        return true;
                    }
                    if((view instanceof TextView) && (value instanceof TextActionSpec)) {
                        BindingHelper.setTextAppearance((TextActionSpec) value, (TextView) view);
                        return true;
                    }
                    break;
                // The text color changes only when a ColorStateList results. A null value is
                // passed to resolveColorStateList; if that yields null, no later test matches
                // null, so the case returns false and keeps the color. A Number whose converted
                // list is null also ends in false.
                case 220:
                    if(view instanceof TextView) {
                        if(value == null || (value instanceof ColorSource)) {
                            ColorStateList colors = ColorResolver.resolveColorStateList(view, (ColorSource) value);
                            if(colors != null) {
                                ((TextView) view).setTextColor(colors);
                                return true;
                            }
                        }
                        if(value instanceof Number) {
                            ColorStateList colors = ColorResolver.toColorStateList((Number) value);
                            if(colors != null) {
                                ((TextView) view).setTextColor(colors);
                                return true;
                            }
                        }
                        if(value instanceof ColorStateList) {
                            ((TextView) view).setTextColor((ColorStateList) value);
                            return true;
                        }
                    }
                    break;
                // Hint text color, with the same null-result rule as the text color.
                case 221:
                    if(view instanceof TextView) {
                        if(value == null || (value instanceof ColorSource)) {
                            ColorStateList colors = ColorResolver.resolveColorStateList(view, (ColorSource) value);
                            if(colors != null) {
                                ((TextView) view).setHintTextColor(colors);
                                return true;
                            }
                        }
                        if(value instanceof Number) {
                            ColorStateList colors = ColorResolver.toColorStateList((Number) value);
                            if(colors != null) {
                                ((TextView) view).setHintTextColor(colors);
                                return true;
                            }
                        }
                        if(value instanceof ColorStateList) {
                            ((TextView) view).setHintTextColor((ColorStateList) value);
                            return true;
                        }
                    }
                    break;
                // Link text color, again set only when a non-null ColorStateList results.
                case 222:
                    if(view instanceof TextView) {
                        if(value == null || (value instanceof ColorSource)) {
                            ColorStateList colors = ColorResolver.resolveColorStateList(view, (ColorSource) value);
                            if(colors != null) {
                                ((TextView) view).setLinkTextColor(colors);
                                return true;
                            }
                        }
                        if(value instanceof Number) {
                            ColorStateList colors = ColorResolver.toColorStateList((Number) value);
                            if(colors != null) {
                                ((TextView) view).setLinkTextColor(colors);
                                return true;
                            }
                        }
                        if(value instanceof ColorStateList) {
                            ((TextView) view).setLinkTextColor((ColorStateList) value);
                            return true;
                        }
                    }
                    break;
                case 223:
                    if((view instanceof View) && (value instanceof Integer)) {
                        BindingHelper.setTextDirection(((Integer) value).intValue(), view);
                        return true;
                    }
                    break;
                case 224:
                    if((view instanceof TextView) && (value instanceof Boolean)) {
                        ((TextView) view).setTextIsSelectable(((Boolean) value).booleanValue());
                        return true;
                    }
                    break;
                // Same three text sources, applied through BindingHelper.setTextKeepState. Null is
                // forwarded.
                case 225:
                    if(view instanceof TextView) {
                        if(value instanceof TextSpec) {
                            BindingHelper.setTextKeepState(ColorResolver.resolveText(view, (TextSpec) value), (TextView) view);
                            return true;
                        }
                        if(value instanceof Integer) {
                            BindingHelper.setTextKeepState(ColorResolver.getString(view, ((Integer) value).intValue()), (TextView) view);
                            return true;
                        }
                        if(value == null || (value instanceof CharSequence)) {
                            BindingHelper.setTextKeepState((CharSequence) value, (TextView) view);
                            return true;
                        }
                    }
                    break;
                // A ToggleButton goes through BindingHelper.setTextOff and a Switch through its
                // own setter. Neither class extends the other, so only one block can run.
                case 226:
                    if(view instanceof ToggleButton) {
                        if(value instanceof TextSpec) {
                            CharSequence text = ColorResolver.resolveText(view, (TextSpec) value);
                            BindingHelper.setTextOff(text, (ToggleButton) view);
                            return true;
                        }
                        if(value instanceof Integer) {
                            CharSequence text = ColorResolver.getString(view, ((Integer) value).intValue());
                            BindingHelper.setTextOff(text, (ToggleButton) view);
                            return true;
                        }
                        if(value == null || (value instanceof CharSequence)) {
                            BindingHelper.setTextOff((CharSequence) value, (ToggleButton) view);
                            return true;
                        }
                    }
                    if(view instanceof Switch) {
                        if(value instanceof TextSpec) {
                            CharSequence text = ColorResolver.resolveText(view, (TextSpec) value);
                            ((Switch) view).setTextOff(text);
                            return true;
                        }
                        if(value instanceof Integer) {
                            CharSequence text = ColorResolver.getString(view, ((Integer) value).intValue());
                            ((Switch) view).setTextOff(text);
                            return true;
                        }
                        if(value == null || (value instanceof CharSequence)) {
                            ((Switch) view).setTextOff((CharSequence) value);
                            return true;
                        }
                    }
                    break;
                // On text, with the same split as the off text: a ToggleButton uses the helper and
                // a Switch uses its own setter.
                case 227:
                    if(view instanceof ToggleButton) {
                        if(value instanceof TextSpec) {
                            CharSequence text = ColorResolver.resolveText(view, (TextSpec) value);
                            BindingHelper.setTextOn(text, (ToggleButton) view);
                            return true;
                        }
                        if(value instanceof Integer) {
                            CharSequence text = ColorResolver.getString(view, ((Integer) value).intValue());
                            BindingHelper.setTextOn(text, (ToggleButton) view);
                            return true;
                        }
                        if(value == null || (value instanceof CharSequence)) {
                            BindingHelper.setTextOn((CharSequence) value, (ToggleButton) view);
                            return true;
                        }
                    }
                    if(view instanceof Switch) {
                        if(value instanceof TextSpec) {
                            CharSequence text = ColorResolver.resolveText(view, (TextSpec) value);
                            ((Switch) view).setTextOn(text);
                            return true;
                        }
                        if(value instanceof Integer) {
                            CharSequence text = ColorResolver.getString(view, ((Integer) value).intValue());
                            ((Switch) view).setTextOn(text);
                            return true;
                        }
                        if(value == null || (value instanceof CharSequence)) {
                            ((Switch) view).setTextOn((CharSequence) value);
                            return true;
                        }
                    }
                    break;
                // Text size takes a Dimension resolved against the view, or any Number converted
                // with toDimension. The resulting float goes to BindingHelper.setTextSize.
                case 228:
                    if(view instanceof TextView) {
                        if(value instanceof Dimension) {
                            BindingHelper.setTextSize(ColorResolver.resolveDimension(view, (Dimension) value), (TextView) view);
                            return true;
                        }
                        if(value instanceof Number) {
                            BindingHelper.setTextSize(ColorResolver.toDimension((Number) value), (TextView) view);
                            return true;
                        }
                    }
                    break;
                case 229:
                    if((view instanceof TextView) && (value instanceof Integer)) {
                        BindingHelper.setTextStyle(((Integer) value).intValue(), (TextView) view);
                        return true;
                    }
                    break;
                // Only a TypefaceSpec is handled here; a ready Typeface belongs to ordinal 65.
                case 230:
                    if((view instanceof TextView) && (value instanceof TypefaceSpec)) {
                        BindingHelper.setTypeface((TypefaceSpec) value, (TextView) view);
                        return true;
                    }
                    break;
                // Thumbs for AbsSeekBar test null first, then Drawable, both through wrapDrawable,
                // then ChipIcon, Picture and Integer through resolveDrawable.
                case 231:
                    if(view instanceof AbsSeekBar) {
                        if(value == null) {
                            Drawable drawable = colorResolver.wrapDrawable(view, (Drawable) value);
                            BindingHelper.setThumb(drawable, (AbsSeekBar) view);
                            return true;
                        }
                        boolean isDrawable = value instanceof Drawable;
                        if(isDrawable) {
                            Drawable drawable = colorResolver.wrapDrawable(view, (Drawable) value);
                            BindingHelper.setThumb(drawable, (AbsSeekBar) view);
                            return true;
                        }
                        if(value instanceof ChipIcon) {
                            Drawable drawable = colorResolver.resolveDrawable(view, (ChipIcon) value);
                            BindingHelper.setThumb(drawable, (AbsSeekBar) view);
                            return true;
                        }
                        if(value instanceof Picture) {
                            Drawable drawable = colorResolver.resolveDrawable(view, (Picture) value);
                            BindingHelper.setThumb(drawable, (AbsSeekBar) view);
                            return true;
                        }
                        if(value instanceof Integer) {
                            Drawable drawable = colorResolver.resolveDrawable(view, ((Integer) value).intValue());
                            BindingHelper.setThumb(drawable, (AbsSeekBar) view);
                            return true;
                        }
                        if(isDrawable) {
                            BindingHelper.setThumb((Drawable) value, (AbsSeekBar) view);
                            return true;
                        }
                    }
                    // Reached for non-AbsSeekBar views, or for an AbsSeekBar value outside the
                    // accepted types. A Switch is not an AbsSeekBar, so this passes only for
                    // Switch views. There BindingHelper.setThumb takes the raw value and its
                    // boolean result decides the return.
                    if((view instanceof Switch) && BindingHelper.setThumb(value, (Switch) view)) {
                        return true;
                    }
                    break;
                // Tint follows the color pattern with a boxed Integer. Null is checked with
                // checkColor and then the tint is passed as null. Ordinal 233 does the same
                // through setTintColor.
                case 232:
                    if(view instanceof ImageView) {
                        if(value instanceof ColorSource) {
                            BindingHelper.setTint(Integer.valueOf(ColorResolver.resolveColor(view, (ColorSource) value)), (ImageView) view);
                            return true;
                        }
                        if(value instanceof Number) {
                            BindingHelper.setTint(Integer.valueOf(ColorResolver.toColor((Number) value)), (ImageView) view);
                            return true;
                        }
                        if(value == null || (value instanceof Number)) {
                            ColorResolver.checkColor((Number) value);
                            BindingHelper.setTint((Integer) null, (ImageView) view);
                            return true;
                        }
                    }
                    break;
                case 233:
                    if(view instanceof ImageView) {
                        if(value instanceof ColorSource) {
                            BindingHelper.setTintColor(Integer.valueOf(ColorResolver.resolveColor(view, (ColorSource) value)), (ImageView) view);
                            return true;
                        }
                        if(value instanceof Number) {
                            BindingHelper.setTintColor(Integer.valueOf(ColorResolver.toColor((Number) value)), (ImageView) view);
                            return true;
                        }
                        if(value == null || (value instanceof Number)) {
                            ColorResolver.checkColor((Number) value);
                            BindingHelper.setTintColor((Integer) null, (ImageView) view);
                            return true;
                        }
                    }
                    break;
                // Null is accepted and forwarded, so the transformation can be removed.
                case 234:
                    if((view instanceof TextView) && (value == null || (value instanceof TransformationMethod))) {
                        ((TextView) view).setTransformationMethod((TransformationMethod) value);
                        return true;
                    }
                    break;
                case 235:
                    if((view instanceof View) && (value instanceof String)) {
                        BindingHelper.setTransitionName((String) value, view);
                        return true;
                    }
                    break;
                // A Dimension is tried before a Number; each goes to its own overload of
                // BindingHelper.setTranslationX. Null returns false.
                case 236:
                    if((view instanceof View) && (value instanceof Dimension)) {
                        BindingHelper.setTranslationX((Dimension) value, view);
                        return true;
                    }
                    if((view instanceof View) && (value instanceof Number)) {
                        BindingHelper.setTranslationX((Number) value, view);
                        return true;
                    }
                    break;
                // Any non-null value is offered to the helper, which reports whether it applied
                // it. Ordinal 238 does the same for Z.
                case 237:
                    if((view instanceof View) && (value instanceof Object) && BindingHelper.setTranslationY(value, view))
                        return true;
                    break;
                case 238:
                    if((view instanceof View) && (value instanceof Object) && BindingHelper.setTranslationZ(value, view))
                        return true;
                    break;
                case 239:
                    if((view instanceof NumberPicker) && (value instanceof Integer)) {
                        ((NumberPicker) view).setValue((Integer) value);
                        return true;
                    }
                    break;
                case 240:
                    if((view instanceof View) && (value instanceof Boolean)) {
                        view.setVerticalFadingEdgeEnabled(((Boolean) value).booleanValue());
                        return true;
                    }
                    break;
                case 241:
                    if((view instanceof View) && (value instanceof Boolean)) {
                        view.setVerticalScrollBarEnabled(((Boolean) value).booleanValue());
                        return true;
                    }
                    break;
                case 242:
                    if((view instanceof GridView) && (value instanceof Integer)) {
                        ((GridView) view).setVerticalSpacing((Integer) value);
                        return true;
                    }
                    break;
                // The path must be a String. A Uri is accepted by the separate ordinal 244.
                case 243:
                    if((view instanceof VideoView) && (value instanceof String)) {
                        ((VideoView) view).setVideoPath((String) value);
                        return true;
                    }
                    break;
                case 244:
                    if((view instanceof VideoView) && (value instanceof Uri)) {
                        ((VideoView) view).setVideoURI((Uri) value);
                        return true;
                    }
                    break;
                // A LayoutBuilder is checked before a PagerAdapter. Page layouts go through the
                // bindingHelper instance, and adapters through the static helper.
                case 245:
                    if((view instanceof ViewPager) && (value instanceof LayoutBuilder)) {
                        bindingHelper.setPageLayout((LayoutBuilder) value, (ViewPager) view);
                        return true;
                    }
                    if((view instanceof ViewPager) && (value instanceof PagerAdapter)) {
                        BindingHelper.setPagerAdapter((PagerAdapter) value, (ViewPager) view);
                        return true;
                    }
                    break;
                case 246:
                    if((view instanceof ViewPager) && (value instanceof Integer)) {
                        ((ViewPager) view).setCurrentItem(((Integer) value).intValue());
                        return true;
                    }
                    break;
                // A List or null is forwarded. The reset for this ordinal calls clearPages instead
                // of passing null.
                case 247:
                    if((view instanceof ViewPager) && (value == null || (value instanceof List))) {
                        BindingHelper.setPages((List) value, (ViewPager) view);
                        return true;
                    }
                    break;
                case 248:
                    if((view instanceof ViewPager) && (value instanceof Integer)) {
                        ((ViewPager) view).setOffscreenPageLimit((Integer) value);
                        return true;
                    }
                    break;
                // Page margin is an offset, converted with resolvePixelOffset or toPixelOffset.
                // Null returns false.
                case 249:
                    if(view instanceof ViewPager) {
                        if(value instanceof Dimension) {
                            int offset = ColorResolver.resolvePixelOffset(view, (Dimension) value);
                            ((ViewPager) view).setPageMargin(offset);
                            return true;
                        }
                        if(value instanceof Integer) {
                            int offset = ColorResolver.toPixelOffset((Integer) value);
                            ((ViewPager) view).setPageMargin(offset);
                            return true;
                        }
                    }
                    break;
                // Null is accepted here. The reset passes null to the same helper and returns its
                // result.
                case 250:
                    if((view instanceof ViewPager) && (value == null || (value instanceof ViewPager.PageTransformer))) {
                        BindingHelper.setPageTransformer((ViewPager.PageTransformer) value, (ViewPager) view);
                        return true;
                    }
                    break;
                // The Integer goes to setVisibility unchanged; it is expected to be one of View's
                // visibility constants.
                case 251:
                    if((view instanceof View) && (value instanceof Integer)) {
                        view.setVisibility(((Integer) value).intValue());
                        return true;
                    }
                    break;
                case 252:
                    if((view instanceof WebView) && (value instanceof WebViewClient)) {
                        ((WebView) view).setWebViewClient((WebViewClient) value);
                        return true;
                    }
                    break;
                // A String here goes to BindingHelper.loadData, while ordinal 254 loads a String
                // as a URL through WebView.loadUrl.
                case 253:
                    if((view instanceof WebView) && (value instanceof String)) {
                        BindingHelper.loadData((String) value, (WebView) view);
                        return true;
                    }
                    break;
                case 254:
                    if((view instanceof WebView) && (value instanceof String)) {
                        ((WebView) view).loadUrl((String) value);
                        return true;
                    }
                    break;
                // The weight sum must be a Float exactly; other Number types return false.
                case 255:
                    if((view instanceof LinearLayout) && (value instanceof Float)) {
                        ((LinearLayout) view).setWeightSum(((Float) value).floatValue());
                        return true;
                    }
                    break;
                case 256:
                    if((view instanceof NumberPicker) && (value instanceof Boolean)) {
                        ((NumberPicker) view).setWrapSelectorWheel((Boolean) value);
                        return true;
                    }
                    break;
                // An ordinal with no case returns false at once. A case that breaks returns false
                // at the end, so both outcomes look the same to the caller.
                default:
                    return false;
            }
        }

        // Reached when the key is not a ViewAttribute, or when a case broke out without applying
        // anything.
        return false;
    }

    /**
     * Undoes bindings for listener, callback, item-list, page and page-transformer ordinals and
     * returns whether it did. Ordinals without a case here return false. Where a reset exists, it
     * either passes null to the helper used when applying and returns that helper's boolean, or
     * calls a dedicated clear method and returns true.
     */
    @Override
    public final boolean resetAttribute(AttributeName attributeName, BindingTarget<?> bindingtarget) {
        // The view is read from the target's field. Every case tests its type before use, so a
        // null view makes every case return false.
        View view = bindingtarget.view;
        if(attributeName instanceof ViewAttribute) {
            ViewAttribute viewattribute = (ViewAttribute) attributeName;
            // Each case is a ViewAttribute ordinal.
            switch (viewattribute.ordinal()) {
                // Pages are cleared with a dedicated call rather than by passing null to setPages.
                case 247:
                    if(view instanceof ViewPager) {
                        BindingHelper.clearPages((ViewPager) view);
                        return true;
                    }
                    break;
                // The predicate is cleared by handing null and the target to the same helper used
                // when applying; its boolean result is returned.
                case 155:
                    if((view instanceof View) && BindingHelper.setViewPredicate((ViewAttribute.ViewPredicate) null, view, bindingtarget))
                        return true;
                    break;
                // setOnClick takes an untyped value, so the call used when applying the click
                // binding is repeated with null and its result returned.
                case 141:
                    if((view instanceof View) && BindingHelper.setOnClick(null, view))
                        return true;
                    break;
                // Mirrors the predicate reset: null and the target go to the same helper, and its
                // boolean decides the return.
                case 154:
                    if((view instanceof View) && BindingHelper.setViewBooleanConsumer((ViewAttribute.ViewBooleanConsumer) null, view, bindingtarget))
                        return true;
                    break;
                // Item lists are cleared by view type. ListView, GridView, AutoCompleteTextView
                // and ViewPager are tested before the general ViewGroup. ListView, GridView and
                // ViewPager are themselves ViewGroups and would otherwise take the generic
                // overload. A view that is not a ViewGroup and not an AutoCompleteTextView returns
                // false.
                case 115:
                    if(view instanceof ListView) {
                        BindingHelper.clearItems((ListView) view);
                        return true;
                    }
                    if(view instanceof GridView) {
                        BindingHelper.clearItems((GridView) view);
                        return true;
                    }
                    if(view instanceof AutoCompleteTextView) {
                        BindingHelper.clearItems((AutoCompleteTextView) view);
                        return true;
                    }
                    if(view instanceof ViewPager) {
                        BindingHelper.clearItems((ViewPager) view);
                        return true;
                    }
                    if(view instanceof ViewGroup) {
                        BindingHelper.clearItems((ViewGroup) view);
                        return true;
                    }
                    break;
                // Clears through a dedicated helper instead of passing null, and returns true for
                // any non-null view.
                case 140:
                    if(view instanceof View) {
                        BindingHelper.clearOnAttachStateChangeListener(view);
                        return true;
                    }
                    break;
                // Null is passed to the helper used when applying, and that helper's result is
                // returned.
                case 151:
                    if((view instanceof View) && BindingHelper.setOnLayoutChangeListener((View.OnLayoutChangeListener) null, view))
                        return true;
                    break;
                // Touch listener reset, with the same null-and-result rule as the layout change
                // listener.
                case 163:
                    if((view instanceof View) && BindingHelper.setOnTouchListener((View.OnTouchListener) null, view))
                        return true;
                    break;
                // The watcher is removed by passing null together with the binding target,
                // matching the call used when applying.
                case 161:
                    if((view instanceof TextView) && BindingHelper.setTextWatcher((TextWatcher) null, (TextView) view, bindingtarget))
                        return true;
                    break;
                // Time listeners are cleared through a dedicated helper rather than by passing
                // null.
                case 162:
                    if(view instanceof TimePicker) {
                        BindingHelper.clearOnTimeChangedListener((TimePicker) view);
                        return true;
                    }
                    break;
                // Editor action reset: null goes to the same helper, whose boolean becomes the
                // return.
                case 145:
                    if((view instanceof TextView) && BindingHelper.setOnEditorActionListener((TextView.OnEditorActionListener) null, (TextView) view))
                        return true;
                    break;
                // The page transformer is cleared by passing null, and the helper's result is
                // returned.
                case 250:
                    if((view instanceof ViewPager) && BindingHelper.setPageTransformer((ViewPager.PageTransformer) null, (ViewPager) view))
                        return true;
                    break;
                // RadioGroup listeners are cleared through a dedicated helper, which returns true
                // for any RadioGroup.
                case 157:
                    if(view instanceof RadioGroup) {
                        BindingHelper.clearOnCheckedChangeListener((RadioGroup) view);
                        return true;
                    }
                    break;
                // Refresh listeners are cleared through a dedicated helper, which returns true for
                // any SwipeRefreshLayout.
                case 158:
                    if(view instanceof SwipeRefreshLayout) {
                        BindingHelper.clearOnRefreshListener((SwipeRefreshLayout) view);
                        return true;
                    }
                    break;
                case 152:
                    // Reset refreshes the long-click listener from the view's remaining state.
                    if((view instanceof View) && BindingHelper.updateOnLongClickListener(view))
                        return true;
                    break;
            }
        }
        // Also the result for a non-ViewAttribute key, an ordinal without a reset case, or a view
        // of the wrong type.
        return false;
    }
}
