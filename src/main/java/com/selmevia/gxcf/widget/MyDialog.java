/*
 * MyDialog.Builder collects a title, its visibility, a message and two labelled buttons, and
 * create inflates dialog_my and binds them into a new dialog that is returned, not shown. Each
 * button click passes the dialog and BUTTON_NEGATIVE or BUTTON_POSITIVE to that button's listener,
 * or does nothing when the listener is null. Clicking never dismisses the dialog by itself, so a
 * listener that should close it has to call dismiss.
 */
package com.selmevia.gxcf.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.selmevia.gxcf.R;

/**
 * 提示对话框: a title, a message and two buttons, built with MyDialog.Builder
 */
public class MyDialog extends Dialog {

    public MyDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private Context context;
        private String title;
        /**
         * The title is visible by default; View.GONE or View.INVISIBLE hides it.
         */
        private int titleVisibility = View.VISIBLE;
        private String message;
        private String negativeText;
        private String positiveText;
        private DialogInterface.OnClickListener negativeListener;
        private DialogInterface.OnClickListener positiveListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitleVisibility(int visibility) {
            this.titleVisibility = visibility;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Calling again replaces both the text and the listener.
         */
        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        /**
         * Unset texts stay null, which TextView shows as empty; the buttons' visibility is not
         * changed here, whatever their text.
         */
        public MyDialog create() {
            // Each call builds a fresh dialog from the current fields, so one Builder can create
            // several dialogs.
            final MyDialog dialog = new MyDialog(context);
            dialog.setContentView(R.layout.dialog_my);
            TextView titleView = (TextView) dialog.findViewById(R.id.dialog_title);
            titleView.setText(title);
            titleView.setVisibility(titleVisibility);
            ((TextView) dialog.findViewById(R.id.dialog_message)).setText(message);
            bindButton(dialog, (Button) dialog.findViewById(R.id.dialog_negative), negativeText,
                    negativeListener, DialogInterface.BUTTON_NEGATIVE);
            bindButton(dialog, (Button) dialog.findViewById(R.id.dialog_positive), positiveText,
                    positiveListener, DialogInterface.BUTTON_POSITIVE);
            return dialog;
        }

        /**
         * which is captured per button, so a single listener can tell the two buttons apart.
         */
        private void bindButton(final MyDialog dialog, Button button, String text,
                                final DialogInterface.OnClickListener listener, final int which) {
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    }
                }
            });
        }
    }
}
