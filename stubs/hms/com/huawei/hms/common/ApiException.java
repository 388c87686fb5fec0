// Stand-in for Huawei HMS com.huawei.hms.common.ApiException, written for this project (the HMS SDK is
// not served by Maven Central). The stand-ins throw it (HmsInstanceId.getToken) or fail their tasks with
// it (HmsMessaging), carrying the HuaweiApiAvailability status code that made the call fail.
package com.huawei.hms.common;

public class ApiException extends Exception {
    private static final long serialVersionUID = 1L;

    private final int statusCode;

    public ApiException(int statusCode, String message) {
        super(statusCode + ": " + message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
