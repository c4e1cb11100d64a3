package braberio.youshon.com.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

public class JsonUtil {

    public static JSONArray toJsonArray(String text) {
        return text == null ? null : JSON.parseArray(text);
    }
}
