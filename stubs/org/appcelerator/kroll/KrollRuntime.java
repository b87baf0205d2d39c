// Stand-in for the Titanium SDK's KrollRuntime: the app's one runtime. It runs no JavaScript; it
// keeps each script that it is handed, by file name.
package org.appcelerator.kroll;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public abstract class KrollRuntime
{
	private static KrollRuntime instance;

	private final Map<String, String> ranModules = new HashMap<String, String>();

	public static void init(Context context, KrollRuntime runtime)
	{
		instance = runtime;
	}

	public static KrollRuntime getInstance()
	{
		return instance;
	}

	public void runModule(String source, String filename)
	{
		ranModules.put(filename, source);
	}

	// The source that was handed in under filename, or null if none was.
	public String getRanModule(String filename)
	{
		return ranModules.get(filename);
	}
}
