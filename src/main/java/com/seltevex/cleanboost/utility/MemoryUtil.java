package com.seltevex.cleanboost.utility;

public class MemoryUtil {

    // Readable form of a memory size in bytes
    public static String formatMemory(long memory) {
        return SizeFormatter.format(memory / 1024f, false);
    }
}
