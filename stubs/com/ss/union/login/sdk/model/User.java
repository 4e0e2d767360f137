// Stand-in for the SDK's account: a is the user id, b the account name, which the ad-volume server knows it by.
package com.ss.union.login.sdk.model;

public class User {

    private static int lastId;

    public final String a;

    public final String b;

    public boolean visitor;

    public User(boolean visitor) {
        a = String.valueOf(++lastId);
        b = "account-" + a;
        this.visitor = visitor;
    }

    @Override
    public String toString() {
        return "User{a=" + a + ", b=" + b + ", visitor=" + visitor + "}";
    }
}
