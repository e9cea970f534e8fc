/*
 * Starts the timed startup wait and cancels it on leaving.
 */
package com.bribeza.daisxg.app.bootsrap;

public interface BootstrapInteractor {
	/**
	 * 加载中
	 * @param num 1:自动登陆  2:跳转到登录页面
	 */
	void onLoading(int num);

	/**
	 * 离开启动页时停止等待, 不再跳转
	 */
	void cancel();

}
