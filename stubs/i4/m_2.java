// Stand-in for the ads SDK (not served here): plain replacement so the app's ad code runs.
package i4;

/** The client API handle. */
public class m_2 {
}
