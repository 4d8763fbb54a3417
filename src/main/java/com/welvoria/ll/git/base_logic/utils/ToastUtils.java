/*
 * Shows a centred toast built from the dialog_hint layout, with the warning icon shown or removed
 * and the message set on tv_name; the short and long variants differ only in duration. Each call
 * inflates a fresh view and creates a new Toast on App.instance. The static fields keep references
 * to the latest ones so that cancel() can dismiss the most recent toast.
 */
package com.welvoria.ll.git.base_logic.utils;

import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.welvoria.ll.git.base_logic.R;
import com.welvoria.ll.git.core.App;

/**
 * 自定义布局的提示工具类
 *
 */
public class ToastUtils {



    private static Toast toast ;
    private static View view;
    private static TextView tvMessage;

    public static void cancel() {
        // Clearing the field after cancelling makes a second cancel() a no-op.
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }

    /**
     * 短时Toast
     *
     * @param isWarning 是否显示警告图标
     * @param msg 内容
     */
    public static void show(boolean isWarning, String msg) {
        // Null and empty messages are ignored, leaving the previous toast reference unchanged.
        if(!TextUtils.isEmpty(msg)){
            // The old reference is dropped without cancelling, so an earlier toast still on screen
            // stays until its own duration ends, and cancel() can no longer reach it.
            toast = null;

            toast = new Toast(App.instance);
            toast.setGravity(Gravity.CENTER, 0, 0);
            view = LayoutInflater.from(App.instance).inflate(R.layout.dialog_hint, null);
            tvMessage = view.findViewById(R.id.tv_name);
            ImageView iv = view.findViewById(R.id.iv_warning);
            if(isWarning){
                iv.setVisibility(View.VISIBLE);
            }else {
                iv.setVisibility(View.GONE);
            }
            tvMessage.setText(msg);
            toast.setView(view);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        }
    }


    /**
     * 短时Toast
     * 不带警告的消息提示
     *
     * @param msg 内容
     */
    public static void show(String msg) {
        // Logs before the empty check in show(boolean, String), so empty messages are logged but
        // not shown.
        Log.i("fzg","msg=" + msg);
        show(false, msg);
    }


    /**
     * 长时Toast
     * 是否设置警告
     *
     * @param msg 内容
     */
    public static void showLong(boolean isWarning, String msg) {

        if(!TextUtils.isEmpty(msg)){
            toast = null;

            toast = new Toast(App.instance);
            toast.setGravity(Gravity.CENTER, 0, 0);
            view = LayoutInflater.from(App.instance).inflate(R.layout.dialog_hint, null);
            tvMessage = view.findViewById(R.id.tv_name);
            ImageView iv = view.findViewById(R.id.iv_warning);
            if(isWarning){
                iv.setVisibility(View.VISIBLE);
            }else {
                iv.setVisibility(View.GONE);
            }
            tvMessage.setText(msg);
            toast.setView(view);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.show();
        }

    }



    /**
     * 长时Toast
     * 不带警告的消息提示
     *
     * @param msg 内容
     */
    public static void showLong(String msg) {
        showLong(false, msg);
    }

}
