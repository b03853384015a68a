package model;

/**
 * A short-lived token for the dynamic gateway.
 */
public class DynamicTokenBean {
}
