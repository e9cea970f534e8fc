// Stand-in for xUtils 2's ResponseInfo: what HttpUtils hands to RequestCallBack.onSuccess; result is the body.
package com.lidroid.xutils.http;

public final class ResponseInfo<T> {

	public final T result;

	public ResponseInfo(T result) {
		this.result = result;
	}
}
