/*
 * Holds an HTTP request (url, method, headers, body) that is assembled through the nested Builder,
 * whose setters check their input and throw exceptions whose messages come from the static decode
 * routine. Each accessor and builder method also advances static counters modulo 128, and the
 * parity of the new value chooses the path taken. These counters are shared by all instances. The
 * body array is copied when stored and when read, while the headers map is passed through as the
 * same instance.
 */
package com.adyen.threeds2.internal.api;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import atd.cipher.BlockState;

import com.adyen.threeds2.internal.deviceinfo.parameter.common.OsName;
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.global.AlwaysFinishActivities;
import com.adyen.threeds2.internal.util.DestroyableString;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unused")
public final class Request {
	/**
	 * Shared by all requests: each getter writes at least one of these with a value reduced modulo
	 * 128, and getBody and getUrl write both.
	 */
	private static int cursor;
	private static int lastSeed;
	private final String url;
	private final HttpMethod method;
	private final Map<String, List<String>> headers;
	private final byte[] body;

	static {
		// Runs once at class initialization, before any call to the native v; if the library
		// cannot be loaded, class initialization fails with UnsatisfiedLinkError.
		System.loadLibrary("aa867d");
		cursor = 0;
		lastSeed = 1;
	}

	/**
	 * Takes the builder's references as they are; the headers map is not copied, so later changes
	 * to that map object are visible through getHeaders.
	 */
	Request(Builder builder) {
		this.url = builder.url;
		this.method = builder.method;
		this.headers = builder.headers;
		this.body = builder.body;
	}

	public static native int v(int p0);

	public final byte[] getBody() {
		int current = cursor;
		int one = 1;
		// The expression equals cursor + 107, because 2*(c|107) - (c^107) is c + 107; from the
		// initial cursor 0 this gives 107, and lastSeed becomes 107.
		int step = ((current | 0x6b) << 1) - ~-(current ^ 0x6b) - 1;
		int next = step % 128;
		lastSeed = next;
		int parity = step % 2;
		byte[] body = this.body;
		if ((body != null ? 74 : 8) != 74) {
			int mixed = current ^ 0x5f;
			// For a null body this is cursor + 95; from cursor 0 it is 95, which is odd, so null
			// is returned.
			int branch = ((current & 0x5f | mixed) << 1) - ~-mixed - 1;
			lastSeed = branch % 128;
			if ((branch % 2 == 0 ? 79 : 75) != 79) {
				return null;
			}
			try {
				throw null;
			} catch (Throwable e) {
				throw e;
			}
		}
		// With a body and lastSeed 107, next is 152, cursor becomes 24, and the even value takes
		// the copying path.
		next += 45;
		cursor = next % 128;
		if ((next % 2 != 0 ? 0 : 1) == 1) {
			// Returning a copy keeps callers from changing the bytes held by the request.
			byte[] copy = Arrays.copyOf(body, body.length);
			int seed = lastSeed;
			// (seed & 5) + (seed | 5) is seed + 5; 107 + 5 = 112, which is even, so the copy is
			// returned.
			int branch = (seed & 5) + (seed | 5);
			cursor = branch % 128;
			if ((branch % 2 != 0 ? 0 : one) != 0) {
				return copy;
			}
			try {
				int fault = 43 / 0;
				return copy;
			} catch (Throwable e) {
				throw e;
			}
		}
		Arrays.copyOf(body, body.length);
		try {
			throw null;
		} catch (Throwable e) {
			throw e;
		}
	}

	public final Map<String, List<String>> getHeaders() {
		int seed = lastSeed;
		// step is lastSeed + 42, and next is step - 1 because step | -1 is -1; from lastSeed 1
		// this gives 42, which is even, so the stored map itself is returned.
		int step = (seed ^ 0x2a) + ((seed & 0x2a) << 1);
		int next = (step & ~0) + (step | 0xffffffff);
		cursor = next % 128;
		if ((next % 2 != 0 ? 13 : 29) == 29) {
			return this.headers;
		}
		try {
			throw null;
		} catch (Throwable e) {
			throw e;
		}
	}

	public final HttpMethod getMethod() {
		int seed = lastSeed;
		int masked = seed & 0x17;
		// This reduces to (seed & 23) + (seed | 23), which is lastSeed + 23; from 1 it gives 24,
		// which is even, so the method is returned.
		int step = masked - ~-(-(seed ^ 0x17 | masked)) - 1;
		cursor = step % 128;
		if ((step % 2 != 0 ? 67 : 98) != 67) {
			HttpMethod method = this.method;
			System.identityHashCode(this);
			System.identityHashCode(this);
			return method;
		}
		try {
			throw null;
		} catch (Throwable e) {
			throw e;
		}
	}

	public final String getUrl() {
		int current = cursor;
		int mixed = current ^ 7;
		int carry = (current & 7) << 1;
		// Twice (a|b) minus (a^b) is a + b, so step is cursor + 7; from cursor 0 this gives 7,
		// which is stored in lastSeed.
		int step = ((mixed | carry) << 1) - (carry ^ mixed);
		int next = step % 128;
		lastSeed = next;
		int parity = step % 2;
		String url = this.url;
		int masked = next & 0x4f;
		int combined = -(-(next ^ 0x4f | masked));
		// combined is next | 79, and the xor plus the doubled and is a plain addition, so branch
		// is next + 79; 7 + 79 = 86, which is even, so the url is returned.
		int branch = (masked ^ combined) + ((combined & masked) << 1);
		cursor = branch % 128;
		if ((branch % 2 != 0 ? 87 : 76) != 87) {
			return url;
		}
		try {
			throw null;
		} catch (Throwable e) {
			throw e;
		}
	}

	/**
	 * Mutable collector of request parts that starts with GET, an empty HashMap of headers, a null
	 * body and no url; build refuses to run until a url is set.
	 */
	public static final class Builder {
		private static int guardCounter;
		private static int guardIndex = 1;
		/**
		 * Play the same role for builder methods that cursor and lastSeed play for Request, and
		 * are shared by all builders.
		 */
		private static int builderSeed = 1;
		private static int builderCursor;
		/**
		 * Eighteen masked subkeys; decode unmasks every entry with unmaskKey on each call rather
		 * than keeping an unmasked table.
		 */
		private static int[] encodedKeys = {
			-1591559325, -1719520921, 584419337, 1402450096, -245003094, -1134334954, -734208370, 38629425, -2059663733, -1035734560,
			2020185232, -154608995, 1742262150, -1279065114, 1723700303, -930517087, 1724986601, 1948459499
		};
		String url;
		byte[] body;
		HttpMethod method = HttpMethod.GET;
		Map<String, List<String>> headers = new HashMap<>();

		// Decodes the encoded int pairs block by block and stores the first length chars in out[0].
		private static void decode(int[] encoded, int length, Object[] out) {
			BlockState state = new BlockState();
			char[] block = new char[4];
			// Each int yields two chars, so length must not exceed encoded.length * 2; for
			// example, six ints give 12 chars.
			char[] chars = new char[encoded.length * 2];
			int[] keys = encodedKeys;
			if (keys != null) {
				int counter = guardCounter;
				int step = counter + 3;
				guardIndex = step % 128;
				int keyCount;
				int[] unmasked;
				if ((step % 2 == 0 ? 1 : 0) != 1) {
					keyCount = keys.length;
					unmasked = new int[keyCount];
				} else {
					keyCount = keys.length;
					unmasked = new int[keyCount];
				}
				counter += 109;
				guardIndex = counter % 128;
				int parity = counter % 2;
				for (int k = 0; k < keyCount; k++) {
					unmasked[k] = AlwaysFinishActivities.Companion.unmaskKey(keys[k]);
				}
				keys = unmasked;
			}
			int keyCount = keys.length;
			int[] schedule = new int[keyCount];
			int[] source = encodedKeys;
			if (source != null) {
				int sourceCount = source.length;
				int[] unmaskedSource = new int[sourceCount];
				for (int k = 0; (k < sourceCount ? 0 : 1) == 0; k++) {
					unmaskedSource[k] = AlwaysFinishActivities.Companion.unmaskKey(source[k]);
				}
				source = unmaskedSource;
			}
			// The schedule is a fresh unmasked copy, and transformKeys is only ever given this
			// copy, so encodedKeys is left masked for later calls.
			System.arraycopy(source, 0, schedule, 0, keyCount);
			state.index = 0;
			int step = guardCounter + 85;
			guardIndex = step % 128;
			int parity = step % 2;
			while (true) {
				int index = state.index;
				if (index >= encoded.length) {
					break;
				}
				// A block is built from two ints, each split into its high and low 16-bit chars,
				// so encoded needs an even number of entries.
				block[0] = (char) (encoded[index] >> 16);
				block[1] = (char) encoded[index];
				block[2] = (char) (encoded[index + 1] >> 16);
				index++;
				block[3] = (char) encoded[index];
				state.left = (block[0] << 16) + block[1];
				state.right = (block[2] << 16) + block[3];
				BlockState.transformKeys(schedule);
				// These are sixteen Feistel rounds: left is xored with the round subkey, the round
				// function yields the new right half, and the halves swap.
				for (int round = 0; round < 16; round++) {
					int mixed = OsName.Companion.feistelRound(state, BlockState.substitute(state.left ^= schedule[round]), state, state);
					state.left = state.right;
					state.right = mixed;
				}
				// Undoes the last swap and xors the halves with subkeys 16 and 17 before splitting
				// them back into four chars.
				int left = state.left;
				int swapped = state.left = state.right;
				state.right = left;
				int newRight = left ^ schedule[16];
				state.right = newRight;
				int newLeft = schedule[17] ^ swapped;
				state.left = newLeft;
				block[0] = (char) (newLeft >>> 16);
				block[1] = (char) newLeft;
				block[2] = (char) (newRight >>> 16);
				block[3] = (char) newRight;
				BlockState.transformKeys(schedule);
				int position = state.index;
				chars[position * 2] = block[0];
				chars[position * 2 + 1] = block[1];
				chars[position * 2 + 2] = block[2];
				chars[position * 2 + 3] = block[3];
				// The loop relies on advance moving state.index forward, and it stops once index
				// reaches encoded.length.
				DestroyableString.advance(state, state);
			}
			out[0] = new String(chars, 0, length);
		}

		public final Request build() {
			int step = builderCursor + 113;
			builderSeed = step % 128;
			int parity = step % 2;
			int one = 1;
			// Leaving this block without a url falls through to the IllegalStateException below.
			validation: {
				if ((parity == 0 ? 0 : 1) != 0) {
					if (this.url == null) {
						break validation;
					}
				} else {
					String url = this.url;
					try {
						int fault = 13 / 0;
					} catch (Throwable e) {
						throw e;
					}
					if (url == null) {
						break validation;
					}
				}
				Request request = new Request(this);
				int next = builderCursor + 49;
				builderSeed = next % 128;
				if ((next % 2 == 0 ? 0 : one) != 0) {
					return request;
				}
				try {
					int fault = 25 / 0;
					return request;
				} catch (Throwable e) {
					throw e;
				}
			}
			int[] encoded = {907839020, 1384826605, 2114499133, 554684630, -1480965799, 1549457056};
			float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
			// complexToFraction(0, 0, 0) returns 0, so length is 12, all of the chars from the six
			// ints.
			int length = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 12;
			Object[] out = new Object[1];
			decode(encoded, length, out);
			String message = ((String) out[0]).intern();
			throw new IllegalStateException(message);
		}

		/**
		 * Stores the caller's map instance without copying it, and a null map is not rejected
		 * here.
		 */
		public final Builder headers(Map<String, List<String>> headers) {
			int seed = builderSeed;
			int step = seed + 31;
			builderCursor = step % 128;
			int parity = step % 2;
			this.headers = headers;
			int next = seed + 25;
			builderCursor = next % 128;
			int nextParity = next % 2;
			return this;
		}

		/**
		 * Sets only the method and leaves any stored body unchanged; a null method throws
		 * NullPointerException.
		 */
		public final Builder method(HttpMethod method) {
			int step = builderSeed + 19;
			int next = step % 128;
			builderCursor = next;
			check: {
				if ((step % 2 != 0 ? 1 : 0) != 1) {
					if (method == null) {
						break check;
					}
				} else {
					try {
						int fault = 6 / 0;
					} catch (Throwable e) {
						throw e;
					}
					if (method == null) {
						break check;
					}
				}
				this.method = method;
				next += 57;
				builderSeed = next % 128;
				int parity = next % 2;
				return this;
			}
			int[] encoded = {
				-2141295421, -2105487595, -229267982, -1971697218, 919221179, 1651714308, 1830610408, -707662112
			};
			// indexOf of an empty string within an empty string is 0, so 15 of the 16 decoded
			// chars are kept.
			int length = TextUtils.indexOf("", "", 0) + 15;
			Object[] out = new Object[1];
			decode(encoded, length, out);
			String message = ((String) out[0]).intern();
			throw new NullPointerException(message);
		}

		/**
		 * Rejects null and empty urls with NullPointerException, each case with its own decoded
		 * message.
		 */
		public final Builder url(String url) {
			int step = builderCursor + 49;
			builderSeed = step % 128;
			if ((step % 2 == 0 ? 7 : 96) != 7) {
				int one = 1;
				if (url != null) {
					if (!url.isEmpty()) {
						this.url = url;
						int next = builderSeed + 49;
						builderCursor = next % 128;
						if ((next % 2 != 0 ? 0 : one) != 0) {
							return this;
						}
						try {
							throw null;
						} catch (Throwable e) {
							throw e;
						}
					}
					int[] encoded = {
						907839020, 1384826605, 1467858964, -1396320185, -2090262277, -1509722070, 1104901725, -527807554
					};
					// For any pid below 2^22 the shift yields 0, so 13 of the 16 chars are kept.
					int length = (android.os.Process.myPid() >> 22) + 13;
					Object[] out = new Object[1];
					decode(encoded, length, out);
					String message = ((String) out[0]).intern();
					throw new NullPointerException(message);
				}
				int[] encoded = {907839020, 1384826605, 2114499133, 554684630, -1480965799, 1549457056};
				// Searching for '0' in an empty range returns -1, so 11 - (-1) gives 12 chars.
				int length = 11 - TextUtils.indexOf("", '0', 0, 0);
				Object[] out = new Object[1];
				decode(encoded, length, out);
				String message = ((String) out[0]).intern();
				throw new NullPointerException(message);
			}
			try {
				throw null;
			} catch (Throwable e) {
				throw e;
			}
		}

		/**
		 * Checks the method and body pairing with permitsRequestBody and requiresRequestBody
		 * before storing anything, so a rejected call leaves the builder as it was.
		 */
		public final Builder method(HttpMethod method, byte[] body) {
			int step = builderSeed + 83;
			builderCursor = step % 128;
			check: {
				if ((step % 2 != 0 ? 1 : 0) != 0) {
					try {
						int fault = 9 / 0;
					} catch (Throwable e) {
						throw e;
					}
					if (method == null) {
						break check;
					}
				} else if (method == null) {
					break check;
				}
				// A body is rejected for a method that does not permit one, and the message is the
				// decoded prefix, the method, then the decoded suffix.
				if ((body != null ? 6 : 77) != 77 && !HttpMethod.permitsRequestBody(method)) {
					StringBuilder builder = new StringBuilder();
					int[] encoded = {-2141295421, -2105487595, 302502874, 805114028};
					long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
					// A positive action-key timeout makes this 7, taken from the 8 chars of the
					// four-int prefix.
					int length = (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) + 6;
					Object[] out = new Object[1];
					decode(encoded, length, out);
					StringBuilder prefixed = builder.append(((String) out[0]).intern()).append(method);
					int[] encodedSuffix = {
						-1783337077, 1720954924, -787144648, -1553640935, 92373434, -1874488061, -1923955844, -1975084410,
						-1889972576, -1024314347, -1868453166, -1353134038, 1559263418, 1693729439, 296670586, -1823451234
					};
					long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
					// With a positive zoom timeout this is 30 of the 32 chars.
					int suffixLength = 31 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1);
					Object[] suffixOut = new Object[1];
					decode(encodedSuffix, suffixLength, suffixOut);
					String message = prefixed.append(((String) suffixOut[0]).intern()).toString();
					throw new IllegalArgumentException(message);
				}
				if (body == null && HttpMethod.requiresRequestBody(method)) {
					StringBuilder builder = new StringBuilder();
					int[] encoded = {-2141295421, -2105487595, 302502874, 805114028};
					// getCapsMode with no requested modes returns 0, so length is 7.
					int length = TextUtils.getCapsMode("", 0, 0) + 7;
					Object[] out = new Object[1];
					decode(encoded, length, out);
					StringBuilder prefixed = builder.append(((String) out[0]).intern()).append(method);
					int[] encodedSuffix = {
						-1783337077, 1720954924, 92373434, -1874488061, -1923955844, -1975084410, -1889972576,
						-1024314347, -1868453166, -1353134038, 1559263418, 1693729439, 296670586, -1823451234
					};
					// The alpha of 0 is 0, so 26 of the 28 chars are kept.
					int suffixLength = Color.alpha(0) + 26;
					Object[] suffixOut = new Object[1];
					decode(encodedSuffix, suffixLength, suffixOut);
					String message = prefixed.append(((String) suffixOut[0]).intern()).toString();
					throw new IllegalArgumentException(message);
				}
				this.method = method;
				byte[] copy;
				if (body != null) {
					// The copy means later writes to the caller's array reach neither the builder
					// nor the built request.
					copy = Arrays.copyOf(body, body.length);
					int next = builderCursor + 43;
					builderSeed = next % 128;
					int parity = next % 2;
				} else {
					copy = null;
				}
				this.body = copy;
				return this;
			}
			int[] encoded = {
				-2141295421, -2105487595, -229267982, -1971697218, 919221179, 1651714308, 1830610408, -707662112
			};
			float maxVolume = AudioTrack.getMaxVolume();
			// getMaxVolume returns a positive value, so length is 15.
			int length = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 14;
			Object[] out = new Object[1];
			decode(encoded, length, out);
			String message = ((String) out[0]).intern();
			throw new NullPointerException(message);
		}

		/**
		 * Acts as method(GET, null), so it also clears any body set earlier.
		 */
		public final Builder get() {
			int step = builderCursor + 77;
			builderSeed = step % 128;
			int parity = step % 2;
			Builder builder = method(HttpMethod.GET, null);
			int next = builderSeed + 21;
			builderCursor = next % 128;
			if ((next % 2 != 0 ? 0 : 1) != 0) {
				return builder;
			}
			try {
				throw null;
			} catch (Throwable e) {
				throw e;
			}
		}

		/**
		 * Acts as method(POST, body); a null body is rejected only when requiresRequestBody(POST)
		 * is true.
		 */
		public final Builder post(byte[] body) {
			int step = builderSeed + 49;
			builderCursor = step % 128;
			int parity = step % 2;
			Builder builder = method(HttpMethod.POST, body);
			int next = builderCursor + 119;
			builderSeed = next % 128;
			int nextParity = next % 2;
			return builder;
		}
	}

}
