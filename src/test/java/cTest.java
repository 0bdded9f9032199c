/*
 * Unit tests that call static helpers of c and the main method of JPPSample, and compare what they
 * return or print against fixed values. Tests that check printed text go through captureOut, which
 * points System.out at an in-memory buffer for the length of one action. The byte-buffer tests
 * reuse one array across calls, so each check reads bytes that an earlier call in the same test
 * wrote.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import org.junit.Test;

/**
 * One test for each group of helpers in c and for its example JPPSample, then the edge cases that
 * those helpers rest on.
 */
public class cTest {

	/**
	 * Expected text is built with the platform line separator so it matches println output on any
	 * system.
	 */
	private static final String NL = System.lineSeparator();

	/**
	 * Runs the action with standard output captured and returns what it printed.
	 */
	private static String captureOut(Runnable action) {
		// Keeps the real stream so it can be put back after the action.
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		try {
			action.run();
		} finally {
			// Restoring in finally means a failing action cannot leave output redirected for the
			// tests that run after it.
			System.setOut(old);
		}
		// Decodes the captured bytes with the platform default charset.
		return out.toString();
	}

	@Test
	public void sampleProgramPrintsComparisonAndPi() {
		assertEquals("1" + NL + "3.141527" + NL, captureOut(() -> JPPSample.main(new String[0])));
	}

	@Test
	public void compareStringsWithAndWithoutCase() {
		assertTrue(c.strcmp("abc", "abd") < 0);
		assertTrue(c.strcmp("abc", "ABC") > 0);
		assertEquals(0, c.stricmp("abc", "ABC"));
		assertTrue(c.stricmp("ABD", "abc") > 0);
	}

	@Test
	public void numbersRoundTripThroughBufferInBothByteOrders() {
		byte[] buf = new byte[16];
		// 0x01020304 stored at offset 1 is expected low byte first, giving 4,3,2,1 at indices 1 to
		// 4, while indices 0 and 5 stay zero; the Plain form expects 1,2,3,4, high byte first.
		assertEquals(4, c.storeInt(buf, 1, 0x01020304));
		assertArrayEquals(new byte[] { 0, 4, 3, 2, 1, 0 }, Arrays.copyOf(buf, 6));
		assertEquals(0x01020304, c.restoreInt(buf, 1));
		assertEquals(4, c.storeIntPlain(buf, 1, 0x01020304));
		assertArrayEquals(new byte[] { 0, 1, 2, 3, 4, 0 }, Arrays.copyOf(buf, 6));
		assertEquals(0x01020304, c.restoreIntPlain(buf, 1));

		assertEquals(1, c.storeByte(buf, 2, (byte) -5));
		assertEquals(-5, c.restoreByte(buf, 2));
		assertEquals(2, c.storeShort(buf, 2, (short) 0x1234));
		// With low byte first, 0x1234 puts 0x34 at index 2; the Plain store below puts 0x12 there.
		assertEquals(0x34, buf[2]);
		assertEquals(0x1234, c.restoreShort(buf, 2));
		assertEquals(2, c.storeShortPlain(buf, 2, (short) 0x1234));
		assertEquals(0x12, buf[2]);
		assertEquals(0x1234, c.restoreShortPlain(buf, 2));
		assertEquals(8, c.storeLong(buf, 3, 0x0102030405060708L));
		assertEquals(8, buf[3]);
		assertEquals(0x0102030405060708L, c.restoreLong(buf, 3));
		// In two's complement, -0x0102030405060708 has 0xFE as its high byte, so the Plain store
		// puts -2 at index 3.
		assertEquals(8, c.storeLongPlain(buf, 3, -0x0102030405060708L));
		assertEquals(-2, buf[3]);
		assertEquals(-0x0102030405060708L, c.restoreLongPlain(buf, 3));
		assertEquals(8, c.storeDouble(buf, 5, -2.75));
		assertEquals(-2.75, c.restoreDouble(buf, 5), 0);
		// -2.75 is 0xC006000000000000 in IEEE 754 bits, so the low byte 0 lands first and the
		// Plain form puts 0xC0 first.
		assertEquals(0, buf[5]);
		assertEquals(8, c.storeDoublePlain(buf, 5, -2.75));
		assertEquals(-2.75, c.restoreDoublePlain(buf, 5), 0);
		assertEquals((byte) 0xC0, buf[5]);
	}

	@Test
	public void zeroTerminatedStringsRoundTripThroughBuffer() {
		byte[] buf = new byte[64];
		String s = "Gr\u00fc\u00dfe";
		// The expected count is the byte length plus one for the terminating zero.
		assertEquals(s.getBytes().length + 1, c.storeString(buf, 3, s));
		assertEquals(new String(s.getBytes()), c.restoreString(buf, 3));

		// Three chars at two bytes each, low byte first, plus a two-byte zero terminator gives 8.
		assertEquals(8, c.storeStringUC(buf, 0, "A\u00dfc"));
		assertArrayEquals(new byte[] { 0x41, 0, (byte) 0xdf, 0, 0x63, 0, 0, 0 }, Arrays.copyOf(buf, 8));
		assertEquals("A\u00dfc", c.restoreStringUC(buf, 0));
		// Indices 6 and 7 hold the terminator, so reading from there gives the empty string.
		assertEquals("", c.restoreStringUC(buf, 6));
	}

	@Test
	public void decimalTextIsWrittenAndRead() {
		assertEquals("-7", c.itoa((byte) -7));
		assertEquals("1234", c.itoa((short) 1234));
		assertEquals("-2147483648", c.itoa(Integer.MIN_VALUE));
		assertEquals("9000000000", c.ltoa(9000000000L));
		assertEquals("2.5", c.ftoa(2.5));
		assertEquals(-42, c.atoi("-42"));
		// Both 0x and 0X prefixes are accepted, along with # below, and a leading 0 means octal,
		// so "010" gives 8.
		assertEquals(31, c.atoi("0x1F"));
		assertEquals(31, c.atoi("0X1f"));
		assertEquals(255, c.atoi("#ff"));
		assertEquals(8, c.atoi("010"));
		assertEquals(9000000000L, c.atol("9000000000"));
		assertEquals(-0x100000000L, c.atol("-0x100000000"));
		assertEquals(-1.25e3, c.atof("-1.25e3"), 0);
	}

	@Test
	public void hexTextIsWrittenAndRead() {
		assertEquals("000000FF", c.itox(255));
		// Output is fixed width, eight digits for an int, and -1 shows as all F.
		assertEquals("FFFFFFFF", c.itox(-1));
		assertEquals("00000000DEADBEEF", c.ltox(0xDEADBEEFL));
		assertEquals("8000000000000000", c.ltox(Long.MIN_VALUE));
		assertEquals(0xDEADBEEF, c.xtoi("deADbeEF"));
		assertEquals(0xFEDCBA9876543210L, c.xtol("FEDCBA9876543210"));
	}

	@Test
	public void charactersAreReadReplacedAndCounted() {
		assertEquals('b', c.gchr("abc", 1));
		assertEquals("aXc", c.schr("abc", 1, 'X'));
		assertEquals(3, c.strlen("abc"));
	}

	@Test
	public void substringsAreClampedToTheString() {
		assertEquals("cde", c.mid("abcdef", 2, 3));
		assertEquals("ef", c.mid("abcdef", 4, 10));
		assertEquals("ab", c.left("abcdef", 2));
		assertEquals("abc", c.left("abc", 5));
		assertEquals("ef", c.right("abcdef", 2));
		assertEquals("ab", c.right("ab", 5));
	}

	@Test
	public void printWritesEachTypeToStandardOutput() {
		String out = captureOut(() -> {
			c.print((byte) 1);
			c.print('x');
			c.print(2.5);
			c.print(1.5f);
			c.print(7);
			c.print("s");
			c.println((byte) 2);
			c.println('y');
			c.println(0.25);
			c.println(0.5f);
			c.println(-3);
			c.println("t");
		});
		// print adds no separator, so the first six values run together.
		assertEquals("1x2.51.57s2" + NL + "y" + NL + "0.25" + NL + "0.5" + NL + "-3" + NL + "t" + NL, out);
	}

	@Test
	public void nullsAndPositionsPastTheEndGiveTheDocumentedResults() {
		assertEquals(0, c.strcmp(null, null));
		assertTrue(c.strcmp(null, "") < 0);
		assertTrue(c.strcmp("", null) > 0);
		assertEquals(0, c.stricmp(null, null));
		assertTrue(c.stricmp(null, "") < 0);
		assertTrue(c.stricmp("", null) > 0);

		assertEquals(0, c.gchr(null, 0));
		// A position at or past the end gives 0, and schr then returns the string unchanged.
		assertEquals(0, c.gchr("abc", 3));
		assertEquals(null, c.schr(null, 0, 'X'));
		assertEquals("abc", c.schr("abc", 3, 'X'));
		assertEquals(null, c.mid(null, 0, 1));
		assertEquals(null, c.left(null, 1));
		assertEquals(null, c.right(null, 1));

		// The test expects characters that are not hex digits, here g and /, to count as zero
		// digits, so "1g/f" reads as 1,0,0,F.
		assertEquals(0x100F, c.xtoi("1g/f"));
		assertEquals(0x100FL, c.xtol("1 zf"));
		// Two 0xff bytes are expected to come back sign-extended as -1.
		assertEquals(-1, c.restoreShort(new byte[] { (byte) 0xff, (byte) 0xff }, 0));
	}

	@Test(expected = NumberFormatException.class)
	public void atoiRejectsTextThatIsNoNumber() {
		// A trailing non-digit makes atoi throw rather than stop at "12".
		c.atoi("12abc");
	}
}
