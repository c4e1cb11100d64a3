/*
 * Holds the base hosts and path segments for each backend service and turns a name from
 * ServiceNames into a full request URL. When AppResourceIds.debugMode is true, the private getters
 * use fixed development hosts. Otherwise they use the public fields, which a server scan may
 * rewrite. probeServers starts a chain of AsyncTasks: ProbeTask checks the primary bus host, then
 * ReserveOneTask and ReserveTwoTask check the reserve hosts in turn. Each task calls back into
 * this object on the main thread to set its reachability flag, copy stored override URLs from
 * SharedPrefs into the fields, and set state to 2 when a host answers 200.
 */
package braberio.youshon.com.httpclient.config;

import android.text.TextUtils;

import braberio.youshon.com.yue.AppResourceIds;
import braberio.youshon.com.util.prefs.SharedPrefs;

public class ServerConfig {

    /**
     * Reachability flags are written only from the probe tasks' onPostExecute, which runs on the
     * main thread. ProbeTask sets busReachable, ReserveOneTask sets reserveOneReady and
     * ReserveTwoTask sets reserveTwoReady.
     */
    boolean busReachable;
    boolean reserveOneReady;
    boolean reserveTwoReady;

    /**
     * 0 = 正常
     * 1 = 正在扫描
     * 2 = 扫描结束
     */
    public int state;

    /**
     * Development hosts, read only when AppResourceIds.debugMode is true. devServiceUrl serves the
     * pay path, devAltServiceUrl serves the advert path, and devHost serves every other path
     * except collect, which uses its own literal host in getCollectUrl.
     */
    public String devHost;
    public String devServiceUrl;
    public String devAltServiceUrl;
    /**
     * Production base hosts with no trailing slash. Each getter appends the matching path field,
     * which starts and ends with a slash, so an endpoint name can follow directly. The reserve
     * overrides may replace authorUrl through payUrl in this list, but they never touch admscUrl.
     */
    public String authorUrl;
    public String busUrl;
    public String h5Url;
    public String fileUrl;
    public String collectUrl;

    public String upgradeUrl;
    public String payUrl;
    public String admscUrl;

    /**
     * Path segments are shared by both modes, so debug and production URLs differ only in the
     * host. For example, getBusUrl in production is busUrl followed by busPath, giving a base that
     * ends in a slash.
     */
    public String authorPath;
    public String busPath;
    public String h5Path;
    public String filePath;
    public String collectPath;

    public String upgradePath;
    public String payPath;
    /**
     * advertPath is joined with admscUrl in production and with devAltServiceUrl in debug.
     */
    public String advertPath;

    /**
     * imHost is a bare host name, not a URL. imFileUploadUrl already ends with '?' so parameters
     * can follow it. Neither field is changed by the reserve overrides.
     */
    public String imHost;
    public String imFileUploadUrl;

    /**
     * Built-in reserve bus hosts. They are used only to build a probe URL when nothing is stored
     * under the matching reserve bus key, and they are never copied into busUrl.
     */
    private String reserveOneBusUrl;
    private String reserveTwoBusUrl;

    public ServerConfig() {
        this.busReachable = false;
        this.reserveOneReady = false;
        this.reserveTwoReady = false;

        this.state = 0; // 正常

        this.devHost = "http://192.168.0.122:8080";
        this.devServiceUrl = "http://192.168.0.122:9093";
        this.devAltServiceUrl = "http://192.168.0.122:9098";

        this.authorUrl = "https://author.primary-host.example";
        this.busUrl = "https://bus.primary-host.example";
        this.h5Url = "https://h5.primary-host.example";
        this.fileUrl = "https://file.primary-host.example";
        this.collectUrl = "https://collect.primary-host.example";

        this.upgradeUrl = "https://upgrade.primary-host.example";
        this.payUrl = "https://pay.primary-host.example";
        this.admscUrl = "https://admsc.primary-host.example";

        this.authorPath = "/lp-author-msc/";
        this.busPath = "/lp-bus-msc/";
        this.h5Path = "/lp-h5-msc/";
        this.filePath = "/lp-file-msc/";
        this.collectPath = "/lp-collect-msc/";

        this.upgradePath = "/lp-upgrade-msc/";
        this.payPath = "/lp-pay-msc/";
        this.advertPath = "/lp-advert-msc/";

        this.imHost = "im.primary-host.example";
        this.imFileUploadUrl = "https://imfile.primary-host.example/im-file-msc/upload.service?";

        this.reserveOneBusUrl = "https://bus.reserve-one.example";
        this.reserveTwoBusUrl = "https://bus.reserve-two.example";
    }

    // 依次检测主服务器、备用服务器一、备用服务器二
    public void probeServers() {
        // The guard stops a second scan from starting while one is running. In this class and its
        // tasks, state leaves 1 only when a probe gets a 200, which sets it to 2.
        if (state != 1) {
            state = 1;
            // execute returns at once; the outcome arrives later through ProbeTask.onPostExecute,
            // which may go on to start the reserve checks.
            new ProbeTask(this).execute();
        }
    }

    final void startReserveOneCheck() {
        // A stored reserve-one bus URL takes precedence. A value that TextUtils.isEmpty treats as
        // empty (null or "") falls back to the built-in reserveOneBusUrl.
        String serverUrl = SharedPrefs.getString("reserve_one_bus_s_key");
        if (TextUtils.isEmpty(serverUrl)) {
            serverUrl = reserveOneBusUrl;
        }
        // The probe URL is built here rather than through getBusUrl, so debug mode does not apply
        // to reserve checks. With nothing stored, the URL is reserveOneBusUrl, then busPath, then
        // index.jsp.
        serverUrl = serverUrl + busPath + "index.jsp";
        new ReserveOneTask(this).execute(serverUrl);
    }

    /**
     * Same as startReserveOneCheck but uses the reserve-two key and host; ReserveOneTask calls it
     * after reserve one fails.
     */
    final void startReserveTwoCheck() {
        String serverUrl = SharedPrefs.getString("reserve_two_bus_s_key");
        if (TextUtils.isEmpty(serverUrl)) {
            serverUrl = reserveTwoBusUrl;
        }
        serverUrl = serverUrl + busPath + "index.jsp";
        new ReserveTwoTask(this).execute(serverUrl);
    }

    /**
     * Copies each non-empty URL stored under a reserve-one key into the matching field and leaves
     * the other fields as they are. A partly filled set of keys therefore mixes reserve hosts with
     * the current ones. The collect and upgrade hosts are read from the keys containing stati and
     * update.
     */
    final void loadReserveOneOverrides() {
        if (TextUtils.isEmpty(SharedPrefs.getString("reserve_one_auth_s_key"))) {
        }

        String authorServerUrl = SharedPrefs.getString("reserve_one_auth_s_key");
        if (!TextUtils.isEmpty(authorServerUrl)) {
            authorUrl = authorServerUrl;
        }

        String busServerUrl = SharedPrefs.getString("reserve_one_bus_s_key");
        if (!TextUtils.isEmpty(busServerUrl)) {
            busUrl = busServerUrl;
        }

        String h5ServerUrl = SharedPrefs.getString("reserve_one_h5_s_key");
        if (!TextUtils.isEmpty(h5ServerUrl)) {
            h5Url = h5ServerUrl;
        }

        String fileServerUrl = SharedPrefs.getString("reserve_one_file_s_key");
        if (!TextUtils.isEmpty(fileServerUrl)) {
            fileUrl = fileServerUrl;
        }

        String collectServerUrl = SharedPrefs.getString("reserve_one_stati_s_key");
        if (!TextUtils.isEmpty(collectServerUrl)) {
            collectUrl = collectServerUrl;
        }

        String upgradeServerUrl = SharedPrefs.getString("reserve_one_update_s_key");
        if (!TextUtils.isEmpty(upgradeServerUrl)) {
            upgradeUrl = upgradeServerUrl;
        }

        String payServerUrl = SharedPrefs.getString("reserve_one_pay_s_key");
        if (!TextUtils.isEmpty(payServerUrl)) {
            payUrl = payServerUrl;
        }
    }

    /**
     * Same rules as loadReserveOneOverrides but with the reserve-two keys. It runs only after
     * reserve one has failed in this scan. Fields are never reset, though, so values copied during
     * an earlier scan stay in place unless a reserve-two key replaces them.
     */
    final void loadReserveTwoOverrides() {
        if (TextUtils.isEmpty(SharedPrefs.getString("reserve_two_auth_s_key"))) {
        }

        String authorServerUrl = SharedPrefs.getString("reserve_two_auth_s_key");
        if (!TextUtils.isEmpty(authorServerUrl)) {
            authorUrl = authorServerUrl;
        }

        String busServerUrl = SharedPrefs.getString("reserve_two_bus_s_key");
        if (!TextUtils.isEmpty(busServerUrl)) {
            busUrl = busServerUrl;
        }

        String h5ServerUrl = SharedPrefs.getString("reserve_two_h5_s_key");
        if (!TextUtils.isEmpty(h5ServerUrl)) {
            h5Url = h5ServerUrl;
        }

        String fileServerUrl = SharedPrefs.getString("reserve_two_file_s_key");
        if (!TextUtils.isEmpty(fileServerUrl)) {
            fileUrl = fileServerUrl;
        }

        String collectServerUrl = SharedPrefs.getString("reserve_two_stati_s_key");
        if (!TextUtils.isEmpty(collectServerUrl)) {
            collectUrl = collectServerUrl;
        }

        String upgradeServerUrl = SharedPrefs.getString("reserve_two_update_s_key");
        if (!TextUtils.isEmpty(upgradeServerUrl)) {
            upgradeUrl = upgradeServerUrl;
        }

        String payServerUrl = SharedPrefs.getString("reserve_two_pay_s_key");
        if (!TextUtils.isEmpty(payServerUrl)) {
            payUrl = payServerUrl;
        }
    }

    /**
     * Compares the name with the ServiceNames fields in order; the first equal branch wins, and an
     * unknown name returns the empty string, not null. The host comes from a private getter on
     * every call, so debug mode and any overrides already applied take effect immediately. Example
     * in production: customerLogin gives authorUrl, then authorPath, then f_120_10_1.service.
     */
    public String getServiceUrl(String serviceName) {
        // Null or "" throws a RuntimeException, so callers must always pass a name.
        if (TextUtils.isEmpty(serviceName)) throw new RuntimeException("serviceName must no null!");

        String serviceUrl = "";

        if (serviceName.equals(ServiceNames.systemConfigParams)) {                   // 0. 获取系统配置参数 f_101_10_1
            serviceUrl = getBusUrl() + "f_101_10_1.service";
        } else if (serviceName.equals(ServiceNames.smsVerificationCode)) {           // 1. 获取短信验证码 f_118_10_1
            serviceUrl = getAuthorUrl() + "f_118_10_1.service";
        } else if (serviceName.equals(ServiceNames.registrationSystem)) {            // 2. 获取注册独立系统帐户 f_119_11_1
            serviceUrl = getAuthorUrl() + "f_119_11_1.service";
        } else if (serviceName.equals(ServiceNames.mobilePhoneRegistration)) {       // 3. 手机号码注册 f_119_10_1
            serviceUrl = getAuthorUrl() + "f_119_10_1.service";
        } else if (serviceName.equals(ServiceNames.customerLogin)) {                 // 4. 用户登录 f_120_10_1
            serviceUrl = getAuthorUrl() + "f_120_10_1.service";
        } else if (serviceName.equals(ServiceNames.resetPassword)) {                 // 5. 重置密码 f_120_13_1
            serviceUrl = getAuthorUrl() + "f_120_13_1.service";
        } else if (serviceName.equals(ServiceNames.systemAccountPasswordReset)) {    // 6. 系统帐户密码重置 f_120_15_1
            serviceUrl = getAuthorUrl() + "f_120_15_1.service";
        } else if (serviceName.equals(ServiceNames.bindingMobilePhoneNumber)) {      // 7. 绑定手机号码 f_120_14_1
            serviceUrl = getAuthorUrl() + "f_120_14_1.service";
        } else if (serviceName.equals(ServiceNames.personalDetails)) {               // 8. 完善个人信息 f_108_13_1
            serviceUrl = getBusUrl() + "f_108_13_1.service";
        } else if (serviceName.equals(ServiceNames.userInformationQuery)) {          // 9. 用户个人信息查询 f_108_14_1
            serviceUrl = getBusUrl() + "f_108_14_1.service";
        } else if (serviceName.equals(ServiceNames.extractionOfVipPrivileges)) {     // 10. 领取VIP特权 f_115_18_1
            serviceUrl = getBusUrl() + "f_115_18_1.service";
        } else if (serviceName.equals(ServiceNames.whetherVipQuery)) {               // 11. 是否VIP查询 f_115_13_1
            serviceUrl = getBusUrl() + "f_115_13_1.service";
        } else if (serviceName.equals(ServiceNames.userImgQuery)) {                  // 12. 用户头像查询 f_107_11_1
            // Some entries end in '?' so a query string can follow directly; others do not, so the
            // returned form differs by service.
            serviceUrl = getFileUrl() + "f_107_11_1.service?";
        } else if (serviceName.equals(ServiceNames.userImgSave)) {                   // 13. 用户头像保存 f_107_10_2
            serviceUrl = getFileUrl() + "f_107_10_2.service?";
        } else if (serviceName.equals(ServiceNames.userQueryAlbum)) {                // 14. 用户相册查询 f_111_11_1
            serviceUrl = getFileUrl() + "f_111_11_1.service?";
        } else if (serviceName.equals(ServiceNames.userSaveAlbum)) {                 // 15. 用户相册保存 f_111_10_2
            serviceUrl = getFileUrl() + "f_111_10_2.service?";
        } else if (serviceName.equals(ServiceNames.userDelAlbum)) {                  // 16. 用户相册删除 f_111_12_3
            serviceUrl = getFileUrl() + "f_111_12_3.service?";
        } else if (serviceName.equals(ServiceNames.userCanceledAlbumPraise)) {       // 17. *用户对相册点赞取消 f_113_11_5
            serviceUrl = getBusUrl() + "f_113_11_5.service?";
        } else if (serviceName.equals(ServiceNames.usersPraiseAlbum)) {              // 18. 用户对相册点赞 f_113_10_5
            serviceUrl = getBusUrl() + "f_113_10_5.service";
        } else if (serviceName.equals(ServiceNames.userPreference)) {                // 19. 用户偏好查询 f_108_10_1
            serviceUrl = getBusUrl() + "f_108_10_1.service";
        } else if (serviceName.equals(ServiceNames.userPreferenceSave)) {            // 20. 用户偏好保存 f_108_11_2
            serviceUrl = getBusUrl() + "f_108_11_2.service";
        } else if (serviceName.equals(ServiceNames.partnerConditions)) {             // 21. *求偶条件查询 f_110_10_1
            serviceUrl = getBusUrl() + "f_110_10_1.service";
        } else if (serviceName.equals(ServiceNames.partnerConditionSave)) {          // 22. *求偶条件保存 f_110_11_2
            serviceUrl = getBusUrl() + "f_110_11_2.service?";
        } else if (serviceName.equals(ServiceNames.totalNumberVisitors)) {           // 23. 总访问人数 f_109_12_1
            serviceUrl = getBusUrl() + "f_109_12_1.service";
        } else if (serviceName.equals(ServiceNames.totalNumberTouches)) {            // 24. 总触屏人数 f_105_13_1
            serviceUrl = getBusUrl() + "f_105_13_1.service";
        } else if (serviceName.equals(ServiceNames.readMyRecentVisitorsQuery)) {     // 25. *查看我最近访问者查询 f_109_10_1
            serviceUrl = getBusUrl() + "f_109_10_1.service?";
        } else if (serviceName.equals(ServiceNames.readMyRecentVisitorsSave)) {      // 26. *查看我最近访问者保存 f_109_11_2
            serviceUrl = getBusUrl() + "f_109_11_2.service?";
        } else if (serviceName.equals(ServiceNames.payAttentionQuery)) {             // 27. 给我关注查询 f_105_11_1
            serviceUrl = getBusUrl() + "f_105_11_1.service?";
        } else if (serviceName.equals(ServiceNames.payAttentionSave)) {              // 28. 给我关注保存 f_105_10_2
            serviceUrl = getBusUrl() + "f_105_10_2.service?";
        } else if (serviceName.equals(ServiceNames.payAttentionDel)) {               // 29. 给我关注删除 f_105_12_3
            serviceUrl = getBusUrl() + "f_105_12_3.service?";
        } else if (serviceName.equals(ServiceNames.firstSightAttraction)) {          // 30. 一见钟情 f_111_15_1
            serviceUrl = getBusUrl() + "f_111_15_1.service";
        } else if (serviceName.equals(ServiceNames.searchQuery)) {                    // 31. 搜索查询 f_114_11_1
            serviceUrl = getBusUrl() + "f_114_11_1.service?";
        } else if (serviceName.equals(ServiceNames.setAttraction)) {                  // 32. 设置一见钟情 f_111_14_4
            // setAttraction resolves on the file host, unlike the other attraction entries, which
            // use the bus host.
            serviceUrl = getFileUrl() + "f_111_14_4.service";
        } else if (serviceName.equals(ServiceNames.uploadUserLocation)) {             // 33. 上传用户位置信息 f_112_11_2
            serviceUrl = getBusUrl() + "f_112_11_2.service";
        } else if (serviceName.equals(ServiceNames.lookAround)) {                     // 34. *环顾周围 f_108_16_1
            serviceUrl = getBusUrl() + "f_108_16_1.service";
        } else if (serviceName.equals(ServiceNames.cityCountryAboutSpeed)) {          // 35. 城市/国家信息 f_108_17_1
            serviceUrl = getBusUrl() + "f_108_17_1.service";
        } else if (serviceName.equals(ServiceNames.vipPayWeburl)) {                   // 36. VIP支付web请求链接 p1.html
            serviceUrl = getH5Url() + "p1.html";
        } else if (serviceName.equals(ServiceNames.aboutMe)) {                        // 37. 关于我们 about.html
            serviceUrl = getH5Url() + "about.html";
        } else if (serviceName.equals(ServiceNames.payMethod)) {                      // 38. 获取支付方式 f_125_12_1
            serviceUrl = getBusUrl() + "f_125_12_1.service";
        } else if (serviceName.equals(ServiceNames.vipCode)) {                        // 39. vip码 f_115_14_1
            // vipCode and vipNlcode resolve to the same endpoint on the bus host.
            serviceUrl = getBusUrl() + "f_115_14_1.service";
        } else if (serviceName.equals(ServiceNames.vipNlcode)) {                      // 40. vip nl码 f_115_14_1
            serviceUrl = getBusUrl() + "f_115_14_1.service";
        } else if (serviceName.equals(ServiceNames.privilegeOne)) {                   // 41. *特权介绍 p3-0.html
            serviceUrl = getH5Url() + "p3-0.html";


        } else if (serviceName.equals(ServiceNames.privilegeTwo)) {                   // 42. *特权介绍 p3-1.html
            serviceUrl = getH5Url() + "p3-1.html";
        } else if (serviceName.equals(ServiceNames.privilegeThree)) {                 // 43. *特权介绍 p3-2.html
            serviceUrl = getH5Url() + "p3-2.html";
        } else if (serviceName.equals(ServiceNames.privilegeFor)) {                   // 44. *特权介绍 p3-3.html
            serviceUrl = getH5Url() + "p3-3.html";
        } else if (serviceName.equals(ServiceNames.privilegeFive)) {                  // 45. *特权介绍 p3-4.html
            serviceUrl = getH5Url() + "p3-4.html";
        } else if (serviceName.equals(ServiceNames.privilegeSix)) {                   // 46. *特权介绍 p3-5.html
            serviceUrl = getH5Url() + "p3-5.html";
        } else if (serviceName.equals(ServiceNames.privilegeSeven)) {                 // 47. *特权介绍 p3-6.html
            serviceUrl = getH5Url() + "p3-6.html";
        } else if (serviceName.equals(ServiceNames.privilegeEight)) {                 // 48. *特权介绍 p3-7.html
            serviceUrl = getH5Url() + "p3-7.html";

        } else if (serviceName.equals(ServiceNames.checkThirdBind)) {                 // 49. 检测第三方绑定 f_132_10_1
            serviceUrl = getAuthorUrl() + "f_132_10_1.service";
        } else if (serviceName.equals(ServiceNames.thirdBindAccout)) {                // 50. 第三方登入绑定账号 f_132_11_1
            serviceUrl = getAuthorUrl() + "f_132_11_1.service";
        } else if (serviceName.equals(ServiceNames.suggest)) {                        // 51. 意见反馈 f_103_10_2
            serviceUrl = getBusUrl() + "f_103_10_2.service?";
        } else if (serviceName.equals(ServiceNames.payVippackage)) {                  // 52. vip套餐 f_115_12_1
            serviceUrl = getBusUrl() + "f_115_12_1.service?";
        } else if (serviceName.equals(ServiceNames.newThirdLogin)) {                  // 53. 第三方登录 f_132_15_1
            serviceUrl = getAuthorUrl() + "f_132_15_1.service?";
        } else if (serviceName.equals(ServiceNames.payOrder)) {                       // 54. 购买订单 f_124_10_1
            // payOrder and userOrderInfo are the only entries on the pay getter, which uses
            // devServiceUrl in debug mode.
            serviceUrl = getPayUrl() + "f_124_10_1.service?";
        } else if (serviceName.equals(ServiceNames.checkExchange)) {                  // 55. 兑换检测 f_115_15_1
            serviceUrl = getBusUrl() + "f_115_15_1.service?";
        } else if (serviceName.equals(ServiceNames.exchange)) {                       // 56. 兑换 f_115_16_1
            serviceUrl = getBusUrl() + "f_115_16_1.service?";
        } else if (serviceName.equals(ServiceNames.exchangeCode)) {                   // 57. 兑换码 f_115_17_1
            serviceUrl = getBusUrl() + "f_115_17_1.service?";
        } else if (serviceName.equals(ServiceNames.threadLoginBinding)) {             // 58. 第三方登入绑定账号 f_132_11_1
            // threadLoginBinding reaches the same endpoint as thirdBindAccout; the only difference
            // is the trailing '?'.
            serviceUrl = getAuthorUrl() + "f_132_11_1.service?";
        } else if (serviceName.equals(ServiceNames.threadChangeBinding)) {            // 59. 第三方登入改绑账号 f_132_14_1
            serviceUrl = getAuthorUrl() + "f_132_14_1.service?";
        } else if (serviceName.equals(ServiceNames.yueGlobal)) {                      // 60. 获取全球 f_111_19_1
            serviceUrl = getBusUrl() + "f_111_19_1.service?";
        } else if (serviceName.equals(ServiceNames.yueLoaction)) {                    // 61. 获取同地区 f_111_21_1
            serviceUrl = getBusUrl() + "f_111_21_1.service?";
        } else if (serviceName.equals(ServiceNames.nearby)) {                         // 62. 获取附近 f_108_20_1
            serviceUrl = getBusUrl() + "f_108_20_1.service?";
        } else if (serviceName.equals(ServiceNames.appVersion)) {                     // 63. app版本检测 f_104_10_1
            serviceUrl = getUpgradeUrl() + "f_104_10_1.service?";
        } else if (serviceName.equals(ServiceNames.active)) {                         // 64. 活动
            serviceUrl = getH5Url() + "active.html";
        } else if (serviceName.equals(ServiceNames.service)) {                        // 65. 服务协议
            serviceUrl = getH5Url() + "deal.html";
        } else if (serviceName.equals(ServiceNames.yueRecommend)) {                   // 66. 约推荐
            serviceUrl = getBusUrl() + "f_108_22_1.service?";
        } else if (serviceName.equals(ServiceNames.getMessage)) {                     // 67. 获取消息
            serviceUrl = getBusUrl() + "f_117_11_1.service?";
        } else if (serviceName.equals(ServiceNames.getFriend)) {                     // 68. 获取好友
            serviceUrl = getBusUrl() + "f_106_11_1.service";
        } else if (serviceName.equals(ServiceNames.keepFriend)) {                // 69. keep好友
            serviceUrl = getBusUrl() + "f_106_10_2.service";
        } else if (serviceName.equals(ServiceNames.exchangeUsername)) {          // 70. 用户名兑换
            serviceUrl = getBusUrl() + "f_108_23_1.service?";
        } else if (serviceName.equals(ServiceNames.getProvence)) {               // 71. 获取省份信息
            serviceUrl = getBusUrl() + "f_101_11_1.service?";
        } else if (serviceName.equals(ServiceNames.delKeepFriend)) {                     // 72. 删除KEEP好友
            serviceUrl = getBusUrl() + "f_106_12_3.service";
        } else if (serviceName.equals(ServiceNames.collectUserinfo)) {                     // 73. 收集用户信息
            // collectUserinfo and staticPay use the collect host. staticPay has the same endpoint
            // name as systemConfigParams, but on a different host.
            serviceUrl = getCollectUrl() + "f_100_10_1.service";
        } else if (serviceName.equals(ServiceNames.staticPay)) {                     // 74. 支付
            serviceUrl = getCollectUrl() + "f_101_10_1.service";
        } else if (serviceName.equals(ServiceNames.sessionKeep)) {                     // 75. session维持
            serviceUrl = getAuthorUrl() + "f_120_12_1.service";

        } else if (serviceName.equals(ServiceNames.getRobotMsg)) {
            serviceUrl = getBusUrl() + "f_136_10_1.service";
        } else if (serviceName.equals(ServiceNames.filterRobot)) {
            serviceUrl = getBusUrl() + "f_108_21_1.service";

        } else if (serviceName.equals(ServiceNames.payBanner)) {
            serviceUrl = getBusUrl() + "f_135_10_1.service";
        } else if (serviceName.equals(ServiceNames.userOrderList)) {
            serviceUrl = getBusUrl() + "f_125_11_1.service";
        } else if (serviceName.equals(ServiceNames.userOrderInfo)) {
            serviceUrl = getPayUrl() + "f_124_11_1.service";

        } else if (serviceName.equals(ServiceNames.findApp)) {
            // findApp uses the advert getter. Its endpoint name matches the one used by
            // appVersion, which resolves on the upgrade host instead.
            serviceUrl = getAdvertUrl() + "f_104_10_1.service";

        } else if (serviceName.equals(ServiceNames.newThirdLoginV2)) {
            serviceUrl = getAuthorUrl() + "f_132_17_1.service";

        } else if (serviceName.equals(ServiceNames.searchCondition)) {
            // searchCondition yields the same endpoint as searchQuery, but without the trailing
            // '?'.
            serviceUrl = getBusUrl() + "f_114_11_1.service";
        } else if (serviceName.equals(ServiceNames.searchConditionSave)) {
            serviceUrl = getBusUrl() + "f_114_10_2.service";
        } else if (serviceName.equals(ServiceNames.searchResult)) {
            serviceUrl = getBusUrl() + "f_108_12_1.service";
        } else if (serviceName.equals(ServiceNames.blockMode)) {
            serviceUrl = getBusUrl() + "f_137_10_1.service";
        }


        return serviceUrl;
    }

    public String getImHost() {
        // In debug mode a fixed address is returned and imHost is ignored.
        if (AppResourceIds.debugMode) return "192.168.0.121";
        else return imHost;
    }

    public String getImFileUploadUrl() {
        // In debug mode the upload URL is a fixed literal that also ends in '?', matching the
        // production form.
        if (AppResourceIds.debugMode) return "http://192.168.0.12:8080/im-file-msc/upload.service?";
        else return imFileUploadUrl;
    }

    private String getUpgradeUrl() {
        // Each getter joins a host with its path. Production uses the public field, possibly
        // overridden by a scan; debug uses a development host.
        return AppResourceIds.debugMode ? devHost + upgradePath : upgradeUrl + upgradePath;
    }

    private String getCollectUrl() {
        // In debug mode, collect uses a literal host rather than devHost.
        return AppResourceIds.debugMode ? "http://192.168.0.122:8104" + collectPath : collectUrl + collectPath;
    }

    private String getAuthorUrl() {
        return AppResourceIds.debugMode ? devHost + authorPath : authorUrl + authorPath;
    }

    final String getBusUrl() {
        // Package-private so that ProbeTask can build the primary probe URL; this is the one probe
        // URL that follows debug mode.
        return AppResourceIds.debugMode ? devHost + busPath : busUrl + busPath;
    }

    private String getH5Url() {
        return AppResourceIds.debugMode ? devHost + h5Path : h5Url + h5Path;
    }

    private String getFileUrl() {
        return AppResourceIds.debugMode ? devHost + filePath : fileUrl + filePath;
    }

    private String getPayUrl() {
        // Pay uses devServiceUrl in debug mode, not devHost.
        return AppResourceIds.debugMode ? devServiceUrl + payPath : payUrl + payPath;
    }

    private String getAdvertUrl() {
        // Advert pairs admscUrl with advertPath in production and devAltServiceUrl in debug mode.
        return AppResourceIds.debugMode ? devAltServiceUrl + advertPath : admscUrl + advertPath;
    }
}
