package valmevel.androidL.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * A plain dialog; the lock screens only declare a field of this type.
 */
public class AndroidLDialog extends Dialog {

    public AndroidLDialog(Context context) {
        super(context);
    }
}
