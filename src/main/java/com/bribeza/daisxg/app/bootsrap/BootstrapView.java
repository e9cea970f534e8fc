/*
 * Navigation targets called when the startup wait ends.
 */
package com.bribeza.daisxg.app.bootsrap;

public interface BootstrapView{
	/**
	 * 加载完毕,跳转到登录界面
	 */
	void gotoLogin();
	
	/**
	 * 自动登陆跳转到首页
	 */
	void gotoHome();
}
