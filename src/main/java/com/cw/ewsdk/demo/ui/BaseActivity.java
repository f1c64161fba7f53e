/*
 * Gives the demo screens shared UI helpers. Toasts go through ToastUtil. One ProgressDialog is
 * created lazily and reused by every showLoading and hideLoading call. Game dialogs are posted
 * with runOnUiThread, so callers on any thread can open them, and both dialog kinds share one
 * dismiss listener. Saved strings live in one private SharedPreferences file that both SP methods
 * open by the same name.
 */
package com.cw.ewsdk.demo.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.View;

import com.ixvetec.insj.jp.util.ToastUtil;

/**
 * Shared helpers of the demo screens: toasts, loading and game dialogs, view visibility,
 * SharedPreferences and exit. Dialogs are built on the UI thread, since SDK callbacks may come
 * from other threads.
 */
public class BaseActivity extends Activity {

    /**
     * Name of the private preferences file that getStringFromSP and saveStringToSP both open;
     * values saved under another name would not be found.
     */
    private static final String SP_NAME = "ew_demo";

    /**
     * Created on the first showLoading and kept for the activity's life, so hideLoading only ever
     * dismisses this one dialog.
     */
    private ProgressDialog loadingDialog;

    /**
     * Default button action that just closes its own dialog; used for the one-button confirm and
     * for the cancel button.
     */
    private final DialogInterface.OnClickListener dismissListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    };

    public void showToast(String msg) {
        // Uses the long toast duration by default.
        showToast(msg, true);
    }

    public void showToast(String msg, boolean isLong) {
        ToastUtil.show(this, msg, isLong);
    }

    public void showLoading(String msg) {
        // Reusing the existing dialog means repeated calls update its message instead of stacking
        // new dialogs.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
        }
        loadingDialog.setMessage(msg);
        loadingDialog.show();
    }

    public void hideLoading() {
        // Does nothing when showLoading was never called or when the dialog is already closed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showOneBtnGameDialog(String msg) {
        // Uses the confirm label, and the button only closes the dialog.
        showOneBtnGameDialog(msg, "确定", dismissListener);
    }

    public void showOneBtnGameDialog(final String msg, final String btnText, final DialogInterface.OnClickListener listener) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(BaseActivity.this)
                        .setMessage(msg)
                        .setPositiveButton(btnText, listener)
                        .show();
            }
        });
    }

    /**
     * The listener goes on the confirm button; the cancel button only closes the dialog.
     */
    public void showTwoBtnGameDialog(final String title, final String msg, final DialogInterface.OnClickListener listener) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(BaseActivity.this)
                        .setTitle(title)
                        .setMessage(msg)
                        .setPositiveButton("确定", listener)
                        .setNegativeButton("取消", dismissListener)
                        .show();
            }
        });
    }

    public void hideView(View view, boolean gone) {
        // With gone set to true, the view is taken out of the layout; with false, it is hidden but
        // keeps its space.
        view.setVisibility(gone ? View.GONE : View.INVISIBLE);
    }

    public void showView(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Ends the app's process.
     */
    public void exit() {
        // killProcess ends the current process by its pid, and System.exit follows as a second
        // stop.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    public String getStringFromSP(String key, String def) {
        // Returns def when the key is absent.
        return getSharedPreferences(SP_NAME, MODE_PRIVATE).getString(key, def);
    }

    public void saveStringToSP(String key, String value) {
        // apply() writes to disk asynchronously, but the new value can be read from memory at
        // once.
        getSharedPreferences(SP_NAME, MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
