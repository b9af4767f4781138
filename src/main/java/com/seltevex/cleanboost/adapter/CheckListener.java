/*
 * Callback that receives a clicked view and its list position from a row.
 */
package com.seltevex.cleanboost.adapter;

import android.view.View;

public interface CheckListener {

	public void onCheck(View view, int position);
}
