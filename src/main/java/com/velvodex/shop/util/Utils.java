/*
 * Formats money amounts and phone numbers for display and shows a login prompt dialog. The money
 * helpers follow one pattern: amounts of 10000 or more are divided by 10000 and tagged with 万, the
 * value is rounded to one decimal, and a trailing .0 is dropped before the unit is appended. The
 * three showLoginDialog overloads build the same QMUI dialog and differ only in how LoginActivity
 * is started: plainly from a Context, or for a result from a BaseActivity or BaseFragment so their
 * result callback receives requestCode.
 */
package com.velvodex.shop.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.velvodex.shop.App;
import com.velvodex.shop.base.BaseActivity;
import com.velvodex.shop.base.BaseFragment;
import com.velvodex.shop.activity.ui.login.LoginActivity;
import com.velvodex.shop.R;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class Utils {
    /**
     * A single shared instance reused by format, so each call re-applies FLOOR rounding and the
     * pattern, and a format returned earlier follows whatever pattern the latest call set.
     */
    private static DecimalFormat dfs;

    public static DecimalFormat format(String format) {
        if (dfs == null) {
            dfs = new DecimalFormat();
        }
        dfs.setRoundingMode(RoundingMode.FLOOR);
        dfs.applyPattern(format);
        return dfs;
    }

    /**
     * 展示手机号
     *
     * @param mobile
     */
    public static String getShowPhone(String mobile) {
        if (!TextUtils.isEmpty(mobile)) {
            // Keeps the first three and last four characters around four asterisks, e.g.
            // 13812345678 becomes 138****5678; empty input gives null and input of four characters
            // or fewer comes back unchanged.
            if (mobile.length() > 4) {
                StringBuffer mobileSb = new StringBuffer(mobile.substring(0, 3))
                        .append("****")
                        .append(mobile.substring(mobile.length() - 4));
                return mobileSb.toString();
            }
            return mobile;
        }
        return null;
    }

    public static String getCostMoney(int costMoney) {
        // Works on the decimal text: 5000 gives 5千 because 000 is stripped, 20000 gives 2万 and
        // 100000 gives 10万 because the first 0000 is stripped; a value with no such run, like
        // 3500, keeps all its digits before the unit.
        if (costMoney > 999 && costMoney < 10000) {
            return (costMoney + "千").replace("000", "");
        } else {
            return (costMoney + "万").replace("0000", "");
        }
    }

    public static String changeDouble(double cost) {
        return changeDouble(cost, true);
    }

    public static String changeDouble(double cost, String unit) {
        return changeDouble(cost, true, unit);
    }

    public static String changeDouble(double cost, boolean muchMoney) {
        return changeDouble(cost, muchMoney, "");
    }

    public static String changeDouble(double cost, boolean muchMoney, String unit) {
        if (cost == 0) {
            return "0";
        }
        String unitString = "元" + unit;
        if (cost >= 10000) {
            cost = cost / 10000;
            unitString = "万" + unit;
        }
        String mSellMoney = "";
        // Rounds to one decimal with US symbols so the separator is a dot, then parses back to
        // double, so the text is Double's own form: 12345 becomes 1.2345, formats to 1.2 and
        // yields 1.2万, while 20000 yields 2.0 and then 2万.
        mSellMoney = mSellMoney + Double.parseDouble(new DecimalFormat("#0.0", new DecimalFormatSymbols(Locale.US)).format(cost));

        // When muchMoney is false only unit is appended, with neither 元 nor 万, even if the amount
        // was divided by 10000 above.
        if (muchMoney) {
            if (mSellMoney.endsWith(".0")) {
                mSellMoney = mSellMoney.replace(".0", "") + unitString;
            } else {
                mSellMoney = mSellMoney + unitString;
            }
        } else {
            if (mSellMoney.endsWith(".0")) {
                mSellMoney = mSellMoney.replace(".0", "") + unit;
            } else {
                mSellMoney = mSellMoney + unit;
            }
        }

        return mSellMoney;
    }

    /**
     * 转卖金额
     * @param cost
     * @return
     */
    public static String changeSellDouble(double cost) {
        if (cost == 0) {
            return "0";
        }
        // The suffix is always 万元, but amounts under 10000 are not divided, so 5000 is shown as
        // 5000万元 while 50000 becomes 5万元.
        String unitString = "万元";
        if (cost >= 10000) {
            cost = cost / 10000;
        }
        String mSellMoney = "";
        mSellMoney = mSellMoney + Double.parseDouble(new DecimalFormat("#0.0", new DecimalFormatSymbols(Locale.US)).format(cost));


        if (mSellMoney.endsWith(".0")) {
            mSellMoney = mSellMoney.replace(".0", "") + unitString;
        } else {
            mSellMoney = mSellMoney + unitString;
        }


        return mSellMoney;
    }

    /**
     * 增加千位分隔符
     *
     * @param price
     * @return
     */
    public static String addCommaDots(double price) {
        DecimalFormat dfs = new DecimalFormat();
        // Groups digits in threes with no decimals, using DecimalFormat's default half-even
        // rounding, so 1234567.6 prints as 1,234,568; the separator symbol comes from the default
        // locale.
        dfs.applyPattern(",##0");
        return dfs.format(price);
    }

    /**
     * 提示用户登录
     *
     * @param context
     */
    public static void showLoginDialog(Context context) {
        new QMUIDialog.MessageDialogBuilder(context)
                .setMessage("尚未登录,请登录！！")
                .setSkinManager(QMUISkinManager.defaultInstance(App.getInstance()))
                .addAction("取消", (dialog, index) -> dialog.dismiss())
                .addAction("登录", (dialog, index) -> {
                    // 进行页面登录
                    context.startActivity(new Intent(context, LoginActivity.class));
                    dialog.dismiss();
                })
                .create(R.style.QMUI_Dialog).show();
    }

    /**
     * 提示用户登录
     *
     * @param activity
     */
    public static void showLoginDialog(BaseActivity activity, int requestCode) {
        new QMUIDialog.MessageDialogBuilder(activity.getContext())
                .setMessage("尚未登录,请登录！！")
                .setSkinManager(QMUISkinManager.defaultInstance(App.getInstance()))
                .addAction("取消", (dialog, index) -> dialog.dismiss())
                .addAction("登录", (dialog, index) -> {
                    // 进行页面登录
                    activity.startActivityForResult(new Intent(activity.getContext(), LoginActivity.class),
                            requestCode);
                    dialog.dismiss();
                })
                .create(R.style.QMUI_Dialog).show();
    }

    /**
     * 提示用户登录
     *
     * @param fragment
     */
    public static void showLoginDialog(BaseFragment fragment, int requestCode) {
        new QMUIDialog.MessageDialogBuilder(fragment.getContext())
                .setMessage("尚未登录,请登录！！")
                .setSkinManager(QMUISkinManager.defaultInstance(App.getInstance()))
                .addAction("取消", (dialog, index) -> dialog.dismiss())
                .addAction("登录", (dialog, index) -> {
                    // 进行页面登录
                    fragment.startActivityForResult(new Intent(fragment.getContext(), LoginActivity.class),
                            requestCode);
                    dialog.dismiss();
                })
                .create(R.style.QMUI_Dialog).show();
    }
}
