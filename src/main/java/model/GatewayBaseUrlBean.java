package model;

/**
 * The gateway addresses the server hands this app version.
 */
public class GatewayBaseUrlBean {
}
