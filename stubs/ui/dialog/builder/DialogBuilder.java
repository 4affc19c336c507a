// Replacement written for this project of a dialog-builder library that no registry serves: builds and shows a real dialog.
package ui.dialog.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/** A title, a message and two buttons; a button's listener runs, then the dialog closes. */
public class DialogBuilder {
    private final AlertDialog.Builder builder;
    private AppDialog appDialog;

    public DialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public void setTitle(String title) {
        builder.setTitle(title);
    }

    public void setMessage(String message) {
        builder.setMessage(message);
    }

    public void setCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
    }

    public void setNegativeButton(String text, DialogButtonListener listener) {
        builder.setNegativeButton(text, handOn(listener));
    }

    public void setPositiveButton(String text, DialogButtonListener listener) {
        builder.setPositiveButton(text, handOn(listener));
    }

    public AppDialog build() {
        appDialog = new AppDialog(builder.create());
        return appDialog;
    }

    private DialogInterface.OnClickListener handOn(final DialogButtonListener listener) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onClick(appDialog);
            }
        };
    }
}
