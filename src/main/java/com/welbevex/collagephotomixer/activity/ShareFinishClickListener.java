package com.welbevex.collagephotomixer.activity;

import android.content.DialogInterface;

class ShareFinishClickListener implements DialogInterface.OnClickListener {

    PhotoCollageShareActivity activity;

    ShareFinishClickListener(PhotoCollageShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // finish only schedules teardown, so the static flag below is set while the activity is
        // still running.
        activity.finish();
        b.b.a.a.d.a_2.a = true;
    }
}
