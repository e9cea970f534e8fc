/*
 * Callbacks through which the interactor returns parsed server replies, or failures, to its
 * listener; the presenter implements them.
 */
package com.bribeza.daisxg.app.studentstk;

import java.util.List;

public interface OnInterLister {
	void onFailed();

	void GetInterListOnSuccess(List<StudentSTrackBean> list);// list不为空成功获取，为空反之

	void GetInterListOnFailed();// 失败

	void GetInterAddTrk(int num);// 备注添加 ：1，已经添加

	// 2，成功添加
	// 3，失败

	void GetInterDelTrk(int num);

	void getInterTrk(StudentSTrackBean bean);// 获取数据

	void getInterEditTrk(int num);// 编辑完成

}
