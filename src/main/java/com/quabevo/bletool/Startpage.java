/*
 * Runs the launch screen, which shows an OSET splash ad in the splash container and a banner below
 * it. On API 23 and later it also asks for any missing phone-state, storage or location
 * permission. init writes the version label and starts a timer thread. After six seconds that
 * thread opens DeviceScanActivity, unless onDestroy has already set isExit. A denied permission
 * instead sends the user to this app's settings page and closes the screen. Back and menu keys are
 * swallowed, so the user waits out the timer.
 */
package com.quabevo.bletool;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.kc.openset.OSETBanner;
import com.kc.openset.OSETListener;
import com.kc.openset.OSETSplash;

import java.util.ArrayList;
import java.util.List;

public class Startpage extends FragmentActivity {
	private TextView start_Version = null;
	ViewGroup container;
	/**
	 * Written on the UI thread in onDestroy and read on the timer thread, hence volatile so the
	 * timer sees the latest value.
	 */
	private volatile boolean isExit = false;

	// 显示开屏广告代码

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.start_page);// 引入启动页
		start_Version = super.findViewById(R.id.start_version);
		container = findViewById(R.id.splash);
		ViewGroup bannerView = findViewById(R.id.startpage_bannerContainer);
		OSETSplash.getInstance().show(this, container, Ad.mCodeId, new OSETListener() {
			@Override
			public void onError(String s, String s1) {
			}

			@Override
			public void onShow() {
			}

			@Override
			public void onClose() {

			}

			@Override
			public void onClick() {
			}
		});

		OSETBanner.getInstance().show(Startpage.this, Ad.banCodeId, bannerView, new OSETListener() {
			@Override
			public void onClose() {

			}

			@Override
			public void onShow() {

			}

			@Override
			public void onClick() {

			}

			@Override
			public void onError(String s, String s1) {

			}
		});

		// checkSelfPermission and requestPermissions exist only from API 23, and older versions
		// grant these permissions at install time.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			checkAndRequestPermission();
		}
		init();// 初始化版本信息
	}

	@TargetApi(Build.VERSION_CODES.M)
	private void checkAndRequestPermission() {
		List lackedPermission = new ArrayList();
		if (!(checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
			lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
		}
		if (!(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
			lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		}
		if (!(checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
			lackedPermission.add(Manifest.permission.ACCESS_FINE_LOCATION);
		}
		// With an empty list no dialog appears, and onRequestPermissionsResult is not reached
		// through this request.
		if (lackedPermission.size() != 0) {
			String[] requestPermissions = new String[lackedPermission.size()];
			lackedPermission.toArray(requestPermissions);
			// 0x400 must match the request code checked in onRequestPermissionsResult, or every
			// result is treated as a failure.
			requestPermissions(requestPermissions, 0x400);
		}
	}

	/**
	 * Returns false on the first denial. An empty array yields true.
	 */
	private boolean hasAllPermissionsGranted(@NonNull int[] grantResults) {
		for (int grantResult : grantResults) {
			if (grantResult == PackageManager.PERMISSION_DENIED) {
				return false;
			}
		}
		return true;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// For example, results {GRANTED, DENIED} make hasAllPermissionsGranted false, so the user
		// is sent to settings.
		if (requestCode != 0x400 || !hasAllPermissionsGranted(grantResults)) {
			Toast.makeText(this, "应用进行搜索连接，分享和定位需要打开相应的权限！请点击\"权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
			Intent mintent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
			// The package: URI opens the details page for this app rather than a general settings
			// list.
			Uri muri = Uri.parse("package:" + getPackageName());
			mintent.setData(muri);
			startActivity(mintent);
			// Finishing leads to onDestroy, which sets isExit, so a timer that has not yet fired
			// will not open the scan screen.
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		isExit = true;
		finish();
	}

	private void init() {
		try {
			// 设置版本信息
			PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0);
			// With versionName 6.1.8 and versionCode 69 this shows "Ver 6.1.8.69.4.40".
			start_Version.setText("Ver " + pi.versionName + "." + pi.versionCode + ".4.40");
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		MyThread myThread = new MyThread();
		// Runs alongside the permission dialog and the ads, so the six-second wait starts as soon
		// as the screen is created.
		myThread.start();
	}

	// 屏蔽返回键
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only back and menu are consumed. Every other key falls through to the default handling.
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:// 屏蔽返回键
				return true;
			case KeyEvent.KEYCODE_MENU:
				return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private class MyThread extends Thread {// 记时线程内部类
		public void run() {// 记时线程主方法
			try {
				// An interruption is only logged, and the navigation check below still runs.
				Thread.sleep(6000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			// 经过6秒后程序进入DeviceScanActivity界面
			if (!isExit) {
				Intent intent = new Intent(Startpage.this, DeviceScanActivity.class);
				startActivity(intent);// 跳转到DeviceScanActivity
				// Removes the launch screen, so back from DeviceScanActivity does not return to
				// it.
				finish();// 结束本Activity
			}
		}
	}
}
