// Stand-in for the SDK's callback of a request for one ad-volume type.
package com.ss.union.vapp.a;

public abstract class b {

    public abstract void b(com.ss.union.gamecommon.d.a.b response);

    public abstract void a(com.ss.union.vapp.c.a.b response, int errorCode);
}
