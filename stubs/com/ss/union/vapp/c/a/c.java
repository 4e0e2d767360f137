// Stand-in for the ad-volume server's answer to a list request.
package com.ss.union.vapp.c.a;

public class c extends com.ss.union.gamecommon.d.a.b<com.ss.union.vapp.c.d> {
}
