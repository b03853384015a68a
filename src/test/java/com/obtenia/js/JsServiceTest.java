package com.obtenia.js;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtenia.js.api.IJsService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsServiceTest {

    /** "/js/JsService" keeps the WeChat app id and the screens' open flags. */
    @Test
    public void serviceKeepsItsSettings() {
        IJsService service = (IJsService) ARouter.getInstance().build("/js/JsService").navigation();
        service.setWXAppId("wx-app");
        service.setH5Open(false);
        assertEquals("wx-app", service.getWXAppId());
        assertTrue(!service.isH5Open() && service.isMainOpen());

        // with no H5 page on top there is nothing to tell
        service.viewWillAppear();
    }
}
