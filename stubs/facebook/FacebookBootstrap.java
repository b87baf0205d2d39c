// Plain stand-in for the bootstrap of the Facebook module (facebook). Sign-in is not rebuilt: the
// class is only registered as the module's bootstrap.
package facebook;

public final class FacebookBootstrap
{
}
