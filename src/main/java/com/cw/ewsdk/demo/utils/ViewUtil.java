/*
 * Static Android view helpers. They pad a root view by the display cutout's safe insets once
 * window insets exist, and set backgrounds on both old and new API levels. They also build spacer
 * LinearLayouts whose dp sizes go through SizeUtils.dp2px, and build pressed/focused/enabled state
 * lists for drawables and colors. The color variant gathers state/color pairs in a private
 * builder, then turns them into the parallel arrays ColorStateList takes. The methods keep no
 * state and can be called in any order.
 */
package com.cw.ewsdk.demo.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewUtil {

    /**
     * 处理刘海屏
     */
    public static void compatNotchScreen(final Activity activity, final View rootView) {
        // DisplayCutout and getDisplayCutout exist only from API 28 (P), so older systems leave
        // the view unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }

        // The check for isDestroyed also relies on the API 28 guard above, because that method
        // needs API 17.
        if (activity != null && rootView != null && !activity.isFinishing() && !activity.isDestroyed()) {
            // Posting defers the read until the view is attached. Before attachment,
            // getRootWindowInsets returns null and the runnable would exit without padding.
            rootView.post(new Runnable() {
                @Override
                public void run() {
                    WindowInsets windowInsets = activity.getWindow().getDecorView().getRootWindowInsets();
                    if (windowInsets == null) {
                        return;
                    }

                    DisplayCutout displayCutout = windowInsets.getDisplayCutout();
                    // Insets are added to the current padding, so each call stacks them. For
                    // example, top padding 10px with a safe top inset of 80px becomes 90px, and a
                    // second call makes it 170px.
                    if (displayCutout != null) {
                        // 处理刘海屏挖孔的适配
                        rootView.setPadding(
                                rootView.getPaddingLeft() + displayCutout.getSafeInsetLeft(),
                                rootView.getPaddingTop() + displayCutout.getSafeInsetTop(),
                                rootView.getPaddingRight() + displayCutout.getSafeInsetRight(),
                                rootView.getPaddingBottom() + displayCutout.getSafeInsetBottom()
                        );
                    }
                }
            });
        }
    }

    /**
     * 设置背景, 兼容API16以上系统
     */
    public static void setBackground(View view, Drawable drawable) {
        // View.setBackground was added in API 16 (JELLY_BEAN). Older systems only have the
        // deprecated setBackgroundDrawable, which does the same thing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }

    public static void setBackground(View view, int drawableId) {
        // Resources.getDrawable(int) has no Theme argument, so theme attributes inside the
        // drawable are not resolved.
        Drawable drawable = view.getContext().getResources().getDrawable(drawableId);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }

    /**
     * Horizontal spacer: its width matches the parent and its height is given in dp, then
     * converted to pixels.
     */
    public static LinearLayout getEmptyLayoutForHeight(Context context, int height) {
        LinearLayout emptyLayout = new LinearLayout(context);
        emptyLayout.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        SizeUtils.dp2px(context, height)
                )
        );
        return emptyLayout;
    }

    /**
     * Vertical spacer; FILL_PARENT has the same value as MATCH_PARENT.
     */
    public static LinearLayout getEmptyLayoutForWidth(Context context, int width) {
        LinearLayout emptyLayout = new LinearLayout(context);
        emptyLayout.setLayoutParams(new LinearLayout.LayoutParams(
                        SizeUtils.dp2px(context, width),
                        LinearLayout.LayoutParams.FILL_PARENT
                )
        );
        return emptyLayout;
    }

    public static LinearLayout getEmptyLayoutForHeightWithColor(Context context, int height, int color) {
        LinearLayout emptyLayout = new LinearLayout(context);
        emptyLayout.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        SizeUtils.dp2px(context, height)
                )
        );
        emptyLayout.setBackgroundColor(color);
        return emptyLayout;
    }

    public static LinearLayout getEmptyLayoutForWidthWithColor(Context context, int width, int color) {
        LinearLayout emptyLayout = new LinearLayout(context);
        emptyLayout.setLayoutParams(new LinearLayout.LayoutParams(
                        SizeUtils.dp2px(context, width),
                        LinearLayout.LayoutParams.FILL_PARENT
                )
        );
        emptyLayout.setBackgroundColor(color);
        return emptyLayout;
    }

    /**
     * Both resource ids are resolved through the context's resources, and the overload that takes
     * Drawables builds the list.
     */
    public static StateListDrawable getStateListDrawable(Context context, int selectedResId, int pressedResId) {
        return getStateListDrawable(context.getResources().getDrawable(selectedResId), context.getResources().getDrawable(pressedResId));
    }

    /**
     * StateListDrawable uses the first entry whose state set matches, so order decides the result.
     * Pressed+enabled gives the pressed drawable. Focused+enabled also gives pressed, which works
     * only because that entry comes before the enabled-only one. Enabled alone gives the selected
     * drawable. Disabled+focused gives pressed, and the empty set catches every remaining state
     * with the selected drawable.
     */
    public static StateListDrawable getStateListDrawable(Drawable selectedDrawable, Drawable pressedDrawable) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[] { android.R.attr.state_pressed, android.R.attr.state_enabled }, pressedDrawable); // pressed
        stateListDrawable.addState(new int[] { android.R.attr.state_focused, android.R.attr.state_enabled }, pressedDrawable);// focused
        stateListDrawable.addState(new int[] { android.R.attr.state_enabled }, selectedDrawable);// default enabled
        stateListDrawable.addState(new int[] { android.R.attr.state_focused }, pressedDrawable);// focused
        stateListDrawable.addState(new int[] {}, selectedDrawable);
        return stateListDrawable;
    }

    /**
     * Uses the same entries in the same order as getStateListDrawable, because ColorStateList also
     * picks the first matching state set.
     */
    public static ColorStateList getColorStateList(int selectedColor, int pressedColor) {
        StateListColor stateListColor = new StateListColor();
        stateListColor.addState(new int[] { android.R.attr.state_pressed, android.R.attr.state_enabled }, pressedColor); // pressed
        stateListColor.addState(new int[] { android.R.attr.state_focused, android.R.attr.state_enabled }, pressedColor);// focused
        stateListColor.addState(new int[] { android.R.attr.state_enabled }, selectedColor);// default enabled
        stateListColor.addState(new int[] { android.R.attr.state_focused }, pressedColor);// focused
        stateListColor.addState(new int[] {}, selectedColor);
        return new ColorStateList(stateListColor.getStates(), stateListColor.getColors());
    }

    /**
     * Two lists kept in step: the state set at index i belongs to the color at index i, as
     * ColorStateList's constructor expects.
     */
    private static class StateListColor {

        private List<int[]> stateSetList = new ArrayList<int[]>();
        private List<Integer> colorList = new ArrayList<Integer>();

        public StateListColor() {
        }

        public void addState(int[] stateSet, int color) {
            stateSetList.add(stateSet);
            colorList.add(color);
        }

        /**
         * Only the outer array is new; each row is the same int[] passed to addState.
         */
        public int[][] getStates() {
            int size = stateSetList.size();
            int[][] stateArray = new int[size][];
            for (int i = 0; i < size; i++) {
                stateArray[i] = stateSetList.get(i);
            }
            return stateArray;
        }

        /**
         * Unboxes the Integer list into the int[] that ColorStateList requires.
         */
        public int[] getColors() {
            int size = colorList.size();
            int[] colorArray = new int[size];
            for (int i = 0; i < size; i++) {
                colorArray[i] = colorList.get(i);
            }
            return colorArray;
        }

    }

    /**
     * Both width and height are given in dp and converted to pixels.
     */
    public static LinearLayout getEmptyLayout(Context context, int width, int height) {
        LinearLayout emptyLayout = new LinearLayout(context);
        emptyLayout.setLayoutParams(new LinearLayout.LayoutParams(SizeUtils.dp2px(context, width),
                SizeUtils.dp2px(context, height)));
        return emptyLayout;
    }

    public static LinearLayout getEmptyLayoutWithColor(Context context, int width, int height, int color) {
        LinearLayout emptyLayout = new LinearLayout(context);
        emptyLayout.setLayoutParams(new LinearLayout.LayoutParams(SizeUtils.dp2px(context, width),
                SizeUtils.dp2px(context, height)));
        emptyLayout.setBackgroundColor(color);
        return emptyLayout;
    }

}
