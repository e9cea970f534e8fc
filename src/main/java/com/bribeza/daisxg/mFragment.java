/*
 * Fragment base whose showToast shows a MyToast on the host activity.
 */
package com.bribeza.daisxg;

import android.support.v4.app.Fragment;

import com.bribeza.daisxg.view.toast.MyToast;

public class mFragment extends Fragment {

	public void showToast(String msg) {
		MyToast.showToast(getActivity(), msg);
	}
}
