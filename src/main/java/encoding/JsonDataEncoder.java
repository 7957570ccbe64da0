/*
 * Recursive JSON writer. null, numbers and booleans are written with String.valueOf. Strings,
 * chars and enums are written as quoted text with escapes. Any other object becomes braces around
 * its public instance fields, in the order getFields returns them.
 */
package encoding;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** Writes an object's public fields as a JSON object, nested objects included. */
public class JsonDataEncoder {
    public void encode(Object value, Writer writer) throws IOException {
        if (value == null || value instanceof Number || value instanceof Boolean) {
            writer.write(String.valueOf(value));
        } else if (value instanceof CharSequence || value instanceof Character || value instanceof Enum) {
            writer.write('"');
            for (char c : value.toString().toCharArray()) {
                // A quote or backslash gets a backslash in front, so say "hi" is written as "say
                // \"hi\"".
                if (c == '"' || c == '\\') {
                    writer.write("\\" + c);
                } else if (c < 0x20) {
                    writer.write(String.format("\\u%04x", (int) c));
                } else {
                    writer.write(c);
                }
            }
            writer.write('"');
        } else {
            writer.write('{');
            // Empty before the first field, so commas go only between fields; an object with no
            // public instance fields is written as {}.
            String separator = "";
            for (Field field : value.getClass().getFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                writer.write(separator);
                // The field name goes through the string branch, so it is quoted and escaped.
                encode(field.getName(), writer);
                writer.write(':');
                try {
                    // Field values are encoded recursively, so nested objects become nested JSON
                    // objects.
                    encode(field.get(value), writer);
                } catch (IllegalAccessException e) {
                    throw new IOException(e);
                }
                separator = ",";
            }
            writer.write('}');
        }
    }
}
