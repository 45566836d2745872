package it.ixletia.calculator.util;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Signed integer kept as digits of its magnitude in base rebase, most significant first, with the
 * sign in signum. valoreBI caches the BigInteger value while valBIvalid is true.
 */
public class XXLInteger {
	
	private int signum;
	private BigInteger rebase;
	private ArrayList<BigInteger> cifreXI;
	private BigInteger valoreBI;
	private boolean valBIvalid;
	/**
	 * Shared triangle of binomial coefficients: row n holds C(n,0)..C(n,n). It only grows, and
	 * only in changeReBase.
	 */
	public static ArrayList<ArrayList<BigInteger>> biCoMatrix = new ArrayList<ArrayList<BigInteger>>();
	static long cifrul = 0;
	final static char sep = ',';
	final static int vibase = 10;
	final static boolean debugOn = false;
	final static boolean debugOnBiCoBiCe = false;
	final static boolean debugOnTartaglia = true;
	final static boolean debugOnSpeCode = false;
/**
 * costruisce da una stringa di cifreXI separate da virgola, ciascuna espressa 
 * nel radix dato (valore compreso fra 2 e 36) e inferiore a rebase
 * 
 * @param rebase la base delle cifreXI
 * @param val il valore, con segno opzionale
 * @param radix il radix in cui sono scritte le cifreXI
 */
	public XXLInteger(BigInteger rebase, String val, int radix) throws NumberFormatException {
		cifreXI = new ArrayList<BigInteger>();
		this.rebase = rebase;
		
		int len = val.length();
		if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
			throw new NumberFormatException("Radix out of range");
		}
		if (len == 0) {
			throw new NumberFormatException("Zero length BigInteger");
		}
		if (val.startsWith("-")) {
			signum = -1;
			val = val.substring(1);
		} else if (val.startsWith("+")) {
			signum = 1;
			val = val.substring(1);
		}	else {
			signum = 1;
		}
		
		String[] splits = val.split("\\,");
		
		boolean nomorez = false;
		for (String s : splits) {
			BigInteger bi = new BigInteger(s, radix);
			// Each digit must be below rebase, or a NumberFormatException is thrown.
			if (bi.compareTo(this.rebase) != -1) {
				throw new NumberFormatException("Una delle cifreXI non è inferiore a rebase!");
			}
			// Leading zero digits are dropped. Example: rebase 100, radix 10, "-0,1,0,5" gives
			// [1,0,5] = -(10000+5) = -10005.
			if (nomorez == false && !(bi.equals(BigInteger.ZERO))) {
				nomorez = true;
			}
			if (nomorez == true) {
				cifreXI.add(bi);
			}
		}
		
		// All zero digits leave a single 0 with signum 0.
		if (nomorez == false) {
			cifreXI.add(BigInteger.ZERO);
			signum = 0;
		}
		valBIvalid = false;
	}
/**
 * calcola l'array di cifreXI tramite divisioni e resti
 * (l'operazione potrebbe risultare piuttosto costosa con valore abbastanza grande)
 * 
 * @param valueBI il valore
 * @param rebase la base delle cifreXI
 */
	public XXLInteger(BigInteger valueBI, BigInteger rebase) {
		cifreXI = new ArrayList<BigInteger>();
		this.rebase = rebase;
		BigInteger[] ricifra = new BigInteger[2];
		
		this.valoreBI = valueBI;
		
		if (this.valoreBI.signum() == -1) {
			valueBI = valueBI.negate();
		}
		
		// The do-while gives zero one digit [0]. Example: 1234 in base 100 gives remainders 34,
		// then 12.
		do {
			ricifra = valueBI.divideAndRemainder(this.rebase);
			cifreXI.add(ricifra[1]);
			valueBI = ricifra[0];
		} while (valueBI.compareTo(BigInteger.ZERO) != 0);
		
		// Remainders come out least significant first, so they are reversed.
		Collections.reverse(cifreXI);
		
		this.signum = this.valoreBI.signum();
		valBIvalid = true;
	}
	
/**
 * condivide le cifreXI di toset impostando il segno dato
 * 
 * @param toset l'XXLInteger di partenza
 * @param molosegno il nuovo segno
 */
	public XXLInteger(XXLInteger toset, int molosegno) {
		// The digit list is shared, not copied. Changes to either object's list show in both.
		cifreXI = toset.cifreXI;
		rebase = toset.rebase;
		// This assignment copies the validity flag and tests it. The cached value is negated only
		// when the new sign differs.
		if (valBIvalid = toset.valBIvalid) {
			if (toset.signum == molosegno) {
				valoreBI = toset.valoreBI;
			} else {
				valoreBI = toset.valoreBI.negate();
			}				
		}
		signum = molosegno;
	}
	
/**
 * costruisce un XXLInteger copiandone uno dato come input
 * 
 * @param toset l'XXLInteger da copiare
 */
	public XXLInteger(XXLInteger toset) {
		cifreXI = new ArrayList<BigInteger>(toset.cifreXI.size());
		cifreXI.addAll(toset.cifreXI);
		if (toset.valBIvalid)
			valoreBI = new BigInteger(toset.valoreBI.toString());
		valBIvalid = toset.valBIvalid;
		// The list is new, but its BigInteger digits are immutable and can be shared.
		rebase = toset.rebase.abs();
		signum = toset.signum;
	}
/**
 * restituisce quante cifreXI sono presenti
 */
	public int getSize() {
		return cifreXI.size();
	}
/**
 * restituisce l'attuale rebase
 */
	public BigInteger getRebase() {
		return rebase;
	}
/**
 * restituisce il valore in formato BigInteger
 */
	public BigInteger getValueBI() {
		// The value is rebuilt only when stale and then cached.
		if (valBIvalid) {
		} else {
			setValoreBI();
			valBIvalid = true;
		}
		return valoreBI;
	}
/**
 * restituisce l'array di cifreXI
 */
	public ArrayList<BigInteger> getCifre() {
		// This returns the live list, not a copy. Changing it does not reset the cached value.
		return cifreXI;
	}
/**
 * addiziona a this un XXLInteger dato come input, allineando prima il rebase 
 * se diverso, poi sommando o sottraendo le cifreXI secondo i segni
 * 
 * @param xoperando l'operando da sommare
 */
	public XXLInteger add(XXLInteger xoperando) {
		int comparxi;
		int thisignum; 
		
		// A zero operand returns a copy of the other, which keeps its own rebase.
		if (this.signum == 0) {
			return new XXLInteger(xoperando);
		}
		if (xoperando.signum == 0) {
			return new XXLInteger(this);
		}
		
		XXLInteger result = new XXLInteger(this);		// self operando
		// with opposite signs the magnitudes decide which one the other is subtracted from
		comparxi = new XXLInteger(result, 1).compareTo(new XXLInteger(xoperando, 1));
		
		if (result.rebase.compareTo(xoperando.rebase) != 0) {
			result = result.changeReBase(xoperando.rebase);
		}
		
		// The digit helpers return magnitudes with their own sign. That sign is overwritten below
		// from the operands' signs.
		thisignum = this.signum;
		if (thisignum == xoperando.signum) {
			result = result.sommacifreXI(xoperando, result.rebase);
		} else if (comparxi == 1){
			result = result.sotracifreXI(xoperando, result.rebase);
		} else {
			result = xoperando.sotracifreXI(result, result.rebase);
			thisignum = -thisignum;
		}
		result.signum = thisignum;
		result.valBIvalid = false;
		
		return result;
	}
/**
 * sottrae da this un XXLInteger dato come input, allineando prima il rebase 
 * se diverso, poi sottraendo o sommando le cifreXI secondo i segni
 * 
 * @param xoperando l'operando da sottrarre
 */
	public XXLInteger subtract(XXLInteger xoperando) {
		int comparxi;
		int thisignum; 
		if (xoperando.signum == 0) {
			return new XXLInteger(this);
		}
		
		XXLInteger result = new XXLInteger(this);		// self operando
		comparxi = result.compareTo(xoperando);
		
		if (result.signum == 0) {
			// A zero minuend takes xoperando's list as is, shared, with its rebase and the sign
			// flipped.
			result.cifreXI = xoperando.cifreXI;
			result.rebase = xoperando.rebase;
			result.signum = -xoperando.signum;
		} else if (comparxi == 0) {
			result = XXLInteger.valueOf(BigInteger.ZERO, result.rebase);
		} else {	
			thisignum = this.signum; 
			if (result.rebase.compareTo(xoperando.rebase) != 0) {
				result = result.changeReBase(xoperando.rebase);
			}
			if (thisignum == xoperando.signum) {
				// same signs: this has the larger magnitude when the signed order agrees with the sign
				if (comparxi == thisignum) {
					result = result.sotracifreXI(xoperando, result.rebase);
				} else {
					result = xoperando.sotracifreXI(result, result.rebase);
					thisignum = -thisignum;
				}
			} else {
				result = result.sommacifreXI(xoperando, result.rebase);
			}
			result.signum = thisignum;
		}
		result.valBIvalid = false;

		return result;
	}
/**
 * moltiplica this per xoperando, restituendo zero se uno dei due è zero
 * 
 * @param xoperando l'operando per cui moltiplicare
 */
	public XXLInteger multiply(XXLInteger xoperando) {
		// A zero product is expressed in this object's rebase.
		if (this.signum == 0) return new XXLInteger(XXLInteger.valueOf(BigInteger.ZERO, rebase));
		if (xoperando.signum == 0) return new XXLInteger(XXLInteger.valueOf(BigInteger.ZERO, rebase));
		
		XXLInteger result = new XXLInteger(this);
		
		if (result.rebase.compareTo(xoperando.rebase) != 0) {
			result = result.changeReBase(xoperando.rebase);
		}
		int thisignum = this.signum;
		result = result.moltacifreXI(xoperando, result.rebase);
		result.signum = (thisignum == xoperando.signum) ? 1 : -1;
		result.valBIvalid = false;
		
		return result;		
	}
/**
 * divide this per xoperando tramite i rispettivi valori BigInteger
 * 
 * @param xoperando il divisore
 */
	public XXLInteger divide(XXLInteger xoperando) {
		// BigInteger division truncates toward zero and throws ArithmeticException on a zero
		// divisor. The result uses this object's rebase.
		return new XXLInteger(this.getValueBI().divide(xoperando.getValueBI()), this.rebase);
	}
/**
 * somma le cifreXI ripiegando i riporti sulla cifra stessa
 * (come la prova del nove, ma in base rebase)
 */
	public XXLInteger wrappan() {
		// Adds digits from the least significant, folding each carry back into the running sum.
		// The result is congruent to the magnitude mod rebase-1. Example in base 10: 987 gives 7,
		// 7+8=15 to 6, 6+9=15 to 6, and 987 mod 9 = 6. The sign is ignored.
		BigInteger[] risparz = new BigInteger[2];
		BigInteger cisomma = BigInteger.ZERO;
		for (int cx = getSize()-1; cx >= 0; cx--) {
			cisomma = cisomma.add(this.cifreXI.get(cx));
			risparz = cisomma.divideAndRemainder(this.rebase);
			cisomma = risparz[0].add(risparz[1]);
		}
		return new XXLInteger(cisomma, rebase);
	}
/**
 * sposta a sinistra le cifreXI aggiungendo quanto zeri in coda 
 * (lo zero resta invariato)
 * 
 * @param quanto numero di cifreXI dello spostamento
 */
	public XXLInteger shileft(long quanto) {
		XXLInteger result = new XXLInteger(this);
		if (quanto == 0) return result;
		int sizeXI = result.cifreXI.size();
		// Zero has no trailing zeros added, so it stays [0].
		if (sizeXI <= 1 && result.cifreXI.get(0).compareTo(BigInteger.ZERO) == 0) {
			
		} else {
			// A negative quanto adds nothing. Each step multiplies by rebase.
			while (quanto > 0) {
				result.cifreXI.add(sizeXI, BigInteger.ZERO);
				sizeXI++;
				quanto--;
			}
		}
		result.valBIvalid = false;
		
		return result;
	}

/**
 * sposta a destra le cifreXI rimuovendo quanto cifre in coda, 
 * con azzeramento quando non ne restano
 *  
 * @param quanto numero di cifreXI dello spostamento
 */
	public XXLInteger shiright(long quanto) {
		XXLInteger result = new XXLInteger(this);
		if (quanto == 0) return result;
		int sizeXI = result.cifreXI.size();
		while (quanto > 0 && sizeXI > 0) {
			// Drops the least significant digits. Once one digit is left, it becomes 0 and signum
			// 0. Example: [1,2,3] shifted by 5 gives [0].
			if (sizeXI > 1) {
				result.cifreXI.remove(result.cifreXI.size()-1);
				sizeXI--;
			} else {
				if (sizeXI > 0) {
					result.cifreXI.set(0, BigInteger.ZERO);
					result.signum = 0;
					sizeXI--;
				}
			}
			quanto--;
		}
		result.valBIvalid = false;
		
		return result;
	}

/**
 * rappresentazione testuale nel radix dato, con le cifreXI separate da virgola
 * e completate con zeri iniziali
 * 
 * @param radix il radix in cui scrivere le cifreXI
 */
	public String toString(int radix) {
		StringBuffer xxlistr = new StringBuffer();
		long lencifra = 0;
		BigInteger bi = this.rebase.abs();
		// Pad width: rebase 100 in radix 10 gives 100, 10, 1, so width 2. Rebase 16 in radix 2
		// gives width 4.
		do {
			bi = bi.divide(BigInteger.valueOf(radix));
			lencifra++;
		} while (bi.compareTo(BigInteger.valueOf(2)) != -1);

		if (this.signum == -1) {
			xxlistr.append('-');
		}
		String stribi = new String();
		int dx = getSize() - 1;
		for (int cx = 0; cx <= dx; cx++) {
			bi = cifreXI.get(cx);
			stribi = bi.toString(radix);
			// The leading digit is written unpadded.
			if (cx != 0) {
				for (int fx = 0; fx < lencifra - stribi.length(); fx++) {
					xxlistr.append('0');
				}
			}
			xxlistr.append(stribi);
			if (cx < dx) {
				xxlistr.append(sep);
			}
		}
		return xxlistr.toString();
	}

	public static XXLInteger valueOf(BigInteger valueBI, BigInteger rebase) {
		XXLInteger thissoper = new XXLInteger(BigInteger.ZERO, rebase);
		thissoper.cifreXI.clear();
		thissoper.rebase = rebase;
		BigInteger[] ricifra = new BigInteger[2];
		
		// le cifreXI sono del valore assoluto, il segno resta in signum
		thissoper.valoreBI = valueBI.abs();
		
		do {
			ricifra = thissoper.valoreBI.divideAndRemainder(thissoper.rebase);
			thissoper.cifreXI.add(ricifra[1]);
			thissoper.valoreBI = ricifra[0];
		} while (thissoper.valoreBI.compareTo(BigInteger.ZERO) != 0);
		Collections.reverse(thissoper.cifreXI);
		// valoreBI served as scratch above and gets its signed value back, so the cache stays
		// valid.
		thissoper.valoreBI = valueBI;
		thissoper.signum = valueBI.signum();		
		return thissoper;		
	}
	
/**
 * cambia il rebase; se il nuovo differisce di +1 o -1 usa lo sviluppo binomiale
 * (triangolo di Tartaglia), altrimenti passa per il valore BigInteger
 *
 * @param reBase il nuovo rebase
 */	
	public XXLInteger changeReBase(BigInteger reBase) {
		XXLInteger thissoper = new XXLInteger(this);
		BigInteger[] ricifra = new BigInteger[2];
		BigInteger valueBI = null;
		valueBI = reBase.subtract(thissoper.rebase);
		// A new base exactly one above the old rewrites each place value (new-1)^k by the binomial
		// expansion in the new base, using only digit arithmetic.
		if (valueBI.compareTo(BigInteger.ONE) == 0) {
			thissoper.rebase = reBase;	
			XXLInteger popopo = new XXLInteger(BigInteger.ZERO, thissoper.rebase);
			XXLInteger puntas = new XXLInteger(BigInteger.ZERO, thissoper.rebase);
			long cifrin = thissoper.getSize();
			long cifrus, cifril;
			// Row 0 of the triangle holds only a 1. cifrul counts the rows built so far; both are
			// static and shared by every instance.
			if (cifrul == 0) {
				biCoMatrix.clear();
				biCoMatrix.add(new ArrayList<BigInteger>());
				BigInteger biCo = BigInteger.ONE;
				biCoMatrix.get(0).add(biCo);
				cifrul++;
			}
			// estende le righe mancanti del triangolo dei coefficienti binomiali
			for (cifrus = cifrul; cifrus < cifrin; cifrus++) {
				biCoMatrix.add(new ArrayList<BigInteger>());
				BigInteger biCo = BigInteger.ONE;
				biCoMatrix.get((int) cifrus).add(biCo);
				// Row n is 1, then n-1 sums of neighbours from row n-1, then 1. Row 1 skips this
				// loop and is [1,1]. Only rows below the current digit count are added.
				for (cifril = 0; cifril < cifrus-1; cifril++) {
					biCo = biCoMatrix.get((int) (cifrus-1)).get((int) cifril).add(biCoMatrix.get((int) (cifrus - 1)).get((int) (cifril + 1)));
					biCoMatrix.get((int) cifrus).add(biCo);
				}
				biCo = BigInteger.ONE;
				biCoMatrix.get((int) cifrus).add(biCo);
			}
			cifrul = cifrus;
			cifrin = thissoper.getSize();
			long cifrus1 = 1;
			for ( ; cifrus1 < cifrin+1; cifrus1++) {	
				XXLInteger pintas = new XXLInteger(BigInteger.ZERO, thissoper.rebase);

				// segni alterni dello sviluppo di (rebase - 1)^n
				boolean pupu;
				// cifrus1 is k+1 for the place rebase_old^k = (rebase-1)^k, so an odd cifrus1
				// means even k, and the j = 0 term (-1)^k starts with a plus. Signs then alternate
				// with each higher power of the new base.
				if ((cifrus1 & 1L) == 1L) pupu = true; else pupu = false;
				for (cifril = 0; cifril < cifrus1; cifril++) {
					BigInteger biCo = biCoMatrix.get((int) (cifrus1-1)).get((int) cifril);
					XXLInteger biCoNe = new XXLInteger(biCo, thissoper.rebase);
					popopo = XXLInteger.valueOf(BigInteger.ONE, thissoper.rebase);
					popopo = popopo.multiply(biCoNe).shileft(cifril);
					debug(false, "popopo = " + popopo.toString(10));
					if (pupu) {
						pintas = pintas.add(popopo);
						debug(false, "pintas = pintas + popopo = " + pintas.toString(10));
					} else {
						pintas = pintas.subtract(popopo);
						debug(false, "pintas = pintas - popopo = " + pintas.toString(10));
					}
					pupu = !pupu;
				}
				debug(false, "pintas = " + pintas.toString(10));
				// After the inner loop cifril equals cifrus1, so this picks the digit k places
				// from the end, the one the expansion of place k multiplies. Example: base 9 to 10
				// with digits [1,2]: k=0 gives 2*1, k=1 gives 1*(1*10 - 1) = 9, total 11.
				popopo = XXLInteger.valueOf(thissoper.cifreXI.get((int)(cifrin-cifril)), thissoper.rebase);
				popopo.debug(false, "popopo = " + popopo.toString(10));
				pintas = pintas.multiply(popopo);
				debug(false, "pintas = pintas * popopo = " + pintas.toString(10));
				puntas = puntas.add(pintas);
				debug(false, "puntas = puntas + pintas = " + puntas.toString(10));
				debug(false, "");
			}
			thissoper.cifreXI = puntas.cifreXI;
			thissoper.rebase = puntas.rebase;
			// puntas is the expansion of the magnitude; the sign stays this one's.
			thissoper.signum = puntas.signum * this.signum;
			thissoper.valBIvalid = false;
			thissoper.valoreBI = puntas.valoreBI;
			return thissoper; 
		} else {
			// A new base one below the old is the same expansion of (new+1)^k, so every term is
			// added.
			if (valueBI.compareTo(BigInteger.valueOf(-1)) == 0) {
				thissoper.rebase = reBase;	
				XXLInteger popopo = new XXLInteger(BigInteger.ZERO, thissoper.rebase);
				XXLInteger puntas = new XXLInteger(BigInteger.ZERO, thissoper.rebase);
				long cifrin = thissoper.getSize();
				long cifrus, cifril;
				if (cifrul == 0) {
					biCoMatrix.clear();
					biCoMatrix.add(new ArrayList<BigInteger>());
					BigInteger biCo = BigInteger.ONE;
					biCoMatrix.get(0).add(biCo);
					cifrul++;
				}
				// estende le righe mancanti del triangolo dei coefficienti binomiali
				for (cifrus = cifrul; cifrus < cifrin; cifrus++) {
					biCoMatrix.add(new ArrayList<BigInteger>());
					BigInteger biCo = BigInteger.ONE;
					biCoMatrix.get((int) cifrus).add(biCo);
					for (cifril = 0; cifril < cifrus-1; cifril++) {
						biCo = biCoMatrix.get((int) (cifrus-1)).get((int) cifril).add(biCoMatrix.get((int) (cifrus - 1)).get((int) (cifril + 1)));
						biCoMatrix.get((int) cifrus).add(biCo);
					}
					biCo = BigInteger.ONE;
					biCoMatrix.get((int) cifrus).add(biCo);
				}
				cifrul = cifrus;
				cifrin = thissoper.getSize();
				long cifrus1 = 1;
				for ( ; cifrus1 < cifrin+1; cifrus1++) {	
					XXLInteger pintas = new XXLInteger(BigInteger.ZERO, thissoper.rebase);

					for (cifril = 0; cifril < cifrus1; cifril++) {
						BigInteger biCo = biCoMatrix.get((int) (cifrus1-1)).get((int) cifril);
						XXLInteger biCoNe = new XXLInteger(biCo, thissoper.rebase);
						popopo = XXLInteger.valueOf(BigInteger.ONE, thissoper.rebase);
						popopo = popopo.multiply(biCoNe).shileft(cifril);
						debug(false, "popopo = " + popopo.toString(10));
						pintas = pintas.add(popopo);
						debug(false, "pintas = pintas + popopo = " + pintas.toString(10));
					}
					debug(false, "pintas = " + pintas.toString(10));
					popopo = XXLInteger.valueOf(thissoper.cifreXI.get((int)(cifrin-cifril)), thissoper.rebase);
					debug(false, "popopo = " + popopo.toString(10));
					pintas = pintas.multiply(popopo);
					debug(false, "pintas = pintas * popopo = " + pintas.toString(10));
					puntas = puntas.add(pintas);
					debug(false, "puntas = puntas + pintas = " + puntas.toString(10));
					debug(false, "");
				}
				thissoper.cifreXI = puntas.cifreXI;
				thissoper.rebase = puntas.rebase;
				thissoper.signum = puntas.signum * this.signum;
				thissoper.valBIvalid = false;
				thissoper.valoreBI = puntas.valoreBI;
				return thissoper; 
			} else {
				// Any other base change goes through the BigInteger value, rebuilt first if the
				// cache is stale, then re-split into digits of the new base.
				if (thissoper.valBIvalid == false) {
					int thisCifrone = thissoper.getSize();
					BigInteger powrebase = BigInteger.ONE;
					thissoper.valoreBI = BigInteger.ZERO;
					BigInteger bi;
					for (int cx = thisCifrone - 1; cx >= 0; cx--) {
						bi = thissoper.cifreXI.get(cx);
						if (thissoper.signum == -1) {
							thissoper.valoreBI = thissoper.valoreBI.subtract(bi.multiply(powrebase));
						} else {
							thissoper.valoreBI = thissoper.valoreBI.add(bi.multiply(powrebase));
						}
						powrebase = powrebase.multiply(thissoper.rebase);
					}
					thissoper.valBIvalid = true;
				}
				thissoper.rebase = reBase;
				// le cifreXI sono del valore assoluto, il segno resta in signum
				valueBI = thissoper.valoreBI.abs();
				thissoper.cifreXI.clear();
				do {
					ricifra = valueBI.divideAndRemainder(thissoper.rebase);
					thissoper.cifreXI.add(ricifra[1]);
					valueBI = ricifra[0];
				} while (valueBI.compareTo(BigInteger.ZERO) != 0);
				Collections.reverse(thissoper.cifreXI);		
				return thissoper;
			}
		}
	}
/**
 * restituisce un nuovo oggetto con lo stesso valore e segno opposto
 */	
	public XXLInteger negate(){
		return new XXLInteger(this, -this.signum);
	}
/**
 * restituisce il segno del numero (-1, 0 o 1)
 */	
	public int signum() {
		return this.signum;
	}
/**
 * restituisce la prima cifra come int
 */	
	public int intValue() {
		// This is only the most significant digit. Example: [12,34] gives 12.
		return cifreXI.get(0).intValue();
	}
	
/**
 * somma le cifreXI di this e di coperando propagando il riporto
 * alla cifra successiva a quella in corso di addizione
 *
 * @param coperando l'operando da sommare
 * @param rebase la base delle cifreXI
 */
	private XXLInteger sommacifreXI(XXLInteger coperando, BigInteger rebase) {
		XXLInteger thissoper = new XXLInteger(this);
		BigInteger[] risparz = new BigInteger[2];
		ArrayList<BigInteger> cifreXIbope = thissoper.cifreXI;
		ArrayList<BigInteger> cifreXIcope = new ArrayList<BigInteger>(coperando.cifreXI);
		int bopeCifrone = thissoper.getSize(), copeCifrone = coperando.getSize(), dx = copeCifrone-bopeCifrone;
		// The shorter list gets leading zeros; both lists are copies, so coperando is unchanged.
		if (dx > 0) {
			for (int cx = 0; cx < dx; cx++) {
				cifreXIbope.add(cx, BigInteger.ZERO);
			}
			bopeCifrone = bopeCifrone + dx;
		} else if (dx < 0) {
			dx = -dx;
			for (int cx = 0; cx < dx; cx++) {
				cifreXIcope.add(cx, BigInteger.ZERO);
			}
			copeCifrone = copeCifrone + dx;
		}
		risparz[0] = BigInteger.ZERO;
		risparz[1] = BigInteger.ZERO;
		// Digits are added from the least significant, with the quotient carried into the next
		// digit.
		for (int cx = bopeCifrone - 1; cx >= 0; cx--) {
			// Inizio sistemazione riporto
			cifreXIbope.set(cx, cifreXIbope.get(cx).add(cifreXIcope.get(cx).add(risparz[0])));
			risparz = cifreXIbope.get(cx).divideAndRemainder(rebase);
			cifreXIbope.set(cx, risparz[1]);		// Fine riporto
		}
		// A nonzero final carry becomes a new leading digit.
		if (risparz[0].compareTo(BigInteger.ZERO) != 0) {		// Inzio composizione cifra del riporto non nullo
			cifreXIbope.add(0, risparz[0]);
			bopeCifrone++;	
		}														// Fine composizione del riporto
		int quancifreXI = bopeCifrone;
		int cx = 0;
		// Leading zeros are removed, but at least one digit always stays.
		while (!(cx == quancifreXI-1) && cifreXIbope.get(0).compareTo(BigInteger.ZERO) == 0)  {		// Inizio rimozione zeri iniziali
			cifreXIbope.remove(0);
			cx++;
		}																							// Fine rimozione zeri iniziali
		boolean retzecifra = (cx == quancifreXI-1 && cifreXIbope.get(0).compareTo(BigInteger.ZERO) == 0);
		XXLInteger result = new XXLInteger(BigInteger.ZERO, rebase); 
		result.cifreXI = cifreXIbope;
		if (retzecifra) {
			result.signum = 0;
		} else {
			result.signum = 1;
		}
		result.valBIvalid = false;		
		
		return result;
	}
/**
 * moltiplica this per ogni cifra[j] di coperando 
 * e somma i prodotti spostati a sinistra di conseguenza
 *
 * @param coperando l'operando per cui moltiplicare
 * @param rebase la base delle cifreXI
 */
	private XXLInteger moltacifreXI(XXLInteger coperando, BigInteger rebase) {
		XXLInteger thissoper = new XXLInteger(this);
		XXLInteger result = new XXLInteger(BigInteger.ZERO, rebase);
		ArrayList<BigInteger> cifreXIcope = coperando.cifreXI;
		int copeCifrone = coperando.getSize();
		XXLInteger bopetemp = new XXLInteger(BigInteger.ZERO, rebase);
		
		// Each digit of coperando, starting from the least significant, multiplies this and is
		// shifted left by its place before summing.
		for (int cx = copeCifrone - 1; cx >= 0; cx--) {
			bopetemp = thissoper.moltacifre_XI_BI(cifreXIcope.get(cx), rebase);
			bopetemp = bopetemp.shileft(copeCifrone-cx-1);
			result = result.add(bopetemp);
		}
				
		return result;
	}
/**
 * moltiplica ogni cifra dei cifreXI di this per un coperando intero,
 * propagando il riporto
 *
 * @param coperandoBI il moltiplicatore
 * @param rebase la base delle cifreXI
 */
	private XXLInteger moltacifre_XI_BI(BigInteger coperandoBI, BigInteger rebase) {
		XXLInteger thissoper = new XXLInteger(this);
		BigInteger[] risparz = new BigInteger[2];
		ArrayList<BigInteger> cifreXIbope = thissoper.cifreXI;
		int bopeCifrone = thissoper.getSize(); 

		risparz[0] = BigInteger.ZERO;
		risparz[1] = BigInteger.ZERO;
		for (int cx = bopeCifrone - 1; cx >= 0; cx--) {
			// Inizio sistemazione riporto
			cifreXIbope.set(cx, cifreXIbope.get(cx).multiply(coperandoBI).add(risparz[0]));
			risparz = cifreXIbope.get(cx).divideAndRemainder(rebase);
			cifreXIbope.set(cx, risparz[1]);		// Fine riporto
		}
		if (risparz[0].compareTo(BigInteger.ZERO) != 0) {		// Inzio composizione cifra del riporto non nullo
			cifreXIbope.add(0, risparz[0]);
			bopeCifrone++;		
		}														// Fine composizione del riporto
		int quancifreXI = bopeCifrone;
		int cx = 0;
		while (!(cx == quancifreXI-1) && cifreXIbope.get(0).compareTo(BigInteger.ZERO) == 0)  {		// Inizio rimozione zeri iniziali
			cifreXIbope.remove(0);
			cx++;
		}																							// Fine rimozione zeri iniziali
		boolean retzecifra = (cx == quancifreXI-1 && cifreXIbope.get(0).compareTo(BigInteger.ZERO) == 0);
		XXLInteger result = new XXLInteger(BigInteger.ZERO, rebase);
		result.cifreXI = cifreXIbope;
		if (retzecifra) {
			result.signum = 0;
		} else {
			result.signum = 1;
		}
		result.valBIvalid = false;
		
		return result;
	}
	
/**
 * sottrae le cifreXI di coperando da quelle di this propagando il prestito
 * alla cifra successiva a quella in corso di sottrazione
 *
 * @param coperando l'operando da sottrarre
 * @param rebase la base delle cifreXI
 */
	private XXLInteger sotracifreXI(XXLInteger coperando, BigInteger rebase) {
		XXLInteger thissoper = new XXLInteger(this);
		BigInteger[] risparz = new BigInteger[2];
		ArrayList<BigInteger> cifreXIbope = thissoper.cifreXI;
		ArrayList<BigInteger> cifreXIcope = new ArrayList<BigInteger>(coperando.cifreXI);
		int bopeCifrone = thissoper.getSize(), copeCifrone = coperando.getSize(), dx = copeCifrone-bopeCifrone;
		if (dx > 0) {
			for (int cx = 0; cx < dx; cx++) {
				cifreXIbope.add(cx, BigInteger.ZERO);
			}
			bopeCifrone = bopeCifrone + dx;
		} else if (dx < 0) {
			dx = -dx;
			for (int cx = 0; cx < dx; cx++) {
				cifreXIcope.add(cx, BigInteger.ZERO);
			}
			copeCifrone = copeCifrone + dx;
		}
		risparz[0] = BigInteger.ZERO;
		risparz[1] = BigInteger.ZERO;
		BigInteger restoqui = BigInteger.ZERO;
		for (int cx = bopeCifrone - 1; cx >= 0; cx--) {
			// This equals digit - coperando digit + borrow, where restoqui is -1 after a borrow. A
			// negative difference takes rebase and passes the borrow on.
			cifreXIbope.set(cx, cifreXIbope.get(cx).subtract(cifreXIcope.get(cx).subtract(risparz[0].add(restoqui))));
			if (cifreXIbope.get(cx).signum() == -1) {
				cifreXIbope.set(cx, cifreXIbope.get(cx).add(rebase));
				restoqui = BigInteger.valueOf(-1);
			} else {
				restoqui = BigInteger.ZERO;
			}
			risparz = cifreXIbope.get(cx).divideAndRemainder(rebase);
			cifreXIbope.set(cx, risparz[1]);		// Fine riporto
		}
		
		int quancifreXI = bopeCifrone;
		int cx = 0;
		while (!(cx == quancifreXI-1) && cifreXIbope.get(0).compareTo(BigInteger.ZERO) == 0)  {		// Inizio rimozione zeri iniziali
			cifreXIbope.remove(0);
			cx++;
		}																							// Fine rimozione zeri iniziali
		boolean retzecifra = (cx == quancifreXI-1 && cifreXIbope.get(0).compareTo(BigInteger.ZERO) == 0);
		XXLInteger result = new XXLInteger(BigInteger.ZERO, rebase);
		result.cifreXI = cifreXIbope;
		if (retzecifra) {
			result.signum = 0;
		} else {
			// A borrow still pending after the top digit is what marks the result negative.
			if (restoqui.compareTo(BigInteger.ZERO) == 0) {
				result.signum = 1;
			} else {
				result.signum = -1;
			}
		}
		result.valBIvalid = false;

		return result;
	}
	
/**
 * compara this con coperando, prima per segno, poi per numero di cifreXI
 * e infine cifra per cifra
 *
 * @param coperando l'operando da comparare
 */
	public int compareTo(XXLInteger coperando) {
		int returnino = 0;
		XXLInteger thissoper = new XXLInteger(this);
		int copeCifrone = coperando.getSize(), thisCifrone = thissoper.getSize();
		// returnino is the multiplier for magnitude results: 1 when both are positive, -1 when
		// both are negative, so a larger magnitude ranks lower. When both are zero it is 0.
		if (thissoper.signum == -1 && coperando.signum == -1) {
			returnino = -1;
		} else if (thissoper.signum == 1 && coperando.signum == 1) {
			returnino = 1;
		} else if (thissoper.signum == 1 && coperando.signum == -1) {
			return 1;
		} else if (thissoper.signum == -1 && coperando.signum == 1) {
			return -1;
		} else if (thissoper.signum == 0 && coperando.signum == 1) {
			return -1;
		} else if (thissoper.signum == 0 && coperando.signum == -1) {
			return 1;
		} else if (thissoper.signum == 1 && coperando.signum == 0) {
			return 1;
		} else if (thissoper.signum == -1 && coperando.signum == 0) {
			return -1;
		}
		// Comparing by digit count holds only for equal rebase and no leading zeros.
		if (thisCifrone > copeCifrone) {
			return returnino;
		} else if (thisCifrone < copeCifrone) {
			return -returnino;
		} else {
			ArrayList<BigInteger> cifreXIcope = coperando.cifreXI;
			for (int cx = 0; cx < copeCifrone; cx++) {
				if (thissoper.cifreXI.get(cx).compareTo(cifreXIcope.get(cx)) != 0) {
					if (thissoper.cifreXI.get(cx).compareTo(cifreXIcope.get(cx)) == 1) {
						return returnino;
					} else if (thissoper.cifreXI.get(cx).compareTo(cifreXIcope.get(cx)) == -1) {
						return -returnino;
					}
				}
			}
		}
		return 0;
	}
	
/**
 * calcola valoreBI dalle cifreXI, dal rebase e dal segno
 */
	private void setValoreBI() {
		BigInteger bi;
		int cx, thisCifrone = getSize(), dx;
		BigInteger powrebase = BigInteger.ONE;
		valoreBI = BigInteger.ZERO;
		dx = thisCifrone-1;

		// Place values start at 1 from the last digit. Example: [12,34] in base 100 gives 34 +
		// 12*100 = 1234, subtracted instead when the sign is negative.
		for (cx = dx; cx >= 0; cx--) {
			bi = cifreXI.get(cx);
			if (signum == -1) {
				valoreBI = valoreBI.subtract(bi.multiply(powrebase));
			} else {
				valoreBI = valoreBI.add(bi.multiply(powrebase));					
			}
			powrebase = powrebase.multiply(rebase);
		}
	}

	public void debug (boolean contesto, String msg) {
	}

}
