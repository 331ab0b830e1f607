/*
 * Handles the exit dialog's No button by dismissing the dialog and leaving the activity running;
 * the constructor does not keep the activity.
 */
package com.selnedex.indiananimatedflaglwp;

import android.content.DialogInterface;

class ExitCancelListener implements DialogInterface.OnClickListener {


    ExitCancelListener(MainActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }



}
