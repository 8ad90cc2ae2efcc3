/*
 * Stand-in for com.lzy.okgo.model.Progress of OkGo 3 (not served by any registry): how far a
 * download has come, handed to FileCallback.downloadProgress on the main thread.
 */
package com.lzy.okgo.model;

public class Progress {
    /** bytes received so far */
    public long currentSize;
    /** bytes expected, -1 when the server does not say */
    public long totalSize;
}
