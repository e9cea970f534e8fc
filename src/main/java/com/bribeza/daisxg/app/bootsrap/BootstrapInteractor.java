package com.bribeza.daisxg.app.bootsrap;

public interface BootstrapInteractor {
	/**
	 * 加载中
	 * @param num 1:自动登陆  2:跳转到登录页面
	 */
	void onLoading(int num);

}
