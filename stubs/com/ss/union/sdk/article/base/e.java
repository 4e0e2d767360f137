// Stand-in for the SDK's account holder: the account that is signed in, or none.
package com.ss.union.sdk.article.base;

import com.ss.union.login.sdk.model.User;

public class e {

    private static final e instance = new e();

    private User account;

    public static e m() {
        return instance;
    }

    public boolean g() {
        return account == null;
    }

    public User a() {
        return account;
    }

    public void a(User user) {
        account = user;
    }
}
