/**
 * convience class with static methods mimicing the Prime built in functions
 */
public class c {
	/**
	 * ASCII code points for the hex digits; itox, ltox, xtoi and xtol do their digit arithmetic
	 * against these bounds.
	 */
	private static final int _0 = 0x30;
	private static final int _9 = 0x39;

	private static final int _a = 0x61;
	private static final int _f = 0x66;

	private static final int _A = 0x41;
	private static final int _F = 0x46;

	/**
	 * A null sorts before any non-null string, and two nulls compare equal, so callers never get a
	 * NullPointerException here.
	 */
	public static int strcmp(String s1, String s2) {
		if (s1 == null && s2 == null)
			return 0;

		if (s1 != null && s2 == null)
			return 1;

		if (s1 == null && s2 != null)
			return -1;

		return s1.compareTo(s2);
	}

	/**
	 * This follows the same null ordering as strcmp, but letters are compared without regard to
	 * case.
	 */
	public static int stricmp(String s1, String s2) {
		if (s1 == null && s2 == null)
			return 0;

		if (s1 != null && s2 == null)
			return 1;

		if (s1 == null && s2 != null)
			return -1;

		return s1.compareToIgnoreCase(s2);
	}

	public static byte restoreByte(byte[] buf, int index) {
		return buf[index];
	}

	/**
	 * The bytes are read unsigned and assembled into an int. With isPlain, the first byte is most
	 * significant (big-endian); otherwise the byte at index+i lands at bit i*8 (little-endian).
	 * For example, bytes 01 02 give 0x0102 plain and 0x0201 otherwise.
	 */
	protected static int restoreBytes(byte[] buf, int index, int numBytes,
			boolean isPlain) {
		int retval = 0;
		for (int i = 0; i < numBytes; i++) {
			// The mask stops sign extension, so a byte of 0xFF adds 255 rather than setting every
			// high bit.
			int byteval = buf[i + index] & 0xff;

			if (isPlain)
				retval = retval << 8;
			else
				byteval = byteval << (i * 8);
			retval = retval | byteval;
		}
		return retval;
	}

	/**
	 * This is the long counterpart of restoreBytes. Using 0xffL and a long accumulator keeps
	 * shifts of up to 56 bits intact, where an int would wrap at 32.
	 */
	protected static long restoreBytesL(byte[] buf, int index, int numBytes,
			boolean isPlain) {
		long retval = 0;
		for (int i = 0; i < numBytes; i++) {
			long byteval = buf[i + index] & 0xffL;

			if (isPlain)
				retval = retval << 8;
			else
				byteval = byteval << (i * 8);
			retval = retval | byteval;
		}
		return retval;
	}

	public static double restoreDouble(byte[] buf, int index) {
		return Double.longBitsToDouble(restoreLong(buf, index));
	}

	public static double restoreDoublePlain(byte[] buf, int index) {
		return Double.longBitsToDouble(restoreLongPlain(buf, index));
	}

	public static int restoreInt(byte[] buf, int index) {
		return restoreBytes(buf, index, 4, false);
	}

	public static int restoreIntPlain(byte[] buf, int index) {
		return restoreBytes(buf, index, 4, true);
	}

	public static long restoreLong(byte[] buf, int index) {
		return restoreBytesL(buf, index, 8, false);
	}

	public static long restoreLongPlain(byte[] buf, int index) {
		return restoreBytesL(buf, index, 8, true);
	}

	public static short restoreShort(byte[] buf, int index) {
		// The cast keeps the low 16 bits, so bytes FF FF restore to -1 and not 65535.
		return (short) restoreBytes(buf, index, 2, false);
	}

	public static short restoreShortPlain(byte[] buf, int index) {
		return (short) restoreBytes(buf, index, 2, true);
	}

	/**
	 * restores a string from a buffer, assumes that the string is terminated by
	 * zero
	 * 
	 * @param buf
	 * @param index
	 * @return the new string
	 */
	public static String restoreString(byte[] buf, int index) {
		int len = 0;
		// The scan stops at the first zero byte, and that terminator is not part of the result. If
		// no zero follows index, the read runs past the end of buf and throws
		// ArrayIndexOutOfBoundsException.
		while (buf[index+len] != 0)
			len++;

		if (len == 0)
			return "";

		byte[] newbuf = new byte[len];
		for (int j = 0; j < len; j++)
			newbuf[j] = buf[index+j];

		// The bytes are decoded with the platform default charset, so the text only round-trips
		// with storeString on the same platform.
		return new String(newbuf);
	}

	/**
	 * restores a unicode string from a buffer, assumes that the string is
	 * terminated by a short(\0\0)
	 * 
	 * @param buf
	 * @param index
	 * @return the new string
	 */
	public static String restoreStringUC(byte[] buf, int index) {
		int len = 0;
		int i = 0;
		// Each char takes two little-endian bytes, so i advances by 2 while len counts chars.
		while (restoreShort(buf, index+i) != 0) {
			i += 2;
			len++;
		}

		if (len == 0)
			return "";

		char[] c_buf = new char[len];
		for (int j = 0; j < len; j++)
			c_buf[j] = (char) restoreShort(buf, index+j * 2);

		return new String(c_buf);
	}

	/**
	 * Like every store method, this returns the number of bytes written, so callers can advance an
	 * offset by the result.
	 */
	public static int storeByte(byte[] buf, int index, byte val) {
		buf[index] = val;
		return 1;
	}

	public static int storeDouble(byte[] buf, int index, double val) {
		return storeLong(buf, index, Double.doubleToLongBits(val));
	}

	public static int storeDoublePlain(byte[] buf, int index, double val) {
		return storeLongPlain(buf, index, Double.doubleToLongBits(val));
	}

	public static int storeInt(byte[] buf, int index, int val) {
		// In this little-endian layout the least significant byte goes to index and the most
		// significant byte to index+3.
		buf[index + 3] = (byte) ((val >>> 24) & 0xff);
		buf[index + 2] = (byte) ((val >>> 16) & 0xff);
		buf[index + 1] = (byte) ((val >>> 8) & 0xff);
		buf[index + 0] = (byte) (val & 0xff);
		return 4;
	}

	/**
	 * In this big-endian layout the most significant byte goes first, which mirrors
	 * restoreIntPlain.
	 */
	public static int storeIntPlain(byte[] buf, int index, int val) {
		buf[index + 0] = (byte) ((val >>> 24) & 0xff);
		buf[index + 1] = (byte) ((val >>> 16) & 0xff);
		buf[index + 2] = (byte) ((val >>> 8) & 0xff);
		buf[index + 3] = (byte) (val & 0xff);
		return 4;
	}

	public static int storeLong(byte[] buf, int index, long val) {
		buf[index + 7] = (byte) ((val >>> 56) & 0xffL);
		buf[index + 6] = (byte) ((val >>> 48) & 0xffL);
		buf[index + 5] = (byte) ((val >>> 40) & 0xffL);
		buf[index + 4] = (byte) ((val >>> 32) & 0xffL);
		buf[index + 3] = (byte) ((val >>> 24) & 0xffL);
		buf[index + 2] = (byte) ((val >>> 16) & 0xffL);
		buf[index + 1] = (byte) ((val >>> 8) & 0xffL);
		buf[index] = (byte) ((val) & 0xffL);

		return 8;
	}

	public static int storeLongPlain(byte[] buf, int index, long val) {
		buf[index + 0] = (byte) ((val >>> 56) & 0xffL);
		buf[index + 1] = (byte) ((val >>> 48) & 0xffL);
		buf[index + 2] = (byte) ((val >>> 40) & 0xffL);
		buf[index + 3] = (byte) ((val >>> 32) & 0xffL);
		buf[index + 4] = (byte) ((val >>> 24) & 0xffL);
		buf[index + 5] = (byte) ((val >>> 16) & 0xffL);
		buf[index + 6] = (byte) ((val >>> 8) & 0xffL);
		buf[index + 7] = (byte) ((val) & 0xffL);
		return 8;
	}

	public static int storeShort(byte[] buf, int index, short val) {
		buf[index] = (byte) (val & 0xff);
		buf[index + 1] = (byte) ((val >>> 8) & 0xff);
		return 2;
	}

	public static int storeShortPlain(byte[] buf, int index, short val) {
		buf[index + 1] = (byte) (val & 0xff);
		buf[index] = (byte) ((val >>> 8) & 0xff);
		return 2;
	}

	public static int storeString(byte[] buf, int index, String str) {
		// All the bytes that getBytes gives are copied, and there may be more bytes than chars for
		// non-ASCII text. The caller must leave that many bytes plus 1 free from index on.
		byte[] byte_string = str.getBytes();
		int len = byte_string.length;

		for (int i = 0; i < len; i++)
			buf[index + i] = byte_string[i];
		buf[index + len] = 0x0; // zero terminate string

		return len + 1;
	}

	/**
	 * store a string as unicode. each char is saved as a little-endian short.
	 * terminates the string with short(\0\0)
	 * 
	 * @param buf
	 * @param index
	 * @param str
	 * @return the number of consumed bytes
	 */
	public static int storeStringUC(byte[] buf, int index, String str) {
		int index_start = index;

		int len = str.length();
		char[] c_buf = new char[len];
		str.getChars(0, len, c_buf, 0);
		for (int i = 0; i < len; i++)
			index += storeShort(buf, index, (short) c_buf[i]);
		// terminate string with short(\0\0)
		index += storeShort(buf, index, (short) 0);

		// The count includes the two-byte terminator, so it equals 2*len+2.
		return index - index_start;
	}

	/**
	 * converts a value into its decimal string presentation.
	 * 
	 * @param value
	 * @return the new string object
	 */
	public static String itoa(byte value) {
		return String.valueOf(value);
	}

	public static String itoa(int value) {
		return String.valueOf(value);
	}

	public static String itoa(short value) {
		return String.valueOf(value);
	}

	public static String ltoa(long value) {
		return String.valueOf(value);
	}

	public static String ftoa(double value) {
		return String.valueOf(value);
	}

	/**
	 * converts a string presentation into a binary value. C-Methods:
	 * atof(),atoi(),atol()
	 * 
	 * @param value
	 * @return the parsed value
	 */
	public static double atof(String value) {
		return Double.parseDouble(value);
	}

	/**
	 * This method does not exactly behave as C's atoi(). Besides decimal
	 * values it recognizes hex-values prefixed with "0x", "0X" or "#" and octal
	 * values with a leading "0".
	 * 
	 * @param value
	 * @return the result
	 */
	public static int atoi(String value) {
		// A leading '-' is accepted before any of these prefixes. Input that is not a number, or
		// that is out of int range, throws NumberFormatException.
		return Integer.decode(value);
	}

	public static long atol(String value) {
		return Long.decode(value);
	}

	/**
	 * returns the value of a char at position index, or 0 if the string is
	 * null or the index is beyond its end
	 * 
	 * @param value
	 * @param index
	 * @return the char
	 */
	public static char gchr(String value, int index) {
		char[] buf = new char[1];
		if (value == null)
			return (char) 0;
		if (index >= value.length())
			return (char) 0;
		
		// A negative index is not caught above and makes getChars throw.
		value.getChars(index, index + 1, buf, 0);
		return buf[0];
	}

	/**
	 * schr(s,i,c) places character c in string s at position i. The changed
	 * string is returned; if i is beyond the end of s, s is returned unchanged.
	 * 
	 * @param value
	 * @param index
	 * @param c
	 * @return the changed String object
	 */
	public static String schr(String value, int index, char c) {
		if (value == null)
			return null;
		if (index >= value.length())
			return value;

		String front_piece = value.substring(0, index);
		// The char at index is dropped and c takes its place, so the length never changes.
		String back_piece = value.substring(index + 1, value.length());

		return front_piece + c + back_piece;
	}

	/**
	 * converts an int into hex representation of 8 ascii characters from the
	 * range (0..F).
	 * 
	 * @param value
	 * @return the value in hex
	 */
	public static String itox(int value) {
		String result = "";
		for (int i = 0; i < 8; i++) {
			// The value is read four bits at a time from the low end, and each digit is prepended.
			// The result is always 8 uppercase digits with leading zeros, for example 255 gives
			// "000000FF".
			int val = value & 0xf;
			// The unsigned shift keeps negative values from refilling with ones; -1 still yields
			// "FFFFFFFF".
			value = value >>> 4;
			char c;
			if (val < 10)
				c = (char) (_0 + val);
			else
				c = (char) (_A + (val - 10));
			result = c + result;
		}
		return result;
	}

	/**
	 * xtoi(x) takes a string representing a hexadecimal value, x, and converts
	 * it to an int. Any character not in the ranges 0-9, a-f or A-F is
	 * treated as the digit 0.
	 * 
	 * @param value
	 * @return the stored int value
	 */
	public static int xtoi(String value) {
		int result = 0;
		int val;
		for (int i = 0; i < value.length(); i++) {
			val = gchr(value, i);
			if (val >= _0 && val <= _9)
				val -= _0;
			else if (val >= _A && val <= _F) {
				val -= _A;
				val += 10;
			} else if (val >= _a && val <= _f) {
				val -= _a;
				val += 10;
			} else
				val = 0;

			// Each character shifts the result left by four bits. Beyond 8 digits the high digits
			// fall off, so only the last 8 count. A null string throws NullPointerException.
			result = (result << 4) | (val & 0xff);
		}
		return result;
	}

	/**
	 * xtol(x) takes a string representing a hexadecimal value, x, and converts
	 * it to a long. Any character not in the ranges 0-9, a-f or A-F is
	 * treated as the digit 0.
	 * 
	 * @param value
	 * @return the stored long value
	 */
	public static long xtol(String value) {
		long result = 0;
		int val;
		for (int i = 0; i < value.length(); i++) {
			val = gchr(value, i);
			if (val >= _0 && val <= _9)
				val -= _0;
			else if (val >= _A && val <= _F) {
				val -= _A;
				val += 10;
			} else if (val >= _a && val <= _f) {
				val -= _a;
				val += 10;
			} else
				val = 0;

			// This works like xtoi, except that the long result keeps the last 16 digits.
			result = (result << 4) | (val & 0xff);
		}
		return result;
	}

	/**
	 * ltox(x) takes a long value, x, and returns a string of 16 characters
	 * representing the number in hexadecimal format.
	 * 
	 * @param value
	 * @return the long value in hex
	 */
	public static String ltox(long value) {
		String result = "";
		for (int i = 0; i < 16; i++) {
			// The cast binds before the mask, which is harmless because only the low four bits are
			// kept.
			int val = (int) value & 0xf;
			value = value >>> 4;
			char c;
			if (val < 10)
				c = (char) (_0 + val);
			else
				c = (char) (_A + (val - 10));
			result = c + result;
		}
		return result;
	}

	/**
	 * mid(s,i,n) returns a substring of string s from location index i, which
	 * consists of at most n characters. The index i counts from zero.
	 * 
	 * @param value
	 * @param index
	 * @param length
	 * @return the substring
	 */
	public static String mid(String value, int index, int length) {
		if (value == null)
			return null;
		// The end index is clamped to the string length, but an index past the end or a negative
		// one still makes substring throw.
		int last_index = index + length;
		if (last_index > value.length())
			last_index = value.length();

		// returns a string that begins at index and extends to endIndex - 1
		return value.substring(index, last_index);
	}

	/**
	 * left(s,n) returns substring of string s consisting of the n left-most
	 * characters. If n > strlen(s), left(s,n) is equivalent to s.
	 * 
	 * @param value
	 * @param length
	 * @return the substring
	 */
	public static String left(String value, int length) {
		if (value == null)
			return null;
		// A negative length is not clamped and makes substring throw.
		if (length >= value.length())
			length = value.length();
		return value.substring(0, length);
	}

	/**
	 * right(s,n) returns a substring of s consisting of the n right-most
	 * characters. If n >= strlen(s), right(s,n) is equivalent to s.
	 * 
	 * @param value
	 * @param length
	 * @return the substring
	 */
	public static String right(String value, int length) {
		if (value == null)
			return null;

		int value_len = value.length();
		// If length is larger than the string, the start is clamped to 0 and the whole string is
		// returned. A negative length makes substring throw.
		int index = value_len - length;
		if (index < 0)
			index = 0;
		return value.substring(index, value_len);
	}

	public static void print(byte b) {
		System.out.print(b);
	}

	public static void print(char b) {
		System.out.print(b);
	}

	public static void print(double b) {
		System.out.print(b);
	}

	public static void print(float b) {
		System.out.print(b);
	}

	public static void print(int b) {
		System.out.print(b);
	}

	public static void print(String b) {
		System.out.print(b);
	}

	public static void println(byte b) {
		System.out.println(b);
	}

	public static void println(char b) {
		System.out.println(b);
	}

	public static void println(double b) {
		System.out.println(b);
	}

	public static void println(float b) {
		System.out.println(b);
	}

	public static void println(int b) {
		System.out.println(b);
	}

	public static void println(String b) {
		System.out.println(b);
	}

	/**
	 * returns the length of the string in characters
	 * 
	 * @param value
	 * @return length of the string
	 */
	public static int strlen(String value) {
		// A null string throws NullPointerException here, unlike the other string helpers.
		return value.length();
	}

}
