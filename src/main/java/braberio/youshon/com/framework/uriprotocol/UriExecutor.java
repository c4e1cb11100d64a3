/*
 * Routes a URI to the first registered interpreter that accepts it. Interpreters are tried in
 * registration order, so an earlier one shadows later ones for the same URIs. executeUrl and
 * execute return false when the URI is null or when no interpreter accepts it.
 */
package braberio.youshon.com.framework.uriprotocol;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import braberio.youshon.com.util.Logger;

public class UriExecutor {
	
    List<UriInterpreter> interpreters;
    public UriExecutor() {
    	interpreters = new ArrayList<UriInterpreter>();
	}
    
    public void register(UriInterpreter uriInterpreter) {
    	interpreters.add(uriInterpreter);
    }
    
    private UriInterpreter findInterpreter(Uri uri) {
    	if (uri != null) {
    		for (UriInterpreter uriInterpreter : interpreters) {
    			if (uriInterpreter.canHandle(uri)) {
    				return uriInterpreter;
				}
			}
		} else {
			Logger.error("UriExecutor", "uri is null! cannot action! ");
		}
    	
		return null;
	}
    
	public Uri parse(String uriStr) {
		Uri uri = Uri.parse(uriStr);
		return uri;
	}
    
    public boolean executeUrl(String url) {
    	Uri uri = parse(url);
    	return execute(uri);
    }
    
    public boolean execute(Uri uri) {
		boolean executed = false;
		UriInterpreter uriInterpreter = findInterpreter(uri);
		if (uriInterpreter != null) {
			uriInterpreter.handle(uri);
			executed = true;
		} else {
			Logger.error("UriExecutor", "uriInterpreter is null! cannot action! ");
		}
		
		return executed;
	}
    
    /**
     * Returns the first registered AppInterpreter, or null when none is registered.
     */
    public AppInterpreter findTypedInterpreter() {
    	if (interpreters != null && interpreters.size() > 0) {
    		for (UriInterpreter uriInterpreter : interpreters) {
    			if (uriInterpreter instanceof AppInterpreter) {
    				AppInterpreter appInterpreter = (AppInterpreter)uriInterpreter;
    				return appInterpreter;
				}
			}
		}
    	
		return null;
	}
	
}
