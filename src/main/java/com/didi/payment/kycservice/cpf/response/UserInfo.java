/*
 * Holds a user's birth date, name and tax id as nullable strings. The fields carry no
 * @SerializedName, so a Gson mapping would use the snake_case field names birth_date and tax_id,
 * along with name, as JSON keys.
 */
package com.didi.payment.kycservice.cpf.response;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class UserInfo implements Serializable {
    @Nullable
    private String birth_date;
    @Nullable
    private String name;
    @Nullable
    private String tax_id;

    @Nullable
    public final String getBirth_date() {
        return birth_date;
    }

    @Nullable
    public final String getName() {
        return name;
    }

    @Nullable
    public final String getTax_id() {
        return tax_id;
    }

    public final void setBirth_date(@Nullable String birth_date) {
        this.birth_date = birth_date;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    public final void setTax_id(@Nullable String tax_id) {
        this.tax_id = tax_id;
    }
}
