/*
 * Lists the view attributes that bindings can target, one enum constant per attribute, and tags a
 * few of them as primary or secondary through isPrimary and isSecondary. The tags are fixed switch
 * lists over the constants, and no constant is in both lists. Each other constant reports false
 * from both methods. The two nested interfaces give small view-level callbacks, a test on a view
 * and an action taking a view and a boolean, alongside the attribute names.
 */
package com.google.android.libraries.navigation.internal.bindings;

import android.view.View;

/** Attributes that can be bound on android views. */
public enum ViewAttribute implements ViewFlags, AttributeName, ViewAttributeKey {

    /**
     * Declaration order sets ordinal() and the order of values(), so inserting or moving a
     * constant shifts the ordinals of every constant after it.
     */
    ACCESSIBILITY_DELEGATE,
    ACCESSIBILITY_HEADING,
    ACCESSIBILITY_LIVE_REGION,
    ACCESSIBILITY_PANE_TITLE,
    ACCESSIBILITY_TRAVERSAL_AFTER,
    ACCESSIBILITY_TRAVERSAL_BEFORE,
    ADAPTER,
    ADD_STATES_FROM_CHILDREN,
    ADJUST_VIEW_BOUNDS,
    ALIGN_WITH_PARENT_IF_MISSING,
    ALL_CAPS,
    ALPHA,
    ANIMATE,
    ANIMATE_FIRST_VIEW,
    ANIMATE_LAYOUT_CHANGES,
    AUTO_COMPLETE_ADAPTER,
    AUTO_FOCUS,
    AUTO_LINK,
    BACKGROUND,
    BACKGROUND_COLOR,
    BACKGROUND_KEEP_PADDING,
    BASELINE,
    BASELINE_ALIGNED,
    BASELINE_ALIGNED_CHILD_INDEX,
    BASELINE_ALIGN_BOTTOM,
    /**
     * One of the constants listed in isPrimary, so it reports true there and false from
     * isSecondary.
     */
    BREAK_STRATEGY,
    BUTTON_DRAWABLE,
    CHECKED,
    CLICKABLE,
    CLIP_CHILDREN,
    /**
     * Also listed in isPrimary; moving it out of that switch changes its tag without any other
     * change.
     */
    CLIP_TO_OUTLINE,
    CLIP_TO_PADDING,
    COLOR_FILTER,
    COLUMN_COUNT,
    COLUMN_WIDTH,
    CONTENT_DESCRIPTION,
    CURRENT_HOUR,
    CURRENT_MINUTE,
    CURSOR_VISIBLE,
    DATE,
    /**
     * Listed in isPrimary, so it counts as primary.
     */
    DEFAULT_FOCUS_HIGHLIGHT_ENABLED,
    DESCENDANT_FOCUSABILITY,
    DISPLAYED_CHILD,
    DISPLAYED_VALUES,
    DIVIDER,
    DIVIDER_HEIGHT,
    DIVIDER_PADDING,
    DRAWABLE_BOTTOM,
    DRAWABLE_END,
    DRAWABLE_LEFT,
    DRAWABLE_PADDING,
    DRAWABLE_RIGHT,
    DRAWABLE_START,
    DRAWABLE_TOP,
    DUPLICATE_PARENT_STATE_ENABLED,
    ELEVATION,
    ELLIPSIZE,
    ENABLED,
    ERROR,
    FAST_SCROLL_ENABLED,
    FILL_VIEWPORT,
    FITS_SYSTEM_WINDOWS,
    FOCUSABLE,
    FOCUSABLE_IN_TOUCH_MODE,
    /**
     * Listed in isPrimary, so it counts as primary.
     */
    FOCUSED_BY_DEFAULT,
    FONT_FAMILY,
    FONT_FEATURE_SETTINGS,
    FOREGROUND,
    FORMATTER,
    FRAGMENT_PAGER_ADAPTER,
    GRAVITY,
    HANDWRITING_DELEGATOR_CALLBACK,
    HAPTIC_FEEDBACK_ENABLED,
    HINT,
    HORIZONTALLY_SCROLLING,
    HORIZONTAL_FADING_EDGE_ENABLED,
    HORIZONTAL_SPACING,
    /**
     * Listed in isPrimary, so it counts as primary.
     */
    HYPHENATION_FREQUENCY,
    /**
     * One of only two constants for which isSecondary returns true; it is not primary.
     */
    ID,
    IMAGE_DRAWABLE,
    IMAGE_MATRIX,
    IMAGE_TINT_LIST,
    IME_OPTIONS,
    IMPORTANT_FOR_ACCESSIBILITY,
    IN_ANIMATION,
    INCLUDE_FONT_PADDING,
    INDETERMINATE_COLOR_FILTER,
    INDETERMINATE_DRAWABLE,
    INDETERMINATE_TINT_LIST,
    INIT_DATE_PICKER,
    INPUT_TYPE,
    IS_24HOUR_VIEW,
    IS_HANDWRITING_DELEGATE,
    /**
     * Listed in isPrimary, so it counts as primary.
     */
    KEYBOARD_NAVIGATION_CLUSTER,
    LABEL_FOR,
    LAYER_TYPE,
    LAYOUT_COLUMN_WEIGHT,
    LAYOUT_DIRECTION,
    LAYOUT_GRAVITY,
    LAYOUT_HEIGHT,
    LAYOUT_MARGIN,
    LAYOUT_MARGIN_BOTTOM,
    LAYOUT_MARGIN_END,
    LAYOUT_MARGIN_LEFT,
    LAYOUT_MARGIN_RIGHT,
    LAYOUT_MARGIN_START,
    LAYOUT_MARGIN_TOP,
    LAYOUT_ROW_WEIGHT,
    LAYOUT_TRANSITION,
    LAYOUT_WEIGHT,
    LAYOUT_WIDTH,
    LETTER_SPACING,
    LINE_SPACING_EXTRA,
    LINE_SPACING_MULTIPLIER,
    LINES,
    LIST_ADAPTER,
    LIST_SELECTOR,
    LONG_CLICKABLE,
    MAX,
    MAX_DATE,
    MAX_HEIGHT,
    MAX_LENGTH,
    MAX_LINES,
    MAX_VALUE,
    MAX_WIDTH,
    MEASURE_ALL_CHILDREN,
    MEASURE_WITH_LARGEST_CHILD,
    MEDIA_CONTROLLER,
    MIN_DATE,
    MIN_HEIGHT,
    MIN_VALUE,
    MIN_WIDTH,
    MIRROR_IN_RTL,
    MOVEMENT_METHOD,
    NEXT_FOCUS_DOWN,
    NEXT_FOCUS_FORWARD,
    NEXT_FOCUS_LEFT,
    NEXT_FOCUS_RIGHT,
    NEXT_FOCUS_UP,
    NUM_COLUMNS,
    ON_ATTACH_STATE_CHANGE_LISTENER,
    ON_CLICK,
    ON_COMPLETION_LISTENER,
    ON_CHECKED_CHANGE_LISTENER,
    ON_DATE_CHANGE_LISTENER,
    ON_EDITOR_ACTION,
    ON_ERROR_LISTENER,
    ON_FOCUS_CHANGE_LISTENER,
    ON_GENERIC_MOTION_LISTENER,
    ON_ITEM_CLICK_LISTENER,
    ON_ITEM_SELECTED_LISTENER,
    ON_LAYOUT_CHANGE_LISTENER,
    ON_LONG_CLICK,
    ON_PAGE_CHANGE_LISTENER,
    ON_PRE_DRAW_APPLY_CALLBACK,
    ON_PRE_DRAW_CALLBACK,
    ON_PREPARED_LISTENER,
    ON_RADIO_GROUP_CHECKED_CHANGE,
    ON_REFRESH,
    ON_SEEK_BAR_CHANGE_LISTENER,
    /**
     * The only listener constant listed in isPrimary; other listener constants such as ON_CLICK
     * report false from both methods.
     */
    ON_SCROLL_CHANGE_LISTENER,
    ON_TEXT_CHANGED_LISTENER,
    ON_TIME_CHANGED_LISTENER,
    ON_TOUCH,
    ON_VALUE_CHANGE_LISTENER,
    ORIENTATION,
    OUTLINE_AMBIENT_SHADOW_COLOR,
    /**
     * Listed in isPrimary, so it counts as primary.
     */
    OUTLINE_PROVIDER,
    OUTLINE_SPOT_SHADOW_COLOR,
    OUT_ANIMATION,
    OVER_SCROLL_MODE,
    PADDING,
    PADDING_BOTTOM,
    PADDING_END,
    PADDING_LEFT,
    PADDING_RIGHT,
    PADDING_START,
    PADDING_TOP,
    PAINT_FLAGS,
    PIVOT_X,
    PIVOT_Y,
    PLAYING,
    PROGRESS,
    PROGRESS_DRAWABLE,
    PROGRESS_VIEW_OFFSET_START,
    REFRESHING,
    /**
     * The second constant for which isSecondary returns true; it is not primary.
     */
    RELATIVE_LAYOUT_RULES,
    REQUIRES_FULLSCREEN_UI,
    ROTATION,
    ROW_COUNT,
    SAVE_ENABLED,
    SCALE_TYPE,
    SCALE_X,
    SCALE_Y,
    SCREEN_READER_FOCUSABLE,
    SCROLL_BAR_STYLE,
    SCROLLBARS,
    SECONDARY_PROGRESS,
    SEEK_TO,
    SELECT_ALL_ON_FOCUS,
    SELECTED,
    SELECTION,
    SHADOW_COLOR,
    SHADOW_DX,
    SHADOW_DY,
    SHADOW_RADIUS,
    SHOW_DIVIDERS,
    SHOW_SOFT_INPUT_ON_FOCUS,
    SHRINK_COLUMNS,
    SINGLE_LINE,
    SRC,
    STATE_LIST_ANIMATOR,
    STRETCH_COLUMNS,
    STRETCH_MODE,
    VIEW_STUB_STUB_IF,
    TEXT,
    TEXT_AND_SELECTION,
    TEXT_ALIGNMENT,
    TEXT_AND_VISIBILITY,
    TEXT_APPEARANCE,
    TEXT_COLOR,
    TEXT_COLOR_HINT,
    TEXT_COLOR_LINK,
    TEXT_DIRECTION,
    TEXT_IS_SELECTABLE,
    TEXT_KEEP_STATE,
    TEXT_OFF,
    TEXT_ON,
    TEXT_SIZE,
    TEXT_STYLE,
    TEXT_TYPEFACE,
    THUMB,
    TINT,
    TINT_TRANSPARENT,
    TRANSFORMATION_METHOD,
    TRANSITION_NAME,
    TRANSLATION_X,
    TRANSLATION_Y,
    TRANSLATION_Z,
    VALUE,
    VERTICAL_FADING_EDGE_ENABLED,
    VERTICAL_SCROLL_BAR_ENABLED,
    VERTICAL_SPACING,
    VIDEO_PATH,
    VIDEO_URI,
    VIEW_PAGER_ADAPTER,
    VIEW_PAGER_CURRENT_ITEM_INDEX,
    VIEW_PAGER_ITEMS,
    VIEW_PAGER_OFFSCREEN_PAGE_LIMIT,
    VIEW_PAGER_PAGE_MARGIN,
    VIEW_PAGER_PAGE_TRANSFORMER,
    VISIBILITY,
    WEB_VIEW_CLIENT,
    WEB_VIEW_HTML,
    WEB_VIEW_URL,
    WEIGHT_SUM,
    /**
     * The semicolon ends the constant list; the nested interfaces and methods after it are shared
     * by every constant.
     */
    WRAP_SELECTOR_WHEEL;

    // A simple predicate for a view
    public interface ViewPredicate {
        boolean test(View v);
    }

    // A simple consumer for a view with a boolean value.
    public interface ViewBooleanConsumer {
        void accept(View v, boolean value);
    }

    /**
     * Returns true for exactly eight constants, chosen by the case labels below, and false for
     * each other constant.
     */
    @Override
    public final boolean isPrimary() {
        // The cases fall through to one return, so adding a constant to the primary set only needs
        // a new case label here.
        switch (this) {
            case BREAK_STRATEGY:
            case CLIP_TO_OUTLINE:
            case DEFAULT_FOCUS_HIGHLIGHT_ENABLED:
            case FOCUSED_BY_DEFAULT:
            case HYPHENATION_FREQUENCY:
            case KEYBOARD_NAVIGATION_CLUSTER:
            case ON_SCROLL_CHANGE_LISTENER:
            case OUTLINE_PROVIDER:
                return true;
            // A new constant lands here unless it is added to the list, so by default it is not
            // primary.
            default:
                return false;
        }
    }

    /**
     * Returns true only for ID and RELATIVE_LAYOUT_RULES; these two are disjoint from the primary
     * set.
     */
    @Override
    public final boolean isSecondary() {
        switch (this) {
            case ID:
            case RELATIVE_LAYOUT_RULES:
                return true;
            // Each constant other than the two above, including all eight primary ones, reports
            // false.
            default:
                return false;
        }
    }
}
