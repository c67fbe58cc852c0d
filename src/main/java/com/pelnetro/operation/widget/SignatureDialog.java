/*
 * Shows a non-cancelable dialog with a signature pad titled for the dealership handler's
 * handwritten signature. Agree saves the drawing to sign.png in the disk cache directory, posts
 * CodeLabel(1, path) on the default EventBus and dismisses. Reject clears the pad. It works the
 * same way as Signature02Dialog apart from the title, file name and label code.
 */
package com.pelnetro.operation.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.f1reking.signatureview.SignatureView;
import com.pelnetro.common_library.ToastUtils;
import com.pelnetro.common_library.R;
import com.pelnetro.operation.config.StoragePaths;
import com.pelnetro.operation.model.CodeLabel;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

/**
 * 车行手写签署窗
 *
 */

public class SignatureDialog extends Dialog {
    /**
     * Builder.create supplies R.style.BankDialog as the theme.
     */
    public SignatureDialog(Context context,int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context context;
        private SignatureView mSignatureView;
        private Button btnAgree;
        private Button btnReject;
        private TextView tvTitle;

        /**
         * Only the context is kept; the views are bound again on every create call.
         */
        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Create the custom dialog
         */
        public SignatureDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final SignatureDialog dialog = new SignatureDialog(context, R.style.BankDialog);
            // Inflated with a null parent; addContentView then applies full-width, wrap-height
            // layout parameters.
            View layout = inflater.inflate(R.layout.dialog_plate_signature, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tvTitle = layout.findViewById(R.id.tv_title);
            tvTitle.setText("车行经办人手写签名");
            mSignatureView = layout.findViewById(R.id.signature_view);
            btnAgree = layout.findViewById(R.id.btn_agree);
            btnReject = layout.findViewById(R.id.btn_reject);
            btnAgree.setOnClickListener(v -> {

                // getTouched guards against saving a blank pad.
                if (mSignatureView.getTouched()) {
                    // A fixed file name means a later signature replaces the earlier sign.png.
                    String path = StoragePaths.diskCacheDir+"/sign.png";
                    try {
                        // On an IOException the user is told, no event is posted and the dialog
                        // stays open.
                        mSignatureView.save(path, true, 10);
                    } catch (IOException e) {
                        e.printStackTrace();
                        ToastUtils.showLong("签名保存失败，请重试");
                        return;
                    }
                    // Label code 1 identifies the handler signature to EventBus subscribers.
                    CodeLabel data = new CodeLabel(1, path);
                    EventBus.getDefault().post(data);
                    dialog.dismiss();
                } else {
                    ToastUtils.showLong("请先签名");
                }
            });

            btnReject.setOnClickListener(v -> {
                // Reject erases the strokes without dismissing.
                mSignatureView.clear();
            });
            return dialog;
        }
    }

    @Override
    public void setCancelable(boolean flag) {
        // Whatever flag is passed, the dialog is made non-cancelable.
        super.setCancelable(false);
    }

    /**
     * 显示Dialog
     *
     * @param context 上下文
     */
    public static void showDialog(Context context) {
        SignatureDialog dialog = new Builder(context).create();
        dialog.setCancelable(false);
        dialog.show();
    }
}
