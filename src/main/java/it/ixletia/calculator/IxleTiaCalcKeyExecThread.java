/*
 * Runs calculator input on a background thread: either one command typed or clicked in the window,
 * or lines read from a script file, one line per step or continuously while playing. The first
 * character of a script line picks its role: '@' lines carry a six-character command name handled
 * by scriptFileExecute, and key-style lines go to keyBoardExecute, which forwards them to the
 * current calculation nucleus. All state is static and shared, including the command text, the
 * play and step flags, the My memory cells and a stack of up to 100 nested flow-control blocks.
 * Loops and conditional skips work by recording file positions at OpenFx and WhileD and seeking
 * the input file back or forward through inputFileOperations.
 */
package it.ixletia.calculator;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Scanner;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import org.apfloat.Apfloat;

/**
 * Every field, the flow-control stack included, is static, so each instance of this thread reads
 * and changes the same command text, flags, memories and block stack. run() starts from whatever
 * values cmd, playCmd and stepCmd hold when it is called.
 */
public class IxleTiaCalcKeyExecThread extends Thread {
    
    /**
     * Compile-time switch: when true, appendBRout also echoes every appended text to standard
     * output.
     */
    static final boolean debugOnVSCKeyExecThread = false;

    /**
     * While true, run() keeps reading and executing script lines. Breako clears it, and so do
     * Pauson answered No, the error stops and the end of the file, which ends the loop in run().
     */
    public static boolean playCmd = false;
    /**
     * Requests a single script line. run() clears it as soon as it starts a pass over the file, so
     * one pass executes one line that is neither empty nor a '/' comment, unless playCmd is also
     * set.
     */
    public static boolean stepCmd = false;
    
    /**
     * The ten My memory cells, indexes 0 to 9. StoMm: writes them, and RecMm:, PrtMm and the DWx,
     * IFx and WDx comparisons read them. Elements start as null until something is stored.
     */
    static MultiTypeOperando [ ] mMM = new MultiTypeOperando [ 10 ];
    
    /**
     * Characters appended through appendBRout since the last size warning or since the script
     * header was accepted. A newline counts as one character whatever separator BufferedWriter
     * writes.
     */
    public static long totalBRoutLenght;
    public static String  cmd;
    /**
     * Holds the first character of a script line while run() classifies it, then the six-character
     * command name that scriptFileExecute dispatches on. For unknown names it becomes the keyboard
     * command.
     */
    public static String  eveCmd;
    /**
     * Working command text. It holds the line after its head character, then the command's
     * argument, and finally "Dummio" (handled, nothing for the keyboard), "Exitos" (end the run)
     * or the text passed to keyBoardExecute.
     */
    public static String  cmdinLine;
    /**
     * Scanner over the input file's base name. The first Inpox command creates it and later ones
     * reuse it, so their values come from successive tokens. It is reset to null when the script
     * stops, so a new run starts again from the first token.
     */
    public static Scanner scanLine = null;
    /**
     * Delimiter for scanLine, set by Delim: from the text between double quotes.
     * Scanner.useDelimiter treats it as a regular expression, and it is applied only when the
     * scanner is created.
     */
    public static String  delimite;
    /**
     * Receives the number read from the file name by an Inpox command whose selector is not B, X,
     * A or D.
     */
    public static long    longFromInpFileName;
    
    /**
     * When true, appendBRout warns each time the appended character count passes one million.
     */
    static     boolean   abilitatoControlloDimOutput = true;

    // Tipi e stati dei blocchi di controllo di flusso degli script
        
        enum FCTy    { FCTnullingone,     FCTsimCycling,   FCTwhileDoing,   FCTdoingWhile,   FCTifElsIEndI };
        
        /**
         * Block states on the stack. Null means not started or finished, so ClosFx pops the block.
         * Keep means lines execute, and ClosFx jumps back to the block start. Skip ignores lines
         * except OpenFx, ClosFx, Elseif, Endifo, WhileD and DeCuCy. SkpA marks a block opened
         * inside a skipped one, where only OpenFx and ClosFx run. SkpE follows Enskip in an if
         * block, where only OpenFx, ClosFx and Endifo run. FCTy records the block kind: counted
         * loop, while-doing, doing-while or if/else.
         */
        enum FCSt    { FCScomCycNull,     FCScomCycKeep,   FCScomCycSkip,   FCScomCycSkpA,   FCScomCycSkpE };
    
    /**
     * Maximum nesting depth. OpenFx refuses to open a block once cIndex has reached it and stops
     * the script.
     */
    static final int cIndexMax = 100;
    
    /**
     * Number of open blocks. The innermost block lives at index cIndex - 1, so stack accesses
     * first check that cIndex is greater than 0.
     */
    static int       cIndex ;

    /**
     * State of each open block. After clearCflux, and after ClosFx pops a block, free slots hold
     * FCScomCycNull, which is the state a normally opened block starts in.
     */
    static FCSt [ ]  cCuSt = new FCSt [ cIndexMax ];    
    /**
     * Kind of each open block. SCuCy:, StCuCy, DoingW, IFx and WDx commands set it; Elseif,
     * Endifo, Enskip, DWx, WhileD and DeCuCy check it before acting.
     */
    static FCTy [ ]  cCuTy = new FCTy [ cIndexMax ];
    /**
     * Remaining iterations of a counted block. SCuCy: loads it and DeCuCy lowers it; at zero the
     * block is skipped or finished.
     */
    static long [ ]  cCuCy = new long [ cIndexMax ];
    /**
     * File position just after the block's OpenFx line, where ClosFx seeks to repeat the block. 0
     * stands for "not recorded", since a position taken after reading a line is greater than 0.
     */
    static long [ ]  cCuPs = new long [ cIndexMax ];
    /**
     * File position just after a while-doing block's WhileD line, recorded on its first executed
     * pass. Once it is non-zero, a failing WDx test seeks straight there instead of skipping line
     * by line.
     */
    static long [ ]  cCuPe = new long [ cIndexMax ];
    /**
     * Line counter value at the OpenFx line. It is restored together with the seek to cCuPs so
     * line numbers stay correct after jumping back.
     */
    static long [ ]  cCuLs = new long [ cIndexMax ];
    /**
     * Line counter value at the WhileD line, restored when skipOrJumpToCuPe seeks to cCuPe.
     */
    static long [ ]  cCuLe = new long [ cIndexMax ];

// M E T H O D S

    // The actual operations to execute the command asynchronously
    @Override
    public void run() { IxleTiaCalcWindow.debug(  false,  "DoButton.run"  );
        
        // Shows the busy cursor for the whole run; the matching call after the loop resets it.
        IxleTiaCalcApplet.ixleTiaCalcWindow.waitCursor(  true  );
        
        // Each pass handles one command: a direct command when neither flag is set, or one script
        // line. The loop repeats only while playCmd or stepCmd is still true at its end, and
        // stepCmd is cleared at the start of any pass that reads the script.
        do {
            // Default for a direct command; a script read below overwrites it.
            cmdinLine = cmd;
            // Play/step control
                if (  playCmd  ||  stepCmd  ) {    stepCmd  = false;

                    // An empty input name means no script is open, so the pass falls through and
                    // executes cmd as a key command.
                    if ( !( IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.nmFileInp.equals( "" ) ) ) {

                    char LineHead;

                    // Reads the script lines, going on while they are empty or comments
                    do {

                        // Debug trace of the file position before each read, printed only in test
                        // execution mode.
                        if (  IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.testExec  ) {
                            long inVSCcurFilePointer = inputFileOperations(  FileInpOperation.FileInp_getFilePointer,  0 );
                            System.out.println( "inVSCcurFilePointer = " + inVSCcurFilePointer );
                        }

                        // Reads the next line into cmd. At end of file the helper stops the script
                        // and leaves "@Exitos" in cmd, which the steps below turn into the end of
                        // the run.
                        inputFileOperations(  FileInpOperation.FileInp_readLine,  0 );
                    
                        cmdinLine = cmd.trim();
                        // Update the line number in the input file
                        IxleTiaCalcFilesChooser.inputLine++;
                        
                        // The second line of a script must be exactly the syntax header. The check
                        // runs when the counter reaches 2 after this read.
                        if (  IxleTiaCalcFilesChooser.inputLine == 2L  ) {
                            if (  !cmdinLine.equals( "// IxleTiaCalc Script Syntax 1.00.00.00.00" )  ) {
                                if (  IxleTiaCalcApplet.langChoise  ==  IxleTiaCalcApplet.language.langItalian  ) {
                                    JOptionPane.showMessageDialog(   null,  "Non è un file di script o la sintassi dello script non è gestita da questa versione!",  "Avviso",  JOptionPane.ERROR_MESSAGE  );
                                } else {
                                    JOptionPane.showMessageDialog(   null,  "It is not a script file or the sintax is not managed by this software version!",  "Warning",  JOptionPane.ERROR_MESSAGE  );
                                }
                                // Rejects the script: it stops play and step, discards the Inpox
                                // scanner, clears the block stack and closes the input file. The
                                // "@Exitos" set next is parsed like any '@' line: with no open
                                // block it passes the skip tests, scriptFileExecute finds no
                                // handler for "Exitos" and leaves it in cmdinLine, so the keyboard
                                // step is skipped and the loop ends because both flags are false.
                                playCmd  =  false;
                                stepCmd  =  false;
                                scanLine  =  null;
                                clearCflux(  );
                                IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.closeInpFile(  );
                                // Ends the run here, as at the end of the file, instead of reading
                                // on from the closed file.
                                cmdinLine  =  "@Exitos";
                            } else {
                                // Every block slot starts in FCScomCycNull, as SCuCy: and StCuCy expect.
                                clearCflux(  );
                                // clearCflux also zeroes the line counter and empties cmdinLine,
                                // so the counter is set back to 2 here. The emptied cmdinLine
                                // makes the header line count as a blank line below, and reading
                                // moves on.
                                IxleTiaCalcFilesChooser.inputLine = 2L;
                                // Restarts the one-million-character warning count for this
                                // script's output.
                                totalBRoutLenght = 0;
                            }
                        }
                    
                        refreshPanels(  );
                    
                        // A blank line is treated like a '/' comment line, so the inner loop reads
                        // the next one.
                        if (  cmdinLine.length() < 1  ) {
                            LineHead  =  '/';
                        } else {
    
                            // Show the line being executed
                            IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.lineInput.setText(  cmdinLine  );
                            IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.lineInput.validate();
                            
                            // The first character picks how the line is handled. '/' repeats the
                            // read and '@' is a script command. Any other head, '#' included, ends
                            // the read and leaves the rest of the line in cmdinLine for the
                            // keyboard step below.
                            eveCmd  =   cmdinLine.substring( 0, 1 );
                            LineHead  =   eveCmd.toCharArray( )[ 0 ];
                            
                            // Drops the head character: "@PrintT \"a\"" leaves "PrintT \"a\"" in
                            // cmdinLine.
                            cmdinLine  =   cmdinLine.substring( 1 );
            
                            if (   IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.testExec
                                &&
                                (
                                    (  LineHead  ==  '@'  )
                                    ||
                                    (  LineHead  ==  '#'  )
                                )
                                   ) {
                                System.out.println( "Comando letto dallo script: " + cmdinLine );
                            }
        
                            // Script commands ('@') are executed unless the current flow control block is being skipped
                            if (  LineHead  !=  '/'  ) {
                        
                                // Executes the selected instruction only if it is not
                                //     - in a skipped cycle
                                //     - in a skipped "If"/"Else" block
        
                                switch ( LineHead ) {
        
                                    case '@' :
                                        // Three gates decide whether a command runs inside the
                                        // innermost block. In Skip only OpenFx, ClosFx, Elseif,
                                        // Endifo, WhileD and DeCuCy run; in an if block at SkpE
                                        // only OpenFx, ClosFx and Endifo run; in SkpA only OpenFx
                                        // and ClosFx run. With no open block all gates pass. The
                                        // names are compared with the whole rest of the line, so
                                        // any text after them makes them ordinary commands. A
                                        // refused command is dropped, because the keyboard guard
                                        // below also refuses these skip states.
                                        if (
                                               (
                                                   (  cIndex  <=  0  )
                                                   ||
                                                   (  cCuSt[ cIndex - 1 ]  !=  FCSt.FCScomCycSkip  )
                                                   ||  cmdinLine.equals( "OpenFx" )  ||  cmdinLine.equals( "ClosFx" )  ||  cmdinLine.equals( "Elseif" )  ||  cmdinLine.equals( "Endifo" )  ||  cmdinLine.equals( "WhileD" )  ||  cmdinLine.equals( "DeCuCy" )
                                               )
                                            &&
                                               (
                                                   (  cIndex  <=  0  )
                                                   ||
                                                   (  cCuTy[ cIndex - 1 ]  !=  FCTy.FCTifElsIEndI  )
                                                   ||  cCuSt[ cIndex - 1 ]  !=  FCSt.FCScomCycSkpE  ||  cmdinLine.equals( "OpenFx" )  ||  cmdinLine.equals( "ClosFx" )  ||  cmdinLine.equals( "Endifo" )
                                               )
                                            
                                            &&
                                            (
                                                (  cIndex  <=  0  )
                                                ||
                                                (  cCuSt[ cIndex - 1 ]  !=  FCSt.FCScomCycSkpA  )
                                                ||
                                                   cmdinLine.equals( "OpenFx" )
                                                   ||
                                                   cmdinLine.equals( "ClosFx" )
                                            )
                                           ) {

                                            // Command names are six characters. Shorter text is
                                            // replaced by an error sentence, which the keyboard
                                            // step then reports as an unrecognized command when
                                            // the block is not skipping.
                                            if (  cmdinLine.length( )  <  6  ) {
                                                System.out.println(
                                                    "I comandi extra input da file devono essere composti da una linea lunga almeno 6 char (escluso anche l'identificatore)"
                                                                      );
                                                cmdinLine = "Comando " + cmdinLine + " invalido dal file di input!";
                                            } else {
                                                // Splits name from argument: "@StoMm: 3" gives
                                                // eveCmd "StoMm:" and cmdinLine " 3", and the
                                                // handlers trim the argument themselves.
                                                eveCmd  =  cmdinLine.trim();
                                                eveCmd  =  eveCmd.substring(  0,  6  );
                                                cmdinLine  =  cmdinLine.substring(  6  );
                                                scriptFileExecute(  );
                                            }
                                        }        
                                        break;
        
                                    case '#':
                                        // Comment in the script code
                                        break;
        
                                } // end switch
                        
                            } // end if
                        } // end if
                    } while (  LineHead  ==  '/'  );
                    } // end if
                } // end if
            
            // Exitos and Dummio are not passed on to the keyboard execution

            if (
                   (  !cmdinLine.equals( "Exitos" )  )
                   &&
                   (  !cmdinLine.equals( "Dummio" )  )
               ) {
        
                // Runs cmdinLine as a keyboard command when no script is open, when no block is
                // open, or when the innermost block is not in Skip, SkpE or SkpA. This keeps
                // key-style lines inside skipped blocks from executing. While a script file is
                // open, the same test also applies to direct commands.
                if (
                        (
                              (  IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.nmFileInp  ==  null  )
                              ||
                              (  IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.nmFileInp.equals( "" )  )
                        )
                     ||
                     (  cIndex  <=  0  )
                     ||   (
                                (
                                (  cCuSt[ cIndex - 1 ]  !=  FCSt.FCScomCycSkip  )
                              &&
                                (  cCuSt[ cIndex - 1 ]  !=  FCSt.FCScomCycSkpE  )
                              &&
                                (  cCuSt[ cIndex - 1 ]  !=  FCSt.FCScomCycSkpA  )
                                )
                        )
                   ) {
                    keyBoardExecute( cmdinLine );
                }
            }
        } while( playCmd  ||  stepCmd );
        
        // Restores the normal cursor once no flag asks for another pass.
        IxleTiaCalcApplet.ixleTiaCalcWindow.waitCursor(  false  );
        
        stop(  );

    } // end method






    // The data type selector can be ':', then the choice is based on the global numeric type
    String xString (  String dataTypeSelector  ) {

        // Resolves ':' to the letter of the current numeric type; for example, BigInt mode turns
        // ":" into "B". Any other selector is used as given.
        if (  dataTypeSelector.equals( ":" )  ) {
            
            switch (  IxleTiaCalcApplet.numericoTipox  ) {
                                
                case numTipoxDouble:
                    dataTypeSelector = "D";
                    break;
                                
                case numTipoxBigInt:
                    dataTypeSelector = "B";
                    break;
                                
                case numTipoxXXLInt:
                    dataTypeSelector = "X";
                    break;
                                
                case numTipoxArPrec:
                    dataTypeSelector = "A";
                    break;
            }
        }

        String returnString;
                               
        // Formats x in the chosen representation. "B" gives the BigInteger in decimal through
        // toString() without the view radix. An unknown letter yields an empty string, so Prntx
        // with a bad selector writes nothing.
        switch (  dataTypeSelector  ) {
                                
            case "D":
                returnString =  Double.toString(  IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando.operandoDouble  );
                break;
                                
            case "B":
                returnString =  IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando.operandoBigInt.toString(  );
                break;
                                
            case "X":
                returnString =  IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando.operandoXXLInt.toString(  );
                break;
                                
            case "A":
                returnString =  IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando.operandoArPrec.toString(  );
                break;
                                
            default:
                returnString =  "";
        }

                    return returnString;
    }





    // The data type selector can be ':', then the choice is based on the global numeric type
    String mMEString (  String dataTypeSelector,  int mMindex  ) {

        // Same selector rule as xString, but reading editable memory cell mMindex. The callers cap
        // the index at 4.
        if (  dataTypeSelector.equals( ":" )  ) {
            
            switch (  IxleTiaCalcApplet.numericoTipox  ) {
                                
                case numTipoxDouble:
                    dataTypeSelector = "D";
                    break;
                                
                case numTipoxBigInt:
                    dataTypeSelector = "B";
                    break;
                                
                case numTipoxXXLInt:
                    dataTypeSelector = "X";
                    break;
                                
                case numTipoxArPrec:
                    dataTypeSelector = "A";
                    break;
            }
        }

        String returnString;
                               
        switch (  dataTypeSelector  ) {
                                
            case "D":
                returnString =  Double.toString(  IxleTiaCalcMemoriesForm.mME[ mMindex ].operandoDouble  );
                break;
                                
            case "B":
                returnString =  IxleTiaCalcMemoriesForm.mME[ mMindex ].operandoBigInt.toString(  );
                break;
                                
            case "X":
                returnString =  IxleTiaCalcMemoriesForm.mME[ mMindex ].operandoXXLInt.toString(  );
                break;
                                
            case "A":
                returnString =  IxleTiaCalcMemoriesForm.mME[ mMindex ].operandoArPrec.toString(  );
                break;
                                
            default:
                // An unknown selector yields the marker "xxx" rather than the empty string that
                // xString returns.
                returnString =  "xxx";
        }

                    return returnString;
    }





    // The data type selector can be ':', then the choice is based on the global numeric type
    String mMAString (  String dataTypeSelector,  int mMindex  ) {

        // Same as mMEString, but for the absolute memory cells, which the callers also cap at
        // index 4.
        if (  dataTypeSelector.equals( ":" )  ) {
            
            switch (  IxleTiaCalcApplet.numericoTipox  ) {
                                
                case numTipoxDouble:
                    dataTypeSelector = "D";
                    break;
                                
                case numTipoxBigInt:
                    dataTypeSelector = "B";
                    break;
                                
                case numTipoxXXLInt:
                    dataTypeSelector = "X";
                    break;
                                
                case numTipoxArPrec:
                    dataTypeSelector = "A";
                    break;
            }
        }

        String returnString;
                               
        switch (  dataTypeSelector  ) {
                                
            case "D":
                returnString =  Double.toString(  IxleTiaCalcMemoriesForm.mMA[ mMindex ].operandoDouble  );
                break;
                                
            case "B":
                returnString =  IxleTiaCalcMemoriesForm.mMA[ mMindex ].operandoBigInt.toString(  );
                break;
                                
            case "X":
                returnString =  IxleTiaCalcMemoriesForm.mMA[ mMindex ].operandoXXLInt.toString(  );
                break;
                                
            case "A":
                returnString =  IxleTiaCalcMemoriesForm.mMA[ mMindex ].operandoArPrec.toString(  );
                break;
                                
            default:
                returnString =  "xxx";
        }

                    return returnString;
    }




    // The data type selector can be ':', then the choice is based on the global numeric type
    String mMMString (  String dataTypeSelector,  int mMindex  ) {

        // Same selector rule for the My memory cells in mMM. PrtMm caps mMindex at 9, matching the
        // array length of 10.
        if (  dataTypeSelector.equals( ":" )  ) {
            
            switch (  IxleTiaCalcApplet.numericoTipox  ) {
                                
                case numTipoxDouble:
                    dataTypeSelector = "D";
                    break;
                                
                case numTipoxBigInt:
                    dataTypeSelector = "B";
                    break;
                                
                case numTipoxXXLInt:
                    dataTypeSelector = "X";
                    break;
                                
                case numTipoxArPrec:
                    dataTypeSelector = "A";
                    break;
            }
        }

        String returnString;
                               
        switch (  dataTypeSelector  ) {
                                
            case "D":
                returnString =  Double.toString(  mMM[ mMindex ].operandoDouble  );
                break;
                                
            case "B":
                returnString =  mMM[ mMindex ].operandoBigInt.toString(  );
                break;
                                
            case "X":
                returnString =  mMM[ mMindex ].operandoXXLInt.toString(  );
                break;
                                
            case "A":
                returnString =  mMM[ mMindex ].operandoArPrec.toString(  );
                break;
                                
            default:
                returnString =  "xxx";
        }

                    return returnString;
    }




    // Appends text to the output result file; "\n" writes a line separator
    void appendBRout(  String stringToBeAppended  ) {
        
        if (  debugOnVSCKeyExecThread  ) {
            System.out.print(   stringToBeAppended   );
        }
        
        try {
            // "\n" is written with BufferedWriter.newLine(), so the output uses the platform line
            // separator; any other text is appended as it is.
            if (  stringToBeAppended.equals( "\n" )  ) {
                IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.BRout.newLine(  );
            } else {
                IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.BRout.append(  stringToBeAppended  );
            }
        } catch(  IOException ex  ) {
            // A write failure only shows a dialog: the script continues, and the text still counts
            // toward the size warning.
            JOptionPane.showMessageDialog(   null,  "Problemi a scrivere nel file!",  "Avviso",  JOptionPane.ERROR_MESSAGE  );
        }
        
        // The count is in characters of the given strings, not bytes written.
        totalBRoutLenght += (  stringToBeAppended.length(  )  );
        
        // Se il controllo è abilitato avvisa ad ogni MByte aggiunto al file di output
        if  (  (  totalBRoutLenght  >  1000000L  ) && ( abilitatoControlloDimOutput )  ) {
            // Worked case: at 999,990 characters, appending 20 gives 1,000,010, which passes the
            // limit. The count restarts at 0, without carrying over the 10 extra characters, and
            // the warning is shown, so there is about one warning per million appended characters.
            totalBRoutLenght = 0;
            JOptionPane.showMessageDialog(   null,  "Attenzione! E' stato aggiunto 1MByte al file di output! Solo gli script firmati possono disabilitare l'avviso con un comando apposito!",  "Avviso",  JOptionPane.ERROR_MESSAGE  );
        }
    } // end method.







    // Executes a script command
    void scriptFileExecute(  ) {

        // Dispatches on the six-character name in eveCmd, using the argument left in cmdinLine. A
        // name matches exactly, or by a five-character prefix whose sixth character selects a type
        // or cell, or by a three-character prefix for the DWx, IFx and WDx conditions. Each
        // recognized command sets cmdinLine to "Dummio", so run() does nothing more with it. An
        // unknown name is copied into cmdinLine and run as a key, so "@Getime" records the system
        // time. These first lines are console traces.
        System.out.println( "eveCmd = " + eveCmd );
        System.out.println( "eveCmd.substring(0, 4) = " + eveCmd.substring(  0, 5  ) );
        System.out.println( "eveCmd.substring(5, 5) = " + eveCmd.substring(  5, 6  ) );
        
        // The header command itself does nothing.
        if (  eveCmd.equals( "Syntax" )  ) {
            cmdinLine = "Dummio";
        } else {
            // Inpox reads values from the script's own file name. The part before
            // ".script.vsc.txt" is split with delimite, so Delim: must come before the first
            // Inpox. Example: with delimiter "_", the name "7_11.script.vsc.txt" lets "@InpoxB"
            // load 7 into x and a second "@InpoxB" load 11.
            if  (  eveCmd.substring(  0,  5 ) .equals( "Inpox" )  ) {
                // Reads operands from the script file name (the part before .script.vsc.txt)
                                        
                if (  scanLine  ==  null  )
                scanLine =
                    new Scanner(
                        (  IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.nmFileInp ).substring(  0,  IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.nmFileInp.indexOf( ".script.vsc.txt" )  )
                    )
                    .useDelimiter( delimite );
                                    
                // The sixth character selects the target: B fills the BigInteger, A and D share
                // one double, X reads nothing, and any other character reads a long into
                // longFromInpFileName.
                char dataTypeSelector  =  eveCmd.charAt(  5  );
                                    
                switch ( dataTypeSelector ) {
                                    
                    case 'B':
                        // Takes the next token as a BigInteger; a missing or non-integer token
                        // makes the Scanner throw, and the exception is not caught in this method.
                        IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando.operandoBigInt =  scanLine.nextBigInteger(  );
                        System.out.println( IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando.operandoBigInt.toString( ) );
                        IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando.validatedBigInt =  true;
                        // The display is updated only when BigInt is the active type; otherwise
                        // the value is stored but not shown.
                        if (  IxleTiaCalcApplet.numericoTipox  ==  IxleTiaCalcApplet.numTipox.numTipoxBigInt  ) {
                            IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayOprn.setText(  IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando.operandoBigInt.toString(  )  );
                        }
                        break;  // del 'case'
                                    
                    // The XXL selector consumes no token, so the next Inpox reads the value this
                    // one would have read.
                    case 'X':
                        break;
                                    
                    case 'A':
                    case 'D':
                        // A and D read one double and also build the arbitrary-precision value
                        // from it, with precision vAprecision and radix viewRadix. For example,
                        // the token "2.5" sets the double to 2.5 and derives the Apfloat from it.
                        IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando.operandoDouble =  scanLine.nextDouble(   );
                        IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando.operandoArPrec =   new Apfloat (  IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando.operandoDouble, IxleTiaCalcParamsForm.vAprecision, IxleTiaCalcApplet.viewRadix );
                        IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando.validatedDouble =  true;
                        IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando.validatedArPrec  =  true;
                        if (  IxleTiaCalcApplet.numericoTipox  ==  IxleTiaCalcApplet.numTipox.numTipoxDouble  ) {
                            IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayOprn.setText(  String.valueOf(  IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando.operandoDouble  )  );
                        } else if (  IxleTiaCalcApplet.numericoTipox  ==  IxleTiaCalcApplet.numTipox.numTipoxArPrec  ) {
                            IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayOprn.setText(  IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando.operandoArPrec.toString(  )  );
                        }
                        break;  // del 'case'
                                    
                    default:
                        // Reads the next token as a long.
                        longFromInpFileName =  scanLine.nextLong(   );
                                    
                } // end switch
                                    
                cmdinLine =  "Dummio";
                                    
            } else if (  eveCmd.equals( "__x_=_" )  ) {
                        // Assigns x by writing the argument text into the display and letting
                        // acquireOperand parse it as if it had been typed. A false result only
                        // shows a dialog, and the script continues.
                        IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayOprn.setText(  cmdinLine  );
                        boolean xValido =   IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.acquireOperand(  IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo  );
                        if (  !xValido ) {
                            JOptionPane.showMessageDialog(   null,  "Il valore da assegare ad x non è valido!",  "Avviso",  JOptionPane.ERROR_MESSAGE  );
                        }
                cmdinLine =  "Dummio";
        } else if (  eveCmd.equals( "MultiK" )  ) {
                        // SetMultiK "comando"
                        IxleTiaCalcParamsForm.multiK =  Integer.valueOf(  IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando.operandoBigInt.toString(  )  );
                        // multiK has just been taken from x's BigInteger text through
                        // Integer.valueOf, so x must fit in an int. The dependent mask is rebuilt
                        // here, before the field and the status line are refreshed.
                        IxleTiaCalcParamsForm.multiKmsk =  IxleTiaCalcHowManyPrimesUtilities.multiKmskBuilder(  );
                        IxleTiaCalcParamsFrame.paramsForm.fieldMultiK.setText(  String.valueOf(  IxleTiaCalcParamsForm.multiK  )  );
                        IxleTiaCalcApplet.ixleTiaCalcWindow.statusTextPane.setText(  IxleTiaCalcApplet.getStatusLabels(  )  );
                cmdinLine =  "Dummio";
        } else if (  eveCmd.equals( "MinPlu" )  ) {
                        // SetMinPlu "comando"
                        IxleTiaCalcParamsForm.minPlu =  Integer.valueOf(  IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando.operandoBigInt.toString(  )  );
                        // MinPlu also reads x as an int, but has no mask to rebuild.
                        IxleTiaCalcParamsFrame.paramsForm.fieldMinPlu.setText(  String.valueOf(  IxleTiaCalcParamsForm.minPlu  )  );
                        IxleTiaCalcApplet.ixleTiaCalcWindow.statusTextPane.setText(  IxleTiaCalcApplet.getStatusLabels(  )  );
                cmdinLine =  "Dummio";
        } else if (  eveCmd.equals( "Delim:" )  ) {
                        //      Set delimiter
                        cmdinLine =  cmdinLine.trim();
                        // Delim: needs its argument wrapped in double quotes: "@Delim: \"_\"" sets
                        // the delimiter to "_". Anything else stops the script.
                        if (  (  cmdinLine.startsWith( "\"" )  )  &&  (  cmdinLine.endsWith( "\"" )  )  ) {
                            delimite =  cmdinLine.substring(  1,  cmdinLine.length() - 1 );
                        } else {
                            JOptionPane.showMessageDialog(   null,  "Errore nella stringa contenuta nella linea di comando! [Delim: la stringa non comincia o finisce con il carattere \" (doppio apice)]",  "Avviso",  JOptionPane.ERROR_MESSAGE  );
                            // Standard stop: both flags are cleared so run() ends after this pass,
                            // the scanner is discarded, the block stack and line counter are
                            // cleared and the input file is closed.
                            playCmd  =  false;
                            stepCmd  =  false;
                            scanLine  =  null;
                            clearCflux(  );
                            IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.closeInpFile( );
                        }
                cmdinLine =  "Dummio";
        } else if (  eveCmd.equals( "Messg:" )  ) {
                        // Shows a message in the script output line
                        IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.lineInput.setText(  "Messg: \\/ \\/ \\/ \\/ \\/ \\/ \\/ \\/ \\/ \\/ \\/ \\/ \\/ \\/ \\/ \\/ \\/"  );
                        // Shows the argument text in the output line, under a fixed marker in the
                        // input line.
                        IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.lineOutput.setText(  cmdinLine  );
                cmdinLine =  "Dummio";
        } else if (  eveCmd.equals( "Breako" )  ) {
                        // Breako
                        // Stops the execution of script (but don't close the input file)
                        playCmd = false;
                        // Breako clears only playCmd; the input file stays open, positioned at the
                        // next line.
                        refreshPanels(  );
                cmdinLine =  "Dummio";
        } else if (  eveCmd.equals( "Pauson" )  ) {
                        // Pauson
                            if (  ( JOptionPane.showConfirmDialog(   null,  "Pausa! Continuiamo?",  "Avviso",  JOptionPane.YES_NO_OPTION  ) )  ==  JOptionPane.NO_OPTION  ) {
                            // Only an explicit No stops the script; Yes or closing the dialog lets
                            // it go on.
                            playCmd  =  false;
                            stepCmd  =  false;
                            scanLine  =  null;
                            clearCflux(  );
                            IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.closeInpFile( );
                        }
                cmdinLine =  "Dummio";
        } else if (  eveCmd.equals( "PrintP" )  ) {
                        // Nothing is printed yet
                        if (  !IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.nmFileOut.equals( "" )  ) {
                        }
                cmdinLine =  "Dummio";
        } else if (  eveCmd.equals( "PrtMAt" )  ) {
                        // "[PrtMAt]"  Prints the absolute memory texts
                        if (  ! ( IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.nmFileOut.equals( "" )  )  ) {
                            // Writes the five absolute-memory texts as one line, such as "a, b, c,
                            // d, e" followed by a line separator, when the output name is not
                            // empty.
                            this.appendBRout(  IxleTiaCalcMemoriesForm.fieldMAt[0].getText( )  );
                            this.appendBRout(  ", "  );
                            this.appendBRout(  IxleTiaCalcMemoriesForm.fieldMAt[1].getText( )  );
                            this.appendBRout(  ", "  );
                            this.appendBRout(  IxleTiaCalcMemoriesForm.fieldMAt[2].getText( )  );
                            this.appendBRout(  ", "  );
                            this.appendBRout(  IxleTiaCalcMemoriesForm.fieldMAt[3].getText( )  );
                            this.appendBRout(  ", "  );
                            this.appendBRout(  IxleTiaCalcMemoriesForm.fieldMAt[4].getText( )  );
                            this.appendBRout(  "\n"  );
                        }
                cmdinLine =  "Dummio";
        } else if (  eveCmd.equals( "PrtMEt" )  ) {
                        // "[PrtMEt]"  Prints the Editabile memory texts
                        if (  ! ( IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.nmFileOut.equals( "" ) )  ) {
                            // Same layout for the five editable-memory texts.
                            this.appendBRout(  IxleTiaCalcMemoriesForm.fieldMEt[0].getText( )  );
                            this.appendBRout(  ", "  );
                            this.appendBRout(  IxleTiaCalcMemoriesForm.fieldMEt[1].getText( )  );
                            this.appendBRout(  ", "  );
                            this.appendBRout(  IxleTiaCalcMemoriesForm.fieldMEt[2].getText( )  );
                            this.appendBRout(  ", "  );
                            this.appendBRout(  IxleTiaCalcMemoriesForm.fieldMEt[3].getText( )  );
                            this.appendBRout(  ", "  );
                            this.appendBRout(  IxleTiaCalcMemoriesForm.fieldMEt[4].getText( )  );
                            this.appendBRout(  "\n"  );
                        }
                cmdinLine =  "Dummio";
        } else if (  eveCmd.equals( "PrtMAv" )  ) {
                        // "[PrtMAv]"  Prints the absolute memory values
                        if (  ! ( IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.nmFileOut.equals( "" ) )  ) {
                            // Same layout for the text of the five absolute-memory value fields,
                            // as shown on the form.
                            this.appendBRout(  IxleTiaCalcMemoriesForm.fieldMAv[0].getText( )  );
                            this.appendBRout(  ", "  );
                            this.appendBRout(  IxleTiaCalcMemoriesForm.fieldMAv[1].getText( )  );
                            this.appendBRout(  ", "  );
                            this.appendBRout(  IxleTiaCalcMemoriesForm.fieldMAv[2].getText( )  );
                            this.appendBRout(  ", "  );
                            this.appendBRout(  IxleTiaCalcMemoriesForm.fieldMAv[3].getText( )  );
                            this.appendBRout(  ", "  );
                            this.appendBRout(  IxleTiaCalcMemoriesForm.fieldMAv[4].getText( )  );
                            this.appendBRout(  "\n"  );
                        }
                cmdinLine =  "Dummio";
        } else if (  eveCmd.equals( "PrtMEv" )  ) {
                        // "[PrtMEv]"  Prints the Editabile memory values
                        if (  ! ( IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.nmFileOut.equals( "" )  )  ) {
                            // Same layout for the text of the five editable-memory value fields.
                            this.appendBRout(  IxleTiaCalcMemoriesForm.fieldMEv[0].getText( )  );
                            this.appendBRout(  ", "  );
                            this.appendBRout(  IxleTiaCalcMemoriesForm.fieldMEv[1].getText( )  );
                            this.appendBRout(  ", "  );
                            this.appendBRout(  IxleTiaCalcMemoriesForm.fieldMEv[2].getText( )  );
                            this.appendBRout(  ", "  );
                            this.appendBRout(  IxleTiaCalcMemoriesForm.fieldMEv[3].getText( )  );
                            this.appendBRout(  ", "  );
                            this.appendBRout(  IxleTiaCalcMemoriesForm.fieldMEv[4].getText( )  );
                            this.appendBRout(  "\n"  );
                        }
                cmdinLine =  "Dummio";
        } else if (  eveCmd.substring( 0, 5 ) .equals( "Prntx" )  ) {
                        // Print (on output file) the number x
                        if (  IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.nmFileOut  ==  null  ) {
                            // Print commands tell a null output name apart from an empty one: a
                            // null name asks the user to choose a file, while an empty name makes
                            // them write nothing.
                            JOptionPane.showMessageDialog(   null,  "Devi scegliere il file di output!",  "Avviso",  JOptionPane.ERROR_MESSAGE  );
                        } else
                        if (  !( IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.nmFileOut.equals( "" ) )  ) {
                            // Appends x using the selector from the sixth character, so "@PrntxB"
                            // writes the BigInteger in decimal. No separator is added, so
                            // consecutive prints run together unless PrintT or PrintN comes
                            // between them.
                            this.appendBRout(  xString(  eveCmd.substring(  5,  6  )  )  );
                        }
                cmdinLine =  "Dummio";
        } else if (  eveCmd.substring(  0,  5  ) .equals( "PrtMm" )  ) {
                        // "[PrtMm]" Print (on output file) of the operand in the My memory [x]

                        int cheMem = Integer.parseInt(  cmdinLine.trim(  )  );
                        // The cell number comes from the argument: "@PrtMmB 3" prints My memory 3
                        // as a BigInteger. Numbers above 9 fall back to cell 0 after a warning.
                        if (  cheMem  >  9  ) {
                            JOptionPane.showMessageDialog(   null,  "Ci sono solo 10 celle di memoria My! Userò quella di default ovvero la [0]!",  "Avviso",  JOptionPane.ERROR_MESSAGE  );
                            cheMem  =  0;
                        }

                        if (  IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.nmFileOut  ==  null  ) {
                            JOptionPane.showMessageDialog(   null,  "Devi scegliere il file di output!",  "Avviso",  JOptionPane.ERROR_MESSAGE  );
                        } else
                        if (  !( IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.nmFileOut.equals( "" ) )  ) {
                            this.appendBRout(  mMMString(  eveCmd.substring(  5,  6  ),  cheMem  )  );
                        }
                cmdinLine =  "Dummio";
        } else if (  eveCmd.substring(  0,  5  ) .equals( "PrtAm" )  ) {
                        // "[PrtAm]" Print (on output file) of the operand in [x] of the absolute memory

                        int cheMem = Integer.parseInt(  cmdinLine.trim(  )  );
                        // Absolute memory has cells 0 to 4, so higher numbers fall back to cell 0.
                        if (  cheMem  >  4  ) {
                            JOptionPane.showMessageDialog(   null,  "Ci sono solo 5 celle di memoria MA! Userò quella di default ovvero la [0]!",  "Avviso",  JOptionPane.ERROR_MESSAGE  );
                            cheMem  =  0;
                        }

                        if (  IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.nmFileOut  ==  null  ) {
                            JOptionPane.showMessageDialog(   null,  "Devi scegliere il file di output!",  "Avviso",  JOptionPane.ERROR_MESSAGE  );
                        } else
                        if (  !( IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.nmFileOut.equals( "" ) )  ) {
                            this.appendBRout(  mMAString(  eveCmd.substring(  5,  6  ),  cheMem  )  );
                        }
                cmdinLine =  "Dummio";
        } else if (  eveCmd.substring( 0, 5 ) .equals( "PrtEm" )  ) {
                        // "[PrtEm]" Print (on output file) of the operand in [x] of the editable memory

                        int cheMem = Integer.parseInt(  cmdinLine.trim(  )  );
                        // Editable memory has cells 0 to 4, so higher numbers fall back to cell 0.
                        if (  cheMem  >  4  ) {
                            JOptionPane.showMessageDialog(   null,  "Ci sono solo 5 celle di memoria ME! Userò quella di default ovvero la [0]!",  "Avviso",  JOptionPane.ERROR_MESSAGE  );
                            cheMem  =  0;
                        }

                        if (  IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.nmFileOut  ==  null  ) {
                            JOptionPane.showMessageDialog(   null,  "Devi scegliere il file di output!",  "Avviso",  JOptionPane.ERROR_MESSAGE  );
                        } else
                        if (  !( IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.nmFileOut.equals( "" ) )  ) {
                            this.appendBRout(  mMEString(  eveCmd.substring(  5,  6  ),  cheMem  )  );
                        }
                cmdinLine =  "Dummio";
        } else if (  eveCmd.substring(  0,  5  ) .equals( "SttAm" )  ) {
                        // "[SttAm]" Stores a text into the absolute memory text [x]

                        int cheMem = Integer.parseInt(  eveCmd.substring( 5, 6 )  );
                        // Here the cell number is the sixth character of the name: "@SttAm2
                        // \"total\"" stores total into absolute memory text 2. Only one digit
                        // fits, and values 5 to 9 fall back to 0.
                        if (  cheMem  >  4  ) {
                            JOptionPane.showMessageDialog(   null,  "Ci sono solo 5 celle di memoria MA! Userò quella di default ovvero la [0]!",  "Avviso",  JOptionPane.ERROR_MESSAGE  );
                            cheMem =  0;
                        }

                        // The text is stored only after an output file has been named, and only
                        // when that name is not empty, even though nothing is written to the file.
                        if (  IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.nmFileOut  ==  null  ) {
                            JOptionPane.showMessageDialog(   null,  "Devi scegliere il file di output!",  "Avviso",  JOptionPane.ERROR_MESSAGE  );
                        } else {
                            cmdinLine = cmdinLine.trim(  );
                            if (  (  cmdinLine.startsWith( "\"" )  )  &&  (  cmdinLine.endsWith( "\"" )  ) ) {
                                String toMemoryText =  cmdinLine.substring(  1,  cmdinLine.length() - 1 );
                                if (  !( IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.nmFileOut.equals( "" ) )  ) {
                                    IxleTiaCalcMemoriesForm.fieldMAt[cheMem].setText(   toMemoryText   );
                                }
                            } else {
                                JOptionPane.showMessageDialog(   null,  "Errore nella stringa contenuta nella linea di comando! [PrintT: la stringa non comincia o finisce con il carattere \" (doppio apice)]",  "Avviso",  JOptionPane.ERROR_MESSAGE  );
                                playCmd  =  false;
                                stepCmd  =  false;
                                clearCflux(  );
                                IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.closeInpFile( );
                            }
                        }
                cmdinLine =  "Dummio";
        } else if (  eveCmd.substring( 0, 5 ) .equals( "SttEm" )  ) {
                        // "[SttEm]" Stores a text into the Editabile memory text [x]

                        int cheMem = Integer.parseInt(  eveCmd.substring( 5, 6 )  );
                        // Same digit rule as SttAm: the sixth character picks the editable memory
                        // text, and 5 to 9 fall back to 0.
                        if (  cheMem  >  4  ) {
                            JOptionPane.showMessageDialog(   null,  "Ci sono solo 5 celle di memoria ME! Userò quella di default ovvero la [0]!",  "Avviso",  JOptionPane.ERROR_MESSAGE  );
                            cheMem =  0;
                        }

                        // As with SttAm, the memory text changes only when a non-empty output name
                        // exists.
                        if (  IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.nmFileOut  ==  null  ) {
                            JOptionPane.showMessageDialog(   null,  "Devi scegliere il file di output!",  "Avviso",  JOptionPane.ERROR_MESSAGE  );
                        } else {
                            cmdinLine = cmdinLine.trim(  );
                            if (  (  cmdinLine.startsWith( "\"" )  )  &&  (  cmdinLine.endsWith( "\"" )  )  ) {
                                String toMemoryText =  cmdinLine.substring(  1,  cmdinLine.length() - 1 );
                                if (  !( IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.nmFileOut.equals( "" ) )  ) {
                                    IxleTiaCalcMemoriesForm.fieldMEt[cheMem].setText(   toMemoryText   );
                                }
                            } else {
                                JOptionPane.showMessageDialog(   null,  "Errore nella stringa contenuta nella linea di comando! [PrintT: la stringa non comincia o finisce con il carattere \" (doppio apice)]",  "Avviso",  JOptionPane.ERROR_MESSAGE  );
                                playCmd  =  false;
                                stepCmd  =  false;
                                clearCflux(  );
                                IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.closeInpFile( );
                            }
                        }
                cmdinLine =  "Dummio";
        } else if (  eveCmd.equals( "PrintS" )  ) {
                        // Nothing is printed yet
                        if (  !( IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.nmFileOut.equals( "" ) )  ) {
                        }
                cmdinLine =  "Dummio";
        } else if (  eveCmd.equals( "PrintT" )  ) {
                        // Print (on output file) a string
                        cmdinLine =  cmdinLine.trim(  );
                        if (  IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.nmFileOut  ==  null  ) {
                            JOptionPane.showMessageDialog(   null,  "Devi scegliere il file di output!",  "Avviso",  JOptionPane.ERROR_MESSAGE  );
                        } else {
                            if (  !( IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.nmFileOut.equals( "" ) ) ) {
                                if (  (  cmdinLine.startsWith( "\"" )  )  &&  (  cmdinLine.endsWith( "\"" )  )  ) {
                                    // Strips the surrounding quotes and appends the text with no
                                    // line break; "@PrintT \"x = \"" writes x = followed by a
                                    // space.
                                    this.appendBRout(  cmdinLine.substring(  1,  cmdinLine.length() - 1  )  );
                                } else {
                                    JOptionPane.showMessageDialog(   null,  "Errore nella stringa contenuta nella linea di comando! [PrintT: la stringa non comincia o finisce con il carattere \" (doppio apice)]",  "Avviso",  JOptionPane.ERROR_MESSAGE  );
                                    playCmd  =  false;
                                    stepCmd  =  false;
                                    clearCflux(  );
                                    IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.closeInpFile( );
                                }
                            }
                        }
                cmdinLine = "Dummio";
        } else if (  eveCmd.equals( "PrintN" )  ) {
                        // Print (on output file) a line separator
                        if (  IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.nmFileOut  ==  null  ) {
                            JOptionPane.showMessageDialog(   null,  "Devi scegliere il file di output!",  "Avviso",  JOptionPane.ERROR_MESSAGE  );
                        } else
                        if (  !( IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.nmFileOut.equals( "" ) )  ) {
                            // Ends the current output line.
                            this.appendBRout(  "\n"  );
                        }
                cmdinLine =  "Dummio";
        } else if (  eveCmd.equals( "FinOut" )  ) {
                        // Opens the output file <script name>.result.vsc.txt in the directory of the input script
                        if (  IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.nmFileOut  ==  null  ) {
                            // FinOut works only while no output name exists. An empty name counts
                            // as existing, so it is reported as a file already defined.
                            boolean acceptable =  false;
                            // The chooser is not displayed here; it only supplies the starting
                            // directory, the selected file and the display name used below.
                            JFileChooser fileChooser = new JFileChooser(  );
                            fileChooser.setFileFilter(  new VscTxtFileFilter(  )  );
                            fileChooser.setCurrentDirectory( IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.fdFileInp );
                            System.out.println( "fdFileInp = " + IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.fdFileInp.toString( ) );
                            if (  IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.nmFileInp.endsWith( ".script.vsc.txt" )  ) {
                                // The result file sits next to the script: "primes.script.vsc.txt"
                                // in fdFileInp gives "primes.result.vsc.txt" in the same
                                // directory.
                                fileChooser.setSelectedFile(  new File(   IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.fdFileInp,  IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.nmFileInp.substring(  0,  IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.nmFileInp.indexOf( ".script.vsc.txt" )  ) + ".result.vsc.txt"  )  );
                                IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.flFileOut = fileChooser.getSelectedFile(  );
                                // An existing result file is replaced only after Yes; No, Cancel
                                // or closing the dialog leaves no output file open.
                                if (  IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.flFileOut.exists()  ) {
                                    // File exists so show message to user
                                    int result = JOptionPane.showConfirmDialog(   null,  "The file exists, overwrite?",  "Existing file",  JOptionPane.YES_NO_CANCEL_OPTION  );
                                    switch (  result  ) {
                                        case JOptionPane.YES_OPTION:    acceptable = true;  break;
                                        case JOptionPane.NO_OPTION:     break;
                                        case JOptionPane.CANCEL_OPTION: break;
                                    }
                                } else {
                                    acceptable = true;
                                }
                                if         ( acceptable )  {
                                    // The output name is set only after acceptance, and the writer
                                    // created next is what the print commands append to.
                                    IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.nmFileOut  =   fileChooser.getName( IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.flFileOut );
                                    IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.fileOutput.setText(   "" + IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.nmFileOut  );
                                    try{
                                        // FileWriter without the append flag truncates an existing
                                        // file, which is why overwriting asked for confirmation
                                        // above.
                                        IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.BRout =  new BufferedWriter( new FileWriter( IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.flFileOut ) );
                                    } catch( IOException ex ) {
                                        JOptionPane.showMessageDialog(   null,  "Problemi ad assegnare come BufferedWriter il file!",  "Avviso",  JOptionPane.ERROR_MESSAGE  );
                                        // No writer: the name is dropped, so print commands ask for an output file.
                                        IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.nmFileOut  =  null;
                                        IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.fileOutput.setText(  ""  );
                                    }
                                }
                            } else {
                                JOptionPane.showMessageDialog(   null,  "Il file di input non ha l'estensione prevista .script.vsc.txt! Non posso aprire equivalente .result.vsc.txt!",  "Avviso",  JOptionPane.ERROR_MESSAGE  );
                            }
                        } else {
                            // Reached when the name is already set, including the empty string.
                            JOptionPane.showMessageDialog(   null,  "Già aperto/definito un file in output! Non ne posso aprirne/definirne un'altro!",  "Avviso",  JOptionPane.ERROR_MESSAGE  );
                        }
                cmdinLine =  "Dummio";
        } else if (  eveCmd.equals( "ClsOut" )  ) {
                        // Close the output file
                        if ( (  IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.nmFileOut ==  null  )  ||  (  IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.nmFileOut .equals( "" )  ) ) {
                            JOptionPane.showMessageDialog(   null,  "Comando di script ClsOut - non posso chiudere perchè non è aperto alcun file !",  "Avviso",  JOptionPane.ERROR_MESSAGE  );
                        } else {
                            // The close itself is done by the file chooser container.
                            IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.closeOutFile( );
                        }
                cmdinLine =  "Dummio";
        } else if (  ( eveCmd.substring( 0, 5 ) ) .equals( "Tipox" )  ) {
                        // Selects numerical type between Double,BigInt,XXLInt,ArPrec

                        String dataTypeSelector =  eveCmd.substring(  5,  6  );

                        // The sixth character picks the numeric type: deselect the current type,
                        // apply the new behaviour, tick the menu item. A letter other than A, D, B
                        // or X changes nothing.
                        switch ( dataTypeSelector ) {

                            case "A":
                                IxleTiaCalcApplet.deselectCurrentNumericoTipox(  );
                                IxleTiaCalcApplet.arPrecMenuItemBehaviour(  false  );
                                IxleTiaCalcApplet.arPrecMenuItem.setSelected(  true  );
                                break; // del 'case'

                            case "D":
                                IxleTiaCalcApplet.deselectCurrentNumericoTipox(  );
                                IxleTiaCalcApplet.doubleMenuItemBehaviour(  false  );
                                IxleTiaCalcApplet.doubleMenuItem.setSelected(  true  );
                                // Double type can handle only decimal radix representation
                                IxleTiaCalcApplet.deselectCurrentNumericaRadix(  );
                                // Selecting Double also forces decimal radix, the only radix
                                // accepted with Double.
                                IxleTiaCalcApplet.decimaMenuItemBehaviour(  false  );
                                IxleTiaCalcApplet.decimaMenuItem.setSelected(  true  );
                                break; // del 'case'

                            case "B":
                                IxleTiaCalcApplet.deselectCurrentNumericoTipox(  );
                                IxleTiaCalcApplet.bigIntMenuItemBehaviour(  false  );
                                IxleTiaCalcApplet.bigIntMenuItem.setSelected(  true  );
                                break; // del 'case'

                            case "X":
                                IxleTiaCalcApplet.deselectCurrentNumericoTipox(  );
                                IxleTiaCalcApplet.xXLIntMenuItemBehaviour(  false  );
                                IxleTiaCalcApplet.xXLIntMenuItem.setSelected(  true  );
                                break; // del 'case'

                        } // end switch
            cmdinLine =  "Dummio";
        } else if (  ( eveCmd.substring( 0, 5 ) ) .equals( "Radix" )  ) {
                        // Selects numerical radix D, B, O, H, C
                        String numRadixSelector =  eveCmd.substring(  5,  6  );
                        // In Double mode only "RadixD" is accepted; other letters show a warning
                        // and leave the radix as it was. Letters outside D, B, C, O and H change
                        // nothing.
                        if (  ( IxleTiaCalcApplet.numericoTipox  ==  IxleTiaCalcApplet.numTipox.numTipoxDouble )  &&  ( !numRadixSelector.equals( "D" ) )  ) {
                            JOptionPane.showMessageDialog(   null,  "Con il tipo Double posso solo selezionare la base di rappresentazione numerica Decimale!",  "Avviso",  JOptionPane.ERROR_MESSAGE  );
                        } else {
                            switch (  numRadixSelector  ) {

                                case "D":
                                    IxleTiaCalcApplet.deselectCurrentNumericaRadix(  );
                                    IxleTiaCalcApplet.decimaMenuItemBehaviour(  false  );
                                    IxleTiaCalcApplet.decimaMenuItem.setSelected(  true  );
                                    break;

                                case "B":
                                    IxleTiaCalcApplet.deselectCurrentNumericaRadix(  );
                                    IxleTiaCalcApplet.binaryMenuItemBehaviour(  false  );
                                    IxleTiaCalcApplet.binaryMenuItem.setSelected(  true  );
                                    break;

                                case "C":
                                    IxleTiaCalcApplet.deselectCurrentNumericaRadix(  );
                                    IxleTiaCalcApplet.customMenuItemBehaviour(  false  );
                                    IxleTiaCalcApplet.customMenuItem.setSelected(  true  );
                                    break;

                                case "O":
                                    IxleTiaCalcApplet.deselectCurrentNumericaRadix(  );
                                    IxleTiaCalcApplet.octaleMenuItemBehaviour(  false  );
                                    IxleTiaCalcApplet.octaleMenuItem.setSelected(  true  );
                                    break;

                                case "H":
                                    IxleTiaCalcApplet.deselectCurrentNumericaRadix(  );
                                    IxleTiaCalcApplet.hexdecMenuItemBehaviour(  false  );
                                    IxleTiaCalcApplet.hexdecMenuItem.setSelected(  true  );
                                    break;

                            } // end switch
                        }
                cmdinLine  =  "Dummio";
        } else if (  eveCmd.equals( "StoMm:" )  ) {
                        // Stores operand in the My memory [x]

                        int cheMem = Integer.parseInt(  cmdinLine.trim(  )  );
                        if (  cheMem  >  9  ) {
                            JOptionPane.showMessageDialog(   null,  "Ci sono solo 10 celle di memoria! Userò quella di default ovvero la [0]!",  "Avviso",  JOptionPane.ERROR_MESSAGE  );
                            cheMem = 0;
                        }

                        // Replaces My memory cell n with x.clone(), with n taken from the
                        // argument, as in "@StoMm: 3".
                        mMM[cheMem]  =  IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando.clone(  );

                        refreshPanels(  );
                cmdinLine =  "Dummio";
        } else if (  eveCmd.equals( "IncMm:" )  ) {
                        // Manage the My memory of operands (increment button of Memories Panel)

                        int cheMem = Integer.parseInt(  cmdinLine.trim(  )  );
                        // IncMm:, DecMm: and their Am and Em counterparts only validate the cell
                        // number here; no memory value changes.
                        if (  cheMem  >  9  ) {
                            JOptionPane.showMessageDialog(   null,  "Ci sono solo 10 celle di memoria! Userò quella di default ovvero la [0]!",  "Avviso",  JOptionPane.ERROR_MESSAGE  );
                            cheMem =  0;
                        }

                        // Nothing to do for this script command
                        refreshPanels(  );
                cmdinLine =  "Dummio";
        } else if (  eveCmd.equals( "DecMm:" )  ) {
                        // Manage the My memory of operands (decrement button of Memories Panel)

                        int cheMem = Integer.parseInt(  cmdinLine.trim(  )  );
                        if (  cheMem  >  9  ) {
                            JOptionPane.showMessageDialog(   null,  "Ci sono solo 10 celle di memoria! Userò quella di default ovvero la [0]!",  "Avviso",  JOptionPane.ERROR_MESSAGE  );
                            cheMem =  0;
                        }

                        // Nothing to do for this script command
                        refreshPanels(  );
                cmdinLine = "Dummio";
        } else if (  eveCmd.equals( "RecMm:" )  ) {
                        // Recall operand from the My memory [x]

                        int cheMem = Integer.parseInt(  cmdinLine.trim(  )  );
                        if (  cheMem  >  9  ) {
                            JOptionPane.showMessageDialog(   null,  "Ci sono solo 10 celle di memoria! Userò quella di default ovvero la [0]!",  "Avviso",  JOptionPane.ERROR_MESSAGE  );
                            cheMem = 0;
                        }

                        System.out.println( "cheMem = " + cheMem );
                        // Recalls a clone of cell n into x. The display shows the BigInteger in
                        // the view radix, in upper case, whatever the active numeric type; the
                        // cell must have been stored before.
                        IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando =  mMM[cheMem].clone(  );
                        IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayOprn.setText(   IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando.operandoBigInt.toString(  IxleTiaCalcApplet.viewRadix  ).toUpperCase(  )  );
                        System.out.println( "mMM[cheMem].operandoBigInt = " + mMM[cheMem].operandoBigInt );
                        System.out.println( "IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando.operandoBigInt = " + IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando.operandoBigInt );

                cmdinLine =  "Dummio";
        } else if (  eveCmd.equals( "StoAm:" )  ) {
                        // Stores operand in the absolute memory [x]

                        int cheMem = Integer.parseInt(  cmdinLine.trim(  )  );
                        if (  cheMem  >  4  ) {
                            JOptionPane.showMessageDialog(   null,  "Ci sono solo 5 celle di memoria Assoluta! Userò quella di default ovvero la [0]!",  "Avviso",  JOptionPane.ERROR_MESSAGE  );
                            cheMem = 0;
                        }

                        // Stores x and refreshes the cell's value field in the representation of
                        // the active type. In BigInt mode with radix 16, x = 255 shows as "FF".
                        switch (  IxleTiaCalcApplet.numericoTipox  ) {

                            case numTipoxDouble:
                                IxleTiaCalcMemoriesForm.mMA[ cheMem ]  =  IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando.clone(  );
                                IxleTiaCalcMemoriesForm.fieldMAv[ cheMem ].setText(  Double.toString(  IxleTiaCalcMemoriesForm.mMA[cheMem].operandoDouble ) .toUpperCase(  )  );
                                break;

                            case numTipoxBigInt:
                                IxleTiaCalcMemoriesForm.mMA[cheMem] = IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando.clone(  );
                                IxleTiaCalcMemoriesForm.fieldMAv[cheMem].setText(  IxleTiaCalcMemoriesForm.mMA[cheMem].operandoBigInt.toString(  IxleTiaCalcApplet.viewRadix  ).toUpperCase(  )  );
                                break;

                            case numTipoxXXLInt:
                                IxleTiaCalcMemoriesForm.mMA[cheMem] = IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando.clone(  );
                                IxleTiaCalcMemoriesForm.fieldMAv[cheMem].setText(  IxleTiaCalcMemoriesForm.mMA[cheMem].operandoXXLInt.toString(  IxleTiaCalcApplet.viewRadix  ).toUpperCase(  )  );
                                break;

                            case numTipoxArPrec:
                                IxleTiaCalcMemoriesForm.mMA[cheMem] = IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando.clone(  );
                                IxleTiaCalcMemoriesForm.fieldMAv[cheMem].setText(  IxleTiaCalcMemoriesForm.mMA[cheMem].operandoArPrec.toString(  ).toUpperCase(  )  );
                                break;

                        } // end switch

                        refreshPanels(  );
                cmdinLine =  "Dummio";
        } else if (  eveCmd.equals( "IncAm:" )  ) {
                        // Manage the absolute memory of operands (increment button of Memories Panel)

                        int cheMem = Integer.parseInt(  cmdinLine.trim(  )  );
                        // Validates the cell number only.
                        if (  cheMem  >  4  ) {
                            JOptionPane.showMessageDialog(   null,  "Ci sono solo 5 celle di memoria Assoluta! Userò quella di default ovvero la [0]!",  "Avviso",  JOptionPane.ERROR_MESSAGE  );
                            cheMem = 0;
                        }

                        refreshPanels(  );
                cmdinLine =  "Dummio";
        } else if (  eveCmd.equals( "DecAm:" )  ) {
                        // Manage the absolute memory of operands (decrement button of Memories Panel)

                        int cheMem = Integer.parseInt(  cmdinLine.trim(  )  );
                        if (  cheMem  >  4  ) {
                            JOptionPane.showMessageDialog(   null,  "Ci sono solo 5 celle di memoria Assoluta! Userò quella di default ovvero la [0]!",  "Avviso",  JOptionPane.ERROR_MESSAGE  );
                            cheMem = 0;
                        }

                        refreshPanels(  );
                cmdinLine = "Dummio";
        } else if (  eveCmd.equals( "RecAm:" )  ) {
                        // Recall operand from the absolute memory [x]

                        int cheMem = Integer.parseInt(  cmdinLine.trim(  )  );
                        if (  cheMem  >  4  ) {
                            JOptionPane.showMessageDialog(   null,  "Ci sono solo 5 celle di memoria Assoluta! Userò quella di default ovvero la [0]!",  "Avviso",  JOptionPane.ERROR_MESSAGE  );
                            cheMem = 0;
                        }

                        System.out.println(  "cheMem = " + cheMem  );
                        switch (  IxleTiaCalcApplet.numericoTipox  ) {

                            case numTipoxDouble:
                                // The clone from absolute cell n becomes x, and the display uses
                                // the active type's formatting, matching StoAm:.
                                IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando = IxleTiaCalcMemoriesForm.mMA[cheMem].clone(  );
                                IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayOprn.setText(   Double.toString(  IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando.operandoDouble ) .toUpperCase( )   );
                                break;

                            case numTipoxBigInt:
                                IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando = IxleTiaCalcMemoriesForm.mMA[cheMem].clone(  );
                                IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayOprn.setText(   IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando.operandoBigInt.toString(  IxleTiaCalcApplet.viewRadix  ).toUpperCase( )   );
                                break;

                            case numTipoxXXLInt:
                                IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando = IxleTiaCalcMemoriesForm.mMA[cheMem].clone(  );
                                IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayOprn.setText(   IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando.operandoXXLInt.toString(  IxleTiaCalcApplet.viewRadix  ).toUpperCase( )   );
                                break;

                            case numTipoxArPrec:
                                IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando = IxleTiaCalcMemoriesForm.mMA[cheMem].clone(  );
                                IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayOprn.setText(   IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando.operandoArPrec.toString(  ).toUpperCase( )   );
                                break;

                        } // end switch

                cmdinLine =  "Dummio";
        } else if (  eveCmd.equals( "StoEm:" )  ) {
                        // Stores operand in the Editabile memory [x]

                        int cheMem = Integer.parseInt(  cmdinLine.trim(  )  );
                        // Editable memory accepts cells 0 to 4; the check and the formatting
                        // follow StoAm:.
                        if (  cheMem  >  4  ) {
                            JOptionPane.showMessageDialog(   null,  "Ci sono solo 4 celle di memoria Editabile! Userò quella di default ovvero la [0]!",  "Avviso",  JOptionPane.ERROR_MESSAGE  );
                            cheMem = 0;
                        }

                        switch (  IxleTiaCalcApplet.numericoTipox  ) {

                            case numTipoxDouble:
                                IxleTiaCalcMemoriesForm.mME[ cheMem ]                 =  IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando.clone(  );
                                IxleTiaCalcMemoriesForm.fieldMEv[ cheMem ].setText(  Double.toString(  IxleTiaCalcMemoriesForm.mME[cheMem].operandoDouble ) .toUpperCase(  )  );
                                break;

                            case numTipoxBigInt:
                                IxleTiaCalcMemoriesForm.mME[cheMem] = IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando.clone(  );
                                IxleTiaCalcMemoriesForm.fieldMEv[cheMem].setText(  IxleTiaCalcMemoriesForm.mME[cheMem].operandoBigInt.toString(  IxleTiaCalcApplet.viewRadix  ).toUpperCase(  )  );
                                break;

                            case numTipoxXXLInt:
                                IxleTiaCalcMemoriesForm.mME[cheMem] = IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando.clone(  );
                                IxleTiaCalcMemoriesForm.fieldMEv[cheMem].setText(  IxleTiaCalcMemoriesForm.mME[cheMem].operandoXXLInt.toString(  IxleTiaCalcApplet.viewRadix  ).toUpperCase(  ) );
                                break;

                            case numTipoxArPrec:
                                IxleTiaCalcMemoriesForm.mME[cheMem] = IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando.clone(  );
                                IxleTiaCalcMemoriesForm.fieldMEv[cheMem].setText(  IxleTiaCalcMemoriesForm.mME[cheMem].operandoArPrec.toString(  ).toUpperCase(  )  );
                                break;

                        } // end switch

                        refreshPanels(  );
                cmdinLine =  "Dummio";
        } else if (  eveCmd.equals( "IncEm:" )  ) {
                        // Manage the Editabile memory of operands (increment button of Memories Panel)

                        int cheMem = Integer.parseInt(  cmdinLine.trim(  )  );
                        if (  cheMem  >  4  ) {
                            JOptionPane.showMessageDialog(   null,  "Ci sono solo 5 celle di memoria Editabile! Userò quella di default ovvero la [0]!",  "Avviso",  JOptionPane.ERROR_MESSAGE  );
                            cheMem = 0;
                        }

                        refreshPanels(  );
                cmdinLine =  "Dummio";
        } else if (  eveCmd.equals( "DecEm:" )  ) {
                        // Manage the Editable memory of operands (decrement button of Memories Panel)

                        int cheMem = Integer.parseInt(  cmdinLine.trim(  )  );
                        if (  cheMem  >  4  ) {
                            JOptionPane.showMessageDialog(   null,  "Ci sono solo 5 celle di memoria Editabile! Userò quella di default ovvero la [0]!",  "Avviso",  JOptionPane.ERROR_MESSAGE  );
                            cheMem = 0;
                        }

                        refreshPanels(  );
                cmdinLine =  "Dummio";
        } else if (  eveCmd.equals( "RecEm:" )  ) {
                        // Recall operand from the Editable memory [x]

                        int cheMem = Integer.parseInt(  cmdinLine.trim(  )  );
                        if (  cheMem  >  4  ) {
                            JOptionPane.showMessageDialog(   null,  "Ci sono solo 5 celle di memoria Editabile! Userò quella di default ovvero la [0]!",  "Avviso",  JOptionPane.ERROR_MESSAGE  );
                            cheMem = 0;
                        }

                        System.out.println(  "cheMem = " + cheMem  );
                        // Recall works as RecAm:, but from the editable cells.
                        switch (  IxleTiaCalcApplet.numericoTipox  ) {

                            case numTipoxDouble:
                                IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando = IxleTiaCalcMemoriesForm.mME[cheMem].clone(  );
                                IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayOprn.setText(   Double.toString(  IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando.operandoDouble ) .toUpperCase( )   );
                                break;

                            case numTipoxBigInt:
                                IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando = IxleTiaCalcMemoriesForm.mME[cheMem].clone(  );
                                IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayOprn.setText(   IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando.operandoBigInt.toString(  IxleTiaCalcApplet.viewRadix  ).toUpperCase( ) );
                                break;

                            case numTipoxXXLInt:
                                IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando = IxleTiaCalcMemoriesForm.mME[cheMem].clone(  );
                                IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayOprn.setText(   IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando.operandoXXLInt.toString(  IxleTiaCalcApplet.viewRadix  ).toUpperCase( )   );
                                break;

                            case numTipoxArPrec:
                                IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando = IxleTiaCalcMemoriesForm.mME[cheMem].clone(  );
                                IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayOprn.setText(   IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando.operandoArPrec.toString(  ).toUpperCase( )   );
                                break;

                        } // end switch

                cmdinLine = "Dummio";
        } else if (  eveCmd.equals( "SCuCy:" )  ) {
                        // Sets the cycle counter with the value specified after the command
                            if (  cIndex  >  0  ) {
                            // SCuCy: turns the innermost block into a counted loop. It runs on
                            // every pass, but the counter is loaded only on the first one, while
                            // the state is still Null.
                            cCuTy[cIndex - 1] =  FCTy.FCTsimCycling;
                                if (  cCuSt[cIndex - 1]  ==  FCSt.FCScomCycNull  ) {
                                        cCuSt[cIndex - 1] =  FCSt.FCScomCycKeep;
                                        try {
                                            // A count that does not parse is only logged, leaving
                                            // the counter at its previous value. That is 0 for a
                                            // fresh block, which then skips the block.
                                            cCuCy[cIndex - 1]=  Long.parseLong(  cmdinLine.trim(  )  );
                                        } catch (  NumberFormatException nfe  ) {
                                            System.out.println(  "NumberFormatException: "  );
                                        }
                                        // Worked case for OpenFx, SCuCy: 2, body, DeCuCy, ClosFx.
                                        // The first pass sets Keep with 2, DeCuCy leaves 1 and
                                        // ClosFx seeks back. On the second pass the state is Keep,
                                        // so the count stays 1; DeCuCy reaches 0 and sets Null,
                                        // and ClosFx pops. A count of 0 sets Skip here; DeCuCy
                                        // then sets Null and the body does not run.
                                        if (  cCuCy[cIndex - 1]  ==  0  ) {
                                            cCuSt[cIndex - 1] =  FCSt.FCScomCycSkip;
                                        }
                                }
                                refreshPanels(  );
                            } else {
                            JOptionPane.showMessageDialog(   null,  "Errore nel controllo di flusso (linea " + ( IxleTiaCalcFilesChooser.inputLine - 1 ) + ")! [SCuCy:: nessun ciclo attivo!]",  "Avviso",  JOptionPane.ERROR_MESSAGE  );
                            playCmd  =  false;
                            stepCmd  =  false;
                            clearCflux(  );
                            IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.closeInpFile( );
                            }
                cmdinLine =  "Dummio";
        } else if (  eveCmd.equals( "StCuCy" )  ) {
                        // Starts the cycle control
                            if (  cIndex  >  0  ) {
                            // StCuCy starts a counted loop without loading a count: it uses
                            // whatever cCuCy already holds, so a freshly opened block with count 0
                            // moves straight to Skip.
                            cCuTy[cIndex - 1] =  FCTy.FCTsimCycling;
                                if (  cCuSt[cIndex - 1]  ==  FCSt.FCScomCycNull  ) {
                                    cCuSt[cIndex - 1] =  FCSt.FCScomCycKeep;
                                    switch (  IxleTiaCalcApplet.numericoTipox  ) {

                                        default:
                                            if (  cCuCy[cIndex - 1]  ==  0  ) {
                                                cCuSt[cIndex - 1] =  FCSt.FCScomCycSkip;
                                            }

                                    } // end switch

                                }
                                refreshPanels(  );
                        } else {
                            JOptionPane.showMessageDialog(   null,  "Errore nel controllo di flusso (linea " + ( IxleTiaCalcFilesChooser.inputLine - 1 ) + ")! [StCuCy: nessun ciclo attivo!]",  "Avviso",  JOptionPane.ERROR_MESSAGE  );
                            playCmd  =  false;
                            stepCmd  =  false;
                            clearCflux(  );
                            IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.closeInpFile( );
                        }
                cmdinLine =  "Dummio";
        } else if (  eveCmd.equals( "DoingW" )  ) {
                        // Command doing ... while(e): marks the current block as a doing-while
                        if (  cIndex  >  0  ) {
                            // DoingW sets Keep on every pass, including after ClosFx jumps back,
                            // so the body runs at least once before the DWx test.
                            cCuTy[cIndex - 1] = FCTy.FCTdoingWhile;
                            cCuSt[cIndex - 1] = FCSt.FCScomCycKeep;
                            refreshPanels(  );
                        } else {
                            JOptionPane.showMessageDialog(   null,  "Errore nel controllo di flusso (linea " + ( IxleTiaCalcFilesChooser.inputLine - 1 ) + ")! [DoingW: nessun ciclo attivo!]",  "Avviso",  JOptionPane.ERROR_MESSAGE  );
                            playCmd  =  false;
                            stepCmd  =  false;
                            clearCflux(  );
                            IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.closeInpFile( );
                        }
                cmdinLine =  "Dummio";
        } else if (  (  eveCmd.substring( 0, 3 )  ) .equals( "DWx" )  ) {
                        //  DWxlt: / DWxle: / DWxeq: / DWxge: / DWxgt: end the doing-while when x compared to My memory [n] fails the condition
                            if (  (  cIndex  >  0  )  &&  (   cCuTy[cIndex - 1]  ==  FCTy.FCTdoingWhile  )   ) {
                            // The argument names the My memory cell that x is compared with; cells
                            // above 9 fall back to 0.
                            int cheMem = Integer.parseInt(  cmdinLine.trim(  )  );
                            if (  cheMem  >  9  ) {
                                JOptionPane.showMessageDialog(   null,  "Ci sono solo 10 celle di memoria! Userò quella di default ovvero la [0]!",  "Avviso",  JOptionPane.ERROR_MESSAGE  );
                                cheMem =  0;
                            }
                            // The comparisons use the BigInteger fields whatever the active type,
                            // and BigInteger.compareTo returns -1, 0 or 1. A failed condition sets
                            // Null: DWxlt: 3 with x = 4 and cell 3 = 5 gives -1 and keeps looping,
                            // while x = 5 gives 0 and sets Null, so ClosFx pops. An unrecognized
                            // condition name leaves the state as it is.
                            if (   eveCmd .  equals( "DWxlt:" )   ) {
                                    if (   IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando.operandoBigInt.compareTo(  mMM[cheMem].operandoBigInt  )  !=  -1   ) {
                                        cCuSt[cIndex - 1] =  FCSt.FCScomCycNull;
                                    }
                            } else if (  eveCmd.equals( "DWxle:" )  ) {
                                            if (   IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando.operandoBigInt.compareTo(  mMM[cheMem].operandoBigInt  ) == 1   ) {
                                                cCuSt[cIndex - 1] =  FCSt.FCScomCycNull;
                                            }
                            } else if (  eveCmd.equals( "DWxeq:" )  ) {
                                            if (   IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando.operandoBigInt.compareTo(  mMM[cheMem].operandoBigInt  )  !=  0   ) {
                                                cCuSt[cIndex - 1] =  FCSt.FCScomCycNull;
                                            }
                            } else if (  eveCmd.equals( "DWxge:" )  ) {
                                            if (   IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando.operandoBigInt.compareTo(  mMM[cheMem].operandoBigInt  )  ==  -1  ) {
                                                cCuSt[cIndex - 1] =  FCSt.FCScomCycNull;
                                            }
                            } else if (  eveCmd.equals( "DWxgt:" )  ) {
                                            if (   IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando.operandoBigInt.compareTo(  mMM[cheMem].operandoBigInt  )  !=  1   ) {
                                                cCuSt[cIndex - 1] =  FCSt.FCScomCycNull;
                                            }
                            }
                            refreshPanels(  );
                        } else {
                JOptionPane.showMessageDialog(   null,  "Errore nel controllo di flusso (linea " + ( IxleTiaCalcFilesChooser.inputLine - 1 ) + ")! [DwX: nessun ciclo attivo!]",  "Avviso",  JOptionPane.ERROR_MESSAGE  );
                playCmd  =  false;
                stepCmd  =  false;
                clearCflux(  );
                IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.closeInpFile( );
            }
            cmdinLine =  "Dummio";
        } else if (  eveCmd.substring( 0, 3 ) .equals( "IFx" )  ) {
                        // IFxipp, IFxlt:, IFxle:, IFxeq:, IFxge:, IFxgt: skip the If block when the condition on x is false
                            if (  cIndex  >  0  ) {
                            // IFx makes the innermost block an if block in Keep, then calls
                            // skipOrJumpToCuPe when the test fails. An if block's end position is
                            // normally 0, since only WhileD stores one in this class, so a failed
                            // test moves the block to Skip until Elseif or Endifo.
                            cCuTy[cIndex - 1] =  FCTy.FCTifElsIEndI;
                            cCuSt[cIndex - 1] =  FCSt.FCScomCycKeep;
                            if (  eveCmd.equals( "IFxipp" )  ) {
                                    // IFxipp tests x for probable primality with certainty pCert
                                    // and takes no argument.
                                    if (  ! IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando.operandoBigInt.isProbablePrime(  IxleTiaCalcParamsForm.pCert  )  ) {
                                        skipOrJumpToCuPe(  );
                                    }
                            } else {
                                int cheMem = Integer.parseInt(  cmdinLine.trim(  )  );
                                if (  cheMem  >  9  ) {
                                    JOptionPane.showMessageDialog(   null,  "Ci sono solo 10 celle di memoria! Userò quella di default ovvero la [0]!",  "Avviso",  JOptionPane.ERROR_MESSAGE  );
                                    cheMem =  0;
                                }

                                System.out.println(  "cheMem = " + cheMem  );

                                if (  eveCmd.equals( "IFxlt:" )  ) {
                                        if (   IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando.operandoBigInt.compareTo(  mMM[cheMem].operandoBigInt  )  !=  -1   ) {
                                            skipOrJumpToCuPe(  );
                                        }
                                } else if (  eveCmd.equals( "IFxle:" )  ) {
                                                if (   IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando.operandoBigInt.compareTo(  mMM[cheMem].operandoBigInt  )  ==  1   ) {
                                                    skipOrJumpToCuPe(  );
                                                }
                                } else if (  eveCmd.equals( "IFxeq:" )  ) {
                                                if (  ! (   IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando.operandoBigInt.compareTo(  mMM[cheMem].operandoBigInt  )  ==  0   )  ) {
                                                    skipOrJumpToCuPe(  );
                                                }
                                } else if (  eveCmd.equals( "IFxge:" )  ) {
                                                if (   IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando.operandoBigInt.compareTo(  mMM[cheMem].operandoBigInt  )  ==  -1   ) {
                                                    skipOrJumpToCuPe(  );
                                                }
                                } else if (  eveCmd.equals( "IFxgt:" )  ) {
                                                if (   IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando.operandoBigInt.compareTo(  mMM[cheMem].operandoBigInt  )  !=  1   ) {
                                                    skipOrJumpToCuPe(  );
                                                }
                                } else {
                                    // An unknown condition after "IFx" is a syntax error that
                                    // stops the script.
                                    JOptionPane.showMessageDialog(   null,  "Errore di sintassi! [" + eveCmd + ": condizione non riconosciuta!]",  "Avviso",  JOptionPane.ERROR_MESSAGE  );
                                    playCmd  =  false;
                                    stepCmd  =  false;
                                    clearCflux(  );
                                    IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.closeInpFile( );
                                }
                            }
                        refreshPanels(  );
                        } else {
                JOptionPane.showMessageDialog(   null,  "Errore nel controllo di flusso (linea " + ( IxleTiaCalcFilesChooser.inputLine - 1 ) + ")! [SiX: nessun ciclo attivo!]",  "Avviso",  JOptionPane.ERROR_MESSAGE  );
                playCmd  =  false;
                stepCmd  =  false;
                clearCflux(  );
                IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.closeInpFile( );
            }
            cmdinLine =  "Dummio";
        } else if (  eveCmd.equals( "Elseif" )  ) {
            // Switches between the If and the Else branch of the current If block
            if (  (  cIndex  >  0  )  &&  (   cCuTy[cIndex - 1]  ==  FCTy.FCTifElsIEndI   )   ) {
                // Elseif swaps the branch: Skip becomes Keep and Keep becomes Skip. Trace for
                // OpenFx, IFxeq: 1, then-lines, Elseif, else-lines, Endifo, ClosFx with a false
                // test: Skip hides the then-lines, Elseif gives Keep, the else-lines run, and
                // Endifo sets Null, so ClosFx pops instead of looping.
                if (  cCuSt[cIndex - 1]  ==  FCSt.FCScomCycSkip  ) {
                            // The If block was skipped, so the else has to be executed
                    cCuSt[cIndex - 1] =  FCSt.FCScomCycKeep;
                } else if (  cCuSt[cIndex - 1]  ==  FCSt.FCScomCycKeep  ) {
                        // The If block was executed, so the else has to be skipped
                        cCuSt[cIndex - 1] =  FCSt.FCScomCycSkip;
                } else {
                    JOptionPane.showMessageDialog(   null,  "Errore nel controllo di flusso (linea " + ( IxleTiaCalcFilesChooser.inputLine - 1 ) + ")! [Elseif: stato non riconosciuto!]",  "Avviso",  JOptionPane.ERROR_MESSAGE  );
                    playCmd  =  false;
                    stepCmd  =  false;
                    clearCflux(  );
                    IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.closeInpFile( );
                }
                refreshPanels(  );
            } else {
                JOptionPane.showMessageDialog(   null,  "Errore nel controllo di flusso (linea " + ( IxleTiaCalcFilesChooser.inputLine - 1 ) + ")! [Elseif: nessun ciclo attivo!]",  "Avviso",  JOptionPane.ERROR_MESSAGE  );
                playCmd  =  false;
                stepCmd  =  false;
                clearCflux(  );
                IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.closeInpFile( );
            }
            cmdinLine =  "Dummio";
        } else if (  ( eveCmd.substring( 0, 3 ) ) .equals( "WDx" )  ) {
                        // WDxlt:, WDxle:, WDxeq:, WDxge:, WDxgt: while-doing test on x against My memory [n]
                            if (  cIndex  >  0  ) {
                            // Type and Keep are set again each time ClosFx jumps back to this
                            // line, and then the test decides.
                            cCuTy[cIndex - 1] = FCTy.FCTwhileDoing;
                            cCuSt[cIndex - 1] = FCSt.FCScomCycKeep;
                            int cheMem = Integer.parseInt(  cmdinLine.trim(  )  );
                            if (  cheMem  >  9  ) {
                                JOptionPane.showMessageDialog(   null,  "Ci sono solo 10 celle di memoria! Userò quella di default ovvero la [0]!",  "Avviso",  JOptionPane.ERROR_MESSAGE  );
                                cheMem =  0;
                            }
                            // Trace for OpenFx, WDxlt: 2, body, WhileD, ClosFx. While x is less
                            // than cell 2 the body runs, WhileD records its own end position on
                            // the first pass, and ClosFx jumps back to the test. If the test fails
                            // on the first pass, the block goes to Skip and WhileD later sets
                            // Null. On a later pass, skipOrJumpToCuPe seeks straight past WhileD
                            // to ClosFx with state Null.
                            if (  eveCmd.equals( "WDxlt:" )  ) {
                                    if (   IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando.operandoBigInt.compareTo(  mMM[cheMem].operandoBigInt  )  !=  -1   ) {
                                        skipOrJumpToCuPe(  );
                                    }
                            } else if (  eveCmd.equals( "WDxle:" )  ) {
                                            if (   IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando.operandoBigInt.compareTo(  mMM[cheMem].operandoBigInt  )  ==  1   ) {
                                                skipOrJumpToCuPe(  );
                                            }
                            } else if (  eveCmd.equals( "WDxeq:" )  ) {
                                            if (  ! (   IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando.operandoBigInt.compareTo(  mMM[cheMem].operandoBigInt  )  ==  0   )  ) {
                                                skipOrJumpToCuPe(  );
                                            }
                            } else if (  eveCmd.equals( "WDxge:" )  ) {
                                            if (   IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando.operandoBigInt.compareTo(  mMM[cheMem].operandoBigInt  )  ==  -1   ) {
                                                skipOrJumpToCuPe(  );
                                            }
                            } else if (  eveCmd.equals( "WDxgt:" )  ) {
                                            if (   IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando.operandoBigInt.compareTo(  mMM[cheMem].operandoBigInt  )  !=  1   ) {
                                                skipOrJumpToCuPe(  );
                                            }
                            } else {
                                JOptionPane.showMessageDialog(   null,  "Errore di sintassi! [" + eveCmd + ": condizione non riconosciuta!]",  "Avviso",  JOptionPane.ERROR_MESSAGE  );
                                playCmd  =  false;
                                stepCmd  =  false;
                                clearCflux(  );
                                IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.closeInpFile( );
                            }
                            refreshPanels(  );
                        } else {
                JOptionPane.showMessageDialog(   null,  "Errore nel controllo di flusso (linea " + ( IxleTiaCalcFilesChooser.inputLine - 1 ) + ")! [WdX: nessun ciclo attivo!]",  "Avviso",  JOptionPane.ERROR_MESSAGE  );
                playCmd  =  false;
                stepCmd  =  false;
                clearCflux(  );
                IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.closeInpFile( );
            }
            cmdinLine =  "Dummio";
        } else if (  eveCmd.equals( "WhileD" )  ) {
                            // WhileD needs an enclosing while-doing block; it ends a skipped first
                            // pass or remembers where the body ends.
                            if (  (  cIndex  >  0  )  &&  (   cCuTy[cIndex - 1]  ==  FCTy.FCTwhileDoing   )  ) {
                        // The test failed before the body ever ran, so Null lets the following
                        // ClosFx pop the block.
                        if (  cCuSt[cIndex - 1]  ==  FCSt.FCScomCycSkip  ) {
                            cCuSt[cIndex - 1] =  FCSt.FCScomCycNull;
                        } else if (  cCuSt[cIndex - 1]  ==  FCSt.FCScomCycKeep  ) {
                                            // Remembers the end of the while block the first time it is reached
                                            if (  cCuPe[cIndex - 1]  ==  0  ) {
                                // Records, once, the position after the WhileD line and its line
                                // number; later failed tests seek here directly.
                                cCuPe[cIndex - 1] =  inputFileOperations(  FileInpOperation.FileInp_getFilePointer,  0 );
                                cCuLe[cIndex - 1] =  IxleTiaCalcFilesChooser.inputLine;
                            }
                                } else {
                                    JOptionPane.showMessageDialog(   null,  "Errore nel controllo di flusso (linea " + ( IxleTiaCalcFilesChooser.inputLine - 1 ) + ")! [WhileD: stato non riconosciuto!]",  "Avviso",  JOptionPane.ERROR_MESSAGE  );
                                    playCmd  =  false;
                                    stepCmd  =  false;
                                    clearCflux(  );
                                    IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.closeInpFile( );
                                }
                                refreshPanels(  );
                    } else {
                                    JOptionPane.showMessageDialog(   null,  "Errore nel controllo di flusso (linea " + ( IxleTiaCalcFilesChooser.inputLine - 1 ) + ")! [WhileD: nessun ciclo attivo!]",  "Avviso",  JOptionPane.ERROR_MESSAGE  );
                                    playCmd  =  false;
                                    stepCmd  =  false;
                                    clearCflux(  );
                                    IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.closeInpFile( );
                            }
                cmdinLine =  "Dummio";
        } else if (  eveCmd.equals( "DeCuCy" )  ) {
                            // DeCuCy ends one iteration of a counted loop. It is allowed while the
                            // block is skipping, so a zero-count loop can still reach Null.
                            if (  (  cIndex  >  0  )  &&  (   cCuTy[cIndex - 1]  ==  FCTy.FCTsimCycling   )   ) {
                            // The counter does not go below 0.
                            if (  cCuCy[cIndex - 1]  >  0  ) {
                                cCuCy[cIndex - 1] =  --cCuCy[cIndex - 1];
                            }
                            if (  cCuCy[cIndex - 1]  ==  0  ) {
                                cCuSt[cIndex - 1] =  FCSt.FCScomCycNull;
                            }
                            refreshPanels(  );
                        } else {
            JOptionPane.showMessageDialog(   null,  "Errore nel controllo di flusso (linea " + ( IxleTiaCalcFilesChooser.inputLine - 1 ) + ")! [DeCuCy: nessun ciclo attivo oppure tipo di controllo di flusso non corretto!]",  "Avviso",  JOptionPane.ERROR_MESSAGE  );
            playCmd  =  false;
            stepCmd  =  false;
            clearCflux(  );
            IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.closeInpFile( );
            }
            cmdinLine =  "Dummio";
        } else if (  eveCmd.equals( "Endifo" )  ) {
                // Limit of If block
                if (  (  cIndex  >  0  )  &&  (   cCuTy[cIndex - 1]  ==  FCTy.FCTifElsIEndI   )  ) {
                    // Endifo ends an if block from Keep, Skip or SkpE. Null lets the following
                    // ClosFx pop the block instead of looping back.
                    if (  cCuSt[cIndex - 1]  ==  FCSt.FCScomCycKeep || cCuSt[cIndex - 1]  ==  FCSt.FCScomCycSkip || cCuSt[cIndex - 1]  ==  FCSt.FCScomCycSkpE) {
                        cCuSt[cIndex - 1] =  FCSt.FCScomCycNull;
                    } else {
                        JOptionPane.showMessageDialog(   null,  "Errore nel controllo di flusso (linea " + ( IxleTiaCalcFilesChooser.inputLine - 1 ) + ")! [Endifo: stato" + cCuSt[cIndex - 1] + " non riconosciuto]",  "Avviso",  JOptionPane.ERROR_MESSAGE  );
                        playCmd  =  false;
                        stepCmd  =  false;
                        clearCflux(  );
                        IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.closeInpFile( );
                        playCmd  =  false;
                    }
                    refreshPanels(  );
                } else {
                    JOptionPane.showMessageDialog(   null,  "Errore nel controllo di flusso (linea " + ( IxleTiaCalcFilesChooser.inputLine - 1 ) + ")! [" + eveCmd + ": non c'è nessun controllo if attivo o non è del tipo previsto " + FCTy.FCTifElsIEndI + "]",  "Avviso",  JOptionPane.ERROR_MESSAGE  );
                    playCmd  =  false;
                    stepCmd  =  false;
                    clearCflux(  );
                    IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.closeInpFile( );
                }
                cmdinLine =  "Dummio";
        } else if (  eveCmd.equals( "Enskip" )  ) {
                // All else blocks up to the end of the If have to be skipped
                    if (  (  cIndex  >  0  )  && (   cCuTy[cIndex - 1]  ==  FCTy.FCTifElsIEndI   )   ) {
                    // Enskip is accepted only from Keep, that is, at the end of a branch that ran.
                    if (  cCuSt[cIndex - 1]  !=  FCSt.FCScomCycKeep  ) {
                        JOptionPane.showMessageDialog(   null,  "Errore nel controllo di flusso (linea " + ( IxleTiaCalcFilesChooser.inputLine - 1 ) + ")! [Enskip: stato " + cCuSt[cIndex - 1] + " non riconosciuto]",  "Avviso",  JOptionPane.ERROR_MESSAGE  );
                        playCmd  =  false;
                        stepCmd  =  false;
                        clearCflux(  );
                        IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.closeInpFile( );
                        playCmd  =  false;
                    } else {
                        // SkpE keeps every later Elseif branch skipped until Endifo. With IFxeq,
                        // A, Enskip, Elseif, B, Elseif, C, Endifo, a true test runs only A;
                        // without Enskip, the second Elseif would switch back to Keep and run C.
                        cCuSt[cIndex - 1] =  FCSt.FCScomCycSkpE;
                    }
                    refreshPanels(  );
                } else {
                        JOptionPane.showMessageDialog(   null,  "Errore nel controllo di flusso (linea " + ( IxleTiaCalcFilesChooser.inputLine - 1 ) + ")! [" + eveCmd + ": non c'è nessun controllo if attivo o non è del tipo previsto " + FCTy.FCTifElsIEndI + "]",  "Avviso",  JOptionPane.ERROR_MESSAGE  );
                        playCmd  =  false;
                        stepCmd  =  false;
                        clearCflux(  );
                        IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.closeInpFile( );
                }
                cmdinLine =  "Dummio";
        } else if (  eveCmd.equals( "OpenFx" )  ) {
                    // OpenFx pushes a new block, up to cIndexMax deep.
                    if (  cIndex  <  cIndexMax  ) {
                        if (  cIndex  >  0  ) {
                            // Inside a skipping block the new block is marked SkpA and no position
                            // is recorded, because only its ClosFx will act on it, by popping it.
                            if  (    ( cCuSt[cIndex - 1]  ==  FCSt.FCScomCycSkip   )
                                     ||  ( cCuSt[cIndex - 1]  ==  FCSt.FCScomCycSkpE    )  ||  ( cCuSt[cIndex - 1]  ==  FCSt.FCScomCycSkpA   )   ) {
                                // Nested block inside a skipped block: skipped as well
                                cIndex++;
                                cCuSt[cIndex - 1] =  FCSt.FCScomCycSkpA;
                                refreshPanels(  );
                            } else {
                                cIndex++;
                                // Records the position just after this OpenFx line and its line
                                // number. ClosFx returns here, so the command that follows OpenFx
                                // runs again on each pass.
                                cCuPs[cIndex - 1] =  inputFileOperations(  FileInpOperation.FileInp_getFilePointer,  0 );
                                cCuLs[cIndex - 1] =  IxleTiaCalcFilesChooser.inputLine;
                                refreshPanels(  );
                            }
                        } else {
                            cIndex++;
                            cCuPs[cIndex - 1] =  inputFileOperations(  FileInpOperation.FileInp_getFilePointer,  0 );
                            cCuLs[cIndex - 1] =  IxleTiaCalcFilesChooser.inputLine;
                            refreshPanels(  );
                        }
                    } else {
                            JOptionPane.showMessageDialog(   null,  "Troppe nidificazioni di controllo di flusso (linea " + ( IxleTiaCalcFilesChooser.inputLine - 1 ) + ")!",  "Avviso",  JOptionPane.ERROR_MESSAGE  );
                            playCmd  =  false;
                            stepCmd  =  false;
                            clearCflux(  );
                            IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.closeInpFile( );
                    }
                    cmdinLine =  "Dummio";
        } else if (  eveCmd.equals( "ClosFx" )  ) {
                            if (  cIndex  >  0  ) {
                            // Null (finished) and SkpA blocks are popped and their slot is reset,
                            // so the next OpenFx at this depth starts from a cleared slot.
                            if  (     ( cCuSt[cIndex - 1]  ==  FCSt.FCScomCycNull )
                                    ||  ( cCuSt[cIndex - 1]  ==  FCSt.FCScomCycSkpA ) ) {
                                --cIndex;
                                cCuTy[cIndex] =  FCTy.FCTnullingone;
                                cCuSt[cIndex] =  FCSt.FCScomCycNull;
                                cCuCy[cIndex] =  0;
                                cCuPs[cIndex] =  0;
                                cCuPe[cIndex] =  0;
                                cCuLs[cIndex] =  0;
                                cCuLe[cIndex] =  0;
                            } else if (  cCuSt[cIndex - 1]  ==  FCSt.FCScomCycKeep  ) {
                                            // Keep means another iteration: seek back to just
                                            // after the OpenFx line and restore the line counter.
                                            if (    cCuPs[cIndex - 1]  !=  0  ) {
                                                // Jumps back to the start of the block
                                                inputFileOperations(  FileInpOperation.FileInp_seek,  cCuPs[cIndex - 1]  );
                                                IxleTiaCalcFilesChooser.inputLine =  cCuLs[cIndex - 1];
                                            } else {
                                                JOptionPane.showMessageDialog(   null,  "Errore nel controllo di flusso (linea " + ( IxleTiaCalcFilesChooser.inputLine - 1 ) + ")! [ClosFx: nessun puntatore al ritorno!]",  "Avviso",  JOptionPane.ERROR_MESSAGE  );
                                                playCmd  =  false;
                                                stepCmd  =  false;
                                                clearCflux(  );
                                                IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.closeInpFile( );
                                            }
                            } else {
                                // Skip or SkpE at ClosFx means the block was not brought to Null
                                // by Endifo, WhileD or DeCuCy, and the script stops.
                                JOptionPane.showMessageDialog(   null,  "Errore nel controllo di flusso (linea " + ( IxleTiaCalcFilesChooser.inputLine - 1 ) + ")! [ClosFx: stato" + cCuSt[cIndex - 1] + " non riconosciuto]",  "Avviso",  JOptionPane.ERROR_MESSAGE  );
                                playCmd  =  false;
                                stepCmd  =  false;
                                clearCflux(  );
                                IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.closeInpFile( );
                            }
                                refreshPanels(  );
                        } else {
                            JOptionPane.showMessageDialog(   null,  "Errore nel controllo di flusso (linea " + ( IxleTiaCalcFilesChooser.inputLine - 1 ) + ")! [ClosFx: nessun ciclo attivo!]",  "Avviso",  JOptionPane.ERROR_MESSAGE  );
                            playCmd  =  false;
                            stepCmd  =  false;
                            clearCflux(  );
                            IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.closeInpFile( );
                            }
                cmdinLine =  "Dummio";
        } else
                // Unknown script command: passed on as a keyboard command
                cmdinLine =  eveCmd;
    }
    } // end method






    // Executes a keyboard command
    void keyBoardExecute(  String cheCmd  ) {


        // A single character that is a valid digit, or "E+0" or "E-0", is typed into the number
        // being entered.
        if  (      this.validDigit(  cheCmd  )  ) {
            IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.insertedDigit(  cheCmd );
        } else if (  cheCmd.equals( "(" )  ) {
            IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.insertedIndetator(  cheCmd );
        }
        // operators
        else if (  (  cheCmd.equals( ")" )  )
                    ||  (  cheCmd.equals( "x**y" )  )
                    ||  (  cheCmd.equals( "+" )  )
                    ||  (  cheCmd.equals( "-" )  )
                    ||  (  cheCmd.equals( "*" )  )
                    ||  (  cheCmd.equals( "/" )  )
                    ||  (  cheCmd.equals( "and" )  )
                    ||  (  cheCmd.equals( "xor" )  )
                    ||  (  cheCmd.equals( "or" )  )
                    ||  (  cheCmd.equals( "ClrBit" )  )
                    ||  (  cheCmd.equals( "SetBit" )  )
                    ||  (  cheCmd.equals( "0>>x(y)" )  )
                    ||  (  cheCmd.equals( "x(y)<<0" )  )
                    ||  (  cheCmd.equals( "not" )  )
                    ||  (  cheCmd.equals( "xBy" )  )
                            ||  (  cheCmd.equals( "GCD" )  )
                            ||  (  cheCmd.equals( "Mod" )  )
                            ||  (  cheCmd.equals( "lgn" )  )
                            ||  (  cheCmd.equals( "lg10" )  )
                            ||  (  cheCmd.equals( "lg2" )  )
                            ||  (  cheCmd.equals( "sqrt" )  )
                            ||  (  cheCmd.equals( "cbrt" )  )
                    ||  (  cheCmd.equals( "root" )  )
                            ||  (  cheCmd.equals( "Int" )  )
                            ||  (  cheCmd.equals( "Neg" )  )
                            ||  (  cheCmd.equals( "Random" )  )
                                ||  (  cheCmd.equals( "pNext" )  )
                                ||  (  cheCmd.equals( "pRand" )  )
                                ||  (  cheCmd.equals( "x!" )  )
                                ||  (  cheCmd.equals( "x#" )  )
                                ||  (  cheCmd.equals( "x?pP" )  )
                                ||  (  cheCmd.equals( "x?pD" )  )
                                ||  (  cheCmd.equals( "HMPP" )  )
                                ||  (  cheCmd.equals( "HMPD" )  )
                                ||  (  cheCmd.equals( "HMPC" )  )
                                ||  (  cheCmd.equals( "HMPR" )  )
                                ||  (  cheCmd.equals( "sin" )  )
                                ||  (  cheCmd.equals( "cos" )  )
                                ||  (  cheCmd.equals( "tan" )  )
                                ||  (  cheCmd.equals( "atan" )  )
                ) {
            // Each name in this list, ")" included, goes to the nucleus as an operator with the
            // same fixed extra arguments.
            IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.insertedOperator(  cheCmd,  0,  false  );
        }
        // kostants
        else if (
                            (  cheCmd.equals( "pigr" )  ) ||
                            (  cheCmd.equals( "nepk" )  )
                )
        {
            // The two constants are inserted through their own nucleus entry.
            IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.insertedKostant(  cheCmd,  0,  false  );
        } else if (  cheCmd.equals( "Wrap" )  ) {
            IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.insertedOperator(  cheCmd, 0,  false  );
        }
        // equals
        else if (  cheCmd.equals( "=" )  ) {
            // "=" completes the pending calculation through the nucleus.
            IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.insertedEqualios(  cheCmd  );
        }
        // operands: nothing to do from the script
        else if (  (  cheCmd.equals( "1/x" )  )
                    ||  (  cheCmd.equals( "@" )  )
                    ||  (  cheCmd.equals( "WpTest(n)" )  )
                    ||  (  cheCmd.equals( "HpTest(n)" )  )
                    ||  (  cheCmd.equals( "VxTest(n)" )  )
                    ||  (  cheCmd.equals( "not" )  )
                        ||  (  cheCmd.equals( "SHA1" )  )
                            ||  (  cheCmd.equals( "ViewBase" )  )
                                ||  (  cheCmd.equals( "ç" )  )
        ) {
        }
        // special keys
        else if (  cheCmd.equals( "ACL" )  ) {
            // ACL performs the nucleus's full clear, Del its clear, and BkS removes the last
            // digit.
            IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.allClear(  );
        }//allClear
        else if (  cheCmd.equals( "Del" )  ) {
            IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.clear(  );
        }//clear
        else if (  cheCmd.equals( "BkS" )  ) {
            IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.deletedLastDigit(  );
        }
                else if (  cheCmd.equals( "About" )  ) {
                }
                                else if (  cheCmd.equals( "ç+1" )  ) {
                                } else if (  cheCmd.equals( "ç-1" )  ) {
                                } else if (  cheCmd.equals( "Big<>XXL" )  ) {
                }
        else if (  cheCmd.equals( "Getime" )  ) {
            // Stores the current time in milliseconds in a shared applet field.
            IxleTiaCalcApplet.GotSystemTime =  System.currentTimeMillis(  );
        } else if (  cheCmd.equals( "Store" )  ) {
        } else if (  cheCmd.equals( "SetCert" )  ) {
        } else if (  cheCmd.equals( "x<->y" )  ) {
        } else if (  cheCmd.length(  )  ==  1  ) {
                        char c =  cheCmd.charAt( 0 );
            // A single character that is not a valid digit is reported when it is below '0', a
            // decimal digit at or past the radix, or a letter past the radix. With radix 16, 'g'
            // (above 'f' = 86 + 16) and 'G' (above 'F' = 54 + 16) are reported, while ':' falls
            // outside every range and is ignored without a message.
            if (  (  c  <  '0'  )  ||  (  ( 48 + IxleTiaCalcApplet.viewRadix  <=  c )  &&  ( c  <=  '9' )  )
                        ||  (  ( 86 + IxleTiaCalcApplet.viewRadix  <  c )  &&  ( c  <=  'z' )  )
                        ||  (  ( 54 + IxleTiaCalcApplet.viewRadix  <  c )  &&  ( c  <=  'Z' )  ) ) {
                    JOptionPane.showMessageDialog(   null,  "Char is not valid for the selected 'numerical radix/root/base' - Carattere non contemplato nella base numerica selezionata = '" + cheCmd + "'",  "Avviso",  JOptionPane.ERROR_MESSAGE  );
            }
        } else
            if (  cheCmd.length(  )  >  1  ) {
                // Longer unknown text is reported as unrecognized, including the error sentence
                // built for too-short '@' commands. An empty string passes through every test with
                // no effect.
                JOptionPane.showMessageDialog(   null,  "Command not recognized - Comando non riconosciuto (linea " + ( IxleTiaCalcFilesChooser.inputLine - 1 ) + ") = " + cheCmd,  "Avviso",  JOptionPane.ERROR_MESSAGE  );
            }
    } // END keyBoardExecute


    // Skips the current block, or jumps to the stored end position of the block
    void skipOrJumpToCuPe(  ) {
        // Called when a WDx or IFx test fails, after the caller has checked that cIndex is greater
        // than 0. With no recorded end position, the block goes to Skip and the following lines
        // are ignored. Otherwise the state becomes Null and reading resumes just after WhileD,
        // with the matching line number.
        if (  cCuPe[ cIndex - 1 ]  == 0  ) {
            cCuSt[ cIndex - 1 ]  =  FCSt.FCScomCycSkip;
        } else {
            cCuSt[ cIndex - 1 ]  = FCSt.FCScomCycNull;
            inputFileOperations(  FileInpOperation.FileInp_seek, cCuPe[ cIndex - 1 ]  );
            IxleTiaCalcFilesChooser.inputLine =  cCuLe[ cIndex - 1 ];
        }
    } // end routine



    // Operations on the script input file
    enum FileInpOperation { FileInp_readLine,  FileInp_getFilePointer, FileInp_seek };

    /**
     * Single entry point for the script reader: readLine stores the trimmed line in cmd,
     * getFilePointer returns the position and seek moves to seekinp. The return value means
     * something only for getFilePointer; it is 0 for the other operations and on failure.
     */
    long inputFileOperations(  FileInpOperation operation, long seekinp  )  {

        long seekout = 0;
        
        try{
            switch(  operation  ) {
                case FileInp_readLine:
                        // At end of file readLine yields null and trim() throws
                        // NullPointerException, which the first handler treats as the end of the
                        // script.
                        cmd  =  IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.FileInp.readLine(  ).trim(  );
                        break;
                case FileInp_getFilePointer:
                        // The position after the last line read; OpenFx and WhileD store this
                        // value.
                        seekout =   IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.FileInp.getFilePointer( );
                        break;
                case FileInp_seek:
                        IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.FileInp.seek(  seekinp  );
                        break;
            }
        } catch(  NullPointerException ex  ) {
                // End of the input file reached (readLine returned null)
                JOptionPane.showMessageDialog(   null,  "I comandi nel buffer di lettura del file di input sono terminati oppure generico errore di lettura file!",  "Avviso",  JOptionPane.ERROR_MESSAGE  );
                // Full shutdown: flags and scanner cleared, stack cleared, file closed, player
                // controls disabled and the input name emptied. The "@Exitos" left in cmd makes
                // run() finish the pass without executing anything.
                playCmd = false;
                stepCmd = false;
                scanLine = null;
                clearCflux(  );
                IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.closeInpFile( );
                IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.playButton.setEnabled(  false  );
                IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.stepButton.setEnabled(  false  );
                IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.pausButton.setEnabled(  false  );
                IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.stopButton.setEnabled(  false  );
                IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.lineInputLabel.setEnabled(  false  );
                IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.lineInput.setEnabled(  false  );
                IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.lineOutputLabel.setEnabled(  false  );
                IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.lineOutput.setEnabled(  false  );
                IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.fileInput.setText(  ""  );
                IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.nmFileInp =  "";
                IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.lineInput.setText(  ""  );
                IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.lineInput.validate(  );
                IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.lineOutput.setText(  ""  );
                IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.lineOutput.validate(  );
                cmd  =  "@Exitos";
            } catch(  IOException ex  ) {
                // Other I/O failures stop playing and set "@Exitos", but leave the file open. A
                // failed getFilePointer returns 0, the value ClosFx treats as having no return
                // position.
                JOptionPane.showMessageDialog(   null, "IOExecption #1", "Avviso", JOptionPane.ERROR_MESSAGE );
                cmd  =  "@Exitos";
                playCmd  = false;
            }
        return seekout;
    } // end method

    
    
    

    // Clear the flux control registers
    void clearCflux(  ) {
            // Resets the line counter and cmdinLine as well as the stack, so a caller that needs
            // either afterwards must set it again, as run() does for the header line.
            IxleTiaCalcFilesChooser.inputLine  =  0;
            cmdinLine  =  "";
            cIndex = 0;
        // cIndex serves as the loop index over all cIndexMax slots and is set back to 0
        // afterwards, leaving no block open.
        while (   cIndex  <  cIndexMax   ) {
            cCuTy[cIndex] =  FCTy.FCTnullingone;
            cCuSt[cIndex] =  FCSt.FCScomCycNull;
            cCuCy[cIndex] =  0;
            cCuPs[cIndex] =  0;
            cCuPe[cIndex] =  0;
            cCuLs[cIndex] =  0;
            cCuLe[cIndex] =  0;
            cIndex++;
        }
        cIndex = 0;
    } // end method



    
    /**
     * Returns false only when test execution is off, playCmd is set and the applet's showPanels
     * option is off; otherwise it returns true. It changes no state.
     */
    boolean refreshPanels(  ) {
        if (
            (   !( IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.testExec  )   )
            &&
            ( playCmd &&  !( IxleTiaCalcApplet.showPanels )  )
           ) {
            return false;
        } else
            return true;
    } // end method





    /**
     * True for a single character that is a digit of the current radix, or a fraction point or
     * digit comma allowed by the current type and separator settings. Also true for the exponent
     * markers "E+0" and "E-0".
     */
    public boolean validDigit(  String cmd  ) {

        if (  cmd.length(  )  ==  1  ) {
            char c =  cmd.charAt( 0 );

            // Worked case with radix 16: all of '0' to '9' pass, because '0' + 16 lies past '9'.
            // Lower-case letters run from 'a' to 86 + 16 = 'f', and upper-case from 'A' to 54 + 16
            // = 'F'. With radix 10 both letter bounds fall below 'a' and 'A', so no letter passes.
            // '.' passes only for Double or ArPrec with a dot fraction separator, and ',' only for
            // XXLInt with a comma digit separator.
            if (

                    ( '0'  <=  c  &&  c < '0'  +  IxleTiaCalcApplet.viewRadix  &&  c <=  '9' )

                    || ( 'a'  <=  c                                &&  c <=  86  +  IxleTiaCalcApplet.viewRadix )
                    || ( 'A'  <=  c                                &&  c <=  54  +  IxleTiaCalcApplet.viewRadix )


                            ||  (   (  (  IxleTiaCalcApplet.numericoTipox  ==  IxleTiaCalcApplet.numTipox.numTipoxDouble  )
        ||  (  IxleTiaCalcApplet.numericoTipox  ==  IxleTiaCalcApplet.numTipox.numTipoxArPrec  )  )
            && (   IxleTiaCalcPanel.fractSepType  ==  IxleTiaCalcPanel.fractSepValues.fSTdotto  )  && (  c  ==  '.'  )  )
                        ||  (  (   IxleTiaCalcApplet.numericoTipox  ==  IxleTiaCalcApplet.numTipox.numTipoxXXLInt  )
            && (   IxleTiaCalcPanel.digitSepType  ==  IxleTiaCalcPanel.digitSepValues.cSTcomma )  && (  c  ==  ','  )  )

                )
                return true;
        }

        else if  (

                        (  cmd.length(  )  ==  3  ) && ( cmd.equals( "E+0" ) ||  cmd.equals( "E-0" ) ) ) {

            return true;

        }
        // Everything else, the empty string included, is not a digit.
        return false;
    } // end method








}
