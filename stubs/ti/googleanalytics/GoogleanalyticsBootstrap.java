// Plain stand-in for the bootstrap of the Google Analytics module (ti.googleanalytics). Analytics is
// not rebuilt: the class is only registered as the module's bootstrap.
package ti.googleanalytics;

public final class GoogleanalyticsBootstrap
{
}
