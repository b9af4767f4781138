/*
 * Runs as a bound service that turns AppUtil's running-app list into AppItems for a listener and
 * kills the packages of a given list, both on the caller's thread.
 */
package com.seltevex.cleanboost.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.seltevex.cleanboost.model.AppInfo;
import com.seltevex.cleanboost.model.AppItem;
import com.seltevex.cleanboost.utility.AppUtil;

import java.util.ArrayList;
import java.util.List;

// Lists the running apps and kills their background processes
public class CoreService extends Service {

    /**
     * Implemented by screens that show the running apps, such as MemoryClearActivity.
     */
    public interface OnProcessActionListener {
        void onScanCompleted(List<AppItem> apps);
    }

    public class ProcessServiceBinder extends Binder {
        public CoreService getService() {
            return CoreService.this;
        }
    }

    private final IBinder binder = new ProcessServiceBinder();
    private OnProcessActionListener listener;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Only one listener is kept; a later call replaces it.
     */
    public void setOnActionListener(OnProcessActionListener listener) {
        this.listener = listener;
    }

    public void scanProcesses() {
        List<AppItem> apps = new ArrayList<AppItem>();
        for (AppInfo info : AppUtil.getAppList(this)) {
            AppItem item = new AppItem();
            item.icon = info.getIcon();
            item.name = info.getName();
            item.packageName = info.getPackageName();
            item.memory = info.getSize();
            apps.add(item);
        }
        // Without a listener, the scanned list is dropped.
        if (listener != null) {
            listener.onScanCompleted(apps);
        }
    }

    /**
     * Asks the system to kill each package's background processes, with one call per item.
     */
    public void killBackgroundProcesses(List<AppItem> apps) {
        for (AppItem app : apps) {
            AppUtil.killProcess(this, app.packageName);
        }
    }
}
