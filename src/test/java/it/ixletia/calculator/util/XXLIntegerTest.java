/*
 * Tests XXLInteger arithmetic in base 1000 against long values: signs through add, subtract and
 * multiply, rebasing, and operands left unchanged by an operation.
 */
package it.ixletia.calculator.util;

import static org.junit.Assert.assertEquals;

import java.math.BigInteger;

import org.junit.Test;

public class XXLIntegerTest {
	/**
	 * Base 1000 groups decimal digits by three, so toString(10) of 99099 gives "99,099".
	 */
	static final BigInteger BASE = BigInteger.valueOf(1000);

	static XXLInteger xxl(long v) {
		return new XXLInteger(BigInteger.valueOf(v), BASE);
	}

	static long value(XXLInteger x) {
		return x.getValueBI().longValueExact();
	}

	@Test
	public void signedAddSubtractMultiply() {
		// Each sign pairing: 3 + (-5) = -2, -1000 + 1 = -999, -3 - (-5) = 2, -5 - (-3) = -2.
		assertEquals(-2, value(xxl(3).add(xxl(-5))));
		assertEquals(-999, value(xxl(-1000).add(xxl(1))));
		assertEquals(2, value(xxl(-3).subtract(xxl(-5))));
		assertEquals(-2, value(xxl(-5).subtract(xxl(-3))));
		assertEquals(6, value(xxl(-2).multiply(xxl(-3))));
		assertEquals(-6, value(xxl(2).multiply(xxl(-3))));
	}

	@Test
	public void otherBasesKeepValueAndSign() {
		// Rebasing to 1001 or 999 keeps -1234, and a base-10 zero minus a base-1000 1234 also
		// gives -1234.
		assertEquals(-1234, value(xxl(-1234).changeReBase(BigInteger.valueOf(1001))));
		assertEquals(-1234, value(xxl(-1234).changeReBase(BigInteger.valueOf(999))));
		assertEquals(-1234, value(new XXLInteger(BigInteger.ZERO, BigInteger.TEN).subtract(xxl(1234))));
	}

	@Test
	public void operandsKeepTheirDigits() {
		// five serves twice as an operand; it and big must keep their values and digits
		// afterwards.
		XXLInteger five = xxl(5);
		assertEquals(1000005, value(xxl(1000000).add(five)));
		assertEquals("5", five.toString(10));
		XXLInteger big = xxl(99099);
		assertEquals(-99094, value(five.subtract(big)));
		assertEquals("99,099", big.toString(10));
	}
}
