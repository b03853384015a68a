/*
 * Event that carries how many tags are now selected.
 */
package com.jalvitra.welreno.event;

/**
 * 选中的标签数变了
 */
public class SelectTagEvent {
    public int selectNum;

    public SelectTagEvent(int selectNum) {
        this.selectNum = selectNum;
    }
}
