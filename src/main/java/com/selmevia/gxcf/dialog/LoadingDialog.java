/*
 * Builds a dialog from the dialog_loading layout, filled with the given image resource and text;
 * the caller shows and dismisses it.
 */
package com.selmevia.gxcf.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.selmevia.gxcf.R;

/**
 * 加载中对话框: an image and a line of text
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, String text, int imageRes) {
        super(context);
        setContentView(R.layout.dialog_loading);
        // Touches outside do not close it; back still cancels it, since setCancelable keeps its
        // default.
        setCanceledOnTouchOutside(false);
        ((ImageView) findViewById(R.id.iv_loading)).setImageResource(imageRes);
        ((TextView) findViewById(R.id.tv_loading)).setText(text);
    }
}
