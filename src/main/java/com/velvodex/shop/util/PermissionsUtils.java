/*
 * Wraps EasyPermissions requests so that permissions denied within the last 48 hours are not asked
 * for again. onPermissionsDenied records a timestamp for each denied permission in a static map
 * that is mirrored as JSON in private shared preferences, and isPermissionDeniedIn48Hours reads
 * that map. Whichever of the two runs first loads the map from storage. The request methods check
 * the record through filterPermissions before calling EasyPermissions.
 */
package com.velvodex.shop.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * 权限申请工具类
 * 需要通过easypermission获取权限时使用
 */
public class PermissionsUtils {

    public static final int REQUEST_CODE = 4096;

    private static final String PERMISSIONS_PREFS = "PERMISSIONS_PREFS";
    private static final String DENIED_PERMISSIONS = "DENIED_PERMISSIONS";

    /**
     * Maps a permission name to its denial time in milliseconds, kept as a string. It is null
     * until first loaded from preferences, then shared for the rest of the process.
     */
    private static HashMap<String, String> deniedPermissions; // 被拒绝了的权限

    /**
     * 在fragment中使用EasyPermissions申请权限
     */
    public static void requestPermissions(Fragment fragment, String rationale, int requestCode, String... permissions){
        String[] us = filterPermissions(fragment.getContext(), permissions);
        // When every permission was denied within 48 hours, or none was passed, no request is made
        // and no rationale is shown.
        if (us.length > 0) {
            EasyPermissions.requestPermissions(
                    new PermissionRequest.Builder(fragment, requestCode, permissions)
                            .setRationale(rationale)
                            .build());
        }
    }

    /**
     * 在Activity中使用EasyPermissions申请权限
     */
    public static void requestPermissions(Activity activity, String rationale, int requestCode, String... permissions){
        String[] us = filterPermissions(activity, permissions);
        if (us.length > 0){
            EasyPermissions.requestPermissions(
                    new PermissionRequest.Builder(activity, requestCode, permissions)
                            .setRationale(rationale)
                            .build());
        }
    }


    /**
     * 记录被拒绝的权限及拒绝的时间
     */
    public static void onPermissionsDenied(Context ctx, List<String> list){
        // A null or empty list leaves the record and the preferences untouched.
        if (list != null && list.size() != 0){

            // 记录权限拒绝的时间
            SharedPreferences preferences = ctx.getSharedPreferences(PERMISSIONS_PREFS, Context.MODE_PRIVATE);
            Gson gson = new Gson();

            if (deniedPermissions == null){
                String temp = preferences.getString(DENIED_PERMISSIONS, "{}");
                deniedPermissions = gson.fromJson(temp, HashMap.class);
            }

            for (String str : list){
                // A repeated denial overwrites the earlier time, so the 48-hour window restarts
                // from the latest denial.
                deniedPermissions.put(str, System.currentTimeMillis()+"");
            }

            String json = gson.toJson(deniedPermissions);
            SharedPreferences.Editor editor = preferences.edit();
            Log.e("json", json);
            editor.putString(DENIED_PERMISSIONS, json);
            // commit writes synchronously, so the stored JSON is current before this method
            // returns.
            editor.commit();
        }
    }


    /**
     * 过滤掉48小时内被拒绝过的权限
     */
    private static String[] filterPermissions(Context ctx, String...permissions){
        List<String> list = new ArrayList<>();

        for (String s : permissions){
            if (!isPermissionDeniedIn48Hours(ctx, s)){
                list.add(s);
            }
        }

        return list.toArray(new String[0]);
    }


    /**
     * 权限是否在最近48小时（48 * 60 * 60 * 1000 毫秒）内被拒绝过
     */
    public static boolean isPermissionDeniedIn48Hours(Context ctx, String permission){
        if (permission != null && permission.length() != 0){

            if (deniedPermissions == null){
                SharedPreferences preferences = ctx.getSharedPreferences(PERMISSIONS_PREFS, Context.MODE_PRIVATE);
                String temp = preferences.getString(DENIED_PERMISSIONS, "{}");
                deniedPermissions = new Gson().fromJson(temp, HashMap.class);
            }

            String temp = deniedPermissions.get(permission);
            // 48 hours is 172,800,000 ms, which fits in an int. Example: a permission denied at
            // time T gives true for a check at T plus 47 hours and false for one at T plus 49
            // hours.
            long milliSec = 1000 * 60 * 60 * 48;

            return temp != null && System.currentTimeMillis() - Long.valueOf(temp) < milliSec;
        }
        return false;
    }




    /**
     * 检测读写文件权限
     * @return true 表示有权限
     */
    public static boolean hashFilePermissions(Context ctx){
        // True only when both read and write external storage are granted.
        return EasyPermissions.hasPermissions(ctx, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 申请文件读写权限
     */
    public static void requestFilePermissions(Activity activity, int requestCode){
        // Unlike requestPermissions, this skips the 48-hour filter and sets no rationale.
        EasyPermissions.requestPermissions(
                new PermissionRequest.Builder(activity, requestCode, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .build());
    }
}
