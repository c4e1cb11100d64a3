/*
 * Names the services that ServerConfig.getServiceUrl knows, as string keys that callers pass in
 * and the method compares using equals. The value strings serve only as lookup keys and never
 * appear in the URL; getServiceUrl picks the host and endpoint itself. The fields are public
 * static and not final, so getServiceUrl compares against whatever value a field holds when it is
 * called. If two fields held the same string, the earlier branch in getServiceUrl would always
 * win.
 */
package braberio.youshon.com.httpclient.config;

public class ServiceNames {
    /**
     * The numbered comments match the branch comments in getServiceUrl. A new service needs both a
     * field here and a branch there; a field with no branch makes getServiceUrl return "".
     */
    public static String systemConfigParams                 = "system_configuration_parameters";//0.获取系统配置参数 f_101_10_1
    public static String smsVerificationCode                = "SMS_verification_code";//1.获取短信验证码 f_118_10_1

    public static String registrationSystem                 = "registration_system";//2.获取注册独立系统帐户 f_119_11_1
    public static String mobilePhoneRegistration            = "mobile_phone_registration";//3.手机号码注册f_119_10_1
    public static String customerLogin                      = "customer_login";//4.用户登录 f_120_10_1
    /**
     * userAlive and welcomeNews have no branch in getServiceUrl, so looking them up returns the
     * empty string.
     */
    public static String userAlive                          = "user_alive";//。用户存活
    public static String welcomeNews                        = "welcome_news";//。欢迎语

    public static String resetPassword                      = "reset_password";//5.重置密码f_120_13_1
    /**
     * This key contains spaces rather than underscores; matching is exact, so callers should pass
     * the field rather than retype the string.
     */
    public static String systemAccountPasswordReset         = "system account password reset";//6.系统帐户密码重置f_120_15_1
    public static String bindingMobilePhoneNumber           = "binding_mobile_phone_number";//7.绑定手机号码f_120_14_1

    public static String personalDetails                    = "personal_details";//8.完善个人信息f_108_13_1
    public static String userInformationQuery               = "user_information_query"; //9.用户个人信息查询f_108_14_1
    public static String extractionOfVipPrivileges          = "extraction_of_vip_privileges";//10.领取VIP特权f_115_18_1
    public static String whetherVipQuery                    = "whether_vip_query";//11.是否VIP查询f_115_13_1

    /**
     * No branch in getServiceUrl matches this key, so it resolves to "".
     */
    public static String specialRecommendation              = "special_recommendation";//、特别推荐

    public static String userImgQuery                       = "user_img_query";//12.用户头像查询f_107_11_1
    public static String userImgSave                        = "user_img_save";//13.用户头像保存f_107_10_2

    public static String userQueryAlbum                     = "user_query_album";//14.用户相册查询f_111_11_1
    public static String userSaveAlbum                      = "user_save_album";//15.用户相册保存f_111_10_2
    public static String userDelAlbum                       = "user_del_album";//16.用户相册删除f_111_12_3
    public static String userCanceledAlbumPraise            = "user_canceled_album_praise";//17.*用户对相册点赞取消f_113_11_5
    public static String usersPraiseAlbum                   = "users_praise_album";//18.用户对相册点赞f_113_10_5

    public static String userPreference                     = "user_preference";//19.用户偏好查询f_108_10_1
    /**
     * userPreferenceSaveSex has no branch in getServiceUrl, unlike userPreferenceSave on the next
     * line.
     */
    public static String userPreferenceSaveSex              = "user_preference_save_sex";//用户偏好保存(性别)
    public static String userPreferenceSave                 = "user_preference_save";//20.用户偏好保存f_108_11_2

    public static String partnerConditions                  = "partner_conditions";//21.*求偶条件查询f_110_10_1
    public static String partnerConditionSave               = "partner_condition_save";//22.*求偶条件保存f_110_11_2

    public static String totalNumberVisitors                = "total_number_visitors";//23.总访问人数f_109_12_1
    public static String totalNumberTouches                 = "total_number_touches";//24.总触屏人数f_105_13_1

    public static String readMyRecentVisitorsQuery          = "read_my_recent_visitors_query";//25.*查看我最近访问者查询f_109_10_1
    public static String readMyRecentVisitorsSave           = "read_my_recent_visitors_save";//26.*查看我最近访问者保存f_109_11_2

    public static String payAttentionQuery                  = "pay_attention_query";//27.给我关注查询f_105_11_1
    public static String payAttentionSave                   = "pay_attention_save";//28.给我关注保存f_105_10_2
    public static String payAttentionDel                    = "pay_attention_del";//29.给我关注删除f_105_12_3

    public static String firstSightAttraction               = "first_sight_attraction";//30."一见钟情"查询 f_111_15_1
    /**
     * searchQuery and searchCondition both resolve to f_114_11_1 on the bus host; only the
     * searchQuery URL ends with '?'.
     */
    public static String searchQuery                        = "search_query";//31.搜索查询f_114_11_1
    /**
     * setAttraction resolves on the file host, while firstSightAttraction uses the bus host.
     */
    public static String setAttraction                      = "set_attraction";//32.设置一见钟情f_111_14_4

    public static String uploadUserLocation                 = "upload_user_location";//33.上传用户位置信息f_112_11_2
    public static String lookAround                         = "look_around";//34. 环顾周围f_108_16_1
    public static String cityCountryAboutSpeed              = "city_country_About_speed";//35.城市/国家信息f_108_17_1

    /**
     * threadLogin has no branch in getServiceUrl. threadLoginBinding resolves to the same endpoint
     * as thirdBindAccout, and threadChangeBinding to f_132_14_1.
     */
    public static String threadLogin                        = "thread_login";
    public static String threadLoginBinding                 = "thread_login_binding";
    public static String threadChangeBinding                = "thread_change_binding";


    /**
     * Neither recommendation key has a branch in getServiceUrl, so both resolve to "".
     */
    public static String countryRecommend                   = "CountryRecommend";
    public static String cityRecommend                      = "CityRecommend";

    //    意见反馈f_103_10_2
    public static String suggest                            = "suggest";
    public static String vipPayWeburl                       = "vip_pay_weburl";
    /**
     * appVersion is the only key resolved on the upgrade host.
     */
    public static String appVersion                         = "appversion";
    public static String aboutMe                            = "about_me";
    /**
     * usertypeStatistics and pointStatistics have no branch in getServiceUrl and resolve to "".
     */
    public static String usertypeStatistics                 = "usertype_statistics";
    public static String pointStatistics                    = "point_statistics";
    public static String payMethod                          = "pay_method";
    public static String payOrder                           = "pay_order";//购买订单f_124_10_1

    public static String payVippackage                      = "pay_vippackge";
    public static String checkExchange                      = "check_exchange";
    public static String exchange                           = "exchange";
    public static String exchangeCode                       = "exchange_code";
    /**
     * tobepaidCount has no branch in getServiceUrl. userOrderList resolves on the bus host, and
     * userOrderInfo on the pay host.
     */
    public static String tobepaidCount                      = "tobepaid_count";
    public static String userOrderList                      = "user_order_list";
    public static String userOrderInfo                      = "user_order_info";

    /**
     * vipCode and vipNlcode both resolve to f_115_14_1.
     */
    public static String vipCode                            = "vip_code";
    public static String active                             = "active";//活动
    /**
     * service resolves to deal.html on the h5 host, and active to active.html.
     */
    public static String service                            = "service";//服务协议
    public static String vipNlcode                          = "vip_nlcode";

    /**
     * The eight privilege keys map in order to p3-0.html through p3-7.html on the h5 host, so
     * privilegeOne gives p3-0.html.
     */
    public static String privilegeOne                       = "privilege_one";// p3-0.html
    public static String privilegeTwo                       = "privilege_two";// p3-1.html
    public static String privilegeThree                     = "privilege_three";// p3-2.html
    public static String privilegeFor                       = "privilege_for";// p3-3.html
    public static String privilegeFive                      = "privilege_five";// p3-4.html
    public static String privilegeSix                       = "privilege_six";// p3-5.html
    public static String privilegeSeven                     = "privilege_seven";// p3-6.html
    public static String privilegeEight                     = "privilege_eight";// p3-7.html

    public static String checkThirdBind                     = "check_third_bind";//检测第三方绑定f_132_10_1
    public static String thirdBindAccout                    = "third_bind_accout";//第三方登入绑定账号f_132_11_1
    /**
     * newThirdLogin resolves to f_132_15_1 with a trailing '?'; newThirdLoginV2 resolves to
     * f_132_17_1 without one.
     */
    public static String newThirdLogin                      = "new_third_login";//第三方登录f_132_15_1
    public static String newThirdLoginV2                    = "new_third_login_v2";//第三方登录f_132_17_1


    public static String yueGlobal                          = "yue_global";//获取全球f_111_19_1
    public static String yueLoaction                        = "yue_loaction";//获取同地区f_111_21_1
    public static String nearby                             = "nearby";//获取附近f_108_20_1
    public static String yueRecommend                       = "yue_recommend";
    public static String getMessage                         = "get_message";//获取消息f_117_11_1
    public static String getFriend                          = "get_friend";//获取好友f_106_11_1
    public static String keepFriend                         = "keep_friend";//keep好友f_106_10_2
    public static String delKeepFriend                      = "del_keep_friend";//删除KEEP好友f_106_12_3
    public static String exchangeUsername                   = "exchange_username";//用户名兑换f_108_23_1
    public static String payBanner                          = "pay_banner";//查看支付界面公告信息f_135_10_1
    public static String getProvence                        = "get_provence";//获取省份信息
    /**
     * These two keys are the only ones resolved on the collect host.
     */
    public static String collectUserinfo                    = "collect_userinfo"; // 收集用户信息 f_100_10_1.service
    public static String staticPay                          = "static_pay"; // 支付 f_101_10_1.service
    public static String sessionKeep                        = "session_keep"; // sessionKeep维持接口 f_120_12_1.service

    public static String getRobotMsg                        = "get_robot_msg"; // 获取机器人 f_136_10_1.service
    /**
     * filterRobot resolves on the bus host, as getRobotMsg does.
     */
    public static String filterRobot                        = "filter_robot"; // 过滤机器人用户 f_108_21_1.service


    /**
     * findApp is the only key on the advert host. welcomeMsg has no branch in getServiceUrl and
     * resolves to "".
     */
    public static String findApp                            = "find_app";
    public static String welcomeMsg                         = "welcome_msg";

    public static String searchCondition                    = "search_condition";
    public static String searchConditionSave                = "search_condition_save";
    /**
     * searchResult resolves to f_108_12_1, and searchConditionSave to f_114_10_2, both on the bus
     * host.
     */
    public static String searchResult                       = "search_result";


    /**
     * blockMode is matched by the last branch in getServiceUrl.
     */
    public static String blockMode                          = "block_mode";
}
