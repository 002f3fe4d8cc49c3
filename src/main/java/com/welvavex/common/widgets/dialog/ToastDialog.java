/*
 * A title-less dialog whose only content is one TextView showing the message; Android requires the
 * no-title feature to be requested before setContentView.
 */
package com.welvavex.common.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

/**
 * A dialog that shows a short message.
 */
public class ToastDialog extends Dialog {

	public ToastDialog(Context context, String message) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		TextView textView = new TextView(context);
		textView.setText(message);
		setContentView(textView);
	}
}
