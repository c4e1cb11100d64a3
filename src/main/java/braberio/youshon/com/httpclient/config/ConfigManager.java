/*
 * Process-wide holder that builds one ServerConfig eagerly when the class loads and forwards URL
 * and IM host lookups to it. Callers reach it only through getInstance, because the constructor is
 * private.
 */
package braberio.youshon.com.httpclient.config;

public class ConfigManager {
    
    private static ConfigManager instance = new ConfigManager();
    private ServerConfig config;

    private ConfigManager() {
        this.config = new ServerConfig();
    }
    
    public static ConfigManager getInstance() {
        return instance;
    }

    public String getServiceUrl(String serviceName) {
        return config.getServiceUrl(serviceName);
    }

    public ServerConfig getConfig() {
        return config;
    }

    public String getImHost() {
        return config != null ? config.getImHost() : "";
    }
}
