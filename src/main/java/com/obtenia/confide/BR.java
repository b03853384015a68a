package com.obtenia.confide;

/**
 * The confide module's binding variable ids, as its DataBinderMapperImpl numbers them.
 */
public class BR {
  public static final int _all = 0;

  public static final int item = 1;
}
