/*
 * Show listener that sets the owner's Khmer typeface on the positive and negative buttons. It
 * needs to run on show because AlertDialog buttons can only be fetched after the dialog is shown.
 */
package com.lornelin.khmerhoroscopecollection.utils;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;

class DialogShowListener implements DialogInterface.OnShowListener{

    /**
     * Reads the owner's dialog and typeface through their package-private fields.
     */
    final KhmerAlertDialog owner;
    final String positiveLabel;
    final String negativeLabel;

    DialogShowListener(KhmerAlertDialog owner, String positiveLabel, String negativeLabel){
        this.owner = owner;
        this.positiveLabel = positiveLabel;
        this.negativeLabel = negativeLabel;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // Only a non-null label leads to a button lookup, so a dialog without that label leaves
        // the button untouched.
        if (positiveLabel != null){
            Button b = owner.dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            b.setTypeface(owner.khmerTypeface);
        }
        if (negativeLabel != null){
            Button b = owner.dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            b.setTypeface(owner.khmerTypeface);

        }
    }
}
