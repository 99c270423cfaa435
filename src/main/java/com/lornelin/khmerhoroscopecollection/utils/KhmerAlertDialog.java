/*
 * Wraps an AlertDialog that uses a Khmer font loaded from assets. The constructor loads the
 * typeface, builds the dialog and registers a DialogShowListener that styles the buttons. show()
 * then makes the dialog non-cancelable, displays it and styles the title and message views, which
 * exist only after display.
 */
package com.lornelin.khmerhoroscopecollection.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.widget.TextView;

public class KhmerAlertDialog {
    private Context context;
    AlertDialog dialog;
    Typeface khmerTypeface;

    public KhmerAlertDialog(
            Context context,
            String title,
            String message,
            String positiveButton,
            String negativeButton,
            DialogInterface.OnClickListener positiveButtonOnClickListener,
            DialogInterface.OnClickListener negativeButtonOnClickListener){
        this.context = context;
        // Loaded once per dialog from "fonts/khmerkhao.ttf" in the app's assets.
        khmerTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/khmerkhao.ttf");

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle(title);
        builder.setMessage(message);

        // A button is added only when its click listener is non-null. A label passed with a null
        // listener shows no button.
        if (positiveButtonOnClickListener != null){
            builder.setPositiveButton(
                    positiveButton,
                    positiveButtonOnClickListener
            );
        }

        if (negativeButtonOnClickListener != null){
            builder.setNegativeButton(
                    negativeButton,
                    negativeButtonOnClickListener
            );
        }

        dialog = builder.create();

        dialog.setOnShowListener(new DialogShowListener(
                this,
                positiveButton,
                negativeButton
        ));
    }

    public void show(){
        try {
            // The user can only close the dialog with its buttons, not by pressing back or
            // touching outside.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();

            // Looked up after show() because the message view does not exist before the dialog is
            // displayed.
            TextView dMsg = (TextView)dialog.findViewById(android.R.id.message);
            dMsg.setTypeface(khmerTypeface);

            // The title view is found by the framework id name "alertTitle". If that id is not
            // found, the null view throws, and the empty catch swallows the error.
            TextView dTitle = (TextView) dialog.findViewById(context.getResources().getIdentifier("alertTitle", "id", "android"));
            dTitle.setTypeface(khmerTypeface);

        }catch (Exception e){}

    }
}
