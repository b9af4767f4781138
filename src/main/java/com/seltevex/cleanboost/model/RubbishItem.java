/*
 * Immutable record of one app's cache: its label, icon, package and size in bytes, all set in the
 * constructor.
 */
package com.seltevex.cleanboost.model;

import android.graphics.drawable.Drawable;

// An app's cache that Junk Clean lists
public class RubbishItem {
    private final String name;
    private final Drawable icon;
    private final String packageName;
    /**
     * JunkCleanActivity adds this up over all items to show the total junk found.
     */
    private final long size;

    public RubbishItem(String name, Drawable icon, String packageName, long size) {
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

    // Cache size in bytes
    public long getSize() {
        return size;
    }
}
