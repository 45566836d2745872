package it.ixletia.calculator;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Map;

public class IxleTiaCalcHowManyPrimesUtilities {

	
static final boolean debugOn = false;
static final boolean debugOnHowManyPrimes = false;	
static final boolean debugOnHowManyPrimesPP = false;

public static final boolean debugOnPigrecoNcrea = true;
public static final boolean debugOnPigrecoNtrim = false;
public static final boolean debugOnPigrecoNexec = true;
public static final boolean debugOnPigrecoNbnhx = false;


	static final boolean threadOnWorking = true;
	static final boolean threadSerialize = false;

	
//default virtual canestrei dimension
	static final BigInteger thiscanstek = BigInteger.ONE.shiftLeft(20);

static final BigInteger thiscandivo = BigInteger.valueOf(100000);

/**
 * Ascending primes from the deterministic count; index i holds the (i+1)-th prime, and entries are
 * only appended.
 */
public static ArrayList<BigInteger> VincSprimesListDete = new ArrayList<BigInteger>();  //ArrayList - i will not delete or change entry
public static BigInteger lastPrimeFoundDete = BigInteger.ZERO;
public static long hmpDete;

public static ArrayList<BigInteger> VincSprimesListProb = new ArrayList<BigInteger>();  //ArrayList - i will not delete or change entry
public static BigInteger lastPrimeFoundProb = BigInteger.ZERO;
public static long hmpProb;

public static Map<String, String> env;
/**
 * Product of all deterministically found primes, seeded with 6.
 */
public static BigInteger primorialesto;



//track gli HowManyPrimesDete e riporta il numero HMP
/**
 * traccia i numeri primi (deterministici) e riporta il numero di numeri primi totali nel range (es presi 7, ritorna 4)
 * @param target traccialo
 * @return HMP in range
 */
public static BigInteger BigIntHowManyPrimesDete(BigInteger target)  {
	BigInteger currentchk;
	
	// A zero last prime marks an empty cache: it is seeded with 2 and 3 and the primorial with 6.
	// Later calls resume from the last prime found.
	if (lastPrimeFoundDete.compareTo(BigInteger.ZERO)==0) {
		VincSprimesListDete.add(BigInteger.valueOf(2));
		lastPrimeFoundDete = BigInteger.valueOf(2);
		hmpDete++;
		VincSprimesListDete.add(BigInteger.valueOf(3));
		lastPrimeFoundDete = BigInteger.valueOf(3);
		hmpDete++;
		primorialesto = BigInteger.valueOf(6);   
		currentchk = BigInteger.valueOf(3);
	}else {
		currentchk = lastPrimeFoundDete;
	}
	
	// Only when the cache already reaches past target; the count is then read from the list
	// instead of scanning.
	if (currentchk.compareTo(target)!=-1 && currentchk.compareTo(target)!=0) {  //target set gia calcolato
		int pListIndex = 0;
		BigInteger closetoprime;
		// Starts at the prime-count estimate target/ln(target), or at the last entry when the
		// estimate lies past it, and walks to the first entry above target; that index is the
		// count of primes up to target. For 7, 7/ln 7 ≈ 3.6 gives index 3, which holds 7, so 4
		// is returned.
		Double xlog = target.abs().doubleValue()/IxleTiaCalcMathUtilities.logBig(target.abs());
		pListIndex = Math.min(xlog.intValue(), VincSprimesListDete.size() - 1);
		closetoprime = VincSprimesListDete.get(pListIndex);
		if (closetoprime.compareTo(target)==-1) {    
			do {
				pListIndex++;
				closetoprime = VincSprimesListDete.get(pListIndex);
			} while (closetoprime.compareTo(target)!=1) ;
		}else if (closetoprime.compareTo(target)==0){
			pListIndex++;
		}else if (closetoprime.compareTo(target)==1){
			do {
				pListIndex--;
				closetoprime = VincSprimesListDete.get(pListIndex);
			} while (closetoprime.compareTo(target)==1 && pListIndex > 0) ;
			if (closetoprime.compareTo(target)!=1) pListIndex++;
		}
		return BigInteger.valueOf(pListIndex);
	}

	// Steps by two from an odd prime, so only odd candidates are tested. A candidate equal to
	// target is tested, one above it is not.
	while (currentchk.compareTo(target)==-1 || currentchk.compareTo(target)==0) {
		//checka solo dispari
		currentchk = currentchk.add(BigInteger.ONE);

			//incrementa e checka se l'incremento e target
			if (currentchk.compareTo(target)==-1) {
						currentchk = currentchk.add(BigInteger.ONE);
						// A zero remainder means the candidate divides the product of the primes
						// found so far, so it is skipped. A remainder of 1 counts it as prime at
						// once.
						BigInteger primowra = primorialesto.mod(currentchk);
						if (primowra.compareTo(BigInteger.ZERO)!=0) {   //non e un principio

						if(primowra.compareTo(BigInteger.ONE)==0) {
							//update primorialesto
							VincSprimesListDete.add(currentchk);
							lastPrimeFoundDete = currentchk;
							hmpDete++;
							// The primorial grows with every prime added; its bit length is about
							// the sum of those of all cached primes.
							primorialesto = primorialesto.multiply(currentchk);
						}else {
							// Otherwise the remainder is squared modulo the candidate about
							// log3(candidate) times, stopping early at zero; a nonzero result
							// counts as prime. The 0.999999999 margin rounds a value like
							// 2.9999999996 up to 3.
							Double xlog = IxleTiaCalcMathUtilities.logBig( currentchk.abs()) / Math.log(3.0);
							long clog = xlog.longValue();
							Double tlog = xlog - clog;
							if (tlog.compareTo(Double.valueOf(0.999999999))>0) clog++;
							while ((--clog)>0) {
								primowra = primowra.multiply(primowra);
								primowra = primowra.mod(currentchk);
								if (primowra.compareTo(BigInteger.valueOf(0))==0) clog = 1;  //usato come loopbreak
							}

							if (primowra.compareTo(BigInteger.valueOf(0))!=0) {   //non e un principio
								//update primorialesto
								VincSprimesListDete.add(currentchk);
								lastPrimeFoundDete = currentchk;
								hmpDete++;
								primorialesto = primorialesto.multiply(currentchk);
							}
						}
					}
			}
		}
	
	// Equals the primes up to target, because scanning stops at target.
	return BigInteger.valueOf(hmpDete);
}


//track gli HowManyPrimesProb e riporta il numero HMP
/**
 * traccia i numeri primi (probabilistici) e riporta il numero di numeri primi totali nel range (es presi 7, ritorna 4)
 * @param target traccialo
 * @return HMP in range
 */
public static BigInteger BigIntHowManyPrimesProb(BigInteger target)  {
	BigInteger currentchk;
	
	if (lastPrimeFoundProb.compareTo(BigInteger.ZERO)==0) {
		VincSprimesListProb.add(BigInteger.valueOf(2));
		lastPrimeFoundProb = BigInteger.valueOf(2);
		hmpProb++;
		VincSprimesListProb.add(BigInteger.valueOf(3));
		lastPrimeFoundProb = BigInteger.valueOf(3);
		hmpProb++;
		currentchk = BigInteger.valueOf(3);
	}else {
		currentchk = lastPrimeFoundProb;
	}
	
	// Always advances one probable prime past the cache first; the list grows only while that
	// prime is at most target. While the last cached prime is at most target, every cached prime
	// counts and the lookup below, which needs an entry above target, is not used.
	currentchk = currentchk.nextProbablePrime();
	if (lastPrimeFoundProb.compareTo(target)<1) {  //target grande lampo checka
		while (currentchk.compareTo(target)<1) {
			VincSprimesListProb.add(currentchk);
			lastPrimeFoundProb = currentchk;
			hmpProb++;
			currentchk = currentchk.nextProbablePrime();
		}
		return BigInteger.valueOf(hmpProb);
	}
	
	//target set gia calcolato
	int pListIndex = 0;
	BigInteger closetoprime;
	// Same estimate-and-walk lookup as the deterministic count, on the probable list.
	Double xlog = target.abs().doubleValue()/IxleTiaCalcMathUtilities.logBig(target.abs());
	pListIndex = Math.min(xlog.intValue(), VincSprimesListProb.size() - 1);
	closetoprime = VincSprimesListProb.get(pListIndex);
	if (closetoprime.compareTo(target)==-1) {    
		do {
			pListIndex++;
			closetoprime = VincSprimesListProb.get(pListIndex);
		} while (closetoprime.compareTo(target)!=1) ;
	}else if (closetoprime.compareTo(target)==0){
		pListIndex++;
	}else if (closetoprime.compareTo(target)==1){
		do {
			pListIndex--;
			closetoprime = VincSprimesListProb.get(pListIndex);
		} while (closetoprime.compareTo(target)==1 && pListIndex > 0) ;
		if (closetoprime.compareTo(target)!=1) pListIndex++;
	}
	return BigInteger.valueOf(pListIndex);
}


/**
 * riporta  BigInteger.ONE se il numero e primo
 * @param target target da checkare
 * @return  BigInteger.ONE se BigInteger entrante e primo
 */
public static BigInteger isPrimeProb(BigInteger target)  {        // ritorna  BigInteger.ONE se e primo
	if (target.isProbablePrime(IxleTiaCalcParamsForm.pCert) == true) return BigInteger.ONE;
	return BigInteger.ZERO;
}


/**
 * riporta  BigInteger.ONE se il numero e primo (mostly deterministico)
 * @param target target da checkare
 * @return  BigInteger.ONE se BigInteger entrante e primo
 */
public static BigInteger isPrimeDete(BigInteger target)  {        // ritorna  BigInteger.ONE se e primo
	boolean isPrime = false;
	// Called only to extend the deterministic cache up to target; the count is discarded.
	BigIntHowManyPrimesDete(target);
	int pListIndex = 0;
	BigInteger currentchk = VincSprimesListDete.get(pListIndex);
	BigInteger primowra = currentchk.compareTo(target)==-1 ? currentchk : BigInteger.ONE;
	// Multiplies the cached primes below target. On exit currentchk is the first cached prime not
	// below target, or the last one cached.
	while (currentchk.compareTo(target)==-1 && pListIndex+1 < VincSprimesListDete.size() ) {
		pListIndex++;
		currentchk = VincSprimesListDete.get(pListIndex);
		if (currentchk.compareTo(target)==-1)
		primowra = primowra.multiply(currentchk);
	}
	// Zero remainder means target divides that product; a remainder of 1 means prime. Otherwise
	// the squaring test runs modulo target.
	if ((primowra.mod(target)).compareTo(BigInteger.ZERO)==0) {
		isPrime = false;
	} else if ((primowra.mod(target)).compareTo(BigInteger.ONE)!=0) {
				Double xlog = IxleTiaCalcMathUtilities.logBig( target.abs()) / Math.log(2.0);
				long clog = xlog.longValue();
				Double tlog = xlog - clog;
				if (tlog.compareTo(Double.valueOf(0.999999999))>0) clog++;
				while ((--clog)>0) {
					primowra = primowra.multiply(primowra);
					primowra = primowra.mod(target);
					if (primowra.compareTo(BigInteger.valueOf(0))==0) clog = 1;  //usato come loopbreak
				}
		
				if (primowra.compareTo(BigInteger.valueOf(0))==0) {   //e un principio
					isPrime = false;
				} else {
					isPrime = true;
				}
	} else {
		isPrime = true;
	}
	if (isPrime == true) return BigInteger.ONE;
    return BigInteger.ZERO;
}


/**
 * Riporta la famiglia di numeri piww
 * prefearibile sempre startVnumpro<endofVnumpro
 * @param startVnumpro
 * @param endofVnumpro
 * @param deteprime
 * @return IxleTiaArrayPiwW
 */
public static BigInteger[] pigrecoW(BigInteger startVnumpro, BigInteger endofVnumpro, boolean deteprime)  {
	ArrayList<BigInteger> VincSthiscanstr = new ArrayList<BigInteger>();
	ArrayList<BigInteger> VincSthiscanend = new ArrayList<BigInteger>();
	ArrayList<Thread> threadBuffer = new ArrayList<Thread>();
	ArrayList<IxleTiaCalcDiver> diverBuffer = new ArrayList<IxleTiaCalcDiver>();

	
	long counterStartTime = System.currentTimeMillis(); 

	double dounumpro = endofVnumpro.doubleValue();
	double sqrnumpro = Math.sqrt(dounumpro);
	// The square root goes through double and is truncated toward zero; only primes up to it feed
	// the mask.
	BigInteger primenucle = BigDecimal.valueOf(sqrnumpro).toBigInteger();
	long hmpnucle;  //primi fino a sqrt
	if (deteprime == true) {  
	hmpnucle = BigIntHowManyPrimesDete(primenucle).longValue();
	}else {
		hmpnucle = BigIntHowManyPrimesProb(primenucle).longValue();
	}
	
	BigInteger hmparzit = BigInteger.ZERO;
	BigInteger hmparzim = BigInteger.ZERO;
	BigInteger hmparzip = BigInteger.ZERO;
	BigInteger hmprotea;
	// One bit per prime up to the square root of endofVnumpro. The mask space runs from 0 to
	// 2^hmpnucle, and the buckets split it between threads.
	hmprotea = BigInteger.ONE.shiftLeft((int) hmpnucle);  //mappa of memory preload
	

	BigInteger thiscanend;
	VincSthiscanstr.clear();
	VincSthiscanend.clear();
	thiscanend = BigInteger.ZERO;
	long threadCounter=0;
	
	BigInteger thiscan;
	thiscan = BigInteger.ZERO;
		while (thiscan.compareTo(hmprotea)==-1) {

			if (thiscanend.compareTo(BigInteger.ZERO) ==0) { 
				//alloc primo canestro
				thiscanend = thiscanstek;
			}else {
				// Each later bucket ends about e times further than the previous one, with e
				// scaled by 10^18 in exact integer arithmetic. For example, 1048576 becomes
				// 2850325.
				thiscanend = thiscanend.multiply(BigInteger.valueOf(2718281828459045235L));  //canestro start e end experiment try increscoenzial
				thiscanend = thiscanend.divide(BigInteger.valueOf(1000000000000000000L));
			}

			if (thiscanend.compareTo(hmprotea) ==1) {
				//ultimo nodo e piu grande mappa, clona
				thiscanend = hmprotea;
			}
		thiscanend = hmpTrim(thiscanend,  startVnumpro, endofVnumpro, hmprotea, hmpnucle, deteprime);  //longTrim

		VincSthiscanstr.add(thiscan);  //thiscan e il rand start e thiscanend il rand end per la thread
		VincSthiscanend.add(thiscanend);

		
		System.out.println("");  //linea void
		String thiscanStr = thiscan.toString(16);  //hex output
		int lenthiscanStr = thiscanStr.length();
		// Hex is left-padded with zeros to hmpnucle/4+1 digits so start and end lines align.
		System.out.println(new String(new char[ (((int) (hmpnucle/4))-lenthiscanStr+1)]).replace("\0", "0") + thiscanStr + (" (s")+(threadCounter)+(")"));  //base 16  CALL per thiscan start presi usedbit
		thiscanStr = thiscanend.toString(16);  //hex output
		lenthiscanStr = thiscanStr.length();
		System.out.println(new String(new char[ ((((int) (hmpnucle/4))-lenthiscanStr+1))]).replace("\0", "0") + thiscanStr + (" (e")+(threadCounter)+(")"));  //base 16  CALL per thiscan end presi usedbit
		
		thiscan = thiscanend;
		threadCounter++;
		}
	long totalThreads = threadCounter;
	
	
	// One thread per bucket, started from the last bucket down to the first. Each diver gets its
	// own bucket bounds and the shared mask space hmprotea.
	while (--threadCounter >= 0) {
		IxleTiaCalcDiver mioIxleTiaCalcDiver = new IxleTiaCalcDiver();

		mioIxleTiaCalcDiver.hmprotea = hmprotea;
		mioIxleTiaCalcDiver.startVnumpro = startVnumpro;
		mioIxleTiaCalcDiver.endofVnumpro = endofVnumpro;
		mioIxleTiaCalcDiver.thiscan = BigInteger.ZERO;
		mioIxleTiaCalcDiver.nuclepri = hmpnucle;
		mioIxleTiaCalcDiver.deepdive = 0;
		mioIxleTiaCalcDiver.threadCounter = threadCounter;
		mioIxleTiaCalcDiver.creathread = true;
		mioIxleTiaCalcDiver.hmproted = hmprotea;
		mioIxleTiaCalcDiver.thiscanstr = VincSthiscanstr.get((int) threadCounter);
		mioIxleTiaCalcDiver.thiscanend = VincSthiscanend.get((int) threadCounter);
		mioIxleTiaCalcDiver.deteprime = deteprime;		
		
		Thread threadIxleTiaCalcDiver = new Thread(mioIxleTiaCalcDiver);
		threadBuffer.add(threadIxleTiaCalcDiver);
		diverBuffer.add(mioIxleTiaCalcDiver);
		
		threadIxleTiaCalcDiver.start();
	}
	
	// attende che tutti i diver abbiano finito
	boolean allDiversEnded = false;
	mainenLoop:
		while (allDiversEnded == false) {
	allDiversEnded = true;
	threadCounter = totalThreads;
	while (--threadCounter >= 0) {  //threadcheck
		Thread threadIxleTiaCalcDiver = threadBuffer.get((int) (threadCounter));
		if (threadIxleTiaCalcDiver.isAlive()) {
			//diver ancor runna, ricomincia il check
			allDiversEnded = false;
			continue mainenLoop;
		}
	}
		}
	threadCounter = totalThreads;
	while (--threadCounter >= 0) {
		hmparzit = hmparzit.add(diverBuffer.get((int) (threadCounter)).hmpDiveReturn[0]);
		hmparzim = hmparzim.add(diverBuffer.get((int) (threadCounter)).hmpDiveReturn[1]);
		hmparzip = hmparzip.add(diverBuffer.get((int) (threadCounter)).hmpDiveReturn[2]);
	}

	BigInteger[] piWretur = new BigInteger[6];

	// When the range (start, end] holds 1, that is when it starts below 1, one is added to the
	// counted total before it is subtracted from the width.
	if (startVnumpro.compareTo(BigInteger.ONE)==-1)   hmparzit = hmparzit.add(BigInteger.ONE);

	piWretur[0] = endofVnumpro.subtract(startVnumpro);
	piWretur[3] = piWretur[0].subtract(hmparzit);

	// With multiK equal to 1, entries 1 and 2 are zero and entries 4 and 5 stay null.
	if (IxleTiaCalcParamsForm.multiK != 1) {
		//permutofattori

		
	        BigInteger periodicita = BigInteger.valueOf(IxleTiaCalcParamsForm.multiK);
	        // Both calls count the same range with period multiK, offset once by multiK-minPlu and
	        // once by minPlu.
	        BigInteger strtperiodo = BigInteger.valueOf((IxleTiaCalcParamsForm.multiK - IxleTiaCalcParamsForm.minPlu));

	        piWretur[1] = IxleTiaCalcDiver.calquatigno(startVnumpro, endofVnumpro, periodicita, strtperiodo, 0);
			piWretur[4] = piWretur[1].subtract(hmparzim);

	        periodicita = BigInteger.valueOf(IxleTiaCalcParamsForm.multiK);
	        strtperiodo = BigInteger.valueOf((IxleTiaCalcParamsForm.minPlu));

	        piWretur[2] = IxleTiaCalcDiver.calquatigno(startVnumpro, endofVnumpro, periodicita, strtperiodo, 0);

			if (startVnumpro.compareTo(BigInteger.ONE)==-1 && IxleTiaCalcParamsForm.minPlu == 1) {
				
				hmparzip = hmparzip.add(BigInteger.ONE);
			}

			piWretur[5] = piWretur[2].subtract(hmparzip);

	}else {
		piWretur[1] = BigInteger.ZERO;
		piWretur[2] = BigInteger.ZERO;
	}

	long counterEndofTime = System.currentTimeMillis(); 
	
	System.out.println("totalCountElapsedTime = " + (counterEndofTime-counterStartTime) +" ms   (threadOnWorking="+threadOnWorking+" , threadSerialize="+threadSerialize+")");
	
	return piWretur;	
}


//ritorna un thiscimas trimmato
static BigInteger hmpTrim(BigInteger thiscantrm, BigInteger startVnumpro, BigInteger endofVnumpro, BigInteger hmprotea, long hmpnucle, boolean deteprime) {
	boolean strofato;
	BigInteger hmpbocca;
	BigInteger multigno; //usato da hmpTrim per il check su endofVnumpro
	int monifico;
	int bonifico;
	BigInteger thiscantrn = thiscantrm;
	do {
		strofato = true;
		hmpbocca = BigInteger.ONE;
		multigno = BigInteger.ONE;
		monifico = 0;
		bonifico = (int) hmpnucle-1;
		BigInteger hmprotem;

		//lopzo per hmp di bocca su mappa
		for (hmprotem = hmprotea.shiftRight(1); hmprotem.compareTo(BigInteger.ZERO) != 0; hmprotem = hmprotem.shiftRight(1)) {
			if ((thiscantrn.and(hmprotem)).compareTo(BigInteger.ZERO)!=0) {
				if (deteprime) {
				multigno = multigno.multiply(VincSprimesListDete.get(bonifico));
				}else {
					multigno = multigno.multiply(VincSprimesListProb.get(bonifico));	
				}
				if (multigno.compareTo(endofVnumpro) ==1) {
					if (deteprime) {
					multigno = multigno.divide(VincSprimesListDete.get(bonifico));
					}else {
						multigno = multigno.divide(VincSprimesListProb.get(bonifico));	
					}
					strofato = false;
					break;
				}
				monifico = bonifico;
				hmpbocca = hmprotem;
			}
			bonifico--;
		}
		if (strofato == false) {
			// Clears every bit below the last accepted one. It then multiplies in the next lower
			// primes until the product exceeds endofVnumpro and adds the bit just above that
			// point. The outer loop repeats until a full pass keeps the product within
			// endofVnumpro.
			thiscantrn = thiscantrn.and(((hmpbocca.subtract(BigInteger.ONE)).not()));  //cambiano i quatigni che su multigno dicevano di tagliare
			bonifico = monifico-1;  //sale al successivo quello attualmente escluso
			for (hmprotem = hmpbocca.shiftRight(1); hmprotem.compareTo(BigInteger.ZERO) != 0; hmprotem = hmprotem.shiftRight(1)) {	
				if (deteprime) {
					multigno = multigno.multiply(VincSprimesListDete.get(bonifico));
					}else {
						multigno = multigno.multiply(VincSprimesListProb.get(bonifico));	
					}				
				if (multigno.compareTo(endofVnumpro) ==1) {
					thiscantrn = thiscantrn.add(hmprotem.shiftLeft(1));
					break;
				}
				bonifico--;
			}
		}
	}while (strofato == false);
	// trimma
	if ( thiscantrn.compareTo(hmprotea) == 1) {
		thiscantrn = hmprotea;
	}
	return thiscantrn;
	}


static void nop() {
	}


/**
 * Bit i is set when the prime at list index i divides multiK, so 12 gives 0b11 and 10 gives 0b101.
 * The loop ends only once multiK is divided down to 1.
 */
public static BigInteger multiKmskBuilder() {
	BigInteger multiKmask = BigInteger.ZERO;
	BigInteger buildBit = BigInteger.ONE;
	long multiKslof = IxleTiaCalcParamsForm.multiK;
	boolean rigenerato = false;
	if (lastPrimeFoundDete.compareTo(BigInteger.valueOf(100))==-1) BigIntHowManyPrimesDete(BigInteger.valueOf(100));
	int bonifico = 0;
	do {
		rigenerato = false;
// Probes for the next prime. A miss extends the cache 100 past the last cached prime and retries.
// ArrayIndexOutOfBoundsException must be caught before its superclass.
do {
	try {
		VincSprimesListDete.get(bonifico);
		rigenerato = true;
	}catch (ArrayIndexOutOfBoundsException ez) {
		BigIntHowManyPrimesDete(VincSprimesListDete.get(bonifico-1).add(BigInteger.valueOf(100)));
	}catch (IndexOutOfBoundsException ez) {
		BigIntHowManyPrimesDete(VincSprimesListDete.get(bonifico-1).add(BigInteger.valueOf(100)));
	}
} while (rigenerato == false);
		long multiKcomp;
		// Divides out every power of the same prime before moving to the next bit.
		do {
			multiKcomp = multiKslof;
			if (((multiKslof / VincSprimesListDete.get(bonifico).longValue()) * VincSprimesListDete.get(bonifico).longValue()) == multiKslof) {
				multiKslof = multiKslof / VincSprimesListDete.get(bonifico).longValue();
				multiKmask = multiKmask.or(buildBit);
			}
		}while (multiKcomp != multiKslof);
			bonifico++;
			buildBit = buildBit.shiftLeft(1);
				
	}while (multiKslof != 1);
	return multiKmask;
}
}
