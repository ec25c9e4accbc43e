package com.didichuxing.diface.data;

import java.io.Serializable;

/**
 * The face check's server replies; each reply carries its own data.
 */
public class BaseResult implements Serializable {
}
