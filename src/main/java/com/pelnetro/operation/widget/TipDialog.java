/*
 * Builds a tip dialog with an optional title, HTML content in a scrolling text view, a
 * confirmation checkbox and one submit button. The checkbox enables or disables submit. A submit
 * click calls the caller's listener and dismisses the dialog only while the box is checked.
 * Builder collects text and the listener, then create inflates and wires the layout. The
 * showDialog helpers label the button with R.string.dialog_know.
 */
package com.pelnetro.operation.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.pelnetro.common_library.R;

import java.util.ArrayList;
import java.util.List;

public class TipDialog extends Dialog {

    public TipDialog(Context context) {
        super(context);
        //使用圆角背景
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public TipDialog(Context context, int theme) {
        super(context, theme);
        //使用圆角背景
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public static class Builder {
        private Context context;

        private String positiveButtonText;
        private String negativeButtonText;
        private String message;
        private String title;
        /**
         * The text create renders through Html.fromHtml in the content view.
         */
        private String content;

        /**
         * Kept as fields so the checkbox and click listeners built in create can reach them.
         */
        private CheckBox confirm;
        private Button submit;

        /**
         * Called with the dialog and BUTTON_POSITIVE when submit is clicked.
         */
        private DialogInterface.OnClickListener positiveButtonClickListener;// 确认按钮被点击后的监听器
        private DialogInterface.OnClickListener negativeButtonClickListener;// 取消按钮被点击后的监听器

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitle(int titleId) {
            // Resolves the string resource through the context given to the Builder.
            this.title = (String) context.getText(titleId);
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setMessage(int messageId) {
            this.message = (String) context.getText(messageId);
            return this;
        }

        /**
         * Set the positive button text and its listener
         */
        public Builder setPositiveButton(String positiveButtonText,
                                         DialogInterface.OnClickListener listener) {
            // A non-null text keeps the submit button visible; a null text hides it in create.
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(int positiveButtonText,
                                         DialogInterface.OnClickListener listener) {
            // The resource is resolved here, so the Builder's context must be able to load it.
            this.positiveButtonText = (String) context
                    .getText(positiveButtonText);
            this.positiveButtonClickListener = listener;
            return this;
        }

        /**
         * Create the custom dialog
         */
        public TipDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final TipDialog dialog = new TipDialog(context, R.style.TipDialogStyle);
            // Inflated without a parent; the width and height come from the addContentView
            // parameters.
            View layout = inflater.inflate(R.layout.dialog_tips_layout, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // set the dialog title
            if (TextUtils.isEmpty(title)) {
                // A null or empty title removes the title view from the layout.
                layout.findViewById(R.id.title).setVisibility(View.GONE);
            } else {
                ((TextView) layout.findViewById(R.id.title)).setText(title);
            }
            // set the content message
            ((TextView) layout.findViewById(R.id.content)).setText(Html.fromHtml(content));
            ((TextView) layout.findViewById(R.id.content)).setMovementMethod(ScrollingMovementMethod.getInstance());// 设置滚动
            // submit and confirm are looked up before the checkbox listener is attached, since
            // that listener uses submit.
            submit = (Button) layout.findViewById(R.id.submit);
            confirm = (CheckBox) layout.findViewById(R.id.confirm);
            confirm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Submit is enabled exactly while the box is checked; the layout decides the
                    // state before the first toggle.
                    if (isChecked) {
                        submit.setEnabled(true);
                    } else {
                        submit.setEnabled(false);
                    }
                }
            });
            // set the confirm button
            List<Button> buttons = new ArrayList<>();
            if (positiveButtonText != null) {
                // The same view as submit; it is renamed here only to set its text and track it.
                Button disagreeButton = layout.findViewById(R.id.submit);
                disagreeButton.setText(positiveButtonText);
                buttons.add(disagreeButton);
                if (positiveButtonClickListener != null) {
                    // With no listener, the button is shown but has no click handler.
                    layout.findViewById(R.id.submit)
                            .setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    // 通知监听者 用户点击了确定 按钮
                                    positiveButtonClickListener.onClick(dialog,
                                            DialogInterface.BUTTON_POSITIVE);
                                    // The listener runs even when the box is unchecked, but the
                                    // dialog is dismissed only when it is checked.
                                    if (confirm.isChecked()) {
                                        dialog.dismiss();
                                    }
                                }
                            });
                }
            } else {
                // if no confirm button just set the visibility to GONE
                layout.findViewById(R.id.submit).setVisibility(
                        View.GONE);
            }
            return dialog;
        }
    }

    @Override
    public void setCancelable(boolean flag) {
        // Ignores the flag, so neither back nor an outside touch closes the dialog once this is
        // called.
        super.setCancelable(false);
    }

    /**
     * This overload never calls setCancelable, so the dialog keeps the framework's default
     * cancelable state.
     */
    public static void showDialog(Context context, String title, String content,
                                  DialogInterface.OnClickListener listener) {
        Builder builder = new Builder(context);
        builder.setTitle(title);
        builder.setContent(content);
        builder.setPositiveButton(R.string.dialog_know, listener);
        builder.create().show();
    }

    public static void showDialog(Context context, String title, String content,
                                  boolean cancelable, DialogInterface.OnClickListener listener) {
        Builder builder = new Builder(context);
        builder.setTitle(title);
        builder.setContent(content);
        builder.setPositiveButton(R.string.dialog_know, listener);
        TipDialog dialog = builder.create();
        // This goes through the override, so the dialog becomes non-cancelable even when
        // cancelable is true.
        dialog.setCancelable(cancelable);
        dialog.show();
    }
}
