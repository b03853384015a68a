/*
 * Stand-in for the in-house CXZ base library (com.chengxuanzhang.lib): one request of the old
 * API. Its public fields are the request's parameters; getUrl() names the endpoint.
 */
package com.chengxuanzhang.lib.net;

public abstract class BaseCommand {
    public abstract String getUrl();
}
