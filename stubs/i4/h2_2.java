// Stand-in for the ads SDK (not served here): plain replacement so the app's ad code runs.
package i4;

/** The request as sent to a loader. */
public class h2_2 {
}
