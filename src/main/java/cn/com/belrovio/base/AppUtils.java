/*
 * Keeps a process-wide stack of live activities in a single enum constant: the base activities
 * push themselves on creation and remove themselves on destruction. Other code can query the stack
 * by exact class, finish everything above a target, finish everything, or kill the process. The
 * stack is created lazily by the first addActivity, and most methods treat a null stack as empty.
 */
package cn.com.belrovio.base;

import android.app.Activity;

import java.util.Stack;

/**
 * @ClassName AppUtil
 * @Description 应用程序关闭类
 */
public enum AppUtils {
    instance;
    /**
     * The newest activity is at the end; the field stays null until the first addActivity call.
     */
    protected Stack<Activity> allActivities;

    /**
     * @Title: addActivity
     * @Description: 加入进入的Activity
     * @param act
     */
    public void addActivity(Activity act) {
        if (null == allActivities) {
            allActivities = new Stack<Activity>();
        }
        allActivities.add(act);
    }

    /**
     * @Title: removeActivity
     * @Description: 从Stack里移除
     * @param act
     */
    public void removeActivity(Activity act) {
        if (allActivities != null)
            allActivities.remove(act);
    }

    /**
     * @return boolean
     * @Title: isActivityExist
     * @Description: 指定的activity是否存在
     * @param _class
     */
    public boolean isActivityExist(Class _class) {
        if (allActivities != null) {
            // Scans from the newest entry; matching uses Class.equals, so an instance of a
            // subclass does not count as the given class.
            for (int i = allActivities.size() - 1; i >= 0; i--) {
                if (_class.equals(allActivities.get(i).getClass())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * @Title: returnActivity
     * @Description: 回到Stack里指定的Activity
     * @param _class
     */
    public void returnToActivity(Class _class) {
        if (allActivities != null) {
            // Walking from the top, every activity above the first match is finished; with no
            // match, all are finished. finish() removes nothing here, so the indexes stay valid
            // during the loop, and entries leave later through removeActivity in the base classes'
            // onDestroy.
            for (int i = allActivities.size() - 1; i >= 0; i--) {
                if (_class.equals(allActivities.get(i).getClass())) {
                    return;
                }
                allActivities.get(i).finish();
            }
        }
    }

    /**
     * @Title: exitActivities
     * @Description: 退出所有应用，相当于杀进程
     */
    public void exitApp() {
        // 关闭app
        if (null != allActivities) {
            synchronized (allActivities) {
                for (Activity act : allActivities) {
                    act.finish();
                }
            }
            allActivities.clear();
        }
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    /**
     * @return
     * @Title: hasApp
     * @Description:是否存在应用
     */
    public boolean hasApp() {
        if (allActivities != null && allActivities.size() > 0) {
            return true;
        }
        return false;
    }

    public void finishAllActivity() {
        // Requires the stack to exist, that is, addActivity has run at least once; null entries
        // are skipped.
        for (int i = 0, size = allActivities.size(); i < size; i++) {
            if (null != allActivities.get(i)) {
                allActivities.get(i).finish();
            }
        }
        allActivities.clear();
    }

    public void popupAllActivity() {
        // Drops every reference without finishing any activity.
        allActivities.clear();
    }

}
