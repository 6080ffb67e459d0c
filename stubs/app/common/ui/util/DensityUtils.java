/*
 * Stand-in for app.common.ui's DensityUtils, which no registry here serves: hands on to QMUI's
 * QMUIDisplayHelper.
 */
package app.common.ui.util;

import android.content.Context;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class DensityUtils {

    public static int dp2px(Context context, int dp) {
        return QMUIDisplayHelper.dp2px(context, dp);
    }
}
