/*
 * Declares no members, and its private constructor prevents any instance from being created.
 */
package com.didiglobal.driver.core.support.util.dialog;

public final class R$bool {
    private R$bool() {}

}
