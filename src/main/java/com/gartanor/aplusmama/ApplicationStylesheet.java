/*
 * Empty TiStylesheet subclass that AMamaApplication assigns as its stylesheet.
 */
package com.gartanor.aplusmama;

import org.appcelerator.titanium.TiStylesheet;

public final class ApplicationStylesheet extends TiStylesheet
{
}
