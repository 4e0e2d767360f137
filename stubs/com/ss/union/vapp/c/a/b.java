// Stand-in for the ad-volume server's answer to a request for one type.
package com.ss.union.vapp.c.a;

public class b extends com.ss.union.gamecommon.d.a.b<com.ss.union.vapp.c.b> {
}
