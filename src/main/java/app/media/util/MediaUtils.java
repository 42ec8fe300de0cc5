/*
 * Holds the attribute id arrays used to read styled attributes, plus static helpers for int and
 * Object arrays, for laying out an AnimatorSet and for filling a MediaFormat from mime types and
 * codec data. The attribute arrays are read by position, so the value for an attribute sits at the
 * same index in the resulting typed array as the attribute does in its array. The animator helper
 * measures every animator's end time and then prepends a placeholder animator before handing the
 * list to the set. The format helpers share getTopLevelType, which isAudio and isVideo both call,
 * so a mime type without a slash fails all three the same way. The instance methods are small: get
 * asks MediaRuntime for its current value on every call, create builds a new Options, release
 * hands the object to its own release method, and run does nothing.
 */
package app.media.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.media.MediaFormat;

import androidx.core.util.ObjectsCompat;

import java.nio.ByteBuffer;
import java.util.List;

import app.util2.Configurable;
import app.util2.CounterState;
import app.util2.ModelHelper;
import app.util2.Poolable;
import app.util2.Releasable;
import app.util2.Resettable;
import app.util2.Sizeable;
import app.util2.StateHolder;

import runtime.MediaRuntime;

import pool.Holder;
import pool.Options;
import pool.Pool;

import supply.Lifecycle;

/**
 * MediaUtils - Styleable attribute tables plus static helpers for arrays, animators and media formats.
 */
public class MediaUtils implements Resettable, StateHolder, Sizeable, Poolable, Pool, Lifecycle {

    // ==================== Styleable attribute tables ====================

    public static final int[] ACTION_BAR = {soltelin.commerce.R.attr.background, soltelin.commerce.R.attr.backgroundSplit,
            soltelin.commerce.R.attr.backgroundStacked, soltelin.commerce.R.attr.contentInsetEnd,
            soltelin.commerce.R.attr.contentInsetEndWithActions, soltelin.commerce.R.attr.contentInsetLeft,
            soltelin.commerce.R.attr.contentInsetRight, soltelin.commerce.R.attr.contentInsetStart,
            soltelin.commerce.R.attr.contentInsetStartWithNavigation, soltelin.commerce.R.attr.customNavigationLayout,
            soltelin.commerce.R.attr.displayOptions, soltelin.commerce.R.attr.divider, soltelin.commerce.R.attr.elevation,
            soltelin.commerce.R.attr.height, soltelin.commerce.R.attr.hideOnContentScroll,
            soltelin.commerce.R.attr.homeAsUpIndicator, soltelin.commerce.R.attr.homeLayout, soltelin.commerce.R.attr.icon,
            soltelin.commerce.R.attr.indeterminateProgressStyle, soltelin.commerce.R.attr.itemPadding,
            soltelin.commerce.R.attr.logo, soltelin.commerce.R.attr.navigationMode, soltelin.commerce.R.attr.popupTheme,
            soltelin.commerce.R.attr.progressBarPadding, soltelin.commerce.R.attr.progressBarStyle,
            soltelin.commerce.R.attr.subtitle, soltelin.commerce.R.attr.subtitleTextStyle, soltelin.commerce.R.attr.title,
            soltelin.commerce.R.attr.titleTextStyle};
    /**
     * A single-entry table, so the layout gravity value is read at index 0 of the typed array
     * built from it.
     */
    public static final int[] ACTION_BAR_LAYOUT = {android.R.attr.layout_gravity};
    public static final int[] ACTION_MENU_ITEM_VIEW = {android.R.attr.minWidth};
    /**
     * Entries mix framework and app attributes; code that reads from this table relies on each
     * attribute keeping its position, so inserting an entry in the middle shifts every later
     * index.
     */
    public static final int[] ACTION_MODE = {soltelin.commerce.R.attr.background, soltelin.commerce.R.attr.backgroundSplit,
            soltelin.commerce.R.attr.closeItemLayout, soltelin.commerce.R.attr.height,
            soltelin.commerce.R.attr.subtitleTextStyle, soltelin.commerce.R.attr.titleTextStyle};
    /**
     * The first entry is a framework attribute and the rest are app attributes, so index 0 is
     * android.R.attr.layout.
     */
    public static final int[] ALERT_DIALOG = {android.R.attr.layout, soltelin.commerce.R.attr.buttonIconDimen,
            soltelin.commerce.R.attr.buttonPanelSideLayout, soltelin.commerce.R.attr.listItemLayout,
            soltelin.commerce.R.attr.listLayout, soltelin.commerce.R.attr.multiChoiceItemLayout,
            soltelin.commerce.R.attr.showTitle, soltelin.commerce.R.attr.singleChoiceItemLayout};
    /**
     * The framework src comes before the app srcCompat at index 1, so a reader can check both
     * positions.
     */
    public static final int[] APP_COMPAT_IMAGE_VIEW = {android.R.attr.src, soltelin.commerce.R.attr.srcCompat,
            soltelin.commerce.R.attr.tint, soltelin.commerce.R.attr.tintMode};
    /**
     * Holds the framework thumb first and the three app tick mark attributes after it.
     */
    public static final int[] APP_COMPAT_SEEK_BAR = {android.R.attr.thumb, soltelin.commerce.R.attr.tickMark,
            soltelin.commerce.R.attr.tickMarkTint, soltelin.commerce.R.attr.tickMarkTintMode};
    /**
     * Drawables are listed as top, bottom, left, right, start, end after textAppearance, so the
     * positions run 1 to 6 in that order, not in the order the names might suggest.
     */
    public static final int[] APP_COMPAT_TEXT_HELPER = {android.R.attr.textAppearance, android.R.attr.drawableTop,
            android.R.attr.drawableBottom, android.R.attr.drawableLeft, android.R.attr.drawableRight,
            android.R.attr.drawableStart, android.R.attr.drawableEnd};
    /**
     * textAppearance stays at index 0 and every app attribute follows it, so adding an attribute
     * here changes the index of each later entry.
     */
    public static final int[] APP_COMPAT_TEXT_VIEW = {android.R.attr.textAppearance, soltelin.commerce.R.attr.autoSizeMaxTextSize,
            soltelin.commerce.R.attr.autoSizeMinTextSize, soltelin.commerce.R.attr.autoSizePresetSizes,
            soltelin.commerce.R.attr.autoSizeStepGranularity, soltelin.commerce.R.attr.autoSizeTextType,
            soltelin.commerce.R.attr.drawableBottomCompat, soltelin.commerce.R.attr.drawableEndCompat,
            soltelin.commerce.R.attr.drawableLeftCompat, soltelin.commerce.R.attr.drawableRightCompat,
            soltelin.commerce.R.attr.drawableStartCompat, soltelin.commerce.R.attr.drawableTint,
            soltelin.commerce.R.attr.drawableTintMode, soltelin.commerce.R.attr.drawableTopCompat,
            soltelin.commerce.R.attr.emojiCompatEnabled, soltelin.commerce.R.attr.firstBaselineToTopHeight,
            soltelin.commerce.R.attr.fontFamily, soltelin.commerce.R.attr.fontVariationSettings,
            soltelin.commerce.R.attr.lastBaselineToBottomHeight, soltelin.commerce.R.attr.lineHeight,
            soltelin.commerce.R.attr.textAllCaps, soltelin.commerce.R.attr.textLocale};
    /**
     * The two framework window attributes occupy indexes 0 and 1, ahead of all the app theme
     * attributes.
     */
    public static final int[] APP_COMPAT_THEME = {android.R.attr.windowIsFloating, android.R.attr.windowAnimationStyle,
            soltelin.commerce.R.attr.actionBarDivider, soltelin.commerce.R.attr.actionBarItemBackground,
            soltelin.commerce.R.attr.actionBarPopupTheme, soltelin.commerce.R.attr.actionBarSize,
            soltelin.commerce.R.attr.actionBarSplitStyle, soltelin.commerce.R.attr.actionBarStyle,
            soltelin.commerce.R.attr.actionBarTabBarStyle, soltelin.commerce.R.attr.actionBarTabStyle,
            soltelin.commerce.R.attr.actionBarTabTextStyle, soltelin.commerce.R.attr.actionBarTheme,
            soltelin.commerce.R.attr.actionBarWidgetTheme, soltelin.commerce.R.attr.actionButtonStyle,
            soltelin.commerce.R.attr.actionDropDownStyle, soltelin.commerce.R.attr.actionMenuTextAppearance,
            soltelin.commerce.R.attr.actionMenuTextColor, soltelin.commerce.R.attr.actionModeBackground,
            soltelin.commerce.R.attr.actionModeCloseButtonStyle,
            soltelin.commerce.R.attr.actionModeCloseContentDescription, soltelin.commerce.R.attr.actionModeCloseDrawable,
            soltelin.commerce.R.attr.actionModeCopyDrawable, soltelin.commerce.R.attr.actionModeCutDrawable,
            soltelin.commerce.R.attr.actionModeFindDrawable, soltelin.commerce.R.attr.actionModePasteDrawable,
            soltelin.commerce.R.attr.actionModePopupWindowStyle, soltelin.commerce.R.attr.actionModeSelectAllDrawable,
            soltelin.commerce.R.attr.actionModeShareDrawable, soltelin.commerce.R.attr.actionModeSplitBackground,
            soltelin.commerce.R.attr.actionModeStyle, soltelin.commerce.R.attr.actionModeTheme,
            soltelin.commerce.R.attr.actionModeWebSearchDrawable, soltelin.commerce.R.attr.actionOverflowButtonStyle,
            soltelin.commerce.R.attr.actionOverflowMenuStyle, soltelin.commerce.R.attr.activityChooserViewStyle,
            soltelin.commerce.R.attr.alertDialogButtonGroupStyle, soltelin.commerce.R.attr.alertDialogCenterButtons,
            soltelin.commerce.R.attr.alertDialogStyle, soltelin.commerce.R.attr.alertDialogTheme,
            soltelin.commerce.R.attr.autoCompleteTextViewStyle, soltelin.commerce.R.attr.borderlessButtonStyle,
            soltelin.commerce.R.attr.buttonBarButtonStyle, soltelin.commerce.R.attr.buttonBarNegativeButtonStyle,
            soltelin.commerce.R.attr.buttonBarNeutralButtonStyle, soltelin.commerce.R.attr.buttonBarPositiveButtonStyle,
            soltelin.commerce.R.attr.buttonBarStyle, soltelin.commerce.R.attr.buttonStyle,
            soltelin.commerce.R.attr.buttonStyleSmall, soltelin.commerce.R.attr.checkboxStyle,
            soltelin.commerce.R.attr.checkedTextViewStyle, soltelin.commerce.R.attr.colorAccent,
            soltelin.commerce.R.attr.colorBackgroundFloating, soltelin.commerce.R.attr.colorButtonNormal,
            soltelin.commerce.R.attr.colorControlActivated, soltelin.commerce.R.attr.colorControlHighlight,
            soltelin.commerce.R.attr.colorControlNormal, soltelin.commerce.R.attr.colorError,
            soltelin.commerce.R.attr.colorPrimary, soltelin.commerce.R.attr.colorPrimaryDark,
            soltelin.commerce.R.attr.colorSwitchThumbNormal, soltelin.commerce.R.attr.controlBackground,
            soltelin.commerce.R.attr.dialogCornerRadius, soltelin.commerce.R.attr.dialogPreferredPadding,
            soltelin.commerce.R.attr.dialogTheme, soltelin.commerce.R.attr.dividerHorizontal,
            soltelin.commerce.R.attr.dividerVertical, soltelin.commerce.R.attr.dropDownListViewStyle,
            soltelin.commerce.R.attr.dropdownListPreferredItemHeight, soltelin.commerce.R.attr.editTextBackground,
            soltelin.commerce.R.attr.editTextColor, soltelin.commerce.R.attr.editTextStyle,
            soltelin.commerce.R.attr.homeAsUpIndicator, soltelin.commerce.R.attr.imageButtonStyle,
            soltelin.commerce.R.attr.listChoiceBackgroundIndicator,
            soltelin.commerce.R.attr.listChoiceIndicatorMultipleAnimated,
            soltelin.commerce.R.attr.listChoiceIndicatorSingleAnimated, soltelin.commerce.R.attr.listDividerAlertDialog,
            soltelin.commerce.R.attr.listMenuViewStyle, soltelin.commerce.R.attr.listPopupWindowStyle,
            soltelin.commerce.R.attr.listPreferredItemHeight, soltelin.commerce.R.attr.listPreferredItemHeightLarge,
            soltelin.commerce.R.attr.listPreferredItemHeightSmall, soltelin.commerce.R.attr.listPreferredItemPaddingEnd,
            soltelin.commerce.R.attr.listPreferredItemPaddingLeft, soltelin.commerce.R.attr.listPreferredItemPaddingRight,
            soltelin.commerce.R.attr.listPreferredItemPaddingStart, soltelin.commerce.R.attr.panelBackground,
            soltelin.commerce.R.attr.panelMenuListTheme, soltelin.commerce.R.attr.panelMenuListWidth,
            soltelin.commerce.R.attr.popupMenuStyle, soltelin.commerce.R.attr.popupWindowStyle,
            soltelin.commerce.R.attr.radioButtonStyle, soltelin.commerce.R.attr.ratingBarStyle,
            soltelin.commerce.R.attr.ratingBarStyleIndicator, soltelin.commerce.R.attr.ratingBarStyleSmall,
            soltelin.commerce.R.attr.searchViewStyle, soltelin.commerce.R.attr.seekBarStyle,
            soltelin.commerce.R.attr.selectableItemBackground,
            soltelin.commerce.R.attr.selectableItemBackgroundBorderless,
            soltelin.commerce.R.attr.spinnerDropDownItemStyle, soltelin.commerce.R.attr.spinnerStyle,
            soltelin.commerce.R.attr.switchStyle, soltelin.commerce.R.attr.textAppearanceLargePopupMenu,
            soltelin.commerce.R.attr.textAppearanceListItem, soltelin.commerce.R.attr.textAppearanceListItemSecondary,
            soltelin.commerce.R.attr.textAppearanceListItemSmall, soltelin.commerce.R.attr.textAppearancePopupMenuHeader,
            soltelin.commerce.R.attr.textAppearanceSearchResultSubtitle,
            soltelin.commerce.R.attr.textAppearanceSearchResultTitle,
            soltelin.commerce.R.attr.textAppearanceSmallPopupMenu, soltelin.commerce.R.attr.textColorAlertDialogListItem,
            soltelin.commerce.R.attr.textColorSearchUrl, soltelin.commerce.R.attr.toolbarNavigationButtonStyle,
            soltelin.commerce.R.attr.toolbarStyle, soltelin.commerce.R.attr.tooltipForegroundColor,
            soltelin.commerce.R.attr.tooltipFrameBackground, soltelin.commerce.R.attr.viewInflaterClass,
            soltelin.commerce.R.attr.windowActionBar, soltelin.commerce.R.attr.windowActionBarOverlay,
            soltelin.commerce.R.attr.windowActionModeOverlay, soltelin.commerce.R.attr.windowFixedHeightMajor,
            soltelin.commerce.R.attr.windowFixedHeightMinor, soltelin.commerce.R.attr.windowFixedWidthMajor,
            soltelin.commerce.R.attr.windowFixedWidthMinor, soltelin.commerce.R.attr.windowMinWidthMajor,
            soltelin.commerce.R.attr.windowMinWidthMinor, soltelin.commerce.R.attr.windowNoTitle};
    /**
     * A single-entry table read at index 0.
     */
    public static final int[] BUTTON_BAR_LAYOUT = {soltelin.commerce.R.attr.allowStacking};
    /**
     * Framework checkMark at index 0 is followed by its app counterpart and the tint attributes.
     */
    public static final int[] CHECKED_TEXT_VIEW = {android.R.attr.checkMark, soltelin.commerce.R.attr.checkMarkCompat,
            soltelin.commerce.R.attr.checkMarkTint, soltelin.commerce.R.attr.checkMarkTintMode};
    /**
     * Framework button at index 0, then the app button, tint and tint mode at indexes 1 to 3.
     */
    public static final int[] COMPOUND_BUTTON = {android.R.attr.button, soltelin.commerce.R.attr.buttonCompat,
            soltelin.commerce.R.attr.buttonTint, soltelin.commerce.R.attr.buttonTintMode};
    /**
     * Five framework layout attributes come first, then the four app divider and measuring
     * attributes at indexes 5 to 8.
     */
    public static final int[] LINEAR_LAYOUT_COMPAT = {android.R.attr.gravity, android.R.attr.orientation,
            android.R.attr.baselineAligned, android.R.attr.baselineAlignedChildIndex, android.R.attr.weightSum,
            soltelin.commerce.R.attr.divider, soltelin.commerce.R.attr.dividerPadding,
            soltelin.commerce.R.attr.measureWithLargestChild, soltelin.commerce.R.attr.showDividers};
    /**
     * Horizontal offset is at index 0 and vertical offset at index 1.
     */
    public static final int[] LIST_POPUP_WINDOW = {android.R.attr.dropDownHorizontalOffset,
            android.R.attr.dropDownVerticalOffset};
    /**
     * Only framework attributes, so every index here refers to an android.R.attr entry.
     */
    public static final int[] MENU_GROUP = {android.R.attr.enabled, android.R.attr.id, android.R.attr.visible,
            android.R.attr.menuCategory, android.R.attr.orderInCategory, android.R.attr.checkableBehavior};
    /**
     * The thirteen framework attributes come first, from icon through onClick, and the app
     * attributes start at index 13 with actionLayout.
     */
    public static final int[] MENU_ITEM = {android.R.attr.icon, android.R.attr.enabled, android.R.attr.id,
            android.R.attr.checked, android.R.attr.visible, android.R.attr.menuCategory, android.R.attr.orderInCategory,
            android.R.attr.title, android.R.attr.titleCondensed, android.R.attr.alphabeticShortcut,
            android.R.attr.numericShortcut, android.R.attr.checkable, android.R.attr.onClick,
            soltelin.commerce.R.attr.actionLayout, soltelin.commerce.R.attr.actionProviderClass,
            soltelin.commerce.R.attr.actionViewClass, soltelin.commerce.R.attr.alphabeticModifiers,
            soltelin.commerce.R.attr.contentDescription, soltelin.commerce.R.attr.iconTint,
            soltelin.commerce.R.attr.iconTintMode, soltelin.commerce.R.attr.numericModifiers,
            soltelin.commerce.R.attr.showAsAction, soltelin.commerce.R.attr.tooltipText};
    /**
     * Framework attributes fill indexes 0 to 6, and the two app attributes follow at 7 and 8.
     */
    public static final int[] MENU_VIEW = {android.R.attr.windowAnimationStyle, android.R.attr.itemTextAppearance,
            android.R.attr.horizontalDivider, android.R.attr.verticalDivider, android.R.attr.headerBackground,
            android.R.attr.itemBackground, android.R.attr.itemIconDisabledAlpha,
            soltelin.commerce.R.attr.preserveIconSpacing, soltelin.commerce.R.attr.subMenuArrow};
    /**
     * overlapAnchor is the only app attribute and sits last, at index 2.
     */
    public static final int[] POPUP_WINDOW = {android.R.attr.popupBackground, android.R.attr.popupAnimationStyle,
            soltelin.commerce.R.attr.overlapAnchor};
    /**
     * Both entries are app attributes, padding bottom at index 0 and padding top at index 1.
     */
    public static final int[] RECYCLE_LIST_VIEW = {soltelin.commerce.R.attr.paddingBottomNoButtons,
            soltelin.commerce.R.attr.paddingTopNoTitle};
    /**
     * Four framework attributes come first, then the app icon, hint and layout attributes from
     * index 4.
     */
    public static final int[] SEARCH_VIEW = {android.R.attr.focusable, android.R.attr.maxWidth, android.R.attr.inputType,
            android.R.attr.imeOptions, soltelin.commerce.R.attr.closeIcon, soltelin.commerce.R.attr.commitIcon,
            soltelin.commerce.R.attr.defaultQueryHint, soltelin.commerce.R.attr.goIcon,
            soltelin.commerce.R.attr.iconifiedByDefault, soltelin.commerce.R.attr.layout,
            soltelin.commerce.R.attr.queryBackground, soltelin.commerce.R.attr.queryHint,
            soltelin.commerce.R.attr.searchHintIcon, soltelin.commerce.R.attr.searchIcon,
            soltelin.commerce.R.attr.submitBackground, soltelin.commerce.R.attr.suggestionRowLayout,
            soltelin.commerce.R.attr.voiceIcon};
    /**
     * popupTheme is the one app attribute, placed last at index 4.
     */
    public static final int[] SPINNER = {android.R.attr.entries, android.R.attr.popupBackground, android.R.attr.prompt,
            android.R.attr.dropDownWidth, soltelin.commerce.R.attr.popupTheme};
    /**
     * fontFamily appears twice, once from the framework at index 10 and once from the app at index
     * 12, so a reader can tell the two apart by position.
     */
    public static final int[] TEXT_APPEARANCE = {android.R.attr.textSize, android.R.attr.typeface,
            android.R.attr.textStyle, android.R.attr.textColor, android.R.attr.textColorHint,
            android.R.attr.textColorLink, android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy,
            android.R.attr.shadowRadius, android.R.attr.fontFamily, android.R.attr.textFontWeight,
            soltelin.commerce.R.attr.fontFamily, soltelin.commerce.R.attr.fontVariationSettings,
            soltelin.commerce.R.attr.textAllCaps, soltelin.commerce.R.attr.textLocale};
    /**
     * Framework gravity and minHeight take indexes 0 and 1, ahead of the app toolbar attributes.
     */
    public static final int[] TOOLBAR = {android.R.attr.gravity, android.R.attr.minHeight,
            soltelin.commerce.R.attr.buttonGravity, soltelin.commerce.R.attr.collapseContentDescription,
            soltelin.commerce.R.attr.collapseIcon, soltelin.commerce.R.attr.contentInsetEnd,
            soltelin.commerce.R.attr.contentInsetEndWithActions, soltelin.commerce.R.attr.contentInsetLeft,
            soltelin.commerce.R.attr.contentInsetRight, soltelin.commerce.R.attr.contentInsetStart,
            soltelin.commerce.R.attr.contentInsetStartWithNavigation, soltelin.commerce.R.attr.logo,
            soltelin.commerce.R.attr.logoDescription, soltelin.commerce.R.attr.maxButtonHeight,
            soltelin.commerce.R.attr.menu, soltelin.commerce.R.attr.navigationContentDescription,
            soltelin.commerce.R.attr.navigationIcon, soltelin.commerce.R.attr.popupTheme,
            soltelin.commerce.R.attr.subtitle, soltelin.commerce.R.attr.subtitleTextAppearance,
            soltelin.commerce.R.attr.subtitleTextColor, soltelin.commerce.R.attr.title,
            soltelin.commerce.R.attr.titleMargin, soltelin.commerce.R.attr.titleMarginBottom,
            soltelin.commerce.R.attr.titleMarginEnd, soltelin.commerce.R.attr.titleMarginStart,
            soltelin.commerce.R.attr.titleMarginTop, soltelin.commerce.R.attr.titleMargins,
            soltelin.commerce.R.attr.titleTextAppearance, soltelin.commerce.R.attr.titleTextColor};
    /**
     * theme appears both as a framework attribute at index 0 and as an app attribute at index 4.
     */
    public static final int[] VIEW = {android.R.attr.theme, android.R.attr.focusable, soltelin.commerce.R.attr.paddingEnd,
            soltelin.commerce.R.attr.paddingStart, soltelin.commerce.R.attr.theme};
    /**
     * Framework background at index 0, then the app tint and tint mode.
     */
    public static final int[] VIEW_BACKGROUND_HELPER = {android.R.attr.background, soltelin.commerce.R.attr.backgroundTint,
            soltelin.commerce.R.attr.backgroundTintMode};
    /**
     * All three entries are framework attributes: id, layout, inflatedId.
     */
    public static final int[] VIEW_STUB_COMPAT = {android.R.attr.id, android.R.attr.layout, android.R.attr.inflatedId};
    /**
     * Six framework attributes for a state list drawable, read by their positions 0 to 5.
     */
    public static final int[] STATE_LIST_DRAWABLE = {android.R.attr.dither, android.R.attr.visible,
            android.R.attr.variablePadding, android.R.attr.constantSize, android.R.attr.enterFadeDuration,
            android.R.attr.exitFadeDuration};
    /**
     * An item is read as id at index 0 and drawable at index 1.
     */
    public static final int[] STATE_LIST_DRAWABLE_ITEM = {android.R.attr.id, android.R.attr.drawable};
    /**
     * drawable at index 0 is followed by the target id, the source id and the reversible flag, in
     * that order.
     */
    public static final int[] ANIMATED_STATE_LIST_DRAWABLE_TRANSITION = {android.R.attr.drawable, android.R.attr.toId,
            android.R.attr.fromId, android.R.attr.reversible};

    // ==================== Media constants ====================

    // Four byte NAL unit start code
    public static final byte[] NAL_START_CODE = {0, 0, 0, 1};
    // Pixel aspect ratios indexed by aspect ratio code
    public static final float[] ASPECT_RATIO_VALUES = {1.0F, 1.0F, 1.0909091F, 0.90909094F, 1.4545455F, 1.2121212F,
            2.1818182F, 1.8181819F, 2.909091F, 2.4242425F, 1.6363636F, 1.3636364F, 1.939394F, 1.6161616F, 1.3333334F,
            1.5F, 2.0F};

    // ==================== Shared instances ====================

    public static final MediaUtils INSTANCE = new MediaUtils();
    /**
     * A separate object from INSTANCE; each of these fields holds its own new MediaUtils, so they
     * never compare equal by reference.
     */
    public static final MediaUtils SHARED = new MediaUtils();
    public static final Configurable CONFIGURABLE = new Configurable();
    /**
     * Built with the argument 0 when the class is first loaded, like the other shared fields.
     */
    public static final ModelHelper MODEL_HELPER = new ModelHelper(0);
    public static final CounterState COUNTER_STATE = new CounterState();
    /**
     * Another distinct instance, created alongside COMMON and GLOBAL at class load.
     */
    public static final MediaUtils DEFAULT = new MediaUtils();
    public static final MediaUtils COMMON = new MediaUtils();
    public static final MediaUtils GLOBAL = new MediaUtils();

    /**
     * Keeps no state; every instance behaves the same through the methods below.
     */
    public MediaUtils() {}

    /**
     * Overrides the interface's get method.
     */
    @Override
    public Object get() {
        // Reads MediaRuntime.instance and asks it for its value on every call, so nothing is
        // cached here and the result follows whatever the runtime holds at that moment.
        return MediaRuntime.instance.get().value();
    }

    public MediaUtils(Holder holder) {}

    // ==================== Array Methods ====================

    /**
     * Returns whether {@code value} occurs in {@code array}.
     */
    public static boolean contains(int[] array, int value) {
        // Linear scan that stops at the first match, so contains({3, 5}, 5) returns true on the
        // second element; an empty array returns false, and a null array throws a
        // NullPointerException from the for-each loop.
        for (int element : array) {
            if (element == value) {
                return true;
            }
        }
        // Reached only when no element equals the value.
        return false;
    }

    /**
     * Returns whether an element equal to {@code value} occurs in {@code array}; a null array holds nothing.
     */
    public static boolean containsElement(Object[] array, Object value) {
        // A null array counts as length 0, so the loop does not run and the method returns false
        // instead of throwing.
        int length = array != null ? array.length : 0;
        int index = 0;
        while (index < length) {
            // Each element is compared with ObjectsCompat.equals rather than ==, and a non-matching
            // slot just advances the index.
            if (!ObjectsCompat.equals(array[index], value)) {
                index++;
                continue;
            }
            if (index >= 0) {
                return true;
            }
            break;
        }
        // Returned for a null or empty array, or when no slot matches; since ObjectsCompat.equals
        // treats two nulls as equal, a null value does match a null element.
        return false;
    }

    // ==================== Animator Methods ====================

    /**
     * Plays the animators together, preceded by an empty animator lasting as long as the longest of them.
     */
    public static void playTogether(AnimatorSet set, List list) {
        // The list is modified: a placeholder is inserted at its front, so it must be a mutable
        // List of Animator objects, or add throws UnsupportedOperationException and the cast
        // throws ClassCastException.
        int size = list.size();
        long totalDuration = 0L;
        for (int i = 0; i < size; i++) {
            Animator animator = (Animator) list.get(i);
            long startDelay = animator.getStartDelay();
            // Each animator ends at its start delay plus its duration; for (duration 300, delay
            // 100) and (duration 500, delay 0) the ends are 400 and 500, so totalDuration becomes
            // 500.
            totalDuration = Math.max(totalDuration, animator.getDuration() + startDelay);
        }
        // ofInt(0, 0) animates no visible change, so the placeholder only takes up time in the
        // set.
        Animator animator = ValueAnimator.ofInt(0, 0);
        // With an empty list the total stays 0, and the placeholder gets a zero duration.
        animator.setDuration(totalDuration);
        // Inserting at index 0 shifts every caller animator up by one position, which code that
        // indexes the list afterwards must allow for.
        list.add(0, animator);
        // AnimatorSet.playTogether starts the placeholder and all the animators at the same
        // moment, so the placeholder lasts until the latest end time computed above.
        set.playTogether(list);
    }

    /**
     * Maps 0, 1, 2 and 4 to 1, 2, 3 and 5; any other value maps to 0.
     */
    public static int convertType(int type) {
        // Nested checks give 0 to 1, 1 to 2, 2 to 3 and 4 to 5; any other input, such as 3 or a
        // negative number, falls through to 0.
        if (type != 0) {
            if (type != 1) {
                if (type != 2) {
                    if (type != 4) {
                        return 0;
                    }
                    return 5;
                }
                return 3;
            }
            return 2;
        }
        return 1;
    }

    // ==================== FormatUtils Methods ====================

    /**
     * Sets an integer key on the format unless the value is -1.
     */
    public static void maybeSetInteger(MediaFormat format, String key, int value) {
        // -1 means no value, so the key is left unset; every other value, including 0, is written
        // to the format.
        if (value != -1) {
            format.setInteger(key, value);
        }
    }

    /**
     * Returns false for a null mime type because getTopLevelType returns null; "audio/mp4a-latm"
     * gives true, and a string without a slash throws IllegalArgumentException.
     */
    public static boolean isAudio(String mimeType) {
        return "audio".equals(getTopLevelType(mimeType));
    }

    /**
     * Stores each codec specific data entry as "csd-" + index.
     */
    public static void setCsdBuffers(MediaFormat format, List list) {
        // Keys follow list order, so the first entry becomes csd-0 and the second csd-1; an empty
        // list sets nothing, and each entry must be a byte[] or the cast fails.
        for (int i = 0; i < list.size(); i++) {
            // ByteBuffer.wrap does not copy, so the buffer is backed by the caller's array and
            // later changes to that array show through the format.
            format.setByteBuffer("csd-" + i, ByteBuffer.wrap((byte[]) list.get(i)));
        }
    }

    /**
     * Same rules as isAudio: null gives false, "video/avc" gives true, and a mime type without a
     * slash throws.
     */
    public static boolean isVideo(String mimeType) {
        return "video".equals(getTopLevelType(mimeType));
    }

    /**
     * Returns the part of the mime type before '/', or null for a null mime type.
     */
    public static String getTopLevelType(String mimeType) {
        // A null mime type is not an error here; it is reported as null so the callers can compare
        // it and return false.
        if (mimeType == null) {
            return null;
        }
        // The first slash splits the type, so "video/avc" gives
        // "video", and "/x" gives an empty top-level type.
        int indexOf = mimeType.indexOf('/');
        // A string such as "video" with no slash is rejected instead of being returned whole, and
        // isAudio and isVideo pass the exception on to their callers.
        if (indexOf == -1) {
            throw new IllegalArgumentException("Invalid mime type: " + mimeType);
        }
        // The slash itself is left out of the result.
        return mimeType.substring(0, indexOf);
    }

    /**
     * Overrides the interface's create method.
     */
    @Override
    public Object create() {
        // A new Options is built on every call; nothing is pooled or reused here.
        return new Options<>();
    }

    /**
     * The argument must implement Releasable; any other object throws ClassCastException, and a
     * null argument throws NullPointerException.
     */
    @Override
    public void release(Object o) {
        ((Releasable) o).release();
    }

    /**
     * Has an empty body, so calling it does nothing.
     */
    @Override
    public void run() {}
}
