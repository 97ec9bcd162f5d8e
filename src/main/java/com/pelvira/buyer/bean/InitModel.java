/*
 * Response holder with two string fields and only getters. Nothing in the class assigns the
 * fields, so they are filled reflectively or stay null.
 */
package com.pelvira.buyer.bean;

/**
 * The init answer: whether the app needs an update ("true"/"false") and that update's log.
 */
public class InitModel {
    private String needUpdate;
    private String updateLog;

    public String getNeedUpdate() {
        return needUpdate;
    }

    public String getUpdateLog() {
        return updateLog;
    }
}
