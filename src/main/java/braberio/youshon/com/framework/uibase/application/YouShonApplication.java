package braberio.youshon.com.framework.uibase.application;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import braberio.youshon.com.activitystack.ActivityStack;

/**
 * Base of the app's Application: the single instance, the main-process check and the IM hooks
 * that the app implements.
 */
public abstract class YouShonApplication extends Application {
    private static YouShonApplication instance;

    public static YouShonApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public boolean isMainProcess() {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == android.os.Process.myPid()) {
                return getPackageName().equals(process.processName);
            }
        }
        return false;
    }

    /** The server accepted the user: the IM connection follows. */
    public void login(String userId, String password) {
        connectIm(userId, password);
    }

    public void onLoginSuccess(String userId, String password) {
        login(userId, password);
    }

    /** The user has just paid: robot messages are only for users who have not. */
    public void refreshUserState() {
        stopRobot();
    }

    public void finishActivities() {
        ActivityStack.getInstance().finishAll();
    }

    public void releaseResources() {
        disconnectIm();
        stopRobot();
    }

    public abstract void connectIm(String userId, String password);

    public abstract void disconnectIm();

    public abstract void sendTextMessage(String fromId, String toId, String text, int msgType, int flag);

    public abstract void sendFileMessage(String fromId, String toId, long createTime, String filePath, String fileName, int msgType, int flag);

    public abstract void sendVoiceMessage(String fromId, String toId, long createTime, long duration, String mediaId, String fileName, int msgType, int flag);

    public abstract void stopRobot();
}
