// Stand-in for the request library's request error (obfuscated name kept).
package com.a.a;

public class z extends Exception {
    public z(Throwable cause) {
        super(cause.toString(), cause);
    }
}
