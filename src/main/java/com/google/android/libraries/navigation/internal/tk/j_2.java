/*
 * Maps notification ids to channel configurations, building the map on the first a() call and
 * returning that same map afterwards. b() walks every id from v_2.b() and keeps only the ids for
 * which a(int) yields a configuration. Only the NAVIGATION_STATUS id maps to a new gc.b_2.
 */
package com.google.android.libraries.navigation.internal.tk;

import com.google.android.libraries.navigation.internal.collect.ef_2;
import com.google.android.libraries.navigation.internal.collect.eh_2;
import com.google.android.libraries.navigation.internal.collect.mq_2;
import com.google.android.libraries.navigation.internal.session2.m_2;
import com.google.android.libraries.navigation.internal.notifications.v_2;

import java.util.Iterator;

/** 按通知 ID 提供通道配置映射的类 */
public final class j_2 implements com.google.android.libraries.navigation.internal.fw.b_2 {
	/** 延迟构建的 ID 到配置的映射 */
	private ef_2<Integer, v_2> a;

	/** 按 ID 创建配置，不支持的 ID 返回 null */
	private static v_2 a(int id) {
		if (id == m_2.NAVIGATION_STATUS.bW) {
			return new com.google.android.libraries.navigation.internal.gc.b_2();
		}
		return null;
	}

	/** 构建 ID 到配置的映射 */
	private final ef_2<Integer, v_2> b() {
		eh_2 builder = new eh_2<>();
		Iterator it = (mq_2) v_2.b().iterator();
		while (it.hasNext()) {
			Integer num = (Integer) it.next();
			v_2 value = a(num.intValue());
			if (value != null) {
				builder.a(num, value);
			}
		}
		return builder.c();
	}

	@Override
	public final synchronized ef_2<Integer, v_2> a() {
		if (a == null) {
			a = b();
		}
		return a;
	}

	j_2() {
	}
}
