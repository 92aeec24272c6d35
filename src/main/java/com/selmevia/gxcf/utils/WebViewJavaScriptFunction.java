/*
 * Callback that receives a tag string from a JavaScript-triggered call.
 */
package com.selmevia.gxcf.utils;

public interface WebViewJavaScriptFunction {
	
	void onJsFunctionCalled(String tag);

}
