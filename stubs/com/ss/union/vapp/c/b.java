// Stand-in for the ad-volume server's answer for one type: a the type, d the count.
package com.ss.union.vapp.c;

public class b {

    public int a;

    public int d;
}
