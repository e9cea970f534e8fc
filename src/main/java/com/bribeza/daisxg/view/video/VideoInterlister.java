/*
 * Receives the server path string reported after a video upload succeeds.
 */
package com.bribeza.daisxg.view.video;

public interface VideoInterlister {
	public void onGetVideoPath(String path);//得到视频服务器路径
}
