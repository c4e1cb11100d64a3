/*
 * Keeps one process-wide stack of Activity objects: callers push each activity as it starts, read
 * the top as the current screen and take an entry out when it goes away. It can also finish every
 * entry, or every entry except the top one.
 */
package braberio.youshon.com.activitystack;

import android.app.Activity;

import java.util.Stack;

/**
 * 管理Activity的栈类
 */
public class ActivityStack {

    /**
     * Created eagerly when the class loads, so getInstance never returns null and all callers
     * share this one stack.
     */
    private static ActivityStack instance = new ActivityStack();

    private Stack<Activity> activities = new Stack<Activity>();

    public static ActivityStack getInstance() {
        return instance;
    }

    private ActivityStack() {
    }

    /**
     * 往栈中添加 Activity
     */
    public void addActivity(Activity activity) {
        activities.push(activity);
    }

    /**
     * 获取当前Activity
     */
    public Activity getTopActivity() {
        // Stack.peek throws EmptyStackException when nothing has been pushed, so addActivity must
        // run at least once first.
        return activities.peek();
    }

    /**
     * 从栈中移除指定的Activity：位于栈顶时直接出栈，否则在栈中查找并删除。
     * 不会对该Activity执行销毁操作。
     */
    public void removeActivity(Activity activity) {
        Activity topActivity = activities.isEmpty() ? null : activities.peek();
        // The top entry is matched by toString text. Otherwise search and remove use equals, and
        // remove drops the occurrence nearest the bottom. On an empty stack neither branch runs.
        if (topActivity != null && topActivity.toString().equals(activity.toString())) {
            activities.pop();
        } else if (topActivity != null && !topActivity.toString().equals(activity.toString())) {
            if (activities.search(activity) != -1) {
                activities.remove(activity);
            }
        }
    }

    /**
     * 除了当前界面以外的界面全部销毁
     */
    public void finishOthers() {
        if (activities == null || activities.size() < 2) {
            return;
        }
        // 当前界面位于栈顶
        Activity mainActivity = activities.pop();
        while (!activities.isEmpty()) {
            Activity activity = activities.pop();
            if (activity != null) {
                activity.finish();
            }
        }
        activities.push(mainActivity);
    }

    /**
     * 销毁栈中所有的Activity
     */
    public void finishAll() {
        if (activities == null || activities.isEmpty()) {
            return;
        }
        // Here the top is also finished, last of all, and nothing is pushed back, so the stack
        // ends empty.
        Activity mainActivity = activities.pop();
        while (!activities.isEmpty()) {
            Activity activity = activities.pop();
            if (activity != null) {
                activity.finish();
            }
        }
        mainActivity.finish();
    }

}
