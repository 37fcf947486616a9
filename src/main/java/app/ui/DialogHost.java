package app.ui;

/**
 * The screen a dialog belongs to, which the dialog's buttons can close.
 */
interface DialogHost {
    void finish();
}
