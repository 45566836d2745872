/*
 * Holds one operand in four numeric forms, double, BigInteger, XXLInteger and Apfloat, each with a
 * flag telling whether that form holds the current value. dataTypeConversion fills the new form
 * from the old one only when the old one is flagged, then flags the new one. The small helpers do
 * the actual conversions, and clear resets every form to zero and every flag to false.
 */
package it.ixletia.calculator;

import it.ixletia.calculator.util.XXLInteger;

import java.math.BigDecimal;
import java.math.BigInteger;

import org.apfloat.Apfloat;


public class MultiTypeOperando implements Cloneable {
   public double operandoDouble;
   public BigInteger operandoBigInt;
   public XXLInteger operandoXXLInt;
   public Apfloat operandoArPrec;
   
   public boolean validatedDouble;
   public boolean validatedBigInt;
   public boolean validatedXXLInt;
   public boolean validatedArPrec;
   public boolean validatedMuTyOp;

   public MultiTypeOperando () {
      clear ();
   }

   /**
    * Object.clone copies the fields one by one, so the copy shares the same number objects with
    * the original.
    */
   public MultiTypeOperando clone (){
	  try {
	     return (MultiTypeOperando) super.clone ();
	  } catch (CloneNotSupportedException e){
	     throw new RuntimeException (e);
	  }
   }

   public void clear (){
	  operandoDouble = 0.0D;
	  operandoBigInt = BigInteger.ZERO;
	  operandoXXLInt = new XXLInteger (BigInteger.ZERO, BigInteger.ONE);
	  // Zero with a precision of 1111 digits in radix 10.
	  operandoArPrec = new Apfloat (0L, 1111L, 10);
	  validatedDouble = false;
	  validatedBigInt = false;
	  validatedXXLInt = false;
	  validatedArPrec = false;
	  validatedMuTyOp = false;
   }

   public void dataTypeConversion (
		 IxleTiaCalcApplet.numTipox numericoTipoxOld,
		 IxleTiaCalcApplet.numTipox numericoTipoxNew) {
	  switch (numericoTipoxOld) {
		 case numTipoxDouble:
			switch (numericoTipoxNew) {
			   case numTipoxBigInt:
				  // A source form that is not flagged leaves everything unchanged, and a target
				  // that is already flagged is not recomputed.
				  if (validatedDouble) {
					 if (!validatedBigInt) {
						double2bigInt ();
					 }
					 validatedBigInt = true;
				  }
				  break;
			   case numTipoxXXLInt:
				  if (validatedDouble) {
					 if (!validatedXXLInt) {
						// XXLInteger is reached through BigInteger, which overwrites
						// operandoBigInt without setting its flag.
						double2bigInt ();
						bigInt2XXLInt ();
					 }
					 validatedXXLInt = true;
				  }
				  break;
			   case numTipoxArPrec:
				  if (validatedDouble) {
					 if (!validatedArPrec) {
						double2hiPrec ();
					 }
					 validatedArPrec = true;
				  }
			   default:
				  break;
			}
			break;
		 case numTipoxBigInt:
			switch (numericoTipoxNew) {
			   case numTipoxDouble:
				  if (validatedBigInt) {
					 if (!validatedDouble) {
						bigInt2double ();
					 }
					 validatedDouble = true;
				  }
				  break;
			   case numTipoxXXLInt:
				  if (validatedBigInt) {
					 if (!validatedXXLInt) {
						bigInt2XXLInt ();
					 }
					 validatedXXLInt = true;
				  }
				  break;
			   case numTipoxArPrec:
				  if (validatedBigInt) {
					 if (!validatedArPrec) {
						operandoArPrec = new Apfloat(operandoBigInt, 1111L, IxleTiaCalcApplet.viewRadix);
					 }
					 validatedArPrec = true;
				  }
			   default:
				  break;
			}
			break;
		 // From XXLInteger and from Apfloat only double and BigInteger are handled; any other pair
		 // leaves the operand unchanged.
		 case numTipoxXXLInt:
			switch (numericoTipoxNew) {
			   case numTipoxDouble:
				  if (validatedXXLInt) {
					 if (!validatedDouble) {
						xxlInt2BigInt ();
						bigInt2double ();
					 }
					 validatedDouble = true;
				  }
				  break;
			   case numTipoxBigInt:
				  if (validatedXXLInt) {
					 if (!validatedBigInt) {
						xxlInt2BigInt ();
					 }
					 validatedBigInt = true;
				  }
				  break;
			   default:
				  break;
			}
			break;
		 case numTipoxArPrec:
			switch (numericoTipoxNew) {
			   case numTipoxDouble:
				  if (validatedArPrec) {
					 if (!validatedDouble) {
						operandoDouble = operandoArPrec.doubleValue ();
					 }
					 validatedDouble = true;
				  }
				  break;
			   case numTipoxBigInt:
				  if (validatedArPrec) {
					 if (!validatedBigInt) {
						// Truncation drops the fraction toward zero: 2.9 gives 2 and -2.9 gives
						// -2.
						operandoBigInt = operandoArPrec.truncate ().toBigInteger ();
					 }
					 validatedBigInt = true;
				  }
				  break;
			   default:
				  break;
			}
			break;
	  }
   }

   public void double2bigInt () {
      // BigDecimal.valueOf uses the double's shortest decimal text, so 3.7 becomes 3 and -3.7
      // becomes -3; NaN or an infinity throws NumberFormatException.
      operandoBigInt = BigDecimal.valueOf(operandoDouble).toBigInteger();
   }

   public void bigInt2double () {
      // A value beyond the double range gives an infinity, and large values lose their low digits.
      operandoDouble = operandoBigInt.doubleValue ();
   }

   public void bigInt2XXLInt () {
	  operandoXXLInt = new XXLInteger(operandoBigInt, IxleTiaCalcParamsForm.radixXXL);
   }

   public void xxlInt2BigInt () {
      operandoBigInt = operandoXXLInt.getValueBI ();
   }

   public void double2hiPrec () {
      operandoArPrec = new Apfloat(operandoDouble, 1111L, IxleTiaCalcApplet.viewRadix);
   }

}
