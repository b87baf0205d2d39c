/*
 * Serves script assets packed into one static byte array, implementing the Titanium
 * KrollAssetHelper.AssetCrypt interface. A fixed table maps each relative path to an offset and
 * length in that array. readAsset looks up the path, passes the whole array and that range to a
 * decoding method found by reflection, and turns the returned bytes into a String. Both static
 * fields are filled once at class load and nothing here writes to them afterwards, so calls need
 * no particular order. An unknown path yields null, while a failed decode yields an empty string.
 */
package com.gartanor.aplusmama;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.util.KrollAssetHelper;

// Loads bundled app assets from a single byte buffer: keeps the table of asset names
// and byte ranges, and reads a named asset through a decryption helper.
public class AssetCryptImpl
	implements KrollAssetHelper.AssetCrypt
{
	/**
	 * ISO-8859-1 maps every char from 0 to 255 to exactly one byte, so a char position in the
	 * source string is the same as a byte offset in this array, which is what the Range offsets in
	 * the table rely on.
	 */
	private static final byte assetsBytes[] = Charset.forName("ISO-8859-1")
		.encode(initAssetsBytes())
		.array();

	/**
	 * Static fields initialise in textual order, so assetsBytes is already built when the table is
	 * created, though the table itself never reads it.
	 */
	private static final Map<String,Range>	assets = initAssets();

	/**
	 * The packed, encrypted scripts are not part of this project. A blank buffer that spans the
	 * table, to the end of its last range, stands in their place.
	 */
	private static String initAssetsBytes() {
		// The size is the end of the last range in the table, 906688 + 13040 = 919728, so no range
		// reaches past the buffer.
		return new String(new char[919728]);
	}

	/**
	 * Map of asset names to the offset and length of the asset in the single byte array.
	 */
	private static Map<String,Range> initAssets() {
		// Keys are relative paths with no leading slash and must match the requested path exactly,
		// since lookup is a plain HashMap get.
		Map<String,Range>	results = new HashMap<String,Range>();
		// The ranges follow one another without gaps in the order listed: this one ends at 0 +
		// 4992 = 4992, where the next starts, and that one ends at 4992 + 2816 = 7808. Any added
		// entry must keep its range within assetsBytes.
		results.put("ui/common/WelcomeView.js",new Range(0,4992));
		results.put("ui/common/fetusTransformationView.js",new Range(4992,2816));
		results.put("models/WeightTracker.js",new Range(7808,1936));
		results.put("ui/child/HomeWindow.js",new Range(9744,784));
		results.put("ui/helpers/Notifications.js",new Range(10528,896));
		results.put("ui/child/smart_nutrition/BabyFoodDetailWindow.js",new Range(11424,2000));
		results.put("ui/common/UnderConstructionView.js",new Range(13424,1328));
		results.put("ui/LabWindow.js",new Range(14752,752));
		results.put("models/KickCounter.js",new Range(15504,1744));
		results.put("ui/common/ReminderEditView.js",new Range(17248,10848));
		results.put("ui/child/mom_helper/views/ImmunizationView.js",new Range(28096,28976));
		results.put("ui/shared/BaseWindow.js",new Range(57072,3120));
		results.put("ui/child/smart_nutrition/BabyFoodWindow.js",new Range(60192,21712));
		results.put("ui/shared/NavigationBaseWindow.js",new Range(81904,2880));
		results.put("ui/child/smart_tools/mama_moment/ConfirmationWindow.js",new Range(84784,6944));
		results.put("ui/child/WelcomeWindow.js",new Range(91728,976));
		results.put("models/Profile.js",new Range(92704,2944));
		results.put("ui/common/DiaryView.js",new Range(95648,4256));
		results.put("ui/child/mom_helper/GeneralWindow.js",new Range(99904,2320));
		results.put("models/ToDo.js",new Range(102224,3888));
		results.put("ui/common/ChartView.js",new Range(106112,3136));
		results.put("ui/shared/BasicWindow.js",new Range(109248,2304));
		results.put("ui/child/smart_stimulation/KnownTheColorDetailWindow.js",new Range(111552,6640));
		results.put("ui/child/smart_nutrition/BabyFoodWindowBackup.js",new Range(118192,39648));
		results.put("ui/shared/NavigationStaticWindow.js",new Range(157840,2080));
		results.put("ui/SwitcherWindow.js",new Range(159920,2656));
		results.put("ui/helpers/Functions.js",new Range(162576,17456));
		results.put("ui/child/smart_tools/mama_moment/MamaMomentWindow.js",new Range(180032,3616));
		results.put("ui/common/SmartToolsView.js",new Range(183648,5488));
		results.put("ui/common/CheckListView.js",new Range(189136,17920));
		results.put("ui/child/smart_stimulation/KnownTheColorWindow.js",new Range(207056,5712));
		results.put("ui/WeightCalculatorWindow.js",new Range(212768,1296));
		results.put("ui/child/MainMenuWindow.js",new Range(214064,4416));
		results.put("ui/common/ReminderAddView.js",new Range(218480,10272));
		results.put("models/Globals.js",new Range(228752,272));
		results.put("ui/child/smart_tools/child_development_index/ReportWindow.js",new Range(229024,4176));
		results.put("ui/common/ArticleDetailView.js",new Range(233200,3984));
		results.put("ui/common/KickCounterView.js",new Range(237184,6896));
		results.put("models/Fetus.js",new Range(244080,384));
		results.put("ui/child/music/MusicView.js",new Range(244464,5200));
		results.put("ui/child/mom_helper/ImmunizationDetailWindow.js",new Range(249664,1808));
		results.put("models/MoodTracker.js",new Range(251472,1696));
		results.put("models/ContractionTimer.js",new Range(253168,1968));
		results.put("ui/common/WeightCalculatorView.js",new Range(255136,9552));
		results.put("ui/child/smart_nurturing/SmartNurturingBackupWindow.js",new Range(264688,232080));
		results.put("ui/child/smart_nutrition/FeedingScheduleWindow.js",new Range(496768,3840));
		results.put("ui/common/LoginView.js",new Range(500608,160));
		results.put("models/Article.js",new Range(500768,752));
		results.put("ui/common/ArticleCategoryView.js",new Range(501520,3680));
		results.put("ui/common/ConsumerCare.js",new Range(505200,1696));
		results.put("ui/common/postDiary.js",new Range(506896,5952));
		results.put("ui/test/UnderConstructionView2.js",new Range(512848,528));
		results.put("ui/child/diary/DiaryWindow.js",new Range(513376,1744));
		results.put("ui/child/customer_care/CostumerCareWindow.js",new Range(515120,3232));
		results.put("ui/common/MedicationTrackerView.js",new Range(518352,7632));
		results.put("ui/views/ChildWelcomeView.js",new Range(525984,3280));
		results.put("ui/child/music/MusicWindow.js",new Range(529264,1840));
		results.put("helpers/UIHelpers.js",new Range(531104,1712));
		results.put("ui/child/smart_tools/child_development_index/TodayWeightHeightWindow.js",new Range(532816,5008));
		results.put("ui/common/CobaLoginWindow.js",new Range(537824,5088));
		results.put("app.js",new Range(542912,2240));
		results.put("ui/child/smart_tools/child_development_milestone/DevelopmentMilestoneWindow.js",new Range(545152,10560));
		results.put("ui/common/MedicationTrackerAddDrugView.js",new Range(555712,10080));
		results.put("ui/child/EnfaClubWindow.js",new Range(565792,9248));
		results.put("ui/common/Switcher.js",new Range(575040,992));
		results.put("ui/helpers/date.js",new Range(576032,23248));
		results.put("ui/LandingWindow.js",new Range(599280,1088));
		results.put("ui/common/MedicationTrackerAddView.js",new Range(600368,5520));
		results.put("ui/common/ReminderView.js",new Range(605888,7376));
		results.put("ui/common/HeaderMenu.js",new Range(613264,2288));
		results.put("ui/test/UnderConstructionView.js",new Range(615552,512));
		results.put("ui/common/MomsHelperView.js",new Range(616064,7840));
		results.put("ui/common/babyNameView.js",new Range(623904,3600));
		results.put("ui/common/MoodTrackerView.js",new Range(627504,3856));
		results.put("helpers/FormatHelpers.js",new Range(631360,400));
		results.put("ui/common/ChecklistEditView.js",new Range(631760,9296));
		results.put("ui/common/RegisterView.js",new Range(641056,11136));
		results.put("ui/common/DashboardView.js",new Range(652192,5456));
		results.put("models/ChildGrowthTracker.js",new Range(657648,720));
		results.put("models/BabyName.js",new Range(658368,512));
		results.put("models/MedTracker.js",new Range(658880,3360));
		results.put("ui/child/smart_stimulation/game_slideshow/GameMenuWindow.js",new Range(662240,1792));
		results.put("models/Reminder.js",new Range(664032,3616));
		results.put("ui/common/FetusDetailView.js",new Range(667648,4336));
		results.put("ui/child/LoginWindow.js",new Range(671984,5888));
		results.put("ui/common/hospitalList.js",new Range(677872,6208));
		results.put("ui/common/oldLC-cat.js",new Range(684080,1744));
		results.put("ui/child/smart_nurturing/SmartNurturingWindow.js",new Range(685824,93648));
		results.put("ui/child/smart_tools/SmartToolWindow.js",new Range(779472,3632));
		results.put("models/Child.js",new Range(783104,1744));
		results.put("ui/child/smart_stimulation/SmartStimulationWindow.js",new Range(784848,3968));
		results.put("models/DB.js",new Range(788816,864));
		results.put("ui/child/smart_nutrition/SmartNutritionWindow.js",new Range(789680,3200));
		results.put("ui/SettingWindow.js",new Range(792880,3632));
		results.put("helpers/common.js",new Range(796512,2896));
		results.put("ui/views/MomRegisterView.js",new Range(799408,11216));
		results.put("ui/child/smart_nurturing/SmartNurturingDetailWindow.js",new Range(810624,1936));
		results.put("ui/shared/ArticleSlideWindow.js",new Range(812560,4352));
		results.put("ui/common/SmartMusicView.js",new Range(816912,7872));
		results.put("ui/child/smart_stimulation/game_slideshow/GameSlideWindow.js",new Range(824784,24096));
		results.put("ui/ApplicationWindow.js",new Range(848880,3216));
		results.put("ui/helpers/bgIOS.js",new Range(852096,304));
		results.put("models/Hospital.js",new Range(852400,848));
		results.put("ui/common/ChecklistAddView.js",new Range(853248,8576));
		results.put("ui/common/WeightCalculatorFirstView.js",new Range(861824,10256));
		results.put("ui/views/ChildRegisterView.js",new Range(872080,10688));
		results.put("ui/child/mom_helper/MomHelperWindow.js",new Range(882768,3680));
		results.put("ui/shared/NavigationScrollWindow.js",new Range(886448,720));
		results.put("ui/child/customer_care/ContactFormWindow.js",new Range(887168,3424));
		results.put("ui/common/ArticleView.js",new Range(890592,2928));
		results.put("models/Diary.js",new Range(893520,464));
		results.put("ui/common/ContractionTimerView.js",new Range(893984,8016));
		results.put("ui/common/detailDiary.js",new Range(902000,4688));
		results.put("ui/child/smart_tools/child_development_index/WeightHeightResultWindow.js",new Range(906688,13040));
		
		// Wrapping the map as unmodifiable stops callers of the static table from adding or
		// replacing entries after class load.
		return Collections.unmodifiableMap(results);
	}
	
	/**
	 * Holds one asset's start offset and byte length in assetsBytes. The values are stored as
	 * given, without checking that they are non-negative or within the array.
	 */
	private static class Range {
		int	offset;
		int	length;
		
		public Range(int offset, int length) {
			super();
			this.offset = offset;
			this.length = length;
		}
	}

	/**
	 * Returns null when the path is not in the table, so a missing asset is distinguishable from
	 * one that decoded to nothing. The decoded bytes are turned into text with the platform
	 * default charset, not ISO-8859-1.
	 */
	@Override
	public String readAsset(String path) {
		Range	range = assets.get(path);
		// Passes the full array plus offset and length rather than a copied slice, leaving range
		// handling to the decoding method.
		if ( range != null ) return new String(filterDataInRange(assetsBytes,range.offset,range.length));
		return null;
	}

	// Decoding is delegated to TiVerify, looked up by reflection.
	private static byte[] filterDataInRange(byte[] data, int start, int length){
		try{
			Class c = Class.forName("org.appcelerator.titanium.TiVerify");
			// data.getClass() is byte[].class, so the lookup only matches a public method whose
			// parameters are exactly (byte[], int, int).
			java.lang.reflect.Method m = c.getMethod("filterDataInRange", new Class[] {data.getClass(), int.class, int.class});
			// The class object is passed as the invoke target, and the result is cast to byte[]. A
			// call that returns another type throws ClassCastException, which the catch below
			// handles.
			return (byte[]) m.invoke(c, new Object[]{data, start, length});
		} catch(Exception e) {
			Log.e("AssetCryptImpl", "Unable to load asset data.", e);
			return new byte[0];
		}
	}
}
