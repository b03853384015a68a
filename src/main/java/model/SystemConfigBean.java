package model;

/**
 * One entry of the common system config: its keyword and values (value2 often holds JSON).
 */
public class SystemConfigBean {
    public String keyword;
    public String value;
    public String value2;
}
