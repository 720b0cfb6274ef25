/*
 * Keeps a process-wide static stack of activities in the order they are pushed and offers ways to
 * finish them: the top one, all of them, all but one, those of given classes, or the whole app.
 * Entries enter only through push, and nothing here watches lifecycle, so an activity stays in the
 * stack until a finish or remove call takes it out. The stack is a java.util.Stack, so single
 * operations are synchronized, but the multi-step methods other than finishActivities are not.
 */
package com.evbedor.XueZhiBao.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * @description: activity栈管理类
 */

public class ActivityStack {

    /**
     * Static, so it is shared through the singleton; it is created lazily in the constructor or in
     * push.
     */
    private static Stack<Activity> activityStack;
    private static volatile ActivityStack instance;

    private ActivityStack() {
        if (activityStack == null) {
            activityStack = new Stack<Activity>();
        }
    }

    public static ActivityStack getInstance() {
        // Double-checked locking; the volatile field makes the fully built instance visible to
        // other threads.
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                }
            }
        }
        return instance;
    }


    /**
     * 获取当前Activity（堆栈中最后一个压入的）
     *
     * @return
     */
    public AppCompatActivity getTopCompatActivity() {
       // Throws NoSuchElementException on an empty stack, and ClassCastException if the top entry
       // is not an AppCompatActivity.
       return (AppCompatActivity) activityStack.lastElement();
    }

    /**
     * 获取当前Activity（堆栈中最后一个压入的）
     *
     * @return
     */
    public Activity getTopActivity() {
       return activityStack.lastElement();
    }

    /**
     * 结束所有Activity
     */
    public void finishAll() {
        if (activityStack != null && !activityStack.isEmpty()) {
            int size = activityStack.size();
            // Finishes activities in push order, oldest first, then empties the stack.
            for (int i = 0; i < size; i++) {
                if (null != activityStack.get(i)) {
                    activityStack.get(i).finish();
                }
            }
            activityStack.clear();
        }
    }

    /**
     * 结束当前Activity（堆栈中最后一个压入的）
     */
    public void finishTop() {
        // lastElement throws NoSuchElementException on an empty stack.
        Activity activity = activityStack.lastElement();
        finishActivity(activity);
    }

    /**
     * 添加Activity到堆栈
     */
    public void push(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<Activity>();
        }
        activityStack.add(activity);
    }

    /**
     * 结束指定的Activity
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            // Removes the first matching entry only.
            activityStack.remove(activity);
            activity.finish();
        }
    }

    /**
     * 移除栈中的某个activity,但是不finish
     * */
    public void removeActivity(Activity activity){
        if(null != activity && null != activityStack) {
            activityStack.remove(activity);
        }
    }

    /**
     * 结束指定activity(们)
     *
     * @param cls
     */
    public synchronized void finishActivities(Class<?>... cls) {
        if (activityStack == null || activityStack.isEmpty()) return;
        // Matches are collected first and finished afterwards, because finishActivity removes from
        // the stack and removing while iterating over it would throw
        // ConcurrentModificationException. Classes must match exactly, so subclasses are not
        // included.
        List<Activity> activities = new ArrayList<>();
        for (Class<?> c : cls) {
            for (Activity activity : activityStack) {
                if (activity.getClass().equals(c)) {
                    activities.add(activity);
                }
            }
        }
        for (Activity a : activities) {
            finishActivity(a);
        }
    }

    /**
     * 结束指定Activity以外的所有其他Activity
     *
     * @param activity 保留的Activity
     */
    public void finishOthers(Activity activity) {
        // Afterwards the stack holds only activity, even if activity was not in it before.
        if (activity == null)
            return;

        int size = activityStack.size();
        for (int i = 0; i < size; i++) {
            if (null != activityStack.get(i)) {
                // Compares by reference, so only the very same activity object is spared.
                if (activity != activityStack.get(i)) {
                    activityStack.get(i).finish();
                }
            }
        }
        activityStack.clear();
        activityStack.add(activity);
    }

    /**
     * 通过类名取得Activity，若没有则返回null
     *
     * @param clsName
     * @return
     */
    public Activity getActivityByName(String clsName) {
        int size = activityStack.size();
        Activity activity = null;
        // Keeps scanning after a match, so the most recently pushed activity with that fully
        // qualified class name is returned.
        for (int i = 0; i < size; i++) {
            if (null != activityStack.get(i)) {

                if (activityStack.get(i).getClass().getName().equals(clsName)) {
                    activity = activityStack.get(i);
                }
            }
        }
        return activity;
    }

    /**
     * 结束指定的Activity, 结束Activity，并从栈中移除该Activity
     *
     * @param activity
     */
    public void finishAndRemove(Activity activity) {
        if (activity != null) {
            if (activityStack != null) {
                int size = activityStack.size();
                int index = -1;
                // Compares by reference; if the activity was pushed more than once, each match is
                // finished but only the slot of the last one is removed.
                for (int i = 0; i < size; i++) {
                    if (null != activityStack.get(i)) {
                        if (activity == activityStack.get(i)) {
                            activity.finish();
                            index = i;
                        }
                    }
                }
                if (index != -1) {
                    activityStack.remove(index);
                }

            }
        }
    }

    /**
     * 判断Activity是否存在且未处于finishing状态.<br/>
     *
     * @param clsName 名称为全类名
     * @return
     */
    public boolean isActivityAlive(String clsName) {
        Activity activity = getActivityByName(clsName);
        return !(activity == null || activity.isFinishing());
    }

    /**
     * 退出程序
     *
     */
    public void exitApp(Context context) {
        try {
            // Finishes every tracked activity, asks ActivityManager to restart the package, then
            // ends the process; any exception is swallowed, leaving the app running in whatever
            // state it had reached.
            finishAll();
            ActivityManager mgr = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            mgr.restartPackage(context.getPackageName());
            System.exit(0);
        } catch (Exception e) {

        }
    }
}
