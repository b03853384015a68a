package com.welreno.ydlcommon.base;

/**
 * One module's data access: what it keeps in memory, on disk and gets from the server.
 */
public interface BaseDataManager<R, L, H> {
    R getRam();

    L getLocal();

    H getHttp();
}
