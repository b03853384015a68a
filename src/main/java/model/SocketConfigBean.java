package model;

/**
 * The Java host's global settings (its socket address).
 */
public class SocketConfigBean {
}
