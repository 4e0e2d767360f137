// Stand-in for the SDK's sign-in error: a code and a message.
package com.ss.union.login.sdk;

public class a_2 {

    private final int code;

    private final String message;

    public a_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int a() {
        return code;
    }

    public String b() {
        return message;
    }
}
