package com.seltevex.cleanboost.utility;

import java.io.Serializable;

// Junk found so far, in KB
public class JunkSize implements Serializable {
    private final long size;

    public JunkSize(long size) {
        this.size = size;
    }

    public float getSize() {
        return size;
    }
}
