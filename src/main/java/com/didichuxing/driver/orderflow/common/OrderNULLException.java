/*
 * Checked exception that carries only a message, with no cause or extra fields.
 */
package com.didichuxing.driver.orderflow.common;

public class OrderNULLException extends Exception
{
    public OrderNULLException(String message)
    {
        super(message);
    }
}
