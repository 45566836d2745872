package it.ixletia.calculator;

import java.math.BigInteger;

public class IxleTiaCalcMathUtilities {

	/**
	 * This code make logarithm for Big numbers (biginteger) 
	 * @param z argument Biginteger to calc
	 * @return double of natural logarithmus
	 */
	public static double logBig( BigInteger z ){
	    final int blex = z.bitLength() - 1000;
	    if( blex > 0 ) z = z.shiftRight( blex ); //keep only the top bits so doubleValue() stays finite
	    // Math.log gives negative infinity for zero and NaN for negatives, so callers pass abs().
	    final double res = Math.log( z.doubleValue() );
	    return blex > 0 ? res + blex * Math.log( 2.0 ) : res;
	}

}
