package app.common;

/**
 * Maps a StringData to its value, falling back to the default when the entry or its value is null.
 */
public final class DefaultStringMapper implements e0.a_2 {
    public final String defaultValue;

    public DefaultStringMapper(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object a(Object source) {
        String result = defaultValue;
        // The source must be a StringData or null, or the cast throws.
        StringData stringEntry = (StringData) source;
        x7.i_2.d(result, "$def");
        if (stringEntry != null) {
            String value = stringEntry.value;
            if (value != null) {
                result = value;
            }
        }

        return result;
    }
}
