/*
 * Sets up the app process. onCreate initializes the shared singletons only when it runs in the
 * main process: context holder, stat logger, URI router, HTTP client, image loader, session
 * params, prefs, the default EventBus and analytics. It also records the instance that getInstance
 * returns. The IM and robot overrides forward to ImServiceLauncher and RobotManager, so callers
 * such as the login callback and the network receiver reach IM through
 * ZYApplication.getInstance(). The static instance stays null until a main-process onCreate has
 * run.
 */
package braberio.youshon.com.zhiyue.main;

import android.content.Intent;

import com.umeng.analytics.MobclickAgent;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import braberio.youshon.com.framework.helper.ChannelUtil;
import braberio.youshon.com.framework.helper.DeviceParams;
import braberio.youshon.com.framework.session.SessionManager;
import braberio.youshon.com.framework.uibase.application.YouShonApplication;
import braberio.youshon.com.framework.uriprotocol.UriRouter;
import braberio.youshon.com.httpclient.HttpClient;
import braberio.youshon.com.httpclient.config.ConfigManager;
import braberio.youshon.com.httpclient.interceptor.RequestInterceptor;
import braberio.youshon.com.imageloader.image.ImageLoader;
import braberio.youshon.com.imsocket.ImServiceLauncher;
import braberio.youshon.com.imsocket.service.IMCoreService;
import braberio.youshon.com.yue.AppResourceIds;
import braberio.youshon.com.util.AppUtil;
import braberio.youshon.com.util.ContextHolder;
import braberio.youshon.com.utils.ImStatLogger;
import braberio.youshon.com.util.Logger;
import braberio.youshon.com.util.prefs.SharedPrefs;
import braberio.youshon.com.zhiyue.robot.RobotManager;

public class ZYApplication extends YouShonApplication {
    private static ZYApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.log("ZYApplication", "ZYApplication onCreate: pid: " + android.os.Process.myPid() + "Appliction: " + toString());
        // All of this setup is skipped outside the main process, so any other process keeps
        // instance null and none of these singletons are initialized there.
        if (isMainProcess()) {
            Logger.log("ZYApplication", "start in Main UI Process init somethings");
            instance = this;
            if (AppResourceIds.isAvailable(this)) {
                ContextHolder.getInstance().init(this);
                ImStatLogger.getInstance().init(this);
            }
            ImStatLogger.getInstance().init(this);
            UriRouter.getInstance().init(this);
            // Hands HttpClient an OkHttp client with 10 000 ms connect and read timeouts, with
            // RequestInterceptor applied to every request.
            HttpClient.getInstance(new OkHttpClient.Builder().connectTimeout(10000L, TimeUnit.MILLISECONDS).readTimeout(10000L, TimeUnit.MILLISECONDS).addInterceptor(new RequestInterceptor()).build());
            ImageLoader.getInstance().init(this);
            // Attaches the device parameters to SessionManager as extra params.
            SessionManager.getInstance().setExtraParams(DeviceParams.getDeviceParams(this));
            SharedPrefs.init(this);
            // This must run before any EventBus.getDefault() call, because installDefaultEventBus
            // fails once a default bus already exists.
            initEventBus();
            initUmengAnalytics();
        }
    }

    public void startIMService() {
        startService(new Intent(this, IMCoreService.class));
    }

    public static ZYApplication getInstance() {
        return instance;
    }

    @Override
    public void connectIm(String userId, String password) {
        try {
            // userId must parse as a decimal long. A NumberFormatException, or any other failure
            // while connecting to the configured IM host on port 9066 with the app_id meta-data,
            // is caught and only printed, so the caller sees no error.
            ImServiceLauncher.startConnect(ConfigManager.getInstance().getImHost(), 9066, Long.parseLong(userId), password, AppUtil.getMetaData(getInstance().getApplicationContext(), "app_id"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void disconnectIm() {
        ImServiceLauncher.startDisconnect();
    }

    @Override
    public void sendTextMessage(String fromId, String toId, String text, int msgType, int flag) {
        ImServiceLauncher.sendTextMessage(fromId, toId, text, msgType, flag);
    }

    @Override
    public void sendFileMessage(String fromId, String toId, long createTime, String filePath, String fileName, int msgType, int flag) {
        ImServiceLauncher.sendFileMessage(fromId, toId, createTime, filePath, fileName, msgType, flag);
    }

    @Override
    public void sendVoiceMessage(String fromId, String toId, long createTime, long duration, String mediaId, String fileName, int msgType, int flag) {
        ImServiceLauncher.sendVoiceMessage(fromId, toId, createTime, duration, mediaId, fileName, msgType, flag);
    }

    @Override
    public void stopRobot() {
        RobotManager.getInstance().stop();
    }

    private void initEventBus() {
        // Exceptions thrown inside subscribers are not rethrown to the poster, and this builder's
        // bus becomes the one EventBus.getDefault() returns.
        org.greenrobot.eventbus.EventBus.builder().throwSubscriberException(false).installDefaultEventBus();
    }

    private void initUmengAnalytics() {
        // Starts analytics tagged with the channel name that ChannelUtil reads for this install.
        MobclickAgent.startWithConfigure(new MobclickAgent.UMAnalyticsConfig(getApplicationContext(), "YOUR_UMENG_APP_KEY", ChannelUtil.getChannel(this)));
    }
}
