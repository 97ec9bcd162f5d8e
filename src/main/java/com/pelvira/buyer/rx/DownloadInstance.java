/*
 * Holds a single RxDownload taken once, in a static initializer, and hands it out through
 * getRxDownload.
 */
package com.pelvira.buyer.rx;

import zlc.season.rxdownload.RxDownload;

public class DownloadInstance {
    public static RxDownload rxDownload;

    static {
        rxDownload = RxDownload.getInstance();
    }

    private DownloadInstance(){

    }

    public static RxDownload getRxDownload(){
        return rxDownload;
    }
}
