package com.jalvitra.welreno.bean;

import java.io.Serializable;

/**
 * One page of the article list.
 */
public class ArticlesData implements Serializable {
}
