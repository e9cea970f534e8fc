// Stand-in for xUtils 2's HttpRequest: only its HttpMethod enum, which names the request method of HttpUtils.send.
package com.lidroid.xutils.http.client;

public class HttpRequest {

	public enum HttpMethod {
		POST
	}
}
