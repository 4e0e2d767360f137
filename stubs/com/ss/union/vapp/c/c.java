// Stand-in for an item of the ad-volume server's list: a the type, e the count.
package com.ss.union.vapp.c;

public class c {

    public int a;

    public int e;
}
