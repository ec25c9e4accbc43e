/*
 * Converts a boxed Integer to a SearchResultLabel.ResultType through its forNumber lookup;
 * SearchResultLabel keeps one instance as RESULT_TYPE_CONVERTER.
 */
package com.google.android.libraries.navigation.internal.messages4;

import com.google.android.libraries.navigation.internal.style.bc_2;

// Unknown numbers map to the first result type.
final class ResultTypeConverter implements bc_2 {
    ResultTypeConverter() {
    }

    private static SearchResultLabel.ResultType toResultType(Integer number) {
        // Unboxing a null Integer throws NullPointerException; 7 and 8 are gaps in the ResultType
        // numbering, so they resolve to PRIMARY_RESULT.
        SearchResultLabel.ResultType resultType = SearchResultLabel.ResultType.forNumber(number.intValue());
        return resultType == null ? SearchResultLabel.ResultType.PRIMARY_RESULT : resultType;
    }

    @Override
    public final Object a(Object obj) {
        return toResultType((Integer) obj);
    }
}
