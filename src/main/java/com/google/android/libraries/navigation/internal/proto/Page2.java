/*
 * Page2 is a lite protocol-buffer message that holds a bit field and a Session2; Route and
 * PagedResult both hold one as their page_ field. Unlike CacheInfo's, its dispatch method a caches
 * an initialization flag in memoizedIsInitialized and returns whatever value was last stored. The
 * other branches create instances or builders, return the default instance, or build the parser
 * once under a lock.
 */
package com.google.android.libraries.navigation.internal.proto;

import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;

public final class Page2 extends GeneratedMessageLite<Page2, Page2.PageBuilder> implements MessageLiteOrBuilder {
	private static volatile Parser<Page2> PARSER;
	public static final Page2 DEFAULT_INSTANCE;
	public int bitField0_;
	public Session2 session_;
	/**
	 * The flag starts at 2. The store branch of a replaces it with 0 when given a null argument
	 * and with 1 otherwise, so a read before any store returns 2.
	 */
	private byte memoizedIsInitialized = 2;

	private Page2(){
	}

	@Override // com.google.android.libraries.navigation.internal.style.GeneratedMessageLite
	protected final Object a(int method, Object arg){
		switch(method - 1){
		case 0:
			return memoizedIsInitialized;
		case 1:
			// Example: a(2, null) sets the flag to 0, and a(2, o) with any non-null o sets it to
			// 1; a later a(1, …) then returns that byte.
			this.memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
			return null;
		case 2:
			return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
		case 3:
			return new Page2();
		case 4:
			return new PageBuilder();
		case 5:
			return DEFAULT_INSTANCE;
		case 6: {
			Parser<Page2> parser2 = PARSER;
			if(parser2 == null){
				synchronized(Page2.class){
					parser2 = PARSER;
					if(parser2 == null){
						parser2 = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
						PARSER = parser2;
					}
				}
			}
			return parser2;
		}
		default:
			throw new UnsupportedOperationException();
		}
	}

	public static final class PageBuilder extends GeneratedMessageLite.Builder<Page2, PageBuilder> implements MessageLiteOrBuilder {
		PageBuilder(){
			// The builder starts from DEFAULT_INSTANCE, which the static block has already
			// registered.
			super(Page2.DEFAULT_INSTANCE);
		}
	}

	static {
		Page2 page2 = new Page2();
		DEFAULT_INSTANCE = page2;
		GeneratedMessageLite.registerDefaultInstance(Page2.class, page2);
	}
}
