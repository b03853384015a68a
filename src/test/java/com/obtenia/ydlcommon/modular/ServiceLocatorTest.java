/*
 * Checks that ServiceLocator, once ARouter starts with the app's route classes, returns the user
 * module's UserServiceImpl for IUserService. The static get and the instance's getService must
 * return the very same object, so one provider is shared rather than created for each lookup.
 */
package com.obtenia.ydlcommon.modular;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welreno.user.UserServiceImpl;
import com.welreno.user.api.service.IUserService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServiceLocatorTest {

    @Test
    public void handsOutTheProviderThatTheUserModuleRegisters() {
        // as App.onCreate does: ARouter starts with the app's route classes
        ARouter.init(RuntimeEnvironment.getApplication());
        IUserService service = ServiceLocator.get(IUserService.class);
        assertTrue(service instanceof UserServiceImpl);
        assertSame(service, ServiceLocator.getInstance().getService(IUserService.class));
    }
}
