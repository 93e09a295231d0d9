// Stand-in for the support library's alert dialog (obfuscated name), backed by the framework's AlertDialog.
package android.support.v7.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class b extends AlertDialog {
    b(Context context) {
        super(context);
    }

    /** The builder: each setter configures the dialog that b() hands out. */
    public static class a {
        private final b dialog;

        public a(Context context) {
            dialog = new b(context);
        }

        public a b(CharSequence message) {
            dialog.setMessage(message);
            return this;
        }

        public a a(boolean cancelable) {
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            return this;
        }

        public a a(CharSequence text, DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_POSITIVE, text, listener);
            return this;
        }

        public a b(CharSequence text, DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_NEGATIVE, text, listener);
            return this;
        }

        public a a(DialogInterface.OnCancelListener listener) {
            dialog.setOnCancelListener(listener);
            return this;
        }

        public b b() {
            return dialog;
        }
    }
}
