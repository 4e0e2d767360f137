// Stand-in for the ad-volume server's list: one item per type.
package com.ss.union.vapp.c;

import java.util.ArrayList;
import java.util.List;

public class d {

    public final List<c> d = new ArrayList<>();
}
