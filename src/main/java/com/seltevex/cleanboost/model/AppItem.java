package com.seltevex.cleanboost.model;

import android.graphics.drawable.Drawable;

// A running app that Memory Clear lists
public class AppItem {
    public Drawable icon;
    public String name;
    public String packageName;
    public long memory;
    public boolean checked = true;
}
