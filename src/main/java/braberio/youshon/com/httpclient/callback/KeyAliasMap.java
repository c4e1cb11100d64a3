/*
 * Holds the table between readable JSON field names and the short aliases used in responses,
 * filled once in the static initializer when the class loads. Keys are field names and values are
 * aliases; DaoCallback, ParsedCallback and EnumCacheCallback walk every entry and replace each
 * quoted alias with its quoted key before parsing, so entity classes keep readable field names.
 * The map is public and mutable, so an entry put at runtime is picked up by the next parse.
 */
package braberio.youshon.com.httpclient.callback;

import java.util.HashMap;
import java.util.Map;

public class KeyAliasMap {
    /**
     * Reverse lookup needs every alias to be unique. No key has the bN form, so a replacement
     * never produces text another entry would match, and the result does not depend on HashMap
     * iteration order. Keys are case-sensitive, so downUrl and downurl, or provenceName and
     * provenceNamee, are separate entries with different aliases.
     */
    public static final Map<String, String> keyAliases = new HashMap<String, String>();

    static {

        // Alias numbers need not be contiguous or follow key order; callers only match whole
        // quoted tokens.
        keyAliases.put("age", "b1");
        keyAliases.put("appVersion", "b2");
        keyAliases.put("auditStatus", "b3");
        keyAliases.put("birthday", "b4");
        keyAliases.put("blood", "b5");
        keyAliases.put("brief", "b6");
        keyAliases.put("channelId", "b7");
        keyAliases.put("charmPart", "b8");
        keyAliases.put("city", "b9");
        keyAliases.put("cityCode", "b10");
        keyAliases.put("cityId", "b11");
        keyAliases.put("cityName", "b12");
        keyAliases.put("code", "b13");
        keyAliases.put("content", "b14");
        keyAliases.put("count", "b15");
        keyAliases.put("createTime", "b16");
        keyAliases.put("describe", "b17");
        keyAliases.put("downUrl", "b18");
        keyAliases.put("educationLevel", "b19");
        keyAliases.put("enumCode", "b20");
        keyAliases.put("enumName", "b21");
        keyAliases.put("enumValue", "b22");
        keyAliases.put("errorTimes", "b23");
        keyAliases.put("favorite", "b24");
        keyAliases.put("friendId", "b25");
        keyAliases.put("friendName", "b26");
        keyAliases.put("fromUserId", "b27");
        keyAliases.put("groupName", "b28");
        keyAliases.put("hasCar", "b29");
        keyAliases.put("hasChild", "b30");
        keyAliases.put("hasLoveOther", "b31");
        keyAliases.put("hasRoom", "b32");
        keyAliases.put("height", "b33");
        // Short aliases are safe because matching includes the quotes: "b34" is rewritten to "id",
        // while "b345" is left alone.
        keyAliases.put("id", "b34");
        keyAliases.put("imgUrl", "b35");
        keyAliases.put("imsiId", "b36");
        keyAliases.put("kidney", "b37");
        keyAliases.put("lat", "b38");
        keyAliases.put("liveTogether", "b39");
        keyAliases.put("lng", "b40");
        keyAliases.put("lockedStatus", "b41");
        keyAliases.put("loginIp", "b42");
        keyAliases.put("loginPort", "b43");
        keyAliases.put("loginTime", "b44");
        keyAliases.put("loveType", "b45");
        keyAliases.put("marriageStatus", "b46");
        keyAliases.put("marrySex", "b47");
        keyAliases.put("mem", "b48");
        keyAliases.put("model", "b49");
        keyAliases.put("msg", "b50");
        keyAliases.put("name", "b51");
        keyAliases.put("nickName", "b52");
        keyAliases.put("onlineStatus", "b53");
        keyAliases.put("packageName", "b54");
        keyAliases.put("parentId", "b55");
        keyAliases.put("password", "b56");
        keyAliases.put("photoUrl", "b57");
        keyAliases.put("photoUrlBig", "b58");
        keyAliases.put("photoUrlMiddle", "b59");
        keyAliases.put("photoUrlSmall", "b60");
        keyAliases.put("platType", "b61");
        keyAliases.put("profession", "b62");
        keyAliases.put("provenceCode", "b63");
        keyAliases.put("provenceId", "b64");
        keyAliases.put("provenceName", "b65");
        keyAliases.put("provenceNamee", "b66");
        keyAliases.put("province", "b67");
        keyAliases.put("sdkVersion", "b68");
        keyAliases.put("sex", "b69");
        keyAliases.put("softName", "b70");
        keyAliases.put("softSize", "b71");
        keyAliases.put("sort", "b72");
        keyAliases.put("sortOrder", "b73");
        keyAliases.put("star", "b74");
        keyAliases.put("status", "b75");
        keyAliases.put("title", "b76");
        keyAliases.put("toUserId", "b77");
        keyAliases.put("type", "b78");
        keyAliases.put("updateTime", "b79");
        keyAliases.put("userId", "b80");
        keyAliases.put("userName", "b81");
        keyAliases.put("versionCode", "b82");
        keyAliases.put("versionId", "b83");
        keyAliases.put("versionName", "b84");
        keyAliases.put("wage", "b85");
        keyAliases.put("wageMax", "b86");
        keyAliases.put("wageMin", "b87");
        keyAliases.put("weight", "b88");
        keyAliases.put("width", "b89");
        keyAliases.put("uuid", "b90");
        keyAliases.put("sysCode", "b91");
        keyAliases.put("msgType", "b92");
        keyAliases.put("mobileShortMsg", "b93");
        keyAliases.put("distance", "b94");
        keyAliases.put("pageNum", "b95");
        keyAliases.put("hasNext", "b96");
        keyAliases.put("enumData", "b97");
        keyAliases.put("dataList", "b98");
        keyAliases.put("newPwd", "b99");
        keyAliases.put("msgNotReadCount", "b100");
        keyAliases.put("sessionId", "b101");
        keyAliases.put("imgFile", "b102");
        keyAliases.put("pointNum", "b103");
        // Key case is kept as written, so MSGLIST, BEGIN_PAGE and END_PAGE reappear in upper case
        // in the rewritten JSON.
        keyAliases.put("MSGLIST", "b104");
        keyAliases.put("BEGIN_PAGE", "b105");
        keyAliases.put("END_PAGE", "b106");
        keyAliases.put("qryDate", "b107");
        keyAliases.put("photoId", "b108");
        keyAliases.put("pointUserId", "b109");
        keyAliases.put("flag", "b110");
        keyAliases.put("list", "b111");
        keyAliases.put("userinfo", "b112");
        keyAliases.put("photoList", "b113");
        keyAliases.put("loveInfo", "b114");
        keyAliases.put("confirmPwd", "b115");
        keyAliases.put("attenFlag", "b116");
        keyAliases.put("d1Status", "b118");
        keyAliases.put("subject", "b119");
        keyAliases.put("tradeStatus", "b122");
        keyAliases.put("totalFee", "b123");
        keyAliases.put("price", "b126");
        keyAliases.put("discount", "b128");
        keyAliases.put("realTotalFee", "b129");
        keyAliases.put("payType", "b130");
        keyAliases.put("detailCode", "b131");
        keyAliases.put("orderNum", "b132");
        keyAliases.put("vipCode", "b133");
        // Same key as the earlier detailCode entry; HashMap.put replaces that value, so after the
        // static block detailCode maps to b134 and b131 is not among the values.
        keyAliases.put("detailCode", "b134");
        keyAliases.put("startTime", "b135");
        keyAliases.put("endTime", "b136");
        keyAliases.put("month", "b137");
        keyAliases.put("advance", "b138");
        keyAliases.put("roleCode", "b139");
        keyAliases.put("vipList", "b140");
        keyAliases.put("roleList", "b141");
        keyAliases.put("photoStatus", "b142");
        keyAliases.put("userType", "b143");
        keyAliases.put("vip", "b144");
        keyAliases.put("purpose", "b145");
        keyAliases.put("email", "b146");
        keyAliases.put("forceUpdate", "b147");
        keyAliases.put("systemName", "b152");
        keyAliases.put("qq", "b156");
        keyAliases.put("wx", "b157");
        keyAliases.put("qqStatus", "b158");
        keyAliases.put("wxStatus", "b159");
        keyAliases.put("question", "b160");
        keyAliases.put("answerList", "b161");
        // 第三方登录
        keyAliases.put("typethird", "b162");
        // Any new entry needs both a key not already present, or it replaces that key's alias, and
        // an alias not already used.
        keyAliases.put("userNameThird", "b163");
        keyAliases.put("nickNameThird", "b164");
        keyAliases.put("sexThird", "b165");
        keyAliases.put("headimgurl", "b166");
        keyAliases.put("openid", "b167");
        keyAliases.put("isbinding", "b168");
        keyAliases.put("errorMessage", "b174");

        keyAliases.put("recomRea", "b178");
        keyAliases.put("specialList", "b179");
        keyAliases.put("ordinaryList", "b180");
        keyAliases.put("timelength", "b187");
        keyAliases.put("listMessage", "b186");

        keyAliases.put("datingPurpose", "b194");
        keyAliases.put("indulged", "b195");
        keyAliases.put("meetPlace", "b196");
        keyAliases.put("lovePlace", "b197");
        keyAliases.put("pointCity", "b198");
        keyAliases.put("pointProvince", "b199");
        keyAliases.put("likeNum", "b200");
        keyAliases.put("photoType", "b201");

        keyAliases.put("phoneMobile", "b202");
        // Placement in the block does not matter; b185 and b181 to b183 come after b202 and behave
        // the same.
        keyAliases.put("thirdPartyUserList", "b185");
        keyAliases.put("BannerImage", "b181");
        keyAliases.put("downurl", "b182");
        keyAliases.put("neturl", "b183");

        keyAliases.put("actions", "b203");
        keyAliases.put("oneLoginStatus", "b211");
        keyAliases.put("blockMode", "b212");
    }
}
