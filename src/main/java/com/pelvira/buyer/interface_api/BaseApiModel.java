/*
 * Gson fills the private fields from the reply's JSON; there are no setters, and a missing key
 * leaves its field null.
 */
package com.pelvira.buyer.interface_api;

/**
 * Every reply of the server: {"errorCode":…, "errorDesc":…, "resultObject":…}.
 */
public class BaseApiModel<T> {
    private String errorCode;
    private String errorDesc;
    private T resultObject;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorDesc() {
        return errorDesc;
    }

    public T getResultObject() {
        return resultObject;
    }
}
