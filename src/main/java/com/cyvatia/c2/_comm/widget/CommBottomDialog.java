/*
 * Shows a full-width sheet anchored to the bottom of the screen, with a window animation style and
 * a cancel entry that dismisses it. Either init overload appends to the action layout one centered
 * TextView row per item, tagged with its index. A row click reads the tag back and passes the
 * layout, the item list (or null for the String array form) and that index to the
 * ItemClickListener. A row click does not dismiss the sheet.
 */
package com.cyvatia.c2._comm.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.base.BaseDialog;
import com.cyvatia.c2._comm.interfaces.IGetString;
import com.cyvatia.c2._comm.interfaces.ItemClickListener;

import java.util.List;

/**
 * 通用底部dialog
 */
public class CommBottomDialog extends BaseDialog {
	private ItemClickListener itemClickListener;
	/**
	 * Holds the item rows. init only adds to it, so a second init call appends rows after the
	 * first ones, with tags again starting at 0.
	 */
	private LinearLayout dialog_action_layout;

	public CommBottomDialog(Context context) {
		super(context, R.style.CommDialog_transparency);
		View view = mLayoutInflater.inflate(R.layout.dialog_comm_bottom, null);
		dialog_action_layout = (LinearLayout) view.findViewById(R.id.dialog_action_layout);
		view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		setContentView(view);
		Window window = getWindow();
		window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		window.setWindowAnimations(R.style.dialog_bottom_Animation); // 添加动画
	}

	public void init(final List<? extends IGetString> items) {
		// Row height comes from a dimension resource and is truncated to whole pixels.
		int itemHeight = (int) mContext.getResources().getDimension(R.dimen.bottom_dialog_item_height);
		for (int i = 0; i < items.size(); i++) {
			TextView textView = new TextView(mContext);
			textView.setText(items.get(i).getString());
			textView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
			textView.setGravity(Gravity.CENTER);
			dialog_action_layout.addView(textView);
			textView.setTag(i);
			textView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The tag set below is an autoboxed Integer, so this cast recovers the row
					// index; for example, the third row gives 2.
					int which = (Integer) v.getTag();
					if (itemClickListener != null)
						itemClickListener.onItemClick(dialog_action_layout, items, which);
				}
			});
		}
	}

	public void init(String[] items) {
		int itemHeight = (int) mContext.getResources().getDimension(R.dimen.bottom_dialog_item_height);
		for (int i = 0; i < items.length; i++) {
			TextView textView = new TextView(mContext);
			textView.setText(items[i]);
			textView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
			textView.setGravity(Gravity.CENTER);
			dialog_action_layout.addView(textView);
			textView.setTag(i);
			textView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					int which = (Integer) v.getTag();
					if (itemClickListener != null)
						itemClickListener.onItemClick(dialog_action_layout, null, which);
				}
			});
		}
	}

	public void setOnItemClickListener(ItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

}
