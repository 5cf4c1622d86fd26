package app.common;

public final class BooleanValueMapper implements e0.a_2 {

    public final boolean defaultValue;

    /**
     * A null row maps to defaultValue; otherwise the stored value wins.
     */
    @Override
    public final Object a(Object input) {
        boolean fallback = defaultValue;
        BooleanData booleanItem = (BooleanData) input;
        return booleanItem != null ? booleanItem.value : fallback;
    }

    public BooleanValueMapper(boolean defaultValue) {
        this.defaultValue = defaultValue;
    }
}
