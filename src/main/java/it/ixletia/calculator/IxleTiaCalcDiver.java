package it.ixletia.calculator;

import java.math.BigInteger;

/**
 * Computes inclusion-exclusion counts for one subset of primes, given as the set bits of thiscan,
 * where bit i selects the i-th prime of the chosen list. run() handles this subset, then recurses
 * into subsets made by adding one more bit, and leaves its sums in hmpDiveReturn. Children are run
 * by direct run() calls, so everything executes on the caller's thread.
 */
public class IxleTiaCalcDiver implements Runnable {

    // DIVE NUMBERS
    BigInteger hmprotea;         // hmparziu numbers dived a number
    BigInteger startVnumpro;     // start analisys of V numbers
    BigInteger endofVnumpro;     // stop analisys of V numbers
    BigInteger thiscan;          // param of iteration
    long nuclepri;               // temp saving the primary nucleus in analisys
    long deepdive;               // count how deep the analisys
    long threadCounter;          // run the counting of the threads
    boolean creathread;          // call a multi push
    /**
     * Layout after run(): [0] is the signed count over the whole range, [1] is the count over the
     * multiK - minPlu residue class, [2] is the count over the minPlu class, and [3] is the
     * product of this subset's primes.
     */
    BigInteger[] hmpDiveReturn;  // return parzial multi
    BigInteger hmproted;         // the maxdeepdive divided by deepdive for multi
    BigInteger thiscanstr;       // save here the thiscan at start
    BigInteger thiscanend;
    static final boolean threadOnWorking = false;
    static final boolean threadSerialize = false;
    boolean deteprime;

    @Override
    public void run() {

        BigInteger hmparzit = BigInteger.ZERO;
        BigInteger hmparzim = BigInteger.ZERO;
        BigInteger hmparzip = BigInteger.ZERO;
        BigInteger strtperiodo = BigInteger.ZERO;
        BigInteger strtperiodom = BigInteger.ZERO;
        BigInteger strtperiodop = BigInteger.ZERO;
        BigInteger multigno = BigInteger.ONE;
        BigInteger periodicita = BigInteger.ONE;
        BigInteger hmprotem = BigInteger.ONE;
        long compaOdd = 1L;
        // The root (deepdive 0, empty subset) and instances still rebuilding the start mask
        // (creathread) add no count of their own.
        if ((creathread != true) && (deepdive != 0)) {
            multigno = multiprimu(thiscan, deteprime);
            // A product above the range has no multiples in it. The all-zero result with the
            // product in [3] tells the parent to stop trying further bits at its level.
            if (multigno.compareTo(endofVnumpro) == 1 ) {
                BigInteger[] hmpretur = new BigInteger[4];
                hmpretur[0] = BigInteger.ZERO;
                hmpretur[1] = BigInteger.ZERO;
                hmpretur[2] = BigInteger.ZERO;
                hmpretur[3] = multigno;
                hmpDiveReturn = hmpretur;
                return;
            }

        // CALCULATION OF MINUS INFINITE, 0, PLUS INFINITE
            periodicita = multigno;
            strtperiodo = multigno;

            // Counts multiples of the product above startVnumpro and up to endofVnumpro. The sign
            // depends on depth, see hmparzixSet.
            BigInteger quatigno = calquatigno(startVnumpro, 
                    endofVnumpro, periodicita, strtperiodo, deepdive);
            hmparzit = hmparzixSet(hmparzit, quatigno, deepdive, "hmparzit");

            // control if multigno is in ODD region: if start you have 3 
            // (odd, multiple of 1) and in the lowrange, so you have wrong score 1
            // and you must remove 1!
            if ((deepdive == 1) && (multigno.compareTo(startVnumpro) == 1)) {
                hmparzit = hmparzit.subtract(BigInteger.ONE);
            }

            // in base of multi the for and if
            if ((IxleTiaCalcParamsForm.multiK != 1L) && 
                    ((thiscan.and(IxleTiaCalcParamsForm.multiKmsk)).compareTo(BigInteger.ZERO) == 0)) {

                // Both residue classes repeat every multigno * multiK. Only subsets with no bit in
                // multiKmsk get here.
                periodicita = multigno.multiply(BigInteger.valueOf(IxleTiaCalcParamsForm.multiK));
                // Finds the smallest multiple of multigno congruent to -minPlu modulo multiK.
                // Example with multiK 6, minPlu 1, multigno 5: 5 mod 6 = 5, so strtperiodom is 5,
                // and the next loop finds 25, since 25 mod 6 = 1. If no factor below multiK
                // matches, the last product tried stays.
                for (compaOdd = 1L; compaOdd < IxleTiaCalcParamsForm.multiK; compaOdd++) {
                    strtperiodom = multigno.multiply(BigInteger.valueOf(compaOdd));
                    if (strtperiodom.mod(BigInteger.valueOf(IxleTiaCalcParamsForm.multiK))
                            .compareTo(BigInteger.valueOf(IxleTiaCalcParamsForm.multiK - IxleTiaCalcParamsForm.minPlu)) == 0) {
                        break;
                    }
                }
                for (compaOdd = 1L; compaOdd < IxleTiaCalcParamsForm.multiK; compaOdd++) {
                    strtperiodop = multigno.multiply(BigInteger.valueOf(compaOdd));
                    if (strtperiodop.mod(BigInteger.valueOf(IxleTiaCalcParamsForm.multiK))
                            .compareTo(BigInteger.valueOf(IxleTiaCalcParamsForm.minPlu)) == 0) {
                        break;
                    }
                }

                quatigno = calquatigno(startVnumpro, endofVnumpro,
                        periodicita, strtperiodom, deepdive);
                hmparzim = hmparzixSet(hmparzim, quatigno, deepdive, "hmparzim");
                quatigno = calquatigno(startVnumpro, endofVnumpro,
                        periodicita, strtperiodop, deepdive);
                hmparzip = hmparzixSet(hmparzip, quatigno, deepdive, "hmparzip");

                // control if multigno is in ODD region: if start you have 3 
                // (odd, multiple of 1) and in the lowrange, so you have wrong score 1
                // and you must remove 1!
                if ((deepdive == 1) && (multigno.compareTo(startVnumpro) == 1) &&
                        (multigno.compareTo(endofVnumpro) != 1)) {
                    // Same correction as above, per class: the prime itself lies in at most one of
                    // the two residue classes.
                    if (multigno.mod(BigInteger.valueOf(IxleTiaCalcParamsForm.multiK))
                        .compareTo(BigInteger.valueOf(IxleTiaCalcParamsForm.multiK - IxleTiaCalcParamsForm.minPlu)) 
                                == 0) {
                        hmparzim = hmparzim.subtract(BigInteger.ONE);
                    } else if (multigno.mod(BigInteger.valueOf(IxleTiaCalcParamsForm.multiK))
                        .compareTo(BigInteger.valueOf(IxleTiaCalcParamsForm.minPlu))
                                == 0) {
                        hmparzip = hmparzip.subtract(BigInteger.ONE);
                    }
                }
            }
        }

    // THE CYCLE FOR CALCULATE THE MULTI
        for (hmprotem = BigInteger.ONE; (hmprotem.compareTo(hmprotea) == -1) && (thiscan.or(hmprotem).compareTo(thiscanend) <= -1); hmprotem = hmprotem.shiftLeft(1)) {

        // THE CALCULATION OF HMPARZIT
                if (creathread == true) {
                    // Resume descent: take the highest set bit of thiscanstr below hmproted and
                    // descend into it. The child keeps resuming until its thiscan equals
                    // thiscanstr, so enumeration restarts at thiscanstr instead of at the empty
                    // subset.
                    for (BigInteger hmprotex = hmproted.shiftRight(1); hmprotex.compareTo(BigInteger.ZERO) != 0; hmprotex = hmprotex.shiftRight(1)) {
                        if ((thiscanstr.and(hmprotex)).compareTo(BigInteger.ZERO) != 0) {
                            hmprotem = hmprotex;
                            IxleTiaCalcDiver mioIxleTiaCalcDiver = new IxleTiaCalcDiver();
                                // USEFUL PARAMS
                            mioIxleTiaCalcDiver.hmprotea  = hmprotea;         // dived a number   
                            mioIxleTiaCalcDiver.startVnumpro = startVnumpro;  // stop and start of V analisys
                            mioIxleTiaCalcDiver.endofVnumpro = endofVnumpro;
                            mioIxleTiaCalcDiver.thiscan   = thiscan.or(hmprotem);   // param of iteration
                            mioIxleTiaCalcDiver.nuclepri  = nuclepri;         // primary nucleus
                            mioIxleTiaCalcDiver.deepdive    = deepdive + 1; // deep level (0 = no waiting for return multi prev primes)
                            mioIxleTiaCalcDiver.threadCounter = threadCounter;     // run the counting of the threads
                            if (thiscanstr.compareTo(thiscan.or(hmprotem)) == 0) {
                                mioIxleTiaCalcDiver.creathread = false;
                            } else {
                                mioIxleTiaCalcDiver.creathread = true;
                            }
                            mioIxleTiaCalcDiver.hmproted = hmprotex;      // the maxdeepdive divided by deepdive for multi
                            mioIxleTiaCalcDiver.thiscanstr = thiscanstr;
                            mioIxleTiaCalcDiver.thiscanend = thiscanend;
                                mioIxleTiaCalcDiver.deteprime  = deteprime;
                            // CALL THE PRIME, THIS CALCULATION IS STILL ON DIVERS WORKING!!!!
                            mioIxleTiaCalcDiver.run();
                            if ((mioIxleTiaCalcDiver.hmpDiveReturn[0].compareTo(BigInteger.ZERO) == 0) &&
                                (mioIxleTiaCalcDiver.hmpDiveReturn[1].compareTo(BigInteger.ZERO) == 0) &&
                                (mioIxleTiaCalcDiver.hmpDiveReturn[2].compareTo(BigInteger.ZERO) == 0) && 
                                (mioIxleTiaCalcDiver.hmpDiveReturn[3].compareTo(endofVnumpro) == 1)) {
                                // Indents by deepdive * 2 spaces: a new char array holds only NUL
                                // chars, each replaced by a space.
                                System.out.print((new String(new char[((int) deepdive * 2)]).replace("\0", " ")) + "break! (tag_1) \n");
                                break;
                            }
                            hmparzit = hmparzit.add(mioIxleTiaCalcDiver.hmpDiveReturn[0]);
                            hmparzim = hmparzim.add(mioIxleTiaCalcDiver.hmpDiveReturn[1]);
                            hmparzip = hmparzip.add(mioIxleTiaCalcDiver.hmpDiveReturn[2]);
                            // Ends the bit scan after one child, since zero stays zero when
                            // shifted.
                            hmprotex = BigInteger.ZERO;    // escape from for
                        } 
                    }
                    // At the root, a start mask with no bit to resume from (an empty one) still
                    // needs the child for bit 0; a start mask of 1 already ran it above.
                    if ((deepdive == 0) && (hmprotem.compareTo(BigInteger.ONE) == 0) && (thiscanstr.compareTo(BigInteger.ZERO) == 0)) {
                            IxleTiaCalcDiver mioIxleTiaCalcDiver = new IxleTiaCalcDiver();
                            // USEFUL PARAMS
                            mioIxleTiaCalcDiver.hmprotea  = hmprotea;         // dived a number   
                            mioIxleTiaCalcDiver.startVnumpro  = startVnumpro;  // stop and start of V analisys
                            mioIxleTiaCalcDiver.endofVnumpro  = endofVnumpro;
                            mioIxleTiaCalcDiver.thiscan   = thiscan.or(hmprotem);   // param of iteration
                            mioIxleTiaCalcDiver.nuclepri  = nuclepri;         // primary nucleus
                            mioIxleTiaCalcDiver.deepdive    = deepdive + 1; // deep level (0 = no waiting for return multi prev primes)
                            mioIxleTiaCalcDiver.threadCounter = threadCounter;     // run the counting of the threads
                            mioIxleTiaCalcDiver.creathread = false;
                            mioIxleTiaCalcDiver.hmproted = hmproted;      // the maxdeepdive divided by deepdive for multi
                            mioIxleTiaCalcDiver.thiscanstr = thiscanstr;
                            mioIxleTiaCalcDiver.thiscanend = thiscanend;
                                mioIxleTiaCalcDiver.deteprime  = deteprime;
                            // CALL THE PRIME, THIS CALCULATION IS STILL ON DIVERS WORKING!!!!
                            mioIxleTiaCalcDiver.run();
                            if ((mioIxleTiaCalcDiver.hmpDiveReturn[0].compareTo(BigInteger.ZERO) == 0) &&
                                    (mioIxleTiaCalcDiver.hmpDiveReturn[1].compareTo(BigInteger.ZERO) == 0) &&
                                    (mioIxleTiaCalcDiver.hmpDiveReturn[2].compareTo(BigInteger.ZERO) == 0) && 
                                    (mioIxleTiaCalcDiver.hmpDiveReturn[3].compareTo(endofVnumpro) == 1)) {
                                    break;
                            }
                            hmparzit = hmparzit.add(mioIxleTiaCalcDiver.hmpDiveReturn[0]);
                            hmparzim = hmparzim.add(mioIxleTiaCalcDiver.hmpDiveReturn[1]);
                            hmparzip = hmparzip.add(mioIxleTiaCalcDiver.hmpDiveReturn[2]);
                    }
                    // Only the first pass resumes. Later bits at this level take the ordinary
                    // path.
                    creathread = false;
                } else {

                    // Children only add bits below the lowest set bit of thiscan, so no subset is
                    // built twice on this path. The loop also stops when the bit reaches hmprotea,
                    // or when thiscan with that bit reaches thiscanend.
                    if (((thiscan.and(hmprotem)).compareTo(BigInteger.ZERO)) != 0) {
                        break;
                    }
                    IxleTiaCalcDiver mioIxleTiaCalcDiver = new IxleTiaCalcDiver();
                    // USEFUL PARAMS
                    mioIxleTiaCalcDiver.hmprotea  = hmprotea;              // dived a number
                    mioIxleTiaCalcDiver.startVnumpro = startVnumpro;       // stop and start of V analisys
                    mioIxleTiaCalcDiver.endofVnumpro = endofVnumpro;
                    mioIxleTiaCalcDiver.thiscan   = thiscan.or(hmprotem);  // param of iteration
                    mioIxleTiaCalcDiver.nuclepri  = nuclepri;              // primary nucleus
                    mioIxleTiaCalcDiver.deepdive  = deepdive + 1;          // deep level (0 = no waiting for return multi prev primes)
                    mioIxleTiaCalcDiver.threadCounter = threadCounter;     // run the counting of the threads
                    mioIxleTiaCalcDiver.creathread = false;
                    mioIxleTiaCalcDiver.hmproted = hmproted;      // the maxdeepdive divided by deepdive for multi
                    mioIxleTiaCalcDiver.thiscanstr = thiscanstr;
                    mioIxleTiaCalcDiver.thiscanend = thiscanend;
                    mioIxleTiaCalcDiver.deteprime = deteprime;
                    // CALL THE PRIME, THIS CALCULATION IS NOT ON DIVERS WORKING!!!!
                    mioIxleTiaCalcDiver.run();
                    if ((mioIxleTiaCalcDiver.hmpDiveReturn[0].compareTo(BigInteger.ZERO) == 0) && 
                            (mioIxleTiaCalcDiver.hmpDiveReturn[1].compareTo(BigInteger.ZERO) == 0) && 
                            (mioIxleTiaCalcDiver.hmpDiveReturn[2].compareTo(BigInteger.ZERO) == 0) && 
                            (mioIxleTiaCalcDiver.hmpDiveReturn[3].compareTo(endofVnumpro) == 1)) {
                        // This is the sentinel from a child whose product exceeds the range. The
                        // remaining, higher bits at this level are skipped.
                        break;
                    }
                    hmparzit = hmparzit.add(mioIxleTiaCalcDiver.hmpDiveReturn[0]);
                    hmparzim = hmparzim.add(mioIxleTiaCalcDiver.hmpDiveReturn[1]);
                    hmparzip = hmparzip.add(mioIxleTiaCalcDiver.hmpDiveReturn[2]);
                }
            }

        // [3] stays 1 at the root and on the resume path, where no product was computed.
        BigInteger[] hmpretur = new BigInteger[4];
        hmpretur[0] = hmparzit;
        hmpretur[1] = hmparzim;
        hmpretur[2] = hmparzip;
        hmpretur[3] = multigno;
        hmpDiveReturn = hmpretur;
    }

    static void nop() {
    }
    
    /**
     * Counts terms of strtperiodo + k * periodicita lying above startVnumpro and up to
     * endofVnumpro. When the two arguments are equal, the first term is the first multiple
     * strictly above startVnumpro: start 10, period 3 gives 12. Example with strtperiodo 5, period
     * 6, start 20, end 40: the first term is 23, and the count is (40 - 23) / 6 + 1 = 3 (23, 29,
     * 35). periodicita must be positive.
     */
    static BigInteger calquatigno(BigInteger startVnumpro, BigInteger endofVnumpro,
            BigInteger periodicita, BigInteger strtperiodo, long deepdive) {
        BigInteger quatigno;
        BigInteger frstperiodo;

        if (periodicita.compareTo(strtperiodo) == 0) {
            frstperiodo = (startVnumpro.subtract(startVnumpro.mod(periodicita))).add(periodicita);
        } else if (startVnumpro.compareTo(strtperiodo) == -1) {
            frstperiodo = strtperiodo;
        } else {
            // strtperiodo + periodicita equal to startVnumpro is the start itself, which the
            // range excludes.
            if (periodicita.compareTo(startVnumpro.subtract(strtperiodo)) == 1) {
                frstperiodo = strtperiodo.add(periodicita);
            } else {
                frstperiodo = ((((startVnumpro.subtract(strtperiodo)).subtract
                ((startVnumpro.subtract(strtperiodo)).mod(periodicita))).add
                    (strtperiodo)).add(periodicita));
            }
        }

        // Gives zero, never a negative count, when the first term is past the end.
        if (frstperiodo.compareTo(endofVnumpro) == 1) {
            quatigno = BigInteger.ZERO;
        } else {
            quatigno = ((endofVnumpro.subtract(frstperiodo)).divide(periodicita)).add(BigInteger.ONE);
        }
        
        return quatigno;
    }
    
    /**
     * Inclusion-exclusion sign: subsets with an odd number of primes (odd deepdive) add, even ones
     * subtract.
     */
    static BigInteger hmparzixSet(BigInteger hmparzix, BigInteger quatigno, long deepdive, String hmpstring) {
        
        BigInteger hmparziy;
        
        if ((deepdive) % 2 == 1) {
            hmparziy = hmparzix.add(quatigno);
        } else {
            hmparziy = hmparzix.subtract(quatigno);
        }
        
        return hmparziy;
    }
    
    
    /* How many primes? contaprimi with the bitcount algorhytm
       and using without contribute of unused bytes (testBit)
     */
    public static long contaprimi(BigInteger whatspri) {
        // Counts set bits, the same as bitCount for non-negative input, and zero gives 0. Input
        // must be non-negative, because a negative value shifted right never reaches zero.
        int bonifico = 0;

        do {
            if (whatspri.testBit(0)) {
                bonifico++;
            }
            whatspri = whatspri.shiftRight(1);
        } while (whatspri.compareTo (BigInteger.ZERO) != 0);

        return bonifico;
    }

    /* Multiplicate prime: get the iteresire and multiplicate by multiplicity
    the respective prime number
     */
     public static BigInteger multiprimu(BigInteger whatspri, boolean deteprime) {
        // A zero mask gives the empty product 1. deteprime picks which prime list is indexed. The
        // input must be non-negative, as in contaprimi.
        BigInteger multiresult = BigInteger.ONE;
        int bonifico = 0;

        do {
            if (whatspri.testBit(0)) {
                if (deteprime) {
                    multiresult = multiresult.multiply
                        (IxleTiaCalcHowManyPrimesUtilities.VincSprimesListDete.get(bonifico));
                } else {
                    multiresult = multiresult.multiply
                        (IxleTiaCalcHowManyPrimesUtilities.VincSprimesListProb.get(bonifico));
                }
            }
            // The index advances for every bit, set or not, so it always equals the bit position.
            bonifico++;
            whatspri = whatspri.shiftRight(1);

        } while (whatspri.compareTo(BigInteger.ZERO) != 0);

        return multiresult;
    }

 /**
  * Prints the message prefixed by the current thread's name.
  */
 static void threadMessage(String message) {
        String threadName =
            Thread.currentThread().getName();
        System.out.format("%s: %s%n",
                          threadName,
                          message);
    }
    
}
