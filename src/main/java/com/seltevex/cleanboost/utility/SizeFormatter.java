package com.seltevex.cleanboost.utility;

import android.os.Environment;
import android.os.StatFs;

import java.text.DecimalFormat;

public class SizeFormatter {
    private static final String[] UNITS = {"KB", "MB", "GB", "TB"};

    // Free size of the data partition in KB
    public static float getFreeRom() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return stat.getAvailableBlocks() * (long) stat.getBlockSize() / 1024f;
    }

    // Total size of the data partition in KB
    public static float getTotalRom() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return stat.getBlockCount() * (long) stat.getBlockSize() / 1024f;
    }

    // Readable form of a size in KB, in steps of 1000 (si) or 1024
    public static String format(float size, boolean si) {
        float step = si ? 1000f : 1024f;
        int unit = 0;
        while (size >= step && unit < UNITS.length - 1) {
            size /= step;
            unit++;
        }
        return new DecimalFormat("#.#").format(size) + " " + UNITS[unit];
    }
}
