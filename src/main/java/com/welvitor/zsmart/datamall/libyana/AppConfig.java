/*
 * Stores key/value settings in a private properties file inside the app's config directory, shared
 * through one process-wide instance. Every read loads the whole file afresh. Every write is a
 * read-merge-rewrite: set or remove first calls get(), changes the loaded Properties, then
 * setProps replaces the file with the full result.
 */
package com.welvitor.zsmart.datamall.libyana;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;

import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

public class AppConfig {
	public static final String KEY_FRITST_START = "KEY_FRIST_START";
	public static final String DEFAULT_SAVE_IMAGE_PATH = Environment
			.getExternalStorageDirectory() + File.separator + "Datamall"
			+ File.separator + "img" + File.separator;
	public static final String DEFAULT_SAVE_FILE_PATH = Environment
			.getExternalStorageDirectory() + File.separator + "Datamall"
			+ File.separator + "download" + File.separator;
	private static final String APP_CONFIG = "config";

	private Context mContext;
	private static AppConfig appConfig;

	/**
	 * Lazy singleton without locking; the context passed on the first call is kept for every later
	 * call, and contexts passed afterwards are ignored.
	 */
	public static AppConfig getAppConfig(Context context) {
		if (appConfig == null) {
			appConfig = new AppConfig();
			appConfig.mContext = context;
		}
		return appConfig;
	}

	public static SharedPreferences getSharedPreferences(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	public String get(String key) {
		Properties pps = get();
		if (pps != null)
			return pps.getProperty(key);
		return null;
	}

	/**
	 * Any exception while opening or loading is logged and swallowed, so callers always receive a
	 * Properties object, empty when nothing could be read.
	 */
	public Properties get() {
		FileInputStream fis = null;
		Properties pros = new Properties();
		try {
			File dirConf = mContext.getDir(APP_CONFIG, Context.MODE_PRIVATE);
			if (dirConf.exists()) {
				fis = new FileInputStream(dirConf.getPath() + File.separator
						+ APP_CONFIG);
			}
			pros.load(fis);
		} catch (Exception e) {
			Logger.e(e.getMessage());
		} finally {

			try {
				fis.close();
			} catch (Exception e) {
			}
		}
		return pros;
	}

	private void setProps(Properties update) {
		FileOutputStream fos = null;
		try {
			File dirConf = mContext.getDir(APP_CONFIG, Context.MODE_PRIVATE);
			File conf = new File(dirConf, APP_CONFIG);
			// FileOutputStream truncates the file, so update must hold every key to keep; the
			// public setters pass the full merged set for that reason.
			fos = new FileOutputStream(conf);
			update.store(fos, null);
			fos.flush();

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				fos.close();
			} catch (Exception e) {
			}
		}
	}

	public void set(Properties update) {
		Properties current = get();
		current.putAll(update);
		setProps(current);
	}

	public void set(String key, String value) {
		Properties current = get();
		current.setProperty(key, value);
		setProps(current);
	}

	public void remove(String... key) {
		Properties prop = get();
		for (String k : key)
			prop.remove(k);
		setProps(prop);
	}
}
