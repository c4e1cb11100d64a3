/*
 * Base class for URI handlers: subclasses supply supportedPaths and implement handle, while
 * canHandle decides acceptance from the scheme and the path. parseQuery and base64Decode read back
 * the Base64 query values that UIInterpreterParam.encodeParams writes.
 */
package braberio.youshon.com.framework.uriprotocol;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import braberio.youshon.com.util.Logger;
import braberio.youshon.com.util.StringUtil;

public abstract class UriInterpreter {
	
	/**
	 * Entries are matched by substring against the scheme, and only when the scheme does not
	 * already contain youshon.
	 */
	public static List<String> schemeWhitelist = new ArrayList<String>();
    public static List<String> altSchemes = new ArrayList<String>();
    
    static {
    	schemeWhitelist.add("youshon.zhiyue");
    }

	
	public static String defaultCharset = "UTF-8";
	public static final String appHosts[] = {"meetyou.yuer", "meetyou.youzijie", "meetyou.yunqi"};
	
	protected Context context;
	
	/**
	 * Keys are compared against Uri.getPath, which includes the leading slash (for example /home).
	 * The map must be filled before canHandle runs, because it is read there without a null check.
	 */
	protected Map<String, String> supportedPaths;

	// Accepts "youshon" schemes and whitelisted ones, provided the path is registered
	protected boolean canHandle(Uri uri) {
		boolean canHandle = false;
		if (uri != null) {
			String host = uri.getHost();
			String scheme = uri.getScheme();
			String path = uri.getPath();
			String query = uri.getQuery();
			
			Logger.debug("UriInterpreter", " Get uri: " + uri.toString());
			Logger.debug("UriInterpreter", " Get Scheme: " + scheme + " Get Host: " + host);
			Logger.debug("UriInterpreter", " Get Query: " + query);
			Logger.debug("UriInterpreter", " Get Path: " + path);
			// A null or blank scheme is rejected before any path lookup.
			if (scheme != null && !scheme.trim().equals("")) {
				// This is a substring test, so any scheme containing youshon, such as youshonapp,
				// goes straight to the path check.
				if (!scheme.contains("youshon")) {
					boolean schemeInWhiteList = false;
					for (int i=0; i<schemeWhitelist.size(); i++) {
						if (scheme.contains(schemeWhitelist.get(i))) {
							schemeInWhiteList = true;
							break;
						}
					}
					if (schemeInWhiteList) {
						canHandle = supportedPaths.containsKey(path);
					}
				} else {
					canHandle = supportedPaths.containsKey(path);
				}
			}
		}
		return canHandle;
	}
	
	public abstract void handle(Uri uri);
	
	public UriInterpreter(Context _context) {
		this.context = _context;
	}

	// Query values are URL-safe Base64 encoded
	public Map<String, String> parseQuery(Uri uri) {
		Map<String, String> param = new LinkedHashMap<String, String>();
		
		String key = null;
        String value = null;
        
		try {
	        String query = uri.getQuery();
	        if (StringUtil.isBlank(query)) {
				return param;
			}
	        
		    // Keys are URL-decoded but values are only Base64-decoded. A later duplicate key
		    // overwrites the earlier value, and LinkedHashMap keeps first-insertion order.
		    String[] paras = query.split("&");
		    for (String p : paras)
		    {
		        // A pair without = makes indexOf return -1 and substring throw; the catch then
		        // returns the pairs parsed so far.
		        int i = p.indexOf("=");
		        key = URLDecoder.decode(p.substring(0, i), "UTF-8");
		        value = base64Decode(p.substring(i + 1));
		        param.put(key, value);
		    }
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	    return param;
	}

	
	@TargetApi(Build.VERSION_CODES.FROYO)
	public static String base64Decode(String str) {
		String result = null;
		// Base64.decode throws IllegalArgumentException on malformed input, which parseQuery's
		// catch absorbs.
		byte[] src = Base64.decode(str, Base64.URL_SAFE);
		try {
			result = new String(src, defaultCharset);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		return result;
	}
}
