/*
 * Hands the scan start back to mainHandler by posting scanRunnable; the thread itself does no
 * scanning.
 */
package com.seltevex.cleanboost.activity;

class CacheStartRunnable implements Runnable {
    final CacheActionListener listener;

    CacheStartRunnable(CacheActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.cache.mainHandler.post(listener.cache.scanRunnable);
    }
}
