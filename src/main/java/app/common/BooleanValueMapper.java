/*
 * Turns a BooleanData that may be null into its value, or into defaultValue when it is null;
 * observe uses this for missing rows.
 */
package app.common;

public final class BooleanValueMapper implements kotlin.jvm.functions.Function1<BooleanData, Boolean> {

    public final boolean defaultValue;

    @Override
    public final Boolean invoke(BooleanData booleanItem) {
        return booleanItem != null ? booleanItem.value : defaultValue;
    }

    public BooleanValueMapper(boolean defaultValue) {
        this.defaultValue = defaultValue;
    }
}
