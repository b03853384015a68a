package model;

/**
 * The object-storage account settings for uploads.
 */
public class OssConfigBean {
}
