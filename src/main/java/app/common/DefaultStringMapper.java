/*
 * Turns a possibly null StringData into a String: it returns the entry's value when both the entry
 * and its value are non-null, and otherwise the stored default.
 */
package app.common;

public final class DefaultStringMapper implements kotlin.jvm.functions.Function1<StringData, String> {
    public final String defaultValue;

    public DefaultStringMapper(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    @Override
    public final String invoke(StringData stringEntry) {
        String result = defaultValue;
        // Throws if the default itself is null, before the entry is looked at.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "$def");
        if (stringEntry != null) {
            String value = stringEntry.value;
            if (value != null) {
                result = value;
            }
        }

        return result;
    }
}
