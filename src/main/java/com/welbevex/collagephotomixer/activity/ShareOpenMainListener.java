package com.welbevex.collagephotomixer.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;

class ShareOpenMainListener implements DialogInterface.OnClickListener {

    PhotoCollageShareActivity activity;

    ShareOpenMainListener(PhotoCollageShareActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(DialogInterface dialog, int id) {
        // The application context only names the target. Starting goes through the activity, so no
        // new-task flag is needed and the share screen stays underneath.
        Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
        activity.startActivity(intent);
    }

}
