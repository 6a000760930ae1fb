/*
 * One wrapped SDK call, which SdkBridge runs inside its catch-all guard.
 */
package app.ads;

public abstract interface SdkAction {

    public abstract void run();
}
