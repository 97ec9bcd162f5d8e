/*
 * Response holder with two string flags and their getters. Nothing in the class assigns the
 * fields, so they stay null unless set from outside by reflection.
 */
package com.pelvira.buyer.bean;

/**
 * The server check's answer: whether an update is out and whether the server is under
 * maintenance, each "true" or "false".
 */
public class BackReseverInfo {
    private String needUpdate;
    private String releaseStatus;

    public String getNeedUpdate() {
        return needUpdate;
    }

    public String getReleaseStatus() {
        return releaseStatus;
    }
}
