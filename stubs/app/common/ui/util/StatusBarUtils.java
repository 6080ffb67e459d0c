/*
 * Stand-in for app.common.ui's StatusBarUtils, which no registry here serves: hands on to QMUI's
 * QMUIStatusBarHelper.
 */
package app.common.ui.util;

import android.app.Activity;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class StatusBarUtils {

    public static void setLightMode(Activity activity) {
        QMUIStatusBarHelper.setStatusBarLightMode(activity);
    }

    public static void setDarkMode(Activity activity) {
        QMUIStatusBarHelper.setStatusBarDarkMode(activity);
    }
}
