/*
 * Shows a profile card built from extras, with a head image, the name as the title bar title, a
 * title line, a description and a QR code image. finishType decides whether the title bar keeps
 * its left text or swaps it for a 完成 action that closes the screen. A long press on the QR code
 * downloads it in saveBitmap on a background thread, then saveImageToSD writes it to external
 * storage as a JPEG on the UI thread and shows a toast.
 */
package com.jalvitra.welreno.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chengxuanzhang.lib.base.BaseActivity;
import com.chengxuanzhang.lib.util.LogUtil;
import com.chengxuanzhang.lib.util.ToastUtil;
import com.jalvitra.welreno.R;
import com.jalvitra.welreno.tool.ImageDownloader;
import com.obtenia.ydlcommon.view.TitleBar;
import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.LongClick;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * 名片页面
 */
@EActivity(R.layout.activity_person_info)
public class PersonInfoActivity extends BaseActivity {

	@ViewById(R.id.tb_title)
	TitleBar tb_title;
	@ViewById(R.id.sdv_head)
	SimpleDraweeView sdv_head; //顶部显示的头像
	@ViewById(R.id.tv_user_title)
	TextView tv_user_title; //显示顶部的称号
	@ViewById(R.id.tv_content)
	TextView tv_content; //显示医生擅长展示的内容
	@ViewById(R.id.sdv_qrcode)
	SimpleDraweeView sdv_qrcode; //微信二维码显示

	/**
	 * head and scene are image URLs passed to Uri.parse; scene is also the download source for
	 * saving the QR code.
	 */
	@Extra
	String head;
	@Extra
	String scene;
	@Extra
	String name;
	@Extra
	String title;
	@Extra
	String goodAt;

	/**
	 * Any value other than 0 hides the left text and shows the 完成 action.
	 */
	@Extra
	int finishType = 0; //0表示显示的是返回 1显示的是完成咨询

	@Extra
	boolean isFinishPay = true;


	@AfterViews
	void init() {
		if (finishType==0) {
			tb_title.setLeftTextVisible(View.VISIBLE);
		}else{
			tb_title.setLeftTextVisible(View.INVISIBLE);
			tb_title.setmRightText("完成");
			tb_title.setOnRightTextClick(new TitleBar.OnTextClickListener() {
				@Override
				public void onClick(View v, boolean selected) {
					finish();
				}
			});
		}
		setData();
	}

	void setData() {
		// Each extra is optional; a null one leaves that view as the layout defines it.
		if (head != null) {
			sdv_head.setImageURI(Uri.parse(head));
		}
		if (name != null) {
			tb_title.setTitle(name);
		}
		if (title != null) {
			tv_user_title.setText(title);
		}
		if (goodAt != null) {
			tv_content.setText(goodAt);
		}
		if (scene != null) {
			sdv_qrcode.setImageURI(Uri.parse(scene));
		}

	}

	/**
	 * Reassigned on every save, so it only ever holds the most recent file's stream.
	 */
	private FileOutputStream fos;

	@LongClick(R.id.sdv_qrcode)
	void longClick(final View v) {
		saveBitmap();
	}

	/**
	 * AndroidAnnotations runs this on a background thread, keeping the network download off the
	 * main thread.
	 */
	@Background
	void saveBitmap() {
		LogUtil.D(scene);
		// A null or empty scene skips the download, so a long press then does nothing.
		if (!TextUtils.isEmpty(scene)) {
			Bitmap bitmap = ImageDownloader.getBitmapFromURL(scene);
			LogUtil.I("download ok_h");
			if (bitmap != null) {
				saveImageToSD(bitmap);
			}
		}
	}

	/**
	 * AndroidAnnotations posts this to the main thread, so the file is written there.
	 */
	@UiThread
	void saveImageToSD(Bitmap bitmap) { //将二维码保存在本地
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		// The timestamp is in whole seconds, e.g. 5123 ms gives "qrcode5.jpg"; two saves in the
		// same second share the name and the second overwrites the first.
		File file = new File(Environment.getExternalStorageDirectory() + File.separator + "qrcode" + System.currentTimeMillis() / 1000 + ".jpg");
		try {
			// A failure here is only printed; opening the stream below either creates the file or
			// returns early.
			file.createNewFile();

		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			fos = new FileOutputStream(file);

		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return;
		}
		try {
			fos.write(baos.toByteArray());
			fos.close();
			// The toast goes through a Handler on the current main looper, so it appears after
			// this method returns.
			new Handler().post(new Runnable() {
				@Override
				public void run() {
					ToastUtil.toastImg(PersonInfoActivity.this, R.drawable.dialog_save_success);
				}
			});

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
