package model;

/**
 * The route that a deep-link event leads to.
 */
public class DeepLinkBean {
}
