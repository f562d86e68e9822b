/*
 * Static helpers that show or hide the soft keyboard for an EditText and check whether an input
 * method is attached to a focused view.
 */
package com.jaltevel.main.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtil {
	// 显示键盘
	public static void openKeyboard(EditText mEditText, Context mContext) {
		InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The field takes focus, then the keyboard is requested for it.
		mEditText.requestFocus();
		// SHOW_FORCED asks for the keyboard even when the request is not user-initiated.
		imm.showSoftInput(mEditText, InputMethodManager.SHOW_FORCED);
	}
	
	public static void closeKeyboard(EditText mEditText, Context mContext) {
		InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Flag 0 hides the keyboard without extra conditions. The field's window token identifies
		// which window to hide it from.
		imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
	}
	
	public static boolean isSoftInputShow(Activity activity) {
		// 判断view是否为空
		View view = activity.getWindow().peekDecorView();
		if (view != null) {
			InputMethodManager inputmanger = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			// True means an input method is active and some view has focus, which approximates
			// keyboard visibility rather than measuring it.
			if (inputmanger.isActive()&&null!=activity.getWindow().getCurrentFocus()) {
				return true;
			}
		}
		return false;
	}
}
