// Stand-in for the SDK's account callback: sign-in (1), bind (2) and switch (3) answer here.
package com.ss.union.login.sdk.callback;

import com.ss.union.login.sdk.model.User;

public interface a_2 {

    void a(User user, int apiLoginType);

    void a(com.ss.union.login.sdk.a_2 error, int apiLoginType);
}
