/*
 * Holds a custom message attachment of type 100 with a title, tip and url, and converts it to and
 * from a JSON object.
 */
package com.welreno.im.session.extension;

import com.alibaba.fastjson.JSONObject;

public class CustomAttachConsultingGuide extends CustomAttachment {

    public String title;
    public String tip;
    public String url;
    /**
     * Both packData and parseData use these key constants, so a packed attachment parses back into
     * the same three fields.
     */
    private final String TITLE = "title";
    private final String TIP = "tip";
    private final String URL = "url";

    public CustomAttachConsultingGuide() {
        super(100);
    }

    @Override
    public JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put(TITLE, title);
        data.put(TIP, tip);
        data.put(URL, url);
        return data;
    }

    @Override
    public void parseData(JSONObject data) {
        // fastjson's getString returns null for a missing key, so an absent field leaves that
        // property null.
        title = data.getString(TITLE);
        tip = data.getString(TIP);
        url = data.getString(URL);
    }
}
