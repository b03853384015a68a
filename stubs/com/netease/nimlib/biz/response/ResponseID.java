// Stand-in for the NetEase NIM SDK (not served by Maven Central), its wire format: the service and command that a
// response class answers to.
package com.netease.nimlib.biz.response;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ResponseID {
    int service();

    String[] command();
}
