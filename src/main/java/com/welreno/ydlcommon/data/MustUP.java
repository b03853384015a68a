package com.welreno.ydlcommon.data;

import java.io.Serializable;

/**
 * The back end's answer to the update check (site/cmd).
 */
public class MustUP implements Serializable {
    public VersionData version;
}
