package com.gartanor.aplusmama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.Window;
import android.view.WindowManager;

import org.appcelerator.kroll.KrollRuntime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Launches the app as the launcher does: the activity is the manifest's MAIN/LAUNCHER one.
 */
@RunWith(RobolectricTestRunner.class)
public class AMamaActivityTest
{
	@Test
	public void launchShowsFullscreenUntitledWindowAndRunsAppJs()
	{
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(AMamaActivity.class.getName(), launch.getComponent().getClassName());

		AMamaActivity activity = Robolectric.buildActivity(AMamaActivity.class, launch).setup().get();
		assertTrue(activity.getApplication() instanceof AMamaApplication);
		assertEquals("A+ Mama", activity.getTitle().toString());
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The scripts are hidden and TiVerify is not here, so app.js reads through the crypt as "".
		assertEquals("", KrollRuntime.getInstance().getRanModule("app.js"));
	}
}
