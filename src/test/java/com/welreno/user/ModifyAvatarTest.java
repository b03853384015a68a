package com.welreno.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hjq.permissions.Permission;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.welreno.user.mine.AvaterDialog;
import com.welreno.user.mine.MineActivity;
import com.welreno.user.mine.ModifyAvatarActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;
import testutil.Wait;
import testutil.Screens;

/** The mine tab's head opens the avatar screen; a picked picture is uploaded and goes under review. */
@RunWith(RobolectricTestRunner.class)
public class ModifyAvatarTest {
    @Rule
    public final Screens screens = new Screens();

    private Application app;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        app = RuntimeEnvironment.getApplication();
        ARouter.init(app);
        LoginFlowTest.withoutAppRouter();
        LoginFlowTest.signIn(app, "13800006789");
    }

    @Test
    public void aPickedPictureGoesUnderReview() throws Exception {
        ARouter.getInstance().build("/user/MineActivity").greenChannel().navigation(app);
        // greenChannel skips interceptors on this route; the mine screen is then opened from the
        // queued intent.
        Activity mine = Screens.open(MineActivity.class, LoginFlowTest.nextStarted(app, MineActivity.class));
        mine.findViewById(R.id.img_head).performClick();
        ModifyAvatarActivity screen = Screens.open(ModifyAvatarActivity.class,
                LoginFlowTest.nextStarted(app, ModifyAvatarActivity.class));
        TextView tip = screen.findViewById(R.id.tv_tip1);
        // The tip is filled only after the screen's status request answers.
        Wait.until(() -> "七天内可修改一次头像".equals(tip.getText().toString()));

        // the user allows the storage, picks a picture in the gallery
        shadowOf(app).grantPermissions(Permission.MANAGE_EXTERNAL_STORAGE);
        // The tap sets up the picture selector, whose config holds the result listener called
        // below.
        screen.findViewById(R.id.tv_modify).performClick();
        File picture = new File(app.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A real 64 by 64 JPEG is written to the cache, so the upload reads an actual image
            // file.
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        LocalMedia media = LocalMedia.create();
        media.setPath(picture.getAbsolutePath());
        // Path and real path both point to that file.
        media.setRealPath(picture.getAbsolutePath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // Calling the listener directly delivers the pick as the gallery would.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);

        // The tip changes only once the upload succeeds, so this wait also covers the upload.
        Wait.until(() -> "抱歉，七天内只能修改一次头像".equals(tip.getText().toString()));
        assertFalse(screen.findViewById(R.id.tv_modify).isEnabled());
        assertEquals("审核中，预计1~3个工作日内审核完成，暂无法修改。",
                ((TextView) screen.findViewById(R.id.tv_tip2)).getText().toString());
    }

    /** The album/photo choice sheet hands its listener the option tapped: 0 album, 1 photo, 2 cancel. */
    @Test
    public void avatarSheetTellsTheChosenOption() {
        FragmentActivity host = Screens.open(FragmentActivity.class, null);
        AvaterDialog sheet = new AvaterDialog();
        List<Integer> chosen = new ArrayList<>();
        // The listener is a Kotlin function type, so the lambda must return Unit.
        sheet.setListener((position, dialog) -> { chosen.add(position); return kotlin.Unit.INSTANCE; });
        sheet.show(host.getSupportFragmentManager(), "avater");
        // Running the pending transaction creates the sheet's view before requireView reads it.
        host.getSupportFragmentManager().executePendingTransactions();
        // The rows are clicked photo, album, cancel, so the expected positions come out as 1, 0,
        // 2.
        for (int id : new int[]{R.id.tv_photo, R.id.tv_album, R.id.tv_cancel}) sheet.requireView().findViewById(id).performClick();
        assertEquals(List.of(1, 0, 2), chosen);
        host.finish();
    }
}
