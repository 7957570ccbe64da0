// Stand-in for the ads SDK (not served here): plain replacement so the app's ad code runs.
package l5;

/** The mediation adapter creator; none here. */
public class kt {
}
