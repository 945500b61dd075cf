package com.welbevex.collagephotomixer.activity;

import android.content.DialogInterface;

class ShareNoOpClickListener implements DialogInterface.OnClickListener {

    PhotoCollageShareActivity activity;

    ShareNoOpClickListener(PhotoCollageShareActivity activity) {
        this.activity = activity;
    }

    /**
     * AlertDialog buttons close the dialog on their own, and this adds nothing more.
     */
    @Override
    public void onClick(DialogInterface dialog, int id) {
    }
}
