/*
 * Every read goes through KrollAssetHelper.readAsset to the crypt that the application installed
 * at start, so these tests depend on Robolectric having started the app.
 */
package com.gartanor.aplusmama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.appcelerator.kroll.util.KrollAssetHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Bundled-script lookup through the asset crypt that the app installs at start.
 */
@RunWith(RobolectricTestRunner.class)
public class AssetCryptImplTest
{
	@Test
	public void pathsOutsideTheTableGiveNull()
	{
		// The lookup matches the exact path: a leading slash, a change of case or an empty string
		// gives null, not "".
		assertNull(KrollAssetHelper.readAsset("missing.js"));
		assertNull(KrollAssetHelper.readAsset("/app.js"));
		assertNull(KrollAssetHelper.readAsset("App.js"));
		assertNull(KrollAssetHelper.readAsset(""));
	}

	@Test
	public void knownPathThatCannotBeDecodedLogsAndGivesEmpty()
	{
		// Because "app.js" is in the table, a failed decode gives "" and a log with its cause
		// under the tag AssetCryptImpl, instead of null.
		assertEquals("", KrollAssetHelper.readAsset("app.js"));
		assertTrue(ShadowLog.getLogsForTag("AssetCryptImpl").stream()
			.anyMatch(log -> "Unable to load asset data.".equals(log.msg) && log.throwable != null));
	}
}
