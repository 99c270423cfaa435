// Stand-in for the request library's error listener (obfuscated name kept).
package com.a.a;

public interface t {
    void a(z error);
}
