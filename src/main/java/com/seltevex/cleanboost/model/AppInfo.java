/*
 * Holder for one running app's label, icon, package and process memory in bytes. Every field
 * except checked is fixed at construction, and checked records the user's selection.
 */
package com.seltevex.cleanboost.model;

import android.graphics.drawable.Drawable;

// A running app that Phone Boost lists
public class AppInfo {
    private final String name;
    private final Drawable icon;
    private final String packageName;
    private final long size;
    /**
     * Starts false, so an app stays unselected until setChecked(true) is called.
     */
    private boolean checked;

    public AppInfo(String name, Drawable icon, String packageName, long size) {
        this.name = name;
        this.icon = icon;
        this.packageName = packageName;
        this.size = size;
    }

    public String getName() {
        return name;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getPackageName() {
        return packageName;
    }

    // Memory of its process in bytes
    public long getSize() {
        return size;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
