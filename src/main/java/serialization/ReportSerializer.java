/*
 * Keeps a single JsonDataEncoder in a static constant for shared use.
 */
package serialization;

import encoding.JsonDataEncoder;

public class ReportSerializer {
    public static final JsonDataEncoder ENCODER = new JsonDataEncoder();
}
