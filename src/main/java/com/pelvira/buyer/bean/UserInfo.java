/*
 * Serializable user record with two read-only string fields.
 */
package com.pelvira.buyer.bean;

import java.io.Serializable;

/**
 * The logged-in user, stored under "user_info".
 */
public class UserInfo implements Serializable {
    /**
     * A fixed serial version keeps stored copies readable after compatible changes to the class.
     */
    private static final long serialVersionUID = 1L;

    private String type;
    private String enterName;

    public String getType() {
        return type;
    }

    public String getEnterName() {
        return enterName;
    }
}
