/*
 * Two @Keep request bodies, each holding an id and a type string; FocusCmd takes (id, type) but
 * ZanAction takes (type, id), so arguments passed in the wrong order still compile.
 */
package com.welreno.home.model.bean;

import androidx.annotation.Keep;

import com.obtenia.ydlcommon.data.http.BaseRequest;

public class AskRequestParamBean {
    @Keep
    public static class FocusCmd extends BaseRequest{
        public String id;
        public String type;

        public FocusCmd( String id,String type) {
            this.id = id;
            this.type = type;
        }
    }
    @Keep
    public static  class ZanAction extends BaseRequest{
        public String type;
        public String id;

        public ZanAction(String type, String id) {
            this.type = type;
            this.id = id;
        }
    }
}
