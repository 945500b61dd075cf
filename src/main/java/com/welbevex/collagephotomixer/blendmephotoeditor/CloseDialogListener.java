/*
 * Dialog button handler that dismisses the dialog it was clicked in, whichever button fired.
 */
package com.welbevex.collagephotomixer.blendmephotoeditor;

import android.content.DialogInterface;

class CloseDialogListener implements DialogInterface.OnClickListener{
	
	BlendActivity activity;
	 CloseDialogListener(BlendActivity activity) {
		this.activity = activity;
	}

	 @Override
	    public void onClick(DialogInterface dialog, int id) {
	        dialog.dismiss();
	    }

}
