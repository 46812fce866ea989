package com.raltevo.simple;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Reads a string identifier from a bound service that a subclass describes. The subclass supplies
 * the bind Intent and a converter that turns the bound service into a string. isSupported checks
 * that the target package is installed, and fetchId binds, waits, converts and unbinds. Every
 * failure path returns null rather than throwing.
 */
public abstract class ServiceIdentifierFetcher<SERVICE> implements IdProvider {
    public final String packageName;
    public final ServiceInvoker<Boolean> packageChecker = new ServiceInvoker<Boolean>() {
        @Override
        public Boolean create(Object... args) {
            // args[0] must be a Context. PackageManager throws when the package is not installed,
            // and the catch turns that into false.
            Context context = (Context) args[0];
            String packageName = ServiceIdentifierFetcher.this.packageName;
            PackageManager pm = context.getPackageManager();
            try {
                return pm.getPackageInfo(packageName, PackageManager.GET_META_DATA) != null;
            } catch (Throwable t) {
                return false;
            }
        }
    };

    public abstract Intent createServiceIntent(Context context);

    public abstract ServiceConverter<SERVICE, String> createConverter();

    public ServiceIdentifierFetcher(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public boolean isSupported(Context context) {
        // A null Context counts as unsupported, and the package manager is not queried.
        if (context == null) {
            return false;
        }
        return packageChecker.get(context);
    }

    @Override
    public Result fetchId(Context context) {
        Intent intent = createServiceIntent(context);
        ServiceConverter<SERVICE, String> converter = createConverter();
        String suc = null;
        // The latch and converter are handed to ServiceBinder, and fetchId waits on that same
        // latch below.
        final CountDownLatch latch = new CountDownLatch(1);
        ServiceBinder<SERVICE, String> conn;
        try {
            conn = new ServiceBinder<>(latch, converter);
            boolean result = context.bindService(intent, conn, Context.BIND_AUTO_CREATE);
            // If binding is refused, the method returns at once without calling unbindService.
            if (!result) {
                return null;
            }
            // The wait is capped at 3 seconds and its boolean result is ignored, so after a
            // timeout the code still converts whatever conn.service holds at that moment.
            latch.await(3, TimeUnit.SECONDS);
        } catch (Throwable t) {
            t.getMessage();
            return null;
        }
        try {
            // A failure in convert leaves suc null, which ends in a null result below, and
            // unbinding still runs in the finally block.
            suc = converter.convert(conn.service);
        } catch (Throwable t) {
            t.getMessage();
        } finally {
            try {
                context.unbindService(conn);
            } catch (Throwable t) {
                t.getMessage();
            }
        }
        // Both a null and an empty identifier return null, so a Result always carries a non-empty
        // id.
        if (TextUtils.isEmpty(suc)) {
            return null;
        }
        Result re = new Result();
        re.id = suc;
        return re;
    }
}
