package com.jalvitra.welreno.home;

import java.io.Serializable;

/**
 * The old home page's data.
 */
public class HomepageData implements Serializable {
}
