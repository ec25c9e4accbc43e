/*
 * Stand-in for the face SDK's empty answer (dfbasesdk, not served by any registry): the result of
 * a call whose reply carries nothing but its code and message.
 */
package com.didichuxing.dfbasesdk.data;

import java.io.Serializable;

public class ResultNothing implements Serializable {
}
