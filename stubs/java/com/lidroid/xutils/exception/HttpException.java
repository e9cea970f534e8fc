// Stand-in for xUtils 2's HttpException: the error HttpUtils hands to RequestCallBack.onFailure
// (an I/O failure, or the status line of a non-2xx answer).
package com.lidroid.xutils.exception;

public class HttpException extends Exception {

	public HttpException(String detailMessage) {
		super(detailMessage);
	}

	public HttpException(Throwable cause) {
		super(cause.getMessage(), cause);
	}
}
