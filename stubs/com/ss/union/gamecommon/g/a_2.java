// Stand-in for the SDK's privacy-policy date; the init stand-in needs none of it.
package com.ss.union.gamecommon.g;

public class a_2 {

    public a_2(int year, int month, int day) {
    }
}
