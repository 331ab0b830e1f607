/*
 * Handles the exit dialog's Yes button: it dismisses the dialog and then finishes MainActivity.
 */
package com.selnedex.indiananimatedflaglwp;

import android.content.DialogInterface;

class ExitConfirmListener implements DialogInterface.OnClickListener {
    final MainActivity mainActivity;

    ExitConfirmListener(com.selnedex.indiananimatedflaglwp.MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // This is the only way out, because MainActivity.onBackPressed shows this dialog instead
        // of calling super.
        mainActivity.finish();
    }



}
