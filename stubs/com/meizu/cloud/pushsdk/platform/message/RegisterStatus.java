// Stand-in for Meizu push (com.meizu.cloud.pushsdk): the answer to a push-platform request.
package com.meizu.cloud.pushsdk.platform.message;

public class RegisterStatus {
    private final String code;
    private final String message;

    public RegisterStatus(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
