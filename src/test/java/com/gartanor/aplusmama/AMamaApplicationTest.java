/*
 * These Robolectric tests check the state the manifest's application class leaves after start-up;
 * each one reads it through RuntimeEnvironment.getApplication(). It must publish its app info,
 * install AssetCryptImpl as the asset crypt and a V8Runtime as the runtime, and register two
 * external modules with their module infos. It must also write the same settings into both
 * property stores and point the manifest's label, icon and activity theme at the ids in R.
 */
package com.gartanor.aplusmama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.pm.PackageManager;

import facebook.FacebookBootstrap;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiProperties;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ti.googleanalytics.GoogleanalyticsBootstrap;

/**
 * Start-up as Android runs it: the application class comes from the manifest.
 */
@RunWith(RobolectricTestRunner.class)
public class AMamaApplicationTest
{
	@Test
	public void startPublishesInfoInstallsCryptRuntimeStylesheetAndModules()
	{
		// The cast throws before the instanceof check if the manifest's application class does not
		// extend TiApplication.
		TiApplication app = (TiApplication) RuntimeEnvironment.getApplication();
		assertTrue(app instanceof AMamaApplication);
		// TiApplication.onCreate stores the static instance, so this passing shows onCreate ran on
		// this very object.
		assertSame(app, TiApplication.getInstance());
		// getAppInfo returns only what postAppInfo published, not the protected appInfo field, so
		// the app must set appInfo before calling postAppInfo.
		assertTrue(app.getAppInfo() instanceof AMamaAppInfo);
		assertTrue(KrollAssetHelper.getAssetCrypt() instanceof AssetCryptImpl);
		assertTrue(app.getStylesheet() instanceof ApplicationStylesheet);

		// The runtime passed to KrollRuntime.init must be a V8Runtime, because only V8Runtime has
		// getExternalModule.
		V8Runtime runtime = (V8Runtime) KrollRuntime.getInstance();
		// The id maps to the bootstrap Class itself, not an instance, so assertSame compares class
		// objects.
		assertSame(GoogleanalyticsBootstrap.class, runtime.getExternalModule("ti.googleanalytics"));
		assertSame(FacebookBootstrap.class, runtime.getExternalModule("facebook"));
		// Module infos are keyed by id, and the id and name can differ: the id
		// "ti.googleanalytics" gives the name "googleanalytics".
		assertEquals("googleanalytics", KrollModule.getCustomModuleInfo("ti.googleanalytics").getName());
		assertEquals("1.1", KrollModule.getCustomModuleInfo("ti.googleanalytics").getVersion());
		assertEquals("Facebook", KrollModule.getCustomModuleInfo("facebook").getName());
		assertEquals("3.0.1", KrollModule.getCustomModuleInfo("facebook").getVersion());
	}

	@Test
	public void publishedAppInfoIsThePackageAndItsLabel()
	{
		TiApplication app = (TiApplication) RuntimeEnvironment.getApplication();
		ITiAppInfo info = app.getAppInfo();
		assertEquals(app.getPackageName(), info.getId());
		assertEquals(app.getString(R.string.app_name), info.getName());
	}

	@Test
	public void eachSettingIsTheSameInBothStores()
	{
		TiApplication app = (TiApplication) RuntimeEnvironment.getApplication();
		// The two stores are separate preferences files ("titanium" and "app"), so a setting
		// written to only one fails the other pass.
		for (TiProperties store : new TiProperties[] { app.getSystemProperties(), app.getAppProperties() })
		{
			// Each default is the opposite of the expected value, so a key that was never written
			// fails: ti.verify defaults to true here, but false is expected.
			assertFalse(store.getBool("ti.verify", true));
			assertTrue(store.getBool("ti.android.largeHeap", false));
			assertTrue(store.getBool("ti.android.bug2373.skipAlert", false));
			assertEquals("system", store.getString("ti.ui.defaultunit", null));
			assertTrue(store.getBool("ti.android.bug2373.finishfalseroot", false));
			assertEquals("production", store.getString("ti.deploytype", null));
		}
	}

	@Test
	public void manifestResourcesStandAtTheIdsOfR() throws Exception
	{
		TiApplication app = (TiApplication) RuntimeEnvironment.getApplication();
		assertEquals("A+ Mama", app.getString(R.string.app_name));
		assertEquals(R.string.app_name, app.getApplicationInfo().labelRes);
		assertEquals(R.drawable.appicon, app.getApplicationInfo().icon);
		PackageManager pm = app.getPackageManager();
		// The theme comes from the activity's manifest entry, looked up through the package
		// manager by component.
		assertEquals(R.style.Theme_Titanium, pm.getActivityInfo(new ComponentName(app, AMamaActivity.class), 0).getThemeResource());
	}
}
