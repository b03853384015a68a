/*
 * Stand-in for ExpandableTextView (com.ctetin.expandabletextviewlibrary), which Maven Central does
 * not serve: whether a tap expanded or collapsed the text.
 */
package com.ctetin.expandabletextviewlibrary.app;

public enum StatusType {
    STATUS_EXPAND,
    STATUS_CONTRACT
}
