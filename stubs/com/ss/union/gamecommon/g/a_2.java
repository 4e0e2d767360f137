// Stand-in for the SDK's privacy-policy date.
package com.ss.union.gamecommon.g;

public class a_2 {

    public final int year;

    public final int month;

    public final int day;

    public a_2(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }
}
