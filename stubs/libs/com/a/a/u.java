// Stand-in for the request library's response listener (obfuscated name kept).
package com.a.a;

public interface u {
    void a(Object response);
}
