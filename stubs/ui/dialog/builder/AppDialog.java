// Replacement written for this project of a dialog-builder library that no registry serves: builds and shows a real dialog.
package ui.dialog.builder;

import android.app.AlertDialog;

/** The dialog that DialogBuilder.build() makes. */
public class AppDialog {
    private final AlertDialog dialog;

    AppDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }
}
