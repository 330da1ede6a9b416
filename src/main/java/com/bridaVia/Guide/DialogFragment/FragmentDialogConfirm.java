/*
 * Builds an OK/Cancel AlertDialog from a title and message kept in the fragment's arguments and
 * passes each button press to one listener. Call newInstance, then setCenterText if wanted, before
 * the dialog is created, because onCreateDialog reads all its text from the arguments; the
 * arguments outlive a restart but the listener does not.
 */
package com.bridaVia.Guide.DialogFragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * 确认对话框：标题、内容、确定和取消按钮，设置了setCenterText时还有中间按钮
 */
public class FragmentDialogConfirm extends DialogFragment {
	
	public interface OnConfirmClickListener {
		void OnOkClick();
		void OnCancelClick();
		void onCenterClick();
	}
	
	private OnConfirmClickListener listener;
	
	public static FragmentDialogConfirm newInstance(String title, String message)
	{
		FragmentDialogConfirm fragment = new FragmentDialogConfirm();
		Bundle args = new Bundle();
		args.putString("title", title);
		args.putString("message", message);
		fragment.setArguments(args);
		return fragment;
	}
	
	/**
	 * Works only on a fragment made by newInstance, which sets the arguments; a call after the
	 * dialog was built changes nothing on screen.
	 */
	public void setCenterText(String text)
	{
		getArguments().putString("center", text);
	}
	
	public void setOnConfirmClickListener(OnConfirmClickListener listener)
	{
		this.listener = listener;
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		DialogInterface.OnClickListener onClick = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// A dialog brought back after a restart has lost its listener.
				if (listener == null)
					return;
				// Anything other than the positive or negative button is taken as the center
				// button.
				if (which == DialogInterface.BUTTON_POSITIVE)
					listener.OnOkClick();
				else if (which == DialogInterface.BUTTON_NEGATIVE)
					listener.OnCancelClick();
				else
					listener.onCenterClick();
			}
		};
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
				.setTitle(getArguments().getString("title"))
				.setMessage(getArguments().getString("message"))
				.setPositiveButton(android.R.string.ok, onClick)
				.setNegativeButton(android.R.string.cancel, onClick);
		String center = getArguments().getString("center");
		if (center != null)
			builder.setNeutralButton(center, onClick);
		return builder.create();
	}
}
