// Stand-in for the Titanium SDK's TiApplication: keeps the instance, the system and app property
// stores, the published app info and the stylesheet.
package org.appcelerator.titanium;

import android.app.Application;

public abstract class TiApplication extends Application
{
	private static TiApplication instance;

	protected ITiAppInfo appInfo;
	protected TiStylesheet stylesheet;
	private ITiAppInfo publishedAppInfo;
	private TiProperties systemProperties;
	private TiProperties appProperties;

	public static TiApplication getInstance()
	{
		return instance;
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		instance = this;
		systemProperties = new TiProperties(this, "titanium");
		appProperties = new TiProperties(this, "app");
	}

	public TiProperties getSystemProperties()
	{
		return systemProperties;
	}

	public TiProperties getAppProperties()
	{
		return appProperties;
	}

	// Publishes appInfo to the host.
	public void postAppInfo()
	{
		publishedAppInfo = appInfo;
	}

	public ITiAppInfo getAppInfo()
	{
		return publishedAppInfo;
	}

	public TiStylesheet getStylesheet()
	{
		return stylesheet;
	}

	// Ends start-up; the stand-in host has nothing left to do here.
	public void postOnCreate()
	{
	}

	// The check of the custom modules that the root activity runs at launch.
	public abstract void verifyCustomModules(TiRootActivity rootActivity);
}
