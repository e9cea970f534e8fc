/*
 * Callbacks through which the parent-info interactor reports a loaded record, a save result code,
 * or a failed load or save back to its presenter.
 */
package com.bribeza.daisxg.app.parentsInfo;

public interface OnInterLister {
	/**
	 * 获取数据成功
	 * @param bean 
	 */
	void getParentInfoOnSuccess(ParentsInfoBean bean);
	/**
	 * 获取或保存数据失败
	 */
    void getParentInfoOnFailed();
    /**
     * 回调Presenter 设置数据
     * @param num 
     */
    void setParentInfoOnSuccess(int num);
}
