// Stand-in for the SDK's init callback.
package com.ss.union.login.sdk.callback;

public interface g {

    void a();
}
