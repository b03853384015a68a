package com.welreno.ydlcommon.data;

import java.io.Serializable;

/**
 * The newest version of the app that the back end offers.
 */
public class VersionData implements Serializable {
    /** Its version name, e.g. "5.2.0". */
    public String ver;
}
