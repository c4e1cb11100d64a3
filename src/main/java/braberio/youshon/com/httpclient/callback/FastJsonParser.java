/*
 * JsonParser backed by fastjson: parse hands the text and target class straight to
 * JSON.parseObject.
 */
package braberio.youshon.com.httpclient.callback;

import com.alibaba.fastjson.JSON;

public class FastJsonParser implements JsonParser {


    @Override
    public <T> T parse(String content, Class<T> clazz) {
        return JSON.parseObject(content, clazz);
    }

}
