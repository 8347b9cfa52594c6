/*
 * Central toast display that keeps two static Toast objects bound to the application context. One
 * is reused for plain text, the other for an inflated layout with text and an optional icon. Every
 * toast is centred. The int overloads first resolve a string resource, then follow the same path
 * as the text ones.
 */
package com.quararix.mk.manage.common.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.quararix.mk.manage.MKApplication;
import com.quararix.mk.manage.R;

/**
 * Toast统一管理类
 */
public class ToastNewUitl {

    /**
     * Both are created on first use and shared by every caller; Toast creation needs a thread with
     * a Looper, normally the main thread.
     */
    private static Toast toast,toast2;

    // 短时间显示Toast
    public static void showShort(CharSequence message) {
        initToast(message, Toast.LENGTH_SHORT).show();
    }

    // 短时间显示Toast
    public static void showShort(String message) {
        initToast(message, Toast.LENGTH_SHORT).show();
    }

    // 短时间显示Toast
    public static void showShort(int message) {
        // The int is a string resource id; getText keeps any styled spans in the resource.
        initToast(MKApplication.getInstance().getResources().getText(message), Toast.LENGTH_SHORT).show();
    }

    // 长时间显示Toast
    public static void showLong(CharSequence message) {
        initToast(message, Toast.LENGTH_LONG).show();
    }

    // 长时间显示Toast
    public static void showLong(int message) {
        initToast(MKApplication.getInstance().getResources().getText(message), Toast.LENGTH_LONG).show();
    }

    // 自定义显示Toast时间
    public static void show(CharSequence message, int duration) {
        initToast(message, duration).show();
    }

    // 自定义显示Toast时间
    public static void show(Context context, int message, int duration) {
        initToast(context.getResources().getText(message), duration).show();
    }

    private static Toast initToast(CharSequence message, int duration) {
        if (toast == null) {
            // Built from the application context, so the cached toast holds no Activity.
            toast = Toast.makeText(MKApplication.getInstance(), message, duration);
            toast.setGravity(Gravity.CENTER,0,0);
            toast.setDuration(duration);
        } else {
            // Later calls reuse the same Toast and replace only text, gravity and duration.
            toast.setText(message);
            toast.setGravity(Gravity.CENTER,0,0);
            toast.setDuration(duration);
        }
        return toast;
    }

    // 自定义图片文字显示Toast
    public static Toast showToastWithImg(String title, int iconId) {
        // Created once with LENGTH_LONG; its duration is never changed afterwards.
        if (toast2 == null) {
            toast2 = new Toast(MKApplication.getInstance());
            toast2.setGravity(Gravity.CENTER, 0, 0);
            toast2.setDuration(Toast.LENGTH_LONG);
        }

        LayoutInflater inflater = LayoutInflater.from(MKApplication.getInstance());
        // A fresh view is inflated on every call and replaces the previous one through setView;
        // the null root leaves the view unattached until the toast shows it.
        View view = inflater.inflate(R.layout.toast_custom, null);

        TextView title_tv = view
                .findViewById(R.id.toast_custom_tv);
        // When Utils.isEmpty(title) is true, the text is set to "".
        title_tv.setText((Utils.isEmpty(title)) ? "" : title);

        ImageView image_iv = view
                .findViewById(R.id.toast_custom_iv);

        // Resource ids are positive, so 0 or a negative id hides the icon.
        if (iconId > 0){
            image_iv.setVisibility(View.VISIBLE);
            image_iv.setImageResource(iconId);
        } else {
            image_iv.setVisibility(View.GONE);
        }

        toast2.setView(view);
        toast2.setGravity(Gravity.CENTER, 0, 0);
        toast2.show();

        return toast2;
    }
}
