/*
 * Builds a 72-key calculator keyboard and keeps each key's label, colour and enabled state in step
 * with the number type, radix and parenthesis counts. The constructor adds the buttons to one
 * GridLayout in array order, so index i sits at row i / 9, column i % 9, and wires one shared
 * action listener to every button plus a key listener to button 39. Both paths hand a string to
 * the static manageKeyboardEvents, which stores it for IxleTiaCalcKeyExecThread and starts,
 * replaces or stops the single worker held in buttonCalc. The public ena, dis and setSuitable
 * methods choose which parallel-array tables to apply, reading mode values held statically in
 * IxleTiaCalcApplet and IxleTiaCalcWindow.
 */
package it.ixletia.calculator;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.net.URL;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Calculator keyboard: a fixed 8 by 9 grid of buttons whose right four columns are relabelled for
 * each number type. Tables switch groups of keys on and off according to radix, separators and
 * open parentheses. Every group is described as one corner of the grid plus {column, row} offsets;
 * see _IxleTiaCalcInputCoreKeyboardSetting for the arithmetic.
 */
public class IxleTiaCalcPanel extends JPanel {

	/**
	 * Fixed serialization id, as JPanel implements Serializable.
	 */
	static final long serialVersionUID = 1L;

	/**
	 * Two values for the digit-group separator. Neither enum changes any key label: the "," and
	 * "." keys keep their fixed text whatever is chosen, and only their enabled state is switched,
	 * through the separator tables further down.
	 */
	public static enum digitSepValues {
		cSTcomma , cSTdotto
	}

	/**
	 * Two values for the separator between integer and fraction digits, held in fractSepType.
	 */
	public static enum fractSepValues {
		fSTcomma , fSTdotto
	}

	int TAGLENGTH = 6;
	double TAGMIN = 1E9;

	public SecureRandom secRandom = null;
	public MessageDigest myHash = null;

	/**
	 * Static, so the separator choice is one value for the whole process rather than one per
	 * panel; the defaults are cSTcomma for digit groups and fSTdotto for fractions. Both fields
	 * are public and non-final, so any class can change them at run time without this panel being
	 * told.
	 */
	public static digitSepValues digitSepType = digitSepValues.cSTcomma;
	public static fractSepValues fractSepType = fractSepValues.fSTdotto;

	/**
	 * Left null so that keys built with it show text only; JButton(String, Icon) accepts a null
	 * icon and simply draws no image.
	 */
	static ImageIcon noneButtonIcon = null;
	/**
	 * The icons load during class initialisation, in textual order and before any panel exists,
	 * which is why the instance array _VSCCoreKeyboard can refer to them. neptButtonIcon is the
	 * face of every blank key and is also the reset value throughout the per-type icon tables. A
	 * missing image stops the class from initialising, as described at createImageIcon.
	 */
	static ImageIcon neptButtonIcon = createImageIcon("images/NearEmpty.gif");
	/**
	 * Face of the "nepk" key, button 67, whose label is hidden by the base hide-text table.
	 */
	static ImageIcon nepkButtonIcon = createImageIcon("images/KNepero.gif");
	/**
	 * No base key uses this icon; the BigInt icon table places it on the "xBy" block key, which
	 * lands on button 8.
	 */
	static ImageIcon bicoButtonIcon = createImageIcon("images/BinoCoe.gif");
	/**
	 * Face of the "x**y" key, button 31, whose label is hidden.
	 */
	static ImageIcon xpwyButtonIcon = createImageIcon("images/x_Pow_y.gif");
	/**
	 * Face of the "sqrt" key (button 4); with "cbrt" (13) and "root" (22) below, these labels are
	 * hidden, so the icon is what the user sees while the action command still carries the label
	 * text.
	 */
	static ImageIcon xsqrButtonIcon = createImageIcon("images/x_sqrt.gif");
	static ImageIcon xcbrButtonIcon = createImageIcon("images/x_cbrt.gif");
	static ImageIcon xrtyButtonIcon = createImageIcon("images/x_root_y.gif");
	/**
	 * The four xhm icons appear only through the BigInt block: HMPR lands on button 44, HMPC on
	 * 53, HMPP on 62 and HMPD on 71, all in the rightmost column and all with hidden text.
	 */
	static ImageIcon xhmpButtonIcon = createImageIcon("images/x_HMPP.gif");
	static ImageIcon xhmdButtonIcon = createImageIcon("images/x_HMPD.gif");
	static ImageIcon xhmcButtonIcon = createImageIcon("images/x_HMPC.gif");
	static ImageIcon xhmrButtonIcon = createImageIcon("images/x_HMPR.gif");
	/**
	 * Face of the "pigr" key, button 66, whose label is hidden.
	 */
	static ImageIcon pigrButtonIcon = createImageIcon("images/PiGreco.gif");

	// @formatter:off

	// Creazione bottoni
	public static final int _VSCKcols = 9;
	/**
	 * With _VSCKcols this fixes the index arithmetic used everywhere: button index = row * 9 +
	 * column, so each per-key table must list exactly 72 entries in row-major order. GridLayout(8,
	 * 9) keeps the 8 rows and derives 9 columns from the 72 components. Changing either constant
	 * means re-deriving every corner and offset in the group tables below, since they are written
	 * against a 9-wide, 8-high grid.
	 */
	public static final int _VSCKrows = 8;

	/**
	 * The 72 keys in row-major order, row 0 first. The label given here is copied into the action
	 * command by the constructor before any hiding, so it is the string manageKeyboardEvents
	 * receives when the key is clicked. Each row ends with four blank keys carrying
	 * neptButtonIcon; those columns 5 to 8 form the block that the per-type tables relabel.
	 * Position is binding: the colour, hide-text and font tables and every group offset refer to
	 * these indices, so inserting or moving a key shifts all of them.
	 */
	private JButton [] _VSCCoreKeyboard = {
			                              new JButton ("BkS"   , noneButtonIcon),
			                              new JButton ("Del"   , noneButtonIcon),
			                              new JButton ("ACL"   , noneButtonIcon),
			                              new JButton ("lgn"   , noneButtonIcon),
			                              new JButton ("sqrt"  , xsqrButtonIcon),
			                              new JButton (""      , neptButtonIcon),
			                              new JButton (""      , neptButtonIcon),
			                              new JButton (""      , neptButtonIcon),
			                              new JButton (""      , neptButtonIcon),
			                              new JButton ("D"     , noneButtonIcon),
			                              new JButton ("E"     , noneButtonIcon),
			                              new JButton ("F"     , noneButtonIcon),
			                              new JButton ("lg10"  , noneButtonIcon),
			                              new JButton ("cbrt"  , xcbrButtonIcon),
			                              new JButton (""      , neptButtonIcon),
			                              new JButton (""      , neptButtonIcon),
			                              new JButton (""      , neptButtonIcon),
			                              new JButton (""      , neptButtonIcon),
			                              new JButton ("A"     , noneButtonIcon),
			                              new JButton ("B"     , noneButtonIcon),
			                              new JButton ("C"     , noneButtonIcon),
			                              new JButton ("lg2"   , noneButtonIcon),
			                              new JButton ("root"  , xrtyButtonIcon),
			                              new JButton (""      , neptButtonIcon),
			                              new JButton (""      , neptButtonIcon),
			                              new JButton (""      , neptButtonIcon),
			                              new JButton (""      , neptButtonIcon),
			                              new JButton ("7"     , noneButtonIcon),
			                              new JButton ("8"     , noneButtonIcon),
			                              new JButton ("9"     , noneButtonIcon),
			                              new JButton ("+"     , noneButtonIcon),
			                              new JButton ("x**y"  , xpwyButtonIcon),
			                              new JButton (""      , neptButtonIcon),
			                              new JButton (""      , neptButtonIcon),
			                              new JButton (""      , neptButtonIcon),
			                              new JButton (""      , neptButtonIcon),
			                              new JButton ("4"     , noneButtonIcon),
			                              new JButton ("5"     , noneButtonIcon),
			                              new JButton ("6"     , noneButtonIcon),
			                              new JButton ("-"     , noneButtonIcon),
			                              new JButton ("Int"   , noneButtonIcon),
			                              new JButton (""      , neptButtonIcon),
			                              new JButton (""      , neptButtonIcon),
			                              new JButton (""      , neptButtonIcon),
			                              new JButton (""      , neptButtonIcon),
			                              new JButton ("1"     , noneButtonIcon),
			                              new JButton ("2"     , noneButtonIcon),
			                              new JButton ("3"     , noneButtonIcon),
			                              new JButton ("*"     , noneButtonIcon),
			                              new JButton ("Neg"   , noneButtonIcon),
			                              new JButton (""      , neptButtonIcon),
			                              new JButton (""      , neptButtonIcon),
			                              new JButton (""      , neptButtonIcon),
			                              new JButton (""      , neptButtonIcon),
			                              new JButton ("."     , noneButtonIcon), // Qui si separa i decimali
			                              new JButton ("0"     , noneButtonIcon),
			                              new JButton (","     , noneButtonIcon), // Separatore di gruppo di cifre
			                              new JButton ("/"     , noneButtonIcon),
			                              new JButton ("Random", noneButtonIcon),
			                              new JButton (""      , neptButtonIcon),
			                              new JButton (""      , neptButtonIcon),
			                              new JButton (""      , neptButtonIcon),
			                              new JButton (""      , neptButtonIcon),
			                              new JButton ("="     , noneButtonIcon),
			                              new JButton ("("     , noneButtonIcon),
			                              new JButton (")"     , noneButtonIcon),
			                              new JButton ("pigr"  , pigrButtonIcon),
			                              new JButton ("nepk"  , nepkButtonIcon),
			                              new JButton (""      , neptButtonIcon),
			                              new JButton (""      , neptButtonIcon),
			                              new JButton (""      , neptButtonIcon),
			                              new JButton (""      , neptButtonIcon),
			};

	/**
	 * Background per key, indexed like _VSCCoreKeyboard. Every row has column 5 YELLOW and columns
	 * 6 to 8 GREEN, the same pattern each per-type colour table repeats, so relabelling the block
	 * keeps its colouring. BkS, Del and ACL in row 0 are the only LIGHT_GRAY keys and "pigr" and
	 * "nepk" at 66 and 67 the only MAGENTA ones.
	 */
	private static Color[] _VSCCoreKeyboardColor  = {
		                                            Color.LIGHT_GRAY,
		                                            Color.LIGHT_GRAY,
		                                            Color.LIGHT_GRAY,
		                                            Color.CYAN,
		                                            Color.CYAN,
		                                            Color.YELLOW,
		                                            Color.GREEN,
		                                            Color.GREEN,
		                                            Color.GREEN,
		                                            Color.YELLOW,
		                                            Color.YELLOW,
		                                            Color.YELLOW,
		                                            Color.CYAN,
		                                            Color.CYAN,
		                                            Color.YELLOW,
		                                            Color.GREEN,
		                                            Color.GREEN,
		                                            Color.GREEN,
		                                            Color.YELLOW,
		                                            Color.YELLOW,
		                                            Color.YELLOW,
		                                            Color.CYAN,
		                                            Color.CYAN,
		                                            Color.YELLOW,
		                                            Color.GREEN,
		                                            Color.GREEN,
		                                            Color.GREEN,
		                                            Color.YELLOW,
		                                            Color.YELLOW,
		                                            Color.YELLOW,
		                                            Color.CYAN,
		                                            Color.CYAN,
		                                            Color.YELLOW,
		                                            Color.GREEN,
		                                            Color.GREEN,
		                                            Color.GREEN,
		                                            Color.YELLOW,
		                                            Color.YELLOW,
		                                            Color.YELLOW,
		                                            Color.CYAN,
		                                            Color.CYAN,
		                                            Color.YELLOW,
		                                            Color.GREEN,
		                                            Color.GREEN,
		                                            Color.GREEN,
		                                            Color.YELLOW,
		                                            Color.YELLOW,
		                                            Color.YELLOW,
		                                            Color.CYAN,
		                                            Color.CYAN,
		                                            Color.YELLOW,
		                                            Color.GREEN,
		                                            Color.GREEN,
		                                            Color.GREEN,
		                                            Color.YELLOW,
		                                            Color.YELLOW,
		                                            Color.YELLOW,
		                                            Color.CYAN,
		                                            Color.CYAN,
		                                            Color.YELLOW,
		                                            Color.GREEN,
		                                            Color.GREEN,
		                                            Color.GREEN,
		                                            Color.YELLOW,
		                                            Color.YELLOW,
		                                            Color.YELLOW,
		                                            Color.MAGENTA,
		                                            Color.MAGENTA,
		                                            Color.YELLOW,
		                                            Color.GREEN,
		                                            Color.GREEN,
		                                            Color.GREEN,
	};

	/**
	 * When true the constructor blanks the visible label (the action command keeps it) and skips
	 * setting a font. True on sqrt, cbrt, root and x**y, which show an icon instead, on pigr and
	 * nepk, and on the blank keys 8, 44, 53, 62 and 71, the same positions where the BigInt block
	 * later puts its icon-only keys. The relabel engine never reads this table, so these flags
	 * only matter at construction.
	 */
	private static boolean[] _VSCCoreKeyboardHideText = {
		                                                false,
		                                                false,
		                                                false,
		                                                false,
		                                                true,  // sqrt
		                                                false,
		                                                false,
		                                                false,
		                                                true,
		                                                false,
		                                                false,
		                                                false,
		                                                false,
		                                                true,  // cbrt
		                                                false,
		                                                false,
		                                                false,
		                                                false,
		                                                false,
		                                                false,
		                                                false,
		                                                false,
		                                                true,  // root
		                                                false,
		                                                false,
		                                                false,
		                                                false,
		                                                false,
		                                                false,
		                                                false,
		                                                false,
		                                                true,  // x**y
		                                                false,
		                                                false,
		                                                false,
		                                                false,
		                                                false,
		                                                false,
		                                                false,
		                                                false,
		                                                false,
		                                                false,
		                                                false,
		                                                false,
		                                                true,
		                                                false,
		                                                false,
		                                                false,
		                                                false,
		                                                false,
		                                                false,
		                                                false,
		                                                false,
		                                                true,
		                                                false,
		                                                false,
		                                                false,
		                                                false,
		                                                false,
		                                                false,
		                                                false,
		                                                false,
		                                                true,
		                                                false,
		                                                false,
		                                                false,
		                                                true,  // pi greco
		                                                true,  // numero di nepero
		                                                false,
		                                                false,
		                                                false,
		                                                true,
	};

	/**
	 * Per-key font, all size 20; only columns 0 to 2 of rows 1 to 6 are bold, which covers A to F,
	 * the ten digits and both separators. A font from this table is applied only to keys whose
	 * text is not hidden.
	 */
	private static Font[] _VSCCoreKeyboardFont  = {
                                                  new Font("Arial",Font.PLAIN, 20),
                                                  new Font("Arial",Font.PLAIN, 20),
                                                  new Font("Arial",Font.PLAIN, 20),
                                                  new Font("Arial",Font.PLAIN, 20),
                                                  new Font("Arial",Font.PLAIN, 20),
                                                  new Font("Arial",Font.PLAIN, 20),
                                                  new Font("Arial",Font.PLAIN, 20),
                                                  new Font("Arial",Font.PLAIN, 20),
                                                  new Font("Arial",Font.PLAIN, 20),
                                                  new Font("Arial",Font.BOLD,  20),
                                                  new Font("Arial",Font.BOLD,  20),
                                                  new Font("Arial",Font.BOLD,  20),
                                                  new Font("Arial",Font.PLAIN, 20),
                                                  new Font("Arial",Font.PLAIN, 20),
                                                  new Font("Arial",Font.PLAIN, 20),
                                                  new Font("Arial",Font.PLAIN, 20),
                                                  new Font("Arial",Font.PLAIN, 20),
                                                  new Font("Arial",Font.PLAIN, 20),
                                                  new Font("Arial",Font.BOLD,  20),
                                                  new Font("Arial",Font.BOLD,  20),
                                                  new Font("Arial",Font.BOLD,  20),
                                                  new Font("Arial",Font.PLAIN, 20),
                                                  new Font("Arial",Font.PLAIN, 20),
                                                  new Font("Arial",Font.PLAIN, 20),
                                                  new Font("Arial",Font.PLAIN, 20),
                                                  new Font("Arial",Font.PLAIN, 20),
                                                  new Font("Arial",Font.PLAIN, 20),
                                                  new Font("Arial",Font.BOLD,  20),
                                                  new Font("Arial",Font.BOLD,  20),
                                                  new Font("Arial",Font.BOLD,  20),
                                                  new Font("Arial",Font.PLAIN, 20),
                                                  new Font("Arial",Font.PLAIN, 20),
                                                  new Font("Arial",Font.PLAIN, 20),
                                                  new Font("Arial",Font.PLAIN, 20),
                                                  new Font("Arial",Font.PLAIN, 20),
                                                  new Font("Arial",Font.PLAIN, 20),
                                                  new Font("Arial",Font.BOLD,  20),
                                                  new Font("Arial",Font.BOLD,  20),
                                                  new Font("Arial",Font.BOLD,  20),
                                                  new Font("Arial",Font.PLAIN, 20),
                                                  new Font("Arial",Font.PLAIN, 20),
                                                  new Font("Arial",Font.PLAIN, 20),
                                                  new Font("Arial",Font.PLAIN, 20),
                                                  new Font("Arial",Font.PLAIN, 20),
                                                  new Font("Arial",Font.PLAIN, 20),
                                                  new Font("Arial",Font.BOLD,  20),
                                                  new Font("Arial",Font.BOLD,  20),
                                                  new Font("Arial",Font.BOLD,  20),
                                                  new Font("Arial",Font.PLAIN, 20),
                                                  new Font("Arial",Font.PLAIN, 20),
                                                  new Font("Arial",Font.PLAIN, 20),
                                                  new Font("Arial",Font.PLAIN, 20),
                                                  new Font("Arial",Font.PLAIN, 20),
                                                  new Font("Arial",Font.PLAIN, 20),
                                                  new Font("Arial",Font.BOLD,  20),
                                                  new Font("Arial",Font.BOLD,  20),
                                                  new Font("Arial",Font.BOLD,  20),
                                                  new Font("Arial",Font.PLAIN, 20),
                                                  new Font("Arial",Font.PLAIN, 20),
                                                  new Font("Arial",Font.PLAIN, 20),
                                                  new Font("Arial",Font.PLAIN, 20),
                                                  new Font("Arial",Font.PLAIN, 20),
                                                  new Font("Arial",Font.PLAIN, 20),
                                                  new Font("Arial",Font.PLAIN, 20),
                                                  new Font("Arial",Font.PLAIN, 20),
                                                  new Font("Arial",Font.PLAIN, 20),
                                                  new Font("Arial",Font.PLAIN, 20),
                                                  new Font("Arial",Font.PLAIN, 20),
                                                  new Font("Arial",Font.PLAIN, 20),
                                                  new Font("Arial",Font.PLAIN, 20),
                                                  new Font("Arial",Font.PLAIN, 20),
                                                  new Font("Arial",Font.PLAIN, 20),
	};

	/**
	 * Corner flags row 1, column 1 select button 71, the bottom-right key; all four per-type
	 * blocks use this corner. The corner formula is traced at
	 * _IxleTiaCalcInputCoreKeyboardSetting.
	 */
	public static int _VSCKeybParzNoTipoConerR =  1;
	/**
	 * The block layout steps columns -3..0 and rows -7..0 from that corner, four entries per row,
	 * so entry i lands on button 9 * (i / 4) + 5 + i % 4: entry 0 is button 5, entry 3 is button
	 * 8, entry 4 is button 14 and entry 31 is button 71. Every per-type table is indexed by this
	 * same entry number, so entry i always means the same key whichever block is applied.
	 */
	public static int _VSCKeybParzNoTipoConerC =  1;

	// Layout relativo a partire dal corner
	public static int [][] _VSCKeybParzNoTipoLayout = { {-3, -7},
		                                                {-2, -7},
		                                                {-1, -7},
		                                                { 0, -7},
		                                                {-3, -6},
		                                                {-2, -6},
		                                                {-1, -6},
		                                                { 0, -6},
		                                                {-3, -5},
		                                                {-2, -5},
		                                                {-1, -5},
		                                                { 0, -5},
		                                                {-3, -4},
		                                                {-2, -4},
		                                                {-1, -4},
		                                                { 0, -4},
		                                                {-3, -3},
		                                                {-2, -3},
		                                                {-1, -3},
		                                                { 0, -3},
		                                                {-3, -2},
		                                                {-2, -2},
		                                                {-1, -2},
		                                                { 0, -2},
		                                                {-3, -1},
		                                                {-2, -1},
		                                                {-1, -1},
		                                                { 0, -1},
		                                                {-3,  0},
		                                                {-2,  0},
		                                                {-1,  0},
		                                                { 0,  0},
    };

	/**
	 * In the relabel engine an entry marked false leaves its key disabled after the key is
	 * rewritten. All 32 are false here, so applying the NoTipo block turns every block key off
	 * while resetting its text, icon and colour.
	 */
	public static boolean[] _VSCKeybParzNoTipoDisEnable = {
		                                                  false,
		                                                  false,
		                                                  false,
		                                                  false,
		                                                  false,
		                                                  false,
		                                                  false,
		                                                  false,
		                                                  false,
		                                                  false,
		                                                  false,
		                                                  false,
		                                                  false,
		                                                  false,
		                                                  false,
		                                                  false,
		                                                  false,
		                                                  false,
		                                                  false,
		                                                  false,
		                                                  false,
		                                                  false,
		                                                  false,
		                                                  false,
		                                                  false,
		                                                  false,
		                                                  false,
		                                                  false,
		                                                  false,
		                                                  false,
		                                                  false,
		                                                  false,
	};

	/**
	 * Each string becomes both the label and the action command of its key; here every block key
	 * gets an empty string.
	 */
	private String [] _VSCCoreKeybParzNoTipoText  = {
		                                            "",
		                                            "",
		                                            "",
		                                            "",
		                                            "",
		                                            "",
		                                            "",
		                                            "",
		                                            "",
		                                            "",
		                                            "",
		                                            "",
		                                            "",
		                                            "",
		                                            "",
		                                            "",
		                                            "",
		                                            "",
		                                            "",
		                                            "",
		                                            "",
		                                            "",
		                                            "",
		                                            "",
		                                            "",
		                                            "",
		                                            "",
		                                            "",
		                                            "",
		                                            "",
		                                            "",
		                                            "",
	};

	/**
	 * The relabel engine calls setIcon only for non-null entries. These are all the placeholder,
	 * which is what puts the blank face back over an icon left by the BigInt block, such as the
	 * HMPR icon on button 44.
	 */
	private ImageIcon [] _VSCCoreKeybParzNoTipoIcon  = {
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
	};

	/**
	 * Column 5 yellow and columns 6 to 8 green in each row, matching the base colour table at
	 * these positions.
	 */
	private static Color [] _VSCCoreKeybParzNoTipoColor  = {
		                                                   Color.YELLOW,
		                                                   Color.GREEN,
		                                                   Color.GREEN,
		                                                   Color.GREEN,
		                                                   Color.YELLOW,
		                                                   Color.GREEN,
		                                                   Color.GREEN,
		                                                   Color.GREEN,
		                                                   Color.YELLOW,
		                                                   Color.GREEN,
		                                                   Color.GREEN,
		                                                   Color.GREEN,
		                                                   Color.YELLOW,
		                                                   Color.GREEN,
		                                                   Color.GREEN,
		                                                   Color.GREEN,
		                                                   Color.YELLOW,
		                                                   Color.GREEN,
		                                                   Color.GREEN,
		                                                   Color.GREEN,
		                                                   Color.YELLOW,
		                                                   Color.GREEN,
		                                                   Color.GREEN,
		                                                   Color.GREEN,
		                                                   Color.YELLOW,
		                                                   Color.GREEN,
		                                                   Color.GREEN,
		                                                   Color.GREEN,
		                                                   Color.YELLOW,
		                                                   Color.GREEN,
		                                                   Color.GREEN,
		                                                   Color.GREEN,
	};

	/**
	 * All false, so setText receives the empty labels as they are.
	 */
	private static boolean [] _VSCCoreKeybParzNoTipoHideText = {
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       false,
	};

	private static Font [] _VSCCoreKeybParzNoTipoFont  = {
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
	};

	/**
	 * Same bottom-right corner and 32-entry shape as the NoTipo block, so entry i of every BigInt
	 * table addresses the same button as entry i of the NoTipo tables.
	 */
	public static int _VSCKeybParzBigIntConerR =  1;
	public static int _VSCKeybParzBigIntConerC =  1;

	// Layout relativo a partire dal corner
	public static int [][] _VSCKeybParzBigIntLayout = { {-3, -7},
		                                                {-2, -7},
		                                                {-1, -7},
		                                                { 0, -7},
		                                                {-3, -6},
		                                                {-2, -6},
		                                                {-1, -6},
		                                                { 0, -6},
		                                                {-3, -5},
		                                                {-2, -5},
		                                                {-1, -5},
		                                                { 0, -5},
		                                                {-3, -4},
		                                                {-2, -4},
		                                                {-1, -4},
		                                                { 0, -4},
		                                                {-3, -3},
		                                                {-2, -3},
		                                                {-1, -3},
		                                                { 0, -3},
		                                                {-3, -2},
		                                                {-2, -2},
		                                                {-1, -2},
		                                                { 0, -2},
		                                                {-3, -1},
		                                                {-2, -1},
		                                                {-1, -1},
		                                                { 0, -1},
		                                                {-3,  0},
		                                                {-2,  0},
		                                                {-1,  0},
		                                                { 0,  0},
    };

	/**
	 * Twenty-two entries are true, exactly the ones carrying an operation label. The false ones
	 * are the column-5 entries 0, 4, 8, 12, 16, 20, 24 and 28 plus the blank entries 25 and 29, so
	 * after the BigInt relabel those ten keys stay disabled.
	 */
	public static boolean[] _VSCKeybParzBigIntDisEnable = {
		                                                  false,
		                                                  true, // "pNext",
		                                                  true, // "and",
		                                                  true, // "xBy",
		                                                  false,
		                                                  true, // "pRand",
		                                                  true, // "xor",
		                                                  true, // "GCD",
		                                                  false,
		                                                  true, // "x!",
		                                                  true, // "or",
		                                                  true, // "Mod",
		                                                  false,
		                                                  true, // "x#",
		                                                  true, // "ClrBit",
		                                                  true, // "SHA1",
		                                                  false,
		                                                  true, // "x?pP",
		                                                  true, // "SetBit",
		                                                  true, // "HMPR",
		                                                  false,
		                                                  true, // "x?pD",
		                                                  true, // "x(y)<<0",
		                                                  true, // "HMPC",
		                                                  false,
		                                                  false,
		                                                  true, // "0>>x(y)",
		                                                  true, // "HMPP",
		                                                  false,
		                                                  false,
		                                                  true, // "not",
		                                                  true, // "HMPD",
	};

	/**
	 * Label and action command per block key; these strings are what manageKeyboardEvents receives
	 * when the key is clicked. Example: entry 7 "GCD" lands on button 9 * 1 + 5 + 3 = 17, row 1
	 * column 8, and entry 26 "0>>x(y)" on button 9 * 6 + 5 + 2 = 61, row 6 column 7.
	 */
	private String [] _VSCCoreKeybParzBigIntText  = {
		                                            "",
		                                            "pNext",
		                                            "and",
		                                            "xBy",
		                                            "",
		                                            "pRand",
		                                            "xor",
		                                            "GCD",
		                                            "",
		                                            "x!",
		                                            "or",
		                                            "Mod",
		                                            "",
		                                            "x#",
		                                            "ClrBit",
		                                            "SHA1",
		                                            "",
		                                            "x?pP",
		                                            "SetBit",
		                                            "HMPR",
		                                            "",
		                                            "x?pD",
		                                            "x(y)<<0",
		                                            "HMPC",
		                                            "",
		                                            "",
		                                            "0>>x(y)",
		                                            "HMPP",
		                                            "",
		                                            "",
		                                            "not",
		                                            "HMPD",
	};

	/**
	 * Entries 3, 19, 23, 27 and 31, which land on buttons 8, 44, 53, 62 and 71, carry the xBy and
	 * HMP icons; every other entry resets its key to the placeholder.
	 */
	private ImageIcon [] _VSCCoreKeybParzBigIntIcon  = {
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               bicoButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               xhmrButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               xhmcButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               xhmpButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               xhmdButtonIcon,
	};

	/**
	 * Same yellow-then-green row pattern as the base table, so a BigInt relabel leaves the block
	 * colours as they were.
	 */
	private static Color [] _VSCCoreKeybParzBigIntColor  = {
		                                                   Color.YELLOW,
		                                                   Color.GREEN,
		                                                   Color.GREEN,
		                                                   Color.GREEN,
		                                                   Color.YELLOW,
		                                                   Color.GREEN,
		                                                   Color.GREEN,
		                                                   Color.GREEN,
		                                                   Color.YELLOW,
		                                                   Color.GREEN,
		                                                   Color.GREEN,
		                                                   Color.GREEN,
		                                                   Color.YELLOW,
		                                                   Color.GREEN,
		                                                   Color.GREEN,
		                                                   Color.GREEN,
		                                                   Color.YELLOW,
		                                                   Color.GREEN,
		                                                   Color.GREEN,
		                                                   Color.GREEN,
		                                                   Color.YELLOW,
		                                                   Color.GREEN,
		                                                   Color.GREEN,
		                                                   Color.GREEN,
		                                                   Color.YELLOW,
		                                                   Color.GREEN,
		                                                   Color.GREEN,
		                                                   Color.GREEN,
		                                                   Color.YELLOW,
		                                                   Color.GREEN,
		                                                   Color.GREEN,
		                                                   Color.GREEN,
	};

	/**
	 * Hidden labels on the five icon keys. The relabel engine takes the action command from the
	 * text table independently of the label, so these keys still send "xBy", "HMPR", "HMPC",
	 * "HMPP" and "HMPD" while showing only their icon.
	 */
	private static boolean [] _VSCCoreKeybParzBigIntHideText = {
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       true, // "xBy",
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       true, // "HMPR",
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       true, // "HMPC",
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       true, // "HMPP",
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       true, // "HMPD",
	};

	private static Font [] _VSCCoreKeybParzBigIntFont  = {
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
	};

	/**
	 * Same bottom-right corner and shape as the other blocks, so entry numbers map to the same
	 * buttons.
	 */
	public static int _VSCKeybParzXXLIntConerR =  1;
	public static int _VSCKeybParzXXLIntConerC =  1;

	// Layout relativo a partire dal corner
	public static int [][] _VSCKeybParzXXLIntLayout = { {-3, -7},
		                                                {-2, -7},
		                                                {-1, -7},
		                                                { 0, -7},
		                                                {-3, -6},
		                                                {-2, -6},
		                                                {-1, -6},
		                                                { 0, -6},
		                                                {-3, -5},
		                                                {-2, -5},
		                                                {-1, -5},
		                                                { 0, -5},
		                                                {-3, -4},
		                                                {-2, -4},
		                                                {-1, -4},
		                                                { 0, -4},
		                                                {-3, -3},
		                                                {-2, -3},
		                                                {-1, -3},
		                                                { 0, -3},
		                                                {-3, -2},
		                                                {-2, -2},
		                                                {-1, -2},
		                                                { 0, -2},
		                                                {-3, -1},
		                                                {-2, -1},
		                                                {-1, -1},
		                                                { 0, -1},
		                                                {-3,  0},
		                                                {-2,  0},
		                                                {-1,  0},
		                                                { 0,  0},
    };

	/**
	 * Only entry 1, "Wrap" on button 6, is re-enabled; the other 31 block keys are blanked and
	 * left disabled.
	 */
	public static boolean[] _VSCKeybParzXXLIntDisEnable = {
		                                                  false,
		                                                  true, // "Wrap",
		                                                  false,
		                                                  false,
		                                                  false,
		                                                  false,
		                                                  false,
		                                                  false,
		                                                  false,
		                                                  false,
		                                                  false,
		                                                  false,
		                                                  false,
		                                                  false,
		                                                  false,
		                                                  false,
		                                                  false,
		                                                  false,
		                                                  false,
		                                                  false,
		                                                  false,
		                                                  false,
		                                                  false,
		                                                  false,
		                                                  false,
		                                                  false,
		                                                  false,
		                                                  false,
		                                                  false,
		                                                  false,
		                                                  false,
		                                                  false,
	};

	private String [] _VSCCoreKeybParzXXLIntText  = {
		                                            "",
		                                            "Wrap",
		                                            "",
		                                            "",
		                                            "",
		                                            "",
		                                            "",
		                                            "",
		                                            "",
		                                            "",
		                                            "",
		                                            "",
		                                            "",
		                                            "",
		                                            "",
		                                            "",
		                                            "",
		                                            "",
		                                            "",
		                                            "",
		                                            "",
		                                            "",
		                                            "",
		                                            "",
		                                            "",
		                                            "",
		                                            "",
		                                            "",
		                                            "",
		                                            "",
		                                            "",
		                                            "",
	};

	/**
	 * All placeholders, so switching from the BigInt block to this one removes the xBy and HMP
	 * icons.
	 */
	private ImageIcon [] _VSCCoreKeybParzXXLIntIcon  = {
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
	};

	private static Color [] _VSCCoreKeybParzXXLIntColor  = {
		                                                   Color.YELLOW,
		                                                   Color.GREEN,
		                                                   Color.GREEN,
		                                                   Color.GREEN,
		                                                   Color.YELLOW,
		                                                   Color.GREEN,
		                                                   Color.GREEN,
		                                                   Color.GREEN,
		                                                   Color.YELLOW,
		                                                   Color.GREEN,
		                                                   Color.GREEN,
		                                                   Color.GREEN,
		                                                   Color.YELLOW,
		                                                   Color.GREEN,
		                                                   Color.GREEN,
		                                                   Color.GREEN,
		                                                   Color.YELLOW,
		                                                   Color.GREEN,
		                                                   Color.GREEN,
		                                                   Color.GREEN,
		                                                   Color.YELLOW,
		                                                   Color.GREEN,
		                                                   Color.GREEN,
		                                                   Color.GREEN,
		                                                   Color.YELLOW,
		                                                   Color.GREEN,
		                                                   Color.GREEN,
		                                                   Color.GREEN,
		                                                   Color.YELLOW,
		                                                   Color.GREEN,
		                                                   Color.GREEN,
		                                                   Color.GREEN,
	};

	private static boolean [] _VSCCoreKeybParzXXLIntHideText = {
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       false,
	};

	private static Font [] _VSCCoreKeybParzXXLIntFont  = {
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
	};

	/**
	 * Same bottom-right corner and shape again; entry 0 and entry 4 of the ArPrec tables therefore
	 * sit on buttons 5 and 14.
	 */
	public static int _VSCKeybParzArPrecConerR =  1;
	public static int _VSCKeybParzArPrecConerC =  1;

	// Layout relativo a partire dal corner
	public static int [][] _VSCKeybParzArPrecLayout = { {-3, -7},
		                                                {-2, -7},
		                                                {-1, -7},
		                                                { 0, -7},
		                                                {-3, -6},
		                                                {-2, -6},
		                                                {-1, -6},
		                                                { 0, -6},
		                                                {-3, -5},
		                                                {-2, -5},
		                                                {-1, -5},
		                                                { 0, -5},
		                                                {-3, -4},
		                                                {-2, -4},
		                                                {-1, -4},
		                                                { 0, -4},
		                                                {-3, -3},
		                                                {-2, -3},
		                                                {-1, -3},
		                                                { 0, -3},
		                                                {-3, -2},
		                                                {-2, -2},
		                                                {-1, -2},
		                                                { 0, -2},
		                                                {-3, -1},
		                                                {-2, -1},
		                                                {-1, -1},
		                                                { 0, -1},
		                                                {-3,  0},
		                                                {-2,  0},
		                                                {-1,  0},
		                                                { 0,  0},
    };

	/**
	 * Only sin, cos, tan and atan, entries 1, 5, 9 and 13 on buttons 6, 15, 24 and 33, are
	 * re-enabled by the relabel. "E+0" and "E-0" get their labels but stay disabled here; they are
	 * switched later through the _VSChiPrec tables, which address the same buttons 5 and 14.
	 */
	public static boolean[] _VSCKeybParzArPrecDisEnable = {
		                                                  false,
		                                                  true, // "sin"
		                                                  false,
		                                                  false,
		                                                  false,
		                                                  true, // "cos"
		                                                  false,
		                                                  false,
		                                                  false,
		                                                  true, // "tan"
		                                                  false,
		                                                  false,
		                                                  false,
		                                                  true, // "atan"
		                                                  false,
		                                                  false,
		                                                  false,
		                                                  false,
		                                                  false,
		                                                  false,
		                                                  false,
		                                                  false,
		                                                  false,
		                                                  false,
		                                                  false,
		                                                  false,
		                                                  false,
		                                                  false,
		                                                  false,
		                                                  false,
		                                                  false,
		                                                  false,
	};

	/**
	 * Entry 0 "E+0" lands on button 5 and entry 4 "E-0" on button 14, the two keys that
	 * enaArPrecKeyboard and disArPrecKeyboard switch.
	 */
	private String [] _VSCCoreKeybParzArPrecText  = {
		                                            "E+0",
		                                            "sin",
		                                            "",
		                                            "",
		                                            "E-0",
		                                            "cos",
		                                            "",
		                                            "",
		                                            "",
		                                            "tan",
		                                            "",
		                                            "",
		                                            "",
		                                            "atan",
		                                            "",
		                                            "",
		                                            "",
		                                            "",
		                                            "",
		                                            "",
		                                            "",
		                                            "",
		                                            "",
		                                            "",
		                                            "",
		                                            "",
		                                            "",
		                                            "",
		                                            "",
		                                            "",
		                                            "",
		                                            "",
	};

	private ImageIcon [] _VSCCoreKeybParzArPrecIcon  = {
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
		                                               neptButtonIcon,
	};

	private static Color [] _VSCCoreKeybParzArPrecColor  = {
		                                                   Color.YELLOW,
		                                                   Color.GREEN,
		                                                   Color.GREEN,
		                                                   Color.GREEN,
		                                                   Color.YELLOW,
		                                                   Color.GREEN,
		                                                   Color.GREEN,
		                                                   Color.GREEN,
		                                                   Color.YELLOW,
		                                                   Color.GREEN,
		                                                   Color.GREEN,
		                                                   Color.GREEN,
		                                                   Color.YELLOW,
		                                                   Color.GREEN,
		                                                   Color.GREEN,
		                                                   Color.GREEN,
		                                                   Color.YELLOW,
		                                                   Color.GREEN,
		                                                   Color.GREEN,
		                                                   Color.GREEN,
		                                                   Color.YELLOW,
		                                                   Color.GREEN,
		                                                   Color.GREEN,
		                                                   Color.GREEN,
		                                                   Color.YELLOW,
		                                                   Color.GREEN,
		                                                   Color.GREEN,
		                                                   Color.GREEN,
		                                                   Color.YELLOW,
		                                                   Color.GREEN,
		                                                   Color.GREEN,
		                                                   Color.GREEN,
	};

	/**
	 * True on the same five positions as the BigInt table; the labels there are empty in this
	 * block, so the flags change nothing visible.
	 */
	private static boolean [] _VSCCoreKeybParzArPrecHideText = {
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       true,
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       true,
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       true,
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       true,
		                                                       false,
		                                                       false,
		                                                       false,
		                                                       true,
	};

	private static Font [] _VSCCoreKeybParzArPrecFont  = {
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
		                                                 new Font("Arial",Font.PLAIN, 25),
	};

	/**
	 * Corner flags row 1, column 0 select button 63, the bottom-left "=" key.
	 */
	public static int _VSCinputCoreKeyboardConerR =  1;
	/**
	 * From that corner the 21 offsets cover columns 0 to 2 of rows 1 to 7, row by row: D E F, A B
	 * C, 7 8 9, 4 5 6, 1 2 3, then ". 0 ," and finally "= ( )". Entry 6 at {0, -4} is 63 - 36 =
	 * 27, the "7" key; entry 17 at {2, -1} is 63 - 9 + 2 = 56, the "," key.
	 */
	public static int _VSCinputCoreKeyboardConerC =  0;

	// Layout relativo a partire dal corner
	public static int [][] _VSCinputInCoreKeyboardLayout = { { 0, -6},
		                                                     { 1, -6},
		                                                     { 2, -6},
		                                                     { 0, -5},
		                                                     { 1, -5},
		                                                     { 2, -5},
		                                                     { 0, -4},
		                                                     { 1, -4},
		                                                     { 2, -4},
		                                                     { 0, -3},
		                                                     { 1, -3},
		                                                     { 2, -3},
		                                                     { 0, -2},
		                                                     { 1, -2},
		                                                     { 2, -2},
		                                                     { 0, -1},
		                                                     { 1, -1},
		                                                     { 2, -1},
		                                                     { 0,  0},
		                                                     { 1,  0},
		                                                     { 2,  0},
    };

	/**
	 * False only at entries 18 ("=") and 20 (")"), so none of the radix tables touches those two
	 * keys; ")" follows the parenthesis tables, and no table in this class switches "=".
	 */
	public static boolean[] _VSCinputInCoreKeyboardDisEnable = {
		                                                       true,
		                                                       true,
		                                                       true,
		                                                       true,
		                                                       true,
		                                                       true,
		                                                       true,
		                                                       true,
		                                                       true,
		                                                       true,
		                                                       true,
		                                                       true,
		                                                       true,
		                                                       true,
		                                                       true,
		                                                       true,
		                                                       true,
		                                                       true,
		                                                       false,
		                                                       true,
		                                                       false,
	};

	/**
	 * Turns on the digits 0 to 9 and "(", and turns off A to F and both separator keys;
	 * setSuitableInputCoreKeyboard then turns back on the one separator that suits the number
	 * type.
	 */
	public static boolean[] _VSCinputInCoreKeyboardEnabledDecimal = {
                                                                    false,
		                                                            false,
		                                                            false,
		                                                            false,
		                                                            false,
		                                                            false,
		                                                            true,
		                                                            true,
		                                                            true,
		                                                            true,
		                                                            true,
		                                                            true,
		                                                            true,
		                                                            true,
		                                                            true,
		                                                            false,
		                                                            true,
		                                                            false,
		                                                            false,
		                                                            true,
		                                                            false,
	};

	/**
	 * Like the decimal table except that entries 7 and 8, buttons 28 ("8") and 29 ("9"), are
	 * false, leaving only the digits 0 to 7 and "(" on.
	 */
	public static boolean[] _VSCinputInCoreKeyboardEnabledOctal = {
		                                                          false,
		                                                          false,
		                                                          false,
		                                                          false,
		                                                          false,
		                                                          false,
		                                                          true,
		                                                          false,
		                                                          false,
		                                                          true,
		                                                          true,
		                                                          true,
		                                                          true,
		                                                          true,
		                                                          true,
		                                                          false,
		                                                          true,
		                                                          false,
		                                                          false,
		                                                          true,
		                                                          false,
	};

	/**
	 * All ten digits and A to F plus "(", with both separators off. setSuitableInputCoreKeyboard
	 * also applies this table for numRadixCustom.
	 */
	public static boolean[] _VSCinputInCoreKeyboardEnabledHexdec = {
		                                                           true,
		                                                           true,
		                                                           true,
		                                                           true,
		                                                           true,
		                                                           true,
		                                                           true,
		                                                           true,
		                                                           true,
		                                                           true,
		                                                           true,
		                                                           true,
		                                                           true,
		                                                           true,
		                                                           true,
		                                                           false,
		                                                           true,
		                                                           false,
		                                                           false,
		                                                           true,
		                                                           false,
	};

	/**
	 * True only at entries 12 ("1", button 45), 16 ("0", button 55) and 19 ("(", button 64).
	 */
	public static boolean[] _VSCinputInCoreKeyboardEnabledBinary = {
		                                                           false,
		                                                           false,
		                                                           false,
		                                                           false,
		                                                           false,
		                                                           false,
		                                                           false,
		                                                           false,
		                                                           false,
		                                                           false,
		                                                           false,
		                                                           false,
		                                                           true,
		                                                           false,
		                                                           false,
		                                                           false,
		                                                           true,
		                                                           false,
		                                                           false,
		                                                           true,
		                                                           false,
	};

	/**
	 * Combined with the input mask this turns off all 19 switchable input keys including "(",
	 * while "=" and ")" keep their state.
	 */
	public static boolean[] _VSCinputInCoreKeyboardAllDisabled = {
		                                                         false,
		                                                         false,
		                                                         false,
		                                                         false,
		                                                         false,
		                                                         false,
		                                                         false,
		                                                         false,
		                                                         false,
		                                                         false,
		                                                         false,
		                                                         false,
		                                                         false,
		                                                         false,
		                                                         false,
		                                                         false,
		                                                         false,
		                                                         false,
		                                                         false,
		                                                         false,
		                                                         false,
	};

	/**
	 * Bottom-left corner, button 63; the row above it gives buttons 54 ".", 55 "0" and 56 ",".
	 */
	public static int _VSCinputSepDottoKeyConerR =  1;
	public static int _VSCinputSepDottoKeyConerC =  0;

	// Layout relativo a partire dal corner
	public static int [][] _VSCinputSepDottoKeyLayout = {{ 0, -1},
		                                                 { 1, -1},
		                                                 { 2, -1},
    };

	/**
	 * Only entry 0, the "." key, is switched; "0" and "," keep whatever state they had.
	 */
	public static boolean[] _VSCinputSepDottoKeyDisEnable = {
		                                                    true,
		                                                    false,
		                                                    false,
	};

	/**
	 * Turns "." on, through enaFractsepKey.
	 */
	public static boolean[] _VSCinputSepDottoKeyEnable = {
		                                                 true,
		                                                 false,
		                                                 false,
	};

	/**
	 * Turns "." off, through disFractsepKey.
	 */
	public static boolean[] _VSCinputSepDottoKeyDisable = {
		                                                  false,
		                                                  false,
		                                                  false,
	};

	/**
	 * Same three buttons 54, 55 and 56 as the dot group; this group's mask picks "," instead.
	 */
	public static int _VSCinputSepCommaKeyConerR =  1;
	public static int _VSCinputSepCommaKeyConerC =  0;

	// Layout relativo a partire dal corner
	public static int [][] _VSCinputSepCommaKeyLayout = {{ 0, -1},
		                                                 { 1, -1},
		                                                 { 2, -1},
    };

	/**
	 * Only entry 2, the "," key on button 56, is switched.
	 */
	public static boolean[] _VSCinputSepCommaKeyDisEnable = {
		                                                    false,
		                                                    false,
		                                                    true,
	};

	public static boolean[] _VSCinputSepCommaKeyEnable = {
		                                                 false,
		                                                 false,
		                                                 true,
	};

	public static boolean[] _VSCinputSepCommaKeyDisable = {
		                                                  false,
		                                                  false,
		                                                  false,
	};

	/**
	 * Bottom row from button 63: the offsets give 63 "=", 64 "(" and 65 ")".
	 */
	public static int _VSCinputCloParentheConerR =  1;
	public static int _VSCinputCloParentheConerC =  0;

	// Layout relativo a partire dal corner
	public static int [][] _VSCinputCloParentheLayout = { { 0,  0},
		                                                  { 1,  0},
		                                                  { 2,  0},
    };

	/**
	 * Only entry 2, ")" on button 65, is switched.
	 */
	public static boolean[] _VSCinputCloParentheDisEnable = {
		                                                    false,
		                                                    false,
		                                                    true,
    };

	public static boolean[] _VSCinputCloParentheEnable = {
		                                                 false,
		                                                 false,
		                                                 true,
    };

	public static boolean[] _VSCinputCloParentheDisable = {
		                                                  false,
		                                                  false,
		                                                  false,
	};

	/**
	 * Same three bottom-row buttons as the closing-parenthesis group.
	 */
	public static int _VSCinputOpeParentheConerR =  1;
	public static int _VSCinputOpeParentheConerC =  0;

	// Layout relativo a partire dal corner
	public static int [][] _VSCinputOpeParentheLayout = { { 0,  0},
		                                                  { 1,  0},
		                                                  { 2,  0},
    };

	/**
	 * Only entry 1, "(" on button 64, is switched. Every radix table also sets "(" to enabled, so
	 * a later radix refresh in setSuitableInputCoreKeyboard or enaDecimaKeyboard turns it back on
	 * after disOpeParenthe.
	 */
	public static boolean[] _VSCinputOpeParentheDisEnable = {
		                                                    false,
		                                                    true,
		                                                    false,
	};

	public static boolean[] _VSCinputOpeParentheEnable = {
		                                                 false,
		                                                 true,
		                                                 false,
	};

	public static boolean[] _VSCinputOpeParentheDisable = {
		                                                  false,
		                                                  false,
		                                                  false,
	};

	/**
	 * Bottom-right corner, button 71. The 24 offsets step columns -2..0 and rows -7..0, covering
	 * columns 6 to 8 of every row: buttons 6, 7, 8, then 15, 16, 17 and so on down to 69, 70 and
	 * 71.
	 */
	public static int _VSCKeyboardBigIntConerR =  1;
	public static int _VSCKeyboardBigIntConerC =  1;

	// Layout relativo a partire dal corner
	public static int [][] _VSCKeyboardBigIntLayout = { {-2, -7},
		                                                {-1, -7},
		                                                { 0, -7},
		                                                {-2, -6},
		                                                {-1, -6},
		                                                { 0, -6},
		                                                {-2, -5},
		                                                {-1, -5},
		                                                { 0, -5},
		                                                {-2, -4},
		                                                {-1, -4},
		                                                { 0, -4},
		                                                {-2, -3},
		                                                {-1, -3},
		                                                { 0, -3},
		                                                {-2, -2},
		                                                {-1, -2},
		                                                { 0, -2},
		                                                {-2, -1},
		                                                {-1, -1},
		                                                { 0, -1},
		                                                {-2,  0},
		                                                {-1,  0},
		                                                { 0,  0},
    };

	public static boolean[] _VSCKeyboardBigIntDisEnable = {
                                                          true,
                                                          true,
                                                          true,
                                                          true,
                                                          true,
                                                          true,
                                                          true,
                                                          true,
                                                          true,
                                                          true,
                                                          true,
                                                          true,
                                                          true,
                                                          true,
                                                          true,
                                                          true,
                                                          true,
                                                          true,
                                                          true,
                                                          true,
                                                          true,
                                                          true,
                                                          true,
                                                          true,
	};

	public static boolean[] _VSCKeyboardBigIntEnable = {
		                                               true,
		                                               true,
		                                               true,
		                                               true,
		                                               true,
		                                               true,
		                                               true,
		                                               true,
		                                               true,
		                                               true,
		                                               true,
		                                               true,
		                                               true,
		                                               true,
		                                               true,
		                                               true,
		                                               true,
		                                               true,
		                                               true,
		                                               true,
		                                               true,
		                                               true,
		                                               true,
		                                               true,
	};

	public static boolean[] _VSCKeyboardBigIntDisable = {
		                                                false,
		                                                false,
		                                                false,
		                                                false,
		                                                false,
		                                                false,
		                                                false,
		                                                false,
		                                                false,
		                                                false,
		                                                false,
		                                                false,
		                                                false,
		                                                false,
		                                                false,
		                                                false,
		                                                false,
		                                                false,
		                                                false,
		                                                false,
		                                                false,
		                                                false,
		                                                false,
		                                                false,
	};

	/**
	 * Corner flags row 0, column 1 select button 8, the top-right key. Offset {-3, 0} gives 8 - 3
	 * = 5 and {-3, 1} gives 8 + 9 - 3 = 14, the buttons where the ArPrec block writes "E+0" and
	 * "E-0".
	 */
	public static int _VSChiPrecKeyboardConerR =  0;
	public static int _VSChiPrecKeyboardConerC =  1;

	// Layout relativo a partire dal corner
	public static int [][] _VSChiPrecKeyboardLayout = { {-3,  0},
		                                                {-3,  1},

    };

	/**
	 * Both entries are switched, so enaArPrecKeyboard and disArPrecKeyboard always act on both
	 * keys together.
	 */
	public static boolean[] _VSChiPrecKeyboardDisEnable = {
		                                                  true, // "E+0",
		                                                  true, // "E-0",
	};

	public static boolean[] _VSChiPrecKeyboardEnable = {
		                                               true, // "E+0",
		                                               true, // "E-0",
	};

	public static boolean[] _VSChiPrecKeyboardDisable = {
		                                                false, // "E+0",
		                                                false,  // "E-0",
	};

	/**
	 * Bottom-left corner, button 63. Offsets {3, 0} and {4, 0} give buttons 66 "pigr" and 67
	 * "nepk".
	 */
	public static int _VSCkostanKeyboardConerR =  1;
	public static int _VSCkostanKeyboardConerC =  0;

	// Layout relativo a partire dal corner
	public static int [][] _VSCkostanKeyboardLayout = { { 3,  0},
		                                                { 4,  0},

    };

	public static boolean[] _VSCkostanKeyboardDisEnable = {
		                                                  true, // "pi",
		                                                  true, // "nep",
	};

	public static boolean[] _VSCkostanKeyboardEnable = {
		                                               true, // "pi",
			                                           true, // "nep",
	};

	public static boolean[] _VSCkostanKeyboardDisable = {
		                                                false, // "pi",
		                                                false,  // "nep",
	};

	/**
	 * One listener instance per panel, added to all 72 buttons by the constructor.
	 */
	VSCscreenKeyboardListener listenerVSCscreenKeyboard = new VSCscreenKeyboardListener();
	/**
	 * Added only to button 39 by the constructor.
	 */
	VSCrealeKeyboardListener listenerVSCrealeKeyboard = new VSCrealeKeyboardListener();

	// @formatter:on

	public static IxleTiaCalcKeyExecThread buttonCalc = null;

	// Crea e dispone bottoni
	GridLayout CoreKeyboardGridLayout = new GridLayout(_VSCKrows, _VSCKcols);

	/**
	 * Applies the base tables once and builds the grid. JButtons start enabled, so until one of
	 * the setting methods runs every key is enabled, including the blank block in columns 5 to 8.
	 */
	public IxleTiaCalcPanel() {

		// Installs the shared GridLayout; the relabel engine installs this same instance again
		// later.
		setLayout(CoreKeyboardGridLayout);

		for (int i = 0; i < _VSCCoreKeyboard.length; i++) {
			// Text is centred vertically and placed on the leading side of the icon, so on a key
			// that has both, such as a relabelled block key, the label appears before the
			// placeholder image in a left-to-right layout.
			_VSCCoreKeyboard[i].setVerticalTextPosition(SwingConstants.CENTER);
			_VSCCoreKeyboard[i].setHorizontalTextPosition(SwingConstants.LEADING);
			// The command has to be captured before the next step can blank the label. An
			// AbstractButton with no command set reports its current text instead, so hidden keys
			// such as "sqrt" would otherwise send an empty string.
			_VSCCoreKeyboard[i].setActionCommand(_VSCCoreKeyboard[i].getText());
			// Hidden-text keys get no font from the table; their face is the icon alone.
			if (_VSCCoreKeyboardHideText[i])
				_VSCCoreKeyboard[i].setText("");
			else
				_VSCCoreKeyboard[i].setFont(_VSCCoreKeyboardFont[i]);
			_VSCCoreKeyboard[i].setBackground(_VSCCoreKeyboardColor[i]);
			// GridLayout fills row by row in add order, so adding in array order is what puts
			// index i at row i / 9, column i % 9.
			add(_VSCCoreKeyboard[i]);
			// All buttons share one listener, which forwards each key's action command.
			_VSCCoreKeyboard[i].addActionListener(listenerVSCscreenKeyboard);
		}

		// Physical keys reach the panel only while button 39, the "-" key, owns keyboard focus;
		// keyboardFocus is the method that gives it that focus.
		_VSCCoreKeyboard[39].addKeyListener(listenerVSCrealeKeyboard);

	}

	public void keyboardFocus() {
		// A button has to be focusable before it can take focus; requestFocusInWindow only asks,
		// and returns false when the request is sure to fail.
		_VSCCoreKeyboard[39].setFocusable(true);
		_VSCCoreKeyboard[39].requestFocusInWindow();
	}

	/**
	 * Switches the enabled state of one key group and nothing else. The keys are found from corner
	 * flags plus per-entry {column, row} offsets; entry i changes only when the mask
	 * _VSCKeybDisEnable[i] is true, and then takes _VSCinputInCoreKeyboardEnabled[i], so
	 * masked-out keys keep their current state. Both arrays must be at least as long as the
	 * layout, and each corner plus offset must land in 0..71, or the array access throws.
	 */
	public void _IxleTiaCalcInputCoreKeyboardSetting(int[][] _VSClayout, int keybRelCornerR, int keybRelCornerC, boolean[] _VSCinputInCoreKeyboardEnabled,
		boolean[] _VSCKeybDisEnable) {

		// With flags R and C of 0 or 1 this reduces to 63 * R + 8 * C: (0, 0) gives 0 top-left,
		// (0, 1) gives 8 top-right, (1, 0) gives 63 bottom-left and (1, 1) gives 71 bottom-right.
		// Values other than 0 and 1 do not give a corner.
		int cornerKposition = keybRelCornerR * _VSCKcols * _VSCKrows + _VSCKcols * keybRelCornerC - keybRelCornerC - keybRelCornerR * _VSCKcols;

		for (int i = 0; i < _VSClayout.length; i++) {
			if (_VSCKeybDisEnable[i]) {
				// Offset {dc, dr} moves dr rows and dc columns, that is dr * 9 + dc. Example:
				// corner 63 with {2, -5} gives 63 - 45 + 2 = 20, the "C" key.
				int dispacKposition = _VSClayout[i][1] * _VSCKcols + _VSClayout[i][0];
				_VSCCoreKeyboard[cornerKposition + dispacKposition].setEnabled(_VSCinputInCoreKeyboardEnabled[i]);
			}
		}
	}

	/**
	 * Rewrites a block of keys: for every entry, whatever its mask says, the key is disabled, then
	 * gets its action command, label, icon and background, and is re-enabled only where
	 * _VSCCoreKeybParzDisEnable is true. So the mask decides only the final enabled state, unlike
	 * the setting engine where it decides whether the key is touched at all. All table arrays must
	 * be at least as long as the layout.
	 */
	public void _IxleTiaCalcInputCoreKeybParzReplace(boolean[] _VSCCoreKeybParzDisEnable, int[][] _VSClayout, int keybRelCornerR, int keybRelCornerC,
		String[] _VSCCoreKeybParzText, boolean[] _VSCCoreKeybParzHideText, Font[] _VSCCoreKeybParzFont, ImageIcon[] _VSCCoreKeybParzIcon,
		Color[] _VSCCoreKeybParzColor) {

		// resizeEnabled is cleared before the keys are rewritten and set again after, so code in
		// IxleTiaCalcWindow that reads the flag sees it off for the whole relabel.
		IxleTiaCalcWindow.resizeEnabled = false;

		// The resize listener is detached only when windowReady is true and re-attached under the
		// same test at the end, so before the window is ready neither call runs.
		if (IxleTiaCalcWindow.windowReady)
			IxleTiaCalcApplet.ixleTiaCalcWindow.removeComponentListener(IxleTiaCalcWindow.resizeComponentListener);

		// Setting the layout again, even the same instance, marks the panel invalid so it is laid
		// out afresh at the next validation.
		setLayout(CoreKeyboardGridLayout);

		// Same corner formula as the setting engine; the per-type blocks pass (1, 1) and so start
		// from button 71.
		int cornerKposition = keybRelCornerR * _VSCKcols * _VSCKrows + _VSCKcols * keybRelCornerC - keybRelCornerC - keybRelCornerR * _VSCKcols;

		for (int i = 0; i < _VSClayout.length; i++) {
			int dispacKposition = _VSClayout[i][1] * _VSCKcols + _VSClayout[i][0];
			// Disabling first makes the end state depend only on the mask: a key that was on under
			// the previous block is off unless the new block re-enables it.
			_VSCCoreKeyboard[cornerKposition + dispacKposition].setEnabled(false);
			// The command comes from the text table even when the label is hidden, so an icon-only
			// key still sends its operation name.
			_VSCCoreKeyboard[cornerKposition + dispacKposition].setActionCommand(_VSCCoreKeybParzText[i]);
			if (_VSCCoreKeybParzHideText[i])
				_VSCCoreKeyboard[cornerKposition + dispacKposition].setText("");
			else
				_VSCCoreKeyboard[cornerKposition + dispacKposition].setText(_VSCCoreKeybParzText[i]);
			// A null icon entry would leave the key's previous icon in place; every icon table in
			// this class uses non-null entries, so each relabel replaces all 32 block icons.
			if (_VSCCoreKeybParzIcon[i] != null)
				_VSCCoreKeyboard[cornerKposition + dispacKposition].setIcon(_VSCCoreKeybParzIcon[i]);
			_VSCCoreKeyboard[cornerKposition + dispacKposition].setBackground(_VSCCoreKeybParzColor[i]);
			// Example: BigInt entry 25 has mask false and empty text, so button 9 * 6 + 5 + 1 = 60
			// ends blank and disabled.
			if (_VSCCoreKeybParzDisEnable[i])
				_VSCCoreKeyboard[cornerKposition + dispacKposition].setEnabled(true);
		}

		// Re-attaches the listener detached above, under the same windowReady test.
		if (IxleTiaCalcWindow.windowReady)
			IxleTiaCalcApplet.ixleTiaCalcWindow.addComponentListener(IxleTiaCalcWindow.resizeComponentListener);

		// Set back to true whatever value it held before this call.
		IxleTiaCalcWindow.resizeEnabled = true;

	}

	/**
	 * Turns off every switchable digit, letter, separator and "(" key, and in ArPrec mode also
	 * "E+0" and "E-0". "=", ")", the operation keys in columns 3 and 4 and the rest of the block
	 * keep their state.
	 */
	public void disSuitableInputCoreKeyboard() {
		_IxleTiaCalcInputCoreKeyboardSetting(_VSCinputInCoreKeyboardLayout, _VSCinputCoreKeyboardConerR, _VSCinputCoreKeyboardConerC,
			_VSCinputInCoreKeyboardAllDisabled, _VSCinputInCoreKeyboardDisEnable);

		// Only numTipoxArPrec also has the two keys at buttons 5 and 14 switched off.
		if (IxleTiaCalcApplet.numericoTipox == IxleTiaCalcApplet.numTipox.numTipoxArPrec) {
			_IxleTiaCalcInputCoreKeyboardSetting(_VSChiPrecKeyboardLayout, _VSChiPrecKeyboardConerR, _VSChiPrecKeyboardConerC,
				_VSChiPrecKeyboardDisable, _VSChiPrecKeyboardDisEnable);
		}
	}

	/**
	 * Refreshes the input keys in three independent steps: digits from the radix, one separator
	 * from the number type, and ")" from the parenthesis counts. Each step changes only the keys
	 * its mask selects, so keys outside all three groups keep their state. The order matters: the
	 * radix step turns both separators off, and the second step then turns the matching one back
	 * on.
	 */
	public void setSuitableInputCoreKeyboard() {

		// Digit keys are reset from the radix only when no window exists yet, or when a current
		// nucleo exists and its isConsistOperando is false. A window whose currentCalcuNucleo is
		// null skips this step, leaving the digit keys as they were.
		if ((IxleTiaCalcApplet.ixleTiaCalcWindow == null) || ((IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo != null)
			&& (!IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.isConsistOperando))) {
			// A radix value matching none of the five cases changes nothing, so the previous digit
			// pattern remains.
			if (IxleTiaCalcApplet.numericaRadix == IxleTiaCalcApplet.numRadix.numRadixDecima)
				_IxleTiaCalcInputCoreKeyboardSetting(_VSCinputInCoreKeyboardLayout, _VSCinputCoreKeyboardConerR, _VSCinputCoreKeyboardConerC,
					_VSCinputInCoreKeyboardEnabledDecimal, _VSCinputInCoreKeyboardDisEnable);
			else if (IxleTiaCalcApplet.numericaRadix == IxleTiaCalcApplet.numRadix.numRadixOctale)
				_IxleTiaCalcInputCoreKeyboardSetting(_VSCinputInCoreKeyboardLayout, _VSCinputCoreKeyboardConerR, _VSCinputCoreKeyboardConerC,
					_VSCinputInCoreKeyboardEnabledOctal, _VSCinputInCoreKeyboardDisEnable);
			else if (IxleTiaCalcApplet.numericaRadix == IxleTiaCalcApplet.numRadix.numRadixHexdec)
				_IxleTiaCalcInputCoreKeyboardSetting(_VSCinputInCoreKeyboardLayout, _VSCinputCoreKeyboardConerR, _VSCinputCoreKeyboardConerC,
					_VSCinputInCoreKeyboardEnabledHexdec, _VSCinputInCoreKeyboardDisEnable);
			else if (IxleTiaCalcApplet.numericaRadix == IxleTiaCalcApplet.numRadix.numRadixBinary)
				_IxleTiaCalcInputCoreKeyboardSetting(_VSCinputInCoreKeyboardLayout, _VSCinputCoreKeyboardConerR, _VSCinputCoreKeyboardConerC,
					_VSCinputInCoreKeyboardEnabledBinary, _VSCinputInCoreKeyboardDisEnable);
			else if (IxleTiaCalcApplet.numericaRadix == IxleTiaCalcApplet.numRadix.numRadixCustom)
				_IxleTiaCalcInputCoreKeyboardSetting(_VSCinputInCoreKeyboardLayout, _VSCinputCoreKeyboardConerR, _VSCinputCoreKeyboardConerC,
					_VSCinputInCoreKeyboardEnabledHexdec, _VSCinputInCoreKeyboardDisEnable);
		}

		// If the radix step ran it left "." and "," off; this step turns "," back on for
		// numTipoxXXLInt and "." for numTipoxDouble or numTipoxArPrec. Any other type keeps both
		// off. When the radix step was skipped, the chosen separator is still turned on here.
		if (IxleTiaCalcApplet.numericoTipox == IxleTiaCalcApplet.numTipox.numTipoxXXLInt) {
			_IxleTiaCalcInputCoreKeyboardSetting(_VSCinputSepCommaKeyLayout, _VSCinputSepCommaKeyConerR, _VSCinputSepCommaKeyConerC,
				_VSCinputSepCommaKeyEnable, _VSCinputSepCommaKeyDisEnable);
		} else if ((IxleTiaCalcApplet.numericoTipox == IxleTiaCalcApplet.numTipox.numTipoxDouble)
			|| (IxleTiaCalcApplet.numericoTipox == IxleTiaCalcApplet.numTipox.numTipoxArPrec)) {
			// enaFractsepKey switches only "." on button 54.
			enaFractsepKey();
		}

		// ")" is allowed only while more parentheses have been opened than closed: counts 2 and 1
		// enable it, 1 and 1 disable it.
		if (IxleTiaCalcWindow.deepOpenParente > IxleTiaCalcWindow.deepClosParente)
			enaCloParenthe();
		else
			disCloParenthe();
	}

	/**
	 * Switches only "." on button 54 off; "0" and "," are masked out.
	 */
	void disFractsepKey() {
		_IxleTiaCalcInputCoreKeyboardSetting(_VSCinputSepDottoKeyLayout, _VSCinputSepDottoKeyConerR, _VSCinputSepDottoKeyConerC,
			_VSCinputSepDottoKeyDisable, _VSCinputSepDottoKeyDisEnable);
	}

	/**
	 * Switches "." back on; setSuitableInputCoreKeyboard calls it for numTipoxDouble and
	 * numTipoxArPrec.
	 */
	void enaFractsepKey() {
		_IxleTiaCalcInputCoreKeyboardSetting(_VSCinputSepDottoKeyLayout, _VSCinputSepDottoKeyConerR, _VSCinputSepDottoKeyConerC,
			_VSCinputSepDottoKeyEnable, _VSCinputSepDottoKeyDisEnable);
	}

	/**
	 * Blanks the whole 32-key block: empty labels and commands, placeholder icons, base colours,
	 * and every key disabled.
	 */
	public void disSuitableInputCoreKeybParz() {
		_IxleTiaCalcInputCoreKeybParzReplace(_VSCKeybParzNoTipoDisEnable, _VSCKeybParzNoTipoLayout, _VSCKeybParzNoTipoConerR, _VSCKeybParzNoTipoConerC,
			_VSCCoreKeybParzNoTipoText, _VSCCoreKeybParzNoTipoHideText, _VSCCoreKeybParzNoTipoFont, _VSCCoreKeybParzNoTipoIcon, _VSCCoreKeybParzNoTipoColor);
	}

	/**
	 * Relabels the block for BigInt, XXLInt or ArPrec; for any other numericoTipox value nothing
	 * changes, so the previous labels stay until disSuitableInputCoreKeybParz runs.
	 */
	public void setSuitableInputCoreKeybParz() {
		if (IxleTiaCalcApplet.numericoTipox == IxleTiaCalcApplet.numTipox.numTipoxBigInt)
			_IxleTiaCalcInputCoreKeybParzReplace(_VSCKeybParzBigIntDisEnable, _VSCKeybParzBigIntLayout, _VSCKeybParzBigIntConerR, _VSCKeybParzBigIntConerC,
				_VSCCoreKeybParzBigIntText, _VSCCoreKeybParzBigIntHideText, _VSCCoreKeybParzBigIntFont, _VSCCoreKeybParzBigIntIcon, _VSCCoreKeybParzBigIntColor);
		else if (IxleTiaCalcApplet.numericoTipox == IxleTiaCalcApplet.numTipox.numTipoxXXLInt)
			_IxleTiaCalcInputCoreKeybParzReplace(_VSCKeybParzXXLIntDisEnable, _VSCKeybParzXXLIntLayout, _VSCKeybParzXXLIntConerR, _VSCKeybParzXXLIntConerC,
				_VSCCoreKeybParzXXLIntText, _VSCCoreKeybParzXXLIntHideText, _VSCCoreKeybParzXXLIntFont, _VSCCoreKeybParzXXLIntIcon, _VSCCoreKeybParzXXLIntColor);
		else if (IxleTiaCalcApplet.numericoTipox == IxleTiaCalcApplet.numTipox.numTipoxArPrec)
			_IxleTiaCalcInputCoreKeybParzReplace(_VSCKeybParzArPrecDisEnable, _VSCKeybParzArPrecLayout, _VSCKeybParzArPrecConerR, _VSCKeybParzArPrecConerC,
				_VSCCoreKeybParzArPrecText, _VSCCoreKeybParzArPrecHideText, _VSCCoreKeybParzArPrecFont, _VSCCoreKeybParzArPrecIcon, _VSCCoreKeybParzArPrecColor);
	}

	/**
	 * Turns ")" on button 65 off; setSuitableInputCoreKeyboard chooses between this and
	 * enaCloParenthe from the parenthesis counts.
	 */
	public void disCloParenthe() {
		_IxleTiaCalcInputCoreKeyboardSetting(_VSCinputCloParentheLayout, _VSCinputCloParentheConerR, _VSCinputCloParentheConerC, _VSCinputCloParentheDisable,
			_VSCinputCloParentheDisEnable);
	}

	/**
	 * Turns ")" on button 65 on, whether or not any parenthesis is actually open.
	 */
	public void enaCloParenthe() {
		_IxleTiaCalcInputCoreKeyboardSetting(_VSCinputCloParentheLayout, _VSCinputCloParentheConerR, _VSCinputCloParentheConerC, _VSCinputCloParentheEnable,
			_VSCinputCloParentheDisEnable);
	}

	/**
	 * Turns "(" on button 64 off; the radix tables enable it again on their next application.
	 */
	public void disOpeParenthe() {
		_IxleTiaCalcInputCoreKeyboardSetting(_VSCinputOpeParentheLayout, _VSCinputOpeParentheConerR, _VSCinputOpeParentheConerC, _VSCinputOpeParentheDisable,
			_VSCinputOpeParentheDisEnable);
	}

	/**
	 * Turns "(" on button 64 on.
	 */
	public void enaOpeParenthe() {
		_IxleTiaCalcInputCoreKeyboardSetting(_VSCinputOpeParentheLayout, _VSCinputOpeParentheConerR, _VSCinputOpeParentheConerC, _VSCinputOpeParentheEnable,
			_VSCinputOpeParentheDisEnable);
	}

	/**
	 * Switches "E+0" and "E-0" on buttons 5 and 14 off together.
	 */
	public void disArPrecKeyboard() {
		_IxleTiaCalcInputCoreKeyboardSetting(_VSChiPrecKeyboardLayout, _VSChiPrecKeyboardConerR, _VSChiPrecKeyboardConerC, _VSChiPrecKeyboardDisable,
			_VSChiPrecKeyboardDisEnable);
	}

	/**
	 * Switches "E+0" and "E-0" on together; after an ArPrec relabel they stay disabled until this
	 * runs, because the relabel mask leaves them off.
	 */
	public void enaArPrecKeyboard() {
		_IxleTiaCalcInputCoreKeyboardSetting(_VSChiPrecKeyboardLayout, _VSChiPrecKeyboardConerR, _VSChiPrecKeyboardConerC, _VSChiPrecKeyboardEnable,
			_VSChiPrecKeyboardDisEnable);
	}

	/**
	 * Switches "pigr" and "nepk" on buttons 66 and 67 off together.
	 */
	public void disKostanKeyboard() {
		_IxleTiaCalcInputCoreKeyboardSetting(_VSCkostanKeyboardLayout, _VSCkostanKeyboardConerR, _VSCkostanKeyboardConerC, _VSCkostanKeyboardDisable,
			_VSCkostanKeyboardDisEnable);
	}

	/**
	 * Switches "pigr" and "nepk" on together.
	 */
	public void enaKostanKeyboard() {
		_IxleTiaCalcInputCoreKeyboardSetting(_VSCkostanKeyboardLayout, _VSCkostanKeyboardConerR, _VSCkostanKeyboardConerC, _VSCkostanKeyboardEnable,
			_VSCkostanKeyboardDisEnable);
	}

	/**
	 * Applies the decimal digit table whatever numericaRadix holds and without the window test
	 * used in setSuitableInputCoreKeyboard; both separator keys end up off.
	 */
	public void enaDecimaKeyboard() {
		_IxleTiaCalcInputCoreKeyboardSetting(_VSCinputInCoreKeyboardLayout, _VSCinputCoreKeyboardConerR, _VSCinputCoreKeyboardConerC,
			_VSCinputInCoreKeyboardEnabledDecimal, _VSCinputInCoreKeyboardDisEnable);
	}

	/**
	 * Turns a click on any of the 72 buttons into a call to the static entry point.
	 */
	private class VSCscreenKeyboardListener implements ActionListener {

		public void actionPerformed(ActionEvent ev) {
			// The command is the one set by the constructor or the relabel engine, which is not
			// always the visible label.
			manageKeyboardEvents(ev.getActionCommand());
		}
	}

	/**
	 * Receives key events from button 39 and turns each released key into a key string.
	 */
	private class VSCrealeKeyboardListener implements KeyListener {

		/**
		 * Presses are ignored; only releases produce a key string.
		 */
		@Override
		public void keyPressed(KeyEvent ev) {
			// Do Nothing
		}

		/**
		 * Other characters pass as typed, so lowercase "a" does not equal the "A" key's command,
		 * and keys with no character, such as Shift, give KeyEvent.CHAR_UNDEFINED as a
		 * one-character string that is still forwarded.
		 */
		@Override
		public void keyReleased(KeyEvent ev) {
			String premuto;

			// Enter, Backspace, Delete and Escape are matched by key code. They map to the labels of
			// the matching on-screen keys, so both input paths reach manageKeyboardEvents with the
			// same strings.
			if (ev.getKeyCode() == KeyEvent.VK_ENTER)
				premuto = "=";
			else if (ev.getKeyCode() == KeyEvent.VK_BACK_SPACE)
				premuto = "BkS";
			else if (ev.getKeyCode() == KeyEvent.VK_DELETE)
				premuto = "Del";
			else if (ev.getKeyCode() == KeyEvent.VK_ESCAPE)
				premuto = "ACL";
			else
				premuto = "" + ev.getKeyChar();

			// Goes straight to the static entry point, the same call a click makes.
			manageKeyboardEvents(premuto);

		}

		/**
		 * Typed events are ignored as well.
		 */
		@Override
		public void keyTyped(KeyEvent ev) {
			// Do Nothing
		}
	}

	/**
	 * Single entry point for on-screen clicks and physical keys. Static, so the worker thread in
	 * buttonCalc is shared by every panel. The branches only decide whether a worker is started,
	 * replaced or stopped once the string is stored. Play, Step and Stop need
	 * IxleTiaCalcApplet.ixleTiaCalcWindow to be set.
	 */
	public static void manageKeyboardEvents(String premuto) {

		// Set before any new thread starts, since run reads cmd at once.
		IxleTiaCalcKeyExecThread.cmd = premuto;
		// Play and Step skip the start-if-idle test used for ordinary keys: each starts a new
		// worker even while one is alive.
		if (premuto.equals("Play")) {
			// playCmd and stepCmd are static on the thread class, so they apply to whichever
			// worker reads them.
			IxleTiaCalcKeyExecThread.playCmd = true;
			// Both branches create and start a new worker; a worker already held in buttonCalc is
			// not stopped here, and its reference is overwritten.
			if (buttonCalc == null) {
				buttonCalc = new IxleTiaCalcKeyExecThread();
				buttonCalc.start();
			} else {
				buttonCalc = new IxleTiaCalcKeyExecThread();
				buttonCalc.start();
			}
			IxleTiaCalcApplet.ixleTiaCalcWindow.waitCursor(true);
		} else if (premuto.equals("Step")) {
			// Only stepCmd is set; playCmd keeps its value, so a Step after a Play leaves both
			// flags true.
			IxleTiaCalcKeyExecThread.stepCmd = true;
			if (buttonCalc == null) {
				buttonCalc = new IxleTiaCalcKeyExecThread();
				buttonCalc.start();
			} else {
				buttonCalc = new IxleTiaCalcKeyExecThread();
				buttonCalc.start();
			}
			IxleTiaCalcApplet.ixleTiaCalcWindow.waitCursor(true);
		} else if (premuto.equals("Stop")) {
			// Both flags are cleared before the worker is stopped.
			IxleTiaCalcKeyExecThread.playCmd = false;
			IxleTiaCalcKeyExecThread.stepCmd = false;
			// buttonCalc is null after a clear or an earlier Stop; the files are closed all the same.
			if (buttonCalc != null) buttonCalc.stop();
			// Cleared so that the next ordinary key takes the start branch below.
			buttonCalc = null;
			// Unlike the clear-key case, Stop closes the output file as well and explicitly
			// disables all four playback buttons.
			IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.closeInpFile();
			IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.closeOutFile();
			IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.playButton.setEnabled(false);
			IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.stepButton.setEnabled(false);
			IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.pausButton.setEnabled(false);
			IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.stopButton.setEnabled(false);
			IxleTiaCalcApplet.ixleTiaCalcWindow.waitCursor(false);
		} else if ((buttonCalc == null) || (!buttonCalc.isAlive())) {
			// Both branches do the same thing: create and start a worker, which reads the cmd
			// stored at the top.
			if (buttonCalc == null) {
				buttonCalc = new IxleTiaCalcKeyExecThread();
				buttonCalc.start();
			} else {
				buttonCalc = new IxleTiaCalcKeyExecThread();
				buttonCalc.start();
			}
		} else {
			// While a worker is still running, "ACL" (the ACL key and Esc), "AC" and "Clear" stop
			// it; any other key is just stored in cmd for the running thread. Unlike Stop, this
			// closes only the input file, which also turns the playback buttons off.
			if (premuto.equals("ACL") || premuto.equals("AC") || premuto.equals("Clear")) {
				IxleTiaCalcKeyExecThread.playCmd = false;
				IxleTiaCalcKeyExecThread.stepCmd = false;
				buttonCalc.stop();
				// Cleared, so the next key starts a fresh worker through the branch above.
				buttonCalc = null;
				IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.closeInpFile();
				IxleTiaCalcApplet.ixleTiaCalcWindow.waitCursor(false);
			}
		}
	}

	/** Loads an ImageIcon from a resource path relative to this class. */
	protected static ImageIcon createImageIcon(String path) {
		// Without a leading slash, Class.getResource resolves the path against this class's
		// package, so "images/NearEmpty.gif" is looked up as
		// it/ixletia/calculator/images/NearEmpty.gif on the class path. It returns null when the
		// resource is absent.
		URL imgURL = IxleTiaCalcPanel.class.getResource(path);
		// The ImageIcon(URL) constructor does not accept null and throws NullPointerException.
		// Because the icon fields call this method from static initialisers, a missing image stops
		// IxleTiaCalcPanel from initialising at all.
		return new ImageIcon(imgURL);
	}

}
