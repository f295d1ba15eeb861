/*
 * Holds one HTTP call's URL, method, body, auth flag, callback and parsers, and turns them into an
 * OkHttp Request. create sets every field at once. buildRequest then picks the content type, makes
 * sure POST and PUT carry a body, and for authenticated calls appends the session token and API
 * version to the query string. parseBody and parseError pass a response to the matching parser.
 */
package com.zalrito.vouchrcommon.engine;

import com.zalrito.vouchrcommon.engine.callback.Callback;
import com.zalrito.vouchrcommon.engine.task.requestTransformers.ResponseParser;
import com.zalrito.vouchrcommon.util.SULogger;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ZalritoRequest<T,E extends Throwable> {
	
	public enum Method {
		GET("GET"),
		POST("POST"),
		PUT("PUT"),
		DELETE("DELETE");
		
		private static final Map<String, Method> _stringLookup = new HashMap<String, Method>();
		
		static {
			for (Method s : EnumSet.allOf(Method.class))
			{
				_stringLookup.put(s.getType(), s);
			}
		}
		
		private String _type;
		
		private Method(String type){
			_type = type;
		}
		
		/**
		 * Unknown strings and null fall back to GET: "PATCH" gives GET. The lookup is
		 * case-sensitive, so "post" also gives GET.
		 */
		public static Method get(String type){
			Method m = _stringLookup.get(type);
			if(m == null){
				m = GET;
			}
			return m;
		}

		public String getType() {
			return _type;
		}
	}

	/**
	 * Starts with "&" because createUrl always appends it after the token parameter.
	 */
	private static final String URL_VERSION_STRING = "&v=20171024";

	private String _url;
	private Method _method;
	private boolean _auth;
	private byte[] _data;
	private boolean _isJson;
	private Callback<T> _callback;
	private ResponseParser<T> _responseParser;
	private ResponseParser<E> _errorParser;

	private static final byte[] EMPTY_BYTE_ARRAY = new byte[0];
	private ZalritoRequest() {
	}

	/**
	 * Returns the raw type, so callers get an unchecked ZalritoRequest; the type parameters only
	 * tie the callback to its parser at the call site.
	 */
	public static <U,E extends Throwable> ZalritoRequest create(String url, Method method, boolean auth,
																  byte[] data, boolean isJson, Callback<U> callback,
																  ResponseParser<U> responseParser,
																  ResponseParser<E> errorParser) {

		ZalritoRequest<U, E> request = new ZalritoRequest<U,E>();
		request._url = url;
		request._method = method;
		request._auth = auth;
		request._data = data;
		request._isJson = isJson;
		request._callback = callback;

		request._responseParser = responseParser;
		request._errorParser = errorParser;

		return request;
	}

	public static String getUrlVersionString() {
		return URL_VERSION_STRING;
	}

	public Request buildRequest() {
		String mediaType = "application/x-www-form-urlencoded; charset=utf-8";
		if (_isJson) {
			mediaType = "application/json; charset=utf-8";
		}
		//POST and PUT always send a body, even an empty one.
		if ((_method == Method.POST || _method == Method.PUT) && _data == null) {
			// This replaces the field itself, so after buildRequest has run, data() returns the
			// empty array instead of null.
			_data = EMPTY_BYTE_ARRAY;
		}

		// GET and DELETE with null data get a null body; OkHttp rejects a body on GET.
		final RequestBody _requestBody
				= _data != null ? RequestBody.create(MediaType.parse(mediaType), _data) : null;


		String url = createUrl(_url, _auth);
		// Logs the URL as given, before the token is added.
		SULogger.v(this, _method.getType() + "-" + _url);

		Request request = new Request.Builder()
				.url(url)
				.method(_method.getType(), _requestBody)
				.build();

		return request;
	}

	private String createUrl(String url, boolean auth) {
		StringBuilder sb;
		String realUrl = url;
		if(auth) {
			String token = Engine.getToken();
			// A missing token is only logged and the request still goes out; a null token is
			// appended as the text "null".
			if(token == null || "".equals(token)) {
				if (SULogger.isLogEnabled()) {
					SULogger.i(this, "No token for queued task");
				}
			}
			sb = new StringBuilder(url);
			if (sb.indexOf("?") >= 0) {
				sb.append("&");
			} else {
				sb.append("?");
			}
			sb.append("token=").append(token);
			sb.append(URL_VERSION_STRING);//append the api version onto the server request url
			realUrl = sb.toString();
		}

		if (SULogger.isLogEnabled()){
			// Logs url rather than realUrl, so the token is not written here.
			SULogger.i(this, "Request Real URL: " + url);
		}
		return realUrl;
	}

	public String url() {
		return _url;
	}
	public Method method() {
		return _method;
	}

	public boolean isAuth() {
		return _auth;
	}
	
	public byte[] data() {
		return _data;
	}

	public boolean isJson() {
		return _isJson;
	}

	public Callback<T> callback() {
		return _callback;
	}

	/**
	 * create must have been given a non-null responseParser, or this throws.
	 */
	protected T parseBody(Response response) throws Exception{
		return _responseParser.parseObject(response);
	}

	protected E parseError(Response response) throws Exception{
		return _errorParser.parseObject(response);
	}

}
