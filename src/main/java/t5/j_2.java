package t5;

import kotlin.text.StringsKt;

public final class j_2 {
    /** The text without leading and trailing whitespace. */
    public static CharSequence k0(String text) {
        return StringsKt.trim((CharSequence) text);
    }
}
