// Replacement written for this project of a dialog-builder library that no registry serves: builds and shows a real dialog.
package ui.dialog.builder;

public interface DialogButtonListener {
    void onClick(AppDialog dialog);
}
