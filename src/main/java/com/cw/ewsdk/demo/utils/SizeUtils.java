/*
 * Converts dp to whole pixels, rounding to the nearest. For example, 3 dp at density 1.5 gives 4.5
 * + 0.5, which truncates to 5.
 */
package com.cw.ewsdk.demo.utils;

import android.content.Context;

public class SizeUtils {

    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
