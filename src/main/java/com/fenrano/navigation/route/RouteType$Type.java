package com.fenrano.navigation.route;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 路线类型
 */
@Retention(RetentionPolicy.SOURCE) public @interface RouteType$Type {
}
