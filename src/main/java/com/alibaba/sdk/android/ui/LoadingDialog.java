/*
 * A progress dialog with its own layout and a transparent window, whose message, progress-bar
 * visibility and indeterminate state can be set before it is shown. The setters only store values
 * until onCreate builds the views, and onCreate then applies them. After that, setIndeterminate
 * acts directly on the bar.
 */
package com.alibaba.sdk.android.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.sdk.android.util.ResourceUtils;

public final class LoadingDialog extends ProgressDialog {

	private TextView messageView;
	private ProgressBar progressBar;
	private CharSequence message;
	private boolean progressVisible;
	private boolean indeterminate;

	public LoadingDialog(Context context) {
		super(context);
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Looks up the layout and message view IDs by name at runtime through ResourceUtils.
		this.setContentView(ResourceUtils.getIdentifier("layout", "com_taobao_tae_sdk_progress_dialog"));

		this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

		progressBar = (ProgressBar)findViewById(android.R.id.progress);
		messageView = (TextView)findViewById(ResourceUtils.getIdentifier("id", "com_taobao_tae_sdk_progress_dialog_message"));

		//如果 message为空，就不显示 TextView
		messageView.setText(message);
		// A null or empty message hides the text view entirely.
		if(message == null || "".equals(message)){
			messageView.setVisibility(View.GONE);
		}

		progressBar.setVisibility(this.progressVisible?View.VISIBLE:View.GONE);
		setIndeterminate(indeterminate);
	}

	@Override
	public final void setMessage(CharSequence message){
		this.message = message;
	}

	public final void setProgressVisible(boolean progressVisible){
		this.progressVisible = progressVisible;
	}

	@Override
	public final void setIndeterminate(boolean indeterminate){
		if(progressBar != null){
			progressBar.setIndeterminate(indeterminate);
		}else{
			this.indeterminate = indeterminate;
		}
	}


}
