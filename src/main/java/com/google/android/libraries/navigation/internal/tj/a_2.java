/*
 * Defines three message types built on ap_2 that nest one inside the next: a_3 holds a c_2 in
 * field c, c_2 holds a b_2 in field d, and b_2 carries a travel mode coded by b_3 together with
 * flags and a long. Each type creates its default instance in a static initializer and registers
 * it with ap_2. Each answers ap_2's numbered requests through a(int, Object). Each has a builder
 * subclass that starts from the default instance.
 */
package com.google.android.libraries.navigation.internal.tj;

import com.google.android.libraries.navigation.internal.style.aw_2;
import com.google.android.libraries.navigation.internal.style.ay_2;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

/**
 * Contains proto definitions for specifying a mode of travel.
 */
public final class a_2 {
	public static final class b_2 extends ap_2<b_2, b_2.a_3> implements cl_2 {
		public static final b_2 a;
		public int b;
		private static volatile ct_2<b_2> g;
		public boolean d;
		public boolean e;
		public long f;
		public int c;
		static {
			// The default instance must be stored in a before ap_2.a registers it, because case 5
			// and the builder constructor both read a.
			b_2 instance = new b_2();
			a = instance;
			ap_2.a(b_2.class, instance);
		}
		private b_2() {
		}
		@Override
		protected final Object a(int i, Object obj) {
			ct_2<b_2> parser;
			// Requests arrive numbered from 1, so subtracting one maps them to cases 0 to 6; any
			// other number throws UnsupportedOperationException.
			switch (i - 1) {
			case 0:
				return (byte) 1;
			case 1:
				return null;
			case 2:
				// The field description given to ap_2 includes the b_3 verifier, which accepts
				// only the numbers 0 to 5.
				Object[] objArr = {"", "", b_3.b(), "", "", ""};
				return ap_2.a(a, "", objArr);
			case 3:
				return new b_2();
			case 4:
				return new a_3();
			case 5:
				return a;
			case 6:
				// The parser is built once and shared. The volatile field is read once here, and
				// only when it is null does the thread lock the class and check again. Racing
				// first callers therefore all return the same parser.
				ct_2<b_2> cached = g;
				if (cached == null) {
					synchronized (b_2.class) {
						parser = g;
						if (parser == null) {
							parser = new ap_2.a_2<>(a);
							g = parser;
						}
					}
					return parser;
				}
				return cached;
			default:
				throw new UnsupportedOperationException();
			}
		}
		/**
		 * Travel modes keyed by the stable number g. For example, a(3) gives WALK and a(6) gives
		 * null.
		 */
		public enum b_3 implements aw_2 {
			TRAVEL_MODE_UNDEFINED(0),
			DRIVE(1),
			BICYCLE(2),
			WALK(3),
			TWO_WHEELER(4),
			TAXICAB(5);
			public final int g;
			@Override
			public final int a() {
				return this.g;
			}
			public static b_3 a(int i) {
				switch (i) {
				case 0:
					return TRAVEL_MODE_UNDEFINED;
				case 1:
					return DRIVE;
				case 2:
					return BICYCLE;
				case 3:
					return WALK;
				case 4:
					return TWO_WHEELER;
				case 5:
					return TAXICAB;
				default:
					return null;
				}
			}
			private b_3(int i) {
				this.g = i;
			}
			/**
			 * Returns the verifier in tj.b_2, which delegates to a(int) and so stays in step with
			 * this switch.
			 */
			public static ay_2 b() {
				return com.google.android.libraries.navigation.internal.tj.b_2.a;
			}
			@Override
			public final String toString() {
				// The text holds the class name, the identity hash in hex, then the number and the
				// constant name.
				return "" + b_3.class.getName() + "" + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.g + " name=" + name() + "";
			}
		}
		/**
		 * Builder for b_2 that always starts from the shared default instance a.
		 */
		public static final class a_3 extends ap_2.b_2<b_2, a_3> implements cl_2 {
			a_3() {
				super(b_2.a);
			}
		}
	}
	/**
	 * Message whose field d holds a b_2; it follows the same default-instance, request and parser
	 * scheme as b_2.
	 */
	public static final class c_2 extends ap_2<c_2, c_2.a_3> implements cl_2 {
		public static final c_2 a;
		public int b;
		private static volatile ct_2<c_2> e;
		public b_2 d;
		public int c;
		static {
			c_2 instance = new c_2();
			a = instance;
			ap_2.a(c_2.class, instance);
		}
		private c_2() {
		}
		@Override
		protected final Object a(int i, Object obj) {
			ct_2<c_2> parser;
			switch (i - 1) {
			case 0:
				return (byte) 1;
			case 1:
				return null;
			case 2:
				Object[] objArr = {"", "", ""};
				return ap_2.a(a, "", objArr);
			case 3:
				return new c_2();
			case 4:
				return new a_3();
			case 5:
				return a;
			case 6:
				ct_2<c_2> cached = e;
				if (cached == null) {
					synchronized (c_2.class) {
						parser = e;
						if (parser == null) {
							parser = new ap_2.a_2<>(a);
							e = parser;
						}
					}
					return parser;
				}
				return cached;
			default:
				throw new UnsupportedOperationException();
			}
		}
		public static final class a_3 extends ap_2.b_2<c_2, a_3> implements cl_2 {
			a_3() {
				super(c_2.a);
			}
		}
	}
	/**
	 * Outermost message, holding a c_2 in field c; its request switch and lazy parser match those
	 * of b_2 and c_2.
	 */
	public static final class a_3 extends ap_2<a_3, a_3.a_4> implements cl_2 {
		public static final a_3 a;
		public int b;
		private static volatile ct_2<a_3> d;
		public c_2 c;
		static {
			a_3 instance = new a_3();
			a = instance;
			ap_2.a(a_3.class, instance);
		}
		@Override
		protected final Object a(int i, Object obj) {
			ct_2<a_3> parser;
			switch (i - 1) {
			case 0:
				return (byte) 1;
			case 1:
				return null;
			case 2:
				Object[] objArr = {"", ""};
				return ap_2.a(a, "", objArr);
			case 3:
				return new a_3();
			case 4:
				return new a_4();
			case 5:
				return a;
			case 6:
				ct_2<a_3> cached = d;
				if (cached == null) {
					synchronized (a_3.class) {
						parser = d;
						if (parser == null) {
							parser = new ap_2.a_2<>(a);
							d = parser;
						}
					}
					return parser;
				}
				return cached;
			default:
				throw new UnsupportedOperationException();
			}
		}
		private a_3() {
		}
		public static final class a_4 extends ap_2.b_2<a_3, a_4> implements cl_2 {
			a_4() {
				super(a_3.a);
			}
		}
	}
}
