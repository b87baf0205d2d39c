/*
 * Root launch activity that relies entirely on inherited TiRootActivity behaviour.
 */
package com.gartanor.aplusmama;

import org.appcelerator.titanium.TiRootActivity;

public final class AMamaActivity extends TiRootActivity
{
}
