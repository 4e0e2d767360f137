// Stand-in for the SDK's server response: c the message, g the data.
package com.ss.union.gamecommon.d.a;

public class b<T> {

    public String c;

    public T g;
}
