/*
 * Supplies fixed identity values to the Titanium runtime and, when constructed, writes a set of
 * runtime flags into the application's property stores. AMamaApplication builds it during
 * onCreate, before postAppInfo, so the flags are set before startup goes further.
 */
package com.gartanor.aplusmama;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiProperties;

public final class AMamaAppInfo implements ITiAppInfo
{
	private static final String LCAT = "AppInfo";

	/**
	 * Each flag is written to both the system and the app properties, so a read from either store
	 * returns the same value.
	 */
	public AMamaAppInfo(TiApplication app) 
	{
		TiProperties systemProperties = app.getSystemProperties();
		TiProperties appProperties = app.getAppProperties();
	
		systemProperties.setBool("ti.verify", false);
		appProperties.setBool("ti.verify", false);

		systemProperties.setBool("ti.android.largeHeap", true);
		appProperties.setBool("ti.android.largeHeap", true);

		systemProperties.setBool("ti.android.bug2373.skipAlert", true);
		appProperties.setBool("ti.android.bug2373.skipAlert", true);

		systemProperties.setString("ti.ui.defaultunit", "system");
		appProperties.setString("ti.ui.defaultunit", "system");

		systemProperties.setBool("ti.android.bug2373.finishfalseroot", true);
		appProperties.setBool("ti.android.bug2373.finishfalseroot", true);

		// Marks the build as a production deployment in both stores.
		systemProperties.setString("ti.deploytype", "production");
		appProperties.setString("ti.deploytype", "production");
	} 

	/**
	 * The getters return constants and do not depend on the flags set in the constructor.
	 */
	public String getId() 
	{ 
		return "com.gartanor.aplusmama"; 
	}

	public String getName() 
	{ 
		return "A+ Mama"; 
	}

	public String getVersion() 
	{ 
		return "1.2.17"; 
	}

	public String getPublisher() 
	{ 
		return "Example Publisher Ltd"; 
	}

	public String getUrl() 
	{ 
		return "http://www.publisher.example/"; 
	}

	public String getCopyright() 
	{ 
		return "2013 Example Publisher Ltd"; 
	}

	public String getDescription() 
	{ 
		return "A+ Mama mobile application, giving you weekly update of your baby’s amazing development, also tools to track and share every moment of your pregnancy. A+ Mama app, reliable source of pregnancy information, at your finger tip, anytime anywhere."; 
	}

	public String getIcon() 
	{ 
		return "appicon.png"; 
	}

	/**
	 * Analytics reporting is turned off here regardless of any property values.
	 */
	public boolean isAnalyticsEnabled() 
	{ 
		return false; 
	}

	public String getGUID() 
	{ 
		return "00000000-0000-0000-0000-000000000000"; 
	}

	/**
	 * Fullscreen and a hidden navigation bar are fixed to true for every launch.
	 */
	public boolean isFullscreen() 
	{ 
		return true; 
	}

	public boolean isNavBarHidden() 
	{ 
		return true; 
	}
}
