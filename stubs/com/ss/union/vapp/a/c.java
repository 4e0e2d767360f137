// Stand-in for the SDK's callback of an ad-volume list request.
package com.ss.union.vapp.a;

public abstract class c {

    public abstract void b(com.ss.union.gamecommon.d.a.b response);

    public abstract void a(com.ss.union.vapp.c.a.c response, int errorCode);
}
