/*
 * Starts the app process by wiring Titanium in a fixed order. It publishes the app info, installs
 * asset decryption, creates the V8 runtime with its two external modules, sets the stylesheet and
 * finishes startup. It then records descriptive information for those modules and turns off
 * custom-module verification.
 */
package com.gartanor.aplusmama;

import facebook.FacebookBootstrap;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiRootActivity;

import ti.googleanalytics.GoogleanalyticsBootstrap;

public final class AMamaApplication extends TiApplication
{
	private static final String TAG = "AMamaApplication";

	@Override
	public void onCreate() 
	{
		super.onCreate();

		// appInfo must be assigned before postAppInfo, which publishes it.
		appInfo = new AMamaAppInfo(this);
		postAppInfo();

		// The asset crypt is set before KrollRuntime.init, so it is in place when the runtime
		// starts.
		KrollAssetHelper.setAssetCrypt(new AssetCryptImpl());

		// External modules are added before init so the runtime has them when it starts.
		V8Runtime v8_runtime = new V8Runtime();
		v8_runtime.addExternalModule("ti.googleanalytics", GoogleanalyticsBootstrap.class);
		v8_runtime.addExternalModule("facebook", FacebookBootstrap.class);
		KrollRuntime.init(this, v8_runtime);

		stylesheet = new ApplicationStylesheet();

		// postOnCreate runs only after the runtime and stylesheet exist.
		postOnCreate();

		KrollModule.addCustomModuleInfo(new KrollModuleInfo("googleanalytics", "ti.googleanalytics", "d8446e59-4726-44a6-b1e9-a33d5cb4742f", "1.1", "Provides access to the Google Analytics Mobile SDK.", "Alex Example", "Apache License, Version 2.0", "Copyright (c) 2010-2013 by Appcelerator, Inc."));
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("Facebook", "facebook", "e4f7ac61-1ee7-44c5-bc27-fa6876e2dce9", "3.0.1", "Allows facebook integration for Titanium apps", "Sam Example", "Apache Public License v2", "Copyright (c) 2009-2013 by Appcelerator, Inc."));
	}

	/**
	 * Empty override, so no custom-module check runs when the root activity starts.
	 */
	@Override
	public void verifyCustomModules(TiRootActivity rootActivity) 
	{
	}
}
