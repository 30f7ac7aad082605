/*
 * Packs one lifecycle, page, event or account call into an object, then run() forwards it to the
 * MainService singleton according to flag. Flags 1 to 3 send resume or pause with the context,
 * fragment or object. Flag 4 sends page start or end, 5 event start or end, 6 a counted event, 8 a
 * custom event and 7 the account name. Nothing is sent unless at least one weak referent is still
 * alive. Every flag except 7 also needs a positive start or end time.
 */
package com.neusoft.sdk;

import android.content.Context;
import android.support.v4.app.Fragment;

import java.lang.ref.WeakReference;

/**
 * @功能：按flag将采集到的生命周期、事件及账号数据分发给MainService处理。
 */
public class DispatcherThread {

    /**
     * Weak references let the caller's context, fragment or object be collected before run()
     * executes, so each get() may return null.
     */
    private WeakReference<Context> c;
    private WeakReference<Fragment> f;
    private WeakReference<Object> o;
    /**
     * The default -1 matches no branch, so run() sends nothing unless a constructor sets a flag.
     */
    private int flag = -1;
    /**
     * Picks the start-side call (resume, page start, event start), which uses startTime, over the
     * end-side call, which uses endTime.
     */
    private boolean isStartMethod = true;
    /**
     * Only flag 6 reads this; a count of 0 or -1 drops the event.
     */
    private int num = -1;
    private long startTime;
    private long endTime;
    private String lable;
    private String name;
    private String eventId;
    private String map;
    /**
     * Only the custom-event constructor replaces this default.
     */
    private String value = "0";

    //自定义事件使用
    public DispatcherThread(long startTime, long endTime, Context c, int flag,
                            boolean isStartMethod, int num,
                            String eventId, String map, String value) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.c = new WeakReference<Context>(c);
        // Null referents are still wrapped, so run() can call get() on f and o without a null
        // check.
        this.f = new WeakReference<Fragment>(null);
        this.o = new WeakReference<Object>(null);
        this.flag = flag;
        this.isStartMethod = isStartMethod;
        this.num = num;
        this.eventId = eventId;
        this.map = map;
        this.value = value;
    }

    /**
     * 构造器，供页面生命周期、事件及账号使用
     */
    public DispatcherThread(long start_time, long endTime, Context c, Fragment f, Object o,
                            int flag, boolean isStartMethod, String name, int num,
                            String lable) {
        this.startTime = start_time;
        this.endTime = endTime;
        this.c = new WeakReference<>(c);
        this.f = new WeakReference<>(f);
        this.o = new WeakReference<>(o);
        this.flag = flag;
        this.isStartMethod = isStartMethod;
        this.name = name;
        this.num = num;
        this.lable = lable;
    }

    /**
     * 功能：按flag将数据分发给MainService。
     */
    public void run() {
        // Passes if any of the three referents survives, even if it is not the one the chosen flag
        // uses.
        if (c.get() != null || f.get() != null || o.get() != null) {
            // One positive time is enough, e.g. a resume call with startTime set and endTime 0
            // passes.
            if (startTime > 0 || endTime > 0) {
                if (flag > 0) {
                    // ----context
                    if (flag == 1) {
                        if (isStartMethod) {
                            MainService.getInstance().onResume(c.get(), startTime, name);
                        } else {
                            MainService.getInstance().onPause(c.get(), endTime, name);
                        }

                        // ----fragment
                    } else if (flag == 2) {

                        if (isStartMethod) {
                            MainService.getInstance().onResume(f.get(), startTime, name);
                        } else {
                            MainService.getInstance().onPause(f.get(), endTime, name);
                        }

                        // ----Object
                    } else if (flag == 3) {

                        if (isStartMethod) {
                            MainService.getInstance().onResume(o.get(), startTime, name);
                        } else {
                            MainService.getInstance().onPause(o.get(), endTime, name);
                        }

                        // ----pagelife
                    } else if (flag == 4) {

                        if (isStartMethod) {
                            MainService.getInstance().onPageStart(c.get(), name, startTime);
                        } else {
                            MainService.getInstance().onPageEnd(c.get(), name, endTime);
                        }

                        // ----eventDuration
                    } else if (flag == 5) {

                        if (isStartMethod) {
                            MainService.getInstance().onEventStart(c.get(), name, lable, startTime);
                        } else {
                            MainService.getInstance().onEventEnd(c.get(), name, lable, endTime);
                        }

                        // ----eventcount
                    } else if (flag == 6) {

                        // A non-positive count sends no counted event.
                        if (num > 0) {
                            MainService.getInstance().onEvent(c.get(), name, lable, endTime, num);
                        }

                        //  自定义事件
                    } else if(flag==8){
                        MainService.getInstance().eventCustom(c.get(),eventId,map,value,endTime);
                    }
                    // Every positive flag that gets this far returns, including 7 and unmatched
                    // values, so the account branch below runs only when neither time is positive.
                    return;
                }
            }
        }

        if (c.get() != null || f.get() != null || o.get() != null) {
            //用户登录，设置账号
            if (flag == 7) {
                // Flag 7 passes the stored name as the account.
                MainService.getInstance().setAccount(c.get(), name);
            }
        }
    }
}
