package model;

/**
 * The server's command to this app version (e.g. ask it to update).
 */
public class SiteCmdBean {
}
