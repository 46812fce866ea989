/*
 * Tracks every Activity in the app through the lifecycle callbacks, keeping two counters and a
 * list of weak references to live Activities. The created count going from 0 to 1 starts the app's
 * initialization path, and the started count crossing 0 marks moves between foreground and
 * background, which notify the listeners and start or stop the reporting helpers. While
 * SdkState.enabled is set, every Activity except AppStatusActivity is finished as soon as it is
 * created, and skippedActivities keeps those out of the count. Resume events record the front
 * Activity's class and can run a pending task once, and finishAllActivities closes the tracked
 * Activities from newest to oldest.
 */
package com.raltevo.simple;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.report.sdk.AppLogRunnable;
import com.report.sdk.AppStatusActivity;
import com.report.sdk.BehaviorReporter;
import com.report.sdk.ReportDispatcher;
import com.report.sdk.RetryReporter;
import com.report.sdk.SdkState;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * 应用生命周期追踪器：作为ActivityLifecycleCallbacks的实现，监听应用内所有Activity的生命周期变化，核心功能：
 * 1. 统计Activity存活数和应用启动/激活状态；
 * 2. 应用启动时初始化并上报启动事件；
 * 3. 通过listeners通知外部应用状态变化；
 * 4. 管理Activity引用（弱引用）。
 */
public class AppLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    // 已创建Activity的总数（onActivityCreated时自增，onActivityDestroyed时自减）
    public int createdActivityCount = 0;
    // 已启动Activity的总数（onActivityStarted时自增，onActivityStopped时自减）
    public int startedCount = 0;

    // 创建时被直接finish、未计入createdActivityCount的Activity
    private final Set<Activity> skippedActivities = Collections.newSetFromMap(new WeakHashMap<Activity, Boolean>());

    // 存储所有Activity的弱引用（避免内存泄漏）
    public final LinkedList<WeakReference<Activity>> activityRefs = new LinkedList<>();

    // 待执行的任务
    public Runnable pendingRunnable = null;

    // 当前处于前台（已恢复）的Activity类
    public Class<? extends Activity> resumedClass = null;

    // 生命周期监听器列表（外部组件可注册监听应用前台/后台切换）
    public final List<LifecycleListener> listeners = new ArrayList<>();

    // 首次启动标记
    @Nullable
    public Boolean firstLaunchFlag = null;

    // 主启动Activity的完整类名（缓存避免重复查询）
    public String launcherClassName = null;

    /**
     * 获取主启动Activity的完整类名（优化：缓存结果）
     *
     * @param activity 任意Activity实例
     * @return 主启动类的完整类名（为空时返回空字符串）
     */
    private String getLauncherClassName(Activity activity) {
        // The result is cached, and the empty string means the lookup already failed, so a package
        // without a launch intent is queried only once.
        if (launcherClassName == null) {
            try {
                // getLaunchIntentForPackage can return null when the package declares no launcher
                // entry, and both nulls fall through to the empty-string case below.
                Intent launchIntent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());

                if (launchIntent != null) {
                    ComponentName componentName = launchIntent.getComponent();
                    if (componentName != null) {
                        launcherClassName = componentName.getClassName();
                    }
                }
            } catch (Exception e) {
                // 忽略异常（避免崩溃）
            }

            // Storing "" instead of leaving null stops later calls from repeating the package
            // manager query.
            if (launcherClassName == null) {
                launcherClassName = "";
            }
        }
        return launcherClassName;
    }

    /**
     * 上报应用启动来源（referrer）
     * 仅当存活的Activity中存在主启动Activity时生效
     */
    public final void reportLaunchReferrer() {
        // The first live Activity whose class name equals the launcher class name wins. Because
        // that name is cached after the first call, the loop costs one package manager lookup at
        // most.
        Activity launcherActivity = null;
        try {
            //查找主启动Activity
            for (WeakReference<Activity> ref : activityRefs) {
                Activity activity = ref.get();
                // Entries whose Activity has already been collected are skipped rather than
                // removed.
                if (activity == null) continue;

                String mainName = getLauncherClassName(activity);
                if (TextUtils.equals(activity.getClass().getName(), mainName)) {
                    launcherActivity = activity;
                    break;
                }
            }
        } catch (Exception e) {
            // Any failure while scanning ends the report silently, so no event is queued.
            return;
        }

        // Nothing is reported if the launcher Activity is not among the tracked live instances,
        // for example when the app was opened at some other screen.
        if (launcherActivity == null) return;

        try {
            // 通过反射获取 mReferrer 字段
            Field field = Activity.class.getDeclaredField("mReferrer");
            field.setAccessible(true);

            String referrer = (String) field.get(launcherActivity);

            // 上报
            HashMap<String, Object> map = new HashMap<>();
            map.put("referrer", referrer);
            // The referrer value may be null and is still put in the map, and the event carries
            // the current wall-clock time.
            ReportDispatcher.enqueueEvent("xh_launch_referrer", System.currentTimeMillis(), map);

        } catch (Throwable e) {
            // 忽略异常
        }
    }

    /**
     * Activity创建回调（总创建数自增）
     * 核心逻辑：首次创建时初始化/上报启动事件，跟踪Activity弱引用
     */
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // 若SDK状态已启用且当前Activity非AppStatusActivity，直接finish
        if (!(activity instanceof AppStatusActivity) && SdkState.enabled) {
            // While SdkState.enabled is set, every Activity except AppStatusActivity is closed
            // right away and not tracked. It is also left out of createdActivityCount, and
            // onActivityDestroyed does not decrement the count for it.
            skippedActivities.add(activity);
            // The Activity is recorded in skippedActivities before finish so that
            // onActivityDestroyed can tell it was never counted.
            activity.finish();
            return;
        }

        // 将当前Activity加入弱引用列表
        activityRefs.add(new WeakReference<>(activity));

        // 总创建数自增，首次创建（应用启动）时执行初始化
        if (createdActivityCount++ == 0) {
            // The post-increment compares the old value, so only an Activity created while the
            // count was 0 enters this branch. For example, if A is created (0 to 1) and then B (1
            // to 2), only A triggers it, and the branch runs again only after every counted
            // Activity is destroyed.
            if (AppConfig.enabled) {
                // AppConfig.initialize runs before the start event is tracked and before the
                // referrer is reported, in that order.
                AppConfig.initialize();
                // 上报xh_start启动事件
                AppConfig.trackEvent("xh_start", null, false);

                // 上报启动来源
                reportLaunchReferrer();
            } else {
                // 未启用时：标记首次启动并初始化AppConfig
                firstLaunchFlag = true;
                // In the disabled branch no event is sent, and firstLaunchFlag is set to true
                // before initialization.
                AppConfig.initialize();
            }
        }

        // 启用时每次创建Activity都会调用
        if (AppConfig.enabled) {
            // This call is made on every counted creation while AppConfig.enabled is true, not
            // only on the first one.
            com.fondesa.recyclerviewdivider.b.b();
        }
    }

    /**
     * Activity销毁回调（总创建数自减）
     * 核心逻辑：从弱引用列表中移除已销毁的Activity
     */
    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // remove returns true only for an Activity that was finished in onActivityCreated. Such an
        // Activity was never counted, so skipping the decrement keeps the count matched to the
        // increments.
        if (!skippedActivities.remove(activity)) {
            createdActivityCount--; // 总创建数递减
        }
        // 遍历移除当前Activity的弱引用
        for (Iterator<WeakReference<Activity>> iterator = activityRefs.iterator(); iterator.hasNext(); ) {
            WeakReference<Activity> ref = iterator.next();
            //防止空指针
            if (ref != null) {
                // Entries are compared by identity, and only the first match is removed. Entries
                // whose referent is already cleared stay in the list.
                if (ref.get() == activity) {
                    iterator.remove();
                    break;
                }
            }
        }
    }

    /**
     * Activity恢复回调（前台激活）
     * 核心逻辑：当前Activity属于触发类列表时执行待执行任务
     */
    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // resumedClass is updated on every resume, whether or not the pending task runs.
        resumedClass = activity.getClass(); // 记录当前前台Activity类

        // The raw list comes from AppConfig.loginInfo. When loginInfo or its list is null, an
        // empty list is used, so contains is false and the task waits.
        List classes = AppConfig.loginInfo != null ? AppConfig.loginInfo.excludedClasses : null;
        if (classes == null) classes = new ArrayList<>();

        // 若当前Activity在待触发类列表中，执行待启动任务
        if (classes.contains(activity.getClass())) {
            // The task runs at most once. It is cleared only after run returns, so if run throws,
            // pendingRunnable stays set and is tried again on the next matching resume.
            if (pendingRunnable != null) {
                pendingRunnable.run();
                pendingRunnable = null;
            }
        }
    }

    /**
     * Activity暂停回调（无实际逻辑）
     */
    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    /**
     * Activity启动回调（启动数自增）
     * 核心逻辑：首次启动（应用从后台到前台）时通知监听器并触发上报相关任务
     */
    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // 首次启动（应用激活）时执行
        if (startedCount == 0) {
            // The zero check comes before the increment, so only the first Activity started from
            // the background triggers this block. For example, if A starts (0 to 1) and then B (1
            // to 2), only A's start does.
            RetryReporter.enabled = true;
            // 通知所有生命周期监听器（应用前台）
            try {
                // The try wraps the whole loop, so a listener that throws stops notification of
                // the listeners after it, while the flush and worker calls below still run.
                for (LifecycleListener listener : listeners) {
                    listener.onForegroundChanged(true);
                }
            } catch (Exception ignored) {
                // 忽略监听器异常（避免影响后续逻辑）
            }
            // These three calls run after the listeners, on every move to the foreground.
            ReportDispatcher.flush();
            BehaviorReporter.startWorker();
            AppLogRunnable.retryEvents();
        }
        // The count rises after the check, which is what makes the check above see 0 only on the
        // first start.
        startedCount++;
    }

    /**
     * Activity停止回调（启动数自减）
     * 核心逻辑：最后一个Activity停止（应用切后台）时通知监听器
     */
    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // 最后一个Activity停止（应用后台）时执行
        if (--startedCount == 0) {
            // The pre-decrement makes this fire when the last started Activity stops (1 to 0).
            // RetryReporter is disabled before the listeners are told about the background state.
            RetryReporter.enabled = false;
            // 通知所有生命周期监听器（应用后台）
            try {
                // As in onActivityStarted, one throwing listener stops the loop for the listeners
                // after it.
                for (LifecycleListener listener : listeners) {
                    listener.onForegroundChanged(false);
                }
            } catch (Exception ignored) {
                // 忽略监听器异常（避免影响后续逻辑）
            }
        }
    }

    /**
     * Activity保存状态回调（无实际逻辑）
     */
    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    /**
     * 关闭所有存活的Activity
     * 核心逻辑：遍历弱引用列表，反向关闭所有Activity并清理引用
     */
    public void finishAllActivities() {
        // 反向遍历列表
        ListIterator<WeakReference<Activity>> iterator = activityRefs.listIterator(activityRefs.size());
        // Walking backwards from the end finishes the most recently created Activities first. Only
        // entries whose Activity is still reachable are finished and removed, and cleared
        // references stay in the list.
        while (iterator.hasPrevious()) {
            WeakReference<Activity> ref = iterator.previous();
            //防止空指针
            if (ref != null) {
                if (ref.get() != null) {
                    ref.get().finish();
                    iterator.remove();
                }
            }
        }
    }
}
